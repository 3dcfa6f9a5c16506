/*
 * Holds one catalog entry (url, content and a date string) and orders entries by parsed date with
 * the newest first, so sorting a list puts later dates ahead.
 */
package app.main.common.core.feature.tips.item;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import common.core.base.util.StringDecoder;

public class ItemCatalog implements Comparable<ItemCatalog> {
    public String url;
    public String content;
    public String date;//日期

    @Override
    public int compareTo(ItemCatalog itemCatalog) {
        // A null own date sorts first and a null other date sorts after. The method never returns
        // 0, so equal dates give 1 both ways. With parsed times 100 and 200, 100 <= 200 gives 1,
        // putting the older entry after the newer one.
        if (date == null) {
            return -1;
        }
        if (itemCatalog.date == null) {
            return 1;
        }

        return parseTime(date) <= parseTime(itemCatalog.date) ? 1 : -1;
    }

    public String toString() {
        return StringDecoder.decode("") + date + '\'' +
                '}';
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public final long parseTime(String date) {
        // The pattern comes from StringDecoder and is applied in the default locale. Any parse
        // failure is printed and returns 0, which sorts as the oldest date.
        String format = StringDecoder.decode("");
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            Date d = simpleDateFormat.parse(date);
            if (d != null)
                return d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getContent() {
        return content;
    }

}
