/*
 * Static helpers for the package code managers: one formats a package name as an SQL identifier
 * for the profile's database, and the other supplies the indent unit.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.cg;

import com.ibm.datatools.common.id.ProcedureID;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.core.cg.CGUtility;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class CodeMgrUtils {
	
	/**
	 * Sample package names, bare or schema-qualified, including a slash, spaces and embedded
	 * double quotes.
	 */
	public static String[] testschemas = {"PACKAGE1",
			"my/package",
			"SCHEMA1.PACKAGE1",
			"SCHEMA1.my package1",
			"SCHEMA1.my/package",
			"SCHEMA1.my\"package\""};
	/**
	 * Wraps the name in a ProcedureID built against the profile's database definition and returns
	 * its SQL form, which the package generator places after CREATE and END.
	 */
	public static String getSQLFormatPackageName(IConnectionProfile profile, String name) {
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		ProcedureID id = new ProcedureID(name, 1, dbDef);
		
		return id.getAsSQL();
	}
	
	public static String setTab(int languageType){
		// Asks CGUtility for the tab expansion keyed by the string "0".
		String tab = CGUtility.getTabExpansion(String.valueOf(0));
		return tab;
	}

}
