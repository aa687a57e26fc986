/*
 * Hilt entry point installed in FragmentComponent. The generated component implements it, so
 * BaseHiltFragment casts generatedComponent() to this type and calls inject on
 * HatchResultFragment.
 */
package app.hatch;

import dagger.hilt.InstallIn;

import com.prisavia.shimeji.module.changeface.result.HatchResultFragment;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = HatchResultFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface HatchResultInjector {
    void inject(HatchResultFragment fragment);
}
