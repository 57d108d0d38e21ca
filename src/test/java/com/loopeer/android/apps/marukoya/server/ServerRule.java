package com.loopeer.android.apps.marukoya.server;

import org.junit.rules.ExternalResource;

/**
 * Runs the server stand-in around a test class (a @ClassRule): it starts before the application is
 * created, since MarukoyaApp already asks the server for an upload token.
 */
public class ServerRule extends ExternalResource {

    private MarukoyaServer server;

    @Override
    protected void before() throws Throwable {
        // Every test class here binds this same fixed port, so two of them cannot have a server up
        // at once.
        server = MarukoyaServer.start(MarukoyaServer.DEFAULT_PORT);
    }

    @Override
    protected void after() {
        // Stopping after the class frees the port for the next class that starts one.
        server.stop();
    }

    public String getBaseUrl() {
        return server.getBaseUrl();
    }
}
