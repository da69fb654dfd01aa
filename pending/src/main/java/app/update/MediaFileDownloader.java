package app.update;

import app.chat.screens.AppScreens;
import app.ui.compose.ComposeUtils;

import app.check.CoroutineSingletons;

import util.ComposeUtilsKt;

import core.Failure;
import core.ResultUtil;
import core.Unit;

import collections.ArrayUtils;

import android.content.Context;

import coroutines.Continuation;

import ioutil.Closeables;
import ioutil.StreamCopy;

import continuations.ContinuationImpl;

import functions.TwoArgAction;

import intrinsics.Intrinsics;

import text.TextCharsets;
import text.TextUtils;

import scopes.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Coroutine body that downloads the media at $sourceUrl into the app cache. It returns the cached
 * file when one already exists.
 */
public final class MediaFileDownloader extends ContinuationImpl implements TwoArgAction {
    public Object scope;
    public final String $sourceUrl;
    public final Context $appContext;

    public MediaFileDownloader(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.$appContext = context;
        this.$sourceUrl = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((MediaFileDownloader) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        MediaFileDownloader mediaFileDownloader = new MediaFileDownloader(this.$appContext, this.$sourceUrl, continuation);
        mediaFileDownloader.scope = obj;
        return mediaFileDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Failure outcome;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Resuming with a failure rethrows it before any work is done.
        AppScreens.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        OkHttpClient okHttpClient = HttpClientHolder.httpClient;
        String str = this.$sourceUrl;
        // The normalized URL only names the cache file. Requests use the original URL or its
        // resolved addresses.
        String normalizeMediaUrl = MediaUrlNormalizer.normalizeMediaUrl(str);
        if (normalizeMediaUrl == null) {
            normalizeMediaUrl = str;
        }
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this path is not expected to run.
            throw sneakyThrow(e);
        }
        byte[] bytes = normalizeMediaUrl.getBytes(TextCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue("getBytes(...)", bytes);
        byte[] digest = messageDigest.digest(bytes);
        Intrinsics.checkNotNullExpressionValue("digest(...)", digest);
        // Cache file name: hash prefix of the normalized URL plus its extension
        String take = TextUtils.take(32, ArrayUtils.joinToString$default(digest, "", null, null, new SerializerBlocks(0), 30));
        // The extension is at most 5 characters after the last dot. With no dot, it becomes "bin".
        String take2 = TextUtils.take(5, TextUtils.substringAfterLast(normalizeMediaUrl, '.', ""));
        if (TextUtils.isBlank(take2)) {
            take2 = "bin";
        }
        File file2 = new File(this.$appContext.getCacheDir(), "media-files");
        file2.mkdirs();
        File file3 = new File(file2, take + "." + take2);
        // Only a non-empty file counts as a cache hit. An empty leftover is downloaded again.
        if (file3.exists() && file3.length() > 0) {
            return file3;
        }
        // Data is written to a .tmp file and renamed, so a partial download never appears under
        // the final name.
        File file4 = new File(file3.getParent(), ComposeUtilsKt.appendSuffix(file3.getName(), ".tmp"));
        try {
            List<String> resolveUrls = UrlResolver.INSTANCE.resolveUrls(str);
            // If no addresses resolve, the original URL is tried alone.
            Iterator<String> iterator = (resolveUrls.isEmpty() ? ComposeUtils.singletonListOf(str) : resolveUrls).iterator();
            // Try each address in turn; a failing one is skipped
            while (iterator.hasNext()) {
                String str2 = iterator.next();
                try {
                    Response execute = HttpClientHolder.httpClient.newCall(new Request.Builder().url(str2).build()).execute();
                    boolean saved = false;
                    try {
                        if (execute.isSuccessful()) {
                            ResponseBody body = execute.body();
                            if (body != null) {
                                FileOutputStream fileOutputStream = new FileOutputStream(file4);
                                try {
                                    StreamCopy.copyTo(body.byteStream(), fileOutputStream, 8192);
                                } catch (Throwable th) {
                                    Closeables.closeFinally(fileOutputStream, th);
                                    throw th;
                                }
                                Closeables.closeFinally(fileOutputStream, null);
                                // An empty body is not saved, and the loop moves to the next
                                // address.
                                if (file4.length() > 0) {
                                    file4.renameTo(file3);
                                    saved = true;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        Closeables.closeFinally(execute, th);
                        throw th;
                    }
                    Closeables.closeFinally(execute, null);
                    if (saved) {
                        return file3;
                    }
                } catch (Throwable th) {
                    AppScreens.wrapException(th);
                }
            }
            // After every address fails, the temporary file is removed.
            file4.delete();
            outcome = null;
        } catch (Throwable th) {
            outcome = AppScreens.wrapException(th);
        }
        Failure failure = null;
        if (ResultUtil.exceptionOrNull(outcome) == null) {
            failure = outcome;
        } else {
            file4.delete();
        }
        return failure;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
