/*
 * Carries only the props and changes maps inherited from PropsChangeSet.
 */
package app.api;

public class ShopResponse extends PropsChangeSet {
}
