/*
 * Resolves on the first getKey call the one profile key used by QueryAdvisorStaticSQLExecutorImpl.
 * It registers the profile QueryAdvisorStaticSQLExecutorImpl_SJProfile0 in the shared profile
 * group of QASQLJContext, then reuses the static instance.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class QueryAdvisorStaticSQLExecutorImpl_SJProfileKeys
{
	private Object[] keys;

	private final Loader loader = RuntimeContext.getRuntime()
			.getLoaderForClass(getClass());

	private static QueryAdvisorStaticSQLExecutorImpl_SJProfileKeys inst = null;

	public static Object getKey(int keyNum) throws SQLException
	{
		synchronized (QueryAdvisorStaticSQLExecutorImpl_SJProfileKeys.class)
		{

			if (inst == null)
			{
				inst = new QueryAdvisorStaticSQLExecutorImpl_SJProfileKeys();
			}

		}
		// keyNum 0 is the only valid index, and it is the one the executor passes.
		return inst.keys[keyNum];
	}

	private QueryAdvisorStaticSQLExecutorImpl_SJProfileKeys()
			throws SQLException
	{
		keys = new Object[1];

		keys[0] = QASQLJContext
				.getProfileKey(
						loader,
						"com.ibm.datatools.dsoe.common.da.QueryAdvisorStaticSQLExecutorImpl_SJProfile0");

	}
}
