// Stand-in for org.eclipse.wst.common.componentcore.internal.resources.VirtualFolder (web tools project components):
// a component folder that is one workspace container.
package org.eclipse.wst.common.componentcore.internal.resources;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.wst.common.componentcore.resources.IVirtualFolder;

/**
 * Wraps exactly one workspace container: its path, subfolders and resource come straight from that
 * container, with no component mapping between them.
 */
public class VirtualFolder implements IVirtualFolder {

	private final IContainer container;

	public VirtualFolder(IContainer container) {
		this.container = container;
	}

	public IPath getWorkspaceRelativePath() {
		return container.getFullPath();
	}

	public IVirtualFolder getFolder(IPath relativePath) {
		return new VirtualFolder(container.getFolder(relativePath));
	}

	public IResource getUnderlyingResource() {
		return container;
	}
}
