/*
 * Draws one flat-colored quad with a shader program looked up by name, drawing into a framebuffer
 * object when one is given. init resolves the program from the ShaderConfig map, then the
 * attribute and uniform locations, and then builds native-order vertex and index buffers. onDraw
 * reuses that state each frame and rebuilds the vertex buffer only when vertexDataReady is set. GL
 * steps are followed by checkStep, which routes a numeric marker through logMessage to Logger.
 * clear drops the program handle, so drawing is skipped until setupShader succeeds again.
 */
package app.filter.blend;

import android.opengl.GLES31;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import app.render.effect.base.common.GlTask;
import app.render.effect.base.common.Logger;
import app.render.effect.base.common.Vec4;
import app.render.effect.blend.ShaderConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class ClearTouchHandler extends GlObject {
    public String tag = ClearTouchHandler.class.getSimpleName();
    public String name = "lanxi";
    /**
     * Built from getName() and getTag() while fields initialize, so it relies on name and tag
     * being declared above it; later changes to either are not reflected here.
     */
    public String fullName = getName() + " " + getTag();

    public String shaderName = "GroundTile";

    /**
     * Starts at -1; setupShader stores -2 when the shader is absent from the map, and only a value
     * above zero marks the program ready.
     */
    public int programHandle = -1;

    public int positionLocation = -1;
    public int tileColorLocation = -1;

    public Vec4 color = new Vec4(0.972549f, 0.972549f, 0.972549f, 1.0f);
    public GlTask glCommand = new GlTask(null,
            null, null, null, 15, null);

    public FloatBuffer vertexBuffer;
    public ShortBuffer indexBuffer;

    /**
     * When set, the next onDraw rebuilds the vertex buffer from glCommand's vertices and then
     * clears this flag.
     */
    public boolean vertexDataReady;

    public boolean isVertexDataReady() {
        return this.vertexDataReady;
    }

    public void setVertexDataReady(boolean z) {
        this.vertexDataReady = z;
    }

    public boolean programReady = false;


    public int getPositionLocation() {
        return this.positionLocation;
    }


    public void setPositionLocation(int aPositionLocation) {
        this.positionLocation = aPositionLocation;
    }

    public int getTileColorLocation() {
        return this.tileColorLocation;
    }

    public void setTileColorLocation(int aTileColorLocation) {
        this.tileColorLocation = aTileColorLocation;
    }

    public Vec4 getColor() {
        return this.color;
    }

    public GlTask getGlCommand() {
        return this.glCommand;
    }


    public void setVertexBuffer(FloatBuffer fArr) {
        this.vertexBuffer = fArr;
    }

    public FloatBuffer getVertexBuffer() {
        return this.vertexBuffer;
    }

    public ShortBuffer getIndexBuffer() {
        return this.indexBuffer;
    }


    public void setIndexBuffer(ShortBuffer data) {
        this.indexBuffer = data;
    }

    public String getTag() {
        return this.tag;
    }

    public String getName() {
        return this.name;
    }

    public String getFullName() {
        return this.fullName;
    }

    public boolean isProgramReady() {
        return this.programReady;
    }

    public void setProgramReady(boolean programReady) {
        this.programReady = programReady;
    }

    public String getShaderName() {
        return this.shaderName;
    }

    public int getProgramHandle() {
        return this.programHandle;
    }

    public void setProgramHandle(int programHandle) {
        this.programHandle = programHandle;
    }

    @Override
    public void init(ShaderConfig shaderProgramManager) {
        // Order matters: setupShader must set programHandle before the attribute and uniform
        // lookups, because both query that program.
        super.init(shaderProgramManager);
        onBeforeInit();
        onPostInit();
        setupShader(shaderProgramManager);
        getAttribLocations();
        setupUniforms();
        setupVertexData();
    }

    public void onBeforeInit() {
    }

    public void onPostInit() {
    }

    public void setupShader(ShaderConfig shaderProgramManager) {
        Object handle = shaderProgramManager.getProgramMap().get(getShaderName());
        if (handle == null) {
            // A missing entry becomes -2, which fails the greater-than-zero test below and leaves
            // programReady unchanged.
            handle = -2;
        }

        setProgramHandle(((Integer) handle).intValue());
        String msg = getProgramHandle() > 0 ? "ok" : "not ok";
        if (isDebugEnabled()) {
            Log.w(
                    getName(),
                    "lanxi " + getTag() + " shader program: " + getProgramHandle() + ", " + msg
            );
        }

        // Only a positive handle turns programReady on; a failed lookup never sets it false here,
        // which happens only in resetProgram.
        if (getProgramHandle() > 0) {
            setProgramReady(true);
        }

    }

    public void getAttribLocations() {
        setPositionLocation(GLES31.glGetAttribLocation(getProgramHandle(), "aPosition"));
    }

    public void setupUniforms() {
        setTileColorLocation(GLES31.glGetUniformLocation(getProgramHandle(), "uTileColor0"));
        // The checkStep values here and below only label the log line written by logMessage.
        checkStep(134);
        if (isDebugEnabled()) {
            Log.d(getName(), getFullName() + " + " + getLabel() + " tileColor0Loc = " + getTileColorLocation());
        }

    }

    public void setupVertexData() {
        float[] data = getGlCommand().getVertices();
        // Direct, native-order storage lets GL read the array from client memory; at 4 bytes per
        // float, 8 floats (4 vertices of x,y) need 32 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        setVertexBuffer(buffer.asFloatBuffer());
        if (getVertexBuffer() != null) {
            getVertexBuffer().put(data);
        }

        // Rewinding to 0 makes glVertexAttribPointer read from the first vertex rather than from
        // the end of the data just written.
        if (getVertexBuffer() != null) {
            ((Buffer) getVertexBuffer()).position(0);
        }

        // Two triangles, 0-1-2 and 1-2-3, share the edge 1-2, so four vertices form a quad; the
        // 12-byte buffer below holds these 6 shorts at 2 bytes each.
        short[] indices = new short[]{0, 1, 2, 1, 2, 3};
        buffer = ByteBuffer.allocateDirect(12);
        buffer.order(ByteOrder.nativeOrder());
        setIndexBuffer(buffer.asShortBuffer());
        if (getIndexBuffer() != null) {
            getIndexBuffer().put(indices);
        }

        if (getIndexBuffer() != null) {
            ((Buffer) getIndexBuffer()).position(0);
        }
    }

    @Override
    public void onDraw(int[] inputs, final int fboId, int mvpMatrixLocation) {
        // An fboId of 0 or less draws into whatever framebuffer is already bound; a positive id is
        // bound as GL_FRAMEBUFFER (36160) through executeCommand.
        if (fboId > 0) {

            class BindFramebuffer extends Lambda implements Function0 {
                BindFramebuffer() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    this.invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    GLES31.glBindFramebuffer(36160, fboId);
                }

            }
            executeCommand(new BindFramebuffer(), getStep());
        }

        // Without a ready program nothing is drawn; only a debug log is written.
        if (!this.isProgramReady()) {
            if (this.isDebugEnabled()) {
                Log.e("lanxi", "lanxi " + this.getTag() + " shader is not ok");
            }

        } else {

            class UseProgram extends Lambda implements Function0 {
                UseProgram() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    this.invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    GLES31.glUseProgram(getProgramHandle());
                }

            }
            executeCommand(new UseProgram(), 16);
            // 3042 is GL_BLEND, and glBlendFunc(1, 771) is GL_ONE with GL_ONE_MINUS_SRC_ALPHA, the
            // blend for colors already multiplied by alpha.
            GLES31.glEnable(3042);
            checkStep(28);
            GLES31.glBlendFunc(1, 771);
            checkStep(30);
            // The color uniform is set after glUseProgram because glUniform writes to the program
            // currently in use.
            this.uploadColor();
            GLES31.glEnableVertexAttribArray(this.getPositionLocation());
            checkStep(32);
            // The buffer is rebuilt only on request, so changed vertices in glCommand reach the
            // draw once; clearing the flag avoids a new allocation every frame.
            if (this.isVertexDataReady()) {
                float[] data = getGlCommand().getVertices();
                ByteBuffer buffer = ByteBuffer.allocateDirect(data.length * 4);
                buffer.order(ByteOrder.nativeOrder());
                FloatBuffer float_data = buffer.asFloatBuffer();
                setVertexBuffer(float_data);
                if (getVertexBuffer() != null) {
                    getVertexBuffer().put(data);
                }

                if (getVertexBuffer() != null) {
                    ((Buffer) getVertexBuffer()).position(0);
                }

                this.setVertexDataReady(false);
            }

            // Two floats per vertex (GL_FLOAT, 5126) with an 8-byte stride, so the buffer is read
            // as tightly packed x,y pairs.
            GLES31.glVertexAttribPointer(this.getPositionLocation(), 2, 5126, false, 8, this.getVertexBuffer());
            checkStep(36);
            // Draws 6 indices as GL_TRIANGLES (4) of GL_UNSIGNED_SHORT (5123) from the client-side
            // index buffer built in setupVertexData.
            GLES31.glDrawElements(4, 6, 5123, this.getIndexBuffer());
            checkStep(39);
            // Teardown undoes the setup in reverse, so later passes start with the attribute array
            // disabled, blending off and no program bound.
            GLES31.glDisableVertexAttribArray(this.getPositionLocation());
            checkStep(50);
            GLES31.glDisable(3042);
            checkStep(55);
            GLES31.glUseProgram(0);
            checkStep(65);
            // Restores the default framebuffer only when this call bound one at its start.
            if (fboId > 0) {
                GLES31.glBindFramebuffer(36160, 0);
                checkStep(66);
            }

        }
    }

    @Override
    public void update(float delta) {
    }

    @Override
    public void onResize(int width, int height) {
        // Width goes to onReady and height to onUniforms; both are empty hooks here.
        onReady(width);
        onUniforms(height);
    }

    public void onReady(int width) {

    }

    public void onUniforms(int height) {

    }

    @Override
    public void clear() {
        if (isDebugEnabled()) {
            Log.d(getName(), Intrinsics.stringPlus(getFullName(), getLabel()));
        }
        // resetProgram runs first, so programReady is already false before the hooks and
        // super.clear run.
        this.resetProgram();
        this.onAfterDraw();
        this.onBeforeDraw();
        this.markDirty();
        super.clear();
    }

    public void markDirty() {
    }

    public void onAfterDraw() {
    }

    public void onBeforeDraw() {
    }

    public void resetProgram() {
        this.setProgramHandle(-2);
        this.setProgramReady(false);
    }

    public void uploadColor() {
        // Packs r, g, b and a in that order to fill one vec4 uniform; glUniform4fv below uploads
        // exactly one vector.
        float[] vertexData = new float[]{getColor().getR(), getColor().getG(), getColor().getB(), getColor().getA()};
        FloatBuffer colorBuffer = FloatBuffer.wrap(vertexData);
        GLES31.glUniform4fv(this.getTileColorLocation(), 1, colorBuffer);
        this.checkStep(32);
    }

    // Default-argument bridge: bit 2 of mask selects isError = false.
    public static void logMessage$default(ClearTouchHandler handler, String message, boolean isError,
            int mask, Object marker) {
        // Any non-null marker is rejected before anything is logged.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: check");
        }
        // When bit 2 is set the passed isError is ignored and false is used; otherwise the passed
        // value is kept.
        handler.logMessage(message, (mask & 2) != 0 ? false : isError);
    }

    public void checkStep(int step) {
        // Every step is logged as a non-error, since mask 2 forces isError to false.
        logMessage$default(this, String.valueOf(step), false, 2, null);
    }

    public void logMessage(String message, boolean isError) {
        Logger.INSTANCE.print(getFullName() + " + " + getLabel() + " " + message, isError);
    }

    public void executeCommand(Function0<Unit> command, int step) {
        // The command runs before its step is logged, so the log line follows the GL call it
        // labels.
        command.invoke();
        checkStep(step);
    }

}
