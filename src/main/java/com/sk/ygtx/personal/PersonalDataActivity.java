/*
 * Shows and edits the signed-in user's profile. onCreate binds the views and fetches the profile,
 * showInfo fills the screen, and each row's click opens a picker, an editor screen or the image
 * chooser. Edits are written into authInfo and then sent whole through submitInfo, which redraws
 * from authInfo on success. cachedInfo holds a clone taken at each showInfo and supplies the
 * starting text for the class and introduction editors. Results from the editor screens and the
 * image chooser come back through onActivityResult, keyed by request codes 100 to 400. Every
 * server reply is decrypted, reported through CommonHelper and parsed with Gson on the io
 * scheduler, then handled on the main thread, where a result of "0" means success.
 */
package com.sk.ygtx.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;
import com.sk.ygtx.personal.bean.PersonalInformationAuthEntity;
import com.sk.ygtx.personal.bean.UploadImageEntity;
import com.sk.ygtx.session.SessionManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import app.dialog.Dialog2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate through the generated binding
 * class. They are null before that call and again after unbind.
 */
public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.upload_head_photo_view)
    LinearLayout uploadHeadPhotoView;
    @BindView(R.id.nickname_text_view)
    TextView nicknameTextView;
    @BindView(R.id.upload_nickname_view)
    LinearLayout uploadNicknameView;
    @BindView(R.id.sex_text_view)
    TextView sexTextView;
    @BindView(R.id.upload_sex_view)
    LinearLayout uploadSexView;
    @BindView(R.id.birth_day_text_view)
    TextView birthDayTextView;
    @BindView(R.id.upload_birth_day_view)
    LinearLayout uploadBirthDayView;
    @BindView(R.id.introduction_text_view)
    TextView introductionTextView;
    @BindView(R.id.upload_introduction_view)
    LinearLayout uploadIntroductionView;
    @BindView(R.id.identity_text_view)
    TextView identityTextView;
    @BindView(R.id.upload_identity_view)
    LinearLayout uploadIdentityView;
    @BindView(R.id.grade_text_view)
    TextView gradeTextView;
    @BindView(R.id.upload_grade_view)
    LinearLayout uploadGradeView;
    @BindView(R.id.class_text_view)
    TextView classTextView;
    @BindView(R.id.upload_class_view)
    LinearLayout uploadClassView;
    @BindView(R.id.start_school_date_text_view)
    TextView startSchoolDateTextView;
    @BindView(R.id.upload_start_school_date_view)
    LinearLayout uploadStartSchoolDateView;
    @BindView(R.id.upload_address_view)
    LinearLayout uploadAddressView;
    @BindView(R.id.head_photo_image_view)
    ImageView headPhotoImageView;

    /**
     * These are the entries on the sex wheel. Index 0 becomes sex code "0" and index 1 becomes "1"
     * in pickSex.
     */
    List<String> sexOptions = new ArrayList<>();
    /**
     * These are the grade wheel's labels. showInfo rebuilds them in the same order as gradeList,
     * so a wheel index picks the matching grade entry.
     */
    List<String> gradeNames = new ArrayList<>();
    /**
     * This is the live copy that edits write into. It stays null until loadPersonalInfo succeeds,
     * and the pickers do nothing before then.
     */
    private PersonalInformationAuthEntity authInfo;
    /**
     * These are the grade entries the server supplies. pickGrade reads the id and name at the
     * selected wheel index.
     */
    private List<PersonalInformationAuthEntity.GradelistBean> gradeList;// 年级数据
    /**
     * This is a snapshot cloned at each showInfo, so it holds the values as of the last redraw.
     * openEditClass and openEditIntroduction read from it, and they do nothing while it is still
     * null.
     */
    private PersonalInformationAuthEntity cachedInfo;

    /**
     * The options are filled at construction, so they are ready before any picker can open.
     */
    public PersonalDataActivity() {
        sexOptions.add("男");
        sexOptions.add("女");
    }

    /**
     * Posts the session id under code 80001000. On success the reply becomes authInfo and is
     * drawn. On failure a toast shows the server error and authInfo stays null.
     */
    private void loadPersonalInfo() {
        SimpleApiClient.getInstance()
                .getApiService()
                .post(String.valueOf(80001000), RequestBuilder.getHomeInfo(SessionManager.loadSessionId(this)))
                .map(new rx.functions.Func1<String, PersonalInformationAuthEntity>() {
                    @Override
                    public PersonalInformationAuthEntity call(String str) {
                        // This runs on the io thread because of subscribeOn. The reply text is
                        // decrypted twice: once for the event report and once for Gson.
                        CommonHelper.reportEvent(80001000,app.codec.DesCipher.decrypt(str,"YOUR_DES_KEY"));
                        return new Gson().fromJson(app.codec.DesCipher.decrypt(str,"YOUR_DES_KEY"), PersonalInformationAuthEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<PersonalInformationAuthEntity>(this,false){
            @Override
            public void onNext(PersonalInformationAuthEntity personalInformationAuthEntity) {
                super.onNext(personalInformationAuthEntity);
                // Only the string "0" counts as success. Any other result, including null, shows
                // getError in a toast.
                if ("0".equals(personalInformationAuthEntity.getResult())) {
                    authInfo = personalInformationAuthEntity;
                    showInfo(authInfo);
                } else {
                    Toast.makeText(PersonalDataActivity.this, personalInformationAuthEntity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends every editable field of authInfo at once, not only the one that changed, so each
     * picker and editor writes its own field and then calls this. Photo and username are not part
     * of this request. authInfo must be non-null when this runs.
     */
    private void submitInfo() {
        SimpleApiClient.getInstance()
                .getApiService()
                .post(String.valueOf(80002000), RequestBuilder.updateProfile(SessionManager.loadSessionId(this),
                        authInfo.getSex(),authInfo.getBirthday(),authInfo.getDescript(),authInfo.getGradeid(),authInfo.getClassname(),authInfo.getJoinschooltime()))
                .map(new rx.functions.Func1<String, PersonalInformationAuthEntity>() {
                    @Override
                    public PersonalInformationAuthEntity call(String str) {
                        CommonHelper.reportEvent(80002000,app.codec.DesCipher.decrypt(str,"YOUR_DES_KEY"));
                        return new Gson().fromJson(app.codec.DesCipher.decrypt(str,"YOUR_DES_KEY"), PersonalInformationAuthEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<PersonalInformationAuthEntity>(this,false){
            @Override
            public void onNext(PersonalInformationAuthEntity personalInformationAuthEntity) {
                super.onNext(personalInformationAuthEntity);
                if ("0".equals(personalInformationAuthEntity.getResult())) {
                    // The reply's isrenzheng value is compared with the one held locally. A
                    // different value picks the first toast and an equal one the second. equals is
                    // called on the reply's value, so that value must not be null.
                    if (!personalInformationAuthEntity.getIsrenzheng().equals(authInfo.getIsrenzheng())) {
                        Toast.makeText(PersonalDataActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PersonalDataActivity.this, "更新信息成功", Toast.LENGTH_SHORT).show();
                    }
                    // The reply is not stored. The screen is redrawn from the local copy, and that
                    // redraw also re-clones it into cachedInfo.
                    showInfo(authInfo);
                } else {
                    // On failure authInfo keeps the edited value, while the views keep their old
                    // text until the next showInfo.
                    Toast.makeText(PersonalDataActivity.this, personalInformationAuthEntity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Copies the entity's fields into their views, then rebuilds the grade wheel data from its
     * grade list.
     */
    private void showInfo(PersonalInformationAuthEntity personalInformationAuthEntity) {
        // cachedInfo gets a clone rather than the same object, so later field writes on authInfo
        // do not change it directly.
        cachedInfo = (PersonalInformationAuthEntity)personalInformationAuthEntity.clone();
        // An empty photo leaves the current image as it is. If the load fails, the tx2 mipmap is
        // shown instead.
        if(!TextUtils.isEmpty(personalInformationAuthEntity.getPhoto())) {
            RequestCreator creator = Picasso.with(this).load(personalInformationAuthEntity.getPhoto());
            creator.error(R.mipmap.tx2);
            creator.into(headPhotoImageView);
        }
        nicknameTextView.setText(personalInformationAuthEntity.getUsername());
        // Sex code "0" shows "男". Any other value, null included, shows "女".
        if ("0".equals(personalInformationAuthEntity.getSex())) {
            sexTextView.setText("男");
        } else {
            sexTextView.setText("女");
        }
        birthDayTextView.setText(personalInformationAuthEntity.getBirthday());
        if (TextUtils.isEmpty(personalInformationAuthEntity.getDescript())) {
            introductionTextView.setText("暂无介绍");
        } else {
            introductionTextView.setText(personalInformationAuthEntity.getDescript());
        }
        identityTextView.setText(personalInformationAuthEntity.getUsertype());

        gradeTextView.setText(personalInformationAuthEntity.getGradename());

        // An empty class name or join year shows blank text. These branches also turn null into
        // "".
        if (TextUtils.isEmpty(personalInformationAuthEntity.getClassname())) {
            classTextView.setText("");
        } else {
            classTextView.setText(personalInformationAuthEntity.getClassname());
        }
        if(TextUtils.isEmpty(personalInformationAuthEntity.getJoinschooltime())){
            startSchoolDateTextView.setText("");
        }else{
            startSchoolDateTextView.setText(personalInformationAuthEntity.getJoinschooltime());
        }
        // getGradelist must not be null, since its size is read below. gradeNames is cleared first
        // so repeated redraws do not add duplicate labels.
        gradeList = personalInformationAuthEntity.getGradelist();

        gradeNames.clear();
        for (int i = 0; i < gradeList.size(); i++) {
            gradeNames.add(gradeList.get(i).getName());
        }
    }

    /**
     * One handler serves every clickable row, and the view id selects the action. The identity row
     * is absent from this list, so it has no click action.
     */
    @OnClick({R.id.back, R.id.upload_head_photo_view, R.id.upload_nickname_view, R.id.upload_sex_view,
            R.id.upload_birth_day_view, R.id.upload_introduction_view, R.id.upload_grade_view,
            R.id.upload_class_view, R.id.upload_start_school_date_view, R.id.upload_address_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.upload_head_photo_view:
                requestPhotoPermission();
                break;
            case R.id.upload_nickname_view:
                openEditNickname();
                break;
            case R.id.upload_sex_view:
                pickSex();
                break;
            case R.id.upload_birth_day_view:
                pickBirthDay();
                break;
            case R.id.upload_introduction_view:
                openEditIntroduction();
                break;
            case R.id.upload_grade_view:
                pickGrade();
                break;
            case R.id.upload_class_view:
                openEditClass();
                break;
            case R.id.upload_start_school_date_view:
                pickStartSchoolDate();
                break;
            case R.id.upload_address_view:
                openEditAddress();
                break;
            default:
                break;
        }
    }

    /**
     * Shown when the user has refused before. "是的" resumes the pending request and "拒绝" cancels
     * it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            Dialog2.newBuilder(PersonalDataActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限")
                    .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.cancel();
                        }
                    })
                    .create();
        }
    };
    /**
     * Both callbacks act only for request code 100, the code requestPhotoPermission uses. Other
     * codes are ignored. A grant opens the image picker.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 100) {
                openImagePicker();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                Toast.makeText(PersonalDataActivity.this, "没有权限,请您先设置权限",
                        Toast.LENGTH_SHORT).show();

            }

        }
    };

    /**
     * Asks for external storage write permission under code 100. The outcome goes to
     * permissionCallback, and rationaleListener is used when the system asks for a rationale.
     */
    private void requestPhotoPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(rationaleListener)
                .callback(permissionCallback)
                .start();
    }

    /**
     * 打开编辑昵称
     */
    private void openEditNickname() {
        // Request code 200. When it returns OK, the new name is read from shared preferences, not
        // from the returned intent.
        startActivityForResult(new Intent(this, EditNickNameActivity.class), 200);
    }

    /**
     * 打开图片选择器
     */
    public void openImagePicker() {
        // Up to four images may be picked, but onActivityResult uploads only the first. Request
        // code 100 has the same value as the permission request, but the two arrive through
        // different callbacks.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", 4);
        // select mode
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 100);
    }

    public void openEditAddress() {
        // This screen is started without asking for a result, so nothing here refreshes after the
        // address is edited.
        startActivity(new Intent(this, EditAddressActivity.class));
    }

    /**
     * 弹窗选择生日
     */
    public void pickBirthDay() {
        if (authInfo == null) {
            return;
        }
        new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // For example, 5 March 2001 becomes "2001-03-05". The formatter uses the device's
                // default locale and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String birthDay = sdf.format(date);
                authInfo.setBirthday(birthDay);
                // update birthday

                submitInfo();
                // call api
            }
        }).build().show();
    }

    public void openEditClass() {
        // The editor starts with the class name from the last redraw. Its answer comes back as
        // request 400.
        if (cachedInfo != null) {
            Intent intent = new Intent(this, EditClassActivity.class);
            intent.putExtra("class_name", cachedInfo.getClassname());
            startActivityForResult(intent, 400);
        }
    }

    /**
     * 弹窗选择年级
     */
    public void pickGrade() {
        if (authInfo == null) {
            return;
        }
        // The wheel lists gradeNames. The selected index options1 is used on gradeList, which
        // stays aligned because showInfo builds both lists in the same loop.
        final com.bigkoo.pickerview.view.OptionsPickerView pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For example, choosing the second label sets both gradename and gradeid from
                // gradeList.get(1) before the profile is submitted.
                authInfo.setGradename(String.valueOf(gradeList.get(options1).getName()));
                authInfo.setGradeid(String.valueOf(gradeList.get(options1).getGradeid()));
                submitInfo();
                // call api
            }
        }).build();
        pickerView.setPicker(gradeNames);
        // The wheel opens at the third entry, whatever grade is currently saved.
        pickerView.setSelectOptions(2);
        pickerView.show();
    }

    /**
     * 编辑个人简介
     */
    public void openEditIntroduction() {
        // Like openEditClass, nothing happens until the profile has loaded at least once.
        if (cachedInfo == null) {
            return;
        }
        Intent intent = new Intent(this, EditIntroductionActivity.class);
        intent.putExtra("introduction", cachedInfo.getDescript());
        startActivityForResult(intent, 300);
    }

    /**
     * 弹窗选择性别
     */
    public void pickSex() {
        if (authInfo == null) {
            return;
        }
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 stores "0" and any other index stores "1", matching how showInfo
                // displays the code.
                if (options1 == 0) {
                    authInfo.setSex("0");
                    submitInfo();
                } else {
                    authInfo.setSex("1");
                    submitInfo();
                }
            }
        });
        // The wheel opens on the current choice. Like showInfo, any code other than "0" is
        // taken as "女".
        pickerView.setSelectOptions("0".equals(authInfo.getSex()) ? 0 : 1);
        com.bigkoo.pickerview.view.OptionsPickerView optionsPicker = pickerView.build();
        optionsPicker.setPicker(sexOptions);
        optionsPicker.show();

    }

    /**
     * 选择开始入学的年份
     */

    public void pickStartSchoolDate() {
        if (authInfo == null) {
            return;
        }
        com.bigkoo.pickerview.builder.TimePickerBuilder pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Only the year is kept, so any date in 2015 is stored as "2015".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                String date1 = sdf.format(date);

                authInfo.setJoinschooltime(date1);
                submitInfo();
            }
        });
        // The flags are year, month, day, hour, minute and second. Only the first is true, so the
        // picker shows a year column alone.
        pickerView.setType(new boolean[]{true,false,false,false,false,false});
        pickerView.build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored entirely, so backing out of an editor changes
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The "select_result" list must hold at least one path. Only the first path is
                    // compressed and uploaded.
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    String path = paths.get(0);

                    // The chosen file is passed through this builder first, and only the file it
                    // hands to onSuccess() is uploaded. Errors and the start callback do nothing.
                    top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(this);
                    builder.load(new File(path));
                    builder.setCompressListener(new top.zibin.luban.OnCompressListener() {
                        @Override
                        public void onError(Throwable error) {

                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Uploads the compressed file with the session id. The reply is
                            // decrypted, reported under 10014001 and parsed as an
                            // UploadImageEntity.
                            SimpleApiClient.getInstance()
                                    .getApiService().upload(RequestBuilder.uploadImage(file, SessionManager.loadSessionId(PersonalDataActivity.this)))
                                    .map(new rx.functions.Func1<String, UploadImageEntity>() {
                                        @Override
                                        public UploadImageEntity call(String str) {
                                            CommonHelper.reportEvent(10014001,app.codec.DesCipher.decrypt(str,"YOUR_DES_KEY"));
                                            return new Gson().fromJson(app.codec.DesCipher.decrypt(str,"YOUR_DES_KEY"), UploadImageEntity.class);
                                        }
                                    })
                                    .subscribeOn(rx.schedulers.Schedulers.io())
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new LoadingObserver<UploadImageEntity>(PersonalDataActivity.this) {
                                        @Override
                                        public void onNext(UploadImageEntity uploadImageEntity) {
                                            super.onNext(uploadImageEntity);
                                            // A null reply or any result other than "0" shows the
                                            // retry toast, and the image and cache stay unchanged.
                                            if (uploadImageEntity != null && "0".equals(uploadImageEntity.getResult())) {
                                                // With an empty path only the placeholder is shown.
                                                if (TextUtils.isEmpty(uploadImageEntity.getPhotopath())) {
                                                    headPhotoImageView.setImageDrawable(getResources().getDrawable(R.mipmap.tx3));
                                                } else {
                                                    RequestCreator creator = Picasso.with(PersonalDataActivity.this).load(uploadImageEntity.getPhotopath());
                                                    creator.error(R.mipmap.tx3);
                                                    creator.into(headPhotoImageView);
                                                }
                                                // authInfo can still be null if the first load
                                                // failed, which is why it is checked. submitInfo
                                                // does not send the photo.
                                                if (authInfo != null) {
                                                    authInfo.setPhoto(uploadImageEntity.getPhotopath());
                                                }

                                                // The new photo path is saved under "tx" in the
                                                // "info" preferences. apply() writes it to disk in
                                                // the background.
                                                SharedPreferences preferences = getSharedPreferences("info", MODE_PRIVATE);
                                                SharedPreferences.Editor editor;
                                                editor = preferences.edit();
                                                editor.putString("tx", uploadImageEntity.getPhotopath());
                                                editor.apply();
                                                // update user data cache
                                            } else {
                                                Toast.makeText(PersonalDataActivity.this, "更新失败，请稍后重试。", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    });
                    builder.launch();
                    break;
                case 200:
                    //  update name
                    SharedPreferences preferences = getSharedPreferences("info", MODE_PRIVATE);
                    // The name is read from "name" in the "info" preferences, with "" as the
                    // default, so the nickname editor must have saved it there. The username is
                    // shown and stored locally but not submitted.
                    String nickName = preferences.getString("name", "");
                    nicknameTextView.setText(nickName);
                    if (authInfo != null) {
                        authInfo.setUsername(nickName);
                    }
                    break;
                case 300:
                    // update introduction
                    String introduction = data.getStringExtra("introduction");
                    authInfo.setDescript(introduction);
                    submitInfo();
                    // call api
                    break;
                case 400:
                    // The class name comes back as the "class_name" extra and follows the same
                    // write-then-submit path as the introduction.
                    String className = data.getStringExtra("class_name");
                    authInfo.setClassname(className);
                    submitInfo();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the views exist. Binding must finish
        // before loadPersonalInfo, whose reply writes into those views.
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        titleText.setText(getString(R.string.navigation_use_auth));
        loadPersonalInfo();
    }
}
