/*
 * Robolectric tests drive the activity through its real lifecycle and menu, reading private fields
 * by reflection. They check that the content view is a GameView and that sounds are released on
 * destroy, that sound plays only while it is switched on, and that feed dialog redirects advance
 * the level only when a post id comes back.
 */
package com.Zalrivia.PenguinFlyShooter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.media.SoundPool;
import android.webkit.WebView;

import com.bub.sword.fight.R;
import com.facebook.AccessToken;
import com.facebook.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PuzzleBubbleSingleGameActivityTest {

	/**
	 * JUnit makes a new test instance per test, so each test gets a freshly set up activity and
	 * its own SoundManager.
	 */
	private final ActivityController<PuzzleBubbleSingleGameActivity> game =
			Robolectric.buildActivity(PuzzleBubbleSingleGameActivity.class).setup();
	private final SoundManager sounds = getField(game.get(), "soundManager");

	@Test
	public void startShowsGameViewAndDestroyReleasesSounds() {
		assertTrue(shadowOf(game.get()).getContentView() instanceof GameView);
		game.destroy();
		assertNull(getField(sounds, "soundPool"));
	}

	@Test
	public void soundPlaysOnlyWhileOn() {
		SoundPool pool = getField(sounds, "soundPool");
		sounds.playSound(3);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.destroy_group));
		// Item 1 flips the static sound flag off, so the next sound request is skipped.
		shadowOf(game.get()).clickMenuItem(1);
		sounds.playSound(4);
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.rebound));
	}

	@Test
	public void postWithPostIdStartsNextLevel() {
		// A session opened directly from a token lets the post menu item reach call without a
		// login screen.
		Session.openActiveSessionWithAccessToken(game.get(),
				AccessToken.createFromExistingAccessToken("token", null, null, null, null), null);
		// A cancel keeps level 1. A post_id redirect also returns level 1, because that URL was
		// built before the redirect; only the next post reads 2.
		assertTrue(answer("fbconnect://cancel").contains("level%201"));
		assertTrue(answer("fbconnect://success?post_id=1_2").contains("level%201"));
		assertEquals(game.get().getString(R.string.msg_post_success), ShadowToast.getTextOfLatestToast());
		// A success without a post_id does not advance, so the next post still reads level 2, and
		// an error_msg appears as a toast.
		assertTrue(answer("fbconnect://success").contains("level%202"));
		assertTrue(answer("fbconnect://success?error_msg=down").contains("level%202"));
		assertEquals("down", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Clicks the post item, feeds the dialog's web view a fake redirect and returns the last
	 * loaded URL, whose encoded description carries the level.
	 */
	private String answer(String redirect) {
		shadowOf(game.get()).clickMenuItem(2);
		WebView web = getField(ShadowDialog.getLatestDialog(), "webView");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
		return shadowOf(web).getLastLoadedUrl();
	}

}
