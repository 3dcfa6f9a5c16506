/*
 * A coroutine body that adds a random offset to each template's sort value in place, then sorts
 * the list ascending by those values. invoke builds a fresh copy through create and runs
 * invokeSuspend at once. The body has no suspension point, so the sorted list is returned
 * directly.
 */
package app.ai.image.template;

import java.util.ArrayList;
import java.util.Collections;

import common.core.base.util.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShuffleSortContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<ImageTemplate>>, Object> {
   public int label;
   public final ArrayList<ImageTemplate> items;

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (this.label) {
         case 0:
            // Rethrows if the coroutine was resumed with a failure instead of a value.
            ResultKt.throwOnFailure(result);
            ArrayList<ImageTemplate> list = this.items;
            // A null list comes back as null, with no values changed.
            if (list == null) {
               return list;
            }

            // Add a random offset to each sort value before ordering
            for (ImageTemplate it : list) {
               int score = it.getSort();
               // Above 0.5 the offset is 5 times dice (2 to 4 after truncation), otherwise 15
               // times dice (0 to 7). For sort 3 and dice 0.25: 3.75 truncates to 3, so the new
               // sort is 6.
               double dice = Math.random();
               it.setSort((int) (dice > 0.5 ? 10.0 * dice - dice * 5
                       : 10.0 * dice + dice * 5) + score);
            }

            // The new sort values stay on the items after sorting, and the stable sort keeps items
            // with equal values in their current order.
            Collections.sort(list, new ScoreComparator());
            return list;
         default:
            throw new IllegalStateException(StringDecoder.decode(""));
      }
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ShuffleSortContinuation(this.items, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super ArrayList<ImageTemplate>> completion) {
      return ((ShuffleSortContinuation) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   public ShuffleSortContinuation(ArrayList<ImageTemplate> items, Continuation<? super ShuffleSortContinuation> completion) {
      super(2, (Continuation) completion);
      this.items = items;
   }
}
