/*
 * Lets an implementation receive a JDBC Connection through one registration method.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

import java.sql.Connection;

public interface IConnectionAdapter {
	
	public void registerConnection(Connection conn);

}
