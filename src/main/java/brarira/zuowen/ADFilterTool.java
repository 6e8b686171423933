/*
 * Decides, by substring match against string-array resources, whether a URL is an ad image to swap
 * for the replacement asset or an ad to block; both checks share one lookup.
 */
package brarira.zuowen;

import android.content.Context;

/**
 * 广告过滤: 名单在 res/values/arrays.xml, 网址含名单中一项即算命中
 */
public class ADFilterTool {
	/**
	 * 替换广告图片的资源文件 (assets)
	 */
	public static String replaceImage = "adreplace.png";

	/**
	 * 是否是要替换成 replaceImage 图片的广告
	 */
	public static boolean hasAdImage(Context context, String url) {
		return listed(context, R.array.ad_image_urls, url);
	}

	/**
	 * 是否是要拦截的广告
	 */
	public static boolean hasAd(Context context, String url) {
		return listed(context, R.array.ad_block_urls, url);
	}

	/**
	 * The array is read afresh on each call, and the first entry found anywhere in url returns
	 * true; String.contains is case-sensitive.
	 */
	private static boolean listed(Context context, int arrayId, String url) {
		for (String entry : context.getResources().getStringArray(arrayId)) {
			if (url.contains(entry)) {
				return true;
			}
		}
		return false;
	}
}
