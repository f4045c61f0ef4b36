/*
 * Fetches one level of the e-book catalogue for a parent id and shows it as a list of rows holding
 * up to three entries each. onCreate reads the parent id and calls loadData. loadData requests the
 * child list, decrypts and parses the reply off the main thread, stores the four arrays on
 * success, then calls buildContent. buildContent sorts the type and tag lists, groups shelf and
 * detail entries by their type and tag positions, cuts each group into rows of three and hands the
 * rows to EBookListTwoAdapter. A click either opens this screen again one level deeper or opens
 * EBookContentActivity.
 */
package com.sk.ygtx.e_book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import app.codec.DesCipher;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.e_book.adapter.EBookListTwoAdapter;
import com.sk.ygtx.e_book.bean.EBookTwoAdapterEntity;
import com.sk.ygtx.e_book.bean.EBooksTwoEntity;
import com.sk.ygtx.view.FillRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EBookListTwoActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    FillRecyclerView recyclerView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    /**
     * Id sent with the child-list request; it is taken from the "parentid" extra, which is also
     * what a type-0 click passes on to the next screen.
     */
    private String parentId;

    /**
     * Arrays from the last successful response; buildContent sorts typeArray and tagArray in place
     * and appends one entry to each, so the lists handed over by the response are changed.
     */
    private List<EBooksTwoEntity.TypearrayEntity> typeArray;
    private List<EBooksTwoEntity.TagarrayEntity> tagArray;
    private List<EBooksTwoEntity.ShelfarrayEntity> shelfArray;
    private List<EBooksTwoEntity.DetailarrayEntity> detailArray;

    /**
     * Id-to-name maps are passed to the adapter for headings; the index maps give each id its
     * 1-based position in the sorted list, including the appended id-0 entry.
     */
    private Map<Integer, String> typeNames;
    private Map<Integer, String> tagNames;
    private Map<Integer, Integer> typeIndexes;
    private Map<Integer, Integer> tagIndexes;

    /**
     * Entries grouped under keys of the form "typeIndex_tagIndex"; both maps are rebuilt from
     * empty on every buildContent call.
     */
    private Map<String, List<EBooksTwoEntity.ShelfarrayEntity>> shelfGroups;
    private Map<String, List<EBooksTwoEntity.DetailarrayEntity>> detailGroups;

    /**
     * Sends the session token and parentId, turns the encrypted reply into an EBooksTwoEntity in
     * map, and updates the screen in onNext.
     */
    private void loadData() {
        String token = SessionManager.loadSessionId(this);
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(24000000), RequestBuilder.getChildList(token, parentId))
                .map(json -> {
                    // The reply is decrypted before Gson parses it, so a decrypt failure ends the
                    // stream before onNext.
                    String jsonString = DesCipher.decrypt(json, "YOUR_DES_KEY");
                    EBooksTwoEntity booksTwoEntity = new Gson().fromJson(jsonString, EBooksTwoEntity.class);
                    return booksTwoEntity;
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<EBooksTwoEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(EBooksTwoEntity booksTwoEntity) {
                        super.onNext(booksTwoEntity);
                        // Only a result of "0" fills the arrays and builds the list; any other
                        // result leaves the title and list as they were.
                        if ("0".equals(booksTwoEntity.getResult())) {
                            title.setText(booksTwoEntity.getParentname());
                            typeArray = booksTwoEntity.getTypearray();
                            tagArray = booksTwoEntity.getTagarray();
                            shelfArray = booksTwoEntity.getShelfarray();
                            detailArray = booksTwoEntity.getDetailarray();
                            // Must run after all four arrays are assigned, since buildContent
                            // reads each of them.
                            buildContent();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_book_list_two);
        ButterKnife.bind(this);
        // Placeholder title, replaced by the parent name once a reply with result "0" arrives.
        title.setText("电子样书");
        recyclerView.setNestedScrollingEnabled(false);
        // Read before loadData, which sends this id.
        parentId = getIntent().getStringExtra("parentid");
        if (TextUtils.isEmpty(parentId)){
            parentId = "";
        }
        loadData();
    }

    /**
     * Builds the adapter rows: sort, map ids to positions, group by position pair, then walk every
     * type and tag pair in order to emit rows.
     */
    private void buildContent() {
        shelfGroups = new HashMap<>();
        detailGroups = new HashMap<>();

        // Ascending by orderindex, so position 1 is the lowest orderindex; the positions stored
        // below follow this order.
        Collections.sort(typeArray, (o1, o2) -> o1.getOrderindex() - o2.getOrderindex());
        Collections.sort(tagArray, (o1, o2) -> o1.getOrderindex() - o2.getOrderindex());

        // Appending an entry with id 0 after sorting gives entries whose typeid is 0 a group that
        // comes after all sorted types; the tag entry below does the same for tagid 0.
        EBooksTwoEntity.TypearrayEntity typearrayEntity = new EBooksTwoEntity.TypearrayEntity();
        typearrayEntity.setTypeid(0);
        typeArray.add(typearrayEntity);

        EBooksTwoEntity.TagarrayEntity tagarrayEntity = new EBooksTwoEntity.TagarrayEntity();
        tagarrayEntity.setTagid(0);
        tagArray.add(tagarrayEntity);




        // 处理 typeArray ，获取所有的 typeName 和 typeId 的映射
        typeNames = new HashMap<>();
        typeIndexes = new HashMap<>();
        for (int i = 0; i < typeArray.size(); i++) {
            EBooksTwoEntity.TypearrayEntity entity = typeArray.get(i);
            typeNames.put(entity.getTypeid(), entity.getTypename());
            // Positions start at 1: the first sorted type maps to 1, and with three sorted types
            // the appended id-0 entry maps to 4.
            typeIndexes.put(entity.getTypeid(), i+1);
        }
        // 处理 tagArray ，获取所有的 tagName 和 tagId 的映射
        tagNames = new HashMap<>();
        tagIndexes = new HashMap<>();
        for (int i = 0; i < tagArray.size(); i++) {
            EBooksTwoEntity.TagarrayEntity entity = tagArray.get(i);
            tagNames.put(entity.getTagid(), entity.getTagname());
            tagIndexes.put(entity.getTagid(), i+1);
        }

        // 遍历 shelfArray ，按 typeid 和 tagid 的序号分组
        for (int i = 0; i < shelfArray.size(); i++) {
            EBooksTwoEntity.ShelfarrayEntity entity = shelfArray.get(i);
            Integer typeIndex = typeIndexes.get(entity.getTypeid());
            Integer tagIndex = tagIndexes.get(entity.getTagid());
            // Entries whose type or tag id is absent from the lists have no position and are left
            // out of the grouped result.
            if (typeIndex == null || tagIndex == null) {
                continue;
            }

            // A shelf with the second type and the first tag gets key "2_1"; detail entries use
            // the same key format, so both kinds line up per pair.
            String key = "" + typeIndex + "_" + tagIndex;
            List<EBooksTwoEntity.ShelfarrayEntity> shelfArrayEntities = shelfGroups.get(key);
            if (shelfArrayEntities == null) {
                shelfArrayEntities = new ArrayList<>();
                shelfGroups.put(key, shelfArrayEntities);
            }
            shelfArrayEntities.add(entity);
        }

        // 遍历 detailArray ，按 typeid 和 tagid 的序号分组
        for (int i = 0; i < detailArray.size(); i++) {
            EBooksTwoEntity.DetailarrayEntity entity = detailArray.get(i);
            Integer typeIndex = typeIndexes.get(entity.getTypeid());
            Integer tagIndex = tagIndexes.get(entity.getTagid());
            if (typeIndex == null || tagIndex == null) {
                continue;
            }

            String key = "" + typeIndex + "_" + tagIndex;
            List<EBooksTwoEntity.DetailarrayEntity> detailArrayEntities = detailGroups.get(key);
            if (detailArrayEntities == null) {
                detailArrayEntities = new ArrayList<>();
                detailGroups.put(key, detailArrayEntities);
            }
            detailArrayEntities.add(entity);
        }

        // 将上述两类分组结果按每行三个存入 EBookTwoAdapterEntity 列表中
        List<EBookTwoAdapterEntity> books = new ArrayList<>();

        // Rows follow type order, then tag order within each type; within one pair all shelf rows
        // (type 1) come before detail rows (type 2).
        for (int i = 0; i < typeArray.size(); i++) {
            EBooksTwoEntity.TypearrayEntity typeEntity = typeArray.get(i);
            Integer typeIndex = typeIndexes.get(typeEntity.getTypeid());
            for (int j = 0; j < tagArray.size(); j++) {
                EBooksTwoEntity.TagarrayEntity tagEntity = tagArray.get(j);
                Integer tagIndex = tagIndexes.get(tagEntity.getTagid());
                if (typeIndex == null || tagIndex == null) {
                    continue;
                }

                String key = "" + typeIndex + "_" + tagIndex;
                List<EBooksTwoEntity.ShelfarrayEntity> shelfArrayEntities = shelfGroups.get(key);
                List<EBooksTwoEntity.DetailarrayEntity> detailArrayEntities = detailGroups.get(key);

                if (shelfArrayEntities != null && shelfArrayEntities.size() > 0) {
                    // Rounds up to whole rows of three: 7 entries give (7+2)/3 = 3 rows holding 3,
                    // 3 and 1 entries.
                    int pageCount = (shelfArrayEntities.size() + 2) / 3;
                    for (int k = 0; k < pageCount; k++) {
                        EBookTwoAdapterEntity eBookTwoAdapterEntity = new EBookTwoAdapterEntity();
                        eBookTwoAdapterEntity.setType(1);
                        eBookTwoAdapterEntity.setKey(key);
                        List<EBooksTwoEntity.ShelfarrayEntity> arrayEntities = new ArrayList<>();
                        // Each bound check stops the last row from reading past the group, so a
                        // final row may hold one or two entries.
                        if (k * 3 < shelfArrayEntities.size()) {
                            arrayEntities.add(shelfArrayEntities.get(k * 3));
                        }
                        if (k * 3 + 1 < shelfArrayEntities.size()) {
                            arrayEntities.add(shelfArrayEntities.get(k * 3 + 1));
                        }
                        if (k * 3 + 2 < shelfArrayEntities.size()) {
                            arrayEntities.add(shelfArrayEntities.get(k * 3 + 2));
                        }
                        eBookTwoAdapterEntity.setShelfArrayEntities(arrayEntities);
                        books.add(eBookTwoAdapterEntity);
                    }

                }

                if (detailArrayEntities != null && detailArrayEntities.size() > 0) {
                    int pageCount = (detailArrayEntities.size() + 2) / 3;
                    for (int k = 0; k < pageCount; k++) {
                        EBookTwoAdapterEntity eBookTwoAdapterEntity = new EBookTwoAdapterEntity();
                        eBookTwoAdapterEntity.setType(2);
                        eBookTwoAdapterEntity.setKey(key);
                        List<EBooksTwoEntity.DetailarrayEntity> arrayEntities = new ArrayList<>();
                        if (k * 3 < detailArrayEntities.size()) {
                            arrayEntities.add(detailArrayEntities.get(k * 3));
                        }
                        if (k * 3 + 1 < detailArrayEntities.size()) {
                            arrayEntities.add(detailArrayEntities.get(k * 3 + 1));
                        }
                        if (k * 3 + 2 < detailArrayEntities.size()) {
                            arrayEntities.add(detailArrayEntities.get(k * 3 + 2));
                        }
                        eBookTwoAdapterEntity.setDetailArrayEntities(arrayEntities);
                        books.add(eBookTwoAdapterEntity);
                    }
                }
            }
        }

        // 将上述数据结构作为 Adapter 的数据源
        EBookListTwoAdapter adapter = new EBookListTwoAdapter(books, typeNames, tagNames);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // kind 0 drills into the same screen with the id as the new parent; any other kind opens
        // the book content screen with the id under "bookId".
        adapter.setOnItemClickListener((kind, id) -> {
            Intent intent;
            if (kind == 0) {
                intent = new Intent(EBookListTwoActivity.this, EBookListTwoActivity.class);
                intent.putExtra("parentid", String.valueOf(id));
            } else {
                intent = new Intent(EBookListTwoActivity.this, EBookContentActivity.class);
                intent.putExtra("bookId", id);
            }
            startActivity(intent);
        });
    }

    /**
     * The back view closes this screen; it is the only id handled here.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
