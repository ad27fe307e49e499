// Stand-in for the Play services API's connection-failed listener: only its type is used.
package api;

public interface ConnectionFailedListener {
}
