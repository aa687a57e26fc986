package square.di;

import injection.InstallIn;
import com.prisavia.shimeji.module.square.SquareFragment;
import components.AppComponent;
import codegen.OriginatingElement;
import support.Generated;

@InstallIn({AppComponent.class})
@Generated
@OriginatingElement(topLevelClass = SquareFragment.class)
public interface SquareFragmentEntryPoint {
  void inject(SquareFragment squareFragment);
}
