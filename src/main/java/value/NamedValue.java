package value;

/**
 * An object that carries a name, matched by name in ObjectSearch.
 */
public interface NamedValue {
    String getName();
}
