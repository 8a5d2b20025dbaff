/*
 * Gives the ZSeriesTableComponent ID to the structured-reference handler. INSTANCE is the
 * service's handler for that ID, looked up and cast once when the class initializes.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ElementStructuredReferenceProvider;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class ZSeriesTableComponentRefProvider extends
		ElementStructuredReferenceProvider {

	private static final String ID = "ZSeriesTableComponent";
	
	public static final ZSeriesTableComponentRefProvider INSTANCE = (ZSeriesTableComponentRefProvider)
		StructuredReferenceService.getInstance().getHandler(ID);  
	
	@Override
	protected String getVizRefHandlerID() {
		return ID;
	}

}
