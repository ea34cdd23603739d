/*
 * Declares a single-method callback that receives a CallbackResult, which may be null.
 */
package ads.base;

import androidx.annotation.Nullable;

import app.ads.consent.CallbackResult;

public interface AdResultListener {
    void onAdResult(@Nullable CallbackResult result);
}
