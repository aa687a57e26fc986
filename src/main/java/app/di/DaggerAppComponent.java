package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import pet.api.ChatStreamApi;
import pet.api.PetApi;

import chat.ChatViewModelKeyProvider;

import choicebody.ChoiceBodyViewModelKeyProvider;

import com.prisavia.shimeji.App;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.data.repositories.AccountRepositoryFactory;
import com.prisavia.shimeji.data.repositories.ChatRepository;
import com.prisavia.shimeji.data.repositories.FaceRepository;
import com.prisavia.shimeji.data.repositories.FileDownloadRepository;
import com.prisavia.shimeji.data.repositories.PetRepository;
import com.prisavia.shimeji.data.repositories.ShakeRepository;
import com.prisavia.shimeji.data.repositories.SignRepository;
import com.prisavia.shimeji.data.repositories.SquareRepository;
import com.prisavia.shimeji.data.repositories.TaskRepository;
import com.prisavia.shimeji.data.repositories.UserRepository;
import com.prisavia.shimeji.module.browser.BrowserActivity;
import com.prisavia.shimeji.module.browser.BrowserViewModel;
import com.prisavia.shimeji.module.browser.BrowserViewModelKeyProvider;
import com.prisavia.shimeji.module.changeface.ChangeFaceActivity;
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModel;
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModelKeyProvider;
import com.prisavia.shimeji.module.changeface.body.ChoiceBodyFragment;
import com.prisavia.shimeji.module.changeface.body.ChoiceBodyViewModel;
import com.prisavia.shimeji.module.changeface.character.ChoiceCharacterFragment;
import com.prisavia.shimeji.module.changeface.crop.HeadCropActivity;
import com.prisavia.shimeji.module.changeface.crop.HeadCropViewModel;
import com.prisavia.shimeji.module.changeface.crop.HeadCropViewModelKeyProvider;
import com.prisavia.shimeji.module.changeface.result.HatchResultFragment;
import com.prisavia.shimeji.module.chat.ChatFragment;
import com.prisavia.shimeji.module.chat.ChatViewModel;
import com.prisavia.shimeji.module.chat.detail.ChatDetailActivity;
import com.prisavia.shimeji.module.chat.detail.ChatDetailViewModel;
import com.prisavia.shimeji.module.chat.detail.ChatDetailViewModelKeyProvider;
import com.prisavia.shimeji.module.complain.ComplainActivity;
import com.prisavia.shimeji.module.complain.ComplainViewModel;
import com.prisavia.shimeji.module.complain.ComplainViewModelKeyProvider;
import com.prisavia.shimeji.module.login.LoginActivity;
import com.prisavia.shimeji.module.login.LoginViewModel;
import com.prisavia.shimeji.module.login.LoginViewModelKeyProvider;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.main.MainViewModel;
import com.prisavia.shimeji.module.main.MainViewModelKeyProvider;
import com.prisavia.shimeji.module.mine.MineFragment;
import com.prisavia.shimeji.module.mine.MineViewModel;
import com.prisavia.shimeji.module.modelnumber.ModelRecordNumberActivity;
import com.prisavia.shimeji.module.pet.activity.PetConversationActivity;
import com.prisavia.shimeji.module.pet.activity.PetConversationViewModel;
import com.prisavia.shimeji.module.pet.activity.PetConversationViewModelKeyProvider;
import com.prisavia.shimeji.module.pet.widget.PetInputView;
import com.prisavia.shimeji.module.pet.widget.PetInputViewMembersInjector;
import com.prisavia.shimeji.module.petdetail.PetDetailActivity;
import com.prisavia.shimeji.module.petdetail.PetDetailViewModel;
import com.prisavia.shimeji.module.petdetail.PetDetailViewModelKeyProvider;
import com.prisavia.shimeji.module.picker.ImagePickerActivity;
import com.prisavia.shimeji.module.picker.ImagePickerViewModel;
import com.prisavia.shimeji.module.picker.ImagePickerViewModelKeyProvider;
import com.prisavia.shimeji.module.shake.ShakeActivity;
import com.prisavia.shimeji.module.shake.ShakeViewModel;
import com.prisavia.shimeji.module.shake.ShakeViewModelKeyProvider;
import com.prisavia.shimeji.module.sign.SignActivity;
import com.prisavia.shimeji.module.sign.SignViewModel;
import com.prisavia.shimeji.module.sign.SignViewModelKeyProvider;
import com.prisavia.shimeji.module.splash.SplashActivity;
import com.prisavia.shimeji.module.square.SquareFragment;
import com.prisavia.shimeji.module.square.SquareViewModel;
import com.prisavia.shimeji.module.square.list.SquarePetListFragment;
import com.prisavia.shimeji.module.square.list.SquarePetListViewModel;
import com.prisavia.shimeji.module.suggestion.SuggestionActivity;
import com.prisavia.shimeji.module.suggestion.SuggestionViewModel;
import com.prisavia.shimeji.module.suggestion.SuggestionViewModelKeyProvider;
import com.prisavia.shimeji.module.task.TaskFragment;
import com.prisavia.shimeji.module.task.TaskViewModel;
import com.prisavia.shimeji.module.upload.UploadExplainActivity;
import com.prisavia.shimeji.module.upload.UploadExplainViewModel;
import com.prisavia.shimeji.module.upload.UploadExplainViewModelKeyProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import e3.uf45_2;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import json.GsonFactory;
import json.GsonModule;

