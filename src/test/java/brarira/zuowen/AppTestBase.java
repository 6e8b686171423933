/*
 * Each test calls start or start(folder) first, and the fields stay null until then;
 * stopConfigServer runs after every test and tolerates a test that never started the server.
 */
package brarira.zuowen;

import android.webkit.WebView;

import configserver.ConfigServer;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts TabActivity as the host does, with the config stand-in serving a folder. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	ConfigServer configServer;
	TabActivity activity;
	SubFragment fragment;
	WebView webView;

	/**
	 * The server must be up before launch, because launch waits for the activity's config fetch to
	 * make the WebView load a URL.
	 */
	void start(Path configFolder) throws Exception {
		configServer = ConfigServer.startAsProxy(configFolder);
		launch();
	}

	/**
	 * Can be called again with no server, as RemoteConfigTest does after stopping it; each call
	 * replaces all three fields.
	 */
	void launch() throws Exception {
		activity = Robolectric.setupActivity(TabActivity.class);
		fragment = (SubFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tab_content);
		webView = (WebView) activity.findViewById(R.id.video_webview);
		Launch.awaitLoadedUrl(webView);
	}

	void start() throws Exception {
		start(Paths.get("stubs/config"));
	}

	@After
	public void stopConfigServer() throws Exception {
		if (configServer != null) {
			configServer.stop();
		}
	}
}
