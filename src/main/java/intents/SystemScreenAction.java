package intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callback of the settings pages that leaves the app for another screen. Kind 2 (the
 * notifications page's button) opens the system's notification settings of this app; any other
 * kind (the privacy page's "privacy policy" entry) opens the privacy policy page in the browser.
 */
public final class SystemScreenAction implements Function0 {
    public final Context context;
    public final int kind;

    public SystemScreenAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Intent intent;
        if (this.kind == 2) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, this.context.getPackageName());
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/privacy"));
        }
        // From a non-activity context the screen needs a task of its own; a device with no such
        // screen leaves the click without effect.
        try {
            this.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            // ActivityNotFoundException or a refused start: nothing to open.
        }
        return Unit.INSTANCE;
    }
}
