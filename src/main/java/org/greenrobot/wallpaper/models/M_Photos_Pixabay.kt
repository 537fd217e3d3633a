/*
 * Holds one Pixabay image record parsed from the API's JSON: URLs and pixel sizes for each image
 * size, view, download, like and comment counts, and the uploader.
 */
package org.greenrobot.wallpaper.models

import androidx.annotation.Keep

@Keep
class M_Photos_Pixabay(
    val id: Long,
    var pageURL: String,
    var type: String,
    var tags: String,
    var previewURL: String,
    var previewWidth: Long,
    var previewHeight: Long,
    var webformatURL: String,
    var webformatWidth: Long,
    var webformatHeight: Long,
    var largeImageURL: String,
    var fullHDURL: String,
    var imageURL: String,
    var imageWidth: Long,
    var imageHeight: Long,
    var imageSize: Long,
    var views: Long,
    var downloads: Long,
    var likes: Long,
    var comments: Long,
    var user_id: Long,
    var user: String,
    var userImageURL: String
)
