/*
 * Drives a sign-up form for one questionnaire whose id arrives in the launching intent.
 * loadActivityInfo fetches the questionnaire, and showActivityInfo either forwards to a result
 * screen, closes, or builds the form; adapter listeners then store the chosen subject, grade and
 * edition ids in fields. Address codes are picked one level at a time: onClick sets areaLevel,
 * loadProvinces fetches that level's regions, and the picker callback in showAreaPicker stores the
 * code for the level. Picked images go through onActivityResult and uploadImage into
 * uploadedImageMap. Submitting runs validateAndSubmit, then checkPhoneRegistered, then
 * submitRegistration, each network step decrypting, reporting and parsing the reply off the main
 * thread.
 */
package com.sk.ygtx.stylebook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.bean.AddressRegionEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.stylebook.adapter.StyleBookCountryCredentialsAdapter;
import com.sk.ygtx.stylebook.adapter.StyleBookCountryGradeAdapter;
import com.sk.ygtx.stylebook.adapter.StyleBookCountrySubjectAdapter;
import com.sk.ygtx.stylebook.adapter.StyleBookCountryVersionAdapter;
import com.sk.ygtx.stylebook.bean.StyleBookCountryEntity;
import com.sk.ygtx.stylebook.bean.StyleBookCountryRsultEntity;
import com.sk.ygtx.stylebook.bean.StyleBookSubmitImageEntity;
import com.sk.ygtx.stylebook.bean.StyleBookValidationPhoneEntity;
import com.sk.ygtx.view.FillRecyclerView;

import app.codec.DesCipher;

import android.support.v4.util.ArrayMap;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each screen of the form keeps its state in the fields below, so the order in which the user taps
 * decides what the final submit request carries.
 */
