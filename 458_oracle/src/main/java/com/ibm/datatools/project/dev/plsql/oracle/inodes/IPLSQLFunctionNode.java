/*
 * Node contract for a PL/SQL function in the project tree, giving read and write access to its
 * DB2Function model object.
 */
package com.ibm.datatools.project.dev.plsql.oracle.inodes;

import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLRoutineNode;
import com.ibm.db.models.db2.DB2Function;

/**
 * Represents a PL/SQL function.
 */
public interface IPLSQLFunctionNode extends IPLSQLRoutineNode
{
  public DB2Function getPLSQLFunction();

  public void setPLSQLFunction(DB2Function function);
}
