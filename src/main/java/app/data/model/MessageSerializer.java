package app.data.model;

import app.auth2.AuthScreen;
import java.util.List;

/**
 * Encodes and decodes Message against the descriptor built below. Element indices 0 to 15 come
 * from the order of the m calls, and a, b and c all refer to them by number.
 */
public final class MessageSerializer implements K4.z_2 {
    public static final MessageSerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        MessageSerializer messageSerializer = new MessageSerializer();
        INSTANCE = messageSerializer;
        // The count 16 must equal the number of m calls. Adding a field means raising it and
        // adding the matching index in a, b and c.
        K4.W_2 serialDescriptor = new K4.W_2("com.selvatix.app.data.model.Message", messageSerializer, 16);
        // The second argument marks the element optional. Only id and chatId pass false, and they
        // are the only fields written unconditionally in a.
        serialDescriptor.m("id", false);
        serialDescriptor.m("chatId", false);
        serialDescriptor.m("senderId", true);
        serialDescriptor.m("kind", true);
        serialDescriptor.m("text", true);
        serialDescriptor.m("media", true);
        serialDescriptor.m("replyTo", true);
        serialDescriptor.m("forwardFrom", true);
        serialDescriptor.m("reactions", true);
        serialDescriptor.m("linkPreview", true);
        serialDescriptor.m("editedAt", true);
        serialDescriptor.m("deletedForEveryone", true);
        serialDescriptor.m("clientId", true);
        serialDescriptor.m("status", true);
        serialDescriptor.m("createdAt", true);
        serialDescriptor.m("sender", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a(J4.d_2 encoder, Object obj) {
        Message value = (Message) obj;
        l4.k_2.f("value", value);
        I4.g_2 desc = descriptor;
        J4.b_2 output = encoder.c(desc);
        output.s(desc, 0, value.id);
        output.s(desc, 1, value.chatId);
        // Optional fields are written only when they differ from their default, unless the format forces defaults.
        boolean forceSenderId = output.g(desc);
        String senderId = value.senderId;
        if (forceSenderId || senderId != null) {
            output.d(desc, 2, K4.h0_2.a, senderId);
        }
        boolean forceKind = output.g(desc);
        String kind = value.kind;
        // kind is skipped when it equals "text", so "text" acts as its default. It must stay in
        // step with the default on the Message side.
        if (forceKind || !l4.k_2.a(kind, "text")) {
            output.s(desc, 3, kind);
        }
        boolean forceText = output.g(desc);
        String text = value.text;
        if (forceText || text != null) {
            output.d(desc, 4, K4.h0_2.a, text);
        }
        boolean forceMedia = output.g(desc);
        Media media = value.media;
        if (forceMedia || media != null) {
            output.d(desc, 5, MediaSerializer.INSTANCE, media);
        }
        boolean forceReplyTo = output.g(desc);
        MessageReply messageReply = value.replyTo;
        if (forceReplyTo || messageReply != null) {
            output.d(desc, 6, MessageReplySerializer.INSTANCE, messageReply);
        }
        boolean forceForwardFrom = output.g(desc);
        ForwardFromBody forwardFromBody = value.forwardFrom;
        if (forceForwardFrom || forwardFromBody != null) {
            output.d(desc, 7, ForwardFromSerializer.INSTANCE, forwardFromBody);
        }
        boolean forceReactions = output.g(desc);
        List reactions = value.reactions;
        // reactions is skipped when equal to Y3.v_2.d. It is written with w rather than d,
        // matching its entry in c, which is not passed through wrapIfOptional.
        if (forceReactions || !l4.k_2.a(reactions, Y3.v_2.d)) {
            output.w(desc, 8, Message.childSerializers[8], reactions);
        }
        boolean forceLinkPreview = output.g(desc);
        LinkPreview linkPreview = value.linkPreview;
        if (forceLinkPreview || linkPreview != null) {
            output.d(desc, 9, LinkPreviewSerializer.INSTANCE, linkPreview);
        }
        boolean forceEditedAt = output.g(desc);
        String editedAt = value.editedAt;
        if (forceEditedAt || editedAt != null) {
            output.d(desc, 10, K4.h0_2.a, editedAt);
        }
        boolean forceDeletedForEveryone = output.g(desc);
        Boolean deletedForEveryone = value.deletedForEveryone;
        if (forceDeletedForEveryone || deletedForEveryone != null) {
            output.d(desc, 11, K4.f_2.a, deletedForEveryone);
        }
        boolean forceClientId = output.g(desc);
        String clientId = value.clientId;
        if (forceClientId || clientId != null) {
            output.d(desc, 12, K4.h0_2.a, clientId);
        }
        boolean forceStatus = output.g(desc);
        String status = value.status;
        if (forceStatus || status != null) {
            output.d(desc, 13, K4.h0_2.a, status);
        }
        boolean forceCreatedAt = output.g(desc);
        String createdAt = value.createdAt;
        // createdAt is skipped when it is the empty string, which makes "" its default.
        if (forceCreatedAt || !l4.k_2.a(createdAt, "")) {
            output.s(desc, 14, createdAt);
        }
        boolean forceSender = output.g(desc);
        User user = value.sender;
        if (forceSender || user != null) {
            output.d(desc, 15, UserSerializer.INSTANCE, user);
        }
        output.a(desc);
    }

    @Override
    public final Object b(J4.c_2 decoder) {
        I4.g_2 desc = descriptor;
        J4.a_2 input = decoder.c(desc);
        // reactions uses Message.childSerializers[8] here, in a and in c, so all three share one
        // serializer.
        G4.a_2[] serializers = Message.childSerializers;
        String id = null;
        String chatId = null;
        String senderId = null;
        String kind = null;
        String text = null;
        Media media = null;
        MessageReply messageReply = null;
        ForwardFromBody forwardFromBody = null;
        List reactions = null;
        LinkPreview linkPreview = null;
        String editedAt = null;
        Boolean deletedForEveryone = null;
        String clientId = null;
        String status = null;
        String createdAt = null;
        User user = null;
        boolean reading = true;
        // One bit per field index that was present in the input.
        int seenMask = 0;
        // Fields may arrive in any order. Each index read sets bit 1 << index; for example,
        // createdAt at index 14 sets 16384, and a message with all sixteen fields yields 65535.
        while (reading) {
            // -1 ends the loop, and any index outside 0 to 15 throws G4.h_2 with that index.
            int index = input.A(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.z(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    chatId = input.z(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    // The local's current value is passed back in, so a repeated key hands the
                    // earlier result to the read call.
                    senderId = (String) input.i(desc, 2, K4.h0_2.a, senderId);
                    seenMask |= 4;
                    break;
                case 3:
                    kind = input.z(desc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    text = (String) input.i(desc, 4, K4.h0_2.a, text);
                    seenMask |= 16;
                    break;
                case 5:
                    media = (Media) input.i(desc, 5, MediaSerializer.INSTANCE, media);
                    seenMask |= 32;
                    break;
                case 6:
                    messageReply = (MessageReply) input.i(desc, 6, MessageReplySerializer.INSTANCE, messageReply);
                    seenMask |= 64;
                    break;
                case 7:
                    forwardFromBody = (ForwardFromBody) input.i(desc, 7, ForwardFromSerializer.INSTANCE, forwardFromBody);
                    seenMask |= 128;
                    break;
                case 8:
                    reactions = (List) input.y(desc, 8, serializers[8], reactions);
                    seenMask |= 256;
                    break;
                case 9:
                    linkPreview = (LinkPreview) input.i(desc, 9, LinkPreviewSerializer.INSTANCE, linkPreview);
                    seenMask |= 512;
                    break;
                case 10:
                    editedAt = (String) input.i(desc, 10, K4.h0_2.a, editedAt);
                    seenMask |= 1024;
                    break;
                case 11:
                    deletedForEveryone = (Boolean) input.i(desc, 11, K4.f_2.a, deletedForEveryone);
                    seenMask |= 2048;
                    break;
                case 12:
                    clientId = (String) input.i(desc, 12, K4.h0_2.a, clientId);
                    seenMask |= 4096;
                    break;
                case 13:
                    status = (String) input.i(desc, 13, K4.h0_2.a, status);
                    seenMask |= 8192;
                    break;
                case 14:
                    createdAt = input.z(desc, 14);
                    seenMask |= 16384;
                    break;
                case 15:
                    user = (User) input.i(desc, 15, UserSerializer.INSTANCE, user);
                    seenMask |= 32768;
                    break;
                default:
                    throw new G4.h_2(index);
            }
        }
        input.a(desc);
        // The mask goes first so the constructor can see which fields were present. Locals for
        // absent fields are still null here.
        return new Message(seenMask, id, chatId, senderId, kind, text, media, messageReply, forwardFromBody, reactions, linkPreview, editedAt, deletedForEveryone, clientId, status, createdAt, user);
    }

    @Override
    public final G4.a_2[] c() {
        G4.a_2[] serializers = Message.childSerializers;
        K4.h0_2 stringSerializer = K4.h0_2.a;
        // Positions follow the descriptor indices. The entries not passed through wrapIfOptional
        // (0, 1, 3, 8, 14) are exactly the fields encoded with s or w and decoded with z or y.
        return new G4.a_2[]{stringSerializer, stringSerializer, AuthScreen.wrapIfOptional(stringSerializer), stringSerializer, AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(MediaSerializer.INSTANCE), AuthScreen.wrapIfOptional(MessageReplySerializer.INSTANCE), AuthScreen.wrapIfOptional(ForwardFromSerializer.INSTANCE), serializers[8], AuthScreen.wrapIfOptional(LinkPreviewSerializer.INSTANCE), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(K4.f_2.a), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), stringSerializer, AuthScreen.wrapIfOptional(UserSerializer.INSTANCE)};
    }

    @Override
    public final I4.g_2 d() {
        return descriptor;
    }
}
