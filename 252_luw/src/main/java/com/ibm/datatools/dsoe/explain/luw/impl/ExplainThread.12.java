package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.DataPartition;
import com.ibm.datatools.dsoe.explain.luw.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.luw.constants.OrderType;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.constants.RuleType;
import com.ibm.datatools.dsoe.explain.luw.constants.SortColumnType;
import com.ibm.datatools.dsoe.explain.luw.list.ConstraintIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Constraints;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitionIterator;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

public class ExplainThread extends Thread
{

  /**
   * class name
   */
  private final static String className = ExplainThread.class.getName();

  /**
   * the connection to target database
   */
  private Connection conn;

  /**
   * indicates whether the explain data is loaded from a file
   */
  boolean isLoadFromFile = false;

  /**
   * Dynamic SQL executor
   */
  private DynamicSQLExecutor dSQLExecutor;

  /**
   * the explain parameters
   */
  private ExplainParameters epParas;

  /**
   * the explain information
   */
  private ExplainInfoImpl epInfo;

  /**
   * the old schema of the database
   */
  private String oldSchema;

  /**
   * the old auto commit of the database
   */
  private boolean oldAutoCommit;

  /**
   * Properties for catalog source.
   */
  private Properties catKeyProp = null;

  private ResultSet rsCommon = null;

  /**
   * the explain statement
   */
  private ExplainStatementImpl expStatement;

  /**
   * explain object hash table record all the explain objects information, the key is the object full
   * name.
   */
  private HashMap<String, ExplainObjectImpl> expObjectsHash = new HashMap<String, ExplainObjectImpl>();

  /**
   * the information of all tables used during this explain.
   */
  HashMap<String, TableImpl> tablesHash = new HashMap<String, TableImpl>();

  /**
   * the information of all tablespace used during this explain.
   */
  HashMap<Integer, TablespaceImpl> tableSpacesHash = new HashMap<Integer, TablespaceImpl>();

  /**
   * the information of all indexes used during this explain.
   */
  private HashMap<String, IndexImpl> indexesHash = new HashMap<String, IndexImpl>();

  /**
   * the information of all columns used during this explain.
   */
  HashMap<String, ColumnImpl> columnsHash = new HashMap<String, ColumnImpl>();

  /**
   * the information of all keys used during this explain.
   */
  HashMap<String, KeyImpl> keysHash = new HashMap<String, KeyImpl>();

  /**
   * the record the fk-pk relationships of all constraints
   */
  HashMap<ColumnImpl, String> colPairsHash = null;

  /**
   * EPResultSet contains the loaded data from EXPLAIN_TABLE
   */
  private EPResultSet epData = null;

  /**
   * EPResultSet contains the loaded catalog data
   */
  private com.ibm.datatools.dsoe.explain.luw.impl.EPResultSet epDataTable = null;

