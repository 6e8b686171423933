/*
 * A stroke-style Paint whose colour and width are mirrored in plain fields, so Java serialization
 * saves them and reading restores them.
 */
package brarira.zuowen.whiteboard.widget.shape;

import android.graphics.Paint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * 可保存到本地的画笔: 颜色和宽度随 setColor/setStrokeWidth 记下, 读回时重新设置
 * @ClassName: WritablePaint
 */
public class WritablePaint extends Paint implements Serializable {
	/**
	 * 颜色
	 */
	public int mColor;
	/**
	 * 宽度
	 */
	public float mWidth;

	public WritablePaint() {
		setStyle(Style.STROKE);
		mColor = getColor();
		mWidth = getStrokeWidth();
	}

	@Override
	public void setColor(int color) {
		super.setColor(color);
		mColor = color;
	}

	@Override
	public void setStrokeWidth(float width) {
		super.setStrokeWidth(width);
		mWidth = width;
	}

	/**
	 * Paint is not Serializable, so reading runs its no-arg constructor and skips this class's
	 * constructor, leaving the default style, colour and width until they are set again here.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setStyle(Style.STROKE);
		setColor(mColor);
		setStrokeWidth(mWidth);
	}
}
