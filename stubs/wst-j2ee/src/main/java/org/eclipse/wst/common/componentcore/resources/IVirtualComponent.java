// Stand-in for org.eclipse.wst.common.componentcore.resources.IVirtualComponent (web tools project components): the
// deployable component of a project and the folder deployed as its root.
package org.eclipse.wst.common.componentcore.resources;

import org.eclipse.core.resources.IProject;

public interface IVirtualComponent {

	String getName();

	IProject getProject();

	IVirtualFolder getRootFolder();
}
