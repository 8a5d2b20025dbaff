package com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers;

import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

/**
 * This handler builds references for the key constraints whose members a class shows (primary, unique and foreign keys); a foreign key's reference rests on its table's or key's reference. It stores the URI under "uri" and has no supporting
 * references of its own.
 */
public class ReferenceConstraintMembersVizRefHandler extends AbstractVizRefHandler {
	public static final String VIZREF_HANDLER_ID_MEMBERS = "members";

	/**
	 * The handler is obtained from the service registry by its ID, "members".
	 */
	public static final ReferenceConstraintMembersVizRefHandler INSTANCE = (ReferenceConstraintMembersVizRefHandler) StructuredReferenceService.getInstance().getHandler(VIZREF_HANDLER_ID_MEMBERS);

	private static final String URI = "uri";

	@Override
	protected String getURI() {
		return URI;
	}

	@Override
	protected String getVizRefHandlerID() {
		return VIZREF_HANDLER_ID_MEMBERS;
	}

	@Override
	protected StructuredReference[] getSupportingReferences() {
		return null;
	}
}
