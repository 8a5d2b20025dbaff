// Stand-in for org.eclipse.wst.server.core.IModule (web tools server framework): a deployable module, here a
// workspace project.
package org.eclipse.wst.server.core;

public interface IModule {

	String getName();
}
