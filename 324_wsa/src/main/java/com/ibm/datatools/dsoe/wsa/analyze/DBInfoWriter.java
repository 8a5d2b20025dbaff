/*
 * Writes the catalog and statistics information gathered for a workload's queries into a set of
 * tables. It does this through an executor that runs numbered statements with typed parameter
 * arrays. A caller first calls loadWorkload to obtain a session ID, then calls loadQuery once per
 * query with that ID, and finally calls close. Each loadQuery walks the query's tablespaces,
 * tables, interesting colgroups and predicate literals, and writes indexes with their keys, key
 * targets, groups, frequencies and histograms. Some of these writes go directly through the
 * executor and others through the DBOprator helper. Long key targets and each index's
 * exclude-null-keys flag go into maps shared with the ObjectStorage given to the constructor, and
 * two sets stop table colgroup statistics from being written twice.
 */
package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Frequency;
import com.ibm.datatools.dsoe.explain.zos.Histogram;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.IndexPart;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.KeyTarget;
import com.ibm.datatools.dsoe.explain.zos.KeyTargetGroup;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexUniqueRule;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Histograms;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.IndexPartIterator;
import com.ibm.datatools.dsoe.explain.zos.list.IndexParts;
import com.ibm.datatools.dsoe.explain.zos.list.Indexes;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroups;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargets;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;
import com.ibm.datatools.dsoe.sa.zos.util.DataTypeCoding;
import com.ibm.datatools.dsoe.sa.zos.util.TypeConstants;
import com.ibm.datatools.dsoe.wsa.generate.WSAElementFactory;
import com.ibm.datatools.dsoe.wsa.generate.WSAKeyTarget;
import com.ibm.datatools.dsoe.wsa.util.ObjectStorage;
import com.ibm.datatools.dsoe.wsa.util.StaticSQLExecutorProxy;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public class DBInfoWriter
{
  /**
   * Passed as the class name to every Tracer call made by this writer.
   */
  private static String className = DBInfoWriter.class.getName();

  // The executor
  private StaticSQLExecutorProxy executor = null;

  // The operator encapsulate all the data base operations
  private DBOprator operator;

  // The in-memory storage
  private HashMap<String, LinkedList<WSAKeyTarget>> keyTargetInMem = null; // keyTarget length
                                                                             // aware

  private HashMap<String, Boolean> enkInMem = null; // indexName : excludeNullkey

  //following two HashSets are used to store table/colgroup information to ensure no duplicate insert into each table
  private HashSet<String> hasFreq = new HashSet<String>();
  /**
   * Both sets hold keys of the form creator.table.column-numbers and live as long as this instance
   * rather than one session, so a colgroup whose statistics were written under one session ID is
   * skipped under any later session handled by the same writer.
   */
  private HashSet<String> hasHist = new HashSet<String>();

  /**
   * Constructor
   * 
   * @param executor
   *            The SQL executor
   * 
   * @param store
   *            The in-memory object storage
   * 
   * @throws SQLException
   * @throws StaticSQLExecutorException
   */
  public DBInfoWriter(StaticSQLExecutorProxy executor, ObjectStorage store)
      throws SQLException, StaticSQLExecutorException
  {
    // The same executor is handed to the DBOprator, so rows written by the operator and rows
    // written directly in this class all go through one executor.
    this.executor = executor;
    operator = new DBOprator(executor);
    // The maps are taken by reference from the store, not copied, so entries added here are
    // visible to anything else holding that ObjectStorage. keyTargetInMem maps "creator.indexname"
    // to the key targets kept only in memory, and enkInMem maps the same kind of name to the
    // index's exclude-null-keys flag.
    keyTargetInMem = store.keyTargetValue;
    enkInMem = store.enkInMem;
  }

  /**
   * Load the workload log
   * 
   * @param name
   *            The name
   * 
   * @param beginTime
   *            The begin time
   * 
   * @return The generated SESSIONID
   * 
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  public int loadWorkload(String name, Timestamp beginTime) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    // Tracing is guarded so the message strings are only built when it is enabled; beginTime must
    // not be null in that case, because toString is called on it.
    if (WSAConst.isTraceEnabled())
      Tracer.entry(19, className, "loadWorkload", "Workload name: " + name
          + ", begin time:" + beginTime.toString());
    // Statement 0 takes the workload name, the begin time and the fixed flag "S"; the first column
    // of the first result row is returned as the session ID that every later loadQuery call must
    // receive.
    ParaType[] paraType =
        { ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.VARCHAR };
    Object[] paraData =
        { name, beginTime, "S" };
    ResultSet rs = executor.executeQuery(0, paraType, paraData);
    rs.next();
    int sessionID = rs.getInt(1);
    if (WSAConst.isTraceEnabled())
      Tracer
          .exit(19, className, "loadWorkload", "Workload name: " + name
              + ", begin time:" + beginTime.toString() + ", session ID:" + sessionID);
    return sessionID;
  }

  /**
   * Load the Query
   * 
   * @param sessionID
   *            The session ID
   * 
   * @param execCount
   *            The exec count
   * 
   * @param wlcsQuery
   *            The query
   * @throws DSOEException
   * @throws SQLException
   */
  public void loadQuery(int sessionID, int execCount, WLCSQuery wlcsQuery, float time, WSAParameters parameters)
      throws DSOEException, SQLException
  {
    // The load order is fixed: databases, tablespaces, tables with their columns and indexes, then
    // colgroups with their statistics, and last the literals. Only the table and colgroup rows
    // receive execCount and time.
    if (WSAConst.isTraceEnabled())
      Tracer.entry(19, className, "loadQuery", "session ID:" + sessionID);
    loadDatabases(sessionID, wlcsQuery);
    loadTablespaces(sessionID, wlcsQuery);
    loadTables(sessionID, execCount, time, parameters, wlcsQuery);
    loadColgroups(sessionID, execCount, time, wlcsQuery, parameters);
    loadLiterals(sessionID, wlcsQuery);
    if (WSAConst.isTraceEnabled())
      Tracer.exit(19, className, "loadQueryFromMap", "session ID:" + sessionID);
  }

  /**
   * @throws ConnectionFailException
   * @throws OSCSQLException
   */
  public void close() throws ConnectionFailException, OSCSQLException
  {
    // Only the DBOprator is closed; the executor passed to the constructor is not closed here, so
    // its owner still has to close it.
    operator.close();
  }

  /**
   * Load databases
   * 
   * @param sessionID
   * @param query
   * @throws OSCSQLException
   * @throws ConnectionFailException
   * @throws SQLException
   */
  private void loadDatabases(int sessionID, WLCSQuery query) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    // Database names are first collected from the query's tablespaces and deduplicated with a list
    // lookup, so each database is checked once per call even when several tablespaces share it.
    // Null tablespace entries are skipped.
    Collection<WLCSTablespace> tableSpaces = query.getTablespaces().values();
    Iterator<WLCSTablespace> it = tableSpaces.iterator();
    LinkedList<String> databases = new LinkedList<String>();
    while (it.hasNext())
    {
      WLCSTablespace tablespace = it.next();
      if (tablespace != null && (!databases.contains(tablespace.getDBName())))
        databases.add(tablespace.getDBName());
    }
    Iterator<String> it1 = databases.iterator();
    while (it1.hasNext())
    {
      String dbname = it1.next();
      ParaType[] paraType =
          { ParaType.INTEGER, ParaType.VARCHAR };
      Object[] paraData =
          { new Integer(sessionID), dbname };
      // Statement 1 looks up the session ID and database name; any returned row means the database
      // is already recorded, and the write with statement 2, using the same parameters, is
      // skipped. Repeated loadQuery calls in one session therefore write each database at most
      // once.
      ResultSet rs = executor.executeQuery(1, paraType, paraData);
      if (rs.next())
        continue;
      executor.executeUpdate(2, paraType, paraData);
    }
  }

  /**
   * Load tablespaces
   * 
   * @param sessionID
   * @param query
   * @throws OSCSQLException
   * @throws ConnectionFailException
   * @throws SQLException
   */
  private void loadTablespaces(int sessionID, WLCSQuery query) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    Collection<WLCSTablespace> tableSpaces = query.getTablespaces().values();
    Iterator<WLCSTablespace> it = tableSpaces.iterator();
    while (it.hasNext())
    {
      WLCSTablespace tablespace = it.next();
      String dbname = tablespace.getDBName();
      String tsname = tablespace.getName();
      ParaType[] paraType =
          { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
      Object[] paraData =
          { new Integer(sessionID), dbname, tsname };
      // Same check-then-write pattern as for databases: statement 3 looks up session, database and
      // tablespace name, and statement 4 runs only when no row comes back.
      ResultSet rs = executor.executeQuery(3, paraType, paraData);
      if (rs.next())
        continue;
      executor.executeUpdate(4, paraType, paraData);
    }
  }

  /**
   * Load tables
   * 
   * @param sessionID
   * @param execCount
   * @param query
   * @throws DSOEException
   * @throws SQLException
   */
  private void loadTables(int sessionID, int execCount, float time, WSAParameters parm,
      WLCSQuery query) throws SQLException, DSOEException
  {
    Collection<WLCSTable> wlcsTables = query.getTables().values();
    Iterator<WLCSTable> it = wlcsTables.iterator();
    while (it.hasNext())
    {
      WLCSTable wlcsTable = it.next();
      // A table is skipped only when all three tests fail, so plain tables, MQTs and entries whose
      // underlying catalog table is a global temporary table are written, and every other access
      // path type is ignored.
      if (wlcsTable.getType() != TabTypeInAccessPath.TABLE
          && wlcsTable.getType() != TabTypeInAccessPath.MQT
          && wlcsTable.getTable().getType() != TableType.GLOBAL_TEMP)
        continue;
      // insertTableRecord reports whether a new row was created, and columns and indexes are
      // written only in that case, so a table already recorded by an earlier query of the session
      // does not get them a second time.
      boolean newRecord = operator.insertTableRecord(sessionID, wlcsTable, execCount, time);
      if (newRecord)
      {
        loadColumns(sessionID, wlcsTable);

        loadIndexes(sessionID, wlcsTable, parm);

      }
    }
  }

  /**
   * Load columns
   * 
   * @param sessionID
   * @param table
   *            the WLCS table object
   * @throws OSCSQLException
   * @throws ConnectionFailException
   * @throws SQLException
   */
  private void loadColumns(int sessionID, WLCSTable table) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    Columns columns = table.getTable().getColumns();
    ColumnIterator colIt = columns.iterator();
    while (colIt.hasNext())
    {
      Column column = colIt.next();
      // One row per column of the catalog table, written by the operator with this session and
      // table.
      operator.insertColumnsRecord(sessionID, table, column);
    }
  }

  /**
   * Load indexes
   * 
   * @param sessionID
   * @param table
   *            the WLCS table object
   * @param parm
   *            the WSA parameters
   * @throws OSCSQLException
   * @throws ConnectionFailException
   * @throws SQLException
   */
  private void loadIndexes(int sessionID, WLCSTable table, WSAParameters parm)
      throws ConnectionFailException, OSCSQLException, SQLException
  {

    Indexes indexes = table.getTable().getIndexes();
    IndexIterator ixIt = indexes.iterator();
    while (ixIt.hasNext())
    {
      Index index = ixIt.next();
      IndexExtensionType extensionType = index.getExtensionType();
      // XML indexes found on the base table are skipped here; they are written in the second pass
      // below, which reads them from the table that holds the XML column.
      if (IndexExtensionType.XML_INDEX == extensionType)
      {
        continue; //skip the xml table indexes
      }
      loadIndex(sessionID, table, index, parm);

    }
    //load the XML table index 
    Column xmlCol = table.getXMLColumn();
    // For a table with an XML column, only XML indexes whose first key column is that same Column
    // object, compared by reference, are written. They are recorded against this table's creator
    // and name, not against the XML table's.
    if (xmlCol != null)
    {
      Indexes xmlIndexes = xmlCol.getTable().getIndexes();
      IndexIterator xmlIdxIt = xmlIndexes.iterator();
      while (xmlIdxIt.hasNext())
      {
        Index index = xmlIdxIt.next();
        if (index.getExtensionType() == IndexExtensionType.XML_INDEX
            && index.getKeys().iterator().next().getColumn() == xmlCol)
          loadIndex(sessionID, table, index, parm);
      }

    }

  }

  /**
   * Writes one index row with statement 21, then its keys, and for non-simple indexes also its key
   * targets and key target groups with their statistics. The row carries the unique flag,
   * first-key and full-key cardinalities, DRF, stats time, the partition DRF conflict flag and,
   * for XML indexes, the indexed column's name, which is null for all other types.
   */
  private void loadIndex(int sessionID, WLCSTable table, Index index, WSAParameters parm)
      throws ConnectionFailException, OSCSQLException, SQLException
  {
    //consistency check for inconsistent partition level DRF.
    //inconsistent part DRF exists if some has -1 and some dont.
    boolean conflicting = checkInconsistentDRFInPartitionedIndex(index);

    //for finding relative indexkey
    String xmlColName = null;
    if (index.getExtensionType() == IndexExtensionType.XML_INDEX)
    {
      // The XML column name comes from the column of the index's first key, the same key used to
      // match XML indexes in loadIndexes.
      xmlColName = index.getKeys().iterator().next().getColumn().getName();
    }

    //remember the exclude-null-keys setting of each index
    String name = index.getCreator() + "." + index.getName();
    // The flag is keyed by "creator.name", the same form used for keyTargetInMem, so both maps can
    // be read with one name; an index stored again overwrites its earlier entry.
    enkInMem.put(name, index.isExcludeNullKeys());
    boolean UniqueIndexExceptN = false;
    // "Y" is written only for a unique index whose rule is not UNIQUE_NOT_NULL; non-unique indexes
    // and unique-not-null indexes both give "N".
    if (index.isUnique() && !index.getUniqueRule().equals(IndexUniqueRule.UNIQUE_NOT_NULL))
      UniqueIndexExceptN = true;
    else UniqueIndexExceptN = false;
    //insert the index info record
    ParaType[] paraType =
        { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
            ParaType.CHAR, ParaType.CHAR, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,
            ParaType.TIMESTAMP, ParaType.CHAR, ParaType.CHAR };
    Object[] paraData =
        { new Integer(sessionID), index.getCreator(), index.getName(), table.getCreator(),
            table.getName(), index.getExtensionType().toString(), UniqueIndexExceptN ? "Y" : "N",
            new Double(index.getFirstKeyCard()), new Double(index.getFullKeyCard()),
            new Double(index.getDRF()), index.getStatsTime(), conflicting ? "Y" : "N", xmlColName
        };
    executor.executeUpdate(21, paraType, paraData);

    // Simple indexes get key rows only; every other extension type also gets key target rows and
    // key target group rows.
    if (IndexExtensionType.SIMPLE_INDEX == index.getExtensionType())
    {
      //load the index keys
      loadKeys(sessionID, index);
    }
    else
    {
      //load the index keys
      loadKeys(sessionID, index);
      //load the index keytargets
      loadKeyTargets(sessionID, index);
      //load the index keytargetgroups
      loadKeyTargetGroups(sessionID, index);
    }

  }

  /**
   * Examine if inconsistent partition level DRF exists in index.
   * 
   * @param index
   *            the index to be inspected
   * @return true:exist inconsistent partition level DRF, false:not exist
   */
  private boolean checkInconsistentDRFInPartitionedIndex(Index index)
  {
    // Returns true when some partitions carry a DRF and others do not, a part counting as having
    // one unless its value is exactly -1.0. The first part sets the reference, each later part is
    // compared with it, and the loop stops at the first mismatch. For example DRF values -1.0 then
    // 4.0 give true, while 3.0 and 4.0, or -1.0 and -1.0, give false; an index with no parts or
    // only one part gives false.
    boolean first = true; //a mark that represents the first part in a partitioned index
    boolean hasDRF = false;
    boolean consistent = true;
    IndexParts parts = index.getIndexParts();
    IndexPartIterator partIt = parts.iterator();
    while (partIt.hasNext())
    {
      IndexPart part = partIt.next();
      double DRF = part.getDRF();
      boolean thisHasDRF = -1.0 != DRF;
      if (first)
      {
        hasDRF = thisHasDRF;
        first = false;
        continue;
      }
      if (hasDRF != thisHasDRF)
      {
        if (WSAConst.isTraceEnabled())
          Tracer.trace(19, className, "checkInconsistentDRFInPartitionedIndex",
              "a conflict found");
        consistent = false;
        break;
      }
    }
    return !consistent;
  }

  /**
   * Load index keys
   * 
   * @param sessionID
   * @param index
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private void loadKeys(int sessionID, Index index) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    Keys keys = index.getKeys();
    KeyIterator it = keys.iterator();
    while (it.hasNext())
    {
      Key key = it.next();
      // One row per key through statement 22: session, index creator and name, key sequence, the
      // number of the key's column, and the ordering as text.
      ParaType[] paraType =
          { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER,
              ParaType.INTEGER, ParaType.VARCHAR };
      Object[] paraData =
          { new Integer(sessionID), index.getCreator(), index.getName(), new Integer(key.getSequence()),
              new Integer(key.getColumn().getNo()), key.getOrdering().toString() };
      executor.executeUpdate(22, paraType, paraData);
    }
  }

  /**
   * Load index keytargets
   * 
   * @param sessionID
   * @param index
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private void loadKeyTargets(int sessionID, Index index) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    KeyTargets keyTargets = index.getKeyTargets();
    KeyTargetIterator it = keyTargets.iterator();
    while (it.hasNext())
    {
      KeyTarget keyTarget = it.next();
      // The length of the derived-from text decides where each target goes: above 128 characters
      // it is kept only in memory, otherwise it is written with statement 23. The text must not be
      // null, since its length is read. A target without a column is written with column number 0.
      String keyValue = keyTarget.getDerivedFrom();
      Column col = keyTarget.getColumn();

      ParaType[] paraType =
          { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER,
              ParaType.VARCHAR, ParaType.INTEGER, ParaType.CHAR, ParaType.INTEGER,
              ParaType.INTEGER, ParaType.CHAR, ParaType.INTEGER };
      Object[] paraData =
          { new Integer(sessionID), index.getCreator(), index.getName(),
              new Integer(keyTarget.getKeySeq()), keyValue,
              new Integer(col == null ? 0 : col.getNo()), keyTarget.getType().toString(),
              new Integer(keyTarget.getLength()), new Integer(keyTarget.getScale()),
              keyTarget.getNullable() ? "Y" : "N", new Integer(keyTarget.getCCSID()) };

      //record the keytarget into memory if length is larger than 128
      if (keyValue.length() > 128)
      {
        // The in-memory copy keeps the sequence, text, length, scale, nullability and CCSID, with
        // the type converted from its text form by TypeConstants; the parameter arrays built above
        // go unused on this path.
        WSAKeyTarget newTarget =
            (WSAKeyTarget) WSAElementFactory.generate(WSAKeyTarget.class.getName());
        newTarget.setKeySeq(keyTarget.getKeySeq());
        newTarget.setDerivedFrom(keyTarget.getDerivedFrom());
        newTarget.setType(TypeConstants.getColumType(keyTarget.getType().toString()));
        newTarget.setLength(keyTarget.getLength());
        newTarget.setScale(keyTarget.getScale());
        newTarget.setNullable(keyTarget.getNullable());
        newTarget.setCCSID(keyTarget.getCCSID());

        // Long targets are grouped per index under creator.name, so several long targets of one
        // index append to the same list in iteration order.
        String ixName = index.getCreator() + "." + index.getName();
        if (keyTargetInMem.containsKey(ixName))
          keyTargetInMem.get(ixName).add(newTarget);
        else
        {
          LinkedList<WSAKeyTarget> newList = new LinkedList<WSAKeyTarget>();
          newList.add(newTarget);
          keyTargetInMem.put(ixName, newList);
        }
      }
      else
      {
        //insert an INDEX_KEY_TARGETS record into the table
        executor.executeUpdate(23, paraType, paraData);
      }
    }
  }

  /**
   * Load index keytarget groups
   * 
   * @param sessionID
   * @param index
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private void loadKeyTargetGroups(int sessionID, Index index) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    // Each key target is first written as a group of one: statement 24 gets the count 1 and a
    // one-byte key number. The real key target groups follow with their member counts. Rows here
    // are written for every key target, including those that loadKeyTargets kept only in memory.
    KeyTargets keyTargets = index.getKeyTargets();
    KeyTargetIterator ktIt = keyTargets.iterator();
    while (ktIt.hasNext())
    {
      KeyTarget keyTarget = ktIt.next();
      Timestamp freqTime = null;
      // Only the first same-time set of frequencies and of histograms supplies a stats time, and a
      // null time marks that no such statistics exist.
      Frequencies frequencies = keyTarget.getFrequencies();
      if (frequencies.size() == 0)
        freqTime = null;
      else freqTime = frequencies.iterator().next().getStatsTime();
      Timestamp histTime = null;
      Histograms histograms = keyTarget.getHistograms();

      if (histograms.size() == 0)
        histTime = null;
      else histTime = histograms.iterator().next().getStatsTime();

      ParaType[] paraType =
          { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER, ParaType.BYTES,
              ParaType.DOUBLE, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
      Object[] paraData =
          { new Integer(sessionID), index.getCreator(), index.getName(), new Integer(1),
              getKeyNoByByte(keyTarget), new Double(keyTarget.getCardinality()),
              keyTarget.getStatsTime(), freqTime, histTime };
      executor.executeUpdate(24, paraType, paraData);

      // Frequency and histogram rows are loaded only when the list is non-empty, which the load
      // methods rely on because they take the first set without checking.
      if (frequencies.size() != 0)
        loadFrequencies(sessionID, keyTarget, index);
      if (histograms.size() != 0)
        loadHistograms(sessionID, keyTarget, index);

    }
    //deal with keytargetgroups
    KeyTargetGroups keyTargetGroups = index.getKeyTargetGroups();
    KeyTargetGroupIterator it = keyTargetGroups.iterator();
    while (it.hasNext())
    {
      KeyTargetGroup keyTargetGroup = it.next();
      Timestamp freqTime = null;
      Frequencies frequencies = keyTargetGroup.getFrequencies();
      if (frequencies.size() == 0)
        freqTime = null;
      else freqTime = frequencies.iterator().next().getStatsTime();
      Timestamp histTime = null;
      Histograms histograms = keyTargetGroup.getHistograms();
      if (histograms.size() == 0)
        histTime = null;
      else histTime = histograms.iterator().next().getStatsTime();
      ParaType[] paraType =
          { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER, ParaType.BYTES,
              ParaType.DOUBLE, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
      // A group's count is its number of key targets, and its key number bytes list their
      // sequences in iteration order.
      Object[] paraData =
          { new Integer(sessionID), index.getCreator(), index.getName(),
              new Integer(keyTargetGroup.getKeyTargets().size()), getKeyNoByByte(keyTargetGroup),
              new Double(keyTargetGroup.getCardinality()), keyTargetGroup.getStatsTime(), freqTime,
              histTime };
      executor.executeUpdate(24, paraType, paraData);
      if (frequencies.size() != 0)
        loadFrequencies(sessionID, keyTargetGroup, index);
      if (histograms.size() != 0)
        loadHistograms(sessionID, keyTargetGroup, index);

    }
  }

  /**
   * Get keyno
   * 
   * @param keyTarget
   *            The key target
   * 
   * @return The byte of keyno
   */
  private byte[] getKeyNoByByte(KeyTarget keyTarget)
  {
    // The key sequence is narrowed to a single byte, so key sequence 2 gives the array {2}.
    byte[] no =
        { (byte) keyTarget.getKeySeq() };
    return no;
  }

  private byte[] getKeyNoByByte(KeyTargetGroup ktGroup)
  {
    // One byte per member key target, in iteration order; members with sequences 1 and 3 give {1,
    // 3}. The loop takes as many elements from the iterator as the size reports.
    byte[] bytes = new byte[ktGroup.getKeyTargets().size()];
    KeyTargetIterator it = ktGroup.getKeyTargets().iterator();
    for (int i = 0; i < bytes.length; i++)
    {
      KeyTarget keyTarget = it.next();
      bytes[i] = (byte) keyTarget.getKeySeq();
    }
    return bytes;
  }

  /**
   * Load frequencies
   * 
   * @param sessionID
   * @param keyTarget
   * @param index
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private void loadFrequencies(int sessionID, KeyTarget keyTarget, Index index)
      throws ConnectionFailException, OSCSQLException, SQLException
  {
    // Called only when at least one frequency set exists; each frequency of the first set becomes
    // a statement 25 row with the target's one-byte key number and its value decoded from hex text
    // to bytes.
    Frequencies frequencies = keyTarget.getFrequencies();
    FreqSameTime freqSameTime = frequencies.iterator().next();
    FreqSameTimeIterator it = freqSameTime.iterator();
    while (it.hasNext())
    {
      Frequency freq = it.next();
      ParaType[] paraType =
          { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.BYTES, ParaType.BYTES,
              ParaType.DOUBLE };
      Object[] paraData =
          { new Integer(sessionID), index.getCreator(), index.getName(), getKeyNoByByte(keyTarget),
              DataTypeCoding.hexToBytes(freq.getValue()),
              new Double(freq.getFrequency()) };
      executor.executeUpdate(25, paraType, paraData);
    }
  }

  /**
   * Load histograms
   * 
   * @param sessionID
   * @param keyTarget
   * @param index
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private void loadHistograms(int sessionID, KeyTarget keyTarget, Index index)
      throws ConnectionFailException, OSCSQLException, SQLException
  {
    // Same approach as frequencies: only the first histogram set is used, and each quantile
    // becomes a statement 26 row with its number, hex-decoded low and high bounds, frequency and
    // cardinality.
    Histograms histograms = keyTarget.getHistograms();
    HistogramSameTime histSameTime = histograms.iterator().next();
    HistogramSameTimeIterator it = histSameTime.iterator();
    while (it.hasNext())
    {
      Histogram hist = it.next();
      ParaType[] paraType =
          { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.BYTES, ParaType.INTEGER,
              ParaType.BYTES, ParaType.BYTES, ParaType.DOUBLE, ParaType.DOUBLE };
      Object[] paraData =
          { new Integer(sessionID), index.getCreator(), index.getName(), getKeyNoByByte(keyTarget),
              new Integer(hist.getQuantileNo()), DataTypeCoding.hexToBytes(hist.getLowValue()),
              DataTypeCoding.hexToBytes(hist.getHighValue()), new Double(hist.getFrequency()),
              new Double(hist.getCardinality()) };
      executor.executeUpdate(26, paraType, paraData);
    }
  }

  /**
   * Group overload of the key target version: the rows are the same, but the key number is the
   * group's multi-byte list of member sequences.
   */
  private void loadFrequencies(int sessionID, KeyTargetGroup keyTargetGroup, Index index)
      throws ConnectionFailException, OSCSQLException, SQLException
  {
    Frequencies frequencies = keyTargetGroup.getFrequencies();
    FreqSameTime freqSameTime = frequencies.iterator().next();
    FreqSameTimeIterator it = freqSameTime.iterator();
    while (it.hasNext())
    {
      Frequency freq = it.next();
      ParaType[] paraType =
          { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.BYTES, ParaType.BYTES,
              ParaType.DOUBLE };
      Object[] paraData =
          { new Integer(sessionID), index.getCreator(), index.getName(),
              getKeyNoByByte(keyTargetGroup),
              DataTypeCoding.hexToBytes(freq.getValue()),
              new Double(freq.getFrequency()) };
      executor.executeUpdate(25, paraType, paraData);
    }

  }

  /**
   * Group overload for histograms: the same statement 26 rows, keyed by the group's multi-byte
   * list of member sequences.
   */
  private void loadHistograms(int sessionID, KeyTargetGroup keyTargetGroup, Index index)
      throws ConnectionFailException, OSCSQLException, SQLException
  {

    Histograms histograms = keyTargetGroup.getHistograms();
    HistogramSameTime histSameTime = histograms.iterator().next();
    HistogramSameTimeIterator it = histSameTime.iterator();
    while (it.hasNext())
    {
      Histogram hist = it.next();
      ParaType[] paraType =
          { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.BYTES, ParaType.INTEGER,
              ParaType.BYTES, ParaType.BYTES, ParaType.DOUBLE, ParaType.DOUBLE };
      Object[] paraData =
          { new Integer(sessionID), index.getCreator(), index.getName(),
              getKeyNoByByte(keyTargetGroup),
              new Integer(hist.getQuantileNo()), DataTypeCoding.hexToBytes(hist.getLowValue()),
              DataTypeCoding.hexToBytes(hist.getHighValue()), new Double(hist.getFrequency()),
              new Double(hist.getCardinality()) };
      executor.executeUpdate(26, paraType, paraData);
    }
  }

  /**
   * Frequencies are read from the base colgroup, not from the auxiliary passed in, while the
   * duplicate key and the written rows use the auxiliary's column numbers. Nothing is written when
   * the base marks its frequencies missing or has no statistics object or list.
   */
  private void loadFrequencies(int sessionID, WLCSColgroup colgroup, WLCSTable table)
      throws ConnectionFailException, OSCSQLException, SQLException
  {
    WLCSColgroup base = colgroup.getBase();

    if (base.isMissingFrequencyStatistics())
      return;
    if (base.getFrequencyStatistics() == null
        || base.getFrequencyStatistics().getFrequencies() == null)
      return;
    //update this table if haven't done yet
    String key = table.getCreator() + "." + table.getName() + "." + new String(colgroup.getColNoByByte());
    // The key joins creator, table name and the column-number bytes read as a String. It is added
    // before the rows are written, so a later auxiliary with the same table and columns writes
    // nothing, even under another session.
    if (hasFreq.contains(key))
      return;
    hasFreq.add(key);
    LinkedList<WLCSColgroup.Frequency> frequencies = base.getFrequencyStatistics().getFrequencies();
    Iterator<WLCSColgroup.Frequency> it = frequencies.iterator();
    while (it.hasNext())
    {
      WLCSColgroup.Frequency freq = it.next();
      operator.insertCgfreqsRecord(sessionID, colgroup, table, freq);
    }

    // After the rows, statement 54 records the base's collection time against the session, table
    // and column numbers.
    ParaType[] paraType =
        { ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.BYTES };
    Object[] paraData =
        { base.getFrequencyStatistics().getCollectionTime(), new Integer(sessionID),
            table.getCreator(), table.getName(), colgroup.getColNoByByte() };
    executor.executeUpdate(54, paraType, paraData);
  }

  /**
   * Load histograms
   * 
   * @param sessionID
   * @param colgroup
   * @param table
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private void loadHistograms(int sessionID, WLCSColgroup colgroup, WLCSTable table)
      throws ConnectionFailException, OSCSQLException, SQLException
  {
    // Histograms are read from the auxiliary colgroup itself. Every row also carries the base's
    // column-number bytes as its last parameter, and its low and high bounds are passed as text
    // rather than decoded bytes.
    if (colgroup.isMissingHistogramStatistics())
      return;
    String key = table.getCreator() + "." + table.getName() + "." + new String(colgroup.getColNoByByte());
    if (hasHist.contains(key))
      return;
    hasHist.add(key);

    WLCSColgroup.HistogramStatistics histograms = colgroup.getHistogramStatistics();
    Iterator<WLCSColgroup.Histogram> it = histograms.getHistograms().iterator();
    while (it.hasNext())
    {
      WLCSColgroup.Histogram hist = it.next();
      ParaType[] paraType =
          { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.BYTES, ParaType.INTEGER,
              ParaType.VARCHAR, ParaType.VARCHAR, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.BYTES };
      Object[] paraData =
          { new Integer(sessionID), table.getCreator(), table.getName(), colgroup.getColNoByByte(),
              new Integer(hist.getNo()), hist.getLowValue(), hist.getHighValue(), new Double(
                  hist.getFrequency()), new Double(hist.getCardinality()),
              colgroup.getBase().getColNoByByte() };
      executor.executeUpdate(28, paraType, paraData);
    }

    // After the rows, statement 55 records the histogram collection time against the session,
    // table and column numbers.
    ParaType[] paraType =
          { ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.BYTES };
      Object[] paraData =
          { histograms.getCollectionTime(), new Integer(sessionID),
              table.getCreator(), table.getName(), colgroup.getColNoByByte() };
      executor.executeUpdate(55, paraType, paraData);
    }

  /**
   * Load colgroups
   * 
   * @param sessionID
   * @param execCount
   * @param query
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private void loadColgroups(int sessionID, int execCount, float time, WLCSQuery query,
      WSAParameters parm) throws ConnectionFailException, OSCSQLException, SQLException
  {
    Collection<WLCSTable> wlcsTables = query.getTables().values();
    Iterator<WLCSTable> it = wlcsTables.iterator();
    while (it.hasNext())
    {
      WLCSTable table = it.next();
      // Unlike loadTables, global temporary tables are left out here, so only TABLE and MQT
      // entries get colgroup rows.
      if (table.getType() != TabTypeInAccessPath.TABLE && table.getType() != TabTypeInAccessPath.MQT)
        continue;
      Collection<WLCSColgroup> defcgs = table.getInterestingColgroups().values();
      Iterator<WLCSColgroup> itr = defcgs.iterator();
      while (itr.hasNext())
      {
        WLCSColgroup defcg = itr.next();
        // Rows come from each interesting colgroup's auxiliaries rather than from the colgroup
        // itself; for each auxiliary the colgroup row is written first, then its frequencies and
        // histograms, and the DB2 version from the parameters goes to the operator.
        Iterator<WLCSColgroup> it_auxis = defcg.getAuxiliaries().iterator();
        while (it_auxis.hasNext())
        {
          WLCSColgroup auxi = it_auxis.next();
          operator.insertColgroupRecord(sessionID, auxi, table, execCount, time, parm.db2Version);
          loadFrequencies(sessionID, auxi, table);
          loadHistograms(sessionID, auxi, table);

        }
      }
    }
  }

  /**
   * Load literals
   * 
   * @param sessionID
   * @param query
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */

  private void loadLiterals(int sessionID, WLCSQuery query) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    Collection<WLCSTable> wlcsTables = query.getTables().values();
    Iterator<WLCSTable> itr = wlcsTables.iterator();
    while (itr.hasNext())
    {
      WLCSTable table = itr.next();
      if (table.getType() != TabTypeInAccessPath.TABLE && table.getType() != TabTypeInAccessPath.MQT)
        continue;
      Collection<WLCSColgroup> dfcgs = table.getInterestingColgroups().values();
      Iterator<WLCSColgroup> it = dfcgs.iterator();
      while (it.hasNext())
      {
        WLCSColgroup dfcg = it.next();
        //only single-column colgroups are considered
        if (dfcg.getColCount() > 1)
          continue;
        Iterator<WLCSColgroupRef> it_refs = dfcg.getReferences().iterator();
        while (it_refs.hasNext())
        {
          WLCSColgroupRef colgroupRef = it_refs.next();
          // Only the first column reference of each colgroup reference is examined for its
          // predicate.
          WLCSColumnRef colRef = colgroupRef.getFirstColumn();
          //the "group-by distinct" may be in a derived table, so filter it.
          if (colRef.isGroupByDistinct())
            continue;
          WLSignificantPredicate pred = colRef.getPredicate();
          String[] literals = pred.getLiterals();
          // Literals are written only when the list is not null and the predicate kind is 1, 3 or
          // 5; empty strings are skipped, and each other literal is normalized by convertLiteral
          // before the operator writes it for this table and colgroup.
          if (literals != null
              && (pred.getKind() == 1 || pred.getKind() == 3 || pred.getKind() == 5))
          {
            for (int i = 0; i < literals.length; i++)
            {
              if (!literals[i].equals("")) //skip empty literals
              {
                String converted = convertLiteral(literals[i]);
                operator.insertLiteralRecord(sessionID, table, dfcg, converted);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Normalizes a predicate literal to its bare value: a literal wrapped in single quotes loses
   * them, and anything else goes through numeric formatting. For example 'ABC' gives ABC, and 007
   * gives 7.
   */
  private static String convertLiteral(String literal)
  {
    String temp = new String(literal);
    if (!temp.equals(""))
    {
      //if temp has format of 'XXX', then convert it to XXX
      if (temp.length() >= 2 && temp.charAt(0) == '\'' && temp.charAt(temp.length() - 1) == '\'')
      {
        temp = temp.substring(1, temp.length() - 1);
      }
      else
      {
        // Text that is neither a long nor a double, such as a special register name, comes back
        // unchanged from formatNumeric.
        temp = formatNumeric(temp);
      }
    }
    // Doubled single quotes collapse to one after either branch, so 'IT''S' becomes IT'S.
    return temp.replaceAll("''", "'");
  }

  /**
   * Whole numbers that fit a long are printed through Long, so "007" gives "7" and "+5" gives "5".
   * Other parseable numbers go through double: "3.0" gives "3", "1E3" gives "1000", and "-2.50"
   * has fraction 0.5 and is formatted to "-2.5".
   */
  private static String formatNumeric(String lit)
  {
    // The pattern has no grouping separator, keeps up to ten fraction digits after rounding and
    // drops trailing zeros; it has no required integer digit, so 0.25 comes out as ".25", and the
    // separator follows the default locale.
    DecimalFormat df = new DecimalFormat("##########.##########");
    if (isInteger(lit))
    {
      long l = Long.parseLong(lit);
      return String.valueOf(l);
    }
    if (isFloat(lit))
    {
      double d = Double.parseDouble(lit);
      // The fraction is computed on the absolute value so negative numbers behave like positive
      // ones; comparing bits to those of 0 treats only an exact zero fraction as a whole number.
      double refraction = Math.abs(d) - (long) Math.abs(d);
      if (Double.doubleToLongBits(refraction) == Double.doubleToLongBits(0))
      {
        return String.valueOf((long) d);
      }
      else
      {
        return df.format(d);
      }
    }
    return lit;
  }

  private static boolean isInteger(String lit)
  {
    try
    {
      // Long.parseLong accepts an optional sign but no spaces, decimal point or exponent, and
      // values outside the long range fail here and fall through to isFloat.
      Long.parseLong(lit);
    }
    catch (NumberFormatException e)
    {
      return false;
    }
    return true;
  }

  private static boolean isFloat(String lit)
  {
    try
    {
      // Double.parseDouble also accepts exponents and surrounding whitespace, so " 7" fails
      // isInteger but passes here and is printed as "7".
      Double.parseDouble(lit);
    }
    catch (NumberFormatException e)
    {
      return false;
    }
    return true;
  }
}
