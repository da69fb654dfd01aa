package app.image.key;

import android.content.ContentResolver;
import android.content.res.Configuration;
import android.net.Uri;

import app.image.LatestLambda;

public final class ResourceUriKeyer implements ChatEmitter {

    @Override
    public final String key(Object obj, LatestLambda options) {
        Uri uri = (Uri) obj;
        String scheme = uri.getScheme();
        String key;
        // A null scheme or any other scheme keys on the bare URI string.
        if (scheme != null && scheme.equals(ContentResolver.SCHEME_ANDROID_RESOURCE)) {
            Configuration configuration = options.context.getResources().getConfiguration();
            // resources may differ between light and dark mode, so the night bits join the key
            key = uri + "-" + (configuration.uiMode & 48);
        } else {
            key = uri.toString();
        }
        return key;
    }
}
