/*
 * Static helpers that build strings, StringBuilders, map entries and a device setting command in
 * one call. The builder helpers either return a new builder, append and return the whole text, or
 * append in place so the caller can continue. None of them keep state between calls.
 */
package util.command;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.json.bean.SettingCmd;

import java.util.HashMap;
import java.util.Map;

public class CommandUtils {
    public static StringBuilder newBuilderWithTwoStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderWithIntAndString(String a, int n, String b) {
        return new StringBuilder().append(a).append(n).append(b);
    }

    public static StringBuilder newBuilderWith(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Each int is boxed and stored under the key that follows it. A repeated key keeps the later
     * value, so if ka equals kd the stored value is a4.
     */
    public static void putFourEntries(int a, HashMap map, String ka, int a2, String kb, int a3, String kc, int a4, String kd) {
        map.put(ka, a);
        map.put(kb, a2);
        map.put(kc, a3);
        map.put(kd, a4);
    }

    /**
     * The returned text includes everything already in the builder, not only a and b.
     */
    public static String appendTwoStrings(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static void appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /**
     * The map receives the builder's full content after the append, not just s.
     */
    public static void appendAndPut(StringBuilder builder, String s, Map map, String key) {
        builder.append(s);
        map.put(key, builder.toString());
    }

    /**
     * Appends one label listing the view, its adapter, its layout manager and its context, then
     * returns the whole builder text.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static boolean paramEquals(NotifyInfo notifyInfo, String key, String expected) {
        // equals is called on expected, so a missing key gives false, while a null expected throws
        // NullPointerException.
        return expected.equals(notifyInfo.getParams().get(key));
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Returns a new SettingCmd with only its topic and operation set.
     */
    public static SettingCmd buildSettingCmd(String topic, String operation) {
        SettingCmd cmd = new SettingCmd();
        cmd.setTopic(topic);
        cmd.setOperation(operation);
        return cmd;
    }

    /**
     * Subtracts start, multiplies by scale, then adds offset. For example, value 5, start 2, scale
     * 10 and offset 1 give (5 - 2) * 10 + 1 = 31.
     */
    public static float lerp(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    /**
     * Concatenation uses the fragment's toString, or the text "null" when the fragment is null.
     */
    public static String concatFragment(String part1, Fragment fragment, String part2) {
        return part1 + fragment + part2;
    }

    public static String concatUri(String s, Uri uri) {
        return s + uri;
    }

    public static String concatLong(String s, long v) {
        return s + v;
    }

    public static String concatLongAndString(String s, long v, String s2) {
        return s + v + s2;
    }

    public static String concatInt(String s, int v) {
        return s + v;
    }

    public static String concatIntAndString(String s, int v, String s2) {
        return s + v + s2;
    }

    /**
     * The builder is changed in place, and its entire text is returned.
     */
    public static String appendIntAndString(StringBuilder builder, int v, String s) {
        builder.append(v);
        builder.append(s);
        return builder.toString();
    }

    /**
     * Same as appendIntAndString but for a long value.
     */
    public static String appendLongAndString(StringBuilder builder, long v, String s) {
        builder.append(v);
        builder.append(s);
        return builder.toString();
    }
}
