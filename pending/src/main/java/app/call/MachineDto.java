package app.call;

import java.util.List;

@G4.f_2
public final class MachineDto {
    public static final MachineDtoCompanion Companion = new MachineDtoCompanion();
    public static final G4.a_2[] serializers;
    public final List liveMedia;
    public final List policyRules;
    public final L4.y_2 quality;
    public final List talkingEntry;
    public final L4.y_2 timers;
    public final List turnLadder;
    public final List wifiLike;

    static {
        K4.h0_2 stringSerializer = K4.h0_2.a;
        // Entries 4 and 5 are null because timers and quality are written with L4.B_2.a directly.
        // The other entries line up with serial indices 0 to 6 in MachineDtoSerializer.
        serializers = new G4.a_2[]{new K4.c_2(stringSerializer, 0), new K4.c_2(stringSerializer, 0), new K4.c_2(stringSerializer, 0), new K4.c_2(stringSerializer, 0), null, null, new K4.c_2(PolicyRuleDtoSerializer.INSTANCE, 0)};
    }

    /**
     * Lists are stored as given. Timers and quality always start as objects over the empty map,
     * the same value the serializer treats as the default.
     */
    public MachineDto(List<String> wifiLike, List<String> liveMedia, List<String> talkingEntry, List<String> turnLadder, List<PolicyRuleDto> policyRules) {
        Y3.w_2 emptyMap = Y3.w_2.d;
        this.wifiLike = wifiLike;
        this.liveMedia = liveMedia;
        this.talkingEntry = talkingEntry;
        this.turnLadder = turnLadder;
        this.timers = new L4.y_2(emptyMap);
        this.quality = new L4.y_2(emptyMap);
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
        if (!l4.k_2.a(this.wifiLike, machineDto.wifiLike) || !l4.k_2.a(this.liveMedia, machineDto.liveMedia) || !l4.k_2.a(this.talkingEntry, machineDto.talkingEntry) || !l4.k_2.a(this.turnLadder, machineDto.turnLadder) || !l4.k_2.a(this.timers, machineDto.timers) || !l4.k_2.a(this.quality, machineDto.quality) || !l4.k_2.a(this.policyRules, machineDto.policyRules)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed with factor 31 from wifiLike through policyRules. Keep this in step
        // with equals, which compares the same seven fields.
        return this.policyRules.hashCode() + ((this.quality.d.hashCode() + ((this.timers.d.hashCode() + ((this.turnLadder.hashCode() + ((this.talkingEntry.hashCode() + ((this.liveMedia.hashCode() + (this.wifiLike.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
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
    public MachineDto(int mask, List wifiLike, List liveMedia, List talkingEntry, List turnLadder, L4.y_2 timers, L4.y_2 quality, List policyRules) {
        Y3.w_2 emptyMap;
        // Bit n matches serial index n: 1 wifiLike, 2 liveMedia, 4 talkingEntry, 8 turnLadder, 16
        // timers, 32 quality, 64 policyRules. Example: mask 17 keeps wifiLike and timers and
        // defaults the rest.
        if ((mask & 1) == 0) {
            this.wifiLike = Y3.v_2.d;
        } else {
            this.wifiLike = wifiLike;
        }
        if ((mask & 2) == 0) {
            this.liveMedia = Y3.v_2.d;
        } else {
            this.liveMedia = liveMedia;
        }
        if ((mask & 4) == 0) {
            this.talkingEntry = Y3.v_2.d;
        } else {
            this.talkingEntry = talkingEntry;
        }
        if ((mask & 8) == 0) {
            this.turnLadder = Y3.v_2.d;
        } else {
            this.turnLadder = turnLadder;
        }
        if ((mask & 16) == 0) {
            emptyMap = Y3.w_2.d;
            this.timers = new L4.y_2(emptyMap);
        } else {
            this.timers = timers;
        }
        if ((mask & 32) == 0) {
            emptyMap = Y3.w_2.d;
            this.quality = new L4.y_2(emptyMap);
        } else {
            this.quality = quality;
        }
        if ((mask & 64) == 0) {
            this.policyRules = Y3.v_2.d;
        } else {
            this.policyRules = policyRules;
        }
    }
}
