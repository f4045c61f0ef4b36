/*
 * Runs a sign-up form for a questionnaire-based activity. onCreate reads the questionnaire id from
 * the Intent and loads the activity info. Its status either opens StyleBookResultActivity, ends
 * with a toast, or fills the form with subjects, credential images and any earlier reply. Choosing
 * a subject shows grade and edition lists whose picks land in shared String fields, and province,
 * city and area are chosen in order through one wheel picker whose meaning is set by regionLevel.
 * Picked credential images are uploaded one at a time, and submitting checks the fields, asks the
 * server whether the phone is usable, and only then sends the application. Every request decrypts
 * its response with DesCipher, reports it through CommonHelper, parses it with Gson, and handles
 * it on the main thread, where result "0" means success.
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
 * All form state lives in this activity's own fields; the request callbacks, clicks and picker
 * callback that read and write them all run on the main thread.
 */
public class StyleBookCountryActivity extends BaseActivity{

    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null until that call.
     */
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
    @BindView(R.id.style_book_country_grade_layout)
    RelativeLayout styleBookCountryGradeLayout;
    @BindView(R.id.style_book_country_grade_recycler_view)
    FillRecyclerView styleBookCountryGradeRecyclerView;
    @BindView(R.id.style_book_country_version_layout)
    RelativeLayout styleBookCountryVersionLayout;
    @BindView(R.id.style_book_country_version_recycler_view)
    FillRecyclerView styleBookCountryVersionRecyclerView;

    @BindView(R.id.style_book_country_credentials_recycler_view)
    RecyclerView styleBookCountryCredentialsRecyclerView;
    @BindView(R.id.style_book_country_name_edit_text)
    EditText styleBookCountryNameEditText;
    @BindView(R.id.style_book_country_phone_edit_text)
    EditText styleBookCountryPhoneEditText;
    @BindView(R.id.style_book_country_school_edit_text)
    EditText styleBookCountrySchoolEditText;
    @BindView(R.id.add_address_province_text_view)
    TextView addAddressProvinceTextView;
    @BindView(R.id.add_address_city_text_view)
    TextView addAddressCityTextView;
    @BindView(R.id.add_address_area_text_view)
    TextView addAddressAreaTextView;
    @BindView(R.id.style_book_country_address_layout)
    LinearLayout styleBookCountryAddressLayout;
    @BindView(R.id.style_book_country_address_decs_edit_text)
    EditText styleBookCountryAddressDecsEditText;
    @BindView(R.id.style_book_country_note_edit_text)
    EditText styleBookCountryNoteEditText;

    @BindView(R.id.style_book_country_submit_bt)
    TextView styleBookCountrySubmitBt;

    @BindView(R.id.style_tv10)
    TextView styleTv10;
    @BindView(R.id.style_tv11)
    TextView styleTv11;
    @BindView(R.id.style_tv12)
    TextView styleTv12;

    /**
     * 选择省市区数据
     */
    private List<AddressRegionEntity.ProvincelistBean> provinceList;

    /**
     * Created only in the form branch of bindActivityEntity, so it stays null if the activity info
     * never arrives or ends early; uploadImage and validateAndSubmit check it for null for that
     * reason.
     */
    private StyleBookCountryCredentialsAdapter credentialsAdapter;
    /**
     * 留言
     */
    String note;
    /**
     * 手机号
     */
    String phone;
    /**
     * 学科ID
     */
    String subjectId;
    /**
     * 年级ID
     */
    String gradeId;
    /**
     * 姓名
     */
    String userName;
    /**
     * 学校
     */
    String schoolName;
    /**
     * 收货地址省份编码
     */
    String provinceCode = "";
    /**
     * 收货地址市编码
     */
    String cityCode = "";
    /**
     * 收货地址区编码
     */
    String areaCode = "";
    /**
     * 收货地址详细
     */
    String address;
    /**
     * 版本ID
     */
    String editionId;

    /**
     * These are the server-side paths of the first and second credential images sent with the
     * application; validateAndSubmit resets both and refills them from uploadedImagePaths on every
     * attempt.
     */
    String teacherCertPath;
    String secondCertPath;

    /**
     * 标识省市区类型: 1省, 2市,3区
     */
    int regionLevel = 1;

