/*
 * Resolves the SQLJ profile key once, on first request, and serves it from a single shared
 * instance that getKey builds under the class lock.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

/**
 * Lazily loaded holder of the SQLJ profile key for WSAStaticSQLExecutorImplV8CM.
 */
class WSAStaticSQLExecutorImplV8CM_SJProfileKeys {
	private Object[] keys;

	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

	private static WSAStaticSQLExecutorImplV8CM_SJProfileKeys inst = null;

	/**
	 * Only keyNum 0 exists, and any other index throws ArrayIndexOutOfBoundsException. If the
	 * constructor throws, inst stays null, so the next call tries again.
	 */
	public static Object getKey(int keyNum) throws SQLException {
		synchronized (WSAStaticSQLExecutorImplV8CM_SJProfileKeys.class) {
			if (inst == null) inst = new WSAStaticSQLExecutorImplV8CM_SJProfileKeys();
		}
		return inst.keys[keyNum];
	}

	private WSAStaticSQLExecutorImplV8CM_SJProfileKeys() throws SQLException {
		keys = new Object[1];
		keys[0] = WSASQLJContextV8CM.getProfileKey(
				loader,
				"com.ibm.datatools.dsoe.common.da.WSAStaticSQLExecutorImplV8CM_SJProfile0");
	}
}
