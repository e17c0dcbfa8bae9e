/*
 * Loads nine sound clips into one SoundPool at construction and plays them by index. Each clip is
 * scaled to the current music-stream volume and plays only when the game's sound setting is on.
 * cleanUp nulls the fields and releases the pool, so it must be the last call on an instance.
 */
package com.Zalrivia.PenguinFlyShooter;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.bub.sword.fight.R;

public class SoundManager {

	private SoundPool soundPool;
	private int[] soundIds;
	Context context;
        
        public SoundManager(Context context)
        {
                this.context = context;
                // Up to four clips can sound at once, all on the music stream.
                this.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
                // Slot order fixes the index callers pass to playSound: 0 applause through 8 noh.
                this.soundIds = new int[9];
                this.soundIds[0] = this.soundPool.load(context, R.raw.applause, 1);
                this.soundIds[1] = this.soundPool.load(context, R.raw.lose, 1);
                this.soundIds[2] = this.soundPool.load(context, R.raw.launch, 1);
                this.soundIds[3] = this.soundPool.load(context, R.raw.destroy_group, 1);
                this.soundIds[4] = this.soundPool.load(context, R.raw.rebound, 1);
                this.soundIds[5] = this.soundPool.load(context, R.raw.stick, 1);
        	this.soundIds[6] = this.soundPool.load(context, R.raw.hurry, 1);
        	this.soundIds[7] = this.soundPool.load(context, R.raw.newroot_solo, 1);
        	this.soundIds[8] = this.soundPool.load(context, R.raw.noh, 1);
        }
        
        public final void playSound(int sound)
        {
        	if (PuzzleBubbleSingleGameActivity.getSoundOn())
            {
                AudioManager mgr = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
                
                float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        
                // The music-stream level as a fraction, used for both channels. For example,
                // current 5 of max 15 gives about 0.33.
                float volume = streamVolumeCurrent / streamVolumeMax;
                      
                // Plays at priority 1 with no loop and normal rate 1.0. An index outside 0–8
                // throws ArrayIndexOutOfBoundsException.
                this.soundPool.play(this.soundIds[sound], volume, volume, 1, 0, 1.0F);
            }                              
        }    
        
        public final void cleanUp()
        {
                this.soundIds = null;
                this.context = null;                
                // Frees the pool's native resources.
                this.soundPool.release();
                this.soundPool = null;
        }

}
