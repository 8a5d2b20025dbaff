/*
 * Converts one analyzed SQL statement into WIA data pool records: statement data, tables, columns,
 * existing indexes, index keys and partition keys. analyze is the entry point. It builds and
 * stores the statement record and saves its special registers. Unless the query is pruned, it then
 * creates objects for tables not yet in the pool, runs the parse-info mappings through a
 * QueryBlockAnalyzer, and adds this statement's weighted reference counts to tables and columns.
 * Columns must be in the pool before keys are generated, because key generation looks columns up
 * there. Every object created here carries the session ID read at construction.
 */
package com.ibm.datatools.dsoe.wia.apa;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.MappingUtil;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.Tablespace;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexUniqueRule;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.TablespaceType;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.StatementProblemType;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.db.WIAKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAQBlockData;
import com.ibm.datatools.dsoe.wia.db.WIAStatementData;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.exception.WIAExplainInfoMissingException;
import com.ibm.datatools.dsoe.wia.exception.WIAInconsistentDataException;
import com.ibm.datatools.dsoe.wia.exception.WIAParseInfoMissingException;
import com.ibm.datatools.dsoe.wia.exception.WIAStatisticsMissingException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.ExplainInfoUtilsZOS;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WIA statement analyzer
 *
 */
public class StatementAnalyzer
{

  /**
   * Supplies the configuration (table priority, PCTFREE and free page values, special register
   * storage), the table cache and the version check.
   */
  private RuntimeContext context;

  /**
   * Receives every statement, table, column, index and key object built here; it is also handed to
   * the QueryBlockAnalyzer, so both add to the same pool.
   */
  private WIADataPool dataPool;

  /**
   * Read once from the table cache at construction and stamped on every generated statement,
   * table, column, index and key object.
   */
  private int sessionID;

  /**
   * Passed to all four MappingUtil calls, so the query block, table reference, column and
   * predicate mappings all use the same stage.
   */
  private static final String MAPPING_STAGE = "AFTER";

  /**
   * When true, STAT_EXECB is tried before STAT_EXEC to get the execution count.
   */
  private boolean isV10NFM;
  /**
   * class name
   */
  private static final String CLASS_NAME = StatementAnalyzer.class.getName();

  /**
   * Constructor
   * 
   * @param config
   * @param dataPool
   */
  StatementAnalyzer(RuntimeContext config, WIADataPool dataPool)
  {
    this.context = config;
    this.dataPool = dataPool;
    // Read once here; all later analyze calls on this instance use this session ID.
    this.sessionID = config.tableCache.getCurrentSessionID();
    this.isV10NFM = config.isV10nfmHigher();
  }

  /**
   * Do analyze action on one single statement
   * 
   * @param sql input
   * @throws WIAExplainInfoMissingException
   * @throws WIAParseInfoMissingException
   * @throws WIAInconsistentDataException
   * @throws StaticSQLExecutorException
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   * @throws WIAStatisticsMissingException
   */
  void analyze(SQL sql) throws WIAExplainInfoMissingException, WIAParseInfoMissingException,
      WIAInconsistentDataException, StaticSQLExecutorException, ConnectionFailException,
      OSCSQLException, SQLException, WIAStatisticsMissingException
  {

    String METHOD_NAME = "analyze(SQL)";

    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to analyze sql: " + sql.getText());
    }

    // Analyze explain info
    ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
    // The SQL must carry an ExplainInfo; it is used here without a null check.
    Query query = explainInfo.getQuery();

