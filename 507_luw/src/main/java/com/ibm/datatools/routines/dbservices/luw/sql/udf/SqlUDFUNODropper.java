/*
 * Drops an SQL user-defined function by relying wholly on the generic UDF dropper, with no
 * overrides.
 */
package com.ibm.datatools.routines.dbservices.luw.sql.udf;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import com.ibm.datatools.routines.dbservices.makers.GenericUDFDropper;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class SqlUDFUNODropper extends GenericUDFDropper
{
  //super class: GenericUDFDropper

  public SqlUDFUNODropper(ConnectionInfo theInfo, Routine theRtn) throws Exception
  {
    // The connection info and routine go straight to the generic dropper.
    super(theInfo, theRtn);
  }
}
