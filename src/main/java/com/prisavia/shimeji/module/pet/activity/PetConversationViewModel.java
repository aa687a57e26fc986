/*
 * Drives the pet chat screen. setPetInfo starts, once, a load of the pet's media for the cover
 * image and a fetch of suggested topics, and sendMessage streams the pet's reply chunk by chunk
 * into replyLiveData. The input text, current suggestion, cover path and reply are exposed as
 * LiveData for the bound layout, and closeEvent tells the activity to finish. The generating flag
 * allows one reply stream at a time, and every Rx subscription is registered with addDisposable.
 * Construction calls notifyHide and clearing calls notifyShow on PetServiceController, bracketing
 * the ViewModel's life.
 */
package com.prisavia.shimeji.module.pet.activity;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.ChatRepository;
import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.utils.ResponseUtil;
import com.prisavia.shimeji.utils.ToastHelper;

import app.api.TopicsResponse;

import app.util.AppContext;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.util.AppLogger;

import org.reactivestreams.Subscription;

import pet.overlay.PetServiceController;

import app.pet.resource.PetFrame;
import app.pet.resource.PetLoadCallback;
import app.pet.resource.PetResource;
import app.pet.resource.PetResourceManager;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.FlowableSubscriber;

@HiltViewModel
public class PetConversationViewModel extends BaseViewModel {
    private static final String TAG = "PetConversationViewModel";
    private final ChatRepository repository;
    private final MutableLiveData<String> coverLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> suggestionLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> inputLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> replyLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<?> closeEvent = new SingleLiveEvent<>();
    /**
     * True from the moment a send is accepted until its stream completes or errors.
     */
    private final AtomicBoolean generating = new AtomicBoolean(false);
    /**
     * Null until topics load, and stays null if the fetch fails.
     */
    private String[] suggestions;
    private PetInfo petInfo;

