/*
 * Checks three shape behaviours under Robolectric: an oval drawn into its stored box with its own
 * paint, the wipe shape's path paint, and a ShapeResource written with Java serialization and read
 * back with its path and paint intact.
 */
package brarira.zuowen.whiteboard.widget.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeTest {

	@Test
	public void ovalIsDrawnInItsBoxWithItsPaint() {
		OvalShape oval = new OvalShape();
		oval.mStartX = 10;
		oval.mStartY = 20;
		oval.mEndX = 110;
		oval.mEndY = 70;
		// The overridden drawOval captures the box and paint it receives, so the test needs no
		// real drawing.
		Object[] drawn = new Object[2];
		oval.draw(new Canvas() {
			@Override
			public void drawOval(float left, float top, float right, float bottom, Paint paint) {
				drawn[0] = new RectF(left, top, right, bottom);
				drawn[1] = paint;
			}
		});
		assertEquals(new RectF(10, 20, 110, 70), drawn[0]);
		assertSame(oval.mPaint, drawn[1]);
	}

	@Test
	public void wipePathCarriesWhitePaintOfItsWidth() {
		WipeShape wipe = new WipeShape(24);
		// Changing the shape's own paint afterwards must not reach the path's paint, which stays
		// white at the width given to the constructor.
		wipe.mPaint.setColor(Color.RED);
		wipe.mPaint.setStrokeWidth(3);
		WritablePaint paint = wipe.getPath().mPaint;
		assertEquals(Color.WHITE, paint.getColor());
		assertEquals(24f, paint.getStrokeWidth(), 0f);
		assertEquals(Color.WHITE, paint.mColor);
		assertEquals(24f, paint.mWidth, 0f);
	}

	@Test
	public void shapeResourceReadBackKeepsPathAndPaint() throws Exception {
		ShapeResource resource = new ShapeResource();
		resource.mCurvePath = new WritablePath();
		resource.mCurvePath.moveTo(5, 6);
		resource.mCurvePath.lineTo(40, 30);
		resource.mCurvePath.lineTo(20, 50);
		resource.mPaint = new WritablePaint();
		resource.mPaint.setColor(Color.BLUE);
		resource.mPaint.setStrokeWidth(7);
		// The path gets one move and two lines, so its bounds after reading are the min and max of
		// the three points: x from 5 to 40 and y from 6 to 50.
		resource.mType = Type.CURVE;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(resource);
		}
		ShapeResource read;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			read = (ShapeResource) in.readObject();
		}

		RectF bounds = new RectF();
		// The bounds can only match if WritablePath replayed its steps on reading, and the paint
		// values only if WritablePaint reapplied its fields.
		read.mCurvePath.computeBounds(bounds, true);
		assertEquals(new RectF(5, 6, 40, 50), bounds);
		assertEquals(Color.BLUE, read.mPaint.getColor());
		assertEquals(7f, read.mPaint.getStrokeWidth(), 0f);
		assertEquals(Type.CURVE, read.mType);
	}
}
