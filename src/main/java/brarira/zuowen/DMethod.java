/*
 * Fetches a page and returns one value cut from it by a regular expression; a page without a match
 * fails with an IOException, just like a failed download.
 */
package brarira.zuowen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络取数据
 */
public class DMethod {

	/**
	 * 取网页 url 的内容, 返回正则 regex 第一次匹配的第一组; 取不到或没有匹配时抛出异常
	 */
	public static String getBlogNetData(String url, String regex) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// The whole body is read before matching, so a match may span buffer reads; it is
			// decoded as UTF-8 whatever charset the server declares.
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			Matcher matcher = Pattern.compile(regex).matcher(new String(body.toByteArray(), StandardCharsets.UTF_8));
			if (!matcher.find()) {
				throw new IOException("no match for " + regex + " in " + url);
			}
			return matcher.group(1);
		} finally {
			connection.disconnect();
		}
	}
}
