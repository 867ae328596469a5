// Stand-in for Kotlin's StringBuilder append-and-build helper.
package text;

public final class BuilderUtils {
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
