// Stands in for the data tools IServerExplorerLayoutExtensionProvider (connectivity.sqm.server.ui): how
// a vendor's explorer content lays out a database: in folder nodes or as the model's hierarchy.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout;

public interface IServerExplorerLayoutExtensionProvider {
	public enum Layout {
		HIERARCHICAL, VNODE
	}

	public void enableLayout(Layout layout);

	public Layout getCurrentLayout();
}
