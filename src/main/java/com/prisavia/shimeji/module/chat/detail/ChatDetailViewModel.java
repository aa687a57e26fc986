/*
 * Holds the state of one pet chat and fetches it through ChatRepository. initChat stores the pet
 * and starts two loads: the topic suggestions, from which one is picked at random, and the first
 * history page. loadMoreChat then pages backwards, and each page is prepended to chatItems.
 * sendMessage appends a user item plus a reply placeholder and streams the repository's text
 * chunks into that placeholder; the generating flag allows only one reply in flight.
 * latestChatItem tracks the newest reply so that it carries the selected flag. Subscriptions are
 * registered through addDisposable.
 */
package com.prisavia.shimeji.module.chat.detail;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.app.lib.base.BaseViewModel;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.bean.ChatItem;
import com.prisavia.shimeji.data.bean.ProgressingChatItem;
import com.prisavia.shimeji.data.repositories.ChatRepository;
import com.prisavia.shimeji.module.petdetail.PetDetailActivity;
import com.prisavia.shimeji.utils.KeyBoardUtil;
import com.prisavia.shimeji.utils.AdConfig;
import com.prisavia.shimeji.utils.ResponseUtil;
import com.prisavia.shimeji.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import dagger.hilt.android.lifecycle.HiltViewModel;

import org.reactivestreams.Subscription;

import app.hub.Analytics;
import app.hub.NetErrorToaster;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.FlowableSubscriber;

import app.api.ChatListResponse;
import app.api.TopicsResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util.AppLogger;

import app.util.ActivityTracker;
import app.util.AppContext;

import prefs.SpHelper;

@HiltViewModel
public class ChatDetailViewModel extends BaseViewModel {
    public final String TAG = "ChatDetailViewModel";
    public final String SHOW_TIPS_KEY = "isShowChatDetailTipsKey";
    public final ChatRepository repository;
    /**
     * Fired from the constructor when the stored flag allows it, so it is set before any observer
     * exists.
     */
    public final SingleLiveEvent<?> showTipsEvent = new SingleLiveEvent<>();
    public final MutableLiveData<String> suggestionLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> inputText = new MutableLiveData<>();
    public final SingleLiveEvent<String> historyLoadedEvent = new SingleLiveEvent<>();
    public final MutableLiveData<String> petName = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasSuggestions = new MutableLiveData<>();

    /**
     * Page number sent with each history request. It is 1 for the first load and is raised by
     * loadMoreChat before each further request. It is never reset or lowered, even when a load
     * fails.
     */
    public int page = 1;
    public final int PAGE_SIZE = 20;

    /**
     * Held in display order: earlier pages are put at the front and new exchanges at the end. Both
     * loadHistory and appendExchange publish new values here.
     */
    public final MutableLiveData<List<ChatItem>> chatItems = new MutableLiveData<>();

    public String petId;
    public int petType;
    public String[] suggestions;
    /**
     * The item currently marked selected. appendExchange clears its flag before replacing it with
     * the new reply.
     */
    public ChatItem latestChatItem;
    public String avatar;

    /**
     * Atomic, so the check-and-set in sendMessage is a single step. The stream's completion or
     * error clears it.
     */
    public final AtomicBoolean generating = new AtomicBoolean(false);

    @javax.inject.Inject
    public ChatDetailViewModel(ChatRepository repository) {
        this.repository = repository;
        // Runs at construction, so the tips check happens once per ViewModel instance, not on each
        // recreation of the activity.
        showTipsIfNeeded();
    }

    /**
     * Applied to each history page before delivery: every item gets the pet's avatar, and the
     * page's order is reversed in place. For example, a page [c, b, a] becomes [a, b, c]. A null
     * list passes through untouched. avatar must already be set by initChat.
     */
    private ChatListResponse prepareHistory(ChatListResponse response) throws Throwable {
        List<ChatItem> list = response.getList();
        if (null == list) {
            return response;
        } else {
            for (ChatItem item : list) {
                item.setImageUrl(avatar);
            }
            Collections.reverse(list);
        }
        return response;
    }

    public LiveData<List<ChatItem>> getChatItems() {
        return chatItems;
    }

