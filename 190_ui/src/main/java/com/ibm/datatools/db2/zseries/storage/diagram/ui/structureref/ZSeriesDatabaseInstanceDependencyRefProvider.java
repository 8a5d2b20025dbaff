/*
 * Binds the structured reference handler for zSeries database instance dependencies to its ID and
 * exposes the registered handler.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ElementStructuredReferenceProvider;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class ZSeriesDatabaseInstanceDependencyRefProvider extends
		ElementStructuredReferenceProvider {

	private static final String ID = "ZSeriesDatabaseInstanceDependency";
	
	/**
	 * Resolved once at class load under the same ID that getVizRefHandlerID returns; a null result
	 * leaves INSTANCE null, and another handler type fails the cast.
	 */
	public static final ZSeriesDatabaseInstanceDependencyRefProvider INSTANCE = (ZSeriesDatabaseInstanceDependencyRefProvider)
		StructuredReferenceService.getInstance().getHandler(ID);  
	
	@Override
	protected String getVizRefHandlerID() {
		return ID;
	}

}