import mine.MineViewModelKeyProvider;

import network.ChatStreamApiFactory;
import network.NetworkModule;
import network.PetApiFactory;

import square.SquareViewModelKeyProvider;

import squarelist.SquarePetListViewModelFactory;
import squarelist.SquarePetListViewModelKeyProvider;

import task.TaskViewModelKeyProvider;

/**
 * Application-wide component. It owns one provider per API, Gson and repository binding, and hands
 * out builders for the retained and service scopes. Every child component keeps a reference to
 * this instance and reaches those providers through the static getters below.
 */
@e3.u84b_2
public final class DaggerAppComponent extends AppComponents.SingletonC {
    public final DaggerAppComponent self = this;

    public m3.u490_2<ChatStreamApi> apiServiceProvider;

    public m3.u490_2<Gson> gsonProvider;

    public m3.u490_2<SquareRepository> squareRepositoryProvider;

    public m3.u490_2<ShakeRepository> shakeRepositoryProvider;

    public m3.u490_2<FaceRepository> faceRepositoryProvider;

    public m3.u490_2<UserRepository> userRepositoryProvider;

    public m3.u490_2<FileDownloadRepository> fileDownloadRepositoryProvider;

    public m3.u490_2<ChatRepository> chatRepositoryProvider;

    public m3.u490_2<SignRepository> signRepositoryProvider;

    public m3.u490_2<PetRepository> petRepositoryProvider;

    public m3.u490_2<PetApi> petApiProvider;

    public m3.u490_2<TaskRepository> taskRepositoryProvider;

    public m3.u490_2<AccountRepository> accountRepositoryProvider;

    /**
     * The module given to Builder.applicationContextModule. The ImagePickerViewModel provider and
     * ActivityCImpl.ঙ() read it through getApplicationContext.
     */
    public final k2.u490_2 applicationContext;

