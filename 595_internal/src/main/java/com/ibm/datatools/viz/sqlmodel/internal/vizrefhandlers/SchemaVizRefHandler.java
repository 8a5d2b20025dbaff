/*
 * Handler for the ID "schema" that relies on the base class to build and resolve references,
 * storing the URI under "uri" with no supporting references.
 */
package com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers;

import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

public class SchemaVizRefHandler extends AbstractVizRefHandler {

	public static final String VIZREF_HANDLER_ID_SCHEMA = "schema";

	/**
	 * Obtained from the reference service under the schema ID and cast to this class.
	 */
	public static final SchemaVizRefHandler INSTANCE = (SchemaVizRefHandler) StructuredReferenceService.getInstance().getHandler(VIZREF_HANDLER_ID_SCHEMA);
	private static final  String SCHEMA_URI = "uri";
	@Override
	protected String getURI() {
		return SCHEMA_URI;
	}

	@Override
	protected String getVizRefHandlerID() {
		return VIZREF_HANDLER_ID_SCHEMA;
	}

	@Override
	protected StructuredReference[] getSupportingReferences() {
		return null;
	}

}
