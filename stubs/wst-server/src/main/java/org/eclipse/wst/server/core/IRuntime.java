// Stand-in for org.eclipse.wst.server.core.IRuntime (web tools server framework): the installed runtime a server
// runs on, named, and where it is installed.
package org.eclipse.wst.server.core;

public interface IRuntime {

	String getName();

	/** The runtime's installation folder. */
	org.eclipse.core.runtime.IPath getLocation();
}
