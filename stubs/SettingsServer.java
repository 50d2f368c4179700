// Stand-in for the game's settings server: run as `java stubs/SettingsServer.java stubs/settings.json`.
// Each POST to /settings on localhost:8765 prints the device JSON received and answers with the file.
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

public class SettingsServer
{
	public static void main(String[] args) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
		server.createContext("/settings", exchange ->
		{
			if (exchange.getRequestMethod().equals("POST"))
			{
				System.out.println("Settings server received: " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
				byte[] answer = Files.readAllBytes(Path.of(args[0]));
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, answer.length);
				exchange.getResponseBody().write(answer);
			}
			else
			{
				exchange.sendResponseHeaders(405, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("Settings server on localhost:8765");
	}
}
