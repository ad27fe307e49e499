// Stand-in for WorkManager's enqueue runnable: marks the chain as enqueued (nothing schedules work here).
package workutil;

import workimpl.WorkChain;

public class EnqueueTask implements Runnable {
    public final WorkChain chain;

    public EnqueueTask(WorkChain chain) {
        this.chain = chain;
    }

    @Override
    public void run() {
        chain.enqueued = true;
    }
}
