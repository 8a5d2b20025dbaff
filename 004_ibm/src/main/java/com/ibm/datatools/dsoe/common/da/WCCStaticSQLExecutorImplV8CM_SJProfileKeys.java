/*
 * Caches, in a lazily built single instance, the runtime key of one named SQLJ profile, obtained
 * from WCCSQLJContextV8CM's group.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WCCStaticSQLExecutorImplV8CM_SJProfileKeys  
{
	private Object [] keys;
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

	private static WCCStaticSQLExecutorImplV8CM_SJProfileKeys inst = null;
	public static Object getKey(int keyNum) throws SQLException {
		synchronized (WCCStaticSQLExecutorImplV8CM_SJProfileKeys.class) {
		// The null check and creation share the class lock, so at most one instance is stored even
		// under concurrent first calls.
		if (null == inst) inst = new WCCStaticSQLExecutorImplV8CM_SJProfileKeys();
		}
		return inst.keys[keyNum];
	}
	private WCCStaticSQLExecutorImplV8CM_SJProfileKeys() throws SQLException
	{
		keys = new Object[1];
		// The loader comes from a field initializer, which has already run when this line
		// executes.
		keys[0] = WCCSQLJContextV8CM.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV8CM_SJProfile0");
	}
}
