/*
 * Watches a path with FileObserver event mask 128 and, on each event, calls every listener with
 * the event's path; the event code itself is not passed on. Listeners sit in a copy-on-write list,
 * so dispatch iterates a snapshot. A static LOCK and path-keyed registry are created once per
 * class.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class FileChangeObserver extends FileObserver {

   public final CopyOnWriteArrayList<Function1> listeners;

   public static final LinkedHashMap<String, FileChangeObserver> registry;
   public static final Object LOCK;

   public FileChangeObserver(String path) {
      super(path, 128);
      this.listeners = new CopyOnWriteArrayList();
   }

   @Override
   public void onEvent(int event, String path) {
      Iterator listeners = this.listeners.iterator();

      while (listeners.hasNext()) {
         ((Function1)listeners.next()).invoke(path);
      }
   }

   static {
      LOCK = new Object();
      registry = new LinkedHashMap();
   }
}
