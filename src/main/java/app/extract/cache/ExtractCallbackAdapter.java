/*
 * Bridges lib7z extraction callbacks to the manager. Success marks the entry done through
 * notifySucceed, and an error launches CacheRemoverRetry to report it and drop its job.
 * File-count, start and progress events fall back to shared default handlers.
 */
package app.extract.cache;

import com.hzy.lib7z.IExtractCallback;

import app.archive.callback.ExtractCallbackDefaults;

public final class ExtractCallbackAdapter implements IExtractCallback {
   public final ExtractManager manager;
   public final ArchiveEntry entry;

   @Override
   public void onGetFileNum(int fileNum) {
      ExtractCallbackDefaults.$default$onGetFileNum(this, fileNum);
   }

   @Override
   public void onStart() {
      ExtractCallbackDefaults.$default$onStart(this);
   }

   @Override
   public void onSucceed() {
      ExtractManager.notifySucceed(manager, entry);
   }

   @Override
   public void onProgress(String name, long size) {
      ExtractCallbackDefaults.$default$onProgress(this, name, size);
   }

   /**
    * The error code and message are not used; every error is handled the same way.
    */
   @Override
   public void onError(int errorCode, String errorMsg) {
      ExtractManager.launch(manager, new CacheRemoverRetry(manager, entry, null));
   }

   public ExtractCallbackAdapter(ExtractManager manager, ArchiveEntry entry) {
      this.manager = manager;
      this.entry = entry;
   }
}
