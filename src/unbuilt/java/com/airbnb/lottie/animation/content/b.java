/*
 * Base stroke content for animated shapes. It turns animated opacity, width, dash pattern, dash
 * offset, blur and an optional color filter into Paint settings. It groups path contents with the
 * trim path that applies to them and strokes each group on the canvas. The constructor registers
 * every keyframe animation with the layer and with this object as listener, so a change calls a().
 * b() builds the groups once the surrounding contents are known; c() draws, e() reports bounds and
 * f() installs value callbacks.
 */
package com.airbnb.lottie.animation.content;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.A;
import com.airbnb.lottie.E;
import com.airbnb.lottie.model.content.y;

import java.util.ArrayList;
import java.util.List;

public abstract class b implements com.airbnb.lottie.animation.keyframe.a, l, f {
    public final A drawable;
    /**
     * Null until a color filter callback arrives through f(), which replaces or clears it.
     */
    public com.airbnb.lottie.animation.keyframe.r colorFilterAnimation;
    public final com.airbnb.lottie.animation.keyframe.f opacityAnimation;
    public final com.airbnb.lottie.model.layer.b layer;

    public final Path tempPath = new Path();
    /**
     * Animations for alternating dash and gap lengths; dashPatternValues is a scratch array of the
     * same size, refilled on each draw.
     */
    public final ArrayList dashPatternAnimations;
    /**
     * Blur value used on the last draw, so the mask filter is only swapped when the value changes.
     */
    public float blurRadius;
    /**
     * Set in the constructor when the layer has a blur effect, or later in f() when a blur
     * callback arrives.
     */
    public com.airbnb.lottie.animation.keyframe.e blurAnimation;
    /**
     * Scratch objects reused on every draw: path holds a whole group, tempPath one content path,
     * and pathMeasure measures either.
     */
    public final Path path = new Path();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final RectF rect = new RectF();
    /**
     * Groups filled by b(), each pairing its path contents with an individual trim path or null.
     */
    public final ArrayList groups = new ArrayList();
    public final com.airbnb.lottie.animation.a paint = new com.airbnb.lottie.animation.a(1, 0);

    public final com.airbnb.lottie.animation.keyframe.h dashOffsetAnimation;
    public final com.airbnb.lottie.animation.keyframe.h widthAnimation;
    public final float[] dashPatternValues;

    public b(A drawable, com.airbnb.lottie.model.layer.b layer, Paint.Cap cap, Paint.Join join, float miterLimit, com.airbnb.lottie.model.animatable.a opacity, com.airbnb.lottie.model.animatable.b width, ArrayList dashPattern, com.airbnb.lottie.model.animatable.b dashOffset) {
        this.blurRadius = 0.0f;
        this.drawable = drawable;
        this.layer = layer;
        // Style, cap, join and miter are fixed here. c() changes only alpha, width, dash effect,
        // color filter and mask filter on each draw.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(cap);
        this.paint.setStrokeJoin(join);
        this.paint.setStrokeMiter(miterLimit);
        this.opacityAnimation = (com.airbnb.lottie.animation.keyframe.f) opacity.o();
        this.widthAnimation = width.o();
        // The dash offset is optional; when it is null, c() uses an offset of 0.
        if (dashOffset == null) {
            this.dashOffsetAnimation = null;
        } else {
            this.dashOffsetAnimation = dashOffset.o();
        }
        this.dashPatternAnimations = new ArrayList(dashPattern.size());
        this.dashPatternValues = new float[dashPattern.size()];
        int i = 0;
        ArrayList dashAnimations = this.dashPatternAnimations;
        while (true) {
            int size = dashPattern.size();
            if (i >= size) {
                break;
            }
            dashAnimations.add(((com.airbnb.lottie.model.animatable.b) dashPattern.get(i)).o());
            i++;
        }
        // Each animation is added to the layer through g() and given this object as listener
        // through a(). The dash offset and blur follow the same two steps when they exist.
        layer.g(this.opacityAnimation);
        layer.g(this.widthAnimation);
        for (int i2 = 0; i2 < dashAnimations.size(); i2++) {
            layer.g((com.airbnb.lottie.animation.keyframe.e) dashAnimations.get(i2));
        }
        com.airbnb.lottie.animation.keyframe.h offsetAnimation = this.dashOffsetAnimation;
        if (offsetAnimation != null) {
            layer.g(offsetAnimation);
        }
        this.opacityAnimation.a(this);
        this.widthAnimation.a(this);
        for (int i3 = 0; i3 < dashPattern.size(); i3++) {
            ((com.airbnb.lottie.animation.keyframe.e) dashAnimations.get(i3)).a(this);
        }
        com.airbnb.lottie.animation.keyframe.e offset = this.dashOffsetAnimation;
        if (offset != null) {
            offset.a(this);
        }
        // A blur animation exists only when the layer's l() is non-null; its b_4 animatable
        // supplies the blur value.
        if (layer.l() != null) {
            com.airbnb.lottie.animation.keyframe.e blur = ((com.airbnb.lottie.model.animatable.b) layer.l().b_4).o();
            this.blurAnimation = blur;
            blur.a(this);
            layer.g(this.blurAnimation);
        }
    }

