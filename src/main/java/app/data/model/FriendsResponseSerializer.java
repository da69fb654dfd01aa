/*
 * Encodes and decodes FriendsResponse as a structure with one optional element, friends. The
 * element is written with the list serializer stored in FriendsResponse.friendsSerializers.
 * serialize omits an empty list unless defaults are requested. deserialize sets a presence flag
 * when the element appears, and FriendsResponse's constructor uses that flag to pick the decoded
 * list or an empty one.
 */
package app.data.model;

import kotlin.collections.CollectionsKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FriendsResponseSerializer implements GeneratedSerializer<FriendsResponse> {

    /**
     * Declared above the static block, which passes INSTANCE into the descriptor.
     */
    public static final FriendsResponseSerializer INSTANCE = new FriendsResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The single element at index 0 is declared optional, so the decoder accepts input without
        // it.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.FriendsResponse", INSTANCE, 1);
        serialDescriptor.addElement("friends", true);
        descriptor = serialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, FriendsResponse value) {
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The friends list is skipped while it still holds the default empty list.
        boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 0);
        List friends = value.friends;
        // CollectionsKt.emptyList() is the same value the constructor assigns when friends is absent, so a skipped
        // field decodes back to an equal value.
        if (encodeDefaults || !Intrinsics.areEqual(friends, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 0, FriendsResponse.friendsSerializers[0], friends);
        }
        // Closes the structure, even when no element was written.
        output.endStructure(serialDesc);
    }

    @Override
    public FriendsResponse deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] serializers = FriendsResponse.friendsSerializers;
        List friends = null;
        boolean reading = true;
        // With a single element, seen1 is only ever 0 or 1.
        int seen1 = 0;

        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1 -> reading = false;
                case 0 -> {
                    // Plain assignment of 1 is enough here because bit 1 is the only bit this type
                    // uses.
                    friends = (List)input.decodeSerializableElement(serialDesc, 0, serializers[0], friends);
                    seen1 = 1;
                }
                // Any index other than 0 or -1 is rejected.
                default -> throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDesc);
        // For example, an empty object decodes with seen1 = 0, which gives a FriendsResponse
        // holding the empty list.
        return new FriendsResponse(seen1, friends);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Returns the same list serializer instance that encoding and decoding use.
        return new KSerializer[]{FriendsResponse.friendsSerializers[0]};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
