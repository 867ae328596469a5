/*
 * Groups unrelated static helpers: result-string formatting, payment-stat persistence and upload,
 * preference writes, deep equality and hashing, Kotlin-to-Java class mapping, image header
 * probing, and API-level fallbacks for edge effects, tooltips and layout suppression. The stat
 * helpers share StatStore and serialize on the CommonUtils.class lock. persistAndReport stores an
 * encoded record and starts a background thread. statSubscribe sends a request and removes the
 * stored entry for a transaction once the send returns non-null. deepEquals, deepHashCode,
 * doubleEquals and floatEquals form one set: wherever they handle doubles and floats, they treat
 * -0.0 as 0.0. The image helpers try each parser in turn and rewind the input between tries.
 */
package app.bridge;

import statcache.StatStore;

import payments.SdkRequest;

import status.PayStatus;

import app.sdkrequest.RequestBodyBuilder;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import androidx.datastore.preferences.protobuf.q0_2;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.android.gms.internal.play_billing.X_2;

import config.SdkConfig;
import edge.EdgeEffectApi31;
import pool.BufferPool;
import kotlin.reflect.KClass;
import text.BuilderUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tooltip.TooltipApi26;
import tooltip.TooltipPopupHelper;

import stream.BufferedMarkStream;

public abstract class CommonUtils {

    public static String label = null;
    public static boolean pending = false;
    /**
     * Cleared after the first NoSuchMethodError in setLayoutSuppressed, so later calls below API
     * 29 skip the suppressLayout attempt. It is static and shared by every caller.
     */
    public static boolean suppressLayoutSupported = true;

    public abstract void setSuppressed(boolean suppressed);


    /**
     * Looks up the fixed code 6001 in PayStatus and passes the resulting status and memo to
     * formatResult with an empty result.
     */
    public static String getCancelledMessage() {
        int code = 6001;
        int status = PayStatus.lookup(code);
        return formatResult(PayStatus.statusOf(status), PayStatus.memoOf(status), "");
    }

    /**
     * Builds the prefix "resultStatus={status};memo={memo};result={" and hands the builder, the
     * result text and the closing "}" to BuilderUtils.appendAndBuild. For example, status 4 with
     * memo "x" gives the prefix "resultStatus={4};memo={x};result={".
     */
    public static String formatResult(int status, String memo, String result) {
        return BuilderUtils.appendAndBuild(new StringBuilder("resultStatus={").append(status).append("};memo={").append(memo).append("};result={"),
                result, "}");
    }

    /**
     * Returns without effect if context, encoder or raw is null. The encoded record is saved in
     * StatStore only when it is non-empty, but the X_2 thread is started with it either way. The
     * method lock and the inner block both take CommonUtils.class, the same lock statSubscribe
     * holds, so the StatStore calls of these two methods never run at once.
     */
    public static synchronized void persistAndReport(Context context, StatEncoder encoder, String raw, String extra) {
        String encoded;
        if (context == null || encoder == null || raw == null) {
            return;
        }
        encoded = encoder.encode(raw);
        synchronized (CommonUtils.class) {
            if (!TextUtils.isEmpty(encoded)) {
                StatStore.put(context, encoded, extra);
            }
            new Thread(new X_2(1, encoded, context)).start();
        }

    }

    // Helper function to save all data from map to preferences
    public static void saveToPreferences(Context context, String key, HashMap<String, String> dataToSave) {
        // Opens or creates the preference file named by key in private mode. Both context and
        // dataToSave must be non-null.
        SharedPreferences shared_preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor shared_preferences_editor = shared_preferences.edit();

        if (shared_preferences_editor != null) {
            // Loop through all keys in the HashMap and save corresponding values
            for (String shared_preferences_key : dataToSave.keySet()) {
                shared_preferences_editor.putString(shared_preferences_key, dataToSave.get(shared_preferences_key));
            }
            // commit writes on the calling thread before returning, and its boolean result is not
            // checked here.
            shared_preferences_editor.commit();  // Commit all the changes at once
        }
    }

    /**
     * Under the CommonUtils.class lock, sends the stat for transactionId with a RequestBodyBuilder
     * built from 3 in compat mode or from 4 otherwise. A null response returns false and keeps the
     * stored entry. A non-null response removes the entry from StatStore and returns true. Any
     * throwable, including one from StatStore.remove, is passed to q0_2.b and yields false.
     */
    public static boolean statSubscribe(Context context, String transactionId) {
        synchronized (CommonUtils.class) {
            q0_2.a("mspl", "stat sub " + transactionId);
            SdkRequest bodyBuilder = SdkConfig.getInstance().compatMode ? new RequestBodyBuilder(3) : new RequestBodyBuilder(4);

            try {
                if (bodyBuilder.send(null, context, transactionId) == null) {
                    return false;
                }

                StatStore.remove(context, transactionId);
                return true;
            } catch (Throwable failure) {
                q0_2.b(failure);
                return false;
            }
        }
    }

