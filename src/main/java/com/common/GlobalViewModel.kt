package com.common

import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.apkfuns.logutils.LogUtils
import com.applovin.sdk.AppLovinSdk
import com.norvonor.base.ArchitectureApplication
import com.norvonor.base.BaseViewModel
import com.norvonor.net.launchRequestOnIO
import com.norvonor.util.NetworkLiveData
import com.norvonor.util.ktx.getString2
import com.norvonor.util.moshi.MoshiProvider
import com.common.bean.ConfigBean
import com.common.bean.CountryBean
import com.common.bean.GenreBean
import com.common.bean.UserBean
import com.common.net.BusinessRepository
import com.king.video.android.WebLoadSource
import com.king.video.android.entity.VideoSource
import com.king.video.callable.VideoSourceCallback
import com.singular.sdk.Singular

/**
 * Process-wide state shared through the single instance in the companion object, created from the
 * application's view model provider.
 */
class GlobalViewModel : BaseViewModel() {

    var lastUpdateTime = 0L

    //上次获取通用配置的时间戳
    private var lastRefreshTime = 0L

    //是否使用延迟刷新
    var pendingRefresh:Boolean? = null

    private var isNeedSearchHots = true
    private var isNeedCommonConfig = true

    //最小刷新间隔
    private val minRefreshInterval = 60000

    //是否初始化
    private var isInitialized = true


    var searchKey: String? = getString("b_search_key")

    val networkLiveData = NetworkLiveData(ArchitectureApplication.instance)


    val userInfo = MutableLiveData<UserBean>(
        MoshiProvider.getInstance().adapter(UserBean::class.java)
            .fromJson(getString("user_info")) ?: UserBean()
    )

    //是否需要刷新数据
    val isWillRefresh = MutableLiveData<Boolean>()



    //是否加载中
    val loading = MutableLiveData<Boolean>()

    val genres: MutableLiveData<List<GenreBean>> by lazy {GenresLiveDataProvider() }

    //由分类列表构造电影和电视剧两组数据
    val allGenres: LiveData<List<GenreBean>> by lazy{
        // Empty or null input yields an empty list rather than two header rows with no items.
        Transformations.map(genres){list ->
            if(list == null || list.isEmpty()){
                return@map arrayListOf()
            }

            // Output layout: movie header (id -1, groupIndex 0), every genre as "Movie", TV header
            // (id -2, groupIndex 1), every genre as "TV". Three genres give 8 rows.
            return@map ArrayList<GenreBean>().also { newList ->
                    //构造电影数据
                    newList.add(GenreBean(
                        -1,getString2(R.string.movie_type_movie), itemType = 2, groupIndex = 0))
                    // copy() leaves the source items untouched, so these rows stay "Movie".
                    val newList2 = list.map { it.copy(type = "Movie") }
                    newList.addAll(newList2)
                    //构造电视剧数据
                    newList.add(GenreBean(
                        -2,getString2(R.string.movie_type_tv), itemType = 2, groupIndex = 1
                    ))
                    // apply mutates the original GenreBean objects held in genres, so their type
                    // becomes "TV" after each mapping.
                    val newList1 = list.map { it.apply {
                        type = "TV"
                    } }

                    newList.addAll(newList1)
                }

        }
    }

    val countries: MutableLiveData<List<CountryBean>> by lazy { CountriesLiveDataProvider() }
    val isVipOnly = MutableLiveData<Boolean>()

    val vip =
        MutableLiveData(
            false
        )

    init {
        // With isVipOnly true, VIP status comes from the stored "is_a_vip" flag; otherwise from
        // the user bean, which may be null when no user is loaded.
        Observer<Boolean>{
            vip.value = if(it){
                getBoolean("is_a_vip",false)
            }else{
                userInfo.value?.isVip()
            }
        }.let { isVipOnly.observeForever(it) }

        // Any user change re-derives vip, so a new login or logout updates VIP state without a
        // separate call.
        Observer<UserBean> {
            updateVip()
        }.let { userInfo.observeForever(it) }
    }

    fun getAndSaveCommonConfigIfNeed() {
        // Throttle: a second call within 60000 ms of the last successful save does nothing; the
        // timestamp only advances in onSuccess, so failed requests can be retried at once.
        if(System.currentTimeMillis() - lastRefreshTime < minRefreshInterval){
            return
        }


      launchRequestOnIO(this, block = {
          BusinessRepository.getConfigs("common_config")
      }, options = {
         onSuccess = {dataOrNull ->
              dataOrNull?.let {
                  ConfigBean.parseConfigs(it).also {maps ->
                      saveInt("show_rewarded_ad_cd",maps["show_rewarded_ad_cd"]?.toIntOrNull() ?: 20)
                      saveInt("no_ad_watch_count",kotlin.jvm.internal.u.I(maps["no_ad_watch_count"]))
                      saveString("search_hint",maps["search_hint"] ?: "")
                      saveInt("in_detail_ad_cd",kotlin.jvm.internal.u.I(maps["in_detail_ad_cd"]))
                      saveInt("in_foreground_ad_cd",kotlin.jvm.internal.u.I(maps["in_foreground_ad_cd"]))
                      saveString("customer_service_uri",maps["customer_service_uri"] ?: "")
                      saveString("b_search_key",maps["b_search_key"] ?: "")
                      saveInt("free_download_count", kotlin.jvm.internal.u.I(maps["free_download_count"]))
                      saveInt("free_cast_count", kotlin.jvm.internal.u.I(maps["free_cast_count"]))
                      saveInt("no_ad_start_app", kotlin.jvm.internal.u.I(maps["no_ad_start_app"]))
                      saveString("lost_url", maps["lost_url"] ?: "")
                      saveInt("show_share", kotlin.jvm.internal.u.I(maps["show_share"]))
                      saveInt("share_time", kotlin.jvm.internal.u.I(maps["share_time"]))
                      saveString("share_content", maps["share_content"] ?: "")
                      saveInt("no_share_watch_count", kotlin.jvm.internal.u.I(maps["no_share_watch_count"]))
                      saveInt("show_praise", kotlin.jvm.internal.u.I(maps["show_praise"]))
                      saveInt("praise_schedule", kotlin.jvm.internal.u.I(maps["praise_schedule"]))
                      // The hidden-ad VIP flag is only written when kv is non-empty.
                      if(kv.isNotEmpty()){
                          setShowHiddenAdVip(
                              kotlin.jvm.internal.u.I(maps["show_vip_dialog_after_hide_ad"]) != 0
                          )
                      }

                      // Kept in memory as well so searchKey matches the saved "b_search_key"
                      // without re-reading storage; it becomes null when the key is absent, while
                      // the saved value becomes "".
                      searchKey = maps["b_search_key"]

                      lastRefreshTime = System.currentTimeMillis()

                  }

              }

         }

      })
    }


