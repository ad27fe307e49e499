// Stand-in for the WebView support library's profile interface.
package webkit;

public interface Profile {
}
