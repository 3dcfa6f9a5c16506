/*
 * Zero-argument Kotlin function, shared as one instance, that builds an empty, mutable list of
 * Migration handlers each time it is invoked.
 */
package app.ui;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.ui.EventDispatcher.Migration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyListSupplier extends Lambda<List<Function1<? super Migration, ? extends Unit>>> implements Function0<List<Function1<? super Migration, ? extends Unit>>> {
   @NonNull
   public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

   @NonNull
   @Override
   public final List<Function1<? super Migration, ? extends Unit>> invoke() {
      // A new list per call means handlers added by one caller never appear in another caller's
      // list.
      return new ArrayList<>();
   }

   public EmptyListSupplier() {
      // The Kotlin Lambda base class takes the function's arity, which is 0 for invoke.
      super(0);
   }
}
