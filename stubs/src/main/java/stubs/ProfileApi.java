// Stands in for Mojang's profile web API: answers look-ups of the accounts added, on 127.0.0.1.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileApi implements HttpHandler {

	private final Map<String, String> accounts = new ConcurrentHashMap<>();
	private final HttpServer server;

	public ProfileApi() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/**
	 * Both look-ups, by name in any case and by profile, answer the whole account; others get 204.
	 */
	public void add(String name, UUID id, String textures, String signature) {
		String hex = id.toString().replace("-", "");
		// Mojang's texture value is Base64 JSON; here it is the given text as is.
		String account = new StringBuilder("{\"id\":\"").append(hex).append("\",\"name\":\"").append(name).append("\",\"properties\":[{\"name\":\"textures\",\"value\":\"")
				.append(textures).append("\",\"signature\":\"").append(signature).append("\"}]}").toString();
		accounts.put("/users/profiles/minecraft/" + name.toLowerCase(), account);
		accounts.put("/session/minecraft/profile/" + hex, account);
	}

	public void handle(HttpExchange exchange) throws IOException {
		// The query is ignored, so signatures always come back; Mojang's session server includes
		// them only on unsigned=false.
		String body = accounts.get(exchange.getRequestURI().getPath().toLowerCase());
		if (body == null) {
			exchange.sendResponseHeaders(204, -1);
		} else {
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
		}
		exchange.close();
	}
}
