// Stand-in for a part of the analytics upload service (UploadQueue): a plain ServiceComponent.
package analytics;

public class UploadQueue extends ServiceComponent {
    public UploadQueue(UploadService service) {
        super(service, 0);
    }
}
