package com.ibm.datatools.core.fe;

/**
 * A builder of DDL statements for objects that a plug-in adds to the DDL generation, with the option that turns them on.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.ddl.ExtendDdlBuilder}.
 */
public interface ExtendDdlBuilder extends org.eclipse.datatools.enablement.ibm.ddl.ExtendDdlBuilder {
}
