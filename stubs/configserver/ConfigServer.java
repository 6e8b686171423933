/*
 * Stand-in for the app's remote config host, which can't be had here: a small HTTPS server on a
 * free localhost port that serves the files of one folder (404 for anything else). startAsProxy
 * makes it the JVM's HTTPS proxy (https.proxyHost/https.proxyPort): it takes the CONNECT for the
 * config URL the app names, unchanged, and answers over TLS as www.appconfig.example with the
 * self-signed certificate in config-host.p12, which it makes HTTPS connections trust.
 */
package configserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class ConfigServer {
	private static final char[] PASSWORD = "configserver".toCharArray();
	private final Path root;
	private final SSLSocketFactory tls;
	private final ServerSocket serverSocket;

	private ConfigServer(Path folder) throws IOException, GeneralSecurityException {
		root = folder.toAbsolutePath().normalize();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(Paths.get("stubs/configserver/config-host.p12"))) {
			keyStore.load(in, PASSWORD);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, PASSWORD);
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(keyStore);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
		tls = context.getSocketFactory();
		HttpsURLConnection.setDefaultSSLSocketFactory(tls);
		serverSocket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(this::serve, "config-server");
		thread.setDaemon(true);
		thread.start();
	}

	public static ConfigServer startAsProxy(Path folder) throws IOException, GeneralSecurityException {
		ConfigServer server = new ConfigServer(folder);
		System.setProperty("https.proxyHost", server.serverSocket.getInetAddress().getHostAddress());
		System.setProperty("https.proxyPort", String.valueOf(server.serverSocket.getLocalPort()));
		return server;
	}

	public void stop() throws IOException {
		serverSocket.close();
	}

	private void serve() {
		while (!serverSocket.isClosed()) {
			try (Socket client = serverSocket.accept()) {
				readHead(client.getInputStream());
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				try (SSLSocket secure = (SSLSocket) tls.createSocket(client, null, client.getPort(), true)) {
					secure.setUseClientMode(false);
					String target = readHead(secure.getInputStream()).split(" ")[1];
					Path file = root.resolve(URI.create(target).getPath().substring(1)).normalize();
					boolean found = file.startsWith(root) && Files.isRegularFile(file);
					byte[] body = found ? Files.readAllBytes(file) : new byte[0];
					OutputStream out = secure.getOutputStream();
					out.write(("HTTP/1.1 " + (found ? "200 OK" : "404 Not Found") + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
							.getBytes(StandardCharsets.US_ASCII));
					out.write(body);
					out.flush();
				}
			} catch (IOException | RuntimeException e) {
				// a closed server socket ends the loop; a failed exchange ends only its connection
			}
		}
	}

	/** Reads a request's head byte by byte up to its blank line, so nothing after it is taken; returns its first line. */
	private static String readHead(InputStream in) throws IOException {
		StringBuilder head = new StringBuilder();
		for (int c; head.indexOf("\r\n\r\n") < 0 && (c = in.read()) != -1; ) {
			head.append((char) c);
		}
		return head.toString().split("\r\n")[0];
	}
}
