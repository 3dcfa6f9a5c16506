/*
 * Static helpers that each pass a fixed index and an empty first argument to
 * StringLookup.debugEnabled. The text methods return that result directly. The surround methods
 * call it twice, once before and once after the number, and join the three parts with string
 * concatenation. No state is kept here, so calls may be made in any order.
 */
package app.text.strings;

// Strings are resolved by index through StringLookup; the surround methods wrap a value in the same entry on both sides.
public class BasePage {

    public static String surround26(float value) {
        // Java concatenation turns the float into text with Float.toString, so 2.5f appears as
        // 2.5, 3f as 3.0, and 1.0E7f in exponent form as 1.0E7.
        return StringLookup.debugEnabled("",26) + value + StringLookup.debugEnabled("",26);
    }

    public static String surround6(float value) {
        return StringLookup.debugEnabled("",6) + value + StringLookup.debugEnabled("",6);
    }

    public static String text29() {
        return StringLookup.debugEnabled("",29);
    }

    public static String surround8(float value) {
        return StringLookup.debugEnabled("",8) + value + StringLookup.debugEnabled("",8);
    }

    public static String text14() {
        return StringLookup.debugEnabled("",14);
    }

    public static String surround20(float value) {
        return StringLookup.debugEnabled("",20) + value + StringLookup.debugEnabled("",20);
    }

    public static String text1() {
        return StringLookup.debugEnabled("",1);
    }

    public static String text25() {
        return StringLookup.debugEnabled("",25);
    }

    public static String text18() {
        return StringLookup.debugEnabled("",18);
    }

    public static String text23() {
        return StringLookup.debugEnabled("",23);
    }

    public static String text28() {
        return StringLookup.debugEnabled("",28);
    }

    public static String text3() {
        return StringLookup.debugEnabled("",3);
    }

    public static String text27() {
        return StringLookup.debugEnabled("",27);
    }

    public static String text21() {
        return StringLookup.debugEnabled("",21);
    }

    public static String text22() {
        return StringLookup.debugEnabled("",22);
    }

    public static String surround24(float value) {
        return StringLookup.debugEnabled("",24) + value + StringLookup.debugEnabled("",24);
    }

    public static String text1Second() {
        // Passes index 1, the same arguments as text1 and text1Third, so all three make the same
        // lookup call.
        return StringLookup.debugEnabled("",1);
    }

    public static String text31() {
        return StringLookup.debugEnabled("",31);
    }

    public static String surround17(int value) {
        // Unlike the other surround methods, this one takes an int, so 42 appears as 42 with no
        // trailing .0, and -5 appears as -5.
        return StringLookup.debugEnabled("",17) + value + StringLookup.debugEnabled("",17);
    }

    public static String text30() {
        return StringLookup.debugEnabled("",30);
    }

    public static String text1Third() {
        return StringLookup.debugEnabled("",1);
    }

}
