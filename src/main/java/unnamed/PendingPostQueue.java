/*
 * A singly linked FIFO over PendingPost.next. Both methods lock the queue object, so producers and
 * consumers on different threads can share it.
 */
package unnamed;

/** A first-in first-out queue of pending posts, safe across threads. */
public final class PendingPostQueue {
    private PendingPost head;
    private PendingPost tail;

    public synchronized void enqueue(PendingPost pendingPost) {
        if (pendingPost == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        // Invariant: head and tail are either both null or both set.
        if (tail != null) {
            tail.next = pendingPost;
            tail = pendingPost;
        } else {
            head = tail = pendingPost;
        }
    }

    public synchronized PendingPost poll() {
        PendingPost pendingPost = head;
        if (head != null) {
            head = head.next;
            // Clearing tail when the last entry leaves keeps that invariant, so the next enqueue
            // starts a new list instead of linking onto a removed node.
            if (head == null) {
                tail = null;
            }
        }
        // null when the queue is empty.
        return pendingPost;
    }
}
