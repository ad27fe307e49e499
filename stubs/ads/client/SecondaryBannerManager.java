// Stand-in for the ad SDK's SecondaryBannerManager remote interface (a type only; no ad service is rebuilt).
package ads.client;

public interface SecondaryBannerManager {
}
