package com.ibm.datatools.routines.dbservices.luw.sql.udf;

import com.ibm.datatools.routines.dbservices.makers.GenericUDFDropper;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;

/**
 * Dropper for SQL UDFs; all logic is in GenericUDFDropper.
 */
public class SqlUDFUNODropper extends GenericUDFDropper
{
  //super class: GenericUDFDropper

  public SqlUDFUNODropper(ConnectionInfo theInfo, DB2Routine theRtn) throws Exception
  {
    super(theInfo, theRtn);
  }
}
