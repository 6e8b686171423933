/*
 * Replays an eraser stroke: a curve painted white at a given width.
 */
package brarira.zuowen.whiteboard.widget.shape;

import android.graphics.Color;

/**
 * 橡皮擦回放类
 * @ClassName: WipeShape
 */
public class WipeShape extends CurveShape{
	int strokewidth=10;
	public WipeShape(int strokewidth) {//初始化笔迹颜色和宽度
		super();
		this.strokewidth=strokewidth;
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(strokewidth);
	}

	@Override
	public WritablePath getPath() {
		// Reset on every call so the paint attached to the returned path carries the eraser
		// settings.
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(strokewidth);
		mPath.mPaint=mPaint;
		return mPath;
	}
	
}
