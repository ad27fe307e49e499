// Stand-in for the analytics upload service's local store: a ServiceComponent that can be prepared.
package analytics;

public class LocalStore extends ServiceComponent {
    public LocalStore(UploadService service) {
        super(service, 0);
    }

    public void prepare() {
        UploadService.checkInitialized(this);
    }
}
