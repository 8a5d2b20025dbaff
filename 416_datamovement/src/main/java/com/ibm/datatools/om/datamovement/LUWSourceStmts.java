package com.ibm.datatools.om.datamovement;

import com.ibm.datatools.om.common.util.OMUtil;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LUWSourceStmts extends SourceTargetFactory {

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ibm.datatools.om.datamovement.SourceTargetFactory#fetchLimitedRowsClause(int,
   * boolean)
   */
  @Override
  public String fetchLimitedRowsClause(int rowCount, boolean isWhereClause) {
    // isWhereClause is ignored because FETCH FIRST goes after the WHERE part whether or not one
    // exists. For example, rowCount 10 gives "FETCH FIRST 10 ROWS ONLY".
    return new StringBuilder("FETCH FIRST ").append(rowCount).append(" ROWS ONLY").toString();
  }

  /**
   * Get whether it is valid to use batch mode for the target Object
   * 
   * @param targetTable
   * @return
   */
  @Override
  public boolean isUseBatch(Table targetTable) {
    // A single LOB column turns batching off. A table with no columns keeps batching on.
    boolean isUseBatch = true;
    Iterator<?> it = targetTable.getColumns().iterator();
    while(it.hasNext()) {
      Column col = (Column) it.next();
      if (OMUtil.isLOBColumn(col)) {// The table contains LOB columns,
        isUseBatch = false;
        break;
      }
    } // end of while
    return isUseBatch;
  }
  
}
