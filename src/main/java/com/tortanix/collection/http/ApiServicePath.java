/*
 * Declares the Retrofit endpoints of the client API, each returning an RxJava Observable that
 * emits the server's BaseBean envelope. Form-style calls put their parameters in the URL query
 * string through @QueryMap, even for POST, while file uploads send a prebuilt RequestBody as the
 * body. Paths are relative, so they resolve against the base URL of whichever Retrofit instance
 * creates the service.
 */
package com.tortanix.collection.http;

import com.tortanix.collection.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiServicePath {

    
    @POST("api/client/common/prepare/phone/code")
    Observable<BaseBean<String>> sendCode(@QueryMap Map<String, String> parames);

    
    @POST("api/client/common/phone/code")
    Observable<BaseBean<String>> sendPhoneCode(@QueryMap Map<String, String> parames);

    // 修改密码
    @POST("api/client/user/password/forget")
    Observable<BaseBean<Object>> forget(@QueryMap Map<String, String> parames);

    /**
     * login and the third-party, version-check and upload calls use raw BaseBean, so their data
     * field is unchecked at compile time.
     */
    @POST("api/client/login")
    Observable<BaseBean> login(@QueryMap Map<String, String> parames);

    @POST("api/client/user/register")
    Observable<BaseBean<Object>> register(@QueryMap Map<String, String> parames);

    /**
     * 第三方登录
     */
    
    @POST("api/client/thirdParty/login")
    Observable<BaseBean> thirdPartyLogin(@QueryMap Map<String, String> parames);

    /**
     * 第三方登录  绑定
     */
    
    @POST("api/client/thirdParty/bind")
    Observable<BaseBean> thirdPartyBind(@QueryMap Map<String, String> parames);

    // 检查更新
    
    @GET("addons/cms/Version/checkversion")
    Observable<BaseBean>checkversion(@QueryMap Map<String, String> queryParamMap);

    //-------------通用start-------------
    
    @POST("api/client/common/file/upload")
    Observable<BaseBean> fileUpload(@Body RequestBody body);

    /**
     * 上传base64
     */
    
    @POST("api/client/common/file/uploadBase64")
    Observable<BaseBean> uploadBase64(@Body RequestBody body);


    //-------------通用end-------------

}
