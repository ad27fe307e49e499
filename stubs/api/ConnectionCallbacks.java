// Stand-in for the Play services API's connection callbacks: only its type is used.
package api;

public interface ConnectionCallbacks {
}
