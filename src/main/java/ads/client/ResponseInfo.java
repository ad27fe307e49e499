/*
 * Getter-only view of an ad response's details, which AdResponseParcel.toResponseInfo obtains from
 * a local object or a ResponseInfoProxy.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface ResponseInfo extends IInterface
{
    Bundle getExtras();

    String getResponseId();

    String getMediationAdapterClassName();

    List getAdapterResponses();

    LoadedAdapterResponse getLoadedAdapterResponse();

    String getMediationNetworkName();
}
