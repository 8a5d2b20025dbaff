/*
 * An on-demand content provider with no members of its own. Its only constructor passes the server
 * explorer content provider to the abstract base, so every behaviour is inherited.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout.vnode;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.impl.ServerExplorerContentProvider;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout.AbstractOnDemandContentProvider;

public class VNodeContentProvider extends AbstractOnDemandContentProvider {

	public VNodeContentProvider(
			ServerExplorerContentProvider contentProvider) {
		super(contentProvider);
	}	
	
}
