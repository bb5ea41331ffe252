// Stand-in for Flutter's DartExecutor messenger (io.flutter.embedding.engine.dart).
package dart;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Messenger {
    private final HashMap<String, channels.MessageHandler> handlers = new HashMap<>();

    public void setMessageHandler(String channel, channels.MessageHandler handler) {
        handlers.put(channel, handler);
    }

    /**
     * Delivers to a handler registered here rather than to Dart.
     */
    public void send(String channel, ByteBuffer message, messaging.Reply reply) {
        channels.MessageHandler handler = handlers.get(channel);
        if (handler != null) handler.onMessage(message, reply);
        else reply.reply(null);
    }
}
