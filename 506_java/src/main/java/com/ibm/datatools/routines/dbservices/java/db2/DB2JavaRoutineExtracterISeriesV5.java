/*
 * Reads a Java stored procedure's EXTERNAL_NAME from the QSYS2.SYSPROCS catalog and parses it into
 * jar schema, jar id, package, class and method. getProcInfo runs the lookup by schema, routine
 * name and specific name, then passes the string to extractJarIDAndClass. getProfileData here does
 * no catalog or jar work and returns a profile whose root package and collection are both null.
 */
package com.ibm.datatools.routines.dbservices.java.db2;

import com.ibm.db.models.db2.DB2Procedure;

import java.util.StringTokenizer;

public class DB2JavaRoutineExtracterISeriesV5 extends DB2JavaRoutineExtracter {


	public DB2JavaRoutineExtracterISeriesV5(DB2Procedure aRtn, java.sql.Connection aCon ) throws Exception {
	       super(aRtn,aCon);
		}


	/**
	 * Extract jarschema, jar_id, package, class name, method name from catalog entry
	 */ 
	protected CatalogProcInfo extractJarIDAndClass(String anImpl) {
		// Null or empty input, which includes the case where getProcInfo found no catalog row,
		// gives a default CatalogProcInfo.
		if ( anImpl != null && anImpl.length() > 0) {
			String jarschema = null;
			String jar_id = null;
			String classname = null;
			String methodname = null;

			//Get JAR_ID
			int colonIndex = anImpl.indexOf(':');
			// A colon at index 0 fails this test, leaving jarschema and jar_id null. With no
			// colon, colonIndex is -1, and the parse below starts at index 0, so the whole string
			// is read as the class part.
			if ( colonIndex > 0 )
			{
				String jarString = anImpl.substring(0,colonIndex);

				int jarIndex = jarString.indexOf('.');
				if(jarIndex > -1)
				{
					jarschema = jarString.substring(0,jarIndex);
					jar_id = jarString.substring(jarIndex + 1);	
				}

			}


			//Get package/class name
			StringTokenizer st = new StringTokenizer(anImpl.substring(colonIndex +1),".!");

			// Example: "S.J:a.b.C!m" gives jarschema "S" and jar_id "J". The text after the colon
			// splits on '.' and '!' into 4 tokens; the first 3 become "a.b.C" and the last, "m",
			// is the method.
			int count = st.countTokens();
			StringBuffer sb = new StringBuffer(100);
			for(int i = 0; i < (count -1); i++)
			{
				sb.append(st.nextToken());
				sb.append(".");
			}
			// With fewer than two tokens nothing is appended, so classname and methodname stay
			// null.
			if(sb.length() > 0)
			{
				// Drops the trailing '.' left by the loop.
				sb.deleteCharAt(sb.length() - 1);

				classname = sb.toString();
				methodname = st.nextToken();
			}


			String packagename = getPackageNameFromClassName(classname);
			String unqualified_classname = removePackageNameFromClassName(classname);



			return new CatalogProcInfo(jarschema, jar_id, packagename, unqualified_classname, methodname);
		}
		else {
			return new CatalogProcInfo();
		}

	}

	protected CatalogProcInfo getProcInfo() throws java.sql.SQLException {
		CatalogProcInfo procinfo = null;
		java.sql.ResultSet rs = null;
		java.sql.PreparedStatement stmt = null;


		String extname = null;

		try {
			String sql = "select EXTERNAL_NAME from QSYS2.SYSPROCS where RTRIM(routine_schema) =  ? and routine_name = ? and specific_name = ? ";
			stmt = myCon.prepareStatement(sql);
			stmt.setString(1, myRtn.getSchema().getName().trim());
			stmt.setString(2, myRtn.getName());
			stmt.setString(3, myRtn.getSpecificName());
			rs = stmt.executeQuery();
			// Only the first matching row is read. With no row, extname stays null and the parser
			// returns an empty CatalogProcInfo.
			if ( rs.next()) {
				extname = rs.getString(1);
			}
		} finally {
			if (rs != null) rs.close();
			if ( stmt != null) stmt.close();
		}

		procinfo = extractJarIDAndClass(extname);
		return procinfo;
	}





	protected Db2Package.ProfileData getProfileData() throws Exception {	
		 return new Db2Package.ProfileData(null, null);
	}
}
