// Stand-in for the ad SDK's SearchAdManager remote interface (a type only; no ad service is rebuilt).
package ads.client;

public interface SearchAdManager {
}
