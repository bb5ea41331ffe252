// Stand-in for Flutter's DeviceOrientation names (io.flutter.embedding.engine.systemchannels), by
// enums.Ordinals value.
package platform;

public final class Orientations {
    private static final String[] NAMES = {"DeviceOrientation.portraitUp", "DeviceOrientation.portraitDown", "DeviceOrientation.landscapeLeft", "DeviceOrientation.landscapeRight"};

    public static String encode(int value) {
        return NAMES[enums.Ordinals.ordinal(value)];
    }
}
