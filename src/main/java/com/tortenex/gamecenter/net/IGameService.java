/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps one server endpoint to a
 * Call that does nothing until the caller executes or enqueues it. GET methods send their map
 * entries as URL query parameters. POST methods marked FormUrlEncoded send them as form fields.
 * The few POST methods that take a RequestBody send it as the body unchanged. Relative paths are
 * resolved against the base URL set on the Retrofit builder, while the absolute URLs used by
 * postMatchpkg, getClassify and getDownloadUrl bypass that base URL entirely.
 */
package com.tortenex.gamecenter.net;

import com.tortenex.gamecenter.bean.AchievementBean;
import com.tortenex.gamecenter.bean.ActiveBean;
import com.tortenex.gamecenter.bean.AdBean;
import com.tortenex.gamecenter.bean.ApplyRecordListBean;
import com.tortenex.gamecenter.bean.ApplyRecordStatusBean;
import com.tortenex.gamecenter.bean.AvailableVerifyBean;
import com.tortenex.gamecenter.bean.BenefitsBean;
import com.tortenex.gamecenter.bean.BenefitsGameListBean;
import com.tortenex.gamecenter.bean.BtGameListBean;
import com.tortenex.gamecenter.bean.CategoryGamesBean;
import com.tortenex.gamecenter.bean.CategoryListBean;
import com.tortenex.gamecenter.bean.ChangeClothesBean;
import com.tortenex.gamecenter.bean.CheckAccountBean;
import com.tortenex.gamecenter.bean.CheckCustomServiceBean;
import com.tortenex.gamecenter.bean.CheckRecyclableBean;
import com.tortenex.gamecenter.bean.ChooseLikesBean;
import com.tortenex.gamecenter.bean.CircleDetailsBean;
import com.tortenex.gamecenter.bean.CircleListBean;
import com.tortenex.gamecenter.bean.ClassifyBean;
import com.tortenex.gamecenter.bean.CoinBean;
import com.tortenex.gamecenter.bean.CommentDataBean;
import com.tortenex.gamecenter.bean.CommentDetailBean;
import com.tortenex.gamecenter.bean.CommonCouponBean;
import com.tortenex.gamecenter.bean.ConsumptionRecordBean;
import com.tortenex.gamecenter.bean.CostDetailBean;
import com.tortenex.gamecenter.bean.CouponDetailBean;
import com.tortenex.gamecenter.bean.CouponList;
import com.tortenex.gamecenter.bean.CouponListBean;
import com.tortenex.gamecenter.bean.CouponScopeBean;
import com.tortenex.gamecenter.bean.CustomServiceBean;
import com.tortenex.gamecenter.bean.CustomerInfoBean;
import com.tortenex.gamecenter.bean.DailyTasksBean;
import com.tortenex.gamecenter.bean.DiscountAccountDetailBean;
import com.tortenex.gamecenter.bean.DiscountAccountListBean;
import com.tortenex.gamecenter.bean.DiscountAccountSearchBean;
import com.tortenex.gamecenter.bean.DiscountCouponBean;
import com.tortenex.gamecenter.bean.DiscountGameListBean;
import com.tortenex.gamecenter.bean.DownloadUrlBean;
import com.tortenex.gamecenter.bean.DynamicDetailsBean;
import com.tortenex.gamecenter.bean.DynamicInfoBean;
import com.tortenex.gamecenter.bean.EventWithdrawBean;
import com.tortenex.gamecenter.bean.EventWithdrawResultBean;
import com.tortenex.gamecenter.bean.EventsBean;
import com.tortenex.gamecenter.bean.EventsByKeywordBean;
import com.tortenex.gamecenter.bean.ExVoucherBean;
import com.tortenex.gamecenter.bean.ExchangeRecordBean;
import com.tortenex.gamecenter.bean.ExclusiveGiftBean;
import com.tortenex.gamecenter.bean.FAQListBean;
import com.tortenex.gamecenter.bean.FAQTypeBean;
import com.tortenex.gamecenter.bean.FansFollowBean;
import com.tortenex.gamecenter.bean.FightAloneBean;
import com.tortenex.gamecenter.bean.FightAloneRecordBean;
import com.tortenex.gamecenter.bean.FightAloneShareBean;
import com.tortenex.gamecenter.bean.FindBean;
import com.tortenex.gamecenter.bean.FindGameBean;
import com.tortenex.gamecenter.bean.FirstChargeCheckBean;
import com.tortenex.gamecenter.bean.FirstChargeCouponBean;
import com.tortenex.gamecenter.bean.ForumBean;
import com.tortenex.gamecenter.bean.FreeGiftBean;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameDetailBean;
import com.tortenex.gamecenter.bean.GameDetailRecommendBean;
import com.tortenex.gamecenter.bean.GameDetailsBean;
import com.tortenex.gamecenter.bean.GameGiftDetailBean;
import com.tortenex.gamecenter.bean.GameGrabBean;
import com.tortenex.gamecenter.bean.GameHomeBean;
import com.tortenex.gamecenter.bean.GiftCodeBean;
import com.tortenex.gamecenter.bean.GiftDetailListBean;
import com.tortenex.gamecenter.bean.GiftListBean;
import com.tortenex.gamecenter.bean.GiftRecord;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.bean.GrabBean;
import com.tortenex.gamecenter.bean.H5GameBean;
import com.tortenex.gamecenter.bean.H5GameSearchBean;
import com.tortenex.gamecenter.bean.H5GameUrl;
import com.tortenex.gamecenter.bean.H5ShareBean;
import com.tortenex.gamecenter.bean.Home2Bean;
import com.tortenex.gamecenter.bean.HomeBean;
import com.tortenex.gamecenter.bean.HomeEventBean;
import com.tortenex.gamecenter.bean.HomeHotBean;
import com.tortenex.gamecenter.bean.HomeNewBean;
import com.tortenex.gamecenter.bean.HomeNewGamesBean;
import com.tortenex.gamecenter.bean.HomePageBean;
import com.tortenex.gamecenter.bean.HomeWelfareBean;
import com.tortenex.gamecenter.bean.IdCardBean;
import com.tortenex.gamecenter.bean.IntegralRecordBean;
import com.tortenex.gamecenter.bean.InvitationGiftBean;
import com.tortenex.gamecenter.bean.InviteAwardsBean;
import com.tortenex.gamecenter.bean.InviteInfoBean;
import com.tortenex.gamecenter.bean.InviteList4LucyBean;
import com.tortenex.gamecenter.bean.InviteSuccessBean;
import com.tortenex.gamecenter.bean.InvitedFriendsBean;
import com.tortenex.gamecenter.bean.IssueDetailBean;
import com.tortenex.gamecenter.bean.IssueListBean;
import com.tortenex.gamecenter.bean.KCoinRecordBean;
import com.tortenex.gamecenter.bean.KStoreBean;
import com.tortenex.gamecenter.bean.KStoreGiftDetailBean;
import com.tortenex.gamecenter.bean.KStoreResultBean;
import com.tortenex.gamecenter.bean.KfenRecordBean;
import com.tortenex.gamecenter.bean.LevelBean;
import com.tortenex.gamecenter.bean.LevelRankBean;
import com.tortenex.gamecenter.bean.LevelRightsBean;
import com.tortenex.gamecenter.bean.LevelRightsDiscountBean;
import com.tortenex.gamecenter.bean.LikesBean;
import com.tortenex.gamecenter.bean.LikesRecommendedBean;
import com.tortenex.gamecenter.bean.MarketAdBean;
import com.tortenex.gamecenter.bean.MemberDetailBean;
import com.tortenex.gamecenter.bean.MemberRechargeBean;
import com.tortenex.gamecenter.bean.MineGamesBean;
import com.tortenex.gamecenter.bean.MineLevelRightsBean;
import com.tortenex.gamecenter.bean.MinemsgSubBean;
import com.tortenex.gamecenter.bean.MoreDiscountBean;
import com.tortenex.gamecenter.bean.MoreNoDiscountBean;
import com.tortenex.gamecenter.bean.MsgReplyBean;
import com.tortenex.gamecenter.bean.MyCouponListBean;
import com.tortenex.gamecenter.bean.MyCouponRecordListBean;
import com.tortenex.gamecenter.bean.MyCustomServiceBean;
import com.tortenex.gamecenter.bean.MyInfoBean;
import com.tortenex.gamecenter.bean.MyProxyListBean;
import com.tortenex.gamecenter.bean.NeedUpdateGamesBean;
import com.tortenex.gamecenter.bean.NewDiscountBean;
import com.tortenex.gamecenter.bean.NewGameHomeBean;
import com.tortenex.gamecenter.bean.NewH5GameBean;
import com.tortenex.gamecenter.bean.NewInviteBean;
import com.tortenex.gamecenter.bean.NewMyGameBean;
import com.tortenex.gamecenter.bean.NewSearchBean;
import com.tortenex.gamecenter.bean.NewShareInfoBean;
import com.tortenex.gamecenter.bean.NewTaskBean;
import com.tortenex.gamecenter.bean.NewestSearchBean;
import com.tortenex.gamecenter.bean.NoticeNumBean;
import com.tortenex.gamecenter.bean.NoviceCouponBean;
import com.tortenex.gamecenter.bean.NoviceTaskBean;
import com.tortenex.gamecenter.bean.OfficeRankBean;
import com.tortenex.gamecenter.bean.OpenServiceBean;
import com.tortenex.gamecenter.bean.OrderLossProgressBean;
import com.tortenex.gamecenter.bean.OrderStatusBean;
import com.tortenex.gamecenter.bean.OtherGamesBean;
import com.tortenex.gamecenter.bean.OverdraftBean;
import com.tortenex.gamecenter.bean.PayInfoBean;
import com.tortenex.gamecenter.bean.PayRecordBean;
import com.tortenex.gamecenter.bean.PriceProtectBean;
import com.tortenex.gamecenter.bean.PrivilegeBean;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.RebateMoneyBean;
import com.tortenex.gamecenter.bean.ReceiveCouponBean;
import com.tortenex.gamecenter.bean.RecommendGameBean;
import com.tortenex.gamecenter.bean.RecycleGameListBean;
import com.tortenex.gamecenter.bean.RecycleGamesBean;
import com.tortenex.gamecenter.bean.RecycleInfoBean;
import com.tortenex.gamecenter.bean.RecycleRecordBean;
import com.tortenex.gamecenter.bean.RecycleResultBean;
import com.tortenex.gamecenter.bean.RedEnvelopeBean;
import com.tortenex.gamecenter.bean.RedEnvelopeInfoBean;
import com.tortenex.gamecenter.bean.RedEnvelopeRecordBean;
import com.tortenex.gamecenter.bean.RedEnvelopeResultBean;
import com.tortenex.gamecenter.bean.RegressionTaskBean;
import com.tortenex.gamecenter.bean.ReservationResultBean;
import com.tortenex.gamecenter.bean.ResponseData;
import com.tortenex.gamecenter.bean.SearchBean;
import com.tortenex.gamecenter.bean.SearchNoneBean;
import com.tortenex.gamecenter.bean.SearchResultBean;
import com.tortenex.gamecenter.bean.SecurityListBean;
import com.tortenex.gamecenter.bean.ServiceListByGameIdBean;
import com.tortenex.gamecenter.bean.ShareBean;
import com.tortenex.gamecenter.bean.ShareInfoBean;
import com.tortenex.gamecenter.bean.ShareTaskBean;
import com.tortenex.gamecenter.bean.ShareWinBean;
import com.tortenex.gamecenter.bean.SignInfoBean;
import com.tortenex.gamecenter.bean.SignResponseBean;
import com.tortenex.gamecenter.bean.SpecialCouponListBean;
import com.tortenex.gamecenter.bean.SplashBean;
import com.tortenex.gamecenter.bean.SubscribeBean;
import com.tortenex.gamecenter.bean.SubscribeInfoBean;
import com.tortenex.gamecenter.bean.SunSingleBean;
import com.tortenex.gamecenter.bean.SuperMemberBean;
import com.tortenex.gamecenter.bean.TaskBean;
import com.tortenex.gamecenter.bean.TaskDetailBean;
import com.tortenex.gamecenter.bean.TaskDetailsNewBean;
import com.tortenex.gamecenter.bean.TaskGameListBean;
import com.tortenex.gamecenter.bean.TopicBean;
import com.tortenex.gamecenter.bean.TradingBean;
import com.tortenex.gamecenter.bean.TradingProxyListBean;
import com.tortenex.gamecenter.bean.TradingStatusBean;
import com.tortenex.gamecenter.bean.TradingSubmitBean;
import com.tortenex.gamecenter.bean.VersionBean;
import com.tortenex.gamecenter.bean.VipInfoBean;
import com.tortenex.gamecenter.bean.VoucherBean;
import com.tortenex.gamecenter.bean.WelfareBean;
import com.tortenex.gamecenter.bean.WelfareListBean;
import com.tortenex.gamecenter.bean.WithdrawalBean;
import com.tortenex.gamecenter.bean.WithdrawalRecordBean;
import com.tortenex.userinfolibrary.entity.LoginEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime through Retrofit.create, so each annotation must
 * stay consistent with its parameters: FieldMap only works together with FormUrlEncoded, and a
 * Body parameter excludes both. Nearly every result is wrapped in ResponseData, with the type
 * parameter telling the converter how to parse the payload; the raw ResponseData form is used
 * where only the status matters. getDownloadUrl is the one exception and parses its response
 * straight into DownloadUrlBean. A Call can run only once, so a retry needs clone(). Some
 * endpoints are declared twice, with a different parse type or HTTP method: t206search, gameList
 * and receiveActCouponGrab.
 */