    // Generate statement data
    WIAStatementData stmtData = generateStatementData(sql, explainInfo);
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "set total cost to "
          + query.getTotalCost() + " and cpu cost to " + query.getCPUCostInMS()
          + " in statement with workload ID " + stmtData.getInstanceID());
    }
    // input data: stmtData
    dataPool.setStatement(stmtData);

    // Store the statement related special register values, the statement instance id is
    // taken as key to reference the record.
    try
    {
      // Failures here are caught and traced only, so a problem storing special registers never
      // stops the statement from being analyzed.
      storeSpecialRegister(stmtData.getInstanceID(), sql);
    }
    catch (Throwable ex)
    {
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceException(ex, CLASS_NAME, METHOD_NAME,
            " failed to store special register for stmt " + stmtData.getInstanceID());
      }
    }
    // A pruned query still has its statement record stored above, but gets no table, index or
    // parse analysis and adds nothing to any reference count.
    if (query.getType() != QueryType.PRUNED)
    {
      // Must run before analyzeParseInfo and the accumulation step, because both look up tables
      // and columns that this step puts into the pool.
      analyzeQuery(sql, explainInfo, query);

      // This step updates dataPool with information from parseInfo object
      try
      {
        // A missing ParseInfo and any mapping error are swallowed here, so accumulation still runs
        // with whatever reference counts the pool holds.
        analyzeParseInfo(sql);
      }
      catch (Throwable e)
      {
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
              "missing ParseInfo or matching errors in sql: " + sql.getText());
        }
      }
      // After the parseInfo analysis, Here the table WRC and column WRCs are
      // computed.
      // Both workload weight based WRC and frequency based WRC are computed.
      accumulateWeightReferenceCount(query, stmtData);
    }
    else
    {
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Pruned query: " + sql.getText());
      }
    }
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish analyzing SQL: " + sql.getText());
    }
  }

  /**
   * Walks the statement's tables and builds pool objects only for tables not already in the pool,
   * so a table seen in an earlier statement keeps its existing objects. For each new table it adds
   * the columns first, then the partition keys, then the valid indexes with their keys, since key
   * generation finds each key's column in the pool and returns null when it is absent.
   */
  private void analyzeQuery(SQL sql, ExplainInfo explainInfo, Query query)
      throws WIAExplainInfoMissingException
  {
    // Generate Table objects
    TableIterator tableItr = query.getTables().iterator();

    while (tableItr.hasNext())
    {

      Table table = tableItr.next();

      // Tables in which no index can be created get no pool objects at all.
      if (!ExplainInfoUtilsZOS.canCreateIndexIn(table))
        continue;

      // a new table found
      if (dataPool.getTable(table.getCreator(), table.getName()) == null)
      {
        // generateTableData also registers the table and its column count in the table cache.
        WIATableData tableData = generateTableData(table);
        dataPool.addTable(tableData);

        // Generate Column objects for this table
        ColumnIterator colItr = table.getColumns().iterator();
        while (colItr.hasNext())
        {
          WIAColumnData colData = generateColumnData(colItr.next(), tableData);

          // add this column data to tableData object
          tableData.addColumnData(colData);

          // added this column data to dataPool
          dataPool.addColumn(colData);
        }

        // Generate Partition Key Objects for this table
        if (table.isPartitionedByTable())
        {
          // Partition keys are built only for tables partitioned by table; a key whose column is
          // not in the pool comes back null and is left out.
          KeyIterator keyItr = table.getPartKeys().iterator();
          while (keyItr.hasNext())
          {
            WIAKeyData keyData = generatePartKeyData(keyItr.next(), tableData);

            // Add this partition key into table data object
            if (keyData != null)
            {
              tableData.addPartKeyData(keyData);
            }
          }
          keyItr = null;
        }
        // Generate Index Objects for this table
        IndexIterator idxItr = table.getIndexes().iterator();
        // Every index counts toward hasDPSI, including the ones skipped below as invalid, because
        // the check runs before the validity test.
        boolean hasDPSI = false;
        while (idxItr.hasNext())
        {
          Index index = idxItr.next();
          hasDPSI = hasDPSI
              || (index.getType()).equals(com.ibm.datatools.dsoe.explain.zos.constants.IndexType
                  .DATA_PARTITIONED_SECONDARY);

          // Invalid indexes get no pool object, but they were already counted in the table's
          // existing-index number by generateTableData.
          if (!ExplainInfoUtilsZOS.isValidIndex(index))
            continue;
          WIAIndexData indexData = generateIndexData(index, tableData);

          // add this Index data to its parent tableData
          tableData.addIndexData(indexData);
          // update dataPool
          dataPool.addIndex(indexData);

          // Generate Key Objects for this index
          KeyIterator keyItr = index.getKeys().iterator();
          while (keyItr.hasNext())
          {
            // Keys whose ordering maps to INCLUDE are dropped here, so include columns enter the
            // index only through the include-column list read below.
            WIAKeyData keyData = generateKeyData(keyItr.next(), indexData);

            // Add this key into this index data object
            if (keyData != null && (keyData.getOrder() != WIAKeyOrder.INCLUDE))
            {
              indexData.addKeyData(keyData);
            }
          }

          // Add include columns as key into its Index object
          keyItr = index.getIncludeColumns().iterator();
          while (keyItr.hasNext())
          {
            // Include columns are appended after the ordered keys, so they follow them in the
            // index's key list.
            WIAKeyData keyData = generateKeyData(keyItr.next(), indexData);
            // Add this key into this index data object
            if (keyData != null)
            {
              indexData.addKeyData(keyData);
            }
          }

        }
        // Check DPSI candidate
        tableData.setDPSICandidate(table.isPartitionedByTable() && !hasDPSI);
      }
    }
  }

  /**
   * Builds four mappings between the parse tree and the explain data and shares them through one
   * QueryBlockAnalyzer across all query blocks. For each block the explain side is analyzed first.
   * Then, when the block maps to a user-written subquery, the parse side is analyzed by subquery
   * kind. MERGE statements get special handling: the qualified rows come from the SQL text, and a
   * second pass reclassifies the other blocks. A missing ParseInfo raises
   * WIAParseInfoMissingException before any mapping is built.
   */
  private void analyzeParseInfo(SQL sql)
      throws WIAParseInfoMissingException, WIAInconsistentDataException
  {
    String METHOD_NAME = "analyzeParseInfo";

    ParseInfo parseInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());

    if (parseInfo == null)
    {
      if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
      {
        WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
            "Error: Cannot find ParseInfo in SQL: " + sql.getText());
      }

      // analyze catches this exception, so the statement continues to reference count
      // accumulation.
      throw new WIAParseInfoMissingException(null, null);
    }

    ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
    Query query = explainInfo.getQuery();

    MappingUtil mapper = new MappingUtil();

    QueryBlockMapping qbMap =
        mapper.getQueryBlockMapping(parseInfo, explainInfo, MAPPING_STAGE);
    TableRefMapping tabRefMap =
        mapper.getTableRefMapping(parseInfo, explainInfo, MAPPING_STAGE);
    ColumnMapping colMap = mapper.getColumnMapping(parseInfo, explainInfo, MAPPING_STAGE);
    PredicateMapping predMap =
        mapper.getPredicateMapping(parseInfo, explainInfo, MAPPING_STAGE);

    // One analyzer holds the four mappings and is reused for every query block of the statement.
    QueryBlockAnalyzer qbAnalyzer =
        new QueryBlockAnalyzer(context, dataPool, colMap, tabRefMap, predMap);

    QueryBlockIterator qbItr = query.getQueryBlocks().iterator();
    boolean isMergeStmt = false;
    while (qbItr.hasNext())
    {

      QueryBlock qBlock = qbItr.next();

      // Analyze the After Image
      qbAnalyzer.analyzeExplainInfo(qBlock);

      // Get subquery from parseInfo
      Subquery subq = qbMap.getSubqueryInQueryModel(qBlock);

      // Blocks with no mapped subquery, and subqueries that the parser marks as generated, get
      // only the explain-side analysis above.
      if (subq != null && !subq.isGenerated())
      {
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "find subquery no."
              + subq.getQBNO() + " matching with query block no." + qBlock.getNo());
        }

        // Different types of subquery analysis methods will be called
        if ((subq instanceof SubqueryBasic))
        {
          // SubqueryBasic and Update take different overloads of analyzeParseInfo; other subquery
          // kinds fall through to the trace-only branch.
          qbAnalyzer.analyzeParseInfo(qBlock, (SubqueryBasic) subq);
        }
        else if (subq instanceof Update)
        {
          qbAnalyzer.analyzeParseInfo(qBlock, (Update) subq);
        }
        else
        {
          // Combined subqueries are only traced; no parse-side analysis is done for them.
          if (WIATraceLogger.isTraceEnabled())
          {
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "query block no."
                + qBlock.getNo() + " is found matching with combined subquery no."
                + subq.getQBNO());
          }
        }
      }

      // For a MERGE block the qualified rows come from a FOR n ROWS clause in the text. For
      // example, "... FOR 25 ROWS" gives 25; text without the clause gives 1, which is still set.
      // The value is applied only when it is positive and the pool holds this block.
      if (qBlock.getType() == QBlockType.MERGE)
      {
        isMergeStmt = true;
        int rows = guessMergeStmtQulifiedRows(sql.getText());
        WIAQBlockData wiaqb = dataPool.getQueryBlock(qBlock.getNo());
        if (rows > 0 && wiaqb != null)
        {
          wiaqb.setQualifiedRows(rows);
        }
      }

    }

    // for merge statements, set the type of all non-MERGE query blocks to "O"
    if (isMergeStmt)
    {
      // Runs as a second pass after all blocks are seen, since the MERGE block may come at any
      // point in the iteration; every other block in the pool becomes SELECT.
      qbItr = query.getQueryBlocks().iterator();
      while (qbItr.hasNext())
      {
        QueryBlock qBlock = qbItr.next();
        WIAQBlockData wiaqb = dataPool.getQueryBlock(qBlock.getNo());
        if (wiaqb != null && qBlock.getType() != QBlockType.MERGE)
        {
          wiaqb.setType(QBlockType.SELECT);
        }
      }
    }

    if (mapper != null)
    {
      mapper.dispose();
    }
  }

  /**
   * Finds the first case-insensitive "FOR <digits> ROWS" in the text, takes its digits and parses
   * them as an int. It returns 1 when the text has no such clause, the digits cannot be found, or
   * parsing fails, for example when the number exceeds the int range. "FOR 0 ROWS" returns 0,
   * which the caller ignores because it requires a positive value.
   */
  private int guessMergeStmtQulifiedRows(String text)
  {
    String METHOD_NAME = "guessMergeQulifiedRows";
    String numPart = null;
    try
    {
      String reg = "FOR\\s+\\d+\\s+ROWS";
      String forNRowsPart = findWithRegex(text, reg);

      if (forNRowsPart == null)
      {
        return 1;
      }

      String reg2 = "\\d+";
      numPart = findWithRegex(forNRowsPart, reg2);
      if (numPart == null)
      {
        return 1;
      }
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
            "MERGE statement has " + numPart + "qulified rows");
      }
      return Integer.parseInt(numPart);
    }
    catch (Throwable e)
    {
      return 1;
    }
  }

  /**
   * Returns the first case-insensitive match of regex in str, or null when either argument is null
   * or nothing matches; the pattern is compiled again on every call.
   */
  private String findWithRegex(String str, String regex)
  {
    if (str == null || regex == null)
    {
      return null;
    }

    Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
    Matcher matcher = pattern.matcher(str);
    if (matcher.find())
    {
      return matcher.group();
    }
    else
    {
      return null;
    }
  }

  /**
   * A positive elapsed time is used directly as the weight. Otherwise the weight is frequency
   * times the original estimated cost, for example 5 executions at cost 200 give 1000.
   * generateStatementData sets elapsed time to -1 when it is missing, which selects the fallback.
   * It must be called after the frequency, elapsed time and cost are set.
   */
  private double computeQueryWeight(WIAStatementData stmtData)
  {
    // use elapse time
    if (stmtData.getElapsedTime() > 0)
    {
      return stmtData.getElapsedTime();
    }
    else
    // use estimated cost
    {
      return stmtData.getQueryFrequency() * stmtData.getOriginalEstimatedCost();
    }
  }

  /**
   * Updates WRCs of tables and columns in the DataPool
   * 
   * @param query
   * @param stmtData
   * @throws WIAInconsistentDataException
   */
  private void accumulateWeightReferenceCount(Query query, WIAStatementData stmtData)
      throws WIAInconsistentDataException
  {
    // Adds this statement's share to every table and column reference count: each count is
    // multiplied by the query weight for the weighted totals and by the frequency for the basic
    // totals.
    String METHOD_NAME = "accumulateWeightReferenceCount(Query,WIAStatementData)";

    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Starts to accumulate WRC of tables and columns in statement: " + stmtData.getText()
              + " with instance ID " + stmtData.getInstanceID());
    }

    // Every table in the query is visited, including ones analyzeQuery skipped; only those with a
    // positive reference count in the pool are updated.
    TableIterator tableItr = query.getTables().iterator();

    while (tableItr.hasNext())
    {

      Table table = tableItr.next();
      // Update table weight reference count
      int tableRefCounts = dataPool.getTableRefCounts(table.getCreator(), table.getName());
      // Tables with a zero count are not touched, but their columns are still processed below.
      if (tableRefCounts > 0)
      {
        WIATableData tableData = dataPool.getTable(table.getCreator(), table.getName());

        // A table with a positive reference count must also have table data in the pool; if it
        // does not, analysis of this statement fails with WIAInconsistentDataException.
        if (tableData == null)
        {
          if (WIATraceLogger.isTraceEnabled())
          {
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot find table "
                + table.getCreator() + "." + table.getName() + " from datapool");
          }
          throw new WIAInconsistentDataException(null);
        }

        // For example, a reference count of 2 with weight 1000 and frequency 5 adds 2000 to the
        // weighted total and 10 to the basic total.
        tableData
            .setWeightRefCount(tableData.getWeightRefCount() + tableRefCounts * stmtData
                .getQueryWeight());
        tableData.setBasicWeightRefCount(tableData.getBasicWeightRefCount()
            + tableRefCounts * stmtData.getQueryFrequency());

        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
              "WRC for table " + tableData.getCreator() + "." + table.getName()
                  + " are set to: " + tableData.getWeightRefCount() + ", "
                  + tableData.getBasicWeightRefCount());
        }
      }
      // Update column weight reference count
      ColumnIterator colItr = table.getColumns().iterator();

      // Columns are updated independently of the table branch above, so column weights grow even
      // when the table's own count is zero.
      while (colItr.hasNext())
      {
        Column col = colItr.next();

        // The array positions are read as equal, range, IN, join, group/order/distinct, select,
        // stage 1 and stage 2 counts; a null array means the column has no references.
        int[] colRefCounts =
            dataPool.getColumnRefCounts(table.getCreator(), table.getName(), col.getName());
        if (colRefCounts != null)
        {

          WIAColumnData colData =
              dataPool.getColumn(table.getCreator(), table.getName(), col.getName());

          // Unlike tables, a column with counts but no pool object is skipped silently.
          if (colData != null)
          {
            // All eight positions get a weighted value, from equal predicates through stage 2
            // predicates.
            colData
                .setEqualPredWeight(colData.getEqualPredWeight() + colRefCounts[0]
                    * stmtData.getQueryWeight());
            colData
                .setRangePredWeight(colData.getRangePredWeight() + colRefCounts[1]
                    * stmtData.getQueryWeight());
            colData
                .setInPredWeight(colData.getInPredWeight() + colRefCounts[2]
                    * stmtData.getQueryWeight());
            colData
                .setJoinPredWeight(colData.getJoinPredWeight() + colRefCounts[3]
                    * stmtData.getQueryWeight());
            colData
                .setGBOBDistWeight(colData.getGBOBDistWeight() + colRefCounts[4]
                    * stmtData.getQueryWeight());
            colData
                .setSelectWeight(colData.getSelectWeight() + colRefCounts[5]
                    * stmtData.getQueryWeight());
            colData
                .setStage1PredWeight(colData.getStage1PredWeight() + colRefCounts[6]
                    * stmtData.getQueryWeight());
            colData
                .setStage2PredWeight(colData.getStage2PredWeight() + colRefCounts[7]
                    * stmtData.getQueryWeight());

            // Basic totals are kept only for the first six positions; the stage 1 and stage 2
            // counts have weighted values only.
            colData
                .setBasicEqualWRC(colData.getBasicEqualWRC() + colRefCounts[0]
                    * stmtData.getQueryFrequency());
            colData
                .setBasicRangeWRC(colData.getBasicRangeWRC() + colRefCounts[1]
                    * stmtData.getQueryFrequency());
            colData
                .setBasicInWRC(colData.getBasicInWRC() + colRefCounts[2]
                    * stmtData.getQueryFrequency());
            colData
                .setBasicJoinWRC(colData.getBasicJoinWRC() + colRefCounts[3]
                    * stmtData.getQueryFrequency());
            colData
                .setBasicGBOBDistWRC(colData.getBasicGBOBDistWRC() + colRefCounts[4]
                    * stmtData.getQueryFrequency());
            colData
                .setBasicSelectWRC(colData.getBasicSelectWRC() + colRefCounts[5]
                    * stmtData.getQueryFrequency());

            if (WIATraceLogger.isTraceEnabled())
            {
              WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                  "WRC for column " + table.getCreator() + "." + table.getName() + "."
                      + colData.getName() + " are set to: equal: "
                      + colData.getEqualPredWeight() + ", " + colData.getBasicEqualWRC()
                      + "; range: " + colData.getRangePredWeight() + ", "
                      + colData.getBasicRangeWRC() + "; IN: " + colData.getInPredWeight()
                      + ", " + colData.getBasicInWRC() + "; join: "
                      + colData.getJoinPredWeight() + ", " + colData.getBasicJoinWRC()
                      + "; GB_OB_DIST: " + colData.getGBOBDistWeight() + ", "
                      + colData.getBasicGBOBDistWRC() + "; select: "
                      + colData.getSelectWeight() + ", " + colData.getBasicSelectWRC());
            }
          }
        }
      }
    }
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
          "Finish accumulating WRC of tables and columns in statement: " + stmtData.getText()
              + " with instance ID " + stmtData.getInstanceID());
    }
  }

  /**
   * Builds the statement record from SQL attributes and the explain data. An absent or
   * non-positive attribute falls back to a default or a sentinel value. The instance ID is
   * required: if neither INSTID nor QUERYNO gives one, WIAExplainInfoMissingException is thrown.
   */
  private WIAStatementData generateStatementData(SQL sql, ExplainInfo explainInfo)
      throws WIAExplainInfoMissingException
  {
    String METHOD_NAME = "generateStatementData(SQL)";
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Starts to generate statement for SQL: " + sql.getText());
    }

    WIAStatementData stmtData = new WIAStatementData();
    // Initialize all fields to default value
    stmtData.clear();
    // -1 is the ID before the record is stored; tables, columns, indexes and keys start the same
    // way.
    stmtData.setID(-1);
    stmtData.setSessionID(sessionID);

    // STAT_EXEC or STAT_EXECB,defaults to STAT_EXEC, if STAT_EXECB is non zero,
    // and v10 nfm or newer, set to STAT_EXECB instead.
    Number exeCount = null;

    // STAT_EXECB is tried only on V10 NFM or higher. Because getNumber drops non-positive values,
    // a zero STAT_EXECB falls back to STAT_EXEC.
    if (isV10NFM)
    {
      exeCount = getNumber(sql.getAttr("STAT_EXECB"));

    }

    if (exeCount == null)
    {
      exeCount = getNumber(sql.getAttr("STAT_EXEC"));
    }

    // With neither count available the frequency is 1. intValue narrows the Number, so 3.7 becomes
    // 3.
    if (exeCount != null)
    {
      stmtData.setQueryFrequency(exeCount.intValue());
    }
    else
    {
      stmtData.setQueryFrequency(1);
    }

    // -1 marks an accumulated CPU value that is missing or not positive.
    Number accumCPU = getNumber(sql.getAttr("STAT_CPU"));
    if (accumCPU != null)
      stmtData.setAccumulatedCPUCost(accumCPU.doubleValue());
    else
      // set to an invalid value which indicates the accumulative cpu not supplied with the
      // statement.
      stmtData.setAccumulatedCPUCost(-1d);

    // A -1 elapsed time makes computeQueryWeight use frequency times cost instead.
    Number elapsedTime = getNumber(sql.getAttr("STAT_ELAP"));
    if (elapsedTime != null)
      stmtData.setElapsedTime(elapsedTime.doubleValue());
    else
      // set to an invalid value which indicates the elapsd time not supplied with the statement.
      stmtData.setElapsedTime(-1d);

    // These cost fields start at zero; the normal cost and all three CPU costs are overwritten
    // from the explain data further down.
    stmtData.setEstimatedCostNormal(0);
    stmtData.setEstimatedCost2ndTier(0);
    stmtData.setEstimatedCost3(0);
    stmtData.setEstimatedCost4(0);

    stmtData.setOriginalCPUCost(0);
    stmtData.setEstimatedCPUCost1(0);
    stmtData.setEstimatedCPUCost2(0);
    stmtData.setProblemType(StatementProblemType.NO_PROBLEM);

    // INSTID is preferred and QUERYNO is the fallback; the result identifies the statement in
    // trace output and is the key for the stored special registers.
    Number stmtID = getNumber(sql.getAttr("INSTID"));

    if (stmtID != null)
    {
      stmtData.setInstanceID(stmtID.intValue());
    }
    else
    {
      stmtID = getNumber((sql.getAttr("QUERYNO")));
      if (stmtID == null)
      {
        if (WIATraceLogger.isTraceEnabled())
        {
          WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot get instance ID");
        }

        throw new WIAExplainInfoMissingException(null, null);
      }

      stmtData.setInstanceID(stmtID.intValue());
    }
    stmtData.setCostBenefitThreshold(0);

    // STMTNOI takes precedence over STMTTNO; the "" + converts any attribute object to its string
    // form.
    if (sql.getAttr("STMTNOI") != null)
    {
      stmtData.setStmtNo("" + sql.getAttr("STMTNOI"));
    }
    else if (sql.getAttr("STMTTNO") != null)
    {
      stmtData.setStmtNo("" + sql.getAttr("STMTTNO"));
    }

    if (sql.getAttr("COLLID") != null)
    {
      stmtData.setCOLLID("" + sql.getAttr("COLLID"));
    }

    stmtData.setText(explainInfo.getSqlText());

    // When SOURCE is "PACKAGE" the package name comes from NAME; otherwise PKGNAME is used if
    // present.
    if (sql.getAttr("SOURCE") != null && sql.getAttr("SOURCE").equals("PACKAGE"))
    {
      stmtData.setPackageName("" + sql.getAttr("NAME"));
    }
    else if (sql.getAttr("PKGNAME") != null)
    {
      stmtData.setPackageName("" + sql.getAttr("PKGNAME"));
    }

    // SECTNOI takes precedence over SECTNO.
    if (sql.getAttr("SECTNOI") != null)
    {
      stmtData.setSectionNo("" + sql.getAttr("SECTNOI"));
    }
    else if (sql.getAttr("SECTNO") != null)
    {
      stmtData.setSectionNo("" + sql.getAttr("SECTNO"));
    }

    // The QUALIFIER attribute overrides the schema recorded in the explain data.
    Object schema = sql.getAttr("QUALIFIER");

    if (schema == null)
    {
      stmtData.setSchema(explainInfo.getSchema());
    }
    else
    {
      stmtData.setSchema(schema.toString());
    }

    Query query = explainInfo.getQuery();

    // An infinite cost is capped at 1E38 so that weights and comparisons based on it stay finite.
    double cost = query.getTotalCost();
    if (Double.isInfinite(cost))
    {
      cost = 1E38;
    }
    stmtData.setOriginalEstimatedCost(cost);
    stmtData.setEstimatedCostBaseline(cost); // for safe, baseline cost set
    // to be the same of orignal
    // estimated cost

    stmtData.setEstimatedCostNormal(cost); // intermidate best cost set
    // to be the same of orignal
    // re-estimated cost
    stmtData.setOriginalCPUCost(query.getCPUCostInMS());
    // Both estimated CPU costs start equal to the original CPU cost.
    stmtData.setEstimatedCPUCost1(query.getCPUCostInMS());
    stmtData.setEstimatedCPUCost2(query.getCPUCostInMS());

    // Computed last because it reads the frequency, elapsed time and original cost set above.
    stmtData.setQueryWeight(computeQueryWeight(stmtData));

    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "set total cost to " + cost
          + " and cpu cost to " + query.getCPUCostInMS() + " in statement with workload ID "
          + stmtData.getInstanceID());
    }

    return stmtData;
  }

  /**
   * Returns Number object if obj is non-null, and numerical (integer or float) value of obj is
   * greater than 0.0.
   * 
   * @param obj Object - value to check and return
   * @return Number type of obj, null if obj is null, not a Number, or not greater than 0.0
   */
  private Number getNumber(Object obj)
  {
    if (obj == null || (!(obj instanceof Number)))
    {
      return null;
    }

    Number ret = (Number) obj;

    // For example, Integer 0 or -5 gives null and Double 0.5 is returned; a numeric String such as
    // "12" is rejected earlier because it is not a Number.
    if (ret.doubleValue() <= 0.0)
    {
      return null;
    }

    return ret;
  }

  private WIATableData generateTableData(Table table)
  {
    String METHOD_NAME = "generateTableData";
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Starts to generate a new table object for table " + table.getCreator() + "."
              + table.getName());
    }

    WIATableData tableData = new WIATableData();
    tableData.clear();
    // As with the other generated objects, -1 is the ID before the record is stored.
    tableData.setID(-1);
    tableData.setSessionID(sessionID);

    tableData.setCreator(table.getCreator());
    tableData.setName(table.getName());
    tableData.setVolatile(table.getVolatile());
    tableData.setCardinality(table.getCardinality());

    tableData.setMaxCandidateIndexNo(0);
    // Counts every index the explain data lists, including those analyzeQuery later skips as
    // invalid.
    tableData.setNumberOfExistIndex(table.getIndexes().size());
    tableData.setNumberOfWinnerIndex(0);
    tableData.setWeightRefCount(0d);

    tableData.setColCount(table.getColCount());
    // The priority comes from the configuration for this creator and table name and is stored in
    // integer form.
    tableData.setPriority(context.config
        .getTablePriority(table.getCreator(), table.getName()).toInteger());

    // Registers the table and its column count in the shared table cache.
    context.tableCache.addTable(table.getCreator(), table.getName(), table.getColCount());

    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
          "Generate a new table object for table " + tableData.getCreator() + "."
              + tableData.getName() + " with session ID " + tableData.getSessionID()
              + " and volatile " + tableData.isVolatile());
    }
    return tableData;
  }

  private WIAColumnData generateColumnData(Column column, WIATableData tableData)
  {
    String METHOD_NAME = "generateColumnData(Column,WIATableData)";
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");
    }

    WIAColumnData columnData = new WIAColumnData();
    columnData.clear();
    columnData.setID(-1);
    columnData.setSessionID(sessionID);

    columnData.setTableData(tableData);
    // The table ID is copied from whatever the table data holds when the column is built.
    columnData.setTableID(tableData.getID());

    columnData.setName(column.getName());
    columnData.setColumnNo(column.getNo());
    columnData.setLength(column.getLength());
    // The variable-length flag is derived from the type by isVaryLength and passed along with it.
    columnData.setColumnType(column.getType(), isVaryLength(column.getType()));
    columnData.setNullable(column.getNullable());
    // Only these five weights are set here; the select and stage weights are not set in this
    // method.
    columnData.setEqualPredWeight(0d);
    columnData.setRangePredWeight(0d);
    columnData.setInPredWeight(0d);
    columnData.setGBOBDistWeight(0d);
    columnData.setJoinPredWeight(0d);
    columnData.setCardinality(column.getCardinality());

    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
    }

    return columnData;
  }

  /**
   * Check whether a column is variable length type.
   * 
   * @param columnType
   * @return
   */
  private boolean isVaryLength(ColumnType columnType)
  {
    // Only these five types count as variable length; every other type is treated as fixed length.
    if (columnType == ColumnType.VARCHAR || columnType == ColumnType.LONGVAR
        || columnType == ColumnType.VARG || columnType == ColumnType.LONGVARG
        || columnType == ColumnType.VARBINARY)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Copies an existing index's catalog attributes into a new pool record marked EXISTING_INDEX. It
   * also derives the encoded key column number and order strings, maps the unique rule and index
   * type, and gets the size from the catalog or estimateSize.
   */
  private WIAIndexData generateIndexData(Index index, WIATableData tableData)
  {
    String METHOD_NAME = "generateIndexData(Index,WIATableData)";
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");
    }
    WIAIndexData indexData = new WIAIndexData();

    indexData.setID(-1);
    indexData.setSessionID(sessionID);

    indexData.setTableData(tableData);
    indexData.setTableID(tableData.getID());
    indexData.setWeight(0d);
    indexData.setCandidateIndexType(CandidateIndexType.EXISTING_INDEX);
    indexData.setCreator(index.getCreator());
    indexData.setName(index.getName());
    indexData.setNumberOfKeys(index.getColCount());
    indexData.setRefCount(0);
    indexData.setNullKeysIndexed(!index.isExcludeNullKeys());

    // The ratio is multiplied by 100 and truncated, so 0.953 becomes 95.
    indexData.setClustorRatio((int) (index.getClusterRatio() * 100));
    // setting real DRF
    indexData.setDRF((float) index.getDRF());

    // Get key sequence string
    KeyIterator keyItr = index.getKeys().iterator();
    // Each key appends its column number as a hex string with leading zeros, and one short order
    // code is appended per key. An ordering other than the three checked adds nothing to the order
    // string.
    String keyColNos = "";
    String keyColOrder = "";
    while (keyItr.hasNext())
    {
      Key key = keyItr.next();
      keyColNos += MathUtil.toHexStringWithLeadingZeros(key.getColumn().getNo());
      if (key.getOrdering() == com.ibm.datatools.dsoe.explain.zos.constants.OrderType.DESCENDING)
      {
        keyColOrder += WIAKeyOrder.DESC.toShortString();
      }
      else if (key.getOrdering() == com.ibm.datatools.dsoe.explain.zos.constants.OrderType.ASCENDING)
      {
        keyColOrder += WIAKeyOrder.ASC.toShortString();
      }
      else if (key.getOrdering() == com.ibm.datatools.dsoe.explain.zos.constants.OrderType.BLANK)
      {
        keyColOrder += WIAKeyOrder.INCLUDE.toShortString();
      }
    }
    indexData.setKeyColumnNos(keyColNos);
    indexData.setKeyColumnOrder(keyColOrder);

    // Unique rules not matched below, which includes any other unique variant, map to plain
    // UNIQUE.
    if (index.getUniqueRule() == IndexUniqueRule.DUPLICATE)
    {
      indexData.setUniqueRule(WIAIndexUniqueRule.DUPLICATE);
    }
    else if (index.getUniqueRule() == IndexUniqueRule.UNIQUE_CONSTRAINT)
    {
      indexData.setUniqueRule(WIAIndexUniqueRule.CONSTRAINT);
    }
    else if (index.getUniqueRule() == IndexUniqueRule.UNIQUE_NOT_NULL)
    {
      indexData.setUniqueRule(WIAIndexUniqueRule.NOT_NULL);
    }
    else if (index.getUniqueRule() == IndexUniqueRule.UNIQUE_PARENT_KEY)
    {
      indexData.setUniqueRule(WIAIndexUniqueRule.PARENT_KEY);
    }
    else if (index.getUniqueRule() == IndexUniqueRule.UNIQUE_PRIMARY)
    {
      indexData.setUniqueRule(WIAIndexUniqueRule.PRIMARY);
    }
    else if (index.getUniqueRule() == IndexUniqueRule.UNIQUE_ROWID_DEFAULT)
    {
      indexData.setUniqueRule(WIAIndexUniqueRule.GENERATED_ROWID);
    }
    else
    {
      indexData.setUniqueRule(WIAIndexUniqueRule.UNIQUE);
    }

    indexData.setCluster(index.getClustering());
    indexData.setNumberOfLeafs(index.getLeafPages());
    indexData.setNumberOfLevels(index.getLevels());

    // Index types other than DPSI, type 2 and partitioning map to TYPE_1.
    if (index.getType() == IndexType.DATA_PARTITIONED_SECONDARY)
    {
      indexData.setIndexType(WIAIndexType.DPSI);
    }
    else if (index.getType() == IndexType.TYPE_2)
    {
      indexData.setIndexType(WIAIndexType.TYPE_2);
    }
    else if (index.getType() == IndexType.PARTITIONING)
    {
      indexData.setIndexType(WIAIndexType.PARTIIONING);
    }
    else
    {
      indexData.setIndexType(WIAIndexType.TYPE_1);
    }

    indexData.setPageSize(index.getLeafPageSize());

    indexData.setFirstKeyCard(index.getFirstKeyCard());
    indexData.setFullKeyCard(index.getFullKeyCard());
    // Uses the catalog space when it is positive; otherwise the size is estimated and may be -1.
    indexData.setIndexSize(estimateSize(index, context.config));
    indexData.setTrimmed(false);

    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
    }
    return indexData;
  }

  /**
   * Get index size, in KB. If the size from catalog cannot be read, computed the size.
   * 
   * @param index
   * @param config
   * @return return -1 if the parameters values are either not available or not correct to
   *         calculate the size, otherwise, return the estimated index size.
   */

  public static int estimateSize(Index index, WIAConfiguration config)
  {
    // get the real index size from the index catalog
    if (index.getSpace() > 0)
    {
      // A positive catalog space is returned as is, without any calculation.
      return index.getSpace();
    }

    // else, calculate the index size
    Table table = index.getTable();
    Tablespace tablespace = table.getTablespace();

    // The tablespace counts as large when its maximum size is at least 4194304 or it is a LOB
    // tablespace, and the value passed as rid is then 5 rather than 4.
    boolean largets =
        tablespace.getMaxSize() >= 4194304 || tablespace.getType() == TablespaceType.LOB;
    int rid = largets ? 5 : 4;

    int keyLength = 0;
    int includeLength = 0;

    // create LinkedList to put the cards of the columns
    LinkedList<Double> cardList = new LinkedList<Double>();

    KeyIterator keyItr = index.getKeys().iterator();
    while (keyItr.hasNext())
    {
      Key key = keyItr.next();
      // Keys with blank ordering add to the include length and all others add to the key length;
      // the cardinality of every key column is collected either way.
      if (key.getOrdering() == OrderType.BLANK)
      {
        includeLength += key.getColumn().getLength();
      }
      else
      {
        keyLength += key.getColumn().getLength();
      }
      cardList.add(key.getColumn().getCardinality());
    }

    // estimate the full key card when not available
    double fullKeyCard =
        index.getFullKeyCard() > 0 ? index.getFullKeyCard() : VirtualIndexUtils
            .estimateFullKeyCard(cardList);

    // The full key cardinality is the catalog value when positive; otherwise it is estimated from
    // the collected column cardinalities.
    double size = VirtualIndexUtils.calculateIndexSizeInKB(keyLength, includeLength, table
        .getCardinality(), config.getPCTFree(), config.getFreePage(), rid, fullKeyCard, index
        .isUnique(), index.getLeafPages(), true);

    // A negative result from the calculation gives -1, and a fractional size is truncated, so
    // 123.9 KB returns 123.
    if (size >= 0)
    {
      return (int) size;
    }
    // return -1 if size calculation returns error message
    else
    {
      return -1;
    }
  }

  /**
   * Links an index key to the pool column with the same creator, table and column name. It returns
   * null when that column is not in the pool, and analyzeQuery then drops the key.
   */
  private WIAKeyData generateKeyData(Key key, WIAIndexData indexData)
  {
    WIAKeyData keyData = new WIAKeyData();
    keyData.clear();

    keyData.setSessionID(sessionID);
    keyData.setIndexData(indexData);
    keyData.setIndexID(indexData.getID());

    Column column = key.getColumn();
    Table table = column.getTable();
    WIAColumnData columnData =
        dataPool.getColumn(table.getCreator(), table.getName(), column.getName());
    if (columnData == null)
    {
      return null;
    }
    keyData.setColumnData(columnData);
    keyData.setColumnID(columnData.getID());
    keyData.setSequence(key.getSequence());

    // Any ordering other than descending or ascending becomes INCLUDE, which analyzeQuery uses to
    // keep include entries out of the ordered key list.
    if (key.getOrdering() == com.ibm.datatools.dsoe.explain.zos.constants.OrderType.DESCENDING)
    {
      keyData.setOrder(WIAKeyOrder.DESC);
    }
    else if (key.getOrdering() == com.ibm.datatools.dsoe.explain.zos.constants.OrderType.ASCENDING)
    {
      keyData.setOrder(WIAKeyOrder.ASC);
    }
    else
    {
      keyData.setOrder(WIAKeyOrder.INCLUDE);
    }
    return keyData;
  }

  /**
   * Same lookup as generateKeyData, but the key belongs to the table instead of an index and also
   * records the column number; it returns null when the column is not in the pool.
   */
  private WIAKeyData generatePartKeyData(Key key, WIATableData tableData)
  {
    WIAKeyData keyData = new WIAKeyData();
    keyData.clear();
    keyData.setSessionID(sessionID);
    keyData.setTableData(tableData);
    keyData.setTableID(tableData.getID());

    Column column = key.getColumn();
    Table table = column.getTable();
    WIAColumnData columnData =
        dataPool.getColumn(table.getCreator(), table.getName(), column.getName());
    if (columnData == null)
    {
      return null;
    }

    keyData.setColumnData(columnData);
    keyData.setColumnID(columnData.getID());
    keyData.setColumnNo(columnData.getColumnNo());
    keyData.setSequence(key.getSequence());
    if (key.getOrdering() == com.ibm.datatools.dsoe.explain.zos.constants.OrderType.DESCENDING)
    {
      keyData.setOrder(WIAKeyOrder.DESC);
    }
    else if (key.getOrdering() == com.ibm.datatools.dsoe.explain.zos.constants.OrderType.ASCENDING)
    {
      keyData.setOrder(WIAKeyOrder.ASC);
    }
    else
    {
      keyData.setOrder(WIAKeyOrder.INCLUDE);
    }
    return keyData;
  }

  private void storeSpecialRegister(int stmtID, SQL sql)
  {
    Properties sqlAttribute = new Properties();
    // Pairs by position with methodNames: entry i of each array belongs together, so the two
    // arrays must stay aligned and of equal length.
    String[] allNames = new String[] {
        "SCHEMA",
        "DEGREE",
        "PATH",
        "MAINTAINED TABLE TYPES",
        "REFRESH AGE",
        "QUERY ACCELERATION",
        "GET_ACCEL_ARCHIVE",
        "TEMPORAL SYSTEM_TIME",
        "TEMPORAL BUSINESS_TIME",
        "SYSIBMADM.GET_ARCHIVE",
        "GET_ARCHIVE",
        "TEMPORAL_SYSTIME_TIME",
        "TEMPORAL_BUSINESS_TIME" };

    // get the special register value from ExplainInfoImpl.
    ExplainInfoImpl explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
    // The entry for PATH is null, so that register is never stored. Several names share a getter,
    // so the same value is stored under each of those names.
    String[] methodNames = new String[] { "getSchema", "getDegree", null, "getMQT",
        "getMQTAGE", "getQueryAcceleration", "getGetAccelArchive", "getTemproalSystemTime",
        "getTemproalBusinessTime", "getGetArchive", "getGetArchive", "getTemproalSystemTime",
        "getTemproalBusinessTime" };
    for (int i = 0; i < methodNames.length; i++)
    {
      String srName = allNames[i];
      String mName = methodNames[i];
      // Entries with a null getter name or a null register name are skipped.
      if (mName == null || srName == null)
      {
        // no getter for this special register
        continue;
      }
      Method method = null;
      try
      {
        // The getter is looked up by name on the runtime class and must be public with no
        // arguments; a missing getter or any failure while calling it skips that register.
        method = explainInfo.getClass().getMethod(mName);
        Object v = method.invoke(explainInfo);
        // Null values and the literal string "NULL" are left out of the stored properties.
        if (v != null && !("NULL".equals(v)))
        {
          sqlAttribute.put(srName, v);
        }
      }
      catch (NoSuchMethodException | SecurityException | IllegalAccessException
          | IllegalArgumentException | InvocationTargetException e)
      {
        continue;
      }
      catch (Throwable e)
      {
        continue;
      }
    }

    // Stored under the statement's instance ID even when no register value was found. Any
    // exception raised in this method, such as a failed cast of the explain info, is caught by
    // analyze.
    context.config.storeSpecialResisterByQueryNo(stmtID, sqlAttribute);
  }

}
