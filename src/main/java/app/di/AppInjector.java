/*
 * Singleton-component entry point that injects the application object;
 * ComponentApplication.onCreate casts its component to this type and calls injectApp.
 */
package app.di;

import com.prisavia.shimeji.App;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = App.class)
@GeneratedEntryPoint
public interface AppInjector {
  void injectApp(App app);
}
