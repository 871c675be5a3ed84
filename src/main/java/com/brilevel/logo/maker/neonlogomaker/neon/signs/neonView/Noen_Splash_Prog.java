/*
 * Draws a 270-degree neon arc: a wide blurred pink stroke as a glow, with a thin white stroke over
 * it. Each stroke is shaded by a sweep gradient that fades in from transparent. Sizes are
 * converted from dp once in the constructor, while the gradients and the start angle are rebuilt
 * on each size change. An endless rotation animator spins the whole view once it first draws.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs.neonView;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.R;

public class Noen_Splash_Prog extends View {
    public Paint whitePaint;
    public Paint pinkPaint;
    public int startAngle = 0;
    public SweepGradient pinkGradient;
    public SweepGradient whiteGradient;
    public float strokeWidth;
    public float glowWidth;
    public float inset;
    public RectF arcBounds;
    public ObjectAnimator rotationAnimator;
    public int[] whiteColors;
    public int[] pinkColors;
    public float[] gradientPositions;

    public Noen_Splash_Prog(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The blur mask filter on pinkPaint needs software rendering on older platform versions,
        // hence the software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        int whiteColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int pinkColor = ResourcesCompat.getColor(getResources(), R.color.pink, null);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // At density 3 these give a 15 px stroke, a 36 px inset and a 45 px glow.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
        inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, metrics);
        glowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);

        arcBounds = new RectF();

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(whiteColor);
        whitePaint.setStrokeWidth(strokeWidth);
        whitePaint.setStyle(Paint.Style.STROKE);
        whitePaint.setStrokeJoin(Paint.Join.ROUND);
        whitePaint.setStrokeCap(Paint.Cap.ROUND);

        pinkPaint = new Paint();
        // Copies antialiasing, stroke style, join and cap from whitePaint, then overrides color
        // and width; the blur radius equals the white stroke width.
        pinkPaint.set(whitePaint);
        pinkPaint.setColor(pinkColor);
        pinkPaint.setStrokeWidth(glowWidth);
        pinkPaint.setMaskFilter(new BlurMaskFilter(strokeWidth, BlurMaskFilter.Blur.NORMAL));

        whiteColors = new int[]{
                0x00000000,
                whiteColor
        };

        // Color ramps from transparent at the sweep's start to full at 0.375 of a turn, which is
        // 135 degrees, and stays full for the rest of the turn.
        gradientPositions = new float[]{
                0f, 0.375f
        };

        pinkColors = new int[]{
                0x00000000,
                pinkColor
        };

        // Animates the view's rotation property, so the drawing spins about the pivot, which is
        // the view center by default.
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
        rotationAnimator.setDuration(1200);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int xCenter = w / 2;
        int yCenter = h / 2;

        whiteGradient = new SweepGradient(xCenter, yCenter, whiteColors, gradientPositions);
        pinkGradient = new SweepGradient(xCenter, yCenter, pinkColors, gradientPositions);

        whitePaint.setShader(whiteGradient);
        pinkPaint.setShader(pinkGradient);

        // The start angle is the ceiling of asin(inset / radius) in degrees. Example: width 300 px
        // and inset 36 px give radius 114 and about 18.4 degrees, so 19. If the inset exceeds a
        // positive radius, asin yields NaN and the int cast gives 0.
        float radius = w / 2.0f - inset;
        startAngle = (int) Math.ceil(Math.toDegrees(Math.asin(inset / radius)));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Started on first draw; isStarted stays true for an infinite animator, so it starts only
        // once.
        if (!rotationAnimator.isStarted()) {
            rotationAnimator.start();
        }
        float i = inset;
        arcBounds.set(i, i, getWidth() - i, getHeight() - i);
        // The glow is drawn first so the white line lands on top; both strokes cover the same
        // sweep.
        canvas.drawArc(arcBounds, startAngle, 270, false, pinkPaint);
        canvas.drawArc(arcBounds, startAngle, 270, false, whitePaint);
    }
}
