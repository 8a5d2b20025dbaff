package com.ibm.datatools.routines.dbservices.java.makers;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.Builder;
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

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
 * Java server-side 'create' generator for Cloudscape DB.
 */
class JavaSPIBMCloudscapeBuilder extends ComplexJavaRtnBuilder implements Builder
{
String delimiter = null;

/**
 * Constructor for when build from an open database connection.
 *
 * @param   aConInfo connection object.
 * @param   aSp      java stored procedure object.
 */
public JavaSPIBMCloudscapeBuilder(ConnectionInfo aConInfo, Routine aSp) throws Exception
   {
   super(aConInfo,aSp);
   } // JavaSPIBMCloudscapeBuilder()

/**
 * Do NOT execute this unless are OK with a runnable Routine.
 */
public void run()
   {
   // The field is cast once here so the change-state check below can read DB2-specific state.
   DB2Routine buildObject = (DB2Routine)this.buildObject;
   try
      {
      buildStarted();
      // Auto-commit is turned off before any DDL, and the finally block restores it along with the
      // path and schema, even when the build fails.
      setAutoCommitToFalse();
      
      final String schema =
            getOptions().getCurrentSchema();
      checkSchemaExistence(schema);
      setCurrentSchema();
      setCurrentPath();         
      checkItExistingInServer();
      // The drop runs before the create in both branches, so an existing procedure is always
      // replaced and never duplicated.
      dropIt();
      // don't create if the object state does 
      // not indicate that we need to
      int changeState = ((DB2Routine)buildObject).getChangeState();	
      // When the routine already exists and its change state is neither 2 nor 3, only the CREATE
      // is reissued and the compile, jar and install steps are skipped.
      if ((isExistInDatabase) && (changeState != 2)
    		  && (changeState != 3))			  
	    	  createIt();		  
      else {		  
	      setupWorkDirectory();
	      preCompileIt();
	      compileIt();
	      modifyIt();
	      customizeIt();
	      jarIt();
	      installIt();
	      installJars();
	      createIt();
	      removeWorkDirectory();
	   }		  
      buildCompleted();
      }
   catch (Exception e)
      {
      buildFailed = true;
      boolean stacktraceprinted = false;
      // SQL and build exceptions carry their own message, so no stack trace is printed for them
      // here.
      if ( e instanceof SQLException )
         ;
	  else if ( e instanceof BuildException )
		 ;
      else
         {
         e.printStackTrace(System.err);
         stacktraceprinted = true;
         }
      // A null message gets a stack trace instead, unless one was already printed, so each failure
      // is printed at most once.
      if ( e.getMessage() != null )
         getServices().putMessage(5,e.getMessage());
      else if ( ! stacktraceprinted )
         {
         e.printStackTrace(System.err);
         stacktraceprinted = true;
         }
      // The work directory is removed on failure as well, because the success path removes it only
      // after createIt.
      removeWorkDirectory();
     buildFailed(e);
      }
   finally
      {
      try
         {
         restoreCurrentPath();
         restoreCurrentSchema();         
         restoreAutoCommit();
         }
      catch (SQLException e) 
         {
         }
      }
   } // run()


/**
 * Check on the server whether the given SP is in the database.
 * Side-effects isExistInDatabase and myOldSpecificName.
 *
 */
protected void checkItExistingInServer() throws SQLException, Exception
   {
   DB2Routine myRtn = (DB2Routine) buildObject;

   DatabaseMetaData dbmd = myCon.getMetaData();
   String sp = myRtn.getName();
   ResultSet resultSet = 
            dbmd.getProcedures(null, 
                               myRtn.getSchema().getName(), 
                               sp);

   // The name is passed as a pattern, so only a row whose name matches exactly counts as existing.
   isExistInDatabase = false;
   while (resultSet.next())
      {
      if (sp.equals(resultSet.getString("PROCEDURE_NAME")))
         {
         isExistInDatabase = true;
         break;
         }
      }
   // This server keeps no specific name, so the old one is always reset to empty.
   myOldSpecificName = "";

   if (DbservicesPlugin.getTraceManager().
         isTraceable("database_services", 
         Level.FINE)) 
     {
     DbservicesPlugin.getTraceManager().logp(Level.FINE,
           this.getClass().getName(),
           "checkItExistingInServer()",
           "\n\nInformational - SP " +
           myRtn.getName()+
           "exists in DB = " + isExistInDatabase +
           ".\n" );
     }
   resultSet.close(); 
   } // checkItExistingInServer()

  
/**
 * Creates the schema when getSchemas has no exact match; names are compared trimmed and
 * case-sensitively.
 */
protected void checkSchemaExistence(String schema)
   throws SQLException 
   {
   DatabaseMetaData dbmd = myCon.getMetaData(); 

   boolean isSchemaExist = false;
   ResultSet schemaResultSet = dbmd.getSchemas(); 
         
   while ( schemaResultSet.next() ) 
      {  
      // The trim keeps padded catalog values from making a schema look absent and starting a
      // duplicate CREATE SCHEMA.
      String schemaname = schemaResultSet.getString(1).trim();
      if ( schemaname.equals(schema) ) 
         {
         isSchemaExist = true;
         break;
         } 
      }
   schemaResultSet.close();

   if ( ! isSchemaExist )
      {
      String sql = 
               "CREATE SCHEMA " +
               SQLIdentifier.toSQLFormat(schema, myConnectionInfo );
      getServices().putMessage(5,sql);
      JdbcUtil.execute(myCon,sql);
      }
    }

/**
 * Generate the DROP statement for the procedure.
 */
protected String genDropDDL()
   {
   String ddl  = null; 
   DB2Routine myRtn = (DB2Routine) buildObject;

   StringBuffer buf = new StringBuffer(80);
   // Generate the drop statement for the object
   buf.append("DROP PROCEDURE ");

   buf.append(SQLIdentifier.toSQLFormat(myRtn.getSchema().getName(),
                               myConnectionInfo)); 
   buf.append(".");

   buf.append(SQLIdentifier.toSQLFormat(myRtn.getName(),
                               myConnectionInfo));

   ddl = buf.toString();
   return ddl;
   } // genDropDDL() 

