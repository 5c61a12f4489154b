/*
 * Wraps each enqueued event in an envelope, queues it, and hands this runnable to the host's
 * executor once per enqueue. Each run then takes one envelope off the queue and dispatches it
 * through the host.
 */
package unnamed;

public class AsyncPoster implements Runnable, Poster {
    public final PostQueue queue;
    public final PostHost host;

    public AsyncPoster(PostHost host) {
        this.host = host;
        queue = new PostQueue();
    }

    @Override
    public void enqueue(EventType eventType, Object event) {
        PostEnvelope envelope = PostEnvelope.of(eventType, event);

        queue.add(envelope);
        host.getExecutor().execute(this);
    }

    @Override
    public void run() {
        PostEnvelope postEnvelope = queue.next();
        if (postEnvelope == null) {
            throw new IllegalStateException("No pending post available");
        }

        host.dispatch(postEnvelope);
    }
}
