package androidx.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.app.databinding2.DialogSwitchBinding
import com.belbemex.play.databinding.ActivityMainBindingImpl
import com.common.databinding.AdPauseVideoNativeBinding
import com.norvonor.databinding.DialogStatusBindingImpl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The root mapper reaches a binding of each of the app's five modules. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    @Test
    fun eachModuleInflatesItsBinding() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.app.R.style.Theme_Main))
        fun inflate(layout: Int): ViewDataBinding = DataBindingUtil.inflate(inflater, layout, null, false)
        assertTrue(inflate(com.belbemex.play.R.layout.activity_main) is ActivityMainBindingImpl)
        assertTrue(inflate(com.app.R.layout.dialog_switch) is DialogSwitchBinding)
        assertTrue(inflate(com.ads.R.layout.activity_search_a) is com.app.databinding.SearchBinding)
        assertTrue(inflate(com.common.R.layout.ad_pause_video_native) is AdPauseVideoNativeBinding)
        assertTrue(inflate(com.norvonor.R.layout.dialog_status) is DialogStatusBindingImpl)
    }
}
