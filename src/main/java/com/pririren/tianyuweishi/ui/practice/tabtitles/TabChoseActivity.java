/*
 * Lets the user move menu items between a personal list of at most eight entries and four sections
 * fetched from the server, and keeps the server in step with each move. onCreate turns the JSON
 * extra "title" into the personal list, then initData fetches the four sections; a successful
 * fetch ends in message 1 on myHandler, which rebuilds all five adapters from the current lists. A
 * click in the personal grid hands the item back to its section and asks the server to delete it,
 * after which message 3 refetches the sections. A click in a section adds the item to the personal
 * list and saves it, after which message 2 refetches the personal list. When the activity is
 * destroyed it sends a broadcast.
 */
package com.pririren.tianyuweishi.ui.practice.tabtitles;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

/**
 * The activity is itself the click listener for all five grids, so onItemClick tells them apart by
 * the clicked grid's view id.
 */
public class TabChoseActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener {

    /**
     * Adapter of the personal grid; it is replaced, together with the four section adapters, each
     * time message 1 is handled, so a reference taken before a refresh points to an adapter no
     * longer shown.
     */
    private MyTabAdapter myAdapter;
    /**
     * One adapter per section type tag: doctorAdapter holds "hz", interviewAdapter "ms",
     * causeAdapter "hs" and zsbAdapter "zsb", matching the tags set in initData.
     */
    private OtherAdapter doctorAdapter;
    private OtherAdapter interviewAdapter;
    private OtherAdapter causeAdapter;
    private OtherAdapter zsbAdapter;

    private ImageView tabtitle_chose_delete;//删除
    /**
     * Grids bound in initView; onItemClick switches on each grid's own id.
     */
    private MyGridView my_gv;
    private MyGridView doctor_gv;
    private MyGridView interview_gv;
    private MyGridView cause_gv;
    private MyGridView zsb_gv;


    /**
     * Personal list shown in my_gv. It is seeded from the intent extra in initView, grown by
     * clicks in a section grid, and replaced by a new list object in GetSingle, so code should
     * read the field each time rather than keep its own reference.
     */
    List<ItemEntity> my_list = new ArrayList<>();
    /**
     * Visible items of each section, one list per type tag; initData clears and refills all four
     * from a single response.
     */
    ArrayList<ItemEntity> hz_otherChannelList = new ArrayList<ItemEntity>();
    ArrayList<ItemEntity> ms_otherChannelList = new ArrayList<ItemEntity>();
    ArrayList<ItemEntity> hs_otherChannelList = new ArrayList<ItemEntity>();
    ArrayList<ItemEntity> zsb_otherChannelList = new ArrayList<ItemEntity>();


    /**
     * Decoded "title" extra; initView uses it only to seed my_list, and from then on my_list is
     * what the personal grid is built from.
     */
    private List<ItemEntity> titleList;

    private String titles;
    /**
     * Created as the activity is constructed on the main thread, so messages sent to it from
     * network callbacks are handled on that thread's looper, where touching the grids is allowed.
     */
    private MyHandler myHandler = new MyHandler();

