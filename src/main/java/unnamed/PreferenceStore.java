package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Holds a SharedPreferences instance together with a set of keys.
 */
public final class PreferenceStore {
   public final Set keys;
   public final SharedPreferences prefs;

   public PreferenceStore(SharedPreferences prefs, Set keys) {
      this.prefs = prefs;
      this.keys = keys;
   }
}
