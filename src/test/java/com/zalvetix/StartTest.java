/*
 * With the HTTP server running, checks that the activity AppStart.launch returns is a
 * LoginActivity, and stops the server even when the assertion fails.
 */
package com.zalvetix;

import com.zalvetix.common.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartGoesThroughTheGuideToLogin() throws Exception {
        StubServer server = TestServer.start();
        try {
            assertTrue(AppStart.launch() instanceof LoginActivity);
        } finally {
            server.stop();
        }
    }
}