    /**
     * Moves to the next page and uses the id of the first shown item as the cursor. For example,
     * with page 1 shown as [m1, m2, m3], this requests page 2 with lastId m1. With nothing shown,
     * lastId stays null.
     */
    public void loadMoreChat() {
        page = page + 1;
        String lastId = null;
        List<ChatItem> value = chatItems.getValue();
        if(null != value && !value.isEmpty()){
            lastId = value.get(0).getId();
        }
        AppLogger.debug(TAG, "onLoadMoreChat: "+lastId);
        loadHistory(lastId);
    }

    /**
     * Errors are dropped, so hasSuggestions and suggestionLiveData keep their previous values.
     */
    public final void loadSuggestions() {
        repository.fetchTopics(petId, petType).subscribe(new SingleObserver<TopicsResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(@NonNull TopicsResponse response) {
                suggestions = response.getTopics();
                // A null or empty topic array hides the suggestions, and pickRandomSuggestion then
                // leaves the shown suggestion as it was.
                hasSuggestions.setValue(null != suggestions && suggestions.length > 0);
                pickRandomSuggestion();
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });

    }

    public void sendInputMessage(String inputText) {
        // Both send paths log the same event, with one id value for typed input and another for a
        // picked suggestion.
        Analytics.logEvent("101000", AdConfig.singletonMap(Analytics.idKey, "001"));
        sendMessage(inputText);
    }


    /**
     * Must run before any other load or send: loadHistory, loadSuggestions and sendMessage all
     * read the petId and petType stored here, and prepareHistory reads avatar.
     */
    public void initChat(int petType, String petId, String name, String avatar) {
        this.petType = petType;
        this.petId = petId;
        this.avatar = avatar;
        petName.setValue(name);
        loadSuggestions();
        // A null cursor asks for the first page, while page is still 1.
        loadHistory(null);
    }

    public void sendSuggestion(String selectedItem) {
        Analytics.logEvent("101000", AdConfig.singletonMap(Analytics.idKey, "002"));
        sendMessage(selectedItem);
        // Shows a new random suggestion after sending. Because the pick is random, it may repeat
        // the one just sent.
        pickRandomSuggestion();
    }

    public void dismissTips(boolean dontShowAgain) {
        // Only an opt-out is saved. Closing without it changes nothing, so the tips show again for
        // the next ViewModel.
        if (dontShowAgain) {
            SpHelper.getPreferences().putBoolean(SHOW_TIPS_KEY, false);
        }
    }

    public void pickRandomSuggestion() {
        if (null != suggestions && 0 != suggestions.length) {
            // Math.random() is in [0, 1), so the index falls in [0, length - 1]. For example, with
            // 3 topics and a draw of 0.7, 0.7 × 3 = 2.1, which truncates to index 2.
            suggestionLiveData.setValue(suggestions[(int) (Math.random() * suggestions.length)]);
        }
    }

    public LiveData<String> getPetName() {
        return petName;
    }

    public LiveData<String> getSuggestionLiveData() {
        return suggestionLiveData;
    }

    public LiveData<?> getShowTipsEvent() {
        return showTipsEvent;
    }

    /**
     * Adds the user's message and a selected reply placeholder, with no content set, to the end of
     * chatItems, and makes the placeholder the latestChatItem. Both items get random UUID ids, so
     * the adapter's diff treats them as new rows. Returns the placeholder, which sendMessage fills
     * with streamed text.
     */
    public final ProgressingChatItem appendExchange(String question) {

        ChatItem chatItem0 = new ChatItem();
        chatItem0.setContent(question);
        chatItem0.setId(UUID.randomUUID().toString());
        chatItem0.setRole("user");

        List<ChatItem> value = chatItems.getValue();
        if (null == value) {
            // the reply is appended below, so the list has to stay mutable
            value = new ArrayList<>(Collections.singletonList(chatItem0));
        } else {
            value.add(chatItem0);
        }

        ProgressingChatItem response = new ProgressingChatItem();
        response.setId(UUID.randomUUID().toString());
        response.setRole("assistant");
        response.setImageUrl(avatar);
        response.setSelected(true);
        value.add(response);

        chatItems.setValue(value);
        // The previous reply loses its selected flag, so the new placeholder takes over as the
        // selected item.
        if (null != latestChatItem) {
            latestChatItem.setSelected(false);
        }
        latestChatItem = response;
        return response;
    }

    public boolean isGenerating() {
        return generating.get();
    }

