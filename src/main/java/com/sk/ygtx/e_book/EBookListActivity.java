/*
 * Shows a paged list of e-book samples that can be narrowed by six filters. onCreate requests the
 * filter catalog and the first page of books, then sets up the RecyclerView; its adapter asks for
 * the next page or for a restart from page 0. Every request carries the session id, pageIndex or a
 * fixed flag, and the six filter ids. Each DES-decrypted reply reaches its observer on the main
 * thread. Each filter button opens a popup grid built from the catalog that loadTopTags stored;
 * picking a tag stores its id, resets pageIndex to 0 and reloads.
 */
package com.sk.ygtx.e_book;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.base.adapter.BaseLoadMoreAdapter;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.e_book.adapter.EBookListAdapter;
import com.sk.ygtx.e_book.adapter.EBookTopAdapter;
import com.sk.ygtx.e_book.bean.EBookTopEntity;
import com.sk.ygtx.e_book.bean.EBookTopTagEntity;
import com.sk.ygtx.e_book.bean.EBooksEntity;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

public class EBookListActivity extends BaseActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.e_book_list_total_text_view)
  TextView eBookListTotalTextView;
  @BindView(R.id.e_book_list_recycler_view)
  RecyclerView eBookListRecyclerView;

  @BindView(R.id.e_book_top_vol_tv)
  TextView eBookTopVolTv;
  @BindView(R.id.e_book_top_vol_bt)
  RelativeLayout eBookTopVolBt;
  @BindView(R.id.e_book_top_grade_tv)
  TextView eBookTopGradeTv;
  @BindView(R.id.e_book_top_grade_bt)
  RelativeLayout eBookTopGradeBt;
  @BindView(R.id.e_book_top_type_tv)
  TextView eBookTopTypeTv;
  @BindView(R.id.e_book_top_type_bt)
  RelativeLayout eBookTopTypeBt;
  @BindView(R.id.e_book_top_version_tv)
  TextView eBookTopVersionTv;
  @BindView(R.id.e_book_top_version_bt)
  RelativeLayout eBookTopVersionBt;

  @BindView(R.id.e_book_top_area_tv)
  TextView eBookTopAreaTv;
  @BindView(R.id.e_book_top_area_bt)
  RelativeLayout eBookTopAreaBt;
  @BindView(R.id.e_book_top_subject_tv)
  TextView eBookTopSubjectTv;
  @BindView(R.id.e_book_top_subject_bt)
  RelativeLayout eBookTopSubjectBt;

  /**
   * Each filter id is empty until a tag is picked in the popup, and all six are sent with every
   * book and catalog request.
   */
  private String subjectId = "";//科目
  private String gradeId = "";//年级
  private String areaId = "";//地区
  private String typeId = "";//分类
  private String versionId = "";//版本
  private String volId = "";//册别

  /**
   * Page number for loadBooks: load-more raises it by one, while an empty-view click or a tag pick
   * resets it to 0.
   */
  private int pageIndex = 0;

  EBookListAdapter bookAdapter;

  EBookTopAdapter topAdapter;

  private String topJson;

  /**
   * The parsed catalog from the last successful loadTopTags, handed to EBookTopAdapter each time a
   * popup opens.
   */
  private EBookTopEntity topEntity;

  /**
   * The most recently shown popup; its close button and grid item click dismiss it through this
   * field.
   */
  PopupWindow popupWindow;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_e_book_list);

    ButterKnife.bind(this);

    title.setText("电子样书");

    loadTopTags();

    loadBooks();

    // This runs after loadBooks has started, but the reply is delivered on the main thread only
    // after onCreate returns, so the list exists by the time appendBooks uses it.
    pdfArrayList = new ArrayList<>();

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(
        this, LinearLayoutManager.VERTICAL, false);

    bookAdapter = new EBookListAdapter();

    eBookListRecyclerView.setLayoutManager(mLayoutManager);
    eBookListRecyclerView.setAdapter(bookAdapter);

    // Image loading pauses while a fling settles and resumes once scrolling stops; a finger drag
    // falls to default and changes nothing.
    eBookListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView,
          int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
          case RecyclerView.SCROLL_STATE_IDLE:
            Glide.with(EBookListActivity.this).resumeRequests();
            break;
          case RecyclerView.SCROLL_STATE_SETTLING:
            Glide.with(EBookListActivity.this).pauseRequests();
            break;
          default:
            // do nothing
        }
      }
    });

    bookAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
      @Override
      public void onEmptyClick() {
        pageIndex = 0;

        loadBooks();
      }

      @Override
      public void onLoadMore() {
        // The page is advanced before the request, so after page 0 this asks for page 1.
        pageIndex = pageIndex + 1;

        loadBooks();
      }
    });


    // The adapter reports only the book id, which EBookContentActivity receives as the "bookId"
    // extra.
    bookAdapter.setOnItemClickListener(bookId -> {
      Intent intent = new Intent(EBookListActivity.this, EBookContentActivity.class);
      intent.putExtra("bookId", bookId);
      startActivity(intent);
    });
  }

  /**
   * Collects the books of every page received through appendBooks.
   */
  List<EBooksEntity.PdfArrayEntity> pdfArrayList;

  //分页请求
  private void loadBooks() {
    // Requests one page under code 23000100. Decryption and Gson parsing run on the io scheduler,
    // so onNext gets a ready EBooksEntity on the main thread.
    SimpleApiClient.getInstance()
        .getApiService()
        .request(String.valueOf(23000100), RequestBuilder.getBookList(SessionManager.loadSessionId(this), pageIndex, subjectId, gradeId, areaId, typeId, versionId, volId))
        .map(response -> {
          // the server answers DES-encrypted JSON
          String decrypt = DesCipher.decrypt(response, "YOUR_DES_KEY");
          EBooksEntity ebooks = new Gson().fromJson(decrypt, EBooksEntity.class);
          return ebooks;
        })
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoadingObserver<EBooksEntity>(this) {

          @Override
          public void onCompleted() {
            super.onCompleted();
          }

          @Override
          public void onNext(EBooksEntity ebooks) {
            super.onNext(ebooks);
            // Only a result of "0" adds books; any other result is dropped without a message.
            if ("0".equals(ebooks.getResult())) {
              appendBooks(ebooks.getPdfArray());
            }
          }
        });
  }

  private void loadTopTags() {
    // Requests the filter catalog under code 23000000. Only decryption happens off the main
    // thread; the JSON is parsed in onNext.
    SimpleApiClient.getInstance()
        .getApiService()
        .request(String.valueOf(23000000),
            RequestBuilder.getBookCatalog(SessionManager.loadSessionId(this), "2", subjectId, gradeId, areaId, typeId, versionId, volId))
        .map(response -> DesCipher.decrypt(response, "YOUR_DES_KEY"))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoadingObserver<String>(this) {

          @Override
          public void onCompleted() {
            super.onCompleted();
          }

          @Override
          public void onNext(String response) {
            super.onNext(response);
            EBookTopEntity eBooksTop = new Gson().fromJson(response, EBookTopEntity.class);
            // On success the raw JSON, the total label and topEntity are all updated; any other
            // result shows a retry toast and leaves the earlier catalog in place.
            if ("0".equals(eBooksTop.getResult())) {
              topJson = response;
              showTotal(eBooksTop);
              topEntity = eBooksTop;
            } else {
              Toast.makeText(EBookListActivity.this, "数据出错，请稍后重试", Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  @SuppressLint("DefaultLocale")
  private void showTotal(EBookTopEntity topEntity) {
    // For example, a pdfsize of 12 shows "共12本样书".
    eBookListTotalTextView.setText(String.format("共%d本样书", topEntity.getPdfsize()));
  }

  /**
   * Each filter button maps to a type code: subject 1, grade 2, area 3, version 4, type 5, vol 6.
   * applyTagSelection and EBookTopAdapter use the same codes, so they must stay in step.
   */
  @OnClick({R.id.back, R.id.e_book_top_area_bt, R.id.e_book_top_subject_bt, R.id.e_book_top_grade_bt, R.id.e_book_top_type_bt, R.id.e_book_top_version_bt, R.id.e_book_top_vol_bt})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.e_book_top_area_bt:
        showFilterPopup(eBookTopAreaTv, 3);
        break;
      case R.id.e_book_top_subject_bt:
        showFilterPopup(eBookTopSubjectTv, 1);
        break;
      case R.id.e_book_top_grade_bt:
        showFilterPopup(eBookTopGradeTv, 2);
        break;
      case R.id.e_book_top_type_bt:
        showFilterPopup(eBookTopTypeTv, 5);
        break;
      case R.id.e_book_top_version_bt:
        showFilterPopup(eBookTopVersionTv, 4);
        break;
      case R.id.e_book_top_vol_bt:
        showFilterPopup(eBookTopVolTv, 6);
        break;
      default:
        // do nothing
    }
  }

  /**
   * Stores the picked tag's id in the filter for this type and shows its name on the matching
   * label. For example, type 2 sets gradeId and eBookTopGradeTv. A type outside 1–6 leaves
   * targetView null and changes nothing.
   */
  private void applyTagSelection(int type, EBookTopTagEntity item) {
    TextView targetView = null;
    switch (type) {
      case 1:
        subjectId = item.getId();
        targetView = eBookTopSubjectTv;
        break;
      case 2:
        gradeId = item.getId();
        targetView = eBookTopGradeTv;
        break;
      case 3:
        areaId = item.getId();
        targetView = eBookTopAreaTv;
        break;
      case 4:
        versionId = item.getId();
        targetView = eBookTopVersionTv;
        break;
      case 5:
        typeId = item.getId();
        targetView = eBookTopTypeTv;
        break;
      case 6:
        volId = item.getId();
        targetView = eBookTopVolTv;
        break;
    }
    if (targetView != null) {
      targetView.setText(item.getName());
    }
  }

  /**
   * Only the new page goes to the adapter, with true when pageIndex is 0 so it can tell a first
   * page from a later one.
   */
  private void appendBooks(List<EBooksEntity.PdfArrayEntity> users) {
    pdfArrayList.addAll(users);
    // Checked because the adapter field is assigned only in onCreate.
    if (bookAdapter != null) {
      bookAdapter.setBooks(users, pageIndex == 0);
    }
  }

  private void setArrowIcon(TextView targetView, boolean isExpand) {
    Drawable down = isExpand ? getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp)
        : getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp);
    // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set to its
    // minimum size first or the arrow would not show at a usable size.
    down.setBounds(0, 0, down.getMinimumWidth(),
        down.getMinimumHeight());
    targetView.setCompoundDrawables(null, null, down, null);
  }

  /**
   * Builds a new popup each call, with a grid whose adapter takes topEntity and the type code for
   * the button pressed.
   */
  private void showFilterPopup(TextView targetView, int type) {
    int[] location = new int[2];
    targetView.getLocationOnScreen(location);

    View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
    GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);

    contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
      }
    });

    topAdapter = new EBookTopAdapter(this, topEntity, type);

    gridView.setAdapter(topAdapter);

    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A pick updates the filter, restarts from page 0 so the adapter can treat the result as a
        // first page, requests it, then closes the popup.
        EBookTopTagEntity item = (EBookTopTagEntity) gridView.getAdapter().getItem(position);
        applyTagSelection(type, item);
        pageIndex = 0;
        loadBooks();
        popupWindow.dismiss();
      }
    });

    // Zero for both specs means MeasureSpec.UNSPECIFIED, so the content is measured at its natural
    // size.
    contentView.measure(0, 0);

    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setFocusable(true);
    // A background drawable together with outside-touchable lets a touch outside the popup dismiss
    // it.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setOutsideTouchable(true);

    popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
    popupWindow.showAsDropDown(targetView);

    // The arrow points up while the popup is open.
    setArrowIcon(targetView, true);

    // Every way of closing the popup (the close button, a grid pick, an outside touch) passes
    // through here, so the arrow always points down again.
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        setArrowIcon(targetView, false);
      }
    });
  }
}
