/*
 * Extracts numbers from a version string by matching a parenthesised group of the form
 * (digits-suffix), optionally with eng- after the opening parenthesis. The numeric code is then
 * split into fields by decimal division. All parse methods share one lazily compiled pattern and
 * return INVALID (-1) when the input is null or does not match.
 */
package com.google.android.gms.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VersionParser {
    public static final int INVALID = -1;
    private static Pattern versionPattern = null;

    private static Pattern getVersionPattern() {
        if (versionPattern == null) {
            // Group 1 is the digits after the parenthesis; group 2 is the shortest text up to the
            // next '-', ')' or '$', where $ inside the brackets is a literal character. Example:
            // "x (123456-7)" gives groups 123456 and 7.
            versionPattern = Pattern.compile("\\((?:eng-)?(\\d+)-(.+?)[-)$]");
        }
        return versionPattern;
    }

    private static long parseVersionCode(String versionName) {
        long code;
        if (versionName == null) {
            return INVALID;
        }
        Matcher versionMatcher = getVersionPattern().matcher(versionName);
        if (!versionMatcher.find()) {
            return INVALID;
        }
        String codeStr = versionMatcher.group(1);
        try {
            code = Long.parseLong(codeStr);
        } catch (NumberFormatException e) {
            code = INVALID;
        }
        return code;
    }

    /**
     * Integer division of an int code: 12345678 gives 123 here and 12345 in
     * versionCodeToThousands, and INVALID passes through unchanged.
     */
    private static int versionCodeToHundredThousands(int version) {
        return version == INVALID ? INVALID : version / 100000;
    }

    public static int versionCodeToThousands(int version) {
        return version == INVALID ? INVALID : version / 1000;
    }

    /**
     * With code 123456 from the example, major is 123456 / 10000 = 12, minor is (123456 / 100) %
     * 100 = 34, and build is 123456 % 100 = 56.
     */
    private static int getMajorVersion(String displayVersion) {
        long versionCode = parseVersionCode(displayVersion);
        return versionCode == INVALID ? INVALID : (int) (versionCode / 10000);
    }

    private static int getMinorVersion(String displayVersion) {
        long versionCode = parseVersionCode(displayVersion);
        return versionCode == INVALID ? INVALID : (int) ((versionCode / 100) % 100);
    }

    private static int getBuildVersion(String displayVersion) {
        long versionCode = parseVersionCode(displayVersion);
        return versionCode == INVALID ? INVALID : (int) (versionCode % 100);
    }

    /**
     * Returns the suffix as a number, so "(123456-7)" gives 7, while a non-numeric suffix leaves
     * INVALID.
     */
    private static long parseBuildSuffixCode(String displayVersion) {
        long suffixCode = INVALID;
        if (displayVersion == null) {
            return INVALID;
        }
        Matcher versionMatcher = getVersionPattern().matcher(displayVersion);
        if (versionMatcher.find()) {
            String suffixStr = versionMatcher.group(2);
            try {
                suffixCode = Long.parseLong(suffixStr);
            } catch (NumberFormatException e) {
            }
        }
        return suffixCode;
    }

    private VersionParser() {
    }
}
