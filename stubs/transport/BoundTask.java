// Stand-in for gRPC stream internals (io.grpc.internal): starts the holder's endpoint with the
// caller's listener.
package transport;

import app.platform.bridge.MultiValueHolder;

public class BoundTask implements Runnable {
    private final MultiValueHolder holder;
    private final StreamListener listener;

    public BoundTask(int which, MultiValueHolder holder, StreamListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void run() {
        ((StreamPipe) holder.secondary).endpoint.start(listener);
    }
}
