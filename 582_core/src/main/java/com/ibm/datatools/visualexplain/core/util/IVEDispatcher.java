/*
 * Declares what a dispatcher plug-in implements: three launch overloads, taking connection info or
 * a live connection with an alias or statement details, plus an XML data accessor.
 */
package com.ibm.datatools.visualexplain.core.util;

import java.sql.Connection;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public interface IVEDispatcher {
	public void launch(ConnectionInfo conn, String dbalias);
	public void launch(String dbalias, Connection conn, String connUri, int explainOptions);
	public void launch(Connection conn, String schema, String stmt, boolean isForced, Properties route, String explainTable) throws Exception;
	public String getXMLData();
}
