/*
 * Keeps the first and last touch points of a dragged box and draws the outline between them with
 * its own stroke paint.
 */
package brarira.zuowen.whiteboard.widget.shape;

import android.graphics.Canvas;

/**
 * 矩形框回放类
 * @ClassName: RectShape
 */
public class RectShape {
	/**
	 * 第一个触摸点的坐标
	 */
	public float mStartX, mStartY;
	/**
	 * 最后一个触摸点的坐标
	 */
	public float mEndX, mEndY;
	/**
	 * 画笔
	 */
	public WritablePaint mPaint;

	public RectShape() {
		mPaint = new WritablePaint();
	}

	public void draw(Canvas canvas) {
		canvas.drawRect(mStartX, mStartY, mEndX, mEndY, mPaint);
	}

}
