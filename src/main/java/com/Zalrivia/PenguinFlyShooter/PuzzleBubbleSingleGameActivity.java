/*
 * Fills the screen with a GameView, owns a SoundManager that is released in onDestroy, and offers
 * a menu to toggle sound or post the reached level to Facebook. Posting first makes sure a
 * Facebook session is open, then call builds the feed description from the game thread's level.
 */
package com.Zalrivia.PenguinFlyShooter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.facebook.Session;
import com.facebook.SessionState;

import java.io.IOException;

public class PuzzleBubbleSingleGameActivity extends Activity implements Session.StatusCallback {

	/**
	 * Static, so the setting is shared by every instance of this activity; menu item 1 flips it
	 * and getSoundOn exposes it.
	 */
	private static boolean soundOn = true;

	private GameView gameView;
	private SoundManager soundManager;

	public static boolean getSoundOn() {
		return soundOn;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameView = new GameView(this);
		setContentView(gameView);
		soundManager = new SoundManager(this);
	}

	@Override
	protected void onDestroy() {
		soundManager.cleanUp();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// These ids must match onOptionsItemSelected: id 1 toggles sound, and any other id takes
		// the posting branch.
		menu.add(0, 1, 0, "Sound");
		menu.add(0, 2, 0, "Post to Facebook");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			soundOn = !soundOn;
		} else {
			FacebookFunctions.isClicked = true;
			Session session = Session.getActiveSession();
			if (session != null && session.isOpened()) {
				// An already open session goes straight to call; otherwise the session is opened
				// with this activity as callback, which reaches call later.
				call(session, null, null);
			} else {
				Session.openActiveSession(this, true, this);
			}
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the login screen's result to the active session so it can finish opening and
		// notify call.
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		if (session.isOpened()) {
			Bundle params = new Bundle();
			params.putString("description", "I reached level " + gameView.getThread().level + "!");
			try {
				FacebookFunctions.publishFeedDialog(this, gameView, params);
			} catch (IOException e) {
				// call cannot declare the checked IOException, so it is rethrown unchecked.
				throw new RuntimeException(e);
			}
		}
	}

}
