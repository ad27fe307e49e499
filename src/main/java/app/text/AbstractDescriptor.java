/*
 * Abstract class with no members of its own; everything comes from DescriptorBase.
 */
package app.text;

public abstract class AbstractDescriptor extends DescriptorBase {
}
