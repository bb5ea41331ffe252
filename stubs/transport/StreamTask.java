// Stand-in for gRPC stream internals (io.grpc.internal): flushes (0) or closes (1) the holder's
// endpoint.
package transport;

import app.platform.bridge.MultiValueHolder;

public class StreamTask implements Runnable {
    private final MultiValueHolder holder;
    private final int which;

    public StreamTask(MultiValueHolder holder, int which) {
        this.holder = holder;
        this.which = which;
    }

    @Override
    public void run() {
        Endpoint endpoint = ((StreamPipe) holder.secondary).endpoint;
        if (which == 0) endpoint.flush();
        else endpoint.close();
    }
}
