/*
 * Node contract for a PL/SQL procedure in the project tree, giving read and write access to its
 * DB2Procedure model object.
 */
package com.ibm.datatools.project.dev.plsql.oracle.inodes;

import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLRoutineNode;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * Represents a PL/SQL Procedure.
 */
public interface  IPLSQLProcedureNode  extends IPLSQLRoutineNode
{
  public DB2Procedure getPLSQLProcedure();

  public void setPLSQLProcedure(DB2Procedure procedure);
}
