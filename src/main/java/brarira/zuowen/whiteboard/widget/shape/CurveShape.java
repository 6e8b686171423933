/*
 * Holds one freehand stroke, a recording path and its own stroke paint, and draws the path with
 * that paint, not with the path's own mPaint field.
 */
package brarira.zuowen.whiteboard.widget.shape;

import android.graphics.Canvas;

/**
 * 曲线回放类
 * @ClassName: CurveShape
 */
public class CurveShape {
	/**
	 * 画笔
	 */
	public WritablePaint mPaint;
	/**
	 * 曲线路径
	 */
	public WritablePath mPath;

	public CurveShape() {
		mPaint = new WritablePaint();
		mPath = new WritablePath();
	}

	public WritablePath getPath() {
		return mPath;
	}

	public void draw(Canvas canvas) {
		canvas.drawPath(mPath, mPaint);
	}

}
