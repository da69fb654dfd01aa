/*
 * Turns a relative or host-specific link into absolute URLs against the service's base addresses.
 * resolveUrl applies one base: a path starting with / is appended to it, and an absolute link on
 * loopback or one of the listed service hosts takes the base's scheme, host and port. resolveUrls
 * gathers candidates for the active base and every endpoint's restBase, in order and without
 * duplicates, so callers get fallbacks for the same resource.
 */
package app.update;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;

import java.util.LinkedHashSet;
import java.util.List;

public final class UrlResolver {
    public static final UrlResolver instance = new UrlResolver();

    public final List resolveUrls(String str) {
        // Null or blank input yields an empty list, not null.
        if (str == null || StringsKt.isBlank(str)) {
            return CollectionsKt.emptyList();
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // The candidate for the active base comes first, so callers trying the list in order use
        // it before the per-endpoint ones.
        String resolveUrl = resolveUrl(str, null);
        if (resolveUrl != null) {
            linkedHashSet.add(resolveUrl);
        }
        // One candidate per known endpoint, without duplicates
        for (EssEndpoint essEndpoint : (List<EssEndpoint>) EndpointSelector.endpoints) {
            String resolveUrl2 = resolveUrl(str, essEndpoint.restBase);
            if (resolveUrl2 != null) {
                linkedHashSet.add(resolveUrl2);
            }
        }
        return CollectionsKt.toList(linkedHashSet);
    }

    public static String resolveUrl(String str, String str2) {
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        String obj = StringsKt.trim((CharSequence) str).toString();
        if (str2 == null) {
            EndpointSelector endpointSelector = EndpointSelector.instance;
            str2 = EndpointSelector.activeBaseUrl();
        }
        String trimEnd = StringsKt.trimEnd(str2, new char[]{'/'});
        if (StringsKt.startsWith(obj, "/", false)) {
            return trimEnd + obj;
        }
        // HttpUrl.parse returns null for text that is not an http or https URL, such as a relative
        // path without a leading slash; that text is returned trimmed.
        HttpUrl parse2 = HttpUrl.Companion.parse(obj);
        if (parse2 == null) {
            return obj;
        }
        // Only links to the app's own hosts are moved onto the base URL
        String host = parse2.host();
        if (!Intrinsics.areEqual(host, "localhost") && !Intrinsics.areEqual(host, "127.0.0.1") && !Intrinsics.areEqual(host, "messaging.example") && !Intrinsics.areEqual(host, "www.messaging.example") && !Intrinsics.areEqual(host, "nl.messaging.example")) {
            return obj;
        }
        HttpUrl parse3 = HttpUrl.Companion.parse(trimEnd);
        if (parse3 == null) {
            return obj;
        }
        return parse2.newBuilder().scheme(parse3.scheme()).host(parse3.host()).port(parse3.port()).build().toString();
    }
}
