// Stand-in for the WebView support library's provider glue: the host's WebView offers no support-library features.
package webkit.support;

public final class ProviderHolder {
    public static final ProviderHolder provider = new ProviderHolder();

    public String[] getFeatureNames() {
        return new String[0];
    }

    public ProviderHolder getStatics() {
        return this;
    }

    public boolean isMultiProcessEnabled() {
        return false;
    }
}
