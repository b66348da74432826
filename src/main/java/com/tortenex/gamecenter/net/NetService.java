/*
 * Wraps the Retrofit interface IGameService in a process-wide singleton, so every screen builds
 * its server requests the same way. A typical public method copies its arguments into a string
 * map, usually passes that map through RequestSigner.sign, and enqueues the result on the matching
 * IGameService method with the caller's ResponseCallBack. The OkHttp client and the Retrofit
 * instance both come from RemoteService, so transport settings live there rather than here. Many
 * methods read uid, cellphone or usernick from App.getUserInfo(), and updateProfile writes changed
 * fields back into that cached user, which makes it the state shared with the rest of the app.
 * Upload methods build a multipart body instead, with the signer's reqdata and reqkey outputs as
 * form fields beside the file parts.
 */
package com.tortenex.gamecenter.net;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.tortenex.config.DeviceUtils;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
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
import com.tortenex.gamecenter.bean.CoinBean;
import com.tortenex.gamecenter.bean.CommentDataBean;
import com.tortenex.gamecenter.bean.CommentDetailBean;
import com.tortenex.gamecenter.bean.CommonCouponBean;
import com.tortenex.gamecenter.bean.ConsumptionRecordBean;
import com.tortenex.gamecenter.bean.CostDetailBean;
import com.tortenex.gamecenter.bean.CouponDetailBean;
import com.tortenex.gamecenter.bean.CouponListBean;
import com.tortenex.gamecenter.bean.CouponScopeBean;
import com.tortenex.gamecenter.bean.CustomServiceBean;
import com.tortenex.gamecenter.bean.CustomerInfoBean;
import com.tortenex.gamecenter.bean.DailyTasksBean;
import com.tortenex.gamecenter.bean.DiscountAccountDetailBean;
import com.tortenex.gamecenter.bean.DiscountAccountListBean;
import com.tortenex.gamecenter.bean.DiscountAccountSearchBean;
import com.tortenex.gamecenter.bean.DiscountGameListBean;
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
import com.tortenex.gamecenter.bean.HomeBean;
import com.tortenex.gamecenter.bean.HomeNewBean;
import com.tortenex.gamecenter.bean.HomePageBean;
import com.tortenex.gamecenter.bean.IdCardBean;
import com.tortenex.gamecenter.bean.InvitationGiftBean;
import com.tortenex.gamecenter.bean.InviteAwardsBean;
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
import com.tortenex.gamecenter.bean.LikesRecommendedBean;
import com.tortenex.gamecenter.bean.MemberDetailBean;
import com.tortenex.gamecenter.bean.MemberRechargeBean;
import com.tortenex.gamecenter.bean.MineGamesBean;
import com.tortenex.gamecenter.bean.MineLevelRightsBean;
import com.tortenex.gamecenter.bean.MinemsgSubBean;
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
import com.tortenex.gamecenter.bean.RebateRoleBean;
import com.tortenex.gamecenter.bean.RecommendGameBean;
import com.tortenex.gamecenter.bean.RecycleGamesBean;
import com.tortenex.gamecenter.bean.RecycleInfoBean;
import com.tortenex.gamecenter.bean.RecycleRecordBean;
import com.tortenex.gamecenter.bean.RecycleResultBean;
import com.tortenex.gamecenter.bean.RedEnvelopeInfoBean;
import com.tortenex.gamecenter.bean.RedEnvelopeRecordBean;
import com.tortenex.gamecenter.bean.RedEnvelopeResultBean;
import com.tortenex.gamecenter.bean.RegressionTaskBean;
import com.tortenex.gamecenter.bean.ReservationResultBean;
import com.tortenex.gamecenter.bean.ResponseData;
import com.tortenex.gamecenter.bean.SearchResultBean;
import com.tortenex.gamecenter.bean.SecurityListBean;
import com.tortenex.gamecenter.bean.ServiceListByGameIdBean;
import com.tortenex.gamecenter.bean.ShareBean;
import com.tortenex.gamecenter.bean.ShareInfoBean;
import com.tortenex.gamecenter.bean.SignInfoBean;
import com.tortenex.gamecenter.bean.SignResponseBean;
import com.tortenex.gamecenter.bean.SpecialCouponListBean;
import com.tortenex.gamecenter.bean.SubscribeBean;
import com.tortenex.gamecenter.bean.SubscribeInfoBean;
import com.tortenex.gamecenter.bean.SuperMemberBean;
import com.tortenex.gamecenter.bean.TaskBean;
import com.tortenex.gamecenter.bean.TaskDetailBean;
import com.tortenex.gamecenter.bean.TaskDetailsNewBean;
import com.tortenex.gamecenter.bean.TaskGameListBean;
import com.tortenex.gamecenter.bean.TradingBean;
import com.tortenex.gamecenter.bean.TradingProxyListBean;
import com.tortenex.gamecenter.bean.TradingStatusBean;
import com.tortenex.gamecenter.bean.TradingSubmitBean;
import com.tortenex.gamecenter.bean.VersionBean;
import com.tortenex.gamecenter.bean.VipInfoBean;
import com.tortenex.gamecenter.bean.WelfareBean;
import com.tortenex.gamecenter.bean.WelfareListBean;
import com.tortenex.gamecenter.bean.WithdrawalBean;
import com.tortenex.gamecenter.bean.WithdrawalRecordBean;
import com.tortenex.gamecenter.utils.PackageUtils;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.LoginEntity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tortenex.userinfolibrary.net.RemoteService;
import com.tortenex.userinfolibrary.crypto.RequestSigner;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Final, with a private constructor, so getInstance is the only way to obtain an instance; every
 * request in the app goes through the one IGameService proxy held here.
 */
public final class NetService {

    /**
     * Always the application context, because getInstance unwraps whatever context it receives
     * before construction; the singleton therefore never pins an Activity for the life of the
     * process.
     */
    private final Context context;
    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;
    /**
     * Created once from the shared Retrofit instance; every request method below calls into this
     * proxy and enqueues the Call it returns.
     */
    private final IGameService gameService;
    /**
     * Stays null until the first getInstance call and is never reset afterwards.
     */
    private static NetService instance = null;

