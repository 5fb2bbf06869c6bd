/*
 * Draws the newest pending video frame of a FrameSource onto its renderer with OpenGL ES 2.0. run
 * takes the frame out under frameLock and reads the shared scale ratio under scaleLock. It then
 * works out a draw rectangle and a transform matrix, and uploads or reuses textures according to
 * the frame's kind: a texture frame, a surface frame, or three YUV planes. After drawing it
 * presents through renderer.render and adds timings under statsLock. When no frame is pending it
 * returns at once, and a taken frame is released whether or not the renderer can draw it.
 */
package max;

import android.graphics.Matrix;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Holds only its source; the locks, matrices, texture bindings and counters it reads and writes
 * all live on the FrameSource.
 */
public final class FrameRenderTask implements Runnable {
    public final FrameSource source;

    @Override
    public final void run() {
        FrameSource frameSource = this.source;
        Object frameLock = frameSource.frameLock;
        VideoFrame videoFrame;
        // Reading and clearing pendingFrame under frameLock makes this task the frame's only
        // holder, and a second run with no new frame returns without drawing.
        synchronized (frameLock) {
            videoFrame = frameSource.pendingFrame;
            if (videoFrame == null) {
                return;
            }
            frameSource.pendingFrame = null;
        }
        VideoRenderer2 renderer = frameSource.renderer;
        // Without a usable renderer the frame is dropped but still released.
        if (renderer != null && renderer.isAvailable()) {
            synchronized (frameSource.renderLock) {}
            long nanoTime = System.nanoTime();
            // The frame's aspect ratio as a float, e.g. 1920x1080 gives about 1.78.
            float width = (float) videoFrame.width() / videoFrame.height();
            float f;
            synchronized (frameSource.scaleLock) {
                f = frameSource.scaleRatio;
                // A zero scaleRatio means no target ratio is set, so the frame's own ratio is used
                // and the fit below ends with both scales at 1.
                if (f == 0.0f) {
                    f = width;
                }
            }
            int viewWidth = frameSource.renderer.viewWidth();
            int viewHeight = frameSource.renderer.viewHeight();
            int width2 = videoFrame.width();
            int height = videoFrame.height();
            float scaleY;
            int drawWidth;
            int drawHeight;
            float scaleX;
            int drawX;
            int drawY;
            // Fit the frame into the view: either letterbox (scale mode 1) or crop to the target aspect ratio
            if (width > f) {
                scaleX = f / width;
                if (frameSource.scaleMode == 1) {
                    // Letterbox keeps full view width and centres vertically; a 1920x1080 frame in
                    // a 1080x1080 view gives drawHeight = 1080*1080/1920 = 607 and drawY =
                    // (1080-607)/2 = 236.
                    drawHeight = height * viewWidth / width2;
                    drawY = (int) ((viewHeight - drawHeight) / 2.0f);
                    drawWidth = viewWidth;
                    scaleY = 1.0f;
                    scaleX = 1.0f;
                    drawX = 0;
                } else {
                    drawWidth = viewWidth;
                    drawHeight = viewHeight;
                    scaleY = 1.0f;
                    drawX = 0;
                    drawY = 0;
                }
            } else {
                scaleY = width / f;
                if (frameSource.scaleMode == 1) {
                    // Pillarbox keeps full view height and centres horizontally; a 720x1280 frame
                    // in a 1080x1080 view gives drawWidth = 607 and drawX = 236.
                    drawWidth = width2 * viewHeight / height;
                    drawX = (int) ((viewWidth - drawWidth) / 2.0f);
                    drawHeight = viewHeight;
                    scaleY = 1.0f;
                    scaleX = 1.0f;
                } else {
                    drawWidth = viewWidth;
                    drawHeight = viewHeight;
                    scaleX = 1.0f;
                    drawX = 0;
                }
                drawY = 0;
            }
            // The transform works in normalized coordinates around the centre (0.5, 0.5); since
            // pre-operations apply to points in reverse order, points move to the origin, are
            // scaled or mirrored, then moved back, so the image stays centred.
            frameSource.transform.reset();
            frameSource.transform.preTranslate(0.5f, 0.5f);
            if (frameSource.mirrored) {
                frameSource.transform.preScale(-1.0f, 1.0f);
            }
            frameSource.transform.preScale(scaleX, scaleY);
            frameSource.transform.preTranslate(-0.5f, -0.5f);
            // The whole view is cleared to transparent black before every frame, so letterbox bars
            // show as empty.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(16384);
            TextureState textureState = frameSource.textureState;
            MatrixUtils.MatrixBuffer matrixBuffer = frameSource.matrixBuffer;
            Matrix matrix3 = frameSource.transform;
            Objects.requireNonNull(textureState);
            int width3 = videoFrame.width();
            int height2 = videoFrame.height();
            if (matrix3 == null) {
                textureState.width = width3;
                textureState.height = height2;
            } else {
                // The transformed reference points are scaled to pixels; the output width is the
                // distance from the first point to the second and the height from the first to the
                // third, so both reflect the scaling above.
                matrix3.mapPoints(textureState.points, TextureState.CORNERS);
                for (int i10 = 0; i10 < 3; i10++) {
                    float[] fArr = textureState.points;
                    int i11 = i10 * 2;
                    fArr[i11 + 0] *= (float) width3;
                    fArr[i11 + 1] *= (float) height2;
                }
                float[] fArr2 = textureState.points;
                float f9 = fArr2[0];
                float f10 = fArr2[1];
                textureState.width = (int) Math.round(Math.hypot(fArr2[2] - f9, fArr2[3] - f10));
                float[] fArr3 = textureState.points;
                float f11 = fArr3[0];
                float f12 = fArr3[1];
                textureState.height = (int) Math.round(Math.hypot(fArr3[4] - f11, fArr3[5] - f12));
            }
            VideoFrame.FrameOrientation frameOrientation = videoFrame.orientation;
            // z3 marks a texture-backed frame and z4 a surface frame; any other frame is drawn
            // from YUV planes obtained with toYuv.
            boolean z3 = frameOrientation instanceof VideoFrame.TextureFrame;
            boolean z4 = frameOrientation instanceof SurfaceFrame;
            // Texture coordinates are built around the centre: only non-texture frames get a
            // vertical flip, every frame is rotated by its rotation in degrees, and the view
            // transform is concatenated last so it acts on points first.
            textureState.matrix.reset();
            textureState.matrix.preTranslate(0.5f, 0.5f);
            if (!z3) {
                textureState.matrix.preScale(1.0f, -1.0f);
            }
            textureState.matrix.preRotate(videoFrame.rotation);
            textureState.matrix.preTranslate(-0.5f, -0.5f);
            if (matrix3 != null) {
                textureState.matrix.preConcat(matrix3);
            }
            if (z3) {
                textureState.yuvFrame = null;
                textureState.surfaceFrame = null;
                VideoFrame.TextureFrame textureFrame = (VideoFrame.TextureFrame) videoFrame.orientation;
                Matrix matrix4 = textureState.matrix;
                // The frame's texture matrix is copied before preConcat so the Matrix from
                // textureFrame is not modified.
                Matrix matrix5 = new Matrix(textureFrame.matrix());
                matrix5.preConcat(matrix4);
                float[] fArr4 = MatrixUtils.toArray(matrix5);
                // classify of the texture target picks the draw path: 2 draws through drawTexture,
                // 1 through the external-image shader, and any other value releases the frame and
                // throws.
                int classify = LogHelper2.classify(textureFrame.target());
                if (classify != 1) {
                    if (classify != 2) {
                        videoFrame.release();
                        throw new RuntimeException("Unknown texture type.");
                    }
                    int textureId = textureFrame.textureId();
                    ((GlRenderer) matrixBuffer).drawTexture(textureId, fArr4, drawX, drawY, drawWidth, drawHeight);
                } else {
                    int textureId = textureFrame.textureId();
                    GlRenderer glRenderer2 = (GlRenderer) matrixBuffer;
                    // The shader samples an external OES texture; it is bound on the first texture
                    // unit only for the draw and unbound right after.
                    glRenderer2.setShader("#extension GL_OES_EGL_image_external : require\nprecision mediump float;varying vec2 interp_tc;uniform samplerExternalOES oes_tex;void main() {gl_FragColor = texture2D(oes_tex, interp_tc);}", fArr4);
                    GLES20.glActiveTexture(33984);
                    GLES20.glBindTexture(36197, textureId);
                    glRenderer2.draw(drawX, drawY, drawWidth, drawHeight);
                    GLES20.glBindTexture(36197, 0);
                }
            } else if (z4) {
                if (videoFrame != textureState.surfaceFrame) {
                    textureState.surfaceFrame = videoFrame;
                    SurfaceFrame surfaceFrame = (SurfaceFrame) videoFrame.orientation;
                    TextureState.TextureBinding textureBinding = textureState.textureBinding;
                    Objects.requireNonNull(surfaceFrame);
                    textureBinding.pixels = null;
                    if (textureBinding.textureId == 0) {
                        textureBinding.textureId = us.zoom.proguard.qe.a(3553);
                    }
                    GLES20.glActiveTexture(33984);
                    GLES20.glBindTexture(3553, textureBinding.textureId);
                    GLES20.glTexImage2D(3553, 0, 6408, 0, 0, 0, 6408, 5121, textureBinding.pixels);
                    us.zoom.proguard.qe.a("glTexImage2D");
                    videoFrame.release();
                    throw null;
                }
                int textureId = textureState.textureBinding.textureId;
                float[] fArr5 = MatrixUtils.toArray(textureState.matrix);
                ((GlRenderer) matrixBuffer).drawTexture(textureId, fArr5, drawX, drawY, drawWidth, drawHeight);
            } else {
                // Planes are uploaded only when this frame differs from the last YUV frame drawn;
                // drawing the same frame again reuses the three textures.
                if (videoFrame != textureState.yuvFrame) {
                    textureState.yuvFrame = videoFrame;
                    VideoFrame.YuvBuffer yuvBuffer = videoFrame.orientation.toYuv();
                    TextureState.PlaneBinding buffers = textureState.planeBinding;
                    Objects.requireNonNull(buffers);
                    // iArr3 holds each plane's row stride, iArr its visible width and iArr2 its
                    // height; the row copy below steps through the source by stride.
                    int[] iArr3 = new int[3];
                    YuvFrame yuvFrame2 = (YuvFrame) yuvBuffer;
                    iArr3[0] = yuvFrame2.yPlaneWidth;
                    iArr3[1] = yuvFrame2.uPlaneWidth;
                    iArr3[2] = yuvFrame2.vPlaneWidth;
                    // slice gives each plane a buffer starting at its current position, so row
                    // offsets below count from zero.
                    ByteBuffer[] byteBufferArr = {yuvFrame2.yBuffer.slice(), yuvFrame2.uBuffer.slice(), yuvFrame2.vBuffer.slice()};
                    int frameWidth = yuvFrame2.width;
                    int frameHeight = yuvFrame2.height;
                    // Chroma planes are half the luma size in each dimension
                    int[] iArr = new int[3];
                    iArr[0] = frameWidth;
                    // Odd sizes round up; a 641x481 frame gives 321x241 chroma
                    // planes.
                    iArr[2] = iArr[1] = (frameWidth + 1) / 2;
                    int[] iArr2 = new int[3];
                    iArr2[0] = frameHeight;
                    iArr2[2] = iArr2[1] = (frameHeight + 1) / 2;
                    // copySize is the largest packed plane among those whose stride exceeds their
                    // width; a 640x480 frame with a 704-byte luma stride gives 640*480 = 307200,
                    // larger than a padded 320x240 chroma plane's 76800.
                    int copySize = 0;
                    for (int i14 = 0; i14 < 3; i14++) {
                        if (iArr3[i14] > iArr[i14]) {
                            copySize = Math.max(copySize, iArr[i14] * iArr2[i14]);
                        }
                    }
                    if (copySize > 0) {
                        Buffer buffer = buffers.buffer;
                        // The scratch buffer only grows and is shared by the three planes, which
                        // works because they are uploaded one after another.
                        if (buffer == null || buffer.capacity() < copySize) {
                            buffers.buffer = ByteBuffer.allocateDirect(copySize);
                        }
                    }
                    // Plane textures are created once per PlaneBinding and kept for later frames.
                    if (buffers.textures == null) {
                        buffers.textures = new int[3];
                        for (int i15 = 0; i15 < 3; i15++) {
                            buffers.textures[i15] = us.zoom.proguard.qe.a(3553);
                        }
                    }
                    for (int i16 = 0; i16 < 3; i16++) {
                        GLES20.glActiveTexture(i16 + 33984);
                        GLES20.glBindTexture(3553, buffers.textures[i16]);
                        // A plane whose stride equals its width is uploaded straight from its
                        // slice; a padded plane is repacked row by row, copying only the first
                        // width bytes of each stride, and duplicate leaves the source buffer's
                        // position untouched.
                        ByteBuffer buffer = iArr3[i16] == iArr[i16] ? byteBufferArr[i16] : buffers.buffer;
                        if (iArr3[i16] > iArr[i16]) {
                            buffer.clear();
                            for (int row = 0; row < iArr2[i16]; row++) {
                                ByteBuffer src = byteBufferArr[i16].duplicate();
                                src.position(row * iArr3[i16]);
                                src.limit(row * iArr3[i16] + iArr[i16]);
                                buffer.put(src);
                            }
                            // flip sets the limit to the packed length and rewinds, so the upload
                            // reads exactly width times height bytes.
                            buffer.flip();
                        }
                        // The three planes are uploaded with the same single-channel format and
                        // size from iArr and iArr2, matching the shader, which reads only the red
                        // channel of each.
                        GLES20.glTexImage2D(3553, 0, 6409, iArr[i16], iArr2[i16], 0, 6409, 5121, buffer);
                    }
                    // The YUV buffer from toYuv is released once its bytes are in textures; the
                    // video frame itself is released after rendering.
                    yuvFrame2.release();
                }
                int[] textures = textureState.planeBinding.textures;
                float[] fArr5 = MatrixUtils.toArray(textureState.matrix);
                GlRenderer glRenderer = (GlRenderer) matrixBuffer;
                // The shader turns sampled Y, U and V into RGB, centring U and V by subtracting
                // 0.5; the plane textures are bound in Y, U, V order on consecutive texture units.
                glRenderer.setShader("precision mediump float;varying vec2 interp_tc;uniform sampler2D y_tex;uniform sampler2D u_tex;uniform sampler2D v_tex;void main() {float y = texture2D(y_tex, interp_tc).r;float u = texture2D(u_tex, interp_tc).r - 0.5;float v = texture2D(v_tex, interp_tc).r - 0.5;gl_FragColor = vec4(y + 1.403 * v, y - 0.344 * u - 0.714 * v, y + 1.77 * u, 1);}", fArr5);
                for (int i24 = 0; i24 < 3; i24++) {
                    GLES20.glActiveTexture(i24 + 33984);
                    GLES20.glBindTexture(3553, textures[i24]);
                }
                glRenderer.draw(drawX, drawY, drawWidth, drawHeight);
                // The three units are unbound after the draw.
                for (int i25 = 0; i25 < 3; i25++) {
                    GLES20.glActiveTexture(i25 + 33984);
                    GLES20.glBindTexture(3553, 0);
                }
            }
            // renderNanos counts only render(), while totalNanos spans from just after the
            // availability check, so it also covers matrix setup, uploads and drawing.
            long nanoTime2 = System.nanoTime();
            frameSource.renderer.render();
            long nanoTime3 = System.nanoTime();
            // The frame count and both time sums are updated together under one lock.
            synchronized (frameSource.statsLock) {
                frameSource.frameCount++;
                frameSource.totalNanos = (nanoTime3 - nanoTime) + frameSource.totalNanos;
                frameSource.renderNanos = (nanoTime3 - nanoTime2) + frameSource.renderNanos;
            }
            videoFrame.release();
        } else {
            videoFrame.release();
        }
    }

    public FrameRenderTask(FrameSource frameSource) {
        this.source = frameSource;
    }
}
