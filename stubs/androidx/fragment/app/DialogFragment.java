// Stand-in for androidx.fragment.app.DialogFragment: a fragment whose view is shown in a Dialog
// while the fragment is started; dismissing either one removes the other.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(0, this, tag).commit();
    }

    public void dismiss() {
        if (manager != null) manager.beginTransaction().remove(this).commit();
    }

    @Override
    public void onDismiss(DialogInterface d) {
        dismiss();
    }

    @Override
    void performCreateView() {
        // The saved state is always null here, where AndroidX passes the restored Bundle after
        // recreation.
        dialog = onCreateDialog(null);
        view = onCreateView(dialog.getLayoutInflater(), null, null);
        if (view != null) {
            dialog.setContentView(view);
            onViewCreated(view, null);
        }
        dialog.setOnDismissListener(this);
    }

    @Override
    void moveTo(int target) {
        super.moveTo(target);
        if (dialog != null) {
            if (state >= STARTED) dialog.show();
            else dialog.hide();
        }
    }

    @Override
    void performDestroyView() {
        onDestroyView();
        dialog.setOnDismissListener(null);
        dialog.dismiss();
        dialog = null;
        view = null;
    }
}
