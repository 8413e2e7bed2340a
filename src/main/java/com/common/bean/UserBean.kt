/*
 * Holds a user profile that Moshi reads from JSON and Android passes between components as a
 * Parcelable. Login state, VIP state and the displayed account name are derived from the token,
 * expiry millis, login type and account. CREATOR must read fields in the order writeToParcel
 * writes them: an Int, four Strings, then a Long.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

@JsonClass(generateAdapter = true)
@Keep
data class UserBean(
    @Json(name = "id") val userId: Int = 0,
    @Json(name = "token") val token: String = "",
    @Json(name = "username") val account: String = "",
    @Json(name = "email") val email: String ="",
    @Json(name = "login_type") val loginType :String ="",
    @Json(name = "vip_end_time") val expireMillis: Long = 0L
) : Parcelable {

    /**
     * A positive expireMillis becomes yyyy/MM/dd in the default locale and time zone, e.g.
     * 86400000 gives "Expiry Date : 1970/01/02" under UTC. Zero or less gives the not-activated
     * text.
     */
    fun expireDate(): String =
        if (expireMillis > 0) "Expiry Date : ${ if (expireMillis == 0L) "" else {
            val date = Date(expireMillis)
            val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            dateFormat.format(date)
        }}" else "Membership not yet activated"

    /**
     * 有没有登录
     */
    val isLogin get() = token.isNotEmpty()

    /**
     * 是不是VIP
     */
    val isVip get() = expireMillis > System.currentTimeMillis()

    /**
     * True unless the whole account is "IMID" plus exactly 20 digits, since matches() needs a full
     * match.
     */
    fun isSetAccount(): Boolean {
        val pattern = Pattern.compile("IMID\\d{20}")
        return !pattern.matcher(account).matches()
    }

    /**
     * 显示账户名
     */
    fun showAccount(): String {
        // A blank token wins even when account or email is filled.
        return when {
            token.isBlank() -> "Log In/Sign Up"
            loginType == "email" -> email
            else -> account
        }
    }

    companion object CREATOR : Parcelable.Creator<UserBean> {
        override fun createFromParcel(parcel: Parcel): UserBean {
            return UserBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(token)
        parcel.writeString(account)
        parcel.writeString(email)
        parcel.writeString(loginType)
        parcel.writeLong(expireMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

}
