package com.pririren.tianyuweishi.urls;

/**
 * Every field is a compile-time constant string, so Java copies its value into each class that
 * reads it. After changing APIHTTP or a path, recompile every user, not just this class.
 */
public class UrlUtils {


    //服务器地址
    public static final String APIHTTP = "https://app-server.example";

    //注册 post /api/User/register  mobile; //手机号   smscode; //验证码  password; //登录密码  service; //备注  pid; //父id
    public static final String register = APIHTTP + "/api/User/register";
    //登录  post  /api/User/login  mobile password
    public static final String login = APIHTTP + "/api/User/login";
    //发送短信 post   /api/User/sendSmsCode phone type
    public static final String sendSmsCode = APIHTTP + "/api/User/sendSmsCode";

    //获取轮播图
    public static final String getBannerList = APIHTTP + "/api/Banner/getBannerList";

    /**
     * 首页课程
     * 课程分类
     */
    //课程列表
    public static final String getCoursesList = APIHTTP + "/api/CourseCategory/getCoursesList";

    //获取课程详情
    public static final String getCoursesInfo = APIHTTP + "/api/CourseCategory/getCoursesInfo";
    //banner的课程   get  /api/CourseCategory/getBannerCourses
    public static final String getBannerCourses = APIHTTP + "/api/CourseCategory/getBannerCourses";

    //获取课程视频   post  /api/CourseCategory/getCourseVideo  course_id;  chapter_url:""
    public static final String getCourseVideo = APIHTTP + "/api/CourseCategory/getCourseVideo";

    //课程购买生成订单   post /api/Order/confirmPay  course_id
    public static final String confirmPay = APIHTTP + "/api/Order/confirmPay";
    //提交订单   post  /api/Order/confirmOrder
    public static final String confirmOrder = APIHTTP + "/api/Order/confirmOrder";
    //获取订单详情   post  /api/Order/getOrderInfo
    public static final String getOrderInfo = APIHTTP + "/api/Order/getOrderInfo";

    /**
     * 个人中心
     */
    //用户反馈  post  /api/User/setFeedBack contact; content
    public static final String setFeedBack = APIHTTP + "/api/User/setFeedBack";
    //获取QQ  /api/User/getQQ
    public static final String getQQ = APIHTTP + "/api/User/getQQ";
    //收货信息  post  /api/User/saveAddress
    public static final String saveAddress = APIHTTP + "/api/User/saveAddress";
    //我的课程  get  /api/User/getMyCourse
    public static final String getMyCourse = APIHTTP + "/api/User/getMyCourse";
    //我的课表课表 post  /api/User/getMyClassSchedule
    public static final String getMyClassSchedule = APIHTTP + "/api/User/getMyClassSchedule";
    //我的课程详情  post  /api/User/getMyCourseInfo
    public static final String getMyCourseInfo = APIHTTP + "/api/User/getMyCourseInfo";
    //修改推送状态 post /api/User/setCoursePush course_id;
    public static final String setCoursePush = APIHTTP + "/api/User/setCoursePush";
    //账号找回 post /api/User/setRetrieve smscode mobile
    public static final String setRetrieve = APIHTTP + "/api/User/setRetrieve";
    //完善资料 post /api/User/setUserInfo email
    public static final String setUserInfo = APIHTTP + "/api/User/setUserInfo";
    //修改昵称 post /api/User/saveNickName  nick_name
    public static final String saveNickName = APIHTTP + "/api/User/saveNickName";
    //修改头像 post /api/User/saveUserImg img_url

    public static final String saveUserImg = APIHTTP + "/api/User/saveUserImg";
    //获取我的订单  post  /index.php/api/Order/getOrderList
    public static final String getOrderList = APIHTTP + "/index.php/api/Order/getOrderList";
    //获取下载列表 get /api/User/getDownload
    public static final String getDownload = APIHTTP + "/api/User/getDownload";
    //设置下载 /api/User/setDownload
    public static final String setDownload = APIHTTP + "/api/User/setDownload";
    //查询订单物流  post /api/Order/getExpress express_code express_num
    public static final String getExpress = APIHTTP + "/api/Order/getExpress";
    //获取收货地址列表  get  /api/User/getAddressList
    public static final String getAddressList = APIHTTP + "/api/User/getAddressList";