public interface IGameService {

    // 登录页找回密码

    // 查询uid(检查用户是否存在)
    @GET("app306/getUid")
    Call<ResponseData<CheckAccountBean>> checkAccount(@QueryMap Map<String, String> map);

    // 发送找回密码邮箱验证码
    @GET("app306/sendPwsEmail")
    Call<ResponseData> sendCodeToEmail(@QueryMap Map<String, String> map);

    // 验证密保问题答案
    @GET("app306/valiSecurity")
    Call<ResponseData> unbindSecurityByAnswer(@QueryMap Map<String, String> map);

    // 验证绑定手机验证码（uid验证码）
    @GET("app306/valiUidCode")
    Call<ResponseData> unbindSecurityByPhone(@QueryMap Map<String, String> map);

    // 找回密码流程

    // 验证码
    @GET("app306/valiCode")
    Call<ResponseData> checkCode(@QueryMap Map<String, String> map);

    // 获取验证方式
    @GET("app306/getVerification")
    Call<ResponseData<AvailableVerifyBean>> availableVerify(@QueryMap Map<String, String> map);

    // 设置密保
    @FormUrlEncoded
    @POST("app306/setSecurity")
    Call<ResponseData> setSecurity(@FieldMap Map<String, String> map);

    // 重新设置密码
    @FormUrlEncoded
    @POST("app306/rePassword")
    Call<ResponseData> recoverPwd(@FieldMap Map<String, String> map);

    // 查询密保
    @GET("app306/getSecurity")
    Call<ResponseData<SecurityListBean>> getSecurityList();

    // 更换绑定手机
    @FormUrlEncoded
    @POST("app306/changePhone307")
    Call<ResponseData> rebindCellphone(@FieldMap Map<String, String> map);

    // 绑定邮箱
    @GET("app306/bindingEmail")
    Call<ResponseData> bindEmail(@QueryMap Map<String, String> map);

    // 邮箱验证码绑定
    @GET("app306/email")
    Call<ResponseData> email(@QueryMap Map<String, String> map);


    // 解绑邮箱
    // 发送解绑邮箱验证码
    @GET("app306/sendRelieveEmail")
    Call<ResponseData> sendUnbindEmail(@QueryMap Map<String, String> map);

    // 邮箱验证码解绑
    @GET("app306/relieveEmail")
    Call<ResponseData> unbindEmailByCode(@QueryMap Map<String, String> map);

    // 手机验证码解绑邮箱
    @GET("app306/phoneRelieveEmail")
    Call<ResponseData> unbindEmailByPhone(@QueryMap Map<String, String> map);


    // 错误反馈
    @POST("app309/replySubimt")
    Call<ResponseData> feedBack(@Body RequestBody requestBody);

    // 反馈列表
    @GET("app309/replyList")
    Call<ResponseData<IssueListBean>> getFeedbackList(@QueryMap Map<String, String> map);

