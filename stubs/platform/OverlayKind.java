// Stand-in for Flutter's PlatformChannel.SystemUiOverlay (io.flutter.embedding.engine.systemchannels).
package platform;

public enum OverlayKind {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String value;

    OverlayKind(String value) {
        this.value = value;
    }
}
