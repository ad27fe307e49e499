// Stand-in for the ad SDK's start task run on an executor.
package adsclient;

public final class InitializationTask implements Runnable {
    public final MobileAdsInitializer initializer;

    public InitializationTask(MobileAdsInitializer initializer, int kind) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        initializer.startInitialization();
    }
}
