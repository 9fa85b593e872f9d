/*
 * Escapes and unescapes JSON string content with regular expressions and compares JSON values or
 * texts structurally. Escaping walks the ESCAPE_PATTERN matches and rebuilds the string with
 * Matcher.appendReplacement. Unescaping first passes the text through zzc.zza, then rewrites each
 * backslash pair. jsonValuesEqual recurses through JSONObject and JSONArray, and jsonStringsEqual
 * parses both texts before delegating to it.
 */
package com.google.android.gms.common.util;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@VisibleForTesting
public final class JsonUtils {
    /**
     * Matches one character that must be escaped: backslash, double quote, slash, or a backspace,
     * form-feed, newline, carriage-return or tab character. UNESCAPE_PATTERN matches a backslash
     * followed by any single character.
     */
    private static final Pattern ESCAPE_PATTERN = Pattern.compile("[\\\\\"/\b\f\n\r\t]");
    private static final Pattern UNESCAPE_PATTERN = Pattern.compile("\\\\.");

    private JsonUtils() {
    }

    /**
     * Null or empty input is returned unchanged. The StringBuffer is created only on the first
     * match, so text without escapes is returned as is, without copying.
     */
    private static String unescapeJson(String source) {
        if (!TextUtils.isEmpty(source)) {
            source = zzc.zza(source);
            Matcher matcher = UNESCAPE_PATTERN.matcher(source);
            StringBuffer buffer = null;
            while (matcher.find()) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                }
                String replaceWith = null;
                switch (matcher.group().charAt(1)) {
                    case '\"':
                        replaceWith = "\"";
                        break;
                    case '/':
                        replaceWith = "/";
                        break;
                    case '\\':
                        replaceWith = "\\\\";
                        break;
                    case 'b':
                        replaceWith = "\b";
                        break;
                    case 'f':
                        replaceWith = "\f";
                        break;
                    case 'n':
                        replaceWith = "\n";
                        break;
                    case 'r':
                        replaceWith = "\r";
                        break;
                    case 't':
                        replaceWith = "\t";
                        break;
                    default:
                        throw new IllegalStateException("Found an escaped character that should never be.");
                }
                matcher.appendReplacement(buffer, replaceWith);
            }
            if (buffer == null) {
                return source;
            }
            matcher.appendTail(buffer);
            return buffer.toString();
        }
        return source;
    }

    private static String escapeJson(String source) {
        if (!TextUtils.isEmpty(source)) {
            Matcher matcher = ESCAPE_PATTERN.matcher(source);
            StringBuffer buffer = null;
            while (matcher.find()) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                }
                String replaceWith = null;
                // Each replacement is written for appendReplacement, so its backslashes are
                // doubled. The string holding two backslashes and b emits a backslash and b, and a
                // tab becomes backslash t. Quote, slash and backslash become backslash-quote,
                // backslash-slash and a double backslash.
                switch (matcher.group().charAt(0)) {
                    case 8:
                        replaceWith = "\\\\b";
                        break;
                    case 9:
                        replaceWith = "\\\\t";
                        break;
                    case 10:
                        replaceWith = "\\\\n";
                        break;
                    case 12:
                        replaceWith = "\\\\f";
                        break;
                    case 13:
                        replaceWith = "\\\\r";
                        break;
                    case '\"':
                        replaceWith = "\\\\\\\"";
                        break;
                    case '/':
                        replaceWith = "\\\\/";
                        break;
                    case '\\':
                        replaceWith = "\\\\\\\\";
                        break;
                }
                if (replaceWith != null) {
                    matcher.appendReplacement(buffer, replaceWith);
                }
            }
            if (buffer == null) {
                return source;
            }
            matcher.appendTail(buffer);
            return buffer.toString();
        }
        return source;
    }

    /**
     * Two nulls are equal and a single null is not. Objects must have the same key count, and
     * every key of the first must exist in the second with a recursively equal value. Arrays must
     * match element by element in order. Anything else uses equals, so an Integer 1 and a Long 1
     * compare unequal. A JSONException while reading a value counts as unequal.
     */
    private static boolean jsonValuesEqual(Object obj1, Object obj2) {
        if (obj1 == null && obj2 == null) {
            return true;
        }
        if (obj1 == null || obj2 == null) {
            return false;
        }
        if ((obj1 instanceof JSONObject) && (obj2 instanceof JSONObject)) {
            JSONObject o1 = (JSONObject) obj1;
            JSONObject o2 = (JSONObject) obj2;
            if (o1.length() != o2.length()) {
                return false;
            }
            Iterator<String> keys = o1.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!o2.has(key)) {
                    return false;
                }
                try {
                    if (!jsonValuesEqual(o1.get(key), o2.get(key))) {
                        return false;
                    }
                } catch (JSONException e) {
                    return false;
                }
            }
            return true;
        } else if ((obj1 instanceof JSONArray) && (obj2 instanceof JSONArray)) {
            JSONArray a1 = (JSONArray) obj1;
            JSONArray a2 = (JSONArray) obj2;
            if (a1.length() != a2.length()) {
                return false;
            }
            for (int i = 0; i < a1.length(); i++) {
                try {
                    if (!jsonValuesEqual(a1.get(i), a2.get(i))) {
                        return false;
                    }
                } catch (JSONException e2) {
                    return false;
                }
            }
            return true;
        } else {
            return obj1.equals(obj2);
        }
    }

    /**
     * Both texts are first parsed as JSONObject; if either fails, both are retried as JSONArray,
     * and text that parses as neither gives false. An object text and an array text therefore
     * never compare equal, while two nulls compare equal.
     */
    private static boolean jsonStringsEqual(String string1, String string2) {
        if (string1 == null && string2 == null) {
            return true;
        }
        if (string1 == null || string2 == null) {
            return false;
        }
        try {
            JSONObject object1 = new JSONObject(string1);
            JSONObject object2 = new JSONObject(string2);
            return jsonValuesEqual(object1, object2);
        } catch (JSONException e) {
            try {
                JSONArray array1 = new JSONArray(string1);
                JSONArray array2 = new JSONArray(string2);
                return jsonValuesEqual(array1, array2);
            } catch (JSONException e2) {
                return false;
            }
        }
    }
}