    public DaggerAppComponent(k2.u490_2 applicationContextModuleParam) {
        this.applicationContext = applicationContextModuleParam;
        initialize(applicationContextModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each SwitchingProvider id must equal the case label in SwitchingProvider.get that builds the
     * field's type: 0 AccountRepository, 1 PetApi, 2 Gson, 3 ChatRepository, 4 ChatStreamApi, 5
     * UserRepository, 6 SignRepository, 7 PetRepository, 8 FileDownloadRepository, 9
     * FaceRepository, 10 TaskRepository, 11 ShakeRepository, 12 SquareRepository. The ids do not
     * follow assignment order. A new binding needs a field, an id here, a case in get() and a
     * static getter.
     */
    public final void initialize(final k2.u490_2 applicationContextModuleParam) {
        // Providers capture this component, not the other provider fields, and look those fields
        // up only when get() runs. The statements here are still in dependency order: Gson before
        // PetApi and ChatStreamApi, and UserRepository before ChatRepository.
        this.gsonProvider = e3.u241_2.ভ(new SwitchingProvider<Gson>(self, 2));
        this.petApiProvider = e3.u241_2.ভ(new SwitchingProvider<PetApi>(self, 1));
        this.apiServiceProvider = e3.u241_2.ভ(new SwitchingProvider<ChatStreamApi>(self, 4));
        this.userRepositoryProvider = e3.u241_2.ভ(new SwitchingProvider<UserRepository>(self, 5));
        this.chatRepositoryProvider = e3.u241_2.ভ(new SwitchingProvider<ChatRepository>(self, 3));
        this.signRepositoryProvider = e3.u241_2.ভ(new SwitchingProvider<SignRepository>(self, 6));
        this.petRepositoryProvider = e3.u241_2.ভ(new SwitchingProvider<PetRepository>(self, 7));
        // AccountRepository takes PetApi, ChatRepository, SignRepository, UserRepository and
        // PetRepository, all assigned above. FileDownloadRepository and ShakeRepository take
        // AccountRepository and come after it.
        this.accountRepositoryProvider = e3.u241_2.ভ(new SwitchingProvider<AccountRepository>(self, 0));
        this.fileDownloadRepositoryProvider = e3.u241_2.ভ(new SwitchingProvider<FileDownloadRepository>(self, 8));
        this.faceRepositoryProvider = e3.u241_2.ভ(new SwitchingProvider<FaceRepository>(self, 9));
        this.taskRepositoryProvider = e3.u241_2.ভ(new SwitchingProvider<TaskRepository>(self, 10));
        this.shakeRepositoryProvider = e3.u241_2.ভ(new SwitchingProvider<ShakeRepository>(self, 11));
        this.squareRepositoryProvider = e3.u241_2.ভ(new SwitchingProvider<SquareRepository>(self, 12));
    }

    @Override
    public void injectApp(App app) {
    }

    @Override
    public Set<Boolean> দ() {
        // Collections.emptySet is immutable, so callers cannot add to the returned set.
        return Collections.<Boolean>emptySet();
    }

    @Override
    public g2.u197_2 ষ() {
        return new ActivityRetainedCBuilder(self);
    }

    @Override
    public g2.u570_2 ল() {
        return new ServiceCBuilder(self);
    }

    /**
     * A call can construct the whole chain behind the repository. AccountRepository alone pulls in
     * PetApi, Gson, ChatStreamApi and four other repositories.
     */
    @Override
    public AccountRepository getAccountRepository() {
        return accountRepositoryProvider.get();
    }

    @Override
    public FileDownloadRepository getFileDownloadRepository() {
        return fileDownloadRepositoryProvider.get();
    }

    @Override
    public ChatRepository getChatRepository() {
        return chatRepositoryProvider.get();
    }

    /**
     * One provider class serves every application-level binding. The id, fixed at construction,
     * selects which case get() runs.
     */
    public static final class SwitchingProvider<T> implements m3.u490_2<T> {
        public final DaggerAppComponent component;

        public final int id;

        public SwitchingProvider(DaggerAppComponent component, int i) {
            this.component = component;
            this.id = i;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                return (T) AccountRepositoryFactory.newInstance(DaggerAppComponent.getPetApiProvider(this.component).get(), DaggerAppComponent.getChatRepositoryProvider(this.component).get(), DaggerAppComponent.getSignRepositoryProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get(), DaggerAppComponent.getPetRepositoryProvider(this.component).get());

                case 1:
                // PetApi (case 1) and ChatStreamApi (case 4) are both built from the Gson
                // provider, so they share its output.
                return (T) PetApiFactory.providePetApi(DaggerAppComponent.getGsonProvider(this.component).get());

                case 2:
                return (T) GsonFactory.provideGson();

                case 3:
                return (T) new ChatRepository(DaggerAppComponent.getPetApiProvider(this.component).get(), DaggerAppComponent.getApiServiceProvider(this.component).get(), DaggerAppComponent.getGsonProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get());

                case 4:
                return (T) ChatStreamApiFactory.provideChatStreamApi(DaggerAppComponent.getGsonProvider(this.component).get());

                case 5:
                return (T) new UserRepository(DaggerAppComponent.getPetApiProvider(this.component).get());

                case 6:
                return (T) new SignRepository(DaggerAppComponent.getPetApiProvider(this.component).get());

                case 7:
                return (T) new PetRepository(DaggerAppComponent.getPetApiProvider(this.component).get(), DaggerAppComponent.getChatRepositoryProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get());

                case 8:
                // FileDownloadRepository and ShakeRepository (case 11) depend on
                // AccountRepository, which in turn depends on ChatRepository and PetRepository.
                // Adding a dependency from any of those back to these two would make get()
                // recurse.
                return (T) new FileDownloadRepository(DaggerAppComponent.getPetApiProvider(this.component).get(), DaggerAppComponent.getAccountRepositoryProvider(this.component).get());

                case 9:
                return (T) new FaceRepository(DaggerAppComponent.getPetApiProvider(this.component).get(), DaggerAppComponent.getGsonProvider(this.component).get(), DaggerAppComponent.getChatRepositoryProvider(this.component).get());

                case 10:
                return (T) new TaskRepository(DaggerAppComponent.getPetApiProvider(this.component).get());

                case 11:
                return (T) new ShakeRepository(DaggerAppComponent.getPetApiProvider(this.component).get(), DaggerAppComponent.getAccountRepositoryProvider(this.component).get());

                case 12:
                return (T) new SquareRepository(DaggerAppComponent.getPetApiProvider(this.component).get());

                default:
                // An id without a case is not caught when the provider is created. It only fails
                // here, on the first get().
                throw new AssertionError(id);
            }
        }
    }

    @Override
    public PetRepository provideRepository() {
        return petRepositoryProvider.get();
    }

    /**
     * These accessors let the nested SwitchingProvider classes read the field's current value at
     * get() time. A provider created before another field was assigned therefore still sees that
     * field later.
     */
    public static m3.u490_2<Gson> getGsonProvider(DaggerAppComponent instance) {
        return instance.gsonProvider;
    }

    public static m3.u490_2<PetApi> getPetApiProvider(DaggerAppComponent instance) {
        return instance.petApiProvider;
    }

    public static m3.u490_2<ChatStreamApi> getApiServiceProvider(DaggerAppComponent instance) {
        return instance.apiServiceProvider;
    }

    public static m3.u490_2<UserRepository> getUserRepositoryProvider(DaggerAppComponent instance) {
        return instance.userRepositoryProvider;
    }

    public static m3.u490_2<ChatRepository> getChatRepositoryProvider(DaggerAppComponent instance) {
        return instance.chatRepositoryProvider;
    }

    public static m3.u490_2<SignRepository> getSignRepositoryProvider(DaggerAppComponent instance) {
        return instance.signRepositoryProvider;
    }

    public static m3.u490_2<PetRepository> getPetRepositoryProvider(DaggerAppComponent instance) {
        return instance.petRepositoryProvider;
    }

    public static m3.u490_2<AccountRepository> getAccountRepositoryProvider(DaggerAppComponent instance) {
        return instance.accountRepositoryProvider;
    }

    public static m3.u490_2<FaceRepository> getFaceRepositoryProvider(DaggerAppComponent instance) {
        return instance.faceRepositoryProvider;
    }

    public static m3.u490_2<TaskRepository> getTaskRepositoryProvider(DaggerAppComponent instance) {
        return instance.taskRepositoryProvider;
    }

    public static m3.u490_2<ShakeRepository> getShakeRepositoryProvider(DaggerAppComponent instance) {
        return instance.shakeRepositoryProvider;
    }

    public static m3.u490_2<SquareRepository> getSquareRepositoryProvider(DaggerAppComponent instance) {
        return instance.squareRepositoryProvider;
    }

    public static k2.u490_2 getApplicationContext(DaggerAppComponent instance) {
        return instance.applicationContext;
    }

    /**
     * Only applicationContextModule reaches the component. The deprecated setters pass their
     * argument to e3.u12f_2.ভ and store nothing.
     */
    public static final class Builder {
        public k2.u490_2 applicationContextModule;

        public Builder() {
        }

        public Builder applicationContextModule(k2.u490_2 applicationContextModule) {
            this.applicationContextModule = e3.u12f_2.ভ(applicationContextModule);
            return this;
        }

        @Deprecated
        public Builder fragmentGetContextFixModule(e2.u197_2 fragmentGetContextFixModule) {
            e3.u12f_2.ভ(fragmentGetContextFixModule);
            return this;
        }

        @Deprecated
        public Builder gsonModule(GsonModule gsonModule) {
            e3.u12f_2.ভ(gsonModule);
            return this;
        }

        @Deprecated
        public Builder networkModule(NetworkModule networkModule) {
            e3.u12f_2.ভ(networkModule);
            return this;
        }

        /**
         * Every call builds a new DaggerAppComponent, so two builds yield two independent sets of
         * providers.
         */
        public AppComponents.SingletonC build() {
            e3.u12f_2.ঙ(applicationContextModule, k2.u490_2.class);
            return new DaggerAppComponent(applicationContextModule);
        }
    }

    /**
     * Needs no instance input. Each build() gives a new ActivityRetainedCImpl with its own
     * lifecycleProvider, tied to the same application component.
     */
    public static final class ActivityRetainedCBuilder implements AppComponents.ActivityRetainedC.Builder {
        public final DaggerAppComponent component;

        public ActivityRetainedCBuilder(DaggerAppComponent component) {
            this.component = component;
        }

        @Override
        public AppComponents.ActivityRetainedC build() {
            return new ActivityRetainedCImpl(component);
        }
    }

    /**
     * build() passes the service last given to ঙ(Service) into ServiceCImpl. Calling ঙ again
     * replaces it.
     */
    public static final class ServiceCBuilder implements AppComponents.ServiceC.Builder {
        public Service service;

        public final DaggerAppComponent component;

        public ServiceCBuilder(DaggerAppComponent component) {
            this.component = component;
        }

        @Override
        public AppComponents.ServiceC build() {
            e3.u12f_2.ঙ(service, Service.class);
            return new ServiceCImpl(component, service);
        }

        @Override
        public ServiceCBuilder ঙ(Service arg0) {
            this.service = e3.u12f_2.ভ(arg0);
            return this;
        }
    }

    public static final class ServiceCImpl extends AppComponents.ServiceC {
        public final ServiceCImpl serviceComponent = this;

        public final DaggerAppComponent component;

        public ServiceCImpl(DaggerAppComponent component, Service serviceParam) {
            this.component = component;
        }
    }

    /**
     * Sits between the application component and activities. Every ActivityCBuilder returned by
     * ঙ() shares this instance, and with it the same lifecycleProvider.
     */
    public static final class ActivityRetainedCImpl extends AppComponents.ActivityRetainedC {
        public m3.u490_2<c2.ucbd_2> lifecycleProvider;

        public final ActivityRetainedCImpl activityRetainedComponent = this;

        public final DaggerAppComponent component;

        @Override
        public g2.ucbd_2 ঙ() {
            return new ActivityCBuilder(component, activityRetainedComponent);
        }

        @Override
        public c2.ucbd_2 ভ() {
            return lifecycleProvider.get();
        }

        public static final class SwitchingProvider<T> implements m3.u490_2<T> {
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
                // Only one binding lives at this level, so 0 is the only valid id.
                switch (id) {
                    case 0:
                    return (T) dagger.hilt.android.internal.managers.u490_2.হ();

                    default:
                    throw new AssertionError(id);
                }
            }
        }

        /**
         * component is assigned before initialize() because the SwitchingProvider created there
         * stores it in a final field; reversing the two would freeze a null into it.
         * activityRetainedComponent is already set here, since Java runs field initializers before
         * the constructor body.
         */
        public ActivityRetainedCImpl(DaggerAppComponent component) {
            this.component = component;
            initialize();
        }

        public final void initialize() {
            this.lifecycleProvider = e3.u241_2.ভ(new SwitchingProvider<c2.ucbd_2>(component, activityRetainedComponent, 0));
        }
    }

