package app.di;

import com.prisavia.shimeji.App;

import generated.GeneratedEntryPoint;
import install.InstallIn;
import origin.OriginatingElement;
import singleton.SingletonComponent;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = App.class)
@GeneratedEntryPoint
public interface AppInjector {
  void injectApp(App app);
}
