package app.filter.blend;

import android.graphics.Bitmap;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.gl.filter.util.texture.Processor;

/**
 * Holds a bitmap and hands it to the texture processor once after each accepted setBitmap call, on
 * the next drawPass.
 */
public class BitmapTexture extends TipItem{

	/**
	 * The bitmap.
	 */
	public Bitmap bitmap;

	/**
	 * The width.
	 */
	public int width;

	/**
	 * The height.
	 */
	public int height;

	/**
	 * Whether the bitmap still has to be processed.
	 */
	public boolean dirty;

	/**
	 * The tag.
	 */
	public String tag = BitmapTexture.class.getSimpleName();

	/**
	 * The float buffer.
	 */
	public FloatBuffer buffer = ByteBuffer
			.allocateDirect(8 * 4)
			.order(ByteOrder.nativeOrder())
			.asFloatBuffer();

	@Override
	public String getName() {
		return tag;
	}

	/**
	 * Gets the width.
	 *
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Sets the width.
	 *
	 * @param width the width to set
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Gets the height.
	 *
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Sets the height.
	 *
	 * @param height the height to set
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Gets the bitmap.
	 *
	 * @return the bitmap
	 */
	public Bitmap getBitmap() {
		return this.bitmap;
	}

	/**
	 * Sets the bitmap.
	 *
	 * @param bmp the new bitmap
	 */
	public void setBitmap(Bitmap bmp) {
		// A null bitmap replaces the current one but keeps the old size and dirty flag; a recycled
		// bitmap is ignored and the previous one stays.
		if (bmp == null) {
			if (isDebug()) {
				Log.e(getTag(), getTag() + " " + getName() + " bmp == null");
			}
			this.bitmap = bmp;
		} else if (bmp.isRecycled()) {
			if (isDebug()) {
				Log.e(getTag(), getTag() + " " + getName() + " bmp is recycled");
			}
		} else {
			// Size is taken from the new bitmap before it is stored.
			setWidth(bmp.getWidth());
			setHeight(bmp.getHeight());

			if (isDebug()) {
				Log.e(getTag(), getTag() + " " + getName() + " bitmap0 = " + getWidth() + "," + getHeight());
			}

			this.bitmap = bmp;

			// Set last, so the next drawPass processes this bitmap exactly once.
			this.setDirty(true);
		}
	}

	/**
	 * Checks if is dirty.
	 *
	 * @return true, if is dirty
	 */
	public boolean isDirty() {
		return this.dirty;
	}

	/**
	 * Sets the dirty.
	 *
	 * @param dirty the new dirty
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	/**
	 * Processes a bitmap in ALPHA_8 format
	 *
	 * @param drawPass the draw pass
	 * @param bitmap the bitmap
	 */
	public final void renderBitmap(int drawPass,  Bitmap bitmap) {
		/*
		 * The ALPHA_8 bitmap is copied to ARGB_8888 before processing
		 */
		Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, false);
		Processor.process(Processor.INSTANCE, drawPass, bmp,false, 4,null);
	}

	@Override
	public void drawPass(int drawPass) {

		if (isDirty()) {

			Bitmap bitmap = getBitmap();

			if (bitmap != null) {

				// ALPHA_8 bitmaps go through an ARGB_8888 copy; all other configs are passed as
				// they are.
				if (Bitmap.Config.ALPHA_8 == bitmap.getConfig()) {

					renderBitmap(drawPass, bitmap);

				} else {

					Processor.process(Processor.INSTANCE, drawPass, bitmap,false, 4,null);
				}
			}

			// Cleared even when the bitmap is null, so nothing is retried until setBitmap accepts
			// a new one.
			this.setDirty(false);
		}
	}

	@Override
	public FloatBuffer getBuffer() {
		return buffer;
	}

	@Override
	public void setBuffer(FloatBuffer buffer) {

		this.buffer = buffer;
	}
}
