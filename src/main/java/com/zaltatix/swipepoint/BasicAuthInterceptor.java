/*
 * Builds an OkHttp interceptor that puts a basic-auth Authorization header on each outgoing
 * request. The credential text is computed once in the constructor and then reused for every call.
 */
package com.zaltatix.swipepoint;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the basic-auth Authorization header, built from the user and password given at creation,
 * to every request of the client.
 */
public class BasicAuthInterceptor implements Interceptor {

    private final String credentials;

    public BasicAuthInterceptor(String user, String password) {
        this.credentials = Credentials.basic(user, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Authorization value already on the request, so this credential
        // always wins.
        Request authenticatedRequest = chain.request().newBuilder()
                .header("Authorization", credentials)
                .build();
        return chain.proceed(authenticatedRequest);
    }
}
