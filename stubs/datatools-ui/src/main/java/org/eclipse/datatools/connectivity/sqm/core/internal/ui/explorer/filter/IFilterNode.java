// Stands in for the data tools IFilterNode (connectivity.sqm.core.ui): a folder node whose contents a
// connection's filter (by this name) narrows.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter;

public interface IFilterNode {
	public String getFilterName();
}
