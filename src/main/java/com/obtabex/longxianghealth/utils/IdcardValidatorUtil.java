package com.obtabex.longxianghealth.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Checks and reads resident ID numbers (15-digit first generation, 18-digit second generation).
 */
public class IdcardValidatorUtil {

    private static final List<String> PROVINCE_CODES = Arrays.asList("11", "12", "13", "14", "15", "21", "22",
            "23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52",
            "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True for a 15-digit number, or 17 digits plus a check character (digit or X), with a known
     * province code, a real birth date not in the future and, for 18 digits, the right check character.
     */
    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        idcard = idcard.toUpperCase(Locale.ROOT);
        if (idcard.length() == 15) {
            return idcard.matches("\\d{15}") && PROVINCE_CODES.contains(idcard.substring(0, 2))
                    && parseBirthday(idcard) != null;
        }
        if (idcard.length() != 18 || !idcard.matches("\\d{17}[\\dX]")
                || !PROVINCE_CODES.contains(idcard.substring(0, 2)) || parseBirthday(idcard) == null) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == idcard.charAt(17);
    }

    /**
     * Keeps the first 6 and last 4 characters and masks the rest, e.g. 110101********1234.
     */
    public static String encryptIdCard(String idcard) {
        if (TextUtils.isEmpty(idcard) || idcard.length() <= 10) {
            return idcard == null ? "" : idcard;
        }
        StringBuilder builder = new StringBuilder(idcard.substring(0, 6));
        for (int i = 6; i < idcard.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(idcard.substring(idcard.length() - 4)).toString();
    }

    /**
     * The birth date as yyyy/MM/dd, or "" when the number holds no valid date.
     */
    public static String getBirthday(String idcard) {
        Date date = parseBirthday(idcard);
        return date == null ? "" : new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(date);
    }

    /**
     * 男 for an odd sequence digit, 女 for an even one, "" when the length is wrong.
     */
    public static String getGender(String idcard) {
        int index = idcard == null ? -1 : idcard.length() == 18 ? 16 : idcard.length() == 15 ? 14 : -1;
        if (index < 0 || !Character.isDigit(idcard.charAt(index))) {
            return "";
        }
        return (idcard.charAt(index) - '0') % 2 == 1 ? "男" : "女";
    }

    private static Date parseBirthday(String idcard) {
        String birthday;
        if (idcard != null && idcard.length() == 18) {
            birthday = idcard.substring(6, 14);
        } else if (idcard != null && idcard.length() == 15) {
            birthday = "19" + idcard.substring(6, 12);
        } else {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            return birthday.matches("\\d{8}") && birthday.compareTo("1900") >= 0 && !date.after(new Date()) ? date : null;
        } catch (ParseException e) {
            return null;
        }
    }
}
