/* Stand-in for the game's server on 127.0.0.1: /tmp/SMC_Setting.php answers with the settings file,
 * read anew on each request; /datetime.php answers with the current date and time. */
package com.mellevex.StickmanSoccer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GameServer {
	public static HttpServer start(final Path settings) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/tmp/SMC_Setting.php", exchange -> answer(exchange, Files.readAllBytes(settings)));
		server.createContext("/datetime.php", exchange -> answer(exchange,
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).getBytes(StandardCharsets.UTF_8)));
		server.start();
		return server;
	}

	public static String address(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	static void answer(HttpExchange exchange, byte[] body) throws IOException {
		exchange.getRequestBody().readAllBytes();
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
