package com.ibm.datatools.internal.core.util;

/**
 * The base of the generators of the DDL that changes a database from one model to another.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.ddl.CoreDeltaDdlGenerator}.
 */
public abstract class CoreDeltaDdlGenerator extends org.eclipse.datatools.enablement.ibm.ddl.CoreDeltaDdlGenerator {
}
