/*
 * Data about one pointer between two samples, such as position, pressure, uptime, type and scroll
 * and pan values, plus mutable consumption state. When parent is set, consumption reads and writes
 * go up the parent chain, so every change sharing a root sees one state. Without a parent, the
 * change's own flags are used. The historical list may be null and is then exposed as an empty
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class PointerInputChange {

   public final long id;
   public final long uptimeMillis;
   public final long position;
   public final boolean pressed;
   public final float pressure;
   public final long previousUptimeMillis;

   public final long previousPosition;
   public final boolean previousPressed;
   public final int type;
   /**
    * Null unless set through the second constructor; getHistorical hides the null from callers.
    */
   public ArrayList historical;
   public final long scrollDelta;

   public final float scaleFactor;
   public final long panOffset;

   /**
    * Both flags are seeded from the constructor's initially-consumed argument, and isConsumed is
    * true if either is set.
    */
   public boolean consumed;
   public boolean initiallyConsumed;
   public long historyIndex;
   /**
    * When non-null, this instance's own consumption flags are ignored in favour of the root of the
    * chain.
    */
   public PointerInputChange parent;

   public final List getHistorical() {
      List historical = this.historical;
      return historical == null ? EmptyList.INSTANCE : historical;
   }

   /**
    * Follows parent links to the root and answers from the root's flags alone.
    */
   public final boolean isConsumed() {
      PointerInputChange parent = this.parent;
      if(parent != null) {
         return parent.isConsumed();
      } else {
         return this.consumed || this.initiallyConsumed;
      }
   }

   /**
    * Marks only the root. For example, after consuming a child whose parent is a root, the child's
    * isConsumed returns true while its own flags stay false.
    */
   public final void consume() {
      PointerInputChange parent = this.parent;
      if(parent == null) {
         this.consumed = true;
         this.initiallyConsumed = true;
      } else if(parent != null) {
         parent.consume();
      }

   }

   @Override
   public String toString() {
      String idText = PointerIds.describe(this.id);
      String positionText = Offsets.describe(this.position);
      String previousPositionText = Offsets.describe(this.previousPosition);
      // Uses isConsumed, so the text reflects the parent chain rather than this instance's own
      // flags.
      boolean isConsumed = this.isConsumed();
      String typeText = PointerTypes.describe(this.type);
      List historical = this.getHistorical();
      String scrollDeltaText = Offsets.describe(this.scrollDelta);
      String panOffsetText = Offsets.describe(this.panOffset);
      StringBuilder builder = new StringBuilder("PointerInputChange(id=");
      builder.append(idText);
      builder.append(", uptimeMillis=");
      builder.append(this.uptimeMillis);
      builder.append(", position=");
      builder.append(positionText);
      builder.append(", pressed=");
      builder.append(this.pressed);
      builder.append(", pressure=");
      builder.append(this.pressure);
      builder.append(", previousUptimeMillis=");
      builder.append(this.previousUptimeMillis);
      builder.append(", previousPosition=");
      builder.append(previousPositionText);
      builder.append(", previousPressed=");
      builder.append(this.previousPressed);
      builder.append(", isConsumed=");
      builder.append(isConsumed);
      builder.append(", type=");
      builder.append(typeText);
      builder.append(", historical=");
      builder.append(historical);
      builder.append(", scrollDelta=");
      builder.append(scrollDeltaText);
      builder.append(", scaleFactor=");
      builder.append(this.scaleFactor);
      // The pan offset label, its text and the closing parenthesis are handed to
      // ObjectHelpers.finishToString, whose result is returned.
      return ObjectHelpers.finishToString(builder, ", panOffset=", panOffsetText, ")");
   }

   /**
    * historical stays null and historyIndex starts at zero.
    */
   public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, long scrollDelta, float scaleFactor, long panOffset) {
      this.id = id;
      this.uptimeMillis = uptimeMillis;
      this.position = position;
      this.pressed = pressed;
      this.pressure = pressure;
      this.previousUptimeMillis = previousUptimeMillis;
      this.previousPosition = previousPosition;
      this.previousPressed = previousPressed;
      this.type = type;
      this.scrollDelta = scrollDelta;
      this.scaleFactor = scaleFactor;
      this.panOffset = panOffset;
      this.historyIndex = 0L;
      this.consumed = isInitiallyConsumed;
      this.initiallyConsumed = isInitiallyConsumed;
   }

   /**
    * Always starts unconsumed by passing false, then attaches the given history list and index.
    */
   public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historical, long scrollDelta, float scaleFactor, long panOffset, long historyIndex) {
      this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta, scaleFactor, panOffset);
      this.historical = historical;
      this.historyIndex = historyIndex;
   }

}