    // 反馈详情
    @GET("app309/replyDetails")
    Call<ResponseData<IssueDetailBean>> getFeedbackDetail(@QueryMap Map<String, String> map);

    // 标记反馈已解决
    @GET("app309/replySolve")
    Call<ResponseData> signFeedback(@QueryMap Map<String, String> map);

    // 提交游戏时间
    @FormUrlEncoded
    @POST("recharge_reg_tune/updateTime")
    Call<ResponseData> postGameTime(@FieldMap Map<String, String> map);

    // 手机唯一id提交
    @FormUrlEncoded
    @POST("recharge_reg_tune/saveDeviceIDRegTune")
    Call<ResponseData> postUniquePsuedoID(@FieldMap Map<String, String> map);

    // 支付信息获取
    @FormUrlEncoded
    @POST("qiguo_coin/mailChongIndex")
    Call<ResponseData<PayInfoBean>> getPayInfo(@FieldMap Map<String, String> map);

    // 币兑换
    @FormUrlEncoded
    @POST("qiguo_coin/coinExchange")
    Call<ResponseData> exchangeQiguoCoin(@FieldMap Map<String, String> map);

    // 签到分享成功记录
    @GET("t202sdk/shareSuccessRecord")
    Call<ResponseData> signShareSuccess(@QueryMap Map<String, String> map);

    // 开服表
    @GET("t212sdk/qiGuoKaiFuAllList")
    Call<ResponseData<List<OpenServiceBean>>> getOpenServiceForm(@QueryMap Map<String, String> map);

    // 游戏开服列表
    @GET("bt002sdk/getOneGameKaiFu")
    Call<ResponseData<ServiceListByGameIdBean>> getServiceByGameId(@QueryMap Map<String, String> map);

    // 我的游戏开服列表
    @GET("app307/myGameService")
    Call<ResponseData<List<OpenServiceBean>>> getSingleOpenServiceForm(@QueryMap Map<String, String> params);

    // 需要更新的游戏列表
    @FormUrlEncoded
    @POST("gameManage/updateList")
    Call<ResponseData<NeedUpdateGamesBean>> getNeedUpdateGames(@FieldMap Map<String, String> params);

    // 折扣账号搜索
    @GET("t212sdk/searchFirstCouponGameList")
    Call<ResponseData<DiscountAccountSearchBean>> getSearchDiscountAccount(@QueryMap Map<String, String> map);

    // 搜索首页
    @GET("app313/searchIndex")
    Call<ResponseData<NewestSearchBean>> getSearchInfo(@QueryMap Map<String, String> map);

    // 搜索结果
    @GET("app313/searchApi")
    Call<ResponseData<SearchResultBean>> getSearchResult(@QueryMap Map<String, String> map);

    // 分享成功
    @GET("v19mgc/shareSuccess")
    Call<ResponseData> getShareSuc(@QueryMap Map<String, String> map);

    // 删回复
    @GET("app313/replyDel")
    Call<ResponseData> replyDel(@QueryMap Map<String, String> map);

    // 赞回复
    @GET("app313/replyFabulous")
    Call<ResponseData> replyFabulous(@QueryMap Map<String, String> map);

    // 个人动态数据
    @GET("app315/userInfo")
    Call<ResponseData<DynamicInfoBean>> getDynamicInfo(@QueryMap Map<String, String> map);

    // 圈子动态列表
    @GET("app315/circleList")
    Call<ResponseData<FindBean>> getFindList(@QueryMap Map<String, String> map);

    // 圈子动态详情
    @GET("app315/circleDetails")
    Call<ResponseData<DynamicDetailsBean>> getDynamicDetails(@QueryMap Map<String, String> map);

    // 提交动态
    @FormUrlEncoded
    @POST("app315/circlePublish")
    Call<ResponseData> submitDynamic(@FieldMap Map<String, String> map);

    // 评论动态
    @GET("app312/commentDynamic")
    Call<ResponseData> commentDynamic(@QueryMap Map<String, String> map);

    // 领取登录及充值任务奖励
    @FormUrlEncoded
    @POST("user_level_system/doLoginAndPayTask")
    Call<ResponseData> getLimitReward(@FieldMap Map<String, String> map);

    // 每日签到
    @GET("t202sdk/signDoorDisplay")
    Call<ResponseData<SignInfoBean>> getSignInfo(@QueryMap Map<String, String> map);

    // 签到
    @GET("t202sdk/doSignAct")
    Call<ResponseData<SignResponseBean>> sign(@QueryMap Map<String, String> map);

    // 充值页分享
    @GET("t207sdk/getChongIndexShare")
    Call<ResponseData<ShareBean>> getRechargeShare(@QueryMap Map<String, String> map);

    // 积分明细
    @GET("qiguo_recharge_record/ratingpoint")
    Call<ResponseData<IntegralRecordBean>> getIntegralRecord(@QueryMap Map<String, String> params);

    // Kcoin明细
    @GET("qiguo_recharge_record/kcoin_list")
    Call<ResponseData<KCoinRecordBean>> getKCoinRecord(@QueryMap Map<String, String> params);

    // 充值记录
    @GET("qiguo_recharge_record/qiguo_recharge_list")
    Call<ResponseData<PayRecordBean>> getPayRecord(@QueryMap Map<String, String> params);

    // K粉明细
    @GET("user_level_system/getUseKfansValueList")
    Call<ResponseData<KfenRecordBean>> getKfenRecord(@QueryMap Map<String, String> params);

    // 圈子关注
    @GET("app315/circleFollow")
    Call<ResponseData> follow(@QueryMap Map<String, String> params);

    // 关注或取消关注
    @GET("user_level_system/followOrDelete")
    Call<ResponseData> changeFollow(@QueryMap Map<String, String> params);

    // 关注列表 粉丝列表
    @GET("app315/fansFollow")
    Call<ResponseData<FansFollowBean>> getFansFollow(@QueryMap Map<String, String> params);

    // 分享
    @GET("app315/share")
    Call<ResponseData> share(@QueryMap Map<String, String> params);

    // 点赞
    @GET("app315/circleFabulous")
    Call<ResponseData> praise(@QueryMap Map<String, String> params);

    // 回复
    @GET("app315/circleReply")
    Call<ResponseData> reply(@QueryMap Map<String, String> params);

    // 举报
    @GET("app315/report")
    Call<ResponseData> report(@QueryMap Map<String, String> params);

    // 删除分享动态
    @GET("app315/delReply")
    Call<ResponseData> deleteDynamic(@QueryMap Map<String, String> params);

    // 兑换码兑换
    @GET("exchange_code/exchangeFromCode")
    Call<ResponseData<ExVoucherBean>> couponExchange(@QueryMap Map<String, String> params);

    // 游戏福利信息列表
    @GET("bt002sdk/getGameFuLiInFoList")
    Call<ResponseData<List<BenefitsBean>>> getBenefits(@QueryMap Map<String, String> params);

    // 首页活动
    @GET("app306/activity")
    Call<ResponseData<HomeEventBean>> getHomeNewEvents(@QueryMap Map<String, String> map);

    // 第三方登录或注册
    @GET("appLogin/thirdLoginOrReg")
    Call<ResponseData<LoginEntity>> thirdLoginOrReg(@QueryMap Map<String, String> map);

    // 校验验证码
    @GET("t205sdk/checkCode")
    Call<ResponseData> checkUser(@QueryMap Map<String, String> map);

    // H5游戏时长记录
    @GET("t204sdk/H5game_time_record")
    Call<ResponseData> h5gameRecord(@QueryMap Map<String, String> map);

    // 客服信息
    @GET("t207sdk/getkefu")
    Call<ResponseData<CustomerInfoBean>> getCustomerInfo();

    // 帮助
    @GET("appIndex306/help")
    Call<ResponseData<CustomerInfoBean>> getCustomerInfo2();

    // 热门问题分类
    @GET("t207sdk/getHotQuestionLei")
    Call<ResponseData<FAQTypeBean>> getFAQ(@QueryMap Map<String, String> map);

    // 热门问题列表
    @GET("t207sdk/hotQuestionList")
    Call<ResponseData<FAQListBean>> getFAQList();

    // 问题详情
    @GET("t201sdk/getQuestionDetail")
    Call<ResponseData<IssueDetailBean>> getIssueByQid(@QueryMap Map<String, String> map);

