/*
 * Drives the WebViewClient that the started activity installs and checks three outcomes for
 * requested URLs: an ad image replaced by the asset, a blocked request answered with no data, and
 * an ordinary page left alone.
 */
package brarira.zuowen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import java.io.InputStream;

import org.junit.Test;

public class AdFilterTest extends AppTestBase {

	@SuppressWarnings("deprecation")
	@Test
	public void adImagesAreReplacedAdsBlockedPagesLoaded() throws Exception {
		start();
		WebViewClient client = shadowOf(webView).getWebViewClient();

		WebResourceResponse image = client.shouldInterceptRequest(webView,
				"https://PageAd2.GoogleSyndication.com/simgad/123");
		assertEquals("image/png", image.getMimeType());
		// The served bytes are compared with the asset file itself, so the test follows whatever
		// replaceImage names.
		try (InputStream served = image.getData(); InputStream asset = activity.getAssets().open(ADFilterTool.replaceImage)) {
			assertArrayEquals(asset.readAllBytes(), served.readAllBytes());
		}

		WebResourceResponse blocked = client.shouldInterceptRequest(webView, "http://ad.doubleclick.net/x.js");
		assertNotNull(blocked);
		assertNull(blocked.getData());

		// A null response leaves the WebView to load the URL itself.
		assertNull(client.shouldInterceptRequest(webView, "http://www.appconfig.example/zuowen/index.html"));
	}
}
