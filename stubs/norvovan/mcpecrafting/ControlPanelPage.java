// Stand-in for the web page that holds the control panel, which can't be had here: a local HTTP
// server on the JDK's com.sun.net.httpserver that serves the text it is given at the given address.
package norvovan.mcpecrafting;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class ControlPanelPage implements AutoCloseable {

    private final HttpServer server;

    public ControlPanelPage(String address, String text) throws IOException {
        URI uri = URI.create(address);
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
