/*
 * Launched from the extraction callback's error path, it reports a failed archive entry to the
 * manager's listener and removes that entry's job. Its body matches the task used when the extract
 * call throws. invoke copies it through create, and invokeSuspend then runs state 0 once without
 * suspending.
 */
package app.extract.cache;

import common.core.base.util.StringDecoder;
import app.common.base.share.SharePresenter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class CacheRemoverRetry extends SuspendLambda
      implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Only state 0 is handled; the body has no suspension point, so the label never advances.
    */
   public int label;
   public final ExtractManager manager;
   public final ArchiveEntry entry;

   public CacheRemoverRetry(ExtractManager manager, ArchiveEntry entry, Continuation<? super CacheRemoverRetry> completion) {
      super(2, (Continuation) completion);
      this.manager = manager;
      this.entry = entry;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch(label) {
      case 0:
         // A failure result passed in on resumption is rethrown before any work is done.
         ResultKt.throwOnFailure(result);
         // tell the listener about the failed entry, then forget its job
         SharePresenter.Listener listener = manager.getListener();
         FailureListener failureListener = listener instanceof FailureListener ? (FailureListener) listener : null;
         if (failureListener != null) {
            failureListener.onFailed(entry);
         }

         // Removal runs after the listener call, so a listener that throws leaves the job
         // registered.
         ExtractManager.jobs(manager).remove(entry.getName().hashCode());
         return Unit.INSTANCE;
      default:
         throw new IllegalStateException(StringDecoder.decode(""));
      }
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each launch gets its own instance, so its label starts at 0.
      return (Continuation<Unit>) (Continuation) new CacheRemoverRetry(manager, entry, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((CacheRemoverRetry) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }
}
