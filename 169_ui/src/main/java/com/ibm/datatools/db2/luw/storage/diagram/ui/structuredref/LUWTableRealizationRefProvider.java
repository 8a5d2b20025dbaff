/*
 * Reference provider for the "LUWTableRealization" handler id. getVizRefHandlerID returns the id,
 * and INSTANCE is the service's handler for it.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ElementStructuredReferenceProvider;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class LUWTableRealizationRefProvider extends ElementStructuredReferenceProvider {

	private static final String ID = "LUWTableRealization";
	
	/**
	 * Fetched once at class load; the cast fails unless the handler under ID is of this type.
	 */
	public static final LUWTableRealizationRefProvider INSTANCE = 
		(LUWTableRealizationRefProvider)StructuredReferenceService.getInstance().getHandler(ID);
	
	protected String getVizRefHandlerID() {
		return ID;
	}

}