    /**
     * Lazy double-checked creation. The outer null test skips the lock once the instance exists.
     * The inner test, made while holding the class monitor, stops two threads that both saw null
     * from each building an instance. Only the first caller's context is used; the contexts passed
     * on later calls are ignored.
     */
    public static NetService getInstance(Context context) {
        if (null == instance) {
            synchronized (NetService.class) {
                if (null == instance) {
                    // getApplicationContext ties the stored context to the process, not to the
                    // component that happened to make the first call.
                    instance = new NetService(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Order matters here: retrofit has to be assigned before gameService, because the proxy is
     * created from it. Both objects come from RemoteService, so requests here share its client
     * configuration, such as interceptors and base URL.
     */
    private NetService(Context context) {
        this.context = context;
        okHttpClient = RemoteService.getInstance(this.context).getClient();
        retrofit = RemoteService.getInstance(this.context).getRetrofit();
        gameService = retrofit.create(IGameService.class);
    }

    /**
     * Asks RemoteService for its client on every call and does not return the okHttpClient field
     * captured in the constructor.
     */
    public OkHttpClient getOkHttpClient() {
        return RemoteService.getInstance(this.context).getClient();
    }

    /**
     * Goes through RemoteService.modifyUserInfo with a KResponse rather than through IGameService.
     * The caller gets no callback: every outcome is reported only by a toast from this anonymous
     * handler.
     */
    public void updateProfile(final String username, final String usernick, final String gender) {
        // The argument list is evaluated before the request starts. Gender is mapped to a code:
        // exactly "男" gives 1, and any other non-null string gives 2. A null gender throws
        // NullPointerException at equals, so no request is sent.
        RemoteService.getInstance(context).modifyUserInfo(new KResponse() {
            @Override
            public void onSuccess(Object o) {
                // On success the response is cast to String and handed to saveProfile, which
                // updates the local copy of the user.
                saveProfile((String) o);
            }

            public void saveProfile(String response) {
                ToastUtils.showToast(context, "资料修改成功");
                // Writes back the values this method sent, not values parsed from the response,
                // then stores the object with App.setUserInfo so later readers of the cached user
                // see the new username, nickname and gender.
                UserEntity user = App.getUserInfo();
                user.setUsername(username);
                user.setUsernick(usernick);
                user.setGender(gender);
                App.setUserInfo(user);
            }

            @Override
            public void onFailure(String msg) {
                // onFailure shows the message supplied by the server layer, while onError below
                // falls back to a fixed string resource for transport errors.
                ToastUtils.showToast(context, msg);
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(context, R.string.toast_net_error);
            }
        }, App.getUserInfo().getUid(), username, usernick, gender.equals("男") ? 1 : 2);
    }


    /**
     * Unsigned: the plain map with the channel and device id goes straight to postUniquePsuedoID.
     * Note the key is reg_tune here, whereas most other methods send the channel as tune.
     */
    public void postUniqueId(ResponseCallBack callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("reg_tune", ChannelUtil.getChannel(context));
        map.put("device_id", DeviceUtils.getDeviceId(context));
        gameService.postUniquePsuedoID(map).enqueue(callBack);
    }


    public void postGameTime(final String pkgs, ResponseCallBack callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("reg_tune", ChannelUtil.getChannel(context));
        map.put("device_id", DeviceUtils.getDeviceId(context));
        // uid comes from the cached user in App rather than from a parameter, so the value sent is
        // whatever user is current when this runs.
        map.put("uid", App.getUserInfo().getUid());
        map.put("pkgs", pkgs);
        // Everything has to be put into the map before sign is called. The signed map is what gets
        // sent, so a key added to map after this line would never reach the server.
        Map<String, String> params = RequestSigner.sign(map);
        gameService.postGameTime(params).enqueue(callBack);
    }



    /**
     * Passes all five device and channel strings through unchanged; the caller decides what each
     * one holds, and the whole set is signed together.
     */
    public void postMisc(final String imsi, final String imei, final String manufacturer,
                         final String channel, String info, ResponseCallBack callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("imsi", imsi);
        map.put("imei", imei);
        map.put("manufacturer", manufacturer);
        map.put("channel", channel);
        map.put("info", info);

        Map<String, String> params = RequestSigner.sign(map);
        gameService.postMisc(params).enqueue(callBack);
    }


    //获取礼包列表
    public void getGiftList(ResponseCallBack<List<GiftRecord>> callBack, String uid, String type, int cpi) {
        // cpi is turned into its decimal string form, for example 2 becomes "2", because the map
        // and the signer work only with strings.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("type", type);
        map.put("cpi", cpi + "");
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getGiftList(params).enqueue(callBack);
    }


    /**
     * Unsigned request whose only field is pkgs, a JSON string built by PackageUtils from the
     * installed packages.
     */
    public void getNeedUpdateGames(ResponseCallBack<NeedUpdateGamesBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("pkgs", PackageUtils.getQiguoPackagesJson(context));
        gameService.getNeedUpdateGames(map).enqueue(callBack);
    }

    /**
     * Signed, and identifies the device by channel and device id only; no user id is sent.
     */
    public void getAd(ResponseCallBack<AdBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("tune", ChannelUtil.getChannel(context));
        map.put("device_id", DeviceUtils.getDeviceId(context));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getAd(params).enqueue(callBack);
    }

    //提现记录
    public void getWithdrawalRecord(String uid, String cellphone, ResponseCallBack<WithdrawalRecordBean> callBack) {
        // Withdrawal record, withdrawal info and the invite calls below all send uid together with
        // cellphone, and both come from the caller rather than from App.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getWithdrawalRecord(params).enqueue(callBack);
    }

    //提现信息
    public void getWithdrawal(String uid, String cellphone, ResponseCallBack<WithdrawalBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getWithdrawal(params).enqueue(callBack);
    }

    //提现
    public void withdraw(String uid, String cellphone, int gold, ResponseCallBack callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        // gold is an int turned into a string, for example 500 becomes "500"; no range check is
        // made before sending.
        map.put("gold", gold + "");
        Map<String, String> params = RequestSigner.sign(map);
        gameService.withdraw(params).enqueue(callBack);
    }

    /**
     * The parameter names differ from the wire keys: bankName is sent as bank_name, account as
     * ali_account and name as ali_name. Any change has to keep the keys, not the Java names.
     */
    public void bindAliPayAccount(String uid, String cellphone, String bankName, String account, String name, ResponseCallBack callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        map.put("bank_name", bankName);
        map.put("ali_account", account);
        map.put("ali_name", name);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.bindAliaccount(params).enqueue(callBack);
    }


    //获取新邀请
    public void getNewInvite(String uid, String cellphone, ResponseCallBack<NewInviteBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getNewInvite(params).enqueue(callBack);
    }

    //邀请福利
    public void getInviteAwards(String uid, String cellphone, ResponseCallBack<InviteAwardsBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getInviteAwards(params).enqueue(callBack);
    }

    //获取福利
    public void getAward(String uid, String cellphone, String awardId, ResponseCallBack callBack) {
        // awardId goes out under the key awardid, which has no underscore, next to the same uid
        // and cellphone pair as the other invite calls.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        map.put("awardid", awardId);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getAward(params).enqueue(callBack);
    }

    //已邀请的好友
    public void getInvitedFriends(String uid, String cellphone, ResponseCallBack<InvitedFriendsBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getInvitedFriends(params).enqueue(callBack);
    }

    //邀请成功
    public void getInviteSuccess(String uid, String cellphone, ResponseCallBack<InviteSuccessBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.inviteSuccess(params).enqueue(callBack);
    }

    //活动列表
    public void getEvents(int cpi, ResponseCallBack<EventsBean> callBack) {
        // Unsigned: only cpi is sent, so the events list does not depend on the current user.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cpi", (cpi + ""));
        gameService.getEvents(map).enqueue(callBack);
    }

    //活动检索
    public void getEventsByKeyword(int cpi, String keyword, ResponseCallBack<List<EventsByKeywordBean>> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cpi", (cpi + ""));
        // Concatenating with "" turns a null keyword into the literal text "null" instead of
        // throwing; the request is unsigned.
        map.put("keyword", ("" + keyword));
        gameService.getEventsByKeyword(map).enqueue(callBack);
    }

    //充值记录列表
    public void getPayRecord(String uid, int cpi, ResponseCallBack<PayRecordBean> callBack) {
        // Pay, consumption and K-coin records share the same uid plus cpi shape and differ only in
        // the IGameService method called.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cpi", (cpi + ""));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getPayRecord(params).enqueue(callBack);
    }

    //平台币消费记录
    public void getConsumptionRecord(String uid, int cpi, ResponseCallBack<ConsumptionRecordBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cpi", (cpi + ""));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getConsumptionRecord(params).enqueue(callBack);
    }

    //K币记录
    public void getKCoinRecord(String uid, int cpi, ResponseCallBack<KCoinRecordBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cpi", (cpi + ""));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getKCoinRecord(params).enqueue(callBack);
    }

    //h5游戏服务器保存玩家登录信息
    public void saveH5GameLoginInfo(String uid, String loginName, String appId, ResponseCallBack<H5GameUrl> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("loginname", loginName);
        map.put("appid", appId);
        // The timestamp is whole seconds, found by integer division of the millisecond clock, for
        // example 12345678 ms gives "12345". The channel from ChannelUtil is sent as tune
        // alongside it.
        map.put("time", (System.currentTimeMillis() / 1000) + "");
        map.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.saveH5GameLoginInfo(params).enqueue(callBack);
    }

    /**
     * Signed, with the channel added as tune; sign, the method below, omits tune but adds signid.
     */
    public void getSignInfo(String uid, String cellphone, ResponseCallBack<SignInfoBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        map.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getSignInfo(params).enqueue(callBack);
    }

    /**
     * The name refers to a check-in endpoint and is separate from RequestSigner.sign, which is
     * only used here to build the signed parameters.
     */
    public void sign(String uid, String cellphone, String signId, ResponseCallBack<SignResponseBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        map.put("signid", signId);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.sign(params).enqueue(callBack);
    }

    /**
     * Same uid, cellphone and tune fields as getSignInfo, sent to a different endpoint.
     */
    public void signShareSuccess(String uid, String cellphone, ResponseCallBack callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        map.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.signShareSuccess(params).enqueue(callBack);
    }

    //提交问题
    public void postIssue(String uid, String qid, String qContent, String type_id,
                          String q_url1, String q_url2, String q_url3, ResponseCallBack callBack) {
        // Builds a multipart upload and does not pass a map to IGameService: four text fields are
        // signed first, and up to three image files are attached after that.
        ArrayMap<String, String> map = new ArrayMap<>();
        //添加信息
        map.put("uid", uid);
        map.put("qid", qid);
        map.put("q_content", qContent);
        map.put("q_type", type_id);
        // Signing happens before any files are read, so the images are never part of the signed
        // data; only the signer's reqdata and reqkey outputs are copied into the form.
        Map<String, String> params = RequestSigner.sign(map);
        //添加图片
        File img1 = new File(q_url1);
        File img2 = new File(q_url2);
        File img3 = new File(q_url3);
        // FORM type makes the body multipart/form-data; reqdata and reqkey are read from the
        // signed map by key and always come first in the body.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("reqdata", params.get("reqdata"))
                .addFormDataPart("reqkey", params.get("reqkey"));
        // Files that do not exist are skipped without error. For example, if only q_url2 points to
        // a real file, the body holds reqdata, reqkey and q_img2, with no q_img1 or q_img3 parts.
        if (img1.exists()) {
            // Each image part carries the file's own name as its filename and the generic
            // multipart/form-data media type instead of an image type.
            builder.addFormDataPart("q_img1", img1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), img1));
        }
        if (img2.exists()) {
            builder.addFormDataPart("q_img2", img2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), img2));
        }
        if (img3.exists()) {
            builder.addFormDataPart("q_img3", img3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), img3));
        }
        MultipartBody requestBody = builder.build();
        gameService.postIssue(requestBody).enqueue(callBack);
    }

    //获取问题列表
    public void getIssueList(String uid, int cpi, ResponseCallBack<IssueListBean> callBack) {
        // Issue list and feedback list take identical uid and cpi fields; only the IGameService
        // endpoint differs.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cpi", (cpi + ""));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getIssueList(params).enqueue(callBack);
    }

    //获取反馈列表
    public void getFeedbackList(String uid, int cpi, ResponseCallBack<IssueListBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cpi", (cpi + ""));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getFeedbackList(params).enqueue(callBack);
    }

    //获取新版APK版本号
    public void getVersion(ResponseCallBack<VersionBean> callBack) {
        // Unsigned version check: tune comes from ChannelUtil.resolveChannel with the literal
        // passed as its second argument, and gameid is a fixed literal rather than a parameter.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("tune", ChannelUtil.resolveChannel(context, "qiguo_android"));
        map.put("gameid", "sypt");
        gameService.getVersion(map).enqueue(callBack);
    }

    //获取h5游戏
    public void getH5Game(int cpi, String tune, ResponseCallBack<List<H5GameBean>> callBack) {
        // Unsigned, and the caller supplies tune instead of it being read from ChannelUtil as in
        // getNewH5Game below.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cpi", (cpi + ""));
        map.put("tune", tune);
        gameService.getH5Game(map).enqueue(callBack);
    }

    /**
     * Signed counterpart of getH5Game that adds uid and always takes tune from ChannelUtil.
     */
    public void getNewH5Game(int cpi, String uid, ResponseCallBack<NewH5GameBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cpi", (cpi + ""));
        map.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getNewH5Game(params).enqueue(callBack);
    }


    /**
     * The search key goes under key, together with uid and the channel as tune, and all of it is
     * signed.
     */
    public void searchH5Game(int cpi, String key, String uid, ResponseCallBack<H5GameSearchBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cpi", (cpi + ""));
        map.put("key", key);
        map.put("uid", uid);
        map.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.searchH5Game(params).enqueue(callBack);
    }

    //我的游戏
    public void getMineGame(String uid, String cpi, ResponseCallBack<List<GameBean>> callBack) {
        // Unlike most list calls, cpi is already a String here and goes out unchanged.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cpi", cpi);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getMineGame(params).enqueue(callBack);
    }

    //搜索折扣号
    public void searchDiscountAccount(String kwd, int cpi, String tune, ResponseCallBack<DiscountAccountSearchBean> callBack) {
        // Unsigned search with the keyword under kwd and a caller-supplied tune.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("kwd", kwd);
        map.put("tune", tune);
        map.put("cpi", (cpi + ""));
        gameService.getSearchDiscountAccount(map).enqueue(callBack);
    }

    //游戏详情
    public void getGameDetail(String appId, String uid, String gameId, String tune, ResponseCallBack<GameDetailBean> callBack) {
        // appId and gameId are sent separately as app_id and gameid, so a caller has to supply
        // both identifiers.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("app_id", appId);
        map.put("uid", uid);
        map.put("gameid", gameId);
        map.put("tune", tune);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getGameDetail(params).enqueue(callBack);
    }

    //填充游戏首页的数据
    public void getGameHome(String uid, String gameid, String tune, ResponseCallBack<NewGameHomeBean> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("gameid", gameid);
        map.put("tune", tune);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getGameHome(params).enqueue(callBack);
    }


    //礼包
    public void getGiftGameList(int cpi, String key, ResponseCallBack<List<GiftListBean>> callBack) {
        // Gift list by keyword; no uid is sent, although the map is still signed.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("key", key);
        map.put("cpi", (cpi + ""));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getGiftGameList(params).enqueue(callBack);
    }

    /**
     * 获取游戏礼包，卡券列表
     *
     * @param cpi
     * @param type
     * @param uid
     */
    public void getGiftTypeList(int cpi, int type, String uid, ResponseCallBack<List<GiftListBean>> callBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The type argument is sent under the key lei, not type.
        map.put("lei", type + "");
        map.put("cpi", cpi + "");
        map.put("uid", uid);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getGiftTypeList(params).enqueue(callBack);
    }

    //礼包详情（新版）
    public void getGiftDetailList(String uid, int type, String app_id, ResponseCallBack<GiftDetailListBean> callBack) {
        // app_id is sent under the key gameid.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("gameid", app_id);
        Map<String, String> params = RequestSigner.sign(map);
        gameService.getGiftDetailList(params).enqueue(callBack);
    }

    /**
     * 礼包引抢
     */
    public void guideGrabReduce(String lbid, ResponseCallBack callBack) {
        // The local names are reversed compared with the rest of the file: params is the unsigned
        // map and map is the signed one passed to guideGrabReduce.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("lbid", lbid);
        Map<String, String> map = RequestSigner.sign(params);
        gameService.guideGrabReduce(map).enqueue(callBack);
    }

    /**
     * 游戏详情推荐
     *
     * @param cpi
     * @param gameId
     * @param plainLabel
     */
    public void getGameDetailRecommend(int cpi, String gameId, String plainLabel,
                                       ResponseCallBack<GameDetailRecommendBean> callBack) {
        // Unsigned: the recommendation request carries only game_id, plain_label and cpi.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("game_id", gameId);
        params.put("plain_label", plainLabel);
        params.put("cpi", (cpi + ""));
        gameService.getGameDetailRecommend(params).enqueue(callBack);
    }

    /**
     * 礼包领取
     *
     * @param context
     * @param appId
     * @param uid
     * @param lbid
     * @param token
     * @param callBack
     */
    public void getGrab(Context context, String appId, String uid, String lbid, String token, ResponseCallBack<GiftResultBean> callBack) {
        // Besides the ids and token, imei is always present in the signed data, with an empty
        // string as its value, whatever device makes the call.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("game_id", appId);
        params.put("uid", uid);
        params.put("lbid", lbid);
        params.put("token", token);
        params.put("imei", "");
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getGrab(signParams).enqueue(callBack);
    }

    /**
     * Newer grab call: sends gid and token instead of game_id and lbid, and no imei field.
     */
    public void getNewGrab(String uid, String gid, String token, ResponseCallBack<GiftCodeBean> callBack) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("gid", gid);
        params.put("token", token);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getNewGrab(signParams).enqueue(callBack);
    }

    /**
     * 其他充值方式领取代金券
     */
    public void getOtherGrab(Context context, String appId, String uid, String lbid, String token, ResponseCallBack<GiftResultBean> callBack) {
        // Exactly the same fields as getGrab, imei included, but sent to the getOtherGrab
        // endpoint.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("game_id", appId);
        params.put("uid", uid);
        params.put("lbid", lbid);
        params.put("token", token);
        params.put("imei", "");
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getOtherGrab(signParams).enqueue(callBack);
    }

    /**
     * 卡券领取
     *
     * @param app_id
     * @param uid
     * @param couponId
     * @param callBack
     */
    public void getGiftCoupon(String app_id, String uid, String couponId, ResponseCallBack callBack) {
        // couponId is sent as coupon_id and app_id as game_id.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("game_id", app_id);
        params.put("uid", uid);
        params.put("coupon_id", couponId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getGiftCoupon(signParams).enqueue(callBack);
    }

    public void getRecommendGame(String uid, ResponseCallBack<RecommendGameBean> callBack) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getRecommendGame(signParams).enqueue(callBack);
    }

    /**
     * 获取"我的"消息
     */
    public void getSingleMineMsg(String appId, String cpi, String uid, ResponseCallBack<List<MinemsgSubBean>> callBack) {
        // The single-game message call adds app_id to the cpi and uid fields that getMineMsg below
        // also sends; cpi is passed through as a String.
        Map<String, String> params = new ArrayMap<>();
        params.put("app_id", appId);
        params.put("cpi", cpi);
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getSingleMineMsg(signParams).enqueue(callBack);
    }

    /**
     * 获取"我的"消息
     */
    public void getMineMsg(String cpi, String uid, ResponseCallBack<List<MinemsgSubBean>> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("cpi", cpi);
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getMineMsg(signParams).enqueue(callBack);
    }

    /**
     * 回复已读
     */
    public void postCheckedMsg(String uid, String nid, String type, ResponseCallBack callBack) {
        // Marks a message as read using nid, uid and type; the response body is not typed.
        Map<String, String> params = new ArrayMap<>();
        params.put("nid", nid);
        params.put("uid", uid);
        params.put("type", type);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.postCheckedMsg(signParams).enqueue(callBack);
    }

    /**
     * 兑换代金券
     */
    public void couponExchange(String cdkey, ResponseCallBack<ExVoucherBean> callBack) {
        // Both uid and cellphone come from the cached user in App, so only the cdkey is supplied
        // by the caller.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("cdkey", cdkey);
        params.put("cellphone", App.getUserInfo().getCellphone());
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.couponExchange(signParams).enqueue(callBack);
    }

    public void getExchangeRecord(int cpi, ResponseCallBack<ExchangeRecordBean> callBack) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // This endpoint expects the user under user_id rather than uid, and reads it from App.
        params.put("user_id", App.getUserInfo().getUid());
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getExchangeRecord(signParams).enqueue(callBack);
    }

    /**
     * 获取新服新游
     *
     * @param type   类型
     * @param cpi    条数
     * @param uid    发送用户ID
     * @param retCbk 回调
     */
    public void getNewGameList(int type, int cpi, String uid, ResponseCallBack<HomeNewBean> retCbk) {
        // Both ints are turned into decimal strings before signing; retCbk receives HomeNewBean.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cpi", (cpi + ""));
        params.put("uid", uid);
        params.put("type", (type + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getNewGameList(signParams).enqueue(retCbk);
    }

    /**
     * uid comes from App, so a reply can only be deleted on behalf of the current cached user.
     */
    public void replyDel(String commentId, String replyId, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("comment_id", commentId);
        params.put("uid", App.getUserInfo().getUid());
        params.put("reply_id", replyId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.replyDel(signParams).enqueue(retCbk);
    }

    /**
     * 获取其他游戏列表
     */
    public void getOtherGameList(int choice, int type, int cpi, ResponseCallBack<List<DiscountGameListBean>> retCbk) {
        // The choice argument is sent as order, and type and cpi as strings.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("cpi", (cpi + ""));
        params.put("type", (type + ""));
        params.put("order", (choice + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getOtherGameList(signParams).enqueue(retCbk);
    }

    /**
     * 获取某个游戏的关联的所有优惠券
     *
     * @param appId
     */
    public void getCouponListByGameId(String appId, ResponseCallBack<CouponListBean> callBack) {
        // Unsigned lookup of the coupons for one game by game_id.
        Map<String, String> params = new ArrayMap<>();
        params.put("game_id", appId);
        gameService.getCouponListByGameId(params).enqueue(callBack);
    }

    //优惠券
    public void getCouponStore(String uid, int cpi, String tune, ResponseCallBack<BenefitsGameListBean> callBack) {
        // tune and uid are both caller-supplied here, not read from ChannelUtil or App.
        Map<String, String> params = new ArrayMap<>();
        params.put("cpi", cpi + "");
        params.put("tune", tune);
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getCouponStore(signParams).enqueue(callBack);
    }

    //获得代金券
    public void getCommonCoupon(String uid, String tune, ResponseCallBack<CommonCouponBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("tune", tune);
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getCommonCoupon(signParams).enqueue(callBack);
    }

    //代金券详情
    public void getCouponDetail(String couponId, ResponseCallBack<CouponDetailBean> callBack) {
        // Unsigned coupon detail lookup keyed only by coupon_id.
        Map<String, String> params = new ArrayMap<>();
        params.put("coupon_id", couponId);
        gameService.getCouponDetail(params).enqueue(callBack);
    }

    /**
     * Issue detail and feedback detail send the same uid and qid pair to different endpoints.
     */
    public void getIssueByQid(String uid, String qid, ResponseCallBack<IssueDetailBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("qid", qid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getIssueByQid(signParams).enqueue(callBack);
    }

    public void getFeedbackDetail(String uid, String qid, ResponseCallBack<IssueDetailBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("qid", qid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getFeedbackDetail(signParams).enqueue(callBack);
    }

    /**
     * signIssue and signFeedback below share the same uid plus qid shape and differ only in the
     * endpoint.
     */
    public void signIssue(String uid, String qid, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("qid", qid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.signIssue(signParams).enqueue(callBack);
    }


    public void signFeedback(String uid, String qid, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("qid", qid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.signFeedback(signParams).enqueue(callBack);
    }

    /**
     * Carries no parameters at all, so there is nothing to sign.
     */
    public void getFAQList(ResponseCallBack<FAQListBean> callBack) {
        gameService.getFAQList().enqueue(callBack);
    }

    /**
     * Unsigned FAQ lookup by key.
     */
    public void getFAQ(String key, ResponseCallBack<FAQTypeBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("key", key);
        gameService.getFAQ(params).enqueue(callBack);
    }

    /**
     * Signed, with gid sent as gameid; getH5Share below uses the same key but leaves it unsigned.
     */
    public void updateBuzz(String gid, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("gameid", gid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.updateBuzz(signParams).enqueue(callBack);
    }

    public void getH5Share(String gid, ResponseCallBack<H5ShareBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("gameid", gid);
        gameService.getH5Share(params).enqueue(callBack);
    }

    /**
     * The caller's sid is sent as openid, state becomes a decimal string, and the channel is added
     * as tune; the callback receives a LoginEntity, not a game bean.
     */
    public void thirdLoginOrReg(String sid, int state, ResponseCallBack<LoginEntity> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("openid", sid);
        params.put("tune", ChannelUtil.getChannel(context));
        params.put("state", (state + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.thirdLoginOrReg(signParams).enqueue(callBack);
    }

    public void getRecycleRecord(String uid, int cpi, ResponseCallBack<List<RecycleRecordBean>> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getRecycleRecord(signParams).enqueue(callBack);
    }

    /**
     * regameid is sent as app_id and regameStyle as regame_style.
     */
    public void getCostDetail(String uid, String regameid, int cpi, String regameStyle, ResponseCallBack<CostDetailBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("app_id", regameid);
        params.put("cpi", (cpi + ""));
        params.put("regame_style", regameStyle);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getCostDetail(signParams).enqueue(callBack);
    }

    public void getRecycleGames(String uid, ResponseCallBack<RecycleGamesBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getRecycleGames(signParams).enqueue(callBack);
    }

    //检查设备的合法性
    public void checkEquip(ResponseCallBack callBack) {
        // Every value comes from shared state: uid and cellphone from App, device_id from
        // DeviceUtils. The caller passes only the callback.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", App.getUserInfo().getUid());
        map.put("cellphone", App.getUserInfo().getCellphone());
        map.put("device_id", DeviceUtils.getDeviceId(context));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.checkEquip(params).enqueue(callBack);
    }


    //新设备通过验证码接口
    public void checkUserBySms(String uid, String cellphone, String sms, String type, ResponseCallBack callBack) {
        // The sms code and type come from the caller, and device_id is added from DeviceUtils.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("cellphone", cellphone);
        map.put("sms", sms);
        map.put("type", type);
        map.put("device_id", DeviceUtils.getDeviceId(context));
        Map<String, String> params = RequestSigner.sign(map);
        gameService.checkUserBySms(params).enqueue(callBack);
    }

    public void getRecycleInfo(String uid, String regameid, String regameStyle, ResponseCallBack<RecycleInfoBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("app_id", regameid);
        params.put("regame_style", regameStyle);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getRecycleInfo(signParams).enqueue(callBack);
    }

    /**
     * Carries ten fields. regameid becomes app_id, fanType becomes fantype and realName becomes
     * name, so the Java parameter names do not match the wire keys.
     */
    public void recycleConfirm(String uid, String regameid, String gameArea, String roleLevel, String cellphone, String fanType, String bank, String account, String realName, String regameStyle, ResponseCallBack<RecycleResultBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("app_id", regameid);
        params.put("game_area", gameArea);
        params.put("role_level", roleLevel);
        params.put("cellphone", cellphone);
        params.put("fantype", fanType);
        params.put("bank", bank);
        params.put("account", account);
        params.put("name", realName);
        params.put("regame_style", regameStyle);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.recycleConfirm(signParams).enqueue(callBack);
    }

    /**
     * Unsigned read of grab info; drawGrab below sends the same ids plus cellphone and signs them.
     */
    public void getGrabInfo(String gameid, String uid, ResponseCallBack<GrabBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("gameid", gameid);
        params.put("uid", uid);
        gameService.getGrabInfo(params).enqueue(callBack);
    }

    public void drawGrab(String gameid, String uid, String cellphone, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("gameid", gameid);
        params.put("uid", uid);
        params.put("cellphone", cellphone);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.drawGrab(signParams).enqueue(callBack);
    }

    /**
     * No parameters; the call is enqueued directly.
     */
    public void getCustomerInfo(ResponseCallBack<CustomerInfoBean> callBack) {
        gameService.getCustomerInfo().enqueue(callBack);
    }

    /**
     * type is fixed to "1" for every submission; the caller cannot change it.
     */
    public void submitIdCard(String uid, String realName, String idCard, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("name", realName);
        params.put("idcard", idCard);
        params.put("type", "1");
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.submitIdCard(signParams).enqueue(callBack);
    }

    public void getIdCard(String uid, ResponseCallBack<IdCardBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getIdCard(signParams).enqueue(callBack);
    }

    /**
     * No parameters, so nothing is signed.
     */
    public void getCategories(ResponseCallBack<CategoryListBean> callBack) {
        gameService.getCategories().enqueue(callBack);
    }

    /**
     * labelId is sent as category_id, unsigned.
     */
    public void getCategoryGames(String labelId, int cpi, ResponseCallBack<CategoryGamesBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("category_id", labelId);
        params.put("cpi", (cpi + ""));
        gameService.getCategoryGames(params).enqueue(callBack);
    }

    public void getApplyRecordStatus(String uid, String gameId, String appId, ResponseCallBack<ApplyRecordStatusBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("game_id", gameId);
        params.put("app_id", appId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getApplyRecordStatus(signParams).enqueue(callBack);
    }

    /**
     * Unsigned benefits lookup with appId sent as game_id.
     */
    public void getBenefits(String appId, ResponseCallBack<List<BenefitsBean>> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("game_id", appId);
        gameService.getBenefits(params).enqueue(callBack);
    }

    /**
     * fanDay keeps its mixed-case key as sent.
     */
    public void getRebateMoney(String uid, String appId, String fanDay, ResponseCallBack<RebateMoneyBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("app_id", appId);
        params.put("fanDay", fanDay);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getRebateMoney(signParams).enqueue(callBack);
    }

    /**
     * Most fields are taken from the RebateRoleBean getters; regameName is the only one from a
     * separate parameter. A null bean throws NullPointerException before signing.
     */
    public void submitRebate(String uid, String regameName, RebateRoleBean bean, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("app_id", bean.getApp_id());
        params.put("gamename", regameName);
        params.put("gamezone", bean.getService_name());
        params.put("gamerole", bean.getRole_name());
        params.put("roleid", bean.getRole_id());
        params.put("chong_id", bean.getChong_id());
        params.put("remark", bean.getRemark());
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.submitRebate(signParams).enqueue(callBack);
    }

    /**
     * gameId is sent as app_id, not game_id.
     */
    public void getApplyRecord(String gameId, String uid, int cpi, ResponseCallBack<ApplyRecordListBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("app_id", gameId);
        params.put("uid", uid);
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getApplyRecord(signParams).enqueue(callBack);
    }

    /**
     * Unsigned server list for one game, paged by cpi.
     */
    public void getServiceByGameId(String gameid, int cpi, ResponseCallBack<ServiceListByGameIdBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("game_id", gameid);
        params.put("cpi", (cpi + ""));
        gameService.getServiceByGameId(params).enqueue(callBack);
    }

    /**
     * tab_type is sent as type, tag_kind as gameid, and list_type is always "1"; uid comes from
     * App.
     */
    public void getRank(int cpi, int tab_type, String tag_kind, ResponseCallBack<List<GameBean>> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("cpi", (cpi + ""));
        params.put("type", tab_type + "");
        params.put("list_type", "1");   //固定值
        params.put("gameid", tag_kind);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getRank(signParams).enqueue(callBack);
    }

    /**
     * Unsigned: both ints are turned into strings, and no user is sent.
     */
    public void getOpenServiceForm(int type, int cpi, ResponseCallBack<List<OpenServiceBean>> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", (type + ""));
        params.put("cpi", (cpi + ""));
        gameService.getOpenServiceForm(params).enqueue(callBack);
    }

    public void getSingleOpenServiceForm(String gameId, ResponseCallBack<List<OpenServiceBean>> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("game_id", gameId);
        gameService.getSingleOpenServiceForm(params).enqueue(callBack);
    }

    public void submitSubscribe(String gameID, String uid, String phoneNum, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        // Each value is concatenated with "", so a null id, phone or uid goes out as the text
        // "null" instead of throwing.
        params.put("app_id", ("" + gameID));
        params.put("cellphone", ("" + phoneNum));
        params.put("uid", ("" + uid));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.submitSubscribe(signParams).enqueue(callBack);
    }

    public void getTasks(String uid, String regameAppId, ResponseCallBack<TaskBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("app_id", regameAppId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getTasks(signParams).enqueue(callBack);
    }

    /**
     * The tasks string goes out unchanged; its format is whatever the caller built.
     */
    public void submitTasks(String uid, String regameAppId, String tasks, ResponseCallBack<ReservationResultBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("app_id", regameAppId);
        params.put("tasks", tasks);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.submitTasks(signParams).enqueue(callBack);
    }

    /**
     * Unsigned discount account list, paged only by cpi.
     */
    public void getDiscountAccountList(int cpi, ResponseCallBack<List<DiscountAccountListBean>> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("cpi", (cpi + ""));
        gameService.getDiscountAccountList(params).enqueue(callBack);
    }

    public void getDiscountAccountDetail(String uid, String regameAppId, ResponseCallBack<DiscountAccountDetailBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("app_id", regameAppId);
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getDiscountAccountDetail(signParams).enqueue(callBack);
    }

    /**
     * Same app_id and uid fields as getDiscountAccountDetail, sent to the validate endpoint.
     */
    public void validate(String uid, String regameAppId, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("app_id", regameAppId);
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.validate(signParams).enqueue(callBack);
    }

    /**
     * @param uid
     * @param cpi
     * @param callBack
     */
    public void getSubscribeList(String uid, int cpi, ResponseCallBack<List<SubscribeBean>> callBack) {
        // The subscribe list and my-subscribe list send identical cpi and uid fields to different
        // endpoints.
        Map<String, String> params = new ArrayMap<>();
        params.put("cpi", (cpi + ""));
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getSubscribeList(signParams).enqueue(callBack);
    }


    /**
     * @param uid
     * @param cpi
     * @param callBack
     */
    public void getMySubscribeList(String uid, int cpi, ResponseCallBack<List<SubscribeBean>> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("cpi", (cpi + ""));
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getMySubscribeList(signParams).enqueue(callBack);
    }

    /**
     * 预约关注
     * @param uid
     * @param appId
     * @param callBack
     */
    public void getSubscribe(String uid, String appId, ResponseCallBack<SubscribeInfoBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("app_id", appId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getSubscribe(signParams).enqueue(callBack);
    }

    /**
     * 获取单机抢券信息
     * @param uid
     * @param app_id
     * @param game_id
     * @param callBack
     */
    public void getFightAloneInfo(String uid, String app_id, String game_id, ResponseCallBack<List<FightAloneBean>> callBack) {
        // app_id and game_id are both sent, so the caller has to supply both identifiers.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("app_id", app_id);
        params.put("game_id", game_id);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getFightAloneInfo(signParams).enqueue(callBack);
    }


    /**
     * 获取单机卷记录
     * @param uid
     * @param cpi
     * @param type
     * @param callBack
     */
    public void getFightAloneRecord(String uid, int cpi, String type, ResponseCallBack<List<FightAloneRecordBean>> callBack) {
        // type is a String here and is sent unchanged, unlike the int type arguments elsewhere.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("cpi", (cpi + ""));
        params.put("type", type);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getFightAloneRecord(signParams).enqueue(callBack);
    }

    /**
     * 获取单机卷分享信息
     * @param uid
     * @param couponId
     * @param callBack
     */
    public void getFightAloneShare(String uid, String couponId, ResponseCallBack<FightAloneShareBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("coupon_id", couponId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getFightAloneShare(signParams).enqueue(callBack);
    }

    /**
     * 获取充值信息
     * @param uid
     * @param tune
     * @param callBack
     */
    public void getPayInfo(String uid, String tune, ResponseCallBack<PayInfoBean> callBack) {
        // tune is supplied by the caller, not read from ChannelUtil.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("tune", tune);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getPayInfo(signParams).enqueue(callBack);
    }

    /**
     * 平台币兑换游戏币
     * @param uid
     * @param tune
     * @param callBack
     */
    public void exchangeQiguoCoin(String uid, String tune, ResponseCallBack callBack) {
        // Same uid and tune fields as getPayInfo, sent to the exchange endpoint.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("tune", tune);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.exchangeQiguoCoin(signParams).enqueue(callBack);
    }

    /**
     * 获取平台币
     * @param uid
     * @param callBack
     */
    public void getQiGuoCoin(String uid, ResponseCallBack<QiGuoCoinBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getQiGuoCoin(signParams).enqueue(callBack);
    }

    /**
     * 获取K币
     * @param uid
     * @param callBack
     */
    public void getCoin(String uid, ResponseCallBack<CoinBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getCoin(signParams).enqueue(callBack);
    }

    /**
     * 获取k粉列表记录
     * @param uid
     * @param cpi
     * @param type
     * @param callBack
     */
    public void getKfenRecord(String uid, int cpi, int type, ResponseCallBack<KfenRecordBean> callBack) {
        // "" + cpi gives the same decimal string as cpi + "" used elsewhere, for example 0 becomes
        // "0".
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("cpi", "" + cpi);
        params.put("type", "" + type);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getKfenRecord(signParams).enqueue(callBack);
    }

    /**
     * 获取等级信息
     * @param uid
     * @param callBack
     */
    public void getLevelRights(String uid, ResponseCallBack<LevelRightsBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getLevelRights(signParams).enqueue(callBack);
    }

    /**
     * 获取用户是否处于透支期
     * @param uid
     * @param callBack
     */
    public void checkOverdraft(String uid, ResponseCallBack<OverdraftBean> callBack) {
        // This endpoint takes the user as user_id; getLevelInfo below sends uid.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.checkOverdraft(signParams).enqueue(callBack);
    }

    /**
     * 获取用户等级信息
     * @param uid
     * @param callBack
     */
    public void getLevelInfo(String uid, ResponseCallBack<LevelBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getLevelInfo(signParams).enqueue(callBack);
    }

    /**
     * 获取等级特权
     * @param uid
     * @param callBack
     */
    public void getLevelRightsDiscount(String uid, ResponseCallBack<LevelRightsDiscountBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        // Calls getLevelRightsDisount, spelled as IGameService declares it.
        gameService.getLevelRightsDisount(signParams).enqueue(callBack);
    }

    /**
     * 开启特权
     * @param idString
     * @param uid
     * @param callBack
     */
    public void openDiscount(String idString, String uid, ResponseCallBack callBack) {
        // idString is sent under id, along with the uid.
        Map<String, String> params = new ArrayMap<>();
        params.put("id", idString);
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.openDiscount(signParams).enqueue(callBack);
    }

    /**
     * 获取经验排行信息
     * @param cpi
     * @param callBack
     */
    public void getLevelRank(int cpi, ResponseCallBack<LevelRankBean> callBack) {
        // Unsigned ranking page; only cpi is sent.
        Map<String, String> params = new ArrayMap<>();
        params.put("cpi", (cpi + ""));
        gameService.getLevelRank(params).enqueue(callBack);
    }

    /**
     * 获取其他游戏
     * @param qiguoId
     * @param callBack
     */
    public void getOtherGames(String qiguoId, ResponseCallBack<OtherGamesBean> callBack) {
        // qiguoId is sent as qiguoid, and uid is taken from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("qiguoid", qiguoId);
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getOtherGames(signParams).enqueue(callBack);
    }

    /**
     * 关注开发商
     * @param qiguoId
     * @param type
     * @param callBack
     */
    public void changeFollow(String qiguoId, String type, ResponseCallBack callBack) {
        // type decides the follow action and is passed through as a string; uid comes from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("qiguoid", qiguoId);
        params.put("uid", App.getUserInfo().getUid());
        params.put("type", type);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.changeFollow(signParams).enqueue(callBack);
    }

    /**
     * 提交问题或官方介入反馈
     * @param qid
     * @param feedbackInfo 问题信息
     * @param feedbackType 反馈问题类型
     * @param imageUrls 图片集合
     * @param callBack
     */
    public void feedBack(String qid, String feedbackInfo, int feedbackType,
                         List<String> imageUrls, ResponseCallBack callBack) {
        // Text fields are collected first and signed only after the image loop, because remote
        // image URLs found in the loop are added to params as img_url_list.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("username", App.getUserInfo().getUsernick());
        params.put("qid", qid);
        params.put("text", feedbackInfo);
        params.put("from_module", feedbackType + "");

        // Multipart builder for local image files; reqdata and reqkey are appended after the loop.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        StringBuilder urls = new StringBuilder();

        for (String url : imageUrls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            if (url.startsWith("http://")) {
                urls.append(url + ",");
                continue;
            }
            // Local paths go into repeated image[] parts named after the file; unlike postIssue,
            // no exists check is made first.
            File file = new File(url);
            builder.addFormDataPart("image[]",
                    file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        // img_url_list is added only when at least one remote URL was seen, and it keeps the
        // trailing comma, as in "a,b,".
        if (urls.length() > 0) {
            params.put("img_url_list", urls.toString());
        }

        // Signing after the loop puts img_url_list into the signed data; moving this call above
        // the loop would drop the remote URLs.
        Map<String, String> signParams = RequestSigner.sign(params);
        builder.addFormDataPart("reqdata", signParams.get("reqdata"))
                .addFormDataPart("reqkey", signParams.get("reqkey"));
        MultipartBody requestBody = builder.build();
        gameService.feedBack(requestBody).enqueue(callBack);
    }

    /**
     * 完成等级分享任务
     * @param id
     * @param callBack
     */
    public void finishLevelShareTask(String id, ResponseCallBack callBack) {
        // The call goes to levelShareTaskFinish with uid from App and the task id.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", id);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.levelShareTaskFinish(signParams).enqueue(callBack);
    }
    /**
     * 获取任务中心的游戏（推荐）
     * @param taskId
     * @param cpi
     * @param callBack
     */
    public void getTaskGameList(String taskId, int cpi, ResponseCallBack<TaskGameListBean> callBack) {
        // Unsigned: task_id and cpi only, with no user.
        Map<String, String> params = new ArrayMap<>();
        params.put("task_id", taskId);
        params.put("cpi", (cpi + ""));
        gameService.getTaskGameList(params).enqueue(callBack);
    }

    /**
     * 获取透支特权信息
     * @param uid
     * @param cpi
     * @param callBack
     */
    public void getPrivilege(String uid, int cpi, ResponseCallBack<PrivilegeBean> callBack) {
        // Overdraft calls identify the user as user_id.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getPrivilege(signParams).enqueue(callBack);
    }

    /**
     * 申请透支
     * @param uid
     * @param amount
     * @param callBack
     */
    public void applyPrivilege(String uid, String amount, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        // amount is sent as overdraft_money exactly as the caller formatted it.
        params.put("overdraft_money", amount);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.applyPrivilege(signParams).enqueue(callBack);
    }

    /**
     * 偿还透支
     * @param uid
     * @param callBack
     */
    public void repayOverdraft(String uid, ResponseCallBack callBack) {
        // Repayment sends only user_id; any amount is left to the server.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.overdraftRepay(signParams).enqueue(callBack);
    }

    /**
     * 获取奖励
     * @param uid
     * @param getId
     * @param taskId
     * @param callBack
     */
    public void getReward(String uid, String getId, String taskId, ResponseCallBack callBack) {
        // getReward and getLimitReward send the same uid, get_id and task_id fields to different
        // endpoints.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("get_id", getId);
        params.put("task_id", taskId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getReward(signParams).enqueue(callBack);
    }

    /**
     * 获取限时奖励
     * @param uid
     * @param getId
     * @param taskId
     * @param callBack
     */
    public void getLimitReward(String uid, String getId, String taskId, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("get_id", getId);
        params.put("task_id", taskId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getLimitReward(signParams).enqueue(callBack);
    }

    /**
     * 获取我的信息（头像，昵称，性别等）
     * @param uid
     * @param callBack
     */
    public void getMyInfo(String uid, ResponseCallBack<MyInfoBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getMyInfo(signParams).enqueue(callBack);
    }

    /**
     * 修改头像
     * @param uid
     * @param callBack
     */
    public void updateAvatar(String uid, ResponseCallBack callBack) {
        // Only uid is sent; this request carries no image data.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.updateAvatar(signParams).enqueue(callBack);
    }

    /**
     * 查询代练列表
     * @param gameName
     * @param prior
     * @param cpi
     * @param callBack
     */
    public void getTradingProxyList(String gameName, int prior, int cpi, ResponseCallBack<TradingProxyListBean> callBack) {
        // Unsigned search: gameName is sent as keyword and prior as order_type.
        Map<String, String> params = new ArrayMap<>();
        params.put("keyword", gameName);
        params.put("order_type", (prior + ""));
        params.put("cpi", (cpi + ""));
        gameService.getTradingProxyList(params).enqueue(callBack);
    }

    /**
     * 获取我的代练列表
     * @param uid
     * @param cpi
     * @param callBack
     */
    public void getMyProxyList(String uid, int cpi, ResponseCallBack<MyProxyListBean> callBack) {
        // user_id is caller-supplied and paging uses cpi.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getMyProxyList(signParams).enqueue(callBack);
    }

    /**
     * 获取我的发售
     * @param uid
     * @param type
     * @param cpi
     * @param callBack
     */
    public void getTrading(String uid, int type, int cpi, ResponseCallBack<TradingBean> callBack) {
        // type and cpi are both turned into decimal strings before signing.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        params.put("type", (type + ""));
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getTrading(signParams).enqueue(callBack);
    }

    /**
     * 获取游戏管理状态（发布代练->游戏管理）
     * @param uid
     * @param drawId
     * @param proxyId
     * @param callBack
     */
    public void getTradingStatus(String uid, String drawId, String proxyId, ResponseCallBack<TradingStatusBean> callBack) {
        // drawId is sent as sale_id and proxyId as share_id; queryTradingStatus below calls the
        // same endpoint without share_id.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        params.put("sale_id", drawId);
        params.put("share_id", proxyId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getTradingStatus(signParams).enqueue(callBack);
    }

    /**
     * 分享之后开启代练
     * @param uid
     * @param drawId
     * @param callBack
     */
    public void startProxy(String uid, String drawId, ResponseCallBack<ShareInfoBean> callBack) {
        // Sends sale_id only; the result is typed as ShareInfoBean.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        params.put("sale_id", drawId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.startProxy(signParams).enqueue(callBack);
    }

    /**
     * 关闭我的代练状态
     * @param uid
     * @param shareId
     * @param callBack
     */
    public void offMyProxy(String uid, String shareId, ResponseCallBack callBack) {
        // Turns off one proxy entry, identified by share_id.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        params.put("share_id", shareId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.offMyProxy(signParams).enqueue(callBack);
    }

    /**
     * 获取开启代练的状态
     * @param uid
     * @param drawId
     * @param callBack
     */
    public void queryTradingStatus(String uid, String drawId, ResponseCallBack<TradingStatusBean> callBack) {
        // Same endpoint as getTradingStatus, but only user_id and sale_id are sent.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        params.put("sale_id", drawId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getTradingStatus(signParams).enqueue(callBack);
    }

    /**
     * 管理游戏 -> 关闭游戏代练状态
     * @param uid
     * @param drawId
     * @param callBack
     */
    public void offTrading(String uid, String drawId, ResponseCallBack callBack) {
        // Unlike offMyProxy, which is keyed by share_id, this call is keyed by sale_id.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        params.put("sale_id", drawId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.offTrading(signParams).enqueue(callBack);
    }

    /**
     * 发布代练信息
     * @param uid
     * @param drawId
     * @param gameId
     * @param serverName
     * @param price
     * @param titleString
     * @param content
     * @param imageUrls
     * @param proxyPercentage
     * @param callBack
     */
    public void submitTradingInfo(String uid, String drawId, String gameId, String serverName, String price,
                                  String titleString, String content, List<String> imageUrls,
                                  float proxyPercentage, ResponseCallBack<TradingSubmitBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        params.put("sale_id", drawId);
        params.put("app_id", gameId);
        params.put("area",  serverName);
        params.put("price", price);
        params.put("title", titleString);
        params.put("content", content);
        // The percentage is divided by 100 and sent as a float string, for example 15 becomes
        // "0.15".
        params.put("share_ratio", (proxyPercentage / 100) + "");

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        StringBuilder urls = new StringBuilder();

        for (String url : imageUrls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            if (url.startsWith("http://")) {
                urls.append(url + ",");
                continue;
            }
            File file = new File(url);
            builder.addFormDataPart("image[]",
                    file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        if (urls.length() > 0) {
            params.put("img_url_list", urls.toString());
        }

        // Signing follows the loop so that img_url_list, when present, is part of the signed data.
        Map<String, String> signParams = RequestSigner.sign(params);
        builder.addFormDataPart("reqdata", signParams.get("reqdata"))
                .addFormDataPart("reqkey", signParams.get("reqkey"));
        MultipartBody requestBody = builder.build();
        gameService.submitTradingInfo(requestBody).enqueue(callBack);
    }

    /**
     * 获取某个游戏的vip信息
     * @param uid
     * @param callBack
     */
    public void getVipInfo(String uid, ResponseCallBack<VipInfoBean> callBack) {
        // Only uid is sent; which game the VIP info belongs to is left to the server.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getVipInfo(signParams).enqueue(callBack);
    }

    /**
     * 提交vip信息
     * @param uid
     * @param qq
     * @param weixin
     * @param phone
     * @param callBack
     */
    public void submitVipInfo(String uid, String qq, String weixin, String phone, ResponseCallBack callBack){
        // weixin is sent as wechat and phone as cellphone.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("qq", qq);
        params.put("wechat", weixin);
        params.put("cellphone", phone);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.submitVipInfo(signParams).enqueue(callBack);
    }

    /**
     * 获取搜索默认搜索词
     * @param callBack
     */
    public void getDefaultSearch(ResponseCallBack<NewSearchBean> callBack) {
        // Reads uid from App; the callback receives NewSearchBean, as the two searches below do.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getDefaultSearch(signParams).enqueue(callBack);
    }

    /**
     * 根据关键词搜索关联关键词
     * @param keyWord
     * @param callBack
     */
    public Call getTipsByKeyWord(String keyWord, ResponseCallBack<NewSearchBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("keyword", keyWord);
        // The Call is kept so it can be returned after enqueue; the caller can cancel it, but a
        // Retrofit Call runs only once, so enqueuing it again throws IllegalStateException.
        Call<ResponseData<NewSearchBean>> call = gameService.getTipsByKeyWord(params);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 提交关键词进行搜索
     * @param keyWord
     * @param cpi
     * @param callBack
     */
    public Call searchByKeyWord(String keyWord, int cpi, ResponseCallBack<NewSearchBean> callBack) {
        // The signed search adds uid from App and the device id to the keyword and cpi.
        Map<String, String> params = new ArrayMap<>();
        params.put("keyword", keyWord);
        params.put("uid", App.getUserInfo().getUid());
        params.put("device_id", DeviceUtils.getDeviceId(context));
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<NewSearchBean>> call = gameService.searchByKeyWord(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 获取关联关键词游戏
     * @param id
     * @param tag
     * @param cpi
     * @param callBack
     */
    public Call getTipGames(String id, String tag, int cpi, ResponseCallBack<NewSearchBean> callBack) {
        // Unsigned: id is sent as tip_id and tag as type.
        Map<String, String> params = new ArrayMap<>();
        params.put("tip_id", id);
        params.put("type", tag);
        params.put("cpi", (cpi + ""));
        Call<ResponseData<NewSearchBean>> call = gameService.getTipGames(params);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 获取礼券商店列表
     * @param cpi
     * @param callBack
     */
    public void getKStoreList(int cpi, ResponseCallBack<KStoreBean> callBack) {
        // Reads uid from App and signs it with cpi.
        Map<String, String> params = new ArrayMap<>();
        params.put("cpi", (cpi + ""));
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getKStoreList(signParams).enqueue(callBack);
    }

    /**
     * 获取礼物详情
     * @param id
     * @param activityType
     * @param callBack
     */
    public void getKStoreDetail(String id, String activityType, ResponseCallBack<KStoreGiftDetailBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        // id + "" turns a null id into the text "null".
        params.put("goods_id", (id + ""));
        params.put("activity_type", activityType);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getKStoreDetail(signParams).enqueue(callBack);
    }

    /**
     * 兑换礼物
     * @param uid
     * @param giftId
     * @param callBack
     */
    public Call exchangeGood(String uid, String giftId, ResponseCallBack<KStoreResultBean> callBack) {
        // uid is sent as user_id and giftId as goods_id; the Call is returned after enqueue.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", uid);
        params.put("goods_id", giftId);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<KStoreResultBean>> call = gameService.exchangeGood(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * Sends delivery details for a goods id; user_id comes from App, not from a parameter.
     */
    public Call postMoreInfo(String giftId, String goodsType, String name, String phone,
                             String qq, String address, ResponseCallBack<KStoreResultBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", App.getUserInfo().getUid());
        params.put("goods_id", giftId);
        params.put("goods_type", goodsType);
        params.put("name", name);
        params.put("cellphone", phone);
        params.put("qq", qq);
        params.put("address", address);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<KStoreResultBean>> call = gameService.postMoreInfo(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 获取折扣号和礼包号
     * @param cpi
     * @param callBack
     */
    public void getMoreNoDiscount(int cpi, ResponseCallBack<MoreNoDiscountBean> callBack) {
        // Reads uid from App and pages with cpi.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("cpi", cpi + "");
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getMoreNoDiscount(signParams).enqueue(callBack);
    }

    /**
     * 获取搭配信息
     * @param callBack
     */
    public void getChangeClothes(ResponseCallBack<ChangeClothesBean> callBack) {
        // Both clothes calls send only user_id from App and differ only in the endpoint.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getChangeClothes(signParams).enqueue(callBack);
    }

    /**
     * 获取用户的搭配信息
     * @param callBack
     */
    public void getUserClothes(ResponseCallBack<ChangeClothesBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getUserClothes(signParams).enqueue(callBack);
    }

    /**
     * 保存搭配
     * @param bgId
     * @param fiId
     * @param callBack
     */
    public void saveClothesSet(String bgId, String fiId, ResponseCallBack callBack) {
        // bgId and fiId go out as bg_id and fi_id under the current user's id.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", App.getUserInfo().getUid());
        params.put("bg_id", bgId);
        params.put("fi_id", fiId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.saveClothesSet(signParams).enqueue(callBack);
    }


    /**
     * 获取单个游戏分享信息
     * @param type
     * @param appId
     * @param callBack
     */
    public void getShareInfo(String type, String appId, ResponseCallBack<ShareInfoBean> callBack) {
        // Unsigned share lookup by type and app_id.
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
        params.put("app_id", appId);
        gameService.getShareInfo(params).enqueue(callBack);
    }

    /**
     * 获取分享配置信息
     * @param position
     * @param gameId
     * @param callBack
     */
    public Call getNewShareInfo(String position, String gameId, ResponseCallBack<NewShareInfoBean> callBack) {
        // Unsigned, and returns the enqueued Call.
        Map<String, String> params = new ArrayMap<>();
        params.put("position", position);
        params.put("game_id", gameId);
        Call<ResponseData<NewShareInfoBean>> call = gameService.getNewShareInfo(params);
        call.enqueue(callBack);
        return call;
    }


    /**
     * 获取首页数据
     * @param cpi
     * @param uid
     * @param callBack
     */
    public Call getHomePageData(int cpi, String uid, ResponseCallBack<HomePageBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        // String.valueOf(cpi) yields the same text as cpi + "" elsewhere; tune comes from
        // ChannelUtil.
        params.put("cpi", String.valueOf(cpi));
        params.put("uid", uid);
        params.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<HomePageBean>> call = gameService.getHomePageData(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 获取专属礼遇信息
     * @param appId
     * @param callBack
     */
    public void getSpecialCouponList(String appId, ResponseCallBack<SpecialCouponListBean> callBack) {
        // Unsigned lookup by app_id.
        Map<String, String> params = new ArrayMap<>();
        params.put("app_id", appId);
        gameService.getSpecialCouponList(params).enqueue(callBack);
    }

    /**
     * 获取客服信息
     * @param app_id
     * @param callBack
     */
    public void getCustomServiceInfo(String app_id, ResponseCallBack<CustomServiceBean> callBack) {
        // app_id comes from the caller and user_id from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("app_id", app_id);
        params.put("user_id", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getCustomServiceInfo(signParams).enqueue(callBack);
    }

    /**
     * 获取我的客服信息
     * @param callBack
     */
    public void getMyCustomService(ResponseCallBack<MyCustomServiceBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getMyCustomService(signParams).enqueue(callBack);
    }

    /**
     * 检验客服编号
     * @param callBack
     */
    public void checkCustomService(String number, ResponseCallBack<CheckCustomServiceBean> callBack) {
        // Unsigned check of a service number.
        Map<String, String> params = new ArrayMap<>();
        params.put("number", number);
        gameService.checkCustomService(params).enqueue(callBack);
    }

    /**
     * 提交申请
     * @param app_id
     * @param qqStr
     * @param wxStr
     * @param phoneStr
     * @param callBack
     */
    public void applyCustomService(String app_id, String qqStr, String wxStr, String phoneStr, ResponseCallBack callBack) {
        // phoneStr is sent as mobile and wxStr as wechat; user_id comes from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("app_id", app_id);
        params.put("qq", qqStr);
        params.put("wechat", wxStr);
        params.put("mobile", phoneStr);
        params.put("user_id", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.applyCustomService(signParams).enqueue(callBack);
    }

    /**
     * 提交反馈
     * @param userId
     * @param feedBack
     * @param imageUrls
     * @param callBack
     */
    public void feedBackCustomService(String userId, String feedBack, List<String> imageUrls, ResponseCallBack callBack) {
        // Same upload scheme as feedBack, but user_id comes from the parameter and the text goes
        // under content.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", userId);
        params.put("content", feedBack);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        StringBuilder urls = new StringBuilder();

        for (String url : imageUrls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            if (url.startsWith("http://")) {
                urls.append(url + ",");
                continue;
            }
            File file = new File(url);
            builder.addFormDataPart("image[]",
                    file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        if (urls.length() > 0) {
            params.put("img_url_list", urls.toString());
        }

        // Signing follows the loop so the joined URL list is covered; reqdata and reqkey are then
        // added as the last form fields.
        Map<String, String> signParams = RequestSigner.sign(params);
        builder.addFormDataPart("reqdata", signParams.get("reqdata"))
                .addFormDataPart("reqkey", signParams.get("reqkey"));
        MultipartBody requestBody = builder.build();
        gameService.feedBackCustomService(requestBody).enqueue(callBack);
    }

    /**
     * 获取活动提现信息
     * @param callBack
     */
    public void getEventWithdraw(ResponseCallBack<EventWithdrawBean> callBack) {
        // Only user_id from App is sent.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getEventWithdraw(signParams).enqueue(callBack);
    }

    /**
     * 提交提现信息
     * @param zfbStr
     * @param nameStr
     * @param phoneStr
     * @param verifyCodeStr
     * @param callBack
     */
    public void submitEventWithdrawInfo(String zfbStr, String nameStr, String phoneStr, String verifyCodeStr, ResponseCallBack callBack) {
        // zfbStr is sent as alipay, nameStr as real_name, phoneStr as mobile and verifyCodeStr as
        // verify_code.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", App.getUserInfo().getUid());
        params.put("alipay", zfbStr);
        params.put("real_name", nameStr);
        params.put("mobile", phoneStr);
        params.put("verify_code", verifyCodeStr);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.submitEventWithdrawInfo(signParams).enqueue(callBack);
    }

    /**
     * 申请提现
     * @param type
     * @param callBack
     */
    public void applyEventWithdraw(String type, ResponseCallBack<EventWithdrawResultBean> callBack) {
        // type is sent unchanged, with user_id from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("user_id", App.getUserInfo().getUid());
        params.put("type", type);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.applyEventWithdraw(signParams).enqueue(callBack);
    }

    /**
     * 检查回收
     * @param appId
     * @param callBack
     */
    public void checkRecyclable(String appId, ResponseCallBack<CheckRecyclableBean> callBack) {
        // uid comes from App and app_id from the caller.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("app_id", appId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.checkRecyclable(signParams).enqueue(callBack);
    }

    /**
     * 检查成长专属代金券
     * @param cpi
     * @param callBack
     */
    public void getNoviceCoupon(int cpi, ResponseCallBack<NoviceCouponBean> callBack) {
        // The channel is read from ChannelUtil and sent as tune, along with uid and cpi.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("cpi", (cpi + ""));
        params.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getNoviceCoupon(signParams).enqueue(callBack);
    }

    /**
     * 获取等级规则页的等级权益信息
     * @param callBack
     */
    public void getAllRights(ResponseCallBack<MineLevelRightsBean> callBack) {
        // No parameters at all.
        gameService.getAllRights().enqueue(callBack);
    }

    /**
     * 检验帐号是否存在
     * @param number
     * @param callBack
     */
    public Call checkAccount(String number, ResponseCallBack<CheckAccountBean> callBack) {
        // Unsigned account check that returns the enqueued Call.
        Map<String, String> params = new ArrayMap<>();
        params.put("account", number);
        Call<ResponseData<CheckAccountBean>> call = gameService.checkAccount(params);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 检验可验证手机
     * @param uid
     * @param callBack
     */
    public Call availableVerify(String uid, ResponseCallBack<AvailableVerifyBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<AvailableVerifyBean>> call = gameService.availableVerify(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 发送邮件验证码
     * @param userId
     * @param callBack
     */
    public Call sendCodeToEmail(String userId, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", userId);
        Map<String, String> signParams = RequestSigner.sign(params);
        // Raw Call type, so the callback is not type-checked against a response bean.
        Call call = gameService.sendCodeToEmail(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 重置密码
     * @param userID
     * @param pwd
     * @param type
     * @param code
     * @param optionString
     * @param callBack
     */
    public Call recoverPwd(String userID, String pwd, String type,
                           String code, String optionString, ResponseCallBack callBack) {
        // Sends the new password under password together with type, vcode and txt, all inside the
        // signed data.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", userID);
        params.put("password", pwd);
        params.put("type", type);
        params.put("vcode", code);
        params.put("txt", optionString);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.recoverPwd(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 邮件绑定第一步
     * @param email
     * @param callBack
     */
    public Call sendEmailBind(String email, ResponseCallBack callBack) {
        // First of the two email-binding calls; bindEmail then sends the code under vcode with the
        // same uid from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("email", email);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.email(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 邮件绑定第二步
     * @param emailCode
     * @param callBack
     */
    public Call bindEmail(String emailCode, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("vcode", emailCode);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.bindEmail(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 验证手机号码获取邮件解绑id并解绑
     * @param phoneCode
     * @param callBack
     */
    public Call unbindEmailByPhone(String phoneCode, ResponseCallBack callBack) {
        // The phone number is not a parameter; it is read from the cached user in App.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("vcode", phoneCode);
        params.put("phone", App.getUserInfo().getCellphone());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.unbindEmailByPhone(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 发送解绑邮件验证码(现在绑定的邮箱)
     * @param callBack
     */
    public Call sendUnbindEmail(ResponseCallBack callBack) {
        // Only uid from App is sent; unbindEmailByCode later sends the code that arrives by email.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.sendUnbindEmail(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 验证邮箱验证码并解绑
     * @param emailCode
     * @param callBack
     */
    public Call unbindEmailByCode(String emailCode, ResponseCallBack callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("vcode", emailCode);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.unbindEmailByCode(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 重新绑定手机号
     * @param phoneCode
     * @param phone
     * @param callBack
     */
    public Call rebindCellphone(String phoneCode, String phone, ResponseCallBack callBack) {
        // Sends the current phone from App as phone and the new number as new_phone, plus tune
        // from ChannelUtil.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("vcode", phoneCode);
        params.put("new_phone", phone);
        params.put("phone", App.getUserInfo().getCellphone());
        params.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.rebindCellphone(signParams);
        call.enqueue(callBack);
        return call;
    }

    /**
     * 获取密保问题列表
     * @param retCbk
     */
    public Call getSecurityList(ResponseCallBack<SecurityListBean> retCbk) {
        // Carries no parameters and is not signed.
        Call<ResponseData<SecurityListBean>> call = gameService.getSecurityList();
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 设置密保问题或修改密保问题
     * @param issueIdStr
     * @param answerStr
     * @param retCbk
     */
    public Call setSecurity(String issueIdStr, String answerStr, ResponseCallBack retCbk) {
        // issueIdStr is sent as type and answerStr as txt.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("type", issueIdStr);
        params.put("txt", answerStr);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.setSecurity(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 通过手机解绑密保
     * @param verifyCodeStr
     * @param retCbk
     */
    public Call unbindSecurityByPhone(String verifyCodeStr, ResponseCallBack retCbk) {
        // Phone-based unbinding sends vcode; the answer-based variant below sends txt instead.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("vcode", verifyCodeStr);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.unbindSecurityByPhone(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 通过密保答案解绑密保
     * @param txt
     * @param retCbk
     */
    public Call unbindSecurityByAnswer(String txt, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("txt", txt);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.unbindSecurityByAnswer(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取我的游戏(新)
     * @param cpi
     * @param retCbk
     */
    public Call getMineGames(int cpi, ResponseCallBack<MineGamesBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("cpi", (cpi + ""));
        params.put("uid", App.getUserInfo().getUid());
        // pkgs is whatever PackageUtils.installedPackageNames.toString() produces at this moment,
        // so its format follows that collection's toString.
        params.put("pkgs", PackageUtils.installedPackageNames.toString());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<MineGamesBean>> call = gameService.getMineGames(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 统计我的游戏点击数据
     * @param appId
     * @param pos
     * @param retCbk
     */
    public void mineGameClick(String appId, int pos, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("game_id", appId);
        // pos is sent as type, for example 3 becomes "3".
        params.put("type", ("" + pos));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.mineGameClick(signParams).enqueue(retCbk);
    }

    /**
     * 获取消息界面各tab粉点个数
     * @param uid
     * @param retCbk
     */
    public void getNoticeNum(String uid, ResponseCallBack<NoticeNumBean> retCbk) {
        // tune is read from ChannelUtil, not supplied by the caller.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getNoticeNum(signParams).enqueue(retCbk);
    }

    /**
     * 获取发现页面内容
     * @param uid
     * @param retCbk
     */
    public void getFindGame(String uid, ResponseCallBack<FindGameBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getFindGame(signParams).enqueue(retCbk);
    }

    /**
     * 获取大家的偏爱数据
     * @param likeType
     * @param retCbk
     */
    public Call getChooseLikesData(String likeType, ResponseCallBack<ChooseLikesBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        // likeType is sent as ids; setLikes below uses the same key but omits tune.
        params.put("ids", likeType);
        params.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<ChooseLikesBean>> call = gameService.getChooseLikesData(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 选择完成后
     * @param likeType
     * @param retCbk
     */
    public Call setLikes(String likeType, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("ids", likeType);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.setLikes(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取我的优惠券列表
     * @param type
     * @param cpi
     * @param retCbk
     */
    public Call getMyCouponList(int type, int cpi, ResponseCallBack<MyCouponListBean> retCbk) {
        // Both ints go out as strings under the uid from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("type", ("" + type));
        params.put("cpi", ("" + cpi));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<MyCouponListBean>> call = gameService.getMyCouponList(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 优惠券使用记录
     * @param id
     * @param retCbk
     */
    public Call getMyCouponRecord(String id, ResponseCallBack<MyCouponRecordListBean> retCbk) {
        // The coupon id is sent under id, with uid from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", id);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<MyCouponRecordListBean>> call = gameService.getMyCouponRecord(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取优惠券使用范围
     * @param couponId
     * @param keywords
     * @param cpi
     * @param retCbk
     */
    public Call getCouponScope(String couponId, String keywords,
                               int cpi, ResponseCallBack<CouponScopeBean> retCbk) {
        // Unsigned: coupon_id, keywords and cpi only.
        Map<String, String> params = new ArrayMap<>();
        params.put("coupon_id", couponId);
        params.put("keywords", keywords);
        params.put("cpi", ("" + cpi));
        Call<ResponseData<CouponScopeBean>> call = gameService.getCouponScope(params);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 检测验证码是否正确
     * @param phone
     * @param vcode
     * @param retCbk
     */
    public Call checkCode(String phone, String vcode, ResponseCallBack retCbk) {
        // Unsigned verification-code check.
        Map<String, String> params = new ArrayMap<>();
        params.put("phone", phone);
        params.put("vcode", vcode);
        Call call = gameService.checkCode(params);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取为你推荐数据
     * @param game_form
     * @param tag_id
     * @param cpi
     * @param retCbk
     */
    public Call getLikesRecommended(int game_form, int tag_id,
                                    int cpi, ResponseCallBack<LikesRecommendedBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        // game_form is sent as type and tag_id as label_id.
        params.put("type", ("" + game_form));
        params.put("label_id", (tag_id + ""));
        params.put("cpi", ("" + cpi));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<LikesRecommendedBean>> call = gameService.getLikesRecommended(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取红包页面信息
     * @param retCbk
     */
    public Call getRedEnvelopeInfo(ResponseCallBack<RedEnvelopeInfoBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<RedEnvelopeInfoBean>> call = gameService.getRedEnvelopeInfo(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 红包实名认证
     * @param name
     * @param phone
     * @param code
     * @param retCbk
     */
    public Call redEnvelopeConfirm(String name, String phone,
                                   String code, ResponseCallBack retCbk) {
        // Sends name, cellphone and code, with uid from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("name", name);
        params.put("cellphone", phone);
        params.put("code", code);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.redEnvelopeConfirm(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 红包兑换
     * @param name
     * @param phone
     * @param platformId
     * @param amount
     * @param account
     * @param gameName
     * @param nickname
     * @param retCbk
     */
    public Call redEnvelopeExchange(String name, String phone, String platformId, String amount,
                                    String account, String gameName, String nickname,
                                    ResponseCallBack<RedEnvelopeResultBean> retCbk) {
        // Eight signed fields. platformId becomes platform_id and gameName becomes game_name.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("name", name);
        params.put("cellphone", phone);
        params.put("platform_id", platformId);
        params.put("amount", amount);
        params.put("account", account);
        params.put("game_name", gameName);
        params.put("nickname", nickname);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<RedEnvelopeResultBean>> call = gameService.redEnvelopeExchange(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 红包兑换记录
     * @param cpi
     * @param retCbk
     */
    public Call getRedEnvelopeRecord(int cpi,
                                     ResponseCallBack<RedEnvelopeRecordBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        // The call goes to redEnvelopeRecord and is returned after enqueue.
        Call<ResponseData<RedEnvelopeRecordBean>> call = gameService.redEnvelopeRecord(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 红包提交问题
     * @param question
     * @param retCbk
     */
    public Call redEnvelopeFeedBack(String question, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        // cellphone is read from App, not passed in.
        params.put("cellphone", App.getUserInfo().getCellphone());
        params.put("question", question);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.redEnvelopeFeedBack(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取APP专属礼包
     * @param packageName
     * @param retCbk
     */
    public Call getExclusiveGift(String packageName, ResponseCallBack<ExclusiveGiftBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        // packageName is sent as gname.
        params.put("gname", packageName);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<ExclusiveGiftBean>> call = gameService.getExclusiveGift(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 检查首充
     * @param gameId
     * @param retCbk
     */
    public Call checkFirstCharge(String gameId, ResponseCallBack<FirstChargeCheckBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("game_id", gameId);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<FirstChargeCheckBean>> call = gameService.checkFirstCharge(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取保价信息
     * @param uid
     * @param appId
     * @param retCbk
     */
    public void getPriceProtect(String uid, String appId,
                                ResponseCallBack<PriceProtectBean> retCbk) {
        // appId is sent as appid with no underscore, unlike app_id elsewhere;
        // getProtectPriceKPoint below uses the same key.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("appid", appId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getPriceProtect(signParams).enqueue(retCbk);
    }

    /**
     * 提交保价
     * @param uid
     * @param appId
     * @param retCbk
     */
    public void getProtectPriceKPoint(String uid, String appId,
                                      ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("appid", appId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getProtectPriceKPoint(signParams).enqueue(retCbk);
    }

    /**
     * 推送订单消息
     * @param uid
     * @param orderId
     * @param type
     * @param gameServer
     * @param gameNick
     * @param retCbk
     */
    public void pushOrderIssue(String uid, String orderId, int type, String gameServer,
                               String gameNick, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("order_id", orderId);
        // type is an int turned into a string; gameServer is sent as game_service.
        params.put("type", type + "");
        params.put("game_service", gameServer);
        params.put("game_nick", gameNick);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.pushOrderIssue(signParams).enqueue(retCbk);
    }

    /**
     * 获取订单专业进度
     * @param lineno
     * @param retCbk
     */
    public Call getOrderLossProgress(String lineno, ResponseCallBack<OrderLossProgressBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        // The order-loss and order-status calls send the same uid and lineno pair to different
        // endpoints.
        params.put("lineno", lineno);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<OrderLossProgressBean>> call = gameService.getOrderLossProgress(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取订单状态和受益
     * @param lineno
     * @param retCbk
     */
    public Call getOrderStatus(String lineno, ResponseCallBack<OrderStatusBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("lineno", lineno);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<OrderStatusBean>> call = gameService.getOrderStatus(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取各种标签的游戏
     * @param order
     * @param labelId
     * @param cpi
     * @param retCbk
     */
    public Call getLabelGame(String order, String labelId, int cpi,
                             ResponseCallBack<List<DiscountGameListBean>> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("label_id", labelId);
        params.put("cpi", (cpi + ""));
        // order is a String passed through unchanged, with label_id and cpi.
        params.put("order", order);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<List<DiscountGameListBean>>> call = gameService.getLabelGame(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 点赞点踩
     * @param idNumberString
     * @param type
     * @param retCbk
     */
    public Call commentDynamic(String idNumberString, int type, ResponseCallBack retCbk) {
        // idNumberString is sent as id and type as a decimal string.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", idNumberString);
        params.put("type", type + "");
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.commentDynamic(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 回复点赞
     * @param id
     * @param retCbk
     */
    public Call replyFabulous(String id, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", id);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.replyFabulous(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 一键清空
     * @param type
     * @param retCbk
     */
    public Call cleanMsg(int type, ResponseCallBack retCbk) {
        // type is turned into a string; uid comes from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("type", type + "");
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.cleanMsg(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取我的消息
     * @param cpi
     * @param type
     * @param retCbk
     */
    public Call getMyMsg(int cpi, int type, ResponseCallBack<List<MsgReplyBean>> retCbk) {
        // Returns a Call whose body is a list of MsgReplyBean.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("cpi", cpi + "");
        params.put("type", (type + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<List<MsgReplyBean>>> call = gameService.getMyMsg(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 评论列表
     * @param uid
     * @param cpi
     * @param gameId
     * @param order
     * @param retCbk
     */
    public Call getCommentList(String uid, int cpi, String gameId, int order,
                               ResponseCallBack<CommentDataBean> retCbk) {
        // uid comes from the caller here, not from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("gameid", gameId);
        params.put("order", (order + ""));
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<CommentDataBean>> call = gameService.getCommentList(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 提交游戏评论
     * @param gameId
     * @param comment
     * @param time
     * @param retCbk
     */
    public void submitComment(String gameId, String comment,
                              String time, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("gameid", gameId);
        params.put("comment", comment);
        params.put("time", time);
        // Adds device_id from DeviceUtils and returns void, unlike the Call-returning calls around
        // it.
        params.put("device_id", DeviceUtils.getDeviceId(context));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.submitComment(signParams).enqueue(retCbk);
    }

    /**
     * 游戏福利列表
     * @param gameId
     * @param cpi
     * @param retCbk
     */
    public Call getWelfareList(String gameId, int cpi,
                               ResponseCallBack<WelfareListBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("cpi", (cpi + ""));
        params.put("gameid", gameId);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<WelfareListBean>> call = gameService.getWelfareList(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 任务列表和已完成的任务列表
     * @param id
     * @param retCbk
     */
    public Call getTaskDetails(String id, ResponseCallBack<TaskDetailBean> retCbk) {
        // uid comes from App and the task id is sent under id.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", id);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<TaskDetailBean>> call = gameService.getTaskDetails(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取每日新任务列表
     * @param retCbk
     */
    public Call getDailyTasks(ResponseCallBack<DailyTasksBean> retCbk) {
        // tune is read from ChannelUtil.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("tune", ChannelUtil.getChannel(context));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<DailyTasksBean>> call = gameService.getDailyTasks(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 领取邀请任务奖励
     * @param id
     * @param retCbk
     */
    public Call receiveAwards(String id, ResponseCallBack retCbk) {
        // The three task calls below send the same uid and id fields to different endpoints.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", id);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.receiveAwards(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 开启任务
     * @param id
     */
    public Call receiveTask(String id, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", id);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.receiveTask(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 领取替换新游任务奖励
     * @param id
     * @param retCbk
     */
    public Call receiveReplacementAwards(String id, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", id);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.receiveReplacementAwards(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取我的游戏(新)
     * @param retCbk
     */
    public Call getMyGame(ResponseCallBack<NewMyGameBean> retCbk) {
        // Only uid from App is sent.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<NewMyGameBean>> call = gameService.getMyGame(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 总的游戏福利列表
     * @param retCbk
     */
    public Call getWelfare(ResponseCallBack<WelfareBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<WelfareBean>> call = gameService.getWelfare(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取首充卡券
     * @param type
     * @param cpi
     * @param retCbk
     */
    public Call getFirstChargeCoupon(int type, int cpi,
                                     ResponseCallBack<FirstChargeCouponBean> retCbk) {
        // type and cpi are turned into strings under the uid from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("type", (type + ""));
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<FirstChargeCouponBean>> call = gameService.getFirstChargeCoupon(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 抢礼包
     * @param keyword
     * @param searchType
     * @param cpi
     * @param retCbk
     */
    public Call getGameGrab(String keyword, int searchType, int cpi,
                            ResponseCallBack<GameGrabBean> retCbk) {
        // searchType is sent as type and keyword as key.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("type", (searchType + ""));
        params.put("cpi", (cpi + ""));
        params.put("key", keyword);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<GameGrabBean>> call = gameService.getGameGrab(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取礼包详情
     * @param key_Id
     * @param retCbk
     */
    public Call getGameGiftDetail(String key_Id,
                                  ResponseCallBack<GameGiftDetailBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", key_Id);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<GameGiftDetailBean>> call = gameService.getGameGiftDetail(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取游戏详情
     * @param gameId
     * @param cpi
     * @param retCbk
     */
    public Call getGameDetails(String gameId, int cpi,
                               ResponseCallBack<GameDetailsBean> retCbk) {
        // gameId is sent as gameid with cpi paging.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("gameid", gameId);
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<GameDetailsBean>> call = gameService.getGameDetails(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 评论详情的列表
     */
    public Call getReplyList(String msgId, int type, String uid,
                             String evaluateId, int cpi,
                             ResponseCallBack<CommentDetailBean> retCbk) {
        // uid comes from the caller; evaluateId and msgId are sent as evaluate_id and msg_id.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("evaluate_id", evaluateId);
        params.put("type", (type + ""));
        params.put("cpi", (cpi + ""));
        params.put("msg_id", msgId);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<CommentDetailBean>> call = gameService.getReplyList(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 评论或是留言的回复
     * @param gameId
     * @param beReplyUid
     * @param replyUid
     * @param commentId
     * @param reply
     * @param retCbk
     */
    public Call addReply(String gameId, String beReplyUid,
                         String replyUid, String commentId, String reply,
                         ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("reply_uid", replyUid);
        params.put("device_id", DeviceUtils.getDeviceId(context));
        params.put("gameid", gameId);
        // game_time is always sent with an empty value; replyUid comes from the caller rather than
        // App.
        params.put("game_time", "");
        params.put("be_reply_uid", beReplyUid);
        params.put("comment_id", commentId);
        params.put("reply", reply);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.addReply(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取搜索信息
     * @param retCbk
     */
    public Call getSearchInfo(ResponseCallBack<NewestSearchBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        // The map is empty, yet it still goes through RequestSigner.sign, so the request carries
        // only what the signer produces.
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<NewestSearchBean>> call = gameService.getSearchInfo(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取搜索结果
     * @param stringKey
     * @param retCbk
     */
    public Call getSearchResult(String stringKey, ResponseCallBack<SearchResultBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("key_word", stringKey);
        // The search adds device_id and uid around key_word.
        params.put("device_id", DeviceUtils.getDeviceId(context));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<SearchResultBean>> call = gameService.getSearchResult(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取最新或最热
     * @param type
     * @param cpi
     * @param retCbk
     */
    public Call getFindList(int type, int cpi, ResponseCallBack<FindBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("type", (type + ""));
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<FindBean>> call = gameService.getFindList(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 关注某人
     */

    public Call follow(String idNumberString, ResponseCallBack retCbk) {
        // idNumberString is sent as follow_uid.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("follow_uid", idNumberString);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.follow(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 点赞某条内容
     *
     * @param idNumberString
     * @param retCbk
     */
    public Call praise(String idNumberString, int type, ResponseCallBack retCbk) {
        // type is turned into a string; the same id and type shape is reused by report and
        // deleteDynamic.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", idNumberString);
        params.put("type", (type + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.praise(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取动态详情
     *
     * @param idNumberString
     * @param retCbk
     */
    public Call getDynamicDetails(String idNumberString, int cpi,
                                  ResponseCallBack<DynamicDetailsBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", idNumberString);
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<DynamicDetailsBean>> call = gameService.getDynamicDetails(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 动态举报
     *
     * @param idNumberString
     * @param retCbk
     */
    public Call report(String idNumberString, int type, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", idNumberString);
        params.put("type", (type + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.report(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 回复
     */
    public Call reply(String id, String beUid, String fatherId,
                      String contentString, ResponseCallBack retCbk) {
        // Sends content, be_uid and father_id, with uid from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", id);
        params.put("be_uid", beUid);
        params.put("father_id", fatherId);
        params.put("content", contentString);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.reply(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 删除
     *
     * @param idNumberString
     * @param type
     * @param retCbk
     */
    public Call deleteDynamic(String idNumberString, int type,
                              ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", idNumberString);
        params.put("type", (type + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.deleteDynamic(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取个人信息
     *
     * @param uid
     * @param type
     * @param cpi
     * @param retCbk
     */
    public Call getDynamicInfo(String uid, int type, int cpi,
                               ResponseCallBack<DynamicInfoBean> retCbk) {
        // uid is the user whose info is requested, while now_uid is always the current user cached
        // in App.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("type", (type + ""));
        params.put("cpi", (cpi + ""));
        params.put("now_uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<DynamicInfoBean>> call = gameService.getDynamicInfo(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取粉丝或关注
     *
     * @param uid
     * @param type
     * @param findId
     * @param retCbk
     */
    public Call getFansFollow(String uid, int type, String findId,
                              ResponseCallBack<FansFollowBean> retCbk) {
        // Same uid and now_uid split as getDynamicInfo, with find_id added.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("now_uid", App.getUserInfo().getUid());
        params.put("type", (type + ""));
        params.put("find_id", findId);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<FansFollowBean>> call = gameService.getFansFollow(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 发布动态
     */
    public Call submitDynamic(String contentString, String videoUrl,
                              String imgUrl, String id,
                              ResponseCallBack retCbk) {
        // The media are sent as URL strings in video_url and img_url; nothing is uploaded here.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("video_url", videoUrl);
        params.put("content", contentString);
        params.put("img_url", imgUrl);
        params.put("id", id);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.submitDynamic(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 根据详情回来获取动态详情
     */
    public Call getMsgDynamicDetails(String idNumberString,
                                     ResponseCallBack<DynamicDetailsBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", idNumberString);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<DynamicDetailsBean>> call = gameService.getMsgDynamicDetails(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 领取活跃度
     *
     * @param active
     * @param retCbk
     */
    public Call receiveActiveRewards(int active, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        // active is an int turned into a string.
        params.put("active", (active + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.receiveActiveRewards(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取邀请有礼
     *
     * @param retCbk
     */
    public Call getInvitationGift(ResponseCallBack<InvitationGiftBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<InvitationGiftBean>> call = gameService.getInvitationGift(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 分享成功回调领取奖励
     *
     * @param type
     * @param retCbk
     */
    public Call receiveShare(int type, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("type", (type + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.receiveShare(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取成长新手任务
     *
     * @param retCbk
     */
    public Call getNoviceTask(ResponseCallBack<NoviceTaskBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<NoviceTaskBean>> call = gameService.getNoviceTask(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 领取连续登录即将领取的奖励
     *
     * @param id
     * @param retCbk
     */
    public Call receiveLoginReward(int id, ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        // The int id becomes a decimal string, for example 7 becomes "7".
        params.put("id", id + "");
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.receiveLoginReward(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 获取流失档案
     *
     * @param retCbk
     */
    public Call getRegressionTask(ResponseCallBack<RegressionTaskBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<RegressionTaskBean>> call = gameService.getRegressionTask(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 流失档案领取奖励
     *
     * @param taskType
     * @param type
     * @param retCbk
     */
    public Call taskReceiveReward(int taskType, int type, ResponseCallBack retCbk) {
        // taskReceiveReward and getTaskDetailsNew send the same task_type and type fields to
        // different endpoints.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("task_type", (taskType + ""));
        params.put("type", (type + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.taskReceiveReward(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 查看流失任务详情
     *
     * @param taskType
     * @param type
     * @param retCbk
     */
    public Call getTaskDetailsNew(int taskType, int type,
                                  ResponseCallBack<TaskDetailsNewBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("task_type", (taskType + ""));
        params.put("type", (type + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<TaskDetailsNewBean>> call = gameService.getTaskDetailsNew(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 动态分享
     *
     * @param beUid
     * @param id
     * @param retCbk
     */
    public Call share(String beUid, String id,
                      ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("be_uid", beUid);
        params.put("id", id);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.share(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 市集列表
     *
     * @param key
     * @param cpi
     * @param retCbk
     */
    public Call getCircleList(String key, int cpi,
                              ResponseCallBack<CircleListBean> retCbk) {
        // No user is sent, but the map is still signed.
        Map<String, String> params = new ArrayMap<>();
        params.put("key", key);
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<CircleListBean>> call = gameService.getCircleList(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 市集详情
     *
     * @param id
     * @param cpi
     * @param retCbk
     */
    public Call getCircleDetails(String id, int cpi,
                                 ResponseCallBack<CircleDetailsBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("id", id);
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<CircleDetailsBean>> call = gameService.getCircleDetails(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 修改简介
     */
    public Call setBrief(String brief, ResponseCallBack retCbk) {
        // brief is sent unchanged with uid from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("brief", brief);
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.setBrief(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 超级会员基本信息
     *
     * @param retCbk
     */
    public Call getSuperMember(ResponseCallBack<SuperMemberBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<SuperMemberBean>> call = gameService.getSuperMember(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 超级会员每日奖领取
     *
     * @param retCbk
     */
    public Call getMemberDailyReward(ResponseCallBack retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call call = gameService.getMemberDailyReward(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 超级会员详情
     *
     * @param type
     * @param cpi
     * @param retCbk
     */
    public Call getMemberDetail(int type, int cpi,
                                ResponseCallBack<MemberDetailBean> retCbk) {
        // type and cpi are turned into strings under the uid from App.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("cpi", (cpi + ""));
        params.put("type", (type + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<MemberDetailBean>> call = gameService.getMemberDetail(signParams);
        call.enqueue(retCbk);
        return call;
    }

    /**
     * 超级会员充值列表
     */
    public Call getMemberRecharge(ResponseCallBack<MemberRechargeBean> retCbk) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        Map<String, String> signParams = RequestSigner.sign(params);
        Call<ResponseData<MemberRechargeBean>> call = gameService.getMemberRecharge(signParams);
        call.enqueue(retCbk);
        return call;
    }

    //bt游戏列表
    public void getBtGameList(int cpi, ResponseCallBack<BtGameListBean> callBack) {
        // Calls getBtGames; the discount list below has the same shape and calls getDiscountGames.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getBtGames(signParams).enqueue(callBack);
    }

    //折扣游戏列表
    public void getDiscountGameList(int cpi, ResponseCallBack<DiscountGameListBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getDiscountGames(signParams).enqueue(callBack);
    }

    //首页
    public void getHomeData(String uid, String tune, ResponseCallBack<HomeBean> callBack) {
        // tune comes from the caller here, whereas getHomePageData reads it from ChannelUtil.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("tune", tune);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getHome(signParams).enqueue(callBack);
    }

    //游戏主页
    public void postGameHome(String uid, String gameId, String tune, ResponseCallBack<GameHomeBean> callBack) {
        // gameId is sent as game_id, whereas getGameHome sends it as gameid.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("game_id", gameId);
        params.put("tune", tune);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.postGameHome(signParams).enqueue(callBack);
    }

    //预约游戏
    public void reserveGame(String uid, String appId, ResponseCallBack<ReservationResultBean> callBack) {
        // reserveGame maps to the getReservation endpoint.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("app_id", appId);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getReservation(signParams).enqueue(callBack);
    }

    //充值页分享
    public void getRechargeShare(String uid, ResponseCallBack<ShareBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getRechargeShare(signParams).enqueue(callBack);
    }

    //分享折扣
    public void getNewDiscount(String uid, String tune, ResponseCallBack<NewDiscountBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("tune", tune);
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getNewDiscount(signParams).enqueue(callBack);
    }

    //官方排行
    public void getOfficeRankList(int cpi, ResponseCallBack<List<OfficeRankBean>> callBack) {
        // Reads uid from App and pages with cpi, like the other list calls above.
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("cpi", (cpi + ""));
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getOfficeRank(signParams).enqueue(callBack);
    }

}
