// Stand-in for WorkManager's work request: identified by a random id.
package work;

import java.util.UUID;

public class WorkRequest {
    public final String id = UUID.randomUUID().toString();
}
