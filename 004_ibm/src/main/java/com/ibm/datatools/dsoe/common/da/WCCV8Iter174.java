package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter174 extends
		sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
  /**
   * Marks the cursor as holdable, so the SQLJ runtime keeps it open across a commit while rows are
   * still being read.
   */
  public static final boolean holdability = true;
  /**
   * Each index field holds the 1-based position of one column in this result set. A constructor
   * sets it once, and afterwards it is only read. Adding a column needs a field here, a lookup in
   * both constructors and an accessor.
   */
  private int qblockNoIndex;
  private int applNameIndex;
  private int progNameIndex;
  private int planNoIndex;
  private int methodIndex;
  private int creatorIndex;
  private int tNameIndex;
  private int tabNoIndex;
  private int accessTypeIndex;
  private int matchColsIndex;
  private int accessCreatorIndex;
  private int accessNameIndex;
  private int indexOnlyIndex;
  /**
   * The eight SORTN_ and SORTC_ positions are separate fields that follow a shared pattern, but
   * each is resolved and read on its own, always as text.
   */
  private int sortnUniqIndex;
  private int sortnJoinIndex;
  private int sortnOrderByIndex;
  private int sortnGroupByIndex;
  private int sortcUniqIndex;
  private int sortcJoinIndex;
  private int sortcOrderByIndex;
  private int sortcGroupByIndex;
  private int tsLockModeIndex;
  private int timestampIndex;
  private int remarksIndex;
  private int prefetchIndex;
  private int columnFnEvalIndex;
  private int mixOpSeqIndex;
  private int versionIndex;
  private int collIdIndex;
  /**
   * ACCESS_DEGREE through SORTN_PGROUP_ID are six consecutive int columns. As with every int here,
   * a NULL in any of them makes its accessor throw.
   */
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
  private int bindTimeIndex;
  private int optHintIndex;
  private int hintUsedIndex;
  private int primaryAccessTypeIndex;
  private int parentQblockNoIndex;
  private int tableTypeIndex;
  private int tableEncodeIndex;
  /**
   * The three CCSID positions feed int accessors, while TABLE_ENCODE beside them is read as text.
   */
  private int tableSccsidIndex;
  private int tableMccsidIndex;
  private int tableDccsidIndex;
  private int routineIdIndex;
  private int cteRefIndex;
  private int stmtTokenIndex;
  /**
   * Declared last but looked up first. The lookups are independent, so their order has no effect
   * on the stored positions.
   */
  private int queryNoIndex;
 /**
  * Resolves all 58 columns up front. A result lacking any of these names fails here with an
  * SQLException, rather than partway through reading rows.
  */
 public WCCV8Iter174(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
  // The base class must hold the result set before any findColumn call, since the lookups go
  // through it.
  super(resultSet);
   // findColumn maps a name to its position in this result set. The field keeps that position for
   // the iterator's lifetime, so no lookup is repeated per row.
   queryNoIndex = findColumn("QUERYNO");
   qblockNoIndex = findColumn("QBLOCKNO");
   applNameIndex = findColumn("APPLNAME");
   progNameIndex = findColumn("PROGNAME");
   planNoIndex = findColumn("PLANNO");
   methodIndex = findColumn("METHOD");
   creatorIndex = findColumn("CREATOR");
   tNameIndex = findColumn("TNAME");
   tabNoIndex = findColumn("TABNO");
   accessTypeIndex = findColumn("ACCESSTYPE");
   matchColsIndex = findColumn("MATCHCOLS");
   accessCreatorIndex = findColumn("ACCESSCREATOR");
   accessNameIndex = findColumn("ACCESSNAME");
   indexOnlyIndex = findColumn("INDEXONLY");
   sortnUniqIndex = findColumn("SORTN_UNIQ");
   sortnJoinIndex = findColumn("SORTN_JOIN");
   sortnOrderByIndex = findColumn("SORTN_ORDERBY");
   sortnGroupByIndex = findColumn("SORTN_GROUPBY");
   sortcUniqIndex = findColumn("SORTC_UNIQ");
   sortcJoinIndex = findColumn("SORTC_JOIN");
   sortcOrderByIndex = findColumn("SORTC_ORDERBY");
   sortcGroupByIndex = findColumn("SORTC_GROUPBY");
   tsLockModeIndex = findColumn("TSLOCKMODE");
   timestampIndex = findColumn("TIMESTAMP");
   remarksIndex = findColumn("REMARKS");
   prefetchIndex = findColumn("PREFETCH");
   columnFnEvalIndex = findColumn("COLUMN_FN_EVAL");
   mixOpSeqIndex = findColumn("MIXOPSEQ");
   versionIndex = findColumn("VERSION");
   collIdIndex = findColumn("COLLID");
   accessDegreeIndex = findColumn("ACCESS_DEGREE");
   accessPgroupIdIndex = findColumn("ACCESS_PGROUP_ID");
   joinDegreeIndex = findColumn("JOIN_DEGREE");
   joinPgroupIdIndex = findColumn("JOIN_PGROUP_ID");
   sortcPgroupIdIndex = findColumn("SORTC_PGROUP_ID");
   sortnPgroupIdIndex = findColumn("SORTN_PGROUP_ID");
   parallelismModeIndex = findColumn("PARALLELISM_MODE");
   mergeJoinColsIndex = findColumn("MERGE_JOIN_COLS");
   correlationNameIndex = findColumn("CORRELATION_NAME");
   pageRangeIndex = findColumn("PAGE_RANGE");
   joinTypeIndex = findColumn("JOIN_TYPE");
   groupMemberIndex = findColumn("GROUP_MEMBER");
   ibmServiceDataIndex = findColumn("IBM_SERVICE_DATA");
   whenOptimizeIndex = findColumn("WHEN_OPTIMIZE");
   qblockTypeIndex = findColumn("QBLOCK_TYPE");
   bindTimeIndex = findColumn("BIND_TIME");
   optHintIndex = findColumn("OPTHINT");
   hintUsedIndex = findColumn("HINT_USED");
   primaryAccessTypeIndex = findColumn("PRIMARY_ACCESSTYPE");
   parentQblockNoIndex = findColumn("PARENT_QBLOCKNO");
   tableTypeIndex = findColumn("TABLE_TYPE");
   tableEncodeIndex = findColumn("TABLE_ENCODE");
   tableSccsidIndex = findColumn("TABLE_SCCSID");
   tableMccsidIndex = findColumn("TABLE_MCCSID");
   tableDccsidIndex = findColumn("TABLE_DCCSID");
   routineIdIndex = findColumn("ROUTINE_ID");
   cteRefIndex = findColumn("CTEREF");
   // This is the final lookup. After it every index field holds a position, which the accessors
   // depend on.
   stmtTokenIndex = findColumn("STMTTOKEN");
 }
 /**
  * Runs the same lookups as the other constructor, and also forwards fetchSize and maxRows
  * unchanged to the base class. The two lookup lists must stay identical. A field missed here
  * stays at Java's default of 0, which is not a valid 1-based column position.
  */
 public WCCV8Iter174(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException {
  // As in the other constructor, the base class is set up first so that the lookups below can use
  // it.
  super(resultSet,fetchSize,maxRows);
   queryNoIndex = findColumn("QUERYNO");
   qblockNoIndex = findColumn("QBLOCKNO");
   applNameIndex = findColumn("APPLNAME");
   progNameIndex = findColumn("PROGNAME");
   planNoIndex = findColumn("PLANNO");
   methodIndex = findColumn("METHOD");
   creatorIndex = findColumn("CREATOR");
   tNameIndex = findColumn("TNAME");
   tabNoIndex = findColumn("TABNO");
   accessTypeIndex = findColumn("ACCESSTYPE");
   matchColsIndex = findColumn("MATCHCOLS");
   accessCreatorIndex = findColumn("ACCESSCREATOR");
   accessNameIndex = findColumn("ACCESSNAME");
   indexOnlyIndex = findColumn("INDEXONLY");
   sortnUniqIndex = findColumn("SORTN_UNIQ");
   sortnJoinIndex = findColumn("SORTN_JOIN");
   sortnOrderByIndex = findColumn("SORTN_ORDERBY");
   sortnGroupByIndex = findColumn("SORTN_GROUPBY");
   sortcUniqIndex = findColumn("SORTC_UNIQ");
   sortcJoinIndex = findColumn("SORTC_JOIN");
   sortcOrderByIndex = findColumn("SORTC_ORDERBY");
   sortcGroupByIndex = findColumn("SORTC_GROUPBY");
   tsLockModeIndex = findColumn("TSLOCKMODE");
   timestampIndex = findColumn("TIMESTAMP");
   remarksIndex = findColumn("REMARKS");
   prefetchIndex = findColumn("PREFETCH");
   columnFnEvalIndex = findColumn("COLUMN_FN_EVAL");
   mixOpSeqIndex = findColumn("MIXOPSEQ");
   versionIndex = findColumn("VERSION");
   collIdIndex = findColumn("COLLID");
   accessDegreeIndex = findColumn("ACCESS_DEGREE");
   accessPgroupIdIndex = findColumn("ACCESS_PGROUP_ID");
   joinDegreeIndex = findColumn("JOIN_DEGREE");
   joinPgroupIdIndex = findColumn("JOIN_PGROUP_ID");
   sortcPgroupIdIndex = findColumn("SORTC_PGROUP_ID");
   sortnPgroupIdIndex = findColumn("SORTN_PGROUP_ID");
   parallelismModeIndex = findColumn("PARALLELISM_MODE");
   mergeJoinColsIndex = findColumn("MERGE_JOIN_COLS");
   correlationNameIndex = findColumn("CORRELATION_NAME");
   pageRangeIndex = findColumn("PAGE_RANGE");
   joinTypeIndex = findColumn("JOIN_TYPE");
   groupMemberIndex = findColumn("GROUP_MEMBER");
   ibmServiceDataIndex = findColumn("IBM_SERVICE_DATA");
   whenOptimizeIndex = findColumn("WHEN_OPTIMIZE");
   qblockTypeIndex = findColumn("QBLOCK_TYPE");
   bindTimeIndex = findColumn("BIND_TIME");
   optHintIndex = findColumn("OPTHINT");
   hintUsedIndex = findColumn("HINT_USED");
   primaryAccessTypeIndex = findColumn("PRIMARY_ACCESSTYPE");
   parentQblockNoIndex = findColumn("PARENT_QBLOCKNO");
   tableTypeIndex = findColumn("TABLE_TYPE");
   tableEncodeIndex = findColumn("TABLE_ENCODE");
   tableSccsidIndex = findColumn("TABLE_SCCSID");
   tableMccsidIndex = findColumn("TABLE_MCCSID");
   tableDccsidIndex = findColumn("TABLE_DCCSID");
   routineIdIndex = findColumn("ROUTINE_ID");
   cteRefIndex = findColumn("CTEREF");
   stmtTokenIndex = findColumn("STMTTOKEN");
 }
 /**
  * Every int accessor uses getIntNoNull. A SQL NULL in that column raises an SQLException instead
  * of reading as 0, so on a row whose QUERYNO is NULL this call throws.
  */
 public int QUERYNO() throws java.sql.SQLException {
  return resultSet.getIntNoNull(queryNoIndex);
 }
 /**
  * Like every accessor, this reads the row the iterator is positioned on. It is valid only after
  * next() has returned true; before that, or past the last row, the read fails with an
  * SQLException.
  */
 public int QBLOCKNO() throws java.sql.SQLException {
  return resultSet.getIntNoNull(qblockNoIndex);
 }
 /**
  * The String accessors use plain getString, which returns null for a SQL NULL value. Callers of
  * APPLNAME and the other text columns must allow null.
  */
 public String APPLNAME() throws java.sql.SQLException {
  return resultSet.getString(applNameIndex);
 }
 public String PROGNAME() throws java.sql.SQLException {
  return resultSet.getString(progNameIndex);
 }
 public int PLANNO() throws java.sql.SQLException {
  return resultSet.getIntNoNull(planNoIndex);
 }
 public int METHOD() throws java.sql.SQLException {
  return resultSet.getIntNoNull(methodIndex);
 }
 public String CREATOR() throws java.sql.SQLException {
  return resultSet.getString(creatorIndex);
 }
 public String TNAME() throws java.sql.SQLException {
  return resultSet.getString(tNameIndex);
 }
 public int TABNO() throws java.sql.SQLException {
  return resultSet.getIntNoNull(tabNoIndex);
 }
 public String ACCESSTYPE() throws java.sql.SQLException {
  return resultSet.getString(accessTypeIndex);
 }
 public int MATCHCOLS() throws java.sql.SQLException {
  return resultSet.getIntNoNull(matchColsIndex);
 }
 public String ACCESSCREATOR() throws java.sql.SQLException {
  return resultSet.getString(accessCreatorIndex);
 }
 public String ACCESSNAME() throws java.sql.SQLException {
  return resultSet.getString(accessNameIndex);
 }
 /**
  * INDEXONLY comes back as text, not boolean. Whatever flag value it holds reaches the caller
  * unchanged, or null when the column is NULL.
  */
 public String INDEXONLY() throws java.sql.SQLException {
  return resultSet.getString(indexOnlyIndex);
 }
 public String SORTN_UNIQ() throws java.sql.SQLException {
  return resultSet.getString(sortnUniqIndex);
 }
 public String SORTN_JOIN() throws java.sql.SQLException {
  return resultSet.getString(sortnJoinIndex);
 }
 public String SORTN_ORDERBY() throws java.sql.SQLException {
  return resultSet.getString(sortnOrderByIndex);
 }
 public String SORTN_GROUPBY() throws java.sql.SQLException {
  return resultSet.getString(sortnGroupByIndex);
 }
 public String SORTC_UNIQ() throws java.sql.SQLException {
  return resultSet.getString(sortcUniqIndex);
 }
 public String SORTC_JOIN() throws java.sql.SQLException {
  return resultSet.getString(sortcJoinIndex);
 }
 public String SORTC_ORDERBY() throws java.sql.SQLException {
  return resultSet.getString(sortcOrderByIndex);
 }
 public String SORTC_GROUPBY() throws java.sql.SQLException {
  return resultSet.getString(sortcGroupByIndex);
 }
 public String TSLOCKMODE() throws java.sql.SQLException {
  return resultSet.getString(tsLockModeIndex);
 }
 /**
  * TIMESTAMP is read with getString, unlike BIND_TIME below. Callers get the driver's string
  * rendering of the value, not a java.sql.Timestamp, and null for a NULL.
  */
 public String TIMESTAMP() throws java.sql.SQLException {
  return resultSet.getString(timestampIndex);
 }
 public String REMARKS() throws java.sql.SQLException {
  return resultSet.getString(remarksIndex);
 }
 public String PREFETCH() throws java.sql.SQLException {
  return resultSet.getString(prefetchIndex);
 }
 public String COLUMN_FN_EVAL() throws java.sql.SQLException {
  return resultSet.getString(columnFnEvalIndex);
 }
 /**
  * This is another getIntNoNull read. On a row with MIXOPSEQ NULL the exception propagates out of
  * this call, which ends a plain loop over the rows unless the caller catches it.
  */
 public int MIXOPSEQ() throws java.sql.SQLException {
  return resultSet.getIntNoNull(mixOpSeqIndex);
 }
 public String VERSION() throws java.sql.SQLException {
  return resultSet.getString(versionIndex);
 }
 public String COLLID() throws java.sql.SQLException {
  return resultSet.getString(collIdIndex);
 }
 public int ACCESS_DEGREE() throws java.sql.SQLException {
  return resultSet.getIntNoNull(accessDegreeIndex);
 }
 public int ACCESS_PGROUP_ID() throws java.sql.SQLException {
  return resultSet.getIntNoNull(accessPgroupIdIndex);
 }
 public int JOIN_DEGREE() throws java.sql.SQLException {
  return resultSet.getIntNoNull(joinDegreeIndex);
 }
 public int JOIN_PGROUP_ID() throws java.sql.SQLException {
  return resultSet.getIntNoNull(joinPgroupIdIndex);
 }
 public int SORTC_PGROUP_ID() throws java.sql.SQLException {
  return resultSet.getIntNoNull(sortcPgroupIdIndex);
 }
 public int SORTN_PGROUP_ID() throws java.sql.SQLException {
  return resultSet.getIntNoNull(sortnPgroupIdIndex);
 }
 public String PARALLELISM_MODE() throws java.sql.SQLException {
  return resultSet.getString(parallelismModeIndex);
 }
 public int MERGE_JOIN_COLS() throws java.sql.SQLException {
  return resultSet.getIntNoNull(mergeJoinColsIndex);
 }
 public String CORRELATION_NAME() throws java.sql.SQLException {
  return resultSet.getString(correlationNameIndex);
 }
 public String PAGE_RANGE() throws java.sql.SQLException {
  return resultSet.getString(pageRangeIndex);
 }
 public String JOIN_TYPE() throws java.sql.SQLException {
  return resultSet.getString(joinTypeIndex);
 }
 public String GROUP_MEMBER() throws java.sql.SQLException {
  return resultSet.getString(groupMemberIndex);
 }
 public String IBM_SERVICE_DATA() throws java.sql.SQLException {
  return resultSet.getString(ibmServiceDataIndex);
 }
 public String WHEN_OPTIMIZE() throws java.sql.SQLException {
  return resultSet.getString(whenOptimizeIndex);
 }
 public String QBLOCK_TYPE() throws java.sql.SQLException {
  return resultSet.getString(qblockTypeIndex);
 }
 /**
  * BIND_TIME is the only column read as java.sql.Timestamp. getTimestamp returns null for a SQL
  * NULL value rather than throwing, unlike the int accessors.
  */
 public java.sql.Timestamp BIND_TIME() throws java.sql.SQLException {
  return resultSet.getTimestamp(bindTimeIndex);
 }
 public String OPTHINT() throws java.sql.SQLException {
  return resultSet.getString(optHintIndex);
 }
 public String HINT_USED() throws java.sql.SQLException {
  return resultSet.getString(hintUsedIndex);
 }
 public String PRIMARY_ACCESSTYPE() throws java.sql.SQLException {
  return resultSet.getString(primaryAccessTypeIndex);
 }
 /**
  * Returns a plain int, so the result alone never shows a NULL. The NULL case surfaces only as the
  * exception thrown by getIntNoNull.
  */
 public int PARENT_QBLOCKNO() throws java.sql.SQLException {
  return resultSet.getIntNoNull(parentQblockNoIndex);
 }
 public String TABLE_TYPE() throws java.sql.SQLException {
  return resultSet.getString(tableTypeIndex);
 }
 public String TABLE_ENCODE() throws java.sql.SQLException {
  return resultSet.getString(tableEncodeIndex);
 }
 /**
  * Each of the three CCSID accessors reads its own cached position. If a constructor swapped two
  * of these index fields, each accessor would return the other column's value with no error.
  */
 public int TABLE_SCCSID() throws java.sql.SQLException {
  return resultSet.getIntNoNull(tableSccsidIndex);
 }
 public int TABLE_MCCSID() throws java.sql.SQLException {
  return resultSet.getIntNoNull(tableMccsidIndex);
 }
 public int TABLE_DCCSID() throws java.sql.SQLException {
  return resultSet.getIntNoNull(tableDccsidIndex);
 }
 public int ROUTINE_ID() throws java.sql.SQLException {
  return resultSet.getIntNoNull(routineIdIndex);
 }
 public int CTEREF() throws java.sql.SQLException {
  return resultSet.getIntNoNull(cteRefIndex);
 }
 public String STMTTOKEN() throws java.sql.SQLException {
  return resultSet.getString(stmtTokenIndex);
 }
}
