/*
 * Packs exactly three values, kept in argument order, into a raw-typed list built by
 * UnmodifiableListHelper.
 */
package app.oaid4;

import java.util.List;

import app.pet.behavior.UnmodifiableListHelper;

public final class ServiceListFactory {

    public static List listOf3(Object first, Object second, Object third) {
        return UnmodifiableListHelper.toUnmodifiableList(new Object[]{first, second, third});
    }
}
