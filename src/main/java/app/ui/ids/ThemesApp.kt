package app.ui.ids

import android.app.Application

/** Holds the Application for the call-screen themes module (set by `themes.AppComponents.configure`). */
class ThemesApp private constructor(private val application: Application) {

    fun getApplication(): Application = application

    companion object {
        private var instance: ThemesApp? = null

        fun init(application: Application) {
            instance = ThemesApp(application)
        }

        fun getInstance(): ThemesApp =
            instance ?: throw IllegalStateException("ThemesApp is not initialized")
    }
}
