// Stand-in for gRPC stream internals (io.grpc.internal): tells the caller's listener that the
// stream is ready.
package transport;

public class ListenerCallback implements Runnable {
    private final StreamListener listener;

    public ListenerCallback(StreamListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onReady();
    }
}
