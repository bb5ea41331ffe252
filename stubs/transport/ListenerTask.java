// Stand-in for a gRPC stream task (io.grpc.internal): runs the start task, then queues the listener
// callback on the stream's runner, behind the calls submitted meanwhile.
package transport;

import app.platform.bridge.MultiValueHolder;

public class ListenerTask implements Runnable {
    private final MultiValueHolder holder;
    private final BoundTask task;
    private final ListenerCallback callback;

    public ListenerTask(MultiValueHolder holder, BoundTask task, ListenerCallback callback) {
        this.holder = holder;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        task.run();
        ((StreamState) holder.extra).pipe.runner.execute(callback);
    }
}
