// Stand-in for AndroidX's resource loaders (AppCompatResources, FontResourcesParserCompat): a
// drawable from the context, and a <font-family> XML read into a FontFamily.
package drawables;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import fontresources.FontFamily;
import fontresources.FontFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceLoader {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public static Drawable loadDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static FontFamily parseFontFamily(XmlResourceParser parser, Resources resources) throws XmlPullParserException, IOException {
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }
        // A missing start tag gives null here, where AndroidX throws XmlPullParserException; only
        // <font> children are read, never the provider attributes of <font-family>.
        if (type != XmlPullParser.START_TAG || !"font-family".equals(parser.getName())) return null;
        List<FontFile> fonts = new ArrayList<>();
        int depth = parser.getDepth();
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && parser.getDepth() > depth) {
            if (type == XmlPullParser.START_TAG && parser.getDepth() == depth + 1 && "font".equals(parser.getName())) {
                int id = parser.getAttributeResourceValue(ANDROID, "font", 0);
                fonts.add(new FontFile(resources.getString(id), parser.getAttributeIntValue(ANDROID, "fontWeight", 400),
                        parser.getAttributeIntValue(ANDROID, "fontStyle", 0) == 1, id));
            }
        }
        return new FontFamily(fonts.toArray(new FontFile[0]));
    }
}
