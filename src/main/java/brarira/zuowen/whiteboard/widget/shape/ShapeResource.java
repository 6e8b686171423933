package brarira.zuowen.whiteboard.widget.shape;

import java.io.Serializable;

/**
 * 需要保存到本地的轨迹资源
 * @ClassName: ShapeResource
 */
public class ShapeResource implements Serializable{

	/**
	 * 曲线路径
	 */
	public WritablePath mCurvePath;
	/**
	 * 画笔
	 */
	public WritablePaint mPaint;
	/**
	 * 第一个触摸点的X坐标
	 */
	public float mStartX;
	/**
	 * 第一个触摸点的Y坐标
	 */
	public float mStartY;
	/**
	 * 最后一个触摸点的X坐标
	 */
	public float mEndX;
	/**
	 * 最后一个触摸点的Y坐标
	 */
	public float mEndY;
	/**
	 * 轨迹类型,取值为{@link Type}
	 */
	public int mType;
}
