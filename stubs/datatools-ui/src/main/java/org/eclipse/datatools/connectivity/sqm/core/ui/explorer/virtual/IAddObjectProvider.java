// Stands in for the data tools explorer's IAddObjectProvider (connectivity.sqm.core.ui): contributes one
// more "add" entry (icon, label, type) for an element of a model.
package org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public interface IAddObjectProvider {
	public ImageDescriptor getCreateImageDescriptor(Object element);

	public String getCreateLabel(Object element);

	public EClass getCreateType(Object element);
}
