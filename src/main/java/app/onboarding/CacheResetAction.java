/*
 * Zero-argument action with two behaviours selected by mode. Mode 0 deletes everything inside the
 * app's internal and external cache directories, leaving the directories themselves in place, then
 * passes the same state to ComposeUtils.updateCacheSizeText. Any other mode refreshes the hosting
 * Activity when the context is one, then increments the integer held in the state.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;

import app.ui.compose.ComposeUtils;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;

import app.core.AppServices;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function0;

import java.io.File;

public final class CacheResetAction implements Function0 {
    public final int mode;
    public final Context context;
    public final MutableState state;

    public CacheResetAction(Context context, MutableState mutableState, int mode) {
        this.mode = mode;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Empties the internal and external cache directories, then refreshes the shown state
                Context context = this.context;
                // A null directory or a null listFiles result, which listFiles returns when the
                // path is not a readable directory, skips the deletion.
                File cacheDir = context.getCacheDir();
                if (cacheDir != null) {
                    File[] fileArray = cacheDir.listFiles();
                    if (fileArray != null) {
                        File[] fileArray2 = fileArray;
                        int n = fileArray2.length;
                        int n2 = 0;
                        while (n2 < n) {
                            File file = fileArray2[n2];
                            // The boolean result is ignored, so the loop carries on past any entry
                            // that could not be fully removed.
                            FilesKt.deleteRecursively(file);
                            ++n2;
                        }
                    }
                }
                // Null when external storage is unavailable; in that case only the internal cache
                // is cleared.
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir != null) {
                    File[] fileArray = externalCacheDir.listFiles();
                    if (fileArray != null) {
                        File[] fileArray3 = fileArray;
                        int n = fileArray3.length;
                        int n3 = 0;
                        while (n3 < n) {
                            File file = fileArray3[n3];
                            FilesKt.deleteRecursively(file);
                            ++n3;
                        }
                    }
                }
                // Runs after both deletions, so the refreshed state reflects the emptied caches.
                ComposeUtils.updateCacheSizeText(context, state);
                return Unit.INSTANCE;
            }
            default: {
                Context context = this.context;
                // A context that is not an Activity, such as an application context, skips the
                // refresh but still increments the counter.
                Activity activity = context instanceof Activity ? (Activity)context : null;
                if (activity != null) {
                    AppServices.refreshActivity(activity);
                }
                MutableState mutableState = state;
                // E.g. 0 becomes 1; the new value gives observers of the state a change to react
                // to.
                mutableState.setValue(((Number)mutableState.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            }
        }
    }
}
