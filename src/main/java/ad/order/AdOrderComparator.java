/*
 * Sorts ad items in ascending order of their order value; the slot group passed to the constructor
 * is never used.
 */
package ad.order;

import java.util.Comparator;

public class AdOrderComparator implements Comparator {

    public AdOrderComparator(AdSlotGroup adSlotGroup) {}

    @Override
    public int compare(Object lhs, Object rhs) {
        AdItem one = (AdItem) lhs;
        AdItem another = (AdItem) rhs;
        return one.getOrder() - another.getOrder();
    }
}
