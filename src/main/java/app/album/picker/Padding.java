/*
 * Holds four edge insets and a spacing value, set at construction and read through getters. The
 * fields are public as well, so callers can also change them directly.
 */
package app.album.picker;

public final class Padding {
  public float left;
  public float top;
  public float right;
  public float bottom;

  public float spacing;

  public Padding(float left, float top, float right, float bottom, int padding, float spacing) {
    this.left = left;
    this.top = top;

    this.right = right;
    this.bottom = bottom;
    this.spacing = spacing;
  }

  public float getSpacing() {
    return spacing;
  }

  public float getRight() {
    return right;
  }

  public float getLeft() {
    return left;
  }

  public float getTop() {
    return top;
  }

  public float getBottom() {
    return bottom;
  }
}