    /**
     * Created once per ViewModelCBuilder.build(). It holds one provider for each of the 20
     * ViewModels the Hilt factory can create.
     */
    public static final class ViewModelCImpl extends AppComponents.ViewModelC {
        public m3.u490_2<PetDetailViewModel> petDetailViewModelProvider;

        public m3.u490_2<ChatViewModel> chatViewModelProvider;

        public m3.u490_2<ImagePickerViewModel> imagePickerViewModelProvider;

        public m3.u490_2<ChangeFaceViewModel> changeFaceViewModelProvider;

        public m3.u490_2<SuggestionViewModel> suggestionViewModelProvider;

        public m3.u490_2<UploadExplainViewModel> uploadExplainViewModelProvider;

        public m3.u490_2<PetConversationViewModel> petConversationViewModelProvider;

        public m3.u490_2<SignViewModel> signViewModelProvider;

        public m3.u490_2<LoginViewModel> loginViewModelProvider;

        public m3.u490_2<ChatDetailViewModel> chatDetailViewModelProvider;

        public m3.u490_2<TaskViewModel> taskViewModelProvider;

        public m3.u490_2<SquarePetListViewModel> squarePetListViewModelProvider;

        public m3.u490_2<MainViewModel> mainViewModelProvider;

        public m3.u490_2<MineViewModel> mineViewModelProvider;

