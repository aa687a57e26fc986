/*
 * Supplies the change-face pages to ViewPager2: position 0 is body choice, 1 is character choice
 * and 2 is the hatch result. FragmentStateAdapter creates each fragment on demand through
 * createFragment and may destroy and rebuild it later. getItemCount simply returns the count that
 * ChangeFaceActivity passes in.
 */
package com.prisavia.shimeji.module.changeface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prisavia.shimeji.module.changeface.body.ChoiceBodyFragment;
import com.prisavia.shimeji.module.changeface.character.ChoiceCharacterFragment;
import com.prisavia.shimeji.module.changeface.result.HatchResultFragment;

public class ChangeFaceFragmentAdapter extends FragmentStateAdapter {

    /**
     * The page count comes from outside. If it is above 3, createFragment throws
     * IllegalArgumentException once the pager requests position 3.
     */
    public final int pageCount;

    public ChangeFaceFragmentAdapter(int pageCount, @NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.pageCount = pageCount;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new ChoiceBodyFragment();
            case 1:
                return new ChoiceCharacterFragment();
            case 2:
                return new HatchResultFragment();
            default:
                throw new IllegalArgumentException("Invalid position");
        }
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }


}
