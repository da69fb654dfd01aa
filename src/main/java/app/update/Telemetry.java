/*
 * Collects diagnostic events in an in-memory queue capped at 256 and rewrites a JSON copy in the
 * app cache after each change. It uploads the events in batches of up to 64. enqueueEvent wraps
 * each payload with app, device, network and hashed-user fields, and once 64 events are queued it
 * hands flush to a single background thread. Every queue change holds lock, and persistQueue is
 * only called while it is held. A failed upload goes back to the head of the queue through
 * requeue, so event order survives retries.
 */
package app.update;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.selvatix.app.EssApp;

import app.core.AppServices;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.data.model.User;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Telemetry {
    /**
     * Null until init runs; while null, persistQueue writes nothing and events exist only in
     * memory.
     */
    public static File cacheFile;
    /**
     * Random for each process and attached to every event, so events from one run can be grouped.
     */
    public static final String sessionId;
    public static final Object lock;
    /**
     * The oldest event is at index 0: enqueueEvent appends at the end and flush takes from the
     * front.
     */
    public static final ArrayList pendingEvents;
    public static final OkHttpClient httpClient;
    public static final ScheduledExecutorService executor;

    static {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue("toString(...)", uuid);
        sessionId = uuid;
        lock = new Object();
        pendingEvents = new ArrayList(256);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The 8-second connect and read timeouts bound how long one upload can occupy the executor
        // thread; name lookups go through Dns.instance.
        httpClient = builder.connectTimeout(8L, timeUnit).readTimeout(8L, timeUnit).dns(Dns.instance).build();
        // A single thread, so submitted flush tasks run one after another.
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Points the queue at its cache file and loads the events an earlier run left there. An
     * unreadable file leaves the queue as it is.
     */
    public static void init(EssApp app) {
        File file = new File(app.getCacheDir(), "telemetry-events.json");
        synchronized (lock) {
            // Set before the existence check, so later persistQueue calls create the file even on
            // a first run.
            cacheFile = file;
            if (!file.exists()) {
                return;
            }
            try {
                JSONArray saved = new JSONArray(FilesKt.readText(file, Charsets.UTF_8));
                // Saved events are appended after any already queued, and loading stops at 256 in
                // total. If an entry fails to parse, those read before it stay queued.
                for (int i = 0; i < saved.length() && pendingEvents.size() < 256; i++) {
                    pendingEvents.add(saved.getJSONObject(i));
                }
            } catch (Exception e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Overwrites the whole cache file with the current queue as one JSON array and swallows write
     * failures. It takes no lock itself, so callers hold lock around it.
     */
    public static void persistQueue() {
        File file = cacheFile;
        if (file == null) {
            return;
        }
        JSONArray jSONArray = new JSONArray();
        Iterator it = pendingEvents.iterator();
        while (it.hasNext()) {
            jSONArray.put((JSONObject) it.next());
        }
        try {
            String jSONArray2 = jSONArray.toString();
            Intrinsics.checkNotNullExpressionValue("toString(...)", jSONArray2);
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(charset, "charset");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                FilesKt.writeTextImpl(fileOutputStream, jSONArray2, charset);
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
    }

    public static void flush() {
        ArrayList batch;
        synchronized (lock) {
            ArrayList arrayList = pendingEvents;
            if (arrayList.isEmpty()) {
                return;
            }
            // For example, with 100 queued, the first 64 are copied and removed and 36 remain; the
            // 36 are written to disk before the upload starts.
            int min = Math.min(64, arrayList.size());
            batch = new ArrayList(arrayList.subList(0, min));
            for (int i = 0; i < min; i++) {
                pendingEvents.remove(0);
            }
            persistQueue();
        }
        // The request is built and sent outside the lock, so enqueueEvent and requeue are not held
        // up by a slow upload.
        Response execute;
        try {
            JSONArray jSONArray = new JSONArray();
            Iterator it = batch.iterator();
            while (it.hasNext()) {
                jSONArray.put((JSONObject) it.next());
            }
            // The body is one object whose events field holds the batch array.
            String jSONObject = new JSONObject().put("events", jSONArray).toString();
            Intrinsics.checkNotNullExpressionValue("toString(...)", jSONObject);
            RequestBody companion = RequestBody.Companion.create(jSONObject, MediaType.Companion.get("application/json"));
            Request.Builder builder = new Request.Builder();
            EndpointSelector endpointSelector = EndpointSelector.instance;
            Request.Builder post = builder.url(EndpointSelector.activeBaseUrl() + "/diagnostics/events").post(companion);
            Object obj;
            // A failing session lookup or a blank token only leaves out the Authorization header;
            // the upload still goes ahead.
            try {
                EssApp essApp = EssApp.instance;
                obj = (String) AppServices.app().getSession().accessFlow.getValue();
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            String str = (String) (obj instanceof Result.Failure ? null : obj);
            if (str != null) {
                if (StringsKt.isBlank(str)) {
                    str = null;
                }
                if (str != null) {
                    post.header("Authorization", "Bearer ".concat(str));
                }
            }
            execute = httpClient.newCall(post.build()).execute();
        } catch (Exception e) {
            // Exceptions while building or sending the request requeue the batch.
            requeue(batch);
            return;
        }
        // A failed upload puts the batch back at the head of the queue
        try {
            try {
                // isSuccessful covers status codes 200 to 299. Any other status requeues the
                // batch, and the response is closed on both paths.
                if (!execute.isSuccessful()) {
                    requeue(batch);
                }
            } catch (Throwable th2) {
                CloseableKt.closeFinally(execute, th2);
                throw th2;
            }
            CloseableKt.closeFinally(execute, null);
        } catch (Exception e2) {
            requeue(batch);
        }
    }

    /**
     * Puts a batch back in front of events added meanwhile, keeping the batch's own order. For
     * example, 230 queued plus 64 returned gives 294, so the 38 newest are dropped.
     */
    public static void requeue(ArrayList arrayList) {
        synchronized (lock) {
            pendingEvents.addAll(0, arrayList);
            ArrayList arrayList2 = pendingEvents;
            // Drop the newest events once the cap is exceeded
            while (arrayList2.size() > 256) {
                arrayList2.remove(CollectionsKt.getLastIndex(arrayList2));
            }
            persistQueue();
        }
    }

    public static void enqueueEvent(String str, JSONObject jSONObject) throws NoSuchAlgorithmException, JSONException {
        Object obj;
        Object obj2;
        Object obj3;
        Object obj5;
        // Fixed envelope fields identify the app, platform, version, build and this process's
        // session.
        JSONObject put = new JSONObject().put("evt_type", str).put("appId", "com.selvatix.app").put("platform", "android").put("appVersion", "1.0.34").put("build", "45").put("sessionId", sessionId);
        try {
            EssApp essApp = EssApp.instance;
            // Each app-service lookup is wrapped so a failure falls back to a default: network
            // becomes unknown, the VPN flag false, and the user hash is left out.
            obj = AppServices.app().getNetwork().typeName();
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        if (obj instanceof Result.Failure) {
            obj = "unknown";
        }
        JSONObject put2 = put.put("network", (String) obj);
        try {
            EssApp essApp2 = EssApp.instance;
            ConnectivityManager connectivityManager = (ConnectivityManager) AppServices.app().getNetwork().connectivityManager;
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // Transport 4 is TRANSPORT_VPN; when the active network has no capabilities, the flag
            // is false.
            obj2 = networkCapabilities == null ? Boolean.FALSE : Boolean.valueOf(networkCapabilities.hasTransport(4));
        } catch (Throwable th2) {
            obj2 = ResultKt.createFailure(th2);
        }
        if (obj2 instanceof Result.Failure) {
            obj2 = Boolean.FALSE;
        }
        // tzOffsetMin uses the raw offset, which excludes daylight saving; a zone at UTC+3 gives
        // 180.
        JSONObject put3 = put2.put("isVpnOrProxy", ((Boolean) obj2).booleanValue()).put("tzOffsetMin", TimeZone.getDefault().getRawOffset() / 60000).put("deviceModel", Build.MODEL).put("osVersion", Build.VERSION.RELEASE).put("tsMs", System.currentTimeMillis());
        String userIdHash = null;
        try {
            EssApp essApp3 = EssApp.instance;
            User user = (User) AppServices.app().getSession().userFlow.getValue();
            obj3 = user != null ? user.id : null;
        } catch (Throwable th3) {
            obj3 = ResultKt.createFailure(th3);
        }
        String userId = (String) (obj3 instanceof Result.Failure ? null : obj3);
        if (userId != null) {
            // Only a SHA-256 digest of the user id is sent. Its bytes are turned to text by
            // SerializerBlocks(1) and joined with no separator, prefix, suffix or length limit.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = userId.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNull(digest);
            userIdHash = ArraysKt.joinToString(digest, "", "", "", -1, "...", new SerializerBlocks(1));
        }
        if (userIdHash != null) {
            put3.put("userIdHash", userIdHash);
        }
        Intrinsics.checkNotNull(put3);
        // The caller's payload object is nested under payload.
        put3.put("payload", jSONObject);
        synchronized (lock) {
            ArrayList arrayList2 = pendingEvents;
            arrayList2.add(put3);
            // Drop the oldest events once the cap is exceeded
            while (arrayList2.size() > 256) {
                arrayList2.remove(0);
            }
            persistQueue();
            // The size check runs inside the lock. Once 64 or more events are queued, every
            // further event submits another flush, and each flush sends at most 64.
            obj5 = Boolean.valueOf(arrayList2.size() >= 64);
        }
        if (((Boolean) obj5).booleanValue()) {
            executor.execute(new DeferredTask(2));
        }
    }

    /**
     * Wraps round-trip statistics for the given dc into a client.rtt.measured event.
     */
    public static void reportPingResult(String str, int minMs, int avgMs, int maxMs, int samples) throws NoSuchAlgorithmException, JSONException {
        JSONObject put = new JSONObject().put("dc", str).put("minMs", minMs).put("avgMs", avgMs).put("maxMs", maxMs).put("samples", samples);
        Intrinsics.checkNotNullExpressionValue(put, "put(...)");
        enqueueEvent("client.rtt.measured", put);
    }

    public static void reportTls(int i, String str, String str2) {
        try {
            // version and cipher are always empty strings here.
            JSONObject put = new JSONObject().put("host", str).put("durationMs", i).put("version", "").put("cipher", "").put("error", str2);
            Intrinsics.checkNotNullExpressionValue(put, "put(...)");
            enqueueEvent("client.tls.result", put);
        } catch (Throwable th) {
            // Passes checked JSON and digest exceptions from enqueueEvent through unchanged
            // without declaring them.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