    // 问题列表
    @GET("t201sdk/getQuestionList")
    Call<ResponseData<IssueListBean>> getIssueList(@QueryMap Map<String, String> map);

    // 提交问题
    @POST("t201sdk/submitQuestion")
    Call<ResponseData> postIssue(@Body RequestBody requestBody);

    // 签到问题
    @GET("t201sdk/signQuestion")
    Call<ResponseData> signIssue(@QueryMap Map<String, String> map);

    // 返利信息
    @GET("rebate/rebateInfo")
    Call<ResponseData<SpecialCouponListBean>> getSpecialCouponList(@QueryMap Map<String, String> map);

    // 设置喜好标签
    @GET("appIndex306/setLable")
    Call<ResponseData> setLikes(@QueryMap Map<String, String> map);

    // 领取活动券
    @GET("first_coupon_act/receiveActCouponGrab")
    Call<ResponseData<ReservationResultBean>> getReservation(@QueryMap Map<String, String> map);

    // 领取活动券
    @FormUrlEncoded
    @POST("first_coupon_act/receiveActCouponGrab")
    Call<ResponseData<ReservationResultBean>> submitTasks(@FieldMap Map<String, String> map);

    // 邀请好友
    @FormUrlEncoded
    @POST("t198sdk/inviteFriends")
    Call<ResponseData<SunSingleBean>> getSunSingle(@FieldMap Map<String, String> params);

    // 邀请奖励详情页
    @FormUrlEncoded
    @POST("t198sdk/getMyInviteMessage")
    Call<ResponseData<NewInviteBean>> getNewInvite(@FieldMap Map<String, String> map);

    // 领取奖励金
    @FormUrlEncoded
    @POST("t198sdk/getPrizeGold")
    Call<ResponseData> getAward(@FieldMap Map<String, String> params);

    // 提现配置
    @FormUrlEncoded
    @POST("t198sdk/newPushCashDisplay")
    Call<ResponseData<WithdrawalBean>> getWithdrawal(@FieldMap Map<String, String> params);

    // 提现
    @FormUrlEncoded
    @POST("t198sdk/pushCashForCoupon")
    Call<ResponseData> withdraw(@FieldMap Map<String, String> params);

    // 绑定支付宝账号
    @FormUrlEncoded
    @POST("t198sdk/newBindAlipayUser")
    Call<ResponseData> bindAliaccount(@FieldMap Map<String, String> params);

    // 提现记录
    @FormUrlEncoded
    @POST("t198sdk/pushCashList")
    Call<ResponseData<WithdrawalRecordBean>> getWithdrawalRecord(@FieldMap Map<String, String> params);

    // 成就详情页
    @FormUrlEncoded
    @POST("t198sdk/getMySuccess")
    Call<ResponseData<AchievementBean>> getAchievement(@FieldMap Map<String, String> params);

    // 分享折扣
    @GET("v19mgc/v19_sharediscount")
    Call<ResponseData<NewDiscountBean>> getNewDiscount(@QueryMap Map<String, String> map);

    // 接受邀请
    @FormUrlEncoded
    @POST("t198sdk/inviteSuccess")
    Call<ResponseData<InviteSuccessBean>> inviteSuccess(@FieldMap Map<String, String> map);

    // 已邀请好友列表
    @FormUrlEncoded
    @POST("t198sdk/getMyFriendsList")
    Call<ResponseData<InvitedFriendsBean>> getInvitedFriends(@FieldMap Map<String, String> map);

    // 优惠券详情
    @GET("qiguo_coupon/coupon_detail")
    Call<ResponseData<CouponDetailBean>> getCouponDetail(@QueryMap Map<String, String> map);

    // 游戏优惠券列表
    @GET("qiguo_coupon/onlyGameCoupon")
    Call<ResponseData<CouponListBean>> getCouponListByGameId(@QueryMap Map<String, String> map);

    // 我的优惠券
    @GET("my_coupon_list/qiguoMyCouponList")
    Call<ResponseData<CouponList>> getCouponList(@QueryMap Map<String, String> map);

    // 激活或开启折扣特权
    @GET("user_level_system/openUseVipOne")
    Call<ResponseData> openDiscount(@QueryMap Map<String, String> map);

    // 免费领取
    @GET("app312/woolList")
    Call<ResponseData<FreeGiftBean>> getFreeGift(@QueryMap Map<String, String> map);

    // 提交评论
    @GET("app312/commentAdd")
    Call<ResponseData> submitComment(@QueryMap Map<String, String> map);

    // 领取优惠券
    @GET("t208sdk/ReceiveCoupon")
    Call<ResponseData> drawGrab(@QueryMap Map<String, String> map);

    // 优惠码记录
    @GET("t209sdk/mygrablog")
    Call<ResponseData<List<GiftRecord>>> getGiftList(@QueryMap Map<String, String> map);

    // 游戏礼包券信息
    @GET("t208sdk/chaGameGrabCou")
    Call<ResponseData<GrabBean>> getGrabInfo(@QueryMap Map<String, String> map);

    // 更多优惠
    @GET("index/t302NewGetZkGameAllList")
    Call<ResponseData<MoreDiscountBean>> getMoreDiscount(@QueryMap Map<String, String> map);

    // 更多无折扣游戏
    @GET("index/t302NewGetNoDiscountGameAllList")
    Call<ResponseData<MoreNoDiscountBean>> getMoreNoDiscount(@QueryMap Map<String, String> map);

    // 检查是否实名用户
    @GET("trade_check/checkUserIsRealUser")
    Call<ResponseData> checkEquip(@QueryMap Map<String, String> map);

    // 短信验证码校验
    @GET("trade_check/checkCodeAndSave")
    Call<ResponseData> checkUserBySms(@QueryMap Map<String, String> map);

    // 首页悬浮广告
    @GET("app310/getIndexXuanFu")
    Call<ResponseData<AdBean>> getAd(@QueryMap Map<String, String> map);

    // 启动页
    @GET("app310/getSplash")
    Call<ResponseData<SplashBean>> getSplash(@QueryMap Map<String, String> map);

    // 查询订单状态
    @GET("app310/selectOrder")
    Call<ResponseData<OrderStatusBean>> getOrderStatus(@QueryMap Map<String, String> map);

    // 申请掉单处理
    @GET("app310/applyloseOrder")
    Call<ResponseData> pushOrderIssue(@QueryMap Map<String, String> map);

    // 掉单处理进度
    @GET("app310/loseOrderSchedule")
    Call<ResponseData<OrderLossProgressBean>> getOrderLossProgress(@QueryMap Map<String, String> map);

    // 价格保护记录
    @GET("app310/priceProtectDetails")
    Call<ResponseData<PriceProtectBean>> getPriceProtect(@QueryMap Map<String, String> map);

    // 价格保护返还K币
    @GET("app310/kcoinReturn")
    Call<ResponseData> getProtectPriceKPoint(@QueryMap Map<String, String> map);

    // 申请管家特权
    @GET("steward/applyPrivilege")
    Call<ResponseData> applyCustomService(@QueryMap Map<String, String> map);

    // 查询申请条件
    @GET("steward/checkSteward")
    Call<ResponseData<CheckCustomServiceBean>> checkCustomService(@QueryMap Map<String, String> map);

    // 投诉
    @POST("steward/complain")
    Call<ResponseData> feedBackCustomService(@Body RequestBody requestBody);

    // 我的管家服务
    @GET("steward/applyInfo")
    Call<ResponseData<MyCustomServiceBean>> getMyCustomService(@QueryMap Map<String, String> map);

    // 预览管家特权
    @GET("steward/previewPrivilege")
    Call<ResponseData<CustomServiceBean>> getCustomServiceInfo(@QueryMap Map<String, String> map);

    // 同标签游戏推荐
    @GET("game_detail_index/getSameLabelGames")
    Call<ResponseData<GameDetailRecommendBean>> getGameDetailRecommend(@QueryMap Map<String, String> map);

    // 提交订单
    @GET("app312/submitOrder")
    Call<ResponseData> submitSubscribe(@QueryMap Map<String, String> map);

    // 订单信息
    @GET("first_coupon_act/orderDetail")
    Call<ResponseData<SubscribeInfoBean>> getSubscribe(@QueryMap Map<String, String> map);

