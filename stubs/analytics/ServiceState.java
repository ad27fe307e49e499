// Stand-in for the analytics upload service's state: holds its service.
package analytics;

public class ServiceState {
    public final UploadService service;

    public ServiceState(UploadService service) {
        this.service = service;
    }
}
