/*
 * Shows up to five teaching slots, each a subject and grade pair, filled from a server list that
 * is fetched on create and again every time the activity restarts. Tapping a slot opens
 * EditTeacherStageActivity and passes that slot's teachingid when the list has an entry at that
 * index. If there is no entry, it passes no id. Results that come back with request codes 1001 to
 * 1005 write the subject and grade names straight into the matching slot.
 */
package com.sk.ygtx.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.bean.EditTeacherEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.List;

import rx.functions.Func1;

public class EditTeacherActivity extends BaseActivity {

	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.set1XK)
	TextView set1XK;
	@BindView(R.id.set1Nj)
	TextView set1Nj;
	@BindView(R.id.set1)
	LinearLayout set1;
	@BindView(R.id.set2Xk)
	TextView set2Xk;
	@BindView(R.id.set2Nj)
	TextView set2Nj;
	@BindView(R.id.set2)
	LinearLayout set2;
	@BindView(R.id.set3Xk)
	TextView set3Xk;
	@BindView(R.id.set3Nj)
	TextView set3Nj;
	@BindView(R.id.set3)
	LinearLayout set3;
	@BindView(R.id.set4Xk)
	TextView set4Xk;
	@BindView(R.id.set4Nj)
	TextView set4Nj;
	@BindView(R.id.set4)
	LinearLayout set4;
	@BindView(R.id.set5Xk)
	TextView set5Xk;
	@BindView(R.id.set5Nj)
	TextView set5Nj;
	@BindView(R.id.set5)
	LinearLayout set5;

	/**
	 * Holds the last list the server returned. It is null until the first successful load, and
	 * indexes 0 to 4 line up with slots set1 to set5.
	 */
	private List<EditTeacherEntity.TeachinglistBean> teachingList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_teacher);
		ButterKnife.bind(this);
		title.setText("设置教学");

		loadTeachingList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are used. The "subjectname" and "gradename" extras are read
		// first, then the request code picks the slot; for example, code 1003 fills set3Xk and
		// set3Nj.
		if (resultCode == RESULT_OK) {
			String subjectname = data.getStringExtra("subjectname");
			String gradename = data.getStringExtra("gradename");
			switch (requestCode) {

				case 1001:
					set1XK.setText(subjectname);
					set1Nj.setText(gradename);
					break;
				case 1002:
					set2Xk.setText(subjectname);
					set2Nj.setText(gradename);
					break;
				case 1003:
					set3Xk.setText(subjectname);
					set3Nj.setText(gradename);
					break;
				case 1004:
					set4Xk.setText(subjectname);
					set4Nj.setText(gradename);
					break;
				case 1005:
					set5Xk.setText(subjectname);
					set5Nj.setText(gradename);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Reloading here refreshes the slots when the user comes back from EditTeacherStageActivity,
	 * which this activity starts without asking for a result.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		loadTeachingList();
	}

	/**
	 * Sends code 10014006 with the session id. On the IO scheduler it decrypts the reply with
	 * DesCipher, reports it through CommonHelper.reportEvent and parses it with Gson into
	 * EditTeacherEntity. The views are then updated on the main thread.
	 */
	private void loadTeachingList() {
		SimpleApiClient.getInstance().getApiService().request("" + 10014006, RequestBuilder.getCoupons(SessionManager.loadSessionId(this)))
				.map(new Func1<String, EditTeacherEntity>() {
					@Override
					public EditTeacherEntity call(String responseHead) {
						String decrypt = DesCipher.decrypt(responseHead, "YOUR_DES_KEY");
						CommonHelper.reportEvent(10014006, decrypt);
						return new com.google.gson.Gson().fromJson(decrypt, EditTeacherEntity.class);
					}
				}).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new LoadingObserver<EditTeacherEntity>(this) {
			@Override
			public void onNext(EditTeacherEntity responseBody) {
				super.onNext(responseBody);
				// A result other than "0", or a null or empty list, leaves both the slots and
				// teachingList unchanged.
				if ("0".equals(responseBody.getResult())) {
					if (responseBody.getTeachinglist() != null && responseBody.getTeachinglist().size() > 0) {
						teachingList = responseBody.getTeachinglist();
						// Index i fills slot i+1, and entries past the fifth fall to the default
						// branch. A shorter list leaves the later slots showing their earlier
						// text; for example, two entries fill only set1 and set2.
						for (int i = 0; i < teachingList.size(); i++) {
							EditTeacherEntity.TeachinglistBean teachinglistBean = teachingList.get(i);
							switch (i) {
								case 0:
									set1XK.setText(teachinglistBean.getSubjectname());
									set1Nj.setText(teachinglistBean.getGradename());
									break;
								case 1:
									set2Xk.setText(teachinglistBean.getSubjectname());
									set2Nj.setText(teachinglistBean.getGradename());
									break;
								case 2:
									set3Xk.setText(teachinglistBean.getSubjectname());
									set3Nj.setText(teachinglistBean.getGradename());
									break;
								case 3:
									set4Xk.setText(teachinglistBean.getSubjectname());
									set4Nj.setText(teachinglistBean.getGradename());
									break;
								case 4:
									set5Xk.setText(teachinglistBean.getSubjectname());
									set5Nj.setText(teachinglistBean.getGradename());
									break;
								default:
									break;
							}

						}
					}
				}
			}
		});
	}

	@OnClick({R.id.back, R.id.set1, R.id.set2, R.id.set3, R.id.set4, R.id.set5})
	public void onClick(View view) {
		// The intent is built on every click, including back, where it is never started.
		Intent intent = new Intent(this, EditTeacherStageActivity.class);
		switch (view.getId()) {

			case R.id.back:
				finish();
				break;
			case R.id.set1:
				// Each slot checks that the list has an entry at its index; for example, set3
				// needs size > 2. Without one, no "teachingid" extra is sent and
				// EditTeacherStageActivity reads its default of -1.
				if (teachingList != null && teachingList.size() > 0) {
					intent.putExtra("teachingid", teachingList.get(0).getTeachingid());
				}

				startActivity(intent);
				break;
			case R.id.set2:
				if (teachingList != null) {
					if (teachingList.size() > 1) {
						intent.putExtra("teachingid", teachingList.get(1).getTeachingid());
					}
				}
				startActivity(intent);
				break;
			case R.id.set3:
				if (teachingList != null) {
					if (teachingList.size() > 2) {
						intent.putExtra("teachingid", teachingList.get(2).getTeachingid());
					}
				}
				startActivity(intent);
				break;
			case R.id.set4:
				if (teachingList != null) {
					if (teachingList.size() > 3) {
						intent.putExtra("teachingid", teachingList.get(3).getTeachingid());
					}
				}
				startActivity(intent);
				break;
			case R.id.set5:
				if (teachingList != null) {
					if (teachingList.size() > 4) {
						intent.putExtra("teachingid", teachingList.get(4).getTeachingid());
					}
				}
				startActivity(intent);
				break;
			default:
				break;
		}
	}
}
