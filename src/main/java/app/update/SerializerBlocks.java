/*
 * One Function1 whose behavior is chosen by the int given at construction, so a single class
 * serves as many small lambdas. These include byte-to-hex formatters, kotlinx.serialization Json
 * builder setups, navigation option setups, key extractors for data model items, and a few string
 * formatters. invoke switches on $value and casts its argument to the type that case expects, so
 * each code must be paired with the matching argument type or a ClassCastException follows. Codes
 * 6, 7 and 9 have no case and reach default, which reads ConfigHolder.baseUrl.
 */
package app.update;

import app.chat.ChatScreen;

import app.data.model.CallHistoryItem;
import app.data.model.Chat;
import app.data.model.Message;
import app.data.model.ReactionGroup;
import app.data.model.SharedLinkItem;
import app.data.model.SharedMediaItem;
import app.data.model.User;
import app.session.ConfigHolder;

import kotlin.Pair;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.json.internal.StringOpsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class SerializerBlocks implements Function1 {
    /**
     * Chooses the branch in invoke; fixed for the life of the instance.
     */
    public final int $value;

    public SerializerBlocks(int i) {
        this.$value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($value) {
            case 0:
                // Two lowercase, zero-padded hex digits: 0x0a gives "0a". A negative byte prints
                // its unsigned value, so -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 1:
                // Same formatting as case 0.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 2:
                JsonBuilder json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(json, "$this$Json");
                // Case 2 parses leniently, ignores unknown keys, and coerces values that don't fit
                // a property to its default. It also leaves default values out of encoded output.
                json.setLenient(true);
                json.setIgnoreUnknownKeys(true);
                json.setCoerceInputValues(true);
                json.setEncodeDefaults(false);
                return Unit.INSTANCE;
            case 3:
                // Case 3 turns on only leniency and unknown-key skipping. Without coercion, a
                // value that doesn't fit its property fails decoding.
                JsonBuilder json2 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(json2, "$this$Json");
                json2.setLenient(true);
                json2.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 4:
                // Case 4 is lenient and coerces values, but unknown keys are not ignored, so extra
                // keys fail decoding.
                JsonBuilder json3 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(json3, "$this$Json");
                json3.setLenient(true);
                json3.setCoerceInputValues(true);
                return Unit.INSTANCE;
            case 5:
                // Returns Unit without using the back stack entry.
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj;
                return Unit.INSTANCE;
            case 8:
                // Joins the pair with no separator, e.g. ("a", 1) gives "a1".
                Pair labelPair = (Pair) obj;
                Intrinsics.checkNotNullParameter(labelPair, "it");
                return (String) labelPair.getFirst() + labelPair.getSecond();
            case 10:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String str = (String) entry.getKey();
                JsonElement hVar = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // printQuoted writes the key as a quoted JSON string, then a colon and the
                // element's text follow: key a with value 1 gives "a":1.
                StringOpsKt.printQuoted(sb, str);
                sb.append(':');
                sb.append(hVar);
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                return sb2;
            case 11:
                CallHistoryItem callHistoryItem = (CallHistoryItem) obj;
                Intrinsics.checkNotNullParameter(callHistoryItem, "it");
                return callHistoryItem.id;
            case 12:
                ((Boolean) obj).booleanValue();
                List list = ChatScreen.REACTION_EMOJIS;
                return Unit.INSTANCE;
            case 13:
                Message message = (Message) obj;
                Intrinsics.checkNotNullParameter(message, "it");
                return message.id;
            case 14:
                Chat chat = (Chat) obj;
                Intrinsics.checkNotNullParameter(chat, "it");
                return chat.id;
            case 15:
                ReactionGroup reactionGroup = (ReactionGroup) obj;
                Intrinsics.checkNotNullParameter(reactionGroup, "it");
                // Emoji and count are joined with no separator, so the count directly follows the
                // emoji.
                return reactionGroup.emoji + reactionGroup.count;
            case 16:
                Chat chat2 = (Chat) obj;
                Intrinsics.checkNotNullParameter(chat2, "it");
                return chat2.id;
            case 17:
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(user, "it");
                // The "s-" prefix keeps these keys apart from the plain user ids that cases 18 and
                // 23 return.
                return "s-" + user.id;
            case 18:
                User user2 = (User) obj;
                Intrinsics.checkNotNullParameter(user2, "it");
                return user2.id;
            case 19:
                NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navigate");
                // Cases 19 through 22 all set launchSingleTop, so a destination already on top of
                // the back stack is reused instead of stacked again.
                navOptionsBuilder.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 20:
                NavOptionsBuilder navOptionsBuilder2 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navOptionsBuilder2, "$this$navigate");
                navOptionsBuilder2.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 21:
                NavOptionsBuilder navOptionsBuilder3 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navOptionsBuilder3, "$this$navigate");
                navOptionsBuilder3.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 22:
                NavOptionsBuilder navOptionsBuilder4 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navOptionsBuilder4, "$this$navigate");
                navOptionsBuilder4.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 23:
                User user3 = (User) obj;
                Intrinsics.checkNotNullParameter(user3, "it");
                return user3.id;
            case 24:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "row");
                // Joins a row with ", " using case 27's messageId, so every item in the row must
                // be a SharedMediaItem; a limit of -1 means the row is never truncated.
                return CollectionsKt.joinToString(list2, ", ", "", "", -1, "...", new SerializerBlocks(27));
            case 25:
                SharedMediaItem sharedMediaItem = (SharedMediaItem) obj;
                Intrinsics.checkNotNullParameter(sharedMediaItem, "it");
                return sharedMediaItem.messageId;
            case 26:
                SharedLinkItem sharedLinkItem = (SharedLinkItem) obj;
                Intrinsics.checkNotNullParameter(sharedLinkItem, "it");
                // messageId and link URL are joined by ":" so that two links in one message get
                // different keys.
                return sharedLinkItem.messageId + ":" + sharedLinkItem.linkPreview.url;
            case 27:
                SharedMediaItem sharedMediaItem2 = (SharedMediaItem) obj;
                Intrinsics.checkNotNullParameter(sharedMediaItem2, "it");
                return sharedMediaItem2.messageId;
            case 28:
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                // True only for an existing regular file, so directories and missing paths give
                // false.
                return Boolean.valueOf(file.isFile());
            default:
                // Every code not listed above, including 6, 7 and 9, lands here and expects a
                // ConfigHolder.
                ConfigHolder configHolder = (ConfigHolder) obj;
                Intrinsics.checkNotNullParameter(configHolder, "it");
                return configHolder.baseUrl;
        }
    }
}
