/*
 * Builds size and shape statistics for the indexes recorded under the configuration's current
 * session and writes them back through a static SQL executor. analyze loads index rows with
 * findIndexes, or with findExistingIndexes in the house-cleaning scenario. buildStatsInfo then
 * adds cardinalities, free-space settings and RID length, and derives page size, leaf and non-leaf
 * page counts, levels and total size for each index. updateIndexes writes these values back, and
 * analyze commits them. The helper methods read this.conn, which only analyze sets, so they depend
 * on being reached through it. The two rollback methods each run one standalone update for a
 * session, or for a single index within it.
 */
package com.ibm.datatools.dsoe.wia.vic;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIAVICStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.WIAUserScenario;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.ArrayUtil;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class VirtualIndexCreator {
  private static final String className = VirtualIndexCreator.class.getName();

  static final int DEFAULT_FIRST_KEY_CARD = 25;
  static final int DEFAULT_COL_CARD = 25;
  static final int DEFAULT_TABLE_CARD = 10000;
  private static final int DEFAULT_PCTFREE = 10;
  private static final int DEFAULT_FREEPAGE = 0;

  // Max usable space per page for an index page
  public static final int MAX_USABLE_PGSIZE_4K = 4032;
  public static final int MAX_USABLE_PGSIZE_32k = 32704;

  /**
   * Set by analyze and read by isToStop between phases; stays null until analyze has run, in which
   * case isToStop never asks to stop.
   */
  private WorkloadIndexAnalysisInfoImpl wiaInfo;
  /**
   * Connection captured by analyze; the query helpers use it to commit after each result set when
   * auto-commit is off.
   */
  private Connection conn;

  public VirtualIndexCreator() {}

  /**
   * updateIndexes commits after every fifth update, so a later failure only rolls back rows
   * written since the last such commit.
   */
  private static final int COMMIT_LIMIT = 5;

  /**
   * Returns null when a pause or cancel is seen between phases; the finally block then still
   * releases the executor and attempts a rollback. On success the result holds the processed index
   * IDs and three ID lists for missing statistics.
   */
  public VICResult analyze(Connection conn, WIAConfiguration wiaConfiguration,
      WorkloadIndexAnalysisInfo wiaInfo)
      throws SQLException, StaticSQLExecutorException, OSCSQLException, ConnectionFailException {
    int sessionID = wiaConfiguration.getCurrentSessionID();
    final String methodName = "analyze";
    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
      WIATraceLogger.logEntry(className, methodName,
          new StringBuilder().append("Start to do the VIC for sessionID: ").append(sessionID)
              .toString());
    // The cast means any other WorkloadIndexAnalysisInfo implementation fails here with a
    // ClassCastException before any database work.
    this.wiaInfo = (WorkloadIndexAnalysisInfoImpl) wiaInfo;
    this.conn = conn;
    VICResultImpl result = (VICResultImpl) VICFactory.generate(VICResultImpl.class.getName());
    StaticSQLExecutor sExecutor = null;
    boolean isFinished = false;
    boolean autoCommitOff = false;

    ArrayList missingStatsInfoIndexIDs;
    try {
      sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
          WIAVICStaticSQLExecutorImpl.class.getName());
      ArrayList indexes;
      // Locks on the connection object, so this block is serialized against any other code that
      // synchronizes on the same Connection. Both branches do the same steps; they differ only in
      // how auto-commit is handled around the updates.
      synchronized (conn) {
        if (conn.getAutoCommit()) {
          if (wiaConfiguration.getUserScenario() == WIAUserScenario.HOUSE_CLEANING)
            indexes = findExistingIndexes(wiaConfiguration, sExecutor);
          else
            indexes = findIndexes(wiaConfiguration, sExecutor);

          if (isToStop()) {
            return null;
          }
          // Runs the page-size and page-count arithmetic; an IllegalArgumentException for an
          // over-long key is not among the caught types and leaves through the finally block,
          // which rolls back.
          missingStatsInfoIndexIDs = buildStatsInfo(wiaConfiguration, sExecutor, indexes);

          if (isToStop()) {
            return null;
          }

          // Auto-commit is turned off only for the update phase so that updateIndexes' periodic
          // commits and the final commit control the transaction; autoCommitOff tells the finally
          // block to restore it on failure.
          conn.setAutoCommit(false);
          autoCommitOff = true;
          updateIndexes(wiaConfiguration, sExecutor, indexes);
          conn.commit();
          conn.setAutoCommit(true);
          autoCommitOff = false;
        } else
        {
          if (wiaConfiguration.getUserScenario() == WIAUserScenario.HOUSE_CLEANING)
            indexes = findExistingIndexes(wiaConfiguration, sExecutor);
          else
            indexes = findIndexes(wiaConfiguration, sExecutor);

          if (isToStop()) {
            return null;
          }
          missingStatsInfoIndexIDs = buildStatsInfo(wiaConfiguration, sExecutor, indexes);

          if (isToStop()) {
            return null;
          }

          // Here auto-commit was already off on entry, so it is left as found and only a commit is
          // issued.
          updateIndexes(wiaConfiguration, sExecutor, indexes);
          conn.commit();
        }
      }

      // The IDs are copied out before dropAll hands the index objects back to the factory, after
      // which they should not be read.
      int[] indexIDsInts = new int[indexes.size()];
      for (int i = 0; i < indexIDsInts.length; i++) {
        indexIDsInts[i] = ((VICIndex) indexes.get(i)).getID();
      }
      result.setProcessedIndexIDs(indexIDsInts);

      VICFactory.dropAll(indexes);
      // Only reached on full success; any earlier return or exception leaves it false and triggers
      // the rollback in finally.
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
      // Cleanup failures are traced and swallowed, so an SQLException from rollback or
      // setAutoCommit never replaces the exception already propagating.
      try {
        SQLExecutorFactory.releaseSQLExecutor(sExecutor);
        if (!isFinished) {
          try {
            conn.rollback();
          } finally {
            if (autoCommitOff) {
              conn.setAutoCommit(true);
            }
          }
        }
      } catch (SQLException e) {
        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
      }
    }

    // The list built by buildStatsInfo keeps the order first key card, full key card, table card,
    // matching these three setters; its elements are ID strings converted back to ints.
    result.setMissingFirstKeyCardIndexIDs(
        MathUtil.toIntArray((ArrayList) missingStatsInfoIndexIDs.get(0)));
    result.setMissingFullKeyCardIndexIDs(
        MathUtil.toIntArray((ArrayList) missingStatsInfoIndexIDs.get(1)));
    result.setMissingTableCardIndexIDs(
        MathUtil.toIntArray((ArrayList) missingStatsInfoIndexIDs.get(2)));

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceInfo(className, methodName, new StringBuilder()
          .append("Processed index IDs: ").append(ArrayUtil.toString(result.getProcessedIndexIDs()))
          .toString());
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger
          .traceInfo(className, methodName,
              new StringBuilder().append("Missing first key card index IDs: ").append(
                  ArrayUtil.toString(result.getMissingFirstKeyCardIndexIDs())).toString());
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger
          .traceInfo(className, methodName, new StringBuilder()
              .append("Missing full key card index IDs: ")
              .append(ArrayUtil.toString(result.getMissingFullKeyCardIndexIDs())).toString());
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger
          .traceInfo(className, methodName, new StringBuilder()
              .append("Missing table card index IDs: ")
              .append(ArrayUtil.toString(result.getMissingTableCardIndexIDs())).toString());
    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
      WIATraceLogger.logExit(className, methodName,
          new StringBuilder().append("End to do the VIC for sessionID: ").append(sessionID)
              .toString());
    return result;
  }

  /**
   * Builds one VICIndex per distinct IID across consecutive result rows, with one row per key
   * column. It relies on the rows of each index arriving together, ordered by IID.
   */
  private ArrayList findIndexes(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor)
      throws ConnectionFailException, OSCSQLException, SQLException {
    final String methodName = "findIndexes";
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceEntry(className, methodName, "Start...");
    }
    int sessionID = wiaConfiguration.getCurrentSessionID();
    ArrayList indexes = new ArrayList(20);
    VICIndex index = null;
    // currentID, length and keyCount carry over between the two passes, so an index still open
    // when pass 0 ends gets its totals written again when pass 1 starts a new ID.
    int currentID = -1;
    int length = 0;
    int keyCount = 0;
    HashMap indexesMap = new HashMap(50);

    // Pass 0 always runs statement 0; pass 1 runs statement 3 only when isRusnStats is set. Each
    // pass binds the session ID as its only parameter.
    for (int i = 0; i < 2; i++) {
      ResultSet rs;
      if (i == 0) {
        rs = sExecutor.executeQuery(0, new ParaType[] {ParaType.INTEGER},
            new Object[] {new Integer(sessionID)});
      } else {
        if (!wiaConfiguration.isRusnStats()) {
          break;
        }

        rs = sExecutor.executeQuery(3, new ParaType[] {ParaType.INTEGER},
            new Object[] {new Integer(sessionID)});
      }
      while (rs.next()) {
        int id = rs.getInt("IID");
        // A change of IID closes the previous index by storing the length and key count
        // accumulated over its rows.
        if (currentID == -1 || currentID != id) {
          if (currentID != -1) {
            index.setLength(length);
            index.setKeyCount(keyCount);
          }

          // vicDone lives on the configuration, so an ID already handled in an earlier pass or an
          // earlier analyze call is skipped. Every later row with that ID also lands here and is
          // skipped too, because currentID is not advanced.
          if (wiaConfiguration.vicDone.get(String.valueOf(id)) != null)
            continue;
          else
            wiaConfiguration.vicDone.put(String.valueOf(id), "");

          index = (VICIndex) VICFactory.generate(VICIndex.class.getName());
          index.getColCardsMap().clear();
          index.setID(id);
          index.setUnique("U".equals(rs.getString("IVI_UNIQUE_RULE")));
          index.setKeyColNos(rs.getString("IKEY_COL_NOS"));
          index.setTableID(rs.getInt("TID"));
          index.setVolatileTable("Y".equals(rs.getString("TVOLATILE")));
          // The first key card comes from the OCOLCARDF of the index's first row only.
          index.setFirstKeyCard(rs.getDouble("OCOLCARDF"));
          // A table cardinality of -1 is replaced by DEFAULT_TABLE_CARD (10000), so later
          // arithmetic sees a positive value instead of the sentinel.
          if (rs.getDouble("BCARDF") == -1d)
            index.setTableCard(DEFAULT_TABLE_CARD);
          else
            index.setTableCard(rs.getDouble("BCARDF"));
          index.setFullKeyCard(-1); // to be populated later.
          index.setTabCreator(rs.getString("TCREATOR"));
          index.setTabName(rs.getString("TNAME"));

          // New index,reset length and keyCount.
          length = 0;
          keyCount = 0;

          indexes.add(index);
          indexesMap.put(String.valueOf(id), index);
          currentID = id;
        }
        // The key length is the sum of OLENGTH over all rows of the index, and keyCount counts
        // those rows; for example, rows of 4, 8 and 10 bytes give length 22 and keyCount 3.
        length += rs.getInt("OLENGTH");

        keyCount++;
        String colNo = rs.getString("OCOLNO");
        String colCardf = rs.getString("OCOLCARDF");
        // Only pairs with both a column number and a cardinality are stored; rows missing either
        // still count toward length and keyCount.
        if (colNo != null && colCardf != null) {
          index.getColCardsMap().put(colNo, colCardf);
        }
      }
      // Closes out the last index of the pass, which no following ID change would otherwise
      // finish.
      if (index != null) {
        index.setLength(length);
        index.setKeyCount(keyCount);
      }
      rs.close();
      // Commits after each read pass when auto-commit is off.
      if (!conn.getAutoCommit()) {
        conn.commit();
      }
    }

    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceExit(className, methodName, "End.");
    }
    return indexes;
  }

  /**
   * Same row grouping as findIndexes, using statements 8 and 9. An index is kept only when its
   * INDEX_SIZE is zero or negative; those with a positive size are built, set aside and handed
   * back to the factory after each pass.
   */
  private ArrayList findExistingIndexes(WIAConfiguration wiaConfiguration,
      StaticSQLExecutor sExecutor)
      throws ConnectionFailException, OSCSQLException, SQLException {

    final String methodName = "findExistingIndexes";
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceEntry(className, methodName, "Start...");
    }
    int sessionID = wiaConfiguration.getCurrentSessionID();
    ArrayList indexes = new ArrayList(20);
    ArrayList dropIndexes = new ArrayList(20);
    VICIndex index = null;
    int currentID = -1;
    int length = 0;
    int keyCount = 0;

    for (int i = 0; i < 2; i++) {
      ResultSet rs;
      if (i == 0) {
        rs = sExecutor.executeQuery(8, new ParaType[] {ParaType.INTEGER},
            new Object[] {new Integer(sessionID)});
      } else {
        if (!wiaConfiguration.isRusnStats()) {
          break;
        }

        rs = sExecutor.executeQuery(9, new ParaType[] {ParaType.INTEGER},
            new Object[] {new Integer(sessionID)});
      }
      while (rs.next()) {
        int id = rs.getInt("IID");
        if (currentID == -1 || currentID != id) {
          if (currentID != -1) {
            index.setLength(length);
            index.setKeyCount(keyCount);
          }

          if (wiaConfiguration.vicDone.get(String.valueOf(id)) != null)
            continue;
          else
            wiaConfiguration.vicDone.put(String.valueOf(id), "");

          index = (VICIndex) VICFactory.generate(VICIndex.class.getName());
          index.getColCardsMap().clear();
          index.setID(id);
          index.setUnique("U".equals(rs.getString("IVI_UNIQUE_RULE")));
          index.setKeyColNos(rs.getString("IKEY_COL_NOS"));
          index.setTableID(rs.getInt("TID"));
          index.setVolatileTable("Y".equals(rs.getString("TVOLATILE")));
          index.setFirstKeyCard(rs.getDouble("OCOLCARDF"));
          if (rs.getDouble("BCARDF") == -1d)
            index.setTableCard(DEFAULT_TABLE_CARD);
          else
            index.setTableCard(rs.getDouble("BCARDF"));
          index.setFullKeyCard(-1); // to be populated later.
          index.setTabCreator(rs.getString("TCREATOR"));
          index.setTabName(rs.getString("TNAME"));

          // New index,reset length and keyCount.
          length = 0;
          keyCount = 0;

          // Only kept indexes update currentID. A following row of a set-aside index therefore
          // re-enters the new-ID branch, where vicDone makes it skip.
          if (rs.getInt("INDEX_SIZE") <= 0) {
            indexes.add(index);
            currentID = id;
          } else {
            dropIndexes.add(index);
          }

        }
        length += rs.getInt("OLENGTH");

        keyCount++;
        String colNo = rs.getString("OCOLNO");
        String colCardf = rs.getString("OCOLCARDF");
        if (colNo != null && colCardf != null) {
          index.getColCardsMap().put(colNo, colCardf);
        }
      }
      if (index != null) {
        index.setLength(length);
        index.setKeyCount(keyCount);
      }
      // removeAll runs before the factory drop, so no returned element refers to a dropped object.
      indexes.removeAll(dropIndexes);

      for (Object idx : dropIndexes) {
        VICFactory.drop(idx);
      }
      dropIndexes.clear();

      rs.close();
      if (!conn.getAutoCommit()) {
        conn.commit();
      }
    }

    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceExit(className, methodName, "End.");
    }
    return indexes;
  }

  /**
   * Returns a list of three lists holding the IDs of the indexes missing first key card, full key
   * card, and table card.
   */
  private ArrayList buildStatsInfo(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor,
      ArrayList indexes)
      throws ConnectionFailException, OSCSQLException, SQLException {
    // Loads the per-table property map once and caches it on the configuration, so later calls
    // with the same configuration skip the property query.
    final String methodName = "buildStatsInfo";
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceEntry(className, methodName, "Start...");
    }
    HashMap indexPropertyMap = wiaConfiguration.getIndexPropertyMap();
    if (indexPropertyMap == null) {
      indexPropertyMap = findIndexProperty(wiaConfiguration, sExecutor);
      wiaConfiguration.setIndexPropertyMap(indexPropertyMap);
    }
    ArrayList missingStatsIndexIDs = new ArrayList(3);
    for (int i = 0; i < 3; i++) {
      // Each of the three lists holds IDs as Strings, in the order first key card, full key card,
      // table card.
      missingStatsIndexIDs.add(new ArrayList(indexes.size() / 10));
    }

    // The estimator runs once over the whole list, before the loop reads each index's full key
    // card and its derived flag.
    if (indexes.size() > 0) {
      FullKeyCardEstimater.estimate(sExecutor, indexes);
    }

    for (int i = 0; i < indexes.size(); i++) {
      VICIndex index = (VICIndex) indexes.get(i);

      if (index.isFirstKeyCardDerived()) {
        ((ArrayList) missingStatsIndexIDs.get(0)).add(String.valueOf(index.getID()));
      }
      if (index.isFullKeyCardDerived()) {
        ((ArrayList) missingStatsIndexIDs.get(1)).add(String.valueOf(index.getID()));
      }
      // Table cards of -1 were already replaced by 10000 when the rows were read, so only other
      // negative values are reported here.
      if (index.getTableCard() < 0) {
        ((ArrayList) missingStatsIndexIDs.get(2)).add(String.valueOf(index.getID()));
      }
      // Only positive configured values are used; zero or negative falls back to FREEPAGE 0 and
      // PCTFREE 10.
      if (wiaConfiguration.getFreePage() > 0) {
        index.setFreePage(wiaConfiguration.getFreePage());
      } else {
        index.setFreePage(DEFAULT_FREEPAGE);
      }
      if (wiaConfiguration.getPCTFree() > 0) {
        index.setPctFree(wiaConfiguration.getPCTFree());
      } else {
        index.setPctFree(DEFAULT_PCTFREE);
      }

      // Tables flagged LARGETS by findIndexProperty get a 5-byte RID; all others get 4 bytes.
      String tStr = (String) indexPropertyMap
          .get(new StringBuilder().append(index.getTableID()).append("LARGETS").toString());
      if (tStr != null && tStr.equals("Y"))
        index.setRidLength(5);
      else {
        index.setRidLength(4);

      }
      buildStatsInfo(index, wiaConfiguration);
    }
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceExit(className, methodName, "End.");
    }
    return missingStatsIndexIDs;
  }

  /**
   * Works only from fields already set on the index, so length, table card, full key card, free
   * page, PCTFREE, RID length and uniqueness must be set first. It throws IllegalArgumentException
   * when no page size fits the key.
   */
  void buildStatsInfo(VICIndex index, WIAConfiguration wiaConfiguration) {
    final String methodName = "buildStatsInfo";
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceEntry(className, methodName, "Start...");
    }
    int pgsize = -1;
    int nLeaf = -1;
    int nNonLeaf = -1;
    int nLevels = -1;
    int size = -1;

    // Start to build the stats info.
    int length = index.getLength();
    double tableCard = index.getTableCard();

    double freePage = index.getFreePage();
    double pctFree = index.getPctFree();
    int ridLength = index.getRidLength();
    double useableSpacePerPageLeaf_4K = 4032d;
    double useableSpacePerPageLeaf_8K = 8128d;
    double useableSpacePerPageLeaf_16K = 16320d;
    double useableSpacePerPageLeaf_32K = 32704d;

    // The smallest page that holds the key is chosen. With large index pages enabled, a 4K page
    // needs 4032 >= 4 * length, so length 1000 gives 4K and length 1500 falls through to 8K (8128
    // >= 6000). Without them only 4K is possible, for lengths up to 2016, and anything longer
    // throws.
    int pgSizeConst_1;
    int pgSizeConst_2;
    int pgSizeConst_3;

    // First: determine the page size.
    if ((wiaConfiguration.isEnableLargeIndexPage() && useableSpacePerPageLeaf_4K >= 4 * length)
        || (!wiaConfiguration.isEnableLargeIndexPage()
            && useableSpacePerPageLeaf_4K >= 2 * length)) {
      pgsize = 4;

      pgSizeConst_1 = 4032;
      pgSizeConst_2 = 4046;
      pgSizeConst_3 = 8131;
    } else if (wiaConfiguration.isEnableLargeIndexPage()
        && useableSpacePerPageLeaf_8K >= 4 * length) {
      pgsize = 8;

      pgSizeConst_1 = 8128;
      pgSizeConst_2 = 8142;
      pgSizeConst_3 = 16323;
    } else if (wiaConfiguration.isEnableLargeIndexPage()
        && useableSpacePerPageLeaf_16K >= 4 * length) {
      pgsize = 16;

      pgSizeConst_1 = 16320;
      pgSizeConst_2 = 16334;
      pgSizeConst_3 = 32707;
    } else if (wiaConfiguration.isEnableLargeIndexPage()
        && useableSpacePerPageLeaf_32K >= 2 * length) {
      pgsize = 32;

      pgSizeConst_1 = 32704;
      pgSizeConst_2 = 32718;
      pgSizeConst_3 = 65475;
    } else {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceInfo(className, methodName, "ERROR: Index key length is too long!");
      throw new IllegalArgumentException("Index key length is too long!");
    }

    double fullKeyCard = index.getFullKeyCard();
    // With no usable table or full key card, only the page size is stored and every page count and
    // the size are set to -1.
    if (fullKeyCard <= 0 || tableCard <= 0) {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceInfo(className, methodName,
            new StringBuilder().append("WARNING: table card: ").append(tableCard)
                .append("index full key card: ").append(fullKeyCard).toString());
      if (tableCard <= 0 && WIATraceLogger.isTraceEnabled()) {
        WIATraceLogger.traceInfo(className, methodName, new StringBuilder()
            .append("WARNING: Table card not exist, table ID: ").append(index.getTableID())
            .toString());
      }
      if (fullKeyCard <= 0 && WIATraceLogger.isTraceEnabled()) {
        WIATraceLogger.traceInfo(className, methodName, new StringBuilder()
            .append("WARNING: Index full key card not exist, ID: ").append(index.getID())
            .toString());
      }
      index.setPgsize(pgsize);
      index.setNLeaf(-1);
      index.setNNonleaf(-1);
      index.setNLevels(-1);
      index.setSize(-1);

      return;
    }

    // Example: 10000 rows over a full key card of 100 gives 100 rows per key.
    double avgRowPerKey = tableCard / fullKeyCard;

    double spacePerKeyLeaf;
    double spacePerKeyNonLeaf;

    // Space available for keys on a leaf page after reserving PCTFREE.
    double useableSpacePerPageLeaf = Math.floor(pgSizeConst_1 * (100 - pctFree) / 100);
    // PCTFREE 10 on a 4K page leaves floor(4032 * 90 / 100) = 3628 bytes for leaf entries.
    double entriesPerPageLeaf; // Entries per leaf page

    // Unique leaf entry: key plus RID plus 3 bytes. With length 20 and RID 4 that is 27 bytes,
    // floor(3628 / 27) = 134 entries, and ceil(10000 / 134) = 75 leaf pages.
    if (index.isUnique()) {
      spacePerKeyLeaf = length + ridLength + 3;
      entriesPerPageLeaf = Math.floor(useableSpacePerPageLeaf / spacePerKeyLeaf);
      nLeaf = new Double(Math.ceil(tableCard / entriesPerPageLeaf)).intValue();
      spacePerKeyNonLeaf = length + 7;
    } else {
      // Non-unique leaf entry: key plus 4 bytes plus one RID-and-a-byte per row. With length 20,
      // RID 4 and 100 rows per key that is 524 bytes, giving 100 * 3628 / 524 ≈ 692.4 row entries
      // per page.
      spacePerKeyLeaf = 4 + length + avgRowPerKey * (ridLength + 1);
      double keyEntriesPerPage = avgRowPerKey * (useableSpacePerPageLeaf / spacePerKeyLeaf);
      // In the example above the bracket is 3628 - 3628 - 24, so the floor is negative and
      // partialEntriesPerPage becomes 0.
      double recordsPerPartialEntry = Math.floor(
          (useableSpacePerPageLeaf - ((keyEntriesPerPage / avgRowPerKey) * spacePerKeyLeaf)
              - (length + 4)) / 5.0);
      double partialEntriesPerPage;
      if (recordsPerPartialEntry >= 1) {
        partialEntriesPerPage = avgRowPerKey / (Math.ceil(avgRowPerKey / recordsPerPartialEntry));
      } else {
        partialEntriesPerPage = 0;
      }

      // The floor of one entry per page keeps the leaf-page division finite; with 692.4 entries,
      // 10000 rows need ceil(14.4) = 15 leaf pages.
      entriesPerPageLeaf = Math.max(1, keyEntriesPerPage + partialEntriesPerPage);

      nLeaf = new Double(Math.ceil(tableCard / entriesPerPageLeaf)).intValue();
      spacePerKeyNonLeaf = length + ridLength + 7;

    }

    // Non-leaf pages keep at least 90 percent usable whatever PCTFREE is; on 4K that is floor(4046
    // * 0.9) = 3641 bytes, or 134 entries of 27 bytes.
    double useableSpacePerPageNonLeaf = Math
        .floor(pgSizeConst_2 * Math.max(90, 100 - pctFree) / 100);
    double entriesPerPageNonLeaf;

    entriesPerPageNonLeaf = Math.floor(useableSpacePerPageNonLeaf / spacePerKeyNonLeaf);

    // Length to qualify as non leaf page, should also be the minimum number of children pages
    double minimumChildPages = Math.max(2, entriesPerPageNonLeaf + 1);
    // Each level divides the pages below it by the fan-out until one root page remains. With 1000
    // leaves and fan-out 135: ceil(1000 / 135) = 8, then 1, giving 9 non-leaf pages and 3 levels.
    // A single leaf still counts one non-leaf page and 2 levels.
    if (nLeaf > 1) {
      nNonLeaf = 0;
      double levelXPages = nLeaf;
      nLevels = 1;
      while (levelXPages != 1) {
        levelXPages = Math.ceil(levelXPages / minimumChildPages);
        nNonLeaf += levelXPages;
        nLevels += 1;
      }
    } else {
      nNonLeaf = 1;
      nLevels = 2;
    }

    // Calculate freePages
    double freePages;
    // freePage is a double, so the division is floating point; 75 leaves with freePage 10 give
    // floor(7.5) = 7 free pages.
    if (freePage != 0.0) {
      freePages = Math.floor(nLeaf / freePage);
    } else {
      freePages = 0;
    }

    // calculate spaceMapPages
    double treePages = Math.max(2, nLeaf + nNonLeaf);
    // Continuing the unique example: 76 tree pages plus no free pages need ceil(76 / 8131) = 1
    // space-map page.
    double spaceMapPages = Math.ceil((treePages + freePages) / pgSizeConst_3);

    // Total pages are at least 4; here 1 + 76 + 0 + 1 = 78, and the size is the page size in K
    // times (78 + 2), so 4 * 80 = 320.
    double totalPases = Math.max(4, 1 + treePages + freePages + spaceMapPages);
    size = new Double(pgsize * (totalPases + 2)).intValue();

    index.setNLeaf(nLeaf);
    index.setNNonleaf(nNonLeaf);
    index.setNLevels(nLevels);
    index.setPgsize(pgsize);
    index.setSize(size);
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceExit(className, methodName, "End.");
    }
    return;
  }

  /**
   * Reads statement 1 once for the session and records "Y" under "<tableID>LARGETS" for each
   * qualifying table; tables without that key get a 4-byte RID in buildStatsInfo.
   */
  private HashMap findIndexProperty(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor)
      throws ConnectionFailException, OSCSQLException, SQLException {
    final String methodName = "findIndexProperty";
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceEntry(className, methodName, "Start...");
    }
    int sessionID = wiaConfiguration.getCurrentSessionID();
    HashMap indexPropertyMap = new HashMap(20);
    int currentTableID = -1;

    ResultSet rs = sExecutor.executeQuery(1, new ParaType[] {ParaType.INTEGER},
        new Object[] {new Integer(sessionID)});
    while (rs.next()) {
      int tableID = rs.getInt("TID");
      // Only the first row of each run of equal table IDs is tested. A table qualifies when
      // SDSSIZE is at least 4194304 or STYPE is "O".
      if (currentTableID == -1 || currentTableID != tableID) {
        if (rs.getInt("SDSSIZE") >= 4194304 || "O".equals(rs.getString("STYPE"))) {
          indexPropertyMap.put(new StringBuilder().append(tableID).append("LARGETS").toString(),
              "Y");
        }

        currentTableID = tableID;
      }

    }

    rs.close();
    if (!conn.getAutoCommit()) {
      conn.commit();
    }

    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceExit(className, methodName, "End.");
    }
    return indexPropertyMap;
  }

  /**
   * Writes each index's statistics with statement 2. The nine parameters are bound in a fixed
   * order matching ParaType, and the two derived flags are sent as "Y" or "N".
   */
  private void updateIndexes(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor,
      ArrayList indexes)
      throws ConnectionFailException, OSCSQLException, SQLException {
    final String methodName = "updateIndexes";
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceEntry(className, methodName, "Start...");
    }
    for (int i = 0; i < indexes.size(); i++) {
      VICIndex index = (VICIndex) indexes.get(i);
      sExecutor.executeUpdate(
          2, new ParaType[] {
              ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE,
              ParaType.DOUBLE, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
              ParaType.VARCHAR},
          new Object[] {new Integer(index.getNLeaf()), new Integer(index.getNLevels()),
              new Integer(index.getPgsize()), new Double(index.getFirstKeyCard()),
              new Double(index.getFullKeyCard()), new Integer(index.getSize()),
              new Integer(index.getID()), index.isFirstKeyCardDerived() ? "Y" : "N",
              index.isFullKeyCardDerived() ? "Y" : "N"});
      // Commits after the 5th, 10th and later multiples; any trailing rows are left for analyze's
      // final commit.
      if ((i + 1) % COMMIT_LIMIT == 0)
        conn.commit();
    }
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceExit(className, methodName, "End.");
    }
  }

  /**
   * Polled by analyze between phases; a pause request or a CANCELLING status both stop the run.
   */
  private boolean isToStop() {
    final String methodName = "isToStop";
    if (wiaInfo != null
        && (wiaInfo.isForcePause() || EventStatusType.CANCELLING.equals(wiaInfo.getStatus()))) {

      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceInfo(className, methodName, "To stop the phase.");

      return true;
    }
    return false;
  }

  /**
   * Runs update statement 4 for every entry of the session and commits only when auto-commit is
   * off. Only the two traced exception types are logged; others propagate untraced, and the
   * executor is released in every case.
   */
  public void rollback(Connection conn, int sessionID)
      throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
    final String methodName = "rollback(Connection conn, int sessionID)";
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceEntry(className, methodName, "Start...");
    }
    StaticSQLExecutor sExecutor = null;
    try {
      sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
          WIAVICStaticSQLExecutorImpl.class.getName());
      sExecutor.executeUpdate(4, new ParaType[] {ParaType.INTEGER},
          new Object[] {new Integer(sessionID)});
      if (!conn.getAutoCommit()) {
        conn.commit();
      }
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
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceExit(className, methodName, "End.");
    }
  }

  /**
   * Same as the session-wide rollback, but statement 5 also binds the index ID, restricting the
   * update to one index within the session.
   */
  public void rollback(Connection conn, int sessionID, int indexID)
      throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
    final String methodName = "rollback(Connection conn, int sessionID, int indexID)";
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceEntry(className, methodName, "Start...");
    }
    StaticSQLExecutor sExecutor = null;
    try {
      sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
          WIAVICStaticSQLExecutorImpl.class.getName());
      sExecutor.executeUpdate(5, new ParaType[] {ParaType.INTEGER, ParaType.INTEGER},
          new Object[] {new Integer(sessionID), new Integer(indexID)});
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
    if (WIATraceLogger.isTraceEnabled()) {
      WIATraceLogger.traceExit(className, methodName, "End.");
    }
  }

}
