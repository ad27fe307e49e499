/*
 * Fetches a URL's body as UTF-8 text, retrying, for lookups that treat an empty result as a
 * failure. fetch may first move the URL onto a base taken from a system property. It then makes up
 * to the given number of attempts, each with ten-second connect and read timeouts, and stops at
 * the first attempt that yields a non-empty body. No state is kept between calls.
 */
package app.history2;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** HTTP GET for the book and product lookups. */
public final class WebFetcher {
    /**
     * Returns the body, or an empty builder when nothing could be fetched after {@code attempts}
     * tries. The system property {@code qrcode.lookup.base} (e.g. {@code http://127.0.0.1:8080}),
     * when set, replaces the URL's scheme and host so lookups reach a local stand-in server.
     */
    public static StringBuilder fetch(String url, int attempts) {
        String base = System.getProperty("qrcode.lookup.base");
        if (base != null) {
            // Keeps everything from the first slash after "//" onward, so the path and query stay
            // and only the scheme and host are replaced.
            url = base + url.substring(url.indexOf('/', url.indexOf("//") + 2));
        }
        StringBuilder body = new StringBuilder();
        // An attempt that reads an empty body also counts as a failure and is retried; zero or
        // negative attempts return an empty builder at once.
        for (int i = 0; i < attempts && body.length() == 0; i++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    char[] chunk = new char[4096];
                    // Reads 4096-char chunks until read reports end of stream with -1.
                    for (int n; (n = reader.read(chunk)) > 0; ) {
                        body.append(chunk, 0, n);
                    }
                } finally {
                    // Runs whether or not the read succeeded, so each attempt drops its
                    // connection.
                    connection.disconnect();
                }
            } catch (IOException e) {
                // Drops a partial body from an attempt that failed midway, so the loop tries again
                // and never returns truncated text.
                body.setLength(0);
            }
        }
        return body;
    }
}
