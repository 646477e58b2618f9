/*
 * Accepts a name only if it ends in .mp3, .ogg or .aac, case-sensitively; the directory is never
 * checked.
 */
package app.main;

import java.io.File;
import java.io.FilenameFilter;

final public class AudioFileFilter implements FilenameFilter
{
	@Override
	public boolean accept(File dir, String name)
	{
		if (name.endsWith(".mp3"))
			return true;
		if (name.endsWith(".ogg"))
			return true;
		if (name.endsWith(".aac"))
			return true;
		return false;
	}
}