    /**
     * Dispatches by message code: 1 rebuilds all grids from the lists, 2 reloads the personal list
     * from the server, 3 reloads the section lists. A successful reload under code 2 or 3 ends by
     * sending code 1, so it finishes with a full rebuild.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Builds fresh adapters from the current lists instead of notifying the old
                    // ones, which also picks up the new list object that GetSingle assigns to
                    // my_list.
                    myAdapter = new MyTabAdapter(App.getInstance(), my_list, true);
                    doctorAdapter = new OtherAdapter(App.getInstance(), hz_otherChannelList, false);
                    interviewAdapter = new OtherAdapter(App.getInstance(), ms_otherChannelList, false);
                    causeAdapter = new OtherAdapter(App.getInstance(), hs_otherChannelList, false);
                    zsbAdapter = new OtherAdapter(App.getInstance(), zsb_otherChannelList, false);
                    my_gv.setAdapter(myAdapter);
                    doctor_gv.setAdapter(doctorAdapter);
                    interview_gv.setAdapter(interviewAdapter);
                    cause_gv.setAdapter(causeAdapter);
                    zsb_gv.setAdapter(zsbAdapter);
                    break;
                case 2:
                    // Sent after a section item has been saved on the server; refetches the
                    // personal list for the current user id.
                    GetSingle(UserInfoModel.getUser().getId());
                    break;
                case 3:
                    // Sent after a personal item has been deleted on the server; refetches all
                    // four sections.
                    initData();
                    break;
            }
        }
    }

    private boolean isSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabtitle_chose);
        // Expected to hold a JSON array of ItemEntity objects; initView iterates the decoded list
        // without a null check, so callers must pass this extra.
        titles = getIntent().getStringExtra("title");
        // The anonymous TypeToken subclass keeps the generic List<ItemEntity> type at runtime, so
        // Gson builds ItemEntity elements rather than maps.
        titleList = fromToJson(titles, new TypeToken<List<ItemEntity>>() {
        }.getType());
        // initView must run before initData: it binds the grids and fills my_list, and the
        // response handling in initData later sets adapters on those grids.
        initView();
        initData();
    }

    /**
     * T is inferred from the assignment and not checked against listType, so a mismatch between
     * the two appears as a ClassCastException where the result is assigned.
     */
    public <T> T fromToJson(String json, Type listType) {
        Gson gson = new Gson();
        return gson.fromJson(json, listType);
    }

    /**
     * Binds the views, seeds my_list and registers listeners; no adapter is set here, so the grids
     * stay empty until the first message 1.
     */
    private void initView() {
        tabtitle_chose_delete = findViewById(R.id.tabtitle_chose_delete);
        my_gv = findViewById(R.id.my_gv);
        doctor_gv = findViewById(R.id.doctor_gv);
        zsb_gv = findViewById(R.id.zsb_gv);
        interview_gv = findViewById(R.id.interview_gv);
        cause_gv = findViewById(R.id.cause_gv);

        // Copies only name, id and type from each title entry, with the entry's menuname becoming
        // the item's name. The type copied here decides, on a later click, which section the item
        // is handed back to.
        for (int i = 0; i < titleList.size(); i++) {
            ItemEntity entity = new ItemEntity();
            entity.setName(titleList.get(i).getMenuname());
            entity.setId(titleList.get(i).getId());
            entity.setType(titleList.get(i).getType());
            my_list.add(entity);
        }

        // The close button only finishes the activity; onDestroy then sends the broadcast.
        tabtitle_chose_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All five grids share this activity as their item click listener.
        my_gv.setOnItemClickListener(this);
        doctor_gv.setOnItemClickListener(this);
        zsb_gv.setOnItemClickListener(this);
        interview_gv.setOnItemClickListener(this);
        cause_gv.setOnItemClickListener(this);
    }

