/*
 * Loads the SQLJ profile key for the executor's profile once, on the first request, and hands it
 * out by index; the table has one element, so only index 0 is valid.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class EOStaticSQLExecutorImplV11_SJProfileKeys {
	private Object[] keys;
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());
	private static EOStaticSQLExecutorImplV11_SJProfileKeys inst = null;

	public static Object getKey(int keyNum) throws SQLException {
		// The class lock ensures that concurrent first calls build only one instance.
		synchronized (EOStaticSQLExecutorImplV11_SJProfileKeys.class) {
			if (inst == null)
				inst = new EOStaticSQLExecutorImplV11_SJProfileKeys();
		}
		return inst.keys[keyNum];
	}

	private EOStaticSQLExecutorImplV11_SJProfileKeys() throws SQLException {
		keys = new Object[1];
		keys[0] = EOSQLJContext.getProfileKey(loader,
				"com.ibm.datatools.dsoe.common.da.EOStaticSQLExecutorImplV11_SJProfile0");
	}
}
