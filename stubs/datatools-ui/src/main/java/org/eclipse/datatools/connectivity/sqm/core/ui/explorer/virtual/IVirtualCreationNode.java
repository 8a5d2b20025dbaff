// Stands in for the data tools explorer's IVirtualCreationNode (connectivity.sqm.core.ui): a virtual
// folder node that offers to create objects of the types it holds.
package org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public interface IVirtualCreationNode extends IVirtualNode {
	public ImageDescriptor[] getCreateImageDescriptor();

	public String[] getCreateLabel();

	public EClass[] getCreateType();

	public boolean shouldDisplayAdd();

	public boolean shouldDisplayCreate();
}