    // 预约展示信息
    @GET("first_coupon_act/firstOrderDisplay")
    Call<ResponseData<SubscribeInfoBean>> getSubscribeInfo(@QueryMap Map<String, String> map);

    // 我的订单游戏列表
    @GET("first_coupon_act/my_order_game_list")
    Call<ResponseData<List<SubscribeBean>>> getMySubscribeList(@QueryMap Map<String, String> map);

    // 可预约游戏列表
    @GET("first_coupon_act/getOrderGameList")
    Call<ResponseData<List<SubscribeBean>>> getSubscribeList(@QueryMap Map<String, String> map);

    // 接受任务
    @GET("app312/receiveTask")
    Call<ResponseData> receiveTask(@QueryMap Map<String, String> map);

    // 完成任务
    @GET("app312/completeTask")
    Call<ResponseData> receiveAwards(@QueryMap Map<String, String> map);

    // 兑换
    @GET("app312/replacement")
    Call<ResponseData> receiveReplacementAwards(@QueryMap Map<String, String> map);

    // 任务详情
    @GET("app312/taskDetails")
    Call<ResponseData<TaskDetailBean>> getTaskDetails(@QueryMap Map<String, String> map);

    // 游戏包详情列表
    @GET("app312/packageDetails")
    Call<ResponseData<GiftDetailListBean>> getGiftDetailList(@QueryMap Map<String, String> map);

    // 游戏包搜索列表
    @GET("app312/packageSearch")
    Call<ResponseData<List<GiftListBean>>> getGiftGameList(@QueryMap Map<String, String> map);

    // 礼包分类列表
    @GET("t211sdk/grabLeiSortList")
    Call<ResponseData<List<GiftListBean>>> getGiftTypeList(@QueryMap Map<String, String> map);

    // 免费领取其他游戏
    @GET("app312/getothergrab")
    Call<ResponseData<GiftResultBean>> getOtherGrab(@QueryMap Map<String, String> map);

    // 分享任务列表
    @GET("v19mgc/shareGame")
    Call<ResponseData<ShareTaskBean>> getShareTask(@QueryMap Map<String, String> map);

    // 分享任务完成
    @GET("app312/upShareTask")
    Call<ResponseData> levelShareTaskFinish(@QueryMap Map<String, String> map);

    // 新手礼包面板
    @GET("new_user_reg/newUserCouponDisplay")
    Call<ResponseData<NoviceCouponBean>> getNoviceCoupon(@QueryMap Map<String, String> map);

    // 接受邀请领取优惠券
    @GET("mgc/getinviteaward")
    Call<ResponseData<ReceiveCouponBean>> getInviteCoupon(@QueryMap Map<String, String> map);

    // 邀请面板
    @GET("mgc/invitepage")
    Call<ResponseData<InviteInfoBean>> getInviteContent(@QueryMap Map<String, String> map);

    // 邀请奖励
    @FormUrlEncoded
    @POST("t198sdk/getInviteGold")
    Call<ResponseData<InviteAwardsBean>> getInviteAwards(@FieldMap Map<String, String> map);

    // 添加回复
    @GET("app313/replyAdd")
    Call<ResponseData> addReply(@QueryMap Map<String, String> map);

    // 我的消息
    @GET("app313/myMsg")
    Call<ResponseData<List<MsgReplyBean>>> getMyMsg(@QueryMap Map<String, String> map);

    // 验证领取指定优惠券
    @GET("grab_to_games/getSuggestGamesOfCoupon")
    Call<ResponseData> getGiftCoupon(@QueryMap Map<String, String> map);

    // 新手引导奖励
    @GET("v19mgc/v19_guideSuccess")
    Call<ResponseData> getGuideReward(@QueryMap Map<String, String> map);

    // 邀请用户列表
    @GET("v19mgc/getInviteUserList")
    Call<ResponseData<List<InviteList4LucyBean>>> getInviteList(@QueryMap Map<String, String> map);

    // 消息通知列表
    @GET("v19mgc/app_notice_list")
    Call<ResponseData<List<MinemsgSubBean>>> getMineMsg(@QueryMap Map<String, String> map);

    // 我的游戏动态
    @GET("app307/myGameDynamic")
    Call<ResponseData<List<MinemsgSubBean>>> getSingleMineMsg(@QueryMap Map<String, String> map);

    // 中奖记录
    @GET("v19mgc/prizeRecord")
    Call<ResponseData<List<ShareWinBean>>> getShareWinRecord(@QueryMap Map<String, String> map);

    // 批量查询游戏
    @FormUrlEncoded
    @POST("http://relay.example/t100/matchpkg")
    Call<ResponseData<List<String>>> postMatchpkg(@FieldMap Map<String, String> map);

    // 提交杂项数据
    @FormUrlEncoded
    @POST("v19mgc/shaTuneno")
    Call<ResponseData> postMisc(@FieldMap Map<String, String> map);

    // 清空消息
    @GET("app313/cleanMsg")
    Call<ResponseData> cleanMsg(@QueryMap Map<String, String> map);

    // 引导领取礼包
    @GET("t211sdk/guide_grab_reduce")
    Call<ResponseData> guideGrabReduce(@QueryMap Map<String, String> map);

    // 检查是否可购买
    @GET("t211sdk/is_can_buy")
    Call<ResponseData> validate(@QueryMap Map<String, String> map);

    // 返利申请记录
    @GET("bt002sdk/applyRecordList")
    Call<ResponseData<ApplyRecordListBean>> getApplyRecord(@QueryMap Map<String, String> map);

    // 返利申请状态
    @GET("bt002sdk/isApplyRebatesChange")
    Call<ResponseData<ApplyRecordStatusBean>> getApplyRecordStatus(@QueryMap Map<String, String> map);

    // 申请返利
    @GET("bt002sdk/applyForRebates")
    Call<ResponseData> submitRebate(@QueryMap Map<String, String> map);

    // 我的币
    @FormUrlEncoded
    @POST("app306/getMyQiguoCoin")
    Call<ResponseData<QiGuoCoinBean>> getQiGuoCoin(@FieldMap Map<String, String> map);

    // 等级特权
    @GET("user_level_system/t302GetUserVipList")
    Call<ResponseData<LevelRightsBean>> getLevelRights(@QueryMap Map<String, String> map);

    // 折扣特权
    @GET("user_level_system/getUserVipOneList")
    Call<ResponseData<LevelRightsDiscountBean>> getLevelRightsDisount(@QueryMap Map<String, String> map);

    // 我的等级信息
    @FormUrlEncoded
    @POST("user_level_system/getMyLevelIndex")
    Call<ResponseData<MyInfoBean>> getMyInfo(@FieldMap Map<String, String> map);

    // VIP联系方式
    @GET("user_level_system/chaXunVipUserContact")
    Call<ResponseData<VipInfoBean>> getVipInfo(@QueryMap Map<String, String> map);

    // 提交VIP联系方式
    @GET("user_level_system/submitVipUserContact")
    Call<ResponseData> submitVipInfo(@QueryMap Map<String, String> map);

    // 用户等级信息
    @GET("user_level_system/getUserLevelInfo")
    Call<ResponseData<LevelBean>> getLevelInfo(@QueryMap Map<String, String> map);

    // 搜索
    @GET("t212sdk/t206search")
    Call<ResponseData<List<SearchNoneBean>>> getSearch();

    // 搜索
    @GET("t212sdk/t206search")
    Call<ResponseData<SearchBean>> getSearch(@QueryMap Map<String, String> map);

    // 完成头像任务
    @GET("user_level_system/finish_head_image")
    Call<ResponseData> updateAvatar(@QueryMap Map<String, String> map);

    // 等级排行
    @GET("user_level_system/getLevelSortList")
    Call<ResponseData<LevelRankBean>> getLevelRank(@QueryMap Map<String, String> map);

    // 官方排行
    @GET("t210sdk/getOfficialRankingList")
    Call<ResponseData<List<OfficeRankBean>>> getOfficeRank(@QueryMap Map<String, String> map);

    // 下载任务游戏
    @GET("user_level_system/getDownloadTaskGame")
    Call<ResponseData<TaskGameListBean>> getTaskGameList(@QueryMap Map<String, String> map);

