/*
 * Abstract BasePage subclass adding a public, settable label string.
 */
package view.editor.renderer;

import app.base.page.BasePage;

public abstract class RendererBase<T> extends BasePage<T> {
    public String label;

    public void setLabel(String label) {
        this.label = label;
    }
}
