/*
 * Stand-in for the web service that R.string.urlstring names, which can't be reached here.
 * It answers GET /<mac> with the vendor that Debian's ieee-data lists for the first six hex
 * digits of the path, or 404 when it lists none.
 */
package ixneza.macvendorsearch;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class MacVendors {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] vendor = vendor(exchange.getRequestURI().getPath()).getBytes("UTF-8");
				exchange.sendResponseHeaders(vendor.length > 0 ? 200 : 404, vendor.length > 0 ? vendor.length : -1);
				OutputStream body = exchange.getResponseBody();
				body.write(vendor);
				body.close();
			}
		});
		server.start();
		return server;
	}

	private static String vendor(String path) throws IOException {
		String hex = path.replaceAll("[^0-9A-Fa-f]", "").toUpperCase();
		if (hex.length() < 6) {
			return "";
		}
		String prefix = hex.substring(0, 2) + "-" + hex.substring(2, 4) + "-" + hex.substring(4, 6) + "   (hex)";
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				new FileInputStream("/usr/share/ieee-data/oui.txt"), "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith(prefix)) {
					return line.substring(prefix.length()).trim();
				}
			}
		} finally {
			reader.close();
		}
		return "";
	}
}