    // 消息动态详情
    @GET("app315/msgCircleDetails")
    Call<ResponseData<DynamicDetailsBean>> getMsgDynamicDetails(@QueryMap Map<String, String> map);

    // 我的游戏
    @GET("t212sdk/mygamelist")
    Call<ResponseData<List<GameBean>>> getMineGame(@QueryMap Map<String, String> map);

    // 等级排行玩过的游戏
    @GET("user_level_system/t302GetLevelSortPlayGames")
    Call<ResponseData<OtherGamesBean>> getOtherGames(@QueryMap Map<String, String> map);

    // 经验任务
    @FormUrlEncoded
    @POST("user_level_system/v303_getUserTaskInfo")
    Call<ResponseData<NewTaskBean>> getTask(@FieldMap Map<String, String> map);

    // 领取经验
    @FormUrlEncoded
    @POST("user_level_system/getTaskPrize")
    Call<ResponseData> getReward(@FieldMap Map<String, String> map);

    // 我的游戏
    @GET("app307/myGame")
    Call<ResponseData<MineGamesBean>> getMineGames(@QueryMap Map<String, String> map);

    // 我的游戏
    @GET("app313/myGame")
    Call<ResponseData<NewMyGameBean>> getMyGame(@QueryMap Map<String, String> map);

    // 福利游戏列表
    @GET("t208sdk/getFlGameAllList")
    Call<ResponseData<BenefitsGameListBean>> getCouponStore(@QueryMap Map<String, String> map);

    // 获取游戏分类
    @GET("http://relay.example/t100/gamecategory")
    Call<ResponseData<List<ClassifyBean>>> getClassify();

    // 二级分类列表
    @GET("game_class_index/getLeiTwoList")
    Call<ResponseData<CategoryListBean>> getCategories();

    // 分类游戏列表
    @GET("game_class_index/getOneLeiGameList")
    Call<ResponseData<CategoryGamesBean>> getCategoryGames(@QueryMap Map<String, String> map);

    // 专区游戏列表
    @GET("t200sdk/listcategory")
    Call<ResponseData<List<GameBean>>> getClassify2Tag(@QueryMap Map<String, String> map);

    // 新排行
    @GET("ranking_list/t310GetRankingList")
    Call<ResponseData<List<GameBean>>> getRank(@QueryMap Map<String, String> map);

    // 游戏页 精品推荐
    @GET("t200sdk/jxyx")
    Call<ResponseData<List<GameBean>>> getFeatured(@QueryMap Map<String, String> map);

    // 推荐游戏
    @GET("areas_of_list/t302Gamerecommend")
    Call<ResponseData<RecommendGameBean>> getRecommendGame(@QueryMap Map<String, String> map);

    // 记录已读通知
    @GET("t207sdk/app_notice_record")
    Call<ResponseData> postCheckedMsg(@QueryMap Map<String, String> map);

    // 通用优惠券
    @GET("t202sdk/officeFouPtaib")
    Call<ResponseData<CommonCouponBean>> getCommonCoupon(@QueryMap Map<String, String> map);

    // 找游戏收藏
    @GET("appIndex306/selectGameList")
    Call<ResponseData<LikesBean>> getLikes(@QueryMap Map<String, String> params);

    // 获取推荐给你的游戏
    @GET("app307/selectGameRecommend")
    Call<ResponseData<LikesRecommendedBean>> getLikesRecommended(@QueryMap Map<String, String> params);

    // 找游戏 游戏收藏
    @GET("appIndex306/lableList")
    Call<ResponseData<ChooseLikesBean>> getChooseLikesData(@QueryMap Map<String, String> params);

    // 找游戏
    @GET("appIndex306/selectGame")
    Call<ResponseData<FindGameBean>> getFindGame(@QueryMap Map<String, String> params);

    // 发现信息流
    @GET("app313/findFlow")
    Call<ResponseData<List<ForumBean>>> getFindData(@QueryMap Map<String, String> params);

    // 用户币
    @FormUrlEncoded
    @POST("mgc/getusercoin")
    Call<ResponseData<CoinBean>> getCoin(@FieldMap Map<String, String> params);

    // bt游戏列表
    @GET("app313/gameList")
    Call<ResponseData<List<DiscountGameListBean>>> getBtGameList(@QueryMap Map<String, String> params);

    // 其他游戏列表
    @GET("app313/gameList")
    Call<ResponseData<List<DiscountGameListBean>>> getOtherGameList(@QueryMap Map<String, String> params);

    // 标签游戏
    @GET("app313/getLabelGame")
    Call<ResponseData<List<DiscountGameListBean>>> getLabelGame(@QueryMap Map<String, String> params);

    // 首页
    @GET("index/t302_index_iteration_417")
    Call<ResponseData<HomeBean>> getHome(@QueryMap Map<String, String> params);

    // 首页数据
    @GET("app313/appIndex")
    Call<ResponseData<HomePageBean>> getHomePageData(@QueryMap Map<String, String> params);

    // 首页新游推荐
    @GET("appIndex306/newGameRecommend")
    Call<ResponseData<List<HomeNewGamesBean>>> getHomeNewGames(@QueryMap Map<String, String> params);

    // 首页福利
    @GET("t212sdk/welfareIndex")
    Call<ResponseData<HomeWelfareBean>> getHomeWelfare(@QueryMap Map<String, String> params);

    // 游戏主页
    @FormUrlEncoded
    @POST("t209sdk/qiGuoGameHomePage")
    Call<ResponseData<GameHomeBean>> postGameHome(@FieldMap Map<String, String> params);

    // 获取游戏下载地址
    @GET("http://downloads.example/html/game/game_download")
    Call<DownloadUrlBean> getDownloadUrl(@QueryMap Map<String, String> map);

    // 首页 底部 热门
    @GET("app306/hotGame")
    Call<ResponseData<HomeHotBean>> getHomeHot(@QueryMap Map<String, String> map);

    // 快速游戏(h5游戏)
    @GET("t201sdk/newGetH5GameList")
    Call<ResponseData<List<H5GameBean>>> getH5Game(@QueryMap Map<String, String> map);

    // 快速游戏(h5游戏) 搜索
    @GET("t205sdk/H5GameSearch")
    Call<ResponseData<H5GameSearchBean>> searchH5Game(@QueryMap Map<String, String> map);

    // 快速游戏(h5游戏)
    @GET("t203sdk/newGetH5GameList")
    Call<ResponseData<NewH5GameBean>> getNewH5Game(@QueryMap Map<String, String> map);

    // 首页
    @GET("t212sdk/index")
    Call<ResponseData<Home2Bean>> getHome2(@QueryMap Map<String, String> map);

    // 提示数量
    @GET("appIndex306/promptNumber")
    Call<ResponseData<NoticeNumBean>> getNoticeNum(@QueryMap Map<String, String> map);

    // 记录通知已读
    @GET("appIndex306/sumTimeLog")
    Call<ResponseData> postNoticeRead(@QueryMap Map<String, String> map);

    // 记录我的游戏提示点击
    @GET("app306/keepPromptLog")
    Call<ResponseData> mineGameClick(@QueryMap Map<String, String> map);

    // 下载游戏统计
    @GET("app306/downloadGame")
    Call<ResponseData> updateBuzz(@QueryMap Map<String, String> map);

    // 获取分享链接
    @GET("t203sdk/getShare")
    Call<ResponseData<H5ShareBean>> getH5Share(@QueryMap Map<String, String> map);


    //  申请游戏账号
    @GET("t203sdk/gameUidAppleRecover")
    Call<ResponseData> applyAccount(@QueryMap Map<String, String> map);

    // 拼团分享链接
    @GET("t213sdk/paySuccessGetShareLink")
    Call<ResponseData<FightAloneShareBean>> getFightAloneShare(@QueryMap Map<String, String> map);

    // 拼团首充列表
    @GET("t213sdk/getGroupFirstChongList")
    Call<ResponseData<List<FightAloneBean>>> getFightAloneInfo(@QueryMap Map<String, String> map);

    // 拼团购买记录
    @GET("t213sdk/buyGroupLogList")
    Call<ResponseData<List<FightAloneRecordBean>>> getFightAloneRecord(@QueryMap Map<String, String> map);

    // 可回收游戏
    @GET("recycle_game_zone/t302MyPlayRegameList")
    Call<ResponseData<RecycleGamesBean>> getRecycleGames(@QueryMap Map<String, String> map);