    /**
     * Called by every registered animation when its value changes; invalidating the drawable asks
     * for a redraw with the new values.
     */
    @Override
    public final void a() {
        this.drawable.invalidateSelf();
    }

    /**
     * Scans from the end of each list. Before this stroke, the INDIVIDUALLY trim path nearest the
     * front wins, because each match overwrites the last. After this stroke, each such trim path
     * closes the open group and starts a new one, and each path content joins the open group. If
     * no group is open, one is created with the trim path found before. Example: with after = [P1,
     * T, P2], P2 goes into a group with the earlier trim, then T closes it and opens a group that
     * takes P1.
     */
    @Override
    public final void b(List contentsBefore, List contentsAfter) {
        Object obj;
        w trimPath = null;
        for (int size = contentsBefore.size() - 1; size >= 0; size--) {
            obj = contentsBefore.get(size);
            d content = (d) obj;
            // Only trim paths of type INDIVIDUALLY split the stroke into groups; other trim types
            // are ignored here.
            if ((content instanceof w) && ((w) content).c == y.INDIVIDUALLY) {
                trimPath = (w) content;
            }
        }
        if (trimPath != null) {
            // The trim path found before this stroke is handed this content through d(), as is
            // each individual trim path in the loop below.
            trimPath.d(this);
        }
        a group = null;
        for (int size2 = contentsAfter.size() - 1; size2 >= 0; size2--) {
            obj = contentsAfter.get(size2);
            d content2 = (d) obj;
            if ((content2 instanceof w) && ((w) content2).c == y.INDIVIDUALLY) {
                if (group != null) {
                    this.groups.add(group);
                }
                a newGroup = new a((w) content2);
                ((w) content2).d(this);
                group = newGroup;
            } else {
                if (content2 instanceof o) {
                    if (group == null) {
                        group = new a(trimPath);
                    }
                    group.a.add((o) content2);
                }
            }
        }
        // The last open group is not closed by a later trim path, so it is added here.
        if (group != null) {
            this.groups.add(group);
        }
    }

