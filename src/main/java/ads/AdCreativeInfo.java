package ads;

/**
 * A pair of creative values, e.g. a name and an image URL.
 */
public class AdCreativeInfo {

    public final String first;
    public final String second;

    public AdCreativeInfo(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
