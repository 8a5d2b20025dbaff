package com.ibm.datatools.core.fe;

/**
 * Gives the logical domain of a typed element for the DDL generation.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.ddl.TypedElementLogicalDomainProvider}.
 */
public interface TypedElementLogicalDomainProvider extends org.eclipse.datatools.enablement.ibm.ddl.TypedElementLogicalDomainProvider {
}
