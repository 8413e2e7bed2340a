/*
 * Holds a priced offer (id, days, name, old and current price, product id, discount text) parsed
 * from JSON by Moshi, copied through a Parcel and diffed in lists by id. The creator reads fields
 * in the same order writeToParcel writes them.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When the JSON omits discountRate, its default is built from the already parsed prices; for
 * example, oldPrice 10.0 and price 7.5 give "(Save $2.5)".
 */
@Keep
@JsonClass(generateAdapter = true)
data class VipSchemeBean(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "day")
    val day: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "old_price")
    val oldPrice: Float = 0.0f,
    @Json(name = "price")
    val price: Float = 0.0f,
    @Json(name = "productId")
    val productId: String = "",

    @Json(name = "discountRate")
    val discountRate: String = "(Save $${oldPrice - price})"
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VipSchemeBean> {
        override fun createFromParcel(parcel: Parcel): VipSchemeBean {
            // Reads two ints, a string, two floats and two strings. Each !! relies on its string
            // having been written from a non-null property.
            return VipSchemeBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VipSchemeBean?> {
            return arrayOfNulls(size)
        }

        @JvmField
        val differCallback: DiffUtil.ItemCallback<VipSchemeBean> =
            object : DiffUtil.ItemCallback<VipSchemeBean>() {
                override fun areItemsTheSame(oldItem: VipSchemeBean, newItem: VipSchemeBean): Boolean {
                    // Rows match by id, then data-class equality over all seven fields finds
                    // content changes, such as a new price under the same id.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: VipSchemeBean,
                    newItem: VipSchemeBean
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(day)
        parcel.writeString(name)
        parcel.writeFloat(oldPrice)
        parcel.writeFloat(price)
        parcel.writeString(productId)
        // The stored text is written as it is, so the reader gets it back without recomputing it
        // from the prices.
        parcel.writeString(discountRate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
