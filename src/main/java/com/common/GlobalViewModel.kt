/*
 * Holds app-wide state as LiveData: the user restored from stored JSON, a VIP flag derived from
 * the user and an override, genre and country lists, and video-source results. Config, country,
 * genre and user requests go through launchRequestInViewModel, and the config results are written
 * to key-value storage. The init block registers observers with observeForever, so vipStatus
 * follows userInfo and isVipOverride without a lifecycle owner. A single instance is built in the
 * companion from the application's ViewModelProvider, and every static accessor returns that same
 * object.
 */
package com.common

import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.apkfuns.logutils.LogUtils
import com.applovin.sdk.AppLovinSdk
import com.norvonor.base.ArchitectureApplication
import com.norvonor.base.BaseViewModel
import com.norvonor.net.launchRequestInViewModel
import com.norvonor.util.NetworkLiveData
import com.norvonor.util.ktx.getString2
import com.norvonor.util.moshi.MoshiProvider
import com.common.bean.ConfigBean
import com.common.bean.CountryBean
import com.common.bean.GenreBean
import com.common.bean.UserBean
import com.common.net.Repository
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.king.video.android.WebLoadSource
import com.king.video.android.entity.VideoSource
import com.king.video.callable.VideoSourceCallback
import com.singular.sdk.Singular

class GlobalViewModel : BaseViewModel() {

    var savedTimestamp = 0L

    //上次获取通用配置的时间戳
    private var lastRefreshTime = 0L

    //是否使用延迟刷新
    var pendingRefresh:Boolean? = null

    var searchHotsNeeded = true
    var commonConfigNeeded = true

    //最小刷新间隔
    private val minRefreshInterval = 60000

    //是否初始化
    var isInitialized = true


    /**
     * Starts from the stored "b_search_key", which getAndSaveCommonConfigIfNeed writes, then is
     * replaced with the raw config value, which is null when the key is absent.
     */
    var searchKey: String? = getString("b_search_key")

    /**
     * Its connectivity callback is unregistered in onCleared.
     */
    val networkMonitor = NetworkLiveData(ArchitectureApplication.instance)


    /**
     * Restored from the JSON that saveUserInfo stores under "user_info"; a default UserBean is
     * used when parsing yields null.
     */
    @JvmField
    val userInfo = MutableLiveData<UserBean>(
        MoshiProvider.getInstance().adapter(UserBean::class.java)
            .fromJson(getString("user_info")) ?: UserBean()
    )

    //是否需要刷新数据
    val isWillRefresh = MutableLiveData<Boolean>()



    //是否加载中
    val loading = MutableLiveData<Boolean>()

    // true in the foreground, false in the background (AppLifecycle)
    val isFetchingData = MutableLiveData<Boolean>()

    /**
     * Created on first access; allGenres maps this source.
     */
    val genres: MutableLiveData<List<GenreBean>> by lazy {GenresLiveDataProvider() }
    val genreLiveData get() = allGenres

    //由分类列表构造电影和电视剧两组数据
    val allGenres: LiveData<List<GenreBean>> by lazy{
        // Empty or null input gives an empty list; otherwise a header with id -1 (group 0), copies
        // typed "Movie", a header with id -2 (group 1), then the originals typed "TV". For
        // example, [A, B] becomes 6 items: header, A, B as Movie, header, A, B as TV.
        genres.map { list ->
            if(list == null || list.isEmpty()){
                return@map arrayListOf()
            }

            return@map ArrayList<GenreBean>().also { newList ->
                    //构造电影数据
                    newList.add(GenreBean(
                        -1,getString2(R.string.movie_type_movie), itemType = 2, groupIndex = 0))
                    val newList2 = list.map { it.copy(type = "Movie") }
                    newList.addAll(newList2)
                    //构造电视剧数据
                    newList.add(GenreBean(
                        -2,getString2(R.string.movie_type_tv), itemType = 2, groupIndex = 1
                    ))
                    val newList1 = list.map { it.apply {
                        type = "TV"
                    } }

                    newList.addAll(newList1)
                }

        }
    }

    val countries: MutableLiveData<List<CountryBean>> by lazy { CountriesLiveDataProvider() }
    val isVipOverride = MutableLiveData<Boolean>()

    @JvmField
    val vipStatus =
        MutableLiveData(
            false
        )

    /**
     * LiveData delivers an existing value on registration, so the userInfo observer runs updateVip
     * at once; the isVipOverride observer fires only after a value is set.
     */
    init {
        Observer<Boolean>{
            vipStatus.value = if(it){
                getBoolean("is_a_vip",false)
            }else{
                userInfo.value?.isVip
            }
        }.let { isVipOverride.observeForever(it) }

        Observer<UserBean> {
            updateVip()
        }.let { userInfo.observeForever(it) }
    }

