// Stand-in for org.eclipse.wst.server.core.IServerWorkingCopy (web tools server framework): changes to a server's
// modules, kept until saved.
package org.eclipse.wst.server.core;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IServerWorkingCopy extends IServer {

	void modifyModules(IModule[] add, IModule[] remove, IProgressMonitor monitor) throws CoreException;

	IServer save(boolean force, IProgressMonitor monitor) throws CoreException;
}
