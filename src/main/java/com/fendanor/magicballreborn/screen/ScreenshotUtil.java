/*
 * Copies the current framebuffer into a PNG named Magic_Ball_Reborn.png under external storage and
 * returns that file's path, or null if anything fails. readPixels grabs the raw RGBA pixels and
 * turns them upright, then captureScreen encodes them and disposes both the writer and the pixmap.
 */
package com.fendanor.magicballreborn.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ScreenshotUtil {

    private static Pixmap readPixels(final int width, final int height) {

        // A pack alignment of 1 keeps GL from padding rows, so each row is exactly width * 4
        // bytes, the stride the flip loop assumes.
        Gdx.gl.glPixelStorei(GL20.GL_PACK_ALIGNMENT, 1);

        final Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);

        final ByteBuffer pixels = pixmap.getPixels();

        Gdx.gl.glReadPixels(0, 0, width, height, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixels);

        final ByteBuffer buffer = pixmap.getPixels();

        final int numBytes = width * height * 4;

        final byte[] lines = new byte[numBytes];

        final int numBytesPerLine = width * 4;

        // GL returns rows bottom-up; flip them vertically
        for (int i = 0; i < height; i++) {
            // Output row i comes from source row height - i - 1. With height 600 and width 800,
            // row 0 copies from offset 599 * 3200.
            buffer.position((height - i - 1) * numBytesPerLine);
            buffer.get(lines, i * numBytesPerLine, numBytesPerLine);
        }

        // clear() resets the position to 0 so put() overwrites from the start. The second clear()
        // rewinds the buffer again so the pixmap's reads begin at byte 0.
        buffer.clear();

        buffer.put(lines);

        buffer.clear();

        return pixmap;
    }

    public static String captureScreen() {
        String capturePath = null;
        try {
            final FileHandle screenshotFile = new FileHandle(Gdx.files.getExternalStoragePath() + "Magic_Ball_Reborn.png");

            final Pixmap pixmap = readPixels(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

            try {
                final PixmapIO.PNG writer = new PixmapIO.PNG((int) (pixmap.getWidth() * pixmap.getHeight() * 1.5F));
                try {
                    // The rows were already flipped in readPixels, so a second flip here would
                    // turn the image upside down again.
                    writer.setFlipY(false);

                    writer.write(screenshotFile, pixmap);
                } finally {
                    writer.dispose();
                }
            } catch (final IOException ex) {
                throw new GdxRuntimeException("Error writing PNG: " + screenshotFile, ex);
            } finally {
                pixmap.dispose();
            }

            // This is reached only after the write succeeds. Any exception, including the wrapped
            // IOException, is swallowed, so the method returns null.
            capturePath = screenshotFile.path();

        } catch (final Exception ignored) {
        }

        return capturePath;
    }
}
