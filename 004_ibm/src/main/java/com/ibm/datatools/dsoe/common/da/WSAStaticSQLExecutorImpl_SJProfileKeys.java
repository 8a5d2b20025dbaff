/*
 * Works the same way as the V8CM key holder but resolves its profile key through WSASQLJContext,
 * and getKey creates the single shared instance under the class lock on first use.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

/**
 * Lazily loaded holder of the SQLJ profile key for WSAStaticSQLExecutorImpl.
 */
class WSAStaticSQLExecutorImpl_SJProfileKeys {
	private Object[] keys;

	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

	private static WSAStaticSQLExecutorImpl_SJProfileKeys inst = null;

	/**
	 * keyNum must be 0, the only slot. A failed construction leaves inst null so a later call can
	 * retry.
	 */
	public static Object getKey(int keyNum) throws SQLException {
		synchronized (WSAStaticSQLExecutorImpl_SJProfileKeys.class) {
			if (inst == null) inst = new WSAStaticSQLExecutorImpl_SJProfileKeys();
		}
		return inst.keys[keyNum];
	}

	private WSAStaticSQLExecutorImpl_SJProfileKeys() throws SQLException {
		this.keys = new Object[1];
		keys[0] = WSASQLJContext.getProfileKey(loader,
				"com.ibm.datatools.dsoe.common.da.WSAStaticSQLExecutorImpl_SJProfile0");
	}
}
