// Stand-in for the ad SDK's client singletons: holds its flags.
package adclient;

import adsclient.AdFlags;

public final class AdClientSingletons {
    public static final AdClientSingletons instance = new AdClientSingletons();

    public final AdFlags flags = new AdFlags();
}
