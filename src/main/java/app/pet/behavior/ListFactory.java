/*
 * Builds an unmodifiable list of exactly eight elements; any null element makes the helper throw
 * NullPointerException.
 */
package app.pet.behavior;

import java.util.List;

public final class ListFactory {
    public static List listOf(Object element0, Object element1, Object element2, Object element3, Object element4, Object element5, Object element6, Object element7) {
        return UnmodifiableListHelper.toUnmodifiableList(new Object[]{element0, element1, element2, element3, element4, element5, element6, element7});
    }
}
