package app.ui;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.ui.EventDispatcher.Migration;

import runtime.Routes;
import runtime.core.functions.ChannelResolver;
import runtime.core.functions.Function;
import runtime.core.internal.Lambda;

public final class EmptyListSupplier extends Lambda<List<ChannelResolver<? super Migration, ? extends Routes>>> implements Function<List<ChannelResolver<? super Migration, ? extends Routes>>> {
   @NonNull
   public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

   @NonNull
   @Override
   public final List<ChannelResolver<? super Migration, ? extends Routes>> invoke() {
      return new ArrayList<>();
   }

   public EmptyListSupplier() {
      super(0);
   }
}
