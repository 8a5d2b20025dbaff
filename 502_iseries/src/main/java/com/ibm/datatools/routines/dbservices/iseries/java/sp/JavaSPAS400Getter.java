/*
 * Retrieves the stored Java source of a stored procedure from SYSIBM.SYSJARCONTENTS for the jar
 * named in its Java options. getSource queries the catalog for rows with non-empty source, takes
 * the first one, strips the eye catcher and reports the text together with the eye-catcher flag
 * and the DB2 package name through one final message. When nothing is found, a different final
 * message is sent with no source.
 */
package com.ibm.datatools.routines.dbservices.iseries.java.sp;

import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BasicGetter;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class JavaSPAS400Getter extends BasicGetter
{

	public JavaSPAS400Getter (ConnectionInfo pConnectionInfo, DB2Routine pRoutine) throws Exception
    {
       super (pConnectionInfo,pRoutine);
    }
	  
    protected void getSource() throws SQLException
    {

         ResultSet rs = null;
         PreparedStatement st = null;
         String selectStmt;
         String schemaName = null;
         String functionName = null;
         boolean msgIssued = false;

         String methodName = "getSource()";
         String className = this.getClass().getName();
         // One-element arrays act as output parameters that stripOffEyeCatcher fills in.
         boolean[] hasEyeCatcher = new boolean[1] ;  // output.
         String[] packageName = new String[1] ; // output.
         DB2JavaOptions javaOptions;
         String sourceString = null;

         javaOptions = ((DB2Procedure) myRtn).getJavaOptions();
         // Without Java options the method returns before the try block, so no final message is
         // sent and no commit is made.
         if (javaOptions == null) {
        	 return;
         }
           
         // The first element binds to the jarschema parameter and the second to jar_id.
         String[] resArray = BuildUtilities.getJarNameForQuery((DB2Procedure)this.myRtn );
         schemaName = resArray[0];
         functionName = resArray[1];
         
         // The query already excludes rows whose class_source is empty.
         selectStmt="select class, class_source from sysibm.sysjarcontents where length(class_source) > 0 and jarschema = ? and jar_id = ?";
         try
         {            
 		   st = myCon.prepareStatement(selectStmt);
    	   st.setString(1, schemaName);
 		   st.setString(2, functionName);

	       if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST))
	       {
	         DbservicesPlugin.getTraceManager().logp(Level.FINEST,
	  		      			      className, methodName,
	  		           	          "\n\nInformational - SYSIBM.JARCONTENTS query.\n",
                        new Object[] {st});
	        }

 		  rs = st.executeQuery();

           int rowcnt=0;
           String className_tmp;
           // Only the first row with a non-empty source is used; the loop stops there, and any
           // later classes in the jar are ignored.
           while ( rs.next() ) {
              rowcnt++;
              className_tmp = rs.getString(1);
              sourceString = rs.getString(2);
              if (sourceString == null || sourceString.length()==0) {  // Maybe this is a "class".
                continue;
              }
              sourceString = JavaSPHelper.stripOffEyeCatcher(
                                          sourceString, hasEyeCatcher, packageName);
              msgIssued = true;
              break;
          }
          // A found source is reported with status 2, the package name extracted from the eye
          // catcher and the stripped text; otherwise status 4 is sent with a false flag and null
          // values.
          if (msgIssued) {
              String dbPkgName = JavaSPHelper.extractDb2PackageName(packageName[0]);
        	  getServices().putFinalMessage(2,
        			                                      NLS.bind(DbServicesMessages.MSG_INFO_55, msgsubs),
		                                                 hasEyeCatcher[0],
		                                                 dbPkgName,
		                                                 sourceString);
          }
          else
        	  getServices().putFinalMessage(4,
	  			  NLS.bind(DbServicesMessages.MSG_INFO_57, msgsubs),
	                      false,    // had eye catcher.
	                      null,     // db2 package name.
	                      null      // source text.
	                    );
         }
         finally
         {
		     // The result set and statement are closed even when the query fails; a failure while
		     // closing propagates.
		     if (rs != null)
		       rs.close();
		     if (st != null)
		       st.close();
		     rs = null;
		     selectStmt = null ;
		     st = null;
		     schemaName = null;
		     functionName = null;
		     methodName = null;
		     className = null;
		     hasEyeCatcher = null ;  // output.
		     packageName = null;
		     javaOptions = null;
		     sourceString = null;
		     // The commit ends the read transaction, and any failure from it is ignored.
		     try {
		     	myCon.commit();
		     }
		     catch(SQLException ex) {
		     }
		     System.gc();
         }
    }  // End of getSource

}
