package com.prisavia.shimeji.data.bean;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * A pet reply that is still streaming in: the text grows chunk by chunk and is observed through
 * getStreamText. Loading changes reach bound views (property id 62).
 */
public class ProgressingChatItem extends ChatItem {

    private final transient StringBuilder streamBuilder = new StringBuilder();

    private final transient MutableLiveData<String> streamText = new MutableLiveData<>("");

    private transient boolean loading;

    private transient boolean finished;

    public LiveData<String> getStreamText() {
        return streamText;
    }

    /** Safe from any thread; observers see the whole text so far. */
    public void appendStreamText(String text) {
        if (text == null) return;
        synchronized (streamBuilder) {
            streamBuilder.append(text);
            streamText.postValue(streamBuilder.toString());
        }
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(62);
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
