/*
 * Caches the one profile key for the V8 profile and resolves it through
 * SQLJContextPlanComparisonV8. The first getKey call builds the static instance under the class
 * lock, and later calls reuse that instance.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys
{
	private Object[] keys;

	/**
	 * Field initializers run before the constructor body, so this loader is already set when the
	 * constructor hands it to getProfileKey.
	 */
	private final Loader loader = RuntimeContext.getRuntime()
			.getLoaderForClass(getClass());

	private static PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys inst = null;

	public static Object getKey(int keyNum) throws SQLException
	{
		synchronized (PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys.class)
		{

			if (inst == null)
			{
				inst = new PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys();
			}

		}
		// Only index 0 is filled, so any other keyNum throws ArrayIndexOutOfBoundsException.
		return inst.keys[keyNum];
	}

	private PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys()
			throws SQLException
	{
		keys = new Object[1];

		keys[0] = SQLJContextPlanComparisonV8
				.getProfileKey(loader,
			"com.ibm.datatools.dsoe.common.da.PlanComparisonStaticSQLExecutorImplV8_SJProfile0");

	}
}
