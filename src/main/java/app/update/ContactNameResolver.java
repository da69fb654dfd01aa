/*
 * Maps users to contact names stored on the device. loadContacts clears and refills two shared
 * static maps, one keyed by user id and one keyed by every phone variant. It fills them by
 * querying the contacts PhoneLookup provider. lookupName and displayNameFor then read those maps:
 * they try the id first, then each phone variant, and otherwise return the given fallback.
 * phoneVariants turns a number into digit-only and "+"-prefixed forms, plus 7/8 trunk
 * alternatives, so numbers written in different formats still match.
 */
package app.update;

import app.data.model.User;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ContactNameResolver {

    /**
     * User id to contact name; emptied and refilled by each loadContacts call.
     */
    public static final LinkedHashMap namesById = new LinkedHashMap();

    /**
     * Every phone variant of a matched user to that user's contact name.
     */
    public static final LinkedHashMap namesByPhone = new LinkedHashMap();

    /**
     * The user's own display name is the fallback when neither map has a name.
     */
    public static String displayNameFor(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        String str = user.getDisplayName();
        return lookupName(user.id, user.phone, str);
    }

    /**
     * A null or blank id or phone skips that map, and a blank stored name counts as missing, so
     * the search moves on to the next source.
     */
    public static String lookupName(String id, String phone, String fallback) {
        Intrinsics.checkNotNullParameter(fallback, "fallback");
        if (id != null && !StringsKt.isBlank(id)) {
            String str3 = (String) namesById.get(id);
            if (str3 != null) {
                if (StringsKt.isBlank(str3)) {
                    str3 = null;
                }
                if (str3 != null) {
                    return str3;
                }
            }
        }
        if (phone != null && !StringsKt.isBlank(phone)) {
            // Variants are tried in phoneVariants order, so the first one that maps to a nonblank
            // name wins.
            for (String str5 : (List<String>) phoneVariants(phone)) {
                String str6 = (String) namesByPhone.get(str5);
                if (str6 != null) {
                    if (StringsKt.isBlank(str6)) {
                        str6 = null;
                    }
                    if (str6 != null) {
                        return str6;
                    }
                }
            }
        }
        return fallback;
    }

    /**
     * Returns each candidate with and without "+", without duplicates, in first-seen order; empty
     * when the input holds no digits. Example: "+7 (912) 345-67-89" gives 79123456789, which adds
     * 89123456789, so the result is [+79123456789, 79123456789, +89123456789, 89123456789].
     */
    public static List phoneVariants(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
            if (sb2.length() == 0) {
                return CollectionsKt.emptyList();
            }
            // A leading "00" international prefix is removed so that "0079..." matches "79...".
            if (StringsKt.startsWith(sb2, "00", false)) {
                sb2 = StringsKt.drop(sb2, 2);
            }
            LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(1));
            ArraysKt.toCollection(new String[]{sb2}, linkedHashSet);
            // Numbers with a leading 8 or 7 also get the other trunk prefix
            if (sb2.length() == 11 && StringsKt.startsWith(sb2, "8", false)) {
                linkedHashSet.add("7".concat(StringsKt.drop(sb2, 1)));
            }
            if (sb2.length() == 11 && StringsKt.startsWith(sb2, "7", false)) {
                linkedHashSet.add("8".concat(StringsKt.drop(sb2, 1)));
            }
            // A 10-digit number starting with 9 keeps its own form and gains both prefixes, e.g.
            // 9123456789 adds 79123456789 and 89123456789.
            if (sb2.length() == 10 && StringsKt.startsWith(sb2, "9", false)) {
                linkedHashSet.add("7".concat(sb2));
                linkedHashSet.add("8".concat(sb2));
            }
            ArrayList arrayList = new ArrayList();
            for (Object obj : linkedHashSet) {
                int length = ((String) obj).length();
                // Only lengths 10 through 14 survive, so shorter or longer digit strings give an
                // empty list.
                if (10 <= length && length < 15) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                CollectionsKt.addAll(arrayList2, CollectionsKt.listOf(new String[]{"+" + str2, str2}));
            }
            // Going through a set drops the "+" and plain forms that repeat, while keeping
            // first-seen order.
            return CollectionsKt.toList(CollectionsKt.toSet(arrayList2));
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Runs one contacts query per variant, for each user, on the calling thread, stopping at the
     * first variant that yields a name.
     */
    public static void loadContacts(Context context, List list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "users");
        // Clearing first means a user whose number no longer resolves loses its earlier name.
        namesById.clear();
        namesByPhone.clear();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            User user = (User) it.next();
            String str = user.phone;
            if (str == null) {
                str = "";
            }
            String obj = StringsKt.trim((CharSequence) str).toString();
            // Users with a null or blank phone are skipped, so they get no id entry either.
            if (obj.length() != 0) {
                // Take the first contact name found for any variant of the number
                Iterator it2 = phoneVariants(obj).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        // str is reused here; null marks that no variant found a contact name.
                        str = null;
                        break;
                    }
                    Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode((String) it2.next()));
                    // Only the display_name column is requested, so it is read at index 0.
                    Cursor query = context.getContentResolver().query(withAppendedPath, new String[]{"display_name"}, null, null, null);
                    if (query != null) {
                        String obj2 = "";
                        try {
                            if (query.moveToFirst()) {
                                String string = query.getString(0);
                                if (string == null) {
                                    string = "";
                                }
                                obj2 = StringsKt.trim((CharSequence) string).toString();
                            }
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(query, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(query, null);
                        // An empty or whitespace-only name does not count, and the next variant is
                        // queried.
                        if (obj2.length() > 0) {
                            str = obj2;
                            break;
                        }
                    }
                }
                // The name is stored under the user id and under every variant, so later lookups
                // hit by any number format. A repeated user id overwrites the earlier entry.
                if (str != null) {
                    namesById.put(user.id, str);
                    for (String str2 : (List<String>) phoneVariants(obj)) {
                        namesByPhone.put(str2, str);
                    }
                }
            }
        }
    }
}
