/*
 * Shows one comment and a paged list of replies to it, and lets the user post a new reply. The
 * commenter's head image, name and text, plus comment_id and type, come from intent extras read in
 * onFirstIn. Loading runs from the refresh layout through getList and the presenter to onShowList,
 * which merges pages into datas. Sending runs from tv_send through the presenter to
 * setCommentReply, which reloads from page 1. initView_Bindings uses views that onFirstIn binds,
 * so it relies on onFirstIn running first.
 */
package com.pririren.tianyuweishi.ui.discover.commentdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;
import lnkj.lnlibrary.util.ImageLoader;
import lnkj.lnlibrary.util.utilcode.KeyboardUtils;
import lnkj.lnlibrary.util.utilcode.ToastUtils;

/**
 * 说明：回复评论
 */
public class CommentDetailActivity extends MVPListBaseActivity<CommentDetailContract.View, CommentDetailPresenter, CommentDetailModel> implements CommentDetailContract.View {
    /**
     * btnLeft, tvTitle and the click ids for btnLeft come from the com.pririren.tianyuweishi.jjh
     * R class. The other views come from this package's R.
     */
    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Sent with every reply fetch and every new reply.
     */
    String comment_id;
    String head;
    String content;
    String nickname;
    /**
     * Next 1-based page to request. Load-more increments it, and refresh or a successful reply
     * resets it to 1. onShowList steps it back when a page comes back empty.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter by bindList. It is changed in place and the adapter is
     * then notified.
     */
    private List<CommentDetailModel> datas = new ArrayList<>();
    /**
     * Read from the "type" extra, defaulting to 1, and sent as reply_type.
     */
    private int type;

    /**
     * A failure shows the message but still goes through the list handling with a null list. For
     * example, a failed or empty p=3 sets page to 2, so the next load-more asks for page 3 again.
     * An empty p=1 keeps page at 1 and, having cleared datas, shows the empty layout.
     */
    @Override
    public void onShowList(int result, String msg, List<CommentDetailModel> list, int p) {
        try{
            if (result == 0) {
                showToast(msg);
            }
            if (p == 1)
                datas.clear();
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                this.page = (p - 1 < 1) ? 1 : (p - 1);
            }
            if (datas.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            // Both indicators are finished whichever one started the load.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Results other than 0 and 1 are ignored.
     */
    @Override
    public void setCommentReply(int result, String msg) {
        if (result == 0) {
            showToast(msg);
        } else if (result == 1) {
            // Reloading from page 1 makes the new reply appear in the list.
            page = 1;
            getList();
            etComment.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commentdetail;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        comment_id = getIntent().getStringExtra("comment_id");
        head = getIntent().getStringExtra("head");
        content = getIntent().getStringExtra("content");
        nickname = getIntent().getStringExtra("nickname");
        type = getIntent().getIntExtra("type", 1);
        ImageLoader.loadHead(getApplicationContext(), ivHead, head);
        tvContent.setText(content);
        tvName.setText(nickname);
    }

    /**
     * Uses the current page value, so callers set page before calling this.
     */
    private void getList() {
        mPresenter.getCommentReply(page, comment_id, type);
    }

    @Override
    protected void initView_Bindings() {
        tvTitle.setText("回复评论");
        bindList(mList, R.layout.item_comment_reply, datas, new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request. onShowList undoes the step if the page is empty.
                ++page;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        // Triggers onRefresh, which performs the first page-1 load.
        mSmartRefreshLayout.autoRefresh();
        KeyboardUtils.showSoftInput(etComment);
    }

    @Override
    protected void onReady() {

    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected void onPaused() {

    }

    /**
     * Colours only the "sender 回复 name: " prefix. nickname is the commented user from the intent,
     * not a per-row value. For sender "X" and nickname "Y", usertext is "X 回复 Y: ", eight
     * characters, so indices 0 to 7 get the blue span and the reply text keeps the default colour.
     */
    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, CommentDetailModel t) {
        TextView tv_content = helper.getView(R.id.tv_reply);
        String usertext = t.getFrom_user_name() + " 回复 " + nickname + ": ";
        SpannableString spannableString = new SpannableString(usertext + t.getReply_comment());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#628FC6"));
        spannableString.setSpan(colorSpan, 0, usertext.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannableString);
    }

    /**
     * btnLeft's id is from the jjh R class, the other two from this package's R.
     */
    @OnClick({com.pririren.tianyuweishi.jjh.R.id.btnLeft, R.id.tv_send, R.id.ll_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.pririren.tianyuweishi.jjh.R.id.btnLeft:
                finish();
                break;
            case R.id.tv_send:
                // Input that is blank after trimming is rejected with a toast, and the trimmed
                // text is what gets sent.
                if (etComment.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                mPresenter.setCommentReply(comment_id, etComment.getText().toString().trim(), type);
                break;
            case R.id.ll_top:
                // Tapping the top area hides the keyboard that initView_Bindings opened.
                KeyboardUtils.hideSoftInput(etComment);
                break;
        }
    }
}
