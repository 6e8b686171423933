/*
 * Checks how the config page fetched at start decides which URL the WebView loads, what the
 * activity stores in its yemian preferences, and whether the tab bar shows once the page finishes.
 */
package brarira.zuowen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RemoteConfigTest extends AppTestBase {
	private static final String DEFAULT_SITE = "http://m.leleketang.com/zuowen/";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes the page served for huawei_csdnurl.html into a fresh temporary folder and returns
	 * that folder for the server to serve.
	 */
	private Path config(String page) throws Exception {
		Files.write(folder.getRoot().toPath().resolve("huawei_csdnurl.html"), page.getBytes(StandardCharsets.UTF_8));
		return folder.getRoot().toPath();
	}

	/**
	 * The tab bar's visibility is checked only after onPageFinished, so that callback is fired by
	 * hand for the last loaded URL.
	 */
	private int tabBarAfterPageFinished() {
		shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
		return activity.tabLayout.getVisibility();
	}

	@Test
	public void startsAndLoadsTheConfiguredSite() throws Exception {
		start();
		assertNotNull(webView);
		assertEquals("http://www.appconfig.example/zuowen/", shadowOf(webView).getLastLoadedUrl());
		assertEquals("1", activity.getSharedPreferences("yemian", Context.MODE_PRIVATE).getString("status1", null));
		assertEquals(View.VISIBLE, tabBarAfterPageFinished());
	}

	@Test
	public void itemZeroTwoHidesTheTabBar() throws Exception {
		start(config("作文2软件开始2,0,0,0,0,0,0,site.example/a作文2软件结束"));
		assertEquals("http://site.example/a", shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.GONE, tabBarAfterPageFinished());
	}

	@Test
	public void failedFetchLoadsTheDefaultSite() throws Exception {
		// This page lacks the markers of the other test and is expected to give the default site,
		// as is a relaunch after the server has stopped.
		start(config("1,0,1,0,0,0,0,site.example/a"));
		assertEquals(DEFAULT_SITE, shadowOf(webView).getLastLoadedUrl());

		configServer.stop();
		launch();
		assertEquals(DEFAULT_SITE, shadowOf(webView).getLastLoadedUrl());
	}
}
