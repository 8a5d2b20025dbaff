/*
 * Computes virtual statistics for the candidate indexes of one WIA session and writes them back
 * through a static SQL executor. analyze runs three phases on one connection: findIndexes reads
 * index and key-column rows, buildStatsInfo fills cardinalities, free space and RID length and
 * then sizes each index's B-tree, and updateIndexes stores the results. The fields wiaInfo and
 * conn are set by analyze and read by the private helpers, so those helpers need analyze to run
 * first. isToStop is checked between phases. The two rollback overloads run their own executor
 * updates for a whole session or one index.
 */
package com.ibm.datatools.dsoe.ia.zos.vic;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAVICStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.impl.EventStatusType;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.ArrayUtil;
import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each analyze call overwrites the wiaInfo and conn fields, so two concurrent analyses on one
 * instance would share them.
 */
public class VirtualIndexCreator {
  private static final String className = VirtualIndexCreator.class.getName();

  static final int DEFAULT_FIRST_KEY_CARD = 25;

  static final int DEFAULT_COL_CARD = 25;

  /**
   * Substituted in findIndexes when the catalog table cardinality BCARDF is exactly -1.
   */
  static final int DEFAULT_TABLE_CARD = 10000;

  /**
   * Used only when neither the configuration nor the table properties supply a PCTFREE value.
   */
  private static final int DEFAULT_PCTFREE = 10;

  private static final int DEFAULT_FREEPAGE = 0;

  /**
   * Usable bytes of a 4K page after 64 reserved bytes, i.e. 4032; buildStatsInfo compares key
   * lengths against it.
   */
  public static final int MAX_USABLE_PGSIZE_4K = 4096 - 64;

  public static final int MAX_USABLE_PGSIZE_32k = 32768 - 64;

  private WorkloadIndexAnalysisInfoImpl wiaInfo;

  private Connection conn;

  /**
   * updateIndexes commits after every fifth update; analyze commits any updates left after the
   * last batch.
   */
  private static final int COMMIT_LIMIT = 5;


