/*
 * Declares the client side of the server API for Retrofit with RxJava 1. Every method is a POST
 * whose relative path is resolved against the base URL of the Retrofit instance, and every reply
 * is wrapped in HttpResult and delivered as an Observable. Depending on the annotations,
 * parameters are sent as form fields (@Field or @FieldMap), as one serialized request bean (@Body)
 * or as a multipart part. A few string constants hold absolute URLs built from
 * ServiceFactory.getHost(), for addresses not reached through these methods. The MessageBean
 * result of getPushListByType supplies the rows that SystemMessageAdapter displays.
 */
package com.obtabex.longxianghealth.api;

import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.ServiceFactory;
import com.obtabex.longxianghealth.bean.AdInfosByAdcodeBean;
import com.obtabex.longxianghealth.bean.AppointmentDetailsBean;
import com.obtabex.longxianghealth.bean.BusinessCardBean;
import com.obtabex.longxianghealth.bean.CrowdBean;
import com.obtabex.longxianghealth.bean.DefaultServicePackFirstCheckURLBean;
import com.obtabex.longxianghealth.bean.DicionsBean;
import com.obtabex.longxianghealth.bean.DoctorAssessmentInforBean;
import com.obtabex.longxianghealth.bean.DoctorBean;
import com.obtabex.longxianghealth.bean.DoctorSigningContractBean;
import com.obtabex.longxianghealth.bean.DoctorTeamBean;
import com.obtabex.longxianghealth.bean.DynamicsBean;
import com.obtabex.longxianghealth.bean.FamilyBean;
import com.obtabex.longxianghealth.bean.FirstCheckBean;
import com.obtabex.longxianghealth.bean.IdcardInformationBean;
import com.obtabex.longxianghealth.bean.IndicatordictionaryBean;
import com.obtabex.longxianghealth.bean.MemosListBean;
import com.obtabex.longxianghealth.bean.MemosSignBean;
import com.obtabex.longxianghealth.bean.MessageBean;
import com.obtabex.longxianghealth.bean.MessageHomeBean;
import com.obtabex.longxianghealth.bean.OrgAllPackageBean;
import com.obtabex.longxianghealth.bean.OrgBean;
import com.obtabex.longxianghealth.bean.OrgInfoBean;
import com.obtabex.longxianghealth.bean.PersonHomeBean;
import com.obtabex.longxianghealth.bean.PersonInfoBean;
import com.obtabex.longxianghealth.bean.PersonLableBean;
import com.obtabex.longxianghealth.bean.PersonListBean;
import com.obtabex.longxianghealth.bean.PersonMainBean;
import com.obtabex.longxianghealth.bean.PushDetailsBean;
import com.obtabex.longxianghealth.bean.PushMessageBean;
import com.obtabex.longxianghealth.bean.ReportDetailsBean;
import com.obtabex.longxianghealth.bean.ReportHomeBean;
import com.obtabex.longxianghealth.bean.ReportListBean;
import com.obtabex.longxianghealth.bean.ResidentAccessBean;
import com.obtabex.longxianghealth.bean.ResidentInfoByImAccountBean;
import com.obtabex.longxianghealth.bean.SignInfoBean;
import com.obtabex.longxianghealth.bean.SitePersonalizationBean;
import com.obtabex.longxianghealth.bean.SiteQuestionnaireBean;
import com.obtabex.longxianghealth.bean.SystemMessageDetailsBean;
import com.obtabex.longxianghealth.bean.TeamIntroductionBean;
import com.obtabex.longxianghealth.bean.TheSiteServerAddressBean;
import com.obtabex.longxianghealth.bean.UserBean;
import com.obtabex.longxianghealth.bean.UserDetailByIdcardBean;
import com.obtabex.longxianghealth.bean.request.AddFamilyMemberRequestBean;
import com.obtabex.longxianghealth.bean.request.AddOtherFamilyMembersRequestBean;
import com.obtabex.longxianghealth.bean.request.BaseRequestBean;
import com.obtabex.longxianghealth.bean.request.DoctorSignInfoBean;
import com.obtabex.longxianghealth.bean.request.ModifyMemberRequestBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface FactoryInters {

    //--------------------------网络地址-------------------------------------------
    //版本更新
    String appVersion = ServiceFactory.getHost() + "/api/V1/PublicAPI/GetAppVersion";
    String authAgreement = ServiceFactory.getHost() + "/ResidentApp/AppAgreement/RealAuthentication";
    /**
     * 健康动态页面
     */
    String doctorDynamics = ServiceFactory.getHost() + "/ResidentApp/DoctorDynamics/index";
    /**
     * 生命体征
     */
    String healthViewer = ServiceFactory.getHost() + "/Views/EHR/EHR_Home.html";
    //帮助与反馈
    String helpIndex = ServiceFactory.getHost() + "/DoctorApp/HelpMessage/Index";
    /**
     * 代办任务
     */
    String taskItems = ServiceFactory.getHost() + "/ResidentApp/Health/TaskItems";
    /**
     * 图片封装为base64文件
     */
    String uploadImage = ServiceFactory.getHost() + "/api/V1/PublicAPI/UploadBase64File";
    /**
     * 腾讯-优图-身份证识别
     */
    String youTu_OCR_card = ServiceFactory.getHost() + "/youtu/ocrapi/idcardocr";

    //接受预约
    @FormUrlEncoded
    @POST("DoctorApp/AcceptTasksAgendaReservate")
    Observable<HttpResult<Object>> acceptTasksAgendaReservate(@Field("id") String id, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("DoctorApp/WriteSignature")
    Observable<HttpResult<Object>> addDynamics(@FieldMap Map<String, Object> params);

    //新增新家庭
    @POST("PublicAPI/AddMyFamilyMember")
    Observable<HttpResult<Object>> addMyFamilyMember(@Body AddFamilyMemberRequestBean requestBean);

    //新家庭增加家庭成员
    @POST("PublicAPI/AddOtherFamilyMembersToCurrentFamily")
    Observable<HttpResult<Object>> addOtherFamilyMembersToCurrentFamily(@Body AddOtherFamilyMembersRequestBean requestBean);

    @FormUrlEncoded
    @POST("DoctorApp/AnalysisReminder")
    Observable<HttpResult<ReportHomeBean>> analysisReminder(@Field("doctor_org_id") String doctorOrgId,
            @Field("doctor_team_id") String doctorTeamId);

    //取消预约
    @FormUrlEncoded
    @POST("DoctorApp/CancelTasksAgendaReservate")
    Observable<HttpResult<Object>> cancelTasksAgendaReservate(@Field("id") String id, @Field("remark") String remark);

    //删除消息
    @FormUrlEncoded
    @POST("DoctorApp/DeleteNotification")
    Observable<HttpResult<Object>> deleteMessage(@Field("id") String id);

    //根据身份证号或者手机号读取用户信息
    @FormUrlEncoded
    @POST("PublicAPI/DoctorAssessmentInfor")
    Observable<HttpResult<DoctorAssessmentInforBean>> doctorAssessmentInfor(@Field("empi") String empi,
            @Field("idcard") String idcard, @Field("user_phone") String userPhone);

    /**
     * The result is typed as Object, so the payload inside HttpResult is whatever the converter
     * builds without a target class. Callers that need specific fields must cast or inspect it.
     */
    @FormUrlEncoded
    @POST("DoctorApp/DoctorManagResidentIndex")
    Observable<HttpResult<Object>> doctorManagResidentIndex(@FieldMap Map<String, Object> params);

    /**
     * 医生解析任务
     */
    @FormUrlEncoded
    @POST("DoctorApp/DoctorParsesTheTask")
    Observable<HttpResult<Object>> doctorParsesTheTask(@FieldMap Map<String, Object> params);

    /**
     * Referral data is passed as a free-form map, so the caller sets the field names and nothing
     * here checks them.
     */
    @FormUrlEncoded
    @POST("DoctorApp/DoctorReferral")
    Observable<HttpResult<Object>> doctorReferral(@FieldMap Map<String, Object> params);

    @POST("DoctorApp/DoctorSigningContract")
    Observable<HttpResult<DoctorSigningContractBean>> doctorSign(@Body DoctorSignInfoBean signInfo);

    /**
     * The team and organisation ids are sent as the form fields team_id and org_id. The reply
     * carries a single DoctorBean.
     */
    @FormUrlEncoded
    @POST("DoctorApp/DoctorsInfor")
    Observable<HttpResult<DoctorBean>> doctorsInfo(@Field("team_id") String teamId, @Field("org_id") String orgId);

    /**
     * 释放任务
     */
    @FormUrlEncoded
    @POST("DoctorApp/DoctorsTheTask")
    Observable<HttpResult<Object>> doctorsTheTask(@Field("row_id") String rowId, @Field("empi") String empi,
            @Field("own_site") String ownSite);

    //个人信息修改
    @FormUrlEncoded
    @POST("DoctorApp/ModifyDoctorsInfo")
    Observable<HttpResult<Object>> editPersonalInfo(@Field("key") String key, @Field("value") String value);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("ResidentApp/Feedback")
    Observable<HttpResult<Object>> feedback(@FieldMap Map<String, Object> params);

    /**
     * Both adcode and level are sent as strings, so a numeric level must be converted by the
     * caller.
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetAdInfosByAdcode")
    Observable<HttpResult<AdInfosByAdcodeBean>> getAdInfosByAdcode(@Field("adcode") String adcode,
            @Field("level") String level);

    /**
     * This POST has no parameters, so Retrofit sends an empty body. The reply is a list of
     * CrowdBean.
     */
    @POST("DoctorApp/GetCrowdIdInformation")
    Observable<HttpResult<List<CrowdBean>>> getCrowdIdInformation();

    //获取机构服务包
    @FormUrlEncoded
    @POST("PublicAPI/GetDefaultServicePackFirstCheckURL")
    Observable<HttpResult<DefaultServicePackFirstCheckURLBean>> getDefaultServicePackFirstCheckURL(@FieldMap Map<String, Object> params);

    //获取地域信息
    @FormUrlEncoded
    @POST("PublicAPI/GetDivisions")
    Observable<HttpResult<DicionsBean>> getDivisions(@Field("coding_id") String codingId);

    //我接受的任务
    @FormUrlEncoded
    @POST("DoctorApp/GetDoFoloowTasksListByUser")
    Observable<HttpResult<ResidentAccessBean>> getDoFoloowTasksListByUser(@Field("empi") String empi);

    /**
     * 线下服务反馈
     */
    @FormUrlEncoded
    @POST("DoctorApp/GetDoTasksList")
    Observable<HttpResult<MemosListBean>> getDoTasksList(@FieldMap Map<String, Object> params);

    /**
     * Looks up organisations by account and returns them as a list of OrgInfoBean.
     */
    @FormUrlEncoded
    @POST("DoctorApp/GetDoctorJobOrg")
    Observable<HttpResult<List<OrgInfoBean>>> getDoctorJobOrg(@Field("account") String account);

    /**
     * Only org_id is sent, and the team data comes back in one DoctorTeamBean.
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetDoctorTeamItems")
    Observable<HttpResult<DoctorTeamBean>> getDoctorTeamItems(@Field("org_id") String orgId);

    /**
     * 获取动态
     */
    @FormUrlEncoded
    @POST("DoctorApp/SelectDynamic")
    Observable<HttpResult<DynamicsBean>> getDynamicsList(@Field("page") int page);

    /**
     * Uses the same form-map pattern as getDefaultServicePackFirstCheckURL, but posts to
     * PublicAPI/GetfirstCheckURL and returns a FirstCheckBean.
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetfirstCheckURL")
    Observable<HttpResult<FirstCheckBean>> getFirstCheckURL(@FieldMap Map<String, Object> params);

    //获取身份证号信息
    @FormUrlEncoded
    @POST("PublicAPI/GetIdcarInformation")
    Observable<HttpResult<IdcardInformationBean>> getIdcarInformation(@Field("id_card") String idCard,
            @Field("id_card_type") String idCardType);

    /**
     * type is an int, which Retrofit turns into its decimal text for the form, so 2 is sent as
     * "2".
     */
    @FormUrlEncoded
    @POST("PublicAPI/GetOrg")
    Observable<HttpResult<OrgBean>> getOrg(@Field("type") int type, @Field("org_id") String orgId);

    /**
     * The method name and the path differ: this posts org_id and team_id to
     * DoctorApp/ResidentsHomePage.
     */
    @FormUrlEncoded
    @POST("DoctorApp/ResidentsHomePage")
    Observable<HttpResult<PersonHomeBean>> getPersonHome(@Field("org_id") String orgId, @Field("team_id") String teamId);

    /**
     * Fetches a single PushDetailsBean by its row_id.
     */
    @FormUrlEncoded
    @POST("DoctorApp/PushListDetails")
    Observable<HttpResult<PushDetailsBean>> getPushDetails(@Field("row_id") String rowId);

    /**
     * Returns a paged list. The caller chooses the page number, which is sent as the form field
     * page.
     */
    @FormUrlEncoded
    @POST("DoctorApp/PushList")
    Observable<HttpResult<PushMessageBean>> getPushList(@Field("page") int page);

    //系统消息获取
    @FormUrlEncoded
    @POST("DoctorApp/GetPushListById")
    Observable<HttpResult<SystemMessageDetailsBean>> getPushListById(@Field("id") String id);

    /**
     * Filter values come in as a map. The MessageBean reply supplies the ItemsBean rows that
     * SystemMessageAdapter renders, including the type and state values that drive its label and
     * unread marker.
     */
    @FormUrlEncoded
    @POST("DoctorApp/GetPushListByType")
    Observable<HttpResult<MessageBean>> getPushListByType(@FieldMap Map<String, Object> params);

    //首页推送消息
    @Headers("Connection:close")
    @POST("DoctorApp/GetReIndexPush")
    Observable<HttpResult<MessageHomeBean>> getReIndexPush();

    //预约详情
    @FormUrlEncoded
    @POST("DoctorApp/GetTaskReservationItem")
    Observable<HttpResult<AppointmentDetailsBean>> getReservationItem(@Field("id") String id);

    //匹配个人
    @FormUrlEncoded
    @POST("PublicAPI/GetResidentInfoByImAccount")
    Observable<HttpResult<ResidentInfoByImAccountBean>> getResidentInfoByImAccount(@Field("imaccount") String imAccount);

    /**
     * Takes a BaseRequestBean as the serialized request body instead of form fields.
     */
    @POST("PublicAPI/GetSitePersonalization")
    Observable<HttpResult<SitePersonalizationBean>> getSitePersonalization(@Body BaseRequestBean requestBean);

    /**
     * Takes no arguments and sends no body content. It returns a TheSiteServerAddressBean.
     */
    @POST("PublicAPI/GetTheSiteServerAddress")
    Observable<HttpResult<TheSiteServerAddressBean>> getTheSiteServerAddress();

    //根据身份证号、身份证类型读取用户是否存在
    @FormUrlEncoded
    @POST("DoctorApp/UserDetailByIdcard")
    Observable<HttpResult<UserDetailByIdcardBean>> getUserDetailByIdcard(@Field("idcard") String idcard,
            @Field("id_card_type") String idCardType);

    //独立成户
    @POST("PublicAPI/IndependentNewFamily")
    Observable<HttpResult<Object>> independentNewFamily(@Body AddOtherFamilyMembersRequestBean requestBean);

    /**
     * 意向人群
     */
    @FormUrlEncoded
    @POST("DoctorApp/IntentionCrowd")
    Observable<HttpResult<PersonListBean>> intentionCrowd(@FieldMap Map<String, Object> params);

    //新增删除标签接口
    @FormUrlEncoded
    @POST("DoctorApp/LabelAddDel")
    Observable<HttpResult<Object>> labelAddDel(@FieldMap Map<String, Object> params);

    //圈子标签设置
    @FormUrlEncoded
    @POST("DoctorApp/LabelInterface")
    Observable<HttpResult<PersonLableBean>> labelInterface(@Field("org_id") String orgId, @Field("team_id") String teamId,
            @Field("item_type") int itemType);

    //登录
    @FormUrlEncoded
    @POST("DoctorApp/Login")
    Observable<HttpResult<UserBean>> login(@Field("account") String account, @Field("pwd") String pwd,
            @Field("loginType") String loginType, @Field("orgid") String orgId);

    //名片
    @FormUrlEncoded
    @POST("PublicAPI/MyCard")
    Observable<HttpResult<BusinessCardBean>> myCard(@Field("type") String type, @Field("empi") String empi);

    //家庭成员
    @FormUrlEncoded
    @POST("PublicAPI/PubFamilyMember")
    Observable<HttpResult<FamilyBean>> myFamilyMember(@Field("type") String type, @Field("empi") String empi);

    //获取服务包数据
    @FormUrlEncoded
    @POST("ResidentApp/PersonOrgAllPackage")
    Observable<HttpResult<OrgAllPackageBean>> personOrgAllPackage(@Field("org_id") String orgId);

    /**
     * Push records are sent as a form map. Because the result is typed as Object, only the
     * HttpResult wrapper is typed.
     */
    @FormUrlEncoded
    @POST("DoctorApp/PushRecords")
    Observable<HttpResult<Object>> pushRecords(@FieldMap Map<String, Object> params);

    /**
     * pageindex is an int but pagesize is a String, so callers must pass the page size as text.
     */
    @FormUrlEncoded
    @POST("PublicAPI/QuerySiteQuestionnaire")
    Observable<HttpResult<SiteQuestionnaireBean>> querySiteQuestionnaire(@Field("pageindex") int pageIndex,
            @Field("pagesize") String pageSize);

    //推送已读
    @FormUrlEncoded
    @POST("DoctorApp/ReadNotification")
    Observable<HttpResult<Object>> readNotification(@Field("id") String id, @Field("sendtype") int sendType,
            @Field("state") int state);

    //提醒居民签约
    @FormUrlEncoded
    @POST("DoctorApp/RemindResidentSign")
    Observable<HttpResult<Object>> remindResidentSign(@Field("empi") String empi);

    //签约详情
    @FormUrlEncoded
    @POST("DoctorApp/ResiContInfo")
    Observable<HttpResult<SignInfoBean>> resiContInfo(@Field("empi") String empi, @Field("org_id") String orgId,
            @Field("team_id") String teamId);

    /**
     * Uses the same endpoint as intentionCrowd, DoctorApp/IntentionCrowd. The two methods differ
     * only in the map the caller supplies.
     */
    @FormUrlEncoded
    @POST("DoctorApp/IntentionCrowd")
    Observable<HttpResult<PersonListBean>> searchIntentionCrowd(@FieldMap Map<String, Object> params);

    //机构人群管理列表
    @FormUrlEncoded
    @POST("DoctorApp/SearchOrgReside")
    Observable<HttpResult<PersonListBean>> searchOrgReside(@FieldMap Map<String, Object> params);

    //搜索
    @FormUrlEncoded
    @POST("DoctorApp/TheCrowd")
    Observable<HttpResult<PersonListBean>> searchResidents(@FieldMap Map<String, Object> params);

    //获取指标字典
    @POST("DoctorApp/SelectIndicatordictionary")
    Observable<HttpResult<List<IndicatordictionaryBean>>> selectIndicatordictionary();

    //发送短信验证码
    @FormUrlEncoded
    @POST("PublicAPI/SendSMS")
    Observable<HttpResult<Object>> sendSMS(@Field("phone") String phone, @Field("sendtype") int sendType);

    //配偶、非配偶、子女关系请求接口
    @POST("PublicAPI/SocialRelationsAdjustment")
    Observable<HttpResult<Object>> socialRelationsAdjustment(@Body ModifyMemberRequestBean requestBean);

    /**
     * Returns the detail of one parsed task as a ReportDetailsBean, looked up by row_id.
     */
    @FormUrlEncoded
    @POST("DoctorApp/TaskParsingDetailed")
    Observable<HttpResult<ReportDetailsBean>> taskParsingDetailed(@Field("row_id") String rowId);

    //上传解析
    @FormUrlEncoded
    @POST("DoctorApp/TaskParsingList")
    Observable<HttpResult<ReportListBean>> taskParsingList(@Field("doctor_org_id") String doctorOrgId,
            @Field("doctor_team_id") String doctorTeamId, @Field("page") int page);

    //团队介绍
    @FormUrlEncoded
    @POST("PublicAPI/TeamIntroduction")
    Observable<HttpResult<TeamIntroductionBean>> teamIntroduction(@Field("org_id") String orgId,
            @Field("team_id") String teamId);

    /**
     * Uses the same endpoint as searchResidents, DoctorApp/TheCrowd, with the same map parameter
     * and the same PersonListBean result.
     */
    @FormUrlEncoded
    @POST("DoctorApp/TheCrowd")
    Observable<HttpResult<PersonListBean>> theCrowd(@FieldMap Map<String, Object> params);

    /**
     * Sends one agreement_id and returns a MemosSignBean.
     */
    @FormUrlEncoded
    @POST("DoctorApp/UpcomingFirstSign")
    Observable<HttpResult<MemosSignBean>> upcomingFirstSign(@Field("agreement_id") String agreementId);

    /**
     * push_type is an int while receiver_id is a String. Both are sent as form fields.
     */
    @FormUrlEncoded
    @POST("PublicAPI/UpdateMessageStatus")
    Observable<HttpResult<Object>> updateMessageStatus(@Field("receiver_id") String receiverId, @Field("push_type") int pushType);

    /**
     * Password change data is sent as a form map, so the caller chooses the field names. Every key
     * and value must be non-null for Retrofit to build the request.
     */
    @FormUrlEncoded
    @POST("DoctorApp/UpdatePassword")
    Observable<HttpResult<Object>> updatePassword(@FieldMap Map<String, Object> params);

    //文档上传
    @Multipart
    @POST("PublicAPI/UploadImage")
    Observable<HttpResult<OrgAllPackageBean>> uploadImage(@Part("name") RequestBody name);

    //居民个人中心首页按时间段获取数据
    @FormUrlEncoded
    @POST("DoctorApp/UserHomePage")
    Observable<HttpResult<PersonMainBean>> userHomePage(@Field("empi") String empi, @Field("org_id") String orgId,
            @Field("team_id") String teamId);

    //居民个人中心首页单独获取数据
    @FormUrlEncoded
    @POST("DoctorApp/UserHomePageDetails")
    Observable<HttpResult<PersonInfoBean>> userHomePageDetails(@Field("empi") String empi, @Field("org_id") String orgId,
            @Field("team_id") String teamId);

    //验证短信
    @FormUrlEncoded
    @POST("PublicAPI/VerifyCodeIsValid")
    Observable<HttpResult<Object>> verifyCodeIsValid(@Field("phone") String phone, @Field("sendtype") int sendType,
            @Field("verif_code") String verifCode);
}
