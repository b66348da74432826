package com.tortenex.userinfolibrary.net;

import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.CoinEntity;
import com.tortenex.userinfolibrary.entity.IResponseData;
import com.tortenex.userinfolibrary.entity.LoginEntity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.entity.UserInfoBean;

import java.util.ArrayList;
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
 * 接口类
 */
public interface IApiService {

    /**
     * 用户登录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("")
    Call<IResponseData<LoginEntity>> login(@FieldMap Map<String, String> map);

    /*******************    绑定手机、登陆接口、获取绑定验证  **********************/

    /**
     * 绑定手机
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("mgc/usercellphone")
    Call<IResponseData<UserEntity>> bindPhone(@FieldMap Map<String, String> map);


    /**
     * 获取绑定验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("t194sdk/sendvcode")
    Call<IResponseData<CodeEntity>> askForCode(@FieldMap Map<String, String> map);

    /*******************    其他获取接口  **********************/

    /**
     * 获取金币数量
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("mgc/getusercoin")
    Call<IResponseData<CoinEntity>> getQxzCoin(@FieldMap Map<String, String> map);

    /**
     * 获取用户信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("t197sdk/v19_sdkgetuserinfo")
    Call<IResponseData<UserInfoBean>> getUserInfo(@FieldMap Map<String, String> map);


    /******************* 个人中心接口  **********************/

    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("mgc/modifypw")
    Call<IResponseData<String>> modifyPwd(@FieldMap Map<String, String> map);

    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("mgc/modifypw2")
    Call<IResponseData<String>> modifyPwd2(@FieldMap Map<String, String> map);

    /**
     * 修改用户信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("v19mgc/v19_modifyuinfo")
    Call<IResponseData<String>> modifyUserInfo(@FieldMap Map<String, String> map);

    /**
     * 修改账号和密码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("t197sdk/updateUsernamePass")
    Call<IResponseData<ArrayList>> motifyAccount(@FieldMap Map<String, String> map);

    /**
     * 解绑手机
     *
     * @param map
     * @return
     */
    @GET("t197sdk/movebind")
    Call<IResponseData<ArrayList>> unbindPhone(@QueryMap Map<String, String> map);


    /**
     * 上传头像
     */
    @POST("appIndex306/pullAvatar")
    Call<IResponseData<String>> modifyHeadSculpture(@Body RequestBody body);
}