    fun getAndSaveCountriesIfNeed() {
        if (isNeedCommonConfig) {
            // The spinner is shown only when there is no cached genre data to display.
            if (allGenres.value.isNullOrEmpty())
                loading.value = true

            launchRequestOnIO(this, block = {
                BusinessRepository.getCountries()
            }, options = {
                onSuccess = { list ->
                    list?.also { data ->
                        "countries".saveBeans(data)
                    }

                }
            })
        }

    }
    fun getAndSaveGenresIfNeed() {
        if (isNeedSearchHots) {
            if (allGenres.value.isNullOrEmpty())
                loading.value = true

            launchRequestOnIO(this, block = {
                BusinessRepository.getGenres()
            }, options = {
                onSuccess = { data ->
                    data?.also {
                        "genre".saveBeans(it)
                    }
                }
            })
        }
    }


    fun setUserId2(it:String){
        Singular.setCustomUserId(it)
        com.google.firebase.analytics.ktx.a.a().a(it)
        coil.network.e.i().setUserId(it)
        com.facebook.appevents.b.b(it)
        AppLovinSdk.getInstance(App.getContext()).setUserIdentifier(it)
    }


    /**
     * type selects the side effects: 0 only stores the bean; 4 clears analytics user ids and logs
     * logout; 1, 2 and 3 set ids, upload the push token and log register, account login or email
     * login.
     */
    fun saveUserInfo(bean:UserBean,type:Int) {
        userInfo.value = bean
        "user_info".save(MoshiProvider.getInstance().adapter(UserBean::class.java).toJson(bean))


        // Used by refreshUserInfo so a routine refresh does not re-log login events.
        if(type == 0) return

        val userIdStr = bean.userId.toString()

        when(type){
            4 -> {
                Singular.unsetCustomUserId()
                com.google.firebase.analytics.ktx.a.a().a(null)
                coil.network.e.i().setUserId("")
                com.facebook.appevents.b.b(null)
            }
            else ->{
                setUserId2(userIdStr)
                FirebaseManager.uploadPushToken()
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
                EventUtil.logEventInternal("logout")
            }
            1 ->{
                EventUtil.logEventInternal("register")
            }
        }
    }

    fun updateVip() {
        com.facebook.appevents.integrity.a.x(
            vip,
            if (isVipOnly.value == true) getBoolean("is_a_vip", false) else userInfo.value?.isVip()
        )

    }

    override fun onCleared() {
        super.onCleared()
        // The network callback was registered for the view model's lifetime and must be released
        // here to avoid leaking it.
        networkLiveData.connectivityManager.unregisterNetworkCallback(networkLiveData.connectivityManagerCallback)
    }

    fun refreshUserInfo(block:()-> Unit) {
      launchRequestOnIO(this, block = {
          BusinessRepository.getUserInfo()
      },options = {
          onSuccess = {
              it?.let {
                  // A response arriving after logout is dropped, so a refresh cannot restore a
                  // signed-out user.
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






    val nonAdShow = MutableLiveData<Pair<Int,Int>>()
    val videoPath = MutableLiveData<VideoSource>()

    //虚拟WebView
    private  val  webView by lazy { WebView(App.getContext()) }

    //判断是否正在加载影片
    private var isLoading = true


    /**
     * Codes posted to nonAdShow: 500 with 0 for errors, 401 with 0 for timeout, 500 with -1 when
     * loading stops.
     */
    val myWebView by lazy { WebLoadSource.instance(webView,object: VideoSourceCallback{
        override fun onRecError(message: String?) {
            nonAdShow.postValue(500 to 0)
            LogUtils.e("Get Video Source Error ")
        }

        override fun onRecError(e: Exception) {
           nonAdShow.postValue(500 to 0)
        }

        override fun onTimeOut() {
            nonAdShow.postValue(401 to 0)
        }

        override fun onRecVideoUrl(vSource: VideoSource) {
            videoPath.postValue(vSource)
        }

        override fun onStopOver() {
            nonAdShow.postValue(500 to -1)
            LogUtils.v("结束线程")
        }


    }) }


    val isLogin: Boolean
        get() = userInfo.value?.isLogin() == true

    companion object {
        val instance: GlobalViewModel =
            ArchitectureApplication.instance.getViewModelProvider()!!.get(
                GlobalViewModel::class.java
            )
    }


}
