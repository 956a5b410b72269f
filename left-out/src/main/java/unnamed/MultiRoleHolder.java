/*
 * Combines many unrelated roles in one class: the int kind set at construction decides what
 * primary and secondary hold, and each interface method casts those two fields to the types its
 * role expects. The roles include camera zoom requests, session callback fan-out and camera
 * opening, a locked database open around a delegate driver, billing connection callbacks, choosing
 * how to instantiate a type, action mode callbacks, bitmap encoding and rounding seek bar
 * drawables. Callers must pair each method with an instance built by the matching constructor. A
 * mismatched kind fails at the first cast or dereference.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Looper;
import android.os.Trace;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Range;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.AbsSeekBar;

import androidx.camera.camera2.impl.UseCaseCameraRequestControl$Type;
import androidx.compose.animation.core.AnimationEndReason;
import androidx.room.RoomDatabase$JournalMode;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.bumptech.glide.load.EncodeStrategy;
import com.google.gson.ReflectionAccessFilter$FilterResult;
import com.google.gson.internal.LinkedTreeMap;
import com.belberen.billing.model.ConnectionState;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

public class MultiRoleHolder implements
  ZoomRatioHandler, ResultCallback, ResourceFileEncoder, ActionModeCallback, DatabaseDriver,
  BillingClientStateListener, CameraOpener, SessionStateListener
{
    // Attributes read by initSeekBarDrawables.
    public static final int[] PROGRESS_ATTRS = new int[]{
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable};

    /**
     * Shared kind-2 instance whose primary is the pair (0, 0) and secondary the pair (1, 1), built
     * once in the static block below.
     */
    public static final MultiRoleHolder ZERO_TO_ONE_RANGE;

    // Selects which of the merged roles this instance plays.
    public final int kind;

    /**
     * Their meaning depends on kind and on which constructor ran. Every method casts these fields
     * to the types its role needs, so calling a method on an instance of another role fails at the
     * cast or with a null dereference.
     */
    public Object primary, secondary;

    static {
        Float one = 1.0F;
        Float zero = 0.0F;
        FloatPair start = new FloatPair(zero, zero);
        FloatPair end = new FloatPair(one, one);
        ZERO_TO_ONE_RANGE = new MultiRoleHolder(2, start, end);
    }

    /**
     * Builds the objects for a few fixed kinds itself. Every other kind captures the Choreographer
     * and the calling thread's Looper. Choreographer.getInstance throws when the calling thread
     * has no Looper, so that path must run on a looper thread.
     */
    public MultiRoleHolder(int kind) {
        this.kind = kind;
        EmptyList emptyList = EmptyList.INSTANCE;
        switch (kind) {
            case 18:
                // Kind 18: a fresh session handle paired with a holder that starts with an empty
                // list.
                primary = new CaptureSessionHandle();
                secondary = ValueHolders.holderOf(emptyList);
                return;
            case 19: {
                SessionListenerSet listenerSet = new SessionListenerSet();
                listenerSet.listeners = ValueHolders.holderOf(emptyList);
                primary = listenerSet;
                // Kind 19 nests a new kind-18 holder, so each such instance gets its own handle
                // and its own empty-list holder.
                secondary = new MultiRoleHolder(18);
                return;
            }
            case 20: {
                // Kind 20 starts with an empty set and an empty map.
                Map map = MapsKt.emptyMap();
                primary = EmptySet.INSTANCE;
                secondary = map;
                return;
            }
            case 24: {
                // Kind 24 seeds the state with version Integer.MIN_VALUE and a null value. emit
                // adds one to that version on each call, so the first emit publishes version
                // Integer.MIN_VALUE + 1.
                kotlinx.coroutines.flow.h versionedValue = (kotlinx.coroutines.flow.h) RuntimeSupport.stateFlowOf(
                        new Pair<>(Integer.MIN_VALUE, null));
                primary = versionedValue;
                // The view is built over the same object that is stored in primary and that emit
                // updates.
                secondary = new StateFlowView(versionedValue, 0);
                return;
            }
            default:
                primary = Choreographer.getInstance();
                secondary = Looper.myLooper();
                return;
        }
    }

    /**
     * The default branch reads the maximum digital zoom from the metadata in primary and falls
     * back to 1.0 when the key is absent. Kind 4 instead returns the upper bound of the Range in
     * secondary.
     */
    @Override
    public float getMaxZoomRatio() {
        switch (kind) {
            default -> {
                CameraMetadataView metadata = ((CameraProperties) primary).metadata;
                CameraCharacteristics.Key<Float> key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
                Object value = ((MetadataReader) metadata).read(key);
                Float maxZoom = (Float) (value != null ? value : (Object) 1.0F);
                float result = 1.0F;
                // A value within two ulps of zero is treated as invalid. For 0.0 the ulp is
                // Float.MIN_VALUE, so 0 < 2 * MIN_VALUE holds and 1.0 is returned after a warning.
                // A reported 8.0 passes and is returned unchanged.
                if (Math.abs(maxZoom) < Math.ulp(Math.abs(maxZoom)) * 2.0) {
                    if (CommonUtils.isLoggingEnabled()) {
                        Log.w("CXCP", "Invalid max zoom ratio of " + maxZoom + " detected, defaulting to 1.0f");
                    }
                } else {
                    result = maxZoom;
                }
                return result;
            }
            case 4 -> {
                // Kind 4 holds the supported zoom Range in secondary. Its bound is null-checked,
                // then narrowed from any Number type to float.
                Comparable upper = ((Range) secondary).getUpper();
                Objects.requireNonNull(upper);
                return ((Number) upper).floatValue();
            }
        }
    }

    /**
     * The default assumes no zoom below 1.0. Kind 4 returns the lower bound of its Range, so it
     * can report a minimum such as 0.5.
     */
    @Override
    public float getMinZoomRatio() {
        switch (kind) {
            default -> {
                return 1.0f;
            }
            case 4 -> {
                Comparable lower = ((Range) secondary).getLower();
                Objects.requireNonNull(lower);
                return ((Number) lower).floatValue();
            }
        }
    }

    /**
     * Kind 11 wraps another driver: open resolves the path, holds the locks and configures the
     * connection around the delegate's own open. Only the delegate is null-checked.
     */
    public MultiRoleHolder(ConnectionManager configuration, DatabaseDriver delegate) {
        kind = 11;
        Objects.requireNonNull(delegate);
        this.secondary = configuration;
        this.primary = delegate;
    }

    /**
     * Removes exactly the keys applyZoom sets for the same kind. That is the crop region on the
     * default path, and for kind 4 the zoom ratio plus, on API 34 and later, the settings
     * override.
     */
    @Override
    public PendingResult createZoomRequestOptions(RequestControl builder) {
        Objects.requireNonNull(builder);
        switch (kind) {
            default -> {
                return builder.removeParameters(ListUtils.listOf(CaptureRequest.SCALER_CROP_REGION),
                        UseCaseCameraRequestControl$Type.DEFAULT);
            }
            case 4 -> {
                CaptureRequest.Key[] keyArray = new CaptureRequest.Key[]{CaptureRequest.CONTROL_ZOOM_RATIO};
                ArrayList keys = ListUtils.arrayListOf(keyArray);
                // The settings override key is only removed on releases where applyZoom may have
                // added it.
                if (Build.VERSION.SDK_INT >= 34) {
                    keys.add(CaptureRequest.CONTROL_SETTINGS_OVERRIDE);
                }
                return builder.removeParameters(keys, UseCaseCameraRequestControl$Type.DEFAULT);
            }
        }
    }

    /**
     * Builds the request for a zoom ratio of 1.0. The default branch derives a crop region from
     * the sensor active array in secondary. Kind 4 sets CONTROL_ZOOM_RATIO directly once 1.0 is
     * known to lie inside the supported range.
     */
    @Override
    public PendingResult applyZoom(RequestControl builder) {
        Objects.requireNonNull(builder);
        switch (kind) {
            default -> {
                Rect activeArray = (Rect) secondary;
                Rect cropRegion;
                if (Math.abs(1.0F) < Math.ulp(Math.abs(1.0F)) * 2.0 && CommonUtils.isLoggingEnabled()) {
                    Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f");
                }
                // The crop size is the active array divided by the ratio, centred by half the
                // leftover on each side. With a 4000x3000 array at ratio 1.0 the width stays 4000,
                // diffLeft is (4000 - 4000) / 2 = 0, and the crop is (0, 0, 4000, 3000).
                float cropRegionWidth = activeArray.width() / 1.0F;
                float cropRegionHeight = activeArray.height() / 1.0F;
                float diffLeft = (activeArray.width() - cropRegionWidth) / 2.0f;
                float diffTop = (activeArray.height() - cropRegionHeight) / 2.0f;
                // The float offsets are truncated toward zero when cast to int.
                cropRegion = new Rect((int) diffLeft,
                        (int) diffTop,
                        (int) (diffLeft + cropRegionWidth),
                        (int) (diffTop + cropRegionHeight));
                return RequestControl.setParameters(builder,
                        MapsKt.mapOf(new Pair<>(CaptureRequest.SCALER_CROP_REGION, cropRegion)));
            }
            case 4 -> {
                float phoneZoomMin = getMinZoomRatio();
                PendingResult result;
                // Both bounds come from the Range in secondary. A range of 0.6 to 10 passes, while
                // a range starting above 1.0 goes to the else branch.
                if (1.0F <= getMaxZoomRatio() && phoneZoomMin <= 1.0F) {
                    Pair[] resultArray = new Pair[]{new Pair<>(CaptureRequest.CONTROL_ZOOM_RATIO, (Float) 1.0F)};
                    // LinkedHashMap keeps insertion order, so the zoom ratio comes before the
                    // optional override added below.
                    LinkedHashMap interimParameters = new LinkedHashMap<>(MapsKt.mapCapacity(1));
                    MapsKt.putAll(interimParameters, resultArray);

                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 34) {
                        CameraMetadataView metadata = ((CameraProperties) primary).metadata;
                        // Reads the overrides the camera advertises. The override is added only
                        // when that list exists and contains 1; otherwise the request carries the
                        // zoom ratio alone.
                        int[] overrides = (int[]) ((MetadataReader) metadata).read(
                                CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES);
                        if (overrides != null && ArrayUtils.contains(overrides, 1)) {
                            interimParameters.put(
                                    CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                                    1
                            );
                        }
                    }
                    result = RequestControl.setParameters(builder, interimParameters);
                } else {
                    // When 1.0 lies outside the supported range, failRequirement is called and
                    // null is returned.
                    CollectionConstructor.failRequirement("Failed requirement.");
                    result = null;
                }
                return result;
            }
        }
    }

    /**
     * Interfaces are checked before abstract classes because an interface's modifiers also carry
     * the abstract bit. Reversing the order would give interfaces the abstract-class message.
     * Returns null for concrete classes, which newInstanceFactory reads as no error.
     */
    public static String getInstantiationError(Class<?> rawType) {
        int modifiers = rawType.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator"
                    + " or a TypeAdapter for this type. Interface name: " + rawType.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register"
                    + " an InstanceCreator or a TypeAdapter for this type. Class name: "
                    + rawType.getName()
                    + "\nSee "
                    + "https://github.com/google/gson/blob/main/Troubleshooting.md#"
                    + "r8-abstract-class";
        }
        return null;
    }

    /**
     * Decodes through ImageDecoder with a header listener built from the two sizes and the
     * options, and wraps the result only when it is animated. Any other drawable type goes to
     * Failures.unexpected, and the method returns null.
     */
    public static AnimatedDrawableResource decodeAnimatedImage(
            ImageDecoder.Source source, int size, int size2, ResourceOptions options
    ) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(
                source, new HeaderDecodedListener(size, size2, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable, 0);
        }
        Failures.unexpected(drawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }

    /**
     * Enters a block only while the flag in secondary is false, counting each entry in the counter
     * in primary. The check and the increment hold this object's monitor, which unblock2 also
     * takes, so an unblock cannot run between them. Returns false without counting when the flag
     * is set.
     */
    public boolean tryBlock() {
        synchronized (this) {
            if (!((AtomicBoolean) secondary).get()) {
                ((AtomicInteger) primary).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    /**
     * Picks an instance factory in fixed precedence: registered creators, EnumSet or EnumMap, a
     * usable no-args constructor, default collection and map classes, then error factories or a
     * final reflective factory. The first step that yields a factory wins, so a concrete
     * collection class with a no-args constructor uses its own constructor rather than a default.
     */
    public InstanceFactory newInstanceFactory(TypeDescriptor typeToken, boolean allowUnsafe) {
        Type type = typeToken.type;
        Class rawType = typeToken.rawType;
        Map instanceCreators = (Map) primary;
        CollectionConstructor collectionConstructor = null;
        // A creator registered under either the full generic type or its raw class stops the
        // search here: Failures.unsupported is called and null is returned.
        if (instanceCreators.get(type) != null || instanceCreators.get(rawType) != null) {
            Failures.unsupported();
            return null;
        }

        EnumCollectionFactory enumFactory;
        // EnumSet is matched by assignability, so its subclasses count too, while EnumMap needs
        // the exact class. Both factories receive the full type.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            enumFactory = new EnumCollectionFactory(0, type);
        } else if (rawType == EnumMap.class) {
            enumFactory = new EnumCollectionFactory(1, type);
        } else {
            enumFactory = null;
        }
        if (enumFactory != null) {
            return enumFactory;
        }

        // The filter result for this class decides below whether a constructor may be made
        // accessible and whether reflection may be used at all.
        ReflectionAccessFilter$FilterResult filterResult = AccessFilters.filterResult((List) secondary);
        InstanceFactory defaultFactory = null;
        // Abstract classes and interfaces skip the constructor lookup and fall through to the
        // collection defaults or the error checks.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            Constructor declaredConstructor;
            try {
                // A null parameter-type array asks for the constructor with no parameters. If
                // there is none, declaredConstructor stays null and the collection defaults are
                // tried.
                declaredConstructor = rawType.getDeclaredConstructor((Class[]) null);
            } catch (NoSuchMethodException e) {
                declaredConstructor = null;
            }
            if (declaredConstructor != null) {
                ReflectionAccessFilter$FilterResult allow = ReflectionAccessFilter$FilterResult.ALLOW;
                // Any filter result other than ALLOW rejects a constructor that is not already
                // accessible, and BLOCK_ALL also rejects non-public ones. The result is a factory
                // that reports the message later, not an immediate exception.
                if (filterResult != allow && (!AccessChecker.INSTANCE.canAccess(null, declaredConstructor)
                        || filterResult == ReflectionAccessFilter$FilterResult.BLOCK_ALL
                        && !Modifier.isPublic(declaredConstructor.getModifiers()))) {
                    String message = "Unable to invoke no-args constructor of " + rawType
                            + "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.";
                    defaultFactory = new ErrorInstanceFactory(message, 4, false);
                } else {
                    String error = null;
                    // setAccessible is tried only under ALLOW. Under a stricter result that passed
                    // the check above, the constructor is used as it is.
                    if (filterResult == allow) {
                        RuntimeSupport recordSupport = ReflectionUtil.recordSupport;
                        try {
                            declaredConstructor.setAccessible(true);
                        } catch (Exception e) {
                            error = "Failed making constructor '" + ReflectionUtil.constructorToString(declaredConstructor)
                                    + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                                    + e.getMessage() + ReflectionUtil.troubleshootingNote(e);
                        }
                    }
                    if (error != null) {
                        defaultFactory = new ErrorInstanceFactory(error, 4, false);
                    } else {
                        defaultFactory = new ReflectiveInstanceFactory(declaredConstructor, 10);
                    }
                }
            }
        }
        if (defaultFactory != null) {
            return defaultFactory;
        }

        // Each check asks whether the requested type is a supertype of a default class. List or
        // Collection gets ArrayList, Set gets LinkedHashSet, SortedSet gets TreeSet, and Queue or
        // Deque gets ArrayDeque. Because ArrayList is tried first, a plain Collection resolves to
        // it.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList.class)) {
                collectionConstructor = new CollectionConstructor(17);
            } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                collectionConstructor = new CollectionConstructor(20);
            } else if (rawType.isAssignableFrom(TreeSet.class)) {
                collectionConstructor = new CollectionConstructor(21);
            } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                collectionConstructor = new CollectionConstructor(22);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // LinkedTreeMap is only used for maps whose keys are strings.
            boolean useLinkedTreeMap = false;
            // LinkedTreeMap is used when it fits the requested type and either the type carries no
            // type arguments, as with a raw Map, or its first argument is String. So Map<Integer,
            // V> falls through to LinkedHashMap.
            if (rawType.isAssignableFrom(LinkedTreeMap.class)) {
                useLinkedTreeMap = true;
                if (type instanceof ParameterizedType) {
                    Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    if (actualTypeArguments.length == 0
                            || CommonUtils.rawTypeOf(actualTypeArguments[0]) != String.class) {
                        useLinkedTreeMap = false;
                    }
                }
            }
            if (useLinkedTreeMap) {
                collectionConstructor = new CollectionConstructor(23);
            } else if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                collectionConstructor = new CollectionConstructor(24);
            } else if (rawType.isAssignableFrom(TreeMap.class)) {
                collectionConstructor = new CollectionConstructor(25);
            } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                collectionConstructor = new CollectionConstructor(18);
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                collectionConstructor = new CollectionConstructor(19);
            }
        }
        if (collectionConstructor != null) {
            return collectionConstructor;
        }

        // No factory has been found by this point. Interfaces and abstract classes get their
        // specific message first, then allowUnsafe and the filter can each veto the last resort.
        String instantiationError = getInstantiationError(rawType);
        if (instantiationError != null) {
            return new ErrorInstanceFactory(instantiationError, 4, false);
        }
        if (!allowUnsafe) {
            String message = "Unable to create instance of " + rawType
                    + "; Register an InstanceCreator or a TypeAdapter for this type.";
            return new ErrorInstanceFactory(message, 4, false);
        }
        if (filterResult != ReflectionAccessFilter$FilterResult.ALLOW) {
            String message = "Unable to create instance of " + rawType
                    + "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.";
            return new ErrorInstanceFactory(message, 4, false);
        }
        // The last resort is reached only with allowUnsafe true and a filter result of ALLOW: a
        // reflective factory for the raw class.
        return new ReflectiveInstanceFactory(rawType, 11);
    }

    /**
     * Forwards a configuration success to every callback in the list, passing the session handle
     * in primary. The name is only null-checked.
     */
    public void notifyConfigured(String name) {
        Objects.requireNonNull(name);
        List<CameraCaptureSession.StateCallback> callbacks = (List<CameraCaptureSession.StateCallback>) ((SessionCallbacks) secondary).callbacks;
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onConfigured((CaptureSessionHandle) primary);
        }
    }

    /**
     * Releases one entry taken by tryBlock. The check runs after the decrement, so a count below
     * zero means more unblocks than successful blocks.
     */
    public void unblock2() {
        synchronized (this) {
            ((AtomicInteger) primary).decrementAndGet();
            if (((AtomicInteger) primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Tells the wrapped framework callback first, then clears the pending popup and fade state. It
     * notifies the app callback while the mode is still set, and only then clears actionMode and
     * refreshes insets and state.
     */
    public void onDestroyActionMode(SupportActionMode mode) {
        CallbackWrapper wrapper = (CallbackWrapper) primary;
        ((ActionMode.Callback) wrapper.callback).onDestroyActionMode(wrapper.wrapActionMode(mode));
        CompatDelegate delegate = (CompatDelegate) secondary;
        // Removes a pending popup show posted on the decor view, so the popup cannot appear after
        // the mode has ended.
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            ViewAnimation previous = delegate.fadeAnimation;
            // Cancels any running fade so that two animations do not drive the same view's alpha.
            // The new fade to 0 takes its place in fadeAnimation.
            if (previous != null) {
                previous.cancel();
            }
            ViewAnimation animation = ViewCompatUtils.animate(delegate.actionModeView);
            animation.alpha(0.0F);
            delegate.fadeAnimation = animation;
            animation.setListener(new ActionModeAnimationListener(this, 2));
        }
        // This runs before actionMode is cleared, so the callback receives the finished mode
        // rather than null.
        delegate.appCompatCallback.onSupportActionModeFinished(delegate.actionMode);
        delegate.actionMode = null;
        View view = delegate.subDecor;
        WeakHashMap viewTags = ViewCompatUtils.tags;
        view.requestApplyInsets();
        delegate.updateState();
    }

    /**
     * Refreshes insets on the sub-decor, then forwards to the framework callback with both the
     * mode and the menu wrapped.
     */
    public boolean onPrepareActionMode(SupportActionMode mode, Menu menu) {
        View view = ((CompatDelegate) secondary).subDecor;
        WeakHashMap viewTags = ViewCompatUtils.tags;
        view.requestApplyInsets();
        CallbackWrapper wrapper = (CallbackWrapper) primary;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.callback;
        FrameworkActionMode frameworkMode = wrapper.wrapActionMode(mode);
        MenuCache menus = (MenuCache) wrapper.menus;
        Menu wrappedMenu = (Menu) menus.get(menu);
        // Wrapped menus are cached per native menu, so repeated prepare calls for the same menu
        // reuse one wrapper.
        if (wrappedMenu == null) {
            wrappedMenu = new WrappedMenu((Context) wrapper.context, (InternalMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(frameworkMode, wrappedMenu);
    }

    /**
     * Publishes DISCONNECTED to the connection state, and also resumes the waiting continuation if
     * it has not completed yet.
     */
    @Override
    public void onBillingServiceDisconnected() {
        Log.d("BillingManager", "BillingConnector: onBillingServiceDisconnected");
        kotlinx.coroutines.flow.h connectionState = ((BillingClientHolder) primary).connectionState;
        ConnectionState state = ConnectionState.DISCONNECTED;
        connectionState.l(state);
        PendingContinuation continuation = (PendingContinuation) secondary;
        // A continuation can be resumed only once. A disconnect after setup has already resumed it
        // only updates the state.
        if (continuation.getState() instanceof IncompleteState) {
            continuation.resumeWith(state);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        PendingContinuation continuation = (PendingContinuation) secondary;
        Objects.requireNonNull(result);
        ConnectionState state;
        // A response code of 0 maps to CONNECTED. Any other code, for example 3, maps to
        // DISCONNECTED, and the debug message is only logged.
        if (result.getResponseCode() == 0) {
            state = ConnectionState.CONNECTED;
        } else {
            state = ConnectionState.DISCONNECTED;
        }
        String debugMessage = result.getDebugMessage();
        Log.d("BillingManager", "BillingConnector: onBillingSetupFinished: " + state + ", " + debugMessage);
        ((BillingClientHolder) primary).connectionState.l(state);
        if (continuation.getState() instanceof IncompleteState) {
            continuation.resumeWith(state);
        }
    }

    /**
     * Checks for the main thread first. The node's current request is cleared only when the failed
     * request is still that one, so a failure from an earlier request leaves a newer one alone.
     */
    @Override
    public void onFailure(Throwable throwable) {
        Threads.checkMainThread();
        CaptureRequestInfo request = (CaptureRequestInfo) primary;
        CaptureNodeState node = (CaptureNodeState) secondary;
        if (request == (CaptureRequestInfo) node.currentRequest) {
            CommonUtils.logDebug("CaptureNode", "request aborted, id=" + ((CaptureRequestInfo) node.currentRequest).requestId);
            RequestTracker captureSessionWrapper = (RequestTracker) node.requestTracker;
            // The tracker may be absent. When present, its callback is cleared before
            // currentRequest is dropped.
            if (captureSessionWrapper != null) {
                captureSessionWrapper.callback = null;
            }
            node.currentRequest = null;
        }
    }

    /**
     * Success needs no action; only failures change the node state.
     */
    @Override
    public void onSuccess(Object result) {
        Void unused = (Void) result;
    }

    @Override
    public DatabaseConnection open(String fileName) {
        try {
            Objects.requireNonNull(fileName);
            ConnectionManager manager = (ConnectionManager) secondary;
            // The in-memory name passes through unchanged. Any other name is resolved to an
            // absolute path in the app's database directory, so the locks and the delegate see the
            // same path.
            if (!fileName.equals(":memory:")) {
                fileName = manager.configuration.context.getDatabasePath(fileName).getAbsolutePath();
            }
            // The second argument is true only while the manager is neither configured nor
            // initializing and the database is on disk. fileLock can be null, and each use below
            // is guarded.
            ProcessLock lock = new ProcessLock(fileName,
                    !manager.isConfigured && !manager.isInitializing && !fileName.equals(":memory:"));
            ReentrantLock threadLock = lock.threadLock;
            // The outer finally releases the thread lock on every path, including a failure to
            // acquire the file lock.
            threadLock.lock();
            try {
                FileLockHandle fileLock = lock.fileLock;
                if (fileLock != null) {
                    try {
                        fileLock.acquire();
                    } catch (Throwable e) {
                        throw new IllegalStateException("Unable to open database '" + fileName
                                + "'. Was a proper path / name used in Room's database builder?", e);
                    }
                }
                DatabaseConnection db;
                try {
                    // Opening the database again from inside configureDatabase finds
                    // isInitializing set and fails here instead of recursing.
                    if (manager.isInitializing) {
                        throw new IllegalStateException("Recursive database initialization " +
                                "detected. Did you try to use the database instance during " +
                                "initialization? Maybe in one of the callbacks?");
                    }
                    db = ((DatabaseDriver) primary).open(fileName);
                    if (!manager.isConfigured) {
                        try {
                            // The finally resets isInitializing, so a failed configuration does
                            // not leave every later open rejected as recursive.
                            manager.isInitializing = true;
                            manager.configureDatabase(db);
                        } finally {
                            manager.isInitializing = false;
                        }
                    } else {
                        // Write-ahead logging uses synchronous NORMAL; every other journal mode
                        // uses FULL.
                        if (manager.configuration.journalMode == RoomDatabase$JournalMode.WRITE_AHEAD_LOGGING) {
                            SqlUtil.execSQL(db, "PRAGMA synchronous = NORMAL");
                        } else {
                            SqlUtil.execSQL(db, "PRAGMA synchronous = FULL");
                        }
                        ConnectionManager.applyPragmas(db);
                        manager.openCallbacks.onOpen(db);
                    }
                } catch (Throwable e) {
                    // On any failure, the file lock's channel is closed and cleared before the
                    // rethrow. Closing a FileChannel also releases any lock taken through it.
                    if (fileLock != null) {
                        FileChannel channel = (FileChannel) fileLock.channel;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                fileLock.channel = null;
                            }
                        }
                    }
                    throw e;
                }
                // The channel is closed on success too, so the file lock spans only the open and
                // configuration, not the connection's lifetime.
                if (fileLock != null) {
                    FileChannel channel = (FileChannel) fileLock.channel;
                    if (channel != null) {
                        try {
                            channel.close();
                        } finally {
                            fileLock.channel = null;
                        }
                    }
                }
                return db;
            } finally {
                threadLock.unlock();
            }
        } catch (Throwable undeclared) {
            // Passes any throwable through as it is, without wrapping, even though open declares
            // no checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The same fan-out as notifyConfigured, reporting a configuration failure instead.
     */
    public void notifyConfigureFailed(String name) {
        Objects.requireNonNull(name);
        List<CameraCaptureSession.StateCallback> callbacks = (List<CameraCaptureSession.StateCallback>) ((SessionCallbacks) secondary).callbacks;
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onConfigureFailed((CaptureSessionHandle) primary);
        }
    }

    /**
     * A result of 0 posts a task carrying the typeface. Any other value posts a failure task with
     * that value. Both run through the handler in secondary.
     */
    public void onTypefaceResult(TypefaceResult typefaceResult) {
        CallbackHandler handler = (CallbackHandler) secondary;
        FontCallback callback = (FontCallback) primary;
        int result = typefaceResult.result;
        if (result == 0) {
            Typeface typeface = typefaceResult.typeface;
            handler.execute(new CallbackTask(4, callback, typeface));
            return;
        }
        handler.execute(new FailureTask(callback, result));
    }

    /**
     * Opens the camera through the manager supplied by primary, inside a trace section named after
     * the camera id. The finally ends the section even when opening throws.
     */
    public void openCamera(String cameraId, CameraDevice.StateCallback callback) throws CameraAccessException {
        androidx.camera.camera2.pipe.core.c threads = (androidx.camera.camera2.pipe.core.c) secondary;
        CameraManager manager = (CameraManager) ((ValueProvider) primary).get();
        String sectionName = CameraIds.describe(cameraId) + "#openCamera";
        try {
            Trace.beginSection(sectionName);
            // API 28 added the executor overload of openCamera. Earlier releases use the overload
            // that takes a handler.
            if (Build.VERSION.SDK_INT >= 28) {
                Objects.requireNonNull(manager);
                Executor executor = (Executor) threads.j.getValue();
                Objects.requireNonNull(executor);
                manager.openCamera(cameraId, executor, callback);
            } else {
                manager.openCamera(cameraId, callback, threads.a());
            }
        } finally {
            Trace.endSection();
        }
    }

    // Publishes the value together with an incremented version number.
    public void emit(Object value) {
        // Reads the current pair, adds one to its first element and pairs the result with the new
        // value, so from (4, "a"), emit("b") produces (5, "b"). At Integer.MAX_VALUE the increment
        // wraps to Integer.MIN_VALUE.
        kotlinx.coroutines.flow.h versionedValue = (kotlinx.coroutines.flow.h) primary;
        versionedValue.m(null, new Pair<>(((Number) ((Pair) versionedValue.getValue()).getFirst()).intValue() + 1, value));
    }

    /**
     * Kind 16 holds the provider of the CameraManager and the thread holder that openCamera reads.
     * Both are null-checked.
     */
    public MultiRoleHolder(final ValueProvider cameraMetadataProvider, final androidx.camera.camera2.pipe.core.c cameraPipe) {
        kind = 16;
        Objects.requireNonNull(cameraMetadataProvider);
        Objects.requireNonNull(cameraPipe);
        this.primary = cameraMetadataProvider;
        this.secondary = cameraPipe;
    }

    /**
     * The generic form for any kind that needs just two objects in their natural order.
     */
    public MultiRoleHolder(final int kind, final Object primary, final Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Note the order: the second argument goes to secondary and the third to primary. The boolean
     * only selects this overload and is not stored.
     */
    public MultiRoleHolder(final int kind, final Object enclosed, final Object primary, final boolean hack) {
        this.kind = kind;
        this.secondary = enclosed;
        this.primary = primary;
    }

    /**
     * Leaves secondary null, so it fits only kinds whose methods read primary alone.
     */
    public MultiRoleHolder(Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
    }

    /**
     * Kind 25 starts with an empty list and keeps the application context rather than the given
     * one, so a shorter-lived context such as an activity is not retained.
     */
    public MultiRoleHolder(Context context) {
        kind = 25;
        this.primary = new ArrayList<>();
        this.secondary = context.getApplicationContext();
    }

    /**
     * Kind 23 backs tryBlock and unblock2, with the counter at 0 and the block flag false. The
     * source argument is not stored.
     */
    public MultiRoleHolder(BlockerSource source) {
        kind = 23;
        primary = new AtomicInteger(0);
        secondary = new AtomicBoolean(false);
    }

    /**
     * Kind 27 holds the wrapper in primary and starts with an empty list in secondary.
     */
    public MultiRoleHolder(CallbackWrapper parameterMap) {
        kind = 27;
        this.primary = parameterMap;
        this.secondary = new ArrayList<>();
    }

    /**
     * Kind 28 reads the sensor active array once and throws if the metadata lacks it. The default
     * branches of the zoom methods read this Rect and the metadata in primary.
     */
    public MultiRoleHolder(final CameraProperties cameraMetadata) {
        kind = 28;
        this.primary = cameraMetadata;
        CameraMetadataView metadata = cameraMetadata.metadata;
        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        Object activeArray = ((MetadataReader) metadata).read(key);
        Objects.requireNonNull(activeArray);
        this.secondary = (Rect) activeArray;
    }

    /**
     * Sets only secondary. primary stays null, and the boolean is not stored.
     */
    public MultiRoleHolder(final int kind, final Object enclosed, final boolean hack) {
        this.kind = kind;
        this.secondary = enclosed;
    }

    /**
     * Extracts the bitmap from the BitmapDrawable resource, wraps it with the recycler in primary,
     * and lets the encoder in secondary write it to the file. The cast fails if the resource holds
     * another drawable type.
     */
    @Override
    public boolean writeBitmap(Object data, File file, ResourceOptions options) {
        return ((BitmapFileEncoder) secondary).writeBitmap(
                new RecycledBitmapResource(
                        (BitmapRecycler) primary,
                        ((BitmapDrawable) ((ResourceHolder) data).get()).getBitmap()
                ), file, options);
    }

    /**
     * Reports TRANSFORMED whatever the options are.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(ResourceOptions options) {
        return EncodeStrategy.TRANSFORMED;
    }

    /**
     * Kind 8 prints the end reason and end state, kind 26 delegates to its map, and all others use
     * Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default -> {
                return super.toString();
            }
            case 8 -> {
                return "AnimationResult(endReason=" + (AnimationEndReason) secondary + ", endState=" + (AnimationEndState) primary + ")";
            }
            case 26 -> {
                return ((Map) primary).toString();
            }
        }
    }

    public void onClosed(String cameraId) {
        Objects.requireNonNull(cameraId);
        List<CameraCaptureSession.StateCallback> callbacks = (List<CameraCaptureSession.StateCallback>) ((SessionCallbacks) secondary).callbacks;
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onClosed((CaptureSessionHandle) primary);
        }
    }

    /**
     * Records the shadow insets, then gives the view the sum of shadow and content padding on each
     * side. A shadow left of 4 with a content left of 8 gives 12.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        ((ShadowCardView) secondary).mShadowBounds.set(left, top, right, bottom);
        Rect mContentPadding = ((ShadowCardView) secondary).mContentPadding;
        ShadowCardView.access$001((ShadowCardView) secondary,
                left + mContentPadding.left,
                top + mContentPadding.top,
                right + mContentPadding.right,
                bottom + mContentPadding.bottom);
    }

    /**
     * Rebuilds layer drawables layer by layer and turns bitmap drawables into
     * shape drawables with rounded corners. When {@code fromIndeterminate} is true
     * the rounded bitmap is wrapped in a horizontal {@link ClipDrawable}.
     */
    public Drawable roundDrawableCorners(Drawable d, boolean fromIndeterminate) {
        // Layers are rebuilt recursively. A layer whose id is progress or secondaryProgress gets
        // the clipped form, so its level can cut it.
        if (d instanceof LayerDrawable) {
            final int N = ((LayerDrawable) d).getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];

            for (int i = 0; i < N; i++) {
                int id = ((LayerDrawable) d).getId(i);
                outDrawables[i] = roundDrawableCorners(((LayerDrawable) d).getDrawable(i),
                        (id == android.R.id.progress || id == android.R.id.secondaryProgress));
            }

            // The array constructor takes only the drawables, so each layer's id, gravity, size
            // and insets are copied from the source afterwards.
            LayerDrawable newBg = new LayerDrawable(outDrawables);

            for (int i = 0; i < N; i++) {
                newBg.setId(i, ((LayerDrawable) d).getId(i));
                newBg.setLayerGravity(i, ((LayerDrawable) d).getLayerGravity(i));
                newBg.setLayerWidth(i, ((LayerDrawable) d).getLayerWidth(i));
                newBg.setLayerHeight(i, ((LayerDrawable) d).getLayerHeight(i));
                newBg.setLayerInsetLeft(i, ((LayerDrawable) d).getLayerInsetLeft(i));
                newBg.setLayerInsetRight(i, ((LayerDrawable) d).getLayerInsetRight(i));
                newBg.setLayerInsetTop(i, ((LayerDrawable) d).getLayerInsetTop(i));
                newBg.setLayerInsetBottom(i, ((LayerDrawable) d).getLayerInsetBottom(i));
                newBg.setLayerInsetStart(i, ((LayerDrawable) d).getLayerInsetStart(i));
                newBg.setLayerInsetEnd(i, ((LayerDrawable) d).getLayerInsetEnd(i));
            }
            d = newBg;
        } else if (d instanceof BitmapDrawable) {
            Drawable faceDrawable = d;
            BitmapDrawable bitmapDrawable = (BitmapDrawable) faceDrawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Keeps the first bitmap seen and never replaces it on later calls.
            if (this.secondary == null) {
                this.secondary = bitmap;
            }
            float roundPx = 5;
            Bitmap roundedBitmap = bitmap;
            float roundImage = roundPx;
            // RoundRectShape takes an x and a y radius for each of the four corners, hence eight
            // values, all 5 pixels here.
            float[] radiusGrid = new float[]{roundImage, roundImage, roundImage, roundImage,
                    roundImage, roundImage, roundImage, roundImage};
            RoundRectShape r = new RoundRectShape(radiusGrid, null, null);
            ShapeDrawable rectDrawable = new ShapeDrawable(r);
            // REPEAT tiles the bitmap horizontally across wider bounds, while CLAMP repeats its
            // edge pixels vertically.
            BitmapShader shader = new BitmapShader(roundedBitmap,
                    Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            rectDrawable.getPaint().setShader(shader);
            // Copies the original's color filter so that tinting survives the conversion.
            rectDrawable.getPaint().setColorFilter(
                    ((BitmapDrawable) faceDrawable).getPaint().getColorFilter());
            if (fromIndeterminate) {
                // Clipped horizontally from the left, so the drawable's level decides how much of
                // the width shows.
                return new ClipDrawable(rectDrawable, Gravity.LEFT,
                        ClipDrawable.HORIZONTAL);
            } else {
                return rectDrawable;
            }
        }

        // Drawables of any other type are returned unchanged, and so is the rebuilt layer
        // drawable.
        return d;
    }

    /**
     * Reads the indeterminate and progress drawables from the view's style and installs rounded
     * versions. Indices 0 and 1 follow the order of PROGRESS_ATTRS.
     */
    public void initSeekBarDrawables(final AttributeSet attrs, final int defStyleAttr) {
        final AbsSeekBar me = (AbsSeekBar) primary;
        final StyledAttributes a =
                StyledAttributes.obtain(
                        me.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr, 0);
        Drawable drawable = a.getDrawable(0);
        if (drawable != null) {
            // An animated indeterminate drawable is rebuilt frame by frame, keeping its one-shot
            // setting and frame durations.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable frames =
                        (AnimationDrawable) drawable;
                final int N = frames.getNumberOfFrames();
                AnimationDrawable newAnim = (AnimationDrawable) new AnimationDrawable();
                newAnim.setOneShot(frames.isOneShot());

                for (int i = 0; i < N; i++) {
                    Drawable frame =
                            roundDrawableCorners(frames.getFrame(i), true);
                    // 10000 is the maximum drawable level, so each clipped frame shows its full
                    // width.
                    frame.setLevel(10000);
                    newAnim.addFrame(frame, frames.getDuration(i));
                }
                newAnim.setLevel(10000);
                drawable = newAnim;
            }
            // An indeterminate drawable that is not animated is set unchanged, without rounding.
            me.setIndeterminateDrawable(drawable);
        }

        drawable = a.getDrawable(1);

        if (drawable != null) {
            me.setProgressDrawable(roundDrawableCorners(drawable, false));
        }
        // Recycled only after both drawables have been read.
        a.recycle();
    }

    /**
     * The unchecked cast erases to Throwable, so the throw passes any exception through unchanged,
     * while T is inferred as an unchecked type at the call site. The method never returns; its
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
