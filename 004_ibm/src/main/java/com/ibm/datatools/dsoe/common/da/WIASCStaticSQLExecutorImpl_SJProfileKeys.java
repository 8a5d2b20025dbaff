package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

/**
 * This is a static sql reference class using the SQLj technology.
 * 
 */
class WIASCStaticSQLExecutorImpl_SJProfileKeys {
	private Object[] keys;
	/**
	 * Field initializers run before the constructor body, so the loader is ready when the
	 * constructor needs it.
	 */
	private final Loader loader = RuntimeContext.getRuntime()
			.getLoaderForClass(this.getClass());
	private static WIASCStaticSQLExecutorImpl_SJProfileKeys inst = null;

	/**
	 * The first call creates the single instance under the class lock and resolves the one profile
	 * key through WIASCSQLJContext.
	 */
	public static Object getKey(int i) throws SQLException {
		synchronized (WIASCStaticSQLExecutorImpl_SJProfileKeys.class) {
			if (inst == null)
				inst = new WIASCStaticSQLExecutorImpl_SJProfileKeys();
		}
		// Only index 0 exists. If the constructor threw, inst stays null and the next call
		// retries.
		return inst.keys[i];
	}

	private WIASCStaticSQLExecutorImpl_SJProfileKeys() throws SQLException {
		keys = new Object[1];
		keys[0] = WIASCSQLJContext
				.getProfileKey(loader,
						"com.ibm.datatools.dsoe.common.da.WIASCStaticSQLExecutorImpl_SJProfile0");
	}
}
