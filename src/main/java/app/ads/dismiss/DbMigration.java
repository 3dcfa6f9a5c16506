package app.ads.dismiss;

/**
 * The eight strings of a media list reply's info object, in reply order.
 */
public final class DbMigration {
    public final String[] values;

    public DbMigration(String a, String b, String c, String d, String e, String f, String g, String h) {
        this.values = new String[]{a, b, c, d, e, f, g, h};
    }
}
