/*
 * Reads a wide, 59-column row from an SQLJ result set through one typed accessor per column. Each
 * column position is looked up by name once, during construction, and kept in its own index field,
 * so each accessor afterwards is a single positional fetch on the current row. Integer columns
 * come back as primitive ints through getIntNoNull, text columns as unconverted Strings, and one
 * column as a Timestamp. The class never moves the cursor, so the inherited iteration methods
 * decide which row the accessors see.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV11Iter174 extends ResultSetIterImpl
  implements NamedIterator
{
  /**
   * Static, so it describes the class rather than any single cursor; the sibling iterator classes
   * declare it as true as well.
   */
  public static final boolean holdability = true;
  /**
   * This is the only index set by an initializer. Java runs it right after super(...) returns in
   * either constructor, so the result set is attached and neither constructor repeats this lookup.
   */
  private int querynoIndex = findColumn("QUERYNO");
  /**
   * This and the 57 fields below are assigned only in the constructors and hold Java's default 0
   * until then.
   */
  private int qblocknoIndex;
  private int applnameIndex;
  private int prognameIndex;
  private int plannoIndex;
  private int methodIndex;
  private int creatorIndex;
  private int tnameIndex;
  private int tabnoIndex;
  private int accesstypeIndex;
  private int matchcolsIndex;
  private int accesscreatorIndex;
  private int accessnameIndex;
  private int indexonlyIndex;
  private int sortnUniqIndex;
  private int sortnJoinIndex;
  private int sortnOrderbyIndex;
  private int sortnGroupbyIndex;
  private int sortcUniqIndex;
  private int sortcJoinIndex;
  private int sortcOrderbyIndex;
  private int sortcGroupbyIndex;
  private int tslockmodeIndex;
  /**
   * Position of the column named TIMESTAMP, which its accessor reads as text rather than as a
   * java.sql.Timestamp.
   */
  private int timestampIndex;
  private int remarksIndex;
  private int prefetchIndex;
  private int columnFnEvalIndex;
  private int mixopseqIndex;
  private int versionIndex;
  private int collidIndex;
  private int accessDegreeIndex;
  private int accessPgroupIdIndex;
  private int joinDegreeIndex;
  private int joinPgroupIdIndex;
  private int sortcPgroupIdIndex;
  private int sortnPgroupIdIndex;
  private int parallelismModeIndex;
  private int mergeJoinColsIndex;
  private int correlationNameIndex;
  private int pageRangeIndex;
  private int joinTypeIndex;
  private int groupMemberIndex;
  private int ibmServiceDataIndex;
  private int whenOptimizeIndex;
  private int qblockTypeIndex;
  /**
   * Position of the one column this class reads with getTimestamp.
   */
  private int bindTimeIndex;
  private int opthintIndex;
  private int hintUsedIndex;
  private int primaryAccesstypeIndex;
  private int parentQblocknoIndex;
  private int tableTypeIndex;
  private int tableEncodeIndex;
  private int tableSccsidIndex;
  private int tableMccsidIndex;
  private int tableDccsidIndex;
  private int routineIdIndex;
  private int cterefIndex;
  private int stmttokenIndex;
  private int parentPlannoIndex;

  /**
   * Looks up the 58 remaining positions by name, one findColumn call each, after super(resultSet)
   * has attached the result set; any SQLException a lookup raises leaves the constructor and no
   * iterator is returned.
   */
  public WCCV11Iter174(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // Each lookup writes only its own field, so these lines can be reordered without changing any
    // other index.
    this.qblocknoIndex = findColumn("QBLOCKNO");
    this.applnameIndex = findColumn("APPLNAME");
    this.prognameIndex = findColumn("PROGNAME");
    this.plannoIndex = findColumn("PLANNO");
    this.methodIndex = findColumn("METHOD");
    this.creatorIndex = findColumn("CREATOR");
    this.tnameIndex = findColumn("TNAME");
    this.tabnoIndex = findColumn("TABNO");
    this.accesstypeIndex = findColumn("ACCESSTYPE");
    this.matchcolsIndex = findColumn("MATCHCOLS");
    this.accesscreatorIndex = findColumn("ACCESSCREATOR");
    this.accessnameIndex = findColumn("ACCESSNAME");
    this.indexonlyIndex = findColumn("INDEXONLY");
    this.sortnUniqIndex = findColumn("SORTN_UNIQ");
    this.sortnJoinIndex = findColumn("SORTN_JOIN");
    this.sortnOrderbyIndex = findColumn("SORTN_ORDERBY");
    this.sortnGroupbyIndex = findColumn("SORTN_GROUPBY");
    this.sortcUniqIndex = findColumn("SORTC_UNIQ");
    this.sortcJoinIndex = findColumn("SORTC_JOIN");
    this.sortcOrderbyIndex = findColumn("SORTC_ORDERBY");
    this.sortcGroupbyIndex = findColumn("SORTC_GROUPBY");
    this.tslockmodeIndex = findColumn("TSLOCKMODE");
    this.timestampIndex = findColumn("TIMESTAMP");
    this.remarksIndex = findColumn("REMARKS");
    this.prefetchIndex = findColumn("PREFETCH");
    this.columnFnEvalIndex = findColumn("COLUMN_FN_EVAL");
    this.mixopseqIndex = findColumn("MIXOPSEQ");
    this.versionIndex = findColumn("VERSION");
    this.collidIndex = findColumn("COLLID");
    this.accessDegreeIndex = findColumn("ACCESS_DEGREE");
    this.accessPgroupIdIndex = findColumn("ACCESS_PGROUP_ID");
    this.joinDegreeIndex = findColumn("JOIN_DEGREE");
    this.joinPgroupIdIndex = findColumn("JOIN_PGROUP_ID");
    this.sortcPgroupIdIndex = findColumn("SORTC_PGROUP_ID");
    this.sortnPgroupIdIndex = findColumn("SORTN_PGROUP_ID");
    this.parallelismModeIndex = findColumn("PARALLELISM_MODE");
    this.mergeJoinColsIndex = findColumn("MERGE_JOIN_COLS");
    this.correlationNameIndex = findColumn("CORRELATION_NAME");
    this.pageRangeIndex = findColumn("PAGE_RANGE");
    this.joinTypeIndex = findColumn("JOIN_TYPE");
    this.groupMemberIndex = findColumn("GROUP_MEMBER");
    this.ibmServiceDataIndex = findColumn("IBM_SERVICE_DATA");
    this.whenOptimizeIndex = findColumn("WHEN_OPTIMIZE");
    this.qblockTypeIndex = findColumn("QBLOCK_TYPE");
    this.bindTimeIndex = findColumn("BIND_TIME");
    this.opthintIndex = findColumn("OPTHINT");
    this.hintUsedIndex = findColumn("HINT_USED");
    this.primaryAccesstypeIndex = findColumn("PRIMARY_ACCESSTYPE");
    this.parentQblocknoIndex = findColumn("PARENT_QBLOCKNO");
    this.tableTypeIndex = findColumn("TABLE_TYPE");
    this.tableEncodeIndex = findColumn("TABLE_ENCODE");
    this.tableSccsidIndex = findColumn("TABLE_SCCSID");
    this.tableMccsidIndex = findColumn("TABLE_MCCSID");
    this.tableDccsidIndex = findColumn("TABLE_DCCSID");
    this.routineIdIndex = findColumn("ROUTINE_ID");
    this.cterefIndex = findColumn("CTEREF");
    this.stmttokenIndex = findColumn("STMTTOKEN");
    this.parentPlannoIndex = findColumn("PARENT_PLANNO");
  }

  /**
   * Makes the same lookups as the one-argument constructor, with fetchSize and maxRows handed to
   * the superclass. The two lists must stay in step, since a lookup left out of either one leaves
   * its index at 0 for iterators built that way.
   */
  public WCCV11Iter174(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.qblocknoIndex = findColumn("QBLOCKNO");
    this.applnameIndex = findColumn("APPLNAME");
    this.prognameIndex = findColumn("PROGNAME");
    this.plannoIndex = findColumn("PLANNO");
    this.methodIndex = findColumn("METHOD");
    this.creatorIndex = findColumn("CREATOR");
    this.tnameIndex = findColumn("TNAME");
    this.tabnoIndex = findColumn("TABNO");
    this.accesstypeIndex = findColumn("ACCESSTYPE");
    this.matchcolsIndex = findColumn("MATCHCOLS");
    this.accesscreatorIndex = findColumn("ACCESSCREATOR");
    this.accessnameIndex = findColumn("ACCESSNAME");
    this.indexonlyIndex = findColumn("INDEXONLY");
    this.sortnUniqIndex = findColumn("SORTN_UNIQ");
    this.sortnJoinIndex = findColumn("SORTN_JOIN");
    this.sortnOrderbyIndex = findColumn("SORTN_ORDERBY");
    this.sortnGroupbyIndex = findColumn("SORTN_GROUPBY");
    this.sortcUniqIndex = findColumn("SORTC_UNIQ");
    this.sortcJoinIndex = findColumn("SORTC_JOIN");
    this.sortcOrderbyIndex = findColumn("SORTC_ORDERBY");
    this.sortcGroupbyIndex = findColumn("SORTC_GROUPBY");
    this.tslockmodeIndex = findColumn("TSLOCKMODE");
    this.timestampIndex = findColumn("TIMESTAMP");
    this.remarksIndex = findColumn("REMARKS");
    this.prefetchIndex = findColumn("PREFETCH");
    this.columnFnEvalIndex = findColumn("COLUMN_FN_EVAL");
    this.mixopseqIndex = findColumn("MIXOPSEQ");
    this.versionIndex = findColumn("VERSION");
    this.collidIndex = findColumn("COLLID");
    this.accessDegreeIndex = findColumn("ACCESS_DEGREE");
    this.accessPgroupIdIndex = findColumn("ACCESS_PGROUP_ID");
    this.joinDegreeIndex = findColumn("JOIN_DEGREE");
    this.joinPgroupIdIndex = findColumn("JOIN_PGROUP_ID");
    this.sortcPgroupIdIndex = findColumn("SORTC_PGROUP_ID");
    this.sortnPgroupIdIndex = findColumn("SORTN_PGROUP_ID");
    this.parallelismModeIndex = findColumn("PARALLELISM_MODE");
    this.mergeJoinColsIndex = findColumn("MERGE_JOIN_COLS");
    this.correlationNameIndex = findColumn("CORRELATION_NAME");
    this.pageRangeIndex = findColumn("PAGE_RANGE");
    this.joinTypeIndex = findColumn("JOIN_TYPE");
    this.groupMemberIndex = findColumn("GROUP_MEMBER");
    this.ibmServiceDataIndex = findColumn("IBM_SERVICE_DATA");
    this.whenOptimizeIndex = findColumn("WHEN_OPTIMIZE");
    this.qblockTypeIndex = findColumn("QBLOCK_TYPE");
    this.bindTimeIndex = findColumn("BIND_TIME");
    this.opthintIndex = findColumn("OPTHINT");
    this.hintUsedIndex = findColumn("HINT_USED");
    this.primaryAccesstypeIndex = findColumn("PRIMARY_ACCESSTYPE");
    this.parentQblocknoIndex = findColumn("PARENT_QBLOCKNO");
    this.tableTypeIndex = findColumn("TABLE_TYPE");
    this.tableEncodeIndex = findColumn("TABLE_ENCODE");
    this.tableSccsidIndex = findColumn("TABLE_SCCSID");
    this.tableMccsidIndex = findColumn("TABLE_MCCSID");
    this.tableDccsidIndex = findColumn("TABLE_DCCSID");
    this.routineIdIndex = findColumn("ROUTINE_ID");
    this.cterefIndex = findColumn("CTEREF");
    this.stmttokenIndex = findColumn("STMTTOKEN");
    this.parentPlannoIndex = findColumn("PARENT_PLANNO");
  }

  public int QUERYNO()
    throws SQLException
  {
    // Reads through the initializer-set index, so it behaves the same whichever constructor built
    // the iterator.
    return this.resultSet.getIntNoNull(this.querynoIndex);
  }

  public int QBLOCKNO()
    throws SQLException
  {
    // getIntNoNull returns a primitive int, so a SQL NULL cannot come back as null here, unlike
    // the String accessors; this holds for every int accessor in the class.
    return this.resultSet.getIntNoNull(this.qblocknoIndex);
  }

  public String APPLNAME()
    throws SQLException
  {
    // String columns go straight through getString with no trimming or mapping, so a SQL NULL can
    // reach the caller as a null reference.
    return this.resultSet.getString(this.applnameIndex);
  }

  public String PROGNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.prognameIndex);
  }

  public int PLANNO()
    throws SQLException
  {
    // Read as an int, like QUERYNO and QBLOCKNO, so callers can compare these numbers without
    // parsing text.
    return this.resultSet.getIntNoNull(this.plannoIndex);
  }

  public int METHOD()
    throws SQLException
  {
    // Read as an int, so any numeric code this column holds is passed on unmapped to the caller.
    return this.resultSet.getIntNoNull(this.methodIndex);
  }

  public String CREATOR()
    throws SQLException
  {
    return this.resultSet.getString(this.creatorIndex);
  }

  public String TNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.tnameIndex);
  }

  public int TABNO()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.tabnoIndex);
  }

  public String ACCESSTYPE()
    throws SQLException
  {
    // The raw column text is returned; interpreting its codes, including blanks, is left to the
    // caller.
    return this.resultSet.getString(this.accesstypeIndex);
  }

  public int MATCHCOLS()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.matchcolsIndex);
  }

  public String ACCESSCREATOR()
    throws SQLException
  {
    return this.resultSet.getString(this.accesscreatorIndex);
  }

  public String ACCESSNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.accessnameIndex);
  }

  public String INDEXONLY()
    throws SQLException
  {
    // Returned as text rather than a boolean, so callers compare the String themselves.
    return this.resultSet.getString(this.indexonlyIndex);
  }

  public String SORTN_UNIQ()
    throws SQLException
  {
    // This and the seven sort accessors after it each read their own column as unconverted text;
    // none depends on another, so their order here does not matter.
    return this.resultSet.getString(this.sortnUniqIndex);
  }

  public String SORTN_JOIN()
    throws SQLException
  {
    return this.resultSet.getString(this.sortnJoinIndex);
  }

  public String SORTN_ORDERBY()
    throws SQLException
  {
    return this.resultSet.getString(this.sortnOrderbyIndex);
  }

  public String SORTN_GROUPBY()
    throws SQLException
  {
    return this.resultSet.getString(this.sortnGroupbyIndex);
  }

  public String SORTC_UNIQ()
    throws SQLException
  {
    return this.resultSet.getString(this.sortcUniqIndex);
  }

  public String SORTC_JOIN()
    throws SQLException
  {
    return this.resultSet.getString(this.sortcJoinIndex);
  }

  public String SORTC_ORDERBY()
    throws SQLException
  {
    return this.resultSet.getString(this.sortcOrderbyIndex);
  }

  public String SORTC_GROUPBY()
    throws SQLException
  {
    return this.resultSet.getString(this.sortcGroupbyIndex);
  }

  public String TSLOCKMODE()
    throws SQLException
  {
    return this.resultSet.getString(this.tslockmodeIndex);
  }

  public String TIMESTAMP()
    throws SQLException
  {
    // Despite the column's name, this calls getString, so callers get its text form and must parse
    // it for any date arithmetic; BIND_TIME is the accessor that returns a Timestamp.
    return this.resultSet.getString(this.timestampIndex);
  }

  public String REMARKS()
    throws SQLException
  {
    return this.resultSet.getString(this.remarksIndex);
  }

  public String PREFETCH()
    throws SQLException
  {
    return this.resultSet.getString(this.prefetchIndex);
  }

  public String COLUMN_FN_EVAL()
    throws SQLException
  {
    return this.resultSet.getString(this.columnFnEvalIndex);
  }

  public int MIXOPSEQ()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.mixopseqIndex);
  }

  public String VERSION()
    throws SQLException
  {
    return this.resultSet.getString(this.versionIndex);
  }

  public String COLLID()
    throws SQLException
  {
    return this.resultSet.getString(this.collidIndex);
  }

  public int ACCESS_DEGREE()
    throws SQLException
  {
    // This and the five degree and group-id accessors after it all read primitive ints, so none of
    // them can report a SQL NULL as null.
    return this.resultSet.getIntNoNull(this.accessDegreeIndex);
  }

  public int ACCESS_PGROUP_ID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.accessPgroupIdIndex);
  }

  public int JOIN_DEGREE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.joinDegreeIndex);
  }

  public int JOIN_PGROUP_ID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.joinPgroupIdIndex);
  }

  public int SORTC_PGROUP_ID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.sortcPgroupIdIndex);
  }

  public int SORTN_PGROUP_ID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.sortnPgroupIdIndex);
  }

  public String PARALLELISM_MODE()
    throws SQLException
  {
    // The mode comes back as text while the degrees above are ints, so callers combining them must
    // convert one side.
    return this.resultSet.getString(this.parallelismModeIndex);
  }

  public int MERGE_JOIN_COLS()
    throws SQLException
  {
    // Read as an int through getIntNoNull, like the degree columns above.
    return this.resultSet.getIntNoNull(this.mergeJoinColsIndex);
  }

  public String CORRELATION_NAME()
    throws SQLException
  {
    return this.resultSet.getString(this.correlationNameIndex);
  }

  public String PAGE_RANGE()
    throws SQLException
  {
    return this.resultSet.getString(this.pageRangeIndex);
  }

  public String JOIN_TYPE()
    throws SQLException
  {
    return this.resultSet.getString(this.joinTypeIndex);
  }

  public String GROUP_MEMBER()
    throws SQLException
  {
    return this.resultSet.getString(this.groupMemberIndex);
  }

  public String IBM_SERVICE_DATA()
    throws SQLException
  {
    // Read with getString like the other text columns; no decoding or length check is applied
    // before it is returned.
    return this.resultSet.getString(this.ibmServiceDataIndex);
  }

  public String WHEN_OPTIMIZE()
    throws SQLException
  {
    return this.resultSet.getString(this.whenOptimizeIndex);
  }

  public String QBLOCK_TYPE()
    throws SQLException
  {
    // Text code returned unmapped; the int block numbers QBLOCKNO and PARENT_QBLOCKNO are read
    // separately.
    return this.resultSet.getString(this.qblockTypeIndex);
  }

  public Timestamp BIND_TIME()
    throws SQLException
  {
    // The only Timestamp accessor here; getTimestamp is called without a Calendar, so no explicit
    // time zone is supplied.
    return this.resultSet.getTimestamp(this.bindTimeIndex);
  }

  public String OPTHINT()
    throws SQLException
  {
    return this.resultSet.getString(this.opthintIndex);
  }

  public String HINT_USED()
    throws SQLException
  {
    // Read independently of OPTHINT; the class does not check that the two columns agree.
    return this.resultSet.getString(this.hintUsedIndex);
  }

  public String PRIMARY_ACCESSTYPE()
    throws SQLException
  {
    return this.resultSet.getString(this.primaryAccesstypeIndex);
  }

  public int PARENT_QBLOCKNO()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.parentQblocknoIndex);
  }

  public String TABLE_TYPE()
    throws SQLException
  {
    // Returned as text; this class attaches no meaning to its values.
    return this.resultSet.getString(this.tableTypeIndex);
  }

  public String TABLE_ENCODE()
    throws SQLException
  {
    return this.resultSet.getString(this.tableEncodeIndex);
  }

  public int TABLE_SCCSID()
    throws SQLException
  {
    // The three CCSID accessors return ints as stored; no character-set conversion is done with
    // them in this class.
    return this.resultSet.getIntNoNull(this.tableSccsidIndex);
  }

  public int TABLE_MCCSID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.tableMccsidIndex);
  }

  public int TABLE_DCCSID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.tableDccsidIndex);
  }

  public int ROUTINE_ID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.routineIdIndex);
  }

  public int CTEREF()
    throws SQLException
  {
    // Int column; like the other getIntNoNull reads, a NULL in it cannot be passed on as null.
    return this.resultSet.getIntNoNull(this.cterefIndex);
  }

  public String STMTTOKEN()
    throws SQLException
  {
    // Returned as text, unlike most of the identifier-like columns here, which are read as ints.
    return this.resultSet.getString(this.stmttokenIndex);
  }

  public int PARENT_PLANNO()
    throws SQLException
  {
    // Last of the 59 accessors, and each looked-up column has exactly one. Adding a column takes a
    // field, a findColumn call in both constructors and a method here.
    return this.resultSet.getIntNoNull(this.parentPlannoIndex);
  }
}
