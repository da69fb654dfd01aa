package app.auth;

import app.update.EndpointSelector;

import l4.k_2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import t4.n_2;

import z4.V_2;

public final class AuthInterceptor implements Interceptor {
    public final TokenRefresher tokenStore;

    public AuthInterceptor(TokenRefresher tokenRefresher) {
        this.tokenStore = tokenRefresher;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        k_2.f("chain", chain);
        // Read on every call, so a token changed by a refresh applies to the next request.
        String token = (String) ((V_2) this.tokenStore.session.accessTokenFlow.d).getValue();
        Request request = chain.request();
        String encodedPath = request.url().encodedPath();
        // Auth endpoints are sent without the bearer token.
        boolean skipAuth = n_2.T(encodedPath, "/auth/refresh", false) || n_2.T(encodedPath, "/auth/call/start", false) || n_2.T(encodedPath, "/auth/call/status", false);
        EndpointSelector endpointSelector = EndpointSelector.INSTANCE;
        // Every request is rebased onto the selected endpoint, auth requests included.
        Request.Builder builder = request.newBuilder().url(EndpointSelector.rebase(request.url()));
        // Without a usable token the request still goes out, just with no Authorization header.
        if (skipAuth || token == null || n_2.c0(token)) {
            request = builder.build();
        } else {
            request = builder.header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
