package app.editor.background.effect.menu.panel.bar;

/**
 * A tool bar that can be switched off.
 */
public class ToggleItemBar extends ItemBar {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
