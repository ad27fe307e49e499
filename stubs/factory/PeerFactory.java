// Stand-in for the WebView support library's peer factory: makes the holder kept beside a JS reply proxy.
package factory;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import webkit.support.ReplyProxyHolder;

public final class PeerFactory implements Callable<Object> {
    public final Object boundary;

    public PeerFactory(int kind, Object boundary) {
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new ReplyProxyHolder((JsReplyProxyBoundaryInterface) boundary);
    }
}
