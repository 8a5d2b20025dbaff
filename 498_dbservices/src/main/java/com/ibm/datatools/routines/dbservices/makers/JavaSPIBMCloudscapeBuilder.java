package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.StringTokenizer;
import java.util.logging.Level;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Builds Java procedures for Cloudscape/Derby: installs the jar into the database, adds it to
 * derby.database.classpath, then creates the procedure.
 */
class JavaSPIBMCloudscapeBuilder extends ComplexJavaRtnBuilder implements Builder  {


	
	String delimiter=null;
	
	public JavaSPIBMCloudscapeBuilder(ConnectionInfo aConInfo, DB2Routine aSp) throws Exception {
		super(aConInfo,aSp);
	}
	
	
	public void run() {
		DB2Routine buildObject=(DB2Routine)this.buildObject;
		
		try {
			buildStarted();
			// Autocommit and the current schema are changed here and restored in finally, even
			// when the build fails.
			setAutoCommitToFalse();
			
			//check table_schema/schema existence	
			String schema=getOptions().getCurrentSchema();
			checkSchemaExistence(schema);
			setCurrentSchema();
			checkItExistingInServer();

			dropIt();
			setupWorkDirectory();
			preCompileIt();
			compileIt();
			modifyIt();
			customizeIt();
			jarIt();
			installIt();
			installJars(); //install any dependent jars
			createIt();
			removeWorkDirectory();
			buildCompleted();
		}catch (Exception e) {
			buildFailed = true;
           boolean stacktraceprinted = false;
   	       // For SQLExceptions and BuildExceptions avoid stack trace printouts in traditional locations
   	       if (!(e instanceof SQLException) && !(e instanceof BuildException)) {
	    	  e.printStackTrace(System.err);
	    	  stacktraceprinted = true;
   	       }
   	       if ( e.getMessage() != null ) {
	           getServices().putMessage(5, e.getMessage());
   	       } else if ( !stacktraceprinted ) {   	    	  
   	    	  e.printStackTrace(System.err);
   	    	  stacktraceprinted = true;
   	        }
   	       // The work directory is removed on failure as well as on success.
   	       removeWorkDirectory();
   	       buildFailed (e);
		} finally {
			try {
				// Restore failures are swallowed so they cannot hide the build result.
				restoreCurrentSchema();
				restoreAutoCommit();
			} catch (SQLException e) {
				//ignore any error with restore autocommit.
			}
		}
	}
	
	protected void checkItExistingInServer() throws SQLException,Exception {
		
		DB2Routine myRtn=(DB2Routine) buildObject;
		
		
		DatabaseMetaData dbmd=myCon.getMetaData();
		
		String sp=myRtn.getName();
		ResultSet resultSet=dbmd.getProcedures(null, myRtn.getSchema().getName(),sp);
		// Existence is decided by name alone, so overloads are not told apart and the old specific
		// name is left empty.
		// The name is passed as a pattern, so only a row whose name matches exactly counts.
		isExistInDatabase=false;
		while (!isExistInDatabase && resultSet.next()) {
			isExistInDatabase=sp.equals(resultSet.getString("PROCEDURE_NAME")); //if exist, specific name is not needed on Cloudscape.
		}
		myOldSpecificName="";
		if (DbservicesPlugin.getTraceManager().isTraceable("database_services", Level.FINE)) {
			DbservicesPlugin.getTraceManager().logp(
					Level.FINE, getClass().getName(), "checkItExistingInServer()", 
					new StringBuffer().append("\n\nInformational - SP ").append(myRtn.getName()).
					append("exists in DB = ").append(isExistInDatabase).append(".\n").toString());
		}
		resultSet.close();
	}
	
	//Check schema existence in the DB.  Automatically create schema if not existing
	//on the server.
	
