/*
 * Node of a doubly linked list whose next and prev links change only through atomic field
 * updaters, so several threads can unlink nodes without a lock. Subclasses report through
 * isRemoved which nodes are logically deleted; remove then links the nearest live predecessor and
 * successor to each other, retrying while those neighbours change.
 */
package app.coroutines;

import B4.a_2;
import B4.t_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedListNode {
    public static final AtomicReferenceFieldUpdater next$volatile$FU = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater prev$volatile$FU = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LinkedListNode(t_2 prev) {
        this._prev$volatile = prev;
    }

    public abstract boolean isRemoved();

    // Unlinks this node by linking its nearest live neighbours to each other.
    public final void remove() {
        // A node whose next is null or the a_2.a_3 marker is left untouched.
        if (getNext() == null) {
            return;
        }
        loop0:
        while (true) {
            AtomicReferenceFieldUpdater prevUpdater = prev$volatile$FU;
            LinkedListNode pred;
            for (pred = (LinkedListNode) prevUpdater.get(this); pred != null && pred.isRemoved(); pred = (LinkedListNode) prevUpdater.get(pred)) {
            }
            LinkedListNode next = getNext();
            l4.k_2.c(next);
            LinkedListNode nextNode;
            // Skips removed successors but stops on one that has no next, so next may itself be
            // removed.
            for (; next.isRemoved(); next = nextNode) {
                nextNode = next.getNext();
                if (nextNode == null) {
                    break;
                }
            }
            while (true) {
                Object obj = prevUpdater.get(next);
                // A successor whose prev is already null keeps null rather than gaining a
                // predecessor.
                LinkedListNode newPrev = (LinkedListNode) obj == null ? null : pred;
                do {
                    if (prevUpdater.compareAndSet(next, obj, newPrev)) {
                        if (pred != null) {
                            next$volatile$FU.set(pred, next);
                        }
                        // Example: for A, B, C with B removed, C.prev becomes A and A.next becomes
                        // C; if C is still removed with a successor, or A was removed meanwhile,
                        // the search restarts from the top.
                        if (next.isRemoved() && next.getNext() != null || pred != null && pred.isRemoved()) {
                            continue loop0;
                        }
                        return;
                    }
                } while (prevUpdater.get(next) == obj);
            }
        }
    }

    public final LinkedListNode getNext() {
        Object obj = next$volatile$FU.get(this);
        if (obj == a_2.a_3) {
            return null;
        }

        return (LinkedListNode) obj;
    }

    public final void clearPrev() {
        prev$volatile$FU.set(this, null);
    }
}
