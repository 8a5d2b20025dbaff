package com.ibm.datatools.routines.plsql.util;

/**
 * The DB2PLSQLReturnUtil is a variant of DB2PLSQLParamUtil for 
 * the return types of DB2 PL/SQL routines; cursor types 
 * are not permitted.
 * 
 */
public class DB2PLSQLReturnUtil extends DB2PLSQLParamUtil{
	

	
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
		// The DB2 parameter exclusions apply first. Return types then also refuse both cursor
		// names, matched ignoring case.
		boolean skip = super.removeParameterOfSQLType(sqlType,objectType);
		if (!skip){
			if (sqlType.equalsIgnoreCase(DB2PLSQLParamUtil.DB2_TYPE_CURSOR)) {			
				skip = true;
			}
			else if (sqlType.equalsIgnoreCase(OracleParamUtil.PLSQL_TYPE_SYS_REFCURSOR)) {
				skip = true;
			}
		}
		return skip;
	}
}