    /**
     * 递归比较两个对象是否“深度相等”。
     * <ul>
     *   <li>原始类型数组：直接使用 {@link Arrays#equals} 的各重载。</li>
     *   <li>Object[]：逐元素递归调用本方法。</li>
     *   <li>List / Map：逐元素 / 逐 Entry 递归比较。</li>
     *   <li>其余引用类型：调用其自身的 {@code equals}。</li>
     * </ul>
     *
     * @param a 第一个对象，可为 {@code null}。
     * @param b 第二个对象，可为 {@code null}。
     * @return 若深度相等返回 {@code true}。
     */
    public static boolean deepEquals(Object a, Object b) {
        // Identity covers both-null and same-instance. After this check, a single null means the
        // two are unequal.
        if (a == b) return true;
        if (a == null || b == null) return false;

        // Each primitive-array branch needs both sides to have the same array type. Mixed types
        // such as int[] against long[] fall through to a.equals(b), which for arrays is identity
        // and therefore false.
        if (a instanceof byte[] && b instanceof byte[])
            return Arrays.equals((byte[]) a, (byte[]) b);

        if (a instanceof int[] && b instanceof int[])
            return Arrays.equals((int[]) a, (int[]) b);

        if (a instanceof long[] && b instanceof long[])
            return Arrays.equals((long[]) a, (long[]) b);

        if (a instanceof char[] && b instanceof char[])
            return Arrays.equals((char[]) a, (char[]) b);

        if (a instanceof short[] && b instanceof short[])
            return Arrays.equals((short[]) a, (short[]) b);

        if (a instanceof boolean[] && b instanceof boolean[])
            return Arrays.equals((boolean[]) a, (boolean[]) b);

        // Arrays.equals is not used for double[] and float[], because it would treat 0.0 and -0.0
        // as different. Here elements go through doubleEquals and floatEquals, so {0.0} and {-0.0}
        // compare equal.
        if (a instanceof double[] && b instanceof double[]) {
            double[] da = (double[]) a, db = (double[]) b;
            if (da.length != db.length) return false;
            for (int i = 0; i < da.length; i++)
                if (!doubleEquals(da[i], db[i])) return false;
            return true;
        }

        if (a instanceof float[] && b instanceof float[]) {
            float[] fa = (float[]) a, fb = (float[]) b;
            if (fa.length != fb.length) return false;
            for (int i = 0; i < fa.length; i++)
                if (!floatEquals(fa[i], fb[i])) return false;
            return true;
        }

        // Object[] elements recurse, so nested arrays such as new Object[]{new int[]{1}} compare
        // by content.
        if (a instanceof Object[] && b instanceof Object[]) {
            Object[] oa = (Object[]) a, ob = (Object[]) b;
            if (oa.length != ob.length) return false;
            for (int i = 0; i < oa.length; i++)
                if (!deepEquals(oa[i], ob[i])) return false;
            return true;
        }

        // Sizes are checked first, so both iterators run out together. Order matters: [1, 2]
        // differs from [2, 1].
        if (a instanceof List && b instanceof List) {
            List<?> la = (List<?>) a, lb = (List<?>) b;
            if (la.size() != lb.size()) return false;
            Iterator<?> ia = la.iterator(), ib = lb.iterator();
            while (ia.hasNext() && ib.hasNext()) {
                if (!deepEquals(ia.next(), ib.next())) return false;
            }
            return true;
        }

        // Keys are matched by a linear deepEquals scan instead of mb.get, so array keys with equal
        // content still match. This costs up to size×size comparisons, and the first matching key
        // in mb decides the value check.
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> ma = (Map<?, ?>) a, mb = (Map<?, ?>) b;
            if (ma.size() != mb.size()) return false;
            for (Map.Entry<?, ?> ea : ma.entrySet()) {
                Object key = ea.getKey();
                boolean found = false;
                for (Map.Entry<?, ?> eb : mb.entrySet()) {
                    if (deepEquals(key, eb.getKey())) {
                        if (!deepEquals(ea.getValue(), eb.getValue())) return false;
                        found = true;
                        break;
                    }
                }
                // A key of ma with no deep match in mb makes the maps unequal even when their
                // sizes agree.
                if (!found) return false;
            }
            return true;
        }

        // Boxed Double and Float use the same helpers, so Double 0.0 equals Double -0.0 here,
        // although Double.equals says otherwise. A Double never equals a Float, because that pair
        // falls through to equals.
        if (a instanceof Double && b instanceof Double)
            return doubleEquals(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Float && b instanceof Float)
            return floatEquals(((Number) a).floatValue(), ((Number) b).floatValue());

