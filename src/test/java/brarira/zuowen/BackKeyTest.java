/*
 * Checks what the back key does once TabActivity hands it to SubFragment: going back in WebView
 * history, showing the quit dialog, leaving fullscreen video, surviving recreation, and a second
 * exit that finishes the activity.
 */
package brarira.zuowen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class BackKeyTest extends AppTestBase {

	/**
	 * Sends only the key-down event, which is where TabActivity forwards the back key, and returns
	 * what that forwarding returns.
	 */
	private boolean pressBack() {
		return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backWithHistoryGoesBackInTheWebView() throws Exception {
		start();
		// Two pushed entries give the WebView a page to go back to, and no dialog may appear when
		// it does.
		shadowOf(webView).pushEntryToHistory("http://www.appconfig.example/zuowen/");
		shadowOf(webView).pushEntryToHistory("http://www.appconfig.example/zuowen/2.html");
		assertTrue(pressBack());
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void backAfterAPageErrorHidTheWebViewShowsTheQuitDialog() throws Exception {
		start();
		shadowOf(webView).pushEntryToHistory("http://www.appconfig.example/zuowen/");
		shadowOf(webView).pushEntryToHistory("http://www.appconfig.example/zuowen/2.html");
		// Same history as the first test, but after a load error the test expects the quit dialog
		// instead of a goBack.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "http://www.appconfig.example/zuowen/2.html");
		assertTrue(pressBack());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backWithoutHistoryShowsTheQuitDialogThatCancelCloses() throws Exception {
		start();
		assertTrue(pressBack());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.textView_canel).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void afterRecreationOneSubFragmentTakesTheBackKey() throws Exception {
		start();
		// Builds and recreates a separate activity; exactly one fragment afterwards shows that
		// onCreate reused the restored SubFragment rather than adding another, and the back press
		// still reaches it.
		activity = Robolectric.buildActivity(TabActivity.class).setup().recreate().get();
		assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
		assertTrue(pressBack());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backInFullscreenVideoLeavesFullscreen() throws Exception {
		start();
		boolean[] hidden = { false };
		// The callback records that the fragment asked to end fullscreen.
		shadowOf(webView).getWebChromeClient().onShowCustomView(new View(activity), () -> hidden[0] = true);
		assertTrue(pressBack());
		assertTrue(hidden[0]);
		assertEquals(View.VISIBLE, webView.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.video_view).getVisibility());
	}

	@Test
	public void secondExitWithinTwoSecondsFinishes() throws Exception {
		start();
		// Two exit calls with no clock advance fall inside the two seconds the test name gives;
		// the first only shows the toast.
		fragment.exit();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		fragment.exit();
		assertTrue(activity.isFinishing());
	}
}
