package com.prisavia.shimeji.data.repositories;

import static com.prisavia.shimeji.utils.ResponseUtil.responseTransformer;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.prisavia.app.lib.livedata.SingleLiveEvent;
import com.prisavia.shimeji.utils.ResponseUtil;

import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.api.ChatListResponse;
import app.api.ContentResponse;
import app.api.PetListResponse;
import app.api.TopicsResponse;
import app.bean.ChatChoice;
import app.bean.ChatChoices;
import app.bean.PetChatMessage;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import net.rentarex.ContentPetRequest;
import net.rentarex.PageRequest;
import net.rentarex.PetInfoRequest;
import net.rentarex.PetPageRequest;
import net.rentarex.PetRequest;
import okio.BufferedSource;
import pet.api.ChatStreamApi;
import pet.api.PetApi;
import reactive.RxUtils;
import reactive.RxUtils.SchedulerUtils;
import rx.HttpCallback;

/**
 * Chats with pets: the paged list of the user's pets with their last message (the chat tab), one
 * pet's message history, suggestions, the floating pet's spoken lines and the streamed replies.
 * List state lives in LiveData, changed on the main thread.
 */
@Singleton
public class ChatRepository {
    public static final int PAGE_SIZE = 20;
    public static final String STREAM_DATA_PREFIX = "data:";
    public static final String STREAM_DONE = "[DONE]";

    public final PetApi api;
    public final ChatStreamApi streamApi;
    public final Gson gson;
    public final TaskRepository taskRepository;

    public final MutableLiveData<List<PetChatMessage>> messages = new MutableLiveData<>();
    /** True once the last page is loaded. */
    public final MutableLiveData<Boolean> allLoadedEvent = new MutableLiveData<>();
    /** Fires when a page request ends, successfully or not. */
    public final SingleLiveEvent<Void> completeEvent = new SingleLiveEvent<>();
    /** Fires when the list is out of date (a pet was bought, picked or made) and must reload. */
    public final SingleLiveEvent<Object> clearEvent = new SingleLiveEvent<>();
    /** The last page loaded, from 1. */
    public int page = 1;

    @Inject
    public ChatRepository(PetApi api, ChatStreamApi streamApi, Gson gson, TaskRepository taskRepository) {
        this.api = api;
        this.streamApi = streamApi;
        this.gson = gson;
        this.taskRepository = taskRepository;
    }

    public LiveData<List<PetChatMessage>> getMessages() {
        return messages;
    }

    public LiveData<Boolean> getAllLoadedEvent() {
        return allLoadedEvent;
    }

    public LiveData<Void> getCompleteEvent() {
        return completeEvent;
    }

    public LiveData<Object> getClearEvent() {
        return clearEvent;
    }

    public int getPage() {
        return page;
    }

    public void refresh() {
        loadPage(1);
    }

    public void loadNextPage() {
        loadPage(page + 1);
    }

    /** Page 1 replaces the list, later pages are appended. */
    public final void loadPage(int target) {
        api.getChatListPage(new PageRequest(target, PAGE_SIZE))
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread())
                .subscribe(new HttpCallback<PetListResponse>() {
                    @Override
                    public void onSuccess(@NotNull PetListResponse response) {
                        page = target;
                        List<PetChatMessage> merged = new ArrayList<>();
                        List<PetChatMessage> current = messages.getValue();
                        if (target != 1 && current != null) {
                            merged.addAll(current);
                        }
                        if (response.getList() != null) {
                            merged.addAll(response.getList());
                        }
                        messages.setValue(merged);
                        allLoadedEvent.setValue(merged.size() >= response.getCount());
                        completeEvent.call();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        completeEvent.call();
                    }
                });
    }

    /** After logout: the list is emptied. Any thread. */
    public void clearMessages() {
        page = 1;
        messages.postValue(new ArrayList<>());
    }

    /** Any thread. */
    public void postClearEvent() {
        clearEvent.postValue(null);
    }

    /** The suggested opening lines for a pet. */
    public Single<TopicsResponse> fetchTopics(String petId, int petType) {
        return api.getChatConfig(new PetRequest(petId, petType))
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread());
    }

    /** One page of a pet's message history, older than the message lastId (null for the newest). */
    public Single<ChatListResponse> fetchHistoryPage(String petId, int page, int pageSize, String lastId) {
        return api.getChatPage(new PetPageRequest(petId, page, pageSize, lastId))
                .compose(responseTransformer(false))
                .compose(SchedulerUtils.mainThread());
    }

    /** A line for the floating pet to say. */
    public Single<String> fetchPetLine(int petType, String petId) {
        return api.replyChatAssistant(new PetInfoRequest(petId, petType))
                .compose(responseTransformer(false))
                .map(ChatRepository::contentOf)
                .compose(SchedulerUtils.mainThread());
    }

    public static String contentOf(ContentResponse response) {
        return response.getContent() == null ? "" : response.getContent();
    }

    /**
     * The pet's reply to content, as text chunks in arrival order, delivered on the main thread.
     * The server answers an event stream of "data: {choices:[{delta:{content}}]}" lines ending with
     * "data: [DONE]"; an API error (e.g. 1006 not logged in, 10003 not enough coins) arrives as a
     * ResponseUtil.ApiException.
     */
    public Flowable<String> streamReply(String content, String petId, int petType) {
        return streamApi.streamChat(new ContentPetRequest(content, petId, petType))
                .onErrorResumeNext(e -> Single.error(unwrapApiError(e)))
                .doOnError(ResponseUtil::handleError)
                .flatMapPublisher(this::readStream)
                .subscribeOn(RxUtils.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The converter hands an ApiException over wrapped in an IOException. */
    public static Throwable unwrapApiError(Throwable e) {
        if (e instanceof IOException && e.getCause() instanceof ResponseUtil.ApiException) {
            return e.getCause();
        }
        return e;
    }

    public final Publisher<String> readStream(BufferedSource source) {
        return Flowable.<String>create(emitter -> {
            emitter.setDisposable(Disposable.fromAction(source::close));
            String line;
            while (!emitter.isCancelled() && (line = source.readUtf8Line()) != null) {
                line = line.trim();
                if (!line.startsWith(STREAM_DATA_PREFIX)) continue;
                String data = line.substring(STREAM_DATA_PREFIX.length()).trim();
                if (STREAM_DONE.equals(data)) break;
                ChatChoices chunk = gson.fromJson(data, ChatChoices.class);
                if (chunk == null || chunk.getChoices() == null) continue;
                boolean stop = false;
                for (ChatChoice choice : chunk.getChoices()) {
                    if (choice.getDelta() != null && !TextUtils.isEmpty(choice.getDelta().getContent())) {
                        emitter.onNext(choice.getDelta().getContent());
                    }
                    if (choice.getFinishReason() != null) stop = true;
                }
                if (stop) break;
            }
            emitter.onComplete();
        }, io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER);
    }
}
