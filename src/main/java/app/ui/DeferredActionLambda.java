package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.chat.ChatScreen;

import com.selvatix.app.EssApp;

import kotlin.Unit;

//PENDING(update): import download.DownloadTask;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.List;

import androidx.navigation.NavController;

import androidx.compose.runtime.MutableState;

import app.chat.screens.AppScreens;

import app.update.AvailableUpdate;

/**
 * What target and argument hold depends on variant; each case casts them to the types it needs.
 * (Variants 1 and 2 held kotlinx.serialization internals that nothing here creates.)
 */
public final class DeferredActionLambda implements Function0 {
    public final int variant;

    public final Object target;

    public final Object argument;

    /**
     * Fixes variant 3, with the app as argument and the callback as target.
     */
    public DeferredActionLambda(EssApp ess, Function0 callback) {
        this.variant = 3;
        this.argument = ess;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Object target = this.target;
        Object argument = this.argument;
        switch (variant) {
            case 0:
                AvailableUpdate availableUpdate = (AvailableUpdate) target;
                // Forced updates are never dismissed here; only optional ones are.
                if (!availableUpdate.getForce()) {
                    ((EssApp) argument).getAppUpdate().dismiss();
                }
                return unit;
            // The pending request is cleared before the callback runs, so the callback already
            // sees it empty.
            case 3:
                ((EssApp) argument).getSync().pendingRequest.set(null);
                ((Function0) target).invoke();
                return unit;
            case 4:
                MutableState settableState = (MutableState) argument;
                List list = ChatScreen.REACTION_EMOJIS;
                // The flag is turned off before cancelling. The file reference is cleared even
                // when deletion fails.
                settableState.setValue(Boolean.FALSE);
//PENDING(update):                 DownloadTask task = (DownloadTask) target;
//PENDING(update):                 task.cancel();
//PENDING(update):                 // A failed delete goes to wrapException instead of propagating; the boolean that
//PENDING(update):                 // delete returns is ignored.
//PENDING(update):                 try {
//PENDING(update):                     File file = task.file;
//PENDING(update):                     if (file != null) {
//PENDING(update):                         file.delete();
//PENDING(update):                     }
//PENDING(update):                 } catch (Throwable failure) {
//PENDING(update):                     AppScreens.wrapException(failure);
//PENDING(update):                 }
//PENDING(update):                 task.file = null;
                return unit;
            case 5:
                Context context = (Context) target;
                String address = (String) argument;
                // Parsing or launch failures, such as no activity handling the intent, go to
                // wrapException instead of propagating.
                try {
                    Uri uri = Uri.parse(address);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    context.startActivity(intent);
                } catch (Throwable failure) {
                    AppScreens.wrapException(failure);
                }
                return unit;
            default:
                // The argument is appended as is: "abc" gives the route "peer/abc".
                String route = "peer/".concat((String) argument);
                navigate((NavController) target, route, null, 6);
                return unit;
        }
    }

    /** NavController.navigate(route) in the shape of its default form. */
    private static void navigate(NavController controller, String route, Object navOptions, int mask) {
        controller.navigate(route);
    }

    /**
     * Parameter order here is target, variant, argument.
     */
    public DeferredActionLambda(Object target, int variant, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }
}
