package app.page;

/** How a main-screen page is laid out. */
public enum PageType {
    expanded
}