  /**
   * No comments are added for this server.
   */
protected void commentIt() throws SQLException, Exception
   {
   
   } // commentIt()
   

/**
 * Installs the main jar or replaces it if it already exists, then makes sure it is listed on the
 * database classpath.
 */
protected void installIt()
   throws Exception
   {
   String jarschema = getJarSchema();
   
   String delimiter = (new Character(this.getMyDelim())).toString();

   String jarid = getJarName();
   String s_jarid  = SQLIdentifier.toSQLFormat(jarid,myConnectionInfo);
   
   if ((jarschema == null) ||
       (jarschema.trim().length() == 0)){
         jarschema = getDefaultSchema();
   }
   // The schema is checked after the blank-name fallback, so a blank jar schema is replaced with
   // the default before it is checked.
   checkSchemaExistence(jarschema);
   String s_jarschema = SQLIdentifier.toSQLFormat(jarschema,myConnectionInfo);

   jarLongName = getJarLongName();
   
   StringBuffer dropStatement = new StringBuffer(80);
    
      
   boolean isExist = isJarExist(jarschema, jarid);
   
   if(!isExist) 
   {
     installJar(s_jarschema, s_jarid,jarLongName);
   }
   else
   {
       replaceJar(s_jarschema, s_jarid, jarLongName);
   }
       
   updateIBMCloudscapeClasspath(s_jarschema, s_jarid, jarLongName);
      
   } // installIt()

/**
 * Extract each JAR component file and install to IBM Cloudscape classpath.
 * Precondition:  myJarFiles contains the names of the JAR component files.
 */
protected void installJars() throws Exception
   {
   // A null list means there are no extra jar files to install.
   if ( myJarFiles == null ) return;
   
      
   String jarschema = getDefaultSchema();   
   String s_jarschema = SQLIdentifier.toSQLFormat(jarschema,myConnectionInfo);

   for (int jn=0;jn<myJarFiles.length;jn++)
      {
      String jarName = myJarFiles[jn];
      String jarid = BuildUtilities.getFileName(jarName);
      // The jar id is the file name before the first dot, upper-cased; for lib.v2.jar it is LIB. A
      // name with no dot is rejected.
      int dotpos = jarid.indexOf('.');
      if ( dotpos == -1 )
         {
         String[] msgsubs = { jarName };
         throw new Exception(NLS.bind(DbServicesMessages.MSG_ERROR_133,msgsubs));
         }
      jarid = Utility.toUpperCase(jarid.substring(0,dotpos));
      
      if (!isJarExist(jarschema, jarid))
        {
          installJar(s_jarschema, jarid, jarName);
        }
      else
        {
          replaceJar(s_jarschema, jarid, jarName); 
        }
      String s_jarid  = SQLIdentifier.toSQLFormat(jarid,myConnectionInfo);
      // The third argument is not used by updateIBMCloudscapeClasspath, so passing the main jar's
      // long name has no effect.
      updateIBMCloudscapeClasspath(s_jarschema, s_jarid, jarLongName);
      }
   String[] subs = { myMessageTag   };
   getServices().putMessage(5,
                            NLS.bind(DbServicesMessages.MSG_INFO_54,subs));
     
   } // installJars()


/**
 * Add the JAR to the 'derby.database.classpath' database property
 * unless it is already listed there.
 *
 */
protected void updateIBMCloudscapeClasspath(String jarschema, 
                                      String jarname, 
                                      String jarfile) 
         throws Exception
   {                                                    	
   StringBuffer dropStatement = new StringBuffer(80);
   
   CallableStatement stmt = null;
 
   try
      {
      
      String classpathProc = "{? = CALL SYSCS_UTIL.SYSCS_GET_DATABASE_PROPERTY(?) }";
   
      stmt = myCon.prepareCall(classpathProc);
      stmt.registerOutParameter(1, Types.VARCHAR) ;       
      stmt.setString(2, "derby.database.classpath"); 
            
      stmt.execute();
      String path = stmt.getString(1);
      
      if (DbservicesPlugin.getTraceManager().isTraceable("database_services", Level.FINE)) {
    	DbservicesPlugin.getTraceManager().logp(Level.FINE, this.getClass().getName(),
           	  "updateIBMCloudscapeClasspath()",
           	  "\n\nInformational - Initial Classpath=" + path +
           	  ".\n" );
      }
      
      String c_jarschema = SQLIdentifier.toCatalogFormat(jarschema,myConnectionInfo);
      String c_jarname = SQLIdentifier.toCatalogFormat(jarname,myConnectionInfo);

   	  // Search for the JAR id in the classpath
   	  boolean found = false;
   	  // A null property means the classpath is empty, so the jar is always added.
   	  if (path != null) {
   	  	StringTokenizer tokenString = new StringTokenizer(path,":",false);
   	  		
   	  	while (tokenString.hasMoreTokens()) {
   	  	    String token = tokenString.nextToken();
   	  	    // Entries are compared in catalog form, so quoting or case differences do not cause
   	  	    // duplicate entries.
   	  	    if (jarIDFound(token, c_jarschema, c_jarname)) {
   	  	     found = true;
   	  	     break;
   	  	    }
   	  	} // end_while
   	  } // end if
      
   	  if (found == false) {
   	  // Add the IBM Cloudscape classpath
   	    if (path != null && (!path.equals("")))
   	      path = ":" + path;
   	    else
          path = "";	
      
        // This id is made from the SQL-formatted names passed in, so quoted names stay quoted in
        // the property.
        String jarid = jarschema+"."+jarname ;
 
        getServices().putMessage(5,
        						"? Call SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTIES('derby.database.classpath')");
                 
        classpathProc = "{ CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY(?, ?) }";
   
        // The get statement is closed before the handle is reused; the finally block then closes
        // only the set statement.
        stmt.close();
        stmt = myCon.prepareCall(classpathProc);
        stmt.setString(1, "derby.database.classpath"); 
        stmt.setString(2, jarid+path);

        if (DbservicesPlugin.getTraceManager().isTraceable("database_services", Level.FINE)) {
          DbservicesPlugin.getTraceManager().logp(Level.FINE, this.getClass().getName(),
              	  "updateIBMCloudscapeClasspath()",
              	  "\n\nInformational - Classpath set to = " + jarname + path +
              	  ".\n" );
        }
      
        stmt.execute();
                    
   	    String[] subs = { myMessageTag, jarid    };
        getServices().putMessage(5,
                                 NLS.bind(DbServicesMessages.CLOUDSCAPE_CLASSPATH_ADD,subs));
      }     
      
      
      } 
   catch (Exception e)
     {
      throw e;
     } 
   finally
      {  
      if (stmt != null)
         stmt.close();
      } 
   }  