	protected void checkSchemaExistence(String schema) throws SQLException {
		DatabaseMetaData dbmd=myCon.getMetaData();
		
		//check schema existence
		boolean isSchemaExist=false;
		ResultSet schemaResultSet=dbmd.getSchemas();
		while (schemaResultSet.next()) {
			String schemaname=schemaResultSet.getString(1);
			// The comparison is exact and case-sensitive against the catalog form, and it assumes
			// getSchemas never returns a null name.
			if (schemaname.equals(schema)) {
				isSchemaExist=true;
				break;
			}
				
		}
		schemaResultSet.close();
		//automatically create schema if no existed.
		if (!isSchemaExist) {
			// A missing schema is created automatically and the SQL is echoed to the user.
			String sql=new StringBuffer().append("CREATE SCHEMA ").append(SQLIdentifier.toSQLFormat(schema,myConnectionInfo)).toString();
			this.getServices().putMessage(5, sql);
			JdbcUtil.execute(myCon,sql);
		}
		
	}
	protected String genDropDDL() {
		String ddl=null;
		DB2Routine myRtn=(DB2Routine) buildObject;
		
		StringBuffer buf=new StringBuffer(80);
		
		//DROP PROCEDURE <schema>.<procedureName>

		buf.append("DROP PROCEDURE ");
		buf.append(SQLIdentifier.toSQLFormat(myRtn.getSchema().getName(),myConnectionInfo));
		buf.append(".");
		buf.append(SQLIdentifier.toSQLFormat(myRtn.getName(),myConnectionInfo));

		ddl=buf.toString();
		return ddl;
	}
	protected void commentIt() throws SQLException, Exception {
		//Cloudscape does not support comments on routine.
	}
	
	protected void installIt()
			throws Exception {
		String jarschema=getJarSchema();
		
		// Runs before the blank check below; a blank jar schema is checked as the default
		// schema.
		checkSchemaExistence(jarschema != null && jarschema.trim().length() > 0 ? jarschema : getDefaultSchema());

		
		String jdelem = new Character(getMyDelim()).toString();
		String jarid=getJarName();
	
		String u_jarid = SQLIdentifier.toSQLFormat(jarid, myConnectionInfo);
	
		if (jarschema != null && jarschema.trim().length() >0){
			jarschema=SQLIdentifier.toSQLFormat(jarschema.trim(), myConnectionInfo);
		} else {
			jarschema=getDefaultSchema();
			jarschema=SQLIdentifier.toSQLFormat(jarschema, myConnectionInfo);
	    }
		jarLongName=getJarLongName();
		StringBuffer output=new StringBuffer(80);
		// The existence check takes the formatted schema but the raw jar id.
		boolean isExist=isJarExist(jarschema,jarid);
		
		if (!isExist) {
			installJar(jarschema,u_jarid,jarLongName);
		} else {
			replaceJar(jarschema,u_jarid,jarLongName);
		}  
		updateIBMCloudscapeClasspath(jarschema,u_jarid,jarLongName);
	}
	
