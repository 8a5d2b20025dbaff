// Stand-in for org.eclipse.wst.server.core.IRuntime (web tools server framework): the installed runtime a server
// runs on, named.
package org.eclipse.wst.server.core;

public interface IRuntime {

	String getName();
}
