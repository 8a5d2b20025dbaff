/*
 * Reference provider for the "LUWBufferPool" handler id. getVizRefHandlerID reports that id, and
 * INSTANCE is the handler the StructuredReferenceService holds under it.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ElementStructuredReferenceProvider;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class LUWBufferPoolRefProvider extends ElementStructuredReferenceProvider {

	private static final String ID = "LUWBufferPool";
	
	/**
	 * Looked up once at class load; the cast fails if a handler of another type is registered for
	 * ID.
	 */
	public static final LUWBufferPoolRefProvider INSTANCE = 
		(LUWBufferPoolRefProvider)StructuredReferenceService.getInstance().getHandler(ID);
	
	protected String getVizRefHandlerID() {
		return ID;
	}

}
