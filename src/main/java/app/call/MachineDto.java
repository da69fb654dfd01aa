/*
 * Holds the raw call-path settings in their serialized shape: four string lists, timer and quality
 * JSON objects, and policy rules. The five-argument constructor builds the built-in defaults in
 * CallPathConfig and always leaves timers and quality empty. The mask constructor is what
 * MachineDtoSerializer.deserialize calls; it replaces each field the input lacked with an empty
 * list or an empty object. CallPathConfig later treats those empty lists as a cue to use its own
 * defaults.
 */
package app.call;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;

@Serializable
public final class MachineDto {
    /**
     * serializer() on this companion returns MachineDtoSerializer.INSTANCE.
     */
    public static final MachineDtoCompanion Companion = new MachineDtoCompanion();
    public static final KSerializer[] serializers;
    /**
     * The lists are raw-typed. The serializers above decode them as lists of strings, except
     * policyRules, which holds PolicyRuleDto.
     */
    public final List liveMedia;
    public final List policyRules;
    public final JsonObject quality;
    public final List talkingEntry;
    public final JsonObject timers;
    public final List turnLadder;
    public final List wifiLike;

    static {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries 4 and 5 are null because timers and quality are written with JsonObjectSerializer directly.
        // The other entries line up with serial indices 0 to 6 in MachineDtoSerializer.
        serializers = new KSerializer[]{new ArrayListSerializer(stringSerializer), new ArrayListSerializer(stringSerializer), new ArrayListSerializer(stringSerializer), new ArrayListSerializer(stringSerializer), null, null, new ArrayListSerializer(PolicyRuleDtoSerializer.INSTANCE)};
    }

    /**
     * The lists are stored as given, not copied, and must be non-null: hashCode calls hashCode on
     * each, and CallPathConfig calls isEmpty on them.
     */
    public MachineDto(List<String> wifiLike, List<String> liveMedia, List<String> talkingEntry, List<String> turnLadder, List<PolicyRuleDto> policyRules) {
        Map emptyMap = Collections.EMPTY_MAP;
        this.wifiLike = wifiLike;
        this.liveMedia = liveMedia;
        this.talkingEntry = talkingEntry;
        this.turnLadder = turnLadder;
        this.timers = new JsonObject(emptyMap);
        this.quality = new JsonObject(emptyMap);
        this.policyRules = policyRules;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MachineDto)) {
            return false;
        }
        MachineDto machineDto = (MachineDto) other;
        if (!Intrinsics.areEqual(this.wifiLike, machineDto.wifiLike) || !Intrinsics.areEqual(this.liveMedia, machineDto.liveMedia) || !Intrinsics.areEqual(this.talkingEntry, machineDto.talkingEntry) || !Intrinsics.areEqual(this.turnLadder, machineDto.turnLadder) || !Intrinsics.areEqual(this.timers, machineDto.timers) || !Intrinsics.areEqual(this.quality, machineDto.quality) || !Intrinsics.areEqual(this.policyRules, machineDto.policyRules)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the seven field hashes in descriptor order, multiplying the running total by 31
        // before adding each next field. It therefore matches equals on the same seven fields.
        return this.policyRules.hashCode() + ((this.quality.hashCode() + ((this.timers.hashCode() + ((this.turnLadder.hashCode() + ((this.talkingEntry.hashCode() + ((this.liveMedia.hashCode() + (this.wifiLike.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MachineDto(wifiLike=");
        sb.append(this.wifiLike);
        sb.append(", liveMedia=");
        sb.append(this.liveMedia);
        sb.append(", talkingEntry=");
        sb.append(this.talkingEntry);
        sb.append(", turnLadder=");
        sb.append(this.turnLadder);
        sb.append(", timers=");
        sb.append(this.timers);
        sb.append(", quality=");
        sb.append(this.quality);
        sb.append(", policyRules=");
        sb.append(this.policyRules);
        sb.append(")");
        return sb.toString();
    }

    // Each bit of mask marks a field that was present in the decoded input; absent ones get defaults.
    public MachineDto(int mask, List wifiLike, List liveMedia, List talkingEntry, List turnLadder, JsonObject timers, JsonObject quality, List policyRules) {
        Map emptyMap;
        // Example: input holding only timers and policy_rules gives mask 16 | 64 = 80. The four
        // name lists become EMPTY_LIST and quality becomes an empty JsonObject, while timers and
        // policyRules keep the decoded values.
        if ((mask & 1) == 0) {
            this.wifiLike = Collections.EMPTY_LIST;
        } else {
            this.wifiLike = wifiLike;
        }
        if ((mask & 2) == 0) {
            this.liveMedia = Collections.EMPTY_LIST;
        } else {
            this.liveMedia = liveMedia;
        }
        if ((mask & 4) == 0) {
            this.talkingEntry = Collections.EMPTY_LIST;
        } else {
            this.talkingEntry = talkingEntry;
        }
        if ((mask & 8) == 0) {
            this.turnLadder = Collections.EMPTY_LIST;
        } else {
            this.turnLadder = turnLadder;
        }
        if ((mask & 16) == 0) {
            // A fresh empty JsonObject equals any other empty one by content. That is how
            // serialize recognises this default when deciding whether to write it.
            emptyMap = Collections.EMPTY_MAP;
            this.timers = new JsonObject(emptyMap);
        } else {
            this.timers = timers;
        }
        if ((mask & 32) == 0) {
            emptyMap = Collections.EMPTY_MAP;
            this.quality = new JsonObject(emptyMap);
        } else {
            this.quality = quality;
        }
        if ((mask & 64) == 0) {
            this.policyRules = Collections.EMPTY_LIST;
        } else {
            this.policyRules = policyRules;
        }
    }
}
