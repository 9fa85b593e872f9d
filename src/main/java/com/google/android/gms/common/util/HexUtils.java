/*
 * Converts between byte arrays and hexadecimal text. Encoders map each byte's high and low nibble
 * through one of two 16-character digit tables, lowercase or uppercase, optionally with a colon
 * between bytes. Decoders check for an even length and then parse each two-character pair with
 * Integer.parseInt in radix 16.
 */
package com.google.android.gms.common.util;

public final class HexUtils {
    /**
     * Digit tables indexed by nibble value 0 to 15.
     */
    private static final char[] HEX_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] HEX_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Writes two lowercase digits per byte into a char array twice the input length. Masking with
     * 255 first keeps negative bytes from indexing out of range; for example, {0x0A, (byte) 0xFF}
     * gives "0aff".
     */
    public static String toHexString(byte[] byteArray) {
        char[] resultArray = new char[(byteArray.length << 1)];
        int index = 0;
        for (int i = 0; i < byteArray.length; i++) {
            int bi = byteArray[i] & 255;
            int index2 = index + 1;
            resultArray[index] = HEX_LOWER[bi >>> 4];
            index = index2 + 1;
            resultArray[index2] = HEX_LOWER[bi & 15];
        }
        return new String(resultArray);
    }

    /**
     * Odd lengths throw IllegalArgumentException, and a pair that is not valid hex throws
     * NumberFormatException from Integer.parseInt. Example: "0aFF" gives {0x0A, (byte) 0xFF},
     * since the parsed int 255 is cast to byte.
     */
    private static byte[] parseHex(String hexString) throws IllegalArgumentException {
        int length = hexString.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }
        byte[] result = new byte[(length / 2)];
        for (int i = 0; i < length; i += 2) {
            result[i / 2] = (byte) Integer.parseInt(hexString.substring(i, i + 2), 16);
        }
        return result;
    }

    /**
     * Uppercase form of toHexString built with a StringBuilder, where (b & 240) >>> 4 yields the
     * high nibble. toHexUpperCompact below produces the same output.
     */
    private static String toHexUpper(byte[] byteArray) {
        int length = byteArray.length;
        StringBuilder sb = new StringBuilder(length << 1);
        for (int i = 0; i < length; i++) {
            sb.append(HEX_UPPER[(byteArray[i] & 240) >>> 4]);
            sb.append(HEX_UPPER[byteArray[i] & 15]);
        }
        return sb.toString();
    }

    private static String toHexUpperCompact(byte[] byteArray) {
        int length = byteArray.length;
        StringBuilder sb = new StringBuilder(length << 1);
        for (int i = 0; i < length; i++) {
            sb.append(HEX_UPPER[(byteArray[i] & 240) >>> 4]);
            sb.append(HEX_UPPER[byteArray[i] & 15]);
        }
        return sb.toString();
    }

    /**
     * Output is 3n-1 characters: each byte except the last is followed by a colon. The last byte
     * is written after the loop so no trailing colon appears, for example {0x0A, (byte) 0xFF,
     * 0x10} gives "0A:FF:10". An empty array returns an empty string because 3*0-1 would be a
     * negative array size.
     */
    private static String toColonHexUpper(byte[] byteArray) {
        if (byteArray.length == 0) {
            return new String();
        }
        char[] resultArray = new char[((byteArray.length * 3) - 1)];
        int index = 0;
        for (int i = 0; i < byteArray.length - 1; i++) {
            int bi = byteArray[i] & 255;
            int index2 = index + 1;
            resultArray[index] = HEX_UPPER[bi >>> 4];
            int index3 = index2 + 1;
            resultArray[index2] = HEX_UPPER[bi & 15];
            index = index3 + 1;
            resultArray[index3] = ':';
        }
        int bi2 = byteArray[byteArray.length - 1] & 255;
        int index4 = index + 1;
        resultArray[index] = HEX_UPPER[bi2 >>> 4];
        resultArray[index4] = HEX_UPPER[bi2 & 15];
        return new String(resultArray);
    }

    /**
     * Removes every colon before pairing digits, so colon placement is not checked: "0A:FF",
     * "0AFF" and even "0:AFF" all parse to {0x0A, (byte) 0xFF}.
     */
    private static byte[] parseColonHex(String hex) {
        String purehex = hex.replace(":", "");
        int length = purehex.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }
        byte[] result = new byte[(length / 2)];
        for (int i = 0; i < length; i += 2) {
            result[i / 2] = (byte) Integer.parseInt(purehex.substring(i, i + 2), 16);
        }
        return result;
    }

    /**
     * Lowercase twin of toColonHexUpper, with the same empty-array guard and 3n-1 sizing.
     */
    private static String toColonHexLower(byte[] byteArray) {
        if (byteArray.length == 0) {
            return new String();
        }
        char[] resultArray = new char[((byteArray.length * 3) - 1)];
        int index = 0;
        for (int i = 0; i < byteArray.length - 1; i++) {
            int bi = byteArray[i] & 255;
            int index2 = index + 1;
            resultArray[index] = HEX_LOWER[bi >>> 4];
            int index3 = index2 + 1;
            resultArray[index2] = HEX_LOWER[bi & 15];
            index = index3 + 1;
            resultArray[index3] = ':';
        }
        int bi2 = byteArray[byteArray.length - 1] & 255;
        int index4 = index + 1;
        resultArray[index] = HEX_LOWER[bi2 >>> 4];
        resultArray[index4] = HEX_LOWER[bi2 & 15];
        return new String(resultArray);
    }
}
