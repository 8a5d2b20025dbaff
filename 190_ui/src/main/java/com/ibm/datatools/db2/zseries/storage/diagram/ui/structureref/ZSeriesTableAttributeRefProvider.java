/*
 * Binds the structured reference handler for zSeries table attributes to its ID and exposes the
 * registered handler.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ElementStructuredReferenceProvider;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class ZSeriesTableAttributeRefProvider extends
		ElementStructuredReferenceProvider {

	private static final String ID = "ZSeriesTableAttribute";
	/**
	 * Fetched once at class load under ID; a null lookup leaves this null, and a handler of
	 * another type fails the cast.
	 */
	public static final ZSeriesTableAttributeRefProvider INSTANCE = (ZSeriesTableAttributeRefProvider)
		StructuredReferenceService.getInstance().getHandler(ID);  

	@Override
	protected String getVizRefHandlerID() {
		return ID;
	}

}
