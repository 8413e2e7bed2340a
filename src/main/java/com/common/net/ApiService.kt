/*
 * Declares the app's HTTP endpoints for Retrofit. Apart from getCaptcha and downloadFile, each
 * endpoint is a suspend POST whose body is parsed into an ApiResponse wrapper. Paths begin with
 * "/", so Retrofit resolves them from the root of the base URL's host and drops any path on the
 * base URL. Endpoints with no fields leave out @FormUrlEncoded, because Retrofit rejects a
 * form-encoded method that has no @Field.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.ActorBean
import com.common.bean.ConfigBean
import com.common.bean.CountryBean
import com.common.bean.DialogBean
import com.common.bean.GenreBean
import com.common.bean.HomeBean
import com.common.bean.HomeTabBean
import com.common.bean.MovieBean
import com.common.bean.OrderBean
import com.common.bean.SearchHotBean
import com.common.bean.TopicBean
import com.common.bean.UserBean
import com.common.bean.VideoBean
import com.common.bean.VipSchemeBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {


    /**
     * This method is not suspend: the returned Call does nothing until it is executed or enqueued.
     * Its ResponseBody is left unparsed, so the caller reads it and closes it.
     */
    @GET("/login/captcha")
    fun getCaptcha(): Call<ResponseBody>


    /**
     * 获取系统配置
     */
    @POST("/api/getSysConfig")
    @FormUrlEncoded
    suspend fun getSysConfig(@Field("type") type: String?): ApiResponse<List<ConfigBean>>


    @FormUrlEncoded
    @POST("/login/emailLogin")
    suspend fun emailLogin(
        @Field("email") email: String?,
        @Field("code") code: String?
    ): ApiResponse<UserBean?>


    @FormUrlEncoded
    @POST("/login/checkEmail")
    suspend fun checkEmail(
        @Field("username") username: String,
        @Field("email") email: String,
        @Field("code") code: String
    ): ApiResponse<Any>


    /**
     * 发送 邮箱 验证码
     */
    @FormUrlEncoded
    @POST("/login/sendEmail")
    suspend fun sendEmail(
        @Field("username") username: String,
        @Field("email") email: String,
        @Field("captcha") captcha: String
    ): ApiResponse<Any>


    /**
     * 搜索词
     */
    @POST("/movie/getTopSearchData")
    suspend fun getTopSearchData(): ApiResponse<SearchHotBean>

    @POST("/api/getNotice")
    suspend fun getNotice(): ApiResponse<DialogBean>

    /**
     * 获取相关影片
     */
    @FormUrlEncoded
    @POST("/movie/getVideoLike")
    suspend fun getVideoLike(@Field("video_id") id: Int?): ApiResponse<List<MovieBean>?>

    @POST("/api/getVipConfigs")
    suspend fun getVipConfigs(): ApiResponse<List<VipSchemeBean?>>

    @POST("/movie/getGenres")
    suspend fun getGenres(): ApiResponse<List<GenreBean>>

    @POST("/movie/getCountries")
    suspend fun getCountries(): ApiResponse<List<CountryBean>>

    /**
     * getColumnData, getBanners and getBannerTxt send the same column_id field as getMain, one
     * value per call.
     */
    @FormUrlEncoded
    @POST("/movie/getColumnData")
    suspend fun getColumnData(@Field("column_id") columnId: Int): ApiResponse<List<HomeBean>>

    @FormUrlEncoded
    @POST("/movie/getBanners")
    suspend fun getBanners(@Field("column_id") columnId: Int): ApiResponse<List<MovieBean>>

    /**
     * 获取横幅文字
     */
    @POST("/movie/getBannerTxt")
    @FormUrlEncoded
    suspend fun getBannerTxt(@Field("column_id") id: Int): ApiResponse<List<GenreBean>>


    /**
     * 获取栏目
     */
    @POST("/movie/getColumns")
    suspend fun getColumns(): ApiResponse<List<HomeTabBean>>

    /**
     * Paging is by page number within a column; no limit field is sent, unlike the cast and topic
     * listings.
     */
    @POST("/movie/getMain")
    @FormUrlEncoded
    suspend fun getMain(@Field("page") page: Int, @Field("column_id") id: Int): ApiResponse<List<HomeBean>>


    /**
     * 获取影片演员
     */
    @POST("/movie/getVideoCasts")
    @FormUrlEncoded
    suspend fun getVideoCasts(@Field("video_id") id: Int): ApiResponse<List<ActorBean>>

    @FormUrlEncoded
    @POST("/movie/getVideosByCast")
    suspend fun getVideosByCast(
        @Field("cast") cast: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): ApiResponse<List<MovieBean>>


    /**
     * Parameter names differ from the wire names: cid goes out as genre_id, pid as type, cc as
     * country_code, vy as video_year and size as limit. Retrofit leaves null fields out of the
     * body, so getMovies(null, null, "x", null, null, null, 1, 20) sends only title, page and
     * limit.
     */
    @FormUrlEncoded
    @POST("/movie/getMovies")
    suspend fun getMovies(
        @Field("genre_id") cid: Int?,
        @Field("type") pid: String?,
        @Field("title") title: String?,
        @Field("country_code") cc: String?,
        @Field("video_year") vy: String?,
        @Field("sort") sort: String?,
        @Field("page") page: Int,
        @Field("limit") size: Int,
    ): ApiResponse<List<MovieBean>?>


    /**
     * 获取视频字幕信息
     */
    @FormUrlEncoded
    @POST("/movie/getSubtitle")
    suspend fun getSubtitle(
        @Field("video_id") videoID: Int,
        @Field("season_num") season_num: Int,
        @Field("episodes_num") episodes_num: Int
    ): ApiResponse<List<VideoBean>?>


    @FormUrlEncoded
    @POST("/movie/getMovieByID")
    suspend fun getMovieById(@Field("id") id: Int): ApiResponse<MovieBean?>


    //登录
    @FormUrlEncoded
    @POST("/login/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
    ): ApiResponse<UserBean?>

    //注册
    @FormUrlEncoded
    @POST("/login/register")
    suspend fun register(
        @Field("username") username: String,
        @Field("password") password: String,
    ): ApiResponse<UserBean?>


    /**
     * This call posts to /login/changePassword, while updateUsername below uses the /api prefix.
     * Both carry email and code along with the credentials.
     */
    @FormUrlEncoded
    @POST("/login/changePassword")
    suspend fun changePassword(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("email") email: String,
        @Field("code") code: String,
    ): ApiResponse<Any?>

    //updateUsername
    @FormUrlEncoded
    @POST("/api/updateUsername")
    suspend fun updateUsername(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("email") email: String,
        @Field("code") code: String,
    ): ApiResponse<Any?>

    //updatePassword
    @FormUrlEncoded
    @POST("/login/updatePassword")
    suspend fun updatePassword(
        @Field("password") password: String,
        @Field("new_password") new_password: String,
    ): ApiResponse<Any?>

    //获取用户信息
    @POST("/login/getUserInfo")
    suspend fun getUserInfo(): ApiResponse<UserBean?>


    //保存统计事件
    @POST("/statistics/saveEvent")
    @FormUrlEncoded
    suspend fun saveEvent(@Field("event") event: String, @Field("info") info: String): ApiResponse<Any?>


    /**
     * The imei argument is sent under the field name android_id.
     */
    @FormUrlEncoded
    @POST("/api/getDeviceCampaign")
    suspend fun getDeviceCampaign(@Field("android_id") imei: String, @Field("user_id") userId: Int,@Field("info") info: String): ApiResponse<Int?>

    //创建免登录订单
    @FormUrlEncoded
    @POST("/pay/createNoUserOrder")
    suspend fun createNoUserOrder(
        @Field("query_id") queryId: String,
        @Field("imei") imei: String,
        ): ApiResponse<OrderBean>


    //创建订单
    @FormUrlEncoded
    @POST("/pay/createNoPaymentOrder")
    suspend fun createNoPaymentOrder(@Field("query_id") queryId: String): ApiResponse<OrderBean>

    /**
     * orderId travels as orderNo, and orderToken travels under its own name.
     */
    @FormUrlEncoded
    @POST("/pay/googlePayCallback")
    suspend fun googlePayCallback(
        @Field("orderNo") orderId: String,
        @Field("orderToken") orderToken: String,
    ): ApiResponse<String?>



    @FormUrlEncoded
    @POST("/movie/searchLucene")
    suspend fun searchLucene(
        @Field("title") title: String,
        ): ApiResponse<List<MovieBean>?>


    @POST("/movie/getTopic")
    @FormUrlEncoded
    suspend fun getTopic(@Field("id") id: Int): ApiResponse<TopicBean>



    @POST("/movie/getTopicVideos")
    @FormUrlEncoded
    suspend fun getTopicVideos(
        @Field("id") id: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): ApiResponse<List<MovieBean>>


    @FormUrlEncoded
    @POST("/movie/getMovieService")
    suspend fun getMovieService(@Field("packageName") packageName: String,@Field("id") id: Int,): ApiResponse<List<ConfigBean>?>



    @GET
    @Streaming
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody


    @FormUrlEncoded
    @POST("/login/savePushToken")
    suspend fun savePushToken(
        @Field("push_token") push_token: String
    ): ApiResponse<Any?>
}
