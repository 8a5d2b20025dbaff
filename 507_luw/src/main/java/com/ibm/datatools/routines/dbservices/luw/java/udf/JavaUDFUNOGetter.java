/*
 * Reuses the stored-procedure source getter for a Java user-defined function and changes only the
 * routine type label it carries.
 */
package com.ibm.datatools.routines.dbservices.luw.java.udf;

import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPUNOGetter;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

class JavaUDFUNOGetter extends JavaSPUNOGetter
{
  //----------------------------------------------------------------------------
  //super class: JavaSPUNOGetter
  //----------------------------------------------------------------------------

  public JavaUDFUNOGetter(ConnectionInfo myInfo,
                          DB2Routine aMe)
    throws Exception
  {
    super(myInfo, aMe);
    // This is assigned after the super call, so it replaces whatever value the inherited
    // constructor left in routineType.
    routineType = "MSG_UDF";
  }

  

}
