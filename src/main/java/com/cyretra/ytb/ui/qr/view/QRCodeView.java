/*
 * Renders a URL as a stylised QR code inside a rounded, outlined card. setUrl encodes the text
 * with ZXing and calls drawQrCode. drawQrCode erases a centre square and a bottom-right block from
 * the matrix, then paints each remaining dark module into qrBitmap as a rounded square whose
 * corners merge where modules touch. setUrl then sizes the finder and alignment child views to the
 * module size. onDraw paints the card in backgroundColor with a white outline and draws qrBitmap
 * centred on it.
 */
package com.cyretra.ytb.ui.qr.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyretra.ytb.R;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import androidx.core.content.ContextCompat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import unnamed.ColorTint;

public class QRCodeView extends RelativeLayout {
    private final Paint paint;
    private ImageView alignmentView;
    /**
     * Loaded from an integer-array resource, which pickRandomBackgroundColor needs to be
     * non-empty.
     */
    private final int[] backgroundColors;
    private int backgroundColor;
    private final int backgroundRadius;
    private int centerSize;
    private ImageView finderView;
    private int foregroundColor;
    private final int moduleCornerRadius;
    private float moduleSize;
    private final int strokeWidth;
    private final int viewSize;
    private Bitmap qrBitmap;
    /**
     * drawQrCode edits this in place, so later neighbour checks see the erased areas as empty.
     */
    private ByteMatrix qrCode;
    private RectF moduleRect = new RectF();
    private Random random = new Random();

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context,
                      AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context,
                      AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);

        backgroundColors = context.getResources().getIntArray(2130903046);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.QRCodeView, defStyleAttr, 0);

        try {
            foregroundColor = typedArray.getColor(3, Color.WHITE);
            // Side in pixels of the square qrBitmap; it defaults to 1 when the attribute is
            // missing.
            viewSize = typedArray.getDimensionPixelSize(0, 1);
            moduleCornerRadius = typedArray.getDimensionPixelSize(4, 0);
            backgroundRadius = typedArray.getDimensionPixelSize(2, 0);
            strokeWidth = typedArray.getDimensionPixelSize(1, 0);

            qrBitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_8888);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Encodes UTF-8 text with error correction level H, the highest level QR codes offer. Any
     * exception, such as text too long for a QR code, yields null.
     */
    private static ByteMatrix encode(String contents) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

        try {
            return Encoder.encode(contents, ErrorCorrectionLevel.H, hints).getMatrix();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fills radii in addRoundRect order, which is x,y pairs for top-left, top-right, bottom-right
     * and bottom-left, then zeroes both corners on each side that touches a dark neighbour.
     * Example: a module whose only neighbour is on its right keeps its rounded left corners and
     * gets square right corners, so it joins that neighbour without a gap.
     */
    private float[] getCornerRadii(float[] radii, int x, int y) {
        Arrays.fill(radii, moduleCornerRadius);
        if (hasLeftNeighbor(x, y)) {
            radii[7] = radii[6] = 0;
            radii[1] = radii[0] = 0;
        }

        if (hasTopNeighbor(x, y)) {
            radii[3] = radii[2] = 0;
            radii[1] = radii[0] = 0;
        }

        if (hasRightNeighbor(x, y)) {
            radii[5] = radii[4] = 0;
            radii[3] = radii[2] = 0;
        }

        if (hasBottomNeighbor(x, y)) {
            radii[7] = radii[6] = 0;
            radii[5] = radii[4] = 0;
        }
        return radii;
    }

    /**
     * Each neighbour check tests bounds before reading, and any value above zero counts as a dark
     * module.
     */
    private boolean hasBottomNeighbor(int x, int y) {
        return qrCode != null && y + 1 < qrCode.getHeight() && qrCode.get(x, y + 1) > 0;
    }

    private boolean hasLeftNeighbor(int x, int y) {
        return x - 1 >= 0 && qrCode != null && qrCode.get(x - 1, y) > 0;
    }

    private boolean hasRightNeighbor(int x, int y) {
        return qrCode != null && x + 1 < qrCode.getWidth() && qrCode.get(x + 1, y) > 0;
    }

    private boolean hasTopNeighbor(int x, int y) {
        return y - 1 >= 0 && qrCode != null && qrCode.get(x, y - 1) > 0;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (qrBitmap == null) return;

        int width = getWidth();
        int height = getHeight();
        float halfWidth = (width - viewSize) / 2f;
        float halfHeight = (height - viewSize) / 2f;

        // The card is inset by strokeWidth on each side, and the same rect is then outlined in
        // white.
        moduleRect.set(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);

        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(moduleRect, backgroundRadius, backgroundRadius, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(moduleRect, backgroundRadius, backgroundRadius, paint);

        canvas.drawBitmap(qrBitmap, halfWidth, halfHeight, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        finderView = findViewById(R.id.qrCodeFinder);
        alignmentView = findViewById(R.id.qrCodeAlignmentView);

        pickRandomBackgroundColor();
    }

    @Override
    public void setBackgroundColor(int color) {
        // super is not called, so the color is used only by this view's own drawing. The module
        // color comes from one of two color resources, chosen by how dark the background is.
        // qrBitmap takes the new color only when drawQrCode next runs, while finderView is tinted
        // at once.
        boolean dark = ColorTint.isDark(color);

        backgroundColor = color;
        foregroundColor = ContextCompat.getColor(
                getContext(), dark ? 2131100206 : 2131099913);

        if (finderView != null) {
            finderView.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setUrl(String url) {
        qrCode = encode(url);
        if (qrCode == null || qrBitmap == null) return;

        int size = qrCode.getWidth();
        // Example: a 25-module code on viewSize 500 gives moduleSize 20, and centerSize 25/3 = 8,
        // which is bumped to 9.
        moduleSize = viewSize / (float) size;

        centerSize = size / 3;
        // QR code widths are always odd, so an odd centerSize keeps the erased square exactly
        // centred.
        if (centerSize % 2 != 1) centerSize++;

        drawQrCode();

        final ViewGroup.LayoutParams params = finderView.getLayoutParams();
        // Five modules wide, which is 100 pixels when moduleSize is 20.
        params.width = Math.round(moduleSize * 5f);
        finderView.setLayoutParams(params);

        final int p = alignmentView.getPaddingTop() + alignmentView.getPaddingRight();
        // Side of the alignment view: its top and right padding plus the width of centerSize minus
        // two modules, so in the example above, the padding plus 7 × 20 = 140 pixels.
        final int s = p + Math.round((centerSize - 2) * moduleSize);

        ViewGroup.LayoutParams l = alignmentView.getLayoutParams();
        l.width = l.height = s;
        alignmentView.setLayoutParams(l);

        // View.setForeground exists only from API 23, so older devices get no ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ColorStateList content = ColorStateList.valueOf(
                    ContextCompat.getColor(getContext(), 2131099820));
            float[] array = new float[8];
            // A radius of half the side on every corner makes the mask a circle at the view's s by
            // s size.
            Arrays.fill(array, s / 2);
            ShapeDrawable shapeDrawable = new ShapeDrawable(
                    new RoundRectShape(array, null, null)
            );

            RippleDrawable mask = new RippleDrawable(content, null, shapeDrawable);
            alignmentView.setForeground(mask);
        }
    }

    public final void pickRandomBackgroundColor() {
        int color = backgroundColors[random.nextInt(backgroundColors.length)];
        setBackgroundColor(color);
    }

    /**
     * Needs qrCode to be non-null. Clearing qrBitmap first means a previous code leaves no pixels
     * behind.
     */
    public final void drawQrCode() {
        int w = qrCode.getWidth();
        int h = qrCode.getHeight();

        Canvas c = new Canvas(qrBitmap);
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // With a 25-module code and centerSize 9, xDiff is 8, so columns 8 to 16 are erased.
        int xDiff = (w - centerSize) / 2;
        int yDiff = (h - centerSize) / 2;

        for (int x = xDiff; x < xDiff + centerSize; x++) {
            for (int y = yDiff; y < yDiff + centerSize; y++) {
                qrCode.set(x, y, false);
            }
        }

        // 오른쪽 아래 모서리 모듈 클리어
        for (int x = w - 6; x < w; x++) {
            for (int y = h - 5; y < h; y++) {
                qrCode.set(x, y, false);
            }
        }

        Path path = new Path();
        paint.setColor(foregroundColor);
        paint.setStyle(Paint.Style.FILL);

        float[] radii = new float[8];
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // Erasing happens before drawing, so modules next to the erased areas keep rounded
                // corners on those sides.
                if (qrCode.get(x, y) > 0) {
                    float left = x * moduleSize;
                    float top = y * moduleSize;
                    // Edges are rounded to whole pixels so that a module's right edge and its
                    // neighbour's left edge fall on the same pixel.
                    moduleRect.set(
                            Math.round(left), Math.round(top),
                            Math.round(left + moduleSize), Math.round(top + moduleSize));

                    path.reset();
                    path.addRoundRect(moduleRect, getCornerRadii(radii, x, y), Path.Direction.CW);

                    c.drawPath(path, paint);
                }
            }
        }
    }
}
