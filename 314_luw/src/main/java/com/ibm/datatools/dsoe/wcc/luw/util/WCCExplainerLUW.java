/*
 * Static helpers that move DB2 LUW explain data between the Explainer and the workload repository
 * tables, running statements picked by number from WCCLUWSQLs through DynamicSQLExecutor. On the
 * write side, addExplainInfo stores zipped explain chunks as numbered rows with the cost and
 * operator counts built by loadAccessPlanSummary, then addDependentObject records each distinct
 * table and index the plan touches. On the read side, getXMLs joins and unzips those chunks and
 * loadExplanInfo parses the XML into an ExplainInfo attached to the SQL object. Other methods
 * build explain tasks per capture source, gather and serialize per-instance explain handles or
 * activity keys, read task settings and the special-register environment of an instance, and
 * derive the workload status. Most database methods create and release their own executor and wrap
 * failures in DataAccessException with a message id, while the input-generation and handle-loading
 * helpers print stack traces and return what they collected.
 */
package com.ibm.datatools.dsoe.wcc.luw.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.util.LUWExplainUtil;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.common.exception.GenerateAPGXMLException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.Explainer;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.PlanSummary;
import com.ibm.datatools.dsoe.explain.luw.TableAccessMethod;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.impl.EPElementFactory;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.PlanSummaryImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.TableAccessMethodImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.impl.ActivityKey;
import com.ibm.datatools.dsoe.wcc.luw.impl.ExplainHandle;
import com.ibm.datatools.dsoe.wcc.luw.impl.Info4CollectingExplainEVM;
import com.ibm.datatools.dsoe.wcc.luw.impl.Info4CollectingExplainEXP;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadControlCenterLUW;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLastExplainTaskStatus;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.util.WCCUtility;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipInputStream;

/**
 * Instances are created only by addDependentObject, as the enclosing objects that the inner class
 * AccessPathDependentObject needs; every other member is static.
 */
public class WCCExplainerLUW {
  /**
   * Passed to every trace call as the source identifier.
   */
  private static String className = "com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW";

  /**
   * Serves both as the result-set column name read by getExplainTableSchema and getExplainDetails
   * and as the key under which getExplainDetails returns the schema.
   */
  public static final String EXPLAIN_SCHEMA = "EXPLAIN_SCHEMA";
  /**
   * Like EXPLAIN_SCHEMA, both the column read by getExplainDetails and the property key it returns
   * the mode under.
   */
  public static final String EXPLAIN_DETAIL_MODE = "EXPLAIN_DETAIL_MODE";
  /**
   * Stored flag meaning detail mode is on; convertExplainDetailModeValue maps it to YES with a
   * case-sensitive comparison, so y is not recognised.
   */
  public static final String EXPLAIN_DETAIL_MODE_USED = "Y";
  public static final String EXPLAIN_DETAIL_MODE_NOT_USED = "N";
  /**
   * Only a property key: getExplainDetails reads the value from the column SIMU_CATALOG_SCHEMA and
   * returns it under this name.
   */
  public static final String SIMULATION_CATALOG_SCHEMA = "SIMULATION_CATALOG_SCHEMA";

  /**
   * One table or index that an access plan depends on; only the table pair or the index pair is
   * filled, chosen by the type, and batchInsertDependentObject turns each object into one row of
   * seven values. As a non-static inner class it can only be built through an enclosing
   * WCCExplainerLUW instance.
   */
  private class AccessPathDependentObject {
    static final String TYPE_TABLE = "T";
    static final String TYPE_INDEX = "I";

    String type = null;
    String tabSchema = null;
    String tabName = null;
    String indSchema = null;
    String indName = null;

    protected AccessPathDependentObject(String type, String schema, String name) {
      this.type = type.trim();
      if (TYPE_TABLE.equalsIgnoreCase(this.type)) {
        this.tabSchema = schema;
        this.tabName = name;
      } else if (TYPE_INDEX.equalsIgnoreCase(this.type)) {
        this.indSchema = schema;
        this.indName = name;
      }
    }

    protected String getType() {
      return this.type;
    }

    protected void setType(String type) {
      this.type = type;
    }

    protected String getTabSchema() {
      return this.tabSchema;
    }

    protected void setTabSchema(String tabSchema) {
      this.tabSchema = tabSchema;
    }

    protected String getTabName() {
      return this.tabName;
    }

    protected void setTabName(String tabName) {
      this.tabName = tabName;
    }

    protected String getIndSchema() {
      return this.indSchema;
    }

    protected void setIndSchema(String indSchema) {
      this.indSchema = indSchema;
    }

    protected String getIndName() {
      return this.indName;
    }

    protected void setIndName(String indName) {
      this.indName = indName;
    }

    /**
     * Dedup key for tables in addDependentObject; a null part is rendered as the text null, e.g. a
     * null schema with name ORDERS gives null.ORDERS.
     */
    protected String getFullTableName() {
      return this.tabSchema + "." + this.tabName;
    }

    /**
     * Dedup key for indexes, joined the same way as the table key, so two index scans of one index
     * collapse into one row.
     */
    protected String getFullIndexName() {
      return this.indSchema + "." + this.indName;
    }
  }



  /**
   * This method is to generate explain information based on the XML files retrieved and load the
   * information into the ExplainInfo object for each query in the work load.
   * 
   * @param con : it is the connection of the repository database.
   * @param sql : the query instance whose explain information is loaded.
   * @param version : the current version.
   * @param cacheCatalog : not used.
   * @param prop : the load properties, may be null.
   * @throws DSOEException
   */
  public synchronized static void loadExplanInfo(Connection con, SQL sql, Integer version,
      boolean cacheCatalog, Properties prop) throws DSOEException {
    // Delegates with an explain info type of 1, which getXMLs binds as the third parameter of its
    // query.
    loadExplanInfo(con, sql, version, 1, cacheCatalog, prop);
  }

