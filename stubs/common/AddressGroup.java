// Stand-in for gRPC's subchannel arguments (io.grpc): addresses, attributes, option rows.
package common;

import java.util.List;

public class AddressGroup {
    public final List addresses;
    public final rpc.Attributes attributes;
    public final Object[][] options;

    public AddressGroup(List addresses, rpc.Attributes attributes, Object[][] options, int flags) {
        this.addresses = addresses;
        this.attributes = attributes;
        this.options = options;
    }
}
