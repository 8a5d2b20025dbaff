/*
 * Lazily builds one instance under the class lock. That instance resolves the key for a single
 * named profile through IASQLJContext's shared group, and getKey indexes into the resulting array.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class IAStaticSQLExecutorImpl_SJProfileKeys
{
	private Object[] keys;
	private final Loader loader;
	private static IAStaticSQLExecutorImpl_SJProfileKeys inst = null;

	public static Object getKey(int keynum) throws SQLException
	{
		synchronized (IAStaticSQLExecutorImpl_SJProfileKeys.class)
		{
			// If the constructor throws SQLException, inst stays null and the next call retries
			// the lookup.
			if (inst == null)
			{
				inst = new IAStaticSQLExecutorImpl_SJProfileKeys();
			}
		}

		// Only keynum 0 is filled, so any other value throws ArrayIndexOutOfBoundsException.
		return inst.keys[keynum];
	}

	private IAStaticSQLExecutorImpl_SJProfileKeys() throws SQLException
	{
		this.loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

		this.keys = new Object[1];
		this.keys[0] = IASQLJContext.getProfileKey(this.loader,
				"com.ibm.datatools.dsoe.common.da.IAStaticSQLExecutorImpl_SJProfile0");
	}
}
