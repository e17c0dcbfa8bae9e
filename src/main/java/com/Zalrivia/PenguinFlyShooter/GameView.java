/*
 * Holds the game surface and its game thread, whose level counter starts at 1 and rises by one per
 * nextLevel call.
 */
package com.Zalrivia.PenguinFlyShooter;

import android.content.Context;
import android.view.SurfaceView;

public class GameView extends SurfaceView {

	public class GameThread extends Thread {

		int level = 1;

		public void nextLevel() {
			level++;
		}
	}

	private final GameThread thread = new GameThread();

	public GameView(Context context) {
		super(context);
	}

	public GameThread getThread() {
		return thread;
	}

}
