package com.ibm.datatools.databridge.core.server;

import com.ibm.datatools.databridge.core.Activator;
import com.ibm.datatools.databridge.core.Messages;
import com.ibm.datatools.databridge.core.preferences.PreferenceConstants;
import com.ibm.datatools.databridge.core.servlet.ExecuteServlet;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collection;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.equinox.http.jetty.JettyConfigurator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IStartup;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;
import org.osgi.service.http.HttpService;

/**
 * The data bridge's web server on this machine: started with the workbench when the preference
 * asks for it, it serves the execute servlet at /execute on a free port.
 */
public class StartupManager implements IStartup {

	public static final String SERVER_ID = "com.ibm.datatools.databridge.server"; //$NON-NLS-1$
	public static final String SERVLET_ALIAS = "/execute"; //$NON-NLS-1$

	/**
	 * -1 means stopped; it is set only at the end of a successful start, so a failing start leaves
	 * it at -1.
	 */
	private static int port = -1;
	/**
	 * The listener added by the latest start; the next start removes it first, so at most one
	 * listener waits.
	 */
	private static ServiceListener pending;

	public void earlyStartup() {
		// Failures are printed through the activator and not rethrown, so workbench startup goes
		// on.
		if (Activator.getDefault().getPreferenceStore().getBoolean(PreferenceConstants.AUTO_START_SERVER)) {
			try {
				start();
			} catch (Exception e) {
				Activator.getDefault().print(NLS.bind(Messages.CDJDB0004E, e), e);
			}
		}
	}

	public static synchronized boolean isStarted() {
		return port != -1;
	}

	public static synchronized int getPort() {
		return port;
	}

	public static synchronized void start() throws Exception {
		// Starting while already running does nothing.
		if (isStarted()) return;
		int freePort;
		// Binding port 0 makes the system pick a free port; the socket is closed again so Jetty
		// can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			freePort = socket.getLocalPort();
		}
		Dictionary<String, Object> settings = new Hashtable<String, Object>();
		settings.put("http.port", Integer.valueOf(freePort)); //$NON-NLS-1$
		settings.put("http.host", "127.0.0.1"); //$NON-NLS-1$ //$NON-NLS-2$
		// other.info tags the HttpService this server registers, so both filters below match only
		// this server's service.
		settings.put("other.info", SERVER_ID); //$NON-NLS-1$
		final BundleContext context = Activator.getDefault().getBundle().getBundleContext();
		final AtomicBoolean registered = new AtomicBoolean();
		ServiceListener listener = new ServiceListener() {
			public void serviceChanged(ServiceEvent event) {
				if (event.getType() == ServiceEvent.REGISTERED) {
					// The listener removes itself on the first matching registration.
					context.removeServiceListener(this);
					registerServlet(context, event.getServiceReference(), registered);
				}
			}
		};
		if (pending != null) context.removeServiceListener(pending);
		pending = listener;
		// Listening begins before the server starts, so a registration made during startServer is
		// still seen.
		context.addServiceListener(listener, "(&(" + Constants.OBJECTCLASS + "=" + HttpService.class.getName() //$NON-NLS-1$ //$NON-NLS-2$
				+ ")(other.info=" + SERVER_ID + "))"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			JettyConfigurator.startServer(SERVER_ID, settings);
		} catch (Exception e) {
			// On failure the listener is dropped and the exception rethrown, leaving port at -1.
			context.removeServiceListener(listener);
			throw e;
		}
		Collection<ServiceReference<HttpService>> references = context.getServiceReferences(HttpService.class,
				"(other.info=" + SERVER_ID + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		// If the service is already there, the servlet is registered now; a later call from the
		// listener then finds the flag set and returns.
		if (!references.isEmpty()) {
			context.removeServiceListener(listener);
			registerServlet(context, references.iterator().next(), registered);
		}
		port = freePort;
		Activator.getDefault().print(NLS.bind(Messages.CDJDB0001I, Integer.valueOf(port)), null);
	}

	private static void registerServlet(BundleContext context, ServiceReference<?> reference, AtomicBoolean registered) {
		// compareAndSet lets only the first of the two callers through.
		if (!registered.compareAndSet(false, true)) return;
		try {
			HttpService http = (HttpService) context.getService(reference);
			http.registerServlet(SERVLET_ALIAS, new ExecuteServlet(), null, null);
		} catch (Exception e) {
			// Errors are printed, not thrown, as this can run inside a framework service event.
			Activator.getDefault().print(NLS.bind(Messages.CDJDB0004E, e), e);
		}
	}

	public static synchronized void stop() {
		if (!isStarted()) return;
		try {
			// Any stop failure is ignored and the port is reset regardless.
			JettyConfigurator.stopServer(SERVER_ID);
		} catch (Exception e) {
			// the server is gone either way
		}
		port = -1;
		Activator activator = Activator.getDefault();
		// The activator may already be gone at shutdown, hence the null check.
		if (activator != null) activator.print(Messages.CDJDB0002I, null);
	}
}
