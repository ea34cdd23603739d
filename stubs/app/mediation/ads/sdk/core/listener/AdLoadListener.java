/*
 * Stand-in for the mediation SDK's splash load listener.
 */
package app.mediation.ads.sdk.core.listener;

import ads.base.AdConfigBase;

public abstract class AdLoadListener extends AdConfigBase {
}
