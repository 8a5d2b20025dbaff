package com.ibm.datatools.internal.core.util;

/**
 * The base of the DDL generators of the data tools: the statements that create, drop and comment the objects of a model, by the options chosen.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.ddl.CoreDdlGenerator}.
 */
public abstract class CoreDdlGenerator extends org.eclipse.datatools.enablement.ibm.ddl.CoreDdlGenerator {

	/** The builder of the statements of single elements; the generators of the servers give theirs. */
	public DdlBuilder getDdlBuilder() {
		org.eclipse.datatools.enablement.ibm.ddl.DdlBuilder builder = super.getDdlBuilder();
		return builder instanceof DdlBuilder ? (DdlBuilder) builder : null;
	}
}
