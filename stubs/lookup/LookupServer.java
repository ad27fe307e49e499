// Stand-in for the outside book and product lookup services: a small local HTTP server that
// answers the books volumes query (q=isbn:...) as JSON and the product item page as markup,
// computed from the request and the data file lookup-data.tsv beside this file.
package lookup;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LookupServer {
    public final HttpServer server;
    // key "isbn:<code>" or "upc:<code>", value the remaining tab-separated fields
    public final Map<String, String[]> entries = new HashMap<>();

    /** Starts on the loopback address; port 0 picks a free port. */
    public LookupServer(int port, File dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields.length >= 3 && !line.startsWith("#")) {
                String[] rest = new String[fields.length - 2];
                System.arraycopy(fields, 2, rest, 0, rest.length);
                entries.put(fields[0] + ":" + fields[1], rest);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/books/v1/volumes", this::books);
        server.createContext("/item/", this::product);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void books(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String isbn = "";
        // Only a q=isbn: term is read, so any other query finds nothing, while the Books API also
        // searches titles and full text.
        for (String part : query == null ? new String[0] : query.split("&")) {
            if (part.startsWith("q=isbn:")) {
                isbn = part.substring(7);
            }
        }
        String[] book = entries.get("isbn:" + isbn);
        try {
            JSONObject body = new JSONObject();
            body.put("totalItems", book == null ? 0 : 1);
            if (book != null) {
                // Only title, authors and pageCount are given, where the Books API volumeInfo also
                // carries fields such as publisher and industryIdentifiers.
                JSONObject info = new JSONObject();
                info.put("title", book[0]);
                if (book.length > 1 && !book[1].isEmpty()) {
                    info.put("authors", new JSONArray(book[1].split(";")));
                }
                if (book.length > 2) {
                    info.put("pageCount", Integer.parseInt(book[2]));
                }
                body.put("items", new JSONArray().put(new JSONObject().put("volumeInfo", info)));
            }
            send(exchange, 200, body.toString());
        } catch (JSONException e) {
            send(exchange, 500, "");
        }
    }

    void product(HttpExchange exchange) throws IOException {
        String code = exchange.getRequestURI().getPath().substring("/item/".length());
        String[] item = entries.get("upc:" + code);
        if (item == null) {
            send(exchange, 200, "<html><body><p>Item not found</p></body></html>");
            return;
        }
        send(exchange, 200, "<html><body><table><tr><td>Description</td><td></td><td>" + item[0] + "</td></tr>"
                + "<tr><td>Size/Weight</td><td></td><td>" + (item.length > 1 ? item[1] : "") + "</td></tr>"
                + "<tr><td>Issuing Country</td><td></td><td>" + (item.length > 2 ? item[2] : "") + "</td></tr>"
                + "</table></body></html>");
    }

    static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
