// Stand-in for a gRPC custom-option value (io.grpc).
package rpc;

public class OptionValue {
    public final Object value;

    public OptionValue(Object value) {
        this.value = value;
    }
}
