// Stand-in for WorkManager's continuation: the requests to enqueue together.
package workimpl;

import java.util.ArrayList;
import java.util.List;

import work.WorkRequest;

public class WorkChain {
    public static final String TAG = "WorkChain";
    public final List<String> ids = new ArrayList<>();
    public boolean enqueued;

    /**
     * The workManager argument is ignored here, unlike WorkContinuationImpl, which keeps it.
     */
    public WorkChain(WorkManagerCore workManager, List<WorkRequest> requests) {
        for (WorkRequest request : requests) {
            ids.add(request.id);
        }
    }
}