  /**
   * Analyze the user selected indexes by VIC.<BR>
   * 
   * @param conn
   * @param wiaConfiguration the configuration
   * @param wiaInfo the INST_WIA_INFO
   * @return the result info
   * @throws SQLException
   * @throws StaticSQLExecutorException
   * @throws OSCSQLException
   * @throws ConnectionFailException
   */
  public VICResult analyze(Connection conn, WIAConfiguration wiaConfiguration,
      WorkloadIndexAnalysisInfo wiaInfo) throws SQLException, StaticSQLExecutorException,
      OSCSQLException, ConnectionFailException {

    final int sessionID = wiaConfiguration.getCurrentSessionID();
    final String methodName = "analyze";

    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
      WIATraceLogger.logEntry(className, methodName, "Start to do the VIC for sessionID: "
          + sessionID);

    // The cast needs the Impl type, or a ClassCastException is thrown before any SQL runs;
    // isToStop reads this field.
    this.wiaInfo = (WorkloadIndexAnalysisInfoImpl) wiaInfo;
    this.conn = conn;
    VICResultImpl result = (VICResultImpl) VICFactory.generate(VICResultImpl.class.getName());
    StaticSQLExecutor sExecutor = null;
    // Set only after all phases succeed, so the finally block rolls back on exceptions and on the
    // early null returns for pause or cancel.
    boolean isFinished = false;
    boolean restoreAutoCommit = false;
    ArrayList<ArrayList> missingStatsInfoIndexIDs;
    try {
      sExecutor =
          SQLExecutorFactory.newStaticSQLExecutor(conn, WIAVICStaticSQLExecutorImpl.class
              .getName(), wiaConfiguration.getCurrentSessionID());
      ArrayList<VICIndex> indexes;
      // Locking the connection keeps other code that synchronizes on the same connection out while
      // the phases run.
      synchronized (conn) {
        if (conn.getAutoCommit()) {
          // Autocommit is switched off so the reads and updates run under explicit commits. The
          // caller's autocommit setting is restored in the finally block.
          conn.setAutoCommit(false);
          restoreAutoCommit = true;
          indexes = findIndexes(wiaConfiguration, sExecutor);
          // Returning null skips the result; because isFinished is still false, the finally block
          // rolls back uncommitted work.
          if (isToStop())
            return null;

          // Holds three lists of index IDs as strings: first key card derived, full key card
          // derived, table card negative.
          missingStatsInfoIndexIDs = buildStatsInfo(wiaConfiguration, sExecutor, indexes);

          if (isToStop())
            return null;

          // The updates are batched under explicit commits while autocommit is off.
          updateIndexes(wiaConfiguration, sExecutor, indexes);
          conn.commit();
          // restoreAutoCommit stays true, so the finally block sets autocommit on again; that is
          // harmless here.
          conn.setAutoCommit(true);
        } else {
          // The caller already has autocommit off, so it is left off and only an explicit commit
          // ends the work.
          indexes = findIndexes(wiaConfiguration, sExecutor);
          if (isToStop())
            return null;

          missingStatsInfoIndexIDs = buildStatsInfo(wiaConfiguration, sExecutor, indexes);

          if (isToStop())
            return null;

          updateIndexes(wiaConfiguration, sExecutor, indexes);
          conn.commit();
        }
      }

      // IDs are copied in findIndexes order before dropAll releases the index objects.
      int[] indexIDsInts = new int[indexes.size()];
      for (int i = 0; i < indexIDsInts.length; i++)
        indexIDsInts[i] = indexes.get(i).getID();

      result.setProcessedIndexIDs(indexIDsInts);
      VICFactory.dropAll(indexes);
      isFinished = true;
    } catch (StaticSQLExecutorException e) {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
      throw e;
    } catch (ConnectionFailException e) {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
      throw e;
    } catch (OSCSQLException e) {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
      throw e;
    } catch (SQLException e) {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
      throw e;
    } finally {
      try {
        // Cleanup errors are only traced so they never replace an exception already propagating
        // from the try block.
        SQLExecutorFactory.releaseSQLExecutor(sExecutor);

        if (!isFinished)
          conn.rollback();
      } catch (SQLException e) {
        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
      }
      try {
        if (restoreAutoCommit)
          conn.setAutoCommit(true);
      } catch (SQLException e) {
        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
      }
    }

    // Reached only on normal completion, since every early return and rethrow leaves before this
    // point.
    result.setMissingFirstKeyCardIndexIDs(MathUtil.toIntArray(missingStatsInfoIndexIDs.get(0)));
    result.setMissingFullKeyCardIndexIDs(MathUtil.toIntArray(missingStatsInfoIndexIDs.get(1)));
    result.setMissingTableCardIndexIDs(MathUtil.toIntArray(missingStatsInfoIndexIDs.get(2)));

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceInfo(className, methodName, "Processed index IDs: "
          + ArrayUtil.toString(result.getProcessedIndexIDs()));
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceInfo(className, methodName, "Missing first key card index IDs: "
          + ArrayUtil.toString(result.getMissingFirstKeyCardIndexIDs()));
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceInfo(className, methodName, "Missing full key card index IDs: "
          + ArrayUtil.toString(result.getMissingFullKeyCardIndexIDs()));
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceInfo(className, methodName, "Missing table card index IDs: "
          + ArrayUtil.toString(result.getMissingTableCardIndexIDs()));

    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
      WIATraceLogger.logExit(className, methodName, "End to do the VIC for sessionID: "
          + sessionID);

    return result;
  }

