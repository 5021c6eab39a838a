/*
 * A Drawable that cycles through its frames, cross-fading each into the next. startTransition and
 * run each schedule two callbacks through the drawable's callback: fadeBegin at fadeStart, which
 * only triggers a redraw, and run itself when the fade ends, which advances current and schedules
 * the next cycle. While the clock lies inside the fade window, draw paints the next frame over the
 * current one with rising alpha and asks for another redraw, so the fade animates frame by frame.
 */
package com.veltetec.conference2020.helper;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * A slideshow drawable: startTransition shows each of the given drawables (null slots are
 * skipped) for showMs, then fades to the next over fadeMs, round and round.
 */
public class Animation extends Drawable implements Runnable {

    private final List<Drawable> frames = new ArrayList<>();
    /**
     * Index into frames of the frame drawn fully opaque.
     */
    private int current = 0;
    /**
     * Uptime in ms at which the next fade begins. At Long.MAX_VALUE, before startTransition,
     * draw's elapsed value is negative, so no fade is ever drawn.
     */
    private long fadeStart = Long.MAX_VALUE;
    private int fadeMs;
    private int showMs;
    private final Runnable fadeBegin = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
        }
    };

    public Animation(Drawable[] drawables) {
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                frames.add(drawable);
            }
        }
    }

    public void startTransition(int fadeMs, int showMs) {
        this.fadeMs = fadeMs;
        this.showMs = showMs;
        // With one frame or none there is nothing to fade to, so nothing is scheduled and draw
        // shows the single frame.
        if (frames.size() > 1) {
            fadeStart = SystemClock.uptimeMillis() + showMs;
            scheduleSelf(fadeBegin, fadeStart);
            scheduleSelf(this, fadeStart + fadeMs);
        }
    }

    /** The fade has ended: the next drawable is shown until the next fade. */
    @Override
    public void run() {
        // Wraps round, so with 3 frames current goes 0, 1, 2, 0.
        current = (current + 1) % frames.size();
        fadeStart = SystemClock.uptimeMillis() + showMs;
        scheduleSelf(fadeBegin, fadeStart);
        scheduleSelf(this, fadeStart + fadeMs);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (frames.isEmpty()) {
            return;
        }
        drawFrame(canvas, frames.get(current), 255);
        long faded = SystemClock.uptimeMillis() - fadeStart;
        if (faded >= 0 && faded < fadeMs) {
            // Alpha grows linearly over the fade: with fadeMs 1000, 250 ms in gives 255*250/1000 =
            // 63. The product is computed in long because faded is long.
            drawFrame(canvas, frames.get((current + 1) % frames.size()), (int) (255 * faded / fadeMs));
            // Requesting another draw keeps the fade moving until run swaps current.
            invalidateSelf();
        }
    }

    private void drawFrame(Canvas canvas, Drawable frame, int alpha) {
        // Every frame is stretched to this drawable's bounds, and its alpha is overwritten on each
        // draw because frames take turns being the top and the bottom layer.
        frame.setBounds(getBounds());
        frame.setAlpha(alpha);
        frame.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        // The size comes from the first frame, and -1 means no intrinsic size when there are no
        // frames.
        return frames.isEmpty() ? -1 : frames.get(0).getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames.isEmpty() ? -1 : frames.get(0).getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
