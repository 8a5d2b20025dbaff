/*
 * Contract for per-element DDL generation: each method takes a model SQLObject plus flags for
 * quoting identifiers and qualifying names, and returns the statement text.
 */
package com.ibm.datatools.core.ddl.builder;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IElementDdlBuilder {

	// create, drop, comment
	public String buildCreateStatement(SQLObject object, boolean quoteIdentifiers, boolean qualifyNames);
	public String buildDropStatement(SQLObject object, boolean quoteIdentifiers, boolean qualifyNames);
	public String buildCommentStatement(SQLObject object, boolean quoteIdentifiers, boolean qualifyNames);
	
}
