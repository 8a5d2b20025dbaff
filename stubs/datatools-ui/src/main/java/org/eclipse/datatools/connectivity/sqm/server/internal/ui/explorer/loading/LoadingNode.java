// Stands in for the data tools LoadingNode (connectivity.sqm.server.ui): the placeholder child shown
// while an element's children load in the background; a virtual node of the explorer, as the label
// providers of loading contents take their children.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class LoadingNode extends VirtualNode {

	public LoadingNode(String description) {
		super(description, "Loading " + description + "...", null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String getGroupID() {
		return LoadingNode.class.getName();
	}

	public String toString() {
		return getDisplayName();
	}
}
