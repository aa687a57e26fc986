/*
 * Hilt entry point installed in FragmentComponent; HiltFragment.inject casts its component to this
 * type to inject a SquareFragment's members.
 */
package square.di;

import dagger.hilt.InstallIn;
import com.prisavia.shimeji.module.square.SquareFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SquareFragment.class)
public interface SquareFragmentEntryPoint {
  void inject(SquareFragment squareFragment);
}