    /**
     * Read from the "questionnaireid" extra in onCreate and sent with the info, phone-check and
     * submit requests.
     */
    private String questionnaireId;

    /**
     * Maps the path the credentials adapter shows for an image to the path submitted for it. A
     * fresh upload maps the server's photopath to its saveimgpath, and an image from an earlier
     * reply maps to itself. Adapter paths missing from this map give no certificate path at submit
     * time.
     */
    private Map<String, String> uploadedImagePaths = new ArrayMap<>();

    /**
     * Counts credential images against a limit of two, and openImagePicker passes 2 minus this as
     * the picker maximum. It rises by each prefilled reply image and by every path the picker
     * returns, and falls by one when the adapter reports code 2.
     */
    private int selectedImageCount = 0;

    /**
     * 获取地址信息名称
     */
    private List<String> extractAreaNames(List<AddressRegionEntity.ProvincelistBean> resultList) {
        // Keeps the order of resultList, so the wheel index picked in showRegionPicker maps
        // straight back to provinceList.get(i). An empty list gives an empty picker.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < resultList.size(); i++) {
            list.add(resultList.get(i).getAreaname());
        }
        return list;
    }

    private void loadRegions(){
        // Which level the server returns depends only on the codes signed here, because onClick
        // clears the lower codes before calling. regionLevel itself is not sent.
        String sign = RequestBuilder.signLocation(provinceCode, cityCode);
        // The same numeric api code is passed to reportEvent, so each logged response matches its
        // call.
        String api = String.valueOf(1003);
        SimpleApiClient.getInstance().getApiService().request(api, sign)
                .map(response -> {
                    CommonHelper.reportEvent(1003, DesCipher.decrypt(response, "YOUR_DES_KEY"));

                    return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), AddressRegionEntity.class);
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddressRegionEntity>(this, false) {

                    @Override
                    public void onNext(AddressRegionEntity resultEntity) {
                        super.onNext(resultEntity);
                        // A result of "0" marks success here and in every other request of this
                        // class, and any other value shows the server's error text.
                        if ("0".equals(resultEntity.getResult())) {

                            List<AddressRegionEntity.ProvincelistBean> resultList = resultEntity.getProvincelist();

                            // Stored so the picker callback can turn the chosen index back into a
                            // code. Each region load overwrites it, so only the latest level's
                            // list is live.
                            provinceList = resultList;
                            List<String> addressData = extractAreaNames(resultList);

                            showRegionPicker(addressData);

                        } else {
                            Toast.makeText(StyleBookCountryActivity.this, resultEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void loadActivityInfo(){
        // Called once from onCreate, and its reply decides whether the form is shown at all.
        String sign = RequestBuilder.getQuestionnaire(SessionManager.loadSessionId(this), questionnaireId);

        String api = String.valueOf(15002000);
        SimpleApiClient.getInstance().getApiService().request(api, sign)
                .map(response -> {
                    CommonHelper.reportEvent(15002000, DesCipher.decrypt(response, "YOUR_DES_KEY"));

                    return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), StyleBookCountryEntity.class);
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBookCountryEntity>(this, false) {

                    @Override
                    public void onNext(StyleBookCountryEntity resultEntity) {
                        super.onNext(resultEntity);
                        if ("0".equals(resultEntity.getResult())) {

                            bindActivityEntity(resultEntity);

                        } else {
                            Toast.makeText(StyleBookCountryActivity.this, resultEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void bindActivityEntity(StyleBookCountryEntity resultEntity) {
        // Status "2" opens StyleBookResultActivity with the courier status and number, and "3" or
        // "4" shows that the activity has ended. Both reach finish() at the end, while any other
        // status fills the form and returns early so the activity stays open.
        if ("2".equals(resultEntity.getStatus())) {

            Intent intent = new Intent(StyleBookCountryActivity.this, StyleBookResultActivity.class);
            // getCourier is used without a null check, so a status "2" reply must carry courier
            // data.
            StyleBookCountryEntity.CourierBean courierBean = resultEntity.getCourier();
            intent.putExtra("status", courierBean.getStatus());
            intent.putExtra("courierNumber", courierBean.getCourierNumber());
            startActivity(intent);

        } else if ("3".equals(resultEntity.getStatus())
                || "4".equals(resultEntity.getStatus())){

            Toast.makeText(StyleBookCountryActivity.this, "活动已结束", Toast.LENGTH_SHORT).show();
        } else {

            // getZxinfo must also be non-null here. Its title fills both the toolbar title and the
            // heading.
            StyleBookCountryEntity.ZxinfoBean activityInfo = resultEntity.getZxinfo();

            title.setText(activityInfo.getTitle());
            styleBookCountryTitleTextView.setText(activityInfo.getTitle());

            // The description is rendered from HTML markup rather than shown as plain text.
            styleBookCountryDescTextView.setText(Html.fromHtml(activityInfo.getDesc()));

            // Subjects scroll horizontally. Picking one calls onSubjectSelected, which rebuilds
            // the grade and edition lists for that subject.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(StyleBookCountryActivity.this, LinearLayoutManager.HORIZONTAL, false);
            styleBookCountrySubjectRecyclerView.setLayoutManager(mLinearLayoutManager);
            StyleBookCountrySubjectAdapter subjectAdapter = new StyleBookCountrySubjectAdapter(StyleBookCountryActivity.this, resultEntity.getSubjectlist());
            styleBookCountrySubjectRecyclerView.setAdapter(subjectAdapter);
            subjectAdapter.setListener((subjectBean) -> onSubjectSelected(subjectBean));

            // The credential list starts with a single "file" entry before any image, and addItem
            // later adds picked or prefilled paths.
            List<String> images = new ArrayList<>();
            images.add("file");
            LinearLayoutManager cLinearLayoutManager = new LinearLayoutManager(StyleBookCountryActivity.this, LinearLayoutManager.HORIZONTAL, false);
            styleBookCountryCredentialsRecyclerView.setLayoutManager(cLinearLayoutManager);
            credentialsAdapter = new StyleBookCountryCredentialsAdapter(StyleBookCountryActivity.this, images);
            styleBookCountryCredentialsRecyclerView.setAdapter(credentialsAdapter);

            // The adapter reports actions by code: 1 opens the image picker, and 2 means an image
            // was removed, so the count drops. Other codes are ignored. A removed image keeps its
            // entry in uploadedImagePaths, but submit only looks up paths still held by the
            // adapter.
            credentialsAdapter.setListener((position) -> {
                if (position == 1) {
                    // 打开选图页面
                    openImagePicker();

                } else if (position == 2) {
                    // 删除了一张照片, 图片数量减1
                    selectedImageCount --;
                }
            });

            // A non-null reply prefills name, phone, school and address and moves each cursor to
            // the end. Each getter must return non-null, since length() is called on it. Region
            // codes are not restored, so province, city and area must still be picked before
            // submitting.
            if (resultEntity.getReplay() != null) {
                StyleBookCountryEntity.ReplayBean replayBean = resultEntity.getReplay();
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
                    uploadedImagePaths.put(replayBean.getImgpath0(), replayBean.getImgpath0());
                    selectedImageCount++;
                }
                if (!TextUtils.isEmpty(replayBean.getImgpath1())) {
                    credentialsAdapter.addItem(replayBean.getImgpath1());
                    uploadedImagePaths.put(replayBean.getImgpath1(), replayBean.getImgpath1());
                    selectedImageCount++;
                }
            }
            // Returning here skips the finish() below, which only the "2", "3" and "4" statuses
            // reach.
            return;
        }

        finish();
    }

    private void onSubjectSelected(StyleBookCountryEntity.SubjectlistBean subjectBean) {
        // A new subject builds fresh grade and edition adapters from that subject's lists. gradeId
        // and editionId keep any value picked under an earlier subject until a new grade or
        // edition is tapped.
        subjectId = String.valueOf(subjectBean.getSubjectid());

        // 显示年级数据
        styleBookCountryGradeLayout.setVisibility(View.VISIBLE);
        // Grades and editions are listed vertically, unlike the horizontal subject row.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(StyleBookCountryActivity.this);
        styleBookCountryGradeRecyclerView.setLayoutManager(mLinearLayoutManager);
        StyleBookCountryGradeAdapter gradeAdapter = new StyleBookCountryGradeAdapter(StyleBookCountryActivity.this, subjectBean.getGradelist());
        styleBookCountryGradeRecyclerView.setAdapter(gradeAdapter);
        gradeAdapter.setListener(new StyleBookCountryGradeAdapter.OnGradeSelectedListener() {
            @Override
            public void onGradeSelected(StyleBookCountryEntity.SubjectlistBean.GradelistBean gradelistBean) {
                gradeId = String.valueOf(gradelistBean.getGradeid());
            }
        });

        // 显示版本数据
        styleBookCountryVersionLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(StyleBookCountryActivity.this);
        styleBookCountryVersionRecyclerView.setLayoutManager(mLayoutManager);
        StyleBookCountryVersionAdapter versionAdapter = new StyleBookCountryVersionAdapter(StyleBookCountryActivity.this, subjectBean.getEditionlist());
        styleBookCountryVersionRecyclerView.setAdapter(versionAdapter);
        versionAdapter.setListener(new StyleBookCountryVersionAdapter.OnEditionSelectedListener() {
            @Override
            public void onEditionSelected(StyleBookCountryEntity.SubjectlistBean.EditionlistBean editionlistBean) {
                // editionId is sent as it stands, null when nothing was picked, because
                // validateAndSubmit does not require it.
                editionId = String.valueOf(editionlistBean.getEditionid());
            }
        });
    }

    /**
     * 提交申请
     */
    private void submitApplication() {
        // Runs only from validatePhone after the server accepts the phone. The text fields sent
        // are those captured by the latest validateAndSubmit, not the current contents of the
        // views.
        String sign = RequestBuilder.submitQuestionnaire(SessionManager.loadSessionId(this),
                phone,
                questionnaireId,
                subjectId,
                gradeId,
                userName,
                schoolName,
                provinceCode,
                cityCode,
                areaCode,
                address,
                note,
                editionId,
                teacherCertPath,
                secondCertPath);

        String api = String.valueOf(15005000);
        SimpleApiClient.getInstance().getApiService().request(api, sign)
                .map(response -> {
                    CommonHelper.reportEvent(15005000, DesCipher.decrypt(response, "YOUR_DES_KEY"));

                    return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), StyleBookCountryRsultEntity.class);
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBookCountryRsultEntity>(this, false) {

                    @Override
                    public void onNext(StyleBookCountryRsultEntity resultEntity) {
                        super.onNext(resultEntity);
                        if ("0".equals(resultEntity.getResult())) {

                            // ok 表示提交申请成功
                            if ("ok".equals(resultEntity.getStatus())) {
                                Toast.makeText(StyleBookCountryActivity.this, "提交申请成功", Toast.LENGTH_SHORT).show();
                                finish();

                            } else {
                                // Any other status that comes with result "0" is treated as the
                                // user having already taken part, and the activity stays open.
                                Toast.makeText(StyleBookCountryActivity.this, "参加过活动失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(StyleBookCountryActivity.this, resultEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void uploadImage(File file) {
        // Each picked file gets its own upload. Separate uploads run independently, so with two
        // files their replies may add items in either order. A failed upload still counts toward
        // selectedImageCount, which onActivityResult already raised.
        SimpleApiClient.getInstance().getApiService().upload(
                RequestBuilder.uploadDocument(file,SessionManager.loadSessionId(this))
        ).map(response -> {
            CommonHelper.reportEvent(15004000, DesCipher.decrypt(response, "YOUR_DES_KEY"));

            return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), StyleBookSubmitImageEntity.class);
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBookSubmitImageEntity>(this, true) {

                    @Override
                    public void onNext(StyleBookSubmitImageEntity resultEntity) {
                        super.onNext(resultEntity);
                        if ("0".equals(resultEntity.getResult())) {

                            // The server's photopath is what the adapter shows, and saveimgpath is
                            // what validateAndSubmit later submits for it.
                            uploadedImagePaths.put(resultEntity.getPhotopath(), resultEntity.getSaveimgpath());

                            // The mapping above is stored even when there is no adapter to show
                            // the image.
                            if (credentialsAdapter != null) {
                                credentialsAdapter.addItem(resultEntity.getPhotopath());
                            }
                        } else {
                            Toast.makeText(StyleBookCountryActivity.this, resultEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void validatePhone() {
        // Asks the server whether this phone may take part in the questionnaire. Only an accepted
        // phone leads on to submitApplication; otherwise a toast is shown and nothing is sent.
        String sign = RequestBuilder.submitQuestionnaireMobile(SessionManager.loadSessionId(this), questionnaireId, phone);

        String api = String.valueOf(15003000);
        SimpleApiClient.getInstance().getApiService().request(api, sign)
                .map(response -> {
                    CommonHelper.reportEvent(15003000, DesCipher.decrypt(response, "YOUR_DES_KEY"));

                    return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), StyleBookValidationPhoneEntity.class);
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBookValidationPhoneEntity>(this, false) {

                    @Override
                    public void onNext(StyleBookValidationPhoneEntity resultEntity) {
                        super.onNext(resultEntity);
                        if ("0".equals(resultEntity.getResult())) {

                            // 0 表示该手机号可用
                            if ("0".equals(resultEntity.getStatus())) {
                                submitApplication();
                            } else {
                                Toast.makeText(StyleBookCountryActivity.this, "该手机号已参加过活动", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(StyleBookCountryActivity.this, resultEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void validateAndSubmit() {
        // Every field is trimmed, so input made only of spaces counts as empty in the checks
        // below.
        userName = styleBookCountryNameEditText.getText().toString().trim();
        schoolName = styleBookCountrySchoolEditText.getText().toString().trim();
        phone = styleBookCountryPhoneEditText.getText().toString().trim();
        address = styleBookCountryAddressDecsEditText.getText().toString().trim();
        note = styleBookCountryNoteEditText.getText().toString().trim();

        // Resetting first keeps a previous attempt's paths from being sent after those images were
        // removed.
        teacherCertPath = null;
        secondCertPath = null;
        if (credentialsAdapter != null) {
            // The first two adapter paths become the two certificate paths, but only if they are
            // keys of uploadedImagePaths. Example: adapter paths [a, b] with only b in the map
            // give teacherCertPath null and secondCertPath b's saved path, so the form is
            // rejected.
            List<String> imagePaths = credentialsAdapter.getUploadedCredentials();

            if (imagePaths.size() > 0 && uploadedImagePaths.containsKey(imagePaths.get(0))) {
                teacherCertPath = uploadedImagePaths.get(imagePaths.get(0));
            }

            if (imagePaths.size() > 1 && uploadedImagePaths.containsKey(imagePaths.get(1))) {
                secondCertPath = uploadedImagePaths.get(imagePaths.get(1));
            }
        }

        // Checks run in this order and only the first missing item is reported: address parts,
        // phone, subject, grade, name, school, then the first credential. A second credential and
        // editionId are optional.
        if (TextUtils.isEmpty(provinceCode)
                || TextUtils.isEmpty(cityCode)
                || TextUtils.isEmpty(areaCode)
                || TextUtils.isEmpty(address)) {
            Toast.makeText(StyleBookCountryActivity.this, "请填写地址信息", Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(phone)){
            Toast.makeText(StyleBookCountryActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(subjectId)) {
            Toast.makeText(StyleBookCountryActivity.this, "请选择科目", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(gradeId)) {
            Toast.makeText(StyleBookCountryActivity.this, "请选择年级", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(userName)) {
            Toast.makeText(StyleBookCountryActivity.this, "请填写姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(schoolName)) {
            Toast.makeText(StyleBookCountryActivity.this, "请填写学校", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(teacherCertPath)) {
            Toast.makeText(StyleBookCountryActivity.this, "请上传您的教师凭证", Toast.LENGTH_SHORT).show();
        } else {
            // All local checks passed, so the server's phone check now decides whether
            // submitApplication runs.
            validatePhone();
        }
    }

    public void openImagePicker() {
        // The picker is capped at 2 minus selectedImageCount. For example, one prefilled image
        // allows one more, and two counted images allow none. Request code 100 is matched in
        // onActivityResult.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 2 - selectedImageCount);
        // 选择模式
        intent.putExtra("select_count_mode", 1);

        // 打开选图页面
        startActivityForResult(intent, 100);
    }
    /**
     * Called when an activity you launched exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional
     * data from it.  The <var>resultCode</var> will be
     * {@link #RESULT_CANCELED} if the activity explicitly returned that,
     * didn't return any result, or crashed during its operation.
     * <p>
     * <p>You will receive this call immediately before onResume() when your
     * activity is re-starting.
     * <p>
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 100 with RESULT_OK is handled, so a cancelled picker changes nothing. On
        // success, data must carry the "select_result" list, because it is read without a null
        // check.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // 获取选择器返回的数据
            ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
            // The count rises by every returned path before any file check or upload. Missing
            // files and failed uploads therefore still use up the two-image allowance. Example:
            // one prefilled image plus one pick gives 2, so the next picker opens with a maximum
            // of 0.
            selectedImageCount += mSelectPath.size();

            if (mSelectPath.size() > 0) {
                for (int i = 0; i < mSelectPath.size(); i++) {
                    String filePath = mSelectPath.get(i);
                    File file = new File(filePath);
                    // Each existing file gets its own upload request, and a missing file only
                    // shows a toast.
                    if (file.exists()) {
                        uploadImage(file);

                    } else {
                        Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
    }

    @OnClick( {R.id.add_address_province_text_view,R.id.add_address_city_text_view, R.id.add_address_area_text_view,
            R.id.back, R.id.style_book_country_submit_bt})
    public void onClick(View view) {
        // Each region button clears its own code and the ones below it, so a new province or city
        // never pairs with older lower codes. The codes stay cleared if the picker is then closed
        // without a choice, and the address check fails until they are picked again.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.add_address_province_text_view:
                // regionLevel is set before loadRegions so that the picker callback, which fires
                // later, writes the choice into the matching code.
                regionLevel = 1;
                provinceCode = "";
                cityCode = "";
                areaCode = "";
                loadRegions();
                break;

            case R.id.add_address_city_text_view:

                // 市级别
                if (!TextUtils.isEmpty(provinceCode)) {
                    regionLevel = 2;
                    cityCode = "";
                    areaCode = "";
                    loadRegions();
                } else {
                    Toast.makeText(StyleBookCountryActivity.this, "请先选择省份", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.add_address_area_text_view:

                // 区级别
                if (!TextUtils.isEmpty(cityCode)) {
                    regionLevel = 3;
                    loadRegions();
                } else {
                    Toast.makeText(StyleBookCountryActivity.this, "请先选择城市", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.style_book_country_submit_bt:
                validateAndSubmit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_style_book_country);
        ButterKnife.bind(this);

        // Without the extra there is nothing to load, so the activity closes. The return keeps
        // loadActivityInfo from running with a null id.
        if (!getIntent().hasExtra("questionnaireid")) {
            Toast.makeText(StyleBookCountryActivity.this, "未发现该活动信息", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        questionnaireId = getIntent().getStringExtra("questionnaireid");

        loadActivityInfo();
    }

    public void showRegionPicker(List<String> options1Items) {
        // The soft keyboard is hidden first so it does not cover the picker.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        // A new picker is built on each call, and only its first wheel is used. The chosen index i
        // reads from provinceList, the list from the latest region load, and regionLevel decides
        // which code and label it fills.
        com.bigkoo.pickerview.view.OptionsPickerView wheelOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
               // An index outside the current list is dropped without changing any code.
               if (provinceList != null && provinceList.size() > i) {
                   AddressRegionEntity.ProvincelistBean regionBean =
                           provinceList.get(i);
                   if (regionLevel == 1) {
                       // getCitycode supplies the code at every level, including province and
                       // area.
                       provinceCode = regionBean.getCitycode();
                       addAddressProvinceTextView.setText(regionBean.getAreaname());
                   } else if (regionLevel == 2) {
                       cityCode = regionBean.getCitycode();
                       addAddressCityTextView.setText(regionBean.getAreaname());
                   } else if (regionLevel == 3) {
                       areaCode = regionBean.getCitycode();
                       addAddressAreaTextView.setText(regionBean.getAreaname());
                   }
                }
            }
        }).build();

        wheelOptions.setPicker(options1Items);
        wheelOptions.show();

    }
}
