// Stand-in for org.eclipse.wst.server.core.IServer (web tools server framework): a server known to the workbench
// and the modules added to it.
package org.eclipse.wst.server.core;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IServer {

	int PUBLISH_INCREMENTAL = 1;

	int PUBLISH_FULL = 2;

	String getName();

	IRuntime getRuntime();

	IModule[] getModules();

	IServerWorkingCopy createWorkingCopy();

	void publish(int kind, IProgressMonitor monitor);
}
