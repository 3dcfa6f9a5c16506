/*
 * Maps two strings and a list of AdSettings2 to a result list.
 */
package app.ads.dismiss;

import java.util.List;

import app.ads.dismiss.data.settings.AdSettings2;

public interface ItemFilter {
    List<AdSettings2> select(String src1, String src2, List<AdSettings2> res);
}
