// Stand-in for the activity library's result host: owns a result registry.
package results;

public class ResultHost {
    public final ResultRegistry registry = new ResultRegistry();
}
