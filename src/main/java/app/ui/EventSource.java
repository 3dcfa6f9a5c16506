/*
 * Broadcasts Migration events to observers through java.util.Observable using one shared instance.
 * subscribe registers an EventObserver, and publish marks the source changed before notifying,
 * because Observable skips notification otherwise.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Observable;
import java.util.Observer;

import app.ui.EventDispatcher.Migration;

public final class EventSource extends Observable {
   public static final EventSource INSTANCE = new EventSource();

   public final void subscribe(@NonNull EventObserver observer) {
      this.addObserver(observer);
   }

   public final void publish(@NonNull Migration event) {
      this.setChanged();
      this.notifyObservers(event);
   }

   public abstract static class EventObserver implements Observer {
      public abstract void update(@NonNull EventSource source, @NonNull Migration event);

      @Override
      public final void update(@NonNull Observable o, @Nullable Object arg) {
         // Casts the untyped callback into the typed one; a different Observable or a
         // non-Migration argument would throw ClassCastException.
         update((EventSource) o, (Migration) arg);
      }
   }
}
