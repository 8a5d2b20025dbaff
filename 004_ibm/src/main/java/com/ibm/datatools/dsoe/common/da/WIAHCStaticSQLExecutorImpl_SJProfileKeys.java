/*
 * Supplies the SQLJ profile key that WIAHCStaticSQLExecutorImpl passes to registerStatement.
 * getKey builds one shared instance on first use under the class lock, and the constructor loads
 * the single profile into index 0, so 0 is the only valid key number.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIAHCStaticSQLExecutorImpl_SJProfileKeys {
	public static Object getKey(int keyNum) throws SQLException {
		synchronized (WIAHCStaticSQLExecutorImpl_SJProfileKeys.class) {
			if (inst == null)
				inst = new WIAHCStaticSQLExecutorImpl_SJProfileKeys();
		}

		return inst.keys[keyNum];
	}

	private Object keys[];
	/**
	 * Set by the field initializer, which runs before the constructor body, so the loader is ready
	 * when the profile key is fetched.
	 */
	private final Loader loader = RuntimeContext.getRuntime()
			.getLoaderForClass(this.getClass());

	private static WIAHCStaticSQLExecutorImpl_SJProfileKeys inst = null;

	private WIAHCStaticSQLExecutorImpl_SJProfileKeys() throws SQLException {
		keys = new Object[1];
		keys[0] = WIAHCSQLJContext
				.getProfileKey(
						loader,
						"com.ibm.datatools.dsoe.common.da.WIAHCStaticSQLExecutorImpl_SJProfile0");

	}

}
