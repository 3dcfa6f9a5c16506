package photo.editor.core.puzzle.ui.template;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

/**
 * A collage template: the cells that its photos fill, as fractions of a picture of the template's aspect ratio.
 */
public abstract class BitmapLoader {

    /** One cell per photo, in photo order. */
    public abstract RectF[] getCells();

    /** Width over height of the collage. */
    public abstract float getAspect();

    /** Draws {@code photos} into the template's cells, each centre-cropped, on a white picture {@code width} wide. */
    public Bitmap render(List<Bitmap> photos, int width) {
        int height = Math.max(1, Math.round(width / getAspect()));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        RectF[] cells = getCells();
        for (int i = 0; i < cells.length && i < photos.size(); i++) {
            Bitmap photo = photos.get(i);
            RectF cell = new RectF(cells[i].left * width, cells[i].top * height, cells[i].right * width,
                    cells[i].bottom * height);
            float scale = Math.max(cell.width() / photo.getWidth(), cell.height() / photo.getHeight());
            int cropWidth = Math.round(cell.width() / scale);
            int cropHeight = Math.round(cell.height() / scale);
            int left = (photo.getWidth() - cropWidth) / 2;
            int top = (photo.getHeight() - cropHeight) / 2;
            canvas.drawBitmap(photo, new Rect(left, top, left + cropWidth, top + cropHeight), cell, paint);
        }
        return result;
    }
}
