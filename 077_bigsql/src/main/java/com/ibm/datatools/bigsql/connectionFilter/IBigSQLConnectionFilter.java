/*
 * Contract by which BigSQL filter classes return the connection filter that applies to a given
 * catalog object.
 */
package com.ibm.datatools.bigsql.connectionFilter;

import com.ibm.datatools.core.connection.IConnectionFilter;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;

public interface IBigSQLConnectionFilter extends IConnectionFilter{

	public ConnectionFilter getConnectionFilter(ICatalogObject catalogObject);
}
