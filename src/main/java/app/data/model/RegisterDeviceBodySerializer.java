/*
 * Converts RegisterDeviceBody to and from kotlinx.serialization formats through one shared
 * instance and a three-element descriptor. All three elements are plain non-nullable strings.
 * token is always written, while platform and tokenType are skipped when they hold "android" and
 * "alert", unless the format requests defaults. deserialize collects elements in any order and
 * records each one in a bitmask. It relies on the RegisterDeviceBody bitmask constructor to
 * restore omitted defaults and to reject a missing token.
 */
package app.data.model;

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
import kotlinx.serialization.internal.StringSerializer;

public final class RegisterDeviceBodySerializer implements GeneratedSerializer {
    public static final RegisterDeviceBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final RegisterDeviceBodySerializer instance = new RegisterDeviceBodySerializer();
        INSTANCE = instance;
        // There are three elements, and only token at index 0 is marked required.
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.RegisterDeviceBody", instance, 3);
        generatedDescriptor.addElement("token", false);
        generatedDescriptor.addElement("platform", true);
        generatedDescriptor.addElement("tokenType", true);
        descriptor = generatedDescriptor;
    }

    @Override
    final public void serialize(final Encoder encoder, final Object o) {
        Intrinsics.checkNotNullParameter((RegisterDeviceBody)o, "value");
        final SerialDescriptor descriptor = RegisterDeviceBodySerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, ((RegisterDeviceBody)o).token);
        // Fields equal to their defaults are skipped unless the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(((RegisterDeviceBody)o).platform, "android")) {
            // A plain string element is enough because both constructors leave platform non-null
            // when it comes from defaults or from decodeStringElement.
            composite.encodeStringElement(descriptor, 1, ((RegisterDeviceBody)o).platform);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(((RegisterDeviceBody)o).tokenType, "alert")) {
            composite.encodeStringElement(descriptor, 2, ((RegisterDeviceBody)o).tokenType);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = RegisterDeviceBodySerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        // Bitmask of the fields that were present in the input
        int seen = 0;
        String token = null;
        String platform = null;
        String tokenType = null;
        while (reading) {
            final int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            }
            else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    // tokenType is read as a plain string with no nullable wrapper, matching index
                    // 2 in childSerializers.
                    tokenType = composite.decodeStringElement(descriptor, 2);
                    seen |= 0x4;
                }
                else {
                    platform = composite.decodeStringElement(descriptor, 1);
                    seen |= 0x2;
                }
            }
            else {
                token = composite.decodeStringElement(descriptor, 0);
                seen |= 0x1;
            }
        }
        composite.endStructure(descriptor);
        // Example: input with only token and platform gives seen = 3, so the constructor sets
        // tokenType to "alert".
        return new RegisterDeviceBody(seen, token, platform, tokenType);
    }

    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Three plain StringSerializer entries in index order, with no nullable wrappers.
        return new KSerializer[] { stringSerializer, stringSerializer, stringSerializer };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return RegisterDeviceBodySerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
