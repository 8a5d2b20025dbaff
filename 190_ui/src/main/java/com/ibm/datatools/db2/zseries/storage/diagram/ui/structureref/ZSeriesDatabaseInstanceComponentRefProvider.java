/*
 * Binds the structured reference handler for zSeries database instance components to its ID and
 * exposes the registered handler.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ElementStructuredReferenceProvider;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class ZSeriesDatabaseInstanceComponentRefProvider extends
		ElementStructuredReferenceProvider {

	private static final String ID = "ZSeriesDatabaseInstanceComponent";
	
	/**
	 * Resolved at class load from the reference service with the same ID getVizRefHandlerID
	 * returns; a handler of another type fails the cast.
	 */
	public static final ZSeriesDatabaseInstanceComponentRefProvider INSTANCE = (ZSeriesDatabaseInstanceComponentRefProvider)
		StructuredReferenceService.getInstance().getHandler(ID);  
	
	@Override
	protected String getVizRefHandlerID() {
		return ID;
	}
}
