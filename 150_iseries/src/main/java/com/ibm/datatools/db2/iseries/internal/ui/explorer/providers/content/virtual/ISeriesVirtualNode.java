package com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

/**
 * A folder node of the iSeries explorer, made with its parent first.
 */
public abstract class ISeriesVirtualNode extends VirtualNode {

	public ISeriesVirtualNode(Object parent, String name, String displayName) {
		super(name, displayName, parent);
	}
}
