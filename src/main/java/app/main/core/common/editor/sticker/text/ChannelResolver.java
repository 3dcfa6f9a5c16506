/*
 * Holds one text-sticker entry: an integer code and text, plus position, name, title, image URL,
 * selection and source read from an optional JSON object, and per-entry width, angle and offset
 * arrays. When the JSON carries a non-blank image URL, the constructor resolves a local file
 * through EffectSticker and marks the entry enabled only if that file exists. loadBitmap then
 * decodes that file into the bitmap field, so filePath must be set first. Entries without an image
 * URL keep a null filePath.
 */
package app.main.core.common.editor.sticker.text;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;

import common.core.base.util.StringDecoder;

import kotlin.text.StringsKt;

public final class ChannelResolver {
    public Bitmap bitmap;
    public int code;
    public boolean enabled;
    public String filePath;
    public String imageUrl;
    public boolean isSelected;
    public int level;
    public String name;
    public int position;
    public String text;
    public String title;
    public int type;
    public int source = 0;
    /**
     * The widths, angles and offsets arrays each start with four equal values. Their getters and
     * setters hand out and store the array reference itself, so a caller that changes an element
     * changes this entry.
     */
    public int[] widths = {70, 70, 70, 70};
    public int[] angles = {315, 315, 315, 315};
    public int[] offsets = {10, 10, 10, 10};

    /**
     * Delegates with a null JSON object, so nothing is parsed, enabled is true and level is -1;
     * position and name are then set directly from the arguments.
     */
    public ChannelResolver(int i, String text, int i2, String name) {
        this(null, i, text);
        this.position = i2;
        this.name = name;
    }

    /**
     * The JSON object may be null. Missing keys fall back to optInt's 0 and optString's empty
     * string, and the entry counts as selected only when that value equals 1.
     */
    public ChannelResolver(JSONObject jSON, int i, String text) {
        this.code = i;
        this.text = text;
        this.enabled = true;
        this.level = -1;
        if (jSON != null) {
            setPosition(jSON.optInt(StringDecoder.decode("")));
            setName(jSON.optString(StringDecoder.decode("")));
            setTitle(jSON.optString(StringDecoder.decode("")));
            setImageUrl(jSON.optString(StringDecoder.decode("")));
            setSelected(jSON.optInt(StringDecoder.decode("")) == 1);
            setSource(jSON.optInt(StringDecoder.decode("")));
            // A null or blank URL stops here, leaving filePath null and enabled true.
            if (getImageUrl() == null || StringsKt.isBlank(getImageUrl())) {
                return;
            }
            // Resolve the local image file for the given image URL
            File file = new File(EffectSticker.INSTANCE.resolvePath(getImageUrl() == null ? "" : getImageUrl()), StringDecoder.decode(""));
            setFilePath(file.getAbsolutePath());
            // Enabled reflects whether the resolved file existed when the entry was built; nothing
            // in this class checks it again later.
            setEnabled(file.exists());
        }
    }

    public final int getCode() {
        return this.code;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final int[] getAngles() {
        return this.angles;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getText() {
        return this.text;
    }

    public final int[] getOffsets() {
        return this.offsets;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int[] getWidths() {
        return this.widths;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns true only when decoding yields a bitmap. A null decode result replaces any earlier
     * bitmap. An exception skips the assignment, so the earlier bitmap stays in place and the
     * method returns false.
     */
    public final boolean loadBitmap() {
        try {
            Bitmap decodeFile = BitmapFactory.decodeFile(this.filePath);
            this.bitmap = decodeFile;
            if (decodeFile != null) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setAngles(int[] iArr) {
        this.angles = iArr;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final void setFilePath(String str) {
        this.filePath = str;
    }

    public final void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public final void setLevel(int i) {
        this.level = i;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setOffsets(int[] iArr) {
        this.offsets = iArr;
    }

    public final void setPosition(int i) {
        this.position = i;
    }

    public final void setSelected(boolean z) {
        this.isSelected = z;
    }

    public final void setSource(int i) {
        this.source = i;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public final void setWidths(int[] iArr) {
        this.widths = iArr;
    }

    @Override
    public String toString() {
        // Joins every field with decoded separators, prints the three arrays through
        // Arrays.toString, and closes with a parenthesis.
        return StringDecoder.decode("") + this.code + StringDecoder.decode("") + this.text + StringDecoder.decode("") + this.position + StringDecoder.decode("") + this.name + StringDecoder.decode("") + this.title + StringDecoder.decode("") + this.imageUrl + StringDecoder.decode("") + this.filePath + StringDecoder.decode("") + this.isSelected + StringDecoder.decode("") + this.enabled + StringDecoder.decode("") + this.level + StringDecoder.decode("") + this.type + StringDecoder.decode("") + this.source + StringDecoder.decode("") + Arrays.toString(this.widths) + StringDecoder.decode("") + Arrays.toString(this.angles) + StringDecoder.decode("") + Arrays.toString(this.offsets) + ')';
    }
}
