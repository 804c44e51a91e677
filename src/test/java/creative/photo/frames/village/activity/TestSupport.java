/*
 * Keeps one ads server for the whole JVM run, started lazily under the class lock, and polls the
 * Robolectric main looper until a condition holds.
 */
package creative.photo.frames.village.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import adservice.AdServiceStub;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Shared by the tests: one ads-service stand-in for the run, and waiting for background work. */
final class TestSupport {
    private static AdServiceStub server;

    private TestSupport() {
    }

    /** The ads-service stand-in on a free port; the MakSekure stand-in hands its address out. */
    static synchronized AdServiceStub server() throws Exception {
        if (server == null) {
            // Port 0 lets the system choose a free port; the server's base URL goes into the
            // maksekure.ads.url system property before the first caller gets it.
            server = AdServiceStub.start(0);
            System.setProperty("maksekure.ads.url", server.baseUrl());
        }
        return server;
    }

    /**
     * Runs the main looper, a frame at a time so views get laid out, until the condition holds;
     * false when the deadline passes first.
     */
    static boolean idleUntil(Callable<Boolean> condition, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (true) {
            // Each pass runs main-looper tasks due within the next 20 ms, then sleeps 10 ms of
            // real time so background threads can deliver; the condition is checked once even when
            // millis is 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) return true;
            if (System.currentTimeMillis() > deadline) return false;
            Thread.sleep(10);
        }
    }
}
