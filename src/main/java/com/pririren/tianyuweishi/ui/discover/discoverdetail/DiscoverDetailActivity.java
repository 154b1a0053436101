/*
 * Shows one discover item: its body in a WebView, a paged comment list below it, and bars for
 * comment, praise and view counts, plus share, comment and praise actions. The presenter sends
 * each result back through the contract's View callbacks, and the activity updates its own state
 * and widgets from them. The fields page, article_id and type are shared by the refresh listener,
 * getList and the click handler. The list holds page 1 after a refresh and one more page each time
 * loadmore runs. messageInfoBean keeps the last counts and praise flag, so the praise toggle can
 * flip them locally.
 */
package com.pririren.tianyuweishi.ui.discover.discoverdetail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ShareUtils;
import com.pririren.tianyuweishi.ui.discover.commentdetail.CommentDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseActivity;
import lnkj.lnlibrary.util.ImageLoader;
import lnkj.lnlibrary.util.utilcode.KeyboardUtils;
import lnkj.lnlibrary.util.utilcode.ToastUtils;

/**
 * Description 发现详情
 */
public class DiscoverDetailActivity extends MVPListBaseActivity<DiscoverDetailContract.View, DiscoverDetailPresenter, DiscoverDetailModel> implements DiscoverDetailContract.View {