    /**
     * Loads the paint from the current animation values and strokes every group with the matrix
     * applied to the canvas. i is the incoming alpha, scaled by opacity and passed through g.c().
     * Groups with a trim path are measured and cut; groups without one are drawn whole.
     */
    @Override
    public void c(Canvas canvas, Matrix matrix, int i, com.airbnb.lottie.utils.a paintEffect) {
        com.airbnb.lottie.a purpose = com.airbnb.lottie.e.a_4;
        float[] points = (float[]) com.airbnb.lottie.utils.k.e_3.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[2] = 37394.73f;
        points[3] = 39575.234f;
        matrix.mapPoints(points);
        // Nothing is drawn when the matrix collapses the test segment
        if (points[0] == points[2] || points[1] == points[3]) {
            return;
        }
        // Opacity is stored as a percent: 50 with i = 255 gives (int) 127.5 = 127 before g.c().
        float opacity = ((Integer) this.opacityAnimation.f()).intValue() / 100.0f;
        int alpha = com.airbnb.lottie.utils.g.c((int) (i * opacity));
        com.airbnb.lottie.animation.a paint = this.paint;
        paint.setAlpha(alpha);
        paint.setStrokeWidth(this.widthAnimation.m());
        // A width of zero or less draws nothing, so the method returns before changing the canvas.
        if (paint.getStrokeWidth() <= 0.0f) {
            return;
        }
        ArrayList dashAnimations = this.dashPatternAnimations;
        if (!dashAnimations.isEmpty()) {
            float[] dashValues = this.dashPatternValues;
            for (int i2 = 0; i2 < dashAnimations.size(); i2++) {
                float floatValue = ((Float) ((com.airbnb.lottie.animation.keyframe.e) dashAnimations.get(i2)).f()).floatValue();
                dashValues[i2] = floatValue;
                // Even slots are dash lengths kept at 1 or more, and odd slots are gaps kept at
                // 0.1 or more; for example, [0.5, 0] becomes [1, 0.1].
                if (i2 % 2 == 0) {
                    if (dashValues[i2] < 1.0f) {
                        dashValues[i2] = 1.0f;
                    }
                } else if (dashValues[i2] < 0.1f) {
                    dashValues[i2] = 0.1f;
                }
            }
            com.airbnb.lottie.animation.keyframe.e dashOffset = this.dashOffsetAnimation;
            float offsetValue = dashOffset == null ? 0.0f : ((Float) dashOffset.f()).floatValue();
            // The dash effect is rebuilt from the refilled array each draw, since the dash values
            // are read fresh from their animations.
            paint.setPathEffect(new DashPathEffect(dashValues, offsetValue));
            com.airbnb.lottie.a purpose2 = com.airbnb.lottie.e.a_4;
        }
        com.airbnb.lottie.animation.keyframe.r colorFilter = this.colorFilterAnimation;
        if (colorFilter != null) {
            paint.setColorFilter((ColorFilter) colorFilter.f());
        }
        com.airbnb.lottie.animation.keyframe.e blur = this.blurAnimation;
        if (blur != null) {
            float blurValue = ((Float) blur.f()).floatValue();
            // A blur of 0 removes the mask filter; any other value needs a new filter only when it
            // differs from the last draw's value.
            if (blurValue == 0.0f) {
                paint.setMaskFilter(null);
            } else if (blurValue != this.blurRadius) {
                com.airbnb.lottie.model.layer.b layer = this.layer;
                BlurMaskFilter maskFilter;
                // The layer caches its last blur value in A and the filter in B, so contents with
                // the same blur reuse one filter. The radius is half the blur value: 10 gives 5.
                if (layer.A == blurValue) {
                    maskFilter = layer.B;
                } else {
                    maskFilter = new BlurMaskFilter(blurValue / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    layer.B = maskFilter;
                    layer.A = blurValue;
                }
                paint.setMaskFilter(maskFilter);
            }
            // Recorded even for 0, so returning to the same nonzero value later still differs and
            // restores the filter.
            this.blurRadius = blurValue;
        }

        // The paint effect gets opacity as an alpha from 0 to 255: 0.5 gives (int) 127.5 = 127.
        if (paintEffect != null) {
            paintEffect.a((int) (opacity * 255.0f), paint);
        }
        // Saving before concat lets restore undo the matrix once all groups are drawn.
        canvas.save();
        canvas.concat(matrix);
        int i3 = 0;
        while (true) {
            ArrayList groups = this.groups;
            if (i3 >= groups.size()) {
                break;
            }
            a group = (a) groups.get(i3);
            w trimPath = group.b;
            Path path = this.path;
            ArrayList pathContents = group.a;
            // A trimmed group is first joined into one path to get its total length, then drawn
            // content by content so only the trimmed span shows.
            if (trimPath != null) {
                com.airbnb.lottie.a purpose8 = com.airbnb.lottie.e.a_4;
                path.reset();
                for (int size = pathContents.size() - 1; size >= 0; size--) {
                    path.addPath(((o) pathContents.get(size)).h());
                }
                // Start and end are percents turned into fractions; the offset is in degrees
                // turned into turns, so 90 becomes 0.25 of the length.
                float trimStart = ((Float) trimPath.d.f()).floatValue() / 100.0f;
                float trimEnd = ((Float) trimPath.e.f()).floatValue() / 100.0f;
                float trimOffset = ((Float) trimPath.f.f()).floatValue() / 360.0f;
                // A trim running from below 1% to above 99% counts as the full path and is drawn
                // without measuring.
                if (trimStart < 0.01f && trimEnd > 0.99f) {
                    canvas.drawPath(path, paint);
                    com.airbnb.lottie.a purpose9 = com.airbnb.lottie.e.a_4;
                } else {
                    PathMeasure pathMeasure = this.pathMeasure;
                    pathMeasure.setPath(path, false);
                    float length = pathMeasure.getLength();
                    // The first getLength covers only the first contour; nextContour adds the rest
                    // so length is the total of all contours.
                    while (pathMeasure.nextContour()) {
                        length += pathMeasure.getLength();
                    }
                    // Example: length 100, start 0.2, end 0.9 and offset 0.25 give startLength 45
                    // and end min(115, 144) = 115, so 15 units wrap past the end. The cap of
                    // startLength + length - 1 keeps the span shorter than the whole path.
                    float offsetLength = trimOffset * length;
                    float startLength = (trimStart * length) + offsetLength;
                    float min = Math.min((trimEnd * length) + offsetLength, (startLength + length) - 1.0f);
                    float currentLength = 0.0f;
                    // Contents are walked in the same reverse order used to build path, so
                    // currentLength is where each one starts along the combined length.
                    for (int size2 = pathContents.size() - 1; size2 >= 0; size2--) {
                        Path path2 = this.tempPath;
                        path2.set(((o) pathContents.get(size2)).h());
                        pathMeasure.setPath(path2, false);
                        float length2 = pathMeasure.getLength();
                        if (min > length) {
                            // The trimmed end wraps past the total length back onto the start
                            float wrappedEnd = min - length;
                            // Only the content holding the wrapped end is handled here. It is cut
                            // from where startLength - length falls inside it, or from its start,
                            // up to the wrapped end. For example, wrappedEnd 15 in a content of
                            // length 40 starting at 0 gives an end fraction of 0.375.
                            if (currentLength < wrappedEnd && length2 + currentLength > wrappedEnd) {
                                com.airbnb.lottie.utils.k.a(path2, startLength > length ? (startLength - length) / length2 : 0.0f, Math.min(wrappedEnd / length2, 1.0f), 0.0f);
                                canvas.drawPath(path2, paint);
                                currentLength += length2;
                                continue;
                            }
                        }
                        // Contents overlapping startLength to min are drawn. Those fully inside
                        // are drawn as they are; those partly inside are cut to fractions of their
                        // own length. For example, startLength 45 in a content from 0 to 50 keeps
                        // the part from 0.9 to 1.
                        if (currentLength + length2 >= startLength && currentLength <= min) {
                            if (length2 + currentLength <= min && startLength < currentLength) {
                                canvas.drawPath(path2, paint);
                            } else {
                                com.airbnb.lottie.utils.k.a(path2, startLength < currentLength ? 0.0f : (startLength - currentLength) / length2, min > length2 + currentLength ? 1.0f : (min - currentLength) / length2, 0.0f);
                                canvas.drawPath(path2, paint);
                            }
                        }
                        currentLength += length2;
                    }
                    com.airbnb.lottie.a purpose10 = com.airbnb.lottie.e.a_4;
                }
            } else {
                com.airbnb.lottie.a purpose11 = com.airbnb.lottie.e.a_4;
                path.reset();
                for (int size3 = pathContents.size() - 1; size3 >= 0; size3--) {
                    path.addPath(((o) pathContents.get(size3)).h());
                }
                com.airbnb.lottie.a purpose12 = com.airbnb.lottie.e.a_4;
                canvas.drawPath(path, paint);
            }
            i3++;
        }
        canvas.restore();
        com.airbnb.lottie.a purpose13 = com.airbnb.lottie.e.a_4;
    }

    /**
     * Key path matching is handed to g.g with this content as the target.
     */
    @Override
    public final void d(com.airbnb.lottie.model.f keyPath, int i, ArrayList keyPathList, com.airbnb.lottie.model.f partialKeyPath) {
        com.airbnb.lottie.utils.g.g(keyPath, i, keyPathList, partialKeyPath, this);
    }

    /**
     * Bounds are the union of every group's paths under the matrix, grown by half the stroke width
     * on each side plus 1. For example, a 10 by 10 path with width 4 gives 16 by 16.
     */
    @Override
    public final void e(RectF bounds, Matrix matrix, boolean applyParents) {
        com.airbnb.lottie.a purpose = com.airbnb.lottie.e.a_4;
        Path path = this.path;
        path.reset();
        for (int i = 0; i < this.groups.size(); i++) {
            a group = (a) this.groups.get(i);
            for (int i2 = 0; i2 < group.a.size(); i2++) {
                path.addPath(((o) group.a.get(i2)).h(), matrix);
            }
        }
        RectF rect = this.rect;
        path.computeBounds(rect, false);
        float m = this.widthAnimation.m();
        float left = rect.left;
        float halfWidth = m / 2.0f;
        rect.set(left - halfWidth, rect.top - halfWidth, rect.right + halfWidth, rect.bottom + halfWidth);
        bounds.set(rect);
        bounds.set(bounds.left - 1.0f, bounds.top - 1.0f, bounds.right + 1.0f, bounds.bottom + 1.0f);
        com.airbnb.lottie.a purpose7 = com.airbnb.lottie.e.a_4;
    }

    /**
     * Routes a value callback to its property by comparing references: the boxed 4 for opacity,
     * then the width, color filter and blur constants in E. Any other property is ignored.
     */
    @Override
    public void f(com.airbnb.lottie.value.c valueCallback, Object property) {
        PointF pointF = E.a;
        if (property == Integer.valueOf(4)) {
            this.opacityAnimation.k(valueCallback);
            return;
        }
        if (property == E.q) {
            this.widthAnimation.k(valueCallback);
            return;
        }
        ColorFilter colorFilter = E.I;
        com.airbnb.lottie.model.layer.b layer = this.layer;
        if (property == colorFilter) {
            // The old color filter animation leaves the layer before a new one is added, so at
            // most one stays registered; a null callback only clears it.
            com.airbnb.lottie.animation.keyframe.r previousAnimation = this.colorFilterAnimation;
            if (previousAnimation != null) {
                layer.o(previousAnimation);
            }
            if (valueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            com.airbnb.lottie.animation.keyframe.r colorAnimation = new com.airbnb.lottie.animation.keyframe.r(valueCallback, null);
            this.colorFilterAnimation = colorAnimation;
            colorAnimation.a(this);
            layer.g(this.colorFilterAnimation);
            return;
        }
        if (property == E.e) {
            com.airbnb.lottie.animation.keyframe.e blur = this.blurAnimation;
            // An existing blur animation takes the new callback. Otherwise a callback-driven
            // animation is created and registered the same way as in the constructor.
            if (blur != null) {
                blur.k(valueCallback);
                return;
            }
            com.airbnb.lottie.animation.keyframe.r blurValueAnimation = new com.airbnb.lottie.animation.keyframe.r(valueCallback, null);
            this.blurAnimation = blurValueAnimation;
            blurValueAnimation.a(this);
            layer.g(this.blurAnimation);
        }
    }
}
