/*
 * Binds the structured reference handler for zSeries database components to its ID and exposes the
 * registered handler.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ElementStructuredReferenceProvider;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class ZSeriesDatabaseComponentRefProvider extends ElementStructuredReferenceProvider {

	private static final String ID = "ZSeriesDatabaseComponent";
	
	/**
	 * Looked up once when the class loads; a null lookup leaves INSTANCE null, and a handler of
	 * another class fails the cast.
	 */
	public static final ZSeriesDatabaseComponentRefProvider INSTANCE = (ZSeriesDatabaseComponentRefProvider)
		StructuredReferenceService.getInstance().getHandler(ID);  
	
	@Override
	protected String getVizRefHandlerID() {
		return ID;
	}

}
