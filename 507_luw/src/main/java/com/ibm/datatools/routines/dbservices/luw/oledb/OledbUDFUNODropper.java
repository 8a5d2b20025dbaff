/*
 * Drops an OLE DB user-defined function by handing all the work to the SQL UDF dropper and adds no
 * behavior of its own.
 */
package com.ibm.datatools.routines.dbservices.luw.oledb;

import com.ibm.datatools.routines.dbservices.luw.sql.udf.SqlUDFUNODropper;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class OledbUDFUNODropper extends SqlUDFUNODropper
{
  //super class: SqlUDFUNODropper
  public OledbUDFUNODropper(ConnectionInfo myInfo,
                          DB2Routine aMe) throws Exception
  {
    // The connection info and routine are passed through unchanged.
    super(myInfo, aMe);
  }
}
