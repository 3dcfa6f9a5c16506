package app.billing.vip;

/**
 * What the in-app purchase screen needs for one order: the order payload the server made, and
 * fields whose names the server hides, named by position.
 */
public final class OrderParams {
    public final String text1;
    public final String text2;
    public final String text3;
    public final String order;
    public final String text5;
    public final String text6;
    public final String text7;
    public final String text8;
    public final String text9;
    public final String text10;

    public OrderParams(String text1, String text2, String text3, String order, String text5, String text6,
            String text7, String text8, String text9, String text10) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.order = order;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
    }
}
