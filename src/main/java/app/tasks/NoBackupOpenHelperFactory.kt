/*
 * Builds SQLite open helpers that always put the database in the no-backup directory and allow
 * data loss on recovery, whatever the incoming configuration asked for.
 */
package app.tasks

import android.content.Context
import framework.FrameworkOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory

class NoBackupOpenHelperFactory(val context: Context) : OpenHelperFactory {
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        // A null or empty name means an in-memory database, which has no file to place in the
        // no-backup directory, so creating one fails with IllegalArgumentException.
        require(!name.isNullOrEmpty()) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        // Only the name and callback are kept. The two true values turn on useNoBackupDirectory
        // and allowDataLossOnRecovery, and the factory's own context replaces the one in the
        // configuration.
        val noBackupConfiguration = OpenHelperConfiguration(context, name, callback, true, true)
        return FrameworkOpenHelper(
            noBackupConfiguration.context,
            noBackupConfiguration.name,
            noBackupConfiguration.callback,
            noBackupConfiguration.useNoBackupDirectory,
            noBackupConfiguration.allowDataLossOnRecovery
        )
    }
}
