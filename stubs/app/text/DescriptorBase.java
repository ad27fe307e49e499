// Stand-in for a Kotlin text-runtime base class.
package app.text;

public abstract class DescriptorBase {
}
