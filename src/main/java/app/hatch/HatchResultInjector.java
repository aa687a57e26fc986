package app.hatch;

import b2.u84b_2;

import com.prisavia.shimeji.module.changeface.result.HatchResultFragment;

import p2.ucbd_2;

/**
 * Injection target for HatchResultFragment; BaseHiltFragment casts its generated component to this
 * type.
 */
@u84b_2(d2.u490_2.class)
@ucbd_2(topLevelClass = HatchResultFragment.class)
@r2.u84b_2
public interface HatchResultInjector {
    void inject(HatchResultFragment fragment);
}
