/*
 * Builds tuning reports for one explained SQL statement from either an LUW ExplainInfo or a zOS
 * ExplainInfo, and renders them to standard output or to a string. The LUW constructor does work
 * up front: it derives the summary cost strings, splits the statement's input objects into table
 * and index lists, and sorts its operators into table-scan, index-scan, join and sort lists whose
 * sizes become the counters. generateAllReportsLUW then builds the catalog, predicate,
 * table-access and join reports in that order, because the join report consumes the table-access
 * report. The zOS constructor only stores the model, and generateAllReportsZOS fills the summary
 * values, reports and counters itself. printReports and traceReports only read the stored fields
 * and print a "No ..." line for any report that is null or empty.
 */
package com.ibm.datatools.dsoe.tuningreport.reportgenerator;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainObjectIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainObjects;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.TableOperation;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.impl.JoinOperationImpl;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.impl.TableOperationImpl;
import com.ibm.datatools.dsoe.tuningreport.exception.CatalogReportException;
import com.ibm.datatools.dsoe.tuningreport.exception.JoinReportException;
import com.ibm.datatools.dsoe.tuningreport.exception.TableAccessReportException;
import com.ibm.datatools.dsoe.tuningreport.predicate.ReportPredicate;
import com.ibm.datatools.dsoe.tuningreport.predicate.impl.ReportPredicateImpl;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogIndex;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogTable;
import com.ibm.datatools.dsoe.tuningreport.table.TableName;
import com.ibm.datatools.dsoe.tuningreport.table.TwoPartName;
import com.ibm.datatools.dsoe.tuningreport.table.impl.CatalogIndexImpl;
import com.ibm.datatools.dsoe.tuningreport.table.impl.CatalogTableImpl;
import com.ibm.datatools.dsoe.tuningreport.utils.ReportUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Provide methods to generate all kinds of tuning reports, based on the EXPLAIN information stored in tables. It also can
 * print out those reports into standard output.
 */
public class ReportGenerator
{

  /**
   * Passed as the class-name argument of every Tracer call in this class.
   */
  private static final String className = ReportGenerator.class.getName();

  /**
   * LUW model; null when the zOS constructor is used. generateAllReportsLUW throws when it is
   * null, and both print methods use it to decide whether to emit the statement text.
   */
  private ExplainInfo luwExplainInfo;

  /**
   * zOS model; the LUW constructor sets it to null, so generateAllReportsZOS throws on an
   * LUW-built instance.
   */
  private com.ibm.datatools.dsoe.explain.zos.ExplainInfo zosExplainInfo;

  /**
   * TBSCAN operators that have at least one input stream sourced from a data object. This list and
   * the other operator and object lists are filled only by the LUW constructor; the zOS
   * constructor leaves them null.
   */
  private List<ExplainOperator> luwTableScanOperators;

  /**
   * Operators of type IXSCAN, EISCAN or XISCAN, collected in the LUW constructor and used only for
   * the index-scan count.
   */
  private List<ExplainOperator> luwIndexScanOperators;

  /**
   * Operators that ExplainHelper.isJoin accepts, provided they did not already fall into a scan
   * bucket. generateJoinOperationReportLUW builds one join entry per element.
   */
  private List<ExplainOperator> luwJoinOperators;

  /**
   * SORT and UNIQUE operators; used only for the sort count.
   */
  private List<ExplainOperator> luwSortOperators;

  /**
   * Input objects (non-null output streams) that reference a table but no index.
   * generateTableAccessReportLUW walks their output streams.
   */
  private List<ExplainObject> luwTableObjects;

  /**
   * Input objects that reference an index. The index test runs before the table test, so an object
   * with both references lands here only.
   */
  private List<ExplainObject> luwIndexObjects;

  /**
   * Catalog report; null until a catalog generator runs. Each generator run replaces the list
   * rather than appending to it, and the same holds for the three report fields below.
   */
  private List<CatalogTable> catalogReport;

  /**
   * Table-access report; on the LUW path it is also the input to the join report.
   */
  private List<TableOperation> tableAccessReport;

  private List<ReportPredicate> predicateReport;

  private List<JoinOperation> joinReport;

  /**
   * Summary strings. On the LUW path they are formatted through ReportUtils.decValueOf; on the zOS
   * path they are plain Double or Integer toString output. They stay null on a zOS instance until
   * generateAllReportsZOS runs.
   */
  private String totalCost;

  private String totalIOCost;

  /**
   * On the zOS path this comes from the query's integer CPU cost in SU, not from a double.
   */
  private String totalCPUCost;

  private String estimatedOutputRows;

  private String explainTime;

  /**
   * The four counters are set by the LUW constructor from the operator list sizes, or on the zOS
   * path by generateTableAccessAndJoinReportZOS; before that they keep Java's default of 0.
   */
  private int numberOfIndexScan;

  private int numberOfTableScan;

  private int nubmerOfSorts;

  private int nubmerOfJoins;

  public String getEstimatedOutputRows()
  {
    return estimatedOutputRows;
  }

  public String getExplainTime()
  {
    return explainTime;
  }

  public String getTotalCost()
  {
    return totalCost;
  }

  public String getTotalIOCost()
  {
    return totalIOCost;
  }

  public String getTotalCPUCost()
  {
    return totalCPUCost;
  }

