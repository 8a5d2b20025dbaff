/*
 * Lazily resolves and caches the key of one named SQLJ profile, obtained from WCCSQLJContextV9's
 * profile group, in a single-slot array.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WCCStaticSQLExecutorImplV9_SJProfileKeys  
{
	private Object [] keys;
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

	private static WCCStaticSQLExecutorImplV9_SJProfileKeys inst = null;
	public static Object getKey(int keyNum) throws SQLException {
		synchronized (WCCStaticSQLExecutorImplV9_SJProfileKeys.class) {
		if (null == inst) inst = new WCCStaticSQLExecutorImplV9_SJProfileKeys();
		}
		// The array has one entry, so only index 0 returns a key.
		return inst.keys[keyNum];
	}
	private WCCStaticSQLExecutorImplV9_SJProfileKeys() throws SQLException
	{
		keys = new Object[1];
		keys[0] = WCCSQLJContextV9.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV9_SJProfile0");
	}
}
