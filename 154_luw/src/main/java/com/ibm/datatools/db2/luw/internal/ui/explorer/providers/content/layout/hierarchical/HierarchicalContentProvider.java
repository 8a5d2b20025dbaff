/*
 * Hierarchical on-demand content provider that adds no behaviour of its own and hands the
 * navigator content provider to its superclass.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.layout.hierarchical;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.layout.AbstractOnDemandContentProvider;

public class HierarchicalContentProvider extends AbstractOnDemandContentProvider 
{
	public HierarchicalContentProvider(ServerExplorerContentProviderNav contentProvider)	
	{
		super(contentProvider);
	}
}
