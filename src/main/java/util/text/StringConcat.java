/*
 * Joins three strings in order, with no separator between them.
 */
package util.text;

public final class StringConcat {

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}
