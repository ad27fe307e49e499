/*
 * Extends WebChromeClient without overriding anything, so every callback keeps its default
 * behaviour.
 */
package actions;

import android.webkit.WebChromeClient;

public final class ChromeClient extends WebChromeClient {
}
