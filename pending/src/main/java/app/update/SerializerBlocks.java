package app.update;

import app.chat.ChatScreen;
import app.data.model.CallHistoryItem;
import app.data.model.Chat;
import app.data.model.Message;
import app.data.model.ReactionGroup;
import app.data.model.SharedLinkItem;
import app.data.model.SharedMediaItem;
import app.data.model.User;
import app.image.ImageSource;
import app.session.ConfigHolder;

import labels.LabelPair;

import lambdas.ArityLambda;

import descriptors.DescriptorBuilder;

import json.DescriptorInit;
import json.JsonBuilder;
import json.JsonElement;

import jsonwriter.JsonStringWriter;

import core.Unit;

import collections.CollectionUtils;

import functions.OneArgAction;

import backstack.BackStackEntry;

import navigation.NavOptionsBuilder;

import intrinsics.Intrinsics;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * One class holding many small functions; $value selects which one runs. Each case casts its
 * argument, so passing the wrong type throws ClassCastException.
 */
public final class SerializerBlocks implements OneArgAction {
    public final int $value;

    public SerializerBlocks(int i) {
        this.$value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($value) {
            case 0:
                // Formats a byte as two lowercase hex digits, so 10 gives "0a". The byte is
                // widened with its sign, which "%02x" handles for Byte.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 1:
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 2:
                JsonBuilder json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter("$this$Json", json);
                // The most permissive setup: lenient parsing, unknown keys ignored, and invalid
                // values coerced. Default values are left out when encoding.
                json.isLenient = true;
                json.ignoreUnknownKeys = true;
                json.coerceInputValues = true;
                json.encodeDefaults = false;
                return Unit.INSTANCE;
            case 3:
                JsonBuilder json2 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter("$this$Json", json2);
                // Lenient and ignores unknown keys, but does not coerce values.
                json2.isLenient = true;
                json2.ignoreUnknownKeys = true;
                return Unit.INSTANCE;
            case 4:
                JsonBuilder json3 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter("$this$Json", json3);
                // Lenient and coerces values, but unknown keys still fail decoding.
                json3.isLenient = true;
                json3.coerceInputValues = true;
                return Unit.INSTANCE;
            case 5:
                BackStackEntry backStackEntry = (BackStackEntry) obj;
                return Unit.INSTANCE;
            case 6:
                return (ImageSource) obj;
            case 7:
                Intrinsics.checkNotNullParameter("<this>", (DescriptorBuilder) obj);
                return Unit.INSTANCE;
            case 8:
                LabelPair labelPair = (LabelPair) obj;
                Intrinsics.checkNotNullParameter("it", labelPair);
                // Joins the two labels with no separator.
                return labelPair.first + labelPair.second;
            case 9:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter("$this$buildSerialDescriptor", descriptorBuilder);
                // The five element names are registered in this fixed order.
                DescriptorBuilder.element(descriptorBuilder, "JsonPrimitive", new DescriptorInit(new ArityLambda(3)));
                DescriptorBuilder.element(descriptorBuilder, "JsonNull", new DescriptorInit(new ArityLambda(4)));
                DescriptorBuilder.element(descriptorBuilder, "JsonLiteral", new DescriptorInit(new ArityLambda(5)));
                DescriptorBuilder.element(descriptorBuilder, "JsonObject", new DescriptorInit(new ArityLambda(6)));
                DescriptorBuilder.element(descriptorBuilder, "JsonArray", new DescriptorInit(new ArityLambda(7)));
                return Unit.INSTANCE;
            case 10:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter("<destruct>", entry);
                // Renders one object entry as the quoted key, a colon, then the element's string
                // form.
                String str = (String) entry.getKey();
                JsonElement hVar = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                JsonStringWriter.printQuoted(sb, str);
                sb.append(':');
                sb.append(hVar);
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue("toString(...)", sb2);
                return sb2;
            case 11:
                CallHistoryItem callHistoryItem = (CallHistoryItem) obj;
                Intrinsics.checkNotNullParameter("it", callHistoryItem);
                return callHistoryItem.id;
            case 12:
                ((Boolean) obj).booleanValue();
                List list = ChatScreen.REACTION_EMOJIS;
                return Unit.INSTANCE;
            case 13:
                Message message = (Message) obj;
                Intrinsics.checkNotNullParameter("it", message);
                return message.id;
            case 14:
                Chat chat = (Chat) obj;
                Intrinsics.checkNotNullParameter("it", chat);
                return chat.id;
            case 15:
                ReactionGroup reactionGroup = (ReactionGroup) obj;
                Intrinsics.checkNotNullParameter("it", reactionGroup);
                // The key joins emoji and count, so one emoji with a different count gives a
                // different key.
                return reactionGroup.emoji + reactionGroup.count;
            case 16:
                Chat chat2 = (Chat) obj;
                Intrinsics.checkNotNullParameter("it", chat2);
                return chat2.id;
            case 17:
                User user = (User) obj;
                Intrinsics.checkNotNullParameter("it", user);
                // The "s-" prefix makes this key always differ from the bare user id returned by
                // cases 18 and 23.
                return "s-" + user.id;
            case 18:
                User user2 = (User) obj;
                Intrinsics.checkNotNullParameter("it", user2);
                return user2.id;
            case 19:
                NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter("$this$navigate", navOptionsBuilder);
                // Navigating to a destination already on top reuses it instead of stacking a
                // second copy.
                navOptionsBuilder.launchSingleTop = true;
                return Unit.INSTANCE;
            case 20:
                NavOptionsBuilder navOptionsBuilder2 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter("$this$navigate", navOptionsBuilder2);
                navOptionsBuilder2.launchSingleTop = true;
                return Unit.INSTANCE;
            case 21:
                NavOptionsBuilder navOptionsBuilder3 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter("$this$navigate", navOptionsBuilder3);
                navOptionsBuilder3.launchSingleTop = true;
                return Unit.INSTANCE;
            case 22:
                NavOptionsBuilder navOptionsBuilder4 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter("$this$navigate", navOptionsBuilder4);
                navOptionsBuilder4.launchSingleTop = true;
                return Unit.INSTANCE;
            case 23:
                User user3 = (User) obj;
                Intrinsics.checkNotNullParameter("it", user3);
                return user3.id;
            case 24:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter("row", list2);
                return CollectionUtils.joinToString$default(list2, null, null, null, new SerializerBlocks(27), 31);
            case 25:
                SharedMediaItem sharedMediaItem = (SharedMediaItem) obj;
                Intrinsics.checkNotNullParameter("it", sharedMediaItem);
                return sharedMediaItem.messageId;
            case 26:
                SharedLinkItem sharedLinkItem = (SharedLinkItem) obj;
                Intrinsics.checkNotNullParameter("it", sharedLinkItem);
                // Joining the message id and URL keeps one link shared in several messages
                // distinct.
                return sharedLinkItem.messageId + ":" + sharedLinkItem.linkPreview.url;
            case 27:
                SharedMediaItem sharedMediaItem2 = (SharedMediaItem) obj;
                Intrinsics.checkNotNullParameter("it", sharedMediaItem2);
                return sharedMediaItem2.messageId;
            case 28:
                File file = (File) obj;
                Intrinsics.checkNotNullParameter("it", file);
                // Directories and missing paths are excluded.
                return Boolean.valueOf(file.isFile());
            default:
                // Any value without its own case treats the argument as a ConfigHolder.
                ConfigHolder configHolder = (ConfigHolder) obj;
                Intrinsics.checkNotNullParameter("it", configHolder);
                return configHolder.baseUrl;
        }
    }
}
