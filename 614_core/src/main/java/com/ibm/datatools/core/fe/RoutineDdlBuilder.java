package com.ibm.datatools.core.fe;

/**
 * A builder of the DDL statements of routines.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.ddl.RoutineDdlBuilder}.
 */
public interface RoutineDdlBuilder extends org.eclipse.datatools.enablement.ibm.ddl.RoutineDdlBuilder {
}
