/*
 * Draws one bitmap through a matrix that centers it in the view and scales it so its width matches
 * the view width, so any vertical excess is cropped or any shortfall leaves bands. The matrix is
 * rebuilt whenever the bitmap or the view size changes. The view height is tied to its width.
 */
package com.live.wea.widget.channel.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class WeatherVideoImageView extends View {
  public WeatherVideoImageView(Context context) {
    super(context);
  }

  public WeatherVideoImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WeatherVideoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public WeatherVideoImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  Bitmap img;

  @Override
  protected void onDraw(Canvas canvas) {
    // Nothing is drawn until a bitmap has been set.
    if (img == null) return;
    canvas.drawBitmap(img, transformMt, null);
  }

  Matrix transformMt = new Matrix();

  public void rebuildDraw() {
    // Does nothing until the view has a size and a bitmap; onSizeChanged calls it again once
    // layout assigns a size.
    if (img != null && getWidth() != 0 && getHeight() != 0) {
      transformMt.reset();
      RectF viewRect = new RectF(0, 0, getWidth(), getHeight());
      RectF imageRect = new RectF(0, 0, img.getWidth(), img.getHeight());
      // The image is centered first and then scaled about the view center. A 500x400 image in a
      // 1000x708 view is moved by (250, 154), then scaled by 2 to span x 0–1000 and y -46–754,
      // which crops 46 px at the top and bottom.
      transformMt.postTranslate(viewRect.centerX() - imageRect.centerX(),
          viewRect.centerY() - imageRect.centerY());
      float scale = viewRect.width() / imageRect.width();
      transformMt.postScale(scale, scale,
          viewRect.centerX(), viewRect.centerY());
    }
  }

  public void setImg(Bitmap img) {
    this.img = img;
    rebuildDraw();
    invalidate();
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    rebuildDraw();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    // The height is the width times 0.7083333, whatever the height spec says; 1000 px wide gives
    // 708 px tall.
    setMeasuredDimension(widthSize, (int) (widthSize * 0.7083333f));
  }

  public void setImage(BitmapDrawable drawable) {
    setImg(drawable.getBitmap());
  }

}
