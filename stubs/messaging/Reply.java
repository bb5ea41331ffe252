// Stand-in for Flutter's BinaryMessenger.BinaryReply (io.flutter.plugin.common).
package messaging;

import java.nio.ByteBuffer;

public interface Reply {
    void reply(ByteBuffer reply);
}
