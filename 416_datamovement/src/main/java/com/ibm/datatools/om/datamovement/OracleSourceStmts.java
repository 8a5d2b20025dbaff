/*
 * Builds Oracle-specific source SQL fragments for the shared SourceTargetFactory interface: a
 * ROWNUM predicate that caps the fetched rows, and batch mode allowed for every table.
 */
package com.ibm.datatools.om.datamovement;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class OracleSourceStmts extends SourceTargetFactory {

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ibm.datatools.om.datamovement.SourceTargetFactory#fetchLimitedRowsClause(int,
   * boolean)
   */
  @Override
  public String fetchLimitedRowsClause(int rowCount, boolean isWhereClause) {
    // isWhereClause says whether the query already has a WHERE; with rowCount 50 and false this
    // yields " WHERE ROWNUM <= 50".
    if (!isWhereClause)
      return new StringBuilder(" WHERE ROWNUM <= ").append(rowCount).toString();
    else
      return new StringBuilder(" AND ROWNUM <= ").append(rowCount).toString();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ibm.datatools.om.datamovement.SourceTargetFactory#isUseBatch(org.eclipse.
   * datatools.modelbase.sql.tables.Table)
   */
  @Override
  public boolean isUseBatch(Table targetTable) {
    return true;
  }

}
