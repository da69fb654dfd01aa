/*
 * Coroutine body that downloads a media URL into the app cache directory and returns the cached
 * File, or null when no address delivered data. The file name comes from a SHA-256 of the
 * normalized URL, so /media/ URLs that differ only in query or fragment share one file. An
 * existing nonempty file is returned without any network call. Otherwise it asks UrlResolver for
 * candidate addresses, falling back to the source URL, and fetches each with the shared
 * HttpClientHolder client. Data goes to a .tmp file that is renamed into place only when it is
 * nonempty.
 */
package app.update;

import app.chat.screens.AppScreens;
import app.ui.compose.ComposeUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Result.Failure;
import kotlin.Unit;

import kotlin.collections.ArraysKt;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MediaFileDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope argument; invokeSuspend does not read it.
     */
    public Object scope;
    public final String $sourceUrl;
    public final Context $appContext;

    public MediaFileDownloader(Context context, String sourceUrl, Continuation continuation) {
        super(2, continuation);
        this.$appContext = context;
        this.$sourceUrl = sourceUrl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it from the start with Unit.
        return ((MediaFileDownloader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaFileDownloader mediaFileDownloader = new MediaFileDownloader(this.$appContext, this.$sourceUrl, continuation);
        mediaFileDownloader.scope = obj;
        return mediaFileDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        AppScreens.throwIfFailure(obj);
        String sourceUrl = this.$sourceUrl;
        // A null normalization (blank input) falls back to the raw URL, so hashing always has
        // text.
        String normalizeMediaUrl = MediaUrlNormalizer.normalizeMediaUrl(sourceUrl);
        if (normalizeMediaUrl == null) {
            normalizeMediaUrl = sourceUrl;
        }
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw sneakyThrow(e);
        }
        byte[] bytes = normalizeMediaUrl.getBytes(Charsets.UTF_8);
        checkNotNullExpressionValue("getBytes(...)", bytes);
        byte[] digest = messageDigest.digest(bytes);
        // The 32-byte digest feeds the name below, where each byte becomes two lowercase hex
        // digits and the first 32 characters, that is 16 bytes, are kept. Mask 30 sets bits 2 and
        // 4, so no prefix or postfix is added.
        checkNotNullExpressionValue("digest(...)", digest);
        // Cache file name: hash prefix of the normalized URL plus its extension
        String hashPrefix = take(32, joinToString(digest, "", null, null, new SerializerBlocks(0), 30));
        // The extension is at most 5 characters after the last dot of the last path part. With no
        // dot, it becomes "bin".
        String namePart = StringsKt.substringBefore(normalizeMediaUrl, '?', normalizeMediaUrl);
        namePart = StringsKt.substringBefore(namePart, '#', namePart);
        namePart = StringsKt.substringAfterLast(namePart, '/', namePart);
        // Example: ".../media/a/photo.jpeg?x=1" gives photo.jpeg, so the extension is "jpeg".
        // "archive.tar.gz" gives "gz", and a name with no dot gives "", which becomes "bin".
        String extension = take(5, StringsKt.substringAfterLast(namePart, '.', ""));
        if (StringsKt.isBlank(extension)) {
            extension = "bin";
        }
        File mediaDir = new File(this.$appContext.getCacheDir(), "media-files");
        mediaDir.mkdirs();
        File cached = new File(mediaDir, hashPrefix + "." + extension);
        // A zero-length leftover file counts as absent and is downloaded again.
        if (cached.exists() && cached.length() > 0) {
            return cached;
        }
        // The temp file sits in the same directory, named the cached name plus ".tmp", so the
        // later rename stays within one directory.
        File partial = new File(cached.getParent(), appendSuffix(cached.getName(), ".tmp"));
        try {
            List<String> resolveUrls = UrlResolver.instance.resolveUrls(sourceUrl);
            // The resolver gets the unnormalized source URL. An empty result falls back to a
            // one-element list holding that URL.
            Iterator<String> iterator = (resolveUrls.isEmpty() ? ComposeUtils.singletonListOf(sourceUrl) : resolveUrls).iterator();
            // Try each address in turn; a failing one is skipped
            while (iterator.hasNext()) {
                String address = iterator.next();
                try {
                    // execute blocks the current thread until the response headers arrive; the
                    // address is used as given.
                    Response response = HttpClientHolder.httpClient.newCall(new Request.Builder().url(address).build()).execute();
                    boolean saved = false;
                    try {
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                FileOutputStream fileOutputStream = new FileOutputStream(partial);
                                try {
                                    ByteStreamsKt.copyTo(body.byteStream(), fileOutputStream, 8192);
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(fileOutputStream, th);
                                    throw th;
                                }
                                CloseableKt.closeFinally(fileOutputStream, null);
                                // An empty body does not count as saved, so the next address is
                                // tried and its stream overwrites the same temp file.
                                if (partial.length() > 0) {
                                    partial.renameTo(cached);
                                    saved = true;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(response, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(response, null);
                    if (saved) {
                        return cached;
                    }
                } catch (Throwable th) {
                    // An error on one address is wrapped and discarded, and the loop moves on to
                    // the next address.
                    AppScreens.wrapException(th);
                }
            }
            // Every address failed or was empty, so the temp file is removed and the result is
            // null.
            partial.delete();
            outcome = null;
        } catch (Throwable th) {
            outcome = AppScreens.wrapException(th);
        }
        Object failure = null;
        // A null outcome is returned as null. An outcome holding an exception deletes the temp
        // file and also returns null; any other outcome is returned as is.
        if (exceptionOrNull(outcome) == null) {
            failure = outcome;
        } else {
            partial.delete();
        }
        return failure;
    }

    /** Intrinsics.checkNotNullExpressionValue(value, expression), in the (expression, value) order of the lines above. */
    private static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** StringsKt.take(text, n), count first. */
    private static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** bytes.joinToString(separator, prefix, postfix, transform = transform); mask bits 2 and 4 give prefix and postfix their default "". */
    private static String joinToString(byte[] bytes, String separator, String prefix, String postfix, Function1 transform, int mask) {
        // A limit of -1 means the bytes are never truncated, so the "..." marker is never used.
        return ArraysKt.joinToString(bytes, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", transform);
    }

    /** name + suffix. */
    private static String appendSuffix(String name, String suffix) {
        return name + suffix;
    }

    /** Result.exceptionOrNull: the exception a failed result holds, else null (a null result is no failure). */
    private static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
