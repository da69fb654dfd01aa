/*
 * Sets the activity's Compose content from UpdateDialogContent and checks each launch intent, on
 * creation and on every new delivery. An invite deep link has its normalized code saved as
 * pending. An incoming-call ring is handed to the call manager and may raise a notification and
 * start the call service. onCreate also requests any missing runtime permissions before setting
 * content. onResume finishes a deferred update install once package installs may be requested, and
 * for a logged-in session keeps the WebSocket connected and prompts once for call settings.
 */
package com.selvatix.app;

import app.ui.UpdateDialogContent;

import app.ui.compose.ComposeUtils;

import app.update.UpdateManager;
import app.update.UpdateStatus;

import app.tasks.MainLauncher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.core.AppServices;

import app.call.IncomingCallNotifier;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import app.call.CallServiceLauncher;

public final class MainActivity extends ComponentActivity {
    public static final int stable = 0;

    /**
     * Registered in the constructor because an activity-result launcher has to be registered
     * before the activity starts.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    public MainActivity() {
        // registers the launcher for the runtime permission request
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        // The callback ignores the grant results.
        ActivityResultCallback<Map<String, Boolean>> callback = result -> { };
        permissionLauncher = registerForActivityResult(contract, callback);
    }

    /**
     * Only a "call.ring" intent with a non-blank callId and a logged-in session reaches the call
     * manager. Missing extras get defaults: kind becomes "audio", the caller name comes from
     * callerName, then peerName, then a fixed label, and chat and caller ids become empty.
     */
    public final void handleCallIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String stringExtra = intent.getStringExtra("type");
        String stringExtra2 = intent.getStringExtra("callId");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        if ("call.ring".equals(stringExtra) && !StringsKt.isBlank(stringExtra2)) {
            EssApp app = AppServices.getInstance();
            if (!app.getSession().isLoggedIn()) {
                return;
            }
            String stringExtra3 = intent.getStringExtra("kind");
            if (stringExtra3 == null) {
                stringExtra3 = "audio";
            }
            String stringExtra4 = intent.getStringExtra("callerName");
            if (stringExtra4 == null) {
                stringExtra4 = intent.getStringExtra("peerName");
                if (stringExtra4 == null) {
                    stringExtra4 = "Входящий";
                }
            }
            // A call id the call manager reports as recently active is dropped here, so a repeated
            // ring for the same call does nothing further.
            if (app.getCallManager().isRecentlyActive(stringExtra2)) {
                return;
            }
            String stringExtra5 = intent.getStringExtra("chatId");
            String chatId = stringExtra5 == null ? "" : stringExtra5;
            String stringExtra6 = intent.getStringExtra("callerId");
            String callerId = stringExtra6 == null ? "" : stringExtra6;
            boolean onIncomingRing = app.getCallManager().onIncomingRing(stringExtra2, stringExtra3, stringExtra4, chatId, callerId);
            // The WebSocket connect runs whether or not the ring was accepted, but only an
            // accepted ring (onIncomingRing true) shows the notification and starts the call
            // service.
            app.getWebSocket().connect();
            if (onIncomingRing) {
                // The call counts as video only when kind is exactly "video"; any other kind is
                // passed as non-video.
                IncomingCallNotifier.showIncomingCall(this, stringExtra4, stringExtra3.equals("video"), stringExtra2);
                CallServiceLauncher.startCallServiceFull(this, stringExtra4, false, true, stringExtra2, stringExtra3, chatId, callerId);
            }
        }
    }

    /**
     * Scheme and host are lowercased with Locale.ROOT, and null parts become empty strings, so the
     * comparisons below are case-insensitive and never see null.
     */
    public final void handleDeepLink(Intent intent) {
        String lowerCase;
        String lowerCase2;
        String normalizeInviteCode;
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        String scheme = data.getScheme();
        if (scheme != null) {
            lowerCase = scheme.toLowerCase(Locale.ROOT);
        } else {
            lowerCase = null;
        }
        if (lowerCase == null) {
            lowerCase = "";
        }
        String host = data.getHost();
        if (host != null) {
            lowerCase2 = host.toLowerCase(Locale.ROOT);
        } else {
            lowerCase2 = null;
        }
        if (lowerCase2 == null) {
            lowerCase2 = "";
        }
        Iterable<String> pathSegments = data.getPathSegments();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pathSegments, 10));
        for (String str : pathSegments) {
            // trim leading and trailing '/' from the segment
            char[] cArr = {'/'};
            int length = str.length() - 1;
            boolean z3 = false;
            int i = 0;
            // z3 turns true at the first non-slash from the left; from then on the loop scans from
            // the right and stops at the first non-slash. For example, "/ab/" ends with i=1 and
            // length=2, giving subSequence(1, 3) = "ab". An all-slash "//" ends with i=2 past
            // length 1, giving an empty string.
            while (i <= length) {
                char charAt = str.charAt(!z3 ? i : length);
                int index = -1;
                for (int j = 0; j < cArr.length; j++) {
                    if (charAt == cArr[j]) {
                        index = j;
                        break;
                    }
                }
                int i5 = index >= 0 ? 1 : 0;
                if (!z3) {
                    if (i5 == 0) {
                        z3 = true;
                    } else {
                        i++;
                    }
                } else if (i5 == 0) {
                    break;
                } else {
                    length--;
                }
            }
            arrayList.add(str.subSequence(i, length + 1).toString());
        }
        // Empty segments are dropped, so the indexes below refer only to non-empty segments.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((String) next).length() > 0) {
                arrayList2.add(next);
            }
        }
        resolve:
        {
            if (lowerCase.equals("ess")) {
                if (lowerCase2.equals("invite") && !arrayList2.isEmpty()) {
                    normalizeInviteCode = ComposeUtils.normalizeInviteCode((String) CollectionsKt.first(arrayList2));
                    break resolve;
                }
                String str2 = (String) CollectionsKt.firstOrNull(arrayList2);
                Locale locale = Locale.ROOT;
                String lowerCase3 = str2 != null ? str2.toLowerCase(locale) : null;
                if ("invite".equals(lowerCase3) && arrayList2.size() >= 2) {
                    normalizeInviteCode = ComposeUtils.normalizeInviteCode((String) arrayList2.get(1));
                    break resolve;
                }
            }
            if (lowerCase2.equals("links.example") || StringsKt.endsWith(lowerCase2, ".links.example", false)) {
                String str3 = (String) CollectionsKt.firstOrNull(arrayList2);
                Locale locale2 = Locale.ROOT;
                String lowerCase4 = str3 != null ? str3.toLowerCase(locale2) : null;
                normalizeInviteCode = ("i".equals(lowerCase4) && arrayList2.size() >= 2) ? ComposeUtils.normalizeInviteCode((String) arrayList2.get(1)) : null;
            } else {
                normalizeInviteCode = null;
            }
        }
        if (normalizeInviteCode != null) {
            ComposeUtils.savePendingInviteCode(this, normalizeInviteCode);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // edge-to-edge setup with the default system bar styles
        EdgeToEdge.enable(this);
        int sdk = Build.VERSION.SDK_INT;
        // Intent handling runs before permissions are requested and content is set, so an invite
        // or ring in the launching intent is processed on first creation.
        handleDeepLink(getIntent());
        handleCallIntent(getIntent());
        ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA",
                "android.permission.READ_CONTACTS"});
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is requested only
        // there.
        if (sdk >= 33) {
            permissions.add("android.permission.POST_NOTIFICATIONS");
        }
        ArrayList missing = new ArrayList();
        Iterator iterator = permissions.iterator();
        while (iterator.hasNext()) {
            Object permission = iterator.next();
            // 0 is PackageManager.PERMISSION_GRANTED, so only permissions not yet granted are
            // collected, and no request is launched when all are granted.
            if (ContextCompat.checkSelfPermission(this, (String) permission) != 0) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            Object[] requested = missing.toArray(new String[0]);
            permissionLauncher.launch((String[]) requested);
        }
        UpdateDialogContent content = new UpdateDialogContent(7, this);
        Function2 composable = ComposableLambdaKt.composableLambdaInstance(-1008816757, true, content);
        // The first child of the content frame decides whether a ComposeView is already installed.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView;
        // An existing ComposeView content child is reused and only its content is replaced.
        if (childAt instanceof ComposeView) {
            composeView = (ComposeView) childAt;
        } else {
            composeView = null;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
        } else {
            ComposeView newView = new ComposeView(this);
            newView.setParentCompositionContext(null);
            newView.setContent(composable);
            // attach the view-tree owners before setting the content view
            View decorView1 = getWindow().getDecorView();
            // Each owner is set on the decor view only when none is present, so one already
            // attached is kept; Compose looks these owners up from the view tree when the view
            // attaches.
            if (ViewTreeLifecycleOwner.get(decorView1) == null) {
                ViewTreeLifecycleOwner.set(decorView1, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView1) == null) {
                decorView1.setTag(2131165283, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView1) == null) {
                decorView1.setTag(2131165282, this);
            }
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
            setContentView(newView, new ViewGroup.LayoutParams(-2, -2));
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent rather than the one that first
        // created the activity.
        setIntent(intent);
        handleDeepLink(intent);
        handleCallIntent(intent);
        // MainLauncher is launched on the application's scope rather than one tied to this
        // activity, and only for a logged-in session.
        if (AppServices.getInstance().getSession().isLoggedIn()) {
            EssApp app = AppServices.getInstance();
            MainLauncher task = new MainLauncher(this, null);
            BuildersKt.launch(app.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        EssApp app = AppServices.getInstance();
        UpdateManager updater = app.getAppUpdate();
        // The deferred install proceeds only after the user has allowed this app to request
        // package installs; until then pendingInstall stays set and each resume checks again.
        if (updater.pendingInstall && getPackageManager().canRequestPackageInstalls()) {
            File file = new File(new File(updater.context.getCacheDir(), "updates"), "ESS-update.apk");
            // The flag is cleared in both branches, so a missing cached APK ends the pending
            // install without another attempt.
            if (!file.exists()) {
                updater.pendingInstall = false;
            } else {
                updater.pendingInstall = false;
                UpdateManager.install(this, file);
                // The update state is set to FetchLambda.INSTANCE only after the installer has
                // been started.
                updater.state.setValue(UpdateStatus.FetchLambda.INSTANCE);
            }
        }
        if (app.getSession().isLoggedIn()) {
            app.getWebSocket().ensureConnected();
            app.onForeground();
            // The settings screen is considered when either the call permission or the call
            // setting is missing.
            if (!AppServices.isCallPermissionGranted(this) || !AppServices.isCallSettingEnabled(this)) {
                // ask for the call-related system settings only once
                SharedPreferences sharedPreferences = getSharedPreferences("ess_call_os", MODE_PRIVATE);
                if (!sharedPreferences.getBoolean("prompted", false)) {
                    // The flag is written before the settings screen opens, so the prompt does not
                    // repeat on later resumes even if the user changes nothing.
                    sharedPreferences.edit().putBoolean("prompted", true).apply();
                    AppServices.openCallSettings(this);
                }
            }
        }
    }
}
