package items

/** A photo of the wallpaper list: picture URL, full-page URL, its id, favourite mark and its tags as "#a #b". */
data class WallpaperItem(
    val imageUrl: String,
    val photoUrl: String,
    val photoId: String,
    val isFavorite: Boolean,
    val tags: String
)
