/*
 * Builds on first use a one-slot table holding the SQLJ runtime key for one named profile,
 * registered through WCCSQLJContextCommon's profile group.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WCCStaticSQLExecutorImplCommon_SJProfileKeys  
{
	private Object [] keys;
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

	private static WCCStaticSQLExecutorImplCommon_SJProfileKeys inst = null;
	/**
	 * Creation runs under the class lock. If the constructor throws, inst stays null and the next
	 * call retries. Only index 0 exists.
	 */
	public static Object getKey(int keyNum) throws SQLException {
		synchronized (WCCStaticSQLExecutorImplCommon_SJProfileKeys.class) {
		if (null == inst) inst = new WCCStaticSQLExecutorImplCommon_SJProfileKeys();
		}
		return inst.keys[keyNum];
	}
	private WCCStaticSQLExecutorImplCommon_SJProfileKeys() throws SQLException
	{
		keys = new Object[1];
		keys[0] = WCCSQLJContextCommon.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplCommon_SJProfile0");
	}
}
