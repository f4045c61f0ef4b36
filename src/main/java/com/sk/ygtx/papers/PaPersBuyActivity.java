/*
 * Lets the user buy a paper file identified by the "fileid" intent extra. On start it fetches
 * purchase info, shows the detail page in the WebView, and keeps the price, balance and price id.
 * Tapping buy fetches the same info again, then either completes a free item at once, refuses when
 * the balance is too low, or opens a payment-password dialog; typing the sixth digit there sends
 * the pay request. Every request decrypts its response, reports it via CommonHelper and parses it
 * with Gson on an IO thread, with the result handled on the main thread. Each way out returns
 * RESULT_OK with a boolean "flag" extra saying whether the purchase succeeded.
 */
package com.sk.ygtx.papers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.exercisebook.bean.BuyEntity;
import com.sk.ygtx.exercisebook.bean.BuyResultEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.EditPayPwActivity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.math.BigDecimal;

import rx.functions.Func1;

/**
 * 试卷购买Activity
 */
public class PaPersBuyActivity extends BaseActivity {

	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.navigation)
	TextView navigation;
	@BindView(R.id.top)
	RelativeLayout top;
	@BindView(R.id.web)
	WebView web;
	@BindView(R.id.buy)
	TextView buy;

	private AlertDialog dialog;

	/**
	 * Kept as the server's string and parsed when buy is pressed; it is also shown as-is in the
	 * password dialog.
	 */
	private String sellPrice;// 价格
	/**
	 * Balance rounded to two decimal places before being stored as a float.
	 */
	private float userMoney;// 余额
	/**
	 * Sent with the pay request to identify what is bought.
	 */
	private int priceId;// 购买ID
	private String fileId;// 文件ID
	/**
	 * Returned to the caller as the "flag" extra on every exit, so it must be true before finish
	 * whenever a purchase succeeded.
	 */
	private boolean paid = false;// 购买状态

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pa_pers_buy);
		// Binding must precede initViews, which uses title and web.
		ButterKnife.bind(this);
		initViews();
	}

	/**
	 * Sends request 40010500 with the session id, priceId and the six-character code typed in the
	 * dialog, so priceId must already hold a value fetched by the buy flow.
	 */
	private void pay(String paymentCode) {
		SimpleApiClient.getInstance().getApiService()
				.request(String.valueOf(40010500), RequestBuilder.buyPrice(SessionManager.loadSessionId(PaPersBuyActivity.this), priceId, paymentCode))
				.map(new Func1<String, BuyResultEntity>() {
					@Override
					public BuyResultEntity call(String arg0) {
						// The response is decrypted twice: once for the report and once for the
						// parse.
						CommonHelper.reportEvent(40010500,
								DesCipher.decrypt(arg0, "YOUR_DES_KEY"));
						Gson gson = new Gson();
						return gson.fromJson(DesCipher.decrypt(arg0, "YOUR_DES_KEY"), BuyResultEntity.class);
					}
				}) .subscribeOn(rx.schedulers.Schedulers.io()) .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()) .subscribe(new LoadingObserver<BuyResultEntity>(this){
					
					@Override
					public void onCompleted() {
						super.onCompleted();
					}
					
					@Override
					public void onNext(BuyResultEntity buyResultEntity) {
						super.onNext(buyResultEntity);
						// A result of "0" means the request was handled; only a paystatus of "ok"
						// counts as a purchase, and any other status just shows a failure toast.
						if ("0".equals(buyResultEntity.getResult())) {
							if ("ok".equals(buyResultEntity.getPaystatus())) {
								Toast.makeText(PaPersBuyActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
								paid = true;
								Intent intent = getIntent().putExtra("flag", paid);
								setResult(RESULT_OK, intent);
								finish();
							} else {
								Toast.makeText(PaPersBuyActivity.this, "购买失败", Toast.LENGTH_SHORT).show();
							}
						} else {
							// For a result other than "0", the server's error text is shown and
							// the screen stays open.
							Toast.makeText(PaPersBuyActivity.this, buyResultEntity.getError(), Toast.LENGTH_SHORT)
									.show();
						}
					}
				});
	}

	/**
	 * Request 40010400 for the current fileId, used to fill the screen and the purchase fields.
	 */
	private void loadBuyInfo() {
		SimpleApiClient.getInstance().getApiService()
				.request(String.valueOf(40010400),RequestBuilder.getFileData(SessionManager.loadSessionId(this), fileId))
				.map(new Func1<String, BuyEntity>() {
					@Override
					public BuyEntity call(String response) {
						CommonHelper.reportEvent(40010400,DesCipher.decrypt(response, "YOUR_DES_KEY"));
						Gson gson = new Gson();
						return gson.fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), BuyEntity.class);
					}
				}) .subscribeOn(rx.schedulers.Schedulers.io()) .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()) .subscribe(new LoadingObserver<BuyEntity>(this){
					@Override
					public void onCompleted() {
						super.onCompleted();
					}
					
					@Override
					public void onNext(BuyEntity buyEntity) {
						super.onNext(buyEntity);
						if ("0".equals(buyEntity.getResult())) {
							if (Build.VERSION.SDK_INT >= 11) {
								web.loadUrl(buyEntity.getDetailurl());
							}
							// These values are overwritten again when buy is pressed, because the
							// buy path fetches fresh info.
							sellPrice = buyEntity.getSellprice();
							// Example: a usermoney of "12.345" rounds half-up to 12.35 before the
							// float conversion.
							userMoney = new BigDecimal(buyEntity.getUsermoney()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
							priceId = buyEntity.getPriceid();
						}
					}
				});
	}

	private void initViews() {
		title.setText("试卷购买");
		// Must be read before loadBuyInfo, which sends this id.
		fileId = getIntent().getStringExtra("fileid");
		// web的设置
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// The detail page loaded from getDetailurl needs JavaScript.
		webSettings.setJavaScriptEnabled(true);
		web.setVerticalScrollBarEnabled(false);// 去掉滚动条
		web.requestFocusFromTouch();
		loadBuyInfo();
	}

	@OnClick({ R.id.back, R.id.buy })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				// Back returns the current paid state, which is false unless a purchase finished
				// during this visit.
				setResult(RESULT_OK, getIntent().putExtra("flag", paid));
				finish();
				break;
			case R.id.buy:
				// Price, balance and password state are fetched again here rather than reused from
				// loadBuyInfo, so the decision uses values current at tap time.
				SimpleApiClient.getInstance().getApiService()
						.request(String.valueOf(40010400),RequestBuilder.getFileData(SessionManager.loadSessionId(this), fileId))
					.map(new Func1<String, BuyEntity>() {
						@Override
						public BuyEntity call(String response) {
							CommonHelper.reportEvent(40010400,DesCipher.decrypt(response, "YOUR_DES_KEY"));
							Gson gson = new Gson();
							return gson.fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), BuyEntity.class);
						}
					}) .subscribeOn(rx.schedulers.Schedulers.io()) .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()) .subscribe(new LoadingObserver<BuyEntity>(this){
						@Override
						public void onCompleted() {
							super.onCompleted();
						}
						
						@Override
						public void onNext(BuyEntity buyEntity) {
							super.onNext(buyEntity);
							if ("0".equals(buyEntity.getResult())) {
								sellPrice = buyEntity.getSellprice();
								userMoney = new BigDecimal(buyEntity.getUsermoney()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
								priceId = buyEntity.getPriceid();
								// A price of zero or less counts as bought at once, with no pay
								// request and no dialog.
								if (Double.parseDouble(sellPrice) <= 0) {
									Toast.makeText(PaPersBuyActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
									paid = true;
									Intent intent = getIntent().putExtra("flag", paid);
									setResult(RESULT_OK, intent);
									finish();
								} else {
									// Example: a balance of 10.00 and a price of "8" pass this
									// check; a price of "12" shows the low-balance toast.
									if (userMoney >= Float.parseFloat(sellPrice)) {
										// Ispaypwd "1" leads to the password-entry dialog (flag
										// 1). Any other value leads to the dialog that only links
										// to setting a password (flag 2).
										if ("1".equals(buyEntity.getIspaypwd())) {
											// Paypassword "0" blocks entry with the
											// too-many-wrong-attempts message instead of opening
											// the dialog.
											if ("0".equals(buyEntity.getPaypassword())) {
												Toast.makeText(PaPersBuyActivity.this, "支付密码输入错误次数超限",
														Toast.LENGTH_SHORT).show();
											} else {
												showPayPopup(1);
											}
										} else {
											showPayPopup(2);
										}
									} else {
										Toast.makeText(PaPersBuyActivity.this, "您的余额不足", Toast.LENGTH_SHORT)
												.show();
									}
								}
							}
						}
					});
				break;
		}
	}

	/**
	 * Shared with the handler, which focuses whatever input the latest dialog created.
	 */
	private EditText passwordInput;
	/**
	 * The delayed message focuses the password input and opens the soft keyboard. The null check
	 * covers a message that arrives while no dialog input exists.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(passwordInput != null) {
				passwordInput.setFocusable(true);
				passwordInput.setFocusableInTouchMode(true);
				passwordInput.requestFocus();
				InputMethodManager inputManager = (InputMethodManager)             passwordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(passwordInput,0);
			}

		}
	};

	// 密码弹出框处理
	private void showPayPopup(int flag) { // flag=1输入支付密码 flag=2未设置支付密码
		AlertDialog.Builder builder = new AlertDialog.Builder(PaPersBuyActivity.this);
		View view = View.inflate(PaPersBuyActivity.this, R.layout.buy_popwindow, null);
		passwordInput = ButterKnife.findById(view, R.id.et);
		TextView tv1 = ButterKnife.findById(view, R.id.tv1);
		TextView tv2 = ButterKnife.findById(view, R.id.tv2);
		TextView tv3 = ButterKnife.findById(view, R.id.tv3);
		TextView tv4 = ButterKnife.findById(view, R.id.tv4);
		TextView tv5 = ButterKnife.findById(view, R.id.tv5);
		TextView tv6 = ButterKnife.findById(view, R.id.tv6);
		TextView priceTv = ButterKnife.findById(view, R.id.priceTv);
		TextView total = ButterKnife.findById(view, R.id.total);
		View pwView = ButterKnife.findById(view, R.id.pwView);// 密码框
		TextView pwSend = ButterKnife.findById(view, R.id.pwSend);
		// Underlines the link that leads to the password-edit screen.
		pwSend.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		priceTv.setText(String.format("%s[学豆]", sellPrice));
		// The float balance is formatted directly, so 12.35 shows as "12.35[学豆]".
		total.setText(String.format("%s[学豆]", userMoney));
		pwSend.setOnClickListener(new View.OnClickListener() {// 去修改密码
			@Override
			public void onClick(View v) {
				// The dialog is dismissed first so it does not stay open behind the password-edit
				// screen.
				dialog.dismiss();
				startActivity(new Intent(PaPersBuyActivity.this, EditPayPwActivity.class));
			}
		});
		passwordInput.addTextChangedListener(new TextWatcher() {
		
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
				// The six boxes mirror the input length as dots; for example, three characters
				// fill tv1 to tv3 and blank the rest. Deleting characters blanks the boxes again.
				switch (s.length()) {
					case 0:
						tv1.setText("");
						tv2.setText("");
						tv3.setText("");
						tv4.setText("");
						tv5.setText("");
						tv6.setText("");
						break;
					case 1:
						tv1.setText("●");
						tv2.setText("");
						tv3.setText("");
						tv4.setText("");
						tv5.setText("");
						tv6.setText("");
						break;
					case 2:
						tv1.setText("●");
						tv2.setText("●");
						tv3.setText("");
						tv4.setText("");
						tv5.setText("");
						tv6.setText("");
						break;
					case 3:
						tv1.setText("●");
						tv2.setText("●");
						tv3.setText("●");
						tv4.setText("");
						tv5.setText("");
						tv6.setText("");
						break;
					case 4:
						tv1.setText("●");
						tv2.setText("●");
						tv3.setText("●");
						tv4.setText("●");
						tv5.setText("");
						tv6.setText("");
						break;
					case 5:
						tv1.setText("●");
						tv2.setText("●");
						tv3.setText("●");
						tv4.setText("●");
						tv5.setText("●");
						tv6.setText("");
						break;
					case 6:
						tv1.setText("●");
						tv2.setText("●");
						tv3.setText("●");
						tv4.setText("●");
						tv5.setText("●");
						tv6.setText("●");
						// Reaching six characters is the only thing that sends payment; the dialog
						// closes right after the request starts.
						pay(s.toString());
						dialog.dismiss();
						break;
				}
			}
		
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
		
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
			
		// The view is set on the created dialog before show, so the dialog content is in place
		// when it appears.
		dialog = builder.create();
		dialog.setView(view);// 将布局设置给Dialog
		
		dialog.show();// 显示Dialog
		// Sizing is applied after show, from the current window attributes, as a fraction of the
		// screen.
		Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取Dialog当前参数值
		if (flag == 1) {
			// Example: on a 1080-pixel-wide screen, 1080 × 0.68 = 734.4, which truncates to 734
			// pixels.
			p.width = (int) (d.getWidth() * 0.68); // 宽度设置为屏幕的68%
			p.height = (int) (d.getHeight() * 0.36);
			dialog.getWindow().setAttributes(p); // 设置生效
			// The 300 ms delay lets the dialog appear before the handler focuses the input and
			// raises the keyboard.
			handler.sendEmptyMessageDelayed(1, 300);
		} else if (flag == 2) {
			p.width = (int) (d.getWidth() * 0.68); // 宽度设置为屏幕的68%
			p.height = (int) (d.getHeight() * 0.33);
			dialog.getWindow().setAttributes(p); // 设置生效
			// Without a password, the digit boxes are hidden and only the link to set one is
			// offered.
			pwSend.setVisibility(View.VISIBLE);
			pwView.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key returns the same result as the on-screen back button, including
		// the paid flag.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			setResult(RESULT_OK, getIntent().putExtra("flag", paid));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
