/*
 * Holds one dialog entry's id, title, content, img, open type and value, and state. Moshi fills it
 * from a JSON object using the snake_case keys in the @Json annotations. Android components pass
 * it around by writing its fields to a Parcel and reading them back in the same order.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DialogBean(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "img") val imgUrl: String = "",
    @Json(name = "open_type") val openType: Int = 0,
    @Json(name = "open_value") val openValue: String = "",
    @Json(name = "state") val state: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the seven fields in declaration order. createFromParcel reads them back in exactly
     * this sequence, so adding or reordering a field here without the same change there shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(imgUrl)
        parcel.writeInt(openType)
        parcel.writeString(openValue)
        parcel.writeInt(state)
    }

    companion object CREATOR : Parcelable.Creator<DialogBean> {
        /**
         * Each readString result is asserted non-null with !!. This holds for parcels written by
         * writeToParcel, since every string field is non-null, but a parcel carrying a null string
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel) = DialogBean(
            parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<DialogBean?> = arrayOfNulls(size)
    }
}
