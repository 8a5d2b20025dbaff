/*
 * Runs an embedded Jetty HTTP server through the Equinox JettyConfigurator as a single shared
 * instance. start and stop each run their Equinox call on a new daemon worker thread, wait for it
 * to finish and rethrow any failure it recorded, all under a ReentrantLock that guards the started
 * flag. The starter picks a free port and passes it with a fixed context path and other.info tag.
 * checkBundle then starts the http registry bundle if it is only resolved and, while port is still
 * -1, reads the port back from the HttpService carrying that tag. The stopper resets port to -1,
 * and ensureServerRunning starts the server under the name "ape" only when it is not already
 * started.
 */
package com.ibm.datatools.dsoe.ape.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.http.jetty.JettyConfigurator;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

/**
 * The http server used to deploy APE Web VE.
 *
 */
public class APEJettyServer {

	private static String CLASSNAME = APEJettyServer.class.getName();
	private static APEJettyServer instance_ = null;
	private int port = -1; //Web VE access port
	private Lock lock = null; //Lock to protect concurrent modification
	/**
	 * Volatile so isStarted, which takes no lock, sees the value last written under the lock.
	 */
	private volatile boolean started = false;//A flag indicates whether the server was started or not.

	private APEJettyServer() {
		this.started = false;
		this.lock = new ReentrantLock(); 
	}

	/**
	 * Get the singleton service instance.
	 * 
	 * @return
	 */
	public static synchronized APEJettyServer getInstance() {
		if (instance_ == null) {
			instance_ = new APEJettyServer();
		}
		return instance_;
	}
	
	/**
	 * Synchronized so two racing callers cannot both see started as false and call start, where
	 * the second would be rejected with an exception.
	 */
	public synchronized void ensureServerRunning() throws Exception {
		if (! started) {
			start("ape");
		}
	}

