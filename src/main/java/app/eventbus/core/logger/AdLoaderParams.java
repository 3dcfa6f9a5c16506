/*
 * Wraps another ActionHandler and passes each log call through unchanged, but only while the
 * adType flag is true, which it is by default.
 */
package app.eventbus.core.logger;

import java.util.logging.Level;

public class AdLoaderParams implements ActionHandler {
    public ActionHandler provider;
    public boolean adType = true;

    public AdLoaderParams(ActionHandler provider){
        this.provider = provider;
    }

    @Override
    public void log(Level loglevel, String str) {
        if(adType)
        provider.log(loglevel, str);
    }
}