        public m3.u490_2<SquareViewModel> squareViewModelProvider;

        public m3.u490_2<ShakeViewModel> shakeViewModelProvider;

        public m3.u490_2<BrowserViewModel> browserViewModelProvider;

        public m3.u490_2<HeadCropViewModel> headCropViewModelProvider;

        public m3.u490_2<ChoiceBodyViewModel> choiceBodyViewModelProvider;

        public m3.u490_2<ComplainViewModel> complainViewModelProvider;

        public final ViewModelCImpl viewModelComponent = this;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        /**
         * Ids 0 to 19 follow the alphabetical order of the ViewModel simple class names
         * (ChatDetail before Chat, SquarePetList before Square). The same order is used in
         * initialize, the map and the key set. An id must point at the case that constructs the
         * field's type.
         */
        public static final class SwitchingProvider<T> implements m3.u490_2<T> {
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
                switch (id) {
                    case 0:
                    // BrowserViewModel (case 0) and HeadCropViewModel (case 6) take no
                    // dependencies.
                    return (T) new BrowserViewModel();

                    case 1:
                    return (T) new ChangeFaceViewModel(DaggerAppComponent.getFaceRepositoryProvider(this.component).get(), DaggerAppComponent.getAccountRepositoryProvider(this.component).get(), DaggerAppComponent.getPetRepositoryProvider(this.component).get());

                    case 2:
                    return (T) new ChatDetailViewModel(DaggerAppComponent.getChatRepositoryProvider(this.component).get());

                    case 3:
                    return (T) new ChatViewModel(DaggerAppComponent.getChatRepositoryProvider(this.component).get(), DaggerAppComponent.getPetRepositoryProvider(this.component).get());

                    case 4:
                    return (T) new ChoiceBodyViewModel(DaggerAppComponent.getFaceRepositoryProvider(this.component).get());

                    case 5:
                    return (T) new ComplainViewModel(DaggerAppComponent.getAccountRepositoryProvider(this.component).get());

                    case 6:
                    return (T) new HeadCropViewModel();

                    case 7:
                    // The only ViewModel built from the application context module rather than
                    // from repositories.
                    return (T) new ImagePickerViewModel(k2.u84b_2.হ(
                            DaggerAppComponent.getApplicationContext(this.component)));

                    case 8:
                    return (T) new LoginViewModel(DaggerAppComponent.getAccountRepositoryProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get());

                    case 9:
                    return (T) new MainViewModel(DaggerAppComponent.getPetRepositoryProvider(this.component).get(), DaggerAppComponent.getTaskRepositoryProvider(this.component).get(), DaggerAppComponent.getSignRepositoryProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get());

                    case 10:
                    return (T) new MineViewModel(DaggerAppComponent.getAccountRepositoryProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get(), DaggerAppComponent.getTaskRepositoryProvider(this.component).get());

                    case 11:
                    return (T) new PetConversationViewModel(DaggerAppComponent.getChatRepositoryProvider(this.component).get());

                    case 12:
                    return (T) new PetDetailViewModel(DaggerAppComponent.getPetRepositoryProvider(this.component).get());

                    case 13:
                    return (T) new ShakeViewModel(DaggerAppComponent.getShakeRepositoryProvider(this.component).get());

                    case 14:
                    return (T) new SignViewModel(DaggerAppComponent.getSignRepositoryProvider(this.component).get(), DaggerAppComponent.getUserRepositoryProvider(this.component).get());

                    case 15:
                    // Built through SquarePetListViewModelFactory.newInstance, unlike the others,
                    // which call their constructors directly.
                    return (T) SquarePetListViewModelFactory.newInstance(DaggerAppComponent.getSquareRepositoryProvider(this.component).get());

                    case 16:
                    return (T) new SquareViewModel(DaggerAppComponent.getSquareRepositoryProvider(this.component).get(), DaggerAppComponent.getAccountRepositoryProvider(this.component).get());

                    case 17:
                    return (T) new SuggestionViewModel(DaggerAppComponent.getAccountRepositoryProvider(this.component).get());

                    case 18:
                    return (T) new TaskViewModel(DaggerAppComponent.getUserRepositoryProvider(this.component).get(), DaggerAppComponent.getTaskRepositoryProvider(this.component).get());

                    case 19:
                    return (T) new UploadExplainViewModel(DaggerAppComponent.getTaskRepositoryProvider(this.component).get());

                    default:
                    throw new AssertionError(id);
                }
            }
        }

