/*
 * Shows a remote web page inside a tab of TabActivity, picking its address from a remote text
 * configuration and then hiding ads and page parts. onCreateView sets up the WebView, installs the
 * two inner clients and starts a worker thread. That thread fetches the configuration and splits
 * it into list, then posts a Message whose what value makes the main-thread Handler load either
 * the configured address or a fixed fallback page. The Handler then parses flags from list, and
 * onPageFinished reads them to show or hide the activity's tab bar. Full-screen video is shown by
 * moving the player view into videoContainer, and onKeyDown routes the back key to leave full
 * screen, go back in history or offer to quit.
 */
package brarira.zuowen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SubFragment extends Fragment {
	private WebView videoWebView;
	private FrameLayout videoContainer;
	/**
	 * Non-null exactly while a full-screen video view sits in videoContainer; inCustomView and the
	 * back-key path test this.
	 */
	private View customView;
	private WebChromeClient.CustomViewCallback customViewCallback;
	private VideoChromeClient chromeClient;
	private String fetchedText;
	private String[] parameter;
	String httpUrl = null;
	Handler messageHandler;
	/**
	 * Filled by stringSplit on the worker thread and read on the main thread only after the
	 * worker's Message arrives, so sendMessage orders the two.
	 */
	ArrayList<String> list = new ArrayList<String>();
	QuitDialog quitDialog;
	/**
	 * The default of 1 keeps the tab bar visible on pages that finish before a configuration is
	 * parsed; initAllValue overwrites it from the first config field.
	 */
	private  int topShowTurnOff = 1;
	private  int buttonShowTurnOff = 0;
	/**
	 * Set in onAttach, which the fragment lifecycle runs before onCreateView, so the settings and
	 * callbacks below can use it.
	 */
	private TabActivity activity;
	/**
	 * Time of the last unconfirmed back press in exit; starting at 0 makes the first press always
	 * show the hint.
	 */
	private long exitTime = 0;
	private Boolean isPortrait=true;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.tabsubfragment, container,
				false);
		// 1.获得两个控件引用
		videoContainer = rootView.findViewById(R.id.video_view);
		videoWebView = rootView.findViewById(R.id.video_webview);

		// 2.配置WebSettings
		WebSettings webSettings = videoWebView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSavePassword(true);
		webSettings.setSaveFormData(true);
		webSettings.setJavaScriptEnabled(true);		
		webSettings.setGeolocationEnabled(true);
		// Needs activity from onAttach; the database lives in the app-private directory named
		// geolocation.
		webSettings.setGeolocationDatabasePath(activity.getDir("geolocation", Context.MODE_PRIVATE).getPath());
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportZoom(false); //是否可以缩放，默认true
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// 构建一个设置mixedMode允许加载http(非安全的url)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		// 开启mixed Mode
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		// This runs after the line above under the same version check, so on Lollipop and later
		// compatibility mode is the setting that stays in effect.
		videoWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			videoWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
		}

		// 3.配置WebChromeClient
		chromeClient = new VideoChromeClient();
		videoWebView.setWebChromeClient(chromeClient);
		
		videoWebView.setWebViewClient(new AdFilterWebViewClient(){

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
				// Hiding the WebView on a load error also changes onKeyDown, which skips history
				// navigation while the view is GONE and shows the quit dialog instead.
				videoWebView.setVisibility(View.GONE);
			}
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling stops the load on any certificate error, so such pages do not
				// display.
				handler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url){
				// Values 0 and 1 show the tab bar and any other value hides it; for example, a
				// first config field of 2 hides it after each page load.
				if( topShowTurnOff == 0 || topShowTurnOff == 1) {
					activity.tabLayout.setVisibility(View.VISIBLE);
				}else{
					activity.tabLayout.setVisibility(View.GONE);
				}
				super.onPageFinished(view,url);
			}
		});

		// 4.接受网络请求数据
		messageHandler = createHandler();
		startThread();
		
		return rootView;
	}

	private Handler createHandler(){
		return new Handler(){
			
			// what值用于接收子线程发送消息中，标识什么消息的int变量。
			@Override
			public void handleMessage(Message msg) {
				// A negative what comes from the worker when no address was obtained or the fetch
				// failed, so the fixed fallback page is loaded.
				if (msg.what < 0) {
					videoWebView.loadUrl("http://m.leleketang.com/zuowen/");
				} else {
					videoWebView.loadUrl("http://" + httpUrl);
					SharedPreferences sp = activity.getSharedPreferences("yemian", Context.MODE_PRIVATE);
					// 实例化Editor对象
					SharedPreferences.Editor editor = sp.edit();
					// list has at least eight entries here, because what 0 is only sent after
					// list.get(7) succeeded in the same run.
					editor.putString("status1", list.get(0));
					editor.commit();
				}
				// Runs in both branches. Page loading is asynchronous, so the flags set here are
				// in place before onPageFinished runs later on this same thread.
				initAllValue();
			}
			
		};
	}
	public void initAllValue() {
		// Parsing needs index 2, so only lists of three or more entries are read. If index 0 is
		// not numeric nothing changes; if only index 2 fails, topShowTurnOff is still updated.
		if (list.size() > 2) {
			try {
				topShowTurnOff = Integer.parseInt(list.get(0));
				buttonShowTurnOff = Integer.parseInt(list.get(2));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
	// __________________________截取关键词______________________________
	// ___________按想要分隔的字符串分为数组__________
	public void stringSplit(String sourceStr, String[] sourceStrArray,
                            String regex) {
		// regex is a regular expression and the worker passes a comma. For example, a,b,,c yields
		// four entries including an empty one, while String.split drops trailing empty entries.
		String[] newStrArr = sourceStr.split(regex);
		// Clearing first means list holds only the latest fetch.
		list.clear();
		for (int i = 0; i < newStrArr.length; i++) {
			list.add(newStrArr[i]);
			System.out.println(newStrArr[i]);
		}
	}
	private void startThread() {
		new Thread() {
			@Override
			public void run() {
				Message msg = new Message();
				// 抓取关键词
				try {
					// The regex passed captures the text between a fixed start marker and a fixed
					// end marker.
					fetchedText = DMethod.getBlogNetData(
							"https://www.appconfig.example/huawei_csdnurl.html",
							"作文2软件开始" + "(.*?)" + "作文2软件结束");
					stringSplit(fetchedText, parameter, ",");
					// The address is the eighth comma-separated field. A shorter list makes get(7)
					// throw IndexOutOfBoundsException, and a null fetchedText makes split throw;
					// the catch turns either into what -1.
					if (list.get(7) != null) {
							httpUrl = list.get(7);
					}
					if (httpUrl == null) {
						 msg.what = -1;
					} else {
						msg.what = 0;
					}

				} catch (Exception e) {
					e.printStackTrace();
					msg.what = -1;
				}
				// 当子线程总工作结束后，发送消息给主线程
				messageHandler.sendMessage(msg);
			}
		}.start();
	}

	// 辅助类
	public class VideoChromeClient extends WebChromeClient {
		private View progressView;
		private Bitmap defaultVideoPoster;

		@SuppressWarnings("deprecation")
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {

			// Page alerts become long toasts; confirming the result and returning true tells the
			// WebView the alert was handled.
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			result.confirm();
			return true;
		}

		@Override
		public void onShowCustomView(View view,
				CustomViewCallback customViewCallback) {
				// Acts only in portrait; otherwise the view is neither shown nor its callback
				// notified.
				if(isPortrait) {
					// Orientation is switched and the WebView hidden before the existing-view
					// check, so a refused second request also leaves the page hidden in landscape.
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					videoWebView.setVisibility(View.GONE);
				
					// 如果一个视图已经存在，那么立刻终止
					if (customView != null) {
						// Refuses the new request by telling its own callback to hide; the view
						// already shown stays.
						customViewCallback.onCustomViewHidden();
						return;
					}
					videoContainer.addView(view);//视频播放后，显示videoContainer
					customView = view;//将视频容器传递给 customView
					// Stored so onHideCustomView can report the hide back to the WebView.
					SubFragment.this.customViewCallback = customViewCallback;
					videoContainer.setVisibility(View.VISIBLE);
				}
		}

		@Override
		public void onHideCustomView() {

			// A second hide returns here without touching the stored callback.
			if (customView == null) {//不在全屏状态时直接返回
				return;
			}
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			customView.setVisibility(View.GONE);

			// 从视图中移除全屏幕视频容器
			videoContainer.removeView(customView);
			// Clearing makes inCustomView false, so the next back press goes to history or the
			// quit dialog.
			customView = null;//使 customView 置空
			videoContainer.setVisibility(View.GONE);
			customViewCallback.onCustomViewHidden();
			// 重新显示Web视图
			videoWebView.setVisibility(View.VISIBLE);
		}

		@Override
		public Bitmap getDefaultVideoPoster() {
			// Decoded once on first request and reused afterwards.
			if (defaultVideoPoster == null) {
				defaultVideoPoster = BitmapFactory.decodeResource(
						getResources(), R.drawable.videoicon);
			}
			return defaultVideoPoster;
		}

		@Override
		public View getVideoLoadingProgressView() {
			return progressView;
		}
		
		@Override
		public void onReceivedTitle(WebView view, String title){
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Runs on each progress update, so the scripts below are injected repeatedly during
			// one page load.
			super.onProgressChanged(view,newProgress);
			// Each javascript: URL runs in the page's global scope, so every pair below first
			// redefines the global hideOther and then calls it once or passes it to setInterval.
			// setInterval keeps the function object current at that moment, so later redefinitions
			// do not change what an earlier interval runs.
			String javascript="javascript:function hideOther() {if(document.getElementsByTagName('iframe').length>0){var iframe=document.getElementsByTagName('iframe');for(var i = 0;i<(iframe.length);i++){iframe[i].style.display='none';}}}";
			view.loadUrl(javascript);
			view.loadUrl("javascript:setInterval(hideOther,500);");
			// When the class is absent, [0] is undefined and reading style throws, which ends only
			// that script; later pairs still run because each is a separate load.
			String jsMethod="javascript:function hideOther() {document.getElementsByClassName('g-ic g-ic-logo')[0].style.display='none';}";
			view.loadUrl(jsMethod);
			view.loadUrl("javascript:hideOther();");
			String jsMethod1="javascript:function hideOther() {document.getElementsByClassName('banner_center_adv2')[0].style.display='none';}";
			view.loadUrl(jsMethod1);
			view.loadUrl("javascript:hideOther();");
			String jsMethod2="javascript:function hideOther() {document.getElementsByClassName('product')[0].style.display='none';}";
			view.loadUrl(jsMethod2);
			view.loadUrl("javascript:hideOther();");
			String jsMethod3="javascript:function hideOther() {document.getElementsByClassName('footer-wrap')[0].style.display='none';}";
			view.loadUrl(jsMethod3);
			view.loadUrl("javascript:hideOther();");
			String jsMethod4="javascript:function hideOther() {document.getElementsByClassName('g-ic g-ic-shoucang1')[0].style.display='none';}";
			view.loadUrl(jsMethod4);
			view.loadUrl("javascript:hideOther();");
			// Removes the element instead of hiding it and repeats every 500 ms, so another match
			// added later is removed on a later tick.
			String jsMethod5="javascript:function hideOther() {document.getElementsByClassName('suspend-ad-wrap')[0].remove()}";
			view.loadUrl(jsMethod5);
			view.loadUrl("javascript:setInterval(hideOther,500);");
			String jsMethod6="javascript:function hideOther() {document.getElementsByClassName('wk-download-banner')[0].style.display='none';}";
			view.loadUrl(jsMethod6);
			view.loadUrl("javascript:hideOther();");
			String jsMethod7="javascript:function hideOther() {document.getElementsByClassName('ad-afd-main')[0].remove()}";
			view.loadUrl(jsMethod7);
			view.loadUrl("javascript:setInterval(hideOther,500);");
			
			String others2 = "javascript:function hideOther() {document.getElementsByClassName('wk-btn-download-wrap')[0].style.display='none';}";
			view.loadUrl(others2);
			view.loadUrl("javascript:hideOther();");
			String others3 = "javascript:function hideOther() {document.getElementsByClassName('recomm')[0].style.display='none';}";
			view.loadUrl(others3);
			view.loadUrl("javascript:hideOther();");
			String others4 = "javascript:function hideOther() {document.getElementsByClassName('zw-fc-adv')[0].style.display='none';}";
			view.loadUrl(others4);
			view.loadUrl("javascript:hideOther();");
			
			
			String others5 = "javascript:function hideOther() {document.getElementsByClassName('ad-all')[0].style.display='none';}";
			view.loadUrl(others5);
			view.loadUrl("javascript:hideOther();");
			String others6 = "javascript:function hideOther() {document.getElementsByClassName('one-more-doc')[0].style.display='none';}";
			view.loadUrl(others6);
			view.loadUrl("javascript:hideOther();");
			
			
			
			String others8 = "javascript:function hideOther() {document.getElementsByClassName('header_list header_cr_list')[0].style.display='none';}";
			view.loadUrl(others8);
			view.loadUrl("javascript:setInterval(hideOther,500);");
			String others9 = "javascript:function hideOther() {document.getElementsByClassName('logo')[0].style.display='none';}";
			view.loadUrl(others9);
			view.loadUrl("javascript:hideOther();");
			String others10 = "javascript:function hideOther() {document.getElementsByClassName('row top_nav')[0].style.display='none';}";
			view.loadUrl(others10);
			view.loadUrl("javascript:hideOther();");
			String others11 = "javascript:function hideOther() {document.getElementsByTagName('footer')[0].style.display='none';}";
			view.loadUrl(others11);
			view.loadUrl("javascript:hideOther();");
			String others12 = "javascript:function hideOther() {document.getElementsByClassName('col-6')[0].style.display='none';}";
			view.loadUrl(others12);
			view.loadUrl("javascript:hideOther();");
			String others13 = "javascript:function hideOther() {document.getElementsByClassName('col-2 tapdown')[0].style.display='none';}";
			view.loadUrl(others13);
			view.loadUrl("javascript:hideOther();");
			// Within one function a missing first element throws before the second statement, so
			// the second class is hidden only when the first exists.
			String others14 = "javascript:function hideOther() {document.getElementsByClassName('uch_logo')[0].style.display='none';" +
					"document.getElementsByClassName('h_user_login')[0].style.display='none';}";
			view.loadUrl(others14);
			view.loadUrl("javascript:hideOther();");
			String others15 = "javascript:function hideOther() {document.getElementsByClassName('banner_box')[0].style.display='none';}";
			view.loadUrl(others15);
			view.loadUrl("javascript:hideOther();");
			String others16 = "javascript:function hideOther() {document.getElementsByClassName('uc_adb adbfooter')[0].style.display='none';}";
			view.loadUrl(others16);
			view.loadUrl("javascript:hideOther();");
			// Hides the first four matches. With two matches, indices 0 and 1 are hidden, index 2
			// throws and index 3 is skipped.
			String others17 = "javascript:function hideOther() {" +
					"document.getElementsByClassName('module_header ellipsis')[0].style.display='none';" +
					"document.getElementsByClassName('module_header ellipsis')[1].style.display='none';" +
					"document.getElementsByClassName('module_header ellipsis')[2].style.display='none';" +
					"document.getElementsByClassName('module_header ellipsis')[3].style.display='none';" +
					"}";
			view.loadUrl(others17);
			view.loadUrl("javascript:hideOther();");

			String others18 = "javascript:function hideOther() {document.getElementsByClassName('sc_frame')[0].style.display='none';" +
					"}";
			view.loadUrl(others18);
			view.loadUrl("javascript:hideOther();");

			String others19 = "javascript:function hideOther() {" +
					"document.getElementsByClassName('uc_footer')[0].style.display='none';" +
					"}";
			view.loadUrl(others19);
			view.loadUrl("javascript:hideOther();");
			String others20 = "javascript:function hideOther() {" +
					"document.getElementsByClassName('label')[0].style.display='none';" +
					"}";
			view.loadUrl(others20);
			view.loadUrl("javascript:hideOther();");
			// getElementById returns null when nothing matches, so the style access throws just as
			// a missing index does.
			String others21 = "javascript:function hideOther() {" +
					"document.getElementById('sc_frame').style.display='none';" +
					"}";
			view.loadUrl(others21);
			view.loadUrl("javascript:hideOther();");
			String others22 = "javascript:function hideOther() {" +
					"document.getElementsByClassName('recommendation')[0].style.display='none';" +
					"}";
			view.loadUrl(others22);
			view.loadUrl("javascript:hideOther();");
			String others23 = "javascript:function hideOther() {" +
					"document.getElementsByClassName('composition_top')[0].style.display='none';" +
					"document.getElementsByClassName('composition_top')[1].style.display='none';" +
					"document.getElementsByClassName('composition_top')[2].style.display='none';" +
					"document.getElementsByClassName('composition_top')[3].style.display='none';" +
					"}";
			view.loadUrl(others23);
			view.loadUrl("javascript:hideOther();");
			String others24 = "javascript:function hideOther() {" +
					"document.getElementsByClassName('com_tag')[0].style.display='none';" +
					"}";
			view.loadUrl(others24);
			view.loadUrl("javascript:hideOther();");
			String others25 = "javascript:function hideOther() {" +
					"document.getElementsByClassName('com_next')[0].style.display='none';" +
					"document.getElementsByClassName('com_next')[1].style.display='none';" +
					"}";
			view.loadUrl(others25);
			view.loadUrl("javascript:hideOther();");
			String others26 = "javascript:function hideOther() {" +
					"document.getElementsByClassName('composition_bottom')[0].style.display='none';" +
					"document.getElementsByClassName('composition_bottom')[1].style.display='none';" +
					"document.getElementsByClassName('composition_bottom')[2].style.display='none';" +
					"document.getElementsByClassName('composition_bottom')[3].style.display='none';" +
					"}";
			view.loadUrl(others26);
			view.loadUrl("javascript:hideOther();");
			String others27 = "javascript:function hideOther() {" +
					"document.getElementsByClassName('same_title clearfix')[0].style.display='none';" +
					"}";
			view.loadUrl(others27);
			view.loadUrl("javascript:hideOther();");
			String others28 = "javascript:function hideOther() {" +
					"document.getElementsByClassName('cp_author')[0].style.display='none';" +
					"}";
			view.loadUrl(others28);
			view.loadUrl("javascript:hideOther();");
			String others29 = "javascript:function hideOther() {" +
					"document.getElementById('lele_ad_8').style.display='none';" +
					"}";
			view.loadUrl(others29);
			view.loadUrl("javascript:hideOther();");

		}
	}

	public void hideCustomView(){
		chromeClient.onHideCustomView();
	}

	// to check is in full screen or not
	public boolean inCustomView() {
		return (customView != null);
	}

	/**
	 * Every back press is consumed: full-screen video closes first, then page history is used if
	 * the WebView is visible, otherwise the quit dialog opens. Other keys return false so the
	 * caller can handle them.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (inCustomView()) {
				hideCustomView();
				return true;
			} else if (videoWebView.canGoBack() && videoWebView.getVisibility() != View.GONE) {

					videoWebView.goBack();
					return true;

			} else {
				showQuitDialog();
				return true;
			}

		}

		return false;
	}

	public void exit() {
		// Two presses within 2000 ms finish the activity. A first press at 10,000 ms shows the
		// hint and records the time; a second at 11,500 ms gives 1,500 and finishes, while one at
		// 12,500 ms gives 2,500 and shows the hint again.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			activity.finish();
		}
	}
	private void showQuitDialog() {
		View dialog_view = getLayoutInflater().inflate(
				R.layout.quitdialog_layout, null);
		// The listener switches on the clicked view's id: the cancel text view closes the dialog,
		// and the ok text view ends the whole process with System.exit(0).
		quitDialog = new QuitDialog(getActivity(), 0, 0, dialog_view,
				R.style.MyUsualDialog, new QuitDialog.LeaveMyDialogListener() {
			@Override
			public void onClick(View view) {
				int i = view.getId();
				if (i == R.id.textView_canel) {
					quitDialog.cancel();

				} else if (i == R.id.textview_ok) {
					System.exit(0);

				}
			}
		});
		quitDialog.setCancelable(false);// 点击外部不可dismiss
		quitDialog.show();
	}

	/**
	 * Swaps ad images, blanks other ad requests and keeps non-web schemes out of the WebView;
	 * onCreateView extends it with error and page-finished handling.
	 */
	public class AdFilterWebViewClient extends WebViewClient {

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			// Lower-casing before matching makes the ad checks case-insensitive, and the lowered
			// URL is also what super receives.
			String lowerUrl = url.toLowerCase();
			if (ADFilterTool.hasAdImage(activity, lowerUrl)) {
				WebResourceResponse response = null;
				try {
					InputStream is = activity.getAssets().open(ADFilterTool.replaceImage);
					// If the replacement asset cannot be opened, response stays null, and a null
					// return lets the WebView load the original request.
					response = new WebResourceResponse("image/png", "UTF-8", is);
				} catch (IOException e) {
					e.printStackTrace();
				}
				return response;
			} else if (ADFilterTool.hasAd(activity, lowerUrl)) {
				// A response with no stream gives the page an empty result in place of the ad
				// content.
				return new WebResourceResponse(null, null, null);
			}
			return super.shouldInterceptRequest(view, lowerUrl);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i("webviewtest", "shouldOverrideUrlLoading: "+url);
			// Returning true keeps the WebView from loading these two page prefixes, so such a
			// link does nothing.
			if (url.startsWith("https://jcyjzx.com/wwxx/1207ywsb.html") || url.startsWith("http://www.yygjuu.club/hmwwxx/")) {
				//网址的url 处理逻辑
				return true;
			}

			if(url.startsWith("alipays:") || url.startsWith("qingtingfm://app:")){
				return true;
			}
			// Any other non-http(s) scheme goes to the system as ACTION_VIEW. If that throws, the
			// exception is ignored, and returning true still keeps the WebView on the current
			// page.
			if(!url.startsWith("http:") && !url.startsWith("https:") ) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
				} catch (Exception e) {
				}

				return true;
			}
			// Plain http and https links load in this WebView.
			return false;
		}
	}

	@Override
	public void onAttach(Activity paramActivity) {
		super.onAttach(paramActivity);
		// The cast throws ClassCastException if the host is not a TabActivity; activity is then
		// used for settings, toasts, preferences and the tab bar.
		activity = (TabActivity) getActivity();
	}

}
