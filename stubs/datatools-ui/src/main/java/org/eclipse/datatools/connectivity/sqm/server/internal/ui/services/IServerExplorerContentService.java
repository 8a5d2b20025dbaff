// Stands in for the data tools IServerExplorerContentService (connectivity.sqm.server.ui): selects
// elements in the database explorer.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.services;

import org.eclipse.jface.viewers.ISelection;

public interface IServerExplorerContentService {
	public void updateSelection(ISelection selection);

	public void selectAndReveal(ISelection selection);
}
