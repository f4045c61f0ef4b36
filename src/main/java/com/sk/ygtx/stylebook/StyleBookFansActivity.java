/*
 * Loads one questionnaire, named by the "questionnaireid" intent extra, and shows it as a sign-up
 * form with a title, an image, roles, subjects, a region picker and credential images, prefilled
 * from any earlier reply. Each server call follows the same chain: send through SimpleApiClient,
 * decrypt the reply with DesCipher and report it through CommonHelper on the io scheduler, parse
 * it with Gson, then handle it on the main thread, where a result of "0" means success. Choices
 * made in adapters and pickers land in the package-private string fields, and submitForm reads
 * them together with the edit texts. Submitting first checks the phone number in checkPhoneStatus
 * and calls submitApplication only when that check passes.
 */
package com.sk.ygtx.stylebook;

import android.content.Context;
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
import android.widget.RadioButton;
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
import com.sk.ygtx.stylebook.adapter.StyleBookFansRoleAdapter;
import com.sk.ygtx.stylebook.bean.StyleBookCountryEntity;
import com.sk.ygtx.stylebook.bean.StyleBookCountryRsultEntity;
import com.sk.ygtx.stylebook.bean.StyleBookFansEntity;
import com.sk.ygtx.stylebook.bean.StyleBookSubmitImageEntity;
import com.sk.ygtx.stylebook.bean.StyleBookValidationPhoneEntity;
import com.sk.ygtx.view.FillRecyclerView;
import com.squareup.picasso.Picasso;

import app.codec.DesCipher;

