/*
 * Abstract page that adds a public, settable title string.
 */
package app.ui.page;

public abstract class AdSettings2<T> extends BasePage<T> {
    public String title;

    public void setTitle(String titile) {
        this.title = titile;
    }
}
