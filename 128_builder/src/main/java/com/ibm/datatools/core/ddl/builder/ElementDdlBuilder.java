/*
 * Default IElementDdlBuilder whose three methods each return an empty string for any object and
 * flags. Providers can extend it and override only the statements they produce.
 */
package com.ibm.datatools.core.ddl.builder;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Provides additional methods to generate ddl for model elements.
 *
 */
public class ElementDdlBuilder implements IElementDdlBuilder {

	@Override
	public String buildCreateStatement(SQLObject object, boolean quoteIdentifiers, boolean qualifyNames) {
		return "";
	}

	@Override
	public String buildDropStatement(SQLObject object, boolean quoteIdentifiers, boolean qualifyNames) {
		return "";
	}

	@Override
	public String buildCommentStatement(SQLObject object, boolean quoteIdentifiers, boolean qualifyNames) {
		return "";
	}

}
