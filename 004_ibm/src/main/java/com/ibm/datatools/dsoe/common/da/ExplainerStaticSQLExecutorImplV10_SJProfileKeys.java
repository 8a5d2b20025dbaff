package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

/*
 * Profile keys class for application context "ExplainerStaticSQLExecutorImplV10_SJProfileKeys" 
 */
@SuppressWarnings("unused")
class ExplainerStaticSQLExecutorImplV10_SJProfileKeys 

{
//Loader object
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

	// Key numbers
	public static final int PROFILE_COUNT = 1;

	// Static accessor method
	public static Object getKey(int keyNum) throws SQLException 
	{ 
		// Locking on the class makes sure only one instance is built, and a constructor that
		// throws leaves inst null, so the next call tries again.
		synchronized (ExplainerStaticSQLExecutorImplV10_SJProfileKeys.class) {
			if (inst == null)
				inst = new ExplainerStaticSQLExecutorImplV10_SJProfileKeys();
		}
		// keyNum must be 0, because PROFILE_COUNT is 1; any other value throws
		// ArrayIndexOutOfBoundsException.
		return inst.keys[keyNum];
	}

	// Constructor
	private ExplainerStaticSQLExecutorImplV10_SJProfileKeys() throws SQLException 
	{
		keys = new Object[PROFILE_COUNT];
		// The key is registered in EPSQLJContext10's profile group, so statements using it must run
		// on that context class.
		keys[0] = EPSQLJContext10.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.ExplainerStaticSQLExecutorImplV10_SJProfile0");
	}

	// Profile keys
	private Object keys[];

	// Singleton instance
	private static ExplainerStaticSQLExecutorImplV10_SJProfileKeys inst = null;
}
