/*
 * Builds fixed lists of Chinese labels for option pickers. Every call returns a new mutable
 * ArrayList, so a caller may change its copy without affecting later calls. List order matters,
 * because a picker's selected index points into it.
 */
package com.obtabex.longxianghealth.utils;

import java.util.ArrayList;

public class OptionsUtils {

    /**
     * Three entries: index 0 男, 1 女, 2 未知.
     */
    public static ArrayList<String> fillGenderOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.clear();
        options.add("男");
        options.add("女");
        options.add("未知");
        return options;
    }

    /**
     * Ten entries in fixed order, with 身份证 at index 6.
     */
    public static ArrayList<String> fillCardTypeOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.clear();
        options.add("驾驶证");
        options.add("健康卡");
        options.add("出生医学证明");
        options.add("社会保障卡");
        options.add("学生证");
        options.add("护照");
        options.add("身份证");
        options.add("军官证");
        options.add("档案号");
        options.add("港澳台通行证");
        return options;
    }

    /**
     * The flag adds 本人或户主 at index 0 and moves every later entry up by one. For example, 配偶 is at
     * index 1 with the flag and at index 0 without it, and the list has 11 or 10 entries.
     */
    public static ArrayList<String> fillRelationshipOptions(boolean isContainHouseHolder) {
        ArrayList<String> options = new ArrayList<>();
        options.clear();
        if (isContainHouseHolder) {
            options.add("本人或户主");
        }
        options.add("配偶");
        options.add("子");
        options.add("女婿");
        options.add("女");
        options.add("儿媳");
        options.add("孙子、孙女或外孙子、外孙女");
        options.add("父母");
        options.add("祖父母或外祖父母");
        options.add("兄、弟、姊、妹");
        options.add("其他");
        return options;
    }

    /**
     * 58 entries. The first 56 follow the order of the named codes 1 to 0x38 in
     * Cvr100Utils.decodeNation with 族 added, so index i matches code i+1. 其他 and the last entry
     * sit at indices 56 and 57.
     */
    public static ArrayList<String> fillNationOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.add("汉族");
        options.add("蒙古族");
        options.add("回族");
        options.add("藏族");
        options.add("维吾尔族");
        options.add("苗族");
        options.add("彝族");
        options.add("壮族");
        options.add("布依族");
        options.add("朝鲜族");
        options.add("满族");
        options.add("侗族");
        options.add("瑶族");
        options.add("白族");
        options.add("土家族");
        options.add("哈尼族");
        options.add("哈萨克族");
        options.add("傣族");
        options.add("黎族");
        options.add("傈僳族");
        options.add("佤族");
        options.add("畲族");
        options.add("高山族");
        options.add("拉祜族");
        options.add("水族");
        options.add("东乡族");
        options.add("纳西族");
        options.add("景颇族");
        options.add("柯尔克孜族");
        options.add("土族");
        options.add("达斡尔族");
        options.add("仫佬族");
        options.add("羌族");
        options.add("布朗族");
        options.add("撒拉族");
        options.add("毛南族");
        options.add("仡佬族");
        options.add("锡伯族");
        options.add("阿昌族");
        options.add("普米族");
        options.add("塔吉克族");
        options.add("怒族");
        options.add("乌孜别克族");
        options.add("俄罗斯族");
        options.add("鄂温克族");
        options.add("德昂族");
        options.add("保安族");
        options.add("裕固族");
        options.add("京族");
        options.add("塔塔尔族");
        options.add("独龙族");
        options.add("鄂伦春族");
        options.add("赫哲族");
        options.add("门巴族");
        options.add("珞巴族");
        options.add("基诺族");
        options.add("其他");
        options.add("外国血统中国籍人士1");
        return options;
    }
}
