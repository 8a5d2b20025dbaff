/*
 * Creates one shared holder on first use, whose single-slot key array holds the key that
 * WIAITGSQLJContext's profile group assigns to the named profile, located through this class's
 * loader. getKey(0) is the only valid index; if the lookup throws SQLException, inst stays null
 * and the next call retries.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIAITGStaticSQLExecutorImpl_SJProfileKeys {
	private Object[] keys;
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(
			this.getClass());
	private static WIAITGStaticSQLExecutorImpl_SJProfileKeys inst = null;

	public static Object getKey(int keyNum) throws SQLException {
		synchronized (WIAITGStaticSQLExecutorImpl_SJProfileKeys.class) {
			if (inst == null) inst = new WIAITGStaticSQLExecutorImpl_SJProfileKeys();
		}

		return inst.keys[keyNum];
	}

	private WIAITGStaticSQLExecutorImpl_SJProfileKeys() throws SQLException {
		this.keys = new Object[1];
		this.keys[0] = WIAITGSQLJContext.getProfileKey(this.loader,
				"com.ibm.datatools.dsoe.common.da.WIAITGStaticSQLExecutorImpl_SJProfile0");
	}
}
