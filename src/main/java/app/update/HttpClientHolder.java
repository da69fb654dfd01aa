/*
 * Holds one OkHttpClient with default settings, created on first class load and shared by every
 * caller.
 */
package app.update;

import okhttp3.OkHttpClient;

public abstract class HttpClientHolder {
    public static final OkHttpClient httpClient = new OkHttpClient();
}
