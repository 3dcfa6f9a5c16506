// Stand-in for the interstitial-ad SDK's loaded-ad type (its name scrambled in the code): the placeholder ad's title.
package u8120u7c29u726c.u826eu7967u6ef8.u987eu7992u7443.u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776.u6f7fu5973;

public final class u52e1u5346 {
    private final String title;

    public u52e1u5346(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
