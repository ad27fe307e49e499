// Stand-in for a part of the analytics upload service: counts itself into the service's tallies.
package analytics;

public class ServiceComponent {
    public final UploadService service;
    public final int kind;
    public boolean initialized;

    public ServiceComponent(UploadService service, int kind) {
        this.service = service;
        this.kind = kind;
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
