package com.common

import android.os.Looper
import com.common.bean.UserBean
import com.common.net.AccountLoginContinuation
import com.common.net.RegisterCoroutine
import com.common.net.Repository
import com.norvonor.net.entity.ApiFailedResponse
import com.norvonor.net.entity.ApiSuccessResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val server = StandInServer.shared()

    @Test
    fun requestSucceedsFailsAndCode9LogsOut() = runBlocking {
        val registered = Repository.executeHttp(RegisterCoroutine("ann", "secret1"))
        assertTrue((registered as ApiSuccessResponse).data!!.token.isNotEmpty())
        val wrong = Repository.executeHttp(AccountLoginContinuation("ann", "nope")) as ApiFailedResponse
        assertEquals(1, wrong.code)

        val vm = GlobalViewModel.sharedInstance
        vm.saveUserInfo(UserBean(token = "stale"), 0)
        assertTrue(vm.isLogin)
        assertEquals(9, (Repository.getUserInfo() as ApiFailedResponse).code)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.isLogin)
    }
}
