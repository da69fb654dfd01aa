/*
 * Comparators that run a primary comparator and, only on a tie, apply a second key chosen by kind:
 * endpoint id preference, chat recency, row moment or row rank. The primary is cast to
 * RankComparator for kinds 0 and 1, used as any comparator for kind 2, and cast to another
 * ChainedComparator for every other kind, so chains can be stacked. A non-zero primary result is
 * always returned unchanged, so a tie-breaker never reorders items the primary already separates.
 */
package app.update;

import kotlin.comparisons.ComparisonsKt;
import app.data.model.Chat;
import app.data.model.Message;
import rows.Row;
import timeline.Moment;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    /**
     * Selects the tie-breaker in compare; the one-argument constructor fixes it at 2.
     */
    public final int kind;
    public final Comparator delegate;

    public ChainedComparator(Comparator delegate) {
        this.kind = 2;
        this.delegate = delegate;
    }

    public ChainedComparator(Comparator comparator, int i) {
        this.kind = i;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        Comparator delegate = this.delegate;
        switch (this.kind) {
            case 0:
                {
                    int compare = ((RankComparator) delegate).compare(a, b);
                    if (compare == 0) {
                        // Ties: HTTPS endpoint first, then HTTP, then the rest
                        EssEndpoint endpoint1 = (EssEndpoint) a;
                        EndpointSelector endpointSelector = EndpointSelector.instance;
                        String id1 = endpoint1.endpointId;
                        boolean equals = id1.equals("ru-https");
                        int rank = 2;
                        // Ids map to 0 for ru-https, 1 for ru-http and 2 otherwise. With equal
                        // primary results, ru-http against any other id compares 1 with 2 and so
                        // sorts first.
                        Integer rank1 = equals ? 0 : id1.equals("ru-http") ? 1 : 2;
                        String id2 = ((EssEndpoint) b).endpointId;
                        if (id2.equals("ru-https")) {
                            rank = 0;
                        } else if (id2.equals("ru-http")) {
                            rank = 1;
                        }
                        compare = ComparisonsKt.compareValues(rank1, rank);
                    }
                    return compare;
                }
            case 1:
                {
                    int compare = ((RankComparator) delegate).compare(a, b);
                    if (compare == 0) {
                        // Ties: most recent activity first
                        Chat chat2 = (Chat) b;
                        // Each chat's time is lastMessageAt, else its last message's createdAt,
                        // else updatedAt, else an empty string. b's value is compared with a's,
                        // which reverses the order so the larger value comes first.
                        String at = chat2.lastMessageAt;
                        String at2 = "";
                        String createdAt = null;
                        if (at == null) {
                            Message message = chat2.lastMessage;
                            if (message != null) {
                                at = message.createdAt;
                            } else {
                                at = null;
                            }
                            if (at == null) {
                                at = chat2.updatedAt;
                                if (at == null) {
                                    at = "";
                                }
                            }
                        }
                        Chat chat1 = (Chat) a;
                        String lastMessageAt = chat1.lastMessageAt;
                        if (lastMessageAt != null) {
                            at2 = lastMessageAt;
                        } else {
                            Message message2 = chat1.lastMessage;
                            if (message2 != null) {
                                createdAt = message2.createdAt;
                            }
                            if (createdAt != null) {
                                at2 = createdAt;
                            } else {
                                String updatedAt = chat1.updatedAt;
                                if (updatedAt != null) {
                                    at2 = updatedAt;
                                }
                            }
                        }
                        // The times are compared as plain strings, so the order follows their
                        // text.
                        compare = ComparisonsKt.compareValues(at, at2);
                    }
                    return compare;
                }
            case 2:
                {
                    int compare = delegate.compare(a, b);
                    if (compare == 0) {
                        // Kind 2 needs both arguments to be Row values; their moments decide the
                        // tie through Moment.COMPARATOR.
                        Moment moment1 = ((Row) a).moment;
                        Moment moment2 = ((Row) b).moment;
                        compare = Moment.COMPARATOR.compare(moment1, moment2);
                    }
                    return compare;
                }
            default:
                {
                    // Other kinds break the inner chain's ties by ascending Row rank; for example,
                    // ranks 3 and 7 give a negative result, so rank 3 comes first.
                    int compare = ((ChainedComparator) delegate).compare(a, b);
                    return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Row) a).rank), Integer.valueOf(((Row) b).rank))
                            : compare;
                }
        }
    }
}
