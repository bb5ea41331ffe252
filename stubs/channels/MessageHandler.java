// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler (io.flutter.plugin.common).
package channels;

import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, messaging.Reply reply);
}
