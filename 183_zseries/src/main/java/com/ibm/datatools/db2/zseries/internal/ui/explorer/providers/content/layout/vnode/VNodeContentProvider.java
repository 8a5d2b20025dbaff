/*
 * Gives the explorer a virtual-node layout choice by handing the server explorer provider to the
 * on-demand base class, adding nothing else.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout.vnode;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.impl.ServerExplorerContentProvider;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout.AbstractOnDemandContentProvider;

public class VNodeContentProvider extends AbstractOnDemandContentProvider {

	public VNodeContentProvider(ServerExplorerContentProvider provider) {
		super(provider);		
	}
}
