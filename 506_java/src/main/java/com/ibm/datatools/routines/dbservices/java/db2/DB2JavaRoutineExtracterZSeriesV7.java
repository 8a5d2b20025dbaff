/*
 * Looks up a Java stored procedure in SYSIBM.SYSROUTINES and resolves its root package for a jar
 * that holds an SQLJ profile. getProcInfo takes the package and method from EXTERNAL_NAME and the
 * class from the CLASS column. getProfileData and getRootPackageName cache their work in the
 * inherited myProcInfo, jarbytes and profileData fields. When the jar contains a .ser entry, the
 * root package is read from SYSIBM.SYSJAVAOPTS rather than from the profile itself.
 */
package com.ibm.datatools.routines.dbservices.java.db2;

import com.ibm.db.models.db2.DB2Procedure;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class DB2JavaRoutineExtracterZSeriesV7 extends DB2JavaRoutineExtracter {


	public DB2JavaRoutineExtracterZSeriesV7(DB2Procedure aRtn, java.sql.Connection aCon ) throws Exception {
	       super(aRtn,aCon);
		}

	public DB2JavaRoutineExtracterZSeriesV7(DB2Procedure anRtn,java.sql.Connection aCon, ConnectionInfo conInfo) throws Exception{
		super(anRtn,aCon,conInfo);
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

			// The routinetype = 'P' filter limits the match to procedures. ROUTINETYPE is selected
			// but never read.
			String sql = "select class, jar_id, jarschema, external_name, routinetype from sysibm.sysroutines where routinetype = 'P' and RTRIM(schema) =  ? and name = ? and specificname = ? ";
			stmt = myCon.prepareStatement(sql);
			stmt.setString(1, myRtn.getSchema().getName().trim());
			stmt.setString(2, myRtn.getName());
			stmt.setString(3, myRtn.getSpecificName());
			rs = stmt.executeQuery();
			if ( rs.next()) {
				class_name = rs.getString(1);
				jar_id = rs.getString(2);
				jarschema = rs.getString(3);
				if ( jarschema != null) jarschema = jarschema.trim();
				implementation = rs.getString(4);
				
			}
		} finally {
			if (rs != null) rs.close();
			if ( stmt != null) stmt.close();
		}

		// EXTERNAL_NAME is split at its last dot. For example, "a.b.C.m" gives the qualified class
		// "a.b.C", used only to derive the package, and the method "m".
		int lastdot = implementation.lastIndexOf('.');
		String qualified_classname = implementation.substring(0,lastdot);
		
		String packagename = getPackageNameFromClassName(qualified_classname);
		// The unqualified class name comes straight from the CLASS column, not from EXTERNAL_NAME.
		String unqualified_classname =  class_name;
		String methodname = implementation.substring(lastdot+1);
		
		
		procinfo = new CatalogProcInfo(jarschema, jar_id, packagename, unqualified_classname, methodname);
		return procinfo;
	}


	protected String getRootPackageName() throws Exception {	
		// The profile is read once and cached. A null from getProfileData, meaning no jar or no
		// profile, gives a null root package.
		if (profileData == null)
		{
			profileData = getProfileData();
		}
		return profileData == null ? null : profileData.getRootPackage();
	}

	protected Db2Package.ProfileData  getProfileData() throws Exception {	

		String rootPackage = null;

		// myProcInfo's jar_id and jarschema are read just below, so getRoutineSource runs first
		// when myProcInfo is still null.
		if ( myProcInfo == null)
		{
			getRoutineSource();	
		}

		if ( jarbytes == null)
		{
			jarbytes = this.myJarObjects.getJar(myProcInfo.jar_id, myProcInfo.jarschema);
		}

		// The jar is only scanned for a .ser entry here. The profile is not deserialized, and the
		// collection in the result is always null.
		if ( ( jarbytes != null ) && (Db2Package.containsProfile(jarbytes)) ) {
			
			String selsql = "select pobject_lib from sysibm.sysjavaopts where RTRIM(jarschema) = ? and jar_id = ?";
			PreparedStatement selstmt = null;
			ResultSet selrs = null;
			try {			
				
				selstmt = this.myCon.prepareStatement(selsql);
				selstmt.setString(1, myProcInfo.jarschema);
				selstmt.setString(2, myProcInfo.jar_id);		
				selrs = selstmt.executeQuery();
				// Only the first matching row is used. With no row, the root package stays null
				// inside a non-null ProfileData.
				if ( selrs.next()) {
					rootPackage = selrs.getString(1);
				}		
			} finally {
				if (selrs != null)selrs.close();
				if (selstmt != null) selstmt.close();
				selrs = null;
				selstmt = null;
				// The read is committed after the statement is closed. A failing commit does not
				// stop the result from being returned.
				try {
					this.myCon.commit();
				} catch ( SQLException e) {
					//commit failure is ignored
				}
			}
			return new Db2Package.ProfileData(rootPackage, null);
		}
		else
		{
			return null;
		}

	}	
}
