package square.di;

import dagger.hilt.InstallIn;
import com.prisavia.shimeji.module.square.SquareFragment;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = SquareFragment.class)
public interface SquareFragmentEntryPoint {
  void inject(SquareFragment squareFragment);
}
