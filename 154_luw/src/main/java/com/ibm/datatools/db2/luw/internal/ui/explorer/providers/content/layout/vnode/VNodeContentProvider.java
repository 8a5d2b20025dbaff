/*
 * Supplies on-demand explorer content by handing the given navigator content provider straight to
 * AbstractOnDemandContentProvider and adding no behavior of its own.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.layout.vnode;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.layout.AbstractOnDemandContentProvider;

public class VNodeContentProvider extends AbstractOnDemandContentProvider {

	public VNodeContentProvider(ServerExplorerContentProviderNav contentProvider) {
		super(contentProvider);
	}
}
