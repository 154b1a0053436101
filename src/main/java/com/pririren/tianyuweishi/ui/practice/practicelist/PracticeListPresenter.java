/*
 * Fetches the practice screen's data from the exam API and hands each result to the attached view
 * as a status flag (1 for success, 0 for failure), a message and a payload. Some methods post
 * through the shared Net helper and take info, lists or single objects from its ResponseResult.
 * Others post with OkHttpUtils, add the token themselves and parse the raw body with Gson. Every
 * request is asynchronous, so results reach the view through its callbacks and no method returns
 * data. Paged methods echo the requested page number back so the view can tell which page a reply
 * belongs to.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

/**
 * Holds no state of its own: each callback reads the inherited mView when it fires and checks it
 * for null, so a view detached before the reply arrives gets no callback. Most methods call
 * mView.getContext() while building the request, so a view must be attached whenever they are
 * called.
 */
public class PracticeListPresenter extends BasePresenterImpl<PracticeListContract.View> implements PracticeListContract.Presenter {


    @Override
    public void getExamList(int mid,String category,final int p) {

        // This path skips the Net helper, so the token is added by hand as a form field, and mid
        // and p are sent as decimal strings.
        OkHttpUtils.post()
                .url("https://exam-api.example/api/Exam/getLittleExamList")
                .addParams("mid", mid+"")
                .addParams("mtype", category)
                .addParams("token", App.getToken())
                .addParams("p", p+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (mView!=null){
                            // Failure carries the exception's message rather than a fixed text,
                            // together with the page that failed.
                            mView.onShowList(0,e.getMessage(),null,p);
                        }

                    }

                    @Override
                    public void onResponse(String response) {
                        if (mView == null) return;

                        try {
                            Type type = new TypeToken<PracticeNewModel>() {}.getType();
                            Gson gson = new Gson();
                            // Gson returns null for an empty body, so the model can be null here;
                            // the dereference on the next line then throws and the catch below
                            // reports failure.
                            PracticeNewModel model = gson.fromJson(response,type);
                            List<ExamModel> list=new ArrayList<>();
                            // Copies each data item field by field; an empty data list gives an
                            // empty result that is still reported as success.
                            for (int i=0;i<model.getData().size();i++){
                                ExamModel examModel=new ExamModel();
                                // Numeric fields are turned into strings by concatenation, so a
                                // count of 12 becomes "12"; the same is done for exam_count and
                                // id.
                                examModel.setCount(model.getData().get(i).getCount()+"");

                                examModel.setDifficulty(model.getData().get(i).getDifficulty());
                                examModel.setExam_count(model.getData().get(i).getExam_count()+"");
                                examModel.setExam_log(model.getData().get(i).getExam_log());
                                examModel.setId(model.getData().get(i).getId()+"");
                                examModel.setName(model.getData().get(i).getName());
                                list.add(examModel);
                            }
                            // On success the message is the whole raw response body, not a server
                            // info string.
                            mView.onShowList(1,response,list,p);
                        } catch (RuntimeException e) {
                            // An empty or malformed body, or one without a data list, is reported
                            // as failure.
                            mView.onShowList(0,"获取失败",null,p);
                        }
                    }
                });
    }

    @Override
    public void getPractice(String category,int mid) {

        // A mid of 0 means no menu was chosen, so only the category is sent; any other value sends
        // the type together with the id.
        if(mid==0){

            // In this branch the value goes out under the key "category".
            Net.getInstance().post("https://exam-api.example/api/Exam/getPractice", new String[]{"category"}, new Object[]{category}, new CallbackListener<ResponseResult>(mView.getContext()) {
                @Override
                public void onSucceed(ResponseResult response) {
                    super.onSucceed(response);
                    // The reply's list is mapped to QuestionModel items by ResponseResult.getList.
                    if (mView != null) mView.onGetPractice(1, response.getInfo(), response.getList(QuestionModel.class));
                }

                @Override
                public void onFailed(ResponseResult response) {
                    super.onFailed(response);
                    if (mView != null) mView.onGetPractice(0, response.getInfo(), null);
                }
            });

        }else{
            // In this branch the same category value goes out under the key "mtype", next to
            // "mid", so the server sees a different field name than in the mid == 0 case.
            Net.getInstance().post("https://exam-api.example/api/Exam/getPractice", new String[]{"mtype","mid"}, new Object[]{category,mid}, new CallbackListener<ResponseResult>(mView.getContext()) {
                @Override
                public void onSucceed(ResponseResult response) {
                    super.onSucceed(response);
                    if (mView != null) mView.onGetPractice(1, response.getInfo(), response.getList(QuestionModel.class));
                }

                @Override
                public void onFailed(ResponseResult response) {
                    super.onFailed(response);
                    if (mView != null) mView.onGetPractice(0, response.getInfo(), null);
                }
            });
        }

    }

    @Override
    public void getSimulate(String category) {
    }

    @Override
    public void getAnswerList(String exam_paper_id, int page) {

        // Results go through onGetPractice, the same callback as getPractice, so the view handles
        // answer lists as question lists.
        Net.getInstance().post("https://exam-api.example/api/Exam/getAnswerList", new String[]{"exam_paper_id","page"}, new Object[]{exam_paper_id,page}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) mView.onGetPractice(1, response.getInfo(), response.getList(QuestionModel.class));
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) mView.onGetPractice(0, response.getInfo(), null);
            }
        });
    }

    @Override
    public void getExamContinue(String exam_paper_id, int page) {

        Net.getInstance().post("https://exam-api.example/api/Exam/getExamContinue", new String[]{"exam_paper_id","page"}, new Object[]{exam_paper_id,page}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                // Unlike getAnswerList, this reports through onGetContinue.
                if (mView != null) mView.onGetContinue(1, response.getInfo(), response.getList(QuestionModel.class));
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) mView.onGetContinue(0, response.getInfo(), null);
            }
        });
    }

    @Override
    public void getBannerList() {
        // Empty key and value arrays add no parameters of this method's own; the banners come back
        // as a BannerModel list.
        Net.getInstance().post("https://exam-api.example/api/Banner/getBannerList", new String[]{}, new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) mView.onGetBanner(1, response.getInfo(), response.getList(BannerModel.class));
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) mView.onGetBanner(0, response.getInfo(), null);
            }
        });

    }

    @Override
    public void getExamPracticeInfo(String type,int mid) {

        if(mid==0){

            // With no menu id the value is sent under "type".
            Net.getInstance().post("https://exam-api.example/api/Exam/getExamPracticeInfo", new String[]{"type"}, new Object[]{type}, new CallbackListener<ResponseResult>(mView.getContext()) {
                @Override
                public void onSucceed(ResponseResult response) {
                    super.onSucceed(response);
                    // getConvert maps the reply to one BaoMingInfo object rather than a list.
                    if (mView != null) mView.ongetExamPracticeInfo(1, response.getInfo(), response.getConvert(BaoMingInfo.class));
                }

                @Override
                public void onFailed(ResponseResult response) {
                    super.onFailed(response);
                    if (mView != null) mView.ongetExamPracticeInfo(0, response.getInfo(), null);
                }
            });
            
        }else{

            // With a menu id the value is sent under "mtype" along with "mid".
            Net.getInstance().post("https://exam-api.example/api/Exam/getExamPracticeInfo", new String[]{"mtype","mid"}, new Object[]{type,mid}, new CallbackListener<ResponseResult>(mView.getContext()) {
                @Override
                public void onSucceed(ResponseResult response) {
                    super.onSucceed(response);
                    if (mView != null) mView.ongetExamPracticeInfo(1, response.getInfo(), response.getConvert(BaoMingInfo.class));
                }

                @Override
                public void onFailed(ResponseResult response) {
                    super.onFailed(response);
                    if (mView != null) mView.ongetExamPracticeInfo(0, response.getInfo(), null);
                }
            });
            
        }

    }

    @Override
    public void getMsExamList(int mid,String mtype,int category,final int p){


        OkHttpUtils.post()
                .url("https://exam-api.example/api/Exam/getmsExam")
                .addParams("mid", mid+"")
                .addParams("mtype", mtype)
                .addParams("category", category+"")
                .addParams("token",App.getToken())
                .addParams("p", p+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (mView!=null){
                            // As in getExamList, failure reports the exception's message and the
                            // failed page.
                            mView.onMsExamList(0,e.getMessage(),null,p);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (mView!=null){

                            try {
                                JsonParser parser = new JsonParser();
                                // getAsJsonArray throws when the root is not an array, which sends
                                // control to the catch below.
                                JsonArray jsonArray = parser.parse(response).getAsJsonArray();
                                Gson gson = new Gson();
                                ArrayList<ExamModel> list = new ArrayList<>();
                                for (JsonElement item : jsonArray) {
                                    // Each element maps straight onto ExamModel by field name, so
                                    // the server's field names must match ExamModel's.
                                    ExamModel examModel = gson.fromJson(item, ExamModel.class);
                                    list.add(examModel);
                                }
                                // Success again passes the raw body as the message, with the
                                // parsed list and the echoed page.
                                mView.onMsExamList(1,response,list,p);
                            } catch (RuntimeException e) {
                                // Anything but a bare array, such as an error object or an empty
                                // body, is reported as failure.
                                mView.onMsExamList(0,"获取失败",null,p);
                            }
                        }
                    }
                });


    }

    @Override
    public void getIsVip() {
        Net.getInstance().post("https://exam-api.example/api/Exam/isvip", new String[]{}, new Object[]{}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null){
                    VipModel   vipModel=response.getConvert(VipModel.class);
                    // The message is the fixed text "vip" on both success and failure; the view
                    // tells them apart by the flag and by whether the model is null.
                    mView.onGetIsVip(1, "vip", vipModel);
                  }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) mView.onGetIsVip(0, "vip", null);
            }
        });
    }

    @Override
    public void getSecondMenu(String type, int id) {
        OkHttpUtils.post()
                .url("https://exam-api.example/api/Exam/uptoplist")
                .addParams("id", id+"")
                .addParams("type", type)
                .addParams("token",App.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (mView!=null){
                            // Unlike the other OkHttp paths, a network error reports a fixed
                            // failure text instead of the exception's message.
                            mView.onGetSecondMenu(0,"获取失败",null);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // Only JsonSyntaxException is caught here; other runtime exceptions raised
                        // while copying are not turned into a failure callback.
                        try{
                            Type type=new TypeToken<SecondMenuModel>(){}.getType();
                            Gson gson=new Gson();
                            SecondMenuModel menuModel=gson.fromJson(response,type);

                            List<SecondMenuEntity> menuList=new ArrayList<>();
                            System.out.println(menuModel);

                            // A missing body, data object or arrs list is reported as failure with
                            // a null list. An empty arrs list is reported as success with an empty
                            // menu.
                            if (menuModel!=null&&menuModel.getData()!=null&&menuModel.getData().getArrs()!=null){

                                // Each arrs entry is copied into a new SecondMenuEntity, so the
                                // view gets entities rather than the parsed model types.
                                for (int i=0;i<menuModel.getData().getArrs().size();i++){
                                    SecondMenuEntity entity=new SecondMenuEntity();
                                    entity.setCreate_time(menuModel.getData().getArrs().get(i).getCreate_time());
                                    entity.setDescribe(menuModel.getData().getArrs().get(i).getDescribe());
                                    entity.setId(menuModel.getData().getArrs().get(i).getId());
                                    entity.setName(menuModel.getData().getArrs().get(i).getName());
                                    entity.setPar_id(menuModel.getData().getArrs().get(i).getPar_id());
                                    entity.setStatus(menuModel.getData().getArrs().get(i).getStatus());
                                    entity.setUpdate_time(menuModel.getData().getArrs().get(i).getUpdate_time());

                                    List<SecondMenuPaperEntity>paperList=new ArrayList<>();

                                   // The paper copy has its own guard: if an entry has no pagers
                                   // list, or a copy fails partway, the entry is still added with
                                   // the papers copied so far, possibly none.
                                   try{

                                       // Papers are copied field by field into
                                       // SecondMenuPaperEntity in server order, which the list
                                       // keeps.
                                       for (int j=0;j<menuModel.getData().getArrs().get(i).getPagers().size();j++){
                                           SecondMenuPaperEntity paperEntity=new SecondMenuPaperEntity();
                                           paperEntity.setAdd_time(menuModel.getData().getArrs().get(i).getPagers().get(j).getAdd_time());
                                           paperEntity.setCategory(menuModel.getData().getArrs().get(i).getPagers().get(j).getCategory());
                                           paperEntity.setDescription(menuModel.getData().getArrs().get(i).getPagers().get(j).getDescription());
                                           paperEntity.setDifficulty(menuModel.getData().getArrs().get(i).getPagers().get(j).getDifficulty());
                                           paperEntity.setEnd_time(menuModel.getData().getArrs().get(i).getPagers().get(j).getEnd_time());
                                           paperEntity.setExam_time(menuModel.getData().getArrs().get(i).getPagers().get(j).getExam_time());
                                           paperEntity.setExam_type(menuModel.getData().getArrs().get(i).getPagers().get(j).getExam_type());
                                           paperEntity.setHktk_category_id(menuModel.getData().getArrs().get(i).getPagers().get(j).getHktk_category_id());
                                           paperEntity.setHstk_category_id(menuModel.getData().getArrs().get(i).getPagers().get(j).getHstk_category_id());
                                           paperEntity.setHztk_category_id(menuModel.getData().getArrs().get(i).getPagers().get(j).getHztk_category_id());
                                           paperEntity.setId(menuModel.getData().getArrs().get(i).getPagers().get(j).getId());
                                           paperEntity.setMid(menuModel.getData().getArrs().get(i).getPagers().get(j).getMid());
                                           paperEntity.setMstk_category_id(menuModel.getData().getArrs().get(i).getPagers().get(j).getMstk_category_id());
                                           paperEntity.setMtype(menuModel.getData().getArrs().get(i).getPagers().get(j).getMtype());
                                           paperEntity.setName(menuModel.getData().getArrs().get(i).getPagers().get(j).getName());
                                           paperEntity.setRecommended(menuModel.getData().getArrs().get(i).getPagers().get(j).getRecommended());
                                           paperEntity.setSort(menuModel.getData().getArrs().get(i).getPagers().get(j).getSort());
                                           paperEntity.setStart_time(menuModel.getData().getArrs().get(i).getPagers().get(j).getStart_time());
                                           paperEntity.setStatus(menuModel.getData().getArrs().get(i).getPagers().get(j).getStatus());
                                           paperEntity.setType(menuModel.getData().getArrs().get(i).getPagers().get(j).getType());
                                           paperEntity.setUp_id(menuModel.getData().getArrs().get(i).getPagers().get(j).getUp_id());
                                           paperEntity.setUsermenu(menuModel.getData().getArrs().get(i).getPagers().get(j).getUsermenu());

                                           // Each paper also carries its exam statistics (count,
                                           // exam_count and exam_log), copied unchanged.
                                           paperEntity.setCount(menuModel.getData().getArrs().get(i).getPagers().get(j).getCount());
                                           paperEntity.setExam_count(menuModel.getData().getArrs().get(i).getPagers().get(j).getExam_count());
                                           paperEntity.setExam_log(menuModel.getData().getArrs().get(i).getPagers().get(j).getExam_log());
                                           paperList.add(paperEntity);
                                       }
                                   }catch (Exception e){
                                       e.printStackTrace();
                                   }

                                    // The paper list is attached whether it is full, partial or
                                    // empty.
                                    entity.setPagers(paperList);
                                    menuList.add(entity);
                                }

                                if (mView!=null){
                                    // Success is reported only after every menu entry has been
                                    // copied.
                                    mView.onGetSecondMenu(1,"获取成功",menuList);
                                }

                            }else{
                                if (mView!=null){
                                    mView.onGetSecondMenu(0,"获取失败",null);
                                }
                            }
                        }catch (JsonSyntaxException e){
                            e.printStackTrace();

                            if (mView!=null){
                                // A body that is not valid JSON for SecondMenuModel gets the same
                                // failure report as a missing data list.
                                mView.onGetSecondMenu(0,"获取失败",null);
                            }
                        }


                    }
                });



    }

}
