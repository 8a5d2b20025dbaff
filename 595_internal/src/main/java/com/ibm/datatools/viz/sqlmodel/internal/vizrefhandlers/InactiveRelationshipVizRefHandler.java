/*
 * Registers the "InactiveRelation" handler, which inherits all reference building and resolving
 * from the base class, keeps its URI under "uri" and passes no supporting references.
 */
package com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers;

import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class InactiveRelationshipVizRefHandler extends AbstractVizRefHandler {

	public static final String VIZREF_HANDLER_ID_RELATION = "InactiveRelation";

	/**
	 * Fetched from the reference service by ID and cast, so the handler registered for that ID
	 * must be this class.
	 */
	public static final InactiveRelationshipVizRefHandler INSTANCE = (InactiveRelationshipVizRefHandler) StructuredReferenceService.getInstance().getHandler(VIZREF_HANDLER_ID_RELATION);
	private static final  String RELATION_URI = "uri";
	@Override
	protected String getURI() {
		return RELATION_URI;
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