  /**
   * Constructor.
   * 
   * @param info
   *          the LUW ExplainInfo object
   */
  public ReportGenerator(ExplainInfo info)
  {
    // The entry and exit traces are written only when tracing is enabled. An exception thrown in
    // between skips the exit trace.
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "ReportGenerator", "LUW");
    this.luwExplainInfo = info;
    zosExplainInfo = null;
    catalogReport = null;
    joinReport = null;
    predicateReport = null;
    tableAccessReport = null;

    // Total cost is read from the statement, while CPU cost, IO cost and output rows are read from
    // the top operator.
    ExplainStatement expStmt = luwExplainInfo.getExplainStatement();
    ExplainOperator topOperator = expStmt.getTopOperator();

    explainTime = ReportUtils.formatDateISO(expStmt.getExplainInstance().getExplainTime());

    // The primitive double is turned into text so that decValueOf can format it; all four summary
    // values pass the same argument 3.
    totalCost = ReportUtils.decValueOf(Double.valueOf(expStmt.getTotalCost()).toString(), 3);

    totalCPUCost = ReportUtils.decValueOf(Double.valueOf(topOperator.getCPUCost()).toString(), 3);

    totalIOCost = ReportUtils.decValueOf(Double.valueOf(topOperator.getIOCost()).toString(), 3);

    // Uses the count of the first input stream the iterator returns, so the top operator must have
    // at least one input stream.
    estimatedOutputRows = ReportUtils.decValueOf(Double
      .valueOf(topOperator.getInputStreams().iterator().next().getCount()).toString(), 3);

    // Both object lists are created even when the statement has no objects, so later loops see
    // empty lists rather than null.
    ExplainObjects expObjs = expStmt.getExplainObjects();
    luwTableObjects = new ArrayList<ExplainObject>();
    luwIndexObjects = new ArrayList<ExplainObject>();
    if (expObjs != null && expObjs.size() > 0)
    {
      for (ExplainObjectIterator objIT = expObjs.iterator(); objIT.hasNext();)
      {
        ExplainObject obj = objIT.next();
        // account only for input objects
        if (obj.getOutputStreams() == null)
          continue;
        if (obj.getReferencedIndex() != null)
          luwIndexObjects.add(obj);
        else if (obj.getReferencedTable() != null)
          luwTableObjects.add(obj);
      }
    }

    // Each operator goes into at most one bucket because the tests form an else-if chain. For
    // example, a TBSCAN whose inputs all come from other operators is not counted as a table scan
    // and, being a TBSCAN, is never tested with isJoin either.
    ExplainOperators expOPs = luwExplainInfo.getExplainStatement().getExplainOperators();
    luwTableScanOperators = new ArrayList<ExplainOperator>();

    luwJoinOperators = new ArrayList<ExplainOperator>();
    luwIndexScanOperators = new ArrayList<ExplainOperator>();
    luwSortOperators = new ArrayList<ExplainOperator>();
    for (ExplainOperatorIterator expOPIT = expOPs.iterator(); expOPIT.hasNext();)
    {
      ExplainOperator expOpr = expOPIT.next();
      OperatorType type = expOpr.getType();
      if (type.equals(OperatorType.TBSCAN))
      {
        for (ExplainStreamIterator streamIT = expOpr.getInputStreams().iterator(); streamIT
          .hasNext();)
        {
          ExplainStream stream = streamIT.next();
          // Stops at the first data-object input so that an operator with several such inputs is
          // added only once.
          if (stream.getSourceType().equals(ElementType.DATAOBJECT))
          {
            luwTableScanOperators.add(expOpr);
            break;
          }
        }
      }
      else if (type.equals(OperatorType.IXSCAN) || type.equals(OperatorType.EISCAN)
        || type.equals(OperatorType.XISCAN))
      {
        luwIndexScanOperators.add(expOpr);
      }
      else if (ExplainHelper.isJoin(expOpr))
        luwJoinOperators.add(expOpr);
      else if (type.equals(OperatorType.SORT) || type.equals(OperatorType.UNIQUE))
        luwSortOperators.add(expOpr);

    }

    // The LUW counters are fixed here; generateAllReportsLUW does not recompute them.
    nubmerOfJoins = luwJoinOperators.size();
    numberOfIndexScan = luwIndexScanOperators.size();
    numberOfTableScan = luwTableScanOperators.size();
    nubmerOfSorts = luwSortOperators.size();

