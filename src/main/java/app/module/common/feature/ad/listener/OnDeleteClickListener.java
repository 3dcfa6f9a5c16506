package app.module.common.feature.ad.listener;

/**
 * Told when the delete button of the ad card at a list position is tapped.
 */
public interface OnDeleteClickListener {
    void onDelete(int position);
}
