/*
 * Draws an external texture as a four-vertex triangle strip through a small shader program, acting
 * as a MediaEncoder that is fed one frame per writeFrame call. The first writeFrame calls start
 * lazily. start allocates the vertex buffer, compiles both shaders and stores their attribute and
 * uniform locations in handles, and later frames reuse all of these. Each frame then refills the
 * vertex buffer and lets the renderer, cast to ExternalTextureDrawer, set up drawing with the
 * frame's transform, view size and scale type. Finally it draws and blocks until GL is done.
 */
package app.render.gl;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import frame.MediaEncoder;

import app.media.Range;
import app.media.FrameTime;

import glutil.GlRenderer;
import glutil.Scaling;

import geometry.MimeTypes;

import shader.ShaderLocations;

/**
 * Renders to a suface from an input external texture.
 */
public class ExternalTextureRenderer implements MediaEncoder {
    /**
     * Null until start runs; sized there at four bytes per float of the vertex data.
     */
    public FloatBuffer vertexBuffer;
    /**
     * Must be an ExternalTextureDrawer by the first frame, because writeFrame casts it; any other
     * GlRenderer throws ClassCastException there.
     */
    public GlRenderer renderer;
    public Range viewSize = new Range(0, 0);
    public int textureId;
    /**
     * Only stored and returned by setRange and getRange; drawing never reads it.
     */
    public FrameTime frameTime = new FrameTime(0L, 0L);

    public ShaderProgram shaderProgram;
    public ShaderLocations handles = new ShaderLocations();
    /**
     * Sixteen floats, one column-major 4x4 matrix, passed to prepareDraw on every frame.
     */
    public float[] matrix = new float[16];
    public Scaling.ScaleType scaleType = Scaling.ScaleType.PreserveAspectFit;
    /**
     * The attribute and uniform names declared here must match the strings start looks up.
     */
    public String vertexShaderSource = "uniform mat4 uMVPMatrix;\n" +
        "uniform mat4 uSTMatrix;\n" +
        "attribute vec4 aPosition;\n" +
        "attribute vec4 aTextureCoord;\n" +
        "varying vec2 vTextureCoord;\n" +
        "void main() {\n" +
        "  gl_Position = uMVPMatrix * aPosition;\n" +
        "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
        "}\n";
    /**
     * An external texture can only be sampled through samplerExternalOES, which needs the OES
     * extension line; a plain sampler2D cannot read it.
     */
    public String fragmentShaderSource = "#extension GL_OES_EGL_image_external : require\n" +
        "precision mediump float;\n" +
        "varying vec2 vTextureCoord;\n" +
        "uniform samplerExternalOES sTexture;\n" +
        "void main() {\n" +
        "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
        "}\n";
    /**
     * Stays false if anything in start throws, so the next writeFrame tries start again.
     */
    public boolean started;

    /**
     * Creates an instance of ExternalTextureRenderer.
     * @param textureId An external OpenGL Texture Id.
     * @param glRenderer A GLRenderer object.
     */
    public ExternalTextureRenderer(int textureId, GlRenderer glRenderer) {
        this.textureId = textureId;
        this.renderer = glRenderer;
    }

    @Override
    public void setRange(FrameTime range) {
        this.frameTime = range;
    }

    @Override
    public FrameTime getRange() {
        return frameTime;
    }

    @Override
    public void writeFrame(int frameNumber, long presentationTime, float[] transform) {
        if (!started) start();

        // clear resets position and limit, put refills the floats, and position(0) rewinds so GL
        // reads from the first vertex.
        vertexBuffer.clear();
        vertexBuffer.put(MimeTypes.getVertexData()).position(0);

        ((ExternalTextureDrawer) renderer).prepareDraw(
            handles,
            vertexBuffer,
            matrix,
            transform,
            textureId,
            2,
            frameNumber,
            viewSize,
            scaleType);

        ExternalTextureDrawer drawer = (ExternalTextureDrawer) renderer;
        // 5 = GL_TRIANGLE_STRIP
        GLES20.glDrawArrays(5, 0, 4);
        drawer.checkGlError("glDrawArrays");
        // Blocks until the draw has completed, so the frame is fully rendered when writeFrame
        // returns.
        GLES20.glFinish();
    }

    @Override
    public void setSize(Range size) {
        this.viewSize = size;
    }

    @Override
    public int getFrameCount() {
        return textureId;
    }

    @Override
    public void start() {
        // Four bytes per float, so 16 floats allocate 64 bytes; a direct native-order buffer is
        // what GL reads client vertex arrays from.
        vertexBuffer = ByteBuffer.allocateDirect(MimeTypes.getVertexData().length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();

        shaderProgram = new ShaderProgram(renderer);
        shaderProgram.build(vertexShaderSource, fragmentShaderSource);
        // Each lookup uses a name declared in the shader sources above, so renaming a shader
        // variable means changing its string here too.
        handles.program = shaderProgram.programId;
        handles.positionLocation = shaderProgram.getLocation("aPosition");
        handles.textureCoordLocation = shaderProgram.getLocation("aTextureCoord");
        handles.mvpMatrixLocation = shaderProgram.getLocation("uMVPMatrix");
        handles.stMatrixLocation = shaderProgram.getLocation("uSTMatrix");
        // Set last, so only a start that reached its end stops writeFrame from calling start
        // again.
        started = true;
    }
}
