/*
 * Creates on demand one instance whose one-slot array holds the key for a named SQLJ profile from
 * WCCSQLJContextV8's group.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WCCStaticSQLExecutorImplV8_SJProfileKeys  
{
	private Object [] keys;
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

	private static WCCStaticSQLExecutorImplV8_SJProfileKeys inst = null;
	public static Object getKey(int keyNum) throws SQLException {
		synchronized (WCCStaticSQLExecutorImplV8_SJProfileKeys.class) {
		if (null == inst) inst = new WCCStaticSQLExecutorImplV8_SJProfileKeys();
		}
		// Valid only for keyNum 0. If construction failed, inst is null and the SQLException has
		// already propagated.
		return inst.keys[keyNum];
	}
	private WCCStaticSQLExecutorImplV8_SJProfileKeys() throws SQLException
	{
		keys = new Object[1];
		// The profile is registered with the loader tied to this class, so lookups use that class
		// loader.
		keys[0] = WCCSQLJContextV8.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV8_SJProfile0");
	}
}
