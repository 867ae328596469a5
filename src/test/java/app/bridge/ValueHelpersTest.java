/*
 * Checks CommonUtils' preference and equality helpers and the value types Picture, ViewRect and
 * PendingPurchase. same() requires deepEquals to hold both ways and deepHashCode to agree, so
 * every pair it is given must also hash alike. deepEquals compares arrays, lists and maps by
 * contents, treats NaN as equal to itself and -0.0 as equal to 0.0, and still tells element types
 * apart.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth.ui.AuthUiLayoutHelper;
import app.auth.ui.PendingPurchase;
import app.auth.ui.ViewRect;
import app.io.ByteReader;
import app.media.ChunkWriter;
import app.picture.Picture;
import kotlin.jvm.internal.ClassReference;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CommonUtils' value helpers, Picture, ViewRect and PendingPurchase. */
@RunWith(RobolectricTestRunner.class)
public class ValueHelpersTest {

    private static void same(Object a, Object b) {
        assertTrue(CommonUtils.deepEquals(a, b));
        assertTrue(CommonUtils.deepEquals(b, a));
        assertEquals(CommonUtils.deepHashCode(a), CommonUtils.deepHashCode(b));
    }

    @Test
    public void helpersSavePreferencesAndBoxPrimitiveClasses() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("stat", Context.MODE_PRIVATE);
        // A key saved beforehand must survive, which shows that saveToPreferences adds to the file
        // instead of replacing it.
        prefs.edit().putString("old", "kept").commit();
        HashMap<String, String> data = new HashMap<>();
        data.put("a", "1");
        data.put("b", "2");
        CommonUtils.saveToPreferences(context, "stat", data);
        assertEquals("1", prefs.getString("a", null));
        assertEquals("2", prefs.getString("b", null));
        assertEquals("kept", prefs.getString("old", null));

        // A primitive class comes back boxed: int gives Integer, while String stays String.
        assertSame(Integer.class, CommonUtils.toJavaClass(new ClassReference(int.class)));
        assertSame(String.class, CommonUtils.toJavaClass(new ClassReference(String.class)));
    }

    @Test
    public void deepEqualityFollowsContentsNaNAndSignedZero() {
        same(new byte[]{1, 2}, new byte[]{1, 2});
        same(new long[]{3}, new long[]{3});
        same(new char[]{'a'}, new char[]{'a'});
        same(new short[]{4}, new short[]{4});
        same(new boolean[]{true}, new boolean[]{true});
        // Double.equals separates -0.0 from 0.0, but deepEquals treats them as one value; == finds
        // NaN unequal to itself, but deepEquals matches it.
        same(new double[]{Double.NaN, -0.0}, new double[]{Double.NaN, 0.0});
        same(new float[]{Float.NaN, -0.0f}, new float[]{Float.NaN, 0.0f});
        same(-0.0, 0.0);
        same(-0.0f, 0.0f);
        same(new Object[]{new int[]{1}, "x", null}, new Object[]{new int[]{1}, "x", null});
        same(Arrays.asList(new int[]{1}, Arrays.asList(2.0, -0.0)), Arrays.asList(new int[]{1}, Arrays.asList(2.0, 0.0)));
        Map<Object, Object> a = new LinkedHashMap<>();
        a.put(new byte[]{9}, new double[]{-0.0});
        a.put("k", Collections.singletonList(Double.NaN));
        Map<Object, Object> b = new HashMap<>();
        b.put("k", Collections.singletonList(Double.NaN));
        b.put(new byte[]{9}, new double[]{0.0});
        // The maps differ in class and insertion order, and one key is a byte array, which still
        // matches by contents.
        same(a, b);

        // There is no tolerance: values that differ in the seventh decimal place are unequal.
        assertFalse(CommonUtils.doubleEquals(1.0, 1.0000001));
        assertFalse(CommonUtils.floatEquals(Float.NaN, 1f));
        assertFalse(CommonUtils.deepEquals(new int[]{1}, new long[]{1}));
        assertFalse(CommonUtils.deepEquals(new double[]{1, 2}, new double[]{1}));
        // A Double and a Float of the same value are unequal, as are an int array and a long
        // array.
        assertFalse(CommonUtils.deepEquals(1.0, 1.0f));
        assertFalse(CommonUtils.deepEquals(new Object[]{1}, Collections.singletonList(1)));
        assertFalse(CommonUtils.deepEquals(Arrays.asList(1, 2), Arrays.asList(1, 3)));
        // A key mapped to null still counts, so an extra null entry makes the maps unequal.
        b.put("extra", null);
        assertFalse(CommonUtils.deepEquals(a, b));
        b.remove("k");
        assertFalse(CommonUtils.deepEquals(a, b));
    }

    @Test
    public void pictureIsReadFromItsFrameAndWrittenAsArtwork() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        byte[] description = "封面 cover".getBytes(StandardCharsets.UTF_8);
        // The frame holds the picture type, the MIME length and bytes, the description length and
        // UTF-8 bytes, then width, height, depth, colour count, data length and data; the trailing
        // 99 lies past the frame and is not read.
        out.writeInt(3);
        out.writeInt(10);
        out.writeBytes("IMAGE/JPEG");
        out.writeInt(description.length);
        out.write(description);
        out.writeInt(640);
        out.writeInt(480);
        out.writeInt(24);
        out.writeInt(0);
        out.writeInt(3);
        out.write(new byte[]{7, 8, 9});
        out.writeInt(99);

        Picture picture = Picture.read(new ByteReader(bytes.toByteArray()));
        // The MIME type reads back in lower case, and the description decodes as UTF-8.
        Picture expected = new Picture(3, "image/jpeg", "封面 cover", 640, 480, 24, 0, new byte[]{7, 8, 9});
        assertEquals(expected, picture);
        assertEquals(expected.hashCode(), picture.hashCode());
        // Equality compares picture data by content, so a shorter data array differs.
        assertNotEquals(new Picture(3, "image/jpeg", "封面 cover", 640, 480, 24, 0, new byte[]{7, 8}), picture);

        ChunkWriter artwork = new ChunkWriter();
        picture.encode(artwork);
        assertEquals(3, (int) artwork.artworkType);
        assertTrue(Arrays.equals(new byte[]{7, 8, 9}, artwork.artworkData));
    }

    @Test
    public void frameAndPurchaseValuesCompareByAllFields() {
        Map<String, Object> frame = new HashMap<>();
        frame.put("x", 1);
        frame.put("y", 2);
        frame.put("width", 3);
        frame.put("height", 4);
        ViewRect rect = AuthUiLayoutHelper.parseFrame("frame", Collections.singletonMap("frame", frame));
        assertEquals(new ViewRect(1, 2, 3, 4), rect);
        // The hash is 31*(31*(31*x+y)+width)+height; for 1, 2, 3, 4 that is (33*31+3)*31+4 =
        // 31810.
        assertEquals(31810, rect.hashCode());

        o5.h_2 result = new o5.h_2(reply -> { });
        PendingPurchase purchase = new PendingPurchase("p1", "inapp", "o1", "acc", result);
        PendingPurchase same = new PendingPurchase("p1", "inapp", "o1", "acc", result);
        assertEquals(purchase, same);
        assertEquals(purchase.hashCode(), same.hashCode());
        // The result is compared by identity, so a new one built the same way makes the purchases
        // unequal.
        assertNotEquals(purchase, new PendingPurchase("p1", "inapp", "o1", "acc", new o5.h_2(reply -> { })));
    }
}
