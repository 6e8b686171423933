package brarira.zuowen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import configserver.ConfigServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the host's part only. Serves stubs/config as the config host, builds TabActivity,
 * lets the config fetch finish, lets the WebView report the page finished, and prints the result.
 * Run: mvn test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		ConfigServer server = ConfigServer.startAsProxy(Paths.get("stubs/config"));
		try {
			TabActivity activity = Robolectric.setupActivity(TabActivity.class);
			WebView webView = (WebView) activity.findViewById(R.id.video_webview);
			String url = awaitLoadedUrl(webView);
			shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
			System.out.println("WebView loaded: " + url);
			System.out.println("tab bar: " + (activity.tabLayout.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE"));
			System.out.println("yemian status1: " + activity.getSharedPreferences("yemian", Context.MODE_PRIVATE).getString("status1", null));
		} finally {
			server.stop();
		}
	}

	/** Idles the main looper until the worker thread's message has made the WebView load a URL. */
	static String awaitLoadedUrl(WebView webView) throws InterruptedException {
		for (int i = 0; i < 500 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf(webView).getLastLoadedUrl();
	}
}
