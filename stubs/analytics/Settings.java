// Stand-in for the analytics SDK's settings: holds the service host and the enabled flag.
package analytics;

public class Settings {
    public ServiceHost host;
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
