/*
 * Sends HTTP GET and POST requests through OkHttp, either blocking and returning the body text or
 * enqueued with a caller-supplied Callback. Each call builds a fresh OkHttpClient. The blocking
 * methods return null on any failure and print the stack trace. Failures of the exchange itself
 * are also reported through EventTracker with the URL and exception message. Errors raised while
 * building the request reach only the outer catch and are just printed.
 */
package GarmeTra;

import K5FAsO9_ralsatra.HiddenStrings;

import rallaZo.AppContext;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;

public class HttpHelper {

    public static String fetchBody(String url) {
        String rs = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            // The status is not checked here, so a non-2xx response still yields its body text.
            // Try-with-resources closes the response after the body is read.
            try (Response response = client.newCall(request).execute()) {
                rs = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
                EventTracker.logEvent(AppContext.getContext(),
                        HiddenStrings.decode(new byte[]{}, "") + url
                                + HiddenStrings.decode(new byte[]{}, "") + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    public static void enqueue(String url, Callback callback) {
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            // Returns at once, and OkHttp reports the response or failure to the callback on its
            // own thread. If building the request throws, the callback is never called.
            client.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String post(String url, String json) {
        String rs = null;
        try {
            OkHttpClient client = new OkHttpClient();
            MediaType jsonMediaType = MediaType.parse(HiddenStrings.decode(new byte[]{}, ""));
            RequestBody body = RequestBody.create(jsonMediaType, json);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            try (Response response = client.newCall(request).execute()) {
                // Turning a non-2xx status into an exception routes it through the same catch, so
                // the caller gets null and the failure is reported with the URL.
                if (!response.isSuccessful()) {
                    throw new IOException(HiddenStrings.decode(new byte[]{}, "") + response);
                }
                rs = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
                EventTracker.logEvent(AppContext.getContext(),
                        HiddenStrings.decode(new byte[]{}, "") + url
                                + HiddenStrings.decode(new byte[]{}, "") + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    // Posts an empty form body asynchronously.
    public static void postAsync(String url, Callback callback) {
        try {
            HiddenStrings.decode(new byte[]{}, "");
            OkHttpClient client = new OkHttpClient();
            MediaType.parse(HiddenStrings.decode(new byte[]{}, ""));
            // The form has no fields, so the POST carries an empty body. The outcome goes to the
            // callback as in enqueue.
            FormBody body = new FormBody.Builder().build();
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            try {
                client.newCall(request).enqueue(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
