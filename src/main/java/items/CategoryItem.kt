package items

/** A wallpaper category: its picture, its shown title and the English text searched for. */
data class CategoryItem(val image: Int, val titleName: String, val categoryName: String)
