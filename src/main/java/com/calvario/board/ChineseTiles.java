package com.calvario.board;

/**
 * Chinese numerals for the down clues' labels.
 */
public final class ChineseTiles {
    private static final String DIGITS = "零一二三四五六七八九";

    /**
     * Numbers 1 to 99: 1 is 一, 10 十, 11 十一, 20 二十, 21 二十一.
     */
    public static String toChineseNumeral(int number) {
        int tens = number / 10;
        int ones = number % 10;
        StringBuilder sb = new StringBuilder();
        if (tens > 1) {
            sb.append(DIGITS.charAt(tens));
        }
        if (tens > 0) {
            sb.append('十');
        }
        if (ones > 0 || tens == 0) {
            sb.append(DIGITS.charAt(ones));
        }
        return sb.toString();
    }
}
