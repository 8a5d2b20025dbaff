// Stand-in for org.eclipse.wst.server.core.ServerUtil (web tools server framework): modules of projects and the
// servers they are added to.
package org.eclipse.wst.server.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.wst.server.core.internal.Module;

public final class ServerUtil {

	private ServerUtil() {
	}

	/** The module of a project, or null for no project. */
	public static IModule getModule(IProject project) {
		return project == null ? null : new Module(project);
	}

	public static void modifyModules(IServerWorkingCopy server, IModule[] add, IModule[] remove, IProgressMonitor monitor) throws CoreException {
		server.modifyModules(add, remove, monitor);
	}

	/** The servers the module is added to. */
	public static IServer[] getServersByModule(IModule module, IProgressMonitor monitor) {
		List<IServer> found = new ArrayList<IServer>();
		if (module != null) {
			for (IServer server : ServerCore.getServers()) {
				if (Arrays.asList(server.getModules()).contains(module)) {
					found.add(server);
				}
			}
		}
		return found.toArray(new IServer[found.size()]);
	}
}
