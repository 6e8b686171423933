/*
 * Exercises the WebViewClient and WebChromeClient that the started activity installs on its
 * WebView: link handling, load errors, JavaScript alerts, fullscreen custom views and the default
 * video poster.
 */
package brarira.zuowen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WebViewClientsTest extends AppTestBase {

	@SuppressWarnings("deprecation")
	@Test
	public void linksAreSwallowedOpenedOutsideOrLeftToTheWebView() throws Exception {
		start();
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// Each of these four URLs must be consumed, and none may start an activity, so they are
		// dropped rather than opened.
		for (String url : new String[] { "https://jcyjzx.com/wwxx/1207ywsb.html", "http://www.yygjuu.club/hmwwxx/a",
				"alipays://platformapi/startapp", "qingtingfm://app:open" }) {
			assertTrue(url, client.shouldOverrideUrlLoading(webView, url));
		}
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A tel: link is consumed too, but it is handed to the system as an ACTION_VIEW intent
		// carrying the same URI.
		assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("tel:10086", started.getDataString());

		// False leaves an ordinary https page to the WebView.
		assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.appconfig.example/zuowen/2.html"));
	}

	@SuppressWarnings("deprecation")
	@Test
	public void receivedErrorHidesTheWebView() throws Exception {
		start();
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", "http://x.example/");
		assertEquals(View.GONE, webView.getVisibility());
	}

	@Test
	public void jsAlertToastsAndConfirms() throws Exception {
		start();
		boolean[] confirmed = { false };
		// The JsResult's handler records the confirm call, so the test can see that the alert was
		// both toasted and confirmed.
		JsResult result = new JsResult(r -> confirmed[0] = true);
		assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "http://x.example/", "你好", result));
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
		assertTrue(confirmed[0]);
	}

	@Test
	public void customViewGoesFullscreenAndBack() throws Exception {
		start();
		WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
		ViewGroup videoView = (ViewGroup) activity.findViewById(R.id.video_view);
		View video = new View(activity);
		boolean[] hidden = { false };

		// Showing a custom view moves it into video_view, hides the WebView and requests
		// orientation 0; hiding it reverses all three, requests orientation 1 and calls the
		// callback.
		chrome.onShowCustomView(video, () -> hidden[0] = true);
		assertSame(video, videoView.getChildAt(0));
		assertEquals(View.VISIBLE, videoView.getVisibility());
		assertEquals(View.GONE, webView.getVisibility());
		assertEquals(0, activity.getRequestedOrientation());

		chrome.onHideCustomView();
		assertEquals(0, videoView.getChildCount());
		assertEquals(View.VISIBLE, webView.getVisibility());
		assertEquals(1, activity.getRequestedOrientation());
		assertTrue(hidden[0]);
	}

	@Test
	public void defaultVideoPosterIsTheVideoIcon() throws Exception {
		start();
		Bitmap poster = shadowOf(webView).getWebChromeClient().getDefaultVideoPoster();
		// Only the width is checked, and it must be 48 pixels.
		assertEquals(48, poster.getWidth());
	}
}