  /**
   * This method is to generate explain information based on the XML files retrieved and load the
   * information into the ExplainInfo object for each query in the work load.
   * 
   * @param con : it is the connection of the repository database.
   * @param sql : the query instance whose explain information is loaded.
   * @param version : the current version.
   * @param expainInfoType : type of the explain information.
   * @param cacheCatalog : not used.
   * @param prop : the load properties, may be null.
   * @throws DSOEException
   */
  public synchronized static void loadExplanInfo(Connection con, SQL sql, Integer version,
      int expainInfoType, boolean cacheCatalog, Properties prop) throws DSOEException {

    // Being static synchronized, both loadExplanInfo overloads and generateExplainModel share the
    // class lock, so only one of these calls runs at a time across all threads.
    String methodName = "loadExplanInfo";

    // The INSTID attribute must be present and an Integer; otherwise the cast or intValue fails
    // before anything is read.
    int queryNo = ((Integer) sql.getAttr("INSTID")).intValue();

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to  retrieve explain information for query instance " + queryNo + " with version:"
              + version);
    }
    StringBuffer sb = null;
    ExplainInfoImpl epInfo = null;
    // Reads and unzips the stored chunks first, so a DataAccessException from the query propagates
    // before any ExplainInfo is created or attached.
    sb = getXMLs(con, queryNo, version, expainInfoType);

    epInfo = (ExplainInfoImpl) EPElementFactory.generate(ExplainInfoImpl.class.getName());
    // The info is attached before loading, so when load fails the SQL object still carries the
    // new, unloaded ExplainInfoImpl.
    sql.addInfo(epInfo);
    try {
      // A null prop selects the load overload without a connection; any non-null prop, even an
      // empty one, makes load also receive the repository connection.
      if (prop == null) {
        epInfo.load(sb, prop);
      } else {
        epInfo.load(sb, con, prop);
      }
    } catch (DSOEException e) {
      // An APG XML generation failure is rethrown unchanged so callers can still tell it apart;
      // every other DSOEException is wrapped as DataAccessException with message 14010110 and the
      // query number as its only token.
      if (((Object) e) instanceof GenerateAPGXMLException) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(e, className, methodName, "fail to generate APG XML source"
              + " for query instance " + queryNo);
        }
        throw e;
      } else {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(e, className, methodName,
              "fail to load explain info for query instance " + queryNo
                  + " from xml files retrieved from wcc tables.");
        }
        final String[] token = {String.valueOf(queryNo)};
        throw new DataAccessException(e, new OSCMessage("14010110", token));
      }
    } catch (Exception e) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "fail to load explain info for query instance " + queryNo
                + " from xml files retrieved from wcc tables.");
      }
      final String[] token = {String.valueOf(queryNo)};
      throw new DataAccessException(e, new OSCMessage("14010110", token));
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to  retrieve explain information for query instance " + queryNo);
    }
  }

  /**
   * Add the explain information into wcc tables.
   * 
   * @param conn
   * @param taskID
   * @param queryNo
   * @param timestamp
   * @param zippedByteArrays
   * @param explainSchema
   * @param epInfo
   * @param type
   * @return
   * @throws DataAccessException
   */
  public static boolean addExplainInfo(Connection conn, int taskID, int queryNo,
      Timestamp timestamp, List zippedByteArrays, String explainSchema, ExplainInfo epInfo,
      int type) throws DataAccessException {

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, "storeExplainInfo",
          "Start to add explain info into wcc tables for task: " + taskID + ", INSTID: " + queryNo);
    }

    // Thirty-two types in the order paraData is filled below: four integers for task, instance,
    // type and chunk sequence, then timestamp, schema, two BLOBs, one integer, three doubles for
    // the costs and twenty integers for the plan counts.
    ParaType hvType[] =
        {ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
            ParaType.TIMESTAMP, ParaType.VARCHAR, ParaType.BLOB, ParaType.BLOB, ParaType.INTEGER,
            ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.INTEGER, ParaType.INTEGER,
            ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
            ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
            ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
            ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,};
    ArrayList paraData = new ArrayList();
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

    sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3101));

    // get the plan summary counts to be stored along with the explain info
    List accessPlanCountList = loadAccessPlanSummary(epInfo);

    boolean result = false;
    int explainInfoID = 0;
    // Holds the ID returned for the first chunk; addDependentObject ties every dependent object to
    // this single ID, and it stays 0 if no insert returned a row.
    int firstExplainInfoID = 0;
    boolean firstRow = true;
    Iterator iterator = zippedByteArrays.iterator();
    int count = 0;
    byte[] buffer = null;

    while (iterator.hasNext()) {
      // result is reset per chunk, so the method's return value reflects only the last chunk: true
      // when its insert returned a positive EXPLAIN_INFO_ID.
      result = false;
      // count numbers the chunks from 1, so a list of three buffers is stored as sequence 1, 2 and
      // 3 under the same task, instance and type.
      count++;
      buffer = (byte[]) iterator.next();
      // each row gets its own parameter list
      paraData.clear();
      try {
        // The whole buffer becomes the first BLOB parameter; the second BLOB and the integer after
        // it are bound as null.
        Blob blob = OSCLobFactory.createBlob(buffer);
        paraData.add(Integer.valueOf(taskID));
        paraData.add(Integer.valueOf(queryNo));
        paraData.add(Integer.valueOf(type));
        paraData.add(Integer.valueOf(count));
        paraData.add(timestamp);
        paraData.add(explainSchema);
        paraData.add(blob);
        paraData.add(null);
        paraData.add(null);
        // Appends up to 23 values from loadAccessPlanSummary, so the nine fixed values plus these
        // never exceed the 32 types and the padding loop below always ends.
        paraData.addAll(accessPlanCountList);


        // Pad the missing counts with zero so the lengths of all the parameters match.
        while (paraData.size() != hvType.length) {
          // Example: with no ExplainStatement the summary list is empty, so paraData has 9 values
          // and 23 Integer zeros are added, including in the three DOUBLE slots; with a full
          // summary 9 + 23 = 32 and nothing is added.
          paraData.add(Integer.valueOf(0));
        }


        // Run as a query rather than an update so the EXPLAIN_INFO_ID column of its result can be
        // read back for this chunk.
        ResultSet rs = sqlExecutor.executeQueryPreparedStmt(hvType, paraData.toArray());
        if (rs != null) {
          if (rs.next()) {
            explainInfoID = rs.getInt("EXPLAIN_INFO_ID");
            if (explainInfoID > 0) {
              result = true;
            }

            // Keep the first explain info id for inserting the dependent objects
            if (firstRow) {
              firstExplainInfoID = explainInfoID;
              firstRow = false;
            }
          }
        }

        // Each chunk is committed on its own, so chunks already written stay stored when a later
        // chunk fails with a wrapped exception.
        WCCUtility.commit(conn);
        WCCUtility.closeResultSet(rs);

      } catch (ConnectionFailException cfe) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(cfe, className, "storeExplainInfo",
              "there is no database connection");
        }
        throw new DataAccessException(cfe, new OSCMessage("14010101"));
      } catch (OSCSQLException ose) {
        DataAccessException dae =
            new DataAccessException(ose, new OSCMessage("14010102"));
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(dae, className, "storeExplainInfo", "fail to add explain "
              + "info for task: " + taskID + ", INSTID: " + queryNo + " because of JDBC error.");
        }
        throw dae;
      } catch (Exception ex) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(ex, className, "storeExplainInfo",
              "fail to read the explain info xml file.");
        }
      } finally {
        SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
      }
    }

    paraData.clear();
    paraData = null;

    // Dependent objects are written once, after all chunks, under the first chunk's ID even when
    // that ID is still 0; the boolean it returns does not affect this method's result.
    addDependentObject(conn, firstExplainInfoID, queryNo, epInfo);

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, "storeExplainInfo",
          "Succeeded to add explain info into wcc tables.");
    }
    return result;
  }


  /**
   * load access plan count from the explain information.
   * 
   * @param epInfo
   * @return
   */
  private static List loadAccessPlanSummary(ExplainInfo epInfo) {

    // The list is positional: addExplainInfo appends it right after its nine fixed values, so the
    // adds below must keep the order of hvType entries 10 to 32 and never exceed 23 values.
    List paraData = new ArrayList();
    if (epInfo == null) {
      // A missing ExplainInfo yields an empty list, which addExplainInfo then pads with zeros to
      // fill all 23 slots.
      return paraData;
    }

    ExplainStatement epStatement = epInfo.getExplainStatement();
    if (epStatement == null) {
      return paraData;
    }

    // total, IO and CPU cost of the statement
    paraData.add(Double.valueOf(epStatement.getTotalCost()));
    paraData.add(Double.valueOf(epStatement.getTotalIOCost()));
    paraData.add(Double.valueOf(epStatement.getTotalCPUCost()));

    PlanSummary epPlanSummary = null;
    epPlanSummary = epStatement.getPlanSummary();
    if (epPlanSummary == null) {
      // Without a plan summary only the three costs are returned, and the caller pads the twenty
      // count slots with zeros.
      return paraData;
    }

    HashMap<OperatorType, Integer> operatorTypeCounts = epPlanSummary.getOperatorTypeCounts();

    if (operatorTypeCounts != null) {
      // operator, scan and join counts of the plan summary
      paraData.add(Integer.valueOf(operatorTypeCounts.size()));

      // get returns null for an operator type absent from the map, so such a count is bound as
      // null rather than 0; the zero padding in addExplainInfo only fills values missing from the
      // end of the list.
      paraData.add(operatorTypeCounts.get(OperatorType.TBSCAN));

      paraData.add(Integer.valueOf(epPlanSummary.getListPrefetchCount()));

      paraData.add(Integer.valueOf(epPlanSummary.getNonMatchingIndexCount()));

      paraData.add(Integer.valueOf(epPlanSummary.getIndexOnlyCount()));

      paraData.add(operatorTypeCounts.get(OperatorType.MSJOIN));

      paraData.add(operatorTypeCounts.get(OperatorType.HSJOIN));

      paraData.add(operatorTypeCounts.get(OperatorType.ZZJOIN));

      paraData.add(operatorTypeCounts.get(OperatorType.GRPBY));

      paraData.add(operatorTypeCounts.get(OperatorType.IXAND));

      paraData.add(operatorTypeCounts.get(OperatorType.XANDOR));

      paraData.add(operatorTypeCounts.get(OperatorType.XISCAN));

      paraData.add(operatorTypeCounts.get(OperatorType.XSCAN));

      paraData.add(operatorTypeCounts.get(OperatorType.TEMP));

      // outer joins: left/right joins plus full joins
      paraData.add(Integer.valueOf(epPlanSummary.getLeftRightJoinCount()
          + epPlanSummary.getFullJoinCount()));

      // Full joins are counted twice, once inside the outer-join total above and once alone here;
      // e.g. 2 left/right joins and 1 full join store 3 and then 1.
      paraData.add(Integer.valueOf(epPlanSummary.getFullJoinCount()));

      paraData.add(Integer.valueOf(epPlanSummary.getStarJoinCount()));

      paraData.add(Integer.valueOf(epPlanSummary.getCartesianCount()));

      paraData.add(operatorTypeCounts.get(OperatorType.NLJOIN));

      paraData.add(operatorTypeCounts.get(OperatorType.SORT));

    }



    // Returns 0 values without a statement, 3 without an operator map and 23 with one.
    return paraData;
  }


  /**
   * Add the dependent object into wcc tables.
   * 
   * @param conn
   * @param explainInfoID
   * @param queryNo
   * @param epInfo
   * @return
   * @throws DataAccessException
   */
  public static boolean addDependentObject(Connection conn, Integer explainInfoID, Integer queryNo,
      ExplainInfo epInfo) throws DataAccessException {

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, "addDependentObject",
          "Start to add dependent objects into wcc tables for EXPLAIN_INFO_ID: " + explainInfoID
              + ", INSTID: " + queryNo);
    }

    // Stays false unless at least one object was collected and the batch insert returned a
    // non-empty count array.
    boolean result = false;

    if (epInfo == null) {
      return false;
    }

    ExplainStatement epStatement = epInfo.getExplainStatement();
    if (epStatement == null) {
      return false;
    }

    PlanSummaryImpl epPlanSummary = null;
    // The cast requires the plan summary to be a PlanSummaryImpl, which is what exposes
    // getTableAccessList.
    epPlanSummary = (PlanSummaryImpl) epStatement.getPlanSummary();

    if (epPlanSummary == null) {
      return false;
    }

    // get the table access list
    HashMap<String, ArrayList<TableAccessMethod>> tableAccessList =
        epPlanSummary.getTableAccessList();

    // The two maps are keyed by schema.name, so a table or index reached by several access
    // methods, such as a table scanned twice, produces a single row.
    if (tableAccessList != null && tableAccessList.size() > 0) {

      // key: tabSchema.tabName
      HashMap<String, AccessPathDependentObject> tableObjMap =
          new HashMap<String, AccessPathDependentObject>();
      // key: indSchema.indName
      HashMap<String, AccessPathDependentObject> indexObjMap =
          new HashMap<String, AccessPathDependentObject>();

      Iterator it = tableAccessList.entrySet().iterator();
      while (it.hasNext()) {

        Map.Entry pairs = (Map.Entry) it.next();
        // The map key is not used further; each TableAccessMethod supplies its own schema and
        // table names.
        String key = (String) pairs.getKey();
        ArrayList<TableAccessMethod> value = (ArrayList<TableAccessMethod>) pairs.getValue();

        for (int i = 0; i < value.size(); i++) {
          // The cast requires TableAccessMethodImpl, the type that exposes getIndexOperators.
          TableAccessMethodImpl method = (TableAccessMethodImpl) value.get(i);

          // The helper only serves as the enclosing instance needed to create the inner class and
          // carries no state.
          WCCExplainerLUW helper = new WCCExplainerLUW();
          AccessPathDependentObject deptabObj = helper.new AccessPathDependentObject(
              AccessPathDependentObject.TYPE_TABLE, method.getSchemaName(), method.getTableName());
          // put replaces an earlier entry with the same key, which holds the same schema and name,
          // so the map keeps one object per table.
          tableObjMap.put(deptabObj.getFullTableName(), deptabObj);

          ExplainOperators indexOperators = method.getIndexOperators();
          if (indexOperators != null && indexOperators.size() > 0) {

            ExplainOperatorIterator indexIter = indexOperators.iterator();
            while (indexIter.hasNext()) {
              ExplainOperator op = indexIter.next();

              // Stop looking for index scans at the RCTMAP operator
              if (((Object) OperatorType.RCTMAP).equals(op.getType())) {
                // break ends the whole operator walk for this access method, so no operator after
                // RCTMAP in iteration order is examined; the outer loops continue with the next
                // method.
                break;
              }

              // Get the index operator
              try {
                // Each operator before RCTMAP is treated as an index scan; when getIndexForIXScan
                // throws ExplainInfoException the operator is traced and skipped and the walk goes
                // on.
                Index myIndex = ExplainHelper.getIndexForIXScan(op);
                AccessPathDependentObject depIndObj = helper.new AccessPathDependentObject(
                    AccessPathDependentObject.TYPE_INDEX, myIndex.getSchema(), myIndex.getName());
                indexObjMap.put(depIndObj.getFullIndexName(), depIndObj);
              } catch (ExplainInfoException e) {
                if (WCCConst.isTraceEnabled()) {
                  WCCConst.exceptionTraceOnly(e, className, "addDependentObject",
                      "Hit exception while calling " + "getIndexForIXScan.");
                }
              }
            }

          }
        }
      }

      // Tables are listed before indexes; within each group the order follows HashMap iteration
      // and is not fixed.
      ArrayList<AccessPathDependentObject> objList = new ArrayList<AccessPathDependentObject>();

      if (tableObjMap.size() > 0) {
        objList.addAll(tableObjMap.values());
      }

      if (indexObjMap.size() > 0) {
        objList.addAll(indexObjMap.values());
      }

      // insert all the dependent object into tables
      if (objList.size() > 0) {
        // All objects go in one batch tied to explainInfoID; with an empty list the insert is
        // skipped and result stays false.
        if (batchInsertDependentObject(conn, explainInfoID, queryNo, objList)) {
          result = true;
        }
      }
    } else {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.errorLogTrace(className, "addDependentObject", "No table/Index is accessed in "
            + "this plan.");
      }
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, "addDependentObject",
          "Succeeded to add dependent objects into wcc tables.");
    }

    return result;
  }

  /**
   * Batch insert dependent objects into wcc tables.
   * 
   * @param conn
   * @param explainInfoID
   * @param queryNo
   * @param objList
   * @return
   * @throws DataAccessException
   */
  private static boolean batchInsertDependentObject(Connection conn, Integer explainInfoID,
      Integer queryNo, List<AccessPathDependentObject> objList) throws DataAccessException {

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, "batchInsertDependentObject",
          "Start to batch insert " + objList.size()
              + " dependent objects into wcc tables for EXPLAIN_INFO_ID: " + explainInfoID
              + ", INSTID: " + queryNo);
    }

    boolean result = false;
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

    sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3102));

    // Seven parameters per row: explain info ID, instance ID, type, table schema, table name,
    // index schema, index name.
    ParaType paraType[] =
        {ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
            ParaType.VARCHAR, ParaType.VARCHAR};
    ArrayList paraData = new ArrayList();

    int[] count = null;

    try {
      Iterator iterator = objList.iterator();
      while (iterator.hasNext()) {
        AccessPathDependentObject obj = (AccessPathDependentObject) iterator.next();
        // Values of all objects go into one flat array, seven per object in paraType order, e.g.
        // two objects give fourteen entries; table objects carry null index fields and index
        // objects null table fields.
        paraData.add(explainInfoID);
        paraData.add(queryNo);
        paraData.add(obj.getType());
        paraData.add(obj.getTabSchema());
        paraData.add(obj.getTabName());
        paraData.add(obj.getIndSchema());
        paraData.add(obj.getIndName());
      }

      // Any non-empty count array counts as success; the per-row counts are not checked, and no
      // commit is issued by this method.
      count = sqlExecutor.batchUpdatePreparedStmt(paraType, paraData.toArray());

      if (count.length > 0) {
        result = true;
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, "batchInsertDependentObject",
            "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, "batchInsertDependentObject",
            "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, "batchInsertDependentObject",
          "Succeeded to batch insert " + count.length + " dependent objects into wcc tables.");
    }
    return result;
  }


  /**
   * Get the explain information information for one query in xml format.
   * 
   * @param con : it is the connection of the repository database.
   * @param queryNo: the id for the query in the workload.
   * @param version : denotes the capture version that gather the information for this query.
   * @param expainInfoType : type of the explain information
   * @throws DataAccessException: if DataAccess exception is thrown in this method.
   * @return xml, which represents the explain information for one query in xml format.
   */
  private static StringBuffer getXMLs(Connection con, int queryNo, Integer version,
      int expainInfoType) throws DataAccessException {

    String methodName = "getXMLs";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to retrieve xml from wcc table for query instance " + queryNo + " with version "
              + version);
    }
    Blob blobObject = null;
    InputStream inTempXML = null;
    ParaType paraType[] = {ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER};
    // Binds instance ID, capture version and explain info type, in that order.
    Object paraData[] = {new Integer(queryNo), version, expainInfoType};

    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
    sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1308));
    ResultSet rs = null;

    StringBuffer ret = null;
    try {
      rs = sqlExecutor.executeQueryPreparedStmt(paraType, paraData);

      // One 1024-byte buffer is reused both for copying the BLOBs and for the unzip loop.
      byte[] buffer = new byte[1024];
      int nNumber = 0;
      ByteArrayOutputStream outTempStream = new ByteArrayOutputStream();

      // Every DETAIL BLOB of the result is appended, in result-set order, to one byte stream; the
      // joined bytes are then read as a single zip archive, so the rows must form one archive in
      // that order.
      while (rs.next()) {
        // get the blob data
        blobObject = rs.getBlob("DETAIL");

        inTempXML = blobObject.getBinaryStream();
        // read returns -1 at end of stream; a short read writes only the bytes actually received.
        nNumber = inTempXML.read(buffer, 0, buffer.length);

        // while not end, always go on
        while (nNumber != -1) {
          outTempStream.write(buffer, 0, nNumber);
          nNumber = inTempXML.read(buffer, 0, buffer.length);
        }
      }

      ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
      ZipInputStream zipin =
          new ZipInputStream(new ByteArrayInputStream(outTempStream.toByteArray()));
      // Only the first zip entry is read; any further entries in the archive are ignored.
      zipin.getNextEntry();

      nNumber = zipin.read(buffer, 0, buffer.length);
      // while not end, always go on
      while (nNumber != -1) {
        byteOutputStream.write(buffer, 0, nNumber);
        nNumber = zipin.read(buffer, 0, buffer.length);
      }
      outTempStream.close();
      zipin.close();

      // The unzipped bytes are decoded as UTF-8 into the XML text that loadExplanInfo hands to
      // ExplainInfoImpl.load.
      ret = new StringBuffer(new String(byteOutputStream.toByteArray(), "UTF-8"));
      byteOutputStream.close();

    } catch (SQLException sqle) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to retrieve explain xml because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    } catch (IOException ioe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ioe, className, methodName,
            "fail to get the xml from wcc tables.");
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      WCCUtility.closeResultSet(rs);
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to retrieve xml from wcc table for query instance " + queryNo + " with version "
              + version);
    }

    return ret;
  }

  /**
   * Run the Explainer with an explain handle and return the resulting ExplainInfo.
   * 
   * @param con : it is the connection of the repository database.
   * @param workloadExplainOptions : the options set by users for this explain. The key read here
   *        is "SCHEMA".
   * @param expHandle : it is a set of keys (properties) that could identify a package statement.
   * @param expKeyProp: not used.
   * @return the explain information, or null if the Explainer failed.
   * @throws DSOEException
   */
  public synchronized static ExplainInfo generateExplainModel(Connection con,
      Properties workloadExplainOptions, Properties expHandle, Properties expKeyProp)
      throws DSOEException {

    String methodName = "generateExplainModel";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to generate Explain Model for INSTID: " + (String) expHandle.get("QUERYNO"));
    }
    // Read from the QUERYNO key of the handle and used only in trace output.
    String instID = (String) expHandle.get("QUERYNO");

    // Generate SQL object for Explain
    new SQLImpl();
    HashMap<String, String> sqlAttributes = new HashMap<String, String>();

    // The SQL object has empty text and no attributes; the statement to explain is described by
    // the handle properties merged into props below.
    SQL sqlObject = SQLManager.create("", sqlAttributes);

    Properties props = new Properties();

    // set Explain properties
    props.setProperty("REEXPLAIN", "NO");
    props.setProperty("REFRESHCATALOG", "NO");

    String tableSchema = (String) workloadExplainOptions.get("SCHEMA");

    // A null, empty or all-blank SCHEMA option is left out of props; a non-blank value is copied
    // untrimmed.
    if (tableSchema != null && !tableSchema.trim().equals("")) {
      props.setProperty("SCHEMA", (String) workloadExplainOptions.get("SCHEMA"));
    }

    // add the explainHandle to the properties
    props.setProperty("HAS_EXPLAIN_HANDLE", "YES");
    // putAll runs last, so any handle key with the same name as an option set above, such as
    // SCHEMA, overrides it.
    props.putAll(expHandle);

    Explainer explainer = new Explainer();
    ExplainInfo explainInfo = null;

    explainer.initialize(props);
    if (WCCConst.isTraceEnabled()) {
      WCCConst.infoLogTrace(className, methodName,
          "Explain properties for Explainer:\n" + props.toString());
    }
    explainer.process(con, sqlObject, props);
    // Check Explain status
    SQLInfoStatus s;
    // Polls the ExplainInfo attached to sqlObject until it reports COMPLETED, returning null on
    // CANCELING, FAILED or CANCELLED; any other status is re-read at once with no wait between
    // reads.
    while (true) {
      explainInfo = (ExplainInfo) sqlObject.getInfo(ExplainInfo.class.getName());
      s = explainInfo.getStatus();
      if (s.equals(SQLInfoStatus.CANCELING) || s.equals(SQLInfoStatus.FAILED)
          || s.equals(SQLInfoStatus.CANCELLED)) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.errorLogTrace(className, methodName, "LUW Explainer failed.");
        }
        return null;
      } else if (s.equals(SQLInfoStatus.COMPLETED)) {
        break;
      }
    }

    if (explainInfo != null && WCCConst.isTraceEnabled()) {
      WCCConst.infoLogTrace(className, methodName, "!!Got explain info for INSTID: " + instID);
    }
    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName, "succeeds to generate Explain Model.");
    }
    return explainInfo;
  }


  /**
   * Retrieve explain handles.
   * 
   * @param sqlExecutor
   * @param wlid
   * @return
   * @throws DataAccessException
   */
  public static ResultSet getExplainHandles(DynamicSQLExecutor sqlExecutor, int wlid)
      throws DataAccessException {

    String methodName = "getExplainHandles";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to retrieve explain handles for workload " + wlid);
    }

    ParaType hvType[] = {ParaType.INTEGER};
    Object hvData[] = {new Integer(wlid)};
    ResultSet rs = null;

    // The caller owns sqlExecutor: it is not released here and the returned ResultSet stays open,
    // so the caller reads and closes it and then releases the executor.
    sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1303));

    try {
      rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst
            .exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } 

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve explain handles.");
    }
    return rs;
  }

  /**
   * Delete explain handle for a query instance.
   * 
   * @param con
   * @param instID
   * @param wlid
   * @return
   * @throws DataAccessException
   */
  public static boolean cleanUpExplainHandle(Connection con, Integer instID, int wlid)
      throws DataAccessException {

    String methodName = "cleanUpExplainHandle";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to delete explain handle for INSTID: " + instID);
    }

    ParaType paraType[] = {ParaType.INTEGER, ParaType.INTEGER};
    // Binds instance ID first and workload ID second.
    Object paraData[] = {instID, new Integer(wlid)};
    boolean result = false;
    int deleteRows = 0;

    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
    sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(4101));

    try {
      deleteRows = sqlExecutor.executeUpdatePreparedStmt(paraType, paraData);

      // Deleting zero rows is not an error; it only makes the method return false.
      if (deleteRows > 0) {
        result = true;
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst
            .exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      // The commit runs in finally, so it is also issued when the delete throws, before the
      // wrapped exception propagates.
      WCCUtility.commit(con);
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName, "succeeds to delete explain handle for INSTID: "
          + instID);
    }
    return result;
  }

  /**
   * Delete all explain handles for a workload.
   * 
   * @param con
   * @param wlid
   * @return
   * @throws DataAccessException
   */
  public static boolean cleanUpExplainHandles4Workload(Connection con, int wlid)
      throws DataAccessException {

    String methodName = "cleanUpExplainHandles4Workload";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to delete all explain handles for workload " + wlid);
    }

    boolean result = false;
    int deleteRows = 0;

    ParaType paraType[] = {ParaType.INTEGER};
    Object paraData[] = {new Integer(wlid)};

    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
    sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(4102));

    try {
      deleteRows = sqlExecutor.executeUpdatePreparedStmt(paraType, paraData);

      // True when at least one handle of the workload was deleted; an empty workload returns
      // false.
      if (deleteRows > 0) {
        result = true;
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst
            .exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      // Commits in finally as in cleanUpExplainHandle, so the commit also runs on failure.
      WCCUtility.commit(con);
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName, "succeeds to delete " + deleteRows
          + " explain handles.");
    }
    return result;
  }

  /**
   * Create an Explain task for capturing the data from package cache.
   * 
   * @param con
   * @param workload
   * @return
   * @throws DataAccessException
   * @throws ResourceNotFoundException
   * @throws IllegalTaskScheduleException
   * @throws InSufficientPrivilegeException
   */
  public static ExplainTask getExplainTask4CapFromPackageCache(Connection con, Workload workload)
      throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException,
      InSufficientPrivilegeException {

    String methodName = "getExplainTask4CapFromPackageCache";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to getExplainTask4CapFromPackageCache for workload " + workload);
    }

    // create an EXPLAIN task
    Properties property = new Properties();
    // The task type is passed twice: as a string in the creation properties and, after creation,
    // through setInputSource.
    property.setProperty("EXPLAIN_TYPE", String
        .valueOf(ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE_CACHE));
    // The result of createExplainTask is cast, so the LUW control center must return an
    // ExplainTask for this call to succeed.
    ExplainTask task =
        (ExplainTask) new WorkloadControlCenterLUW().createExplainTask(con, workload, property, null);
    task.setInputSource(ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE_CACHE);

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName, "succeeds to getExplainTask4CapFromPackageCache.");
    }
    return task;
  }


  /**
   * Create explain task for capturing from explain table.
   * 
   * @param con
   * @param workload
   * @param explainInput
   * @return
   * @throws DataAccessException
   * @throws ResourceNotFoundException
   * @throws IllegalTaskScheduleException
   * @throws InSufficientPrivilegeException
   */
  public static ExplainTask getExplainTask4CapFromExplainTable(Connection con, Workload workload,
      Info4CollectingExplainEXP explainInput) throws DataAccessException, ResourceNotFoundException,
      IllegalTaskScheduleException, InSufficientPrivilegeException {

    // The trace name differs from the Java method name, so traces for this method appear under
    // getExplainTask4GatherExistingExplainInfo.
    String methodName = "getExplainTask4GatherExistingExplainInfo";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to getExplainTask4GatherExistingExplainInfo for workload " + workload);
    }

    // create an EXPLAIN task
    Properties property = new Properties();
    property.setProperty("EXPLAIN_TYPE", String
        .valueOf(ExplainTask.GATHER_EXPLAIN_INFO_FROM_EXPLAIN_TABLE));
    ExplainTask task =
        (ExplainTask) new WorkloadControlCenterLUW().createExplainTask(con, workload, property, null);
    task.setInputSource(ExplainTask.GATHER_EXPLAIN_INFO_FROM_EXPLAIN_TABLE);
    // The whole EXP input, including its instance-to-handle map, is attached to the task.
    task.setExplainInput(explainInput);

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to getExplainTask4GatherExistingExplainInfo.");
    }
    return task;
  }


  /**
   * Create an Explain task to capture from activity event monitor.
   * 
   * @param con
   * @param workload
   * @param explainInput
   * @return
   * @throws DataAccessException
   * @throws ResourceNotFoundException
   * @throws IllegalTaskScheduleException
   * @throws InSufficientPrivilegeException
   */
  public static ExplainTask getExplainTask4CapFromActivityEventMonitor(Connection con,
      Workload workload, Info4CollectingExplainEVM explainInput) throws DataAccessException,
      ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException {

    String methodName = "getExplainTask4CapFromActivityEventMonitor";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to getExplainTask4CapFromActivityEventMonitor for workload " + workload);
    }

    // create an EXPLAIN task
    Properties property = new Properties();
    property.setProperty("EXPLAIN_TYPE", String
        .valueOf(ExplainTask.GATHER_EXPLAIN_INFO_FROM_ACTIVITY_EVENT_MONITOR));
    ExplainTask task =
        (ExplainTask) new WorkloadControlCenterLUW().createExplainTask(con, workload, property, null);
    task.setInputSource(ExplainTask.GATHER_EXPLAIN_INFO_FROM_ACTIVITY_EVENT_MONITOR);
    // Unlike the explain-table variant, only the explain table schema string of the EVM input is
    // attached; its activity map is not passed to the task.
    task.setExplainInput(explainInput.getExplainTableSchema());

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to getExplainTask4CapFromActivityEventMonitor.");
    }
    return task;
  }

  /**
   * Create an Explain task for capturing from package.
   * 
   * @param con
   * @param workload
   * @return
   * @throws DataAccessException
   * @throws ResourceNotFoundException
   * @throws IllegalTaskScheduleException
   * @throws InSufficientPrivilegeException
   */
  public static ExplainTask getExplainTask4CapFromPackage(Connection con, Workload workload)
      throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException,
      InSufficientPrivilegeException {

    String methodName = "getExplainTask4CapFromPackage";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to getExplainTask4CapFromPackage for workload " + workload);
    }

    // create an EXPLAIN task
    Properties property = new Properties();
    property.setProperty("EXPLAIN_TYPE", String
        .valueOf(ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE));
    ExplainTask task =
        (ExplainTask) new WorkloadControlCenterLUW().createExplainTask(con, workload, property, null);
    // No explain input is attached for this source; only the type is set.
    task.setInputSource(ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE);


    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName, "succeeds to getExplainTask4CapFromPackage.");
    }
    return task;
  }


  /**
   * Generate input for gathering explain information from the explain tables. The explain handles
   * found in the explain tables are paired in order with the query instances of the workload.
   * 
   * @param conn
   * @param workload
   * @param explainTabSchema
   * @return
   */
  public static Info4CollectingExplainEXP generateInput4CapFromExplainTable(Connection conn,
      WorkloadLUWImpl workload, String explainTabSchema) {

    HashMap<Integer, List<ExplainHandle>> instanceExplainhandleMap =
        new HashMap<Integer, List<ExplainHandle>>();
    new Info4CollectingExplainEXP(workload, "SYSTOOLS", instanceExplainhandleMap);
    List<Integer> instIDList = new ArrayList<Integer>();
    int wlid = workload.getId();

    // Instance IDs come back in ascending order, at most three; the workload ID is concatenated
    // into the text rather than bound as a parameter.
    String sql2 =
        "select instid from " + DSOEConstants.OQT_LUW_GLOBAL_SCHEMA
            + ".QT_WCC_STMT_INSTANCE where wlid = " + wlid + " ORDER BY INSTID "
            + " fetch first 3 rows only";
    DynamicSQLExecutor sqlExecutor2 = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    sqlExecutor2.setSQLStatement(sql2);
    try {
      ResultSet rs2 = sqlExecutor2.executeQuery();
      while (rs2.next()) {
        instIDList.add(Integer.valueOf(rs2.getInt("INSTID")));
      }

    } catch (ConnectionFailException e2) {
      // Failures are printed and processing goes on with the IDs already read, possibly none.
      e2.printStackTrace();
    } catch (OSCSQLException e2) {
      e2.printStackTrace();
    } catch (SQLException e) {
      e.printStackTrace();
    }

    // Reads explain rows from the SYSTOOLS explain tables regardless of explainTabSchema:
    // statements at level O are joined with their instance and package, with the matching level P
    // or S statement for TOTAL_COST, and optionally with routine or trigger dependencies of the
    // package; at most three rows return.
    String sql = "WITH EXPVIEW AS \t(SELECT INST.SQL_TYPE, INST.ISOLATION, INST.QUERYOPT, \t\t\tS1.STATEMENT_TEXT AS ORIGINAL, S1.QUERY_DEGREE,\t\t\tS1.EXPLAIN_REQUESTER, S1.EXPLAIN_TIME, S1.SOURCE_NAME,  \t\t\tS1.SOURCE_SCHEMA, S1.SOURCE_VERSION, S1.STMTNO, S1.SECTNO\t FROM SYSTOOLS.EXPLAIN_STATEMENT S1, SYSTOOLS.EXPLAIN_INSTANCE INST \t WHERE \tS1.EXPLAIN_LEVEL = 'O' \t\t\t\tAND S1.EXPLAIN_REQUESTER = INST.EXPLAIN_REQUESTER\t \tAND S1.EXPLAIN_TIME = INST.EXPLAIN_TIME\t\t \tAND S1.SOURCE_NAME = INST.SOURCE_NAME\t \tAND S1.SOURCE_SCHEMA = INST.SOURCE_SCHEMA\t\t \tAND S1.SOURCE_VERSION = INST.SOURCE_VERSION  \t), \tPKGDEPVIEW(BSCHEMA, BNAME, TYPE,OBJSCHEMA, OBJNAME) AS \t(SELECT BSCHEMA, BNAME, R.ROUTINETYPE AS TYPE, RD.ROUTINESCHEMA AS OBJSCHEMA, R.ROUTINENAME AS OBJ\t FROM SYSCAT.ROUTINEDEP RD, SYSCAT.ROUTINES R\t WHERE BTYPE = 'K' AND R.SPECIFICNAME = RD.SPECIFICNAME AND R.ROUTINESCHEMA = RD.ROUTINESCHEMA\t UNION \t SELECT  BSCHEMA, BNAME, 'B' AS TYPE, TRIGSCHEMA AS OBJSCHEMA, TRIGNAME AS OBJ\t FROM SYSCAT.TRIGDEP\t WHERE BTYPE = 'K'  )  SELECT  EV.EXPLAIN_REQUESTER, EV.EXPLAIN_TIME, EV.SOURCE_SCHEMA AS PACKAGE_SCHEMA, EV.SOURCE_NAME AS PACKAGE_NAME,\t\t   EV.SOURCE_VERSION AS PACKAGE_VERSION, EV.STMTNO AS STATEMENT_NUMBER, EV.SECTNO AS SECTION_NUMBER,          EV.SQL_TYPE, EV.ISOLATION, EV.QUERYOPT,          EV.QUERY_DEGREE,STMT.TOTAL_COST, EV.ORIGINAL AS STMT_TEXT,          DEFAULT_SCHEMA, BOUNDBY AS BOUNDBY, LAST_BIND_TIME,          OBJSCHEMA AS ORIGINAL_SOURCE_SCHEMA, OBJNAME AS ORIGINAL_SOURCE, PV.TYPE AS ORIGINAL_SOURCE_TYPE  FROM SYSCAT.PACKAGES P LEFT JOIN PKGDEPVIEW PV    \tON P.PKGNAME = PV.BNAME AND P.PKGSCHEMA = PV.BSCHEMA,        EXPVIEW EV LEFT JOIN SYSTOOLS.EXPLAIN_STATEMENT STMT      \tON EV.EXPLAIN_REQUESTER = STMT.EXPLAIN_REQUESTER\t \t\tAND EV.EXPLAIN_TIME = STMT.EXPLAIN_TIME\t \t\tAND EV.SOURCE_NAME = STMT.SOURCE_NAME\t \t\tAND EV.SOURCE_SCHEMA = STMT.SOURCE_SCHEMA\t \t\tAND EV.SOURCE_VERSION = STMT.SOURCE_VERSION  WHERE P.PKGSCHEMA = EV.SOURCE_SCHEMA AND P.PKGNAME = EV.SOURCE_NAME AND P.PKGVERSION = EV.SOURCE_VERSION\t  AND (STMT.EXPLAIN_LEVEL = 'P' OR STMT.EXPLAIN_LEVEL = 'S')  fetch first 3 rows only";
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    sqlExecutor.setSQLStatement(sql);
    try {
      ResultSet rs = sqlExecutor.executeQuery();
      int i = 0;
      // pair each explain handle with the next query instance
      while (i < instIDList.size() && rs.next()) {
        String explainRequester = rs.getString("EXPLAIN_REQUESTER");
        String explainTime = rs.getString("EXPLAIN_TIME");
        String sourceName = rs.getString("PACKAGE_NAME");
        String sourceSchema = rs.getString("PACKAGE_SCHEMA");
        String sourceVersion = rs.getString("PACKAGE_VERSION");
        String stmtNo = rs.getString("STATEMENT_NUMBER");
        String sectNo = rs.getString("SECTION_NUMBER");
        // The seven columns follow the ExplainHandle constructor order: requester, time, package
        // name, package schema, package version, statement number, section number.
        ExplainHandle expHandle = new ExplainHandle(explainRequester, explainTime, sourceName,
            sourceSchema, sourceVersion, stmtNo, sectNo);
        List<ExplainHandle> handleList = new ArrayList<ExplainHandle>();
        handleList.add(expHandle);
        instanceExplainhandleMap.put(instIDList.get(i), handleList);
        i++;
      }
    } catch (ConnectionFailException e1) {
      e1.printStackTrace();
    } catch (OSCSQLException e1) {
      e1.printStackTrace();
    } catch (SQLException e) {
      e.printStackTrace();
    }

    // explainTabSchema is only stored in the returned input; the map holds one single-handle list
    // per paired instance and is empty if either query failed or returned nothing.
    Info4CollectingExplainEXP input =
        new Info4CollectingExplainEXP(workload, explainTabSchema, instanceExplainhandleMap);
    return input;
  }


  /**
   * Generate input for gathering explain information from the activity event monitor. Every query
   * instance of the workload gets the same fixed activity key.
   * 
   * @param conn
   * @param workload
   * @param explainTabSchema
   * @return
   */
  public static Info4CollectingExplainEVM generateInput4CapFromEVM(Connection conn,
      WorkloadLUWImpl workload, String explainTabSchema) {

    HashMap<Integer, ArrayList<ActivityKey>> instanceActivityMap =
        new HashMap<Integer, ArrayList<ActivityKey>>();
    List<Integer> instIDList = new ArrayList<Integer>();
    int wlid = workload.getId();

    // Unlike the explain-table variant, all instance IDs of the workload are read, with no row
    // cap.
    String sql2 =
        "select instid from " + DSOEConstants.OQT_LUW_GLOBAL_SCHEMA
            + ".QT_WCC_STMT_INSTANCE where wlid = " + wlid + " ORDER BY INSTID ";
    DynamicSQLExecutor sqlExecutor2 = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    sqlExecutor2.setSQLStatement(sql2);
    try {
      ResultSet rs2 = sqlExecutor2.executeQuery();
      while (rs2.next()) {
        instIDList.add(Integer.valueOf(rs2.getInt("INSTID")));
      }

    } catch (ConnectionFailException e2) {
      // Failures are printed and whatever IDs were read before the failure are still used.
      e2.printStackTrace();
    } catch (OSCSQLException e2) {
      e2.printStackTrace();
    } catch (SQLException e) {
      e.printStackTrace();
    }

    // A separate ActivityKey and list are created for each instance, so changing one instance's
    // list does not affect another.
    for (int i = 0; i < instIDList.size(); i++) {
      ActivityKey key =
          new ActivityKey("203.0.113.205.1076.120613225759", "412", "1", "EVENTMON3");
      ArrayList<ActivityKey> keyList = new ArrayList<ActivityKey>();
      keyList.add(key);
      instanceActivityMap.put(instIDList.get(i), keyList);

    }
    Info4CollectingExplainEVM input =
        new Info4CollectingExplainEVM(workload, explainTabSchema, instanceActivityMap);


    return input;
  }



  /**
   * Store activity key in wcc tables.
   * 
   * @param conn
   * @param workload
   * @param activityKeyInfo
   * @return
   * @throws DataAccessException
   */
  public static boolean insertActivityKeys4CapFromEVM(Connection conn, WorkloadLUWImpl workload,
      Info4CollectingExplainEVM activityKeyInfo) throws DataAccessException {

    String methodName = "insertActivityKeys4CapFromEVM";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName, "starts to ");
    }
    // Null arguments or an empty activity map return false before any database work.
    if (conn == null || workload == null || activityKeyInfo == null) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.errorLogTrace(className, methodName, "Invalid input");
      }
      return false;
    }
    HashMap<Integer, ArrayList<ActivityKey>> actKeyMap =
        activityKeyInfo.getInstanceActivityMap();
    if (actKeyMap == null || actKeyMap.keySet().size() < 1) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.errorLogTrace(className, methodName, "activity key is empty");
      }
      return false;
    }
    // Flat parameter array with two values per key, serialized key bytes then instance ID,
    // matching paraTypes; e.g. two instances with one key each give four entries.
    ArrayList actKeyArray = new ArrayList();

    for (Integer instID : actKeyMap.keySet()) {
      ArrayList<ActivityKey> actKeyList = actKeyMap.get(instID);
      for (ActivityKey actKey : actKeyList) {
        ArrayList actKeyArrayTemp = new ArrayList();
        ArrayList actKeyArrayInByte = new ArrayList();
        // A null field becomes an empty string, so every serialized list has exactly four strings
        // in the order of getAppl_id, getUow_id, getActivity_id and getActivity_evmon_name.
        if (actKey.getAppl_id() != null)
          actKeyArrayTemp.add(actKey.getAppl_id());
        else
          actKeyArrayTemp.add("");
        if (actKey.getUow_id() != null)
          actKeyArrayTemp.add(actKey.getUow_id());
        else
          actKeyArrayTemp.add("");
        if (actKey.getActivity_id() != null)
          actKeyArrayTemp.add(actKey.getActivity_id());
        else
          actKeyArrayTemp.add("");
        if (actKey.getActivity_evmon_name() != null)
          actKeyArrayTemp.add(actKey.getActivity_evmon_name());
        else
          actKeyArrayTemp.add("");

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
          // The list is written with Java object serialization; the flush after writeObject pushes
          // the bytes out of the BufferedOutputStream, without which toByteArray could return an
          // incomplete stream.
          ObjectOutputStream os =
              new ObjectOutputStream(new BufferedOutputStream(byteStream));
          os.flush();
          os.writeObject(actKeyArrayTemp);
          os.flush();
          byte[] bytes = byteStream.toByteArray();
          actKeyArrayInByte.add(bytes);

        } catch (IOException ioe) {
          if (WCCConst.isTraceEnabled()) {
            WCCConst.exceptionTraceOnly(ioe, className, methodName,
                "fail to insert activity keys for " + instID);
          }
          throw new DataAccessException(ioe, new OSCMessage("14010102"));
        }

        // The one-element byte list is unpacked so the array receives the byte[] itself, followed
        // by its instance ID.
        actKeyArray.addAll(actKeyArrayInByte);
        actKeyArray.add(instID);
      }
    }


    boolean result = false;
    DynamicSQLExecutor updateStmt = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    // Uses statement 2305 like insertHandle4CapFromExplainTable; one batch covers all keys of all
    // instances and no commit is issued here.
    updateStmt.setSQLStatement(WCCLUWSQLs.getSQL(2305));
    ParaType paraTypes[] = {ParaType.BLOB, ParaType.INTEGER};

    try {
      // Each key of an instance becomes a separate batch entry carrying the same instance ID.
      int[] count = updateStmt.batchUpdatePreparedStmt(paraTypes, actKeyArray.toArray());
      if (count.length > 0) {
        result = true;
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst
            .exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to insert batch activity keys because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(updateStmt);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName, "succeeds to insertHandle4CapFromEVM: "
          + result);
    }

    return result;
  }

  /**
   * Store explain handle in wcc tables.
   * 
   * @param conn
   * @param workload
   * @param expHandleInfo
   * @return
   * @throws DataAccessException
   */
  public static boolean insertHandle4CapFromExplainTable(Connection conn, WorkloadLUWImpl workload,
      Info4CollectingExplainEXP expHandleInfo) throws DataAccessException {

    String methodName = "insertHandle4CapFromExplainTable";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName, "starts to ");
    }
    if (conn == null || workload == null || expHandleInfo == null) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.errorLogTrace(className, methodName, "Invalid input");
      }
      return false;
    }
    HashMap<Integer, List<ExplainHandle>> expHandleMap =
        expHandleInfo.getInstanceExplainhandleMap();
    // Null arguments or an empty handle map return false before any database work.
    if (expHandleMap == null || expHandleMap.keySet().size() < 1) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.errorLogTrace(className, methodName, "explain handle is empty");
      }
      return false;
    }
    ArrayList handleArray = new ArrayList();

    for (Integer instID : expHandleMap.keySet()) {
      List<ExplainHandle> handleList = expHandleMap.get(instID);
      for (ExplainHandle handle : handleList) {
        ArrayList handleArrayTemp = new ArrayList();
        ArrayList handleArrayInByte = new ArrayList();
        // Null fields become empty strings, giving exactly seven strings in ExplainHandle
        // constructor order; getExplainHandles4CapFromExplainTable later deserializes such a list
        // as the value for its instance.
        if (handle.getExplain_requester() != null)
          handleArrayTemp.add(handle.getExplain_requester());
        else
          handleArrayTemp.add("");
        if (handle.getExplain_time() != null)
          handleArrayTemp.add(handle.getExplain_time());
        else
          handleArrayTemp.add("");
        if (handle.getPackage_name() != null)
          handleArrayTemp.add(handle.getPackage_name());
        else
          handleArrayTemp.add("");
        if (handle.getPackage_schema() != null)
          handleArrayTemp.add(handle.getPackage_schema());
        else
          handleArrayTemp.add("");
        if (handle.getPackage_version() != null)
          handleArrayTemp.add(handle.getPackage_version());
        else
          handleArrayTemp.add("");
        if (handle.getStmtno() != null)
          handleArrayTemp.add(handle.getStmtno());
        else
          handleArrayTemp.add("");
        if (handle.getSectno() != null)
          handleArrayTemp.add(handle.getSectno());
        else
          handleArrayTemp.add("");

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
          // Serialized the same way as activity keys, including the flush needed before
          // toByteArray.
          ObjectOutputStream os =
              new ObjectOutputStream(new BufferedOutputStream(byteStream));
          os.flush();
          os.writeObject(handleArrayTemp);
          os.flush();
          byte[] bytes = byteStream.toByteArray();
          handleArrayInByte.add(bytes);

        } catch (IOException ioe) {
          if (WCCConst.isTraceEnabled()) {
            WCCConst.exceptionTraceOnly(ioe, className, methodName,
                "fail to insert explain explain for " + instID);
          }
          throw new DataAccessException(ioe, new OSCMessage("14010102"));
        }

        // Two entries per handle, bytes then instance ID, matching paraTypes.
        handleArray.addAll(handleArrayInByte);
        handleArray.add(instID);
      }
    }


    boolean result = false;
    DynamicSQLExecutor updateStmt = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    // Same statement 2305 as the activity-key insert; success only means the batch returned a
    // non-empty count array.
    updateStmt.setSQLStatement(WCCLUWSQLs.getSQL(2305));
    ParaType paraTypes[] = {ParaType.BLOB, ParaType.INTEGER};

    try {
      int[] count = updateStmt.batchUpdatePreparedStmt(paraTypes, handleArray.toArray());
      if (count.length > 0) {
        result = true;
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst
            .exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to insert batch explain handle because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(updateStmt);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to insertHandle4CapFromExplainTable: " + result);
    }

    return result;
  }

  /**
   * Load explain handles for one workload.
   * 
   * @param conn
   * @param wlid
   * @return
   */
  public static HashMap getExplainHandles4CapFromExplainTable(Connection conn, int wlid) {

    HashMap handleMap = new HashMap();
    ParaType hvType[] = {ParaType.INTEGER};
    Object hvData[] = {wlid};
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

    ResultSet rs = null;
    // Reads at most three instances of the workload in ascending INSTID order, binding the
    // workload ID as the parameter.
    String sql =
        " SELECT INSTID, EXPLAIN_DB_ENV " + " FROM      " + DSOEConstants.OQT_LUW_GLOBAL_SCHEMA
            + ".QT_WCC_STMT_INSTANCE " + " WHERE WLID = ? " + " ORDER BY INSTID " + " FETCH FIRST 3 ROWS ONLY " + "\tFOR READ ONLY ";


    try {
      sqlExecutor.setSQLStatement(sql);
      rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
      while (rs.next()) {
        Integer instID = rs.getInt("INSTID");
        Blob propBlob = null;
        InputStream propStream = null;
        propBlob = rs.getBlob("EXPLAIN_DB_ENV");
        // A null EXPLAIN_DB_ENV is skipped, and a deserialized object that is not an ArrayList is
        // dropped, so such instances get no map entry.
        if (propBlob != null) {
          propStream = propBlob.getBinaryStream();
          try {
            ObjectInputStream is =
                new ObjectInputStream(new BufferedInputStream(propStream));
            Object object = is.readObject();
            if (object != null && object instanceof ArrayList) {
              ArrayList handleList = (ArrayList) object;
              // The value is the raw deserialized list; when written by
              // insertHandle4CapFromExplainTable it holds the seven handle strings, not
              // ExplainHandle objects.
              handleMap.put(instID, handleList);
            }
            is.close();

          } catch (IOException e) {
            // Read or class-resolution errors are printed and the row is skipped; the stream is
            // closed only when reading succeeds.
            e.printStackTrace();
          } catch (ClassNotFoundException e) {
            e.printStackTrace();
          }
        }
      }

    } catch (ConnectionFailException e) {
      e.printStackTrace();
    } catch (OSCSQLException e) {
      e.printStackTrace();
    } catch (SQLException e) {
      e.printStackTrace();
    } 
    // Never null: on any failure the map holds the entries collected up to that point.
    return handleMap;
  }

  /**
   * Create a WorkloadExplainStatus object.
   * 
   * @param con
   * @param task
   * @return
   */
  public static WorkloadLastExplainTaskStatus createWorkloadExplainStatus(Connection con,
      TaskLUWImpl task) {

    // Plain factory; all work happens in the WorkloadLastExplainTaskStatus constructor.
    WorkloadLastExplainTaskStatus status = new WorkloadLastExplainTaskStatus(con, task);
    return status;
  }


  /**
   * Count the number of Explain handles for the query instance in a workload.
   * 
   * @param con
   * @param wlid
   * @return
   * @throws DataAccessException
   */
  public static int countExplainHandle(Connection con, Integer wlid) throws DataAccessException {

    String methodName = "countExplainHandle";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to countExplainHandle for wlid: " + wlid);
    }

    ParaType paraTypes[] = {ParaType.INTEGER};
    Object paras[] = {wlid};
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
    sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1306));

    ResultSet rs = null;
    int count = 0;
    try {
      // Only the COUNT column of the first row is read; with no row the count stays 0.
      rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      if (rs != null) {
        if (rs.next()) {
          count = rs.getInt("COUNT");
        }
      }

      // The result set is closed here and again in finally, so it is also closed when reading
      // fails.
      WCCUtility.closeResultSet(rs);
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } catch (SQLException sqle) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to retrieve workload status because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    } finally {
      WCCUtility.closeResultSet(rs);
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName, "succeeds to countExplainHandle: " + count);
    }
    return count;
  }

  /**
   * Get the number of statement with an Explain status in a workload.
   * 
   * @param con
   * @param wlid
   * @param status
   * @return
   * @throws DataAccessException
   */
  public static int getStmtCountWithExplainStatus(Connection con, Integer wlid,
      ExplainStatusType status) throws DataAccessException {

    String methodName = "getStmtCountWithExplainStatus";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to getStmtCountWithExplainStatus for wlid: " + wlid + " with status: "
              + status.toString());
    }

    ParaType paraTypes[] = {ParaType.INTEGER, ParaType.INTEGER};
    // status must not be null, since toInt is called on it to bind the second parameter.
    Object paras[] = {wlid, status.toInt()};
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
    sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1311));
    int count = 0;

    // -1 tells a missing executor apart from a real count of 0.
    if (sqlExecutor == null) {
      return -1;
    }

    ResultSet rs = null;
    try {
      rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      if (rs != null) {
        if (rs.next()) {
          // Only the first row's COUNT is used; with no row the method returns 0.
          count = rs.getInt("COUNT");
        }
      }

      WCCUtility.closeResultSet(rs);
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } catch (SQLException sqle) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to retrieve workload status because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    } finally {
      WCCUtility.closeResultSet(rs);
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to getStmtCountWithExplainStatus: " + count);
    }
    return count;
  }



  /**
   * Mark a cancelled explain task as finished.
   * 
   * @param task
   * @return
   * @throws DataAccessException
   */
  public static boolean finishCancelledExplainTask(ExplainTask task) throws DataAccessException {

    String methodName = "finishCancelledExplainTask";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName, "starts to finishCancelledExplainTask for task");
    }

    boolean finished = false;

    // A null task returns false; otherwise true is returned once the four calls below have
    // completed, none of their results being checked.
    if (task == null) {
      return false;
    }

    // explain task status
    task.setStatus(EventStatusType.FINISHED, true);

    // explain status
    task.setExplainStatus(null);

    task.updateEndTS();

    task.setFinished();

    finished = true;


    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to finishCancelledExplainTask for task: " + task.getId());
    }
    return finished;
  }

  /**
   * Set the workload status based on whether some explain statuses are successful.
   * 
   * @param wl
   * @param explainedStmtCount
   * @return
   */
  public static boolean setWorkloadExplainStatus(WorkloadLUWImpl wl, int explainedStmtCount)
      throws DataAccessException {

    String methodName = "setWorkloadExplainStatus";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to setWorkloadExplainStatus for wlid: " + wl.getId() + " with explainedStmtCount: "
              + explainedStmtCount);
    }

    boolean explained = false;


    if (explainedStmtCount > 0) {
      explained = true;
    }

    if (explained) {
      wl.setStatus(WorkloadStatusType.EXPLAINED);
    } else {
      // Example: 0 explained statements with 5 queries sets CAPTURED; with 0 queries it falls back
      // to DEFINED.
      int size = wl.getQueryCount();
      if (size > 0) { // make sure size is larger than zero

        wl.setStatus(WorkloadStatusType.CAPTURED);
      } else {
        wl.setStatus(WorkloadStatusType.DEFINED);
      }
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to setWorkloadExplainStatus to: " + wl.getWorkloadStatus());
    }

    // True exactly when explainedStmtCount is positive.
    return explained;
  }

  /**
   * Convert the timestamp format to DB2 LUW format.
   * 
   * @param explainTs timestamp as 'yyyy-mm-dd hh:mi:ss.ms'
   * @return 'yyyy-mm-dd-hh.mi.ss.ms', padded with zeros to 26 characters
   */
  public static String convertExplainTSInLUWFormat(String explainTs) {
    // explainTs must not be null, because the String copy constructor throws NullPointerException
    // on null.
    String ts = new String(explainTs); // yyyy-mm-dd hh24:mi:ss.ms....
    String explainTime = null;
    if (ts != null) {
      // Every colon and every space is replaced, not only the first; e.g. yyyy-mm-dd hh:mi:ss.1
      // becomes yyyy-mm-dd-hh.mi.ss.1.
      explainTime = ts.replace(':', '.');
      explainTime = explainTime.replace(' ', '-');
      // That 21-character result gets five zeros, giving yyyy-mm-dd-hh.mi.ss.100000; a string of
      // 26 or more characters is returned without padding or truncation.
      if (explainTime.length() < 26) {
        int padLen = 26 - explainTime.length();
        String padding = "";
        for (int i = 0; i < padLen; i++) {
          padding = padding.concat("0");
        }
        explainTime = explainTime.concat(padding);
      }
    }

    return explainTime;
  }

  /**
   * Convert value of "EXPLAIN_DETAIL_MODE" from Y/N to YES/NO.
   * 
   * @param value
   * @return
   */
  public static String convertExplainDetailModeValue(String value) {
    String mode = null;
    if (value == null) {
      return null;
    }
    // Case-sensitive: y, n or any other value returns null, the same as a null input.
    if (value.equals(EXPLAIN_DETAIL_MODE_USED)) {
      mode = "YES";
    } else if (value.equals(EXPLAIN_DETAIL_MODE_NOT_USED)) {
      mode = "NO";
    }

    return mode;
  }

  /**
   * Update the explain table schema, detail mode and simulation catalog schema of a task.
   * 
   * @param con
   * @param expTableSchema
   * @param useExplainDetailMode
   * @param taskID
   * @param simulationCatalogSchema
   * @return true, if successful
   * @throws DataAccessException
   */
  public static boolean updateExplainDetails(Connection con, String expTableSchema,
      String useExplainDetailMode, int taskID, String simulationCatalogSchema)
      throws DataAccessException {

    String methodName = "updateExplainDetails";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to updateExplainDetails for task: " + taskID + " with expTableSchema: "
              + expTableSchema + "; useExplainDetailMode: " + useExplainDetailMode);
    }

    boolean result = false;
    // Binds explain schema, detail mode as CHAR, simulation catalog schema and then task ID; null
    // values are passed as given.
    ParaType[] typeUpdate =
        {ParaType.VARCHAR, ParaType.CHAR, ParaType.VARCHAR, ParaType.INTEGER};
    Object[] dataUpdate =
        {expTableSchema, useExplainDetailMode, simulationCatalogSchema, Integer.valueOf(taskID)};
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

    try {
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2011));
      int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);


      // True when at least one row was updated; a task ID without a row returns false.
      if (updateRows > 0) {
        result = true;
      }

    } catch (ConnectionFailException e) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(e, new OSCMessage("14010101"));
    } catch (OSCSQLException e) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(e, new OSCMessage("14010101"));
    } finally {
      // Commits even when the update threw, before the wrapped exception propagates.
      WCCUtility.commit(con);
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }
    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName, "succeeds to updateExplainDetails: " + result);
    }
    return result;
  }



  /**
   * Retrieve explain table schema for a task.
   * 
   * @param con
   * @param taskID
   * @return
   * @throws DataAccessException
   */
  public static String getExplainTableSchema(Connection con, int taskID) throws DataAccessException {

    String methodName = "getExplainTableSchema()";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to  retrieve explain table schema. ");
    }
    String schema = null;
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

    sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1314));

    ResultSet rs = null;

    try {
      ParaType hvType[] = {ParaType.INTEGER};
      Object hvData[] = {new Integer(taskID)};
      rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

      // Every row is read and the last one's EXPLAIN_SCHEMA is kept; with no row the result is
      // null.
      while (rs.next()) {
        schema = rs.getString(EXPLAIN_SCHEMA);
      }
      WCCUtility.closeResultSet(rs);
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to retrieve explain table schema because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } catch (SQLException sqle) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to retrieve explain table schema because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    } finally {
      WCCUtility.closeResultSet(rs);
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }


    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to  retrieve explain table schema: " + schema);
    }
    return schema;
  }


  /**
   * Retrieve explain table schema, detail mode and simulation catalog schema for a task.
   * 
   * @param con
   * @param taskID
   * @return
   * @throws DataAccessException
   */
  public static Properties getExplainDetails(Connection con, int taskID)
      throws DataAccessException {

    String methodName = "getExplainTableSchema()";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to  retrieve explain table schema and detail mode. ");
    }
    String schema = null;
    String detailMode = null;
    String simuCatalogSchema = null;
    Properties props = null;
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

    sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1315));

    ResultSet rs = null;

    try {
      ParaType hvType[] = {ParaType.INTEGER};
      Object hvData[] = {new Integer(taskID)};
      rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

      // Only the first row is read; later rows are ignored.
      if (rs != null && rs.next()) {
        schema = rs.getString(EXPLAIN_SCHEMA);
        detailMode = rs.getString(EXPLAIN_DETAIL_MODE);
        simuCatalogSchema = rs.getString("SIMU_CATALOG_SCHEMA");
      }

      // Schema and detail mode are returned only as a pair and only when both are non-empty; they
      // are not trimmed, so a blank schema still counts.
      if (schema != null && !schema.equals("") && detailMode != null && !detailMode.equals("")) {

        props = new Properties();
        props.put(EXPLAIN_SCHEMA, schema);
        props.put(EXPLAIN_DETAIL_MODE, detailMode);
      }

      // The simulation schema is added on its own, so the result may hold only that key; e.g. an
      // empty detail mode with simulation schema C yields just SIMULATION_CATALOG_SCHEMA=C. With
      // none of the values present the method returns null.
      if (simuCatalogSchema != null && !simuCatalogSchema.trim().equals("")) {
        if (props == null) {
          props = new Properties();
        }
        props.put(SIMULATION_CATALOG_SCHEMA, simuCatalogSchema);
      }

      WCCUtility.closeResultSet(rs);
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to retrieve explain table schema because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } catch (SQLException sqle) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to retrieve explain table schema because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    } finally {
      WCCUtility.closeResultSet(rs);
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }


    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to  retrieve explain table schema: " + schema + "; detail mode: " + detailMode);
    }
    return props;
  }

  /**
   * Find explain table schema. if current user is the table owner, then return the userID, if
   * SYSTOOLS is the owner, then return 'SYSTOOLS' otherwise, return null;
   * 
   * @param conn
   * @return
   * @throws DSOEException
   */
  public static String findExplainTableSchema(Connection conn) throws DSOEException {

    String methodName = "findExplainTableSchema()";

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName, "starts to ");
    }

    String explainSchema = null;

    String userName = LUWExplainUtil.getUserName(conn);

    if (userName != null) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.traceOnly(className, methodName, "User name is " + userName);
      }
    } else {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.traceOnly(className, methodName, "Null user name so set SYSTOOLS");
      }
      // With no user name the SYSTOOLS tables are checked as if SYSTOOLS were the user.
      userName = "SYSTOOLS";
    }

    // The trimmed name is both checked and, on success, returned.
    userName = userName.trim();

    int expTableStatus = LUWExplainUtil.checkExplainTablesStatus(conn, userName);
    // ALL_EXP_TABLE_AUTH returns the user's own schema and ALL_EXP_TABLE_SYS returns SYSTOOLS; any
    // other status leaves the result null.
    if (expTableStatus == LUWExplainUtil.ALL_EXP_TABLE_AUTH) {
      explainSchema = userName;
    } else if (expTableStatus == LUWExplainUtil.ALL_EXP_TABLE_SYS) {
      explainSchema = "SYSTOOLS";
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to  findExplainTableSchema: " + explainSchema);
    }
    return explainSchema;
  }


  /**
   * Get explain task type.
   * 
   * @throws DataAccessException
   */
  public static int getExplainType(Connection con, Integer taskID) throws DataAccessException {

    String methodName = "getExplainType";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to  get explain task type. ");
    }

    ParaType paraTypes[] = {ParaType.INTEGER};
    Object paras[] = {taskID};
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
    sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1318));

    // The type is the SUBTYPE of the first row; no row gives 0 and a missing executor gives -1.
    int type = 0;
    if (sqlExecutor == null) {
      return -1;
    }

    ResultSet rs = null;
    try {
      rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      if (rs != null) {
        if (rs.next()) {
          type = rs.getInt("SUBTYPE");
        }
      }
      WCCUtility.closeResultSet(rs);
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to retrieve explain task type because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } catch (SQLException sqle) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to retrieve explain task type because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    } finally {
      WCCUtility.closeResultSet(rs);
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }
    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName, "succeeds to  retrieve explain task type: "
          + type);
    }
    return type;
  }


  /**
   * Retrieve EXPLAIN DB env for an instance.
   * 
   * @param con
   * @param instID
   * @param explainType
   * 
   * @return
   */
  public static Properties getExplainDBEnvironment(Connection con, int instID, int explainType)
      throws DataAccessException {

    String methodName = "getExplainDBEnvironment()";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.entryLogTrace(className, methodName,
          "starts to retrieve explain DB env for inst " + instID);
    }

    // Types at or below EXPLAIN_TYPE_UNKNOWN return null, while a valid type handled by neither
    // branch below returns an empty Properties.
    if (explainType <= ExplainTask.EXPLAIN_TYPE_UNKNOWN) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.errorLogTrace(className, methodName, "invalid explain type: " + explainType);
      }
      return null;
    }

    ParaType hvType[] = {ParaType.INTEGER};
    Object hvData[] = {instID};
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
    ResultSet rs = null;

    Properties specialRegValues = new Properties();
    try {
      // REEXPLAIN_ALL
      if (explainType == ExplainTask.REEXPLAIN_ALL) {
        // For a full re-explain the stored environment is parsed with Properties.load, the
        // key=value text format; rows are merged in order, so a later row overrides a key set by
        // an earlier one.
        sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1316));
        rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

        while (rs.next()) {
          Blob propBlob = null;
          InputStream propStream = null;
          propBlob = rs.getBlob("EXPLAIN_DB_ENV");
          if (propBlob != null) {
            propStream = propBlob.getBinaryStream();
            // The stream is closed only after a successful load; an IOException here is wrapped as
            // DataAccessException below.
            specialRegValues.load(propStream);
            propStream.close();
          }
        }
      } else
      // gather explain information from one of the capture sources
      if (explainType == ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE_CACHE
          || explainType == ExplainTask.GATHER_EXPLAIN_INFO_FROM_ACTIVITY_EVENT_MONITOR
          || explainType == ExplainTask.GATHER_EXPLAIN_INFO_FROM_EXPLAIN_TABLE
          || explainType == ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE
          || explainType == ExplainTask.GATHER_EXPLAIN_INFO_FROM_SQL_PROCEDURE) {

        // For the gather types the environment is built from single columns renamed to property
        // keys, e.g. DEFAULT_SCHEMA becomes SCHEMA, QUERYOPT becomes QUERY_OPT and FUNC_PATH
        // becomes PATH.
        sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1317));
        rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

        // With several rows, later non-null values override earlier ones for the same key.
        while (rs.next()) {
          String defaultSchema = rs.getString("DEFAULT_SCHEMA");
          // Each value is checked first because Properties rejects null values with
          // NullPointerException; a null column simply leaves its key absent.
          if (defaultSchema != null) {
            specialRegValues.put("SCHEMA", defaultSchema);
          }

          String degree = rs.getString("DEGREE");
          if (degree != null) {
            specialRegValues.put("DEGREE", degree);
          }

          String optProfile = rs.getString("OPTPROFILENAME");
          if (optProfile != null) {
            specialRegValues.put("OPT_PROFILE", optProfile);
          }

          String mtt = rs.getString("MAINTAINED_TABLE_TYPE");
          if (mtt != null) {
            specialRegValues.put("MAINTD_TAB_TYPES", mtt);
          }

          String refreshAge = rs.getString("REFRESHAGE");
          if (refreshAge != null) {
            specialRegValues.put("REFRESH_AGE", refreshAge);
          }

          String funcPath = rs.getString("FUNC_PATH");
          if (funcPath != null) {
            specialRegValues.put("PATH", funcPath);
          }

          String queryOpt = rs.getString("QUERYOPT");
          if (queryOpt != null) {
            specialRegValues.put("QUERY_OPT", queryOpt);
          }

          String iso = rs.getString("ISOLATION");
          if (iso != null) {
            specialRegValues.put("ISOLATION", iso);
          }

        }
      }
      WCCUtility.closeResultSet(rs);
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to explain DB env for inst " + instID + " because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } catch (SQLException sqle) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to explain DB env for inst " + instID + " because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    } catch (IOException ioe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ioe, className, methodName,
            "fail to explain DB env for inst " + instID + " because of io error");
      }
      throw new DataAccessException(ioe, new OSCMessage("14010102"));
    } finally {
      WCCUtility.closeResultSet(rs);
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.exitLogTrace(className, methodName, "succeeds to explain DB env for inst");
    }
    return specialRegValues;
  }

}
