// Stand-in for the Kotlin compiler's shared string-building helpers (text followed by values).
package cn.jiguang.a;

public final class b_2 {
    private b_2() {
    }

    public static String h(int value, String prefix) { return prefix + value; }

    public static void o(StringBuilder builder, String first, String second, String third, String fourth) { builder.append(first).append(second).append(third).append(fourth); }
}
