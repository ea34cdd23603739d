/*
 * Stand-in for the QuickSet SDK's "OK" button: closes the dialog.
 */
package app.ir.quickset;

import android.content.DialogInterface;

public class PositiveButtonListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
