// Stand-in for Flutter's SystemUiMode names (io.flutter.embedding.engine.systemchannels), by
// enums.Ordinals value.
package platform;

public final class UiModes {
    private static final String[] NAMES = {"SystemUiMode.leanBack", "SystemUiMode.immersive", "SystemUiMode.immersiveSticky", "SystemUiMode.edgeToEdge"};

    public static String encode(int value) {
        return NAMES[enums.Ordinals.ordinal(value)];
    }
}