import android.support.v4.util.ArrayMap;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StyleBookFansActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.style_book_fans_book_rb)
    RadioButton styleBookFansBookRb;
    @BindView(R.id.style_book_ans_bps_image_view)
    ImageView styleBookBansBopImageView;
    @BindView(R.id.style_book_country_title_text_view)
    TextView styleBookCountryTitleTextView;
    @BindView(R.id.style_book_country_desc_text_view)
    TextView styleBookCountryDescTextView;
    @BindView(R.id.style_book_name_layout)
    RelativeLayout styleBookNameLayout;
    @BindView(R.id.style_book_country_name_edit_text)
    EditText styleBookCountryNameEditText;
    @BindView(R.id.style_book_country_phone_edit_text)
    EditText styleBookCountryPhoneEditText;
    @BindView(R.id.style_book_country_grade_recycler_view)
    FillRecyclerView styleBookCountryGradeRecyclerView;
    @BindView(R.id.style_book_country_grade_layout)
    RelativeLayout styleBookCountryGradeLayout;
    @BindView(R.id.style_book_country_subject_recycler_view)
    RecyclerView styleBookCountrySubjectRecyclerView;
    @BindView(R.id.style_book_country_version_recycler_view)
    FillRecyclerView styleBookCountryVersionRecyclerView;
    @BindView(R.id.style_book_country_version_layout)
    RelativeLayout styleBookCountryVersionLayout;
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
    @BindView(R.id.style_book_country_credentials_recycler_view)
    RecyclerView styleBookCountryCredentialsRecyclerView;
    @BindView(R.id.style_book_country_submit_bt)
    TextView styleBookCountrySubmitBt;
    @BindView(R.id.style_book_fans_role_recycler_view)
    RecyclerView styleBookFansRoleRecyclerView;
    @BindView(R.id.style_book_fans_role_layout)
    RelativeLayout styleBookFansRoleLayout;
    /**
     * Read from the launching intent. The questionnaire load, the phone check and the final submit
     * all send it; the region and upload requests do not.
     */
    private String questionnaireId;
    /**
     * Stays null until showFansInfo builds the form, which is why uploadImage and submitForm both
     * check it before use.
     */
    private StyleBookCountryCredentialsAdapter credentialsAdapter;
    /**
     * Set either by the role list's listener or automatically when the questionnaire has exactly
     * one role; submitForm refuses to continue while it is empty.
     */
    String roleType;
    String userName;
    String phone;
    String addressDesc;
    String bookId;
    /**
     * Server save paths of the first and second credential images, resolved from uploadedImages in
     * submitForm; only the first is required to submit.
     */
    String certificatePath0;
    String certificatePath1;
    String subjectId;
    String gradeId;
    String editionId;
    /**
     * An empty code means that level has not been chosen. These start as "" rather than null so
     * that loadRegions sends empty codes for the first, province-level request, and so the
     * TextUtils.isEmpty checks treat them as unset.
     */
    String provinceCode = "";
    String cityCode = "";
    String countyCode = "";
    String schoolName;
    /**
     * Keys are the photopath returned by each upload, which is also the item added to the
     * credentials adapter; values are the saveimgpath that is sent on submit.
     */
    private Map<String, String> uploadedImages = new ArrayMap<>();
    /**
     * Holds the most recent region list, whether it contains provinces, cities or counties, so the
     * picker's selected index can be mapped back to an entry and its code.
     */
    private List<AddressRegionEntity.ProvincelistBean> provinceList;

    /**
     * 1 for province, 2 for city, 3 for county. onClick sets it before loadRegions, and
     * resetAddressSelection and the picker callback read it to decide which code to fill.
     */
    int selectLevel = 1;
    /**
     * Number of images taken from the selector, less any the credentials adapter reports as
     * removed; openImageSelector caps a new selection at 2 minus this value.
     */
    private int uploadedImageCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_book_fans);
        ButterKnife.bind(this);
        // Without the extra there is nothing to load, so the screen shows a toast and closes
        // before any request is made.
        if (getIntent().hasExtra("questionnaireid")) {
            questionnaireId = getIntent().getStringExtra("questionnaireid");
            loadFansInfo();
        } else {
            Toast.makeText(this, "未发现该活动信息", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
    }


    /**
     * Fetches the regions under the codes chosen so far. onClick clears the lower codes first, so
     * the province step sends ("", ""), the city step sends (province, ""), and the county step
     * sends (province, city). For example, tapping the city label with province "X" already chosen
     * requests the children of "X".
     */
    private void loadRegions() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(1003), RequestBuilder.signLocation(provinceCode,
                cityCode)).map(s -> {
            // The decrypted reply is reported as an event under the same number that names the
            // request, and then parsed into AddressRegionEntity.
            CommonHelper.reportEvent(1003, DesCipher.decrypt(s, "YOUR_DES_KEY"));
            AddressRegionEntity result = new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AddressRegionEntity.class);
            return result;
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddressRegionEntity>(this, false) {
                    @Override
                    public void onNext(AddressRegionEntity entity) {
                        super.onNext(entity);
                        // On success the list is kept for the picker callback, and its names open
                        // the picker; otherwise the server's error text is shown and the selection
                        // stays unchanged.
                        if ("0".equals(entity.getResult())) {
                            provinceList = entity.getProvincelist();
                            List<String> data = buildAreaNames(provinceList);
                            showCityPicker(data);
                        } else {
                            Toast.makeText(StyleBookFansActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds the names in the same order as the list, so the picker's index options1 points
     * straight back into provinceList.
     */
    private List<String> buildAreaNames(List<AddressRegionEntity.ProvincelistBean> areas) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            data.add(areas.get(i).getAreaname());
        }
        return data;
    }

    /**
     * Clears the level being chosen and every level below it, both the code and the "请选择" label.
     * Level 1 clears province, city and county; level 2 clears city and county; level 3 clears
     * only county. Any other value returns before county is touched.
     */
    private void resetAddressSelection() {
        switch (selectLevel) {
            case 1:
                provinceCode = "";
                addAddressProvinceTextView.setText("请选择");
                cityCode = "";
                addAddressCityTextView.setText("请选择");
                break;
            case 2:
                cityCode = "";
                addAddressCityTextView.setText("请选择");
                break;
            case 3:
                break;
            default:
                return;
        }
        countyCode = "";
        addAddressAreaTextView.setText("请选择");
    }

    /**
     * Requests the questionnaire for the current session and questionnaireId; the form is built
     * only when the result is "0".
     */
    private void loadFansInfo() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(15008000), RequestBuilder.getQuestionnaire(SessionManager.loadSessionId(this), questionnaireId)).map(s -> {
            CommonHelper.reportEvent(15008000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
            StyleBookFansEntity result = new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), StyleBookFansEntity.class);
            return result;
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBookFansEntity>(this, false) {
                    @Override
                    public void onNext(StyleBookFansEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            showFansInfo(entity);
                        } else {
                            Toast.makeText(StyleBookFansActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showFansInfo(StyleBookFansEntity entity) {
        // A status of "2" skips the form: the courier status and number go to
        // StyleBookResultActivity and this screen closes. Statuses "3" and "4" show an "ended"
        // toast and close. Any other status builds the form.
        if ("2".equals(entity.getStatus())) {
            Intent intent = new Intent(StyleBookFansActivity.this, StyleBookResultActivity.class);
            StyleBookFansEntity.CourierBean courierBean = entity.getCourier();
            intent.putExtra("status", courierBean.getStatus());
            intent.putExtra("courierNumber", courierBean.getCourierNumber());
            startActivity(intent);
            finish();
            return;
        } else if ("3".equals(entity.getStatus()) || "4".equals(entity.getStatus())) {
            Toast.makeText(this, "活动已结束", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The questionnaire title fills both the toolbar title and the heading, and the
        // description is rendered as HTML.
        StyleBookFansEntity.ZxinfoBean zxinfoBean = entity.getZxinfo();
        title.setText(zxinfoBean.getTitle());
        Picasso.with(this).load(zxinfoBean.getImgpath()).into(styleBookBansBopImageView);
        styleBookCountryTitleTextView.setText(zxinfoBean.getTitle());
        styleBookCountryDescTextView.setText(Html.fromHtml(zxinfoBean.getDesc()));
        List<StyleBookFansEntity.RoletypelistBean> roletypelistBeans = entity.getRoletypelist();
        // With more than one role the list is shown and roleType follows the user's tap. With
        // exactly one, the list is hidden and that role is used. With none, the list is hidden and
        // roleType stays null, so submitForm stops at its role check.
        if (roletypelistBeans.size() > 1) {
            styleBookFansRoleLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            styleBookFansRoleRecyclerView.setLayoutManager(linearLayoutManager);
            StyleBookFansRoleAdapter styleBookFansRoleAdapter = new StyleBookFansRoleAdapter(this, roletypelistBeans);
            styleBookFansRoleRecyclerView.setAdapter(styleBookFansRoleAdapter);
            styleBookFansRoleAdapter.setListener(roletypelistBean -> roleType = String.valueOf(roletypelistBean.getRoletype()));
        } else {
            styleBookFansRoleLayout.setVisibility(View.GONE);
            if (roletypelistBeans.size() == 1) {
                roleType = String.valueOf(roletypelistBeans.get(0).getRoletype());
            }
        }
        styleBookFansBookRb.setText(zxinfoBean.getBookname());
        // The book comes from the questionnaire itself; the user cannot change it.
        bookId = String.valueOf(zxinfoBean.getBookid());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        styleBookCountrySubjectRecyclerView.setLayoutManager(linearLayoutManager);
        // Subjects scroll horizontally; picking one fills in the grade and version lists through
        // onSubjectSelected.
        StyleBookCountrySubjectAdapter subjectAdapter = new StyleBookCountrySubjectAdapter(this, entity.getSubjectlist());
        styleBookCountrySubjectRecyclerView.setAdapter(subjectAdapter);
        subjectAdapter.setListener(this::onSubjectSelected);
        // The credentials list starts with the single entry "file"; uploadImage appends each
        // uploaded photo path after it.
        List<String> data = new ArrayList<>();
        data.add("file");
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        styleBookCountryCredentialsRecyclerView.setLayoutManager(linearLayoutManager1);
        credentialsAdapter = new StyleBookCountryCredentialsAdapter(this, data);
        styleBookCountryCredentialsRecyclerView.setAdapter(credentialsAdapter);
        // Flag 1 opens the image selector. Flag 2 lowers uploadedImageCount so the next selection
        // allows one more image. Other flags are ignored.
        credentialsAdapter.setListener(flag -> {
            switch (flag) {
                case 1:
                    openImageSelector();
                    break;
                case 2:
                    uploadedImageCount--;
                    break;
            }

        });
        // A previous reply prefills the text fields, each with the cursor placed at its end.
        // Region codes and labels are taken only when they are non-empty, so missing levels keep
        // "" and the "please choose" label.
        if (entity.getReplay() != null) {
            StyleBookFansEntity.ReplayBean replayBean = entity.getReplay();
            styleBookCountryNameEditText.setText(replayBean.getUsername());
            styleBookCountryNameEditText.setSelection(replayBean.getUsername().length());
            styleBookCountryPhoneEditText.setText(replayBean.getMobile());
            styleBookCountryPhoneEditText.setSelection(replayBean.getMobile().length());
            styleBookCountrySchoolEditText.setText(replayBean.getSchoolname());
            styleBookCountrySchoolEditText.setSelection(replayBean.getSchoolname().length());
            styleBookCountryAddressDecsEditText.setText(replayBean.getAddress());
            styleBookCountryAddressDecsEditText.setSelection(replayBean.getAddress().length());
            if (!TextUtils.isEmpty(replayBean.getProvince())) {
                this.provinceCode = replayBean.getProvince();
                addAddressProvinceTextView.setText(replayBean.getProvincename());
            }
            if (!TextUtils.isEmpty(replayBean.getCity())) {
                this.cityCode = replayBean.getCity();
                addAddressCityTextView.setText(replayBean.getCityname());
            }
            if (!TextUtils.isEmpty(replayBean.getCounty())) {
                this.countyCode = replayBean.getCounty();
                addAddressAreaTextView.setText(replayBean.getCountyname());
            }
        }
    }

    /**
     * Stores the subject and shows the grade and version lists belonging to it. Every subject
     * change builds new adapters for both lists; their listeners write gradeId and editionId.
     */
    private void onSubjectSelected(StyleBookCountryEntity.SubjectlistBean data) {
        this.subjectId = String.valueOf(data.getSubjectid());
        styleBookCountryGradeLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        styleBookCountryGradeRecyclerView.setLayoutManager(linearLayoutManager);
        StyleBookCountryGradeAdapter gradeAdapter = new StyleBookCountryGradeAdapter(this, data.getGradelist());
        styleBookCountryGradeRecyclerView.setAdapter(gradeAdapter);
        gradeAdapter.setListener(data1 -> StyleBookFansActivity.this.gradeId = ((String.valueOf(data1.getGradeid()))));
        styleBookCountryVersionLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        styleBookCountryVersionRecyclerView.setLayoutManager(linearLayoutManager1);
        StyleBookCountryVersionAdapter versionAdapter = new StyleBookCountryVersionAdapter(this, data.getEditionlist());
        styleBookCountryVersionRecyclerView.setAdapter(versionAdapter);
        versionAdapter.setListener(data1 -> StyleBookFansActivity.this.editionId = ((String.valueOf(data1.getEditionid()))));
    }

    /**
     * Sends every collected field in one request. Only a result of "0" with status "ok" counts as
     * success; it opens StyleBookResultActivity with that status and an empty courier number, and
     * closes this screen.
     */
    private void submitApplication() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(15009000), RequestBuilder.submitSurvey(SessionManager.loadSessionId(this), phone, questionnaireId, roleType, gradeId, userName, schoolName, provinceCode, cityCode, countyCode, addressDesc, bookId, certificatePath0, certificatePath1, subjectId, editionId)).map(s -> {
            CommonHelper.reportEvent(15009000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
            StyleBookCountryRsultEntity result = new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), StyleBookCountryRsultEntity.class);
            return result;
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBookCountryRsultEntity>(this, false) {
                    @Override
                    public void onNext(StyleBookCountryRsultEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {

                            if ("ok".equals(entity.getStatus())) {
                                Toast.makeText(StyleBookFansActivity.this, "提交申请成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(StyleBookFansActivity.this, StyleBookResultActivity.class);
                                intent.putExtra("status", entity.getStatus());
                                intent.putExtra("courierNumber", "");
                                startActivity(intent);
                                finish();
                                finish();
                            } else {
                                // A result of "0" with any status other than "ok" gets a fixed
                                // "already took part" message instead of the server's error text.
                                Toast.makeText(StyleBookFansActivity.this, "参加过活动失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(StyleBookFansActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Uploads one file per call, so several uploads can be in flight at once. Items are added to
     * the credentials adapter in the order the replies arrive, which decides which image becomes
     * certificatePath0 and which becomes certificatePath1.
     */
    private void uploadImage(File file) {
        SimpleApiClient.getInstance().getApiService().upload(RequestBuilder.uploadDocument(file, SessionManager.loadSessionId(this))).map(s -> {
            // The reply is reported under 15004000, even though no request number is passed to
            // upload.
            CommonHelper.reportEvent(15004000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
            StyleBookSubmitImageEntity result = new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), StyleBookSubmitImageEntity.class);
            return result;
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBookSubmitImageEntity>(this, true) {
                    @Override
                    public void onNext(StyleBookSubmitImageEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            // Recording the mapping before adding the adapter item means that
                            // whatever submitForm reads from the adapter can already be found in
                            // uploadedImages.
                            uploadedImages.put(entity.getPhotopath(), entity.getSaveimgpath());
                            if (credentialsAdapter != null) {
                                credentialsAdapter.addItem(entity.getPhotopath());
                            }
                        } else {
                            Toast.makeText(StyleBookFansActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Sends the phone number with the questionnaire id. Only a result of "0" with status "0" goes
     * on to submitApplication; any other status means the number has already been used for this
     * activity.
     */
    private void checkPhoneStatus() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(15003000), RequestBuilder.submitQuestionnaireMobile(SessionManager.loadSessionId(this), questionnaireId, phone)).map(s -> {
            CommonHelper.reportEvent(15003000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
            StyleBookValidationPhoneEntity result = new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), StyleBookValidationPhoneEntity.class);
            return result;
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBookValidationPhoneEntity>(this, false) {
                    @Override
                    public void onNext(StyleBookValidationPhoneEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            if ("0".equals(entity.getStatus())) {
                                submitApplication();
                            } else {
                                Toast.makeText(StyleBookFansActivity.this, "该手机号已参加过活动", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(StyleBookFansActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Reads and trims the text fields into the shared fields used by submitApplication, resolves
     * the certificate paths, then runs the checks in a fixed order and shows only the first
     * failure.
     */
    private void submitForm() {
        String error = "";
        userName = styleBookCountryNameEditText.getText().toString().trim();
        schoolName = styleBookCountrySchoolEditText.getText().toString().trim();
        phone = styleBookCountryPhoneEditText.getText().toString().trim();
        addressDesc = styleBookCountryAddressDecsEditText.getText().toString().trim();
        // Only the first two adapter items are looked up. An item with no entry in uploadedImages
        // leaves the matching certificate field at its previous value.
        if (credentialsAdapter != null) {
            List<String> uploadItem = credentialsAdapter.getUploadedCredentials();
            if (uploadItem.size() > 0) {
                if (uploadedImages.containsKey(uploadItem.get(0))) {
                    certificatePath0 = uploadedImages.get(uploadItem.get(0));
                }
            }
            if (uploadItem.size() > 1) {
                if (uploadedImages.containsKey(uploadItem.get(1))) {
                    certificatePath1 = uploadedImages.get(uploadItem.get(1));
                }
            }
        }
        // Address is checked first, then phone, role, grade, subject, edition, name and the first
        // certificate. For example, with the county missing and the phone empty, only the address
        // message appears.
        if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(countyCode) || TextUtils.isEmpty(addressDesc)) {
            error = "请填写地址信息";
        } else if (TextUtils.isEmpty(phone)) {
            error = "请填写手机号";
        } else if (TextUtils.isEmpty(roleType)) {
            error = "请选择角色";
        } else if (TextUtils.isEmpty(gradeId)) {
            error = "请选择年级";
        } else if (TextUtils.isEmpty(subjectId)) {
            error = "请选择学科";
        } else if (TextUtils.isEmpty(editionId)) {
            error = "请选择图书版本";
        } else if (TextUtils.isEmpty(userName)) {
            error = "请填写姓名";
        } else if (TextUtils.isEmpty(certificatePath0)) {
            error = "请上传您的点赞截图";
        } else {
            // Submission starts only after every check passes, and it goes through the phone check
            // first.
            checkPhoneStatus();
            return;
        }
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The selector's result returns under request code 100, which onActivityResult handles. For
     * example, with one image already taken, max_select_count is 1.
     */
    public void openImageSelector() {
        Intent intent = new Intent(StyleBookFansActivity.this, MultiImageSelectorActivity.class);

        // 设置是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最多还能选择的图片数
        intent.putExtra("max_select_count", 2 - uploadedImageCount);
        // 设置选择模式
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, 100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取返回的图片列表
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                List<String> paths = data.getStringArrayListExtra("select_result");
                // The count rises by the number of returned paths before any file is checked for
                // existence.
                uploadedImageCount += paths.size();
                if (paths.size() > 0) {
                    for (int i = 0; i < paths.size(); i++) {
                        String info = paths.get(i);
                        File file = new File(info);
                        // Each existing file starts its own upload; a path with no file behind it
                        // shows a load-failure toast instead.
                        if (file.exists()) {
                            uploadImage(file);
                        } else {
                            Toast.makeText(StyleBookFansActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        }
    }

    @OnClick({R.id.back, R.id.add_address_province_text_view, R.id.add_address_city_text_view, R.id.add_address_area_text_view, R.id.style_book_country_submit_bt})
    public void onClick(View view) {
        // Each address label clears its own code and the codes below it before loading, so
        // loadRegions asks for the right parent level. The city and county labels refuse to open
        // until the level above them has been chosen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_address_province_text_view:
                // County is not cleared here; resetAddressSelection clears it once a new province
                // is picked.
                provinceCode = "";
                cityCode = "";
                selectLevel = 1;
                loadRegions();
                break;
            case R.id.add_address_city_text_view:
                if (!TextUtils.isEmpty(provinceCode)) {
                    cityCode = "";
                    selectLevel = 2;
                    loadRegions();
                } else {
                    Toast.makeText(this, "请先选择省份", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.add_address_area_text_view:
                if (!TextUtils.isEmpty(cityCode)) {
                    selectLevel = 3;
                    loadRegions();
                } else {
                    Toast.makeText(this, "请先选择城市", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.style_book_country_submit_bt:
                submitForm();
                break;
        }
    }

    //选择地址
    public void showCityPicker(List<String> data) {
        // 隐藏软件盘
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            // Hides the soft keyboard first, but only when a focused view with a window token
            // exists, so it does not cover the picker.
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        //条件选择器
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                // 选中后回调
                if (provinceList != null) {
                    // The index is checked against provinceList because the picker reports
                    // positions from data, which was built from that same list.
                    if (provinceList.size() > options1) {
                        AddressRegionEntity.ProvincelistBean province = provinceList.get(options1);
                        // Runs before the new code is set, so choosing a new province also clears
                        // the city and county below it.
                        resetAddressSelection();
                        switch (selectLevel) {
                            case 1:
                                // Each level stores the entry's citycode, whether it is a
                                // province, city or county, together with its areaname as the
                                // label.
                                provinceCode = province.getCitycode();
                                addAddressProvinceTextView.setText(province.getAreaname());
                                break;
                            case 2:
                                cityCode = province.getCitycode();
                                addAddressCityTextView.setText(province.getAreaname());
                                break;
                            case 3:
                                countyCode = province.getCitycode();
                                addAddressAreaTextView.setText(province.getAreaname());
                                break;
                        }
                    }
                }
            }

        }).build();
        //选择器数据
        pvOptions.setPicker(data);
        // The picker has one column only, so option2 and option3 in the callback are not used.
        pvOptions.show();
    }

}
