package unnamed;

public class AsyncPoster implements Runnable, EventPoster {

    /** Event queue for posting events. */
    public final PendingPostQueue queue;
    public final EventBus eventBus;

    public AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    /**
     * 执行事件处理的方法，该方法会在子线程中执行
     */
    @Override
    public void run() {
        PendingPost pendingPost = queue.poll();
        if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        //调用 EventBus 的 invokeSubscriber 方法来处理事件的调用
        eventBus.invokeSubscriber(pendingPost);
    }

    @Override
    public void post(Subscription subscription, Object event) {
        //创建一个 PendingPost 对象，然后通过 enqueue 方法将这个 PendingPost 对象添加到队列当中
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        queue.enqueue(pendingPost);
        //最后，通过 eventBus.getExecutorService() 来获取一个异步线程池，通过 .execute 来执行异步的任务，最终调用到 run 方法
        eventBus.getExecutorService().execute(this);
    }
}
