/*
 * Bundles several small callbacks in one class that holds no state. It rethrows a given emitter
 * unchanged, reports the wall clock, logs profile-install result codes and a compression
 * diagnostic under the "ProfileInstaller" tag, and caps very long stack traces. Static factories
 * build Companion byte strings from hex text, Base64 text, plain text or a byte array. Bad Base64
 * yields null, while odd-length hex throws.
 */
package app.profile;

import android.util.Log;

import bytes.Base64Tables;
import bytes.ByteRanges;
import bytes.Companion;
import bytes.NetworkState;

import bytesinternal.HexDigits;
import bytesinternal.SystemFileSystem;

import checks.Intrinsics;

import collect.HexFormatter;

import java.io.Serializable;
import java.util.Arrays;

import text.Charsets;
import text.StringOps;

public final class ProfileInstallerSupport implements handlers.ThrowingHandler, profiles.ResultReporter, diagnostics.DiagnosticListener, traces.StackTraceFilter, time.Clock {
    @Override
    public final Object propagate(profiles.ChatEmitter emitter) {
        // Throwing the emitter and catching it as Throwable lets sneakyThrow rethrow the very same
        // object without a checked-exception declaration, so this method never returns normally.
        try {
            throw emitter;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long now() {
        return System.currentTimeMillis();
    }

    @Override
    public final void onResultCode(int code, Serializable serializable) {
        String message = "";
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        boolean isError = true;
        // Only codes 6, 7 and 8 count as errors, and for them serializable is cast to Throwable,
        // so callers must pass a Throwable or null. Every other code logs at debug, including
        // codes with no case, such as 9, which keep the empty message.
        if (code != 6 && code != 7 && code != 8) {
            isError = false;
        }
        if (isError) {
            Log.e("ProfileInstaller", message, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    @Override
    public final void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        // keep the first and the last 512 frames
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        // For a 3000-frame trace the tail copy starts at 3000 - 512 = 2488. Frames 0–511 and
        // 2488–2999 fill the 1024 slots, and the middle 1976 frames are dropped.
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    public static Companion decodeHex(String text) {
        if (text.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(text).toString());
        }
        int length = text.length() / 2;
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++) {
            int offset = index * 2;
            int high = HexDigits.digit(text.charAt(offset)) << 4;
            // The first character of a pair gives the high four bits and the second the low four:
            // if HexDigits.digit yields 7 and 15, the byte is (7 << 4) + 15 = 127.
            bytes[index] = (byte) (HexDigits.digit(text.charAt(offset + 1)) + high);
        }
        return new Companion(bytes);
    }

    public static Companion decodeBase64(String text) {
        byte[] decoded;
        int value;
        Intrinsics.f("<this>", text);
        byte[] table = Base64Tables.BASE64;
        int length = text.length();
        // Trailing padding and whitespace are trimmed so they count toward neither the capacity
        // nor the character count. An '=' anywhere else makes the decode fail below.
        while (length > 0) {
            char last = text.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            length--;
        }
        // Six bits per remaining character, rounded down. The long arithmetic keeps length * 6
        // from overflowing int on very long input.
        int capacity = (int) ((length * 6L) / 8L);
        byte[] output = new byte[capacity];
        int outIndex = 0;
        int buffer = 0;
        int charCount = 0;
        for (int index = 0; index < length; index++) {
            char current = text.charAt(index);
            // 'A'–'Z' map to 0–25, 'a'–'z' to 26–51 (97 - 71 = 26 for 'a'), '0'–'9' to 52–61 (48 +
            // 4 = 52), '+' or '-' to 62 and '/' or '_' to 63. Any other character that is not
            // whitespace makes the whole result null.
            if ('A' <= current && current < '[') {
                value = current - 'A';
            } else if ('a' <= current && current < '{') {
                value = current - 'G';
            } else if ('0' <= current && current < ':') {
                value = current + 4;
            } else if (current == '+' || current == '-') {
                value = 62;
            } else if (current != '/' && current != '_') {
                if (current != '\n' && current != '\r' && current != ' ' && current != '\t') {
                    return null;
                }
                // whitespace inside the input is skipped
                continue;
            } else {
                value = 63;
            }
            buffer = value | (buffer << 6);
            charCount++;
            // Every fourth character completes 24 bits, which are written as three bytes, high
            // byte first. Older bits still left in buffer are cut off by the byte casts.
            if (charCount % 4 == 0) {
                output[outIndex] = (byte) (buffer >> 16);
                int thirdIndex = outIndex + 2;
                output[outIndex + 1] = (byte) (buffer >> 8);
                outIndex += 3;
                output[thirdIndex] = (byte) buffer;
            }
        }
        int remainder = charCount % 4;
        // A single leftover character carries only six bits, too few for a byte, so the input is
        // rejected with null.
        if (remainder == 1) {
            decoded = null;
        } else {
            // Two leftover characters hold 12 bits and give one byte; three hold 18 bits, which
            // are shifted to 24 and give two bytes. For "TWE=" the values 19, 22 and 4 make buffer
            // 79236, which yields the bytes 77 and 97.
            if (remainder == 2) {
                output[outIndex] = (byte) ((buffer << 12) >> 16);
                outIndex++;
            } else if (remainder == 3) {
                int shifted = buffer << 6;
                int nextIndex = outIndex + 1;
                output[outIndex] = (byte) (shifted >> 16);
                outIndex = nextIndex + 1;
                output[nextIndex] = (byte) (shifted >> 8);
            }
            // Shrinks the array when embedded whitespace or a short final group left fewer bytes
            // than capacity.
            if (outIndex != capacity) {
                output = Arrays.copyOf(output, outIndex);
                Intrinsics.e("copyOf(...)", output);
            }
            decoded = output;
        }
        if (decoded != null) {
            return new Companion(decoded);
        }
        return null;
    }

    public static Companion encodeUtf8(String text) {
        Intrinsics.f("<this>", text);
        byte[] bytes = text.getBytes(Charsets.a);
        Intrinsics.e("getBytes(...)", bytes);
        Companion companion = new Companion(bytes);
        companion.utf8 = text;
        return companion;
    }

    public static Companion wrapBytes(byte[] bytes) {
        Companion empty = Companion.EMPTY;
        int length = bytes.length;
        ByteRanges.checkOffsetAndCount(bytes.length, 0, length);
        return new Companion(HexFormatter.copyOfRange(bytes, 0, length));
    }

    public static final boolean isNotClassFile(NetworkState networkState) {
        NetworkState root = SystemFileSystem.ROOT;
        // True unless the name ends with ".class"; the third argument, true, is passed on to
        // StringOps.endsWith.
        return !StringOps.endsWith(networkState.name(), ".class", true);
    }

    /**
     * The cast to T is erased at run time, so the throwable is thrown as it is, while the compiler
     * sees only an unchecked T. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
