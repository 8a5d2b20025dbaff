package com.ibm.datatools.dsoe.wapc.ui.util;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.serv.IntgConnectionProfileHelper;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Helpers of the workload comparison views.
 */
public class WorkloadUtil {

	private WorkloadUtil() {
	}

	/**
	 * The connection of a comparison's target database, given by its URL: the connection profile of
	 * that URL on the database type's platform (one is made when none has it, as the comparison's target connection is found in
	 * the detail view); null when there is none.
	 */
	public static ConnectionInfo getTargetConnectionInfo(String url, DatabaseType dbType) {
		if (url == null) {
			return null;
		}
		int type = DatabaseType.DB2ZOS.equals(dbType) ? IntgConnectionProfileHelper.ZOS : IntgConnectionProfileHelper.LUW;
		IConnectionProfile profile = new IntgConnectionProfileHelper(type, url, "COMPARE").getConnectionProfile();
		return profile == null ? null : ConnUtil.getConnectionInfo(profile);
	}
}
