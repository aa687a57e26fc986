package app.di;

import com.prisavia.shimeji.data.repositories.AccountRepositoryComponent;
import com.prisavia.shimeji.data.repositories.PetTaskComponentEntry;
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModelModule;
import com.prisavia.shimeji.module.picker.ImagePickerBindingModule;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class ComponentRegistry {

  @inject.Subcomponent
  @scopes.ViewScoped
  public abstract static class ViewWithFragmentComponent implements
          components.ViewWithFragmentComponent,
          generated.GeneratedComponent {
    @inject.Subcomponent.Builder
    public interface Builder extends builders.ViewWithFragmentComponentBuilder { }
  }


  @inject.Subcomponent(modules = ViewWithFragmentBuilderModule.class)
  @scopes.FragmentScoped
  public abstract static class FragmentComponent implements
          home.HomeFragmentInjector,
          discover.DiscoverFragmentInjector,
          app.hatch.HatchResultInjector,
          app.chat.di.ChatFragmentInjector,
          profile.ProfileFragmentInjector,
          square.di.SquareFragmentEntryPoint,
          message.MessageFragmentInjector,
          community.CommunityFragmentInjector,
          app.di.FragmentComponent,
          dagger.hilt.android.internal.lifecycle.ucbd_2.u490_2,
          ViewComponentManager.u197_2,
          generated.GeneratedComponent {
    @inject.Subcomponent.Builder
    public interface Builder extends builders.FragmentComponentBuilder { }
  }


  @inject.Subcomponent
  @scopes.ViewScoped
  public abstract static class ViewComponent implements
          com.prisavia.shimeji.module.pet.widget.PetInputViewInjector,
          app.di.ViewComponent,
          generated.GeneratedComponent {
    @inject.Subcomponent.Builder
    public interface Builder extends builders.ViewComponentBuilder { }
  }


  @inject.Subcomponent(modules = {
      com.prisavia.shimeji.module.browser.BrowserViewModelModule.BindsModule.class,
      ChangeFaceViewModelModule.BindsModule.class,
      com.prisavia.shimeji.module.chat.detail.ChatDetailViewModelModule.BindsModule.class,
      chat.ChatViewModelModule.BindsModule.class,
      home.HomeViewModelModule.BindsModule.class,
      com.prisavia.shimeji.module.complain.ComplainViewModelModule.BindsModule.class,
      com.prisavia.shimeji.module.changeface.crop.HeadCropViewModelModule.BindsModule.class,
      dagger.hilt.android.internal.lifecycle.ueb3_2.class,
      ImagePickerBindingModule.BindsModule.class,
      com.prisavia.shimeji.module.login.LoginViewModelModule.BindsModule.class,
      com.prisavia.shimeji.module.main.MainViewModelModule.BindsModule.class,
      profile.ProfileViewModelModule.BindsModule.class,
      com.prisavia.shimeji.module.pet.activity.PetConversationViewModelModule.BindsModule.class,
      com.prisavia.shimeji.module.petdetail.PetDetailViewModelModule.BindsModule.class,
      com.prisavia.shimeji.module.shake.ShakeViewModelModule.BindsModule.class,
      com.prisavia.shimeji.module.sign.SignViewModelModule.BindsModule.class,
      message.MessageViewModelModule.BindsModule.class,
      square.di.SquareViewModelModule.BindsModule.class,
      com.prisavia.shimeji.module.suggestion.SuggestionViewModelModule.BindsModule.class,
      community.CommunityViewModelModule.BindsModule.class,
      com.prisavia.shimeji.module.upload.UploadExplainViewModelModule.BindsModule.class
  })
  @scopes.ViewModelScoped
  public abstract static class ViewModelComponent implements
          app.di.ViewModelComponent,
          HiltViewModelFactory.u490_2,
          generated.GeneratedComponent {
    @inject.Subcomponent.Builder
    public interface Builder extends builders.ViewModelComponentBuilder { }
  }


  @inject.Subcomponent(modules = {
      FragmentBuilderModule.class,
      ViewBuilderModule.class,
      hiltmodules.ActivityModule.class,
      dagger.hilt.android.internal.lifecycle.u570_2.class
  })
  @scopes.ActivityScoped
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
          app.di.ActivityComponent,
          dagger.hilt.android.internal.lifecycle.ucbd_2.ucbd_3,
          dagger.hilt.android.internal.lifecycle.u84b_2,
          dagger.hilt.android.internal.managers.u241_2.ucbd_2,
          ViewComponentManager.ucbd_2,
          generated.GeneratedComponent {
    @inject.Subcomponent.Builder
    public interface Builder extends builders.ActivityComponentBuilder { }
  }


  @inject.Subcomponent(modules = {
      ActivityBuilderModule.class,
      ViewModelBuilderModule.class,
      com.prisavia.shimeji.module.browser.BrowserViewModelModule.KeyModule.class,
      ChangeFaceViewModelModule.KeyModule.class,
      com.prisavia.shimeji.module.chat.detail.ChatDetailViewModelModule.KeyModule.class,
      chat.ChatViewModelModule.KeyModule.class,
      home.HomeViewModelModule.KeyModule.class,
      com.prisavia.shimeji.module.complain.ComplainViewModelModule.KeyModule.class,
      com.prisavia.shimeji.module.changeface.crop.HeadCropViewModelModule.KeyModule.class,
      dagger.hilt.android.internal.managers.u279_2.class,
      ImagePickerBindingModule.KeyModule.class,
      com.prisavia.shimeji.module.login.LoginViewModelModule.KeyModule.class,
      com.prisavia.shimeji.module.main.MainViewModelModule.KeyModule.class,
      profile.ProfileViewModelModule.KeyModule.class,
      com.prisavia.shimeji.module.pet.activity.PetConversationViewModelModule.KeyModule.class,
      com.prisavia.shimeji.module.petdetail.PetDetailViewModelModule.KeyModule.class,
      com.prisavia.shimeji.module.shake.ShakeViewModelModule.KeyModule.class,
      com.prisavia.shimeji.module.sign.SignViewModelModule.KeyModule.class,
      message.MessageViewModelModule.KeyModule.class,
      square.di.SquareViewModelModule.KeyModule.class,
      com.prisavia.shimeji.module.suggestion.SuggestionViewModelModule.KeyModule.class,
      community.CommunityViewModelModule.KeyModule.class,
      com.prisavia.shimeji.module.upload.UploadExplainViewModelModule.KeyModule.class
  })
  @scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedComponent implements
          app.di.ActivityRetainedComponent,
          dagger.hilt.android.internal.managers.ucbd_2.ucbd_3,
          dagger.hilt.android.internal.managers.u29f_2,
          generated.GeneratedComponent {
    @inject.Subcomponent.Builder
    public interface Builder extends builders.ActivityRetainedComponentBuilder { }
  }


  @inject.Subcomponent
  @scopes.ServiceScoped
  public abstract static class ServiceComponent implements
          app.di.ServiceComponent,
          generated.GeneratedComponent {
    @inject.Subcomponent.Builder
    public interface Builder extends builders.ServiceComponentBuilder { }
  }


  @lifetimes.Singleton
  @inject.Component(modules = {
      ActivityRetainedBuilderModule.class,
      ServiceBuilderModule.class,
      hiltmodules.ApplicationContextModule.class,
      core.CoreModule.class,
      fixes.ContextFixModule.class,
      storage.StorageModule.class
  })
  public abstract static class AppGeneratedComponent implements
          AppInjector,
          AccountRepositoryComponent,
          PetTaskComponentEntry,
          com.prisavia.shimeji.module.pet.widget.PetViewComponent,
          com.prisavia.shimeji.sdk.prisavia.ad.AdEntryPoint,
          com.prisavia.shimeji.utils.ProxyService,
          fixes.ContextFix.ContextFixEntryPoint,
          dagger.hilt.android.internal.managers.u68e_2,
          dagger.hilt.android.internal.managers.uf5b_2.ucbd_2,
          singleton.SingletonComponent,
          generated.GeneratedComponent { }


  @inject.Module(subcomponents = ViewWithFragmentComponent.class)
  @modulechecks.DisableInstallInCheck
  public interface ViewWithFragmentBuilderModule {
    @inject.Binds
    builders.ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(ViewWithFragmentComponent.Builder builder);
  }


  @inject.Module(subcomponents = FragmentComponent.class)
  @modulechecks.DisableInstallInCheck
  public interface FragmentBuilderModule {
    @inject.Binds
    builders.FragmentComponentBuilder bindFragmentComponentBuilder(FragmentComponent.Builder builder);
  }


  @inject.Module(subcomponents = ViewComponent.class)
  @modulechecks.DisableInstallInCheck
  public interface ViewBuilderModule {
    @inject.Binds
    builders.ViewComponentBuilder bindViewComponentBuilder(ViewComponent.Builder builder);
  }


  @inject.Module(subcomponents = ViewModelComponent.class)
  @modulechecks.DisableInstallInCheck
  public interface ViewModelBuilderModule {
    @inject.Binds
    builders.ViewModelComponentBuilder bindViewModelComponentBuilder(ViewModelComponent.Builder builder);
  }


  @inject.Module(subcomponents = ActivityComponent.class)
  @modulechecks.DisableInstallInCheck
  public interface ActivityBuilderModule {
    @inject.Binds
    builders.ActivityComponentBuilder bindActivityComponentBuilder(ActivityComponent.Builder builder);
  }


  @inject.Module(subcomponents = ActivityRetainedComponent.class)
  @modulechecks.DisableInstallInCheck
  public interface ActivityRetainedBuilderModule {
    @inject.Binds
    builders.ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(ActivityRetainedComponent.Builder builder);
  }


  @inject.Module(subcomponents = ServiceComponent.class)
  @modulechecks.DisableInstallInCheck
  public interface ServiceBuilderModule {
    @inject.Binds
    builders.ServiceComponentBuilder bindServiceComponentBuilder(ServiceComponent.Builder builder);
  }
}
