/*
 * Extends the parent shader pass with uniforms that describe a shape: its size, type, center,
 * rotation and radius, plus a test switch. The setters only store values. setUniformLocations
 * resolves each uniform location after the parent's, and setUniforms pushes the current values.
 * Locations must therefore be resolved before the first setUniforms call, or the negative
 * placeholders below are uploaded to.
 */
package app.filter.blend;

import android.opengl.GLES31;

public class ShapeShader extends PhotoPicker {

    public String tag = ShapeShader.class.getSimpleName();
    @Override
    public String getTag() {

        return this.tag;
    }


    public String shapeName = "Shape";

    @Override
    public String getShapeName() {

        return this.shapeName;
    }


    public boolean enabled;

    @Override
    public boolean isEnabled() {

        return this.enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {

        this.enabled = enabled;
    }


    /**
     * Placeholder locations, replaced by setUniformLocations with the values returned from
     * getUniformLocation.
     */
    public int widthLocation = -1;
    public int heightLocation = -1;
    public int shapeLocation = -6;
    public int centerXLocation = -7;
    public int centerYLocation = -8;
    public int degreeLocation = -9;
    public int radiusLocation = -10;
    public int testLocation = -99;

    public int centerX;

    public final void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    /**
     * Subtracted from getSize() to give the uCenterY value in setUniforms.
     */
    public int offset = 0;


    public final void setOffset(int offset) {

        this.offset = offset;
    }

    /**
     * Uploaded as 180 minus this value, not directly.
     */
    public float angle = 0.0F;

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    public int shapeType;


    public final void setShapeType(int shape) {
        this.shapeType = shape;
    }


    public float radius;


    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public boolean testFlag;


    public final void setTestFlag(boolean b) {
        this.testFlag = b;
    }


    @Override
    public void setUniformLocations() {
        // Parent locations are resolved first, then this class's own uniforms by name.
        super.setUniformLocations();
        this.widthLocation = this.getUniformLocation("uWidth");
        this.heightLocation = this.getUniformLocation("uHeight");
        this.shapeLocation = this.getUniformLocation("uShape");
        this.centerXLocation = this.getUniformLocation("uCenterX");
        this.centerYLocation = this.getUniformLocation("uCenterY");
        this.degreeLocation = this.getUniformLocation("uDegree");
        this.radiusLocation = this.getUniformLocation("uRadius");
        this.testLocation = this.getUniformLocation("uTest");
    }

    @Override
    public void setUniforms() {
        super.setUniforms();
        ItemCatalog.setUniformInt$default(this, this.widthLocation, this.getWidth(), null, 4, null);
        // uHeight receives getSize(), not a separate height field.
        ItemCatalog.setUniformInt$default(this, this.heightLocation, this.getSize(), null, 4, null);
        GLES31.glUniform1i(this.shapeLocation, this.shapeType);
        ItemCatalog.setUniformInt$default(this, this.centerXLocation, this.centerX, null, 4, null);
        // Center Y is counted down from getSize(): a size of 1000 with an offset of 250 gives 750.
        ItemCatalog.setUniformInt$default(this, this.centerYLocation, this.getSize() - this.offset, null, 4, null);
        // The degree is mirrored about 180: an angle of 30 uploads 150, and 0 uploads 180.
        ItemCatalog.setUniformFloat$default(this, this.degreeLocation, 180.0F - this.angle, null, 4, null);
        ItemCatalog.setUniformFloat$default(this, this.radiusLocation, this.radius, null, 4, null);
        // The boolean goes out as an int, 1 for true and 0 for false, through glUniform1i.
        GLES31.glUniform1i(this.testLocation, this.testFlag ? 1 : 0);
    }

}