    //设置默认收货地址  post /api/User/setDefaultAddress  default_address
    public static final String setDefaultAddress = APIHTTP + "/api/User/setDefaultAddress";
    //获取默认收货地址  /api/User/getDefaultAddress
    public static final String getDefaultAddress = APIHTTP + "/api/User/getDefaultAddress";
    //删除收货地址  post /api/User/delAddress id
    public static final String delAddress = APIHTTP + "/api/User/delAddress";
    //获取收货信息详情  post /api/User/getAddressInfo  id
    public static final String getAddressInfo = APIHTTP + "/api/User/getAddressInfo";
    //获取首页推荐资讯  /api/Article/getDiscoverList
    public static final String getDiscoverList = APIHTTP + "/api/Article/getDiscoverList";
    //获取资讯详情     /api/Article/getArticleInfo article_id
    public static final String getArticleInfo = APIHTTP + "/api/Article/getArticleInfo";
    //获取资讯评论  post  /api/Comment/getArticleCommentList  article_id
    public static final String getArticleCommentList = APIHTTP + "/api/Comment/getArticleCommentList";
    //设置资讯评论  comment_id reply_id content pid
    public static final String setArticleComment = APIHTTP + "/api/Comment/setArticleComment";
    //获取评论回复列表  article_id comment_id
    public static final String getCommentReply = APIHTTP + "/api/Comment/getCommentReply";
    //设置评论回复  /api/Comment/setCommentReply
    public static final String setCommentReply = APIHTTP + "/api/Comment/setCommentReply";
    //修改绑定手机号，校验原手机号是否正确 post /api/User/checkOldMobile  mobile smscode
    public static final String checkOldMobile = APIHTTP + "/api/User/checkOldMobile";
    //修改绑定手机号，保存新手机号  post  mobile smscode
    public static final String saveMobile = APIHTTP + "/api/User/saveMobile";
    //获取浏览历史  POST   uid  user_id
    public static final String getHistoryList = APIHTTP + "/api/User/getHistoryList";
    //修改密码  mobile old_password new_password
    public static final String changePassword = APIHTTP + "/api/User/changePassword";
    //获取版权信息   /api/Publics/getCopyright
    public static final String getCopyright = APIHTTP + "/api/Publics/getCopyright";
    //获取留子      get 留子列表
    public static final String getZkList = APIHTTP + "/api/Find/getZkList";
    // 发表留子 post /api/find/getZkInfo token citybless_id title content imgs
    public static final String getZkInfo = APIHTTP + "/api/find/getZkInfo";

    //get /api/Exam/getmsExam
    public static final String getmsExam = APIHTTP + "/api/Exam/getmsExam";
    //随机练习    get /api/Exam/getPractice
    public static final String getPractice = APIHTTP + "/api/Exam/getPractice";
    //考试报告   /api/Exam/getPracticeReport
    public static final String getPracticeReport = APIHTTP + "/api/Exam/getPracticeReport";
    //申请随机练习状态 /api/Exam/setPracticeApply
    public static final String setPracticeApply = APIHTTP + "/api/Exam/setPracticeApply";
    //设置试卷收藏/api/Exam/setExamCollect
    public static final String setExamCollect = APIHTTP + "/api/Exam/setExamCollect";
    //错题解析   get  /api/Exam/getAnswerInfo,
    public static final String getAnswerInfo = APIHTTP + "/api/Exam/getAnswerInfo";
    //申请继续练习状态  get /api/Exam/getExamContinue
    public static final String getExamContinue = APIHTTP + "/api/Exam/getExamContinue";
    //设置退出考试状态  /api/Exam/setUserExamOut
    public static final String setUserExamOut = APIHTTP + "/api/Exam/setUserExamOut";
    //获取继续答题答案  /api/Exam/getAnswerList
    public static final String getAnswerList = APIHTTP + "/api/Exam/getAnswerList";
    //获取答题时间  /api/Exam/getAnswerTime
    public static final String getAnswerTime = APIHTTP + "/api/Exam/getAnswerTime";
    //答题卡  /api/Exam/getAnswerSheet
    public static final String getAnswerSheet = APIHTTP + "/api/Exam/getAnswerSheet";
    //错题本 /api/Exam/getWrongParsing   POST  token  mode_id type
    public static final String getWrongParsing = APIHTTP + "/api/Exam/getWrongParsing";
    //我的错题集 /api/Exam/getUserWrongList  POST  token  mode_id type
    public static final String getUserWrongList = APIHTTP + "/api/Exam/getUserWrongList";

    //收藏 test_type mode_id type
    public static final String getExamCollectList = APIHTTP + "/api/Exam/getExamCollectList";
    //收藏详情  /api/Exam/getExamCollectInfo
    public static final String getExamCollectInfo = APIHTTP + "/api/Exam/getExamCollectInfo";

