/*
 * Sends asynchronous HTTP requests through one shared OkHttpClient. Each request gets the caller's
 * headers, then the stored auth token, and for POST a JSON body, and hosts ending in ".example"
 * can be rerouted to backendUrl. A 2xx body is parsed into a JSONObject. A non-2xx reply becomes a
 * ServerException carrying its status and the body's "errorMessage". A transport or parse failure
 * becomes a ServerException with status 0. Every outcome goes through deliver, which posts it to
 * the main looper, so each callback runs on the UI thread, never on OkHttp's worker thread.
 */
package io.healthy.dip.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PreferencesStore;

/**
 * The app's HTTP client: JSON bodies and replies, the stored auth token as Authorization header,
 * a tag per request, and every reply delivered on the main thread.
 */
public class Server {

    public enum Method {
        GET,
        POST
    }

    /**
     * The one listener of a request: the reply body as a JSONObject, or the failure.
     */
    public interface Callback<T> {
        /**
         * A JSONException thrown here is caught in deliver and passed to onError of the same
         * callback, so a failed parse still reaches the caller.
         */
        void onSuccess(T response) throws JSONException;

        void onError(ServerException e);
    }

    public static class ServerException extends Exception {
        /** The HTTP status, 0 when no HTTP reply came. */
        public final int statusCode;
        /** The "errorMessage" of the server's error body, e.g. "invalid_phone_number". */
        public final String errorMessage;

        public ServerException(Throwable cause) {
            super(cause);
            this.statusCode = 0;
            this.errorMessage = null;
        }

        public ServerException(String message, String errorMessage, int statusCode) {
            super(message);
            this.errorMessage = errorMessage;
            this.statusCode = statusCode;
        }
    }

    /**
     * The content type of every POST body.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final PreferencesStore preferences;
    /**
     * The host setting: when set (e.g. "http://127.0.0.1:8080"), requests to the hosts that the
     * code names (every "*.example" host) go there instead, with the same path and query.
     */
    public final String backendUrl;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread OkHttp
     * answers on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Server(PreferencesStore preferences, String backendUrl) {
        this.preferences = preferences;
        this.backendUrl = backendUrl;
    }

    public void request(String url, Method method, JSONObject body, Map<String, String> headers, Object tag,
                        final Callback callback) {
        // The tag is stored on the request and can be read back through Request.tag().
        Request.Builder builder = new Request.Builder().url(mapHost(url)).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any earlier value of the same name.
                builder.header(header.getKey(), header.getValue());
            }
        }
        // Added after the caller's headers, so it overrides any Authorization the caller passed; a
        // null or empty token sends none.
        String token = preferences.getAuthToken();
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", token);
        }
        // GET sends no body; a POST with a null body sends an empty string with the JSON type.
        if (method == Method.POST) {
            builder.post(RequestBody.create(body != null ? body.toString() : "", JSON));
        }
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, new ServerException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body even when reading or parsing throws.
                try (ResponseBody responseBody = response.body()) {
                    String text = responseBody != null ? responseBody.string() : "";
                    if (response.isSuccessful()) {
                        // An empty 2xx body becomes an empty JSONObject, so onSuccess gets a
                        // non-null reply on success.
                        deliver(callback, text.isEmpty() ? new JSONObject() : new JSONObject(text), null);
                    } else {
                        // A body not starting with "{" (for example an HTML error page) gives an
                        // empty object, so optString falls back to a null errorMessage.
                        JSONObject error = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
                        deliver(callback, null, new ServerException(response.message(),
                                error.optString("errorMessage", null), response.code()));
                    }
                } catch (IOException | JSONException e) {
                    // Covers a failed body read or malformed JSON in either branch; these carry
                    // status 0.
                    deliver(callback, null, new ServerException(e));
                }
            }
        });
    }

    private String mapHost(String url) {
        if (backendUrl == null) {
            return url;
        }
        // "https://api.example/nextFlow/A1" -> backendUrl + "/nextFlow/A1"
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        String host = url.substring(hostStart, pathStart < 0 ? url.length() : pathStart);
        if (!host.endsWith(".example")) {
            return url;
        }
        return backendUrl + (pathStart < 0 ? "" : url.substring(pathStart));
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Callback callback, final JSONObject reply, final ServerException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error);
                    return;
                }
                try {
                    callback.onSuccess(reply);
                } catch (JSONException e) {
                    callback.onError(new ServerException(e));
                }
            }
        });
    }
}
