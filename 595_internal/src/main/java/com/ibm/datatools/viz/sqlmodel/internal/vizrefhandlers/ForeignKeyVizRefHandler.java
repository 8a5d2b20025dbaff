package com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers;

import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

/**
 * This handler builds references for foreign keys (the relationships between tables). It stores the URI under "uri" and has no supporting
 * references of its own.
 */
public class ForeignKeyVizRefHandler extends AbstractVizRefHandler {
	public static final String VIZREF_HANDLER_ID_RELATION = "relation";

	/**
	 * The handler is obtained from the service registry by its ID, "relation".
	 */
	public static final ForeignKeyVizRefHandler INSTANCE = (ForeignKeyVizRefHandler) StructuredReferenceService.getInstance().getHandler(VIZREF_HANDLER_ID_RELATION);

	private static final String URI = "uri";

	@Override
	protected String getURI() {
		return URI;
	}

	@Override
	protected String getVizRefHandlerID() {
		return VIZREF_HANDLER_ID_RELATION;
	}

	@Override
	protected StructuredReference[] getSupportingReferences() {
		return null;
	}
}