    @javax.inject.Inject
    public PetConversationViewModel(ChatRepository repository) {
        this.repository = repository;
        PetServiceController.getInstance().notifyHide();
    }
    @Override
    protected void onCleared() {
        super.onCleared();
        PetServiceController.getInstance().notifyShow();
    }
    private void loadPetMedia() {
        PetResourceManager.getInstance().loadPetResource2(petInfo, new PetLoadCallback() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onError(Exception e) {
                coverLiveData.setValue(petInfo.getCover());
            }

            @Override
            public void onSuccess(PetResource resource) {
                // Uses the first frame of the "goleft" animation as a still image; a missing or
                // empty list falls back to the cover URL.
                List<PetFrame> frames = resource.getFrameMap().get("goleft");
                if (frames!=null && !frames.isEmpty()){
                    PetFrame curFrame = frames.get(0);
                    coverLiveData.setValue(curFrame.getPath());
                }else {
                    coverLiveData.setValue(petInfo.getCover());
                }

                // Released once the path is read, since only the path string is kept.
                resource.release();
            }

        });

    }

    public LiveData<?> getCloseEvent() {
        return closeEvent;
    }

   public void pickRandomSuggestion() {
        if (suggestions==null || suggestions.length==0){
            return;
        }
       // Math.random() lies in [0, 1), so the index runs from 0 to length-1; with three topics,
       // 0.7 gives (int) 2.1 = 2.
       suggestionLiveData.setValue(suggestions[(int)(Math.random()*suggestions.length)]);
    }

    private void loadSuggestions() {
        repository.fetchTopics(petInfo.getId(),petInfo.getPetType()).subscribe(new SingleObserver<TopicsResponse>() {
            @Override
            public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(@NonNull TopicsResponse petFeedbackResponse) {
               suggestions = petFeedbackResponse.getTopics();
               pickRandomSuggestion();
            }

            // Errors are ignored, so suggestions stays null and pickRandomSuggestion does nothing.
            @Override
            public void onError(@NonNull Throwable throwable) {

            }
        });
    }

    /**
     * If a reply is still generating, sendMessage rejects the text before clearing the input, so
     * the chosen card stays in the input box.
     */
    public void sendSuggestion(String selectedCard) {
       inputLiveData.setValue(selectedCard);
        pickRandomSuggestion();
       sendMessage(selectedCard);
    }

    public MutableLiveData<String> getInputText() {
        return inputLiveData;
    }

    public void setPetInfo(PetInfo petInfo) {
        // Only the first non-null PetInfo is accepted, so loading happens once per ViewModel even
        // if a recreated activity calls this again.
        if (petInfo==null || this.petInfo!=null){
            return;
        }
        AppLogger.info(TAG,"petInfo.getCover: " + petInfo.getCover());
        this.petInfo = petInfo;
        loadPetMedia();
        loadSuggestions();
    }

    public void resendInput() {
        // A null or empty input leads to the hint toast in sendMessage.
        sendMessage(inputLiveData.getValue());
    }

    public LiveData<String> getReplyText() {
        return replyLiveData;
    }

    public LiveData<String> getCoverLiveData() {
        return coverLiveData;
    }





    public void sendMessage(String text) {
    // Without a PetInfo there is no pet id to send, so the call silently does nothing.
    if (petInfo ==null){
        return;
    }
   if (TextUtils.isEmpty(text)){
        ToastHelper.showRes(R.string.pet_input_hint, ToastHelper.SHORT);
        return;
    }
   // compareAndSet claims the flag atomically; a repeated send while a reply streams gets a toast
   // instead.
   if (!generating.compareAndSet(false,true)){
       ToastHelper.showRes(R.string.pet_chat_generating_loading_toast, ToastHelper.SHORT);
        return;
    }
    // Input is cleared only after every guard passes, so rejected text stays editable.
    inputLiveData.setValue("");
        repository.streamReply(text, petInfo.getId(),petInfo.getPetType()).subscribe(new FlowableSubscriber<String>() {
            @Override
            public void onSubscribe(@NonNull Subscription subscription) {
                // Clears the previous reply so appendReply builds the new one from empty.
                replyLiveData.setValue("");
                PetConversationViewModel.this.addDisposable(io.reactivex.rxjava3.disposables.Disposable.fromSubscription(subscription));
                // A FlowableSubscriber gets nothing until it requests: every chunk is wanted.
                subscription.request(Long.MAX_VALUE);
            }



            @Override
            public void onNext(String reply) {
                appendReply(reply);
            }

            @Override
            public void onError(Throwable ex) {
                // Releases the flag first so the user can send again; the error text is appended
                // after any partial reply already shown.
                generating.set(false);
                ResponseUtil.ApiException apiException = null;
                if (ex instanceof ResponseUtil.ApiException){
                    apiException = (ResponseUtil.ApiException) ex;
                }
                if (apiException!=null){
                    // Codes 1006 and 10003 show fixed string resources, other API errors show the
                    // server's message, and any other throwable shows the network error string.
                    if (apiException.getCode()==1006){
                        appendReply(AppContext.getContext().getString(R.string.chat_pet_no_login));
                    }else if (apiException.getCode()==10003){
                        appendReply(AppContext.getContext().getString(R.string.chat_pet_coin_insufficient));
                    }else {
                        appendReply(apiException.getErrorMessage());
                    }
                }else {
                    appendReply(AppContext.getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onComplete() {
                generating.set(false);
            }
        });
    }

    public void requestClose() {
      // The activity observes this and finishes.
      closeEvent.call();
    }

    public LiveData<String> getSuggestionText() {
        return suggestionLiveData;
    }

    /**
     * Concatenates onto the current value: with "Hel" shown, appending "lo" yields "Hello", and a
     * null current value yields the chunk alone.
     */
    public void appendReply(String reply){
        String oldReply = replyLiveData.getValue();
            if (oldReply!=null){
                reply = oldReply + reply;
            }
            replyLiveData.setValue(reply);
    }


}
