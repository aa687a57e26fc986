/*
 * Declares the app's Dagger component tree for Hilt: a singleton root and seven scoped
 * subcomponents, each with a Builder, plus one module per subcomponent that names it as a child
 * and binds its Builder to Hilt's builder interface. Control flows down the tree: the root exposes
 * builders for the retained-activity and service components; the retained component exposes the
 * activity builder and installs the view-model builder; the activity component exposes the
 * fragment and view builders; the fragment component exposes the view-with-fragment builder. A
 * child can use its parent's bindings, and each scope ties scoped objects to that component's
 * lifetime.
 */
package app.di;

import com.prisavia.shimeji.data.repositories.AccountRepositoryComponent;
import com.prisavia.shimeji.data.repositories.PetTaskComponentEntry;
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModelModule;
import com.prisavia.shimeji.module.picker.ImagePickerBindingModule;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class ComponentRegistry {

  /**
   * Innermost component, child of FragmentComponent through ViewWithFragmentBuilderModule; it
   * lists no modules and adds no app entry points.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentComponent implements
          dagger.hilt.android.components.ViewWithFragmentComponent,
          dagger.hilt.internal.GeneratedComponent {
    /**
     * Dagger implements this Builder; extending Hilt's builder interface lets
     * ViewWithFragmentBuilderModule bind it under that interface, which the fragment component
     * exposes through its builder entry point.
     */
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder { }
  }


  /**
   * Fragment-level component, child of ActivityComponent through FragmentBuilderModule. Casting an
   * instance to HatchResultInjector, ChatFragmentInjector or SquareFragmentEntryPoint gives access
   * to their methods; DefaultViewModelFactories.FragmentEntryPoint serves Hilt's default
   * view-model factory for fragments.
   */
  @dagger.Subcomponent(modules = ViewWithFragmentBuilderModule.class)
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentComponent implements
          app.hatch.HatchResultInjector,
          app.chat.di.ChatFragmentInjector,
          square.di.SquareFragmentEntryPoint,
          dagger.hilt.android.components.FragmentComponent,
          dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
          ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
          dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder { }
  }


  /**
   * View-level component, child of ActivityComponent through ViewBuilderModule; its one app
   * interface, PetInputViewInjector, is reached by casting the component.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewComponent implements
          com.prisavia.shimeji.module.pet.widget.PetInputViewInjector,
          dagger.hilt.android.components.ViewComponent,
          dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder { }
  }


  /**
   * Built per view model, child of ActivityRetainedComponent through ViewModelBuilderModule. Every
   * listed module except Hilt's own factory wrapper belongs to one of sixteen features, and
   * ActivityRetainedComponent lists a module for each of the same sixteen, so adding or removing a
   * view model touches both lists. ViewModelFactoriesEntryPoint lets Hilt's view-model factory
   * fetch view models from this component.
   */
  @dagger.Subcomponent(modules = {
      com.prisavia.shimeji.module.browser.BrowserViewModelModule.BindViewModelModule.class,
      ChangeFaceViewModelModule.ChangeFaceViewModelBinding.class,
      com.prisavia.shimeji.module.chat.detail.ChatDetailHiltModules.ChatDetailBindingModule.class,
      app.chat.di.ChatViewModelHiltModule.ChatViewModelBindingModule.class,
      com.prisavia.shimeji.module.complain.ComplainViewModelHiltModules.ComplainViewModelBindingModule.class,
      com.prisavia.shimeji.module.changeface.crop.HeadCropViewModelModule.ViewModelBindingModule.class,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      ImagePickerBindingModule.ImagePickerViewModelBinding.class,
      com.prisavia.shimeji.module.login.LoginViewModelHiltModule.LoginViewModelBindingModule.class,
      com.prisavia.shimeji.module.main.MainViewModelHiltModule.MainViewModelBindingModule.class,
      com.prisavia.shimeji.module.pet.activity.PetConversationViewModelModule.ViewModelBindingModule.class,
      com.prisavia.shimeji.module.petdetail.PetDetailViewModel_HiltModules.BindsModule.class,
      com.prisavia.shimeji.module.shake.ShakeViewModelModule.ShakeViewModelBindingModule.class,
      com.prisavia.shimeji.module.sign.SignViewModelModule.SignViewModelBindingModule.class,
      square.di.SquareViewModelModule.ViewModelBinding.class,
      com.prisavia.shimeji.module.suggestion.SuggestionViewModelModule.BindsModule.class,
      com.prisavia.shimeji.module.upload.UploadExplainViewModelModule.BindsModule.class
  })
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelComponent implements
          dagger.hilt.android.components.ViewModelComponent,
          HiltViewModelFactory.ViewModelFactoriesEntryPoint,
          dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder { }
  }


  /**
   * Activity-level component, child of ActivityRetainedComponent through ActivityBuilderModule.
   * FragmentBuilderModule and ViewBuilderModule make FragmentComponent and ViewComponent its
   * children, reached through the two builder entry points it implements. The sixteen app
   * interfaces are obtained by casting this component, and the two lifecycle entry points serve
   * Hilt's view-model factories for activities.
   */
  @dagger.Subcomponent(modules = {
      FragmentBuilderModule.class,
      ViewBuilderModule.class,
      dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityComponent implements
          com.prisavia.shimeji.module.browser.BrowserActivityComponent,
          com.prisavia.shimeji.module.changeface.ChangeFaceActivityEntryPoint,
          com.prisavia.shimeji.module.changeface.crop.HeadCropActivityComponent,
          com.prisavia.shimeji.module.chat.detail.ChatDetailActivityComponent,
          com.prisavia.shimeji.module.complain.ComplainActivityComponent,
          com.prisavia.shimeji.module.login.LoginActivityComponent,
          com.prisavia.shimeji.module.main.MainActivityComponent,
          com.prisavia.shimeji.module.modelnumber.ModelRecordNumberInjector,
          com.prisavia.shimeji.module.pet.activity.PetConversationActivityInjector,
          com.prisavia.shimeji.module.petdetail.PetDetailActivityInjector,
          com.prisavia.shimeji.module.picker.ImagePickerActivityComponent,
          com.prisavia.shimeji.module.shake.ShakeActivityInjector,
          com.prisavia.shimeji.module.sign.SignActivityInjector,
          com.prisavia.shimeji.module.splash.SplashActivityInjector,
          com.prisavia.shimeji.module.suggestion.SuggestionActivityComponent,
          com.prisavia.shimeji.module.upload.UploadExplainActivityInjector,
          dagger.hilt.android.components.ActivityComponent,
          dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
          dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
          ViewComponentManager.ViewComponentBuilderEntryPoint,
          dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder { }
  }


  /**
   * Retained across an activity's configuration changes, child of the root through
   * ActivityRetainedBuilderModule. Its first two modules make ActivityComponent and
   * ViewModelComponent its children; the rest are Hilt's retained-lifecycle module and the sixteen
   * feature modules paired with ViewModelComponent's list.
   */
  @dagger.Subcomponent(modules = {
      ActivityBuilderModule.class,
      ViewModelBuilderModule.class,
      com.prisavia.shimeji.module.browser.BrowserViewModelModule.BrowserViewModelKeyModule.class,
      ChangeFaceViewModelModule.ChangeFaceViewModelName.class,
      com.prisavia.shimeji.module.chat.detail.ChatDetailHiltModules.ChatDetailKeyModule.class,
      app.chat.di.ChatViewModelHiltModule.ChatViewModelKeyModule.class,
      com.prisavia.shimeji.module.complain.ComplainViewModelHiltModules.ComplainViewModelKeyModule.class,
      com.prisavia.shimeji.module.changeface.crop.HeadCropViewModelModule.ViewModelKeyModule.class,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      ImagePickerBindingModule.ImagePickerViewModelKeyModule.class,
      com.prisavia.shimeji.module.login.LoginViewModelHiltModule.LoginViewModelKeyProvider.class,
      com.prisavia.shimeji.module.main.MainViewModelHiltModule.MainViewModelKeyProvider.class,
      com.prisavia.shimeji.module.pet.activity.PetConversationViewModelModule.ViewModelKeyProvider.class,
      com.prisavia.shimeji.module.petdetail.PetDetailViewModel_HiltModules.KeyModule.class,
      com.prisavia.shimeji.module.shake.ShakeViewModelModule.ShakeViewModelKeyModule.class,
      com.prisavia.shimeji.module.sign.SignViewModelModule.SignViewModelKeyModule.class,
      square.di.SquareViewModelModule.ViewModelKey.class,
      com.prisavia.shimeji.module.suggestion.SuggestionViewModelModule.ViewModelKeyModule.class,
      com.prisavia.shimeji.module.upload.UploadExplainViewModelModule.KeyModule.class
  })
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedComponent implements
          dagger.hilt.android.components.ActivityRetainedComponent,
          dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
          dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
          dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder { }
  }


  /**
   * Service-level component, child of the root through ServiceBuilderModule; it lists no modules
   * and adds no app entry points.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceComponent implements
          dagger.hilt.android.components.ServiceComponent,
          dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder { }
  }


  @javax.inject.Singleton
  @dagger.Component(modules = {
      ActivityRetainedBuilderModule.class,
      ServiceBuilderModule.class,
      dagger.hilt.android.internal.modules.ApplicationContextModule.class,
      json.GsonModule.class,
      dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      network.NetworkModule.class
  })
  public abstract static class AppGeneratedComponent implements
          AppInjector,
          AccountRepositoryComponent,
          PetTaskComponentEntry,
          com.prisavia.shimeji.module.pet.widget.PetViewComponent,
          com.prisavia.shimeji.sdk.prisavia.ad.AdEntryPoint,
          com.prisavia.shimeji.utils.ProxyService,
          dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
          dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
          dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
          dagger.hilt.components.SingletonComponent,
          dagger.hilt.internal.GeneratedComponent { }


  @dagger.Module(subcomponents = ViewWithFragmentComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ViewWithFragmentBuilderModule {
    /**
     * A binding alias: requesting Hilt's ViewWithFragmentComponentBuilder yields Dagger's
     * implementation of the nested Builder, with no construction logic of its own.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(ViewWithFragmentComponent.Builder builder);
  }


  @dagger.Module(subcomponents = FragmentComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface FragmentBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bindFragmentComponentBuilder(FragmentComponent.Builder builder);
  }


  @dagger.Module(subcomponents = ViewComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ViewBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bindViewComponentBuilder(ViewComponent.Builder builder);
  }


  @dagger.Module(subcomponents = ViewModelComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ViewModelBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bindViewModelComponentBuilder(ViewModelComponent.Builder builder);
  }


  /**
   * Installed by ActivityRetainedComponent, so each retained component creates the activity
   * components beneath it.
   */
  @dagger.Module(subcomponents = ActivityComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ActivityBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bindActivityComponentBuilder(ActivityComponent.Builder builder);
  }


  /**
   * Installed by the root, making the retained component a direct child of the singleton.
   */
  @dagger.Module(subcomponents = ActivityRetainedComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ActivityRetainedBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(ActivityRetainedComponent.Builder builder);
  }


  @dagger.Module(subcomponents = ServiceComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ServiceBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bindServiceComponentBuilder(ServiceComponent.Builder builder);
  }
}
