/*
 * Checks that LibrariesScreenBuilder keeps its overrides and hands the library catalog to the
 * about-libraries screen in a form that survives Java serialization. The test builds a one-library
 * Libs, configures the builder and creates its intent. It then writes the "data" extra through
 * ObjectOutputStream, reads it back, and compares the copy's flags, libraries and licences.
 */
package lanvono

import androidx.test.core.app.ApplicationProvider
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibrariesScreenBuilderTest {

    @Test
    fun carriesTheCatalogThroughTheIntentInSerializableForm() {
        val license = License("Apache 2.0", "https://www.apache.org/licenses/LICENSE-2.0", hash = "apache")
        val libs = Libs(
            listOf(Library("g:a", "1.0", "A", null, null, emptyList(), null, null, setOf(license))),
            setOf(license),
        )
        val builder = LibrariesScreenBuilder().withLibs(libs).withSearchEnabled(true).withVersionShown(false)
        // withVersionShown(false) sets the version override to false. The licence override, never
        // set, stays null.
        assertEquals(false, builder.showVersionOverride)
        assertNull(builder.showLicenseOverride)

        // the library's screen reads its own LibsBuilder under "data"
        val intent = builder.createIntent(ApplicationProvider.getApplicationContext())
        assertEquals(true, intent.getBooleanExtra("ABOUT_LIBRARIES_SEARCH_ENABLED", false))
        // Writing to an object stream fails if any part of the LibsBuilder, including the Libs it
        // carries, is not serializable.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(intent.getSerializableExtra("data")) }
        val copy = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as LibsBuilder
        assertEquals(false, copy.showVersion)
        // With no licence override on the builder, the copy still shows licences.
        assertEquals(true, copy.showLicense)
        // The copy holds new instances, so libraries are compared as unique id and version pairs,
        // and licences by name.
        assertEquals(libs.libraries.map { it.uniqueId to it.artifactVersion }, copy.libs!!.libraries.map { it.uniqueId to it.artifactVersion })
        assertEquals(libs.licenses.map { it.name }, copy.libs!!.licenses.map { it.name })
    }
}
