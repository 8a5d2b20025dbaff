// Stand-in for org.eclipse.wst.common.componentcore.resources.IVirtualFolder (web tools project components): a
// folder of a component, at its place in the workspace.
package org.eclipse.wst.common.componentcore.resources;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;

public interface IVirtualFolder {

	IPath getWorkspaceRelativePath();

	/** The folder at the relative path under this one. */
	IVirtualFolder getFolder(IPath relativePath);

	/** The workspace folder (or project) this folder is. */
	IResource getUnderlyingResource();
}
