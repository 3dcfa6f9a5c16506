package app.extract.cache;

import app.common.base.text.StringDecoder;
import app.common.base.share.SharePresenter;
import tasks.base.CoroutineScope;
import runtime.continuation.support.base.ChannelResolver;
import runtime.continuation.BaseActivity;
import runtime.continuation.intrinsics.AdLoaderParams;
import runtime.lang.callable.ItemCatalog;
import runtime.Routes;
import runtime.CacheWriter;

public final class CacheRemover extends ChannelResolver
      implements ItemCatalog<CoroutineScope, BaseActivity<? super Routes>, Object> {
   public int label;
   public final ExtractManager manager;
   public final ArchiveEntry entry;

   public CacheRemover(ExtractManager manager, ArchiveEntry entry, BaseActivity<? super CacheRemover> completion) {
      super(2, (BaseActivity) completion);
      this.manager = manager;
      this.entry = entry;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AdLoaderParams.coroutineSuspended();
      switch(label) {
      case 0:
         CacheWriter.throwOnFailure(result);
         // tell the listener about the failed entry, then forget its job
         SharePresenter.Listener listener = manager.getListener();
         FailureListener failureListener = listener instanceof FailureListener ? (FailureListener) listener : null;
         if (failureListener != null) {
            failureListener.onFailed(entry);
         }

         ExtractManager.jobs(manager).remove(entry.getName().hashCode());
         return Routes.INSTANCE;
      default:
         throw new IllegalStateException(StringDecoder.decode(""));
      }
   }

   @Override
   public final BaseActivity<Routes> create(Object value, BaseActivity<?> completion) {
      return (BaseActivity<Routes>) (BaseActivity) new CacheRemover(manager, entry, (BaseActivity) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, BaseActivity<? super Routes> completion) {
      return ((CacheRemover) (Object) create(scope, completion)).invokeSuspend(Routes.INSTANCE);
   }
}
