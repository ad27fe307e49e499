// Stand-in for the WebView support library's feature interface.
package webkit.support;

public interface FeatureCheck {
}
