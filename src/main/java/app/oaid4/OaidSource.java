package app.oaid4;

import android.content.Context;

/**
 * One place the MSA SDK's certificate comes from; getOaid answers the certificate text (null or
 * "" when this source has none). OaidProvider tries the sources in the order of its list.
 */
public abstract class OaidSource {

    public abstract String getOaid(Context context) throws Exception;

    public abstract int getPriority();

    public String fetch(Context context) throws Exception {
        return getOaid(context);
    }
}
