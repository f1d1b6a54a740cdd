// Stand-in for androidx.appcompat.app.AlertDialog (obfuscated b_2) and its Builder (a_2), on the
// framework AlertDialog: title, message, positive and negative buttons, a list whose item tap
// reports the row and dismisses, dismiss listener and cancelable.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;
import android.widget.ListView;

public class b_2 extends AlertDialog {
    b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        private final Context context;
        private CharSequence title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener, itemListener;
        private ListAdapter adapter;
        private DialogInterface.OnDismissListener dismissListener;
        private boolean cancelable = true;

        public a_2(Context context) {
            this.context = context;
        }

        /** Title. */
        public a_2 b(int titleId) {
            return b(context.getText(titleId));
        }

        public a_2 b(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Message. */
        public a_2 a(int messageId) {
            return a(context.getText(messageId));
        }

        public a_2 a(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Positive button. */
        public a_2 b(int textId, DialogInterface.OnClickListener listener) {
            return c(context.getText(textId), listener);
        }

        public a_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** Negative button. */
        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            return a(context.getText(textId), listener);
        }

        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** List of items; a tap reports its position and dismisses. */
        public a_2 a(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            this.adapter = adapter;
            itemListener = listener;
            return this;
        }

        public a_2 a(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        /** Cancelable. */
        public a_2 a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Create. */
        public b_2 a() {
            b_2 dialog = new b_2(context);
            dialog.setTitle(title);
            if (message != null) dialog.setMessage(message);
            if (positiveText != null) dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            if (negativeText != null) dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            if (adapter != null) {
                ListView list = new ListView(context);
                list.setAdapter(adapter);
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (itemListener != null) itemListener.onClick(dialog, position);
                    dialog.dismiss();
                });
                dialog.setView(list);
            }
            dialog.setOnDismissListener(dismissListener);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /** Create and show. */
        public b_2 c() {
            b_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
