// aboutlibraries keeps the serializable form of Libs (SerializableLibs, toSerializeable, toLibs) internal to its
// module; its own LibsBuilder uses it, and so does this copy.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lanvono

import android.content.Context
import android.content.Intent
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.mikepenz.aboutlibraries.util.SerializableLibs
import com.mikepenz.aboutlibraries.util.toLibs
import com.mikepenz.aboutlibraries.util.toSerializeable
import java.io.Serializable
import java.util.Comparator

@Suppress("unused")
class LibrariesScreenBuilder : Serializable {
    var customLibs: Boolean = false
        private set
    private var showVersionInfo: Boolean = true
    var autoDetect: Boolean = true
        private set
    /**
     * Setting this also records the value in showVersionOverride, so the override stays null until
     * a caller sets it explicitly; showAuthor, showLicense, showDescription, showLinks and
     * showChangelog pair up with their overrides the same way.
     */
    var showVersion: Boolean = true
        set(value) {
            showVersionOverride = value
            field = value
        }
    var showAuthor: Boolean = true
        set(value) {
            showAuthorOverride = value
            field = value
        }
    var showIcons: Boolean = true
        private set
    var showLicense: Boolean = true
        set(value) {
            showLicenseOverride = value
            field = value
        }
    var showDescription: Boolean = true
        set(value) {
            showDescriptionOverride = value
            field = value
        }
    var showLinks: Boolean = true
        set(value) {
            showLinksOverride = value
            field = value
        }
    private var searchEnabled: Boolean = false
    private var edgeToEdge: Boolean = false
    var versionName: String? = null
    var showVersionOverride: Boolean? = null
        private set
    var showAuthorOverride: Boolean? = null
        private set
    var showLicenseOverride: Boolean? = null
        private set
    var showDescriptionOverride: Boolean? = null
        private set
    var showLinksOverride: Boolean? = null
        private set
    var showChangelogOverride: Boolean? = null
        private set
    var showChangelog: Boolean = true
        set(value) {
            showChangelogOverride = value
            field = value
        }
    /**
     * Holds the libraries in serializable form, because this builder is Serializable and this
     * field carries them through serialization.
     */
    private var reformed: SerializableLibs? = null
    /**
     * Transient, so Java serialization leaves it out; the getter falls back to converting reformed
     * when it is null.
     */
    @Transient
    private var cachedLibs: Libs? = null
    var libs: Libs?
        set(value) {
            // Only the converted form is stored; assigning null clears it, and the getter then
            // returns null.
            reformed = if (value == null) null else value.toSerializeable()
        }
        get() {
            // Returns cachedLibs when present; otherwise it converts the stored serializable form
            // back into Libs, or returns null when none was set.
            return cachedLibs ?: if (reformed == null) {
                null
            } else {
                reformed!!.toLibs()
            }
        }

    var aboutFilter: String = ""
        private set

    var comparator: Comparator<*>? = null
        private set

    var appName: String? = null
    var developerName: String? = null
    var developerUrl: String? = null
    var licenseName: String? = null
    var licenseUrl: String? = null
    var aboutTitle: String? = null
    var aboutSubtitle: String? = null
    private var activityTitle: String? = null

    /**
     * Builds an intent for LibsActivity without starting it; start adds the new-task flag on top
     * of this intent.
     */
    fun createIntent(ctx: Context): Intent {
        val intent = Intent(ctx, LibsActivity::class.java)
        // The library's screen reads its options only from its own LibsBuilder under "data", so the
        // options it knows go over in that form (see the README for the ones it has no place for).
        intent.putExtra("data", LibsBuilder().withLicenseShown(showLicense).withVersionShown(showVersion)
            .withSearchEnabled(searchEnabled).withEdgeToEdge(edgeToEdge).also { b -> libs?.let { b.withLibs(it) } })
        // The title extra is added only after withActivityTitle has been called; otherwise the
        // intent carries no title.
        if (activityTitle != null) {
            intent.putExtra("ABOUT_LIBRARIES_TITLE", activityTitle)
        }
        // Edge-to-edge and search travel both inside the LibsBuilder and as separate extras.
        intent.putExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", edgeToEdge)
        intent.putExtra("ABOUT_LIBRARIES_SEARCH_ENABLED", searchEnabled)

        return intent
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK because ctx may be an application or other non-Activity context,
     * and Android requires that flag to start an activity from one.
     */
    fun start(ctx: Context) {
        //start the activity and transfer the data
        val intent = createIntent(ctx)
        //start the libs activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /**
     * Like the other with methods, this changes the builder in place and returns it for chaining.
     */
    fun withActivityTitle(activityTitle: String): LibrariesScreenBuilder {
        this.activityTitle = activityTitle
        return this
    }

    fun withEdgeToEdge(edgeToEdge: Boolean): LibrariesScreenBuilder {
        this.edgeToEdge = edgeToEdge
        return this
    }

    /**
     * Goes through the libs setter, so the libraries are kept only in serializable form.
     */
    fun withLibs(libs: Libs): LibrariesScreenBuilder {
        this.libs = libs
        return this
    }

    fun withAutoDetect(autoDetect: Boolean): LibrariesScreenBuilder {
        this.autoDetect = autoDetect
        return this
    }

    /**
     * Uses the property setter, so showVersionOverride is set too; withLicenseShown does the same
     * for the license.
     */
    fun withVersionShown(x: Boolean): LibrariesScreenBuilder {
        showVersion = x
        return this
    }

    fun withSearchEnabled(searchEnabled: Boolean): LibrariesScreenBuilder {
        this.searchEnabled = searchEnabled
        return this
    }

    fun withLicenseShown(x: Boolean): LibrariesScreenBuilder {
        showLicense = x
        return this
    }

    companion object
}
