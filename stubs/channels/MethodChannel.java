// Stand-in for Flutter's MethodChannel (io.flutter.plugin.common).
package channels;

public final class MethodChannel {
    private final dart.Messenger messenger;
    private final String name;
    private final StandardCodec codec;

    /**
     * taskQueue is dropped here, while Flutter passes it on when registering the handler.
     */
    public MethodChannel(dart.Messenger messenger, String name, StandardCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(platform.ChannelHandler handler) {
        messenger.setMessageHandler(name, (message, reply) -> {
            try {
                reply.reply(codec.encodeSuccess(handler.onMethodCall(codec.decodeCall(message))));
            } catch (Exception e) {
                reply.reply(codec.encodeError("error", e.getMessage(), null));
            }
        });
    }
}
