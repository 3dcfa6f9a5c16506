/*
 * Extracts a 7z archive entry into a folder beside the archive, named after the entry. Z7Extractor
 * is given an ExtractCallbackAdapter, which forwards success and errors to the manager. If the
 * extract call throws, a CacheRemover is launched on the manager to report the failure and drop
 * the job. Errors reported through the callback go through CacheRemoverRetry instead.
 */
package app.extract.cache;

import com.hzy.lib7z.Z7Extractor;

import java.io.File;

import common.core.base.util.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;

public final class Extract7zCoroutine extends SuspendLambda
      implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final ArchiveEntry entry;
   public final ExtractManager manager;

   public Extract7zCoroutine(ArchiveEntry entry, ExtractManager manager, Continuation<? super Extract7zCoroutine> completion) {
      super(2, (Continuation) completion);
      this.entry = entry;
      this.manager = manager;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new Extract7zCoroutine(entry, manager, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      // The scope argument is only passed through create; the new instance runs from state 0 with
      // Unit.
      return ((Extract7zCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch(label) {
      case 0:
         ResultKt.throwOnFailure(result);
         try {
            // extract next to the archive, into a folder named after the entry
            String parent = new File(entry.getPath()).getParent();
            // For path /data/a.7z and name a, the parent is /data and the target becomes /data/a,
            // joined with the platform separator.
            String target = Intrinsics.stringPlus(parent == null ? null : Intrinsics.stringPlus(parent, File.separator), entry.getName());
            Z7Extractor.extract7z(entry.getPath(), target, new ExtractCallbackAdapter(manager, entry), false, true);
         } catch (Exception e) {
            // Any exception from path handling or extraction is caught here and reported through a
            // new CacheRemover instead of failing this coroutine.
            ExtractManager.launch(manager, new CacheRemover(manager, entry, null));
         }
         return Unit.INSTANCE;
      default:
         throw new IllegalStateException(StringDecoder.decode(""));
      }
   }
}