    /**
     * Returns early within 60000 ms of the last successful fetch; a failed fetch does not move
     * lastRefreshTime, so it can be retried at once.
     */
    fun getAndSaveCommonConfigIfNeed() {
        if(System.currentTimeMillis() - lastRefreshTime < minRefreshInterval){
            return
        }


      launchRequestInViewModel(requestBlock = {
          Repository.getConfigs("common_config")
      }, listenerBuilder = {
         onSuccess = {dataOrNull ->
              dataOrNull?.let {
                  // Each missing or non-numeric value falls back to a default: "abc" for
                  // show_rewarded_ad_cd gives toIntOrNull null, so 20 is saved; the other ints
                  // default to 0 and the strings to "".
                  ConfigBean.parseConfigs(it).also {maps ->
                      saveInt("show_rewarded_ad_cd",maps["show_rewarded_ad_cd"]?.toIntOrNull() ?: 20)
                      saveInt("no_ad_watch_count",(maps["no_ad_watch_count"]?.toIntOrNull() ?: 0))
                      saveString("search_hint",maps["search_hint"] ?: "")
                      saveInt("in_detail_ad_cd",(maps["in_detail_ad_cd"]?.toIntOrNull() ?: 0))
                      saveInt("in_foreground_ad_cd",(maps["in_foreground_ad_cd"]?.toIntOrNull() ?: 0))
                      saveString("customer_service_uri",maps["customer_service_uri"] ?: "")
                      saveString("b_search_key",maps["b_search_key"] ?: "")
                      saveInt("free_download_count", (maps["free_download_count"]?.toIntOrNull() ?: 0))
                      saveInt("free_cast_count", (maps["free_cast_count"]?.toIntOrNull() ?: 0))
                      saveInt("no_ad_start_app", (maps["no_ad_start_app"]?.toIntOrNull() ?: 0))
                      saveString("lost_url", maps["lost_url"] ?: "")
                      saveInt("show_share", (maps["show_share"]?.toIntOrNull() ?: 0))
                      saveInt("share_time", (maps["share_time"]?.toIntOrNull() ?: 0))
                      saveString("share_content", maps["share_content"] ?: "")
                      saveInt("no_share_watch_count", (maps["no_share_watch_count"]?.toIntOrNull() ?: 0))
                      saveInt("show_praise", (maps["show_praise"]?.toIntOrNull() ?: 0))
                      saveInt("praise_schedule", (maps["praise_schedule"]?.toIntOrNull() ?: 0))
                      // Called only when the map has entries; "1" gives true, while a missing or
                      // non-numeric value gives false.
                      if(maps.isNotEmpty()){
                          setShowHiddenAdVip(
                              (maps["show_vip_dialog_after_hide_ad"]?.toIntOrNull() ?: 0) != 0
                          )
                      }

                      searchKey = maps["b_search_key"]

                      // Set only after the values are saved, so the 60-second window starts at the
                      // last success.
                      lastRefreshTime = System.currentTimeMillis()

                  }

              }

         }

      })
    }


    /**
     * loading is raised only while allGenres has no items; CountriesRequestBlock gets this view
     * model to handle the result.
     */
    fun getAndSaveCountriesIfNeed() {
        if (commonConfigNeeded) {
            if (allGenres.value.isNullOrEmpty())
                loading.value = true

            launchRequestInViewModel(requestBlock = {
                Repository.getCountries()
            }, listenerBuilder = CountriesRequestBlock(this))
        }

    }
    /**
     * Gated by searchHotsNeeded; GenreRequestBlock gets this view model to handle the result.
     */
    fun getAndSaveGenresIfNeed() {
        if (searchHotsNeeded) {
            if (allGenres.value.isNullOrEmpty())
                loading.value = true

            launchRequestInViewModel(requestBlock = {
                Repository.getGenres()
            }, listenerBuilder = GenreRequestBlock(this))
        }
    }


    /**
     * Passes one id to Singular, Firebase Analytics, Crashlytics, the Facebook logger and
     * AppLovin.
     */
    fun setUserId2(it:String){
        Singular.setCustomUserId(it)
        Firebase.analytics.setUserId(it)
        FirebaseCrashlytics.getInstance().setUserId(it)
        AppEventsLogger.setUserID(it)
        AppLovinSdk.getInstance(App.getContext()).setUserIdentifier(it)
    }


