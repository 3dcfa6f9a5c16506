package app.extract.cache;

import app.common.base.share.SharePresenter;

/**
 * Hears extractions: the folder of a package that was extracted, and a package that failed.
 */
public interface FailureListener extends SharePresenter.Listener {
    void onFailed(ArchiveEntry entry);
}