    public void sendMessage(String userMessage) {
        if (TextUtils.isEmpty(userMessage)) {
            return;
        }

        // Lets only one reply stream at a time. If one is already in flight, the flag is already
        // true: the new message is dropped after a toast, and the input and the list are left
        // untouched.
        if (!generating.compareAndSet(false, true)) {
            ToastHelper.showRes(R.string.pet_chat_generating_loading_toast, ToastHelper.SHORT);
            return;
        }

        // Clears inputText and hides the keyboard before the exchange is added to the list.
        inputText.setValue("");

        KeyBoardUtil.hideKeyboard(ActivityTracker.getTopActivity());

        final ProgressingChatItem progressingItem = appendExchange(userMessage);

        repository.streamReply(userMessage, petId, petType).subscribe(new FlowableSubscriber<String>() {
            @Override
            public void onComplete() {
                generating.set(false);
            }

            @Override
            public void onError(Throwable e) {
                generating.set(false);
                progressingItem.setFinished(true);
                // Error text goes into the placeholder reply, so failures show in the chat itself.
                // Code 1006 shows the chat_pet_no_login string. Code 10003 shows
                // chat_pet_coin_insufficient and also sets the item's loading flag. Any other API
                // error shows its own message, and any non-API error shows net_error.
                ResponseUtil.ApiException apiException = null;
                if (e instanceof ResponseUtil.ApiException) {
                    apiException = (ResponseUtil.ApiException) e;
                }
                if (null != apiException) {
                    if (apiException.getCode() == 1006) {
                        progressingItem.appendStreamText(AppContext.getContext().getString(R.string.chat_pet_no_login));
                    } else if (apiException.getCode() == 10003) {
                        progressingItem.appendStreamText(AppContext.getContext().getString(R.string.chat_pet_coin_insufficient));
                        progressingItem.setLoading(true);
                    } else {
                        progressingItem.appendStreamText(apiException.getErrorMessage());
                    }
                } else {
                    progressingItem.appendStreamText(AppContext.getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onSubscribe(@NonNull Subscription subscription) {
                addDisposable(io.reactivex.rxjava3.disposables.Disposable.fromSubscription(subscription));
                // A FlowableSubscriber gets nothing until it requests: every chunk is wanted.
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(String s) {
                // Each chunk is appended to the same placeholder item, so the reply grows in place
                // without chatItems being published again.
                progressingItem.appendStreamText(s);
            }
        });
    }

    public void openPetDetail(ChatItem item) {
        // Only pet replies open the pet detail; taps on user messages do nothing. The detail
        // screen is started from the topmost tracked activity.
        if(Objects.equals(item.getRole(), "assistant")) {
            PetDetailActivity.start(ActivityTracker.getTopActivity(), petId, petType);
        }
    }

    public MutableLiveData<String> getInputText() {
        return inputText;
    }

    public LiveData<Boolean> getSuggestionsVisible() {
        return hasSuggestions;
    }

    public final void showTipsIfNeeded() {
        // Defaults to true, so the tips show until dismissTips saves false.
        boolean showTips = SpHelper.getPreferences().getBoolean(SHOW_TIPS_KEY, true);
        if (showTips) {
            showTipsEvent.call();
        }
    }

    public LiveData<String> getHistoryLoadedEvent() {
        return historyLoadedEvent;
    }

    /**
     * Fetches one page of PAGE_SIZE items for the current page and the lastId cursor, which is
     * null for the first page. prepareHistory runs on each page before delivery.
     */
    public void loadHistory(String lastId) {
        repository.fetchHistoryPage(petId, page, PAGE_SIZE, lastId).map(response -> prepareHistory(response)).subscribe(new SingleObserver<ChatListResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                NetErrorToaster.showError(e, 0);
                historyLoadedEvent.call();
            }

            @Override
            public void onSuccess(@NonNull ChatListResponse response) {
                List<ChatItem> list = response.getList();
                List<ChatItem> value = chatItems.getValue();
                // On the first load the page becomes the list as it is. On later loads the
                // existing items are appended after the new page, so older history ends up at the
                // front. For example, shown [d, e] plus page [a, b, c] gives [a, b, c, d, e]. A
                // null page leaves an existing list unchanged.
                if(null == value) {
                    chatItems.setValue(list);
                } else {
                    if(null != list) {
                        list.addAll(value);
                        chatItems.setValue(list);
                    }
                }
                // The last item of the merged list becomes latestChatItem and is marked selected.
                if(null != list && !list.isEmpty()) {
                    latestChatItem = list.get(list.size() - 1);
                    latestChatItem.setSelected(true);
                }
                historyLoadedEvent.call();
            }
        });
    }
}
