/*
 * Placeholder Metrics used when no ad is loaded, reporting -1 for count, level and index, 0 for
 * ratio, and empty strings for label and name. toString joins these values with decoded text
 * pieces and ends with a quote and bracket.
 */
package ad.core;

import app.bridge.Metrics;

import decoding.StringDecoder;

public class EmptyAdInfo implements Metrics {

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRatio() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getName() + "']";
    }

    @Override
    public int getCount() {
        return -1;
    }

    @Override
    public double getRatio() {
        return 0;
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public int getLevel() {
        return -1;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public int getIndex() {
        return -1;
    }
}
