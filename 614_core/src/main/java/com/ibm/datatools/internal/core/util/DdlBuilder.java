package com.ibm.datatools.internal.core.util;

/**
 * The base of the builders of the DDL statements of single model elements.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.ddl.DdlBuilder}.
 */
public abstract class DdlBuilder extends org.eclipse.datatools.enablement.ibm.ddl.DdlBuilder {
}
