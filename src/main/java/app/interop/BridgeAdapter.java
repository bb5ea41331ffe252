/*
 * Routes callbacks from many unrelated interfaces to one `delegate` object, and each method casts
 * that delegate to the type its role needs, so a call on an instance built around another type
 * fails with ClassCastException. The roles cover font matching and typeface creation, building
 * Sentry exceptions, a compare-and-set UI state merge, accessibility actions from a channel, auth
 * token hand-off, menu hover and close handling, WebView boundary proxies, window insets
 * adjustment, and adding an App Check token to a URI. They also cover keyset editing, where key
 * creation, id generation and primary selection synchronize on the instance. Constructors set
 * `kind`, which picks the delegate in the int-only constructor and the handler that createHandler
 * returns.
 */
package app.interop;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.WorkDatabase;

import app.platform.bridge.IndexedValue;
import app.platform.bridge.InsetsCalculator;

import clients.ServiceClient;
import connection.ConnectionManager;
import engine.KeyManager;
import flow.StateHolder;
import fontrequest.FontFileInfo;
import keysets.KeysetHandle;
import kotlin.jvm.internal.Intrinsics;
import preconditions.Checks;
import symbols.StateKey;
import tinkproto.KeyData;
import tinkproto.KeyEntry;
import tinkproto.KeyStatus;
import tinkproto.KeyTemplate;
import tinkproto.Keyset;
import tinkproto.KeysetBuilder;
import tinkproto.OutputPrefixType;
import uistate.IdleState;
import uistate.UiState;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.sentry.protocol.Mechanism;
import io.sentry.protocol.SentryException;
import io.sentry.protocol.SentryStackTrace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.NoSuchPaddingException;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.ServiceWorkerClientBoundaryInterface;
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class BridgeAdapter implements viewcompat.InsetsListener, androidx.appcompat.widget.MenuItemHoverListener, menuview.MenuListener, ServiceWorkerClientBoundaryInterface, authtoken.AuthListener, ActionHandler, com.google.android.gms.common.internal.c_2, engine.KeyResolver, Continuation, dbcore.ConfigListener, channel.ChannelListener, resource.ResourceListener, stats.StatsListener, session.SessionListener {
    /**
     * Set by every constructor: createHandler returns a Counter only for 12, and
     * BridgeAdapter(int) uses it to choose the delegate.
     */
    public int kind;
    /**
     * The single collaborator, cast without a type check in every method, so only the methods
     * matching its runtime type can be called.
     */
    public final Object delegate;
    public static BridgeAdapter sInstance;

    public BridgeAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Bit 0 of style asks for bold (weight 700, else 400) and bit 1 for italic. For a bold,
     * upright request, a 400-weight italic choice scores 300*2+1 = 601 and a 600-weight upright
     * one scores 100*2 = 200, so the second wins. An empty array returns null.
     */
    public static Object selectBestMatch(Object[] choices, int style, graphicscompat.Scorer query) {
        int requestedWeight = (style & 1) == 0 ? 400 : 700;
        boolean requestedItalic = (style & 2) != 0;
        Object bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object choice : choices) {
            // lower is closer: weight distance counts double, an italic mismatch adds one
            int score = Math.abs(query.getWeight(choice) - requestedWeight) * 2 + (query.isItalic(choice) == requestedItalic ? 0 : 1);
            // The strict comparison keeps the earlier of two equally scored choices.
            if (bestMatch == null || bestScore > score) {
                bestMatch = choice;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    /**
     * Picks the closest file in the family, builds it through the shared TypefaceCompat
     * implementation and caches it under a resource uid. It then reads Typeface's native_instance
     * field by reflection and records the family in the delegate map under that handle. The
     * delegate must be a ConcurrentHashMap, as BridgeAdapter(int) creates for kind 5.
     */
    public Typeface createTypefaceFromFamily(Context context, fontresources.FontFamily family, Resources resources, int style) {
        fontscoring.FontComparator comp = new fontscoring.FontComparator(this, 5);
        fontresources.FontFile bestFont = (fontresources.FontFile) selectBestMatch(family.entries, style, comp);
        // Returns null when the family has no entries.
        if (bestFont == null) return null;

        int resId = bestFont.resourceId;
        String path = bestFont.fileName;
        Typeface typeface = graphicscompat.TypefaceCompat.sTypefaceCompatImpl.createTypefaceFromResources(context, resources, resId, path, style);

        // Only typefaces that were created are cached, so a failed load is tried again on the next
        // request.
        if (typeface != null) {
            String key = graphicscompat.TypefaceCompat.createResourceUid(resources, resId, path, 0, style);
            graphicscompat.TypefaceCompat.sTypefaceCache.put(key, typeface);
        }

        // The handle stays 0 when reflection fails; the typeface is still returned but its family
        // is not recorded.
        long nativeInstance = 0;
        if (typeface != null) {
            try {
                java.lang.reflect.Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                nativeInstance = ((Number) field.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                android.util.Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            } catch (IllegalAccessException e2) {
                android.util.Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2);
            }
        }

        // A zero handle is not a usable key, so nothing is stored for it.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) delegate).put(nativeInstance, family);
        }

        return typeface;
    }

    /**
     * Returns null for an empty array before opening anything. The chosen source is opened through
     * the content resolver, an IOException gives null, and the stream is closed in finally once
     * createTypefaceFromStream has read it.
     */
    public Typeface createTypefaceFromUris(Context context, FontFileInfo[] files, int style) {
        if (files.length < 1) return null;
        FontFileInfo bestFile = findBestSource(style, files);
        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(bestFile.uri);
            return createTypefaceFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            fileutil.TypefaceFiles.closeQuietly(stream);
        }
    }

    /**
     * Typeface.createFromFile needs a path, so the stream is copied into a temp file first. The
     * file is deleted in finally only after the typeface has been built from it. Both a missing
     * temp file and a failed copy give null.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream stream) {
        Typeface typeface = null;
        File tempFile = fileutil.TypefaceFiles.getTempFile(context);
        if (tempFile == null) return null;
        try {
            if (fileutil.TypefaceFiles.copyToFile(tempFile, stream)) {
                typeface = Typeface.createFromFile(tempFile.getPath());
            }
        } catch (RuntimeException e) {
            // an unreadable font yields null
        } finally {
            tempFile.delete();
        }
        return typeface;
    }

    /**
     * Works like createTypefaceFromStream, but copies the font from the resource id instead of
     * from a stream.
     */
    public Typeface createTypefaceFromResources(Context context, Resources res, int id, String path, int style) {
        Typeface typeface = null;
        File tempFile = fileutil.TypefaceFiles.getTempFile(context);
        if (tempFile == null) return null;
        try {
            if (fileutil.TypefaceFiles.copyToFile(tempFile, res, id)) {
                typeface = Typeface.createFromFile(tempFile.getPath());
            }
        } catch (RuntimeException e) {
            // an unreadable font yields null
        } finally {
            tempFile.delete();
        }
        return typeface;
    }

    /**
     * The exception type is the class name with the package prefix removed, and the module is the
     * package: java.lang.IllegalStateException gives type "IllegalStateException" and module
     * "java.lang". A class with no package keeps its full name and gets a null module.
     */
    public static SentryException buildSentryException(Throwable throwable, Mechanism mechanism, Long threadId, List parsedFrames, boolean forceUnhandled) {
        String exceptionMessage;
        String exceptionClassName;

        Package pkg = throwable.getClass().getPackage();
        String fullClassName = throwable.getClass().getName();
        SentryException sentryException = new SentryException();

        exceptionMessage = throwable.getMessage();
        // replace removes every "pkg." occurrence, so a nested class such as a.b.Outer$Inner
        // becomes "Outer$Inner".
        exceptionClassName = (pkg != null) ? fullClassName.replace(pkg.getName() + ".", "") : fullClassName;
        String packageName = (pkg != null) ? pkg.getName() : null;

        // A stack trace is attached only when frames were parsed. forceUnhandled then marks it as
        // a snapshot.
        if (parsedFrames != null && !parsedFrames.isEmpty()) {
            SentryStackTrace stackTrace = new SentryStackTrace(parsedFrames);
            if (forceUnhandled) stackTrace.setSnapshot(Boolean.TRUE);
            sentryException.setStacktrace(stackTrace);
        }

        sentryException.setThreadId(threadId);
        sentryException.setType(exceptionClassName);
        sentryException.setMechanism(mechanism);
        sentryException.setModule(packageName);
        sentryException.setValue(exceptionMessage);

        return sentryException;
    }

    /**
     * Lock-free merge: it reads the current state, decides what to keep, and writes with
     * compareAndSet, retrying when another writer changed the state in between.
     */
    public final void updateState(UiState newState) {
        Intrinsics.checkNotNull(newState, "newState");
        while (true) {
            StateHolder stateHolder = (flow.StateHolder) delegate;
            stateHolder.getClass();
            Object expected = flow.StateHolderDefaults.NONE;
            Object here = flow.StateHolder.STATE.get(stateHolder);
            // NONE marks an empty holder and is read as null here. A null current state matches
            // none of the branches below, so it reaches the throw.
            if (here == expected) here = null;
            UiState current = (UiState) here;

            UiState updated;
            // Replaceable and idle states always give way to the new state.
            if (current instanceof uistate.ReplaceableState || Intrinsics.areEqual(current, IdleState.INSTANCE)) {
                updated = newState;
            } else if (current instanceof uistate.LeveledState) {
                // Only a strictly higher level replaces the current state. Current level 2 with
                // new level 2 stays current, and new level 3 replaces it.
                updated = (newState.level > current.level) ? newState : current;
            } else if (current instanceof uistate.TerminalState) {
                // A terminal state is never replaced.
                updated = current;
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            // Maps null back to NONE so compareAndSet is given exactly the value read from STATE.
            Object compareTo = here == null ? expected : here;
            Object newValue = updated != null ? updated : expected;
            // On failure the loop starts over from the freshly read value.
            if (stateHolder.compareAndSet(compareTo, newValue)) return;
        }
    }

    @Override
    public final Object dispatchEntries(dbcore.NodePath path, Object entries, Object accumulator) {
        Iterator iterator = ((Map) entries).entrySet().iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            tracking.ListenSpec listen = (tracking.ListenSpec) ((Map.Entry) next).getValue();
            if (listen.complete) continue;
            ((tracking.ListenWriter) delegate).save(new tracking.ListenSpec(listen.id, listen.query, listen.lastUse, true, listen.active));
        }
        return null;
    }

    @Override
    public final void performAction(Object arguments, io.sentry.n3_2 reply) {
        if (((systemchannels.ChannelHolder) delegate).handler == null) {
            reply.k(null);
            return;
        }
        HashMap actionArgs = (HashMap) arguments;
        String type = (String) actionArgs.get("type");
        HashMap data = (HashMap) actionArgs.get("data");
        switch (type) {
            case "tooltip": {
                String message = (String) data.get("message");
                if (message != null) {
                    AccessibilityBridge bridge = (AccessibilityBridge) ((systemchannels.ChannelHolder) delegate).handler;
                    // Below API 28 a tooltip is sent as a window-state-changed event with the
                    // message as its text. From API 28 on, this branch sends nothing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        io.flutter.view.AccessibilityBridge flutterBridge = (io.flutter.view.AccessibilityBridge) bridge.target;
                        AccessibilityEvent alert = flutterBridge.obtainAccessibilityEvent(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                        alert.getText().add(message);
                        ((io.flutter.view.AccessibilityBridge) bridge.target).sendAccessibilityEvent(alert);
                    }
                }
                break;
            }
            case "announce": {
                String announce = (String) data.get("message");
                if (announce != null) {
                    AccessibilityBridge bridge = (AccessibilityBridge) ((systemchannels.ChannelHolder) delegate).handler;
                    io.flutter.view.AccessibilityBridge flutterBridge = (io.flutter.view.AccessibilityBridge) bridge.target;
                    flutterBridge.rootAccessibilityView.announceForAccessibility(announce);
                }
                break;
            }
            case "tap": {
                // Node ids come from the top-level "nodeId" key, while messages are read from the
                // nested "data" map.
                Integer tapId = (Integer) actionArgs.get("nodeId");
                if (tapId != null) {
                    AccessibilityBridge bridge = (AccessibilityBridge) ((systemchannels.ChannelHolder) delegate).handler;
                    ((io.flutter.view.AccessibilityBridge) bridge.target).sendAccessibilityEvent(tapId, AccessibilityEvent.TYPE_VIEW_CLICKED);
                }
                break;
            }
            case "focus": {
                Integer focusId = (Integer) actionArgs.get("nodeId");
                if (focusId != null) {
                    AccessibilityBridge bridge = (AccessibilityBridge) ((systemchannels.ChannelHolder) delegate).handler;
                    ((io.flutter.view.AccessibilityBridge) bridge.target).sendAccessibilityEvent(focusId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                break;
            }
            case "longPress": {
                Integer longPressId = (Integer) actionArgs.get("nodeId");
                if (longPressId != null) {
                    AccessibilityBridge bridge = (AccessibilityBridge) ((systemchannels.ChannelHolder) delegate).handler;
                    ((io.flutter.view.AccessibilityBridge) bridge.target).sendAccessibilityEvent(longPressId, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                }
                break;
            }
        }
        reply.k(null);
    }

    @Override
    public final void onAuthTokenChanged(String token) {
        ((dbcore.SyncClient) delegate).logger.debug("Auth token changed, triggering auth token refresh", null);
        ConnectionManager conn = ((dbcore.SyncClient) delegate).connection;
        conn.logger.debug("Auth token refreshed.", null, new Object[0]);
        conn.authToken = token;
        if (conn.isConnected()) {
            if (token != null) {
                conn.sendAuth(false);
            } else {
                Checks.checkState("Must be connected to send unauth.", conn.isConnected());
                Checks.checkState("Auth token must not be set.", conn.authToken == null);
                conn.sendAction("unauth", false, Collections.emptyMap(), null);
            }
        }
    }

    @Override
    public final void onItemHoverEnter(menuview.MenuToken menuToken, menuview.MenuCallback item) {
        Handler hoverHandler = ((menuview.MenuHost) delegate).hoverHandler;
        hoverHandler.removeCallbacksAndMessages(null);
        int index = -1;
        int size = ((menuview.MenuHost) delegate).showingMenus.size();
        for (int i = 0; i < size; ++i) {
            if (menuToken == ((menuview.MenuNode) ((menuview.MenuHost) delegate).showingMenus.get(i)).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) return;

        menuview.MenuNode nextMenu = null;
        index += 1;
        if (index < ((menuview.MenuHost) delegate).showingMenus.size()) {
            nextMenu = (menuview.MenuNode) ((menuview.MenuHost) delegate).showingMenus.get(index);
        }

        // The task is posted 200 ms later and tagged with menuToken, so onItemHoverExit can cancel
        // it if the pointer leaves first.
        menuview.HoverTask hoverTask = new menuview.HoverTask(this, nextMenu, item, menuToken, 0);
        long when = SystemClock.uptimeMillis() + 200;
        ((menuview.MenuHost) delegate).hoverHandler.postAtTime(hoverTask, menuToken, when);
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) boundary.BoundaryProxies.createProxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) delegate).createWebView(webView));
    }

    @Override
    public final String[] fetchSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) delegate).getSupportedFeatures();
    }

    @Override
    public final void onItemHoverExit(menuview.MenuToken menuToken, MenuItem item) {
        ((menuview.MenuHost) delegate).hoverHandler.removeCallbacksAndMessages(menuToken);
    }

    @Override
    public final viewcompat.WindowInsetsCompat onApplyWindowInsets(View view, viewcompat.WindowInsetsCompat insets) {
        int oldTop = insets.getSystemWindowInsetTop();
        int newTop = ((InsetsCalculator) delegate).updateStatusGuard(null, insets);
        if (oldTop != newTop) {
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            int bottom = insets.getSystemWindowInsetBottom();
            viewcompat.InsetsBuilder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                builder = new viewcompat.InsetsBuilderApi30(insets);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                builder = new viewcompat.InsetsBuilderApi29(insets);
            } else {
                builder = new viewcompat.InsetsBuilderBase(insets);
            }
            builder.setSystemWindowInsets(graphicscompat.Insets.of(left, newTop, right, bottom));
            insets = builder.build();
        }
        WindowInsets platformInsets = insets.toWindowInsets();
        // Without platform insets there is nothing to dispatch, so the possibly rebuilt compat
        // insets are returned.
        if (platformInsets == null) return insets;
        WindowInsets result = viewcompat.InsetsHelper.applyInsets(view, platformInsets);
        return result.equals(platformInsets) ? insets : viewcompat.WindowInsetsCompat.toWindowInsetsCompat(result, view);
    }

    @Override
    public final Object resolveKey(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((KeyManager) delegate).getInstance(algorithm, null);
    }

    @Override
    public final ProxyControllerBoundaryInterface getProxyController() {
        return (ProxyControllerBoundaryInterface) boundary.BoundaryProxies.createProxy(ProxyControllerBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) delegate).getProxyController());
    }

    @Override
    public final ServiceWorkerControllerBoundaryInterface getServiceWorkerController() {
        return (ServiceWorkerControllerBoundaryInterface) boundary.BoundaryProxies.createProxy(ServiceWorkerControllerBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) delegate).getServiceWorkerController());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) boundary.BoundaryProxies.createProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) delegate).getStatics());
    }

    @Override
    public final String[] getSupportedFeatures() {
        return new String[]{"SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST"};
    }

    @Override
    public final TracingControllerBoundaryInterface getTracingController() {
        return (TracingControllerBoundaryInterface) boundary.BoundaryProxies.createProxy(TracingControllerBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) delegate).getTracingController());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) boundary.BoundaryProxies.createProxy(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) delegate).getWebkitToCompatConverter());
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return ((webkitcompat.ServiceWorkerInterceptor) delegate).shouldInterceptRequest(request);
    }

    @Override
    public final boolean onMenuItemSelected(menuview.MenuToken menuToken, MenuItem item) {
        return ((Toolbar) delegate).menuListener != null && ((Toolbar) delegate).menuListener.onMenuItemSelected(menuToken, item);
    }

    @Override
    public final Object then(Task task) {
        Uri baseUri = (Uri) delegate;
        Uri.Builder builder = baseUri.buildUpon();
        if (task.isSuccessful()) {
            appcheck.TokenResult result = (appcheck.TokenResult) task.getResult();
            errors.ServiceError error = result.error;
            if (error != null) {
                Log.w("GenericIdpActivity",
                        "Error getting App Check token; using placeholder token instead. Error: "
                        .concat(String.valueOf(error)));
            }
            builder.fragment("fac=" + result.token);
        } else {
            Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
        }
        return builder.build();
    }

    /**
     * Holding the instance lock across createKeyFromTemplate and the add means no other
     * synchronized call can add a key between choosing a fresh id and storing it.
     */
    public final synchronized void addNewKey(KeyTemplate template) throws GeneralSecurityException {
        KeyEntry newKey = createKeyFromTemplate(template);
        KeysetBuilder builder = (KeysetBuilder) delegate;
        // copyOnWrite() precedes every write to the message, here and in createKey and setPrimaryKey.
        builder.copyOnWrite();
        Keyset.addKey((Keyset) builder.instance, newKey);
    }

    /**
     * The first call loads the store and builds its cache from the store's client and key map, and
     * later calls reuse that cache. A null filter merges all groups into one map, where a key
     * found in several groups keeps the value of the last group iterated. A filter with no
     * matching group gives an empty map.
     */
    public final HashMap collectValues(KeyFilter filter) {
        SessionStore store = (SessionStore) delegate;
        if (store.cache == null) {
            store.load();
            KeyMap fetchedCacheMap = store.keyMap;
            io.sentry.n3_2 client = store.client;
            store.cache = new DataCache(client, fetchedCacheMap, 0);
        }
        KeyMap kvCacheMap = (KeyMap) store.cache.keyMap;
        HashMap resultMap = new HashMap();
        if (filter == null) {
            Iterator iterator = ((Map) kvCacheMap.groups).values().iterator();
            while (iterator.hasNext()) {
                for (Map.Entry pair : (Set<Map.Entry>) ((Map) iterator.next()).entrySet()) {
                    resultMap.put((String) pair.getKey(), ((KeyValue) pair.getValue()).getValue());
                }
            }
        } else {
            Map specificMap = (Map) ((Map) kvCacheMap.groups).get(filter);
            if (specificMap != null) {
                for (Map.Entry pair : (Set<Map.Entry>) specificMap.entrySet()) {
                    resultMap.put((String) pair.getKey(), ((KeyValue) pair.getValue()).getValue());
                }
            }
        }
        return resultMap;
    }

    /**
     * The id is drawn before the prefix check, so an unknown prefix still uses up one id draw. The
     * returned entry is enabled and carries the data, id and prefix, but it is not yet added to
     * the keyset.
     */
    public final synchronized KeyEntry createKey(KeyData data, OutputPrefixType prefix) throws GeneralSecurityException {
        int keyId = generateKeyId();
        if (prefix == OutputPrefixType.UNKNOWN_PREFIX) throw new GeneralSecurityException("unknown output prefix type");

        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder newKeyBuilder = KeyEntry.newBuilder();
        newKeyBuilder.copyOnWrite();
        KeyEntry.setKeyData((KeyEntry) newKeyBuilder.instance, data);

        newKeyBuilder.copyOnWrite();
        KeyEntry.setKeyId((KeyEntry) newKeyBuilder.instance, keyId);

        newKeyBuilder.copyOnWrite();
        KeyEntry.setEnabledStatus((KeyEntry) newKeyBuilder.instance);

        newKeyBuilder.copyOnWrite();
        KeyEntry.setOutputPrefixType((KeyEntry) newKeyBuilder.instance, prefix);

        return (KeyEntry) newKeyBuilder.build();
    }

    /**
     * Uses the same weight and italic scoring as selectBestMatch, with the IndexedValue built here
     * as scorer.
     */
    public FontFileInfo findBestSource(int style, FontFileInfo[] sources) {
        IndexedValue extractor = new IndexedValue(this, 3);
        return (FontFileInfo) selectBestMatch(sources, style, extractor);
    }

    /**
     * Returns null while the holder contains NONE. The read takes no lock, so another updateState
     * call may change the value right after it.
     */
    public final UiState getCurrentState() {
        StateHolder stateHolder = (flow.StateHolder) delegate;
        stateHolder.getClass();
        StateKey none = flow.StateHolderDefaults.NONE;
        Object state = flow.StateHolder.STATE.get(stateHolder);
        if (state == none) state = null;
        return (UiState) state;
    }

    /**
     * Scans every key in the current keyset, so each call costs one pass over the keys.
     */
    public final synchronized boolean hasKeyId(int keyId) {
        List keyEntries = Collections.unmodifiableList(((Keyset) ((KeysetBuilder) delegate).instance).getKeyList());
        for (Object key : keyEntries) {
            KeyEntry entry = (KeyEntry) key;
            if (entry.getKeyId() == keyId) return true;
        }
        return false;
    }

    /**
     * Fresh key material comes from the template through KeyDataFactory, and the output prefix is
     * taken from the template.
     */
    public final synchronized KeyEntry createKeyFromTemplate(KeyTemplate template) throws GeneralSecurityException {
        return createKey(keysets.KeyDataFactory.newKeyData(template), template.getOutputPrefixType());
    }

    @Override
    public final Responder createHandler(int handlers) {
        switch (kind) {
            default:
                return new IndexedValue(new Sequencer(3), 11);
            case 12:
                return new Counter(1);
        }
    }

    @Override
    public final void onMenuClosed(menuview.MenuToken menuToken) {
        androidx.appcompat.widget.ActionMenuPresenter overflow = ((Toolbar) delegate).menuView.presenter;
        // Menu providers are notified only when there is no overflow or its menu is not showing. The
        // menu listener is called in both cases.
        if (overflow == null || !overflow.isOverflowMenuShowing()) {
            // The list is a CopyOnWriteArrayList, so this loop walks a snapshot that providers
            // added or removed during the loop do not affect.
            for (viewcompat.ViewCompatListener menuProvider : (CopyOnWriteArrayList<viewcompat.ViewCompatListener>) ((Toolbar) delegate).menuHostHelper.menuProviders) {
                androidx.fragment.app.l0_2 helper = (androidx.fragment.app.l0_2) menuProvider;
                helper.a.t();
            }
        }
        menuview.MenuListener callback = ((Toolbar) delegate).menuListener;
        if (callback != null) {
            callback.onMenuClosed(menuToken);
        }
    }

    /**
     * Each draw is checked with hasKeyId, so an id already in the keyset is never returned. A set
     * of N keys costs N comparisons per draw.
     */
    public final synchronized int generateKeyId() {
        int keyId;
        // draw ids until one is not used in the keyset yet
        for (keyId = keyids.IdGenerator.nextId(); hasKeyId(keyId); keyId = keyids.IdGenerator.nextId()) {
        }
        return keyId;
    }

    /**
     * Built under the same lock that addNewKey and setPrimaryKey hold, so it never sees one of
     * their edits half done.
     */
    public final synchronized KeysetHandle getPrimitiveSet() throws GeneralSecurityException {
        KeysetBuilder builder = (KeysetBuilder) delegate;
        return KeysetHandle.fromKeyset((Keyset) builder.build());
    }

    /**
     * The first key with a matching id decides the outcome. With key 5 enabled and key 9 disabled,
     * setPrimaryKey(9) throws "not enabled", setPrimaryKey(7) throws "key not found", and
     * setPrimaryKey(5) succeeds.
     */
    public final synchronized void setPrimaryKey(int keyId) throws GeneralSecurityException {
        for (int i = 0; i < ((Keyset) ((KeysetBuilder) delegate).instance).getKeyCount(); i++) {
            KeyEntry entry = ((Keyset) ((KeysetBuilder) delegate).instance).getKey(i);
            if (entry.getKeyId() == keyId) {
                if (!entry.getStatus().equals(KeyStatus.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
                } else {
                    KeysetBuilder builder = (KeysetBuilder) delegate;
                    builder.copyOnWrite();
                    Keyset.setPrimaryKeyId((Keyset) builder.instance, keyId);
                    return;
                }
            }
        }
        throw new GeneralSecurityException("key not found: " + keyId);
    }

    /**
     * Fixes kind at 11 and rejects a null database before storing it.
     */
    public BridgeAdapter(WorkDatabase workDatabase) {
        this.kind = 11;
        Intrinsics.checkNotNull(workDatabase, "workDatabase");
        this.delegate = workDatabase;
    }

    public BridgeAdapter(io.sentry.k4_2 host) {
        this.kind = 27;
        this.delegate = host;
    }

    /**
     * Builds the delegate that kind needs. Kind 7 gets a state holder that starts idle, 6 an
     * insets builder for the API level, 5 the map createTypefaceFromFamily fills, and 2 an empty
     * deque. Every kind not listed gets the shared SessionStore.
     */
    public BridgeAdapter(int kind) {
        this.kind = kind;
        Object obj;
        switch (kind) {
            // Any kind without its own case, including 11, 12, 18, 25 and 27 when passed here,
            // gets the SessionStore.
            default:
                obj = SessionStore.getInstance();
                break;
            case 7:
                UiState idleState = uistate.IdleState.INSTANCE;
                obj = new flow.StateHolder(idleState);
                break;
            case 6:
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.R) obj = new viewcompat.InsetsBuilderApi30();
                else if (sdkInt >= Build.VERSION_CODES.Q) obj = new viewcompat.InsetsBuilderApi29();
                else obj = new viewcompat.InsetsBuilderBase();
                break;
            case 5:
                obj = new ConcurrentHashMap();
                break;
            case 2:
                obj = new ArrayDeque();
                break;
            case 15:
                // this kind has no delegate
                obj = null;
                break;
        }
        this.delegate = obj;
    }

    /**
     * Kind 18 marks an instance whose delegate serves resolveKey.
     */
    public BridgeAdapter(KeyManager keyManager) {
        this(keyManager, 18);
    }

    /**
     * Fixes kind at 25 around the given client.
     */
    public BridgeAdapter(ServiceClient client) {
        this(client, 25);
    }

}
