/*
 * Builds and wires the app's object graph for Hilt on Android. The root component creates thirteen
 * memoized providers for API clients, Gson and repositories. Each is a SwitchingProvider whose
 * integer id selects a constructor. Nothing is built until the first get(), which pulls its
 * dependencies through the same providers, so every consumer shares one instance per component.
 * Nested builder and component classes form a chain from the application to the retained activity,
 * activity, fragment, view and service levels, and each child keeps references to its parents.
 * ViewModels come from ViewModelCImpl, whose unscoped providers build a new ViewModel on every
 * get(). ActivityCImpl supplies the key set and the factory that joins those keys, the provider
 * map and the application context.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import pet.api.ChatStreamApi;
import pet.api.PetApi;

import app.chat.di.ChatViewModelKeySet;


import com.prisavia.shimeji.App;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.data.repositories.ChatRepository;
import com.prisavia.shimeji.data.repositories.PetUploadRepository;
import com.prisavia.shimeji.data.repositories.FileDownloadRepository;
import com.prisavia.shimeji.data.repositories.PetTaskRepository;
import com.prisavia.shimeji.data.repositories.ItemRepository;
import com.prisavia.shimeji.data.repositories.SignRepository;
import com.prisavia.shimeji.data.repositories.ChatApiService;
import com.prisavia.shimeji.data.repositories.AppConfigRepository;
import com.prisavia.shimeji.data.repositories.TaskRepository;
import com.prisavia.shimeji.module.browser.BrowserActivity;
import com.prisavia.shimeji.module.browser.BrowserViewModel;
import com.prisavia.shimeji.module.browser.ViewModelKeySet_Factory;
import com.prisavia.shimeji.module.changeface.ChangeFaceActivity;
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModel;
import com.prisavia.shimeji.module.changeface.ViewModelKeySet;
import com.prisavia.shimeji.module.changeface.body.ChoiceBodyFragment;
import com.prisavia.shimeji.module.changeface.body.ChoiceBodyViewModel;
import com.prisavia.shimeji.module.changeface.character.ChoiceCharacterFragment;
import com.prisavia.shimeji.module.changeface.crop.HeadCropActivity;
import com.prisavia.shimeji.module.changeface.crop.HeadCropViewModel;
import com.prisavia.shimeji.module.changeface.crop.HeadCropViewModelKeySetProvider;
import com.prisavia.shimeji.module.changeface.result.HatchResultFragment;
import com.prisavia.shimeji.module.chat.ChatFragment;
import com.prisavia.shimeji.module.chat.ChatViewModel;
import com.prisavia.shimeji.module.chat.detail.ChatDetailActivity;
import com.prisavia.shimeji.module.chat.detail.ChatDetailViewModel;
import com.prisavia.shimeji.module.chat.detail.ChatDetailViewModelKeyProvider;
import com.prisavia.shimeji.module.complain.ComplainActivity;
import com.prisavia.shimeji.module.complain.ComplainViewModel;
import com.prisavia.shimeji.module.complain.ComplainViewModelKeySet;
import com.prisavia.shimeji.module.login.LoginActivity;
import com.prisavia.shimeji.module.login.LoginViewModel;
import com.prisavia.shimeji.module.login.LoginViewModelKeySetProvider;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.main.MainViewModel;
import com.prisavia.shimeji.module.main.MainViewModelKeySetProvider;
import com.prisavia.shimeji.module.mine.MineFragment;
import com.prisavia.shimeji.module.mine.MineViewModel;
import com.prisavia.shimeji.module.modelnumber.ModelRecordNumberActivity;
import com.prisavia.shimeji.module.pet.activity.PetConversationActivity;
import com.prisavia.shimeji.module.pet.activity.PetConversationViewModel;
import com.prisavia.shimeji.module.pet.widget.PetInputView;
import com.prisavia.shimeji.module.pet.widget.PetInputViewMembersInjector;
import com.prisavia.shimeji.module.petdetail.PetDetailActivity;
import com.prisavia.shimeji.module.petdetail.PetDetailViewModel;
import com.prisavia.shimeji.module.petdetail.PetDetailViewModelKeySetProvider;
import com.prisavia.shimeji.module.picker.ImagePickerActivity;
import com.prisavia.shimeji.module.picker.ImagePickerViewModel;
import com.prisavia.shimeji.module.picker.ImagePickerViewModelKeySetFactory;
import com.prisavia.shimeji.module.shake.ShakeActivity;
import com.prisavia.shimeji.module.shake.ShakeViewModel;
import com.prisavia.shimeji.module.shake.ShakeKeySetProvider;
import com.prisavia.shimeji.module.sign.SignActivity;
import com.prisavia.shimeji.module.sign.SignViewModel;
import com.prisavia.shimeji.module.sign.SignKeySetProvider;
import com.prisavia.shimeji.module.splash.SplashActivity;
import com.prisavia.shimeji.module.square.SquareFragment;
import com.prisavia.shimeji.module.square.SquareViewModel;
import com.prisavia.shimeji.module.square.list.SquarePetListFragment;
import com.prisavia.shimeji.module.square.list.SquarePetListViewModel;
import com.prisavia.shimeji.module.suggestion.SuggestionActivity;
import com.prisavia.shimeji.module.suggestion.SuggestionViewModel;
import com.prisavia.shimeji.module.task.TaskFragment;
import com.prisavia.shimeji.module.task.TaskViewModel;
import com.prisavia.shimeji.module.upload.UploadExplainActivity;
import com.prisavia.shimeji.module.upload.UploadExplainViewModel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import json.GsonFactory;
import json.GsonModule;


import network.ChatStreamApiFactory;
import network.NetworkModule;
import network.PetApiFactory;

import square.di.SquareViewModelKeySet;



/**
 * Root of the component tree. Its thirteen provider fields are public and non-final. The
 * constructor fills them through initialize. Nested classes read them through the static getters
 * further down rather than directly.
 */
