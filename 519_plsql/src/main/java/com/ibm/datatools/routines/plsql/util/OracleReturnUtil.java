package com.ibm.datatools.routines.plsql.util;

/**
 * The OracleReturnUtil is a variant of OracleParamUtil for 
 * the return types of Oracle routines; SYS_REFCURSOR 
 * is not permitted.
 * 
 */
public class OracleReturnUtil extends OracleParamUtil{
	

	
	/*
	 * get the object type.  Should be a procedure/function.
	 * (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#getObjectType(java.lang.Object)
	 */
	@Override
	public int getObjectType(Object object){
		// object type code used for return types
		return 45;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.routines.plsql.util.OracleParamUtil#removeParameterOfSQLType(java.lang.String, int)
	 */
	@Override
	public boolean removeParameterOfSQLType(String sqlType, int objectType){
		// The Oracle parameter exclusions apply first. Return types then also refuse
		// SYS_REFCURSOR, matched ignoring case.
		boolean skip = super.removeParameterOfSQLType(sqlType,objectType);
		if (!skip){
			if (sqlType.equalsIgnoreCase(OracleParamUtil.PLSQL_TYPE_SYS_REFCURSOR)) {
				skip = true;
			}
		}
		return skip;
	}
}
