package com.brisaren.chaoka.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of what users type (mobile numbers, e-mail addresses, Chinese names, ID numbers) and the
 * thousands separators of amounts shown.
 */
public class DetectionUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9_.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern NAME_CHINA = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * Mainland mobile numbers: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * Two or more Chinese characters; minority names may join their parts with a middle dot.
     */
    public static boolean isNameChina(String name) {
        return name != null && name.length() >= 2 && NAME_CHINA.matcher(name).matches();
    }

    /**
     * 15-digit numbers, or 18-digit ones whose last character is the check digit (X in either
     * case); the birth date in either must be a real date.
     */
    public static boolean isIdCard(String id) {
        if (id == null) {
            return false;
        }
        id = id.toUpperCase(Locale.ROOT);
        if (id.matches("^\\d{15}$")) {
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("^\\d{17}[\\dX]$") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Thousands separators in the whole part, the decimals kept: "1234567.8" gives "1,234,567.8".
     */
    public static String addComma(String amount) {
        if (amount == null || amount.isEmpty()) {
            return amount;
        }
        String sign = amount.startsWith("-") ? "-" : "";
        String digits = sign.isEmpty() ? amount : amount.substring(1);
        int dot = digits.indexOf('.');
        String whole = dot < 0 ? digits : digits.substring(0, dot);
        String decimals = dot < 0 ? "" : digits.substring(dot);
        StringBuilder builder = new StringBuilder(whole);
        for (int i = whole.length() - 3; i > 0; i -= 3) {
            builder.insert(i, ',');
        }
        return sign + builder + decimals;
    }
}
