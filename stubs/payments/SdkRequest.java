// Stand-in for the Alipay SDK's request interface: one call sends a body and answers with the server's result.
package payments;

import android.content.Context;

import java.io.IOException;

import org.json.JSONException;

import app.request.RequestInfo;
import app.result.Result;

public interface SdkRequest {
    Result send(RequestInfo requests, Context context, String bodyStr) throws IOException, JSONException;
}
