/*
 * Copies the provider's feature names once, at class initialization, for Feature.isSupported to
 * query.
 */
package webkit.support;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Features supported by the WebView.
 */
public abstract class WebViewFeatureSet {

    public static final HashSet features =
            new HashSet(Arrays.asList(ProviderHolder.provider.getFeatureNames()));
}
