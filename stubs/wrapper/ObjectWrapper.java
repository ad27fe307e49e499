// Stand-in for the ad SDK's object wrapper passed across binders (a type only).
package wrapper;

public final class ObjectWrapper {
}