    /**
     * Type 0 only stores the bean, 1 logs "register", 2 and 3 log login as "Account" and "Email",
     * and 4 clears the SDK user ids and sends "logout". Other non-zero types set the ids and
     * upload the push token without an event. Setting userInfo via value must run on the main
     * thread, and it recomputes vipStatus through the init observer.
     */
    fun saveUserInfo(bean:UserBean,type:Int) {
        userInfo.value = bean
        "user_info".save(MoshiProvider.getInstance().adapter(UserBean::class.java).toJson(bean))


        if(type == 0) return

        val userIdStr = bean.userId.toString()

        when(type){
            4 -> {
                Singular.unsetCustomUserId()
                Firebase.analytics.setUserId(null)
                FirebaseCrashlytics.getInstance().setUserId("")
                AppEventsLogger.setUserID(null)
            }
            else ->{
                setUserId2(userIdStr)
                FirebaseMessageUtil.uploadPushToken()
            }
        }

        when(type){
            2 -> {
                EventUtil.logLogin("Account")
            }
            3 ->{
                EventUtil.logLogin("Email")
            }
            4 ->{
                EventUtil.sendEvent("logout")
            }
            1 ->{
                EventUtil.sendEvent("register")
            }
        }
    }

    /**
     * When isVipOverride is true, reads stored "is_a_vip" (default false); otherwise uses the
     * user's isVip.
     */
    fun updateVip() {
        vipStatus.value =
            if (isVipOverride.value == true) getBoolean("is_a_vip", false) else userInfo.value?.isVip

    }

    override fun onCleared() {
        super.onCleared()
        networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.connectivityManagerCallback)
    }

    /**
     * The fetched user is saved with type 0, so no ids or events change; block is run from
     * onComplete.
     */
    fun refreshUserInfo(block:(()-> Unit)?) {
      launchRequestInViewModel(requestBlock = {
          Repository.getUserInfo()
      }, listenerBuilder = {
          onSuccess = {
              it?.let {
                  // Checks the current userInfo, not the fetched bean, so a response that arrives
                  // after logout is not stored.
                  if(isLogin){
                      //保存UserInfo
                      saveUserInfo(it, 0)
                  }
              }

          }

          onComplete = {block?.invoke()}

      }
      )
    }






    /**
     * The first value is 500 on errors and stop, 401 on timeout; the second is -1 only for
     * onStopOver and 0 otherwise. It is posted with postValue, which works from any thread.
     */
    val videoSourceState = MutableLiveData<Pair<Int,Int>>()
    val playErrorState get() = videoSourceState
    val videoSource = MutableLiveData<VideoSource?>()
    var isReady = false

    //虚拟WebView
    val  webView = lazy { WebView(App.getContext()) }

    //判断是否正在加载影片
    private var isLoading = true


    /**
     * Built on first access, which also creates the WebView; a found URL goes to videoSource, and
     * every other outcome goes to videoSourceState.
     */
    val connectVideo by lazy { WebLoadSource.instance(webView.value,object: VideoSourceCallback{
        override fun onRecError(message: String?) {
            videoSourceState.postValue(500 to 0)
            LogUtils.e("Get Video Source Error ")
        }

        override fun onRecError(e: Exception) {
           videoSourceState.postValue(500 to 0)
        }

        override fun onTimeOut() {
            videoSourceState.postValue(401 to 0)
        }

        override fun onRecVideoUrl(vSource: VideoSource) {
            videoSource.postValue(vSource)
        }

        override fun onStopOver() {
            videoSourceState.postValue(500 to -1)
            LogUtils.v("结束线程")
        }


    }) }


    /**
     * False when userInfo has no value.
     */
    val isLogin: Boolean
        get() = userInfo.value?.isLogin == true

    // the names callers use
    fun refreshWithCallback(block: (() -> Unit)?) = refreshUserInfo(block)
    fun updateUser(bean: UserBean, type: Int) = saveUserInfo(bean, type)
    fun setUserId(it: String) = setUserId2(it)
    fun refreshVipStatus() = updateVip()

    /**
     * Runs when pendingRefresh is null or true, passing the suspend function searchHotsFetch as
     * the request.
     */
    fun getAndSaveSearchHotsIfNeed() {
        if (pendingRefresh != false) launchRequestInViewModel(::searchHotsFetch, SearchHotRequestBlock(this))
    }

    /**
     * Built when the companion initialises, from the application's provider or, if that is null, a
     * new provider on the application; sharedInstance, get and getInstance return this object.
     */
    companion object {
        @JvmField
        val instance: GlobalViewModel =
            (ArchitectureApplication.instance.viewModelProvider ?: ViewModelProvider(ArchitectureApplication.instance)).get(
                GlobalViewModel::class.java
            )
        @JvmField
        val sharedInstance = instance

        @JvmStatic
        fun get() = instance

        @JvmStatic
        fun getInstance() = instance
    }


}
