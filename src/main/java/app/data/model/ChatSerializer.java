package app.data.model;

import app.auth2.AuthScreen;

/**
 * Reads and writes Chat as 18 elements. Element n sets bit 1 << n in seen, so updatedAt at index
 * 17 sets 131072.
 */
public final class ChatSerializer implements K4.z_2 {
    public static final ChatSerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        ChatSerializer chatSerializer = new ChatSerializer();
        INSTANCE = chatSerializer;
        // The name order here fixes indices 0 to 17 for the switch, the encoder and c(). Only id
        // is declared with false.
        K4.W_2 builder = new K4.W_2("com.selvatix.app.data.model.Chat", chatSerializer, 18);
        builder.m("id", false);
        builder.m("type", true);
        builder.m("title", true);
        builder.m("description", true);
        builder.m("avatarUrl", true);
        builder.m("isPublic", true);
        builder.m("username", true);
        builder.m("myRole", true);
        builder.m("peer", true);
        builder.m("muted", true);
        builder.m("pinned", true);
        builder.m("archived", true);
        builder.m("pinnedMessageId", true);
        builder.m("unreadCount", true);
        builder.m("lastReadMessageId", true);
        builder.m("lastMessage", true);
        builder.m("lastMessageAt", true);
        builder.m("updatedAt", true);
        descriptor = builder;
    }

    @Override
    public Object b(J4.c_2 decoder) {
        I4.g_2 serialDescriptor = descriptor;
        J4.a_2 input = decoder.c(serialDescriptor);
        int reading = 1;
        int seen = 0;
        String id = null;
        String type = null;
        String title = null;
        String description = null;
        // These locals are declared out of index order. The constructor call below must still pass
        // them in index order.
        Boolean isPublic = null;
        String avatarUrl = null;
        User peer = null;
        Boolean muted = null;
        Boolean pinned = null;
        Boolean archived = null;
        String username = null;
        Integer unreadCount = null;
        String myRole = null;
        Message lastMessage = null;
        String pinnedMessageId = null;
        String lastReadMessageId = null;
        String lastMessageAt = null;
        String updatedAt = null;
        while (reading != 0) {
            int index = input.A(serialDescriptor);
            // -1 ends reading. Any index outside 0 to 17 throws G4.h_2.
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    id = input.z(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // type is read with z, the same way as id, which matches its unwrapped entry
                    // in c().
                    type = input.z(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    title = (String) input.i(serialDescriptor, 2, K4.h0_2.a, title);
                    seen |= 4;
                    break;
                case 3:
                    description = (String) input.i(serialDescriptor, 3, K4.h0_2.a, description);
                    seen |= 8;
                    break;
                case 4:
                    avatarUrl = (String) input.i(serialDescriptor, 4, K4.h0_2.a, avatarUrl);
                    seen |= 16;
                    break;
                case 5:
                    isPublic = (Boolean) input.i(serialDescriptor, 5, K4.f_2.a, isPublic);
                    seen |= 32;
                    break;
                case 6:
                    username = (String) input.i(serialDescriptor, 6, K4.h0_2.a, username);
                    seen |= 64;
                    break;
                case 7:
                    myRole = (String) input.i(serialDescriptor, 7, K4.h0_2.a, myRole);
                    seen |= 128;
                    break;
                case 8:
                    // peer and lastMessage are nested objects read through UserSerializer and
                    // MessageSerializer.
                    peer = (User) input.i(serialDescriptor, 8, UserSerializer.INSTANCE, peer);
                    seen |= 256;
                    break;
                case 9:
                    muted = (Boolean) input.i(serialDescriptor, 9, K4.f_2.a, muted);
                    seen |= 512;
                    break;
                case 10:
                    pinned = (Boolean) input.i(serialDescriptor, 10, K4.f_2.a, pinned);
                    seen |= 1024;
                    break;
                case 11:
                    archived = (Boolean) input.i(serialDescriptor, 11, K4.f_2.a, archived);
                    seen |= 2048;
                    break;
                case 12:
                    pinnedMessageId = (String) input.i(serialDescriptor, 12, K4.h0_2.a, pinnedMessageId);
                    seen |= 4096;
                    break;
                case 13:
                    // unreadCount is the only Integer element and uses K4.E_2.a.
                    unreadCount = (Integer) input.i(serialDescriptor, 13, K4.E_2.a, unreadCount);
                    seen |= 8192;
                    break;
                case 14:
                    lastReadMessageId = (String) input.i(serialDescriptor, 14, K4.h0_2.a, lastReadMessageId);
                    seen |= 16384;
                    break;
                case 15:
                    lastMessage = (Message) input.i(serialDescriptor, 15, MessageSerializer.INSTANCE, lastMessage);
                    seen |= 32768;
                    break;
                case 16:
                    lastMessageAt = (String) input.i(serialDescriptor, 16, K4.h0_2.a, lastMessageAt);
                    seen |= 65536;
                    break;
                case 17:
                    updatedAt = (String) input.i(serialDescriptor, 17, K4.h0_2.a, updatedAt);
                    seen |= 131072;
                    break;
                default:
                    throw new G4.h_2(index);
            }
        }
        input.a(serialDescriptor);
        // Arguments follow index order: avatarUrl (4) comes before isPublic (5), even though the
        // locals are declared the other way round.
        return new Chat(seen, id, type, title, description, avatarUrl, isPublic, username, myRole, peer, muted, pinned, archived, pinnedMessageId, unreadCount, lastReadMessageId, lastMessage, lastMessageAt, updatedAt);
    }

    @Override
    public I4.g_2 d() {
        return descriptor;
    }

    @Override
    public void a(J4.d_2 encoder, Object value) {
        Chat chat = (Chat) value;
        l4.k_2.f("value", chat);
        I4.g_2 serialDescriptor = descriptor;
        J4.b_2 output = encoder.c(serialDescriptor);
        // id is always written. Each later element is skipped when it holds its skip value, unless
        // output.g is true.
        output.s(serialDescriptor, 0, chat.id);
        // type is left out when it equals "dm". For a round trip, Chat must turn a clear bit 2
        // back into "dm".
        if (output.g(serialDescriptor) || !l4.k_2.a(chat.type, "dm")) {
            output.s(serialDescriptor, 1, chat.type);
        }
        if (output.g(serialDescriptor) || chat.title != null) {
            output.d(serialDescriptor, 2, K4.h0_2.a, chat.title);
        }
        if (output.g(serialDescriptor) || chat.description != null) {
            output.d(serialDescriptor, 3, K4.h0_2.a, chat.description);
        }
        if (output.g(serialDescriptor) || chat.avatarUrl != null) {
            output.d(serialDescriptor, 4, K4.h0_2.a, chat.avatarUrl);
        }
        if (output.g(serialDescriptor) || chat.isPublic != null) {
            output.d(serialDescriptor, 5, K4.f_2.a, chat.isPublic);
        }
        if (output.g(serialDescriptor) || chat.username != null) {
            output.d(serialDescriptor, 6, K4.h0_2.a, chat.username);
        }
        if (output.g(serialDescriptor) || chat.myRole != null) {
            output.d(serialDescriptor, 7, K4.h0_2.a, chat.myRole);
        }
        if (output.g(serialDescriptor) || chat.peer != null) {
            output.d(serialDescriptor, 8, UserSerializer.INSTANCE, chat.peer);
        }
        if (output.g(serialDescriptor) || chat.muted != null) {
            output.d(serialDescriptor, 9, K4.f_2.a, chat.muted);
        }
        if (output.g(serialDescriptor) || chat.pinned != null) {
            output.d(serialDescriptor, 10, K4.f_2.a, chat.pinned);
        }
        if (output.g(serialDescriptor) || chat.archived != null) {
            output.d(serialDescriptor, 11, K4.f_2.a, chat.archived);
        }
        if (output.g(serialDescriptor) || chat.pinnedMessageId != null) {
            output.d(serialDescriptor, 12, K4.h0_2.a, chat.pinnedMessageId);
        }
        // unreadCount is skipped only when it is exactly 0. A null value is still written
        // explicitly.
        if (output.g(serialDescriptor) || chat.unreadCount == null || chat.unreadCount.intValue() != 0) {
            output.d(serialDescriptor, 13, K4.E_2.a, chat.unreadCount);
        }
        if (output.g(serialDescriptor) || chat.lastReadMessageId != null) {
            output.d(serialDescriptor, 14, K4.h0_2.a, chat.lastReadMessageId);
        }
        // lastMessage is written with MessageSerializer, matching the decoder's case 15.
        if (output.g(serialDescriptor) || chat.lastMessage != null) {
            output.d(serialDescriptor, 15, MessageSerializer.INSTANCE, chat.lastMessage);
        }
        if (output.g(serialDescriptor) || chat.lastMessageAt != null) {
            output.d(serialDescriptor, 16, K4.h0_2.a, chat.lastMessageAt);
        }
        if (output.g(serialDescriptor) || chat.updatedAt != null) {
            output.d(serialDescriptor, 17, K4.h0_2.a, chat.updatedAt);
        }
        output.a(serialDescriptor);
    }

    @Override
    public G4.a_2[] c() {
        // Every array position must match its descriptor index. Only positions 0 and 1 stay
        // unwrapped.
        K4.h0_2 stringSerializer = K4.h0_2.a;
        G4.a_2 optionalTitle = AuthScreen.wrapIfOptional(stringSerializer);
        G4.a_2 optionalDescription = AuthScreen.wrapIfOptional(stringSerializer);
        G4.a_2 optionalAvatarUrl = AuthScreen.wrapIfOptional(stringSerializer);
        K4.f_2 booleanSerializer = K4.f_2.a;
        // Boolean serializers sit at 5 and 9 to 11, User at 8, Integer at 13, and Message at 15.
        // The rest are strings.
        return new G4.a_2[]{stringSerializer, stringSerializer, optionalTitle, optionalDescription, optionalAvatarUrl, AuthScreen.wrapIfOptional(booleanSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(UserSerializer.INSTANCE), AuthScreen.wrapIfOptional(booleanSerializer), AuthScreen.wrapIfOptional(booleanSerializer), AuthScreen.wrapIfOptional(booleanSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(K4.E_2.a), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(MessageSerializer.INSTANCE), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer)};
    }
}
