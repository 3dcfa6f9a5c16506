/*
 * Base class for the effects: it exposes the name, tag and shader sources through overridable
 * getters and manages the lifetime of one GL program. compile passes getVertexShader and
 * getFragmentShader to ShaderProgramHelper.createProgram and stores the returned id in state. It
 * marks the effect ready only when that id is above zero. reset deletes the program for the
 * current id and returns to -2 and not ready.
 */
package app.render.effect.blend;

import android.util.Log;

public class ShaderEffect {
    public final String tagPrefix = "jdoe";
    public String getTagPrefix() {
        return tagPrefix;
    }

    public final String simpleName = getClass().getSimpleName();
    public String getSimpleName() {
        return simpleName;
    }

    public boolean debug;

    public final String name = "none";
    public String getName() {
        return name;
    }

    public final String vertexShader = "";
    public String getVertexShader() {
        return vertexShader;
    }

    public final String source = "";
    public String getSource() {
        return source;
    }

    /**
     * Subclasses supply their fragment code by overriding getSource, and compile reads it through
     * this getter.
     */
    public String getFragmentShader() {
        return getSource();
    }

    public String getTag() {
        return getSimpleName();
    }

    // shader program id; -2 while no program is built
    public int state = -2;
    public int getState() {
        return state;
    }
    public void setState(final int state) {
        this.state = state;
    }

    public boolean ready = false;
    public boolean isReady() {
        return ready;
    }
    public void setReady(final boolean ready) {
        this.ready = ready;
    }

    public void compile() {
        setState(app.render.effect.gl.util.ShaderProgramHelper.INSTANCE.createProgram(getVertexShader(), getFragmentShader()));
        String infoStatus = getState()>0?"ok":"not ok";
        if (debug) Log.w(getTagPrefix(), "jdoe "+getSimpleName()+" shader program: "+getState()+", "+infoStatus);
        // An id of zero or less leaves ready untouched, so a failed build does not set it to true.
        if (getState() > 0) {
            setReady(true);
        }
    }

    public void reset() {
        app.render.effect.gl.util.ShaderProgramHelper.INSTANCE.deleteProgram(getState());
        setState(-2);
        setReady(false);
    }

}
