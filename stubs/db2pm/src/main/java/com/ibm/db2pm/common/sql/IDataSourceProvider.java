// Stand-in for com.ibm.db2pm.common.sql.IDataSourceProvider of the product maker's performance monitor libraries:
// connections to monitored databases by their local alias.
package com.ibm.db2pm.common.sql;

import java.sql.Connection;

public interface IDataSourceProvider {

	/** A connection to the database cataloged under the alias, or null where there is none. */
	Connection getConnection(String localAliasName);
}
