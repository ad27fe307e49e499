/*
 * Tightens the check in Feature: the feature also needs MULTI_PROCESS from FeatureLookup and the
 * provider's statics reporting multi-process enabled. An unsupported ApiGuard.multiProcessFeature
 * at that point throws ApiGuard.unsupportedError().
 */
package webkit.support;

import features.FeatureLookup;

import webkit.WebViewSupport;

public final class MultiProcessFeature extends Feature {

    @Override
    public final boolean isSupported() {
        if (!super.isSupported()) {
            return false;
        }
        if (FeatureLookup.isAvailable("MULTI_PROCESS")) {
            int supportFlag = WebViewSupport.flag;
            if (!ApiGuard.multiProcessFeature.isSupported()) {
                throw ApiGuard.unsupportedError();
            }
            return ProviderHolder.provider.getStatics().isMultiProcessEnabled();
        }
        return false;
    }

    public MultiProcessFeature(String str, String str2, int i) {
        super(str, str2, i);
    }
}
