/*
 * Reads a Java routine's class, jar id and implementation from SYSCAT.ROUTINES and builds a
 * CatalogProcInfo from them. The package and the unqualified class are split out of the CLASS
 * column, and the method name is taken from IMPLEMENTATION. This query does not select a jar
 * schema, so the result always carries a null jarschema. getProfileData returns an empty profile.
 */
package com.ibm.datatools.routines.dbservices.java.db2;

import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.db.models.db2.DB2Procedure;

public class DB2JavaRoutineExtracterLUWV7 extends DB2JavaRoutineExtracter {


	public DB2JavaRoutineExtracterLUWV7(DB2Procedure aRtn, java.sql.Connection aCon ) throws Exception {
	       super(aRtn,aCon);
		}

	protected CatalogProcInfo getProcInfo() throws java.sql.SQLException {
		CatalogProcInfo procinfo = null;
		java.sql.ResultSet rs = null;
		java.sql.PreparedStatement stmt = null;

		String class_name = null;
		String jar_id = null;
		String jarschema = null;
		String implementation = null;
		

		try {
			String sql = "select class, jar_id, implementation from syscat.routines where RTRIM(routineschema) =  ? and routinename = ? and specificname = ? ";
			stmt = myCon.prepareStatement(sql);
			stmt.setString(1, myRtn.getSchema().getName().trim());
			stmt.setString(2, myRtn.getName());
			stmt.setString(3, myRtn.getSpecificName());
			rs = stmt.executeQuery();
			// With no matching row, every column value stays null and those nulls are passed to
			// the helpers and to CatalogProcInfo.
			if ( rs.next()) {
				class_name = rs.getString(1);
				jar_id = rs.getString(2);
				implementation = rs.getString(3);
				
			}
		} finally {
			if (rs != null) rs.close();
			if ( stmt != null) stmt.close();
		}

		String packagename = getPackageNameFromClassName(class_name);
		String unqualified_classname = removePackageNameFromClassName(class_name);
		String methodname = JavaSPHelper.extractMethodName(implementation);
	
		procinfo = new CatalogProcInfo(jarschema, jar_id, packagename, unqualified_classname, methodname);
		return procinfo;
	}


	protected Db2Package.ProfileData  getProfileData() throws Exception {	
		return new Db2Package.ProfileData(null, null);
	}

}
