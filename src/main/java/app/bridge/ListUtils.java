package app.bridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's listOf(element) for the purchase flow's product list.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
