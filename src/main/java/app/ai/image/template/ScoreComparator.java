/*
 * Orders ImageTemplates by ascending sort value and counts a null template as 0, so comparing null
 * with sort -2 gives 1.
 */
package app.ai.image.template;

import java.util.Comparator;

public final class ScoreComparator implements Comparator<ImageTemplate> {
    @Override
    public int compare(ImageTemplate ot1, ImageTemplate ot2) {
        int score1 = ot1 == null ? 0 : ot1.getSort();
        int score2 = ot2 == null ? 0 : ot2.getSort();
        return score1 < score2 ? -1 : score1 > score2 ? 1 : 0;
    }
}
