package app.ads.dismiss.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The items parsed from an image server reply; empty when the reply held none.
 */
public class Result<T> {
    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
