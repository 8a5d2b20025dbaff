/*
 * On the first getKey call, resolves the key of one named SQLJ profile through WCCSQLJContextV11's
 * group and stores it in a one-slot array.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WCCStaticSQLExecutorImplV11_SJProfileKeys  
{
	private Object [] keys;
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

	private static WCCStaticSQLExecutorImplV11_SJProfileKeys inst = null;
	public static Object getKey(int keyNum) throws SQLException {
		synchronized (WCCStaticSQLExecutorImplV11_SJProfileKeys.class) {
		// A failed construction leaves inst null, so the SQLException reaches the caller and a
		// later call tries again.
		if (null == inst) inst = new WCCStaticSQLExecutorImplV11_SJProfileKeys();
		}
		// Only keyNum 0 is valid, because the array holds a single key.
		return inst.keys[keyNum];
	}
	private WCCStaticSQLExecutorImplV11_SJProfileKeys() throws SQLException
	{
		keys = new Object[1];
		keys[0] = WCCSQLJContextV11.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV11_SJProfile0");
	}
}