    /**
     * Backing list of the comment adapter; it is cleared only when page 1 arrives.
     */
    private List<DiscoverDetailModel> datas = new ArrayList<>();
    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.wv_article)
    WebView wvArticle;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    Unbinder unbinder;
    /**
     * Starts empty so a praise click before the info reply still has a flag to send;
     * getInfoMessage replaces it.
     */
    private MessageInfoBean messageInfoBean = new MessageInfoBean();
    @BindView(R.id.iv_praise)
    ImageView iv_praise;
    @BindView(R.id.tv_praise)
    TextView tv_praise;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_browse)
    TextView tv_browse;

    /**
     * Next comment page to ask for, counted from 1.
     */
    private int page = 1;

    String article_id;
    /**
     * Kind of item taken from the intent extras; it picks the page loaded in the WebView and goes
     * with every request.
     */
    private int type;

    @Override
    protected void onReady() {

    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected void onPaused() {

    }

    @Override
    public void onShowList(int result, String msg, List<DiscoverDetailModel> list , int pageNo) {
        // Any exception here is only printed, so a failed update leaves the list as it was and the
        // refresh spinners may keep running.
        try {
            if(result == 0){
                showToast( msg);
            }
            if(pageNo == 1){
                datas.clear();
            }
            // A null or empty page moves page back one so the next loadmore asks for the same page
            // again, with a floor of 1: for example, an empty page 3 sets page to 2. A failure
            // also arrives here with a null list.
            if (list != null && list.size() > 0) {
                datas.addAll(list);
            } else {
                page = pageNo-1 >=1 ? (pageNo - 1) : 1;
            }
            if(datas.size() > 0){
                layoutEmpty.setVisibility(View.GONE);
            }else{
                layoutEmpty.setVisibility(View.VISIBLE);
            }
            getAdapter().notifyDataSetChanged();
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Result 1 means the comment was posted: page 1 and the counts are reloaded so the new comment
     * and the new total show. The input is then cleared and the keyboard hidden.
     */
    @Override
    public void setArticleComment(int result, String msg) {
        if(result == 0){
            showToast(msg);
        }else if(result == 1){
            page = 1;
            getList();
            et_comment.setText("");
            KeyboardUtils.hideSoftInput(et_comment);
        }
    }

    @Override
    public void getInfoMessage(MessageInfoBean messageInfoBean) {
        // Skips the update when there is no bean or when tv_commit is not bound. The bean is kept
        // so toDz can later flip its flag and count.
        if (messageInfoBean!=null&&tv_commit!=null){
            this.messageInfoBean = messageInfoBean;
            tv_commit.setText(messageInfoBean.getComment_count());//评论数
            // Adding to an empty string turns the number into text, so setText does not read it as
            // a string resource id.
            tv_praise.setText("" +messageInfoBean.getClick_count());//点赞数
            tv_browse.setText(messageInfoBean.getBrowse_volume());//浏览量
            if (messageInfoBean.getIs_dz() == 1){
                iv_praise.setImageResource(R.mipmap.fx_zan_s);
            }else{
                iv_praise.setImageResource(R.mipmap.fx_more_btn_zan);
            }


        }
    }

    /**
     * is_dz is the flag as it was before the click, passed back by the presenter. Here 1 means the
     * item was praised, so the tap removes the praise and lowers the count by one; any other value
     * adds one. The change is made only locally, with no reload.
     */
    @Override
    public void toDz(int is_dz,String msg) {
        if (is_dz == 1){
            messageInfoBean.setIs_dz(0);
            iv_praise.setImageResource(R.mipmap.fx_more_btn_zan);
            messageInfoBean.setClick_count(messageInfoBean.getClick_count()-1);
            tv_praise.setText("" + messageInfoBean.getClick_count());
        }else{
            messageInfoBean.setIs_dz(1);
            iv_praise.setImageResource(R.mipmap.fx_zan_s);
            messageInfoBean.setClick_count(messageInfoBean.getClick_count()+1);
            tv_praise.setText("" + messageInfoBean.getClick_count());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discoverdetail;
    }
    String title = "";
    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        // The title is used only as share text; type defaults to 1 when the extra is missing.
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 1);
        article_id = getIntent().getStringExtra("article_id");
        wvArticle.setWebViewClient(new MyWebViewClient());
        wvArticle.setWebChromeClient(new MyWebChromeClient());
        WebSettings webSettings = wvArticle.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上开启混合模式加载
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(true);



        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvArticle.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Only types 1, 3 and 4 load a page; any other type leaves the WebView blank. The token
        // and article id go in the query string.
        if (type == 1){
            wvArticle.loadUrl("https://app-server.example/api/Article/getArticleInfo?token="+App.getToken()+"&article_id=" + article_id);
        }else if(type == 3){
            wvArticle.loadUrl("https://app-server.example/api/find/getZkInfo?token="+App.getToken()+"&article_id=" + article_id);
        }else if(type == 4){
            wvArticle.loadUrl("https://app-server.example/api/Find/getGhInfo?token="+App.getToken()+"&article_id=" + article_id);

        }

    }

    /**
     * Both requests always go together: one for the current comment page and one for the item
     * counts.
     */
    private void getList() {
        mPresenter.getArticleCommentList(page, article_id,type);
        mPresenter.getInfoMessage(article_id,type);
    }

    @Override
    protected void initView_Bindings() {
        ButterKnife.bind(this);
        tvTitle.setText("详情");
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.mipmap.navbar_icon_share);
        bindList(mList, R.layout.item_comment, datas, new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request; onShowList moves it back if the new page
                // comes back empty.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        // Starts a refresh at once, which runs onRefresh and so loads page 1 and the counts.
        mSmartRefreshLayout.autoRefresh();
        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the clicked comment's id, text, avatar, nickname and the item type to
                // CommentDetailActivity.
                Intent intent = new Intent(DiscoverDetailActivity.this, CommentDetailActivity.class);
                intent.putExtra("comment_id", "" + datas.get(position).getId());
                intent.putExtra("content", datas.get(position).getContent());
                intent.putExtra("head", datas.get(position).getThumb_img());
                intent.putExtra("nickname", datas.get(position).getNick_name());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    @Override
    public void convertView(RecyclerView recyclerView, BaseViewHolder helper, DiscoverDetailModel t) {
        // Fills one comment row with the name and text, then loads the avatar through ImageLoader.
        helper.setText(R.id.tv_name,t.getNick_name())
                .setText(R.id.tv_content,t.getContent());
        ImageLoader.loadHead(getContext(),helper.getView(R.id.iv_head), t.getThumb_img());



    }


    //内容显示控制器   <==WebChromeClient  展示相关的类==>
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Only calls super, so the page title is not used.
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * 在必须引入WebViewClient()到WebView中，不然请求web页面会调用系统浏览器
     */

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法，防止加载HTML页面是弹出系统浏览器
            // Leaves the decision to the default WebViewClient. Setting a client at all is what
            // keeps links inside this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @OnClick({R.id.iv_search, R.id.tv_send,R.id.btnLeft,R.id.iv_praise})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.pririren.tianyuweishi.jjh.R.id.btnLeft) {
            finish();
        } else if (id == R.id.iv_search) {   //分享
            // Shares the item link built from article_id, with the title from the intent as its
            // text. Each outcome shows a toast.
            ShareUtils.share(this, getString(R.string.app_name), "示例应用", title, "", "https://app-server.example/index.php/api/Publics/article?id="+article_id, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    showToast("分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    showToast("分享出错");
                    throwable.printStackTrace();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    showToast("取消分享");
                }
            });
        } else if (id == R.id.tv_send) { //评论
            // A blank or whitespace-only comment is stopped here, and only the trimmed text is
            // sent.
            if(et_comment.getText().toString().trim().equals("")){
                ToastUtils.showShort("请输入评论内容");
                return;
            }
            mPresenter.setArticleComment(article_id,et_comment.getText().toString().trim(),type);
        } else if (id == R.id.iv_praise) { //点赞
            // Type 4 goes to the praise call as 2, while other types pass unchanged. The current
            // flag travels along so the reply can flip it.
            mPresenter.toDz(type == 4 ? 2 : type, article_id, messageInfoBean.getIs_dz());
        }
    }
}
