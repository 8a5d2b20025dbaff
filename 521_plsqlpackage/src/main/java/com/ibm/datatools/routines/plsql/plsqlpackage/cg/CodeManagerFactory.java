/*
 * Maps an object type and language code pair to a code manager, returning null for any unsupported
 * pair.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.cg;

public class CodeManagerFactory {
	
	public static CodeManager getCodeMgr(int objectType, int language) {
		CodeManager mgr = null;
		// 100 = package object, 200 = PL/SQL language
		if ( (objectType == 100) && (language == 200) )
			mgr = new PLSQLPackageCodeManager();
		
		return mgr;
	}

}
