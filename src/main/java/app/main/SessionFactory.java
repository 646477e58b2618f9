/*
 * Builds a new RequestHandler for each ProcessorContext, all sharing the one session store and
 * name given at construction. The callback is attached only when it is non-null, so every handler
 * gets the same callback instance.
 */
package app.main;

import A1.t_2;

import app.session.SessionManager;
import app.session.SessionStore;

import source.BaseFactory;
import source.LoaderCallback;
import source.Processor;
import source.ProcessorContext;

final public class SessionFactory extends BaseFactory
{
	public final SessionStore session;
	public final LoaderCallback callback;
	public final String name;

	public SessionFactory(SessionManager session, String name, t_2 callback)
	{
		super();
		this.session = session;
		this.name = name;
		this.callback = callback;
	}

	@Override
	public Processor create(ProcessorContext context)
	{
		RequestHandler requestHandler = new RequestHandler(this.session, this.name, null, context);

		if (this.callback != null)
		{
			requestHandler.setCallback(this.callback);
		}

		return requestHandler;
	}
}
