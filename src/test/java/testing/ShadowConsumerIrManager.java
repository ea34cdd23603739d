/*
 * Replaces ConsumerIrManager in tests that list it in @Config(shadows). It reports that an emitter
 * exists and appends each transmit call's carrier frequency and pattern to two static lists, whose
 * entries pair by index. AppState.reset() empties both lists.
 */
package testing;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Robolectric has no consumer-IR service: this emitter records what the app sends through it. */
@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    /**
     * Holds each pattern array as passed, not a copy, and is shared by every test in the JVM.
     */
    public static final List<int[]> sent = new ArrayList<>();
    public static final List<Integer> frequencies = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        // Always true, as if the device had an IR emitter.
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        frequencies.add(carrierFrequency);
        sent.add(pattern);
    }
}
