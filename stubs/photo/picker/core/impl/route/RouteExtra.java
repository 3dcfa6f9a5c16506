// Stand-in for the image picker SDK: where a page request comes from.
package photo.picker.core.impl.route;

public final class RouteExtra {
    public String source;
    public int type;
}
