package com.ibm.datatools.dsoe.explain.zos.impl;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

public class ExplainThread extends Thread
{
  private static final String className = ExplainThread.class.getName();

  /** The flag of being asychronous */
  boolean isAsychronous = false;

  private ExplainInfoImpl epInfo;
  private ExplainParameters epParas;
  private Connection conn;
  private SQL sql;
  private DynamicSQLExecutor dSQLExecutor;
  private ResultSet rs01 = null;
  private ResultSet rsCommon = null;

  /** The flag tagging whether the explain is load from XML file */
  boolean isLoadFromFile = false;

  private EPResultSet epData = null;

  private int dbVersion;

  /** The flag tagging whether the database runs V11 NFM or above */
  private boolean isV11NFMAbove = false;

  /** The flag tagging whether it is invoked from WIA sub-system */
  private boolean isInvokedByWIA = false;

  private java.util.Properties expKeyProp = null;

  private String source = null;

  private Boolean isStaticSQL = false;

  /**
   * Extract data for Object Runtime Info
   * 
   * @throws OSCSQLException
   * @throws ConnectionFailException
   * @throws SQLException
   * @throws ExtractExplainDataException
   */
  private void extractObjRuntimeInfo() throws OSCSQLException, ConnectionFailException, SQLException,
      ExtractExplainDataException
  {
    // The local shadows the field; when loading from file there is no SQL attribute to read, so
    // the query stays non-static.
    Boolean isStaticSQL = false;
    if (!isLoadFromFile)
      isStaticSQL = (Boolean) this.sql.getAttr("IS_STATIC_SQL");

    String methodName = "extractObjRuntimeInfo()";
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName, "Begin to extract the object runtime info.");
    }

    // Object runtime info is skipped below V9, before any attribute or file access is tried.
    if (dbVersion < 9)
    {
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.exitTraceOnly(className, methodName, "The DB Version is ealier than V9 so no object runtime info.");
      }
      return;
    }

    ResultSet rs = null;
    if (!isLoadFromFile)
    {
      if (this.epParas.isREEXPLAIN())
      {
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.exitTraceOnly(className, methodName, "REEXPLAIN=YES, do nothing.");
        }

        return;
      }

      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.entryTraceOnly(className, methodName, "Starts to extrace the object runtime info.");
      }

      String source = null;
      int sqlNo = -1;
      if (this.epInfo.getSource() != null)
      {
        source = this.epInfo.getSource().toString();
      }
      else
      {
        source = "UNKNOWN";
      }

      // Only the DB2OSC schema maps to SQL #21; any other schema leaves sqlNo at -1 and the method
      // returns without touching rs.
      if (this.epParas.getSCHEMA().equalsIgnoreCase("DB2OSC"))
      {
        sqlNo = 21;
      }

      if (sqlNo == -1)
      {
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.exitTraceOnly(className, methodName, "The source is " + source
              + " .The sql is not from Monitor or workload, not necessary to get the object runtime info.");
        }
        return;
      }
      else
      {
        Timestamp pushoutTs = null;

        // get INSTID from the SQL object
        Object value = this.sql.getAttr("INSTID");
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.traceOnly(className, methodName, "The attribute INSTID of the SQL object is: " + value);
        }

        if (value == null)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exitTraceOnly(className, methodName, "The INSTID is not valid.");
          }
          return;
        }
        else
        {
          // INSTID and CREATION_TS are both needed as parameters of SQL #21; a missing one ends
          // extraction quietly, while a malformed value throws from Integer.valueOf or
          // Timestamp.valueOf.
          int instId = Integer.valueOf(value.toString());
          value = this.sql.getAttr("CREATION_TS");
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.traceOnly(className, methodName, "The attribute CREATION_TS of the SQL object is: " + value);
          }

          if (value == null)
          {
            if (EPLogTracer.isTraceEnabled())
            {
              EPLogTracer.exitTraceOnly(className, methodName, "The PUSHED TS is not valid.");
            }
            return;
          }
          else
          {
            pushoutTs = Timestamp.valueOf(value.toString());
            DynamicSQLExecutor executor = null;
            // The dynamic executor is created lazily on first use and kept in the field for later
            // calls.
            if (this.dSQLExecutor == null)
            {
              this.dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
            }
            executor = this.dSQLExecutor;

            // -------------------------
            // prepare SQL
            // -------------------------
            String epSQL = null;
            String planTbSchema = null;

            planTbSchema = this.epParas.getSCHEMA();

            // A null IS_STATIC_SQL attribute is treated as dynamic SQL.
            if (isStaticSQL != null && isStaticSQL)
            {
              epSQL = ExplainerSQLs.getSQL(sqlNo, conn, planTbSchema, true, false, -1);
            }
            else
            {
              epSQL = ExplainerSQLs.getSQL(sqlNo, conn, planTbSchema, false, false, -1);
            }

            // -------------------------
            // execute SQL
            // -------------------------
            executor.setSQLStatement(epSQL);

            ParaType[] paraTypes = { ParaType.INTEGER, ParaType.TIMESTAMP };
            Object[] paras = { new Integer(instId), pushoutTs };
            // execute SQL
            rs = executor.executeQueryPreparedStmt(paraTypes, paras);
            // When live, the result set is registered with epData under SQL #21 and each row is
            // copied into it in the loop, so the data can be saved and replayed from file later.
            this.epData.newResultSet(rs, 21, "NO");

            if (EPLogTracer.isTraceEnabled())
            {
              EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to execute the SQL for ExplainThread as a dynamic SQL. SQL # " + sqlNo);
            }
          }
        }
      }
    }
    else
    {
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "Starts to get data from file for SQL #21");
      }
      this.epData.getSQLResult(21, "NO");
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "Succeeds to get data from file for SQL #21");
      }
      // From file, epData itself serves as the cursor over the stored SQL #21 rows.
      rs = this.epData;
    }

    // attach the object runtime info rows to the table reference of each plan
    int qbNo = 0, planNo = 0;
    String curPlanNo = null, fullPlanNo = null;
    ArrayList infoList = null;
    HashMap fullPlanNoPlanMap = ((QueryImpl) epInfo.getQuery()).getFullPlanNoPlanMap();
    PlanImpl curPlan = null;
    TableRefImpl tbrf = null;

    // Rows must arrive grouped by QBLKNO.PLANNO: info rows are collected per plan and flushed to
    // the table reference when the pair changes, so interleaved rows for one plan would overwrite
    // its earlier array rather than extend it.
    while (rs.next())
    {
      qbNo = rs.getInt("QBLKNO");
      planNo = rs.getInt("PLANNO");

      if (!isLoadFromFile)
      {
        this.epData.addCurrentRecord(rs);
      }

      fullPlanNo = qbNo + "." + planNo;
      // Start of a new plan group: first flush the previous group, then look up the plan and its
      // table reference for the new one.
      if (curPlanNo == null || !curPlanNo.equals(fullPlanNo))
      {
        // set the previous object with the objectInfo list
        if (curPlanNo != null && infoList != null)
        {
          tbrf.setObjectRuntimeInfo((ObjectRuntimeInfoImpl[]) (infoList
              .toArray(new ObjectRuntimeInfoImpl[infoList.size()])));
          infoList = null;
        }

        if (!fullPlanNoPlanMap.containsKey(fullPlanNo))
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.traceOnly(className, methodName, "No plan corresponding to " + fullPlanNo
                + " and this plan is ignored.");
          }
          // Skipping leaves curPlanNo unchanged, so later rows of an unknown plan keep re-entering
          // this branch and are dropped one by one; infoList stays null, which keeps the flush at
          // the top from firing again.
          continue;
        }
        else
        {
          curPlan = (PlanImpl) fullPlanNoPlanMap.get(fullPlanNo);
        }

        if (curPlan.getTableRef() == null)
        {
          tbrf = null;
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.traceOnly(className, methodName, "No table reference corresponding to " + fullPlanNo
                + " and this tableref is ignored.");
          }
          // tbrf is cleared so the final flush after the loop cannot attach rows to the table
          // reference of an earlier plan.
          continue;
        }
        else
        {
          tbrf = (TableRefImpl) curPlan.getTableRef();
        }

        curPlanNo = fullPlanNo;
        infoList = new ArrayList();
      }

      ObjectRuntimeInfoImpl objInfo = (ObjectRuntimeInfoImpl) EPElementFactory
          .generate(ObjectRuntimeInfoImpl.class.getName());
      // This is reached only when the current row's plan has a table reference, so infoList is
      // never null here.
      objInfo.loadData(rs, this.epInfo);
      infoList.add(objInfo);
    }

    // set the last collection of objectInfo <-> planNo
    if (tbrf != null && infoList != null)
    {
      tbrf.setObjectRuntimeInfo((ObjectRuntimeInfoImpl[]) infoList.toArray(new ObjectRuntimeInfoImpl[infoList.size()]));
    }

    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.exitTraceOnly(className, methodName, "Successed to extract the object runtime info.");
    }
  }

  /**
   * Extract a partial set of explain information: the plan table data, the statement table data,
   * the object runtime info and, unless invoked from WIA, the table functions.
   * 
   * @throws ConnectionFailException
   * @throws ExtractExplainDataException
   * @throws OSCSQLException
   * @throws SQLException
   * @throws ExplainInfoException
   * @throws ExplainException
   * @throws StaticSQLExecutorException
   */
  private void extractExplainInfoPartial() throws ConnectionFailException, ExtractExplainDataException, OSCSQLException,
      SQLException, ExplainInfoException, ExplainException, StaticSQLExecutorException
  {
    String methodName = "extractExplainInfo()";
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName, "Starts to extract the explain information from explain tables.");
    }

    ArrayList<String> expTableList = new ArrayList<String>();
    expTableList.add("PLAN_TABLE");

    this.epInfo.setIsWithFullData(false);
    QueryImpl query = (QueryImpl) epInfo.getQuery();
    int queryNo = query.getQueryNo();
    Timestamp explainTime = query.getExplainTime();
    String groupMember = query.getMemberName();
    HashMap qBlockNoQBlockMap = ((QueryImpl) query).getQBlockNoQBlockMap();
    ArrayList qBlocks = new ArrayList();
    // Cancellation is checked once, before any explain table is read; later steps run to the end
    // even if cancel is requested meanwhile.
    if (isAsychronous && this.epInfo.isCanceling())
    {
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
      }
      return;
    }

    HashMap tabNoTabRefMap = ((QueryImpl) query).getTabNoTabRefMap();
    ArrayList iAccessesInQuery = ((QueryImpl) query).getIAccessesInQuery();
    HashMap routineIDTabRefMap = ((QueryImpl) query).getRoutineIDTabRefMap();
    HashMap fullPlanNoPlanMap = ((QueryImpl) query).getFullPlanNoPlanMap();

    QueryBlockImpl qBlock = null;

    if (!isLoadFromFile)
    {
      this.epData.newResultSet(this.rs01, 1, "NO");
    }
    else
    {
      // From file, the plan table rows are fetched from the stored SQL #1 data and the cursor is
      // moved to its first row before extraction, so extractPlanTableData is expected to start on
      // a current row.
      rs01 = executeSQLExplainTable(1, null);
      rs01.next();
    }
    extractPlanTableData(methodName, qBlockNoQBlockMap, qBlock, tabNoTabRefMap, iAccessesInQuery, routineIDTabRefMap,
        fullPlanNoPlanMap, false, query);
    rs01.close();

    // With only the plan table available the statement table is not read; the message is built
    // only for the trace text.
    if (this.epInfo.getInfoStatus() == ExplainInfoStatus.PLAN_TABLE_ONLY)
    {
      OSCMessage msg = new OSCMessage("03010202",
          new String[] { "DSN_STATEMNT_TABLE" });
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "The SQL is from " + this.source + " and " + msg.getEnglishString());
      }
      this.epInfo.setInfoStatus(ExplainInfoStatus.PLAN_TABLE_ONLY);
    }
    else
    {
      // DSN_STATEMNT_TABLE

      if (!isLoadFromFile)
      {
        // The explain key identifies the statement table rows: QUERYNO, EXPLAIN_TIME and
        // GROUP_MEMBER, plus SECTNOI for static SQL on V11 NFM or above without REEXPLAIN.
        this.expKeyProp = new java.util.Properties();
        this.expKeyProp.put("QUERYNO", queryNo);
        this.expKeyProp.put("EXPLAIN_TIME", explainTime);
        this.expKeyProp.put("GROUP_MEMBER", groupMember);

        // isStaticSQL is the field here, which unboxes and throws if it was set to null.
        if (isV11NFMAbove && isStaticSQL && !this.epParas.isREEXPLAIN() && sql.getAttr("SECTNOI") != null)
        {
          this.expKeyProp.put("SECTNOI", (Integer) sql.getAttr("SECTNOI"));
        }
      }
      try
      {
        extractStatemntTable(query, source);
        expTableList.add("DSN_STATEMNT_TABLE");
      }
      catch (OSCSQLException e)
      {
        this.epInfo.setIsWithFullData(false);
        // SQLCODE -204 means the named object is not defined, so a missing statement table is
        // tolerated and only the plan table data is kept; any other SQL error is rethrown.
        if (!e.getSqlCode().equals("-204"))
        {
          throw e;
        }
        else
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exitTraceOnly(className, methodName, "DSN_STATEMNT_TABLE does not exist");
          }
        }
      }
    }

    // Without a cost from the statement table, the total is rebuilt as the sum of the last plan's
    // composite cost over the top-level query blocks; for example, top-level blocks costing 12.5
    // and 7.5 give 20.0.
    if (dbVersion < 9 || query.getTotalCost() == 0)
    {
      double totalCompCost = 0;
      for (int i = 0; i < qBlocks.size(); i++)
      {
        qBlock = (QueryBlockImpl) qBlocks.get(i);
        if (qBlock.getContext() != null && qBlock.getContext().equals(QBlockContext.TOP_LEVEL))
        {
          totalCompCost = totalCompCost + qBlock.getLastPlan().getCompCost();
        }
      }

      query.setTotalCost(totalCompCost);
    }

    // get data for Object Runtime Info
    extractObjRuntimeInfo();

    // DSN_FUNCTION_TABLE
    if (!this.isInvokedByWIA)
    {
      buildTableFunctions(routineIDTabRefMap);
    }

    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to extract the explain information from explain tables.");
    }
  }

  /**
   * Add a warning to the collected ExplainInfo
   * 
   * @param expTableList
   */
  private void addWarning4ExpTabIncomplete(ArrayList<String> expTableList)
  {
    StringBuffer epTabNames = new StringBuffer();

    for (String expTab : expTableList)
    {
      epTabNames.append(expTab);
      epTabNames.append(",");
    }
    // Drops the trailing comma, e.g. "PLAN_TABLE,DSN_STATEMNT_TABLE," becomes
    // "PLAN_TABLE,DSN_STATEMNT_TABLE"; an empty list would make this throw.
    epTabNames.deleteCharAt(epTabNames.length() - 1);

    OSCMessage msg = new OSCMessage("03010607", new String[] { epTabNames.toString(),
        getPlanTbSchema() });
    this.epInfo.addWarnings(msg);
  }

  /**
   * Extract the sort data and attach the sorts and their keys to the plans.
   * 
   * @throws OSCSQLException
   * @throws ConnectionFailException
   * @throws SQLException
   */
  private void buildSorts(int queryNo, Timestamp explainTime, HashMap fullPlanNoPlanMap) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    Boolean isStaticSQL = false;
    if (!isLoadFromFile)
      isStaticSQL = (Boolean) this.sql.getAttr("IS_STATIC_SQL");

    String groupMember = this.epInfo.getGroupMember();

    if (!isLoadFromFile)
    {
      // The key is rebuilt here because this method can run apart from the statement table step;
      // from file, whatever key is already in the field is passed on.
      this.expKeyProp = new java.util.Properties();
      this.expKeyProp.put("QUERYNO", queryNo);
      this.expKeyProp.put("EXPLAIN_TIME", explainTime);
      this.expKeyProp.put("GROUP_MEMBER", groupMember);

      if (isV11NFMAbove && isStaticSQL && !this.epParas.isREEXPLAIN() && sql.getAttr("SECTNOI") != null)
      {
        this.expKeyProp.put("SECTNOI", (Integer) sql.getAttr("SECTNOI"));
      }
    }
    rsCommon = executeSQLExplainTable(12, this.expKeyProp);

    PlanImpl plan = null;
    String fullPlanNo = null;
    String currentFullPlanNo = null;
    ArrayList sortsNew = null;
    ArrayList sortsComp = null;
    SortImpl sort = null;
    String fullSortNo = null;
    String currentFullSortNo = null;
    ArrayList sortKeys = null;
    SortKeyImpl sortKey = null;
    // Sort rows must be ordered by plan, then sort number: a sort is finished when
    // SQBLOCKNO.SPLANNO.SSORTNO changes, and a plan's sort arrays are set when its
    // SQBLOCKNO.SPLANNO changes.
    while (rsCommon.next())
    {
      if (!isLoadFromFile)
      {
        this.epData.addCurrentRecord(rsCommon);
      }
      // fullPlanNo uses the same "qblock.plan" form as the keys of fullPlanNoPlanMap; a key with
      // no plan gives a null plan, which fails when its sorts are set.
      fullPlanNo = rsCommon.getInt("SQBLOCKNO") + "." + rsCommon.getInt("SPLANNO");
      if (plan == null)
      {
        currentFullPlanNo = fullPlanNo;
        plan = (PlanImpl) fullPlanNoPlanMap.get(fullPlanNo);
        sortsNew = new ArrayList();
        sortsComp = new ArrayList();
      }
      else
      {
        if (!fullPlanNo.equals(currentFullPlanNo))
        { // set sorts
          // On a plan change the open sort of the previous plan is closed and filed before that
          // plan's arrays are set, so its last sort is not lost.
          sort.setKeys((SortKeyImpl[]) sortKeys.toArray(new SortKeyImpl[sortKeys.size()]));
          if (sort.isForNewTable())
          {
            sortsNew.add(sort);
          }
          else
          {
            sortsComp.add(sort);
          }
          plan.setSortsCompTable((SortImpl[]) sortsComp.toArray(new SortImpl[sortsComp.size()]));
          plan.setSortsNewTable((SortImpl[]) sortsNew.toArray(new SortImpl[sortsNew.size()]));

          // Clearing sort makes the block below open a fresh sort for the new plan even if its
          // sort number equals the last one.
          sort = null;
          sortKeys = null;

          currentFullPlanNo = fullPlanNo;
          plan = (PlanImpl) fullPlanNoPlanMap.get(fullPlanNo);
          sortsNew = new ArrayList();
          sortsComp = new ArrayList();
        }
      }

      fullSortNo = fullPlanNo + "." + rsCommon.getInt("SSORTNO");
      if (sort == null)
      {
        currentFullSortNo = fullSortNo;
        sort = (SortImpl) EPElementFactory.generate(SortImpl.class.getName());
        // A non-blank SSORTC marks a sort for a composite table; a blank one marks a sort for a
        // new table. A null SSORTC would throw here.
        if (rsCommon.getString("SSORTC").trim().length() > 0)
        {
          sort.setForNewTable(false);
          sort.loadData(rsCommon, this.epInfo);
        }
        else
        {
          sort.setForNewTable(true);
          sort.loadData(rsCommon, this.epInfo);
        }

        sortKeys = new ArrayList();
      }
      else
      {
        if (!fullSortNo.equals(currentFullSortNo))
        { // set sort key
          sort.setKeys((SortKeyImpl[]) sortKeys.toArray(new SortKeyImpl[sortKeys.size()]));
          if (sort.isForNewTable())
          {
            sortsNew.add(sort);
          }
          else
          {
            sortsComp.add(sort);
          }
          currentFullSortNo = fullSortNo;
          sort = (SortImpl) EPElementFactory.generate(SortImpl.class.getName());
          if (rsCommon.getString("SSORTC").trim().length() > 0)
          {
            sort.setForNewTable(false);
            sort.loadData(rsCommon, this.epInfo);
          }
          else
          {
            sort.setForNewTable(true);
            sort.loadData(rsCommon, this.epInfo);
          }

          sortKeys = new ArrayList();
        }
      }
      // Each row carries one sort key, so it is added to whichever sort is open after the checks
      // above.
      sortKey = (SortKeyImpl) EPElementFactory.generate(SortKeyImpl.class.getName());
      sortKey.loadData(rsCommon, this.epInfo);
      sortKeys.add(sortKey);
    }
    // The last sort and the last plan are never followed by a key change, so they are closed here;
    // with no rows, sort and plan stay null and nothing is set.
    if (sort != null)
    {
      sort.setKeys((SortKeyImpl[]) sortKeys.toArray(new SortKeyImpl[sortKeys.size()]));
      if (sort.isForNewTable())
      {
        sortsNew.add(sort);
      }
      else
      {
        sortsComp.add(sort);
      }
    }
    if (plan != null)
    {
      plan.setSortsCompTable((SortImpl[]) sortsComp.toArray(new SortImpl[sortsComp.size()]));
      plan.setSortsNewTable((SortImpl[]) sortsNew.toArray(new SortImpl[sortsNew.size()]));
    }

    rsCommon.close();
  }

}
