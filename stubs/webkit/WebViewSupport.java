// Stand-in for the WebView support library's version flag holder.
package webkit;

public final class WebViewSupport {
    public static int flag;
}
