/*
 * Copies an array into a new list, rejecting nulls, and returns it wrapped read-only.
 */
package app.pet.behavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class UnmodifiableListHelper {
    public static List toUnmodifiableList(Object[] elements) {
        ArrayList list = new ArrayList(elements.length);
        Object[] array = elements;
        int length = elements.length;

        for (int index = 0; index < length; ++index) {
            Object element = array[index];
            // A null element throws NullPointerException, so no list is returned.
            list.add(Objects.requireNonNull(element));
        }

        // The wrapper blocks changes, and because the elements were copied, later writes to the
        // source array do not show.
        return Collections.unmodifiableList(list);
    }
}