    if (Tracer.isEnabled())
      Tracer.exit(29, className, "ReportGenerator", "LUW");
  }

  /**
   * Constructor.
   * 
   * @param explainInfo
   *          the ZOS explainInfo object
   */
  public ReportGenerator(com.ibm.datatools.dsoe.explain.zos.ExplainInfo explainInfo)
  {
    // Only the model is stored. Reports, summary strings and counters remain null or zero until
    // generateAllReportsZOS runs, and the LUW operator lists stay null.
    this.luwExplainInfo = null;
    this.zosExplainInfo = explainInfo;
  }

  /**
   * Get the Catalog report, if it has been already generated
   */
  public List<CatalogTable> getCatalogReport()
  {
    return catalogReport;
  }

  /**
   * Get the operation report, if it has been already generated
   */
  public List<TableOperation> getTableAccessReport()
  {
    return tableAccessReport;
  }

  /**
   * Get predicate report, if it has been already generated
   */
  public List<ReportPredicate> getPredicateReport()
  {
    return predicateReport;
  }

  /**
   * Get join report, if it has been already generated
   */
  public List<JoinOperation> getJoinReport()
  {
    return joinReport;
  }

  /**
   * Get Number of join operator
   */
  public int getNumberOfJOIN()
  {
    return nubmerOfJoins;
  }

  /**
   * Get Number of sort operator
   */
  public int getNumberOfSort()
  {
    return nubmerOfSorts;
  }

  /**
   * Get Number of table scan operator
   */
  public int getNumberOfTableScan()
  {
    return numberOfTableScan;
  }

  /**
   * Get number of index scan operator
   */
  public int getNumberOfIndexScan()
  {
    return numberOfIndexScan;
  }

  /**
   * generate all the reports for the ZOS statement, base on the EXPLAIN info
   * 
   * @throws JoinReportException
   * @throws CatalogReportException
   */
  public void generateAllReportsZOS() throws CatalogReportException, JoinReportException
  {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "generateAllReportsZOS", "");

    // Guards instances built with the LUW constructor; the failure is reported as a
    // CatalogReportException with a null first argument.
    if (zosExplainInfo == null)
    {
      if (Tracer.isEnabled())
        Tracer.exception(29, className, "generateAllReportsZOS", null);
      OSCMessage message = new OSCMessage("Can not find zOS EXPLAIN INFO");
      throw new CatalogReportException(null, message);
    }

    // The summary values are taken straight from the query and its top query block, with no
    // decValueOf formatting; for example, a total cost of 12.5 is stored as "12.5".
    Query expQuery = zosExplainInfo.getQuery();
    QueryBlock topQueryBlock = expQuery.getTopQueryBlock();
    totalCost = Double.toString(expQuery.getTotalCost());
    totalIOCost = Double.toString(expQuery.getTotalIOCost());
    totalCPUCost = Integer.toString(expQuery.getCPUCostInSU());
    estimatedOutputRows = Double.toString(topQueryBlock.getRows());
    explainTime = ReportUtils.formatDateISO(expQuery.getExplainTime());

    // The three builders each read only zosExplainInfo and not each other's output. A
    // CatalogReportException from the first one leaves the predicate, access and join reports
    // unbuilt by this call.
    generateCatalogReportZOS();
    generatePredicateReportZOS();
    generateTableAccessAndJoinReportZOS();

    if (Tracer.isEnabled())
      Tracer.exit(29, className, "generateAllReportsZOS", "");
  }

  /**
   * generate table access and join reports, base on the EXPLAIN info
   * 
   * @throws JoinReportException
   */
  private void generateTableAccessAndJoinReportZOS() throws JoinReportException
  {
    if (Tracer.isEnabled())
      Tracer
        .entry(29, className, "generateTableAccessAndJoinReportZOS", "");

    // The counts are accumulated in locals and copied to the fields only after the loops finish,
    // so an exception partway through leaves the previous counter values in place.
    Query expQuery = zosExplainInfo.getQuery();
    int countJoins = 0;
    int countSorts = 0;
    int countTableScan = 0;
    int countIndexScan = 0;

    QueryBlocks queryBlocks = expQuery.getQueryBlocks();

    QueryBlockIterator queryBlockIT = queryBlocks.iterator();
    // Both report fields are replaced before the loop starts. If a JoinReportException is thrown,
    // they hold whatever entries had been added so far.
    this.tableAccessReport = new ArrayList<TableOperation>();
    this.joinReport = new ArrayList<JoinOperation>();
    // These locals alias the freshly created field lists, so every add below lands directly in the
    // fields; the local joinReport shadows the field of the same name.
    List<TableOperation> tableReport = getTableAccessReport();
    List<JoinOperation> joinReport = getJoinReport();

    while (queryBlockIT.hasNext())
    {
      QueryBlock queryBlock = queryBlockIT.next();
      Plans plans = queryBlock.getPlans();
      PlanIterator planIT = plans.iterator();
      while (planIT.hasNext())
      {
        Plan accessPlan = planIT.next();
        TableRef tableAccessed = accessPlan.getTableRef();
        // A plan without a table reference adds no table-access entry, but its sort flags and join
        // method are still counted below.
        if (tableAccessed != null)
        {
          TableOperationImpl tableOperation = new TableOperationImpl();
          tableOperation.generateTableAccess(accessPlan, tableAccessed);
          tableReport.add(tableOperation);
          // A table-space scan counts as a table scan and the four listed index access types count
          // as index scans; any other access type counts toward neither.
          AccessType accessType = tableAccessed.getAccessType();
          if (accessType.equals(AccessType.TABLE_SPACE_SCAN))
            countTableScan++;
          else if (accessType.equals(AccessType.INDEX_SCAN)
            || accessType.equals(AccessType.IN_INDEX_SCAN)
            || accessType.equals(AccessType.ONE_FETCH_INDEX_SCAN)
            || accessType.equals(AccessType.SPARSE_INDEX))
            countIndexScan++;
        }
        // Each of the eight sort flags adds one, so one plan can add several sorts. For example, a
        // plan with both new-join and composite-order-by flags set adds 2.
        if (accessPlan.getSortCompGroupBy())
          countSorts++;
        if (accessPlan.getSortCompOrderBy())
          countSorts++;
        if (accessPlan.getSortCompJoin())
          countSorts++;
        if (accessPlan.getSortCompUniq())
          countSorts++;
        if (accessPlan.getSortNewGroupBy())
          countSorts++;
        if (accessPlan.getSortNewJoin())
          countSorts++;
        if (accessPlan.getSortNewOrderBy())
          countSorts++;
        if (accessPlan.getSortNewUniq())
          countSorts++;
        // Only HYJ, NLJ and SMJ methods create a join entry; plans with any other method
        // contribute no join.
        JoinMethod joinMethod = accessPlan.getMethod();
        if (joinMethod.equals(JoinMethod.HYJ) || joinMethod.equals(JoinMethod.NLJ)
          || joinMethod.equals(JoinMethod.SMJ))
        {
          JoinOperationImpl joinOperation = new JoinOperationImpl();
          joinOperation.generateJoinTableInfo(accessPlan);
          joinReport.add(joinOperation);
          countJoins++;
        }
      }
    }
    nubmerOfJoins = countJoins;
    nubmerOfSorts = countSorts;
    numberOfIndexScan = countIndexScan;
    numberOfTableScan = countTableScan;

    if (Tracer.isEnabled())
      Tracer.exit(29, className, "generateTableAccessAndJoinReportZOS", "");

    return;
  }

  /**
   * generate predicate report, base on the EXPLAIN info
   */
  private List<ReportPredicate> generatePredicateReportZOS()
  {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "generatePredicateReportZOS", "");

    // Walks every predicate of every query block and keeps them in block order.
    Query expQuery = zosExplainInfo.getQuery();

    QueryBlocks queryBlocks = expQuery.getQueryBlocks();
    QueryBlockIterator queryBlockIT = queryBlocks.iterator();
    List<ReportPredicate> prdReport = new ArrayList<ReportPredicate>();
    while (queryBlockIT.hasNext())
    {
      QueryBlock queryBlock = queryBlockIT.next();
      Predicates predicates = queryBlock.getPredicates();
      PredicateIterator prdIt = predicates.iterator();
      while (prdIt.hasNext())
      {
        Predicate prd = prdIt.next();
        // only predicates with a stage that are applied in a plan
        if (prd.getStage() != null && prd.getStage().length > 0 && prd.getPlan() != null)
        {
          // One report entry is created per qualifying predicate; generatePredicateInfo fills it
          // from the zOS predicate alone.
          ReportPredicateImpl prdInfo = new ReportPredicateImpl();
          prdInfo.generatePredicateInfo(prd);
          prdReport.add(prdInfo);
        }
      }

    }

    // The field is assigned only after the whole walk succeeds, and the same list is also
    // returned.
    this.predicateReport = prdReport;
    return prdReport;

  }

  /**
   * generate catalog table report, base on the EXPLAIN info
   * 
   * @throws CatalogReportException
   */
  private List<CatalogTable> generateCatalogReportZOS() throws CatalogReportException
  {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "generateCatalogReportZOS", "");

    // Always passes when called from generateAllReportsZOS, which has already checked the same
    // field.
    if (zosExplainInfo == null)
    {
      if (Tracer.isEnabled())
        Tracer.exception(29, className, "generateCatalogReportZOS", null);
      OSCMessage message = new OSCMessage("Can not find LUW EXPLAIN INFO");
      throw new CatalogReportException(null, message);
    }
    // Works in three steps: one entry per query table, then marking of the indexes the plans use,
    // then one entry per view appended at the end.
    List<CatalogTable> tableReportList = new ArrayList<CatalogTable>();

    Query expQuery = zosExplainInfo.getQuery();
    Tables catTables = expQuery.getTables();
    TableIterator catTableIT = catTables.iterator();
    Table catTable;
    while (catTableIT.hasNext())
    {
      catTable = catTableIT.next();
      CatalogTableImpl tableReport = new CatalogTableImpl();
      // Each table is built together with the whole Tables collection it came from.
      tableReport.generatCatalogInfo(catTable, catTables);
      tableReportList.add(tableReport);
    }

    QueryBlocks queryBlocks = expQuery.getQueryBlocks();
    QueryBlockIterator queryBlockIT = queryBlocks.iterator();
    while (queryBlockIT.hasNext())
    {
      QueryBlock queryBlock = queryBlockIT.next();
      Plans planList = queryBlock.getPlans();
      PlanIterator planIT = planList.iterator();
      while (planIT.hasNext())
      {
        Plan plan = planIT.next();
        // Only plans that access their table through an index can mark a catalog index as
        // referenced.
        if (plan.getTableRef() != null && plan.getTableRef().getIndexAccess() != null)
        {
          Index referencedIndex = plan.getTableRef().getIndexAccess().getIndex();
          String tabName = referencedIndex.getTable().getName();
          String tabSchema = referencedIndex.getTable().getCreator();
          String idxName = referencedIndex.getName();
          String idxSchema = referencedIndex.getCreator();

          // Tables are matched on name plus creator-as-schema, and tables without indexes are
          // skipped. The search stops at the first matching table whether or not the index is
          // found in it.
          for (int j = 0; j < tableReportList.size(); j++)
          {
            CatalogTableImpl tableReport = (CatalogTableImpl) tableReportList.get(j);
            if (tableReport.getIndexList() == null || tableReport.getIndexList().size() == 0)
              continue;
            if (tableReport.getTableName().getName().equals(tabName)
              && tableReport.getTableName().getSchema().equals(tabSchema))
            {
              List<CatalogIndex> indexList = tableReport.getIndexList();
              for (int k = 0; k < indexList.size(); k++)
              {
                CatalogIndexImpl catIndex = (CatalogIndexImpl) indexList.get(k);
                // The catalog index's first name is compared with the index creator and its second
                // name with the index name; only the first match is flagged.
                if (catIndex.getIndexName().getFirstName().equals(idxSchema)
                  && catIndex.getIndexName().getSecondName().equals(idxName))
                {
                  catIndex.setReferenced(true);
                  break;
                }
              }
              break;
            }
          }

        }
      }
    }
    // Views are appended after the marking pass, so this method never flags referenced indexes on
    // view entries. The catTables variable now holds the views list, and that list is what each
    // view entry receives.
    catTables = expQuery.getViews();
    catTableIT = catTables.iterator();
    while (catTableIT.hasNext())
    {
      catTable = catTableIT.next();
      CatalogTableImpl tableReport = new CatalogTableImpl();
      tableReport.generatCatalogInfo(catTable, catTables);
      tableReportList.add(tableReport);
    }
    // The field is assigned only once every step has succeeded.
    this.catalogReport = tableReportList;
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "generateCatalogReportZOS", "");

    return tableReportList;
  }

  /**
   * generate all the reports for this statement
   * 
   * @throws ExplainInfoException
   * @throws JoinReportException
   * @throws TableAccessReportException
   * @throws CatalogReportException
   */
  public void generateAllReportsLUW() throws CatalogReportException, TableAccessReportException,
    JoinReportException, ExplainInfoException
  {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "generateAllReportsLUW()", "");
    // The trace call made on this path is an exception call, as on the zOS path.
    if (luwExplainInfo == null)
    {
      if (Tracer.isEnabled())
        Tracer.exception(29, className, "generateAllReportsLUW()", null);
      OSCMessage message = new OSCMessage("Can not find LUW EXPLAIN INFO");
      throw new CatalogReportException(null, message);
    }
    // The catalog report must exist first because the marking loop below reads catalogReport.
    generateCatalogReportLUW();
    // for index used by the statment in its explain info, set isReferenced to true
    if (catalogReport != null && catalogReport.size() > 0)
    {
      ExplainStatement expStatement = luwExplainInfo.getExplainStatement();
      Indexes idxList = expStatement.getExplainRefIndexes();
      // For each index the statement refers to, finds the catalog entry whose table name and
      // schema match, then flags the first index in that entry for which sameName(schema, name) is
      // true.
      for (IndexIterator idxIT = idxList.iterator(); idxIT.hasNext();)
      {
        com.ibm.datatools.dsoe.explain.luw.Index idx = idxIT.next();
        String refIdxName = idx.getName();
        String refIdxSchema = idx.getSchema();
        String refTabName = idx.getTable().getName();
        String refTabSchema = idx.getTable().getSchema();
        for (int i = 0; i < catalogReport.size(); i++)
        {
          CatalogTableImpl rptTable = (CatalogTableImpl) catalogReport.get(i);
          TableName tabName = rptTable.getTableName();
          if (tabName.getName().equals(refTabName) && tabName.getSchema().equals(refTabSchema))
          {
            List<CatalogIndex> catIdxList = rptTable.getIndexList();
            // A matching table with no indexes is skipped, and the search moves on to later
            // catalog entries.
            if (catIdxList != null && catIdxList.size() > 0)
            {
              boolean foundIndex = false;
              for (int k = 0; k < catIdxList.size(); k++)
              {
                CatalogIndexImpl catIdx = (CatalogIndexImpl) catIdxList.get(k);
                TwoPartName catIdxName = catIdx.getIndexName();
                if (catIdxName.sameName(refIdxSchema, refIdxName))
                {
                  catIdx.setReferenced(true);
                  foundIndex = true;
                  break;
                }
              }
              // The table loop stops only once the index is flagged. generateCatalogReportLUW adds
              // each schema and name pair at most once, so at most one entry can match anyway.
              if (foundIndex)
                break;
            }
          }
        }
      }
    }
    // The join report must come last because it receives tableAccessReport, which is null until
    // generateTableAccessReportLUW assigns it.
    generatePredicateReportLUW();
    generateTableAccessReportLUW();
    generateJoinOperationReportLUW(tableAccessReport);
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "generateAllReportsLUW()", "");

  }

  /**
   * generate join report, base on the EXPLAIN info
   * 
   * @throws ExplainInfoException
   * @throws CatalogReportException
   * @throws JoinReportException
   */
  private List<JoinOperation> generateJoinOperationReportLUW(List<TableOperation> tableReport)
    throws JoinReportException, ExplainInfoException, CatalogReportException
  {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "generateJoinOperationReportLUW", "");

    // Driven by the join operators collected in the constructor, not by the predicate or access
    // reports. Each operator yields exactly one entry, with the table-access list passed along to
    // generateJoinTableInfo.
    List<ExplainOperator> joinList = luwJoinOperators;
    List<JoinOperation> joinRpt = new ArrayList<JoinOperation>();
    for (Iterator<ExplainOperator> joinIT = joinList.iterator(); joinIT.hasNext();)
    {
      ExplainOperator expOpr = joinIT.next();
      JoinOperationImpl joinOpr = new JoinOperationImpl();
      joinOpr.generateJoinTableInfo(expOpr, tableReport);
      joinRpt.add(joinOpr);
    }

    // Replaces any earlier join report; nothing is assigned if generateJoinTableInfo throws.
    this.joinReport = joinRpt;
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "generateJoinOperationReportLUW", "");

    return joinRpt;
  }

  /**
   * generate predicate report, base on the EXPLAIN info
   * 
   * @throws CatalogReportException
   */
  private List<ReportPredicate> generatePredicateReportLUW() throws CatalogReportException
  {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "generatePredicateReportLUW", "");

    List<ReportPredicate> prdReport = new ArrayList<ReportPredicate>();
    ExplainStatement expStatement = luwExplainInfo.getExplainStatement();
    // A predicate produces one entry for each qualifying operator that applies it. For example, a
    // predicate applied by an IXSCAN and by a join operator yields two entries, while operators
    // that are neither joins nor one of the five listed scan types contribute none.
    ExplainPredicates predicates = expStatement.getExplainPredicates();
    ExplainPredicateIterator prdIt = predicates.iterator();
    while (prdIt.hasNext())
    {
      ExplainPredicate prd = prdIt.next();
      ExplainOperators appliedOPs = prd.getExplainOperators();
      ExplainOperatorIterator appliedOPIT = appliedOPs.iterator();
      while (appliedOPIT.hasNext())
      {
        ExplainOperator appliedOP = appliedOPIT.next();
        // XSCAN counts here, although the constructor does not place it in the index-scan or
        // table-scan buckets.
        if (ExplainHelper.isJoin(appliedOP) || appliedOP.getType().equals(OperatorType.IXSCAN)
          || appliedOP.getType().equals(OperatorType.TBSCAN)
          || appliedOP.getType().equals(OperatorType.XSCAN)
          || appliedOP.getType().equals(OperatorType.EISCAN)
          || appliedOP.getType().equals(OperatorType.XISCAN))
        {
          ReportPredicateImpl prdInfo = new ReportPredicateImpl();
          // Each entry is built from the predicate paired with the specific operator that applies
          // it.
          prdInfo.generatePredicateInfo(prd, appliedOP);
          prdReport.add(prdInfo);
        }
      }
    }
    this.predicateReport = prdReport;
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "generateJoinOperationReportLUW", "");

    return prdReport;
  }

  /**
   * generate table access report, base on the EXPLAIN info
   * 
   * @throws TableAccessReportException
   */
  private List<TableOperation> generateTableAccessReportLUW() throws TableAccessReportException
  {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "generateTableAccessReportLUW", "");

    // The statement's table references are passed to every access entry.
    TableRefs referenceTables = luwExplainInfo.getExplainStatement().getTableRefs();
    List<TableOperation> tableAccessReport = new ArrayList<TableOperation>();
    // Index objects are processed before table objects, so the report, and the numbering in the
    // print methods, lists all index accesses before any table access.
    if (this.luwIndexObjects != null)
    {
      for (int i = 0; i < luwIndexObjects.size(); i++)
      {
        ExplainObject expObj = luwIndexObjects.get(i);
        ExplainStreams outStreams = expObj.getOutputStreams();
        for (ExplainStreamIterator streamIT = outStreams.iterator(); streamIT.hasNext();)
        {
          ExplainStream stream = streamIT.next();
          // Streams that lead to something other than an operator are skipped; the cast below
          // relies on this check.
          if (!stream.getTargetType().equals(ElementType.OPERATOR))
            continue;
          ExplainOperator expOpr = (ExplainOperator) stream.getTarget();
          OperatorType type = expOpr.getType();
          // One entry is made per qualifying output stream, so an index object feeding two
          // index-scan operators yields two entries. An index feeding any other operator type
          // yields none.
          if (type.equals(OperatorType.IXSCAN) || type.equals(OperatorType.XISCAN)
            || type.equals(OperatorType.EISCAN))
          {
            TableOperationImpl tableAccess = new TableOperationImpl();
            tableAccess.generateTableAccess(expOpr, expObj, stream, referenceTables);
            tableAccessReport.add(tableAccess);
          }

        }
      }

    }
    if (luwTableObjects != null)
    {

      for (int i = 0; i < luwTableObjects.size(); i++)
      {
        ExplainObject expObj = luwTableObjects.get(i);
        ExplainStreams outStreams = expObj.getOutputStreams();
        for (ExplainStreamIterator streamIT = outStreams.iterator(); streamIT.hasNext();)
        {
          ExplainStream stream = streamIT.next();
          if (!stream.getTargetType().equals(ElementType.OPERATOR))
            continue;
          ExplainOperator expOpr = (ExplainOperator) stream.getTarget();
          OperatorType type = expOpr.getType();
          // Table objects produce entries for TBSCAN, XSCAN and SHIP targets. Unlike the
          // constructor's table-scan bucket, this does not look at the operator's input source
          // type.
          if ((type.equals(OperatorType.TBSCAN) || type.equals(OperatorType.XSCAN) || type
            .equals(OperatorType.SHIP)))
          {
            TableOperationImpl tableAccess = new TableOperationImpl();
            tableAccess.generateTableAccess(expOpr, expObj, stream, referenceTables);
            tableAccessReport.add(tableAccess);
          }

        }
      }
    }

    // The local shadows the field of the same name and is stored only after both loops finish.
    this.tableAccessReport = tableAccessReport;
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "generateTableAccessReportLUW", "");

    return tableAccessReport;
  }

  /**
   * generate the catalog table report for LUW
   * 
   * @throws CatalogReportException
   */
  private List<CatalogTable> generateCatalogReportLUW() throws CatalogReportException
  {
    if (Tracer.isEnabled())
      Tracer.entry(29, className, "generateCatalogReportLUW", "");

    ExplainStatement expStatement = luwExplainInfo.getExplainStatement();
    List<CatalogTable> tableReportList = new ArrayList<CatalogTable>();
    com.ibm.datatools.dsoe.explain.luw.Table catTable;
    TableRefs tableRefs = expStatement.getTableRefs();

    TableRefIterator tableRefIT = tableRefs.iterator();
    // The statement's full list of referenced tables is handed to every catalog entry.
    com.ibm.datatools.dsoe.explain.luw.list.Tables catTables = expStatement.getExplainRefTables();

    // Builds one entry per distinct schema and name pair among the table references; for example,
    // a self-join that references one table twice yields a single entry. The duplicate check is a
    // linear scan of the entries built so far.
    while (tableRefIT.hasNext())
    {

      com.ibm.datatools.dsoe.explain.luw.TableRef tableRef = tableRefIT.next();
      // The catalog table is reached through the reference's explain object, so every table
      // reference must carry one.
      catTable = tableRef.getExplainObject().getReferencedTable();
      boolean hasBuilt = false;
      for (int i = 0; i < tableReportList.size(); i++)
      {
        TableName tableName = ((CatalogTableImpl) tableReportList.get(i)).getTableName();
        if (tableName.getSchema().equals(catTable.getSchema())
          && tableName.getName().equals(catTable.getName()))
        {
          hasBuilt = true;
          break;
        }
      }
      if (!hasBuilt)
      {
        CatalogTableImpl tableReport = new CatalogTableImpl();
        tableReport.generatCatalogInfo(catTable, catTables);
        tableReportList.add(tableReport);
      }
    }

    this.catalogReport = tableReportList;
    if (Tracer.isEnabled())
      Tracer.exit(29, className, "generateCatalogReportLUW", "");

    return tableReportList;
  }

  /**
   * print out tuning reports in a specific format
   */
  public void printReports()
  {
    // Indent prefix used for section lines and passed to each entry's own print method.
    String inden = "    ";
    System.out.println("\n$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
    System.out.println("\nTuning Report for statement\n");

    // Only the LUW model supplies statement text; for a zOS instance the output goes straight to
    // the summary lines.
    if (luwExplainInfo != null)
      System.out.println(luwExplainInfo.getExplainStatement().getOriginalText());

    System.out.println("\n$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
    // On a zOS instance these values print as null and 0 until generateAllReportsZOS has run.
    System.out
      .println("Explain timestamp for this access plan : " + getExplainTime());
    System.out.println("Total estimated cost for this access plan : " + getTotalCost());
    System.out
      .println("Total estimated IO cost for this access plan : " + getTotalIOCost());
    System.out.println("Total estimated CPU cost for this access plan : "
      + getTotalCPUCost());
    System.out.println("Total estimated output rows for this access plan :"
      + getEstimatedOutputRows());
    System.out.println("Total number of INDEX SCAN :" + getNumberOfIndexScan());
    System.out.println("Total number of TABLE SCAN :" + getNumberOfTableScan());
    System.out.println("Total number of JOIN : " + getNumberOfJOIN());
    System.out.println("Total number of SORT : " + getNumberOfSort());

    // Sections follow in a fixed order: catalog tables, predicates, table accesses, joins.
    System.out.println("\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    // print table report
    List<CatalogTable> tableReport = catalogReport;
    if (tableReport != null && tableReport.size() > 0)
    {
      System.out.println(inden + "Total number of table referenced : " + tableReport.size());
      for (int i = 0; i < tableReport.size(); i++)
      {
        // Every list this class builds holds the Impl types, which is what makes these casts and
        // the Impl-only print methods reachable.
        CatalogTableImpl table = (CatalogTableImpl) tableReport.get(i);
        System.out.println("\n" + inden + "===================================================");
        System.out.println(inden + "Table Reference " + (i + 1));
        table.printTableReport(inden);
      }
    }
    else
    {
      System.out.println(inden + "No Table is referenced in this statement");
    }
    // print predicate report
    List<ReportPredicate> prdReport = getPredicateReport();
    System.out.println("\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    if (prdReport != null && prdReport.size() > 0)
    {
      System.out.println(inden + "Total number of PREDICATE : " + prdReport.size());
      for (int k = 0; k < prdReport.size(); k++)
      {
        // Predicates are numbered from 1 in report order, which on the LUW path repeats a
        // predicate once per applying operator.
        ReportPredicateImpl prd = (ReportPredicateImpl) prdReport.get(k);
        System.out.println("\n" + inden + "===================================================");
        System.out.println(inden + "Predicate " + (k + 1));
        prd.printPredicate(inden);
      }
    }
    else
    {
      System.out.println(inden + "No predicate in this statement");
    }
    // print table access report
    List<TableOperation> tableAccessReport = getTableAccessReport();
    System.out.println("\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    if (tableAccessReport != null && tableAccessReport.size() > 0)
    {
      System.out.println(inden + "Total number of table accessed : "
        + tableAccessReport.size());
      for (int j = 0; j < tableAccessReport.size(); j++)
      {
        // Entries are numbered from 1; on the LUW path index accesses come before table accesses.
        TableOperationImpl tableOperation = (TableOperationImpl) tableAccessReport.get(j);
        System.out.println("\n" + inden + "===================================================");
        System.out.println(inden + "Table Access " + (j + 1));
        tableOperation.printTableAccess(inden);

      }
    }
    else
    {
      System.out.println(inden + "No base table is accessed in this statement");
    }

    System.out.println("\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    List<JoinOperation> joins = getJoinReport();
    if (joins != null && joins.size() > 0)
    {
      System.out.println(inden + "Total number of JOIN : " + joins.size());
      for (int j = 0; j < joins.size(); j++)
      {
        // Joins are numbered from 1 in the order they were collected.
        JoinOperationImpl join = (JoinOperationImpl) joins.get(j);
        System.out.println("\n" + inden + "===================================================");
        System.out.println(inden + "Join Method " + (j + 1));
        join.printJoin(inden);
      }
    }
    else
    {
      System.out.println(inden + "No JOIN operation in this statement");
    }

  }

  /**
   * build the tuning reports as a string in a specific format
   */
  public String traceReports()
  {
    // Produces the same layout as printReports, but writes it into a buffer with "\r\n"
    // separators, using each entry's trace methods instead of its print methods.
    StringBuffer buf = new StringBuffer();
    String inden = "    ";
    buf.append("\r\n$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
    buf.append("\r\nTuning Report for statement\n");

    // The statement text is included only for an LUW instance, as in printReports.
    if (luwExplainInfo != null)
      buf.append("\r\n" + luwExplainInfo.getExplainStatement().getOriginalText());

    buf.append("\r\n$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
    buf.append("\r\nExplain timestamp for this access plan : " + getExplainTime());
    buf.append("\r\nTotal estimated cost for this access plan : " + getTotalCost());
    buf.append("\r\nTotal estimated IO cost for this access plan : " + getTotalIOCost());
    buf.append("\r\nTotal estimated CPU cost for this access plan : " + getTotalCPUCost());
    buf.append("\r\nTotal estimated output rows for this access plan :"
      + getEstimatedOutputRows());
    buf.append("\r\nTotal number of INDEX SCAN :" + getNumberOfIndexScan());
    buf.append("\r\nTotal number of TABLE SCAN :" + getNumberOfTableScan());
    buf.append("\r\nTotal number of JOIN : " + getNumberOfJOIN());
    buf.append("\r\nTotal number of SORT : " + getNumberOfSort());

    buf.append("\r\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    // table report
    List<CatalogTable> tableReport = catalogReport;
    if (tableReport != null && tableReport.size() > 0)
    {
      buf.append("\r\n" + inden + "Total number of table referenced : " + tableReport.size());
      for (int i = 0; i < tableReport.size(); i++)
      {
        CatalogTableImpl table = (CatalogTableImpl) tableReport.get(i);
        buf.append("\r\n" + inden + "===================================================");
        buf.append("\r\n" + inden + "Table Reference " + (i + 1));
        // Each entry's traced text starts on its own line after the numbered heading.
        buf.append("\r\n" + table.traceTableReport(inden));
      }
    }
    else
    {
      buf.append("\r\n" + inden + "No Table is referenced in this statement");
    }
    // predicate report
    List<ReportPredicate> prdReport = getPredicateReport();
    buf.append("\r\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    if (prdReport != null && prdReport.size() > 0)
    {
      buf.append("\r\n" + inden + "Total number of PREDICATE : " + prdReport.size());
      for (int k = 0; k < prdReport.size(); k++)
      {
        ReportPredicateImpl prd = (ReportPredicateImpl) prdReport.get(k);
        buf.append("\r\n" + inden + "===================================================");
        buf.append("\r\n" + inden + "Predicate " + (k + 1));
        buf.append("\r\n" + prd.tracePredicate(inden));
      }
    }
    else
    {
      buf.append("\r\n" + inden + "No predicate in this statement");
    }
    // table access report
    List<TableOperation> tableAccessReport = getTableAccessReport();
    buf.append("\r\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    if (tableAccessReport != null && tableAccessReport.size() > 0)
    {
      buf.append("\r\n" + inden + "Total number of table accessed : "
        + tableAccessReport.size());
      for (int j = 0; j < tableAccessReport.size(); j++)
      {
        TableOperationImpl tableOperation = (TableOperationImpl) tableAccessReport.get(j);
        buf.append("\r\n" + inden + "===================================================");
        buf.append("\r\n" + inden + "Table Access " + (j + 1));
        buf.append("\r\n" + tableOperation.traceTableAccess(inden));

      }
    }
    else
    {
      buf.append("\r\n" + inden + "No base table is accessed in this statement");
    }

    buf.append("\r\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    // The join count printed here is the size of the join list, which can differ from the counter
    // printed in the summary. On the LUW path, the summary counter includes join operators
    // regardless of whether a report was generated.
    List<JoinOperation> joins = getJoinReport();
    if (joins != null && joins.size() > 0)
    {
      buf.append("\r\n" + inden + "Total number of JOIN : " + joins.size());
      for (int j = 0; j < joins.size(); j++)
      {
        JoinOperationImpl join = (JoinOperationImpl) joins.get(j);
        buf.append("\r\n" + inden + "===================================================");
        buf.append("\r\n" + inden + "Join Method " + (j + 1));
        buf.append("\r\n" + join.traceJoin(inden));
      }
    }
    else
    {
      buf.append("\r\n" + inden + "No JOIN operation in this statement");
    }

    // Returns the full report as one string; the fields are unchanged.
    return buf.toString();
  }

}
