/*
 * Holds the settings for one named database and a deferred value built from an IndexedSupplier
 * over this object. getWritableDatabase reads that value and returns its a(true) result.
 * setWriteAheadLoggingEnabled and close touch the value only once isInitialized reports true.
 * walEnabled keeps the last requested setting either way.
 */
package unnamed;

import android.content.Context;

public final class LazySqliteOpenHelper implements DatabaseOpenHelper {

   public final Context context;
   public final String databaseName;
   public final DatabaseCallback callback;
   public final boolean cacheEnabled;
   public final boolean autoCommit;
   public final LazyValue lazyDatabase;
   /**
    * Set on every call to setWriteAheadLoggingEnabled, including calls made before the deferred
    * value exists.
    */
   public boolean walEnabled;

   public LazySqliteOpenHelper(Context context, String databaseName, DatabaseCallback callback, boolean cacheEnabled, boolean autoCommit) {
      this.context = context;
      this.databaseName = databaseName;
      this.callback = callback;
      this.cacheEnabled = cacheEnabled;
      this.autoCommit = autoCommit;
      this.lazyDatabase = kotlin.a.a(new IndexedSupplier(this, 20));
   }

   @Override
   public String getDatabaseName() {
      return databaseName;
   }

   @Override
   public DatabaseHandle getWritableDatabase() {
      return ((androidx.sqlite.db.framework.a) lazyDatabase.getValue()).a(true);
   }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        LazyValue delegate = lazyDatabase;
        // The isInitialized check keeps this setter from reading the value, and so from building
        // it.
        if (delegate.isInitialized()) {
            ((androidx.sqlite.db.framework.a) delegate.getValue()).setWriteAheadLoggingEnabled(enabled);
        }
        walEnabled = enabled;
    }

   @Override
   public void close() {
      LazyValue delegate = this.lazyDatabase;
      if (delegate.isInitialized()) {
         ((androidx.sqlite.db.framework.a) delegate.getValue()).close();
      }

   }
}
