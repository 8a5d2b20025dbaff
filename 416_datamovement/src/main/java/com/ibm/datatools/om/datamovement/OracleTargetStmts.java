/*
 * Supplies the Oracle target's SQL text to the shared TargetFactory interface. It provides
 * statements to create, truncate and drop a global temporary staging table shaped like the target,
 * plus insert and select prefixes. It also builds a select that reads source columns with date and
 * time values rendered as strings. Every target table goes through the temporary table, and LOB
 * streams are given the largest int length.
 */
package com.ibm.datatools.om.datamovement;

import com.ibm.datatools.om.common.util.OMUtil;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.DateDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.TimeDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class OracleTargetStmts extends TargetFactory {

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.om.datamovement.TargetFactory#getTempTableSQLStmt()
   */
  @Override
  public String getTempTableSQLStmt(String tempTabName, String targetTabName) {
    // ROWNUM < 0 is never true, so the AS SELECT copies the target's column layout with no rows;
    // ON COMMIT PRESERVE ROWS keeps staged rows across commits within the session.
    String tempTableStmt =
                           new StringBuilder("CREATE GLOBAL TEMPORARY TABLE ").append(tempTabName).append(" ON COMMIT PRESERVE ROWS "
                                                                                                                                               ).append(" AS SELECT * FROM  ").append(targetTabName
                                                                                                                                                                                                          ).append(" WHERE ROWNUM < 0").toString();
    return tempTableStmt;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.om.datamovement.TargetFactory#genInsert()
   */
  @Override
  public String genInsert() {
    return "INSERT INTO ";
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.om.datamovement.TargetFactory#genSelect()
   */
  @Override
  public String genSelect() {
    String tabName = " SELECT * FROM ";
    return tabName;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ibm.datatools.om.datamovement.TargetFactory#getTempTableSChemaQualifier
   * ()
   */
  @Override
  public String getTempTableSChemaQualifier() {
    // Returns a blank rather than a schema prefix for the temporary table.
    return " ";
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ibm.datatools.om.datamovement.TargetFactory#getLobInputStreamLength()
   */
  @Override
  public int getLobInputStreamLength() {
    // Integer.MAX_VALUE is the length hint, so no smaller cap is set here on LOB streams.
    return Integer.MAX_VALUE;
  }

  @Override
  public String getSelectStmtforIQE(Vector<Column> colInfo, String tabname, DatabaseDefinition sourceDBDef, boolean isQuotedIdentifiers) {
    // Builds a comma-separated select list over colInfo in order, quoting names when
    // isQuotedIdentifiers is set; time and date columns are wrapped in to_char with an alias equal
    // to the bare column name.
    String query = "SELECT ";
    //get comma separated columns from tables
    for(int i = 0; i < colInfo.size(); i++) {
      if(colInfo.elementAt(i).getContainedType() instanceof TimeDataTypeImpl) {
        // The format depends on the source product: an Oracle source gets 'dd-mon-yyyy
        // HH24:MI:SS', and any other gets the same pattern with NNNNNN appended.
        if(PRODUCTNAME_ORACLE.equalsIgnoreCase(sourceDBDef.getProduct()))
          query = new StringBuilder(query).append("to_char(").append(OMUtil.quoteStrings(colInfo.elementAt(i).getName(), isQuotedIdentifiers)).append(",'dd-mon-yyyy HH24:MI:SS') ").append("AS ").append(
 colInfo.elementAt(i).getName()).toString();
        else
          //this can handle only LUW (or) Z/Os source
          query = new StringBuilder(query).append("to_char(").append(OMUtil.quoteStrings(colInfo.elementAt(i).getName(), isQuotedIdentifiers)).append(",'dd-mon-yyyy HH24:MI:SS.NNNNNN') ").append(
"AS ").append(colInfo.elementAt(i).getName()).toString();
      }
      else if(colInfo.elementAt(i).getContainedType() instanceof DateDataTypeImpl) {
        // Date columns from an Oracle source keep only day, month and year; other sources get the
        // full pattern used in the time branch.
        if(PRODUCTNAME_ORACLE.equalsIgnoreCase(sourceDBDef.getProduct()))
          query = new StringBuilder(query).append("to_char(").append(OMUtil.quoteStrings(colInfo.elementAt(i).getName(), isQuotedIdentifiers)).append(",'dd-mon-yyyy') ").append("AS ").append(
 colInfo.elementAt(i).getName()).toString();
        else
          //this can handle only LUW (or) Z/Os source
          query = new StringBuilder(query).append("to_char(").append(OMUtil.quoteStrings(colInfo.elementAt(i).getName(), isQuotedIdentifiers)).append(",'dd-mon-yyyy HH24:MI:SS.NNNNNN') ").append(
"AS ").append(colInfo.elementAt(i).getName()).toString();
      }
      else {
        query = new StringBuilder(query).append(OMUtil.quoteStrings(colInfo.elementAt(i).getName(), isQuotedIdentifiers)).toString();
      }

      // The separator goes after every column but the last; for plain columns A, B and table T
      // this gives "SELECT A, B FROM T", quoting aside.
      if(i != (colInfo.size() - 1)) {
        query = new StringBuilder(query).append(", ").toString();
      }
    }

    query = new StringBuilder(query).append(" FROM ").append(tabname).toString();

    return query;

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ibm.datatools.om.datamovement.TargetFactory#truncateStatement(java.lang
   * .String)
   */
  @Override
  public String truncateStatement(String tempTabName) {
    // DROP STORAGE frees the table's space as well as removing its rows.
    String truncSQL = new StringBuilder("TRUNCATE TABLE ").append(tempTabName).append(" DROP STORAGE").toString();
    return truncSQL;
  }

  @Override
  public String dropTempTableStatement(String tempTabName) {
    return new StringBuilder("DROP TABLE ").append(tempTabName).toString();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.om.datamovement.TargetFactory#isUseTempTable()
   */
  @Override
  public boolean isUseTempTable(Table targetTable) {
    // Every Oracle target is staged through the temporary table, whatever its columns.
    return true;
  }



}
