package app.component.base.container.host;

/**
 * The container that holds a panel page.
 */
public interface ParentPage {
}
