/*
 * Shows one string at a time from an array, chosen by index, and advances to the next string on
 * each switchContent call.
 */
package com.live.wea.widget.channel.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SwitchTextView extends AppCompatTextView {
  // Content To Show
  String[] contents;
  // Current Show Index
  int contentIndex = 0;

  public SwitchTextView(Context context) {
    super(context);
  }

  public SwitchTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SwitchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public String getContent() {
    return contents[getContentIndex()];
  }

  public int getContentIndex() {
    return contentIndex;
  }

  public String[] getContents() {
    return contents;
  }

  /**
   * Stores the array without changing the index or the text. A call with exactly one string
   * resolves to the setContent(String) overload instead of this one.
   */
  public void setContent(String... contents) {
    this.contents = contents;
  }

  public void setContent(String str) {
    // With a non-empty array, each matching entry is selected in turn, so the last duplicate wins
    // and an unmatched string changes nothing; with no array, the string is shown directly.
    if (contents != null && contents.length != 0) {
      for (int i = 0; i < contents.length; i++) {
        if (str.equals(contents[i])) {
          setContentIndex(i);
        }
      }
    } else {
      setText(str);
    }
  }

  public void setContentIndex(int contentIndex) {
    this.contentIndex = contentIndex;
    setText(contents[contentIndex]);
  }

  public void switchContent(Runnable runnable) {
    if (contents != null) {
      if (contents.length > 0) {
        // Wraps around: with three entries, index 2 advances to 0.
        setContentIndex((contentIndex + 1) % contents.length);
      }
    }
    // The callback runs even when no array has been set.
    if (runnable != null) {
      runnable.run();
    }
  }
}