  /**
   * Find out all the indexes that needed to do virtual analysis, at the same time get the column
   * cards if needed.<BR>
   * 
   * @param wiaConfiguration the configuration
   * @param sExecutor the SQL executor
   * @return list of VICIndexes
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private ArrayList<VICIndex> findIndexes(WIAConfiguration wiaConfiguration,
      StaticSQLExecutor sExecutor) throws ConnectionFailException, OSCSQLException, SQLException {
    final String methodName = "findIndexes";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");

    final int sessionID = wiaConfiguration.getCurrentSessionID();
    final ArrayList<VICIndex> indexes = new ArrayList<VICIndex>(20);

    VICIndex index = null;

    int iid;
    // -1 means no index has been opened yet; this assumes no real IID is -1 and that rows of one
    // IID arrive together.
    int currentID = -1;
    int length = 0;
    int keyCount = 0;
    int queryType;

    ResultSet rs;
    final HashMap indexesMap = new HashMap(50);

    // The RUNSTATS query (type 3) runs only when isRusnStats is true; otherwise the loop stops
    // after the derivation query.
    for (int i = 0; i < 2; i++) { // 0 for derivation purpose, 1 for RUNSTATS purpose.
      if (i == 0)
        queryType = 0; // derivation
      else {
        if (wiaConfiguration.isRusnStats())
          queryType = 3; // RUNSTATS
        else
          break;
      }

      rs =
          sExecutor.executeQuery(queryType, new ParaType[] {ParaType.INTEGER},
              new Object[] {new Integer(sessionID)});
      // Resetting makes the first row of the second query open a new index even when its IID
      // equals the last one of the first query.
      currentID = -1;

      while (rs.next()) {
        iid = rs.getInt("IID");

        // A new IID closes the previous index with its summed length and key count. Example: rows
        // for IID 7, 7, 9 give index 7 a key count of 2; index 9 is closed after the loop.
        if (currentID == -1 || currentID != iid) {
          if (currentID != -1) {
            index.setLength(length);
            index.setKeyCount(keyCount);
          }

          index = (VICIndex) VICFactory.generate(VICIndex.class.getName());
          // Index-level values are read once, from the first row of the IID group; later rows only
          // add key columns.
          index.getColCardsMap().clear();
          index.setID(iid);
          index.setUnique("U".equals(rs.getString("IVI_UNIQUE_RULE")));
          index.setKeyColNos(rs.getString("IKEY_COL_NOS"));
          index.setTableID(rs.getInt("TID"));
          index.setVolatileTable("Y".equals(rs.getString("TVOLATILE")));
          index.setFirstKeyCard(rs.getDouble("OCOLCARDF"));
          // Only -1 is replaced by the 10000 default; other negative values stay and are flagged
          // later as missing table cardinality.
          if (rs.getDouble("BCARDF") == -1)
            index.setTableCard(VirtualIndexCreator.DEFAULT_TABLE_CARD);
          else
            index.setTableCard(rs.getDouble("BCARDF"));
          // -1 marks the full key card as unknown until FullKeyCardEstimater runs in
          // buildStatsInfo.
          index.setFullKeyCard(-1);
          index.setTabCreator(rs.getString("TCREATOR"));
          index.setTabName(rs.getString("TNAME"));

          length = 0;
          keyCount = 0;

          indexes.add(index);
          indexesMap.put(String.valueOf(iid), index);
          currentID = iid;
        }

        // Each row is one key column: its length adds to the key length, and its cardinality is
        // stored by column number only when both strings are non-null.
        length += rs.getInt("OLENGTH");
        keyCount++;
        String colNo = rs.getString("OCOLNO");
        String colCardf = rs.getString("OCOLCARDF");
        if (colNo != null && colCardf != null)
          index.getColCardsMap().put(colNo, colCardf);

      }
      // Closes the last group, which the loop never closes because no further IID follows it.
      if (index != null) {
        index.setLength(length);
        index.setKeyCount(keyCount);
      }

      rs.close();
      // Committing after each query ends the read's unit of work before the next query or phase.
      conn.commit();
    } // for

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");
    return indexes;
  }

  /**
   * Build the statistics information for all the indexes.<BR>
   * 
   * @param wiaConfiguration the configuration
   * @param sExecutor the SQL executor
   * @param indexes the indexes
   * @return an <po>ArrayList</p> of ArrayList of Index IDs that have no statistics
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private ArrayList buildStatsInfo(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor,
      ArrayList<VICIndex> indexes) throws ConnectionFailException, OSCSQLException, SQLException {
    final String methodName = "buildStatsInfo";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");

    // Keys are the table ID followed by FREEPAGE, PCTFREE or LARGETS; values are strings or null.
    final HashMap indexPropertyMap = findIndexProperty(wiaConfiguration, sExecutor); // for free
                                                                                     // page and
                                                                                     // PCTFREE

    final ArrayList<ArrayList> missingStatsIndexIDs = new ArrayList<ArrayList>(3);

    // build statistics for each index
    for (int i = 0; i < 3; i++)
      missingStatsIndexIDs.add(new ArrayList(indexes.size() / 10));

    // The estimator runs once over the whole list before the loop, so the derived flags and full
    // key cards read below follow it.
    if (indexes.size() > 0)
      FullKeyCardEstimater.estimate(sExecutor, indexes);

    for (int i = 0; i < indexes.size(); i++) {
      final VICIndex index = indexes.get(i);
      if (index.isFirstKeyCardDerived())
        missingStatsIndexIDs.get(0).add(String.valueOf(index.getID()));

      if (index.isFullKeyCardDerived())
        missingStatsIndexIDs.get(1).add(String.valueOf(index.getID()));

      if (index.getTableCard() < 0)
        missingStatsIndexIDs.get(2).add(String.valueOf(index.getID()));

      // get free page and PCTFREE from the configuration or the table properties
      if (wiaConfiguration.getFreePage() > 0)
        index.setFreePage(wiaConfiguration.getFreePage());
      else {
        String tStr =
            (String) indexPropertyMap.get(String.valueOf(index.getTableID()) + "FREEPAGE");
        if (tStr != null)
          index.setFreePage(Integer.parseInt(tStr));
        else
          index.setFreePage(DEFAULT_FREEPAGE);
      }

      if (wiaConfiguration.getPCTFree() > 0)
        index.setPctFree(wiaConfiguration.getPCTFree());
      else {
        String tStr = (String) indexPropertyMap.get(String.valueOf(index.getTableID()) + "PCTFREE");
        if (tStr != null)
          index.setPctFree(Integer.parseInt(tStr));
        else
          index.setPctFree(DEFAULT_PCTFREE);
      }

      // int plus string gives the same key as String.valueOf; only the value "Y" selects the
      // 5-byte RID.
      String tStr = (String) indexPropertyMap.get(index.getTableID() + "LARGETS");
      if (tStr != null && tStr.equals("Y"))
        index.setRidLength(5); // large TableSpace
      else
        index.setRidLength(4);

      // The per-index overload needs length, table card, free page, PCTFREE and RID length already
      // set above.
      this.buildStatsInfo(index, wiaConfiguration);
    }

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");
    return missingStatsIndexIDs;
  }

  /**
   * Build other information, e.g. NLEAF<BR>
   * 
   * @param index The index
   * @param wiaConfiguration the configuration
   */
  void buildStatsInfo(VICIndex index, WIAConfiguration wiaConfiguration) {
    final String methodName = "buildStatsInfo";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");
    int pgsize;
    int nLeaf;
    int nNonLeaf;
    int nLevels;
    int size;
    int pgSizeConst_1;
    int pgSizeConst_2;
    int pgSizeConst_3;
    // Values are read once into locals; the index setters at the end are the only writes.
    final int length = index.getLength();
    final double tableCard = index.getTableCard();
    final double freePage = index.getFreePage();
    final double pctFree = index.getPctFree();
    final int ridLength = index.getRidLength();

    pgsize = -1;
    nLeaf = -1;
    nNonLeaf = -1;
    nLevels = -1;
    size = -1;

    // temp variables definition
    double spacePerKeyLeaf;
    double spacePerKeyNonLeaf;
    double entriesPerPageLeaf;
    double entriesPerPageNonLeaf;
    double useableSpacePerPageLeaf;
    double useableSpacePerPageLeaf_4K = MAX_USABLE_PGSIZE_4K;
    double useableSpacePerPageLeaf_8K = 8192 - 64;
    double useableSpacePerPageLeaf_16K = 16384 - 64;
    double useableSpacePerPageLeaf_32K = MAX_USABLE_PGSIZE_32k;
    double useableSpacePerPageNonLeaf;
    double levelXPages;
    double minimumChildPages;
    double treePages;
    double freePages;
    double spaceMapPages;
    double totalPases;

    // && binds tighter than ||. With large pages on, the limits are key lengths up to 1008 for 4K,
    // 2032 for 8K, 4080 for 16K and 16352 for 32K. With large pages off, 4K is allowed up to 2016,
    // and anything longer throws.
    if (wiaConfiguration.isEnableLargeIndexPage()
        && useableSpacePerPageLeaf_4K >= 4 * length
        || !wiaConfiguration.isEnableLargeIndexPage()
        && useableSpacePerPageLeaf_4K >= 2 * length) {
      pgsize = 4;
      // _1 feeds leaf usable space, _2 non-leaf usable space, and _3 the divisor for space map
      // pages.
      pgSizeConst_1 = 4096 - 64;
      pgSizeConst_2 = 4060 - 14;
      pgSizeConst_3 = 8192 - 61;
    } else if (wiaConfiguration.isEnableLargeIndexPage()
        && useableSpacePerPageLeaf_8K >= 4 * length) {
      pgsize = 8;
      pgSizeConst_1 = 8192 - 64;
      pgSizeConst_2 = 8198 - 56;
      pgSizeConst_3 = 16384 - 61;
    } else if (wiaConfiguration.isEnableLargeIndexPage()
        && (useableSpacePerPageLeaf_16K >= 4 * length)) {
      pgsize = 16;
      pgSizeConst_1 = 16384 - 64;
      pgSizeConst_2 = 16374 - 40;
      pgSizeConst_3 = 32768 - 61;
    } else if (wiaConfiguration.isEnableLargeIndexPage()
        && (useableSpacePerPageLeaf_32K >= 2 * length)) {
      pgsize = 32;
      pgSizeConst_1 = 32768 - 64;
      pgSizeConst_2 = 32768 - 50;
      pgSizeConst_3 = 65536 - 61;
    } else {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceInfo(className, methodName, "ERROR: Index key length is too long!");
      throw new IllegalArgumentException("Index key length is too long!");
    }

    final double fullKeyCard = index.getFullKeyCard();
    // Page size is set even here, and the key-length check above can throw before this guard is
    // reached.
    if (fullKeyCard <= 0 || tableCard <= 0) { // if <= 0, return -1 to each property
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceInfo(className, methodName, "WARNING: table card: " + tableCard
            + "index full key card: " + fullKeyCard);
      if (tableCard <= 0 && WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceInfo(className, methodName, "WARNING: Table card not exist, table ID: "
            + index.getTableID());
      if (fullKeyCard <= 0 && WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceInfo(className, methodName,
            "WARNING: Index full key card not exist, ID: " + index.getID());
      index.setPgsize(pgsize);

      // return -1 to each property
      index.setNLeaf(-1);
      index.setNNonleaf(-1);
      index.setNLevels(-1);
      index.setSize(-1);

      return;
    }

    // Example: table card 10000 and full key card 25 give 400 rows per key.
    double avgRowPerKey = tableCard / fullKeyCard;

    // pctFree is a double, so this is floating arithmetic. With 4K and PCTFREE 10,
    // floor(90*4032/100) = 3628 bytes.
    useableSpacePerPageLeaf = Math.floor((100 - pctFree) * pgSizeConst_1 / 100);
    if (index.isUnique()) {
      // Example: key length 10 and RID 4 give 17 bytes per entry, floor(3628/17) = 213 entries,
      // and ceil(10000/213) = 47 leaf pages.
      spacePerKeyLeaf = length + ridLength + 3;
      entriesPerPageLeaf = Math.floor(useableSpacePerPageLeaf / spacePerKeyLeaf);
      nLeaf = new Double(Math.ceil(tableCard / entriesPerPageLeaf)).intValue();

      spacePerKeyNonLeaf = length + 7;
    } else {
      // A non-unique entry carries one RID plus one byte per row. With length 10, RID 4 and 400
      // rows per key, that is 2014 bytes, so one whole key entry fits, giving keyEntriesPerPage =
      // 400.
      spacePerKeyLeaf = 4 + length + avgRowPerKey * (ridLength + 1);

      double keyEntriesPerPage = avgRowPerKey * Math.floor(useableSpacePerPageLeaf / spacePerKeyLeaf);
      double recordsPerPartialEntry;
      // Leftover bytes after whole entries and one key prefix, at 5 bytes per record:
      // floor((3628-2014-14)/5) = 320.
      recordsPerPartialEntry =
          Math
              .floor((useableSpacePerPageLeaf - (keyEntriesPerPage / avgRowPerKey) * spacePerKeyLeaf
                  - (length + 4)) / 5.0);
      double partialEntriesPerPage;
      if (recordsPerPartialEntry >= 1) {
        // Example: 400/ceil(400/320) = 200 extra records per page, so entriesPerPageLeaf = 600 and
        // nLeaf = ceil(10000/600) = 17.
        partialEntriesPerPage =
            avgRowPerKey / Math.ceil(avgRowPerKey / recordsPerPartialEntry);
      } else {
        partialEntriesPerPage = 0;
      }
      // The floor of 1 keeps the division by entriesPerPageLeaf from being by zero.
      entriesPerPageLeaf = Math.max(1, keyEntriesPerPage + partialEntriesPerPage);
      nLeaf = new Double(Math.ceil(tableCard / entriesPerPageLeaf)).intValue();

      spacePerKeyNonLeaf = length + ridLength + 7;
    }

    // The max with 90 means PCTFREE above 10 never shrinks non-leaf space. With 4K,
    // floor(90*4046/100) = 3641 bytes, and a non-unique entry of 21 bytes gives 173 entries, so
    // minimumChildPages = 174.
    useableSpacePerPageNonLeaf =
        Math.floor(Math.max(90.0, 100 - pctFree) * pgSizeConst_2 / 100);
    entriesPerPageNonLeaf = Math.floor(useableSpacePerPageNonLeaf / spacePerKeyNonLeaf);
    minimumChildPages = Math.max(2, entriesPerPageNonLeaf + 1);
    // Each level divides pages by at least 2 with ceiling, so the loop ends at one root page.
    // Example: ceil(17/174) = 1 gives one non-leaf page and 2 levels.
    if (nLeaf > 1) {
      nNonLeaf = 0;
      levelXPages = nLeaf;
      nLevels = 1;
      do {
        levelXPages = Math.ceil(levelXPages / minimumChildPages);
        nNonLeaf += levelXPages;
        nLevels++;
      } while (levelXPages != 1);
    } else {
      nNonLeaf = 1;
      nLevels = 2;
    }

    // One free page per freePage leaf pages; for example 17 leaves and freePage 5 give floor(3.4)
    // = 3. A zero setting means no free pages.
    if (freePage != 0) {
      freePages = Math.floor(nLeaf / freePage);
    } else {
      freePages = 0;
    }

    // Continuing the example with freePage 0: tree pages are max(2, 18) = 18, space map pages are
    // ceil(18/8131) = 1, total pages are max(4, 20) = 20, and size is 4*(20+2) = 88.
    treePages = Math.max(2, nLeaf + nNonLeaf);
    spaceMapPages = Math.ceil((treePages + freePages) / pgSizeConst_3);
    totalPases = Math.max(4, 1 + treePages + freePages + spaceMapPages);

    size = new Double(pgsize * (totalPases + 2)).intValue();

    index.setNLeaf(nLeaf);
    index.setNNonleaf(nNonLeaf);
    index.setNLevels(nLevels);
    index.setPgsize(pgsize);
    index.setSize(size);

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");
    return;
  }

  /**
   * Find out the properties (freepage and PCTFREE) of the indexes' tables.<BR>
   * 
   * @param wiaConfiguration the configuration
   * @param sExecutor the SQL executor
   * @return a <po>HashMap</p> keyed by table ID, containing their PCTFREE, FREEPAGE and
   *         LARGETS index info if applicable.
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private HashMap findIndexProperty(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor)
      throws ConnectionFailException, OSCSQLException, SQLException {

    final String methodName = "findIndexProperty";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");

    final int sessionID = wiaConfiguration.getCurrentSessionID();

    final HashMap indexPropertyMap = new HashMap(20);

    ResultSet rs;
    int currentTableID = -1;
    int tableID;

    rs =
        sExecutor.executeQuery(1, new ParaType[] {ParaType.INTEGER}, new Object[] {new Integer(
            sessionID)});

    // Only the first row of each consecutive run of a table ID is used; if a table reappears
    // later, its entries are overwritten.
    while (rs.next()) {
      tableID = rs.getInt("TID");
      if (currentTableID == -1 || currentTableID != tableID) {
        indexPropertyMap.put(String.valueOf(tableID) + "FREEPAGE", rs.getString("PFREEPAGE"));
        indexPropertyMap.put(String.valueOf(tableID) + "PCTFREE", rs.getString("PPCTFREE"));
        // LARGETS is recorded only when SDSSIZE is at least 4194304 or STYPE is "O"; otherwise the
        // key is absent and a 4-byte RID is used.
        if (rs.getInt("SDSSIZE") >= 1024 * 1024 * 4 || "O".equals(rs.getString("STYPE")))
          indexPropertyMap.put(String.valueOf(tableID) + "LARGETS", "Y");

        currentTableID = tableID;
      }
    } // while

    rs.close();
    conn.commit(); // close the resource

    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceExit(className, methodName, "End.");
    }
    return indexPropertyMap;
  }

  /**
   * Update the index data set with calculated statistics.<BR>
   * 
   * @param wiaConfiguration the configuration
   * @param sExecutor the SQL executor
   * @param indexes the indexes containing the statistics information
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private void updateIndexes(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor,
      ArrayList<VICIndex> indexes) throws ConnectionFailException, OSCSQLException, SQLException {
    final String methodName = "updateIndexes";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");

    VICIndex index;
    for (int i = 0; i < indexes.size(); i++) {
      index = indexes.get(i);
      // The nine parameters are, in order: NLEAF, NLEVELS, page size, first key card, full key
      // card, size, index ID, and the two derived flags as "Y" or "N". The non-leaf count is not
      // written.
      sExecutor.executeUpdate(2, new ParaType[] {ParaType.INTEGER, ParaType.INTEGER,
          ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.INTEGER, ParaType.INTEGER,
          ParaType.VARCHAR, ParaType.VARCHAR}, new Object[] {new Integer(index.getNLeaf()),
          new Integer(index.getNLevels()), new Integer(index.getPgsize()),
          new Double(index.getFirstKeyCard()), new Double(index.getFullKeyCard()),
          new Integer(index.getSize()), new Integer(index.getID()),
          (index.isFirstKeyCardDerived() ? "Y" : "N"),
          (index.isFullKeyCardDerived() ? "Y" : "N")});
      // Commits after the 5th, 10th and later updates (i = 4, 9, ...); the remainder is committed
      // by analyze.
      if ((i + 1) % COMMIT_LIMIT == 0) {
        conn.commit();
      }
    }

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");
  }

  /**
   * if current wiaInfo containes certain event that need to stop this phase and clean its result.
   * e.g. pause, resume, cancel etc.<BR>
   * 
   * @return true is to stop this phase
   */
  private boolean isToStop() {
    final String methodName = "isToStop";

    // A null wiaInfo never stops the phase; a forced pause or a CANCELLING status always does.
    if (wiaInfo != null
        && (wiaInfo.isForcePause() || EventStatusType.CANCELLING.equals(wiaInfo.getStatus()))) {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceInfo(className, methodName, "To stop the phase.");
      return true;
    }

    return false;
  }

  /**
   * Rollback update data set of the specified WIA session.<BR>
   * 
   * This should be used when currently a set of indexes are being processed in DB2, and the process
   * was paused forcibly.
   * 
   * @param conn the Connection
   * @param sessionID the specified session ID
   * @throws StaticSQLExecutorException
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  public void rollback(Connection conn, int sessionID) throws StaticSQLExecutorException,
      ConnectionFailException, OSCSQLException, SQLException {
    final String methodName = "rollback(Connection conn, int sessionID)";

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");

    StaticSQLExecutor sExecutor = null;

    try {
      // Uses only its parameters, not the instance fields, so it does not need analyze to have
      // run.
      sExecutor =
          SQLExecutorFactory.newStaticSQLExecutor(conn, WIAVICStaticSQLExecutorImpl.class
              .getName(), sessionID);

      sExecutor.executeUpdate(4, new ParaType[] {ParaType.INTEGER}, new Object[] {new Integer(
          sessionID)});

      // With autocommit on, the driver has already committed the update, so an explicit commit is
      // only needed when it is off.
      if (!conn.getAutoCommit())
        conn.commit();
    } catch (StaticSQLExecutorException e) {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
      throw e;
    } catch (ConnectionFailException e) {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
      throw e;
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sExecutor);
    }

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");
  }

  /**
   * Rollback update data set of the specified WIA session for specified index.<BR>
   * 
   * This should be used when currently a set of indexes are being processed in DB2, and the process
   * was paused forcibly.
   * 
   * @param conn the Connection
   * @param sessionID the specified session ID
   * @param indexID the specified index ID
   * @throws StaticSQLExecutorException
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  public void rollback(Connection conn, int sessionID, int indexID)
      throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
    final String methodName = "rollback(Connection conn, int sessionID, int indexID)";

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");

    StaticSQLExecutor sExecutor = null;

    try {
      sExecutor =
          SQLExecutorFactory.newStaticSQLExecutor(conn, WIAVICStaticSQLExecutorImpl.class
              .getName(), sessionID);
      // Update 5 takes the session ID and index ID in that order, against update 4's session ID
      // alone.
      sExecutor.executeUpdate(5, new ParaType[] {ParaType.INTEGER, ParaType.INTEGER}, new Object[] {
          new Integer(sessionID), new Integer(indexID)});

      if (!conn.getAutoCommit())
        conn.commit();
    } catch (StaticSQLExecutorException e) {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
      throw e;
    } catch (ConnectionFailException e) {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
      throw e;
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sExecutor);
    }

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");
  }
}
