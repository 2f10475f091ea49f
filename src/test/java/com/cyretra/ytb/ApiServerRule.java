package com.cyretra.ytb;

import org.junit.rules.ExternalResource;

import stubserver.ApiStubServer;
import unnamed.SocialRemoteManager;

/** Starts the API stand-in once per JVM and points the app's "ytb.api.url" setting at it. Use as a @ClassRule. */
public class ApiServerRule extends ExternalResource {
    private static ApiStubServer server;

    @Override protected void before() throws Throwable {
        synchronized (ApiServerRule.class) {
            if (server == null) server = new ApiStubServer(ApiStubServer.DEFAULT_DATA).start();
        }
        System.setProperty(SocialRemoteManager.BASE_URL_PROPERTY, server.baseUrl());
    }
}
