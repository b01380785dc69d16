// Stand-in for the S1 SDK's licence tool (com.jni, native). The licence check stays in force: this
// stand-in refuses every licence and makes none.
package com.jni;

/**
 * The licence tool of the S1 SDK: checks a camera's licence and makes a licence to burn.
 */
public class I4ToolApi {
    private static final I4ToolApi INSTANCE = new I4ToolApi();

    public final I4Tool gI4Tool = new I4Tool();

    public static I4ToolApi getInstance() {
        return INSTANCE;
    }

    public static class I4Tool {
        /** Checks a licence against a product; always refuses (-1). */
        public int checkLic10(byte[] license, int length, String product) {
            return -1;
        }

        /** Makes the licence to burn from a licence code; always refuses (-1), nothing is written. */
        public int getLic15(byte[] licBinary, int length, String license) {
            return -1;
        }
    }
}
