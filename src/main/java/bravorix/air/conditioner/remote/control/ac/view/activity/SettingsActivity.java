/*
 * Screen for editing the current remote: it shows the remote's name for renaming, lets the user
 * pick a color, and offers rematch and delete buttons. onCreate binds the layout views and fetches
 * the current remote from SortHelper. If there is one, it fills the name field and color picker,
 * then attaches listener objects, each given this activity, for keyboard hiding, renaming and
 * color changes. remoteBean is the state those handlers share. The color listener is added only
 * after the initial check, so the preset selection does not reach it.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import lib.analytics.EventTracker;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;
import app.helper.SortHelper;
import app.remote.listener.ColorCheckedListener;
import app.remote.listener.HideKeyboardTouchListener;
import app.remote.listener.NameEditorActionListener;
import app.remote.listener.RenameFocusListener;
import app.remote.listener.SettingsCallbackBinder;
import app.dialog.listeners.DeleteRemoteDialog;
import bravorix.air.conditioner.remote.control.ac.view.diy.ClearEditText;
import bravorix.air.conditioner.remote.control.ac.view.diy.FlowRadioGroup;

/**
 * Silences the lint warning about switching on R.id values, which are not guaranteed to be
 * compile-time constants.
 */
@SuppressLint("NonConstantResourceId")
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.cl_setting_root)
    public ConstraintLayout mClRoot;
    @BindView(R.id.edit_setting_name)
    public ClearEditText mEditText;
    @BindView(R.id.radio_group_setting)
    public FlowRadioGroup mRadioGroup;
    @BindView(R.id.iv_setting_color)
    public ImageView mColor;

    /**
     * The remote being edited, taken from SortHelper in onCreate. It stays null when there is no
     * current remote, and then the delete and rematch actions do nothing.
     */
    public RemoteBean remoteBean;
    /**
     * Not changed in this class; it is public, and the listener objects receive this activity.
     */
    public boolean isEditingName = false;

    /**
     * Back, rematch and delete all route here, and the switch picks the action by view id.
     */
    @OnClick({R.id.iv_setting_back, R.id.tv_setting_rematch, R.id.tv_setting_delete})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_back: {
                onBackPressed();
                break;
            }
            case R.id.tv_setting_delete: {
                // The event is logged even when remoteBean is null and the action is then skipped.
                EventTracker.logEvent("remote_setting_btn_click", "delete");
                if (remoteBean == null)
                    return;
                String name = remoteBean.getName();
                SettingsCallbackBinder callback = new SettingsCallbackBinder(this);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.customView(R.layout.dialog_delete, false);
                // The name and dialog are handed over through static fields of DeleteRemoteDialog
                // before show. The callback binder is built with this activity.
                DeleteRemoteDialog.remoteName = name;
                DeleteRemoteDialog.instance = new DeleteRemoteDialog(builder, callback);
                // Showing a dialog on a finishing activity can fail for lack of a valid window, so
                // show is skipped then. The new instance is still stored in the static field.
                if (!isFinishing()) {
                    DeleteRemoteDialog.instance.show();
                }

                break;

            }
            case R.id.tv_setting_rematch: {

                EventTracker.logEvent("remote_setting_btn_click", "rematch");

                if (remoteBean == null)
                    return;
                // Passes the remote's brand under the "brand" extra. This screen is not finished,
                // so it stays on the back stack.
                Intent intent = new Intent(this, TestActivity.class);
                intent.putExtra("brand", remoteBean.getBrand());
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A non-empty trimmed name makes the field lose focus before the screen closes, which the
        // RenameFocusListener attached in onCreate sees if the field had focus. An empty or
        // whitespace-only name leaves focus as it is.
        if (mEditText.getText() != null) {
            String text = mEditText.getText().toString().trim();
            if (!text.isEmpty()) {
                mEditText.clearFocus();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView because it finds the views in the inflated layout.
        ButterKnife.bind(this);
        remoteBean = SortHelper.getCurrentRemote();
        // With no current remote, the screen stays open but empty: no name, no color and no
        // listeners.
        if (remoteBean == null)
            return;
        mEditText.setText(remoteBean.getName());
        mClRoot.setOnTouchListener(new HideKeyboardTouchListener(this));
        mEditText.setOnFocusChangeListener(new RenameFocusListener(this));
        mEditText.setOnEditorActionListener(new NameEditorActionListener(this));
        // Color codes 1 to 6 each map to one radio button and one preview image. Any other value
        // leaves no button checked and the preview as the layout defines it.
        switch (remoteBean.getColor()) {
            case 1: {
                mRadioGroup.check(R.id.radio_orange);
                mColor.setImageResource(R.drawable.img_setting_orange);
                break;
            }
            case 2: {
                mRadioGroup.check(R.id.radio_purple);
                mColor.setImageResource(R.drawable.img_setting_purple);
                break;
            }
            case 3: {
                mRadioGroup.check(R.id.radio_green);
                mColor.setImageResource(R.drawable.img_setting_green);
                break;
            }
            case 4: {
                mRadioGroup.check(R.id.radio_blue);
                mColor.setImageResource(R.drawable.img_setting_blue);
                break;
            }
            case 5: {
                mRadioGroup.check(R.id.radio_purpe);
                mColor.setImageResource(R.drawable.img_setting_purpe);
                break;
            }
            case 6: {
                mRadioGroup.check(R.id.radio_red);
                mColor.setImageResource(R.drawable.img_setting_red);
                break;
            }
        }
        mRadioGroup.setOnCheckedChangeListener(new ColorCheckedListener(this));

    }
}
