/*
 * A text view whose three constructors each call init, and init has an empty body, so the view
 * behaves like its AppCompatTextView base.
 */
package com.live.wea.widget.channel.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ThinTextView extends AppCompatTextView {
  public ThinTextView(Context context) {
    super(context);
    init();
  }

  public ThinTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ThinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  void init() {
  }
}
