package com.ibm.datatools.routines.core.util;

public class SQLParamUtil extends AbstractParamUtil {

	/**
	 * True means a parameter of this type is dropped; the XML type is matched in any letter case.
	 */
	@Override
	public boolean removeParameterOfSQLType(String sqlType, int objectType){
		// 7 identifies the DB2 for z/OS object type
		if (objectType==7 && sqlType.equalsIgnoreCase("XML")){
			return true;
		}
		else{
			return false;
		}
	}

}