@dagger.internal.DaggerGenerated
public final class DaggerAppComponent extends ComponentRegistry.AppGeneratedComponent {
    /**
     * Field initializers run before the constructor body, so self already equals this when
     * initialize passes it to each SwitchingProvider.
     */
    public final DaggerAppComponent self = this;

    /**
     * ChatStreamApi client, id 4, built from the shared Gson; ChatRepository is its only consumer
     * in the shown switch.
     */
    public javax.inject.Provider<ChatStreamApi> apiServiceProvider;

    /**
     * One Gson per component, id 2. PetApi, ChatStreamApi, ChatRepository and PetUploadRepository
     * all receive this same object.
     */
    public javax.inject.Provider<Gson> gsonProvider;

    /**
     * ChatApiService binding, id 12. The square ViewModels (cases 15 and 16 of
     * ViewModelCImpl.SwitchingProvider) read it through getSquareRepositoryProvider.
     */
    public javax.inject.Provider<ChatApiService> squareRepositoryProvider;

    /**
     * ItemRepository binding, id 11. It needs AccountRepository, and among the ViewModels only
     * ShakeViewModel reads it.
     */
    public javax.inject.Provider<ItemRepository> shakeRepositoryProvider;

    /**
     * PetUploadRepository binding, id 9, read by ChangeFaceViewModel and ChoiceBodyViewModel
     * through getFaceRepositoryProvider.
     */
    public javax.inject.Provider<PetUploadRepository> faceRepositoryProvider;

    /**
     * TaskRepository binding, id 5. It needs only PetApi, and ChatRepository, PetTaskRepository,
     * AccountRepository and five ViewModels depend on it.
     */
    public javax.inject.Provider<TaskRepository> userRepositoryProvider;

    /**
     * FileDownloadRepository binding, id 8, handed out to callers through getRepository().
     */
    public javax.inject.Provider<FileDownloadRepository> fileDownloadRepositoryProvider;

    /**
     * ChatRepository binding, id 3. AccountRepository, PetTaskRepository, PetUploadRepository,
     * three ViewModels and PetInputView all receive this one instance.
     */
    public javax.inject.Provider<ChatRepository> chatRepositoryProvider;

    /**
     * SignRepository binding, id 6, built from PetApi alone.
     */
    public javax.inject.Provider<SignRepository> signRepositoryProvider;

    /**
     * PetTaskRepository binding, id 7, handed out to callers through provideRepository().
     */
    public javax.inject.Provider<PetTaskRepository> petRepositoryProvider;

    /**
     * PetApi binding, id 1. Every case in SwitchingProvider.get except 1, 2 and 4 asks for it, so
     * the first request for almost any repository builds it.
     */
    public javax.inject.Provider<PetApi> petApiProvider;

    /**
     * AppConfigRepository binding, id 10, read by MainViewModel, MineViewModel, TaskViewModel and
     * UploadExplainViewModel through getTaskRepositoryProvider.
     */
    public javax.inject.Provider<AppConfigRepository> taskRepositoryProvider;

    /**
     * AccountRepository binding, id 0. Its constructor takes five dependencies, and
     * FileDownloadRepository and ItemRepository in turn depend on it.
     */
    public javax.inject.Provider<AccountRepository> accountRepositoryProvider;

    /**
     * The module given to Builder.applicationContextModule. The ImagePickerViewModel provider and
     * ActivityCImpl.getHiltInternalFactoryFactory() read it through getApplicationContext.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContext;

    /**
     * Stores the module first and then installs every provider. A component returned from here
     * therefore has all thirteen provider fields set, though none of their objects exists yet.
     */
    public DaggerAppComponent(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
        this.applicationContext = applicationContextModuleParam;
        initialize(applicationContextModuleParam);
    }

