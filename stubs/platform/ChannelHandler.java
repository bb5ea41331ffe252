// Stand-in for Flutter's platform (kind 5) and localization (kind 2) handlers (io.flutter).
package platform;

import androidx.appcompat.widget.x3_2;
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
        switch (call.method) {
            case "SystemChrome.setPreferredOrientations":
                return MultiValueHolder.parseOrientations(owner, new JSONArray((java.util.List) args));
            case "SystemChrome.setEnabledSystemUIOverlays":
                return MultiValueHolder.parseOverlays(owner, new JSONArray((java.util.List) args)).stream().map(o -> ((OverlayKind) o).value).toList();
            case "SystemChrome.setEnabledSystemUIMode":
                return MultiValueHolder.parseUiMode(owner, (String) args);
            case "SystemChrome.setSystemUIOverlayStyle":
                x3_2 s = MultiValueHolder.parseChromeStyle(owner, new JSONObject((java.util.Map) args));
                return Arrays.asList(s.a, s.b == null ? null : s.b.value, s.c, s.d, s.e == null ? null : s.e.value, s.f, s.g);
        }
        throw new NoSuchMethodException(call.method);
    }
}
