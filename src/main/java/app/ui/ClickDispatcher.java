/*
 * Sends a view click to a PositionClickListener together with the fixed position given at
 * construction, so one listener can serve many list items. The listener is not null-checked, so a
 * null one throws on the first click.
 */
package app.ui;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener
{
    public final PositionClickListener listener;
    public final int position;

    public ClickDispatcher(PositionClickListener listener, int position)
    {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        listener.onItemClick(position, v);
    }

    public interface PositionClickListener
    {
        void onItemClick(int position, View v);
    }
}
