// Stand-in for a part of the analytics upload service (Batcher): a plain ServiceComponent.
package analytics;

public class Batcher extends ServiceComponent {
    public Batcher(UploadService service) {
        super(service, 0);
    }
}
