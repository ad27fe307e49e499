// Stand-in for the analytics SDK's event listener: only its type is used.
package events;

public interface Listener {
}
