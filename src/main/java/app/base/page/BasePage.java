package app.base.page;

/**
 * A page of the editor's panels, over the presenter type {@code P}.
 */
public abstract class BasePage<P> {
}
