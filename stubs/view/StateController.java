// Stand-in for the SDK's state controller: holds the state it is set to.
package view;

public class StateController {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
