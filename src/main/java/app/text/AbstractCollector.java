/*
 * Abstract class with no members of its own; everything comes from CollectorBase.
 */
package app.text;

import base.CollectorBase;

public abstract class AbstractCollector extends CollectorBase {
}
