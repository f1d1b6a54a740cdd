/*
 * Draws an image at a fixed width-to-height proportion and, while selected, paints a flag bitmap
 * over it near the top-right corner. Every constructor calls init, which loads the bitmap.
 * onSizeChanged then recomputes the flag offsets from the view width, so drawing relies on both
 * having run.
 */
package com.live.wea.widget.channel.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.live.wea.widget.channel.R;

public class SelectImageView extends AppCompatImageView {
  Drawable flag;
  Bitmap flagBitmap;
  float flagTx;
  float flagTy;

  public SelectImageView(Context context) {
    super(context);
    init(context,null);
  }

  public SelectImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context,attrs);
  }

  public SelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context,attrs);
  }

  void drawFlag(Canvas canvas) {
    canvas.drawBitmap(flagBitmap, flagTx, flagTy, null);
  }

  void init(Context context, AttributeSet attributeSet) {
    flag = ContextCompat.getDrawable(context, R.mipmap.color_theme_select);
    // The cast requires the mipmap to load as a BitmapDrawable; any other drawable type throws
    // ClassCastException here.
    flagBitmap = ((BitmapDrawable) flag).getBitmap();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The flag is drawn after super.onDraw so that it sits on top of the image.
    if (isSelected()) {
      drawFlag(canvas);
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float width = MeasureSpec.getSize(widthMeasureSpec);
    // Both dimensions are forced EXACTLY, with the height equal to the width divided by 0.5625; a
    // 900 px width gives a 1600 px height.
    super.onMeasure(MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec((int) (width / 0.5625f), MeasureSpec.EXACTLY));
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // The flag's right edge sits 0.4 of its width in from the view's right edge, and its top sits
    // 0.4 of its height down; with w 300 and a 50x50 bitmap it spans x 230–280 and y 20–70.
    flagTx = w - flagBitmap.getWidth() * 1.4f;
    flagTy = flagBitmap.getHeight() * 0.4f;
  }
}
