/*
 * Keeps, as a lazily built singleton, the key of the one profile resolved through EPSQLJContext's
 * shared profile group, using the SQLJ loader for this class. getKey creates the instance on first
 * call and then returns an entry from its key array.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

/*
 * Profile keys class for application context "ExplainerStaticSQLExecutorImpl_SJProfileKeys" 
 */
@SuppressWarnings("unused")
class ExplainerStaticSQLExecutorImpl_SJProfileKeys 

{
//Loader object
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

	// Key numbers
	public static final int PROFILE_COUNT = 1;

	// Static accessor method
	public static Object getKey(int keyNum) throws SQLException 
	{ 
		// Holding the class lock ensures the instance is built once; a constructor failure leaves
		// inst null, so the next call tries again.
		synchronized (ExplainerStaticSQLExecutorImpl_SJProfileKeys.class) {
			if (inst == null)
				inst = new ExplainerStaticSQLExecutorImpl_SJProfileKeys();
		}
		// With PROFILE_COUNT at 1, keyNum must be 0; other values throw
		// ArrayIndexOutOfBoundsException.
		return inst.keys[keyNum];
	}

	// Constructor
	private ExplainerStaticSQLExecutorImpl_SJProfileKeys() throws SQLException 
	{
		keys = new Object[PROFILE_COUNT];
		// Relies on loader being initialized, which holds because field initializers run before
		// this body.
		keys[0] = EPSQLJContext.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.ExplainerStaticSQLExecutorImpl_SJProfile0");
	}

	// Profile keys
	private Object keys[];

	// Singleton instance
	private static ExplainerStaticSQLExecutorImpl_SJProfileKeys inst = null;
}
