/*
 * Keeps three untyped slots whose meaning is fixed by `kind`, which the constructor sets, so one
 * class can act as several helpers. Depending on its kind, a holder reads styled attributes from a
 * Context and TypedArray, or posts lifecycle events through a Handler. Other kinds track orphaned
 * documents for a collection pass, build storage URLs, drive a serialized message stream or answer
 * event-channel calls. Still others build AEAD keys, CMAC parameters or address groups, or run
 * SQLite queries. The static parsers turn JSON from platform channel calls into screen
 * orientations, overlay lists, UI modes and chrome styles. Each instance method casts the slots to
 * the types its kind stored, so calling a method that does not match the kind fails with
 * ClassCastException or NullPointerException.
 */
package app.platform.bridge;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import source.DataSource;

import local.TargetData;

import io.sentry.n3_2;

import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import transport.BoundTask;
import transport.Endpoint;
import transport.SerialTaskRunner;
import transport.StreamListener;
import transport.StreamState;
import transport.TaskRunner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Multi-purpose holder; what primary, secondary and extra hold depends on kind.
 */
public final class MultiValueHolder implements tree.ChildSource, local.ReferenceTracker, channels.MessageHandler, transport.MessageStream {

    public static MultiValueHolder instance;

    /**
     * Selects how the three slots are read; serializeVariant also branches on it, with 5 meaning
     * the EAX parameter type and any other value meaning GCM-SIV.
     */
    public int kind;
    /**
     * First slot, holding for example a Context, channel, task runner, lifecycle registry, key
     * parameters, key size or pin set, depending on kind.
     */
    public Object primary;
    /**
     * Second slot, holding for example a TypedArray, Handler, persistence layer, key bytes, tag
     * size, stream pipe or active event sink, depending on kind.
     */
    public Object secondary;
    /**
     * Third slot, holding for example a scratch TypedValue, pending dispatch, orphan-key set, ID
     * requirement, variant, option table or stream state, depending on kind.
     */
    public Object extra;

    /**
     * The second argument is ignored and all three slots start out null.
     */
    public MultiValueHolder(int kind, int reserved) {
        this.kind = kind;
        this.primary = null;
        this.secondary = null;
        this.extra = null;
    }

