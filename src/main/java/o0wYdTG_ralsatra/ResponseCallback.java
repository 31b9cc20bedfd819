/*
 * Single-method callback that receives one request's answer as an ApiResponse.Result.
 */
package o0wYdTG_ralsatra;

import oIjaWI5_ralsatra.ApiResponse;

public interface ResponseCallback {
    void onResponse(ApiResponse.Result result);
}