   protected String getJarURL(String jarfile)
   {
        String fileReference = jarfile; 
         return fileReference;
  } // getJarURL()
   
  /**
 * Overwrite to create the schema if it is not in DB
 */
protected void createIt()
      throws SQLException, Exception
   {
   DB2Routine myRtn = (DB2Routine) buildObject;
   String schema = myRtn.getSchema().getName();
   // The routine schema may differ from the current schema that run() created, so it is checked
   // again here.
   checkSchemaExistence(schema);
   super.createIt();
   } 
   
   
   /**
 * Overwrite to drop it only when it is already
 * in Server
 */
protected void dropIt()
      throws SQLException, Exception
   {
   // The drop is skipped when checkItExistingInServer found nothing, so no DROP runs against a
   // missing procedure.
   if (isExistInDatabase) super.dropIt();
   } // dropIt()
   
   
/**
 * Return true if the token argument names the given schema and jar id.
 * @param token  Classpath entry string.
 * @param jarschema  JAR schema in catalog format.
 * @param jarname    JAR name, without schema, in catalog format.
 *
 */
 public boolean jarIDFound(String token, String jarschema, String jarname)
   {
   // Only the first schema dot is used; a token with no dot or a leading dot (i of 0 or less)
   // never matches.
   int i = SQLIdentifier.getDot(token, myConnectionInfo);
   if (i > 0)
      {
      String c_jarschema = SQLIdentifier.toCatalogFormat(token.substring(0,i).trim(),
                                               myConnectionInfo);
      String c_jarname = SQLIdentifier.toCatalogFormat(token.substring(i + 1).trim(), 
                                               myConnectionInfo);
      if (c_jarschema.equals(jarschema) && c_jarname.equals(jarname))
         {
         return true;
         }
      }
      return false;
   } // jarIDFound()   
   
   
} // JavaSPIBMCloudscapeBuilder
