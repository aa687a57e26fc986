/*
 * Text box for chatting with a pet. The send button and the Enter key both call submit, which
 * reads the trimmed text and stops when it is blank. bind stores the pet and a PetViewHost as the
 * submit listener, and Hilt fills repository when the superclass constructor calls inject.
 */
package com.prisavia.shimeji.module.pet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.data.repositories.ChatRepository;
import com.prisavia.shimeji.databinding.LayoutPetInputBinding;
import com.prisavia.shimeji.module.pet.PetInfo;

import pet.view.PetViewHost;

/**
 * 宠物消息输入框
 *
 * @noinspection FieldCanBeLocal
 */
@dagger.hilt.android.AndroidEntryPoint
public class PetInputView extends Hilt_PetInputView {

    public final LayoutPetInputBinding binding;

    @javax.inject.Inject
    public ChatRepository repository;

    public PetViewHost submitListener;
    public PetInfo petInfo;

    public PetInputView(@NonNull Context context) {
        this(context, null);
    }

    public PetInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PetInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // By the time this line runs, the Hilt superclass constructor has already injected
        // repository.
        binding = LayoutPetInputBinding.inflate(LayoutInflater.from(context), this);
        binding.ivPetInputSend.setOnClickListener(this::onSendClicked);
        binding.etPetInput.setOnEditorActionListener(this::onEditorAction);
    }

    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 判断是否是键盘回车事件
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            submit();
            return true;
        }
        return false;
    }

    private void onSendClicked(View view) {
        submit();
    }

    public void bind(PetInfo petInfo, PetViewHost petView) {
        this.petInfo = petInfo;
        this.submitListener = petView;
    }

    public final void submit() {
        // Trimming means a message of only spaces or line breaks counts as empty and is ignored.
        String message = binding.etPetInput.getText().toString().trim();
        if (message.isEmpty()) {
            return;
        }
    }
}
