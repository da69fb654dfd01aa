/*
 * Single-key comparators whose key is chosen by kind: endpoint round-trip time, message creation
 * time, the chat pinned flag or a Ranked key. ChainedComparator adds its tie-breaks on top of
 * these. No kind breaks ties of its own.
 */
package app.update;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import app.data.model.Chat;
import app.data.model.Message;
import ranking.Ranked;

import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;

public final class RankComparator implements Comparator {
    public final int kind;

    public RankComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                {
                    // Endpoints without a measured round trip go last
                    EssEndpoint endpoint1 = (EssEndpoint) a;
                    ConcurrentHashMap concurrentHashMap = EndpointSelector.rttById;
                    // Round trips are read from EndpointSelector.rttById on every comparison, so
                    // the order follows whatever is stored at that moment. An endpoint measured at
                    // 40 sorts before an unmeasured one, which counts as Integer.MAX_VALUE.
                    Integer integer3 = (Integer) concurrentHashMap.get(endpoint1.endpointId);
                    if (integer3 == null) {
                        integer3 = Integer.MAX_VALUE;
                    }
                    Integer integer2 = (Integer) concurrentHashMap.get(((EssEndpoint) b).endpointId);
                    if (integer2 == null) {
                        integer2 = Integer.MAX_VALUE;
                    }
                    return ComparisonsKt.compareValues(integer3, integer2);
                }
            case 1:
                // Kinds 1, 2 and 4 all order messages by createdAt ascending; compareValues puts
                // null before any non-null value.
                return ComparisonsKt.compareValues(((Message) a).createdAt, ((Message) b).createdAt);
            case 2:
                return ComparisonsKt.compareValues(((Message) a).createdAt, ((Message) b).createdAt);
            case 3:
                {
                    // Pinned chats first
                    Boolean pinned = ((Chat) b).pinned;
                    Boolean trueValue = Boolean.TRUE;
                    // The arguments are swapped: with a pinned and b not, this compares false with
                    // true. That gives a negative result and puts a first; a null pinned counts as
                    // not pinned.
                    return ComparisonsKt.compareValues(Intrinsics.areEqual(pinned, trueValue), Intrinsics.areEqual(((Chat) a).pinned, trueValue));
                }
            case 4:
                return ComparisonsKt.compareValues(((Message) a).createdAt, ((Message) b).createdAt);
            default:
                // Any other kind orders Ranked items by key, ascending.
                return ComparisonsKt.compareValues(((Ranked) a).key, ((Ranked) b).key);
        }
    }
}
