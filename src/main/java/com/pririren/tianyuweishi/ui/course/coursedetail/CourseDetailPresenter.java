/*
 * Loads data for the course detail view from two server endpoints and reports the results through
 * the view's ongetBannerCourses and onGet callbacks. getBannerCourses posts the course id and
 * returns the converted course model with result 1, or null with result 0. confirmOrder posts the
 * id, purchase type and user token, then picks one of three outcomes from the kind of value under
 * the response's data key. Each callback checks mView first, so nothing is delivered when no view
 * is attached.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.ui.course.CourseModel;
import com.pririren.tianyuweishi.ui.course.confirmorder.ConfirmOrderDetailsModel;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;

import lnkj.lnlibrary.helper.mvp.BasePresenterImpl;
import lnkj.lnlibrary.helper.net.Net;
import lnkj.lnlibrary.helper.net.ResponseResult;
import lnkj.lnlibrary.helper.net.callback.CallbackListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CourseDetailPresenter extends BasePresenterImpl<CourseDetailContract.View> implements CourseDetailContract.Presenter {


    /**
     * 获取课程信息    团购或者独购
     *
     * @param id
     */
    @Override
    public void getBannerCourses(String id) {
        // mView.getContext() is read while the request is built, so this must be called while a
        // view is attached.
        Net.getInstance().post("https://course-app.example/api/CourseCategory/getBannerCourses", new String[]{"id"}, new Object[]{id}, new CallbackListener<ResponseResult>(mView.getContext()) {
            @Override
            public void onSucceed(ResponseResult response) {
                super.onSucceed(response);
                if (mView != null) {
                    // getConvert maps the response data to CourseModel; the activity still checks
                    // the model for null.
                    mView.ongetBannerCourses(1, response.getInfo(), response.getConvert(CourseModel.class));
                }
            }

            @Override
            public void onFailed(ResponseResult response) {
                super.onFailed(response);
                if (mView != null) {
                    // Failure passes the server message with a null model so the activity can show
                    // it as a toast.
                    mView.ongetBannerCourses(0, response.getInfo(), null);
                }
            }
        });
    }

    /**
     * 确认订单信息
     *
     * @param id
     * @param is_group 0 独立购买 1团购
     */
    @Override
    public void confirmOrder(String id, String is_group) {
        // is_group is sent as the type parameter, and App.getToken() identifies the user.
        OkHttpUtils.post()
                .url("https://course-app.example/api/Order/confirmOrder")
                .addParams("id", id)
                .addParams("type", is_group)
                .addParams("token", App.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (mView != null) {
                            // Network errors report result 0 with a fixed message, which the
                            // activity's onGet leaves without effect.
                            mView.onGet(0, "获取失败", null);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (mView != null) {
                            try {
                                // Cuts the response right after its "data": key. For
                                // {"data":[]}, indexOf gives 1, plus 7 gives 8, and dropping the
                                // last character leaves "[]".
                                String re = response.substring(response.indexOf("\"data\":") + 7, response.length() - 1);
                                // JSONTokener reads only the first value in the cut text, so what
                                // follows it is ignored. {"data":{"id":1},"msg":"ok"} cuts to
                                // {"id":1},"msg":"ok" and yields the object.
                                Object object = new JSONTokener(re).nextValue();
                                // Array data reports success with no model, null data a failure.
                                if (object instanceof JSONArray) {
                                    mView.onGet(1, "获取成功", null);
                                } else if (object == JSONObject.NULL) {
                                    mView.onGet(0, "获取失败", null);
                                } else {
                                    Type type = new TypeToken<ConfirmOrderDetailsModel>() {
                                    }.getType();
                                    Gson gson = new Gson();
                                    // The object case parses the whole response, not the cut text,
                                    // with Gson and copies the data fields into the model the view
                                    // expects, with agreement turned into a string.
                                    ConfirmOrderDetailsModel detailsModel = gson.fromJson(response, type);
                                    ConfirmDetailModel model = new ConfirmDetailModel();
                                    model.setAgreement(String.valueOf(detailsModel.getData().getAgreement()));
                                    model.setClass_name(detailsModel.getData().getClass_name());
                                    model.setGroup_price(detailsModel.getData().getGroup_price());
                                    model.setId(detailsModel.getData().getId());
                                    model.setIs_book(detailsModel.getData().getIs_book());
                                    model.setName(detailsModel.getData().getName());
                                    model.setIs_group(detailsModel.getData().getIs_group());
                                    model.setPrice(detailsModel.getData().getPrice());
                                    model.setProtocol_type(detailsModel.getData().getProtocol_type());
                                    mView.onGet(1, "获取成功", model);
                                }
                            } catch (JSONException e) {
                                // A JSON parse error is only printed, so the view gets no onGet
                                // call for that response.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
