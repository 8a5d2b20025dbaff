// Stand-in for org.eclipse.wst.server.core.IServer (web tools server framework): a server known to the workbench
// and the modules added to it.
package org.eclipse.wst.server.core;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public interface IServer {

	int PUBLISH_INCREMENTAL = 1;

	int STATE_UNKNOWN = 0;

	int STATE_STARTED = 2;

	int STATE_STOPPED = 4;

	/** The server's state: STATE_UNKNOWN until the server is started or stopped (no server process runs here). */
	int getServerState();

	String getId();

	String getName();

	IRuntime getRuntime();

	/** The kind of server, or null when not known. */
	IServerType getServerType();

	IModule[] getModules();

	IServerWorkingCopy createWorkingCopy();

	/** Publishes the server's modules; the status tells whether publishing succeeded. */
	IStatus publish(int kind, IProgressMonitor monitor);

	/** Starts the server in the launch mode ("run", "debug"). */
	void start(String launchMode, IProgressMonitor monitor) throws org.eclipse.core.runtime.CoreException;

	void stop(boolean force);
}
