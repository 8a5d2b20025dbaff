/*
 * Reference provider for the "LUWIndexTableRealization" handler id. getVizRefHandlerID returns
 * that id, and INSTANCE holds the handler the StructuredReferenceService has under it.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ElementStructuredReferenceProvider;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class LUWIndexTableRealizationRefProvider extends ElementStructuredReferenceProvider {

	private static final String ID = "LUWIndexTableRealization";
	
	/**
	 * Looked up once at class load and cast, so a handler of any other type under ID fails here.
	 */
	public static final LUWIndexTableRealizationRefProvider INSTANCE = 
		(LUWIndexTableRealizationRefProvider)StructuredReferenceService.getInstance().getHandler(ID);
	
	protected String getVizRefHandlerID() {
		return ID;
	}

}
