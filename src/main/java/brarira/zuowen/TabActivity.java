/*
 * Shows one SubFragment in tab_content above the tab bar and passes each back key press to that
 * fragment.
 */
package brarira.zuowen;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * 主界面: 上方显示 SubFragment, 下方是标签栏
 */
public class TabActivity extends FragmentActivity {
	/**
	 * Package-visible; the tests read its visibility.
	 */
	LinearLayout tabLayout;
	private SubFragment subFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab);
		tabLayout = findViewById(R.id.tab_layout);
		// 重建时 FragmentManager 已恢复 SubFragment, 不再添加第二个
		subFragment = (SubFragment) getSupportFragmentManager().findFragmentById(R.id.tab_content);
		// Either way the field ends up holding the attached instance that onKeyDown uses.
		if (subFragment == null) {
			subFragment = new SubFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.tab_content, subFragment).commit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键交给 SubFragment 处理
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The fragment's answer is returned as is, and super.onKeyDown is skipped for every
			// back press.
			return subFragment.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
}
