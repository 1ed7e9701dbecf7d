package com.obtabex.longxianghealth.utils;

/**
 * Maps the names shown in pickers to the codes the server stores, and back.
 */
public class TypeCodeUtils {

    private static final String[][] RELATIONSHIPS = {{"本人或户主", "0"}, {"配偶", "1"}, {"子", "2"},
            {"女婿", "22"}, {"女", "3"}, {"儿媳", "32"}, {"孙子、孙女或外孙子、外孙女", "4"}, {"父母", "5"},
            {"祖父母或外祖父母", "6"}, {"兄、弟、姊、妹", "7"}, {"其他", "8"}};

    /**
     * "" for a name that is not in the list.
     */
    public static String getRelationshipCode(String name) {
        for (String[] relationship : RELATIONSHIPS) {
            if (relationship[0].equals(name)) {
                return relationship[1];
            }
        }
        return "";
    }

    /**
     * "" for a code that is not in the list.
     */
    public static String getRelationshipName(String code) {
        for (String[] relationship : RELATIONSHIPS) {
            if (relationship[1].equals(code)) {
                return relationship[0];
            }
        }
        return "";
    }

    /**
     * 男 is "1", 女 is "2", anything else "0" (unknown).
     */
    public static String getGenderCodeFromGenderName(String genderName) {
        if ("男".equals(genderName)) {
            return "1";
        } else if ("女".equals(genderName)) {
            return "2";
        }
        return "0";
    }
}
