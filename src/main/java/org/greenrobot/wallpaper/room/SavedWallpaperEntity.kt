/*
 * Describes a saved wallpaper as a Room row keyed by its id. The same class also travels between
 * components as a Parcelable and maps to JSON through Gson names. The nested DAO inserts, deletes
 * and lists these rows.
 */
package org.greenrobot.wallpaper.room

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query

import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "saved_wallpaper_table")
data class SavedWallpaperEntity(
    @PrimaryKey
    @SerializedName("wallpaperId")
    val wallpaperId: String,
    @SerializedName("wallpaperUrl")
    val wallpaperUrl: String
) :Parcelable {
    /**
     * Writes the id first, then the URL. createFromParcel reads them back in the same order, so
     * the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wallpaperId)
        parcel.writeString(wallpaperUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedWallpaperEntity> {
        override fun createFromParcel(parcel: Parcel): SavedWallpaperEntity {
            // A null string in the parcel throws here instead of building an entity with missing
            // fields.
            return SavedWallpaperEntity(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SavedWallpaperEntity?> {
            return arrayOfNulls(size)
        }
    }

    @Dao
    interface SavedWallpaperDao {
        /**
         * If a row with the same wallpaperId already exists, it is kept and the new one is
         * dropped.
         */
        @Insert(onConflict = OnConflictStrategy.IGNORE)
        fun insert(savedWallpaper: SavedWallpaperEntity)

        /**
         * Room finds the row to delete by its primary key, wallpaperId.
         */
        @Delete
        fun delete(savedWallpaper: SavedWallpaperEntity)

        @Query("SELECT * FROM saved_wallpaper_table")
        fun getAll(): List<SavedWallpaperEntity>
    }
}
