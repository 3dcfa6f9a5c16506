package app.main.common.core.data.model.entity.template;

/**
 * An item of a list page: free ones can be used by anyone, the others need VIP or an ad unlock.
 */
public interface Template {
    boolean isFree();

    int getId();
}
