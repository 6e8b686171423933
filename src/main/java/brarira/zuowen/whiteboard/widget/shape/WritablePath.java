/*
 * A Path that records each moveTo and lineTo as a step so it can be serialized and rebuilt; other
 * Path calls are not recorded.
 */
package brarira.zuowen.whiteboard.widget.shape;

import android.graphics.Path;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 可保存到本地的路径: 记下 moveTo/lineTo, 读回时重画
 * @ClassName: WritablePath
 */
public class WritablePath extends Path implements Serializable {
	private static final float MOVE = 0, LINE = 1;
	/**
	 * 画笔
	 */
	public WritablePaint mPaint;
	/**
	 * 每一步: {MOVE 或 LINE, x, y}
	 */
	private ArrayList<float[]> mSteps = new ArrayList<float[]>();

	@Override
	public void moveTo(float x, float y) {
		super.moveTo(x, y);
		mSteps.add(new float[] { MOVE, x, y });
	}

	@Override
	public void lineTo(float x, float y) {
		super.lineTo(x, y);
		mSteps.add(new float[] { LINE, x, y });
	}

	/**
	 * Path is not Serializable, so the path read back starts empty; replaying through super
	 * rebuilds it without adding each step to mSteps a second time.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		for (float[] step : mSteps) {
			if (step[0] == MOVE) {
				super.moveTo(step[1], step[2]);
			} else {
				super.lineTo(step[1], step[2]);
			}
		}
	}
}
