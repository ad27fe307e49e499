/*
 * Holds a JavaScript reply proxy; CallbackAdapter.onPostMessage obtains one as the proxy's peer
 * through PeerFactory.
 */
package webkit.support;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxyHolder {

    public final JsReplyProxyBoundaryInterface replyProxy;

    public ReplyProxyHolder(JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface) {
        this.replyProxy = jsReplyProxyBoundaryInterface;
    }
}
