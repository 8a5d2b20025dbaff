// Stands in for the data tools explorer's IVirtualNode (connectivity.sqm.core.ui): a folder node of the
// database explorer that is no model object itself, with a parent and children.
package org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual;

import java.util.Collection;

public interface IVirtualNode {
	public String getName();

	public String getDisplayName();

	public Object getParent();

	public boolean hasChildren();

	public Object[] getChildrenArray();

	public void addChildren(Object child);

	public void addChildren(Collection children);

	public void removeChildren(Object child);

	public void removeAllChildren();

	/** The id of the group of nodes this node belongs to, e.g. for filters and sorting. */
	public String getGroupID();
}
