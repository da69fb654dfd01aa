package transform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Small one-argument functions chosen by kind: 2 turns a byte into two lower-case hex digits
 * (CallPathPolicy's digest prefix); 3 configures a Json builder to skip unknown keys, accept
 * lenient input and coerce bad values to defaults (CallPathConfig's loader).
 */
public final class ByteToHexTransform implements Function1 {
    public final int kind;

    public ByteToHexTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 2:
                return String.format("%02x", Byte.valueOf(((Number) value).byteValue()));
            case 3: {
                JsonBuilder builder = (JsonBuilder) value;
                builder.setIgnoreUnknownKeys(true);
                builder.setLenient(true);
                builder.setCoerceInputValues(true);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
