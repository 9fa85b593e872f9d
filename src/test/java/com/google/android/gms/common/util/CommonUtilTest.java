/*
 * Unit tests that pin the exact output of the gms common util helpers. Each test feeds one helper
 * hand-made input and checks the result, covering null, empty, duplicate, repeated-key and
 * failing-stream cases. The tests share no state and run under the Robolectric runner.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * Checks the public entry points of the bundled gms common util classes: Base64Utils, HexUtils,
 * IOUtils, VersionParser and CollectionUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    @Test
    public void encodeBase64_usesDefaultAlphabetWithPaddingAndNewline_andPassesNullThrough() {
        // 0xfb 0xff encodes to "+/8=" in the standard alphabet ("-_8" in the URL-safe one).
        assertEquals("+/8=\n", Base64Utils.encodeBase64(new byte[] {(byte) 0xfb, (byte) 0xff}));
        // A null array yields null, not an empty string and not an exception.
        assertNull(Base64Utils.encodeBase64(null));
    }

    @Test
    public void toHexString_masksNegativeBytesAndWritesTwoLowerCaseDigitsPerByte() {
        // Each byte becomes two lower-case digits. 0x0f keeps its leading zero, and (byte) 0x80,
        // which is -128 as a Java byte, must come out as 80, not as a sign-extended ffffff80.
        assertEquals("000f7f80ff",
                HexUtils.toHexString(new byte[] {0x00, 0x0f, 0x7f, (byte) 0x80, (byte) 0xff}));
        // An empty array gives an empty string, not null.
        assertEquals("", HexUtils.toHexString(new byte[0]));
    }

    @Test
    public void readBytes_readsPastOneBufferAndClosesTheStream() throws IOException {
        // The array is longer than one buffer fill of readBytes, so its read loop must run more
        // than once. i * 7 cast to byte wraps; for example, index 40 holds 280 - 256 = 24. A
        // dropped or repeated chunk would therefore change the content.
        byte[] data = new byte[2500];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        // A one-element array lets the anonymous stream record the close from inside its override,
        // because inner classes capture only effectively final locals.
        final boolean[] closed = {false};
        InputStream in = new ByteArrayInputStream(data) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };

        // readBytes must close the stream itself; the test never calls close.
        assertArrayEquals(data, IOUtils.readBytes(in));
        assertTrue(closed[0]);
    }

    @Test
    public void readBytes_propagatesReadFailureAndStillClosesQuietly() {
        final boolean[] closed = {false};
        // Both read overloads throw, so whichever one readBytes uses fails on the first read.
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("read failed");
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                throw new IOException("read failed");
            }

            @Override
            public void close() throws IOException {
                // The flag is set before close throws, so the later check still sees that close
                // was attempted although it failed.
                closed[0] = true;
                throw new IOException("close failed");
            }
        };

        try {
            IOUtils.readBytes(failing);
            fail("IOException expected");
        } catch (IOException e) {
            // The read failure wins; the failure on close is swallowed.
            assertEquals("read failed", e.getMessage());
        }
        assertTrue(closed[0]);
    }

    @Test
    public void versionCodeToThousands_keepsInvalidAndDropsLastThreeDigits() {
        // INVALID is returned unchanged instead of being divided like a real version code.
        assertEquals(VersionParser.INVALID, VersionParser.versionCodeToThousands(VersionParser.INVALID));
        // Integer division gives 12451999 / 1000 = 12451, so the last three digits are dropped and
        // the result is not rounded up to 12452.
        assertEquals(12451, VersionParser.versionCodeToThousands(12451999));
    }

    @Test
    public void setOf_dropsDuplicatesAndIsReadOnly() {
        // Three arguments with one repeat must give a set of two elements.
        Set<String> small = CollectionUtils.setOf("x", "y", "x");
        assertEquals(2, small.size());
        assertTrue(small.contains("x") && small.contains("y"));

        // More than four elements takes the general path.
        Set<String> large = CollectionUtils.setOf("a", "b", "c", "d", "e", "e", "f");
        // Seven arguments with "e" twice give six distinct elements.
        assertEquals(6, large.size());
        try {
            // Adding to the returned set must throw, so callers cannot change it.
            large.add("g");
            fail("read-only set expected");
        } catch (UnsupportedOperationException expected) {
            // expected
        }
    }

    @Test
    public void mapBuilders_checkLengthsAndLetTheLastRepeatedKeyWin() {
        try {
            // Two keys against one value must be rejected before any map is built.
            CollectionUtils.checkSameLength(new String[] {"a", "b"}, new Integer[] {1});
            fail("IllegalArgumentException expected");
        } catch (IllegalArgumentException expected) {
            // expected
        }

        // The key "a" appears at index 0 and index 2. The map keeps 3, the value from index 2, so
        // a later pair overwrites an earlier one.
        Map<String, Integer> map =
                CollectionUtils.newMap(2, false, new String[] {"a", "b", "a"}, new Integer[] {1, 2, 3});
        assertEquals(2, map.size());
        assertEquals(Integer.valueOf(3), map.get("a"));
        assertEquals(Integer.valueOf(2), map.get("b"));

        // mapOf takes alternating keys and values. The third pair must be readable, and the map
        // must refuse new entries.
        Map<String, Integer> fixed = CollectionUtils.mapOf("k1", 1, "k2", 2, "k3", 3);
        assertEquals(Integer.valueOf(3), fixed.get("k3"));
        try {
            fixed.put("k4", 4);
            fail("read-only map expected");
        } catch (UnsupportedOperationException expected) {
            // expected
        }
    }
}
