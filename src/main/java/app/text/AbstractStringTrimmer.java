/*
 * Abstract class with no members of its own; everything comes from StringsBase.
 */
package app.text;

public abstract class AbstractStringTrimmer extends StringsBase {
}