public class StyleBookQdActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.style_book_country_title_text_view)
    TextView styleBookCountryTitleTextView;
    @BindView(R.id.style_book_country_desc_text_view)
    TextView styleBookCountryDescTextView;
    @BindView(R.id.style_book_country_subject_recycler_view)
    RecyclerView styleBookCountrySubjectRecyclerView;
    @BindView(R.id.style_book_country_grade_recycler_view)
    FillRecyclerView styleBookCountryGradeRecyclerView;
    @BindView(R.id.style_book_country_grade_layout)
    RelativeLayout styleBookCountryGradeLayout;
    @BindView(R.id.style_book_country_version_recycler_view)
    FillRecyclerView styleBookCountryVersionRecyclerView;
    @BindView(R.id.style_book_country_version_layout)
    RelativeLayout styleBookCountryVersionLayout;
    @BindView(R.id.style_book_country_phone_edit_text)
    EditText styleBookCountryPhoneEditText;
    @BindView(R.id.style_book_country_name_edit_text)
    EditText styleBookCountryNameEditText;
    @BindView(R.id.style_book_country_school_edit_text)
    EditText styleBookCountrySchoolEditText;
    @BindView(R.id.style_book_country_credentials_recycler_view)
    RecyclerView styleBookCountryCredentialsRecyclerView;
    @BindView(R.id.add_address_province_text_view)
    TextView addAddressProvinceTextView;
    @BindView(R.id.add_address_city_text_view)
    TextView addAddressCityTextView;
    @BindView(R.id.add_address_area_text_view)
    TextView addAddressAreaTextView;
    @BindView(R.id.style_book_country_address_decs_edit_text)
    EditText styleBookCountryAddressDecsEditText;
    @BindView(R.id.style_book_country_note_edit_text)
    EditText styleBookCountryNoteEditText;
    @BindView(R.id.style_book_country_address_layout)
    LinearLayout styleBookCountryAddressLayout;
    @BindView(R.id.style_book_country_submit_bt)
    TextView styleBookCountrySubmitBt;

    /**
     * Read once from the "questionnaireid" extra and sent with the load, phone-check and submit
     * requests.
     */
    private String questionnaireId;

    /**
     * Holds the most recent region list from loadProvinces, whatever level was requested; the
     * picker callback indexes it by the selected row.
     */
    private List<AddressRegionEntity.ProvincelistBean> provinceList;

    /**
     * Stays null until showActivityInfo reaches its form branch, which is why validateAndSubmit
     * and uploadImage check it before use.
     */
    private StyleBookCountryCredentialsAdapter credentialsAdapter;

    /**
     * The plain-text form values below are copied from the edit texts by validateAndSubmit and
     * read later by checkPhoneRegistered and submitRegistration.
     */
    String phone;
    /**
     * Set only by the subject listener, so it stays null until a subject is tapped and validation
     * then stops at the subject check.
     */
    String subjectId;

    /**
     * gradeId comes from the grade listener and editionId from the version listener; editionId is
     * never checked and is sent as it stands, null included.
     */
    String gradeId;
    String editionId;

    String userName;
    String schoolName;

    /**
     * Server-side path of the first credential image, resolved through uploadedImageMap at submit
     * time.
     */
    String teacherCertificatePath;

    /**
     * Empty string means the level has not been chosen yet; validation needs all three non-empty,
     * and onClick clears the lower levels whenever a higher one is picked again.
     */
    String provinceCode = "";
    String cityCode = "";
    String areaCode = "";
    String address;
    /**
     * Tells the picker callback which code to fill: 1 writes provinceCode, 2 cityCode, 3 areaCode.
     */
    int areaLevel = 1;

    String note;
    /**
     * Server-side path of the second credential image, or null when fewer than two images resolve.
     */
    String extraInfo;


    /**
     * Maps each path the credentials adapter shows to the path the server stored. An upload
     * returning photopath "p.jpg" and saveimgpath "s/p.jpg" puts "p.jpg" -> "s/p.jpg"; replayed
     * images map to themselves.
     */
    private Map<String, String> uploadedImageMap = new ArrayMap<>();

    /**
     * Counts images against the limit of two: raised by replayed images and by each picker result,
     * lowered when the adapter reports a removal. With one replayed image the picker is opened
     * with a maximum of 1.
     */
    private int selectedImageCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_book_qd);
        ButterKnife.bind(this);

        // Without the extra there is nothing to load, so the screen shows a toast and closes; the
        // return keeps loadActivityInfo from running after finish.
        if (!getIntent().hasExtra("questionnaireid")) {
            Toast.makeText(this, "未发现该活动信息", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            questionnaireId = getIntent().getStringExtra("questionnaireid");
        }

        loadActivityInfo();
    }

    /**
     * Fetches the questionnaire for the current session; the reply is decrypted and parsed on the
     * io scheduler, and only a result of "0" reaches showActivityInfo, while any other result
     * shows the server's error text.
     */
    private void loadActivityInfo() {
        final String sessionId = SessionManager.loadSessionId(this);
        final String string15006000 = RequestBuilder.getQuestionnaire(sessionId, questionnaireId);

        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(15006000), string15006000)
                .map(new rx.functions.Func1<String, StyleBookCountryEntity>() {
                    @Override
                    public StyleBookCountryEntity call(String s) {
                        // The reply is decrypted twice, once for reporting under the same request
                        // number and once for Gson parsing.
                        CommonHelper.reportEvent(15006000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson()
                                .fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), StyleBookCountryEntity.class);

                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBookCountryEntity>(this, false) {
                    @Override
                    public void onNext(StyleBookCountryEntity styleBookCountryEntity) {
                        super.onNext(styleBookCountryEntity);
                        if ("0".equals(styleBookCountryEntity.getResult())) {
                            showActivityInfo(styleBookCountryEntity);
                        } else {
                            Toast.makeText(StyleBookQdActivity.this, styleBookCountryEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Chooses the screen by status: "2" opens StyleBookResultActivity with the courier status and
     * number and closes this one, "3" or "4" shows an ended message and closes, and any other
     * value builds the form.
     */
    private void showActivityInfo(StyleBookCountryEntity data) {
        if ("2".equals(data.getStatus())) {
            Intent intent = new Intent(StyleBookQdActivity.this, StyleBookResultActivity.class);
            StyleBookCountryEntity.CourierBean courierBean = data.getCourier();
            intent.putExtra("status", courierBean.getStatus());
            intent.putExtra("courierNumber", courierBean.getCourierNumber());
            startActivity(intent);
            finish();
        } else if ("3".equals(data.getStatus()) || "4".equals(data.getStatus())) {
            Toast.makeText(this, "活动已结束", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            StyleBookCountryEntity.ZxinfoBean zxinfoBean = data.getZxinfo();
            // The same title fills the toolbar and the heading, while the description is rendered
            // from HTML.
            title.setText(zxinfoBean.getTitle());
            styleBookCountryTitleTextView.setText(zxinfoBean.getTitle());
            styleBookCountryDescTextView.setText(Html.fromHtml(zxinfoBean.getDesc()));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            styleBookCountrySubjectRecyclerView.setLayoutManager(linearLayoutManager);
            // The subject list is horizontal; tapping a subject hands it to showSubjectGrades,
            // which builds the grade and version lists for that subject.
            StyleBookCountrySubjectAdapter countrySubjectAdapter = new StyleBookCountrySubjectAdapter(this, data.getSubjectlist());
            styleBookCountrySubjectRecyclerView.setAdapter(countrySubjectAdapter);

            countrySubjectAdapter.setListener(new StyleBookCountrySubjectAdapter.OnSubjectSelectedListener() {
                @Override
                public void onSubjectSelected(StyleBookCountryEntity.SubjectlistBean subjectlistBean) {
                    showSubjectGrades(subjectlistBean);
                }
            });

            // The credentials adapter starts with a one-item list holding "file"; real image paths
            // are appended later through addItem.
            List<String> strings = new ArrayList<>();
            strings.add("file");
            LinearLayoutManager credentialsLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            styleBookCountryCredentialsRecyclerView.setLayoutManager(credentialsLinearLayoutManager);
            credentialsAdapter = new StyleBookCountryCredentialsAdapter(this, strings);
            styleBookCountryCredentialsRecyclerView.setAdapter(credentialsAdapter);

            // The adapter reports actions as plain ints, and only codes 1 and 2 are handled; any
            // other code is ignored.
            credentialsAdapter.setListener(new StyleBookCountryCredentialsAdapter.OnCredentialActionListener() {
                @Override
                public void onAction(int action) {
                    // 1 opens the picker, 2 means an image was removed
                    switch (action) {
                        case 1:
                            openImagePicker();
                            break;
                        case 2:
                            selectedImageCount--;
                            break;
                    }
                }
            });

            // A non-null replay holds an earlier submission, so its values prefill the form and
            // each cursor is moved to the end of its text.
            if (data.getReplay() != null) {
                StyleBookCountryEntity.ReplayBean replayBean = data.getReplay();

                styleBookCountryNameEditText.setText(replayBean.getUsername());
                styleBookCountryNameEditText.setSelection(replayBean.getUsername().length());

                styleBookCountryPhoneEditText.setText(replayBean.getMobile());
                styleBookCountryPhoneEditText.setSelection(replayBean.getMobile().length());

                styleBookCountrySchoolEditText.setText(replayBean.getSchoolname());
                styleBookCountrySchoolEditText.setSelection(replayBean.getSchoolname().length());

                styleBookCountryAddressDecsEditText.setText(replayBean.getAddress());
                styleBookCountryAddressDecsEditText.setSelection(replayBean.getAddress().length());

                // 已提交过的图片按原路径再提交，并计入已选数量
                if (!TextUtils.isEmpty(replayBean.getImgpath0())) {
                    credentialsAdapter.addItem(replayBean.getImgpath0());
                    uploadedImageMap.put(replayBean.getImgpath0(), replayBean.getImgpath0());
                    selectedImageCount++;
                }

                if (!TextUtils.isEmpty(replayBean.getImgpath1())) {
                    credentialsAdapter.addItem(replayBean.getImgpath1());
                    uploadedImageMap.put(replayBean.getImgpath1(), replayBean.getImgpath1());
                    selectedImageCount++;
                }
            }
        }
    }

    /**
     * Records the subject id, then replaces the grade list with this subject's grades and, when
     * present, the version list with its editions; each list's listener writes its id straight
     * into a field.
     */
    private void showSubjectGrades(StyleBookCountryEntity.SubjectlistBean subjectlistBean) {
        subjectId = String.valueOf(subjectlistBean.getSubjectid());
        styleBookCountryGradeLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager countryGradeLinearLayoutManager = new LinearLayoutManager(this);
        styleBookCountryGradeRecyclerView.setLayoutManager(countryGradeLinearLayoutManager);
        StyleBookCountryGradeAdapter countryGradeAdapter = new StyleBookCountryGradeAdapter(this, subjectlistBean.getGradelist());
        styleBookCountryGradeRecyclerView.setAdapter(countryGradeAdapter);
        countryGradeAdapter.setListener(new StyleBookCountryGradeAdapter.OnGradeSelectedListener() {
            @Override
            public void onGradeSelected(StyleBookCountryEntity.SubjectlistBean.GradelistBean gradelistBean) {
                gradeId = String.valueOf(gradelistBean.getGradeid());
            }
        });

        // The version block is made visible only when the subject carries an edition list.
        if (subjectlistBean.getEditionlist() != null) {
            styleBookCountryVersionLayout.setVisibility(View.VISIBLE);

            LinearLayoutManager countryEditionLinearLayoutManager = new LinearLayoutManager(this);
            styleBookCountryVersionRecyclerView.setLayoutManager(countryEditionLinearLayoutManager);
            StyleBookCountryVersionAdapter countryVersionAdapter = new StyleBookCountryVersionAdapter(this, subjectlistBean.getEditionlist());
            styleBookCountryVersionRecyclerView.setAdapter(countryVersionAdapter);
            countryVersionAdapter.setListener(new StyleBookCountryVersionAdapter.OnEditionSelectedListener() {
                @Override
                public void onEditionSelected(StyleBookCountryEntity.SubjectlistBean.EditionlistBean editionlistBean) {
                    editionId = String.valueOf(editionlistBean.getEditionid());
                }
            });
        }
    }

    /**
     * Copies the trimmed form values into fields, resolves the image paths, then checks the inputs
     * in a fixed order; the first missing value shows its toast and stops, and only a complete
     * form moves on to the phone check.
     */
    private void validateAndSubmit() {
        userName = styleBookCountryNameEditText.getText().toString().trim();
        schoolName = styleBookCountrySchoolEditText.getText().toString().trim();
        phone = styleBookCountryPhoneEditText.getText().toString().trim();
        address = styleBookCountryAddressDecsEditText.getText().toString().trim();
        note = styleBookCountryNoteEditText.getText().toString().trim();


        // Both paths are reset first so an image removed since the last attempt does not stay
        // attached.
        teacherCertificatePath = null;
        extraInfo = null;
        if (credentialsAdapter != null) {
            // Only the first two shown paths are looked up. A path without a map entry, such as
            // one whose upload has not returned, leaves its field null: with [a.jpg] and a map of
            // a.jpg -> s/a.jpg, the certificate is s/a.jpg and extraInfo stays null.
            List<String> local = credentialsAdapter.getUploadedCredentials();
            if (local.size() > 0 && uploadedImageMap.containsKey(local.get(0))) {
                teacherCertificatePath = uploadedImageMap.get(local.get(0));
            }

            if (local.size() > 1 && uploadedImageMap.containsKey(local.get(1))) {
                extraInfo = uploadedImageMap.get(local.get(1));
            }
        }


        // Address comes first, then phone, subject, grade, name, school and certificate; note,
        // edition and the second image are optional.
        if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请填写地址信息", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(subjectId)) {
            Toast.makeText(this, "请选择科目", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(gradeId)) {
            Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(schoolName)) {
            Toast.makeText(this, "请填写学校", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(teacherCertificatePath)) {
            Toast.makeText(this, "请上传您的教师凭证", Toast.LENGTH_SHORT).show();
        } else {
            checkPhoneRegistered();
        }
    }

    /**
     * Asks the server whether the phone has already taken part; result "0" with status "0"
     * continues to submitRegistration, another status shows the already-joined message, and a
     * non-zero result shows the server error.
     */
    private void checkPhoneRegistered() {
        final String sessionId = SessionManager.loadSessionId(this);
        final String string15003000 = RequestBuilder.submitQuestionnaireMobile(sessionId, questionnaireId, phone);

        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(15003000), string15003000)
                .map(new rx.functions.Func1<String, StyleBookValidationPhoneEntity>() {
                    @Override
                    public StyleBookValidationPhoneEntity call(String s) {
                        CommonHelper.reportEvent(15003000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson()
                                .fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), StyleBookValidationPhoneEntity.class);

                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBookValidationPhoneEntity>(this, false) {
                    @Override
                    public void onNext(StyleBookValidationPhoneEntity styleBookValidationPhoneEntity) {
                        super.onNext(styleBookValidationPhoneEntity);
                        if ("0".equals(styleBookValidationPhoneEntity.getResult())) {
                            if ("0".equals(styleBookValidationPhoneEntity.getStatus())) {
                                submitRegistration();
                            } else {
                                Toast.makeText(StyleBookQdActivity.this, "该手机号已参加过活动", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(StyleBookQdActivity.this, styleBookValidationPhoneEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends every collected field in one request; result "0" with status "ok" shows success and
     * closes the screen, while other statuses or results only show a toast so the user can retry.
     */
    private void submitRegistration() {
        final String sessionId = SessionManager.loadSessionId(this);
        final String string15007000 = RequestBuilder.submitQuestionnaire(sessionId, phone, questionnaireId, subjectId, gradeId, userName, schoolName, provinceCode, cityCode, areaCode, address, note, editionId, teacherCertificatePath, extraInfo);

        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(15007000), string15007000)
                .map(new rx.functions.Func1<String, StyleBookCountryRsultEntity>() {
                    @Override
                    public StyleBookCountryRsultEntity call(String s) {
                        CommonHelper.reportEvent(15007000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson()
                                .fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), StyleBookCountryRsultEntity.class);

                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBookCountryRsultEntity>(this, false) {
                    @Override
                    public void onNext(StyleBookCountryRsultEntity styleBookCountryEntity) {
                        super.onNext(styleBookCountryEntity);
                        if ("0".equals(styleBookCountryEntity.getResult())) {
                            if ("ok".equals(styleBookCountryEntity.getStatus())) {
                                Toast.makeText(StyleBookQdActivity.this, "提交申请成功", Toast.LENGTH_SHORT).show();
                                StyleBookQdActivity.this.finish();
                            } else {
                                Toast.makeText(StyleBookQdActivity.this, "参加过活动失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(StyleBookQdActivity.this, styleBookCountryEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Uploads one image file as a request body from RequestBuilder.uploadDocument; on success the
     * returned photopath is shown in the adapter and mapped to the returned saveimgpath, so
     * validateAndSubmit can send the server path.
     */
    private void uploadImage(final File imageFile) {
        String sessionId = SessionManager.loadSessionId(this);

        final okhttp3.RequestBody uploadImageString = RequestBuilder.uploadDocument(imageFile, sessionId);

        SimpleApiClient.getInstance()
                .getApiService()
                .upload(uploadImageString)
                .map(new rx.functions.Func1<String, StyleBookSubmitImageEntity>() {
                    @Override
                    public StyleBookSubmitImageEntity call(String s) {
                        // The upload call carries no request number, so 15004000 is used only for
                        // the event report.
                        CommonHelper.reportEvent(15004000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson()
                                .fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), StyleBookSubmitImageEntity.class);

                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBookSubmitImageEntity>(this, true) {
                    @Override
                    public void onNext(StyleBookSubmitImageEntity loginEntity) {
                        super.onNext(loginEntity);
                        if ("0".equals(loginEntity.getResult())) {
                            uploadedImageMap.put(loginEntity.getPhotopath(), loginEntity.getSaveimgpath());
                            if (credentialsAdapter != null) {
                                credentialsAdapter.addItem(loginEntity.getPhotopath());
                            }
                        } else {
                            Toast.makeText(StyleBookQdActivity.this, loginEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The address buttons enforce top-down order: choosing a province clears city and area,
     * choosing a city needs a province and clears the area, and choosing an area needs a city.
     */
    @OnClick({R.id.style_book_country_submit_bt, R.id.back, R.id.add_address_area_text_view, R.id.add_address_city_text_view, R.id.add_address_province_text_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.style_book_country_submit_bt:
                validateAndSubmit();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.add_address_area_text_view:
                if (TextUtils.isEmpty(cityCode)) {
                    Toast.makeText(this, "请先选择城市", Toast.LENGTH_SHORT).show();
                } else {
                    areaLevel = 3;
                    // loadProvinces sends the current provinceCode and cityCode, so which list
                    // comes back depends on the codes already chosen.
                    loadProvinces();
                }
                break;
            case R.id.add_address_city_text_view:
                if (TextUtils.isEmpty(provinceCode)) {
                    Toast.makeText(this, "请先选择省份", Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing the city and area before the request means a city pick goes out
                    // with the province code and an empty city code.
                    cityCode = "";
                    areaCode = "";
                    addAddressAreaTextView.setText("");
                    areaLevel = 2;
                    loadProvinces();
                }
                break;
            case R.id.add_address_province_text_view:
                provinceCode = "";
                cityCode = "";
                areaCode = "";
                addAddressCityTextView.setText("");
                addAddressAreaTextView.setText("");
                areaLevel = 1;
                loadProvinces();
                break;
        }
    }


    /**
     * Opens the multi-image selector with a limit of 2 minus the images already counted, so two
     * images in total can be chosen across several visits.
     */
    public void openImagePicker() {
        Intent intent = new Intent(StyleBookQdActivity.this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 2 - selectedImageCount);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 打开
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 100 with RESULT_OK are handled; a cancelled pick changes
        // nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<String> resultImageList = data.getStringArrayListExtra("select_result");

            // The count grows by the number of picked paths as soon as the picker returns, before
            // any upload finishes.
            selectedImageCount += resultImageList.size();

            if (resultImageList.size() > 0) {
                // Each existing file starts its own upload request, so two picked images make two
                // independent calls.
                for (int i = 0; i < resultImageList.size(); i++) {
                    final String path = resultImageList.get(i);
                    final File file = new File(path);
                    if (file.exists()) {
                        uploadImage(file);
                    } else {
                        Toast.makeText(StyleBookQdActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Hides the soft keyboard of the focused view, then shows a single-column picker of region
     * names; the selected row is mapped back through provinceList.
     */
    public void showAreaPicker(List<String> areaNames) {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }


        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(StyleBookQdActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against a null list or a row index beyond its end, in which case nothing
                // is stored.
                if (provinceList == null || provinceList.size() <= options1) {
                    return;
                }

                AddressRegionEntity.ProvincelistBean bean = provinceList.get(options1);

                // The level set by onClick decides which code and label are filled; the code comes
                // from getCitycode at every level.
                if (areaLevel == 1) {
                    provinceCode = bean.getCitycode();
                    addAddressProvinceTextView.setText(bean.getAreaname());
                } else if (areaLevel == 2) {
                    cityCode = bean.getCitycode();
                    addAddressCityTextView.setText(bean.getAreaname());
                } else if (areaLevel == 3) {
                    areaCode = bean.getCitycode();
                    addAddressAreaTextView.setText(bean.getAreaname());
                }
            }
        }).build();

        pvOptions.setPicker(areaNames);
        pvOptions.show();
    }


    /**
     * Requests the region list under number 1003 for the current province and city codes; on
     * result "0" it stores the list and opens the picker with its names, otherwise it shows the
     * server error.
     */
    private void loadProvinces() {
        final String string = RequestBuilder.signLocation(provinceCode, cityCode);

        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(1003), string)
                .map(new rx.functions.Func1<String, AddressRegionEntity>() {
                    @Override
                    public AddressRegionEntity call(String s) {
                        CommonHelper.reportEvent(1003, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson()
                                .fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AddressRegionEntity.class);

                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddressRegionEntity>(StyleBookQdActivity.this, false) {
                    @Override
                    public void onNext(AddressRegionEntity addressRegionEntity) {
                        super.onNext(addressRegionEntity);

                        if ("0".equals(addressRegionEntity.getResult())) {
                            provinceList = addressRegionEntity.getProvincelist();
                            List<String> provinceNames = toAreaNames(provinceList);
                            showAreaPicker(provinceNames);
                        } else {
                            Toast.makeText(StyleBookQdActivity.this, addressRegionEntity.getError(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Builds the names in the same order as the beans, so picker row i matches provinceList entry
     * i; an empty list gives an empty picker.
     */
    private List<String> toAreaNames(List<AddressRegionEntity.ProvincelistBean> provinceList) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < provinceList.size(); i++) {
            names.add(provinceList.get(i).getAreaname());
        }
        return names;
    }
}
