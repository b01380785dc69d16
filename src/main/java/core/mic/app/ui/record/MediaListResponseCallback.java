/*
 * Adapts an OkHttp response for the device media list to a MediaListListener. A 200 response with
 * a non-empty body goes to onSuccess, and an empty body, a non-200 code or a network failure goes
 * to onError.
 */
package core.mic.app.ui.record;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MediaListResponseCallback implements Callback {

    /**
     * May be null; every callback checks it before use.
     */
    public final DeviceMediaListTask.MediaListListener listener;

    public MediaListResponseCallback(DeviceMediaListTask owner, DeviceMediaListTask.MediaListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            ResponseBody responseBody = response.body();
            // A 200 response with no body reaches neither onSuccess nor onError.
            if (null != responseBody) {
                // The body bytes are decoded with the platform default charset.
                String result = new String(responseBody.bytes());
                if (!TextUtils.isEmpty(result)) {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                } else {
                    if (listener != null) {
                        listener.onError("Media list is empty");
                    }
                }
            }
        } else {
            if (listener != null) {
                listener.onError("Fail to download:" + response.code());
            }
        }
        // Closing the response releases its connection after the body has been read.
        response.close();
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (listener != null) {
            // Only the exception message is forwarded, and it may be null.
            listener.onError(e.getMessage());
        }
    }
}
