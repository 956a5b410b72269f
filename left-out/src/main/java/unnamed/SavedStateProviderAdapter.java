/*
 * Produces a saved-state Bundle for one of several owner types, chosen by an integer kind fixed at
 * construction, with the single owner cast to the type that kind expects. Kinds 0, 3 and the
 * default delegate to helpers or the fragment manager. Kind 5 saves a navigation host fragment's
 * graph id. Kind 1 flattens two packed hash maps of keyed lists into Parcelable array lists. Kind
 * 2 repeats a call on a host activity until it returns false, then handles ON_STOP and returns an
 * empty bundle. Kind 4 writes a navigation controller's navigator states, back stack, saved back
 * stacks and deep-link flag under fixed keys.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.navigation.fragment.NavHostFragment;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SavedStateProviderAdapter implements SavedStateProvider {
   /**
    * Values 0 to 5 have their own cases, and any other value treats the owner as a
    * SavedStateHandleImpl.
    */
   public final int kind;
   /**
    * Cast to a different type in each case, so it must match kind or the cast throws.
    */
   public final Object owner;

   public SavedStateProviderAdapter(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Bundle saveState() {
      int kind = this.kind;
      Object owner = this.owner;
      switch (kind) {
         case 0:
            return SavedStateSource.toBundle((SavedStateSource)owner);
         case 1: {
            SaveableValues handle = (SaveableValues)owner;
            PackedMap regular = handle.values;
            Map map;
            if (regular == null && handle.providers == null) {
               map = kotlin.collections.a.A();
            } else {
               int regularSize = regular != null ? regular.size : 0;
               PackedMap providers = handle.providers;
               int providerSize = providers != null ? providers.size : 0;
               // The initial capacity is the combined entry count of both maps, counting 0 for an
               // absent one.
               map = new HashMap<>(regularSize + providerSize);
               // walks the occupied slots of the packed hash table, eight control bytes per group
               if (regular != null) {
                  Object[] keys = regular.keys;
                  Object[] entries = regular.values;
                  long[] metadata = regular.metadata;
                  // Groups run from 0 to metadata length minus 2, so the final metadata word is
                  // never scanned. With fewer than two words, nothing is read.
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;
                     while (true) {
                        long word = metadata[group];
                        // The test is true only when every byte of the word has its high bit set
                        // and its lowest bit clear (the negative constant equals
                        // 0x8080808080808080L). Such groups are skipped without visiting their
                        // slots.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           // For a group before the last, group minus lastGroup is negative, its
                           // complement is non-negative and >>> 31 gives 0, so 8 slots are read.
                           // For the last group the difference is 0, ~0 is -1 and >>> 31 gives 1,
                           // so 7 slots are read.
                           int slots = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < slots; slot++) {
                              // A slot counts when its low control byte is below 128, that is,
                              // with the high bit clear. Shifting the word right by eight after
                              // each slot brings the next byte down.
                              if ((word & 0xffL) < 128L) {
                                 // The index is the group times eight plus the slot; for example,
                                 // group 2 slot 3 is index 19.
                                 int index = (group << 3) + slot;
                                 Object key = keys[index];
                                 List list = (List)entries[index];
                                 map.put((String)key, list);
                              }

                              word >>= 8;
                           }

                           // Fewer than eight slots happens only for the last group, so this ends
                           // the scan there. The group == lastGroup test below ends it when the
                           // last group was skipped.
                           if (slots != 8) {
                              break;
                           }
                        }

                        if (group == lastGroup) {
                           break;
                        }

                        group++;
                     }
                  }
               }

               PackedMap providerMap = handle.providers;
               if (providerMap != null) {
                  Object[] keys = providerMap.keys;
                  Object[] entries = providerMap.values;
                  long[] metadata = providerMap.metadata;
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;
                     groups:
                     while (true) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           int slots = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < slots; slot++) {
                              if ((word & 0xffL) < 128L) {
                                 int index = (group << 3) + slot;
                                 Object key = keys[index];
                                 List list = (List)entries[index];
                                 String name = (String)key;
                                 // A list with other than one provider invokes each provider and
                                 // stores all the results as a list, keeping nulls; an empty
                                 // provider list stores an empty list. A single provider is stored
                                 // only when it yields a non-null value, wrapped in a one-element
                                 // list.
                                 if (list.size() != 1) {
                                    int size = list.size();
                                    ArrayList savedValues = new ArrayList<>(size);
                                    for (int position = 0; position < size; position++) {
                                       Object value = ((NoArgAction)list.get(position)).invoke();
                                       // A value that fails canBeSaved calls Checks.fail with a
                                       // description of its type, sets map to null and leaves both
                                       // loops through the groups label.
                                       if (value != null && !handle.canBeSaved(value)) {
                                          Checks.fail(TypeDescriptions.describe(value));
                                          map = null;
                                          break groups;
                                       }

                                       savedValues.add(value);
                                    }

                                    map.put(name, savedValues);
                                 } else {
                                    Object value = ((NoArgAction)list.get(0)).invoke();
                                    if (value != null) {
                                       if (!handle.canBeSaved(value)) {
                                          Checks.fail(TypeDescriptions.describe(value));
                                          map = null;
                                          break groups;
                                       }

                                       map.put(name, Lists.listOf(value));
                                    }
                                 }
                              }

                              word >>= 8;
                           }

                           if (slots != 8) {
                              break;
                           }
                        }

                        if (group == lastGroup) {
                           break;
                        }

                        group++;
                     }
                  }
               }
            }

            Bundle bundle = new Bundle();
            for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
               String key = (String)entry.getKey();
               List value = (List)entry.getValue();
               // ArrayList values are stored as they are, and other lists are copied into a new
               // ArrayList, because putParcelableArrayList takes an ArrayList.
               bundle.putParcelableArrayList(key, value instanceof ArrayList ? (ArrayList)value : new ArrayList(value));
            }

            return bundle;
         }
         case 2: {
            FragmentActivity activity = (HostActivity)owner;

            // The loop body is empty, so the loop ends only when the call returns false.
            while(FragmentActivity.g(activity.f(), Lifecycle.State.CREATED)) {
            }

            activity.b.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            return new Bundle();
         }
         case 3:
            return ((FragmentManager)owner).Z();
         case 4: {
            NavigationHost host = (NavigationHost)owner;
            NavigationState state = host.state;
            LinkedHashMap backStackStates = state.backStackStates;
            EntryDeque backQueue = state.backQueue;
            LinkedHashMap backStackMap = state.backStackMap;
            // Only navigators whose onSaveState returns non-null are recorded. Their names go into
            // a separate string list stored under the names key inside the same navigator bundle.
            ArrayList navigatorNames = new ArrayList<>();
            Bundle navigatorState = SharedUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
            for (Map.Entry entry : (Set<Map.Entry>)kotlin.collections.a.I(state.navigatorProvider.navigators).entrySet()) {
               String name = (String)entry.getKey();
               Bundle savedState = ((DestinationNavigator)entry.getValue()).onSaveState();
               if (savedState != null) {
                  navigatorNames.add(name);
                  BundleWriter.putBundle(navigatorState, name, savedState);
               }
            }

            Bundle result;
            // result stays null until some section has data. Each later section creates it on
            // first need, and if none does, the method returns Bundle.EMPTY.
            if (!navigatorNames.isEmpty()) {
               result = SharedUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
               BundleWriter.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames);
               result.putBundle("android-support-nav:controller:navigatorState", navigatorState);
            } else {
               result = null;
            }

            if (!backQueue.isEmpty()) {
               if (result == null) {
                  result = SharedUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
               }

               ArrayList backStack = new ArrayList<>();
               for (BackStackEntry entry : (Iterable<BackStackEntry>)backQueue) {
                  entry.getClass();
                  // Each live back-stack entry is captured with its destination's id. It is
                  // written as a bundle of id, destination id, arguments (an empty bundle when
                  // null) and saved state.
                  BackStackEntryState entryState = new BackStackEntryState(entry, entry.holder.destination.id);
                  Bundle entryBundle = SharedUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                  entryBundle.putString("nav-entry-state:id", entryState.id);
                  entryBundle.putInt("nav-entry-state:destination-id", entryState.destinationId);
                  Bundle args = entryState.args;
                  if (args == null) {
                     args = SharedUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                  }

                  entryBundle.putBundle("nav-entry-state:args", args);
                  entryBundle.putBundle("nav-entry-state:saved-state", entryState.savedState);
                  backStack.add(entryBundle);
               }

               BundleWriter.putBundleList(result, "android-support-nav:controller:backStack", backStack);
            }

            if (!backStackMap.isEmpty()) {
               if (result == null) {
                  result = SharedUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
               }

               // Destination ids and back-stack ids are written as two parallel lists in the map's
               // iteration order, so position i of each belongs to the same entry. A null id is
               // replaced with an empty string, so the string list holds no nulls.
               int[] destinationIds = new int[backStackMap.size()];
               ArrayList backStackIds = new ArrayList<>();
               int position = 0;
               for (Map.Entry entry : (Set<Map.Entry>)backStackMap.entrySet()) {
                  int destinationId = ((Number)entry.getKey()).intValue();
                  String id = (String)entry.getValue();
                  int next = position + 1;
                  destinationIds[position] = destinationId;
                  if (id == null) {
                     id = "";
                  }

                  backStackIds.add(id);
                  position = next;
               }

               result.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds);
               BundleWriter.putStringList(result, "android-support-nav:controller:backStackIds", backStackIds);
            }

            if (!backStackStates.isEmpty()) {
               if (result == null) {
                  result = SharedUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
               }

               ArrayList stateIds = new ArrayList<>();
               for (Map.Entry entry : (Set<Map.Entry>)backStackStates.entrySet()) {
                  String id = (String)entry.getKey();
                  AbstractList savedEntries = (EntryDeque)entry.getValue();
                  stateIds.add(id);
                  ArrayList stateBundles = new ArrayList<>();
                  for (SavedEntry savedEntry : (AbstractList<SavedEntry>)savedEntries) {
                     BackStackEntryState entryState = savedEntry.state;
                     Bundle entryBundle = SharedUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                     entryBundle.putString("nav-entry-state:id", entryState.id);
                     entryBundle.putInt("nav-entry-state:destination-id", entryState.destinationId);
                     Bundle args = entryState.args;
                     if (args == null) {
                        args = SharedUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                     }

                     entryBundle.putBundle("nav-entry-state:args", args);
                     entryBundle.putBundle("nav-entry-state:saved-state", entryState.savedState);
                     stateBundles.add(entryBundle);
                  }

                  // Each saved stack's entries go under the shared prefix plus its id; for
                  // example, id x is stored under
                  // android-support-nav:controller:backStackStates:x. The ids themselves are
                  // listed under the key without a suffix.
                  BundleWriter.putBundleList(result, "android-support-nav:controller:backStackStates:" + id, stateBundles);
               }

               BundleWriter.putStringList(result, "android-support-nav:controller:backStackStates", stateIds);
            }

            // The deep-link flag is written only when it is true.
            if (host.deepLinkHandled) {
               if (result == null) {
                  result = SharedUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
               }

               result.putBoolean("android-support-nav:controller:deepLinkHandled", host.deepLinkHandled);
            }

            if (result == null) {
               result = Bundle.EMPTY;
            }

            return result;
         }
         case 5: {
            // A graph id of 0 gives Bundle.EMPTY. Any other id gives a one-entry bundle holding
            // the boxed id under the graphId key.
            int graphId = ((NavHostFragment)owner).c;
            Bundle bundle;
            if (graphId != 0) {
               Pair[] pairs = new Pair[1];
               Integer boxedGraphId = graphId;
               pairs[0] = new Pair<>("android-support-nav:fragment:graphId", boxedGraphId);
               bundle = SharedUtils.bundleOf(pairs);
            } else {
               bundle = Bundle.EMPTY;
            }

            return bundle;
         }
         default:
            return SavedStateHandleImpl.a((SavedStateHandleImpl)owner);
      }
   }
}
