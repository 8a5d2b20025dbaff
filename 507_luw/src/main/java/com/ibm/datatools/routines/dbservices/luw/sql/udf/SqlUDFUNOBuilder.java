package com.ibm.datatools.routines.dbservices.luw.sql.udf;

import com.ibm.datatools.routines.dbservices.luw.sql.sp.SqlSPUNOBuilder;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Builder for SQL user-defined functions on DB2 for Linux, UNIX and Windows: built as the SQL
 * procedure builder builds (the function's CREATE statement from its source, run with the
 * routine's options), reported as a function and dropped with DROP FUNCTION.
 */
public class SqlUDFUNOBuilder extends SqlSPUNOBuilder
{
  public SqlUDFUNOBuilder(ConnectionInfo theInfo, Routine theRtn)
    throws Exception
  {
    super(theInfo, theRtn);
    routineType = "MSG_UDF";
  }

  /**
   * A function is dropped with DROP FUNCTION, not the procedure drop of the parent class.
   */
  protected String genDropDDL()
  {
    return genDropFunctionDDL();
  }
}
