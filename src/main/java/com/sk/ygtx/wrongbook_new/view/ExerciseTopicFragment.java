/*
 * Shows one question of a topic as a page where the user marks it right or wrong and picks a
 * wrong-reason tag, without leaving the page. Answers and reasons go into the activity-scoped
 * ExerciseTopicModel keyed by question id, so all pages share them. onCreateView binds the views,
 * onActivityCreated fills them from the model and the "position" argument, and setUserVisibleHint
 * re-applies the stored answer and reason when visibility changes. If the model has no topic yet,
 * the page shows a toast and finishes the activity instead.
 */
package com.sk.ygtx.wrongbook_new.view;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;
import com.sk.ygtx.wrongbook_new.adapter.ExerciseTopTagAdapter;
import com.sk.ygtx.wrongbook_new.bean.ExerciseTopicEntity;
import com.sk.ygtx.wrongbook_new.bean.ExerciseTopicEntity.QuestionlistBean;
import com.sk.ygtx.wrongbook_new.model.ExerciseTopicModel;

import java.util.List;

public class ExerciseTopicFragment extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.exercise_topic_item_type_text_view)
    TextView exerciseTopicItemTypeTextView;

    @BindView(R.id.exercise_topic_item_num_text_view)
    TextView exerciseTopicItemNumTextView;

    @BindView(R.id.exercise_topic_item_web_view)
    WebView exerciseTopicItemWebView;

    @BindView(R.id.exercise_topic_wrong_bt)
    TextView exerciseTopicWrongBt;

    @BindView(R.id.exercise_topic_right_bt)
    TextView exerciseTopicRightBt;

    /**
     * Shows the topic's reason tags; its adapter and layout manager are set in onActivityCreated.
     */
    @BindView(R.id.wrong_tag_recycler_view)
    FillRecyclerView wrongTagRecyclerView;

    private int position = 0;

    private QuestionlistBean question;
    /**
     * Stays null until onActivityCreated gets past the topic check; setUserVisibleHint uses it as
     * a sign that setup has run.
     */
    private ExerciseTopTagAdapter tagAdapter;

    ExerciseTopicModel viewModel;

    /**
     * Copied from the question so the click and tag callbacks can key the shared maps directly.
     */
    private int questionId;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound views exist; keying the provider on the activity
        // gives every page the same model, which NewInstanceFactory creates on the first request.
        super.onActivityCreated(savedInstanceState);

        //获得当前activity的引用
        viewModel = new ViewModelProvider(getActivity(),new ViewModelProvider.NewInstanceFactory())
                .get(ExerciseTopicModel.class);

        if (getArguments() != null) {
            position = getArguments().getInt("position", 0);
        }

        ExerciseTopicEntity it = viewModel.getTopic();
        // With no topic there is nothing to show, so the activity is finished and the rest of
        // setup is skipped, leaving tagAdapter null.
        if(it == null){
            Toast.makeText(getActivity(),"题目加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return;
        }

        List<QuestionlistBean> list = it.getQuestionlist();
        // position must be a valid index; e.g. position 0 of a 4-question list shows "1/4".
        question = list.get(position);
        questionId = question.getQuestionid();

        initWebView();
        // Relative paths in the HTML stem resolve against the topic's domain; initWebView runs
        // first so its settings apply to this load.
        exerciseTopicItemWebView.loadDataWithBaseURL(it.getDomain(),question.getStem(),"text/html", "utf-8", null);
        exerciseTopicItemTypeTextView.setText(question.getTypename());
        exerciseTopicItemNumTextView.setText(String.format("%s/%s",(position + 1),list.size()));


        //初始错题理由数据
        List reasonlistBeans = it.getReasonlist();
        // Each page builds its own adapter over the topic's single reason list; the selection is
        // per page, and the model holds it per question.
        tagAdapter = new ExerciseTopTagAdapter(reasonlistBeans);

        //初始错题理由点击效果和tag界面
        tagAdapter.setOnTagClickListener(reasonid -> {
            // The choice is marked in the adapter and stored as a string, e.g. reason 7 becomes
            // "7", so it can be restored when this page is set up again.
            tagAdapter.setSelectedReasonId(reasonid);
            //保存选中的理由
            viewModel.putReason(questionId,String.valueOf(reasonid));
        });

        // With HORIZONTAL orientation the span count is the number of rows, so tags fill three
        // rows and scroll sideways.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.HORIZONTAL);

        wrongTagRecyclerView.setLayoutManager(manager);
        wrongTagRecyclerView.setAdapter(tagAdapter);


        // The model's answer wins; otherwise a non-empty iswrong from the question's TkUserExam is
        // copied into the model so later reads use the map. With neither, "" leaves both buttons
        // in the stroke style.
        String isWrong = "";
        if(viewModel.getAnswers().containsKey(questionId)){
            isWrong = viewModel.getAnswers().get(questionId);
        }else{
            QuestionlistBean.TkUserExamBean userExamBean = question.getTkUserExam();
            if(userExamBean != null && !TextUtils.isEmpty(userExamBean.getIswrong())){
                isWrong = userExamBean.getIswrong();
                viewModel.putAnswer(questionId,isWrong);
            }
        }
        updateButtonStates(isWrong);


        //如果已经选择好了错题理由
        if(viewModel.getReasons().containsKey(questionId) && !TextUtils.isEmpty(viewModel.getReasons().get(questionId))){
            // Integer.decode turns the stored string back into the reason id, e.g. "7" becomes 7;
            // the check above skips empty values.
            tagAdapter.setSelectedReasonId(Integer.decode(viewModel.getReasons().get(questionId)));
        }

        Log.e("1111111", "11111111111:"+position);

    }


    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_topic, container, false);
        // Fills the @BindView fields and wires both buttons to onClick; onActivityCreated relies
        // on these fields being set.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this, which the null check in setUserVisibleHint relies
        // on.
        unbinder.unbind();
    }

    @OnClick({R.id.exercise_topic_wrong_bt,R.id.exercise_topic_right_bt})
    public void onClick(View v) {
        // Any other id returns before the model or the buttons change; the page does not scroll
        // after a choice, so a reason can still be picked.
        String isWrong;
        switch (v.getId()) {
            case R.id.exercise_topic_wrong_bt:
                isWrong = "1";
                break;
            case R.id.exercise_topic_right_bt:
                isWrong = "0";
                break;
            default:
                return;
        }
        updateButtonStates(isWrong);
        viewModel.putAnswer(questionId,isWrong);
    }

    /**
     * The pager can call this before the views are bound or the page is set up, so it stops while
     * the buttons or the tag adapter are still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (exerciseTopicWrongBt == null || tagAdapter == null) return;

        Log.e("1111111", "222222222222:"+position);

        // Re-reads the shared maps, which this page's earlier clicks may have changed; question
        // and questionId are set, since a non-null tagAdapter means onActivityCreated ran.
        String isWrong = "";
        if(viewModel.getAnswers().containsKey(questionId)){
            Log.e("1111111", "333333333333");
            isWrong = viewModel.getAnswers().get(questionId);
        }else{
            Log.e("1111111", "444444444444444");
            // Same fallback as in onActivityCreated: the TkUserExam answer is copied into the
            // model only once.
            QuestionlistBean.TkUserExamBean userExamBean = question.getTkUserExam();
            if(userExamBean != null && !TextUtils.isEmpty(userExamBean.getIswrong())){
                isWrong = userExamBean.getIswrong();
                viewModel.putAnswer(questionId,isWrong);
            }
        }
        updateButtonStates(isWrong);

        //如果以前选择好了错题理由
        if(viewModel.getReasons().containsKey(questionId) && !TextUtils.isEmpty(viewModel.getReasons().get(questionId))){
            Log.e("1111111", "5555555555555");
            // Only restores a stored reason; with none, the adapter keeps whatever selection it
            // already has.
            tagAdapter.setSelectedReasonId(Integer.decode(viewModel.getReasons().get(questionId)));
        }
    }

    /**
     * "1" gives the wrong button home_select_grade_item_bg with c_f text and the right button the
     * stroke background with c_red_button text; "0" swaps them; any other value, null included,
     * gives both the stroke style. The buttons must be bound.
     */
    private void updateButtonStates(String chk) {
        if("1".equals(chk)){
            exerciseTopicWrongBt.setBackground(getResources().getDrawable(R.drawable.home_select_grade_item_bg));
            exerciseTopicWrongBt.setTextColor(getResources().getColor(R.color.c_f));
            exerciseTopicRightBt.setBackground(getResources().getDrawable(R.drawable.stroke_red_solid_pick_corners_180));
            exerciseTopicRightBt.setTextColor(getResources().getColor(R.color.c_red_button));

        }else if("0".equals(chk)){
            exerciseTopicWrongBt.setBackground(getResources().getDrawable(R.drawable.stroke_red_solid_pick_corners_180));
            exerciseTopicWrongBt.setTextColor(getResources().getColor(R.color.c_red_button));
            exerciseTopicRightBt.setBackground(getResources().getDrawable(R.drawable.home_select_grade_item_bg));
            exerciseTopicRightBt.setTextColor(getResources().getColor(R.color.c_f));
        }else{
            exerciseTopicWrongBt.setBackground(getResources().getDrawable(R.drawable.stroke_red_solid_pick_corners_180));
            exerciseTopicWrongBt.setTextColor(getResources().getColor(R.color.c_red_button));
            exerciseTopicRightBt.setBackground(getResources().getDrawable(R.drawable.stroke_red_solid_pick_corners_180));
            exerciseTopicRightBt.setTextColor(getResources().getColor(R.color.c_red_button));
        }
    }

    /**
     * 初始化webView
     */
    public void initWebView() {
        // Uses the bound WebView, so it must run after onCreateView; JavaScript is turned on for
        // the stem HTML.
        WebSettings webSettings = exerciseTopicItemWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setUseWideViewPort(true); //support viewport html标签
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新排版
        webSettings.setLoadWithOverviewMode(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false); //音、视频播放不需要用户手势触发
        }
    }

}
