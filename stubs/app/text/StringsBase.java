// Stand-in for the Kotlin text runtime's base of the string helpers.
package app.text;

public abstract class StringsBase {
}