        return a.equals(b);
    }

    /**
     * 递归计算对象的“深度哈希码”，与 {@link #deepEquals} 保持兼容。
     *
     * @param obj 待计算的对象，可为 {@code null}。
     * @return 深度哈希码。
     */
    public static int deepHashCode(Object obj) {
        // null hashes to 0, matching deepEquals(null, null) being true.
        if (obj == null) return 0;

        // These primitive arrays have no zero-sign issue, so they use Arrays.hashCode, mirroring
        // the Arrays.equals branches above.
        if (obj instanceof byte[])
            return Arrays.hashCode((byte[]) obj);
        if (obj instanceof int[])
            return Arrays.hashCode((int[]) obj);
        if (obj instanceof long[])
            return Arrays.hashCode((long[]) obj);
        if (obj instanceof char[])
            return Arrays.hashCode((char[]) obj);
        if (obj instanceof short[])
            return Arrays.hashCode((short[]) obj);
        if (obj instanceof boolean[])
            return Arrays.hashCode((boolean[]) obj);

        // Uses the same 31-multiplier scheme as Arrays.hashCode, but maps -0.0 to 0.0 first so
        // arrays that doubleEquals treats as equal hash alike. For {1.0}, the bits are
        // 0x3FF0000000000000 and folding the two halves gives 1072693248, so the result is 31 +
        // 1072693248 = 1072693279.
        if (obj instanceof double[]) {
            int result = 1;
            for (double v : (double[]) obj) {
                result = 31 * result;
                long bits = Double.doubleToLongBits(v == 0.0 ? 0.0 : v);
                result += (int) (bits ^ (bits >>> 32));
            }
            return result;
        }

        // Float version of the loop above, with the same -0.0f normalization. An empty array gives
        // 1.
        if (obj instanceof float[]) {
            int result = 1;
            for (float v : (float[]) obj) {
                result = 31 * result;
                result += Float.floatToIntBits(v == 0.0f ? 0.0f : v);
            }
            return result;
        }

        // Recurses per element with the same seed and multiplier as the List branch. An Object[]
        // and a List holding the same elements therefore hash alike, even though deepEquals finds
        // them unequal.
        if (obj instanceof Object[]) {
            int result = 1;
            for (Object o : (Object[]) obj) {
                result = 31 * result + deepHashCode(o);
            }
            return result;
        }

        if (obj instanceof List) {
            int result = 1;
            for (Object o : (List<?>) obj) {
                result = 31 * result + deepHashCode(o);
            }
            return result;
        }

        // Entry hashes are summed, so the result does not depend on iteration order. An empty map
        // hashes to 0.
        if (obj instanceof Map) {
            int result = 0;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) obj).entrySet()) {
                result += (31 * deepHashCode(e.getKey())) ^ deepHashCode(e.getValue());
            }
            return result;
        }

        // Boxed Double and Float normalize -0.0 as doubleEquals does, so Double 0.0 and Double
        // -0.0 both hash to 0.
        if (obj instanceof Double) {
            double v = ((Number) obj).doubleValue();
            long bits = Double.doubleToLongBits(v != 0.0 ? v : 0.0);
            return (int) (bits ^ (bits >>> 32));
        }

        if (obj instanceof Float) {
            float v = ((Number) obj).floatValue();
            return Float.floatToIntBits(v != 0.0f ? v : 0.0f);
        }

        return obj.hashCode();
    }


    /**
     * Because -0.0 == 0.0 is true, the ternary replaces either zero with +0.0 before taking the
     * bits, so both signs produce identical bit patterns.
     */
    public static boolean doubleEquals(double a, double b) {
        // 等价于 (a == b) 但同时认为 +0.0 == -0.0 且 NaN == NaN
        return Double.doubleToLongBits(a == 0.0 ? 0.0 : a)
                == Double.doubleToLongBits(b == 0.0 ? 0.0 : b)
                || (Double.isNaN(a) && Double.isNaN(b));
    }

    /**
     * Float twin of doubleEquals: it takes floatToIntBits after mapping either zero to +0.0f, so
     * 0.0f equals -0.0f and NaN equals NaN.
     */
    public static boolean floatEquals(float a, float b) {
        return Float.floatToIntBits(a == 0.0f ? 0.0f : a)
                == Float.floatToIntBits(b == 0.0f ? 0.0f : b)
                || (Float.isNaN(a) && Float.isNaN(b));
    }

    /**
     * Below API 31 (S) it returns 0 without touching the effect. From S on, the distance comes
     * from EdgeEffectApi31.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0f;
    }

    // Maps a primitive class to its boxed counterpart
    public static final Class toJavaClass(KClass kotlinClass) {
        // Throws if kotlinClass is null. The cast then requires a class-based KClass; any other
        // kind throws ClassCastException.
        Intrinsics.checkNotNullParameter(kotlinClass, "<this>");
        Class result = ((ClassBasedDeclarationContainer) kotlinClass).getJClass();
        // int::class yields the primitive int class, which the switch maps to Integer.class.
        // Non-primitive classes such as String come back unchanged.
        if (result.isPrimitive()) {
            switch (result.getName()) {
                case "double":
                    return (Class)Double.class;
                case "int":
                    return (Class)Integer.class;
                case "byte":
                    return (Class)Byte.class;
                case "char":
                    return (Class)Character.class;
                case "long":
                    return (Class)Long.class;
                case "void":
                    return (Class)Void.class;
                case "boolean":
                    return (Class)Boolean.class;
                case "float":
                    return (Class)Float.class;
                case "short":
                    return (Class)Short.class;
                default:
                    return result;
            }
        } else {
            return result;
        }
    }

    /**
     * Returns the first orientation other than -1 that any parser reports, or -1 for a null stream
     * or when no parser answers. An exception from a parser propagates, but only after the stream
     * has been reset.
     */
    public static int getImageOrientation(List<ImageHeaderParser> parsers, InputStream is, BufferPool arrayPool) throws IOException {
        if (is == null) {
            return -1;
        } else {
            // Streams without mark support are wrapped in a BufferedMarkStream backed by arrayPool
            // so that reset can rewind. The wrapper is local, so the caller's stream is read
            // through it.
            if (!is.markSupported()) {
                is = new BufferedMarkStream(is, arrayPool);
            }

            // The read limit is 5242880 bytes (5 × 1024 × 1024). Reset is only guaranteed while a
            // parser reads no more than this.
            is.mark(5242880);
            int n = parsers.size();

            for(int i = 0; i < n; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                int result;
                try {
                    result = parser.getOrientation(is, arrayPool);
                } finally {
                    // Rewinding in finally gives every parser the stream from the mark, even after
                    // a failed parse.
                    is.reset();
                }

                if (result != -1) {
                    return result;
                }
            }

            return -1;
        }
    }

    /**
     * Same mark, try and reset loop as getImageOrientation, with ImageType.UNKNOWN as the
     * no-answer value.
     */
    public static ImageType getImageType(List<ImageHeaderParser> parsers, InputStream is, BufferPool arrayPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        } else {
            if (!is.markSupported()) {
                is = new BufferedMarkStream(is, arrayPool);
            }

            is.mark(5242880);
            int n = parsers.size();

            for(int i = 0; i < n; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                ImageType type;
                try {
                    type = parser.getType(is);
                } finally {
                    is.reset();
                }

                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageType.UNKNOWN;
        }
    }

    /**
     * Buffer variant, which needs no marking. The position is set back to 0 after each parser, so
     * the image is assumed to start at position 0 and the buffer is left at 0.
     */
    public static ImageType getImageTypeFromBuffer(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        } else {
            int n = parsers.size();

            for(int i = 0; i < n; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                ImageType type;
                try {
                    type = parser.getType(byteBuffer);
                } finally {
                    ((Buffer) byteBuffer).position(0);
                }

                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageType.UNKNOWN;
        }
    }

    /**
     * From API 31 the platform computes the consumed distance. Before that, onPull is applied and
     * deltaDistance is returned unchanged, as if all of it were consumed.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance, displacement);
            return deltaDistance;
        }
    }

    /**
     * From API 26 (O) the platform tooltip is used. Older versions go through TooltipPopupHelper's
     * static pendingHelper and activeHelper.
     */
    public static void setTooltipText(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TooltipApi26.setTooltipText(view, tooltipText);
        } else {
            TooltipPopupHelper helper = TooltipPopupHelper.pendingHelper;
            // A pending helper anchored to this same view is dropped before the text changes.
            if (helper != null && helper.anchor == view) {
                TooltipPopupHelper.setPendingHelper(null);
            }

            // Empty or null text hides any active tooltip on this view and removes the long-click
            // listener, the hover listener and long-clickability.
            if (TextUtils.isEmpty(tooltipText)) {
                helper = TooltipPopupHelper.activeHelper;
                if (helper != null && helper.anchor == view) {
                    helper.hide();
                }
                view.setOnLongClickListener((View.OnLongClickListener)null);
                view.setLongClickable(false);
                view.setOnHoverListener((View.OnHoverListener)null);
            } else {
                // The new helper is not stored here. With non-empty text, constructing it is the
                // only step taken.
                new TooltipPopupHelper(view, tooltipText);
            }

        }
    }

    /**
     * From API 29 (Q) suppressLayout is called directly. Below that, the call is tried on each
     * invocation until it throws NoSuchMethodError. After that, suppressLayoutSupported stays
     * false and every later call does nothing.
     */
    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewGroup.suppressLayout(suppress);
        } else if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                suppressLayoutSupported = false;
            }
        }

    }

    public void onLayoutSuppressed(boolean isSuppressed) {
    }
}
