package com.ibm.datatools.dsws.tooling.shared;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.componentcore.resources.IVirtualComponent;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.ServerUtil;

/** The workspace, the deployable components of the service's web and EAR projects and their server modules. */
public class DSWSEclipseUtil {

	public static IWorkspaceRoot getWorkspaceRoot() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	/** The component of the named project, or null when it is not an open project. */
	public static IVirtualComponent getVirtualComponent(String projectName) {
		return ComponentCore.createComponent(getWorkspaceRoot().getProject(projectName));
	}

	/** Where the project's web (or EAR) content is deployed from, on the file system: its component's root folder. */
	public static IPath getWebContentPath(IProject project) {
		return ComponentCore.createComponent(project) == null ? null : DSWSProjectUtil.getRootFolderPath(project);
	}

	public static IModule getModule(IProject project) {
		return ServerUtil.getModule(project);
	}
}
