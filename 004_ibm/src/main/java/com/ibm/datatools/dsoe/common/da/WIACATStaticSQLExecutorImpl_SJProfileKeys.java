/*
 * Loads, on first use, the one SQLJ profile key that the base executor passes to
 * registerStatement, and shares it through a single lazily created instance.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIACATStaticSQLExecutorImpl_SJProfileKeys {

	private Object[] keys;

	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass()) ;

	private static WIACATStaticSQLExecutorImpl_SJProfileKeys inst = null;

	 public static Object getKey(final int keyNum) throws SQLException {
		 synchronized(WIACATStaticSQLExecutorImpl_SJProfileKeys.class) {
			 // The class lock ensures a single instance. A SQLException from the lookup leaves
			 // inst null, so the next call retries. Only keyNum 0 is valid.
			 if (inst == null) {
				 inst = new WIACATStaticSQLExecutorImpl_SJProfileKeys();
			 }
		 }
		 return inst.keys[keyNum];
	 }

	 private WIACATStaticSQLExecutorImpl_SJProfileKeys() throws SQLException {
		 keys = new Object[1];
		 keys[0] = WIACATSQLJContext.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WIACATStaticSQLExecutorImpl_SJProfile0");
	 }
}
