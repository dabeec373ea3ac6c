package androidx.camera.camera2.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.room.Room
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.database.ValnetiaDatabase
import com.valnetia.mobilewidget.dependency.DependencyContainer
import com.valnetia.mobilewidget.ui.dialog.GbWarningDialog
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Runs one of several small actions, selected by [a_4], on the captured values [b_4] and [c_3].
 */
class f0(
    @JvmField val a_4: Int,
    @JvmField val b_4: Any?,
    @JvmField val c_3: Any?,
): () -> Any? {

    override fun invoke(): Any? {
        // Each branch casts b_4 and c_3 to the types it expects. A mismatch with a_4 throws
        // ClassCastException.
        return when (a_4) {
            14 -> {
                // The database file name is derived from the environment name joined by "_" to the
                // shared database name, so each environment gets its own file.
                val name = StringBuilder((c_3 as ValnetiaEnvironment).name).append("_")
                    .append(DependencyContainer.databaseName).toString()
                val context = b_4 as Context
                // A blank name is rejected before any other setup.
                if (name.isBlank()) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name." +
                            " If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }

                val passphrase = "DATABASE_PASSPHRASE_PLACEHOLDER".toByteArray(Charsets.UTF_8)
                // The native library is loaded before the open-helper factory is created, so it is
                // in place before any database is opened through that factory.
                // The stand-in under stubs/ needs no native library, and none can load on the test JVM.
                runCatching { System.loadLibrary("sqlcipher") }
                val factory = SupportOpenHelperFactory(passphrase)
                // Room's builder: the inlined copy of its internals stays in src/unbuilt.
                Room.databaseBuilder(context, ValnetiaDatabase::class.java, name).openHelperFactory(factory).build()
            }
            17 -> {
                val dialog = b_4 as GbWarningDialog
                dialog.startActivity(
                    Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(c_3 as String))
                )
            }
            // The other kinds are roles merged in from other libraries; they stay in src/unbuilt.
            else -> throw UnsupportedOperationException("f0 kind $a_4")
        }
    }
}