    //试卷列表  /api/Exam/getExamList
    public static final String getExamList = APIHTTP + "/api/Exam/getExamList";
    //练习列表  /api/Exam/getExamPracticeList
    public static final String getExamPracticeList = APIHTTP + "/api/Exam/getExamPracticeList";
    //练习详情  /api/Exam/getExamPracticeInfo
    public static final String getExamPracticeInfo = APIHTTP + "/api/Exam/getExamPracticeInfo";

    //节点id  user_id
    public static final String getDataReport = APIHTTP + "/api/Exam/getDataReport";
    //已考试的试题  mode_id user_id type
    public static final String getHistoryExam = APIHTTP + "/api/Exam/getHistoryExam";
    //节点id  user_id
    public static final String getPreviousExam = APIHTTP + "/api/Exam/getPreviousExam";

    //  /api/Exam/getLittleExamList
    public static final String getLittleExamList = APIHTTP + "/api/Exam/getLittleExamList";

    //图表，后接token  /api/Exam/chart/token/
    public static final String chart = APIHTTP + "/api/Exam/chart/token/";

    //isvip vip版本
    public static final String isVip = APIHTTP + "/api/Exam/isvip";
    //添加历史  /api/Exam/addusermenu
    public static final String getExamAddusermenu = APIHTTP + "/api/Exam/addusermenu";
    //删除历史    get  /api/Exam/dellist
    public static final String  getExamdellist=APIHTTP+ "/api/Exam/dellist";
    //vip支付    get  /api/Order/vipPay
    public static final String  getVip=APIHTTP+ "/api/Order/vipPay";
    //排行榜  post  /api/Exam/toplist
    public static final String getExamTopList=APIHTTP+"/api/Exam/toplist";

    //上拉排行榜   get  /api/Exam/uptoplist
    public static final String getSecondMenuList=APIHTTP+"/api/Exam/uptoplist";
    //获取我的评论的获赞列表   get  /api/User/getMyAg
    public static final String getMyAg=APIHTTP+"/api/User/getMyAg";
    //获取全部试卷解析    post /api/Exam/getAllParsing
    public static final String getAllParsing=APIHTTP+"/api/Exam/getAllParsing";
    //菜单列表  get /api/Exam/usermenuList
    public static final String getUserMenuList=APIHTTP+"/api/Exam/usermenuList";
    //留子点赞
    public static final String toDz=APIHTTP+"/api/Find/toDz";
    //升级分享记录
    public static final String  upsharetime=APIHTTP+"/api/Exam/upsharetime";
    //分享链接
    public static final String article=APIHTTP+"/index.php/api/Publics/article?id=";
    //留子评论  post  /api/Find/addQz qz_id type content;
    public static final String addQz=APIHTTP+ "/api/Find/addQz";
    //模拟考试  post  /api/Exam/getSimulate
    public static final String getSimulate=APIHTTP+"/api/Exam/getSimulate";
    //后台传过来的分享地址   get  /api/Publics/getShare
    public static final String getShare=APIHTTP+"/api/Publics/getShare";
   //网站 资讯  get index.php/api/Publics/classList?id=
   public static final String classList=APIHTTP+"/index.php/api/Publics/classList?id=";

    //获取二维码
    public static final String getDownQrCode=APIHTTP+"/api/Publics/getDownQrCode";
   //资讯和留子评论
    public static final String getInfoMessage=APIHTTP+"/index.php/api/Find/getInfoMessage";
    //删除留子评论  post  /api/Find/delQz qz_id
    public static final String delQz=APIHTTP+"/api/Find/delQz";
    //我的私信   post /api/Message/getMessage
   public static final String getMessage=APIHTTP+"/api/Message/getMessage";
    //关于我们   get  /index.php/api/Config/getAboutUs
    public static final String getAboutUs=APIHTTP+"/index.php/api/Config/getAboutUs";
    //历年真题  get  /api/Exam/getHistoryExamPaper
    public static final String getHistoryExamPaper=APIHTTP+"/api/Exam/getHistoryExamPaper";
    //发贴 /api/Find/getGhInfo
    public static final String getGhInfo=APIHTTP+"/api/Find/getGhInfo";

    //获取发贴列表 /api/Find/getGhList
    public static final String getGhList=APIHTTP+"/api/Find/getGhList";

    //获取查看和顶贴（最大5000）列表    post  /api/Find/getQzList
    public static final String getQzList=APIHTTP+"/api/Find/getQzList";
}
