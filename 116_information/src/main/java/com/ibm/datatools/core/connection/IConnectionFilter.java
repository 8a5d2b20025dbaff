package com.ibm.datatools.core.connection;

/**
 * A filter of the objects that a connection loads from the catalog.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.IConnectionFilter}.
 */
public interface IConnectionFilter extends org.eclipse.datatools.enablement.ibm.util.IConnectionFilter {
}
