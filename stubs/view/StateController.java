// Stand-in for the SDK's state controller.
package view;

public class StateController {
    public void setState(int state) {
    }
}
