package app.main;

import app.session.SessionManager;
import app.session.SessionStore;
import app.source.BaseFactory;
import app.source.LoaderCallback;
import app.source.LoaderCallbackImpl;
import app.source.Processor;
import app.source.ProcessorContext;

/**
 * Creates one RequestHandler per processor context. All handlers share the same session and name.
 */
final public class SessionFactory extends BaseFactory
{
	public final SessionStore session;
	public final LoaderCallback callback;
	public final String name;

	public SessionFactory(SessionManager session, String name, LoaderCallbackImpl callback)
	{
		super();
		this.session = session;
		this.name = name;
		this.callback = callback;
	}

	@Override
	public Processor createProcessor(ProcessorContext context)
	{
		RequestHandler requestHandler = new RequestHandler(this.session, this.name, null, context);

		// The callback is optional; with null none is set on the handler.
		if (this.callback != null)
		{
			requestHandler.setCallback(this.callback);
		}

		return requestHandler;
	}
}
