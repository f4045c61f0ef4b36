package com.sk.ygtx.taskbook_answer.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.sk.ygtx.taskbook_answer.bean.TaskBookQuestionFileEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the question form: the local paths of the images added so far and the files the server
 * took for them (keyed by local path). updateCount moves on each change, so the grid redraws.
 */
public class QuestionSubmitModel extends ViewModel {

    public final MutableLiveData<List<String>> imagePaths = new MutableLiveData<>();
    public final MutableLiveData<Map<String, TaskBookQuestionFileEntity>> uploadedFiles = new MutableLiveData<>();
    /**
     * Holds no value until the first change, so observers get nothing before then.
     */
    public final MutableLiveData<Integer> updateCount = new MutableLiveData<>();

    public QuestionSubmitModel() {
        imagePaths.setValue(new ArrayList<String>());
        uploadedFiles.setValue(new LinkedHashMap<String, TaskBookQuestionFileEntity>());
    }

    /**
     * A path added twice keeps one map entry but two grid entries.
     */
    public void addUploadedFile(String path, TaskBookQuestionFileEntity entity) {
        uploadedFiles.getValue().put(path, entity);
        imagePaths.getValue().add(path);
        updateCount.setValue(imagePaths.getValue().size());
    }

    // Removes the image at this position of the grid
    public void deleteItem(int position) {
        // position must be in 0..size-1, or remove throws IndexOutOfBoundsException.
        List<String> paths = imagePaths.getValue();
        String path = paths.remove(position);
        uploadedFiles.getValue().remove(path);
        updateCount.setValue(paths.size());
    }
}
