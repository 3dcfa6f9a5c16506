// Stand-in for the mediation SDK's Pangolin adapter (PangolinRewardAd): a class to register; it loads the placeholder ad only.
package org.lorvaria.mediation.pangolin.adapter;

public final class PangolinRewardAd {
}
