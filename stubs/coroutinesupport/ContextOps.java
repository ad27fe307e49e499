// Stand-in for the Kotlin coroutine context's plus: joins an element with a context.
package coroutinesupport;

import coroutines.ContextElement;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

public final class ContextOps {
    public static CoroutineContext plus(ContextElement element, CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        // An element with the same key replaces the first one.
        if (context instanceof ContextElement && element.getKey().equals(((ContextElement) context).getKey())) {
            return context;
        }
        return new Combined(element, context);
    }

    public static final class Combined implements CoroutineContext {
        /**
         * Keeps neither part, unlike Kotlin's CombinedContext, which holds both for get, fold and
         * minusKey.
         */
        public Combined(CoroutineContext left, CoroutineContext right) {
        }
    }
}
