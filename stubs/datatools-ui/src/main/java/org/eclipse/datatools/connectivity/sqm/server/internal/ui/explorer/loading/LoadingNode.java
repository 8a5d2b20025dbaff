// Stands in for the data tools LoadingNode (connectivity.sqm.server.ui): the placeholder child shown
// while an element's children load in the background.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading;

public class LoadingNode {
	private final String description;

	public LoadingNode(String description) {
		this.description = description;
	}

	public String toString() {
		return "Loading " + description + "..."; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
