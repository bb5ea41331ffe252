// Stand-in for gRPC stream internals (io.grpc.internal): pipe, message limit, closed flag, options
// by name.
package transport;

import java.util.HashMap;
import java.util.Map;

public class StreamState {
    public StreamPipe pipe;
    public int limit;
    public boolean closed;
    public final Map<String, Object> options = new HashMap<>();

    public void setOption(rpc.StreamSetting setting) {
        options.put(setting.name, setting.value);
    }
}
