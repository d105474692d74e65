package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lorsaza.gphone.NetBlocker.R;

/**
 * The expiry notice. Its button opens this app's market page; where no app can open it, the "no
 * market app" message shows over the notice, which stays. Closing the notice closes its window.
 */
public class NoticeDialogFragment extends BaseDialogFragment implements View.OnClickListener {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.notice_expired_title)
				.setMessage(R.string.notice_expired_msg)
				.setPositiveButton(R.string.notice_get_latest, null)
				.create();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The dialog is shown by now; the button gets this listener so that it does not close
		// the notice by itself.
		final AlertDialog dialog = (AlertDialog) getDialog();
		if (dialog != null) {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		final FragmentActivity activity = getActivity();
		if (activity != null && SystemActions.openMarketPage(activity, activity.getPackageName())) {
			dismiss();
		}
	}

	/**
	 * A dismiss while the fragment is resumed is the user's (button, back or outside touch); the
	 * one of a configuration change comes after the fragment has stopped and keeps the window.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		final FragmentActivity activity = getActivity();
		if (activity != null && isResumed()) {
			activity.finish();
		}
	}
}
