/*
 * Background item that Gson maps from JSON by the annotated keys and that is passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must keep the same field
 * order.
 */
package org.greenrobot.callscreenthemes.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Background(
    @SerializedName("category") val category: String,
    @SerializedName("url") val url: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("type") val type: String,
    @SerializedName("o") val o: Int,
    @SerializedName("rewarded") val rewarded: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(url)
        dest.writeString(thumbnail)
        dest.writeString(type)
        dest.writeInt(o)
        // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (rewarded) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Background> {
        override fun createFromParcel(parcel: Parcel): Background {
            // The reads follow the write order exactly. The !! throws if a string field was
            // written as null.
            return Background(
                category = parcel.readString()!!,
                url = parcel.readString()!!,
                thumbnail = parcel.readString()!!,
                type = parcel.readString()!!,
                o = parcel.readInt(),
                rewarded = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Background?> {
            return arrayOfNulls(size)
        }
    }
}
