/*
 * Holds one exercise topic plus, per question id, the answer and the chosen wrong-reason. Because
 * it is a ViewModel, every fragment that asks its activity's provider for it shares one copy. Both
 * maps are created on first get, so callers never see null.
 */
package com.sk.ygtx.wrongbook_new.model;

import android.arch.lifecycle.ViewModel;

import com.sk.ygtx.wrongbook_new.bean.ExerciseTopicEntity;

import java.util.HashMap;
import java.util.Map;

public class ExerciseTopicModel  extends ViewModel {

    ExerciseTopicEntity topic;

    /**
     * Values written by the fragments are "1" for wrong and "0" for right; putting the same
     * question id again replaces the earlier answer.
     */
    Map<Integer,String> answers;
    //选中的错题理由
    Map<Integer,String> reasons;

    public Map<Integer, String> getAnswers() {
        if(answers == null){
            answers = new HashMap<>();
        }
        return answers;
    }

    public Map<Integer, String> getReasons() {
        if(reasons == null){
            reasons = new HashMap<>();
        }
        return reasons;
    }

    public ExerciseTopicEntity getTopic() {
        return topic;
    }

    public void putAnswer(int questionid, String answer){
        getAnswers().put(questionid,answer);
    }
    public void putReason(int questionid, String answer){
        getReasons().put(questionid,answer);
    }

    public void setTopic(ExerciseTopicEntity topic) {
        this.topic = topic;
    }
}
