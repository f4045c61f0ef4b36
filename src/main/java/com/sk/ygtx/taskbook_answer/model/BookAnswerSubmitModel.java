package com.sk.ygtx.taskbook_answer.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.sk.ygtx.taskbook_answer.bean.TaskBookQuestionFileEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the answer form: the images and the voice note added so far, and the files the server
 * took for them (keyed by local path). imageChange and voiceChange count changes, so the screen
 * redraws when they move.
 */
public class BookAnswerSubmitModel extends ViewModel {

    public final MutableLiveData<List<String>> imageUrls = new MutableLiveData<>();
    public final MutableLiveData<Map<String, TaskBookQuestionFileEntity>> uploadedFiles = new MutableLiveData<>();
    public final MutableLiveData<String> voicePath = new MutableLiveData<>();
    // recorded seconds of the voice note
    public final MutableLiveData<Integer> voiceLength = new MutableLiveData<>();
    public final MutableLiveData<Integer> imageChange = new MutableLiveData<>();
    public final MutableLiveData<Integer> voiceChange = new MutableLiveData<>();

    /**
     * LiveData setValue must run on the main thread, so this model and all its methods below must
     * too.
     */
    public BookAnswerSubmitModel() {
        imageUrls.setValue(new ArrayList<String>());
        uploadedFiles.setValue(new LinkedHashMap<String, TaskBookQuestionFileEntity>());
        voiceLength.setValue(0);
    }

    /**
     * Adding the same url twice keeps one map entry but two list entries, and deleting either one
     * then drops the shared map entry.
     */
    public void addImageFile(String url, TaskBookQuestionFileEntity entity) {
        uploadedFiles.getValue().put(url, entity);
        imageUrls.getValue().add(url);
        // setValue notifies observers on every call, even when the count is unchanged.
        imageChange.setValue(imageUrls.getValue().size());
    }

    /**
     * voiceChange gets the size of the whole map, images included. A second voice added without
     * clearVoice leaves the earlier entry in the map.
     */
    public void addVoiceFile(String url, TaskBookQuestionFileEntity entity) {
        uploadedFiles.getValue().put(url, entity);
        voicePath.setValue(url);
        voiceChange.setValue(uploadedFiles.getValue().size());
    }

    /**
     * Works with no voice recorded: a null path skips the map removal.
     */
    public void clearVoice() {
        String path = voicePath.getValue();
        if (path != null) {
            uploadedFiles.getValue().remove(path);
        }
        voicePath.setValue(null);
        voiceLength.setValue(0);
        voiceChange.setValue(uploadedFiles.getValue().size());
    }

    // Removes the image at this position of the grid
    public void onDelete(int position) {
        // position must be in 0..size-1, or remove throws IndexOutOfBoundsException.
        List<String> urls = imageUrls.getValue();
        String url = urls.remove(position);
        uploadedFiles.getValue().remove(url);
        imageChange.setValue(urls.size());
    }
}
