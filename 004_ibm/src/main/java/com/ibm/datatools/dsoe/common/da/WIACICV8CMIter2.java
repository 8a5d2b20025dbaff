/*
 * Named SQLJ iterator over rows that carry table-reference, statement, query-block, index and
 * key-column values. Both constructors look up every column position by name once and store each
 * in its own field, so the accessors only read the current row by position. If a lookup fails, the
 * constructor throws SQLException. Integer columns are read with getIntNoNull, while KEY_COL_NOS,
 * KEY_COL_ORDER and TYPE are read as String.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIACICV8CMIter2 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * Constant holdability flag, declared true for this iterator type.
   */
  public static final boolean holdability = true;
  /**
   * Each Column field holds the position of its named column; it is set in the constructors and
   * only read afterward.
   */
  private int tabrefIdColumn;
  private int stmtIdColumn;
  private int qblocknoColumn;
  private int tabnoColumn;
  private int indexIdColumn;
  private int keyColNosColumn;
  private int keyColOrderColumn;
  private int tabrefIdxIdColumn;
  private int noLocalEqualColumn;
  private int noJoinColumn;
  private int locRangeColumn;
  private int locInColumn;
  private int noScreeningColumn;
  private int noSortAvoidColumn;
  private int typeColumn;
  /**
   * Adding a column needs a new field, a lookup in both constructors and a new accessor.
   */
  public WIACICV8CMIter2(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    this.tabrefIdColumn = findColumn("TABREF_ID");
    stmtIdColumn = findColumn("STMT_ID");
    qblocknoColumn = findColumn("QBLOCKNO");
    tabnoColumn = findColumn("TABNO");
    indexIdColumn = findColumn("INDEX_ID");
    keyColNosColumn = findColumn("KEY_COL_NOS");
    keyColOrderColumn = findColumn("KEY_COL_ORDER");
    tabrefIdxIdColumn = findColumn("TABREF_IDX_ID");
    noLocalEqualColumn = findColumn("NO_LOCAL_EQUAL");
    noJoinColumn = findColumn("NO_JOIN");
    locRangeColumn = findColumn("LOC_RANGE");
    locInColumn = findColumn("LOC_IN");
    noScreeningColumn = findColumn("NO_SCREENING");
    noSortAvoidColumn = findColumn("NO_SORT_AVOID");
    typeColumn = findColumn("TYPE");
  }
  /**
   * Passes fetchSize and maxRows to the superclass, then repeats the other constructor's lookups,
   * so the two lists must be kept in step.
   */
  public WIACICV8CMIter2(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.tabrefIdColumn = findColumn("TABREF_ID");
    stmtIdColumn = findColumn("STMT_ID");
    qblocknoColumn = findColumn("QBLOCKNO");
    tabnoColumn = findColumn("TABNO");
    indexIdColumn = findColumn("INDEX_ID");
    keyColNosColumn = findColumn("KEY_COL_NOS");
    keyColOrderColumn = findColumn("KEY_COL_ORDER");
    tabrefIdxIdColumn = findColumn("TABREF_IDX_ID");
    noLocalEqualColumn = findColumn("NO_LOCAL_EQUAL");
    noJoinColumn = findColumn("NO_JOIN");
    locRangeColumn = findColumn("LOC_RANGE");
    locInColumn = findColumn("LOC_IN");
    noScreeningColumn = findColumn("NO_SCREENING");
    noSortAvoidColumn = findColumn("NO_SORT_AVOID");
    typeColumn = findColumn("TYPE");
  }
  /**
   * Each accessor reads from the row the iterator is currently on, so it only has meaning after
   * next() has moved onto a row.
   */
  public int TABREF_ID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(tabrefIdColumn);
  }
  public int STMT_ID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(stmtIdColumn);
  }
  public int QBLOCKNO() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(qblocknoColumn);
  }
  public int TABNO() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(tabnoColumn);
  }
  public int INDEX_ID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(indexIdColumn);
  }
  /**
   * Read with getString, so a SQL NULL here comes back as null rather than failing.
   */
  public String KEY_COL_NOS() throws java.sql.SQLException
  {
    return resultSet.getString(keyColNosColumn);
  }
  public String KEY_COL_ORDER() throws java.sql.SQLException
  {
    return resultSet.getString(keyColOrderColumn);
  }
  public int TABREF_IDX_ID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(tabrefIdxIdColumn);
  }
  public int NO_LOCAL_EQUAL() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(noLocalEqualColumn);
  }
  public int NO_JOIN() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(noJoinColumn);
  }
  public int LOC_RANGE() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(locRangeColumn);
  }
  public int LOC_IN() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(locInColumn);
  }
  public int NO_SCREENING() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(noScreeningColumn);
  }
  public int NO_SORT_AVOID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(noSortAvoidColumn);
  }
  /**
   * TYPE is the third String column, and like the others it may be null.
   */
  public String TYPE() throws java.sql.SQLException
  {
    return resultSet.getString(typeColumn);
  }
}
