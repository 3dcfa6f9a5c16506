package photo.editor.core.puzzle.ui;

/**
 * Layouts of the collage module.
 */
public final class PoolSupport {
    public static final int activity_puzzle_v2 = R.layout.activity_puzzle_v2;

    private PoolSupport() {
    }
}
