/*
 * Lazily creates one instance whose single slot holds the key for a named SQLJ profile, obtained
 * from WCCSQLJContextV10's profile group.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WCCStaticSQLExecutorImplV10_SJProfileKeys  
{
	private Object [] keys;
	/**
	 * As a field initializer, this runs before the constructor body, so the loader is ready when
	 * keys[0] is computed.
	 */
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

	private static WCCStaticSQLExecutorImplV10_SJProfileKeys inst = null;
	public static Object getKey(int keyNum) throws SQLException {
		synchronized (WCCStaticSQLExecutorImplV10_SJProfileKeys.class) {
		if (null == inst) inst = new WCCStaticSQLExecutorImplV10_SJProfileKeys();
		}
		// keys has length 1, so any keyNum other than 0 throws ArrayIndexOutOfBoundsException.
		return inst.keys[keyNum];
	}
	private WCCStaticSQLExecutorImplV10_SJProfileKeys() throws SQLException
	{
		keys = new Object[1];
		keys[0] = WCCSQLJContextV10.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10_SJProfile0");
	}
}
