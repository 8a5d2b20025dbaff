/*
 * Estimates physical statistics for the virtual indexes of the current session and writes them
 * back through the "vic" executor. analyze runs three phases in order: read and group each index's
 * rows, estimate cardinalities and sizes, then update one row per index. Between phases, isToStop
 * lets a stop request end the work before anything is written. The done-ID set in the shared cache
 * persists across runs, so any index already in that set is skipped by later runs.
 */
package com.ibm.datatools.dsoe.wia.vic;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.constants.TablespaceType;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.impl.CommonAnalyzer;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.IndexProperties;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexUtils;
import com.ibm.datatools.dsoe.wia.zos.WIAUserScenario;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class VirtualIndexCreator extends CommonAnalyzer
{
  /**
   * Shared cache taken from the runtime context. It holds the set of handled index IDs and
   * per-table DSSIZE and tablespace type.
   */
  private VICCache vicCache;

  public VirtualIndexCreator(RuntimeContext context)
  {
    super(context);
    this.vicCache = (VICCache) context.vicCache;
  }

  public void analyze() throws SQLException, StaticSQLExecutorException, OSCSQLException,
      ConnectionFailException
  {
    Collection<VICIndex> indexes;

    indexes = findIndexes();
    if (isToStop())
    {
      return;
    }

    // process indexes with missing first key card and/or full key card
    buildStatsInfo(indexes);
    if (isToStop())
    {
      return;
    }
    updateIndexes(indexes);
  }

  /**
   * The query returns one row per index column. Rows are grouped by IID in a map: the first row of
   * an index sets its index-level fields, and every row adds its column length and cardinality.
   * For example, three rows for IID 7 with OLENGTH 4, 8 (INCLUDE) and 10 give length 14, include
   * length 8 and key count 3.
   */
  private Collection<VICIndex> findIndexes() throws ConnectionFailException, OSCSQLException,
      SQLException
  {
    VICIndex index;
    int id, length;
    double firstKeyCard;
    HashMap<Integer, VICIndex> indexesMap = new HashMap<Integer, VICIndex>();

    // house cleaning uses a different query that returns no virtual index statistics
    int queryId = (context.config.getUserScenario() == WIAUserScenario.HOUSE_CLEANING) ? 8 : 0;

    StaticSQLExecutor sExecutor = context.getExecutor("vic");
    // The session ID is the query's only parameter.
    ResultSet rs = sExecutor.executeQuery(queryId, new ParaType[]
    { ParaType.INTEGER }, new Object[]
    { sessionID });
    while (rs.next())
    {
      id = rs.getInt("IID");
      // This check runs on every row, so no columns of an already handled index are added either.
      if (vicCache.vicDone.contains(id))
      {
        continue;
      }

      index = indexesMap.get(id);
      if (index == null)
      {// first row of this index: initialize VICIndex
        index = new VICIndex();
        index.setID(id);

        // Any value other than "U", including null, gives a non-unique index.
        boolean isUnique = "U".equals(rs.getString("IVI_UNIQUE_RULE")) ? true : false;
        index.setUnique(isUnique);

        index.setKeyColNos(rs.getString("IKEY_COL_NOS"));
        index.setIndexType(rs.getString("INDEX_TYPE"));
        index.setTableID(rs.getInt("TID"));
        boolean isVolatile = "Y".equals(rs.getString("TVOLATILE")) ? true : false;
        index.setVolatileTable(isVolatile);
        // Starts from the OCOLCARDF of the first row seen for this index; a positive
        // IVI_FIRSTKEYCARDF below replaces it.
        index.setFirstKeyCard(rs.getDouble("OCOLCARDF"));
        index.setTableCard(rs.getDouble("BCARDF"));

        if (context.config.getUserScenario() != WIAUserScenario.HOUSE_CLEANING)
        {
          firstKeyCard = rs.getDouble("IVI_FIRSTKEYCARDF");
          // Zero or negative means no recollected value, so the column cardinality stays.
          if (firstKeyCard > 0)
          {// pick up the recollected FIRSTKEYCARDF
            index.setFirstKeyCard(firstKeyCard);
          }
          index.setFullKeyCard(rs.getDouble("IVI_FULLKEYCARDF"));
          index.setNLeaf(rs.getInt("IVI_NLEAF"));
          index.setNLevels(rs.getInt("IVI_NLEVELS"));
          index.setPgsize(rs.getInt("IVI_PGSIZE"));

          IndexProperties ip = new IndexProperties(rs.getString("PROPERTIES"));
          index.setFreePage(ip.freepage);
          index.setPctFree(ip.pctfree);

        }
        else
        {
          // With -1, each of leaf count, levels and page size is later estimated by
          // buildStatsInfo, which replaces any value of zero or below.
          index.setFullKeyCard(-1.0);
          index.setNLeaf(-1);
          index.setNLevels(-1);
          index.setPgsize(-1);
        }
        index.setTabCreator(rs.getString("TCREATOR"));
        index.setTabName(rs.getString("TNAME"));

        indexesMap.put(id, index);
      }
      length = rs.getInt("OLENGTH");

      // INCLUDE columns add to the include length, all others to the key length; the key count
      // counts both kinds.
      if (WIAKeyOrder.parse(rs.getString("KORDER")) == WIAKeyOrder.INCLUDE)
      {
        index.setIncludeLength(index.getIncludeLength() + length);
      }
      else
      {
        index.setLength(index.getLength() + length);
      }
      index.setKeyCount(index.getKeyCount() + 1);
      // Keyed by column number as a string, so a repeated OCOLNO keeps only its last cardinality.
      index.getColCardsMap().put(rs.getString("OCOLNO"), rs.getDouble("OCOLCARDF"));
    }
    rs.close();

    // Every index read here is marked done before its statistics are built or written.
    vicCache.vicDone.addAll(indexesMap.keySet());
    return indexesMap.values();
  }

  /**
   * Returns three lists of index IDs as strings: derived first key card, derived full key card and
   * default table card. One index can appear in more than one list.
   */
  private ArrayList<ArrayList<String>> buildStatsInfo(Collection<VICIndex> indexes)
      throws ConnectionFailException, OSCSQLException, SQLException, StaticSQLExecutorException
  {
    ArrayList<ArrayList<String>> missingStatsIndexIDs = new ArrayList<ArrayList<String>>(3);
    boolean isLargets;
    for (int i = 0; i < 3; i++)
    {
      // Initial capacity is a tenth of the index count, which is 0 below ten indexes; the lists
      // grow as needed.
      missingStatsIndexIDs.add(new ArrayList<String>(indexes.size() / 10));
    }

    if (indexes.size() > 0)
    {
      // Called only when there is at least one index, and always before the derived flags below
      // are read.
      FullKeyCardEstimater.estimate(context, indexes);
    }

    for (VICIndex index : indexes)
    {
      if (index.isFirstKeyCardDerived())
      {
        missingStatsIndexIDs.get(0).add(String.valueOf(index.getID()));
      }
      if (index.isFullKeyCardDerived())
      {
        missingStatsIndexIDs.get(1).add(String.valueOf(index.getID()));
      }
      if (index.isDefaultTableCard())
      {
        missingStatsIndexIDs.get(2).add(String.valueOf(index.getID()));
      }
      if (context.config.getUserScenario() != WIAUserScenario.TEST_CANDIDATE_INDEXES)
      {// TEST_CANDIDATE_INDEXES keeps the freepage and pctfree read from the index properties
        // Every other scenario replaces the values read from the properties with the configured
        // free page and a fixed PCTFREE of 10.
        index.setFreePage(context.config.getFreePage());
        index.setPctFree(10.0);
      }

      String fullTbName = new StringBuilder(String.valueOf(index.getTabCreator())).append(".")
          .append(index.getTabName()).toString();
      // The RID length is 5 when the table's DSSIZE is at least 4194304 or its tablespace type is
      // LOB, otherwise 4. The LOB check can only turn the flag on.
      isLargets = (vicCache.getTableDssize(fullTbName) >= 4194304) ? true : false;
      isLargets = vicCache.getTableType(fullTbName) == TablespaceType.LOB ? true : isLargets;
      if (isLargets)
      {
        index.setRidLength(5);

      }
      else
      {
        index.setRidLength(4);
      }
      // Runs after the free page, PCTFREE and RID length are set, since the estimate uses them.
      buildStatsInfo(index, context.config);
    }
    return missingStatsIndexIDs;
  }

  /**
   * Estimates statistics from key and include length, table card, PCTFREE, free page, RID length,
   * full key card and uniqueness. Leaf, non-leaf, level and page size values are filled only when
   * they are zero or below, so values already read are kept. The size is always overwritten.
   */
  public static void buildStatsInfo(VICIndex index, WIAConfiguration wiaConfiguration)
  {
    VirtualIndexUtils.IndexStats indexStats;
    indexStats = VirtualIndexUtils.calculateIndexStats(index.getLength(), index.getIncludeLength(),
        index.getTableCard(), (int) index.getPctFree(), (int) index.getFreePage(),
        index.getRidLength(), index.getFullKeyCard(), index.isUnique(), -1L,
        wiaConfiguration.isEnableLargeIndexPage());

    if (index.getNLeaf() <= 0)
    {
      index.setNLeaf((int) indexStats.nLeaf);
    }
    if (index.getNNonleaf() <= 0)
    {
      index.setNNonleaf((int) indexStats.nNonLeaf);
    }
    if (index.getNLevels() <= 0)
    {
      index.setNLevels(indexStats.nLevels);
    }
    if (index.getPgsize() <= 0)
    {
      index.setPgsize(indexStats.pgsize);
    }
    index.setSize((int) indexStats.sizeInKB);

  }

  /**
   * Works like buildStatsInfo, but throws OSCSQLException with message 08020402 when the estimate
   * comes back as default values; in that case the index is left unchanged.
   */
  public static void buildStatsInfoNotallowedDefaultValue(VICIndex index,
      WIAConfiguration wiaConfiguration) throws OSCSQLException
  {
    VirtualIndexUtils.IndexStats indexStats;
    indexStats = VirtualIndexUtils.calculateIndexStats(index.getLength(), index.getIncludeLength(),
        index.getTableCard(), (int) index.getPctFree(), (int) index.getFreePage(),
        index.getRidLength(), index.getFullKeyCard(), index.isUnique(), -1L,
        wiaConfiguration.isEnableLargeIndexPage());

    if (indexStats.isDefault)
    { // default statistics are not allowed here
      OSCMessage msg = new OSCMessage("08020402");
      throw new OSCSQLException(null, msg);
    }

    if (index.getNLeaf() <= 0)
    {
      index.setNLeaf((int) indexStats.nLeaf);
    }
    if (index.getNNonleaf() <= 0)
    {
      index.setNNonleaf((int) indexStats.nNonLeaf);
    }
    if (index.getNLevels() <= 0)
    {
      index.setNLevels(indexStats.nLevels);
    }
    if (index.getPgsize() <= 0)
    {
      index.setPgsize(indexStats.pgsize);
    }
    index.setSize((int) indexStats.sizeInKB);

  }

  /**
   * Runs one update with statement 2 per index. The nine values must follow the order of the nine
   * types: leaf, levels, page size, first key card, full key card, size, the two Y/N derived
   * flags, then the index ID.
   */
  private void updateIndexes(Collection<VICIndex> indexes) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    StaticSQLExecutor sExecutor = context.getExecutor("vic");
    for (VICIndex index : indexes)
    {
      sExecutor.executeUpdate(2, new ParaType[]
      { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE,
          ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER }, new Object[]
      { new Integer(index.getNLeaf()), new Integer(index.getNLevels()),
          new Integer(index.getPgsize()), new Double(index.getFirstKeyCard()),
          new Double(index.getFullKeyCard()), new Integer(index.getSize()),
          index.isFirstKeyCardDerived() ? "Y" : "N", index.isFullKeyCardDerived() ? "Y" : "N",
          new Integer(index.getID()) });
    }
  }
}
