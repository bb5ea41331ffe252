// Stand-in for Flutter's platform (kind 5) and localization (kind 2) handlers (io.flutter).
package platform;

import app.platform.bridge.MultiValueHolder;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ChannelHandler {
    private final MultiValueHolder owner;
    private final int kind;

    public ChannelHandler(MultiValueHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public Object onMethodCall(channels.MethodCall call) throws Exception {
        Object args = call.arguments;
        if (kind == 2) return args;
        // Returns the parsed values instead of applying them; Flutter passes them to the platform
        // handler and replies null.
        switch (call.method) {
            case "SystemChrome.setPreferredOrientations":
                return MultiValueHolder.parseOrientations(owner, new JSONArray((java.util.List) args));
            case "SystemChrome.setEnabledSystemUIOverlays":
                return MultiValueHolder.parseOverlays(owner, new JSONArray((java.util.List) args)).stream().map(o -> ((OverlayKind) o).value).toList();
            case "SystemChrome.setEnabledSystemUIMode":
                return MultiValueHolder.parseUiMode(owner, (String) args);
            case "SystemChrome.setSystemUIOverlayStyle":
                SystemChromeStyle s = MultiValueHolder.parseChromeStyle(owner, new JSONObject((java.util.Map) args));
                return Arrays.asList(s.statusBarColor, s.statusBarIconBrightness == null ? null : s.statusBarIconBrightness.value, s.systemStatusBarContrastEnforced,
                        s.systemNavigationBarColor, s.systemNavigationBarIconBrightness == null ? null : s.systemNavigationBarIconBrightness.value,
                        s.systemNavigationBarDividerColor, s.systemNavigationBarContrastEnforced);
        }
        // Flutter replies notImplemented here instead of throwing.
        throw new NoSuchMethodException(call.method);
    }
}