    /**
     * Posts uid and token through OkHttpUtils and parses the reply as a TabTitleModel holding four
     * arrays; it runs when the activity opens and again whenever message 3 follows a delete on the
     * server.
     */
    private void initData() {
        // The four section lists are emptied only once a reply has been parsed. If the request
        // fails they keep what the grids show.
        OkHttpUtils
                .post()
                .url("https://app.example/api/Exam/usermenuList")
                .addParams("uid", UserInfoModel.getUser().getId())
                .addParams("token", UserInfoModel.getUser().getToken())
                .build()
                .execute(new StringCallback() {
                    // Failure is silent: no toast, no retry, and no adapter rebuild.
                    @Override
                    public void onError(Request request, Exception e) {
                        // 查询失败
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            Type listType = new TypeToken<TabTitleModel>() {
                            }.getType();
                            Gson gson = new Gson();
                            TabTitleModel model = gson.fromJson(response, listType);
                            // All four lists are cleared together so that a refetch replaces,
                            // rather than appends to, what each section shows.
                            hz_otherChannelList.clear();
                            ms_otherChannelList.clear();
                            hs_otherChannelList.clear();
                            zsb_otherChannelList.clear();
                            // Each loop copies one server entry into a new ItemEntity and stamps
                            // it with its section tag, which onItemClick later uses to send the
                            // item back to the right grid. Example: an hz entry with is_hide 1 is
                            // copied but not added, so it never appears in doctor_gv.
                            for (int i = 0; i < model.getData().getHz().size(); i++) {
                                ItemEntity item = new ItemEntity();
                                item.setCreate_time(model.getData().getHz().get(i).getCreate_time());
                                item.setDescribe(model.getData().getHz().get(i).getDescribe());
                                item.setId(model.getData().getHz().get(i).getId());
                                item.setIs_hide(model.getData().getHz().get(i).getIs_hide());
                                item.setName(model.getData().getHz().get(i).getName());
                                item.setPar_id(model.getData().getHz().get(i).getId());
                                item.setStatus(model.getData().getHz().get(i).getStatus());
                                item.setUpdate_time(model.getData().getHz().get(i).getUpdate_time());
                                item.setType("hz");
                                if (model.getData().getHz().get(i).getIs_hide() == 0) {
                                    hz_otherChannelList.add(item);
                                }
                            }
                            // Same copy as the hz loop, tagged "ms" for interview_gv; unlike the
                            // other three loops, par_id here comes from the entry's par_id rather
                            // than its id.
                            for (int i = 0; i < model.getData().getMs().size(); i++) {
                                ItemEntity item = new ItemEntity();
                                item.setCreate_time(model.getData().getMs().get(i).getCreate_time());
                                item.setDescribe(model.getData().getMs().get(i).getDescribe());
                                item.setId(model.getData().getMs().get(i).getId());
                                item.setIs_hide(model.getData().getMs().get(i).getIs_hide());
                                item.setName(model.getData().getMs().get(i).getName());
                                item.setPar_id(model.getData().getMs().get(i).getPar_id());
                                item.setStatus(model.getData().getMs().get(i).getStatus());
                                item.setUpdate_time(model.getData().getMs().get(i).getUpdate_time());
                                item.setType("ms");
                                if (model.getData().getMs().get(i).getIs_hide() == 0) {
                                    ms_otherChannelList.add(item);
                                }
                            }
                            // Same copy, tagged "hs" for cause_gv.
                            for (int i = 0; i < model.getData().getHs().size(); i++) {
                                ItemEntity item = new ItemEntity();
                                item.setCreate_time(model.getData().getHs().get(i).getCreate_time());
                                item.setDescribe(model.getData().getHs().get(i).getDescribe());
                                item.setId(model.getData().getHs().get(i).getId());
                                item.setIs_hide(model.getData().getHs().get(i).getIs_hide());
                                item.setName(model.getData().getHs().get(i).getName());
                                item.setPar_id(model.getData().getHs().get(i).getId());
                                item.setStatus(model.getData().getHs().get(i).getStatus());
                                item.setUpdate_time(model.getData().getHs().get(i).getUpdate_time());
                                item.setType("hs");
                                if (model.getData().getHs().get(i).getIs_hide() == 0) {
                                    hs_otherChannelList.add(item);
                                }
                            }
                            // Same copy, tagged "zsb" for zsb_gv; after this loop all four lists
                            // are complete.
                            for (int i = 0; i < model.getData().getZsb().size(); i++) {
                                ItemEntity item = new ItemEntity();
                                item.setCreate_time(model.getData().getZsb().get(i).getCreate_time());
                                item.setDescribe(model.getData().getZsb().get(i).getDescribe());
                                item.setId(model.getData().getZsb().get(i).getId());
                                item.setIs_hide(model.getData().getZsb().get(i).getIs_hide());
                                item.setName(model.getData().getZsb().get(i).getName());
                                item.setPar_id(model.getData().getZsb().get(i).getId());
                                item.setStatus(model.getData().getZsb().get(i).getStatus());
                                item.setUpdate_time(model.getData().getZsb().get(i).getUpdate_time());
                                item.setType("zsb");
                                if (model.getData().getZsb().get(i).getIs_hide() == 0) {
                                    zsb_otherChannelList.add(item);
                                }
                            }
                            // Adapters are rebuilt only after all four sections are filled. A
                            // malformed body, or one without data, skips the rebuild and leaves
                            // whatever was added so far.
                            myHandler.sendEmptyMessage(1);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 点击条目时在"我的"栏目与其他栏目之间移动该条目，并同步到服务器
     */

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,final int position, long id) {
        // The clicked grid sets the direction of the move: my_gv sends an item back to its
        // section, and each of the other four adds an item to my_gv.
        switch (parent.getId()) {
            case R.id.my_gv:
                try {
                    // Removal needs at least two personal items, so the list never drops below
                    // one. Example: with one item in my_list the toast is shown and nothing
                    // changes; with two, the clicked item is moved.
                    if (my_list.size() > 1) {
                        // 获取点击条目对应的图像(ImageView)
                        ImageView moveImageView = getView(view);
                        // getView returns a new ImageView or throws; a throw, for example when no
                        // drawing cache could be built, goes to the outer catch and shows the
                        // removal-failed toast.
                        if (moveImageView != null) {
                            TextView newTextView = view.findViewById(R.id.text_item);
                            final int[] startLocation = new int[2];
                            newTextView.getLocationInWindow(startLocation);
                            // The item is read from the adapter's own list at the clicked
                            // position, not from my_list, so the two are expected to line up.
                            final ItemEntity itemEntity = ((MyTabAdapter) parent.getAdapter()).channelList.get(position);
                            // The type tag chooses the receiving section. A type other than the
                            // four tags is added to no section, yet the delayed step still removes
                            // it from the personal grid and deletes it on the server.
                            if (itemEntity.getType().equals("hz")) {
                                doctorAdapter.setVisible(false);
                                doctorAdapter.addItem(itemEntity);
                            } else if (itemEntity.getType().equals("ms")) {
                                interviewAdapter.setVisible(false);
                                interviewAdapter.addItem(itemEntity);
                            } else if (itemEntity.getType().equals("hs")) {
                                causeAdapter.setVisible(false);
                                causeAdapter.addItem(itemEntity);
                            } else if (itemEntity.getType().equals("zsb")) {
                                zsbAdapter.setVisible(false);
                                zsbAdapter.addItem(itemEntity);
                            }
                            // The rest runs 50 ms later on the main thread, which gives the
                            // section grid time to lay out the added item; the removal from the
                            // personal grid and the server call happen only then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int[] endLocation = new int[2];
                                        switch (itemEntity.getType()) {
                                            case "hz":
                                                // getChildAt counts visible children from the first
                                                // one shown, while getLastVisiblePosition counts
                                                // adapter positions, so the two agree while the
                                                // first item is on screen; a null child makes this
                                                // call throw.
                                                doctor_gv.getChildAt(doctor_gv.getLastVisiblePosition()).getLocationInWindow(endLocation);
                                                break;
                                            case "ms":
                                                interview_gv.getChildAt(interview_gv.getLastVisiblePosition()).getLocationInWindow(endLocation);
                                                break;
                                            case "hs":
                                                cause_gv.getChildAt(cause_gv.getLastVisiblePosition()).getLocationInWindow(endLocation);
                                                break;
                                            case "zsb":
                                                zsb_gv.getChildAt(zsb_gv.getLastVisiblePosition()).getLocationInWindow(endLocation);
                                                break;
                                        }
                                        // Any exception above is swallowed by the empty catch, and
                                        // then this removal and the server delete are skipped even
                                        // though the section already holds the item.
                                        myAdapter.remove(position);
                                        // On a status of 1, DelSingle sends message 3, which
                                        // refetches the sections and rebuilds every grid.
                                        DelSingle(UserInfoModel.getUser().getId(), itemEntity.getId());
                                    } catch (Exception e) {
                                    }
                                }

                            }, 50L);
                        }
                    } else {
                        // Toast telling the user that at least one item must be kept.
                        Toast.makeText(TabChoseActivity.this, "至少保留一个哦", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(TabChoseActivity.this, "移除失败", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.doctor_gv:
                try {
                    // Adding is capped at eight personal items. Example: with 7 items the click
                    // adds the eighth; with 8 it shows the limit toast.
                    if (my_list.size() < 8) {
                        ImageView moveImageView = getView(view);
                        if (moveImageView != null) {
                            TextView newTextView = view.findViewById(R.id.text_item);
                            final int[] startLocation = new int[2];
                            newTextView.getLocationInWindow(startLocation);
                            final ItemEntity entity = ((OtherAdapter) parent.getAdapter()).channelList.get(position);
                            // Items whose name is null are ignored here and in zsb_gv; the
                            // interview and cause grids add them.
                            if (entity.getName()!=null){
                                myAdapter.setVisible(false);
                                // The item is appended to my_list at once, while its removal from
                                // the section waits for the delayed step, so for that time it sits
                                // in both lists.
                                my_list.add(entity);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            int[] endLocation = new int[2];
                                            my_gv.getChildAt(my_gv.getLastVisiblePosition()).getLocationInWindow(endLocation);
                                            // The position captured at click time is used 50 ms
                                            // later, so it refers to the clicked item only if the
                                            // section list has not changed in between.
                                            doctorAdapter.remove(position);
                                            // On a status of 1, SaveSingle sends message 2, which
                                            // reloads my_list from the server and rebuilds all
                                            // grids; the type sent is this grid's tag.
                                            SaveSingle(UserInfoModel.getUser().getId(), entity.getId(), "hz");
                                        } catch (Exception e) {
                                        }
                                    }
                                }, 50L);
                            }
                        }
                    } else {
                        Toast.makeText(TabChoseActivity.this, "已达上线", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(TabChoseActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.interview_gv://面试
                try {
                    if (my_list.size() < 8) {
                        ImageView moveImageView = getView(view);
                        if (moveImageView != null) {
                            TextView newTextView = view.findViewById(R.id.text_item);
                            final int[] startLocation = new int[2];
                            newTextView.getLocationInWindow(startLocation);
                            final ItemEntity entity = ((OtherAdapter) parent.getAdapter()).channelList.get(position);
                            // Same move as for doctor_gv, without the name check; saved with type
                            // "ms".
                            myAdapter.setVisible(false);
                            my_list.add(entity);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int[] endLocation = new int[2];
                                        my_gv.getChildAt(my_gv.getLastVisiblePosition()).getLocationInWindow(endLocation);
                                        interviewAdapter.remove(position);
                                        SaveSingle(UserInfoModel.getUser().getId(), entity.getId(), "ms");
                                    } catch (Exception e) {
                                    }
                                }

                            }, 50L);
                        }
                    } else {
                        Toast.makeText(TabChoseActivity.this, "已达上线", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(TabChoseActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cause_gv:
                try {
                    if (my_list.size() < 8) {
                        ImageView moveImageView = getView(view);
                        if (moveImageView != null) {
                            TextView newTextView = view.findViewById(R.id.text_item);
                            final int[] startLocation = new int[2];
                            newTextView.getLocationInWindow(startLocation);
                            final ItemEntity entity = ((OtherAdapter) parent.getAdapter()).channelList.get(position);
                            // Same move as for doctor_gv, without the name check; saved with type
                            // "hs".
                            myAdapter.setVisible(false);
                            my_list.add(entity);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int[] endLocation = new int[2];
                                        my_gv.getChildAt(my_gv.getLastVisiblePosition()).getLocationInWindow(endLocation);
                                        causeAdapter.remove(position);
                                        SaveSingle(UserInfoModel.getUser().getId(), entity.getId(), "hs");
                                        // Only this grid also rebuilds all adapters right after
                                        // sending the save request, before the server replies;
                                        // message 2 rebuilds them again once GetSingle succeeds.
                                        myHandler.sendEmptyMessage(1);

                                    } catch (Exception e) {
                                    }
                                }
                            }, 50L);
                        }
                    } else {
                        Toast.makeText(TabChoseActivity.this, "已达上线", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(TabChoseActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.zsb_gv:
                try {
                    // Same flow as doctor_gv, including the name check; saved with type "zsb".
                    if (my_list.size() < 8) {
                        ImageView moveImageView = getView(view);
                        if (moveImageView != null) {
                            TextView newTextView = view.findViewById(R.id.text_item);
                            final int[] startLocation = new int[2];
                            newTextView.getLocationInWindow(startLocation);
                            final ItemEntity entity = ((OtherAdapter) parent.getAdapter()).channelList.get(position);
                            if (entity.getName()!=null){
                                myAdapter.setVisible(false);
                                my_list.add(entity);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            int[] endLocation = new int[2];
                                            my_gv.getChildAt(my_gv.getLastVisiblePosition()).getLocationInWindow(endLocation);
                                            zsbAdapter.remove(position);
                                            SaveSingle(UserInfoModel.getUser().getId(), entity.getId(), "zsb");
                                        } catch (Exception e) {
                                        }
                                    }

                                }, 50L);
                            }
                        }
                    } else {
                        Toast.makeText(TabChoseActivity.this, "已达上线", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(TabChoseActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 获取点击的Item的对应View，
     *
     * @param view
     * @return
     */
    private ImageView getView(View view) {
        // The old cache is dropped first so that the snapshot shows the view as it is now; if no
        // cache can be built, getDrawingCache yields null and createBitmap throws.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        // createBitmap copies the cache, so the snapshot outlives the cache, which is released
        // when caching is switched off on the next line.
        Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(cache);
        return iv;
    }

    /**
     * 创建移动的ITEM对应的ViewGroup布局容器
     */
    private View getMoveView(ViewGroup viewGroup, View view, int[] initLocation) {
        // Places the view at the given window position by using x and y as its left and top
        // margins; the params are LinearLayout ones, matching the container that getMoveViewGroup
        // builds.
        int x = initLocation[0];
        int y = initLocation[1];
        viewGroup.addView(view);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.leftMargin = x;
        mLayoutParams.topMargin = y;
        view.setLayoutParams(mLayoutParams);
        return view;
    }

    /**
     * 创建移动VIEW容器并添加到窗口视图
     */
    private ViewGroup getMoveViewGroup() {
        // Lays a full-size LinearLayout over the window's decor view and returns that layout, not
        // the decor view, as the container for moving views.
        ViewGroup moveViewGroup = (ViewGroup) getWindow().getDecorView();
        LinearLayout moveLinearLayout = new LinearLayout(this);
        moveLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        moveViewGroup.addView(moveLinearLayout);
        return moveLinearLayout;
    }

    /**
     * Adds one section item to the user's personal list on the server by posting uid, item id and
     * type tag through Net. A status of 1 sends message 2; any other status, or onFailed, leaves
     * the lists as they are on screen.
     */
    public void SaveSingle(String uid, int id, String type) {
        Net.getInstance().post("https://app.example/api/Exam/addusermenu", new String[]{"uid", "id", "type"},
                new Object[]{uid, id, type}, new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (response.getStatus() == 1) {
                            myHandler.sendEmptyMessage(2);
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                    }
                });
    }

    /**
     * Removes one item from the user's personal list on the server; a status of 1 sends message 3
     * so the sections are refetched.
     */
    public void DelSingle(String uid, int id) {
        Net.getInstance().post("https://app.example/api/Exam/dellist", new String[]{"uid", "id"},
                new Object[]{uid, id}, new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (response.getStatus() == 1) {
                            myHandler.sendEmptyMessage(3);
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                    }
                });
    }

    /**
     * Fetches the user's personal list; on a status of 1 the list is replaced and message 1
     * rebuilds every grid, the sections included, from their current contents.
     */
    public void GetSingle(String uid) {
        Net.getInstance().post("https://app.example/api/Exam/toplist", new String[]{"uid"},
                new Object[]{uid}, new CallbackListener<ResponseResult>() {
                    @Override
                    public void onSucceed(ResponseResult response) {
                        super.onSucceed(response);
                        if (response.getStatus() == 1) {
                            // my_list becomes a new list object here, which is why message 1
                            // builds a new personal adapter rather than refreshing the old one.
                            my_list.clear();
                            my_list = response.getList(ItemEntity.class);
                            myHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onFailed(ResponseResult response) {
                        super.onFailed(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends an intent whose action is the string "android", carrying message "ok", every time
        // the activity is destroyed, whichever way it was closed.
        Intent intent = new Intent("android");
        intent.putExtra("message", "ok");
        sendBroadcast(intent);
    }

}
