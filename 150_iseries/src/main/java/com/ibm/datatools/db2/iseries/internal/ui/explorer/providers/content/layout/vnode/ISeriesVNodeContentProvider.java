/*
 * Content provider for iSeries virtual nodes that adds nothing to
 * ISeriesAbstractOnDemandContentProvider. Its constructor passes the base navigator provider to
 * the superclass.
 */
package com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.layout.vnode;

import com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.impl.ISeriesServerExplorerContentProviderNav;
import com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.layout.ISeriesAbstractOnDemandContentProvider;

public class ISeriesVNodeContentProvider extends ISeriesAbstractOnDemandContentProvider {

	/**
	 * Constructor
	 */
	public ISeriesVNodeContentProvider(ISeriesServerExplorerContentProviderNav baseProvider) {
		super(baseProvider);
	}
}
