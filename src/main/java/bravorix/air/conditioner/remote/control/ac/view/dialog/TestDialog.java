/*
 * Bottom-sheet fragment that inflates a yes/no layout and wires each button to its own listener
 * class. newInstance attaches an empty arguments bundle and keeps the result listener in a plain
 * field. A fragment rebuilt by the system therefore has a null listener.
 */
package bravorix.air.conditioner.remote.control.ac.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import bravorix.air.conditioner.remote.control.ac.R;

import app.dialog.listeners.ConfirmYesListener;
import app.dialog.listeners.ConfirmNoListener;

public class TestDialog extends BottomSheetDialogFragment {

    public OnTestResultListener listener;


    public interface OnTestResultListener {
        void onTestResult(boolean mode);
    }

    public static TestDialog newInstance(OnTestResultListener listener) {
        Bundle args = new Bundle();
        TestDialog fragment = new TestDialog();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate, before the dialog is created, so the sheet picks up
        // that background.
        setStyle(STYLE_NORMAL, R.style.bottomSheetDialogBg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.dialog_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both listeners receive this fragment rather than the result listener.
        view.findViewById(R.id.tv_test_no).setOnClickListener(new ConfirmNoListener(this));
        view.findViewById(R.id.tv_test_yes).setOnClickListener(new ConfirmYesListener(this));
    }

}
