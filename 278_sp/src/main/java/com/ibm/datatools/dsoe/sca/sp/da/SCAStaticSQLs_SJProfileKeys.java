/*
 * Lazily builds one shared holder, under the class lock, whose only key slot holds the profile key
 * for SCAStaticSQLs_SJProfile0. The key is resolved through the class's SQLJ loader and
 * UserContext's profile group, so getKey accepts only index 0.
 */
package com.ibm.datatools.dsoe.sca.sp.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class SCAStaticSQLs_SJProfileKeys {
	private Object[] keys;

	private final Loader loader;

	private static SCAStaticSQLs_SJProfileKeys inst = null;

	public static Object getKey(int i) throws SQLException {
		synchronized (SCAStaticSQLs_SJProfileKeys.class) {
			if (inst == null) {
				inst = new SCAStaticSQLs_SJProfileKeys();
			}
		}
		return inst.keys[i];
	}

	private SCAStaticSQLs_SJProfileKeys() throws SQLException {
		loader = RuntimeContext.getRuntime().getLoaderForClass(this.getClass());
		keys = new Object[1];
		keys[0] = SCAStaticSQLs.UserContext
				.getProfileKey(loader,
						"com.ibm.datatools.dsoe.sca.sp.da.SCAStaticSQLs_SJProfile0");
	}
}
