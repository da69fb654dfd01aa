/*
 * Describes a media item with a required id and nine optional attributes: kind, MIME type, size,
 * dimensions, duration, waveform samples, URL and blurhash. The mask constructor requires bit 0
 * for id, uses "file" for kind when it is absent, and sets every other absent field to null.
 * equals compares all ten fields in order. hashCode folds them with a multiplier of 31 and counts
 * null as 0, and toString lists all ten.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

@Serializable
public final class Media {
   public static final MediaCompanion Companion = new MediaCompanion();
   public final String id;
   public final String kind;
   public final String mimeType;
   public final Long sizeBytes;
   public final Integer width;
   public final Integer height;
   public final Integer durationMs;
   public final List waveform;
   public final String url;
   public final String blurhash;
   /**
    * Indexed by element position. Only index 7, waveform, has an entry, a list serializer of
    * floats; the other nine entries are null.
    */
   public static final KSerializer[] $childSerializers = new KSerializer[]{null, null, null, null, null, null, null, new ArrayListSerializer(FloatSerializer.INSTANCE), null, null};

   /**
    * Each field owns one bit of seen0: id 1, kind 2, mimeType 4, sizeBytes 8, width 16, height 32,
    * durationMs 64, waveform 128, url 256, blurhash 512. For example, seen0 = 1 + 256 = 257 keeps
    * id and url, sets kind to "file" and leaves the rest null.
    */
   public Media(int seen0, String id, String kind, String mimeType, Long sizeBytes, Integer width, Integer height, Integer durationMs, List waveform, String url, String blurhash) {
      // A clear bit 0 means id was never read. throwMissingFieldException then raises a
      // MissingFieldException built from this class's descriptor, and no field is assigned.
      if (!((seen0 & 1) == 0)) {
         this.id = id;
      } else {
         // the id is required
         PluginExceptionsKt.throwMissingFieldException(seen0, 1, MediaSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      if ((seen0 & 2) == 0) {
         // kind is the only optional field that falls back to a value, "file", rather than to
         // null.
         this.kind = "file";
      } else {
         this.kind = kind;
      }

      if ((seen0 & 4) == 0) {
         this.mimeType = null;
      } else {
         this.mimeType = mimeType;
      }

      if ((seen0 & 8) == 0) {
         this.sizeBytes = null;
      } else {
         this.sizeBytes = sizeBytes;
      }

      if ((seen0 & 16) == 0) {
         this.width = null;
      } else {
         this.width = width;
      }

      if ((seen0 & 32) == 0) {
         this.height = null;
      } else {
         this.height = height;
      }

      if ((seen0 & 64) == 0) {
         this.durationMs = null;
      } else {
         this.durationMs = durationMs;
      }

      if ((seen0 & 128) == 0) {
         this.waveform = null;
      } else {
         this.waveform = waveform;
      }

      if ((seen0 & 256) == 0) {
         this.url = null;
      } else {
         this.url = url;
      }

      if ((seen0 & 512) == 0) {
         this.blurhash = null;
      } else {
         this.blurhash = blurhash;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Media)) {
         return false;
      } else {
         Media that = (Media)other;
         // Fields are compared in declaration order, and the first difference returns false.
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.kind, that.kind)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mimeType, that.mimeType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sizeBytes, that.sizeBytes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.width, that.width)) {
            return false;
         } else if (!Intrinsics.areEqual(this.height, that.height)) {
            return false;
         } else if (!Intrinsics.areEqual(this.durationMs, that.durationMs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.waveform, that.waveform)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.blurhash, that.blurhash);
         }
      }
   }

   @Override
   public final int hashCode() {
      // id and kind are hashed directly with no null check. The remaining eight fields contribute
      // 0 when null.
      int result = this.id.hashCode();
      result = result * 31 + this.kind.hashCode();
      result = result * 31 + (this.mimeType == null ? 0 : this.mimeType.hashCode());
      result = result * 31 + (this.sizeBytes == null ? 0 : this.sizeBytes.hashCode());
      result = result * 31 + (this.width == null ? 0 : this.width.hashCode());
      result = result * 31 + (this.height == null ? 0 : this.height.hashCode());
      result = result * 31 + (this.durationMs == null ? 0 : this.durationMs.hashCode());
      result = result * 31 + (this.waveform == null ? 0 : this.waveform.hashCode());
      result = result * 31 + (this.url == null ? 0 : this.url.hashCode());
      result = result * 31 + (this.blurhash == null ? 0 : this.blurhash.hashCode());
      return result;
   }

   @Override
   public final String toString() {
      return "Media(id=" + this.id + ", kind=" + this.kind + ", mimeType=" + this.mimeType + ", sizeBytes=" + this.sizeBytes + ", width=" + this.width + ", height=" + this.height + ", durationMs=" + this.durationMs + ", waveform=" + this.waveform + ", url=" + this.url + ", blurhash=" + this.blurhash + ')';
   }
}
