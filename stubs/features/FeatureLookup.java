// Stand-in for the WebView support library's feature lookup: asks whether the WebView lists a feature.
package features;

import webkit.support.WebViewFeatureSet;

public final class FeatureLookup {
    public static boolean isAvailable(String feature) {
        // An unknown feature name gives false here, where WebViewFeature.isFeatureSupported
        // throws.
        return WebViewFeatureSet.features.contains(feature);
    }
}