    /**
     * Each call returns an empty Builder, and applicationContextModule must be set on it before
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each SwitchingProvider id must equal the case label in SwitchingProvider.get that builds the
     * field's type: 0 AccountRepository, 1 PetApi, 2 Gson, 3 ChatRepository, 4 ChatStreamApi, 5
     * TaskRepository, 6 SignRepository, 7 PetTaskRepository, 8 FileDownloadRepository, 9
     * PetUploadRepository, 10 AppConfigRepository, 11 ItemRepository, 12 ChatApiService. The ids do not
     * follow assignment order. A new binding needs a field, an id here, a case in get() and a
     * static getter.
     */
    public final void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
        // Providers capture this component, not the other provider fields, and look those fields
        // up only when get() runs. The statements here are still in dependency order: Gson before
        // PetApi and ChatStreamApi, and TaskRepository before ChatRepository.
        this.gsonProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Gson>(self, 2));
        // Wrapping with DoubleCheck makes each binding a per-component singleton: the first get()
        // runs the SwitchingProvider case and caches its result, and every later get() returns
        // that cached object.
        this.petApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PetApi>(self, 1));
        this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ChatStreamApi>(self, 4));
        this.userRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TaskRepository>(self, 5));
        this.chatRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ChatRepository>(self, 3));
        this.signRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SignRepository>(self, 6));
        this.petRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PetTaskRepository>(self, 7));
        // AccountRepository takes PetApi, ChatRepository, SignRepository, TaskRepository and
        // PetTaskRepository, all assigned above. FileDownloadRepository and ItemRepository take
        // AccountRepository and come after it.
        this.accountRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AccountRepository>(self, 0));
        this.fileDownloadRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FileDownloadRepository>(self, 8));
        this.faceRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PetUploadRepository>(self, 9));
        this.taskRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppConfigRepository>(self, 10));
        this.shakeRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ItemRepository>(self, 11));
        // After this line all thirteen fields are non-null. No repository or client has been
        // constructed yet, because no get() has run.
        this.squareRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ChatApiService>(self, 12));
    }

    /**
     * App receives no members here; the body is empty, so calling it has no effect.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * Each call returns Collections.emptySet, which is immutable, so this component contributes no
     * Boolean to the set and callers cannot add to it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.<Boolean>emptySet();
    }

    /**
     * Each call yields a fresh builder. Every ActivityRetainedCImpl it builds gets its own
     * lifecycle provider, so two retained components never share a lifecycle object.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(self);
    }

    /**
     * A new ServiceCBuilder per call, tied to this component; its build() fails unless
     * service(Service) was called first.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(self);
    }

    /**
     * If nothing exists yet, the first call builds AccountRepository together with PetApi, Gson,
     * ChatStreamApi, TaskRepository, ChatRepository, SignRepository and PetTaskRepository. Later
     * calls return the cached instance.
     */
    @Override
    public AccountRepository getAccountRepository() {
        return accountRepositoryProvider.get();
    }

    /**
     * Returns the single FileDownloadRepository. Building it the first time also builds
     * AccountRepository and its whole dependency chain.
     */
    @Override
    public FileDownloadRepository getRepository() {
        return fileDownloadRepositoryProvider.get();
    }

    /**
     * Returns the same ChatRepository object that the ViewModels and PetInputView receive.
     */
    @Override
    public ChatRepository getChatRepository() {
        return chatRepositoryProvider.get();
    }

    /**
     * One class serves all thirteen application bindings. The id fixed at construction picks the
     * switch case, and the DoubleCheck wrapper in initialize keeps each case from running more
     * than once per component.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        /**
         * Held so each case can reach the other providers through the static getters when get()
         * runs, not when the provider is created.
         */
        public final DaggerAppComponent component;

        public final int id;

        public SwitchingProvider(DaggerAppComponent component, int i) {
            this.component = component;
            this.id = i;
        }

        /**
         * The unchecked cast trusts that id matches T, and erasure means nothing is checked here.
         * For example, new SwitchingProvider<Gson>(self, 1) would return a PetApi and fail with
         * ClassCastException only where the caller assigns the result to a Gson.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                // Each argument comes from its memoized provider, and any that is still unbuilt is
                // constructed now. The first AccountRepository request can therefore create up to
                // seven other objects before this constructor runs.
                return (T) new AccountRepository(DaggerAppComponent.getPetApiProvider(this.component).get(), DaggerAppComponent.getChatRepositoryProvider(this.component).get(), DaggerAppComponent.getSignRepositoryProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get(), DaggerAppComponent.getPetRepositoryProvider(this.component).get());

                case 1:
                // PetApi comes from PetApiFactory, given the shared Gson, rather than from a
                // constructor.
                return (T) PetApiFactory.providePetApi(DaggerAppComponent.getGsonProvider(this.component).get());

                case 2:
                // Gson is the only case that calls no other provider, so every dependency chain in
                // this switch ends here.
                return (T) GsonFactory.provideGson();

                case 3:
                // ChatRepository needs both network clients. PetApi and ChatStreamApi were built
                // with the same Gson as the third argument, so all three share one serializer
                // configuration.
                return (T) new ChatRepository(DaggerAppComponent.getPetApiProvider(this.component).get(), DaggerAppComponent.getApiServiceProvider(this.component).get(), DaggerAppComponent.getGsonProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get());

                case 4:
                // ChatStreamApi comes from ChatStreamApiFactory with the shared Gson and does not
                // depend on PetApi.
                return (T) ChatStreamApiFactory.provideChatStreamApi(DaggerAppComponent.getGsonProvider(this.component).get());

                case 5:
                // TaskRepository depends on PetApi alone, so depending on it from ChatRepository,
                // PetTaskRepository and AccountRepository adds no cycle.
                return (T) new TaskRepository(DaggerAppComponent.getPetApiProvider(this.component).get());

                case 6:
                return (T) new SignRepository(DaggerAppComponent.getPetApiProvider(this.component).get());

                case 7:
                // ChatRepository itself needs TaskRepository. The TaskRepository passed as the
                // third argument here is that same cached object, not a second one.
                return (T) new PetTaskRepository(DaggerAppComponent.getPetApiProvider(this.component).get(), DaggerAppComponent.getChatRepositoryProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get());

                case 8:
                // FileDownloadRepository and ItemRepository (case 11) depend on
                // AccountRepository, which in turn depends on ChatRepository and PetTaskRepository.
                // Adding a dependency from any of those back to these two would make get()
                // recurse.
                return (T) new FileDownloadRepository(DaggerAppComponent.getPetApiProvider(this.component).get(), DaggerAppComponent.getAccountRepositoryProvider(this.component).get());

                case 9:
                // PetUploadRepository reuses Gson and ChatRepository but never touches
                // AccountRepository, so building it does not build the account chain.
                return (T) new PetUploadRepository(DaggerAppComponent.getPetApiProvider(this.component).get(), DaggerAppComponent.getGsonProvider(this.component).get(), DaggerAppComponent.getChatRepositoryProvider(this.component).get());

                case 10:
                // AppConfigRepository depends on PetApi only.
                return (T) new AppConfigRepository(DaggerAppComponent.getPetApiProvider(this.component).get());

                case 11:
                // Like case 8, this forces AccountRepository, and everything it needs, into
                // existence if it has not been built yet.
                return (T) new ItemRepository(DaggerAppComponent.getPetApiProvider(this.component).get(), DaggerAppComponent.getAccountRepositoryProvider(this.component).get());

                case 12:
                // ChatApiService is built from PetApi alone.
                return (T) new ChatApiService(DaggerAppComponent.getPetApiProvider(this.component).get());

                default:
                // Reached only when a SwitchingProvider was created with an id outside 0 to 12;
                // the AssertionError carries that id.
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Returns the cached PetTaskRepository. The first call also builds PetApi, Gson,
     * ChatStreamApi, TaskRepository and ChatRepository if they are missing.
     */
    @Override
    public PetTaskRepository provideRepository() {
        return petRepositoryProvider.get();
    }

    /**
     * These static getters read the field on every call, so a provider's get() always sees the
     * value installed by initialize, whichever order the fields were assigned in.
     */
    public static javax.inject.Provider<Gson> getGsonProvider(DaggerAppComponent instance) {
        return instance.gsonProvider;
    }

    public static javax.inject.Provider<PetApi> getPetApiProvider(DaggerAppComponent instance) {
        return instance.petApiProvider;
    }

    public static javax.inject.Provider<ChatStreamApi> getApiServiceProvider(DaggerAppComponent instance) {
        return instance.apiServiceProvider;
    }

    public static javax.inject.Provider<TaskRepository> getUserRepositoryProvider(DaggerAppComponent instance) {
        return instance.userRepositoryProvider;
    }

    public static javax.inject.Provider<ChatRepository> getChatRepositoryProvider(DaggerAppComponent instance) {
        return instance.chatRepositoryProvider;
    }

    public static javax.inject.Provider<SignRepository> getSignRepositoryProvider(DaggerAppComponent instance) {
        return instance.signRepositoryProvider;
    }

    public static javax.inject.Provider<PetTaskRepository> getPetRepositoryProvider(DaggerAppComponent instance) {
        return instance.petRepositoryProvider;
    }

    /**
     * FileDownloadRepository, ItemRepository and six ViewModels reach AccountRepository through
     * this getter.
     */
    public static javax.inject.Provider<AccountRepository> getAccountRepositoryProvider(DaggerAppComponent instance) {
        return instance.accountRepositoryProvider;
    }

    public static javax.inject.Provider<PetUploadRepository> getFaceRepositoryProvider(DaggerAppComponent instance) {
        return instance.faceRepositoryProvider;
    }

    public static javax.inject.Provider<AppConfigRepository> getTaskRepositoryProvider(DaggerAppComponent instance) {
        return instance.taskRepositoryProvider;
    }

    public static javax.inject.Provider<ItemRepository> getShakeRepositoryProvider(DaggerAppComponent instance) {
        return instance.shakeRepositoryProvider;
    }

    public static javax.inject.Provider<ChatApiService> getSquareRepositoryProvider(DaggerAppComponent instance) {
        return instance.squareRepositoryProvider;
    }

    /**
     * Returns the module itself, not a Context. Callers pass it to
     * ApplicationContextModule_ProvideContextFactory or
     * ApplicationContextModule_ProvideApplicationFactory to obtain the Context or the Application.
     */
    public static dagger.hilt.android.internal.modules.ApplicationContextModule getApplicationContext(DaggerAppComponent instance) {
        return instance.applicationContext;
    }

    /**
     * Only applicationContextModule reaches the component. The deprecated setters pass their
     * argument to dagger.internal.Preconditions.checkNotNull and store nothing.
     */
    public static final class Builder {
        /**
         * Null until applicationContextModule(...) is called. build() rejects a null value through
         * checkBuilderRequirement, which throws IllegalStateException.
         */
        public dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

        public Builder() {
        }

        /**
         * A null argument throws NullPointerException at once, and calling this again replaces the
         * stored module.
         */
        public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        @Deprecated
        public Builder fragmentGetContextFixModule(dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
            dagger.internal.Preconditions.checkNotNull(fragmentGetContextFixModule);
            return this;
        }

        @Deprecated
        public Builder gsonModule(GsonModule gsonModule) {
            dagger.internal.Preconditions.checkNotNull(gsonModule);
            return this;
        }

        @Deprecated
        public Builder networkModule(NetworkModule networkModule) {
            dagger.internal.Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Each call creates a separate component with its own singletons, so two builds mean two
         * Gson objects, two PetApi objects and so on. Callers see only the AppGeneratedComponent
         * type.
         */
        public ComponentRegistry.AppGeneratedComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            return new DaggerAppComponent(applicationContextModule);
        }
    }

    /**
     * Needs no input. Each build() makes a new retained component bound to the same application
     * component.
     */
    public static final class ActivityRetainedCBuilder implements ComponentRegistry.ActivityRetainedComponent.Builder {
        public final DaggerAppComponent component;

        public ActivityRetainedCBuilder(DaggerAppComponent component) {
            this.component = component;
        }

        @Override
        public ComponentRegistry.ActivityRetainedComponent build() {
            return new ActivityRetainedCImpl(component);
        }
    }

    /**
     * build() passes the service last given to service(Service) into ServiceCImpl. Calling service again
     * replaces it.
     */
    public static final class ServiceCBuilder implements ComponentRegistry.ServiceComponent.Builder {
        /**
         * Null until service(Service) is called; build() refuses to run while it is null.
         */
        public Service service;

        public final DaggerAppComponent component;

        public ServiceCBuilder(DaggerAppComponent component) {
            this.component = component;
        }

        @Override
        public ComponentRegistry.ServiceComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(component, service);
        }

        @Override
        public ServiceCBuilder service(Service arg0) {
            this.service = dagger.internal.Preconditions.checkNotNull(arg0);
            return this;
        }
    }

    /**
     * Carries only the application component and defines no bindings of its own.
     */
    public static final class ServiceCImpl extends ComponentRegistry.ServiceComponent {
        public final ServiceCImpl serviceComponent = this;

        public final DaggerAppComponent component;

        public ServiceCImpl(DaggerAppComponent component, Service serviceParam) {
            this.component = component;
        }
    }

    /**
     * Sits between the application component and activities. Every ActivityCBuilder returned by
     * activityComponentBuilder() shares this instance, and with it the same lifecycleProvider.
     */
    public static final class ActivityRetainedCImpl extends ComponentRegistry.ActivityRetainedComponent {
        /**
         * Installed by initialize from the constructor. DoubleCheck makes
         * getActivityRetainedLifecycle return one lifecycle object for the whole life of this
         * retained component.
         */
        public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

        public final ActivityRetainedCImpl activityRetainedComponent = this;

        public final DaggerAppComponent component;

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(component, activityRetainedComponent);
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycleProvider.get();
        }

        /**
         * Only id 0 exists. It yields the retained lifecycle from the lifecycle factory's
         * newInstance.
         */
        public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            public final DaggerAppComponent component;

            public final ActivityRetainedCImpl activityRetainedComponent;

            public final int id;

            public SwitchingProvider(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent,
                              int i) {
                this.component = component;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = i;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                    return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

                    default:
                    // Any other id fails with an AssertionError naming it.
                    throw new AssertionError(id);
                }
            }
        }

        public ActivityRetainedCImpl(DaggerAppComponent component) {
            this.component = component;
            // component must be assigned before this call because the provider created in
            // initialize captures it.
            initialize();
        }

        public final void initialize() {
            this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(component, activityRetainedComponent, 0));
        }
    }

    /**
     * One instance per built ViewModel component. Its twenty provider fields create ViewModels on
     * demand, and every dependency they pass in is an application-level singleton.
     */
    public static final class ViewModelCImpl extends ComponentRegistry.ViewModelComponent {
        public javax.inject.Provider<PetDetailViewModel> petDetailViewModelProvider;

        public javax.inject.Provider<ChatViewModel> chatViewModelProvider;

        public javax.inject.Provider<ImagePickerViewModel> imagePickerViewModelProvider;

        public javax.inject.Provider<ChangeFaceViewModel> changeFaceViewModelProvider;

        public javax.inject.Provider<SuggestionViewModel> suggestionViewModelProvider;

        public javax.inject.Provider<UploadExplainViewModel> uploadExplainViewModelProvider;

        public javax.inject.Provider<PetConversationViewModel> petConversationViewModelProvider;

        public javax.inject.Provider<SignViewModel> signViewModelProvider;

        public javax.inject.Provider<LoginViewModel> loginViewModelProvider;

        public javax.inject.Provider<ChatDetailViewModel> chatDetailViewModelProvider;

        public javax.inject.Provider<TaskViewModel> taskViewModelProvider;

        public javax.inject.Provider<SquarePetListViewModel> squarePetListViewModelProvider;

        public javax.inject.Provider<MainViewModel> mainViewModelProvider;

        public javax.inject.Provider<MineViewModel> mineViewModelProvider;

        public javax.inject.Provider<SquareViewModel> squareViewModelProvider;

        public javax.inject.Provider<ShakeViewModel> shakeViewModelProvider;

        public javax.inject.Provider<BrowserViewModel> browserViewModelProvider;

        public javax.inject.Provider<HeadCropViewModel> headCropViewModelProvider;

        public javax.inject.Provider<ChoiceBodyViewModel> choiceBodyViewModelProvider;

        public javax.inject.Provider<ComplainViewModel> complainViewModelProvider;

        public final ViewModelCImpl viewModelComponent = this;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        /**
         * The cases below draw every dependency from component, through the static getters of
         * DaggerAppComponent.
         */
        public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            public final DaggerAppComponent component;

            public final ActivityRetainedCImpl activityRetainedComponent;

            public final ViewModelCImpl viewModelComponent;

            public final int id;

            public SwitchingProvider(DaggerAppComponent component,
                              ActivityRetainedCImpl activityRetainedComponent,
                              ViewModelCImpl viewModelComponent, int i) {
                this.component = component;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = i;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Ids follow the order of the initialize assignments and of the
                // getHiltViewModelMap entries, from 0 BrowserViewModel to 19
                // UploadExplainViewModel. Renumbering a case means changing its assignment in
                // initialize as well.
                switch (id) {
                    case 0:
                    // BrowserViewModel and HeadCropViewModel (case 6) take no arguments, so
                    // building them touches no repository.
                    return (T) new BrowserViewModel();

                    case 1:
                    // Building the first ChangeFaceViewModel can build nine of the thirteen
                    // application bindings: the whole account chain plus PetUploadRepository.
                    return (T) new ChangeFaceViewModel(DaggerAppComponent.getFaceRepositoryProvider(this.component).get(), DaggerAppComponent.getAccountRepositoryProvider(this.component).get(), DaggerAppComponent.getPetRepositoryProvider(this.component).get());

                    case 2:
                    return (T) new ChatDetailViewModel(DaggerAppComponent.getChatRepositoryProvider(this.component).get());

                    case 3:
                    // ChatViewModel and ChatDetailViewModel (case 2) receive the same
                    // ChatRepository object, since both read the memoized provider.
                    return (T) new ChatViewModel(DaggerAppComponent.getChatRepositoryProvider(this.component).get(), DaggerAppComponent.getPetRepositoryProvider(this.component).get());

                    case 4:
                    return (T) new ChoiceBodyViewModel(DaggerAppComponent.getFaceRepositoryProvider(this.component).get());

                    case 5:
                    return (T) new ComplainViewModel(DaggerAppComponent.getAccountRepositoryProvider(this.component).get());

                    case 6:
                    return (T) new HeadCropViewModel();

                    case 7:
                    // The only case that uses the application context. It reads the module through
                    // getApplicationContext and asks the context factory for the Context.
                    return (T) new ImagePickerViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(
                            DaggerAppComponent.getApplicationContext(this.component)));

                    case 8:
                    // The TaskRepository passed here is the same instance already held inside
                    // AccountRepository, because both come from one memoized provider.
                    return (T) new LoginViewModel(DaggerAppComponent.getAccountRepositoryProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get());

                    case 9:
                    // MainViewModel takes four repositories, more than any other case. None of
                    // them is AccountRepository or depends on it, so building MainViewModel leaves
                    // the account chain unbuilt.
                    return (T) new MainViewModel(DaggerAppComponent.getPetRepositoryProvider(this.component).get(), DaggerAppComponent.getTaskRepositoryProvider(this.component).get(), DaggerAppComponent.getSignRepositoryProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get());

                    case 10:
                    return (T) new MineViewModel(DaggerAppComponent.getAccountRepositoryProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get(), DaggerAppComponent.getTaskRepositoryProvider(this.component).get());

                    case 11:
                    return (T) new PetConversationViewModel(DaggerAppComponent.getChatRepositoryProvider(this.component).get());

                    case 12:
                    return (T) new PetDetailViewModel(DaggerAppComponent.getPetRepositoryProvider(this.component).get());

                    case 13:
                    // ShakeViewModel's ItemRepository requires AccountRepository, so the first
                    // ShakeViewModel also builds the account chain.
                    return (T) new ShakeViewModel(DaggerAppComponent.getShakeRepositoryProvider(this.component).get());

                    case 14:
                    return (T) new SignViewModel(DaggerAppComponent.getSignRepositoryProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get());

                    case 15:
                    return (T) new SquarePetListViewModel(DaggerAppComponent.getSquareRepositoryProvider(this.component).get());

                    case 16:
                    // SquareViewModel and SquarePetListViewModel (case 15) share one
                    // ChatApiService instance.
                    return (T) new SquareViewModel(DaggerAppComponent.getSquareRepositoryProvider(this.component).get(), DaggerAppComponent.getAccountRepositoryProvider(this.component).get());

                    case 17:
                    return (T) new SuggestionViewModel(DaggerAppComponent.getAccountRepositoryProvider(this.component).get());

                    case 18:
                    return (T) new TaskViewModel(DaggerAppComponent.getUserRepositoryProvider(this.component).get(), DaggerAppComponent.getTaskRepositoryProvider(this.component).get());

                    case 19:
                    return (T) new UploadExplainViewModel(DaggerAppComponent.getTaskRepositoryProvider(this.component).get());

                    default:
                    // Any id outside 0 to 19 ends here with an AssertionError.
                    throw new AssertionError(id);
                }
            }
        }

        /**
         * Keys are fully qualified class names written as string literals. Nothing ties them to
         * the classes at compile time, so moving or renaming a ViewModel means changing its string
         * here by hand. The capacity 20 equals the number of entries. The raw casts are needed
         * because Java generics are invariant: a provider of a concrete ViewModel type is not a
         * javax.inject.Provider<ViewModel>. Erasure means the cast itself checks nothing at runtime.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // The map is built again on every call, but it always holds the same provider objects
            // from the fields. Calling get() on any entry constructs a new ViewModel.
            return dagger.internal.MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(20).put("com.prisavia.shimeji.module.browser.BrowserViewModel", (javax.inject.Provider) browserViewModelProvider)
                    .put("com.prisavia.shimeji.module.changeface.ChangeFaceViewModel", (javax.inject.Provider) changeFaceViewModelProvider)
                    .put("com.prisavia.shimeji.module.chat.detail.ChatDetailViewModel", (javax.inject.Provider) chatDetailViewModelProvider)
                    .put("com.prisavia.shimeji.module.chat.ChatViewModel", (javax.inject.Provider) chatViewModelProvider)
                    .put("com.prisavia.shimeji.module.changeface.body.ChoiceBodyViewModel", (javax.inject.Provider) choiceBodyViewModelProvider)
                    .put("com.prisavia.shimeji.module.complain.ComplainViewModel", (javax.inject.Provider) complainViewModelProvider)
                    .put("com.prisavia.shimeji.module.changeface.crop.HeadCropViewModel", (javax.inject.Provider) headCropViewModelProvider)
                    .put("com.prisavia.shimeji.module.picker.ImagePickerViewModel", (javax.inject.Provider) imagePickerViewModelProvider)
                    .put("com.prisavia.shimeji.module.login.LoginViewModel", (javax.inject.Provider) loginViewModelProvider)
                    .put("com.prisavia.shimeji.module.main.MainViewModel", (javax.inject.Provider) mainViewModelProvider)
                    .put("com.prisavia.shimeji.module.mine.MineViewModel", (javax.inject.Provider) mineViewModelProvider)
                    .put("com.prisavia.shimeji.module.pet.activity.PetConversationViewModel", (javax.inject.Provider) petConversationViewModelProvider)
                    .put("com.prisavia.shimeji.module.petdetail.PetDetailViewModel", (javax.inject.Provider) petDetailViewModelProvider)
                    .put("com.prisavia.shimeji.module.shake.ShakeViewModel", (javax.inject.Provider) shakeViewModelProvider)
                    .put("com.prisavia.shimeji.module.sign.SignViewModel", (javax.inject.Provider) signViewModelProvider)
                    .put("com.prisavia.shimeji.module.square.list.SquarePetListViewModel", (javax.inject.Provider) squarePetListViewModelProvider)
                    .put("com.prisavia.shimeji.module.square.SquareViewModel", (javax.inject.Provider) squareViewModelProvider)
                    .put("com.prisavia.shimeji.module.suggestion.SuggestionViewModel", (javax.inject.Provider) suggestionViewModelProvider)
                    .put("com.prisavia.shimeji.module.task.TaskViewModel", (javax.inject.Provider) taskViewModelProvider)
                    .put("com.prisavia.shimeji.module.upload.UploadExplainViewModel", (javax.inject.Provider) uploadExplainViewModelProvider)
                    .build();
        }

        /**
         * Unlike the application-level providers, these are not passed through dagger.internal.DoubleCheck.provider. Every
         * get() runs the constructor in the matching case and returns a new ViewModel. Any
         * repository a ViewModel receives comes from the application component's providers, not
         * from this component.
         */
        public final void initialize(final SavedStateHandle handle) {
            // The diamond takes T from the field's type, so each id here must match the case in
            // SwitchingProvider.get that constructs that type.
            this.browserViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 0);
            this.changeFaceViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 1);
            this.chatDetailViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 2);
            this.chatViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 3);
            this.choiceBodyViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 4);
            this.complainViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 5);
            this.headCropViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 6);
            this.imagePickerViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 7);
            this.loginViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 8);
            this.mainViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 9);
            this.mineViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 10);
            this.petConversationViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 11);
            this.petDetailViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 12);
            this.shakeViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 13);
            this.signViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 14);
            this.squarePetListViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 15);
            this.squareViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 16);
            this.suggestionViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 17);
            this.taskViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 18);
            this.uploadExplainViewModelProvider = new SwitchingProvider<>(component, activityRetainedComponent, viewModelComponent, 19);
        }

        public ViewModelCImpl(DaggerAppComponent component,
                                   ActivityRetainedCImpl activityRetainedComponent2,
                                   SavedStateHandle handleParam) {
            // component and activityRetainedComponent are assigned before initialize because every
            // SwitchingProvider created there captures them; running initialize first would store
            // nulls in all twenty providers.
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent2;
            initialize(handleParam);
        }
    }

    /**
     * One instance per activity, built by ActivityCBuilder. It supplies the ViewModel factory and
     * keys, plus builders for fragment, view and ViewModel components that share its retained
     * parent.
     */
    public static final class ActivityCImpl extends ComponentRegistry.ActivityComponent {
        public final ActivityCImpl activityComponent = this;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call creates a new ViewModelCBuilder and pairs it with the key set from getViewModelKeys() and
            // the application context module.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppComponent.getApplicationContext(component)), getViewModelKeys(),
                    new ViewModelCBuilder(component, activityRetainedComponent));
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragments built through this builder get this activity component as parent. Their
            // ViewModel factory (FragmentCImpl.getHiltInternalFactoryFactory) therefore comes from here.
            return new FragmentCBuilder(component, activityRetainedComponent, activityComponent);
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Each call returns a new builder, which needs savedStateHandle set before build().
            return new ViewModelCBuilder(component, activityRetainedComponent);
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
            // Views created through this builder get this activity component as their parent.
            return new ViewCBuilder(component, activityRetainedComponent, activityComponent);
        }

        // Keys of all ViewModels that can be created through the Hilt factory, in the same order as the map.
        @Override
        public Set<String> getViewModelKeys() {
            // The capacity 20 equals the number of keys added. Adding a ViewModel needs an entry
            // both here and in ViewModelCImpl.getHiltViewModelMap.
            return SetBuilder.<String>newSetBuilder(20).add(ViewModelKeySet_Factory.newInstance())
                    .add(ViewModelKeySet.getKeyClassName())
                    .add(ChatDetailViewModelKeyProvider.provideKey())
                    .add(ChatViewModelKeySet.provideKey())
                    .add("com.prisavia.shimeji.module.changeface.body.ChoiceBodyViewModel")
                    .add(ComplainViewModelKeySet.provideKeys())
                    .add(HeadCropViewModelKeySetProvider.provideKeySet())
                    .add(ImagePickerViewModelKeySetFactory.provideKeySet())
                    .add(LoginViewModelKeySetProvider.provideKey())
                    .add(MainViewModelKeySetProvider.provideKey())
                    .add("com.prisavia.shimeji.module.mine.MineViewModel")
                    .add(com.prisavia.shimeji.module.pet.activity.ViewModelKeySetProvider.provideKeySet())
                    .add(PetDetailViewModelKeySetProvider.provideKeySet())
                    .add(ShakeKeySetProvider.provideKey())
                    .add(SignKeySetProvider.provideKey())
                    .add("com.prisavia.shimeji.module.square.list.SquarePetListViewModel")
                    .add(SquareViewModelKeySet.keyName())
                    .add(com.prisavia.shimeji.module.suggestion.ViewModelKeySetProvider.provideKeySet())
                    .add("com.prisavia.shimeji.module.task.TaskViewModel")
                    .add(com.prisavia.shimeji.module.upload.ViewModelKeySetProvider.provideKeySet())
                    .build();
        }

        /**
         * Keeps the two parent references. Every builder created from this component passes them
         * on to its children.
         */
        public ActivityCImpl(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent,
                             Activity activityParam) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Every inject method in this class has an empty body, so injecting an activity sets no
         * fields on it.
         */
        @Override
        public void inject(SignActivity arg0) {
        }

        @Override
        public void inject(PetConversationActivity arg0) {
        }

        @Override
        public void inject(ChatDetailActivity arg0) {
        }

        @Override
        public void inject(SplashActivity arg0) {
        }

        @Override
        public void inject(ShakeActivity arg0) {
        }

        @Override
        public void inject(HeadCropActivity arg0) {
        }

        @Override
        public void inject(SuggestionActivity arg0) {
        }

        @Override
        public void inject(ModelRecordNumberActivity arg0) {
        }

        @Override
        public void injectLoginActivity(LoginActivity arg0) {
        }

        @Override
        public void inject(final ComplainActivity arg0) {
        }

        @Override
        public void inject(ImagePickerActivity arg0) {
        }

        @Override
        public void injectMembers(PetDetailActivity arg0) {
        }

        @Override
        public void inject(ChangeFaceActivity arg0) {
        }

        @Override
        public void inject(UploadExplainActivity arg0) {
        }

        @Override
        public void injectBrowserActivity(BrowserActivity arg0) {
        }

        @Override
        public void injectMainActivity(MainActivity arg0) {
        }
    }

    /**
     * Component for a single View inside an activity. Its only injection sets the ChatRepository
     * on a PetInputView.
     */
    public static final class ViewCImpl extends ComponentRegistry.ViewComponent {
        public final ViewCImpl viewComponent = this;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        public final ActivityCImpl activityComponent;

        @Override
        public void injectMembers(PetInputView instance) {
            // Delegates so the injection logic lives in one method that also returns the view.
            injectPetInputView(instance);
        }

        /**
         * Callers may ignore the returned value, which is the same instance that was passed in.
         */
        @CanIgnoreReturnValue
        public final PetInputView injectPetInputView(PetInputView instance) {
            // Passes the application-wide ChatRepository, the same object ChatViewModel receives.
            // If it does not exist yet, this call builds it together with PetApi, Gson,
            // ChatStreamApi and TaskRepository.
            PetInputViewMembersInjector.injectChatRepository(instance, DaggerAppComponent.getChatRepositoryProvider(component).get());
            return instance;
        }

        public ViewCImpl(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent,
                         ActivityCImpl activityComponent, View viewParam) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Component for one fragment. It defines no providers of its own and hands ViewModel creation
     * to its parent activity component.
     */
    public static final class FragmentCImpl extends ComponentRegistry.FragmentComponent {
        public final FragmentCImpl fragmentComponent = this;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        public final ActivityCImpl activityComponent;

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragment ViewModels use the activity's keys and provider map because the factory
            // comes from the activity component. Each call still gets a new ViewModelCBuilder.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes this fragment component along so views created under the fragment keep the
            // whole chain of parents.
            return new ViewWithFragmentCBuilder(component, activityRetainedComponent, activityComponent, fragmentComponent);
        }

        public FragmentCImpl(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent,
                             ActivityCImpl activityComponent, Fragment fragmentParam) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * As in ActivityCImpl, every fragment inject method here has an empty body and sets
         * nothing.
         */
        public void injectChoiceBodyFragment(ChoiceBodyFragment arg0) {
        }

        public void injectMineFragment(MineFragment arg0) {
        }

        @Override
        public void inject(HatchResultFragment arg0) {
        }

        @Override
        public void inject(ChatFragment arg0) {
        }

        public void injectChoiceCharacterFragment(ChoiceCharacterFragment arg0) {
        }

        public void injectTaskFragment(TaskFragment arg0) {
        }

        @Override
        public void inject(SquareFragment arg0) {
        }

        public void injectSquarePetListFragment(SquarePetListFragment arg0) {
        }
    }

    /**
     * Component for a view attached to a fragment. It stores its four parents and defines no
     * bindings.
     */
    public static final class ViewWithFragmentCImpl extends ComponentRegistry.ViewWithFragmentComponent {
        public final ViewWithFragmentCImpl viewWithFragmentComponent = this;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        public final ActivityCImpl activityComponent;

        public final FragmentCImpl fragmentComponent;

        public ViewWithFragmentCImpl(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent,
                                     ActivityCImpl activityComponent, FragmentCImpl fragmentComponent,
                                     View viewParam) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * build() passes the handle last given to savedStateHandle(SavedStateHandle). The builder can be built more
     * than once, and each build creates a new ViewModelCImpl with new providers.
     */
    public static final class ViewModelCBuilder implements ComponentRegistry.ViewModelComponent.Builder {
        /**
         * Null until savedStateHandle(...) is called; build() throws IllegalStateException if it
         * is still null.
         */
        public SavedStateHandle handle;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        public ViewModelCBuilder(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ComponentRegistry.ViewModelComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
            return new ViewModelCImpl(component, activityRetainedComponent, handle);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle arg0) {
            // A null argument throws NullPointerException here instead of reaching build().
            this.handle = dagger.internal.Preconditions.checkNotNull(arg0);
            return this;
        }
    }

    /**
     * Same pattern as ViewModelCBuilder: the view stored by view(View) is handed to the component at
     * build(), and a later view call replaces it.
     */
    public static final class ViewCBuilder implements ComponentRegistry.ViewComponent.Builder {
        /**
         * Null until view(View) is called; build() refuses to run while it is null.
         */
        public View view;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        public final ActivityCImpl activityComponent;

        public ViewCBuilder(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent,
                            ActivityCImpl activityComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public ComponentRegistry.ViewComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(component, activityRetainedComponent, activityComponent, view);
        }

        @Override
        public ViewCBuilder view(View arg0) {
            this.view = dagger.internal.Preconditions.checkNotNull(arg0);
            return this;
        }
    }

    /**
     * Works like ViewCBuilder but also carries the fragment component, which the built
     * ViewWithFragmentCImpl keeps.
     */
    public static final class ViewWithFragmentCBuilder implements ComponentRegistry.ViewWithFragmentComponent.Builder {
        public View view;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        public final ActivityCImpl activityComponent;

        public final FragmentCImpl fragmentComponent;

        public ViewWithFragmentCBuilder(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent,
                                        ActivityCImpl activityComponent, FragmentCImpl fragmentComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }

        @Override
        public ComponentRegistry.ViewWithFragmentComponent build() {
            // The view must be set first; otherwise checkBuilderRequirement throws
            // IllegalStateException.
            dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(component, activityRetainedComponent, activityComponent, fragmentComponent, view);
        }

        @Override
        public ViewWithFragmentCBuilder view(View arg0) {
            this.view = dagger.internal.Preconditions.checkNotNull(arg0);
            return this;
        }
    }

    /**
     * The fragment stored by fragment(Fragment) is passed to FragmentCImpl at build(). Each build yields
     * a new fragment component under the same activity component.
     */
    public static final class FragmentCBuilder implements ComponentRegistry.FragmentComponent.Builder {
        /**
         * Null until fragment(Fragment) is called; build() refuses to run while it is null.
         */
        public Fragment fragment;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        public final ActivityCImpl activityComponent;

        public FragmentCBuilder(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent,
                                ActivityCImpl activityComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public ComponentRegistry.FragmentComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(component, activityRetainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment arg0) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(arg0);
            return this;
        }
    }

    /**
     * Builds one ActivityCImpl per activity. All builders from the same ActivityRetainedCImpl
     * attach their activity components to that retained component.
     */
    public static final class ActivityCBuilder implements ComponentRegistry.ActivityComponent.Builder {
        public Activity activity;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        public ActivityCBuilder(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityCBuilder activity(Activity arg0) {
            // Rejects null at once, and a second call replaces the stored activity.
            this.activity = dagger.internal.Preconditions.checkNotNull(arg0);
            return this;
        }

        @Override
        public ComponentRegistry.ActivityComponent build() {
            // Calling build() before activity(Activity) throws IllegalStateException.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(component, activityRetainedComponent, activity);
        }
    }
}
