/*
 * Gives the explorer a hierarchical layout choice by passing the server explorer provider straight
 * up to the on-demand base class, with no behavior of its own.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout.hierarchical;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.impl.ServerExplorerContentProvider;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout.AbstractOnDemandContentProvider;

public class HierarchicalContentProvider extends AbstractOnDemandContentProvider{

	public HierarchicalContentProvider(ServerExplorerContentProvider provider) {
		super(provider);
	}

}
