// Stand-in for the ad SDK's holder of a response-info interface.
package ads;

import ads.client.ResponseInfo;

public final class ResponseInfoHolder {
    public ResponseInfoHolder(ResponseInfo info) {
    }
}
