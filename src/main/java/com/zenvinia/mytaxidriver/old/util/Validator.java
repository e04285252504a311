/*
 * Static checks on user-entered phone data and digit strings. Patterns are compiled on each call,
 * and any exception thrown while matching is turned into a false result.
 */
package com.zenvinia.mytaxidriver.old.util;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {
    /**
     * Fixed list of accepted two-digit codes, checked by exact string match.
     */
    private static final List<String> phoneCodes = Arrays.asList("33", "55", "88", "90", "91", "93", "94", "95", "97", "98", "99");

    public static boolean isValidPhone(String phone) {
        try {
            // matches() must cover the whole input, so the value must be "+998" followed by
            // exactly nine digits, 13 characters in total. A null phone throws inside matcher and
            // ends in the catch.
            Pattern p = Pattern.compile("^(\\+998)[0-9]{9}");
            Matcher m = p.matcher(phone);
            return m.matches();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isValidPhoneCode(String code) {
        // Exact, case-sensitive membership test. Null returns false.
        return phoneCodes.contains(code);
    }

    public static boolean isValidNumber(String number, int length) {
        try {
            // The length is placed into the regex. 0 matches only an empty string, and a negative
            // value makes an invalid pattern that the catch turns into false.
            Pattern p = Pattern.compile("^[0-9]{" + length + "}");
            Matcher m = p.matcher(number);
            return m.matches();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNotEmpty(String text) {
        // Whitespace-only text counts as empty.
        return text != null && !text.trim().isEmpty();
    }
}
