// Stands in for the data tools ServerExplorerContentProviderNav (connectivity.sqm.server.ui): the database
// explorer's content service, which also opens nodes of the explorer's common viewer (when the view is open):
// a connection's node by its path (connection name, then "#" and the rest), or the node of a model object.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.providers.content.impl;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServerExplorerContentService;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.navigator.CommonViewer;

public abstract class ServerExplorerContentProviderNav implements IServerExplorerContentService {

	/** The explorer's viewer, or null when the view is not open. */
	protected abstract CommonViewer viewer();

	public void updateSelection(ISelection selection) {
		CommonViewer viewer = viewer();
		if (viewer != null) {
			viewer.setSelection(selection);
		}
	}

	public void selectAndReveal(ISelection selection) {
		CommonViewer viewer = viewer();
		if (viewer != null) {
			viewer.setSelection(selection, true);
		}
	}

	/** Opens the node of the path's connection and the node beneath it (its database). */
	public void expandNode(String path) {
		CommonViewer viewer = viewer();
		int end = path.indexOf('#');
		IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(end < 0 ? path : path.substring(0, end));
		if (viewer != null && profile != null) {
			viewer.expandToLevel(profile, 2);
		}
	}

	/** Opens the nodes down to the object and the object's own. */
	public void expandNode(Object element) {
		CommonViewer viewer = viewer();
		if (viewer != null) {
			viewer.expandToLevel(element, 1);
		}
	}
}
