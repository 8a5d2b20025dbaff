package com.ibm.datatools.internal.core.util;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

import com.ibm.datatools.core.fe.RoutineDdlBuilder;

/**
 * The base of the builders of the DDL statements of single model elements.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.ddl.DdlBuilder}.
 */
public abstract class DdlBuilder extends org.eclipse.datatools.enablement.ibm.ddl.DdlBuilder {

	/** The builder of the routines' DDL that a plug-in registers for the product and version; null if none. */
	public static RoutineDdlBuilder getRoutineDdlBuilder(String product, String version) {
		final org.eclipse.datatools.enablement.ibm.ddl.RoutineDdlBuilder builder = org.eclipse.datatools.enablement.ibm.ddl.DdlBuilder
				.getRoutineDdlBuilder(product, version);
		if (builder == null || builder instanceof RoutineDdlBuilder) {
			return (RoutineDdlBuilder) builder;
		}
		return new RoutineDdlBuilder() {
			public String buildDropRoutineStatement(Routine routine, boolean quoteIdentifiers, boolean qualifyNames) {
				return builder.buildDropRoutineStatement(routine, quoteIdentifiers, qualifyNames);
			}

			public String buildCreateRoutineStatement(Routine routine, boolean quoteIdentifiers, boolean qualifyNames) {
				return builder.buildCreateRoutineStatement(routine, quoteIdentifiers, qualifyNames);
			}

			public String buildCommentOnStatement(Routine routine, boolean quoteIdentifiers, boolean qualifyNames) {
				return builder.buildCommentOnStatement(routine, quoteIdentifiers, qualifyNames);
			}
		};
	}
}
