// Stand-in for a gRPC stream task (io.grpc.internal): requests messages from the endpoint.
package work;

import app.platform.bridge.MultiValueHolder;

public class IndexedTask implements Runnable {
    private final MultiValueHolder holder;
    private final int count;

    public IndexedTask(MultiValueHolder holder, int count, int which) {
        this.holder = holder;
        this.count = count;
    }

    @Override
    public void run() {
        ((transport.StreamPipe) holder.secondary).endpoint.request(count);
    }
}
