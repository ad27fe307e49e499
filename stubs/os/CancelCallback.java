// Stand-in for the core library's cancellation-signal listener.
package os;

public interface CancelCallback {
    void onCancel();
}
