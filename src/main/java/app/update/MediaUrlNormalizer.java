/*
 * Prepares a media URL for use as a cache key. Null or blank input gives null, and input that does
 * not parse comes back unchanged. A parsed URL whose path starts with /media/ loses its query and
 * fragment; any other URL is returned as given.
 */
package app.update;

import okhttp3.HttpUrl;

import kotlin.text.StringsKt;

public abstract class MediaUrlNormalizer {

    public static final String normalizeMediaUrl(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        HttpUrl httpUrlOrNull = HttpUrl.Companion.parse(str);
        if (httpUrlOrNull == null) {
            return str;
        }
        String encodedPath = httpUrlOrNull.encodedPath();
        if (StringsKt.startsWith(encodedPath, "/media/", false)) {
            return httpUrlOrNull.newBuilder().query(null).fragment(null).build().toString();
        }
        return str;
    }
}