    // 回收记录
    @GET("t205sdk/myRegameApplyList")
    Call<ResponseData<List<RecycleRecordBean>>> getRecycleRecord(@QueryMap Map<String, String> map);

    // 回收申请信息
    @GET("recycle_game_zone/t302FillApplyInfo")
    Call<ResponseData<RecycleInfoBean>> getRecycleInfo(@QueryMap Map<String, String> map);

    // 检查是否可回收
    @GET("recycle_game_zone/t302IsCanApply")
    Call<ResponseData<CheckRecyclableBean>> checkRecyclable(@QueryMap Map<String, String> map);

    // 保存H5游戏登录信息
    @GET("t201sdk/t207SaveH5GameLoginInfo")
    Call<ResponseData<H5GameUrl>> saveH5GameLoginInfo(@QueryMap Map<String, String> map);

    // 个人形象
    @GET("background_theme/newPersonalImage")
    Call<ResponseData<ChangeClothesBean>> getChangeClothes(@QueryMap Map<String, String> map);

    // 回收游戏充值明细
    @GET("recycle_game_zone/t301OneRegamePayList")
    Call<ResponseData<CostDetailBean>> getCostDetail(@QueryMap Map<String, String> params);

    // 回收游戏列表
    @GET("t208sdk/regamelist")
    Call<ResponseData<RecycleGameListBean>> getRecycleGameList(@QueryMap Map<String, String> params);

    // 提交回收申请
    @FormUrlEncoded
    @POST("recycle_game_zone/t303ApplyAction")
    Call<ResponseData<RecycleResultBean>> recycleConfirm(@FieldMap Map<String, String> params);

    // 消费记录
    @GET("t201sdk/payrecord")
    Call<ResponseData<ConsumptionRecordBean>> getConsumptionRecord(@QueryMap Map<String, String> params);

    // 全部等级特权
    @GET("user_level_system/myIndexVipList")
    Call<ResponseData<MineLevelRightsBean>> getAllRights();

    // 主题列表
    @GET("background_theme/find_index_four")
    Call<ResponseData<TopicBean>> getTopicList();

    // 用户已选形象
    @GET("background_theme/get_user_selected")
    Call<ResponseData<ChangeClothesBean>> getUserClothes(@QueryMap Map<String, String> params);

    // 保存皮肤
    @GET("background_theme/save_user_selected")
    Call<ResponseData> saveClothesSet(@QueryMap Map<String, String> params);

    // 游戏活动列表
    @GET("activity_index/game_act")
    Call<ResponseData<List<ActiveBean>>> getActiveList(@QueryMap Map<String, String> params);

    // 活动搜索
    @GET("activity_index/gameActSearch")
    Call<ResponseData<List<EventsByKeywordBean>>> getEventsByKeyword(@QueryMap Map<String, String> params);

    // 首充账号游戏列表
    @GET("t211sdk/firstCouponGameList")
    Call<ResponseData<List<DiscountAccountListBean>>> getDiscountAccountList(@QueryMap Map<String, String> params);

    // 首充账号详情
    @GET("t211sdk/t310AllFirstCouponList")
    Call<ResponseData<DiscountAccountDetailBean>> getDiscountAccountDetail(@QueryMap Map<String, String> params);

    // 首充列表
    @GET("t212sdk/first_chong_list")
    Call<ResponseData<List<DiscountCouponBean>>> getDiscountCouponBean(@QueryMap Map<String, String> params);

    // 首充券
    @GET("app313/firstVolume")
    Call<ResponseData<FirstChargeCouponBean>> getFirstChargeCoupon(@QueryMap Map<String, String> params);

    // 检查首充活动
    @GET("activitypay/isActivity")
    Call<ResponseData<FirstChargeCheckBean>> checkFirstCharge(@QueryMap Map<String, String> params);

    // 游戏推广图
    @GET("spread_image/get_game_spread_image")
    Call<ResponseData<MarketAdBean>> getMarketAd(@QueryMap Map<String, String> map);

    // 领取礼包
    @GET("app312/getgrabV1")
    Call<ResponseData<GiftResultBean>> getGrab(@QueryMap Map<String, String> map);

    // 新手任务
    @GET("app317/noviceTask")
    Call<ResponseData<NoviceTaskBean>> getNoviceTask(@QueryMap Map<String, String> map);

    // 每日任务
    @GET("app317/taskList")
    Call<ResponseData<DailyTasksBean>> getDailyTasks(@QueryMap Map<String, String> map);

    // 邀请任务
    @GET("app317/share")
    Call<ResponseData<InvitationGiftBean>> getInvitationGift(@QueryMap Map<String, String> map);

    // 设置简介
    @GET("app318/setBrief")
    Call<ResponseData> setBrief(@QueryMap Map<String, String> map);

    // 获取圈子动态
    @GET("app318/labelCircle")
    Call<ResponseData<CircleDetailsBean>> getCircleDetails(@QueryMap Map<String, String> map);

    // 获取圈子列表
    @GET("app318/getLabel")
    Call<ResponseData<CircleListBean>> getCircleList(@QueryMap Map<String, String> map);

    // 评论列表
    @GET("app312/commentList")
    Call<ResponseData<CommentDataBean>> getCommentList(@QueryMap Map<String, String> map);

    // 回归任务
    @GET("app317/regressionTask")
    Call<ResponseData<RegressionTaskBean>> getRegressionTask(@QueryMap Map<String, String> map);

    // 领取登录奖励
    @GET("app317/loginReward")
    Call<ResponseData> receiveLoginReward(@QueryMap Map<String, String> map);

    // 任务详情
    @GET("app317/taskDetails")
    Call<ResponseData<TaskDetailsNewBean>> getTaskDetailsNew(@QueryMap Map<String, String> map);

    // 活动奖励
    @GET("app317/taskReceiveReward")
    Call<ResponseData> taskReceiveReward(@QueryMap Map<String, String> map);

    // 领取活跃奖励
    @GET("app317/receiveReward")
    Call<ResponseData> receiveActiveRewards(@QueryMap Map<String, String> map);

    // 领取奖励
    @GET("app317/receiveShare")
    Call<ResponseData> receiveShare(@QueryMap Map<String, String> map);

    // 是否有代金券
    @GET("mgc/isvoucher")
    Call<ResponseData<VoucherBean>> isVoucher(@QueryMap Map<String, String> params);

    // 获取优惠券卡券使用范围
    @GET("app307/applyList")
    Call<ResponseData<CouponScopeBean>> getCouponScope(@QueryMap Map<String, String> params);

    // 获取最新版本
    @GET("app307/check")
    Call<ResponseData<VersionBean>> getVersion(@QueryMap Map<String, String> params);

    // 回复列表
    @GET("app313/replyList")
    Call<ResponseData<CommentDetailBean>> getReplyList(@QueryMap Map<String, String> params);

    // 新游列表
    @GET("app313/newGame")
    Call<ResponseData<HomeNewBean>> getNewGameList(@QueryMap Map<String, String> params);

    // 返利金额
    @GET("bt002sdk/getChongDayTime")
    Call<ResponseData<RebateMoneyBean>> getRebateMoney(@QueryMap Map<String, String> params);

    // 点击标签搜索
    @GET("index_search/clickLabelSearch")
    Call<ResponseData<NewSearchBean>> getTipGames(@QueryMap Map<String, String> params);

    // 搜索框提示
    @GET("index_search/searchBoxDisplay")
    Call<ResponseData<NewSearchBean>> getTipsByKeyWord(@QueryMap Map<String, String> params);

    // 关键词搜索
    @GET("index_search/search")
    Call<ResponseData<NewSearchBean>> searchByKeyWord(@QueryMap Map<String, String> params);

    // 默认搜索展示
    @GET("index_search/search_index_display")
    Call<ResponseData<NewSearchBean>> getDefaultSearch(@QueryMap Map<String, String> params);

    // 全部活动
    @GET("activity_index/getAppAndGameAllAct")
    Call<ResponseData<EventsBean>> getEvents(@QueryMap Map<String, String> params);

    // 分享信息
    @GET("share/info")
    Call<ResponseData<ShareInfoBean>> getShareInfo(@QueryMap Map<String, String> map);

