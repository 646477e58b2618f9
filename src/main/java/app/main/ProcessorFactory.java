/*
 * Builds a Processor for each context. A mode of 0 gives a PassthroughProcessor and any other mode
 * a ResamplingProcessor. Both get the name, a fixed 8000 for sampleRate and bufferSize, and
 * highQuality set to false. The callback is attached only when it is non-null.
 */
package app.main;

import A1.t_2;

import source.BaseFactory;
import source.LoaderCallback;
import source.Processor;
import source.ProcessorContext;

public final class ProcessorFactory extends BaseFactory {
    public int mode;
    public final boolean highQuality;
    public final int bufferSize;
    public final int sampleRate;
    public final String name;
    public final LoaderCallback callback;

    public ProcessorFactory(String str, t_2 loaderCallbackImpl, int i, int threadPolicy){
		// The mode is stored unchanged, so values such as 2 fall to the resampling branch in
		// create.
		this.mode = i;
		this.name = str;
		this.callback = loaderCallbackImpl;
		this.sampleRate = 8000;
		this.bufferSize = 8000;
		this.highQuality = false;}

	public ProcessorFactory(String name, t_2 callback, int mode) {
		super();
		// Only an exact 1 is kept; any other value, such as 2 or -1, becomes 0, the passthrough
		// mode.
		this.mode = mode != 1 ? 0 : 1;
		this.name = name;
		this.callback = callback;
		sampleRate = 8000;
		bufferSize = 8000;
		highQuality = false;
	}

	@Override
	public final Processor create(final ProcessorContext context) {
		Processor proc;
		// mode is public and not final, so each call reads its current value.
		switch (mode) {
			default:
				proc = new ResamplingProcessor(name, sampleRate, bufferSize, highQuality, context);
				break;
			case 0:
				proc = new PassthroughProcessor(name, sampleRate, bufferSize, highQuality, context);
				break;
		}
		if (callback != null) {
			proc.setCallback(callback);
		}
		return proc;
	}
}
