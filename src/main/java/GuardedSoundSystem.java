/*
 * Reports a named source as playing while it plays, is paused or is flagged preLoad, reading it
 * under the shared thread lock.
 */
import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.Source;

public class GuardedSoundSystem extends SoundSystem {
	
	
	@Override
	public boolean playing(String sourcename)
    {
		Source soundlibsource = null;

		synchronized (SoundSystemConfig.THREAD_SYNC)
		{
			if (this.soundLibrary != null)
				soundlibsource = (Source) this.soundLibrary.getSources().get(sourcename);
			// A missing library or an unknown name gives false.
			if (soundlibsource == null)
				return false;
			if (soundlibsource.playing())
				return true;
			if (soundlibsource.paused())
				return true;
			if (soundlibsource.preLoad)
				return true;
		}
		return false;
    }

}
