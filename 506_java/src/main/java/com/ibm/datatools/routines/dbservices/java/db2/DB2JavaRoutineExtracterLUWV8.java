/*
 * Looks up a Java routine in SYSCAT.ROUTINES, including its jar schema, and reads the SQLJ profile
 * stored in the routine's jar. getProcInfo builds a CatalogProcInfo from the catalog row.
 * getProfileData reuses the cached myProcInfo and jarbytes, filling each on first use, fetches the
 * jar through myJarObjects and points Db2Package at a driver path. It then reads the profile data
 * from the jar bytes.
 */
package com.ibm.datatools.routines.dbservices.java.db2;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.Db2Plugin;
import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.db.models.db2.DB2Procedure;

public class DB2JavaRoutineExtracterLUWV8 extends DB2JavaRoutineExtracter {


	public DB2JavaRoutineExtracterLUWV8(DB2Procedure aRtn, java.sql.Connection aCon ) throws Exception {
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
			
			String sql = "select class, jar_id, jarschema, implementation from syscat.routines where RTRIM(routineschema) =  ? and routinename = ? and specificname = ? ";
			stmt = myCon.prepareStatement(sql);
			stmt.setString(1, myRtn.getSchema().getName().trim());
			stmt.setString(2, myRtn.getName());
			stmt.setString(3, myRtn.getSpecificName());
			rs = stmt.executeQuery();
			if ( rs.next()) {
				class_name = rs.getString(1);
				jar_id = rs.getString(2);
				jarschema = rs.getString(3);
				// Trailing blanks are trimmed so the value can be used later as a key when the jar
				// is fetched.
				if ( jarschema != null) jarschema = jarschema.trim();
				implementation = rs.getString(4);
				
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
		
		try
		{
			// Both myProcInfo and jarbytes are cached on the instance, so the catalog query and
			// the jar download each run at most once per extracter.
			if ( myProcInfo == null)
			{
				myProcInfo = getProcInfo();
			}

			if ( jarbytes == null)
			{
				jarbytes = this.myJarObjects.getJar(myProcInfo.jar_id, myProcInfo.jarschema);
			}
			
			// With no jar there is no profile to read, so the result is null rather than an empty
			// ProfileData.
			if ( jarbytes == null)
			{
				return null;
			}

			//Get loading path from connection profile and set it to be used in Db2Package 
			String loadingPath = ConnectionProfileUtility.getDriverPath(this.myConInfo.getConnectionProfile());
			// A profile path counts as usable only if it contains db2jcc.jar. Otherwise the
			// plugin's own driver path is used.
			if(loadingPath == null || loadingPath.indexOf("db2jcc.jar") == -1){ //make sure we have a valid driver path from the connection profile
				loadingPath = Db2Plugin.getDriverLoadingPath(); //fall back to the plugin's driver loading path
			}
			// This must come before Db2Package.getProfileData, because setting the path rebuilds
			// the class loader through which the SQLJ and JCC classes are resolved.
			Db2Package.setLoadingPath( loadingPath );
			
			Db2Package.ProfileData profileData = Db2Package.getProfileData(jarbytes);
			return profileData;
			
		} catch (Exception sqle)
		{
			throw sqle;
		}	
	}	

}