	protected void installJars() throws Exception {
		
		if (myJarFiles == null) return;
		
		String jarschema = getDefaultSchema ();
		jarschema=SQLIdentifier.toSQLFormat(jarschema, myConnectionInfo);
	
		for (int jn = 0; jn < myJarFiles.length; jn++) {
			String jarName = myJarFiles[jn];
			String jarid=BuildUtilities.getFileName(jarName);
			// The jar id is the file name cut at its first dot, then uppercased; for example
			// "util.v2.jar" gives "UTIL". A name with no dot is rejected.
			int dotpos=jarid.indexOf('.');
			
			if (dotpos == -1) {//.jar not found!
				String[] msgsubs={jarName};
				throw new Exception(NLS.bind(DbServicesMessages.MSG_ERROR_133, msgsubs));
			}
			
			jarid=Utility.toUpperCase(jarid.substring(0,dotpos));

			if (!isJarExist(jarschema, jarid)) {
				installJar (jarschema, jarid, jarName);
			} else {
				replaceJar(jarschema, jarid, jarName);
			} 
			jarid=SQLIdentifier.toSQLFormat(jarid, myConnectionInfo);
			// The classpath entry is built with jarLongName, not the dependent jar's own file
			// name.
			updateIBMCloudscapeClasspath(jarschema,jarid,jarLongName);
        }
		String[] subs={myMessageTag};
		getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_54, subs));
	}


	/**
	 * Define the classpath for the jar file.  This is done by
	 * calling the procedure 
	 * SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY. If the classpath
	 * has already been set, the jar id will be checked and added
	 * if necessary.
	 * 
	 * @param jarschema The unqualifed id of the schema
	 * @param jarname The unquanlifed id of the jar
	 * @param jarfile The host file name of the jar
	 * 
	 * @throws Exception
	 */
	protected void updateIBMCloudscapeClasspath(String jarschema, String jarname, String jarfile) throws Exception {

		StringBuffer output=new StringBuffer(80);
		
		
		CallableStatement stmt=null;
		try {
			//check if classpath is set previously
			String classpathProc="{? = CALL SYSCS_UTIL.SYSCS_GET_DATABASE_PROPERTY(?) }";
			stmt=myCon.prepareCall(classpathProc);
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.setString(2,"derby.database.classpath");
			stmt.execute();

			String path=stmt.getString(1);
			if (DbservicesPlugin.getTraceManager().isTraceable("database_services", Level.FINE)) {
				DbservicesPlugin.getTraceManager().logp(
						Level.FINE, getClass().getName(), "updateIBMCloudscapeClasspath()", 
						new StringBuffer().append("\n\nInformational - Initial Classpath=").append(path).
						append(".\n").toString());
			}
			String c_jarschema = SQLIdentifier.toCatalogFormat(jarschema, myConnectionInfo);
			String c_jarname = SQLIdentifier.toCatalogFormat(jarname, myConnectionInfo);
			boolean found = false;
			
			if (path != null) {
				// The classpath is a colon-separated list of schema.jar ids; entries are compared
				// in catalog form so quoting and case differences still match.
				StringTokenizer tokenString = new StringTokenizer(path, ":", false);
				while (tokenString.hasMoreTokens()) {
					String token = tokenString.nextToken();
					if (jarIDFound(token, c_jarschema, c_jarname)) {
						found = true; 
						break;	
					}
					
				}
			}
			
			if (!found) {
				if (path != null && !path.equals("")) {
					// The new id is put in front of the existing path; for example "A.J1" plus
					// "S.J0" gives "A.J1:S.J0". A null or empty path gives just the new id.
					path = new StringBuffer(":").append(path).toString();	
				}else path = "";
			
				
				//user could include the schema name as part of jar path
				String jarid = new StringBuffer(String.valueOf(jarschema)).append(".").append(jarname).toString(); 
				
				//set the classpath.
				this.getServices().putMessage(5, "? Call SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTIES('derby.database.classpath')");
				classpathProc = "{ CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY(?, ?) }";
			
				// The GET statement is closed before the SET statement is prepared, because both
				// use the same variable and only the last one is closed in finally.
				stmt.close();
				stmt=myCon.prepareCall(classpathProc);
				stmt.setString(1,"derby.database.classpath");
				stmt.setString(2,new StringBuffer(String.valueOf(jarid)).append(path).toString());
				if (DbservicesPlugin.getTraceManager().isTraceable(
						"database_services", Level.FINE)) {
					DbservicesPlugin.getTraceManager().logp(
							Level.FINE, getClass().getName(),
							"updateIBMCloudscapeClasspath()",
							new StringBuffer()
							.append("\n\nInformational - Classpath set to = ")
							.append(jarname).append(path)
							.append(".\n").toString());
				}
				stmt.execute();

				String[] subs={myMessageTag,jarid};
				getServices().putMessage(
					5,
					NLS.bind(	
						DbServicesMessages.CLOUDSCAPE_CLASSPATH_ADD,
						subs));
			 
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (stmt != null) {
				stmt.close();
			}
		}
	}

	

	protected String getJarURL(String jarfile) {
		
		return jarfile;
		
	}
	
	protected void createIt() throws SQLException,Exception {
		DB2Routine myRtn=(DB2Routine) buildObject;
		
		//check schema existence till now, as we have to create procedure in that schema.
		String schema=myRtn.getSchema().getName();
		// Checked again here because the routine's schema can differ from the jar schema.
		checkSchemaExistence(schema);
		super.createIt();
	}
	
	//drop it if exist. No specific name require on Cloudscape.
	
	protected void dropIt() throws SQLException, Exception {
		if (isExistInDatabase) {
			super.dropIt();
		}
	}
	

	/**
	 * returns true if the jar id associated with the classpath entry matches a (schema, jarname) pair 
	 */
	public boolean jarIDFound(String token, String jarschema, String jarname) {
		// Splits at the index Utility.getDot returns. A token with no split point there (index 0
		// or less) never matches.
		int i = Utility.getDot(token);
		if ( i > 0 ) {
			String c_jarschema = SQLIdentifier.toCatalogFormat(token.substring(0, i).trim(), myConnectionInfo);
			String c_jarname = SQLIdentifier.toCatalogFormat(token.substring(i + 1).trim(), myConnectionInfo);
			if (c_jarschema.equals(jarschema) && c_jarname.equals(jarname)) {
				return true;
			}
		}
		return false;	
	}
	

}
