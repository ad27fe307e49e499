// Stand-in for a part of the analytics upload service: counts itself into the service's tallies.
package analytics;

public class ServiceComponent {
    public final UploadService service;
    public boolean initialized;

    public ServiceComponent(UploadService service, int kind) {
        this.service = service;
        service.expectedComponents++;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
        service.initializedComponents++;
    }
}
