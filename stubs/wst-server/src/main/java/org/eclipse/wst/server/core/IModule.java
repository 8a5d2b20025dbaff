// Stand-in for org.eclipse.wst.server.core.IModule (web tools server framework): a deployable module, here a
// workspace project.
package org.eclipse.wst.server.core;

import org.eclipse.core.resources.IProject;

public interface IModule {

	String getName();

	IProject getProject();
}
