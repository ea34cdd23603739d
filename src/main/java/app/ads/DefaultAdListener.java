/*
 * An AdListener with no members of its own, shared as one INSTANCE.
 */
package app.ads;

import sdk.ads.listener.AdListener;

public final class DefaultAdListener implements AdListener {
    public static final DefaultAdListener INSTANCE = new DefaultAdListener();
}