  /**
   * load constraints information
   * 
   * @param tbSchema the schema of the table
   * @param tbName the name of the table
   * @param table the table to set the constraints on
   * @throws ConnectionFailException
   * @throws SQLException
   * @throws OSCSQLException
   */
  private void buildConstraints(String tbSchema, String tbName, TableImpl table)
      throws ConnectionFailException, OSCSQLException, SQLException
  {

    ArrayList constraints = new ArrayList();
    ArrayList pkKeys = null;
    ArrayList fkKeys = null;

    ConstraintImpl constraint = null;
    KeyImpl key = null;
    ColumnImpl column = null;

    ResultSet rsConstKeys = null;
    ResultSet rsRefForeKey = null;
    ResultSet rsColumnPairs = null;

    String constName = null; // constraint name
    String fullColumnName = null; // full column name in MYSCHEMA.MYTABLE.MYCOLUMN format
    String fullFkKeyName = null;
    String fullPkKeyName = null;

    /*
     * get the constraints information
     */
    rsCommon = executeSQLCatalogTable(15, catKeyProp);

    while (rsCommon.next())
    {

      // Rows from the live catalog are copied into both record sets. When loading from a file the
      // data already exists and is not copied again.
      if (!isLoadFromFile)
      {
        epData.addCurrentRecord(rsCommon);
        epDataTable.addCurrentRecord(rsCommon);
      }

      constraint = (ConstraintImpl) EPElementFactory.generate(ConstraintImpl.class.getName());
      constraint.loadData(rsCommon, epInfo);
      constraint.setTable(table);

      constraints.add(constraint);
    }
    rsCommon.close();

    // set the constraints of table
    table.setConstraints((ConstraintImpl[]) (constraints.toArray(new ConstraintImpl[constraints
        .size()])));

    Constraints consts = null;
    ConstraintIterator constIt = null;

    consts = table.getConstraints();
    constIt = consts.iterator();

    while (constIt.hasNext())
    {

      constraint = (ConstraintImpl) constIt.next();

      if (constraint.getType().equals(ConstraintType.PRIMARY_KEY))
      {

        // The primary-key constraint takes its keys from the primary index, so getPrimaryIndex()
        // must not be null for a table that has a PRIMARY_KEY constraint.
        Keys keys = table.getPrimaryIndex().getKeys();
        KeyIterator keysIt = keys.iterator();

        pkKeys = new ArrayList();

        while (keysIt.hasNext())
          pkKeys.add(keysIt.next());

        constraint.setKeys((KeyImpl[]) (pkKeys.toArray(new KeyImpl[pkKeys.size()])));

      }
      else if (constraint.getType().equals(ConstraintType.FOREIGN_KEY))
      {

        constName = constraint.getName();
        // catKeyProp is shared with query 16 below, so CONSTNAME has to be set before each
        // execution.
        catKeyProp.put("CONSTNAME", constName);

        fullFkKeyName = tbSchema + "." + tbName + "." + constName;

        // A new map is made for each foreign key, so in practice it holds one entry, keyed by the
        // full constraint name.
        HashMap fkKeysHash = new HashMap();

        rsConstKeys = executeSQLCatalogTable(16, catKeyProp);

        while (rsConstKeys.next())
        {

          if (!isLoadFromFile)
          {
            epData.addCurrentRecord(rsConstKeys);
            epDataTable.addCurrentRecord(rsConstKeys);
          }

          key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
          key.loadData(rsConstKeys, epInfo);

          // set the column for this key

          fullColumnName = tbSchema + "." + tbName + "." + rsConstKeys.getString("COLNAME");

          // A key whose column is not in columnsHash is still added to the constraint, but it has
          // no column and is left out of keysHash, so the column-pair pass skips it.
          if (columnsHash.get(fullColumnName) != null)
          {

            column = (ColumnImpl) columnsHash.get(fullColumnName);

            key.setColumn(column);

            // add the key to the keysHash
            keysHash.put(fullColumnName, key);
          }

          // put the key into the fkKeysHash
          if (fkKeysHash.get(fullFkKeyName) != null)
          {

            fkKeys = (ArrayList) fkKeysHash.get(fullFkKeyName);

          }
          else
          {

            fkKeys = new ArrayList();
            fkKeysHash.put(fullFkKeyName, fkKeys);
          }
          fkKeys.add(key);
        }

        // fkKeys is set only inside the row loop. If query 16 returns no rows, it still holds the
        // list from an earlier foreign key, or is null for the first one.
        constraint.setKeys((KeyImpl[]) (fkKeys.toArray(new KeyImpl[fkKeys.size()])));

        rsConstKeys.close();
      }
    }

    // Build the referred columns for each foreign key
    constIt = consts.iterator();
    while (constIt.hasNext())
    {

      constraint = (ConstraintImpl) constIt.next();

      if (constraint.getType().equals(ConstraintType.FOREIGN_KEY))
      {

        constName = constraint.getName();
        catKeyProp.put("CONSTNAME", constName);

        rsRefForeKey = executeSQLCatalogTable(17, catKeyProp);
        // A new map for each constraint keeps column pairs from one foreign key out of another,
        // while colPairsHash still points to the last one.
        colPairsHash = new HashMap<ColumnImpl, String>();

        // Only the first row is read, on the basis that a constraint name gives one reference row.
        // With no row, the rules and pairs stay unset.
        if (rsRefForeKey.next())
        {

          if (!isLoadFromFile)
          {
            epData.addCurrentRecord(rsRefForeKey);
            epDataTable.addCurrentRecord(rsRefForeKey);
          }

          constraint.setDeleteRule(RuleType.getType(rsRefForeKey.getString("DELETERULE")));
          constraint.setUpdateRule(RuleType.getType(rsRefForeKey.getString("UPDATERULE")));
          constraint.setRefColCount(rsRefForeKey.getInt("COLCOUNT"));
          constraint.setRefKeyName(rsRefForeKey.getString("REFKEYNAME"));
          // The schema is trimmed because it may come back padded, and a padded schema would not
          // match the trimmed names used in the hash keys.
          constraint.setRefTabSchema(rsRefForeKey.getString("REFTABSCHEMA").trim());
          constraint.setRefTabName(rsRefForeKey.getString("REFTABNAME"));

          rsColumnPairs = executeSQLCatalogTable(18, catKeyProp);

          while (rsColumnPairs.next())
          {

            if (!isLoadFromFile)
            {
              epData.addCurrentRecord(rsColumnPairs);
              epDataTable.addCurrentRecord(rsColumnPairs);
            }

            fullFkKeyName =
                rsColumnPairs.getString("FK_TABSCHEMA").trim() + "." + rsColumnPairs.getString("FK_TABNAME")
                    + "." + rsColumnPairs.getString("FK_COLNAME");

            fullPkKeyName =
                rsColumnPairs.getString("PK_TABSCHEMA").trim() + "." + rsColumnPairs.getString("PK_TABNAME")
                    + "." + rsColumnPairs.getString("PK_COLNAME");

            if (keysHash.get(fullFkKeyName) != null)
            {

              key = (KeyImpl) keysHash.get(fullFkKeyName);
              column = (ColumnImpl) key.getColumn();

              // Maps the local foreign-key column to the referenced column's full name,
              // SCHEMA.TABLE.COLUMN.
              colPairsHash.put(column, fullPkKeyName);
            }
          }

          rsColumnPairs.close();

          // set the column pairs
          constraint.setColumnPairs(colPairsHash);
        }
        rsRefForeKey.close();
      }
    }

  }

