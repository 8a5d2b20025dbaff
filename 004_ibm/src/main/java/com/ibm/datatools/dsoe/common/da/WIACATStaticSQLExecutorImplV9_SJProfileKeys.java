/*
 * Loads the SQLJ profile key that the V9 executor passes to registerStatement. The key is loaded
 * once and shared by all callers through a lazily created single instance.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIACATStaticSQLExecutorImplV9_SJProfileKeys {

	private Object[] keys;

	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass()) ;

	private static WIACATStaticSQLExecutorImplV9_SJProfileKeys inst = null;

	 public static Object getKey(final int keyNum) throws SQLException {
		 synchronized(WIACATStaticSQLExecutorImplV9_SJProfileKeys.class) {
			 // Created under the class lock. If the profile lookup throws SQLException, inst stays
			 // null and the next call retries. Only key 0 exists, so any other keyNum throws
			 // ArrayIndexOutOfBoundsException.
			 if (inst == null) {
				 inst = new WIACATStaticSQLExecutorImplV9_SJProfileKeys();
			 }
		 }
		 return inst.keys[keyNum];
	 }

	 private WIACATStaticSQLExecutorImplV9_SJProfileKeys() throws SQLException {
		 keys = new Object[1];
		 keys[0] = WIACATSQLJContextV9.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WIACATStaticSQLExecutorImplV9_SJProfile0");
	 }
}
