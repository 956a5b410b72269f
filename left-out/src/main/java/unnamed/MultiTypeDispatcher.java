/*
 * One class implements several callback interfaces, and the int kind chosen at construction
 * decides what apply, createCollection and gammaCorrect do. Static helpers build and throw common
 * exceptions so callers can raise them in a single call. provideSurface answers a camera surface
 * request with a surface backed by a new SurfaceTexture, and processRegistrar passes a registrar's
 * components through unchanged.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.datatransport.Transformer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.gson.internal.LinkedTreeMap;

import java.io.EOFException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.NoWhenBranchMatchedException;

public final class MultiTypeDispatcher implements Transformer, CancellableOperation, InstanceFactory, SurfaceRequestHandler, DoubleTransfer, ComponentRegistrarProcessor, ValueMapper
{
    /**
     * Picks the branch in each switch; any value not listed in a switch takes that switch's
     * default.
     */
    public final int kind;

    public MultiTypeDispatcher(final int kind) {
        this.kind = kind;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwAssertion(final Object o) {
        throw new AssertionError(o);
    }

    /**
     * The message is s followed by the string form of o, so a null o shows as null.
     */
    public static void throwIllegalArgumentWithPrefix(final Object o, final String s) {
        final StringBuilder sb = new StringBuilder(s);
        sb.append(o);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgument(final String s) {
        throw new IllegalArgumentException(s);
    }

    /**
     * The five values follow s directly, with no separators between them.
     */
    public static void throwIllegalArgumentWithValues(final String s, final Object o, final Object o2, final Object o3, final Object o4, final Object o5) {
        final StringBuilder sb = new StringBuilder(s);
        sb.append(o);
        sb.append(o2);
        sb.append(o3);
        sb.append(o4);
        sb.append(o5);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateWithBuilder(final StringBuilder sb, final Object o, final Object o2) {
        sb.append(o);
        sb.append(o2);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * EOFException is checked, so it is thrown through rethrow to escape this method, which
     * declares no exceptions.
     */
    public static void throwEofException() {
        try {
            throw new EOFException();
        }
        catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public static void throwIllegalArgumentValue(final Object o) {
        // The message comes from o.toString(), so a null o ends in NullPointerException rather
        // than IllegalArgumentException.
        throw new IllegalArgumentException(o.toString());
    }

    public static void throwIllegalState(final String s) {
        throw new IllegalStateException(s);
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void provideSurface(final CameraSurfaceRequest request) {
        // The buffer size follows the requested resolution, and the texture is detached from the
        // current GL context right after it is created.
        final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        final Surface surface = new Surface(surfaceTexture);
        // Both the surface and its texture are handed to a kind-0 DispatchConsumer, which receives
        // the request's result on SimpleExecutor.
        request.provideSurface(surface, SimpleExecutor.getInstance(), new DispatchConsumer(0, surface, surfaceTexture));
    }

    @Override
    public Object apply(final Object o) {
        // Kind 26 returns null; every other kind treats the input as a CrashlyticsReport, so the
        // input must be one.
        switch (this.kind) {
            default: {
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport)o);
            }
            case 26: {
                return null;
            }
        }
    }

    @Override
    public Object createCollection() {
        // Each call returns a new empty container; kinds 17 to 24 choose the type, and any other
        // kind gets a TreeMap, whose keys must be mutually comparable.
        switch (this.kind) {
            default: {
                return new TreeMap();
            }
            case 24: {
                return new LinkedHashMap();
            }
            case 23: {
                return new LinkedTreeMap(true);
            }
            case 22: {
                return new ArrayDeque();
            }
            case 21: {
                return new TreeSet();
            }
            case 20: {
                return new LinkedHashSet();
            }
            case 19: {
                return new ConcurrentSkipListMap();
            }
            case 18: {
                return new ConcurrentHashMap();
            }
            case 17: {
                return new ArrayList();
            }
        }
    }

    @Override
    public double gammaCorrect(final double value) {
        // Kinds 12 to 14 and the default delegate to TransferCurves with one of two parameter
        // sets, while kinds 10 and 11 compute a curve inline; these two are inverses of each
        // other.
        switch (this.kind) {
            default: {
                final float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.decodeAltCurve(TransferCurves.altCurveParams, value);
            }
            case 14: {
                final float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.encodeAltCurve(TransferCurves.altCurveParams, value);
            }
            case 13: {
                final float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.decodeCurve(TransferCurves.curveParams, value);
            }
            case 12: {
                final float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.encodeCurve(TransferCurves.curveParams, value);
            }
            case 11: {
                double abs;
                // Works on the magnitude and restores the sign at the end, so negative inputs
                // mirror positive ones.
                if (value < 0.0) {
                    abs = -value;
                }
                else {
                    abs = value;
                }
                // Example: 0.5 is above 0.04045, giving pow(0.5261, 2.4) ≈ 0.214; 0.02 is below
                // it, giving 0.02 × 0.0774 ≈ 0.00155; -0.5 gives ≈ -0.214.
                if (abs >= 0.04045) {
                    abs = Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4);
                }
                else {
                    abs *= 0.07739938080495357;
                }
                return Math.copySign(abs, value);
            }
            case 10: {
                double abs;
                if (value < 0.0) {
                    abs = -value;
                }
                else {
                    abs = value;
                }
                // The threshold equals 0.04045 × 0.0774, so both linear segments meet where kind
                // 11's do. Example: 0.214 gives (0.526 − 0.0521) / 0.9479 ≈ 0.5, undoing kind 11.
                if (abs >= 0.0031308049535603718) {
                    abs = (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991;
                }
                else {
                    abs /= 0.07739938080495357;
                }
                return Math.copySign(abs, value);
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public List processRegistrar(final ComponentRegistrar componentRegistrar) {
        // The component list is returned unchanged, with no filtering or wrapping.
        return componentRegistrar.getComponents();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