  private void buildRelationsExpCata() throws ConnectionFailException, OSCSQLException,
      SQLException, ExplainException
  {
    String METHODNAME = "buildRelationsExpCata()";
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, METHODNAME,
          "Starts to build the relationships between explain objects and catalog objects.");
    }

    // The values are keyed by full object name, so each explain object is handled once.
    Collection expObjects = expObjectsHash.values();
    ExplainObjectImpl expObject = null;
    String fullObjectName = null;
    IndexImpl index = null;
    TableImpl table = null;
    ArrayList expRefTables = new ArrayList();
    ArrayList expRefIndexes = new ArrayList();
    RefObjectType expObjectType = null;
    // loop on the explain object array to build relationships
    Iterator iter = expObjects.iterator();
    while (iter.hasNext())
    {

      expObject = (ExplainObjectImpl) iter.next();
      expObjectType = expObject.getType();

      if (expObjectType != null)
      {

        if (expObjectType.equals(RefObjectType.TABLE)
            || expObjectType.equals(RefObjectType.DP_TABLE)
            || expObjectType.equals(RefObjectType.CR_TABLE)
            || expObjectType.equals(RefObjectType.CR_VIEW)
            || expObjectType.equals(RefObjectType.NICKNAME)
            || expObjectType.equals(RefObjectType.CR_ALIAS)
            || expObjectType.equals(RefObjectType.CR_M))
        {

          // The lookup key is SCHEMA.NAME and must match how tablesHash was filled. An object that
          // is not found is only traced and left out of the referenced list.
          fullObjectName = expObject.getSchema() + "." + expObject.getName();
          table = (TableImpl) tablesHash.get(fullObjectName);

          if (table != null)
          {
            expObject.setReferencedTable(table);
            expRefTables.add(table);
          }
          else
          {
            if (EPLogTracer.isTraceEnabled())
              EPLogTracer.traceOnly(className, METHODNAME, "WARNING: There is no table "
                  + fullObjectName + " in the tablesHash.");
          }
        }
        else if (expObjectType.equals(RefObjectType.INDEX) || expObjectType.equals(RefObjectType.XI)
            || expObjectType.equals(RefObjectType.PI)
            || expObjectType.equals(RefObjectType.RCT_INDEX)
            || expObjectType.equals(RefObjectType.LI))
        {

          fullObjectName = expObject.getSchema() + "." + expObject.getName();
          index = (IndexImpl) indexesHash.get(fullObjectName);

          if (index != null)
          {
            // Marks the index as used by the access plan so later steps can tell it apart from
            // catalog-only indexes.
            index.setIsReferredByAPG(true);
            expObject.setReferencedIndex(index);
            expRefIndexes.add(index);
          }
          else
          {
            if (EPLogTracer.isTraceEnabled())
              EPLogTracer.traceOnly(className, METHODNAME, "WARNING: There is no index "
                  + fullObjectName + " in the indexesHash.");
          }

        }
        else
        {
          if (EPLogTracer.isTraceEnabled())
            EPLogTracer.traceOnly(className, METHODNAME, "WARNING: The other explain object type is "
                + expObjectType + ".");
        }
      }
    }

    expStatement.setExpRefTables((TableImpl[]) expRefTables.toArray(new TableImpl[expRefTables
        .size()]));

    expStatement.setExpRefIndexes((IndexImpl[]) expRefIndexes.toArray(new IndexImpl[expRefIndexes
        .size()]));

    // set all the tables used in qualified tablespace.

    Iterator tableIT = tablesHash.values().iterator();
    while (tableIT.hasNext())
    {
      table = (TableImpl) tableIT.next();
      // A range-partitioned table can span several tablespaces, so it is added to the tablespace
      // of each data partition. A table may then be added more than once to the same tablespace.
      if (!table.isPartionedByRange())
      {
        TablespaceImpl tabspace = (TablespaceImpl) table.getTablespace();
        if (tabspace != null)
          tabspace.addTable(table);
      }
      else
      {
        DataPartitionIterator dataPartIt = table.getDataPartitions().iterator();
        while (dataPartIt.hasNext())
        {
          DataPartition dataPart = dataPartIt.next();
          TablespaceImpl tabspace = (TablespaceImpl) dataPart.getTablespace();
          if (tabspace != null)
            tabspace.addTable(table);
        }
      }
    }

    // Set the table information to temp table space
    Iterator tablespaceIT = tableSpacesHash.values().iterator();
    // Runs after every table is attached, so updateTableWithTemp sees the full table set of each
    // tablespace.
    while (tablespaceIT.hasNext())
    {
      TablespaceImpl tablespace = (TablespaceImpl) tablespaceIT.next();
      tablespace.updateTableWithTemp();
    }

  }

  /**
   * release the Dynamic SQL executors
   */
  private void releaseSQLExecutors()
  {

    String METHODNAME = "releaseSQLExecutors()";

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.entryTraceOnly(className, METHODNAME, "Start to release Dynamic SQL executors.");

    // release dSQLExecutor
    SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
    // The field is cleared so that a later setCurrentSchema creates a new executor instead of
    // reusing the released one.
    dSQLExecutor = null;

    try
    {
      if (conn != null && EPLogTracer.isTraceEnabled())
        EPLogTracer.traceOnly(className, METHODNAME, "conn.isClosed(): " + conn.isClosed());
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.exitTraceOnly(className, METHODNAME, "Succeeds to release Dynamic SQL executors.");
  }

  /**
   * set current schema when REXPLAIN = NO.
   * 
   * @throws ExplainException
   */
  private void setCurrentSchema() throws ExplainException
  {

    String METHODNAME = "setCurrentSchema()";

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.entryTraceOnly(className, METHODNAME,
          "Starts to set the current schema of the database when REXPLAIN=NO.");

    // The executor is created lazily and reused if it already exists.
    if (dSQLExecutor == null)
    {
      // create the dynamic SQL executor on the connection
      dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    }

    String token = null;
    try
    {

      // get the current schema before explain.
      try
      {
        dSQLExecutor.setSQLStatement("select CURRENT SCHEMA from sysibm.sysdummy1");
        ResultSet rsRegister = dSQLExecutor.executeQuery();
        // Assumes the dummy table returns exactly one row; a failure here is only traced, and
        // oldSchema keeps its earlier value.
        rsRegister.next();
        oldSchema = rsRegister.getString(1);
        if (oldSchema != null)
          oldSchema = oldSchema.trim(); // trim schema name
        rsRegister.close();
        if (EPLogTracer.isTraceEnabled())
          EPLogTracer.infoLogTrace(className, METHODNAME, "Schema before explain:" + oldSchema);
      }
      catch (SQLException e)
      {
        if (EPLogTracer.isTraceEnabled())
          EPLogTracer.exceptionTraceOnly(e, className, METHODNAME,
              "Failed to get special register: CURRENT SCHEMA");
      }

      // set current schema.

      if (epParas.getSCHEMA() != null)
      {
        if (!epParas.getSCHEMA().equalsIgnoreCase(oldSchema))
        {
          // only SCHEMA is specified in options
          token = "SCHEMA";
          // quotes in the schema name are doubled to keep the literal intact
          dSQLExecutor.setSQLStatement("SET CURRENT SCHEMA = '" + epParas.getSCHEMA().replace("'", "''") + "'");
          dSQLExecutor.executeUpdate();
          if (EPLogTracer.isTraceEnabled())
            EPLogTracer.infoLogTrace(className, METHODNAME, "Schema set from " + oldSchema + " to "
                + epParas.getSCHEMA());
        }
        else
        {
          // Clearing oldSchema marks that the schema was never changed, so there is nothing to put
          // back afterwards.
          oldSchema = null;
          if (EPLogTracer.isTraceEnabled())
            EPLogTracer.infoLogTrace(className, METHODNAME,
                "User specified schema equals to current schema, so schema was not set.");

        }
      }
      else
      {
        // With no schema given, the current one is recorded as the explain schema and oldSchema is
        // cleared because the register was left as it was.
        epParas.setSCHEMA(oldSchema);
        oldSchema = null;

        if (EPLogTracer.isTraceEnabled())
          EPLogTracer.infoLogTrace(className, METHODNAME,
              "User did not specify the schema so schema was not set.");

      }

      // Empty the other environment parameters.
      epParas.setDEGREE(null);
      epParas.setEXPLAINMODE(null);
      epParas.setISOLATION(null);
      epParas.setOPTPROFILE(null);
      epParas.setPATH(null);
      epParas.setQUERYOPT(null);
    }
    catch (OSCSQLException e)
    {
      // token is still null if the failure came before the SET statement, so the message then
      // carries no register name.
      String[] tokens = new String[] {token, e.getSqlCode(), e.getSqlState()};
      OSCMessage msg = new OSCMessage("03010503", tokens);
      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.exceptionTraceOnly(e, className, METHODNAME, msg.getEnglishString());
      throw new ExplainException(e, msg);
    }
    catch (ConnectionFailException e)
    {
      OSCMessage msg = new OSCMessage("03010504");
      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.exceptionTraceOnly(e, className, METHODNAME, msg.getEnglishString());
      throw new ExplainException(e, msg);
    }

    // Starts the transaction.
    startTransaction();

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.exitTraceOnly(className, METHODNAME,
          "Succeeds to set environment parameters of the database.");

  }

  /**
   * start a transaction to set environment parameters of the database.
   * 
   * @return true if the transaction was started, false otherwise
   */
  private boolean startTransaction()
  {

    String METHODNAME = "startTransaction()";

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.entryTraceOnly(className, METHODNAME, "Starts the transaction.");

    if (conn == null)
    {
      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.traceOnly(className, METHODNAME, "Connection is null.");
      return false;
    }

    try
    {
      // save the old commit to recover it for later use

      oldAutoCommit = conn.getAutoCommit();

      // turn off auto commit for the transaction
      conn.setAutoCommit(false);
    }
    catch (SQLException e1)
    {

      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.exceptionTraceOnly(e1, className, METHODNAME,
            "Failed to start the transaction.");

      return false;
    }

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.exitTraceOnly(className, METHODNAME, "Succeeds to starts th transaction..");

    return true;
  }

  /**
   * end a transaction to set environment parameters of the database.
   * 
   * @param commit whether to commit or roll back the transaction
   * @return true if the transaction was ended, false otherwise
   */
  private boolean endTransaction(boolean commit)
  {

    String METHODNAME = "endTransaction(boolean commit)";

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.entryTraceOnly(className, METHODNAME, "Starts to end the transaction.");

    if (conn == null)
    {

      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.traceOnly(className, METHODNAME, "Connection is null.");
      return false;
    }

    try
    {
      // Commit or rollback is skipped when autocommit is already on, since there is no open unit
      // of work to end.
      if (!conn.getAutoCommit())
      {

        if (commit)
          conn.commit();
        else
          conn.rollback();
      }

      // Restores the mode saved by startTransaction; if that method returned early, this uses the
      // field's default of false.
      conn.setAutoCommit(oldAutoCommit);
    }
    catch (SQLException e1)
    {

      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.exceptionTraceOnly(e1, className, METHODNAME,
            "Failed to end the transaction with commit: " + commit);

      return false;
    }

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.exitTraceOnly(className, METHODNAME,
          "Succeeds to end the transaction with commit: " + commit);

    return true;
  }

  /**
   * Parse a sort key value of the form "seqNo: correlation.column", optionally ending with "(A)" or
   * "(D)" for the ordering. The value "NONE" leaves the sort column unchanged.
   * 
   * @param value the sort key value
   * @param sortColumn the sort column to fill in
   */
  private void parseSortKey(String value, SortColumnImpl sortColumn)
  {

    String METHODNAME = "parseSortKey(String value, SortColumnImpl sortColumn)";

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.entryTraceOnly(className, METHODNAME,
          "Processing sort key with value:" + value);

    // parse the sort column object according to its definition
    if (!value.equals("NONE"))
    {
      // Splits at the first colon; a value with no colon makes temp -1 and substring throws
      // StringIndexOutOfBoundsException. Example: "2: Q1.C3(D)" gives seqNo 2.
      int temp = value.indexOf(":");
      String tempValue = "";

      // set seqNo
      sortColumn.setSeqNo(Integer.valueOf(value.substring(0, temp)));

      // set correlationName
      tempValue = value.substring(temp + 2); // skip ": "
      // The correlation name runs to the first dot after ": ", so in "2: Q1.C3(D)" it is "Q1" and
      // the column part is "C3(D)".
      temp = tempValue.indexOf(".");
      sortColumn.setCorrelationName(tempValue.substring(0, temp));

      // the column part after the correlation name
      String columnString = tempValue.substring(temp + 1);

      // set the column type
      sortColumn.setColumnType(value.contains("$") ? SortColumnType.EXPRESSION : SortColumnType.COLUMN);

      // set the column name
      tempValue = value.substring(value.length() - 3);
      // The suffix is read from the whole value, and the same three characters are then cut from
      // the column part, so "C3(D)" becomes "C3" with descending order.
      if (tempValue.equals("(A)"))
      {

        sortColumn.setCorColumnName(columnString.substring(0, columnString.length() - 3));
        sortColumn.setOrdering(OrderType.ASCENDING);
      }
      else if (tempValue.equals("(D)"))
      {

        sortColumn.setCorColumnName(columnString.substring(0, columnString.length() - 3));
        sortColumn.setOrdering(OrderType.DESCENDING);
      }
      else
      {
        // Without an "(A)" or "(D)" suffix the column part is kept whole and the ordering is
        // BLANK.
        sortColumn.setCorColumnName(columnString);
        sortColumn.setOrdering(OrderType.BLANK);
      }
    }

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.exitTraceOnly(className, METHODNAME,
          "Succeeds to parse sort key with value:" + value);
  }

}
