// Stand-in for com.ibm.db2pm.common.sql.DB2JdbcWorkaround of the product maker's performance monitor libraries:
// a setting applied to the driver's data sources before they connect.
package com.ibm.db2pm.common.sql;

import com.ibm.db2.jcc.DB2SimpleDataSource;

public interface DB2JdbcWorkaround {

	void applyWorkaround(DB2SimpleDataSource dataSource);

	String getWorkaroundDescription();
}
