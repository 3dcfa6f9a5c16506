package app.extract.cache;

import com.hzy.lib7z.Z7Extractor;

import java.io.File;

import app.common.base.text.StringDecoder;

import tasks.base.CoroutineScope;

import runtime.continuation.support.base.ChannelResolver;
import runtime.continuation.BaseActivity;
import runtime.continuation.intrinsics.AdLoaderParams;
import runtime.lang.callable.ItemCatalog;
import runtime.lang.checks.TextConcat;
import runtime.Routes;
import runtime.CacheWriter;

public final class Extract7zCoroutine extends ChannelResolver
      implements ItemCatalog<CoroutineScope, BaseActivity<? super Routes>, Object> {
   public int label;
   public final ArchiveEntry entry;
   public final ExtractManager manager;

   public Extract7zCoroutine(ArchiveEntry entry, ExtractManager manager, BaseActivity<? super Extract7zCoroutine> completion) {
      super(2, (BaseActivity) completion);
      this.entry = entry;
      this.manager = manager;
   }

   @Override
   public final BaseActivity<Routes> create(Object value, BaseActivity<?> completion) {
      return (BaseActivity<Routes>) (BaseActivity) new Extract7zCoroutine(entry, manager, (BaseActivity) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, BaseActivity<? super Routes> completion) {
      return ((Extract7zCoroutine) (Object) create(scope, completion)).invokeSuspend(Routes.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AdLoaderParams.coroutineSuspended();
      switch(label) {
      case 0:
         CacheWriter.throwOnFailure(result);
         try {
            // extract next to the archive, into a folder named after the entry
            String parent = new File(entry.getPath()).getParent();
            String target = TextConcat.concat(parent == null ? null : TextConcat.concat(parent, File.separator), entry.getName());
            Z7Extractor.extract7z(entry.getPath(), target, new ExtractCallbackAdapter(manager, entry), false, true);
         } catch (Exception e) {
            ExtractManager.launch(manager, new CacheRemover(manager, entry, null));
         }
         return Routes.INSTANCE;
      default:
         throw new IllegalStateException(StringDecoder.decode(""));
      }
   }
}