    // 分享详情
    @GET("share/detail")
    Call<ResponseData<NewShareInfoBean>> getNewShareInfo(@QueryMap Map<String, String> map);

    // 商城
    @GET("app309/goodsList")
    Call<ResponseData<KStoreBean>> getKStoreList(@QueryMap Map<String, String> params);

    // 兑换码商店
    @GET("app308/grabExchange")
    Call<ResponseData<GiftCodeBean>> getNewGrab(@QueryMap Map<String, String> params);

    // 兑换商品
    @FormUrlEncoded
    @POST("app308/goodsExchange")
    Call<ResponseData<KStoreResultBean>> exchangeGood(@FieldMap Map<String, String> params);

    // 兑换商品(补充信息)
    @FormUrlEncoded
    @POST("app308/goodsExchange2")
    Call<ResponseData<KStoreResultBean>> postMoreInfo(@FieldMap Map<String, String> params);

    // 商店详情
    @GET("app309/goodsInfo")
    Call<ResponseData<KStoreGiftDetailBean>> getKStoreDetail(@QueryMap Map<String, String> params);

    // 游戏礼包首页
    @GET("app313/arrondiIndex")
    Call<ResponseData<NewGameHomeBean>> getGameHome(@QueryMap Map<String, String> params);

    // 兑换记录
    @GET("app308/exchangeLog")
    Call<ResponseData<ExchangeRecordBean>> getExchangeRecord(@QueryMap Map<String, String> params);

    // 礼包详情
    @GET("app313/arrondiDetails")
    Call<ResponseData<GameDetailBean>> getGameDetail(@QueryMap Map<String, String> params);

    // 游戏详情
    @GET("app313/gameDetails")
    Call<ResponseData<GameDetailsBean>> getGameDetails(@QueryMap Map<String, String> params);

    // 游戏礼包详情
    @GET("app313/grabDetails")
    Call<ResponseData<GameGiftDetailBean>> getGameGiftDetail(@QueryMap Map<String, String> params);

    // 游戏礼包
    @GET("app313/gameGrab")
    Call<ResponseData<GameGrabBean>> getGameGrab(@QueryMap Map<String, String> params);

    // 任务
    @GET("app313/taskDisplay")
    Call<ResponseData<TaskBean>> getTasks(@QueryMap Map<String, String> params);

    // 福利
    @GET("app313/welfare")
    Call<ResponseData<WelfareBean>> getWelfare(@QueryMap Map<String, String> params);

    // 福利列表
    @GET("app313/welfareList")
    Call<ResponseData<WelfareListBean>> getWelfareList(@QueryMap Map<String, String> params);

    // 红包验证
    @GET("app308/validate")
    Call<ResponseData> redEnvelopeConfirm(@QueryMap Map<String, String> params);

    // 我的优惠券
    @GET("app307/myCouponList")
    Call<ResponseData<MyCouponListBean>> getMyCouponList(@QueryMap Map<String, String> params);

    // 优惠券记录
    @GET("app307/myCouponListDetails")
    Call<ResponseData<MyCouponRecordListBean>> getMyCouponRecord(@QueryMap Map<String, String> params);

    // 红包领取界面
    @GET("app309/redPacketInfo")
    Call<ResponseData<RedEnvelopeInfoBean>> getRedEnvelopeInfo(@QueryMap Map<String, String> params);

    // 红包记录
    @GET("app309/redPacketLog")
    Call<ResponseData<RedEnvelopeRecordBean>> redEnvelopeRecord(@QueryMap Map<String, String> params);

    // 领取红包
    @FormUrlEncoded
    @POST("redenvelope/getredenvelope")
    Call<ResponseData<RedEnvelopeBean>> getRedEnvelopeBean(@FieldMap Map<String, String> params);

    // 兑换反馈
    @FormUrlEncoded
    @POST("app308/feedback")
    Call<ResponseData> redEnvelopeFeedBack(@FieldMap Map<String, String> params);

    // 红包积分兑换
    @FormUrlEncoded
    @POST("app309/redPacketExchange")
    Call<ResponseData<RedEnvelopeResultBean>> redEnvelopeExchange(@FieldMap Map<String, String> params);

    // 专属礼包
    @GET("app308/grabList")
    Call<ResponseData<ExclusiveGiftBean>> getExclusiveGift(@QueryMap Map<String, String> params);

    // 交易列表
    @GET("sale/saleList")
    Call<ResponseData<TradingBean>> getTrading(@QueryMap Map<String, String> params);

    // 交易状态
    @GET("sale/saleInfo")
    Call<ResponseData<TradingStatusBean>> getTradingStatus(@QueryMap Map<String, String> params);

    // 提交交易信息
    @POST("sale/saleStartV1")
    Call<ResponseData<TradingSubmitBean>> submitTradingInfo(@Body RequestBody requestBody);

    // 下架交易
    @GET("sale/saleOut")
    Call<ResponseData> offTrading(@QueryMap Map<String, String> params);

    // 代理列表
    @GET("sale/shareList")
    Call<ResponseData<TradingProxyListBean>> getTradingProxyList(@QueryMap Map<String, String> params);

    // 我的代理列表
    @GET("sale/myShareList")
    Call<ResponseData<MyProxyListBean>> getMyProxyList(@QueryMap Map<String, String> params);

    // 开始代理
    @GET("sale/shareStart")
    Call<ResponseData<ShareInfoBean>> startProxy(@QueryMap Map<String, String> params);

    // 取消代理
    @GET("sale/shareOut")
    Call<ResponseData> offMyProxy(@QueryMap Map<String, String> params);

    // 超级会员首页
    @FormUrlEncoded
    @POST("v323/svip/index")
    Call<ResponseData<SuperMemberBean>> getSuperMember(@FieldMap Map<String, String> params);

    // 超级会员详情
    @FormUrlEncoded
    @POST("v323/svip/detail")
    Call<ResponseData<MemberDetailBean>> getMemberDetail(@FieldMap Map<String, String> params);

    // 超级会员确认订单
    @FormUrlEncoded
    @POST("v323/svip/confirmOrder")
    Call<ResponseData<MemberRechargeBean>> getMemberRecharge(@FieldMap Map<String, String> params);

    // 超级会员每日签到
    @FormUrlEncoded
    @POST("v323/svip/sign")
    Call<ResponseData> getMemberDailyReward(@FieldMap Map<String, String> params);

    // 透支信息
    @GET("overdraft/overdraftInfo")
    Call<ResponseData<OverdraftBean>> checkOverdraft(@QueryMap Map<String, String> params);

    // 透支特权列表
    @FormUrlEncoded
    @POST("overdraft/overdraftList")
    Call<ResponseData<PrivilegeBean>> getPrivilege(@FieldMap Map<String, String> params);

    // 申请透支
    @FormUrlEncoded
    @POST("overdraft/overdraftApply")
    Call<ResponseData> applyPrivilege(@FieldMap Map<String, String> params);

    // 透支还款
    @GET("overdraft/overdraftRepay")
    Call<ResponseData> overdraftRepay(@QueryMap Map<String, String> params);

    // 活动提现信息
    @GET("springFestival/cashInfo")
    Call<ResponseData<EventWithdrawBean>> getEventWithdraw(@QueryMap Map<String, String> params);

    // 活动提现申请
    @FormUrlEncoded
    @POST("springFestival/cashApply")
    Call<ResponseData<EventWithdrawResultBean>> applyEventWithdraw(@FieldMap Map<String, String> params);

    // 活动提现绑定支付宝
    @FormUrlEncoded
    @POST("springFestival/bindAlipay")
    Call<ResponseData> submitEventWithdrawInfo(@FieldMap Map<String, String> params);

    // 身份证信息
    @GET("t207sdk/getIdCardInfo")
    Call<ResponseData<IdCardBean>> getIdCard(@QueryMap Map<String, String> params);

    // 提交身份证认证
    @GET("v323/identify/idCard")
    Call<ResponseData> submitIdCard(@QueryMap Map<String, String> params);

    // bt游戏列表
    @GET("t212sdk/btGameList")
    Call<ResponseData<BtGameListBean>> getBtGames(@QueryMap Map<String, String> map);

    // 折扣游戏列表
    @GET("t212sdk/discountGameList")
    Call<ResponseData<DiscountGameListBean>> getDiscountGames(@QueryMap Map<String, String> map);

}
