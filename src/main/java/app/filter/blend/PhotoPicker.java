package app.filter.blend;

/**
 * A render node drawn with a shape program: it looks its uniforms up once the program is known and sets
 * them on every draw. Its size is the output's height.
 */
public class PhotoPicker extends app.gl.filter.blend.PhotoPicker {
    public String getShapeName() {
        return getName();
    }

    @Override
    public String getFilterName() {
        return getShapeName();
    }

    @Override
    public void onInit() {
        setUniformLocations();
    }

    @Override
    public void onDraw() {
        setUniforms();
    }

    public void setUniformLocations() {
    }

    public void setUniforms() {
    }

    public int getSize() {
        return height;
    }
}
