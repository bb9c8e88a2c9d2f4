/*
 * Stand-in for the game's online score server, for this machine only: an HTTP server on
 * 127.0.0.1 that keeps the scores sent to SubmitScore.asp (in memory, until it stops) and answers
 * ShowScore.asp with the best of them, highest first, as name~~score~~name~~score.
 * Start: java stubs/ScoreServer.java 8060
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

	static final List<Object[]> entries = new ArrayList<>(); // name, score

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/wapsite/SubmitScore.asp", ScoreServer::submit);
		server.createContext("/wapsite/ShowScore.asp", ScoreServer::show);
		server.start();
		System.out.println("Score server on " + server.getAddress());
	}

	static Map<String, String> query(HttpExchange ex) {
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return q;
	}

	static void submit(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		try {
			Object[] entry = { q.get("name"), Integer.parseInt(q.get("score")) };
			synchronized (entries) {
				entries.add(entry);
			}
			answer(ex, 200, "OK");
		} catch (RuntimeException e) {
			answer(ex, 400, "name and score wanted");
		}
	}

	static void show(HttpExchange ex) throws IOException {
		int top = Integer.parseInt(query(ex).getOrDefault("top", "10"));
		StringBuilder body = new StringBuilder();
		synchronized (entries) {
			entries.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
			for (int i = 0; i < entries.size() && i < top; i++)
				body.append(i > 0 ? "~~" : "").append(entries.get(i)[0]).append("~~").append(entries.get(i)[1]);
		}
		answer(ex, 200, body.toString());
	}

	static void answer(HttpExchange ex, int code, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