	/**
	 * Start the server.
	 * 
	 * @throws Exception
	 *             throws an exception if failed to start or the server was
	 *             started at a previous time.
	 */
	public void start(String webappName) throws Exception {

		final String METHODNAME = "start(...)";
		lock.lock();
		try {
			if (started) {
				if (ServerLogger.isTraceEnabled()) {
					ServerLogger.error(CLASSNAME, METHODNAME,
							"Server was already started.");
				}
				// Thrown inside the try, so the catch below wraps it and callers receive an
				// Exception whose cause is this IllegalStateException.
				throw new IllegalStateException("Server was already started.");
			} else {
				WorkerThread startThread = new ServerStarterThread(webappName);
				this.execute(startThread);
				// Runs only after the starter thread has been joined, and started is set only if
				// this lookup also succeeds.
				checkBundle();
				this.started = true;
			}
		} catch (Throwable e) {
			if (ServerLogger.isTraceEnabled()) {
				ServerLogger.exception(CLASSNAME, METHODNAME, e,
						"Failed to start sevrer.");
			}
			throw new Exception(e);
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Stop the server.
	 * 
	 * @throws Exception
	 *             throws an exception if failed to stop the server or the server
	 *             was not started yet.
	 */
	public void stop(String webappName) throws Exception {

		final String METHODNAME = "stop(...)";
		lock.lock();
		try {
			if (!started) {
				if (ServerLogger.isTraceEnabled()) {
					ServerLogger.error(CLASSNAME, METHODNAME,
							"Server was not started yet.");
				}
				throw new IllegalStateException("Server was not started yet.");
			} else {
				WorkerThread stopThread = new ServerStopperThread(webappName);
				this.execute(stopThread);
				this.started = false;
			}
		} catch (Throwable e) {
			if (ServerLogger.isTraceEnabled()) {
				ServerLogger.exception(CLASSNAME, METHODNAME, e,
						"Failed to stop sevrer.");
			}
			throw new Exception(e);
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Whether the server is currently started.
	 * 
	 * @return true if the server is currently started.
	 */
	public boolean isStarted() {
		return started;
	}
	
	public int getPort() {
		return port;
	}


	private void checkBundle() throws InvalidSyntaxException, BundleException {
		final Bundle bundle = Platform
				.getBundle("org.eclipse.equinox.http.registry"); //$NON-NLS-1$
		if (bundle == null)
			throw new BundleException("org.eclipse.equinox.http.registry"); //$NON-NLS-1$ 

		// A bundle that is only RESOLVED has not been activated; START_TRANSIENT starts it without
		// changing its persistent autostart setting.
		if (bundle.getState() == Bundle.RESOLVED)
			bundle.start(Bundle.START_TRANSIENT);

		// configurePort normally sets port before this runs. The lookup happens only when
		// findFreePort returned -1, and then the registered service's http.port property is parsed
		// instead.
		if (this.port == -1) {
			ServiceReference[] reference = bundle.getBundleContext()
					.getServiceReferences(
							"org.osgi.service.http.HttpService", //$NON-NLS-1$
							"(other.info=com.ibm.datatools.dsoe.ape.web)"); //$NON-NLS-1$ 
			Object assignedPort = reference[0].getProperty("http.port"); //$NON-NLS-1$ 
			this.port = Integer.parseInt((String) assignedPort);
		}
	}

	/**
	 * Makes the worker's action synchronous. An interrupt while waiting ends the wait but is
	 * restored on the calling thread. A recorded Throwable is then rethrown as an Exception or an
	 * Error.
	 */
	private void execute(WorkerThread runnable) throws Exception {
		boolean interrupted = false;
		Thread thread = runnable;
		thread.setDaemon(true);
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			interrupted = true;
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
		Throwable t = runnable.getException();
		if (t != null) {
			if (t instanceof Exception)
				throw (Exception) t;
			throw (Error) t;
		}
	}

	private void configurePort() {
		port = APEJettyServer.findFreePort();
	}

	/**
	 * Binding port 0 lets the OS choose any free port. The socket is closed before the port is
	 * used, so the port is only known to be free at the time of the check. An IOException yields
	 * -1.
	 */
	private static int findFreePort() {
		ServerSocket socket = null;
		try {
			socket = new ServerSocket(0);
			return socket.getLocalPort();
		} catch (IOException e) {
			return -1;
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}

	/**
	 * Runs on the worker thread and writes the outer port field through configurePort before
	 * handing it to Jetty.
	 */
	private class ServerStarterThread extends WorkerThread {

		private String CLASSNAME1 = ServerStarterThread.class.getName();
		private final String webappName;

		public ServerStarterThread(String webappName) {
			super("Start APE Server");
			this.webappName = webappName;
		}

		public void run() {
			final String METHODNAME1 = "run()";
			try {
				Dictionary<String, Object> options = new Hashtable<String, Object>();
				configurePort();
				options.put("http.port", new Integer(port));
				options.put("context.path", "/webve");
				options.put("other.info", "com.ibm.datatools.dsoe.ape.web");
				// 60 * 30 gives 1800 as the session inactivity interval.
				options.put("context.sessioninactiveinterval",
						new Integer(60 * 30));
				JettyConfigurator.startServer(this.webappName, options);
				if (ServerLogger.isTraceEnabled()) {
					ServerLogger.info(CLASSNAME1, METHODNAME1,
							"Server was started on port:" + port);
				}
			} catch (Throwable e) {
				e.printStackTrace();
				if (ServerLogger.isTraceEnabled()) {
					ServerLogger.exception(CLASSNAME1, METHODNAME1, e,
							"Failed to start sevrer.");
				}
				// Records the failure instead of throwing, so execute can rethrow it on the
				// calling thread after join.
				setException(e);
			}
		}

	}
	


	private class ServerStopperThread extends WorkerThread {

		private String CLASSNAME1 = ServerStarterThread.class.getName();
		private final String webappName;

		public ServerStopperThread(String webappName) {
			super("Stop APE Server");
			this.webappName = webappName;
		}

		public void run() {
			final String METHODNAME1 = "run()";
			try {
				JettyConfigurator.stopServer(this.webappName);
				// Reached only if stopServer returns normally, so a failed stop leaves port
				// unchanged.
				port = -1;
			} catch (Throwable e) {
				if (ServerLogger.isTraceEnabled()) {
					ServerLogger.exception(CLASSNAME1, METHODNAME1, e,
							"Failed to start sevrer.");
				}
				setException(e);
			}
		}
	}

	/**
	 * Inner (non-static) so subclasses can reach the outer port field and configurePort. The
	 * exception is set on the worker thread and read on the caller's thread.
	 */
	private abstract class WorkerThread extends Thread {

		private Throwable exception;

		public WorkerThread(String name) {
			super(name);
		}

		public synchronized void setException(Throwable status) {
			exception = status;
		}

		public synchronized Throwable getException() {
			return exception;
		}
	}

}
