/*
 * Holds a single emoji test over user text.
 */
package com.lorvalin.baselibrary.utils;

/**
 * String checks for user input.
 */
public class StringUtil {

    /**
     * True when the text holds an emoji: the emoji blocks of the supplementary plane, the arrow,
     * symbol and dingbat blocks, variation selectors, the keycap mark and the zero-width joiner
     * that emoji sequences use.
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            // codePointAt joins a surrogate pair, so U+1F600, which is two chars long, is tested
            // as one code point and the index then moves on by two.
            int cp = text.codePointAt(i);
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2190 && cp <= 0x27BF)
                    || (cp >= 0x2B00 && cp <= 0x2BFF) || (cp >= 0xFE00 && cp <= 0xFE0F)
                    || cp == 0x200D || cp == 0x20E3 || cp == 0x3030 || cp == 0x303D) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
