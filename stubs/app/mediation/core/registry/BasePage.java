// Stand-in for the mediation SDK's adapter registrant contract.
package app.mediation.core.registry;

import org.lorvaria.mediation.annotations.Adapter;

public interface BasePage {
    Adapter.ThreadMode initializeThread();

    void registerWith(AppStringProvider processor);
}
