// Stand-in for the analytics upload service's state.
package analytics;

public class ServiceState {
    public ServiceState(UploadService service) {
    }
}
