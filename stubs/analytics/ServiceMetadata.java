// Stand-in for the analytics upload service's metadata: a ServiceComponent holding the start time.
package analytics;

public class ServiceMetadata extends ServiceComponent {
    public final LongSetting startTime = new LongSetting();

    public ServiceMetadata(UploadService service) {
        super(service, 0);
    }
}
