/*
 * Replays an oval stroke, drawn inside the bounds given by RectShape's start and end points.
 */
package brarira.zuowen.whiteboard.widget.shape;

import android.graphics.Canvas;

/**
 * 椭圆形回放类
 * @ClassName: OvalShape
 */
public class OvalShape extends RectShape{

	@Override
	public void draw(Canvas canvas) {
		canvas.drawOval(mStartX, mStartY, mEndX, mEndY, mPaint);
	}

}
