// Stand-in for a Kotlin collections base class.
package base;

public abstract class CollectorBase {
}
