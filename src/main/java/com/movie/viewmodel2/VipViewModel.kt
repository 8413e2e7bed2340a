/*
 * Holds the VIP purchase screen state. The constructor seeds vipSchemes from the JSON cached under
 * "vip_schemes", or from an empty list when parsing gives null, so plans can show before any
 * request returns. payButtonText and avatarRes are derived live from selectedScheme and the global
 * vipStatus.
 */
package com.movie.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.movie.R
import com.norvonor.base.BaseViewModel
import com.norvonor.util.ktx.getString2
import com.norvonor.util.moshi.MoshiProvider
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.bean.VipSchemeBean
import java.io.IOException

class VipViewModel : BaseViewModel {

    @JvmField
    val vipSchemes: MutableLiveData<List<VipSchemeBean>>

    @JvmField
    val selectedScheme: MutableLiveData<VipSchemeBean> = MutableLiveData()

    @JvmField
    val payButtonText: LiveData<String>

    @JvmField
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    @JvmField
    var loaded: Boolean = false

    @JvmField
    val avatarRes: LiveData<Int>

    @Throws(IOException::class)
    constructor() : super() {
        val get = PreferenceStore.getString("vip_schemes")
        // Moshi's fromJson throws IOException on malformed JSON, which is why the constructor
        // declares it.
        val list =
            MoshiProvider.instance.listAdapter(VipSchemeBean::class.java).fromJson(get).orEmpty()
        this.vipSchemes = MutableLiveData(list)

        // Emits only after selectedScheme gets a value, putting its price into the pay button
        // string.
        this.payButtonText = this.selectedScheme.map {
            getString2(R.string.btn_launch_pay, it.price)
        }
        this.avatarRes = GlobalViewModel.sharedInstance.vipStatus.map {
            val img = if (it) {
                R.mipmap.img_default_vip_avatar
            } else {
                R.mipmap.img_vip_default_avatar
            }
            img
        }
    }
}
