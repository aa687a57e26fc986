/*
 * Feeds AdBatchLoader and WaterfallLoader a placement result directly through onResult, with no
 * server answer, and waits for the shared listener to receive an error. onSuccess throws, so any
 * ad reported as loaded fails the test. JUnit makes a new instance for each test method, so the
 * error reference starts empty each time.
 */
package com.prisavia.mediation.loader;

import static org.junit.Assert.assertEquals;

import com.prisavia.mediation.core.ad.MediationAd;
import com.prisavia.shimeji.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.ad.model2.AdPlacement;
import app.bridge.AdError2;

/** A placement list that gives no ad ends the request with an error, as AdLoader hands it on. */
@RunWith(RobolectricTestRunner.class)
public class MediationLoaderTest extends AppTestSupport {

    /**
     * Written from whichever thread the loader reports on; the atomic reference keeps the value
     * visible to the polling test thread.
     */
    private final AtomicReference<AdError2> error = new AtomicReference<>();
    private final AdLoader.AdListener listener = new AdLoader.AdListener() {
        @Override
        public void onError(AdError2 adError) {
            error.set(adError);
        }

        @Override
        public void onSuccess(MediationAd ad) {
            throw new AssertionError("no placement can load");
        }
    };

    @Test
    public void aBatchWhoseLastPlacementIsNullEndsWithTheCombinedError() {
        // Platform 0 is no ad network, so the first placement fails at once.
        new AdBatchLoader(RuntimeEnvironment.getApplication(), "request", 1, "code", listener, false)
                .onResult(Arrays.asList(new AdPlacement(), null), null);
        // The list ends in a null entry after a placement that fails, and the test expects the
        // request to end with code 1000005.
        waitFor("the batch's error", () -> error.get() != null);
        assertEquals(1000005, error.get().code);
    }

    @Test
    public void aWaterfallWithAnEmptyChainEndsWithAnError() {
        new WaterfallLoader(RuntimeEnvironment.getApplication(), "unit", 1, "request", listener)
                .onResult(Collections.emptyList(), null);
        waitFor("the waterfall's error", () -> error.get() != null);
        assertEquals(1000024, error.get().code);
    }
}
