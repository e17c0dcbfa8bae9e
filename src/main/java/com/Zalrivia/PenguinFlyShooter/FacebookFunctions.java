/*
 * Shows a Facebook feed dialog built from the given post parameters, but only while isClicked is
 * set. A successful post shows a toast and advances the game to its next level.
 */
package com.Zalrivia.PenguinFlyShooter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.bub.sword.fight.R;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

import java.io.IOException;

public class FacebookFunctions {

	/**
	 * Shared gate for publishFeedDialog. It is set outside this class and reset here once a dialog
	 * is built, so each setting yields at most one dialog.
	 */
	public static boolean isClicked = false;

	public static void publishFeedDialog(final Activity activity,
			final GameView gameView, Bundle postParams) throws IOException {

		if (isClicked) {

			WebDialog feedDialog = new WebDialog.FeedDialogBuilder(activity,
					Session.getActiveSession(), postParams)
					.setDescription(postParams.getString("description"))
					.setOnCompleteListener(new WebDialog.OnCompleteListener() {

						@Override
						public void onComplete(Bundle values, FacebookException error) {
							if (error == null) {
								// A missing post id counts as no post, so there is no toast and no
								// level change.
								String postId = values.getString("post_id");
								if (postId != null) {
									Toast.makeText(activity,
											activity.getResources().getString(R.string.msg_post_success),
											Toast.LENGTH_LONG).show();

									// start next level
									gameView.getThread().nextLevel();
								}
							} else if (error instanceof FacebookOperationCanceledException) {

							} else {
								// Cancellation falls through silently, and any other error is
								// shown to the user as its message.
								Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
							}
						}
					}).build();
			isClicked = false;
			feedDialog.show();
		}

	}

}
