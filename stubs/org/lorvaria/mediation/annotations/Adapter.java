// Stand-in for the mediation SDK's adapter annotation and its thread modes.
package org.lorvaria.mediation.annotations;

public @interface Adapter {
    enum ThreadMode {
        MainThread,
        BackgroundThread
    }
}
