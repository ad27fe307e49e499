// Stand-in for the ad SDK's AppOpenAdManager remote interface (a type only; no ad service is rebuilt).
package ads.client;

public interface AppOpenAdManager {
}
