/*
 * OkHttp interceptor that rebases each request's URL through EndpointSelector and adds an
 * Authorization: Bearer header with the current access token, unless the path is an auth endpoint
 * or the token is null or blank.
 */
package app.auth;

import app.update.EndpointSelector;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


public final class AuthInterceptor implements Interceptor {
    public final TokenRefresher tokenStore;

    public AuthInterceptor(TokenRefresher tokenRefresher) {
        this.tokenStore = tokenRefresher;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The token is read once per request, so a token that changes after this line affects only
        // later requests.
        String token = (String) this.tokenStore.session.accessFlow.getValue();
        Request request = chain.request();
        String encodedPath = request.url().encodedPath();
        // Auth endpoints are sent without the bearer token.
        boolean skipAuth = StringsKt.contains(encodedPath, "/auth/refresh", false) || StringsKt.contains(encodedPath, "/auth/call/start", false) || StringsKt.contains(encodedPath, "/auth/call/status", false);
        EndpointSelector endpointSelector = EndpointSelector.INSTANCE;
        // Rebasing applies to skipped requests too; the path test above is a case-sensitive
        // substring match, so any path containing /auth/refresh goes without a token.
        Request.Builder builder = request.newBuilder().url(EndpointSelector.rebase(request.url()));
        if (skipAuth || token == null || StringsKt.isBlank(token)) {
            request = builder.build();
        } else {
            // header replaces any Authorization header that the request already carried.
            request = builder.header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
