package app.ui.common.page.spiral.presenter;

import java.util.List;

import app.base.contract.ActionHandler;
import app.ui.common.page.spiral.menu.view.CacheWriter;
import app.ui.common.page.spiral.menu.view.Listener;

/**
 * The spiral panel's presenter: it gives the page's menu the host's spirals, hands a tapped spiral to the host and
 * marks it selected, and passes close and release on to the host.
 */
public class SpiralMenuPresenter implements ActionHandler {
    /** The host of the spiral panel (the editor). */
    public interface Host {
        List<Listener> loadSpirals();

        void applySpiral(Listener spiral);

        void closeSpiral();

        void releaseSpiral();
    }

    public final CacheWriter page;
    public final Host host;

    public SpiralMenuPresenter(CacheWriter page, Host host) {
        this.page = page;
        this.host = host;
    }

    public void loadData() {
        if (page.spiralMenu != null) {
            page.spiralMenu.setItems(host.loadSpirals());
        }
    }

    public void onSpiralClick(Listener spiral) {
        host.applySpiral(spiral);
        if (page.spiralMenu != null) {
            page.spiralMenu.setSpiralSelectId(spiral.id);
        }
    }

    @Override
    public void close() {
        host.closeSpiral();
    }

    @Override
    public void release() {
        host.releaseSpiral();
    }
}
