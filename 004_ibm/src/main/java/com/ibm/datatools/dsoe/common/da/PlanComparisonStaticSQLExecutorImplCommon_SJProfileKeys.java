package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

/**
 * Lazily loads the SQLJ profile key that every statement in the executor registers against.
 */
class PlanComparisonStaticSQLExecutorImplCommon_SJProfileKeys
{
	private Object[] keys;
	
	// This Loader instance is generated to provide access to the context
	// class to obtain Profile objects (deserialized instances of
	// SQLJStatementProfile subclasses).  Only 1 instance is needed, used
	// by all.  It is private as the contract is it is only for use internal
	// to the SQLJ system and subject to change.
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(this.getClass());
	
	// Default instance
	private static PlanComparisonStaticSQLExecutorImplCommon_SJProfileKeys inst = null;
		
	// Accessor method
	public static Object getKey(int keyNum) throws SQLException 
	{
		// The lock makes sure only one instance is built. If the constructor throws, inst stays
		// null, and the next call tries to load the profile again.
		synchronized (PlanComparisonStaticSQLExecutorImplCommon_SJProfileKeys.class){
			if (inst == null) { 
				inst = new PlanComparisonStaticSQLExecutorImplCommon_SJProfileKeys();
			}
		}
		return inst.keys[keyNum];
	}
		
	// Constructor
	private PlanComparisonStaticSQLExecutorImplCommon_SJProfileKeys() throws SQLException{
		// There is a single profile, 0; the statements are told apart by section number, not by
		// key.
		keys = new Object[1];
		
		keys[0] = SQLJContextPlanComparisonCommon.getProfileKey(loader,"com.ibm.datatools.dsoe.common.da.PlanComparisonStaticSQLExecutorImplCommon_SJProfile0");
	}
}
