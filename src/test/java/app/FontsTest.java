/*
 * Robolectric tests for font choice and loading. They cover picking the closest font file for a
 * style and building typefaces from file URIs, resources and parsed families through
 * TypefaceCompat's implementation. They also cover reading styled attributes and loading a font
 * attribute with callbacks. reported collects every typeface or failure the callback sees, in
 * order.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;

import app.interop.BridgeAdapter;
import app.platform.bridge.MultiValueHolder;
import fontrequest.FontFileInfo;
import fontresources.FontFamily;
import fontresources.FontFile;
import graphicscompat.TypefaceCompat;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();
    private final List<Object> reported = new ArrayList<>();
    /**
     * Records success as the typeface and failure as the string failed, so one list shows the
     * order of outcomes.
     */
    private final text.FontCallback callback = new text.FontCallback() {
        @Override
        public void onRetrieved(Typeface typeface) {
            reported.add(typeface);
        }

        @Override
        public void onFailed() {
            reported.add("failed");
        }
    };

    /**
     * Builds an attribute set holding only android:fontFamily with the given value and reads it as
     * styled attributes, where the font sits at index 0.
     */
    private MultiValueHolder fontAttr(Context ctx, String value) {
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(android.R.attr.fontFamily, value).build();
        return MultiValueHolder.obtainStyledAttributes(ctx, set, new int[] {android.R.attr.fontFamily}, 0);
    }

    @Test
    public void choosesClosestFont() {
        BridgeAdapter adapter = new BridgeAdapter(5);
        FontFileInfo regular = new FontFileInfo(Uri.EMPTY, 400, false);
        FontFileInfo boldItalic = new FontFileInfo(Uri.EMPTY, 700, true);
        FontFileInfo[] files = {regular, new FontFileInfo(Uri.EMPTY, 700, false), boldItalic, new FontFileInfo(Uri.EMPTY, 700, true)};
        // Style 3 returns the first of the two 700 italic files, not the later duplicate. Style 1
        // returns the 700 upright file, and style 2 the 400 upright file.
        assertSame(boldItalic, adapter.findBestSource(3, files));
        assertSame(files[1], adapter.findBestSource(1, files));
        assertSame(regular, adapter.findBestSource(2, files));
        FontFile light = new FontFile("a", 300, false, 1);
        FontFile[] family = {light, new FontFile("b", 500, false, 2)};
        // With 0 as the second argument, the 300 file is chosen over the 500 one. An empty family
        // gives null.
        assertSame(light, BridgeAdapter.selectBestMatch(family, 0, new fontscoring.FontComparator(adapter, 5)));
        assertNull(BridgeAdapter.selectBestMatch(new FontFile[0], 0, new fontscoring.FontComparator(adapter, 5)));
    }

    @Test
    public void typefaceFromFileLeavesNoTempCopy() throws Exception {
        BridgeAdapter adapter = TypefaceCompat.sTypefaceCompatImpl;
        File font = new File(context.getFilesDir(), "mono.ttf");
        // The font is copied into the files directory so that it can be reached by a file URI.
        Files.copy(Paths.get("src/test/res/font/mono.ttf"), font.toPath());
        FontFileInfo[] files = {new FontFileInfo(Uri.fromFile(font), 400, false)};
        Typeface typeface = adapter.createTypefaceFromUris(context, files, 0);
        Typeface fromRes = adapter.createTypefaceFromResources(context, res, R.font.mono, "res/font/mono.ttf", 0);
        assertNotNull(typeface);
        assertNotNull(fromRes);
        FontFileInfo[] missing = {new FontFileInfo(Uri.fromFile(new File(font.getParent(), "none.ttf")), 400, false)};
        // A missing file or resource id gives null rather than throwing. The empty cache directory
        // afterwards shows no temporary copy survives, whether loading succeeded or failed.
        assertNull(adapter.createTypefaceFromUris(context, missing, 0));
        assertNull(adapter.createTypefaceFromResources(context, res, 0x7f0fffff, "res/font/none.ttf", 0));
        assertEquals(0, context.getCacheDir().list().length);
    }

    @Test
    public void typefaceFromFamilyIsCachedAndMapped() throws Exception {
        BridgeAdapter adapter = TypefaceCompat.sTypefaceCompatImpl;
        FontFamily family = drawables.ResourceLoader.parseFontFamily(res.getXml(R.font.family), res);
        // The family parsed from R.font.family resolves to mono.
        Typeface typeface = adapter.createTypefaceFromFamily(context, family, res, Typeface.BOLD);
        assertNotNull(typeface);
        // The typeface is stored in sTypefaceCache under the uid built from mono's id, path, 0 and
        // BOLD, and the adapter's delegate map gains the family. An empty family gives null.
        assertSame(typeface, TypefaceCompat.sTypefaceCache.get(TypefaceCompat.createResourceUid(res, R.font.mono, "res/font/mono.ttf", 0, Typeface.BOLD)));
        assertTrue(((Map<?, ?>) adapter.delegate).containsValue(family));
        assertNull(adapter.createTypefaceFromFamily(context, new FontFamily(new FontFile[0]), res, 0));
    }

    @Test
    public void readsStyledAttributes() {
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(android.R.attr.textColor, "@android:color/white")
                .addAttribute(android.R.attr.textColorHint, "#ff0000").addAttribute(android.R.attr.background, "@android:drawable/ic_delete").build();
        MultiValueHolder holder = MultiValueHolder.obtainStyledAttributes(context, set, new int[] {android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.background}, 0);
        // A color resource and a literal color both come back as color state lists.
        // getDrawableIfKnown gives null for the index that holds a color.
        assertEquals(Color.WHITE, holder.getColorStateList(0).getDefaultColor());
        assertEquals(Color.RED, holder.getColorStateList(1).getDefaultColor());
        assertNotNull(holder.getDrawable(2));
        assertNotNull(holder.getDrawableIfKnown(2));
        assertNull(holder.getDrawableIfKnown(1));
        holder.recycle();
    }

    @Test
    public void fontAttributeLoadsCachesAndFails() {
        Context noCache = new ContextWrapper(context) {
            @Override
            public File getCacheDir() {
                return new File("/nonexistent");
            }
        };
        // A context whose cache directory does not exist makes the real font fail, and a string
        // resource is no font. Both return null and report failed.
        assertNull(fontAttr(noCache, "@app:font/mono").getFont(0, 0, callback));
        assertNull(fontAttr(context, "@android:string/ok").getFont(0, 0, callback));
        assertEquals(List.of("failed", "failed"), reported);
        MultiValueHolder holder = fontAttr(context, "@app:font/mono");
        Typeface first = holder.getFont(0, 0, callback);
        assertNotNull(first);
        // Two getFont calls on one holder return the same Typeface and report it twice, so a
        // repeat call still notifies the callback.
        assertSame(first, holder.getFont(0, 0, callback));
        assertEquals(List.of("failed", "failed", first, first), reported);
        Typeface fromFamily = fontAttr(context, "@app:font/family").getFont(0, 0, callback);
        assertNotNull(fromFamily);
        // A font-family XML loads too, and the callback's fifth report is that same typeface.
        assertSame(fromFamily, reported.get(4));
    }
}
