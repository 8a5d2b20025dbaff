/*
 * Lazily resolves one SQLJ profile key through WCCSQLJContext and keeps it in a one-slot array of
 * a single cached instance.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WCCStaticSQLExecutorImpl_SJProfileKeys  
{
	private Object [] keys;
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

	private static WCCStaticSQLExecutorImpl_SJProfileKeys inst = null;
	/**
	 * The whole method is synchronized, so creation and the array read both happen under the class
	 * lock. Only keyNum 0 exists.
	 */
	public static synchronized Object getKey(int keyNum) throws SQLException {
		if (null == inst) inst = new WCCStaticSQLExecutorImpl_SJProfileKeys();
		return inst.keys[keyNum];
	}
	
	private WCCStaticSQLExecutorImpl_SJProfileKeys() throws SQLException
	{
		keys = new Object[1];
		keys[0] = WCCSQLJContext.getProfileKey(loader, "com.ibm.datatools.dsoe.sc.da.WCCStaticSQLExecutorImpl_SJProfile0");
	}
}
