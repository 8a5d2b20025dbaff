/*
 * Reference provider for the "LUWDatabase" handler id. getVizRefHandlerID returns the id, and
 * INSTANCE is the registered handler for it.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ElementStructuredReferenceProvider;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class LUWDatabaseRefProvider extends ElementStructuredReferenceProvider {

	private static final String ID = "LUWDatabase";
	
	/**
	 * Fetched from the StructuredReferenceService at class load; a handler of another type under
	 * ID makes the cast fail.
	 */
	public static final LUWDatabaseRefProvider INSTANCE = 
		(LUWDatabaseRefProvider)StructuredReferenceService.getInstance().getHandler(ID);
	
	protected String getVizRefHandlerID() {
		return ID;
	}

}
