/*
 * Reference provider for the "LUWTable" handler id. getVizRefHandlerID reports it, and INSTANCE is
 * the handler registered under it.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ElementStructuredReferenceProvider;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class LUWTableRefProvider extends ElementStructuredReferenceProvider {

	private static final String ID = "LUWTable";
	
	/**
	 * Resolved at class load and cast, so the handler registered under ID must be of this type.
	 */
	public static final LUWTableRefProvider INSTANCE = 
		(LUWTableRefProvider)StructuredReferenceService.getInstance().getHandler(ID);
	
	protected String getVizRefHandlerID() {
		return ID;
	}

}
