/*
 * Lazily builds the key for the profile named WIACICStaticSQLExecutorImpl_SJProfile0 in
 * WIACICSQLJContext's profile group, and hands it out by entry number.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIACICStaticSQLExecutorImpl_SJProfileKeys {
	
	private Object[] keys;
 
	/**
	 * Field initializers run before the constructor body, so the loader is already set when
	 * keys[0] is fetched.
	 */
	private final Loader loader= RuntimeContext.getRuntime().getLoaderForClass(getClass());

	private WIACICStaticSQLExecutorImpl_SJProfileKeys() throws SQLException {
		keys = new Object[1];
		keys[0] = WIACICSQLJContext.getProfileKey(
					loader, "com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImpl_SJProfile0");
		}

	private static WIACICStaticSQLExecutorImpl_SJProfileKeys inst = null;
    
	static public Object getKey(int entryNumber) throws SQLException {
		synchronized (WIACICStaticSQLExecutorImpl_SJProfileKeys.class) {
			// If the constructor throws, inst stays null and the next call tries again.
			if (inst == null)
			inst = new WIACICStaticSQLExecutorImpl_SJProfileKeys();
		}
		// Only entry 0 exists; getKey(1) throws ArrayIndexOutOfBoundsException.
		return inst.keys[entryNumber];
	}
	    
}
