/*
 * Builds an OLE DB user-defined function with the SQL UDF builder's steps, changing only the
 * routine type label and the language check.
 */
package com.ibm.datatools.routines.dbservices.luw.oledb.udf;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.luw.sql.udf.SqlUDFUNOBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class OledbUDFUNOBuilder extends SqlUDFUNOBuilder
{
  //super class: SqlUDFUNOBuilder
  public OledbUDFUNOBuilder(ConnectionInfo theInfo, Routine theRtn)
      throws Exception
  {
    super(theInfo, theRtn);
    // This runs after the super call, so it overrides any routineType set during construction.
    routineType = "MSG_UDF";
  }// end constructor
  
  protected void checkLanguage(String lang) throws BuildException
  {
    // The comparison ignores case, so "oledb" passes too; a null lang fails because
    // equalsIgnoreCase returns false for null, and BuildException is thrown with MSG_ERROR_139.
    if (!"OLEDB".equalsIgnoreCase(lang))
    {
      String msg = DbServicesMessages.MSG_ERROR_139;
      throw new BuildException(msg);
    }
  }
}