    /**
     * Leaves `extra` at its default of null.
     */
    public MultiValueHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    public MultiValueHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.extra = third;
    }

    /**
     * Kind 4 keeps only the data source, in `extra`.
     */
    public MultiValueHolder(DataSource dataSource) {
        this.kind = 4;
        this.extra = dataSource;
    }

    /**
     * Kind 2 creates a lifecycle registry for the provider and a no-argument Handler, which binds
     * to the calling thread's Looper and throws if that thread has none; `extra` later holds the
     * last dispatch posted by postEvent.
     */
    public MultiValueHolder(androidx.lifecycle.LifecycleOwner provider) {
        this.kind = 2;
        kotlin.jvm.internal.Intrinsics.checkNotNull(provider, "provider");
        this.primary = new androidx.lifecycle.LifecycleRegistry(provider);
        this.secondary = new Handler();
    }

    /**
     * Kind 13 acts as a reference tracker: setPins fills `primary` later, and startCollection
     * creates the orphan-candidate set in `extra`.
     */
    public MultiValueHolder(local.Persistence persistence) {
        this.kind = 13;
        this.secondary = persistence;
    }

    /**
     * Kind 15 derives a REST base URL and an object URL from a storage URI; without an emulator
     * address the default base is used.
     */
    public MultiValueHolder(Uri uri, emulator.EmulatorAddress address) {
        this.kind = 15;
        this.extra = uri;
        this.primary = address == null ? network.Endpoints.DEFAULT_BASE : Uri.parse("http://" + address.host + ":" + address.port + "/v0");
        String authority = uri.getAuthority();
        // The URI authority becomes the segment after "b"; appendEncodedPath adds it without
        // re-encoding.
        Uri.Builder builder = ((Uri) this.primary).buildUpon().appendPath("b").appendEncodedPath(authority);
        String path = util.Paths.normalizeSlashes(uri.getPath());
        // An empty or root path addresses the bucket itself; otherwise "o" and the normalized path
        // are appended as one segment, so a path such as images/a.png is encoded as
        // images%2Fa.png.
        this.secondary = (path.length() > 0 && !"/".equals(path) ? builder.appendPath("o").appendPath(path) : builder).build();
    }

    /**
     * Kind 24 sends all stream work through a serial runner built on the first endpoint, so flush,
     * request, close and start tasks run one at a time in posting order.
     */
    public MultiValueHolder(Endpoint first, Endpoint second, StreamState state) {
        this.kind = 24;
        SerialTaskRunner runner = new SerialTaskRunner(first);
        this.primary = runner;
        transport.StreamPipe pipe = new transport.StreamPipe(runner, second);
        this.secondary = pipe;
        // The pipe is published on the shared state before that state is stored, so tasks that
        // read state.pipe find it from the first run.
        state.pipe = pipe;
        this.extra = state;
    }

    public MultiValueHolder() {
        this(5, 0);
    }

    public MultiValueHolder(Object tag) {
        this(6, 0);
    }

    /**
     * Kind 9 requires a live handle: a null handle logs three error lines and throws
     * RuntimeException, while a deleted one fails in checkNotDeleted before its options are read.
     */
    public MultiValueHolder(app.AppHandle handle) {
        this.kind = 9;
        this.secondary = new HashSet();
        this.extra = handle;
        if(handle != null) {
            handle.checkNotDeleted();
            this.primary = handle.options;
        } else {
            Log.e("FirebaseDatabase", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            Log.e("FirebaseDatabase", "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database.");
            Log.e("FirebaseDatabase", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            throw new RuntimeException("You need to call FirebaseApp.initializeApp() before using Firebase Database.");
        }
    }

    /**
     * Delegates to the kind 7 setup, which leaves key and tag size unset and presets the CMAC
     * variant.
     */
    public MultiValueHolder(format.Messages messages) {
        this(7);
    }

    /**
     * Kind 17 binds the "flutter/platform" channel with handler mode 5, and any other kind binds
     * "flutter/localization" with mode 2. In both cases the handler is created first and attached
     * after the channel is stored, so incoming calls reach this holder through it.
     */
    public MultiValueHolder(dart.Messenger messenger, int kind) {
        this.kind = kind;
        platform.ChannelHandler handler;
        channels.StandardCodec codec = channels.StandardCodec.INSTANCE;
        if(kind != 17) {
            handler = new platform.ChannelHandler(this, 2);
            this.extra = handler;
            channels.MethodChannel channel = new channels.MethodChannel(messenger, "flutter/localization", codec, null);
            this.primary = channel;
            channel.setHandler(handler);
            return;
        }
        handler = new platform.ChannelHandler(this, 5);
        this.extra = handler;
        this.primary = new channels.MethodChannel(messenger, "flutter/platform", codec, null);
        ((channels.MethodChannel)this.primary).setHandler(handler);
    }

    /**
     * Kind 0 pairs a context and a location manager with a fresh TwilightState for location-based
     * lookups.
     */
    public MultiValueHolder(Context context, LocationManager locationManager) {
        this.kind = 0;
        this.extra = new TwilightState();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Kind 11 keeps the index manager with an empty set and an empty list.
     */
    public MultiValueHolder(indexing.IndexManager indexManager) {
        this.kind = 11;
        this.primary = indexManager;
        this.secondary = new HashSet();
        this.extra = new ArrayList();
    }

    /**
     * Kind 19 serves an event channel; the AtomicReference holds the active sink, or null while no
     * stream is open.
     */
    public MultiValueHolder(channels.EventChannel channel, channels.StreamHandler handler) {
        this.kind = 19;
        this.extra = channel;
        this.secondary = new AtomicReference(null);
        this.primary = handler;
    }

    public MultiValueHolder(int kind) {
        this.kind = kind;
        switch(kind) {
            case 7: {
                this.primary = null;
                this.secondary = null;
                // Kind 7 is a CMAC parameter builder with the default variant already set;
                // buildCmacParameters still needs setKeySizeBytes and setTagSizeBytes.
                this.extra = mac.CmacVariant.DEFAULT;
                return;
            }
            case 8: {
                // Kind 8 starts with an empty list and the default status.
                this.primary = new ArrayList();
                this.secondary = keys.Status.DEFAULT;
                this.extra = null;
                return;
            }
            case 18: {
                // Kind 18 only needs a thread-safe queue in `primary`.
                this.primary = new ConcurrentLinkedQueue();
                return;
            }
            case 22: {
                // Kind 22 builds address groups: `extra` starts as an empty 0-by-2 option table
                // that putOption grows one row per new key.
                this.secondary = rpc.Attributes.EMPTY;
                int[] dimensions = {0, 2};
                this.extra = (Object[][]) Array.newInstance(Object.class, dimensions);
                return;
            }
            case 23: {
                this.secondary = rpc.Attributes.EMPTY;
                return;
            }
            default: {
                // Any kind not listed gets two immutable empty lists.
                this.primary = Collections.emptyList();
                this.secondary = Collections.emptyList();
            }
        }
    }

    /**
     * Kind 26 with no payload.
     */
    public MultiValueHolder(io.sentry.android.core.x_2 owner) {
        this.kind = 26;
        this.primary = owner;
        this.secondary = null;
        this.extra = null;
    }

    /**
     * Kind 26 storing the payload array in `secondary`.
     */
    public MultiValueHolder(io.sentry.android.core.x_2 owner, byte[] payload) {
        this.kind = 26;
        this.primary = owner;
        this.secondary = payload;
        this.extra = null;
    }

    /**
     * Builds a kind 1 holder over the context and its styled attributes, with defStyleRes 0; the
     * caller should call recycle when finished so the TypedArray is returned.
     */
    public static MultiValueHolder obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new MultiValueHolder(1, context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    // Combines the requested orientations into a bit mask and maps it to a screen orientation value.
    public static int parseOrientations(MultiValueHolder holder, JSONArray array) throws NoSuchFieldException, JSONException {
        // LANDSCAPE is returned when the only bit set is 2, or when 2 was the first orientation
        // named in a mixed mask.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        int mask = 0;
        int firstMask = 0;
        // Every name must match one of the four encoded orientation values; a single unknown name
        // aborts the whole parse with NoSuchFieldException.
        for(int index = 0; index < array.length(); ++index) {
            String name = array.getString(index);
            int[] values = enums.Ordinals.values(4);
            int position = 0;
            boolean found = false;
            while(position < values.length) {
                int value = values[position];
                if(platform.Orientations.encode(value).equals(name)) {
                    // Ordinal 0 sets bit 1, ordinal 1 sets bit 4, ordinal 2 sets bit 2 and ordinal
                    // 3 sets bit 8, so repeated names change nothing.
                    switch(enums.Ordinals.ordinal(value)) {
                        case 0: {
                            mask |= 1;
                            break;
                        }
                        case 1: {
                            mask |= 4;
                            break;
                        }
                        case 2: {
                            mask |= 2;
                            break;
                        }
                        case 3: {
                            mask |= 8;
                            break;
                        }
                    }
                    // Because `mask` is still 0 before the first match, `firstMask` ends up
                    // holding just the bit of the first listed orientation.
                    if(firstMask == 0) {
                        firstMask = mask;
                    }
                    found = true;
                    break;
                }
                ++position;
            }
            if(!found) {
                throw new NoSuchFieldException(Strings.concat("No such DeviceOrientation: ", name));
            }
        }
        // An empty array leaves the mask at 0 and gives SCREEN_ORIENTATION_UNSPECIFIED.
        if(mask != 0) {
            switch(mask) {
                case 2: {
                    return orientation;
                }
                // These combinations have no single matching system constant, so the first
                // requested orientation wins; for example, ordinal 2 followed by ordinal 0 gives
                // mask 3 and firstMask 2, which returns LANDSCAPE.
                case 3: 
                case 6: 
                case 7: 
                case 9: 
                case 12: 
                case 13: 
                case 14: {
                    switch(firstMask) {
                        case 2: {
                            return orientation;
                        }
                        case 4: {
                            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                        }
                        case 8: {
                            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                        }
                        default: {
                            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        }
                    }
                }
                case 4: {
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                }
                // Mask 5 combines bits 1 and 4, the two portrait orientations.
                case 5: {
                    return ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
                }
                case 8: {
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                }
                // Mask 10 combines bits 2 and 8, the two landscape orientations.
                case 10: {
                    return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
                }
                // Mask 11 is bits 1, 2 and 8, that is every orientation except the one with bit 4.
                case 11: {
                    return ActivityInfo.SCREEN_ORIENTATION_USER;
                }
                case 15: {
                    return ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
                }
                // Every other mask from 1 to 15 has its own case, so only mask 1 reaches this
                // branch.
                default: {
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }
            }
        }
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /**
     * Maps each name to an overlay by its `value`: ordinal 0 adds TOP_OVERLAYS and ordinal 1 adds
     * BOTTOM_OVERLAYS. Duplicates are kept, an empty array yields an empty list, and an unknown
     * name throws NoSuchFieldException.
     */
    public static ArrayList parseOverlays(MultiValueHolder holder, JSONArray array) throws NoSuchFieldException, JSONException {
        ArrayList list = new ArrayList();
        for(int index = 0; index < array.length(); ++index) {
            String name = array.getString(index);
            platform.OverlayKind[] kinds = platform.OverlayKind.values();
            boolean found = false;
            for(int position = 0; position < kinds.length; ++position) {
                platform.OverlayKind overlay = kinds[position];
                if(overlay.value.equals(name)) {
                    switch(overlay.ordinal()) {
                        case 0: {
                            list.add(platform.OverlayKind.TOP_OVERLAYS);
                            break;
                        }
                        case 1: {
                            list.add(platform.OverlayKind.BOTTOM_OVERLAYS);
                            break;
                        }
                    }
                    found = true;
                    break;
                }
            }
            if(!found) {
                throw new NoSuchFieldException(Strings.concat("No such SystemUiOverlay: ", name));
            }
        }
        return list;
    }

    /**
     * Returns at the first matching name: ordinals 0, 1 and 2 give 1, 2 and 3, and any other
     * matched ordinal keeps the starting value 4. A name with no match throws
     * NoSuchFieldException.
     */
    public static int parseUiMode(MultiValueHolder holder, String name) throws NoSuchFieldException {
        int mode = 4;
        for(int value : enums.Ordinals.values(4)) {
            if(platform.UiModes.encode(value).equals(name)) {
                switch(enums.Ordinals.ordinal(value)) {
                    case 0: {
                        mode = 1;
                        break;
                    }
                    case 1: {
                        mode = 2;
                        break;
                    }
                    case 2: {
                        mode = 3;
                        break;
                    }
                }
                return mode;
            }
        }
        throw new NoSuchFieldException(Strings.concat("No such SystemUiMode: ", name));
    }

    public static platform.SystemChromeStyle parseChromeStyle(MultiValueHolder holder, JSONObject object) throws NoSuchFieldException, JSONException {
        // JSONObject.isNull is true both for absent keys and for JSON null, so each style field is
        // null unless the key carries a value.
        Integer statusBarColor = object.isNull("statusBarColor") ? null : Integer.valueOf(object.getInt("statusBarColor"));
        platform.Brightness statusBarIconBrightness = object.isNull("statusBarIconBrightness") ? null : platform.Brightness.fromValue(object.getString("statusBarIconBrightness"));
        Boolean statusBarContrastEnforced = object.isNull("systemStatusBarContrastEnforced") ? null : Boolean.valueOf(object.getBoolean("systemStatusBarContrastEnforced"));
        Integer navigationBarColor = object.isNull("systemNavigationBarColor") ? null : Integer.valueOf(object.getInt("systemNavigationBarColor"));
        platform.Brightness navigationBarIconBrightness = object.isNull("systemNavigationBarIconBrightness") ? null : platform.Brightness.fromValue(object.getString("systemNavigationBarIconBrightness"));
        Integer navigationBarDividerColor = object.isNull("systemNavigationBarDividerColor") ? null : Integer.valueOf(object.getInt("systemNavigationBarDividerColor"));
        Boolean navigationBarContrastEnforced = object.isNull("systemNavigationBarContrastEnforced") ? null : Boolean.valueOf(object.getBoolean("systemNavigationBarContrastEnforced"));
        platform.SystemChromeStyle style = new platform.SystemChromeStyle();
        style.statusBarColor = statusBarColor;
        style.statusBarIconBrightness = statusBarIconBrightness;
        style.systemStatusBarContrastEnforced = statusBarContrastEnforced;
        style.systemNavigationBarColor = navigationBarColor;
        style.systemNavigationBarIconBrightness = navigationBarIconBrightness;
        style.systemNavigationBarDividerColor = navigationBarDividerColor;
        style.systemNavigationBarContrastEnforced = navigationBarContrastEnforced;
        return style;
    }

    /**
     * Returns null when the result set is empty; try-with-resources closes the cursor even if the
     * function throws.
     */
    public final Object queryFirst(util.CursorFunction function) {
        try(Cursor cursor = this.query()) {
            return cursor.moveToFirst() ? function.apply(cursor) : null;
        }
    }

    /**
     * Calls the consumer once per row in cursor order and returns how many rows it saw, which is 0
     * for an empty result.
     */
    public final int forEachRowCount(util.CursorConsumer consumer) {
        int rows;
        try(Cursor cursor = this.query()) {
            int count = 0;
            while(cursor.moveToNext()) {
                ++count;
                consumer.accept(cursor);
            }
            rows = count;
        }
        return rows;
    }

    @Override
    public final void flush() {
        ((TaskRunner) this.primary).execute(new calls.BoundCall(this, new transport.StreamTask(this, 0), 0));
    }

    public final boolean getBoolean(int index, boolean defaultValue) {
        return ((TypedArray) this.secondary).getBoolean(index, defaultValue);
    }

    public final ColorStateList getColorStateList(int index) {
        // A resource reference is resolved through the context helper first; inline values, and
        // references the helper cannot resolve, fall back to the TypedArray.
        if(((TypedArray) this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
            if(resourceId != 0) {
                ColorStateList colorStateList = compat.ContextHelper.getColorStateList((Context) this.primary, resourceId);
                if(colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return ((TypedArray) this.secondary).getColorStateList(index);
    }

    public final int getDimensionPixelOffset(int index, int defaultValue) {
        return ((TypedArray) this.secondary).getDimensionPixelOffset(index, defaultValue);
    }

    public final int getDimensionPixelSize(int index, int defaultValue) {
        return ((TypedArray) this.secondary).getDimensionPixelSize(index, defaultValue);
    }

    public final Drawable getDrawable(int index) {
        // Referenced drawables are loaded through the resource loader, and anything else, such as
        // an inline value, is read from the TypedArray.
        if(((TypedArray) this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
            if(resourceId != 0) {
                return drawables.ResourceLoader.loadDrawable((Context) this.primary, resourceId);
            }
        }
        return ((TypedArray) this.secondary).getDrawable(index);
    }

    /**
     * Unlike getDrawable, this returns null for absent or inline values; the manager is locked for
     * the lookup because its resource manager is shared.
     */
    public final Drawable getDrawableIfKnown(int index) {
        if(((TypedArray) this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
            if(resourceId != 0) {
                androidx.appcompat.widget.AppCompatDrawableManager manager = androidx.appcompat.widget.AppCompatDrawableManager.get();
                Context context = (Context) this.primary;
                Drawable drawable;
                synchronized(manager) {
                    drawable = manager.resourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Yields a typeface for a font resource, or null when there is none, and reports the outcome
     * through the callback, though some paths return null silently. An index with no resource
     * returns null at once, and a restricted context returns null without touching the callback.
     */
    public final Typeface getFont(int index, int style, text.FontCallback callback) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
        Typeface typeface = null;
        if(resourceId == 0) {
            return null;
        }
        // One TypedValue is created on first use and reused as scratch space by later calls, so
        // `extra` holds it for this kind.
        if(this.extra == null) {
            this.extra = new TypedValue();
        }
        Context context = (Context) this.primary;
        TypedValue value = (TypedValue) this.extra;
        if(!context.isRestricted()) {
            Resources resources = context.getResources();
            resources.getValue(resourceId, value, true);
            CharSequence string = value.string;
            if(string == null) {
                // The resource must resolve to a file path; any other value type, such as a color,
                // throws NotFoundException with the resource name and hex ID.
                throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resourceId) + "\" ("
                        + Integer.toHexString(resourceId) + ") is not a Font: " + value);
            }
            String path = string.toString();
            // Only packaged paths under "res/" can be loaded; for anything else the callback fails
            // and null is returned.
            if(!path.startsWith("res/")) {
                callback.onFailed();
            } else {
                int assetCookie = value.assetCookie;
                collection.TypefaceCache cache = graphicscompat.TypefaceCompat.sTypefaceCache;
                // The cache key combines resources, ID, path, asset cookie and style, so the same
                // file at two styles is cached twice.
                Typeface cached = (Typeface) cache.get(graphicscompat.TypefaceCompat.createResourceUid(resources, resourceId, path, assetCookie, style));
                resolved: {
                    if(cached == null) {
                        try {
                            // An XML path is parsed as a font family and its result, possibly
                            // delivered later through the callback, is returned directly without
                            // touching the cache.
                            if(path.toLowerCase().endsWith(".xml")) {
                                fontresources.FontFamily family = drawables.ResourceLoader.parseFontFamily(resources.getXml(resourceId), resources);
                                if(family == null) {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag");
                                    callback.onFailed();
                                    return typeface;
                                }
                                return graphicscompat.TypefaceCompat.createFromFamily(context, family, resources, resourceId, path, value.assetCookie, style, callback);
                            }
                            int cookie = value.assetCookie;
                            // A single font file is created synchronously and cached only when
                            // creation succeeds.
                            cached = graphicscompat.TypefaceCompat.sTypefaceCompatImpl.createTypefaceFromResources(context, resources, resourceId, path, style);
                            if(cached != null) {
                                cache.put(graphicscompat.TypefaceCompat.createResourceUid(resources, resourceId, path, cookie, style), cached);
                            }
                            if(cached != null) {
                                callback.onRetrieved(cached);
                                break resolved;
                            }
                            callback.onFailed();
                            break resolved;
                        } catch(XmlPullParserException e) {
                            // Parse or read failures are logged, then fall through to onFailed and
                            // a null result.
                            Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(path), e);
                        } catch(IOException e) {
                            Log.e("ResourcesCompat", "Failed to read xml resource ".concat(path), e);
                        }
                        callback.onFailed();
                        return typeface;
                    }
                    // On a cache hit the callback receives the cached typeface and the method
                    // returns it.
                    callback.onRetrieved(cached);
                }
                typeface = cached;
            }
        }
        return typeface;
    }

    public final int getInt(int index, int defaultValue) {
        return ((TypedArray) this.secondary).getInt(index, defaultValue);
    }

    /**
     * Returns null when the provider is disabled or when the lookup throws, for example a
     * SecurityException without location permission.
     */
    public final Location getLastKnownLocation(String provider) {
        try {
            if(((LocationManager) this.secondary).isProviderEnabled(provider)) {
                return ((LocationManager) this.secondary).getLastKnownLocation(provider);
            }
        } catch(Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
        }
        return null;
    }

    // Builds the output prefix for the key's variant and ID requirement.
    public final bytes.Bytes serializeVariant() {
        // NO_PREFIX gives an empty prefix, and the other two variants give five bytes: a marker
        // byte (0 or 1) then the ID requirement as a big-endian int, so ID 0x01020304 with
        // PREFIX_ONE yields 01 01 02 03 04. Unboxing a null `extra` here throws
        // NullPointerException, which the key builders prevent by checking it first.
        bytes.Bytes prefix;
        switch(this.kind) {
            case 5: {
                aead.EaxVariant variant = ((aead.EaxParameters) this.primary).variant;
                if(variant == aead.EaxVariant.NO_PREFIX) {
                    prefix = bytes.Bytes.copyFrom(new byte[0]);
                }
                else if(variant == aead.EaxVariant.PREFIX_ZERO) {
                    prefix = bytes.Bytes.copyFrom(ByteBuffer.allocate(5).put(((byte) 0)).putInt(((Integer) this.extra).intValue()).array());
                }
                else {
                    if(variant != aead.EaxVariant.PREFIX_ONE) {
                        throw new IllegalStateException("Unknown AesEaxParameters.Variant: " + ((aead.EaxParameters) this.primary).variant);
                    }
                    prefix = bytes.Bytes.copyFrom(ByteBuffer.allocate(5).put(((byte) 1)).putInt(((Integer) this.extra).intValue()).array());
                }
                break;
            }
            // Any kind other than 5 reads `primary` as GCM-SIV parameters.
            default: {
                aead.GcmSivVariant variant = ((aead.GcmSivParameters) this.primary).variant;
                if(variant == aead.GcmSivVariant.NO_PREFIX) {
                    prefix = bytes.Bytes.copyFrom(new byte[0]);
                }
                else if(variant == aead.GcmSivVariant.PREFIX_ZERO) {
                    prefix = bytes.Bytes.copyFrom(ByteBuffer.allocate(5).put(((byte) 0)).putInt(((Integer) this.extra).intValue()).array());
                }
                else {
                    if(variant != aead.GcmSivVariant.PREFIX_ONE) {
                        throw new IllegalStateException("Unknown AesGcmSivParameters.Variant: " + ((aead.GcmSivParameters) this.primary).variant);
                    }
                    prefix = bytes.Bytes.copyFrom(ByteBuffer.allocate(5).put(((byte) 1)).putInt(((Integer) this.extra).intValue()).array());
                }
            }
        }
        return prefix;
    }

    public final int getResourceId(int index, int defaultValue) {
        return ((TypedArray) this.secondary).getResourceId(index, defaultValue);
    }

    public final String getString(int index) {
        return ((TypedArray) this.secondary).getString(index);
    }

    public final CharSequence getText(int index) {
        return ((TypedArray) this.secondary).getText(index);
    }

    public final boolean hasValue(int index) {
        return ((TypedArray) this.secondary).hasValue(index);
    }

    /**
     * A key counts as referenced if the target cache references it, if any cache contains it, or
     * if the optional pin set holds it.
     */
    public final boolean isReferenced(model.DocumentKey key) {
        local.Persistence persistence = (local.Persistence) this.secondary;
        if(persistence.targetCache.references.containsKey(key)) {
            return true;
        }
        for(Object cache : (Collection) persistence.caches.values()) {
            if(((local.Cache) cache).contains(key)) {
                return true;
            }
        }
        common.PinSet pins = (common.PinSet) this.primary;
        return pins != null && pins.contains(key);
    }

    /**
     * The previous dispatch, if any, runs synchronously before the new one is posted. Two events
     * sent in quick succession are therefore still delivered in order and neither is lost. The new
     * one is posted at the front of the queue so it runs before other pending messages.
     */
    public final void postEvent(androidx.lifecycle.Lifecycle.Event event) {
        androidx.lifecycle.DispatchRunnable pending = (androidx.lifecycle.DispatchRunnable) this.extra;
        if(pending != null) {
            pending.run();
        }
        pending = new androidx.lifecycle.DispatchRunnable((androidx.lifecycle.LifecycleRegistry) this.primary, event);
        this.extra = pending;
        ((Handler) this.secondary).postAtFrontOfQueue(pending);
    }

    public final void recycle() {
        ((TypedArray) this.secondary).recycle();
    }

    public final calls.BoundCall newBoundCall() {
        return new calls.BoundCall(this, model.Markers.DEFAULT);
    }

    public final void setAddresses(List list) {
        // An empty list is rejected; the list is copied before being wrapped, so later changes to
        // the caller's list do not reach the address group.
        common.Checks.checkArgument("addrs is empty", !list.isEmpty());
        this.primary = Collections.unmodifiableList(new ArrayList<>(list));
    }

    public final void setKeySizeBytes(int size) throws InvalidAlgorithmParameterException {
        // Only 16- or 32-byte keys are accepted, and the error message reports bits, so a size of
        // 24 reports 192.
        if(size != 16 && size != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    Integer.valueOf(size * 8)));
        }
        this.primary = size;
    }

    public final void setTagSizeBytes(int size) throws GeneralSecurityException {
        // Accepts tag sizes from 10 to 16 bytes inclusive.
        if(size < 10 || 16 < size) {
            throw new GeneralSecurityException(format.Messages.withNumber("Invalid tag size for AesCmacParameters: ", size));
        }
        this.secondary = size;
    }

    public final Cursor query() {
        // Without a cursor factory in `extra` the SQL in `secondary` runs as a plain raw query;
        // with one, that factory creates the cursor. Neither passes bind arguments.
        return this.extra == null ? ((SQLiteDatabase) this.primary).rawQuery(((String) this.secondary), null) : ((SQLiteDatabase) this.primary).rawQueryWithFactory(((SQLiteDatabase.CursorFactory) this.extra), ((String) this.secondary), null, null);
    }

    @Override
    public final void request(int count) {
        ((TaskRunner) this.primary).execute(new calls.BoundCall(this, new work.IndexedTask(this, count, 2), 0));
    }

    public final mutation.Mutation createMutation(model.DocumentKey key, mutation.Precondition precondition) {
        // Combines the stored value, field mask and list with the key and precondition given by
        // the caller.
        return new mutation.KeyedMutation(key, ((model.DocumentValue) this.primary), ((mutation.FieldMask) this.secondary), precondition, ((List) this.extra));
    }

    @Override
    public final void setMessageLimit(int limit) {
        ((StreamState) this.extra).limit = limit;
    }

    @Override
    public final void unmarkOrphan(model.DocumentKey key) {
        ((Set) this.extra).remove(key);
    }

    @Override
    public final void close() {
        ((StreamState) this.extra).closed = true;
        ((TaskRunner) this.primary).execute(new calls.BoundCall(this, new transport.StreamTask(this, 1), 0));
    }

    /**
     * Handles "listen" and "cancel" calls for one event channel and answers every call through the
     * reply.
     */
    @Override
    public final void onMessage(ByteBuffer buffer, messaging.Reply reply) {
        channels.EventChannel channel = (channels.EventChannel) this.extra;
        channels.MethodCall call = channel.codec.decodeCall(buffer);
        boolean listen = call.method.equals("listen");
        Object arguments = call.arguments;
        if(listen) {
            channels.EventSink sink = new channels.EventSink(this);
            // A new listen replaces any active sink: the old stream is cancelled first, and a
            // failure there is only logged so the new stream still opens.
            if(((AtomicReference) this.secondary).getAndSet(sink) != null) {
                try {
                    ((channels.StreamHandler) this.primary).onCancel();
                } catch(RuntimeException e) {
                    Log.e("EventChannel#" + channel.name, "Failed to close existing event stream", e);
                }
            }
            try {
                ((channels.StreamHandler) this.primary).onListen(arguments, sink);
                reply.reply(channel.codec.encodeSuccess(null));
            } catch(RuntimeException e) {
                ((AtomicReference) this.secondary).set(null);
                Log.e("EventChannel#" + channel.name, "Failed to open event stream", e);
                reply.reply(channel.codec.encodeError("error", e.getMessage(), null));
            }
        } else if(call.method.equals("cancel")) {
            // Clearing the sink atomically means only one cancel can reach onCancel for a given
            // stream.
            if(((AtomicReference) this.secondary).getAndSet(null) != null) {
                try {
                    ((channels.StreamHandler) this.primary).onCancel();
                    reply.reply(channel.codec.encodeSuccess(null));
                } catch(RuntimeException e) {
                    Log.e("EventChannel#" + channel.name, "Failed to close event stream", e);
                    reply.reply(channel.codec.encodeError("error", e.getMessage(), null));
                }
            } else {
                reply.reply(channel.codec.encodeError("error", "No active stream to cancel", null));
            }
        } else {
            // Any method other than listen and cancel gets a null reply.
            reply.reply(null);
        }
    }

    @Override
    public final void finishCollection() {
        // Runs after startCollection: every candidate key that is still unreferenced is passed to
        // the remover in one list, then the candidate set is dropped, so the next pass must call
        // startCollection again.
        n3_2 remover = ((local.Persistence) this.secondary).remover;
        ArrayList list = new ArrayList();
        for(model.DocumentKey key : (Set<model.DocumentKey>) this.extra) {
            if(!this.isReferenced(key)) {
                list.add(key);
            }
        }
        remover.a(list);
        this.extra = null;
    }

    @Override
    public final void start(StreamListener listener) {
        ((TaskRunner) this.primary).execute(new transport.ListenerTask(this, new BoundTask(1, this, listener), new transport.ListenerCallback(listener)));
    }

    @Override
    public final void markOrphan(model.DocumentKey key) {
        ((Set) this.extra).add(key);
    }

    @Override
    public final snapshot.NamedNode childAfterChild(snapshot.Index index, snapshot.NamedNode child, boolean reverse) {
        snapshot.Node node = (snapshot.Node) this.extra;
        if(node == null) {
            node = ((common.CacheView) this.secondary).getCompleteNode();
        }
        core.TreeRef ref = (core.TreeRef) this.primary;
        core.WriteTree writeTree = (core.WriteTree) ref.tree;
        core.Path path = (core.Path) ref.path;
        core.CompoundWrite write = writeTree.root.childWrite(path);
        Iterable children = write.childrenAt(core.Path.EMPTY);
        snapshot.NamedNode result = null;
        if(children == null) {
            if(node == null) {
                return result;
            }
            children = write.childrenOf(node);
        }
        for(snapshot.NamedNode candidate : (Iterable<snapshot.NamedNode>) children) {
            // Keeps a candidate that lies strictly past `child` and is closer than the best found
            // so far; for example, going forward from b over a, c, d, c wins.
            if((reverse ? index.compare(child, candidate) : index.compare(candidate, child)) > 0
                    && (result == null || (reverse ? index.compare(result, candidate) : index.compare(candidate, result)) < 0)) {
                result = candidate;
            }
        }
        return result;
    }

    @Override
    public final void startCollection() {
        // Opens a collection pass with an empty candidate set; the mark, release and toggle
        // methods add to it until finishCollection.
        this.extra = new HashSet<>();
    }

    @Override
    public final void setPins(common.PinSet pins) {
        this.primary = pins;
    }

    public final synchronized void cancelTimer() {
        // Synchronized so that concurrent calls cancel a timer at most once; `secondary` is
        // cleared even when no timer is set.
        Timer timer = (Timer) this.primary;
        if(timer != null) {
            timer.cancel();
            this.primary = null;
        }
        this.secondary = null;
    }

    @Override
    public final long getSequenceNumber() {
        return -1L;
    }

    @Override
    public final void setOption(rpc.StreamSetting setting) {
        ((StreamState) this.extra).setOption(setting);
    }

    @Override
    public final void toggleOrphan(model.DocumentKey key) {
        // A referenced key is dropped from the candidates and an unreferenced one is added, so the
        // set reflects the key's current state.
        if(this.isReferenced(key)) {
            ((Set) this.extra).remove(key);
        } else {
            ((Set) this.extra).add(key);
        }
    }

    @Override
    public final void releaseTarget(TargetData targetData) {
        local.TargetCache targetCache = ((local.Persistence) this.secondary).targetCache;
        int targetId = targetData.targetId;
        // The target's keys are read into the candidate set before the target and its references
        // are removed, since afterwards the lookup would find no keys.
        Iterator iterator = targetCache.references.keysForTarget(targetId).iterator();
        while(true) {
            if(!iterator.hasNext()) {
                break;
            }
            model.DocumentKey key = (model.DocumentKey) iterator.next();
            ((Set) this.extra).add(key);
        }
        targetCache.targets.remove(targetData.target);
        targetCache.references.removeTarget(targetData.targetId);
    }

    @Override
    public final void markMutationOrphan(model.DocumentKey key) {
        ((Set) this.extra).add(key);
    }

    public final void putOption(rpc.OptionValue value) {
        // Finds the row whose first column equals the option key and replaces it, so each key
        // keeps at most one row; if no row matches, the table is copied into one that is one row
        // longer and the pair goes into the new last row. For example, a 0-row table becomes 1
        // row.
        n3_2 key = rpc.OptionKeys.KEY;
        int position = 0;
        while(true) {
            Object[][] options = (Object[][]) this.extra;
            if(position >= options.length) {
                position = -1;
                break;
            }
            if(key.equals(options[position][0])) {
                break;
            }
            position++;
        }
        if(position == -1) {
            int[] dimensions = {((Object[][]) this.extra).length + 1, 2};
            Object[][] grown = (Object[][]) Array.newInstance(Object.class, dimensions);
            Object[][] options = (Object[][]) this.extra;
            System.arraycopy(options, 0, grown, 0, options.length);
            this.extra = grown;
            position = grown.length - 1;
        }
        ((Object[][]) this.extra)[position] = new Object[]{key, value};
    }

    public final void setValues(Object... values) {
        // Replaces any previous source with a new array source over the given values, in mode 2.
        this.extra = new arrays.ArraySource(values, 2);
    }

    /**
     * Needs both parameters and key bytes of matching size, and an ID requirement exactly when the
     * variant is prefixed. The prefix comes from serializeVariant, so this holder must be kind 5.
     */
    public final aead.EaxKey buildEaxKey() throws GeneralSecurityException {
        aead.EaxParameters parameters = (aead.EaxParameters) this.primary;
        if(parameters != null) {
            bytes.SecretBytes keyBytes = (bytes.SecretBytes) this.secondary;
            if(keyBytes != null) {
                if(parameters.keySizeBytes != keyBytes.size()) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                aead.EaxVariant noPrefix = aead.EaxVariant.NO_PREFIX;
                if(parameters.variant != noPrefix && this.extra == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if(parameters.variant == noPrefix && this.extra != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                bytes.Bytes prefix = this.serializeVariant();
                return new aead.EaxKey(parameters, keyBytes, prefix, (Integer) this.extra);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    /**
     * Applies the same checks as buildEaxKey; serializeVariant takes its non-5 branch here, so
     * this holder must not be kind 5.
     */
    public final aead.GcmSivKey buildGcmSivKey() throws GeneralSecurityException {
        aead.GcmSivParameters parameters = (aead.GcmSivParameters) this.primary;
        if(parameters != null) {
            bytes.SecretBytes keyBytes = (bytes.SecretBytes) this.secondary;
            if(keyBytes != null) {
                if(parameters.keySizeBytes != keyBytes.size()) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                aead.GcmSivVariant noPrefix = aead.GcmSivVariant.NO_PREFIX;
                if(parameters.variant != noPrefix && this.extra == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if(parameters.variant == noPrefix && this.extra != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                bytes.Bytes prefix = this.serializeVariant();
                return new aead.GcmSivKey(parameters, keyBytes, prefix, (Integer) this.extra);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    /**
     * All three parts are required; a kind 7 holder has the variant preset, so only key and tag
     * sizes need setting.
     */
    public final mac.CmacParameters buildCmacParameters() throws GeneralSecurityException {
        Integer keySize = (Integer) this.primary;
        if(keySize == null) {
            throw new GeneralSecurityException("key size not set");
        }
        if(this.secondary == null) {
            throw new GeneralSecurityException("tag size not set");
        }
        if(this.extra == null) {
            throw new GeneralSecurityException("variant not set");
        }
        return new mac.CmacParameters(keySize, (Integer) this.secondary, (mac.CmacVariant) this.extra);
    }

    public final common.AddressGroup buildAddressGroup() {
        // Assembles the group from the addresses given to setAddresses, the attributes and the
        // option table built by putOption.
        return new common.AddressGroup((List) this.primary, (rpc.Attributes) this.secondary, (Object[][]) this.extra, 0);
    }

    /**
     * Passes only the first row to the consumer and returns 1, or returns 0 for an empty result;
     * the cursor is closed either way.
     */
    public final int forFirstRow(util.CursorConsumer consumer) {
        try(Cursor cursor = this.query()) {
            if(!cursor.moveToFirst()) {
                return 0;
            }
            consumer.accept(cursor);
            return 1;
        }
    }
}
