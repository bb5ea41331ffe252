// Stand-in for a gRPC stream endpoint (io.grpc.internal): supplies the executor its tasks run on
// and keeps, in order, the stream calls it received.
package transport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Endpoint {
    public final Executor executor;
    public final List<String> calls = new ArrayList<>();

    public Endpoint(Executor executor) {
        this.executor = executor;
    }

    public void start(StreamListener listener) {
        calls.add("start");
    }

    public void request(int count) {
        calls.add("request " + count);
    }

    public void flush() {
        calls.add("flush");
    }

    public void close() {
        calls.add("close");
    }
}
