// Stand-in for the analytics upload scheduler: holds the service whose queue it drives.
package analytics;

public class UploadScheduler {
    public final UploadService service;

    public UploadScheduler(UploadService service) {
        this.service = service;
    }
}
