// Stand-in for the analytics SDK's service host: only its type is used.
package analytics;

public class ServiceHost {
}
