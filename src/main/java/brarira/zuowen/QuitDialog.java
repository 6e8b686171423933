/*
 * Shows a caller-built layout as a dialog whose two buttons share one listener, which must tell
 * them apart by the view it receives.
 */
package brarira.zuowen;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 退出对话框: layout 中 textView_canel 和 textview_ok 的点击交给 listener
 */
public class QuitDialog extends Dialog {

	public interface LeaveMyDialogListener {
		void onClick(View view);
	}

	/**
	 * width, height 不大于 0 时按内容大小显示
	 */
	public QuitDialog(Context context, int width, int height, View layout, int style,
			LeaveMyDialogListener listener) {
		super(context, style);
		setContentView(layout);
		// Example: width 600 and height 0 give a window 600 pixels wide and only as tall as its
		// content.
		getWindow().setLayout(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
				height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
		View.OnClickListener forward = listener::onClick;
		layout.findViewById(R.id.textView_canel).setOnClickListener(forward);
		layout.findViewById(R.id.textview_ok).setOnClickListener(forward);
	}
}
