/*
 * Lets the user pick one subject and one grade for a teaching entry and submit them. It reads
 * "teachingid" from the intent, or -1 when it is absent, and loads the subject list and any
 * current selection from the server. The grade list is loaded again whenever a subject is tapped.
 * The chosen subjectId and gradeId are fields shared by the tap handlers, the loaders, reset and
 * submitSetting. Every request decrypts its reply with DesCipher and parses it with Gson on the IO
 * scheduler, then updates the views on the main thread.
 */
package com.sk.ygtx.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.adapter.TeacherStageGridViewNjAdapter;
import com.sk.ygtx.personal.adapter.TeacherSubjectGridViewAdapter;
import com.sk.ygtx.personal.bean.TeacherStageSubmitEntiy;
import com.sk.ygtx.personal.bean.TeacherSubjectEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.FillGridView;

import app.codec.DesCipher;

import java.util.List;

import rx.functions.Func1;

public class EditTeacherStageActivity extends BaseActivity {
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.xk)
	TextView xk;
	@BindView(R.id.gv_xk)
	FillGridView gvXk;
	@BindView(R.id.nj)
	TextView nj;
	@BindView(R.id.gv_nj)
	FillGridView gvNj;
	@BindView(R.id.fold)
	LinearLayout fold;
	@BindView(R.id.determine)
	TextView determine;
	@BindView(R.id.reset)
	TextView reset;

	/**
	 * Comes from the intent and is -1 when the screen was opened without one. It is sent unchanged
	 * with both the detail request and the submit request.
	 */
	private int teachingId;

	private TeacherSubjectGridViewAdapter subjectAdapter;
	private TeacherStageGridViewNjAdapter gradeAdapter;
	/**
	 * -1 means nothing is selected. Reset sets both ids back to -1, and loadGrades clears gradeId
	 * before it fetches.
	 */
	private int gradeId = -1;
	private int subjectId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_teacher_stage);
		ButterKnife.bind(this);
		// initViews must run before loadSubjects because it sets teachingId, which the detail
		// request sends.
		initViews();
		loadSubjects();
		setListeners();
	}

	private void setListeners() {
		gvXk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is read from the adapter, so a tap needs loadSubjects to have installed
				// one. Choosing a subject highlights it, shows the grade panel and fetches that
				// subject's grades.
				TeacherSubjectEntity.SubjectlistBean item = (TeacherSubjectEntity.SubjectlistBean) gvXk.getAdapter().getItem(position);
				subjectId = item.getSubjectid();
				subjectAdapter.setSelectedSubjectId(subjectId);
				fold.setVisibility(View.VISIBLE);
				loadGrades();
			}
		});
		gvNj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A grade tap only changes the selection and its highlight. Nothing is sent until
				// determine is pressed.
				TeacherSubjectEntity.GradelistBean item = (TeacherSubjectEntity.GradelistBean) gvNj.getAdapter().getItem(position);
				gradeId = item.getGradeid();
				gradeAdapter.setSelectedGradeId(gradeId);
			}
		});
	}

	private void initViews() {
		title.setText("教学设置");
		teachingId = getIntent().getIntExtra("teachingid", -1);
		// With no teachingid, the grade panel stays hidden until a subject is tapped. An existing
		// entry shows the panel at once.
		if (teachingId == -1) {
			fold.setVisibility(View.GONE);
		} else {
			fold.setVisibility(View.VISIBLE);
		}
	}

	private void loadSubjects() {
		// Asks for the entry's detail. The reply carries the subject list, the current subject and
		// grade ids, and possibly a grade list.
		SimpleApiClient.getInstance().getApiService().request("100140061000", RequestBuilder.getTeachingDetail(SessionManager.loadSessionId(this), teachingId))
				.map(new Func1<String, TeacherSubjectEntity>() {
					@Override
					public TeacherSubjectEntity call(String responseHead) {
						String decrypt = DesCipher.decrypt(responseHead, "YOUR_DES_KEY");
						CommonHelper.reportEvent(91000, decrypt);
						return new com.google.gson.Gson().fromJson(decrypt, TeacherSubjectEntity.class);
					}
				}).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new LoadingObserver<TeacherSubjectEntity>(this) {
			@Override
			public void onNext(TeacherSubjectEntity responseBody) {
				super.onNext(responseBody);
				if ("0".equals(responseBody.getResult())) {
					List<TeacherSubjectEntity.SubjectlistBean> subjectlist = responseBody.getSubjectlist();
					subjectAdapter = new TeacherSubjectGridViewAdapter(EditTeacherStageActivity.this, subjectlist);
					// The server's subjectid becomes the selection, so an existing entry opens
					// with its subject already highlighted in the grid.
					subjectId = responseBody.getSubjectid();
					subjectAdapter.setSelectedSubjectId(subjectId);
					gvXk.setAdapter(subjectAdapter);
					List<TeacherSubjectEntity.GradelistBean> gradelist = responseBody.getGradelist();
					// A missing or empty grade list leaves gvNj and gradeAdapter as they were.
					if (gradelist != null && gradelist.size() != 0) {
						gradeAdapter = new TeacherStageGridViewNjAdapter(EditTeacherStageActivity.this, gradelist);
						gradeId = responseBody.getGradeid();
						gradeAdapter.setSelectedGradeId(gradeId);
						gvNj.setAdapter(gradeAdapter);
					}
				} else {
					Toast.makeText(EditTeacherStageActivity.this, responseBody.getError(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void loadGrades() {
		// gradeId is cleared before the request, so a grade picked under the previous subject is
		// not submitted with the new one. If the reply carries grades, gradeId takes the reply's
		// gradeid.
		gradeId = -1;
		// subjectId is passed here as a string, while the other requests pass the ids as ints.
		SimpleApiClient.getInstance().getApiService().request("100140062000", RequestBuilder.getSubjectInfo(SessionManager.loadSessionId(this), String.valueOf(subjectId)))
				.map(new Func1<String, TeacherSubjectEntity>() {
					@Override
					public TeacherSubjectEntity call(String responseHead) {
						String decrypt = DesCipher.decrypt(responseHead, "YOUR_DES_KEY");
						CommonHelper.reportEvent(92000, decrypt);
						return new com.google.gson.Gson().fromJson(decrypt, TeacherSubjectEntity.class);
					}
				}).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new LoadingObserver<TeacherSubjectEntity>(this) {
			@Override
			public void onNext(TeacherSubjectEntity responseBody) {
				super.onNext(responseBody);
				if ("0".equals(responseBody.getResult())) {
					List<TeacherSubjectEntity.GradelistBean> gradelist = responseBody.getGradelist();
					if (gradelist != null && gradelist.size() != 0) {
						gradeAdapter = new TeacherStageGridViewNjAdapter(EditTeacherStageActivity.this, gradelist);
						gradeId = responseBody.getGradeid();
						gradeAdapter.setSelectedGradeId(gradeId);
						gvNj.setAdapter(gradeAdapter);
					}
				} else {
					Toast.makeText(EditTeacherStageActivity.this, responseBody.getError(), Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	@OnClick({R.id.back, R.id.reset, R.id.determine})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.determine:
				submitSetting();
				break;
			case R.id.reset:
				// Reset clears the stored ids and the highlights but leaves the grids and the
				// grade panel visible. Either adapter may still be null if its load has not
				// finished.
				subjectId = -1;
				gradeId = -1;
				if (subjectAdapter != null) {
					subjectAdapter.setSelectedSubjectId(-1);
				}
				if (gradeAdapter != null) {
					gradeAdapter.setSelectedGradeId(-1);
				}
				break;
		}
	}

	private void submitSetting() {
		// Sends whatever the fields hold at this moment, including -1 for an unselected subject or
		// grade and for a new entry without a teachingid.
		SimpleApiClient.getInstance().getApiService().request("100140063000", RequestBuilder.getTeachingList(SessionManager.loadSessionId(this), teachingId, subjectId, gradeId))
				.map(new Func1<String, TeacherStageSubmitEntiy>() {
					@Override
					public TeacherStageSubmitEntiy call(String responseHead) {
						String decrypt = DesCipher.decrypt(responseHead, "YOUR_DES_KEY");
						CommonHelper.reportEvent(63000, decrypt);
						return new com.google.gson.Gson().fromJson(decrypt, TeacherStageSubmitEntiy.class);
					}
				}).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new LoadingObserver<TeacherStageSubmitEntiy>(this) {

			@Override
			public void onNext(TeacherStageSubmitEntiy responseBody) {
				super.onNext(responseBody);
				// A "0" result closes the screen, and EditTeacherActivity then reloads its list in
				// onRestart. Any other result shows the server's error text in a toast.
				if ("0".equals(responseBody.getResult())) {
					switch (responseBody.getResult()) {
						case "0":
							finish();
							break;
						case "1":
							Toast.makeText(EditTeacherStageActivity.this, "登录验证失败", Toast.LENGTH_SHORT).show();
							break;
						case "2":
						case "3":
							Toast.makeText(EditTeacherStageActivity.this, "学科、年级已被设置", Toast.LENGTH_SHORT).show();
							break;
						default:
							Toast.makeText(EditTeacherStageActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
							break;
					}
				} else {
					Toast.makeText(EditTeacherStageActivity.this, responseBody.getError(), Toast.LENGTH_SHORT).show();
				}

			}
		});
	}
}
