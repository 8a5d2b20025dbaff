// Stands in for the data tools explorer's ICreationInfoProvider (connectivity.sqm.core.ui): tells per
// virtual node whether a database vendor supports creating its objects.
package org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public interface ICreationInfoProvider {
	public boolean isCreateActionSupported(IVirtualNode node);
}
