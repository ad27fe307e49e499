// Stand-in for the ad SDK's config singleton: its flags read as their defaults.
package ads.client;

import adsclient.AdFlags;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final AdFlags flags = new AdFlags();
}