        /**
         * Keys are fully qualified class names written as string literals. Nothing ties them to
         * the classes at compile time, so moving or renaming a ViewModel means changing its string
         * here by hand. The capacity 20 equals the number of entries. The raw casts are needed
         * because Java generics are invariant: a provider of a concrete ViewModel type is not a
         * m3.u490_2<ViewModel>. Erasure means the cast itself checks nothing at runtime.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Map<String, m3.u490_2<ViewModel>> ঙ() {
            return e3.u10a8_2.<String, m3.u490_2<ViewModel>>ভ(20).হ("com.prisavia.shimeji.module.browser.BrowserViewModel", (m3.u490_2) browserViewModelProvider)
                    .হ("com.prisavia.shimeji.module.changeface.ChangeFaceViewModel", (m3.u490_2) changeFaceViewModelProvider)
                    .হ("com.prisavia.shimeji.module.chat.detail.ChatDetailViewModel", (m3.u490_2) chatDetailViewModelProvider)
                    .হ("com.prisavia.shimeji.module.chat.ChatViewModel", (m3.u490_2) chatViewModelProvider)
                    .হ("com.prisavia.shimeji.module.changeface.body.ChoiceBodyViewModel", (m3.u490_2) choiceBodyViewModelProvider)
                    .হ("com.prisavia.shimeji.module.complain.ComplainViewModel", (m3.u490_2) complainViewModelProvider)
                    .হ("com.prisavia.shimeji.module.changeface.crop.HeadCropViewModel", (m3.u490_2) headCropViewModelProvider)
                    .হ("com.prisavia.shimeji.module.picker.ImagePickerViewModel", (m3.u490_2) imagePickerViewModelProvider)
                    .হ("com.prisavia.shimeji.module.login.LoginViewModel", (m3.u490_2) loginViewModelProvider)
                    .হ("com.prisavia.shimeji.module.main.MainViewModel", (m3.u490_2) mainViewModelProvider)
                    .হ("com.prisavia.shimeji.module.mine.MineViewModel", (m3.u490_2) mineViewModelProvider)
                    .হ("com.prisavia.shimeji.module.pet.activity.PetConversationViewModel", (m3.u490_2) petConversationViewModelProvider)
                    .হ("com.prisavia.shimeji.module.petdetail.PetDetailViewModel", (m3.u490_2) petDetailViewModelProvider)
                    .হ("com.prisavia.shimeji.module.shake.ShakeViewModel", (m3.u490_2) shakeViewModelProvider)
                    .হ("com.prisavia.shimeji.module.sign.SignViewModel", (m3.u490_2) signViewModelProvider)
                    .হ("com.prisavia.shimeji.module.square.list.SquarePetListViewModel", (m3.u490_2) squarePetListViewModelProvider)
                    .হ("com.prisavia.shimeji.module.square.SquareViewModel", (m3.u490_2) squareViewModelProvider)
                    .হ("com.prisavia.shimeji.module.suggestion.SuggestionViewModel", (m3.u490_2) suggestionViewModelProvider)
                    .হ("com.prisavia.shimeji.module.task.TaskViewModel", (m3.u490_2) taskViewModelProvider)
                    .হ("com.prisavia.shimeji.module.upload.UploadExplainViewModel", (m3.u490_2) uploadExplainViewModelProvider)
                    .ঙ();
        }

        /**
         * Unlike the application-level providers, these are not passed through e3.u241_2.ভ. Every
         * get() runs the constructor in the matching case and returns a new ViewModel. Any
         * repository a ViewModel receives comes from the application component's providers, not
         * from this component.
         */
        public final void initialize(final SavedStateHandle handle) {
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

        /**
         * Both references are assigned before initialize() because every SwitchingProvider created
         * there copies them into final fields.
         */
        public ViewModelCImpl(DaggerAppComponent component,
                                   ActivityRetainedCImpl activityRetainedComponent2,
                                   SavedStateHandle handleParam) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent2;
            initialize(handleParam);
        }
    }

    /**
     * Per-activity component. Fragment and view components built from it keep it as their parent,
     * along with the retained and application components.
     */
    public static final class ActivityCImpl extends AppComponents.ActivityC {
        public final ActivityCImpl activityComponent = this;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        @Override
        public dagger.hilt.android.internal.lifecycle.ucbd_2.u570_2 ঙ() {
            // Each call creates a new ViewModelCBuilder and pairs it with the key set from হ() and
            // the application context module.
            return dagger.hilt.android.internal.lifecycle.u197_2.হ(k2.u570_2.হ(DaggerAppComponent.getApplicationContext(component)), হ(),
                    new ViewModelCBuilder(component, activityRetainedComponent));
        }

        @Override
        public g2.u490_2 ঠ() {
            // Fragments built through this builder get this activity component as parent. Their
            // ViewModel factory (FragmentCImpl.ঙ) therefore comes from here.
            return new FragmentCBuilder(component, activityRetainedComponent, activityComponent);
        }

        @Override
        public g2.ueb3_2 ম() {
            return new ViewModelCBuilder(component, activityRetainedComponent);
        }

        @Override
        public g2.u84b_2 শ() {
            return new ViewCBuilder(component, activityRetainedComponent, activityComponent);
        }

        // Keys of all ViewModels that can be created through the Hilt factory, in the same order as the map.
        @Override
        public Set<String> হ() {
            // The capacity 20 equals the number of keys added. Adding a ViewModel needs an entry
            // both here and in ViewModelCImpl.ঙ.
            return uf45_2.<String>ল(20).ঙ(BrowserViewModelKeyProvider.provide())
                    .ঙ(ChangeFaceViewModelKeyProvider.provide())
                    .ঙ(ChatDetailViewModelKeyProvider.provide())
                    .ঙ(ChatViewModelKeyProvider.provide())
                    .ঙ(ChoiceBodyViewModelKeyProvider.provide())
                    .ঙ(ComplainViewModelKeyProvider.provide())
                    .ঙ(HeadCropViewModelKeyProvider.provide())
                    .ঙ(ImagePickerViewModelKeyProvider.provide())
                    .ঙ(LoginViewModelKeyProvider.provide())
                    .ঙ(MainViewModelKeyProvider.provide())
                    .ঙ(MineViewModelKeyProvider.provide())
                    .ঙ(PetConversationViewModelKeyProvider.provide())
                    .ঙ(PetDetailViewModelKeyProvider.provide())
                    .ঙ(ShakeViewModelKeyProvider.provide())
                    .ঙ(SignViewModelKeyProvider.provide())
                    .ঙ(SquarePetListViewModelKeyProvider.provide())
                    .ঙ(SquareViewModelKeyProvider.provide())
                    .ঙ(SuggestionViewModelKeyProvider.provide())
                    .ঙ(TaskViewModelKeyProvider.provide())
                    .ঙ(UploadExplainViewModelKeyProvider.provide())
                    .হ();
        }

        public ActivityCImpl(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent,
                             Activity activityParam) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public void injectSignActivity(SignActivity arg0) {
        }

        @Override
        public void injectPetConversationActivity(PetConversationActivity arg0) {
        }

        @Override
        public void injectChatDetailActivity(ChatDetailActivity arg0) {
        }

        @Override
        public void injectSplashActivity(SplashActivity arg0) {
        }

        @Override
        public void injectShakeActivity(ShakeActivity arg0) {
        }

        @Override
        public void injectHeadCropActivity(HeadCropActivity arg0) {
        }

        @Override
        public void injectSuggestionActivity(SuggestionActivity arg0) {
        }

        @Override
        public void injectModelRecordNumberActivity(ModelRecordNumberActivity arg0) {
        }

        @Override
        public void injectLoginActivity(LoginActivity arg0) {
        }

        @Override
        public void injectComplainActivity(final ComplainActivity arg0) {
        }

        @Override
        public void injectImagePickerActivity(ImagePickerActivity arg0) {
        }

        @Override
        public void injectPetDetailActivity(PetDetailActivity arg0) {
        }

        @Override
        public void injectChangeFaceActivity(ChangeFaceActivity arg0) {
        }

        @Override
        public void injectUploadExplainActivity(UploadExplainActivity arg0) {
        }

        @Override
        public void injectBrowserActivity(BrowserActivity arg0) {
        }

        @Override
        public void injectMainActivity(MainActivity arg0) {
        }
    }

    /**
     * Per-view component under an activity. PetInputView is the only type it injects members into.
     */
    public static final class ViewCImpl extends AppComponents.ViewC {
        public final ViewCImpl viewComponent = this;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        public final ActivityCImpl activityComponent;

        @Override
        public void injectMembers(PetInputView instance) {
            injectPetInputView(instance);
        }

        /**
         * The ChatRepository comes from the application-level provider, not from anything scoped
         * to this view or its activity. The instance is returned for chaining; injectMembers
         * ignores it.
         */
        @CanIgnoreReturnValue
        public final PetInputView injectPetInputView(PetInputView instance) {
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

    public static final class FragmentCImpl extends AppComponents.FragmentC {
        public final FragmentCImpl fragmentComponent = this;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        public final ActivityCImpl activityComponent;

        /**
         * Fragments reuse their activity's factory, so a fragment and its activity resolve
         * ViewModels with the same key set and builder wiring.
         */
        @Override
        public dagger.hilt.android.internal.lifecycle.ucbd_2.u570_2 ঙ() {
            return activityComponent.ঙ();
        }

        @Override
        public g2.u241_2 হ() {
            return new ViewWithFragmentCBuilder(component, activityRetainedComponent, activityComponent, fragmentComponent);
        }

        public FragmentCImpl(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent,
                             ActivityCImpl activityComponent, Fragment fragmentParam) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public void injectChoiceBodyFragment(ChoiceBodyFragment arg0) {
        }

        @Override
        public void injectMineFragment(MineFragment arg0) {
        }

        @Override
        public void injectHatchResultFragment(HatchResultFragment arg0) {
        }

        @Override
        public void injectChatFragment(ChatFragment arg0) {
        }

        @Override
        public void injectChoiceCharacterFragment(ChoiceCharacterFragment arg0) {
        }

        @Override
        public void injectTaskFragment(TaskFragment arg0) {
        }

        @Override
        public void injectSquareFragment(SquareFragment arg0) {
        }

        @Override
        public void injectSquarePetListFragment(SquarePetListFragment arg0) {
        }
    }

    public static final class ViewWithFragmentCImpl extends AppComponents.ViewWithFragmentC {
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
     * build() passes the handle last given to ঙ(SavedStateHandle). The builder can be built more
     * than once, and each build creates a new ViewModelCImpl with new providers.
     */
    public static final class ViewModelCBuilder implements AppComponents.ViewModelC.Builder {
        public SavedStateHandle handle;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        public ViewModelCBuilder(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public AppComponents.ViewModelC build() {
            e3.u12f_2.ঙ(handle, SavedStateHandle.class);
            return new ViewModelCImpl(component, activityRetainedComponent, handle);
        }

        @Override
        public ViewModelCBuilder ঙ(SavedStateHandle arg0) {
            this.handle = e3.u12f_2.ভ(arg0);
            return this;
        }
    }

    /**
     * Same pattern as ViewModelCBuilder: the view stored by ঙ(View) is handed to the component at
     * build(), and a later ঙ call replaces it.
     */
    public static final class ViewCBuilder implements AppComponents.ViewC.Builder {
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
        public AppComponents.ViewC build() {
            e3.u12f_2.ঙ(view, View.class);
            return new ViewCImpl(component, activityRetainedComponent, activityComponent, view);
        }

        @Override
        public ViewCBuilder ঙ(View arg0) {
            this.view = e3.u12f_2.ভ(arg0);
            return this;
        }
    }

    /**
     * Carries the fragment component as well as the activity one, so views created inside a
     * fragment keep a reference to that fragment's component.
     */
    public static final class ViewWithFragmentCBuilder implements AppComponents.ViewWithFragmentC.Builder {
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
        public AppComponents.ViewWithFragmentC build() {
            e3.u12f_2.ঙ(view, View.class);
            return new ViewWithFragmentCImpl(component, activityRetainedComponent, activityComponent, fragmentComponent, view);
        }

        @Override
        public ViewWithFragmentCBuilder ঙ(View arg0) {
            this.view = e3.u12f_2.ভ(arg0);
            return this;
        }
    }

    /**
     * The fragment stored by ঙ(Fragment) is passed to FragmentCImpl at build(). Each build yields
     * a new fragment component under the same activity component.
     */
    public static final class FragmentCBuilder implements AppComponents.FragmentC.Builder {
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
        public AppComponents.FragmentC build() {
            e3.u12f_2.ঙ(fragment, Fragment.class);
            return new FragmentCImpl(component, activityRetainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentCBuilder ঙ(Fragment arg0) {
            this.fragment = e3.u12f_2.ভ(arg0);
            return this;
        }
    }

    /**
     * Each build() creates a new ActivityCImpl. All of them share the retained component this
     * builder was created with, and through it one lifecycleProvider.
     */
    public static final class ActivityCBuilder implements AppComponents.ActivityC.Builder {
        public Activity activity;

        public final DaggerAppComponent component;

        public final ActivityRetainedCImpl activityRetainedComponent;

        public ActivityCBuilder(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityCBuilder ঙ(Activity arg0) {
            this.activity = e3.u12f_2.ভ(arg0);
            return this;
        }

        @Override
        public AppComponents.ActivityC build() {
            e3.u12f_2.ঙ(activity, Activity.class);
            return new ActivityCImpl(component, activityRetainedComponent, activity);
        }
    }
}
