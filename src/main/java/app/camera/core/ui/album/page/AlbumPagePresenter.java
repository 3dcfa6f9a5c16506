package app.camera.core.ui.album.page;

/**
 * The result page's presenter as its page calls it.
 */
public interface AlbumPagePresenter {

    /** The path of the page's image; with {@code removeProfile} the saved copy once it is saved. */
    String getLabel(boolean removeProfile);

    /** Reports a step of the page with its label. */
    void showProgressDialog(String event, String label);

    /** The user asked to share. */
    void onLoadRequested();

    /** Calls with arguments left out: bit 1 of {@code mask} leaves out the second of each. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void showProgressDialog$default(AlbumPagePresenter presenter, String event, String label,
                int mask, Object marker) {
            presenter.showProgressDialog(event, (mask & 2) != 0 ? null : label);
        }

        public static String getLabel$default(AlbumPagePresenter presenter, boolean removeProfile, int mask,
                Object marker) {
            return presenter.getLabel((mask & 1) != 0 ? false : removeProfile);
        }
    }
}
