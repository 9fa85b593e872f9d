/*
 * Formats bytes as a hex dump of up to 16 bytes per line, each line starting with its offset and
 * optionally followed by a printable-ASCII column. A separate method parses whitespace-separated
 * hex tokens back into bytes. The parser accepts only bare hex tokens, so a dump's offset labels
 * or ASCII text make it return null.
 */
package com.google.android.gms.common.util;

import java.io.ByteArrayOutputStream;
import java.util.StringTokenizer;

public final class HexDump {
    /**
     * Returns null when the array is null or empty or the range from offset to offset+length does
     * not fit. Offsets print as four hex digits when length is below 65536, else eight, and a " -"
     * marks the gap before the ninth byte of each line.
     */
    private static String hexDump(byte[] bytes, int offset, int length, boolean showCols) {
        if (bytes == null || bytes.length == 0 || offset < 0 || length <= 0 || offset + length > bytes.length) {
            return null;
        }
        StringBuilder sb = new StringBuilder(((showCols ? 75 : 57) * ((length + 16 - 1) / 16)));
        int col = 0;
        int pageOffset = 0;
        int nBytes = length;
        while (nBytes > 0) {
            if (col == 0) {
                if (length < 65536) {
                    sb.append(String.format("%04X:", offset));
                } else {
                    sb.append(String.format("%08X:", offset));
                }
                pageOffset = offset;
            } else {
                if (col == 8) {
                    sb.append(" -");
                }
            }
            sb.append(String.format(" %02X", bytes[offset] & 255));
            nBytes--;
            int nextCol = col + 1;
            // When a line ends, missing bytes are padded with three spaces each, plus two more if
            // eight or more are missing because the " -" separator was never written; this keeps
            // the ASCII column aligned. Bytes outside space to tilde, including every negative
            // byte, print as '.'.
            if (showCols && (nextCol == 16 || nBytes == 0)) {
                int nSpaces = 16 - nextCol;
                if (nSpaces > 0) {
                    for (int i = 0; i < nSpaces; i++) {
                        sb.append("   ");
                    }
                }
                if (nSpaces >= 8) {
                    sb.append("  ");
                }
                sb.append("  ");
                for (int i = 0; i < nextCol; i++) {
                    char ch = (char) bytes[pageOffset + i];
                    if (ch < ' ' || ch > '~') {
                        ch = '.';
                    }
                    sb.append(ch);
                }
            }
            if (nextCol == 16 || nBytes == 0) {
                sb.append('\n');
                nextCol = 0;
            }
            offset++;
            col = nextCol;
        }
        return sb.toString();
    }

    /**
     * Splits on spaces, tabs and newlines and keeps the low 8 bits of each radix-16 token, so
     * "1FF" becomes 0xFF. Any token that is not a number returns null rather than a partial array.
     */
    private static byte[] parseHexBytes(String input) {
        StringTokenizer tokenizer = new StringTokenizer(input, " \t\n");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while (tokenizer.hasMoreTokens()) {
            try {
                baos.write(Integer.parseInt(tokenizer.nextToken(), 16) & 255);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return baos.toByteArray();
    }
}
