/*
 * Reads Db2 LUW catalog statistics from the SYSCAT views and builds WSATableImpl objects holding
 * columns, frequency and quantile rows, column groups and indexes. There are three public ways in:
 * one table returned directly, one table added to a map keyed "schema.name", and a list of tables
 * loaded through DB2 JDBC query batches into a new map. Each path prepares five statements and
 * picks the index query by server version. It then runs the queries in a fixed order: table,
 * columns, distribution, column groups, indexes. Later readers look up columns created by earlier
 * ones. Index keys that match no table column become expression columns, and the view named on
 * their row is then loaded through the single-table path and attached to the index.
 */
package com.ibm.datatools.dsoe.wsa.luw.utility;

import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.explain.luw.constants.ColumnType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAKeyOrderType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableObjectStatus;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableType;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColgroupImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColumnImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAExpressionColumnImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAFrequencyImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAHistogramImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAIndexImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAKeyImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSARecommendationImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;
import com.ibm.db2.jcc.DB2PreparedStatement;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Has no instance state: every method is static and takes the connection as a parameter, and the
 * fields are statement texts plus one counter.
 */
public class CatalogStatsUtility
{
  /**
   * Table query; parameter 1 is the schema and parameter 2 the table name, as in every query here.
   * The map readers fetch this result by position (1 schema, 2 name, 3 CARD, 5 STATS_TIME, 6
   * STATISTICS_PROFILE), so the select-list order must not change.
   */
  private static String WSA_TABLE_STATS_QUERY                  = "SELECT "
                                                                    + "    TABSCHEMA"
                                                                    + "    , TABNAME"
                                                                    + "    , CARD"
                                                                    + "    , NPAGES"
                                                                    + "    , STATS_TIME"
                                                                    + "    , STATISTICS_PROFILE"
                                                                    + "    , TYPE"
                                                                    + "    , VOLATILE"
                                                                    + "    , PROPERTY"
                                                                    + "    , PARTITION_MODE "
                                                                    + "FROM SYSCAT.TABLES WHERE "
                                                                    + "     TABSCHEMA = ?"
                                                                    + "     AND TABNAME = ?";

  /**
   * HIGH2KEY and LOW2KEY are also selected through HEX() so that the column reader has a text form
   * to fall back on when getString on the raw value throws. The map reader fetches TABSCHEMA and
   * TABNAME by name to find the owning table.
   */
  private static String WSA_COLUMN_STATS_QUERY                 = "SELECT "
                                                                    + "    TABSCHEMA"
                                                                    + "    , TABNAME"
                                                                    + "    , COLNAME"
                                                                    + "    , COLNO"
                                                                    + "    , COLCARD"
                                                                    + "    , HIGH2KEY"
                                                                    + "    , HEX(HIGH2KEY) AS HIGH2KEY_HEX"
                                                                    + "    , LOW2KEY"
                                                                    + "    , HEX(LOW2KEY) AS LOW2KEY_HEX"
                                                                    + "    , TYPENAME"
                                                                    + "    , SUB_COUNT"
                                                                    + "    , SUB_DELIM_LENGTH"
                                                                    + "    , NUMNULLS "
                                                                    + " FROM SYSCAT.COLUMNS WHERE "
                                                                    + "     TABSCHEMA = ?"
                                                                    + "     AND TABNAME = ?";

  /**
   * Default distribution query: only frequency ('F') and quantile ('Q') rows with a non-null value
   * and count. The ORDER BY groups each column's rows together and delivers them in SEQNO order,
   * and the readers append records in exactly that order.
   */
  private static String WSA_COLUMN_DIST_STATS_QUERY            = " SELECT "
                                                                    + "      TABSCHEMA"
                                                                    + "      , TABNAME"
                                                                    + "     , COLNAME"
                                                                    + "     , SEQNO"
                                                                    + "     , COLVALUE"
                                                                    + "     , HEX(COLVALUE) AS COLVALUE_HEX"
                                                                    + "    , TYPE"
                                                                    + "     , VALCOUNT"
                                                                    + "     , DISTCOUNT"
                                                                    + "  FROM SYSCAT.COLDIST"
                                                                    + "  WHERE "
                                                                    + "     TABSCHEMA = ?"
                                                                    + "     AND TABNAME = ?"
                                                                    + "     AND TYPE in ('F', 'Q')"
                                                                    + "     AND COLVALUE IS NOT NULL"
                                                                    + "     AND VALCOUNT IS NOT NULL"
                                                                    + " ORDER BY "
                                                                    + "    COLNAME, TYPE,SEQNO";

  /**
   * Used only by getTableStatsWithNull: it keeps rows whose COLVALUE is null, and the VALCOUNT > 0
   * test also drops rows with a null or zero count.
   */
  private static String WSA_COLUMN_DIST_STATS_WITH_NULL_QUERY  = " SELECT "
                                                                    + "      TABSCHEMA"
                                                                    + "      , TABNAME"
                                                                    + "     , COLNAME"
                                                                    + "     , SEQNO"
                                                                    + "     , COLVALUE"
                                                                    + "     , HEX(COLVALUE) AS COLVALUE_HEX"
                                                                    + "    , TYPE"
                                                                    + "     , VALCOUNT"
                                                                    + "     , DISTCOUNT"
                                                                    + "  FROM SYSCAT.COLDIST"
                                                                    + "  WHERE "
                                                                    + "     TABSCHEMA = ?"
                                                                    + "     AND TABNAME = ?"
                                                                    + "     AND TYPE in ('F', 'Q')"
                                                                    + "     AND VALCOUNT > 0"
                                                                    + " ORDER BY "
                                                                    + "    COLNAME, TYPE,SEQNO";

  /**
   * Joins each member column of a group to the group's cardinality, so a group of three columns
   * yields three rows with the same COLGROUPCARD. The ordering keeps a group's rows adjacent; the
   * map reader reads COLGROUPID at position 3 and COLGROUPCARD at position 5.
   */
  private static String WSA_COLUMN_GROUP_STATS_QUERY           = "SELECT "
                                                                    + "     c.TABSCHEMA"
                                                                    + "     , c.TABNAME"
                                                                    + "     , c.COLGROUPID"
                                                                    + "     , c.COLNAME"
                                                                    + "     , g.COLGROUPCARD "
                                                                    + " FROM SYSCAT.COLGROUPCOLS c,SYSCAT.COLGROUPS g"
                                                                    + " WHERE "
                                                                    + "     c.COLGROUPID = g.COLGROUPID"
                                                                    + "     AND c.TABSCHEMA = ?"
                                                                    + "     AND c.TABNAME = ?"
                                                                    + " ORDER BY "
                                                                    + "    c.TABSCHEMA,c.TABNAME,c.COLGROUPID";

  /**
   * Index query for servers older than V10.5: one row per key column, ordered by index name and
   * then COLSEQ. NULLKEYS is the constant 'Y', so indexes read through it never get the
   * exclude-null-keys flag. TEXT, VIEWSCHEMA and VIEWNAME are selected only by the V10.5 variant
   * below.
   */
  private static String WSA_INDEX_STATS_QUERY                  = "SELECT "
                                                                    + "       I.TABSCHEMA"
                                                                    + "      , I.TABNAME"
                                                                    + "      , I.INDSCHEMA"
                                                                    + "      , I.INDNAME"
                                                                    + "      , I.UNIQUERULE"
                                                                    + "      , I.NLEAF"
                                                                    + "      , I.NLEVELS"
                                                                    + "      , I.FIRSTKEYCARD"
                                                                    + "      , I.FIRST2KEYCARD"
                                                                    + "      , I.FIRST3KEYCARD"
                                                                    + "      , I.FIRST4KEYCARD"
                                                                    + "      , I.FULLKEYCARD"
                                                                    + "      , I.CLUSTERRATIO"
                                                                    + "      , I.CLUSTERFACTOR"
                                                                    + "      , I.CREATE_TIME"
                                                                    + "      , I.STATS_TIME"
                                                                    + "      , I.PAGE_FETCH_PAIRS"
                                                                    + "      , I.UNIQUE_COLCOUNT"
                                                                    + "      , 'Y' AS NULLKEYS"
                                                                    + "      , C.COLNAME"
                                                                    + "      , C.COLSEQ"
                                                                    + "      , C.COLORDER "
                                                                    + " from "
                                                                    + "    SYSCAT.INDEXES I,"
                                                                    + "SYSCAT.INDEXCOLUSE C "
                                                                    + "where "
                                                                    + "    I.TABSCHEMA = ?"
                                                                    + "      and I.TABNAME = ?"
                                                                    + "      and I.INDSCHEMA = C.INDSCHEMA"
                                                                    + "      and I.INDNAME = C.INDNAME"
                                                                    + "  order by I.INDNAME,C.COLSEQ";
  // For DB2 V10.5 and later
  private static String WSA_INDEX_STATS_QUERY_KEPLER           = "SELECT "
                                                                    + "       I.TABSCHEMA"
                                                                    + "      , I.TABNAME"
                                                                    + "      , I.INDSCHEMA"
                                                                    + "      , I.INDNAME"
                                                                    + "      , I.UNIQUERULE"
                                                                    + "      , I.NLEAF"
                                                                    + "      , I.NLEVELS"
                                                                    + "      , I.FIRSTKEYCARD"
                                                                    + "      , I.FIRST2KEYCARD"
                                                                    + "      , I.FIRST3KEYCARD"
                                                                    + "      , I.FIRST4KEYCARD"
                                                                    + "      , I.FULLKEYCARD"
                                                                    + "      , I.CLUSTERRATIO"
                                                                    + "      , I.CLUSTERFACTOR"
                                                                    + "      , I.CREATE_TIME"
                                                                    + "      , I.STATS_TIME"
                                                                    + "      , I.PAGE_FETCH_PAIRS"
                                                                    + "      , I.UNIQUE_COLCOUNT"
                                                                    + "      , I.NULLKEYS"
                                                                    + "      , I.VIEWSCHEMA"
                                                                    + "      , I.VIEWNAME"
                                                                    + "      , C.COLNAME"
                                                                    + "      , C.COLSEQ"
                                                                    + "      , C.COLORDER"
                                                                    + "      , C.TEXT "
                                                                    + " from "
                                                                    + "    SYSCAT.INDEXES I,"
                                                                    + "SYSCAT.INDEXCOLUSE C "
                                                                    + "where "
                                                                    + "    I.TABSCHEMA = ?"
                                                                    + "      and I.TABNAME = ?"
                                                                    + "      and I.INDSCHEMA = C.INDSCHEMA"
                                                                    + "      and I.INDNAME = C.INDNAME"
                                                                    + "  order by I.INDNAME,C.COLSEQ";

  /**
   * Counts tables handled by the batched getTableStats. It is set to zero before that method's
   * loop and again in its finally block, so it is zero whenever that method is not running.
   */
  private static int        TIMES_EXECUTED                     = 0;



  /**
   * Same as getTableStats, but uses the distribution query that keeps null-valued rows. Returns
   * null when SYSCAT.TABLES has no row for the schema and name.
   */
  public static WSATableImpl getTableStatsWithNull(Connection monDBConn, String schema,
      String name, boolean releaseResource) throws SQLException
  {

    return getTableStats(monDBConn, schema, name, releaseResource,
        WSA_COLUMN_DIST_STATS_WITH_NULL_QUERY);
  }

  /**
   * Loads one table with the default distribution query and returns null if it has no catalog row.
   * buildIndexStatsView also calls this to load statistical views.
   */
  public static WSATableImpl getTableStats(Connection monDBConn, String schema, String name,
      boolean releaseResource) throws SQLException
  {
    return getTableStats(monDBConn, schema, name, releaseResource, WSA_COLUMN_DIST_STATS_QUERY);
  }

  /**
   * Prepares all five statements first, then runs the table query. The other four queries run only
   * when a table object came back, because each reader attaches its rows to that object. Columns
   * must be read before distribution, column groups and indexes, since those readers find columns
   * by trimmed name through getNonInterestingCol.
   */
  private static WSATableImpl getTableStats(Connection monDBConn, String schema, String name,
      boolean releaseResource, String colDistQuery) throws SQLException
  {

    WSATableImpl table = null;

    ResultSet rs = null;
    PreparedStatement pstmtTable = null;
    PreparedStatement pstmtCol = null;
    PreparedStatement pstmtColDist = null;
    PreparedStatement pstmtColgroup = null;
    PreparedStatement pstmtIndex = null;

    try
    {
      pstmtTable = monDBConn.prepareStatement(WSA_TABLE_STATS_QUERY);
      pstmtCol = monDBConn.prepareStatement(WSA_COLUMN_STATS_QUERY);
      pstmtColDist = monDBConn.prepareStatement(colDistQuery);
      pstmtColgroup = monDBConn.prepareStatement(WSA_COLUMN_GROUP_STATS_QUERY);
      // KEPLER support
      boolean isKepler = DBUtil
          .isGreaterEqualThanDB2LUWVersion(monDBConn, DB2LUWVersion.V10_5);
      // The V10.5 query adds the NULLKEYS, VIEWSCHEMA, VIEWNAME and TEXT columns that the index
      // reader uses for exclude-null and expression keys.
      String indexStatsQuery = isKepler ? WSA_INDEX_STATS_QUERY_KEPLER : WSA_INDEX_STATS_QUERY;
      pstmtIndex = monDBConn.prepareStatement(indexStatsQuery);

      pstmtTable.setString(1, schema);
      pstmtTable.setString(2, name);
      rs = pstmtTable.executeQuery();

      // The reader closes the result set itself. If several rows matched, the table built from the
      // last row is returned.
      table = processTableResultSet(rs);
      if (table != null)
      {
        pstmtCol.setString(1, schema);
        pstmtCol.setString(2, name);
        // rs is reused for each query; each reader closes the result set it was given, since table
        // is non-null on this branch.
        rs = pstmtCol.executeQuery();
        CatalogStatsUtility.processColumnResultSet(table, rs);

        pstmtColDist.setString(1, schema);
        pstmtColDist.setString(2, name);
        rs = pstmtColDist.executeQuery();
        CatalogStatsUtility.processColumnDistResultSet(table, rs);

        pstmtColgroup.setString(1, schema);
        pstmtColgroup.setString(2, name);
        rs = pstmtColgroup.executeQuery();
        CatalogStatsUtility.processColgroupResultSet(table, rs);

        pstmtIndex.setString(1, schema);
        pstmtIndex.setString(2, name);
        rs = pstmtIndex.executeQuery();
        // The connection is passed on because reading indexes may load statistical views with
        // further queries.
        CatalogStatsUtility.processIndexResultSet(monDBConn, table, rs);
      }
    }
    finally
    {
      // Runs whether or not a query threw. Under JDBC, closing a statement also closes its current
      // result set, and closing an already closed ResultSet has no effect, so the final rs.close
      // is harmless.
      if (pstmtTable != null)
      {
        pstmtTable.close();
        pstmtTable = null;
      }
      if (pstmtCol != null)
      {
        pstmtCol.close();
        pstmtCol = null;
      }
      if (pstmtColDist != null)
      {
        pstmtColDist.close();
        pstmtColDist = null;
      }
      if (pstmtColgroup != null)
      {
        pstmtColgroup.close();
        pstmtColgroup = null;
      }
      if (pstmtIndex != null)
      {
        pstmtIndex.close();
        pstmtIndex = null;
      }
      if (rs != null)
      {
        rs.close();
      }
    }
    return table;
  }

  /**
   * Loads one table into the map under "schema.name", only when that key is absent and the map is
   * non-null. The statements are always closed here, whatever releaseResource says.
   */
  public static void getTableStats(Connection monDBConn, HashMap<String, WSATableImpl> hMap,
      String schema, String name, boolean releaseResource) throws SQLException
  {
    // The lookup key is built from the arguments as given, while stored keys use trimmed catalog
    // values. Callers must pass trimmed names, or a table already in the map will be loaded again.
    if ((hMap != null) && (hMap.get(schema + "." + name) == null))
    {
      PreparedStatement pstmtTable = null;
      PreparedStatement pstmtCol = null;
      PreparedStatement pstmtColDist = null;
      PreparedStatement pstmtColgroup = null;
      PreparedStatement pstmtIndex = null;
      try
      {
        pstmtTable = monDBConn.prepareStatement(WSA_TABLE_STATS_QUERY);
        pstmtCol = monDBConn.prepareStatement(WSA_COLUMN_STATS_QUERY);
        // This path always uses the default distribution query that drops null values.
        pstmtColDist = monDBConn.prepareStatement(WSA_COLUMN_DIST_STATS_QUERY);
        pstmtColgroup = monDBConn.prepareStatement(WSA_COLUMN_GROUP_STATS_QUERY);
        // KEPLER support
        boolean isKepler = DBUtil.isGreaterEqualThanDB2LUWVersion(monDBConn,
            DB2LUWVersion.V10_5);
        String indexStatsQuery = isKepler ? WSA_INDEX_STATS_QUERY_KEPLER : WSA_INDEX_STATS_QUERY;
        pstmtIndex = monDBConn.prepareStatement(indexStatsQuery);
        ResultSet rs = null;

        pstmtTable.setString(1, schema);
        pstmtTable.setString(2, name);
        rs = pstmtTable.executeQuery();
        if (rs == null)
        {
          return;
        }
        // Adds an entry only if the key is still absent. This reader records creator, name, CARD,
        // STATS_TIME and the stored profile, but not pages, catalog type, volatility, column
        // organization or partition mode.
        CatalogStatsUtility.processTableResultSet(hMap, rs);

        pstmtCol.setString(1, schema);
        pstmtCol.setString(2, name);
        rs = pstmtCol.executeQuery();
        // Column rows attach to the entry just added. The reader stops at the first row whose
        // table is not in the map.
        CatalogStatsUtility.processColumnResultSet(hMap, rs);

        pstmtColDist.setString(1, schema);
        pstmtColDist.setString(2, name);
        rs = pstmtColDist.executeQuery();
        CatalogStatsUtility.processColumnDistResultSet(hMap, rs);

        pstmtColgroup.setString(1, schema);
        pstmtColgroup.setString(2, name);
        rs = pstmtColgroup.executeQuery();
        CatalogStatsUtility.processColgroupResultSet(hMap, rs);

        pstmtIndex.setString(1, schema);
        pstmtIndex.setString(2, name);
        rs = pstmtIndex.executeQuery();
        // Any expression-key views are loaded inside this call through the single-table loader,
        // not added to the map.
        CatalogStatsUtility.processIndexResultSet(monDBConn, hMap, rs);
      }
      finally
      {
          // Runs whether or not a query threw. Each result set was already closed by the reader
          // that consumed it.
          if (pstmtTable != null)
          {
            pstmtTable.close();
            pstmtTable = null;
          }
          if (pstmtCol != null)
          {
            pstmtCol.close();
            pstmtCol = null;
          }
          if (pstmtColDist != null)
          {
            pstmtColDist.close();
            pstmtColDist = null;
          }
          if (pstmtColgroup != null)
          {
            pstmtColgroup.close();
            pstmtColgroup = null;
          }
          if (pstmtIndex != null)
          {
            pstmtIndex.close();
            pstmtIndex = null;
          }
      }
    }
  }

  /**
   * tList holds {schema, name} pairs, index 0 being the schema. The result is a new map keyed
   * "schema.name"; a table with no catalog row simply has no entry. The five statements are
   * prepared once and reused for every table.
   */
  public static HashMap<String, WSATableImpl> getTableStats(Connection monDBConn, String[][] tList)
      throws SQLException
  {
    HashMap<String, WSATableImpl> hMap = new HashMap<String, WSATableImpl>();
    PreparedStatement pstmtTable = null;
    PreparedStatement pstmtCol = null;
    PreparedStatement pstmtColDist = null;
    PreparedStatement pstmtColgroup = null;
    PreparedStatement pstmtIndex = null;

    try
    {

      TIMES_EXECUTED = 0;

      pstmtTable = monDBConn.prepareStatement(WSA_TABLE_STATS_QUERY);
      pstmtCol = monDBConn.prepareStatement(WSA_COLUMN_STATS_QUERY);
      pstmtColDist = monDBConn.prepareStatement(WSA_COLUMN_DIST_STATS_QUERY);
      pstmtColgroup = monDBConn.prepareStatement(WSA_COLUMN_GROUP_STATS_QUERY);
      // KEPLER support
      boolean isKepler = DBUtil
          .isGreaterEqualThanDB2LUWVersion(monDBConn, DB2LUWVersion.V10_5);
      String indexStatsQuery = isKepler ? WSA_INDEX_STATS_QUERY_KEPLER : WSA_INDEX_STATS_QUERY;
      pstmtIndex = monDBConn.prepareStatement(indexStatsQuery);
      // An empty tList runs no query and returns an empty map, although the statements are still
      // prepared and closed.
      int tListLen = tList.length;
      for (int i = 0; i < tListLen; i++)
      {

        // Each iteration adds one parameter set to every statement's batch and then runs those
        // batches straight away, so results are processed table by table.
        pstmtTable.setString(1, tList[i][0]);
        pstmtTable.setString(2, tList[i][1]);
        pstmtTable.addBatch();

        pstmtCol.setString(1, tList[i][0]);
        pstmtCol.setString(2, tList[i][1]);
        pstmtCol.addBatch();

        pstmtColDist.setString(1, tList[i][0]);
        pstmtColDist.setString(2, tList[i][1]);
        pstmtColDist.addBatch();

        pstmtColgroup.setString(1, tList[i][0]);
        pstmtColgroup.setString(2, tList[i][1]);
        pstmtColgroup.addBatch();

        pstmtIndex.setString(1, tList[i][0]);
        pstmtIndex.setString(2, tList[i][1]);
        pstmtIndex.addBatch();

        // The table batch runs first because it creates the map entry; the column, distribution,
        // column group and index readers only attach to entries already present.
        CatalogStatsUtility.getTablesStatsiticsInBatch(pstmtTable, hMap);
        CatalogStatsUtility.getColumnsStatsiticsInBatch(pstmtCol, hMap);
        CatalogStatsUtility.getColumnsDistStatsiticsInBatch(pstmtColDist, hMap);
        CatalogStatsUtility.getColgroupsStatsiticsInBatch(pstmtColgroup, hMap);
        CatalogStatsUtility.getIndexStatsiticsInBatch(monDBConn, pstmtIndex, hMap);

        // Clears the bound schema and name so the next table's values start from a clean parameter
        // set.
        pstmtTable.clearParameters();
        pstmtCol.clearParameters();
        pstmtColDist.clearParameters();
        pstmtColgroup.clearParameters();
        pstmtIndex.clearParameters();

        TIMES_EXECUTED++;
      }
    }
    finally
    {
        if (pstmtTable != null)
        {
          pstmtTable.close();
          pstmtTable = null;
        }
        if (pstmtCol != null)
        {
          pstmtCol.close();
          pstmtCol = null;
        }
        if (pstmtColDist != null)
        {
          pstmtColDist.close();
          pstmtColDist = null;
        }
        if (pstmtColgroup != null)
        {
          pstmtColgroup.close();
          pstmtColgroup = null;
        }
        if (pstmtIndex != null)
        {
          pstmtIndex.close();
          pstmtIndex = null;
        }
      TIMES_EXECUTED = 0;
    }
    return hMap;
  }

  /**
   * Each row builds a new table object, so the returned table is the one from the last row, or
   * null when there were no rows or rs was null. Besides the counts, this reader sets volatility,
   * catalog type, property, column organization, a WSATableType and the partitioned flag.
   */
  private static WSATableImpl processTableResultSet(ResultSet rs) throws SQLException
  {
    WSATableImpl table = null;
    if (rs != null)
    {
      while (rs.next())
      {
        table = new WSATableImpl();
        String creator = rs.getString("TABSCHEMA").trim();
        String name = rs.getString("TABNAME").trim();
        table.setCreator(creator);
        table.setName(name);
        table.setCard(rs.getDouble("CARD"));
        table.setPages(rs.getDouble("NPAGES"));
        table.setStats_time(rs.getTimestamp("STATS_TIME"));
        // wasNull must be checked right after getClob to tell a null profile apart. The whole CLOB
        // is read as a string from position 1 for its full length, cast to int.
        Clob clobObj = rs.getClob("STATISTICS_PROFILE");
        if (!rs.wasNull())
        {
          WSARecommendationImpl recommendation = (WSARecommendationImpl) table.getRecommendation();
          recommendation.setStoredProfileInServer(clobObj.getSubString(1, (int) clobObj.length()));
        }

        // Only an exact "C" marks the table volatile; the value is compared without trimming.
        boolean isVolatile = "C".equals(rs.getString("VOLATILE"));
        String type = rs.getString("TYPE").trim();
        char[] property = rs.getString("PROPERTY").toCharArray();

        table.setVolatile(isVolatile);
        table.setCatalogType(type);
        table.setProperty(property);

        // 'Y' at property position 20 marks a column-organized table
        if (property != null && property.length > 19)
        {
          if (property[19] == 'Y')
          {
            table.setIsColumnOrganized(true);
          }
        }

        // Order of precedence: volatile wins over the catalog type, so a volatile row of TYPE 'T'
        // becomes VOLATILE, not TABLE. Then 'S' gives MQT, and 'V' or 'W' gives STATISTICAL_VIEW
        // only when the property is exactly 32 characters with 'Y' at index 12, otherwise OTHERS.
        // 'T' or 'U' gives TABLE; any other type gives OTHERS.
        if (isVolatile)
        {
          table.setType(WSATableType.VOLATILE);
        }
        else if (type.equals("S"))
        {
          table.setType(WSATableType.MQT);
        }
        else if (type.equals("V") || type.equals("W"))
        {
          if ((property != null) && (property.length == 32) && (property[12] == 'Y'))
          {
            table.setType(WSATableType.STATISTICAL_VIEW);
          }
          else
          {
            table.setType(WSATableType.OTHERS);
          }
        }
        else if (type.equals("T") || type.equals("U"))
        {
          table.setType(WSATableType.TABLE);
        }
        else
        {
          table.setType(WSATableType.OTHERS);
        }

        // When the fallback to a blank is taken the table stays non-partitioned. Only "H", in any
        // case, sets the DPF flag.
        String partition_mode = null;
        try
        {
          partition_mode = rs.getString("PARTITION_MODE").trim();
        }
        catch (SQLException e)
        { // column "PARTITION_MODE" may not exist
          partition_mode = " ";
        }

        if (partition_mode != null && (partition_mode.equalsIgnoreCase("H")))
        {
          table.setDPF(true);
        }
      }
      rs.close();
    }
    return table;
  }

  /**
   * Reads by position rather than by name and never replaces an existing entry, so the first load
   * of a key wins.
   */
  private static void processTableResultSet(HashMap<String, WSATableImpl> hMap, ResultSet rs)
      throws SQLException
  {
    if (rs == null)
    {
      return;
    }

    while (rs.next())
    {
      String creator = rs.getString(1).trim();
      String name = rs.getString(2).trim();
      String key = creator + "." + name;
      if (hMap.get(key) == null)
      {
        WSATableImpl table = new WSATableImpl();
        table.setCreator(creator);
        table.setName(name);
        table.setCard(rs.getDouble(3));
        table.setStats_time(rs.getTimestamp(5));

        Clob clobObj = rs.getClob(6);
        if (!rs.wasNull())
        {
          WSARecommendationImpl recommendation = (WSARecommendationImpl) table.getRecommendation();
          recommendation.setStoredProfileInServer(clobObj.getSubString(1, (int) clobObj.length()));
        }
        hMap.put(key, table);
      }
    }
    rs.close();
  }

  /**
   * executeDB2QueryBatch is the DB2 JDBC driver's method for running a batch of queries, so the
   * statement must be a DB2PreparedStatement or the cast throws. Each getMoreResults call moves to
   * the next query's result set, and the loop ends when it returns false.
   */
  private static void getTablesStatsiticsInBatch(PreparedStatement pstmtTable,
      HashMap<String, WSATableImpl> hMap) throws SQLException
  {

    ((DB2PreparedStatement) pstmtTable).executeDB2QueryBatch();
    ResultSet rs = null;
    while (pstmtTable.getMoreResults())
    {
      // Get individual result for each query in a batch
      rs = pstmtTable.getResultSet();
      CatalogStatsUtility.processTableResultSet(hMap, rs);
    }
  }

  /**
   * Builds one WSAColumnImpl per row, linked back to the table, and adds it as a non-interesting
   * column. The later readers find these columns by their trimmed names. Does nothing if rs or
   * table is null.
   */
  private static void processColumnResultSet(WSATableImpl table, ResultSet rs) throws SQLException
  {
    if ((rs != null) && (table != null))
    {
      while (rs.next())
      {
        WSAColumnImpl col = new WSAColumnImpl();
        col.setTable(table);
        col.setName(rs.getString("COLNAME").trim());
        col.setColNo(rs.getInt("COLNO"));
        double card = rs.getDouble("COLCARD");
        col.setCard(card);
        // COLCARD -1 marks statistics that were never collected: -1 gives MISSING, while any other
        // value, 0 included, gives AVAILABLE.
        if (card == -1)
        {
          col.setUniformStatus(WSATableObjectStatus.MISSING);
        }
        else
        {
          col.setUniformStatus(WSATableObjectStatus.AVAILABLE);
        }

        col.setSubCount(rs.getInt("SUB_COUNT"));
        col.setSubDelimLength(rs.getInt("SUB_DELIM_LENGTH"));

        // A single XML-typed column is enough to flag the whole table as having XML columns.
        ColumnType colType = ColumnType.getType(rs.getString("TYPENAME"));
        if ((colType != null) && (colType.equals(ColumnType.XML)))
        {
          table.setXMLCols(true);
        }

        // If getString on the raw key throws, the HEX() text is stored instead, so the key then
        // holds hex digits rather than the value itself.
        String high2Key = "";
        try
        {
          high2Key = rs.getString("HIGH2KEY");
        }
        catch (SQLException e)
        {
          high2Key = rs.getString("HIGH2KEY_HEX");
        }
        String low2Key = "";
        try
        {
          low2Key = rs.getString("LOW2KEY");
        }
        catch (SQLException e)
        {
          low2Key = rs.getString("LOW2KEY_HEX");
        }
        col.setHigh2Key(high2Key);
        col.setLow2Key(low2Key);
        col.setNumNulls(rs.getLong("NUMNULLS"));
        table.addNonInterestingCol(col);
      }
      rs.close();
    }
  }

  /**
   * Batch variant: sets name, COLNO, cardinality status and NUMNULLS, but no table back-reference,
   * sub-element counts or high and low keys. A row for a table that is not in the map ends the
   * loop, and the rest of the result set is left unread before it is closed.
   */
  private static void processColumnResultSet(HashMap<String, WSATableImpl> hMap, ResultSet rs)
      throws SQLException
  {
    if (rs == null)
    {
      return;
    }

    while (rs.next())
    {
      String creator = rs.getString("TABSCHEMA").trim();
      String name = rs.getString("TABNAME").trim();
      String key = creator + "." + name;
      WSATableImpl table = hMap.get(key);
      if (table == null)
      {
        break;
      }
      WSAColumnImpl col = new WSAColumnImpl();
      col.setName(rs.getString("COLNAME").trim());
      col.setColNo(rs.getInt("COLNO"));
      double card = rs.getDouble("COLCARD");
      col.setCard(card);
      if (card == -1)
      {
        col.setUniformStatus(WSATableObjectStatus.MISSING);
      }
      else
      {
        col.setUniformStatus(WSATableObjectStatus.AVAILABLE);
      }

      col.setNumNulls(rs.getLong("NUMNULLS"));
      table.addNonInterestingCol(col);
    }
    rs.close();
  }

  private static void getColumnsStatsiticsInBatch(PreparedStatement pstmtCol,
      HashMap<String, WSATableImpl> hMap) throws SQLException
  {

    ((DB2PreparedStatement) pstmtCol).executeDB2QueryBatch();
    ResultSet rs = null;
    while (pstmtCol.getMoreResults())
    {
      // Get individual result for each query in
      // a batch
      rs = pstmtCol.getResultSet();
      CatalogStatsUtility.processColumnResultSet(hMap, rs);
    }
  }

  /**
   * Looks up each row's column by trimmed name; an unknown column ends the loop. Type 'F' becomes
   * a frequency record; any other type, which the query limits to 'Q', becomes a quantile record
   * that also carries DISTCOUNT. Either kind marks the matching status AVAILABLE. getLong returns
   * 0 for an SQL NULL count.
   */
  private static void processColumnDistResultSet(WSATableImpl table, ResultSet rs)
      throws SQLException
  {
    if ((rs != null) && (table != null))
    {
      while (rs.next())
      {
        WSAColumnImpl col = null;
        col = (WSAColumnImpl) table.getNonInterestingCol(rs.getString("COLNAME").trim());
        if (col == null)
        {
          break;
        }
        String colValue = "";
        int seqNo = rs.getInt("SEQNO");
        try
        {
          colValue = rs.getString("COLVALUE");
        }
        catch (SQLException e)
        {
          colValue = rs.getString("COLVALUE_HEX");
        }

        String type = rs.getString("TYPE");
        long valCount = rs.getLong("VALCOUNT");
        long distCount = rs.getLong("DISTCOUNT");
        if (type.equalsIgnoreCase("F"))
        {
          WSAFrequencyImpl freq = new WSAFrequencyImpl();
          freq.setSeqno(seqNo);
          freq.setColValue(colValue);
          freq.setValCount(valCount);
          col.addFrequencyRecord(freq);
          col.setFreqStatus(WSATableObjectStatus.AVAILABLE);
        }
        else
        {
          WSAHistogramImpl hist = new WSAHistogramImpl();
          hist.setColValue(colValue);
          hist.setSeqno(seqNo);
          hist.setValCount(valCount);
          hist.setDistCount(distCount);
          col.addQuantileRecord(hist);
          col.setQuantileStatus(WSATableObjectStatus.AVAILABLE);
        }
      }
      rs.close();
    }
  }

  /**
   * Batch variant: a row for an unknown table ends the loop, while a row for an unknown column is
   * only skipped. Frequency and quantile statuses are not set here.
   */
  private static void processColumnDistResultSet(HashMap<String, WSATableImpl> hMap, ResultSet rs)
      throws SQLException
  {
    if (rs == null)
    {
      return;
    }

    while (rs.next())
    {
      String creator = rs.getString("TABSCHEMA").trim();
      String name = rs.getString("TABNAME").trim();
      String key = creator + "." + name;
      WSATableImpl table = hMap.get(key);
      if (table == null)
      {
        break;
      }
      WSAColumnImpl col = (WSAColumnImpl) table.getNonInterestingCol(rs.getString("COLNAME").trim());
      if (col != null)
      {
        int seqNo = rs.getInt("SEQNO");
        String colValue = "";
        try
        {
          colValue = rs.getString("COLVALUE");
        }
        catch (SQLException e)
        {
          colValue = rs.getString("COLVALUE_HEX");
        }
        String type = rs.getString("TYPE");
        long valCount = rs.getLong("VALCOUNT");
        long distCount = rs.getLong("DISTCOUNT");
        if (type.equalsIgnoreCase("F"))
        {
          WSAFrequencyImpl freq = new WSAFrequencyImpl();
          freq.setSeqno(seqNo);
          freq.setColValue(colValue);
          freq.setValCount(valCount);
          col.addFrequencyRecord(freq);
        }
        else
        {
          WSAHistogramImpl hist = new WSAHistogramImpl();
          hist.setColValue(colValue);
          hist.setSeqno(seqNo);
          hist.setValCount(valCount);
          hist.setDistCount(distCount);
          col.addQuantileRecord(hist);
        }
      }
    }
    rs.close();
  }

  private static void getColumnsDistStatsiticsInBatch(PreparedStatement pstmtColDist,
      HashMap<String, WSATableImpl> hMap) throws SQLException
  {
    ((DB2PreparedStatement) pstmtColDist).executeDB2QueryBatch();
    ResultSet rs = null;
    while (pstmtColDist.getMoreResults())
    {
      // Get individual result for each query in
      // a batch
      rs = pstmtColDist.getResultSet();
      CatalogStatsUtility.processColumnDistResultSet(hMap, rs);
    }
  }

  /**
   * The first row for a COLGROUPID creates the group; each row then adds one member column,
   * skipping names not found among the table's columns. The cardinality is set again from every
   * row, which is harmless because it is the same for the whole group. -1 gives MISSING, anything
   * else AVAILABLE.
   */
  private static void processColgroupResultSet(WSATableImpl table, ResultSet rs)
      throws SQLException
  {
    if ((rs != null) && (table != null))
    {
      while (rs.next())
      {
        int id = rs.getInt("COLGROUPID");
        WSAColgroupImpl cg = (WSAColgroupImpl) table.getNonInterestingColgroup(id);
        if (cg == null)
        {
          cg = new WSAColgroupImpl();
          cg.setId(id);
          table.addNonInterestingColgroup(cg);
        }
        WSAColumnImpl col = (WSAColumnImpl) table.getNonInterestingCol(rs.getString("COLNAME")
            .trim());
        if (col != null)
        {
          cg.addColumn(col);
        }
        double card = rs.getDouble("COLGROUPCARD");
        cg.setCard(card);
        if (card == -1)
        {
          cg.setStatus(WSATableObjectStatus.MISSING);
        }
        else
        {
          cg.setStatus(WSATableObjectStatus.AVAILABLE);
        }
      }
      rs.close();
    }
  }

  /**
   * Batch variant reading positions 1, 2, 3 and 5 and COLNAME by name. Rows for tables not in the
   * map are skipped, and the loop carries on, unlike the column readers. No group status is set.
   */
  private static void processColgroupResultSet(HashMap<String, WSATableImpl> hMap, ResultSet rs)
      throws SQLException
  {
    if (rs == null)
    {
      return;
    }

    while (rs.next())
    {
      String creator = rs.getString(1).trim();
      String name = rs.getString(2).trim();
      String key = creator + "." + name;
      WSATableImpl table = hMap.get(key);
      if (table != null)
      {
        int id = rs.getInt(3);
        WSAColgroupImpl cg = (WSAColgroupImpl) table.getNonInterestingColgroup(id);
        if (cg == null)
        {
          cg = new WSAColgroupImpl();
          cg.setId(id);
          table.addNonInterestingColgroup(cg);
        }
        WSAColumnImpl col = (WSAColumnImpl) table.getNonInterestingCol(rs.getString("COLNAME")
            .trim());
        if (col != null)
        {
          cg.addColumn(col);
        }
        cg.setCard(rs.getDouble(5));
      }
    }
    rs.close();
  }

  private static void getColgroupsStatsiticsInBatch(PreparedStatement pstmtColgroup,
      HashMap<String, WSATableImpl> hMap) throws SQLException
  {
    ((DB2PreparedStatement) pstmtColgroup).executeDB2QueryBatch();
    ResultSet rs = null;
    while (pstmtColgroup.getMoreResults())
    {
      // Get individual result for each query in
      // a batch
      rs = pstmtColgroup.getResultSet();
      CatalogStatsUtility.processColgroupResultSet(hMap, rs);
    }
  }

  /**
   * One row per index key column. The index is created from its first row under
   * "indschema.indname", and its index-level statistics are set again from every later row, which
   * carries the same values. Keys whose column is not a table column are stored in svNameMap
   * together with their view name. Those views are loaded only after this result set is closed.
   */
  private static void processIndexResultSet(Connection monDBConn, WSATableImpl table, ResultSet rs)
      throws SQLException
  {
    if ((rs != null) && (table != null))
    {
      HashMap<WSAIndexImpl, String[]> svNameMap = new HashMap<WSAIndexImpl, String[]>();
      while (rs.next())
      {
        String indSchema = rs.getString(3).trim();
        String indName = rs.getString(4).trim();
        String indKeyName = indSchema + "." + indName;

        // Skip those rows with colname = SQLNOTAPPLICABLE
        String colName = rs.getString("COLNAME").trim();

        // The skip comes before the index lookup, so an index whose rows all carry
        // SQLNOTAPPLICABLE is never added to the table.
        if (colName != null && colName.equals("SQLNOTAPPLICABLE"))
        {
          continue;
        }

        WSAIndexImpl index = (WSAIndexImpl) table.getIndex(indKeyName);
        if (index == null)
        {
          index = new WSAIndexImpl();
          index.setTable(table);
          index.setCreator(indSchema);
          index.setName(indName);
          table.addIndex(index);
        }
        index.setFirstKeyCard(rs.getDouble("FIRSTKEYCARD"));
        index.setFirst2KeyCard(rs.getDouble("FIRST2KEYCARD"));
        index.setFirst3KeyCard(rs.getDouble("FIRST3KEYCARD"));
        index.setFirst4KeyCard(rs.getDouble("FIRST4KEYCARD"));
        index.setFullKeyCard(rs.getDouble("FULLKEYCARD"));
        index.setClusterFactor(rs.getDouble("CLUSTERFACTOR"));
        index.setClusterRatio(rs.getDouble("CLUSTERRATIO"));
        index.setStats_time(rs.getTimestamp("STATS_TIME"));
        index.setPageFetchPairs(rs.getString("PAGE_FETCH_PAIRS"));

        index.setLeafPages(rs.getLong("NLEAF"));
        index.setLevels(rs.getInt("NLEVELS"));
        index.setUnique_colcount(rs.getInt("UNIQUE_COLCOUNT"));

        // detect whether exclude null flag is set
        index.setExcludeNullKeys("N".equals(rs.getString("NULLKEYS")));

        String uniqueRule = rs.getString("UNIQUERULE").trim();
        // UNIQUERULE 'P' or 'U' marks the index unique; any other value marks it non-unique.
        if (uniqueRule.equals("P") || uniqueRule.equals("U"))
        {
          index.setUnique(true);
        }
        else
        {
          index.setUnique(false);
        }

        // For example, FIRSTKEYCARD 120 with FULLKEYCARD -1 gives MISSING. CLUSTERFACTOR -1
        // together with CLUSTERRATIO -1 gives MISSING only for a row-organized table. At this
        // point index.getTable() is still the base table, not a view.
        if ((index.getFirstKeyCard() == -1) || (index.getFullKeyCard() == -1)
            || isMissingStatsBaseOnClusterFactorAndClusterRatio(index))
        {
          index.setStatus(WSATableObjectStatus.MISSING);
        }
        else
        {
          index.setStatus(WSATableObjectStatus.AVAILABLE);
        }

        WSAColumnImpl col = (WSAColumnImpl) table.getNonInterestingCol(rs.getString("COLNAME")
            .trim());

        // column not found: treat the key as an expression
        if (col == null)
        {
          // The key becomes a new expression column built from the trimmed TEXT. Only the last
          // view name read for an index is kept, because svNameMap holds one entry per index.
          col = new WSAExpressionColumnImpl(rs.getString("TEXT").trim());
          svNameMap.put(index, new String[] { rs.getString("VIEWSCHEMA"), rs.getString("VIEWNAME") });
        }

        // mark the column as covered by a single-column unique index
        if (index.isUnique() && (index.getUnique_colcount() == 1) && !index.isExcludeNullKeys())
        {
          col.setUniqueIndexDefined(true);
        }

        // The key's sequence comes from COLSEQ, and its order comes from COLORDER through
        // getOrderType.
        WSAKeyImpl idxKey = new WSAKeyImpl();
        idxKey.setColumn(col);
        idxKey.setSeqno(rs.getInt("COLSEQ"));
        idxKey.setOrderType(getOrderType(rs.getString("COLORDER").trim()));
        index.addKey(idxKey);
      }
      rs.close();
      CatalogStatsUtility.buildIndexStatsView(monDBConn, svNameMap);
    }
  }

  /**
   * Batch variant: sets only the key cardinalities and the exclude-null flag, then builds the
   * keys. It does not skip SQLNOTAPPLICABLE rows and sets no status, uniqueness or clustering
   * values. Rows for tables not in the map are skipped.
   */
  private static void processIndexResultSet(Connection monDBConn,
      HashMap<String, WSATableImpl> hMap, ResultSet rs) throws SQLException
  {
    if (rs == null)
    {
      return;
    }
    HashMap<WSAIndexImpl, String[]> svNameMap = new HashMap<WSAIndexImpl, String[]>();

    while (rs.next())
    {
      String creator = rs.getString(1).trim();
      String name = rs.getString(2).trim();
      String key = creator + "." + name;
      WSATableImpl table = hMap.get(key);
      if (table != null)
      {
        String indSchema = rs.getString(3).trim();
        String indName = rs.getString(4).trim();
        String indKeyName = indSchema + "." + indName;
        WSAIndexImpl index = (WSAIndexImpl) table.getIndex(indKeyName);
        if (index == null)
        {
          index = new WSAIndexImpl();
          index.setTable(table);
          index.setCreator(indSchema);
          index.setName(indName);
          table.addIndex(index);
        }
        index.setFirstKeyCard(rs.getDouble("FIRSTKEYCARD"));
        index.setFirst2KeyCard(rs.getDouble("FIRST2KEYCARD"));
        index.setFirst3KeyCard(rs.getDouble("FIRST3KEYCARD"));
        index.setFirst4KeyCard(rs.getDouble("FIRST4KEYCARD"));
        index.setFullKeyCard(rs.getDouble("FULLKEYCARD"));

        index.setExcludeNullKeys("N".equals(rs.getString("NULLKEYS")));

        WSAColumnImpl col = (WSAColumnImpl) table.getNonInterestingCol(rs.getString("COLNAME").trim());
        // column not found: treat the key as an expression
        if (col == null)
        {
          col = new WSAExpressionColumnImpl(rs.getString("TEXT").trim());
          svNameMap.put(index, new String[] { rs.getString("VIEWSCHEMA"), rs.getString("VIEWNAME") });
        }
        WSAKeyImpl idxKey = new WSAKeyImpl();
        idxKey.setColumn(col);
        idxKey.setSeqno(rs.getInt("COLSEQ"));
        idxKey.setOrderType(getOrderType(rs.getString("COLORDER").trim()));
        index.addKey(idxKey);
      }
    }
    rs.close();
    CatalogStatsUtility.buildIndexStatsView(monDBConn, svNameMap);
  }

  /**
   * Each view is loaded with the single-table getTableStats, which may in turn read that view's
   * own indexes and views. A null schema or name, or a view with no catalog row, leaves the index
   * unchanged. Otherwise the index's table is replaced by the view, and the index becomes MISSING
   * when the view reports missing statistics.
   */
  private static void buildIndexStatsView(Connection monDBConn,
      HashMap<WSAIndexImpl, String[]> svNameMap) throws SQLException
  {
    for (Map.Entry<WSAIndexImpl, String[]> en : svNameMap.entrySet())
    {
      String viewSchema = en.getValue()[0];
      String viewName = en.getValue()[1];
      if ((viewSchema != null) && (viewName != null))
      {
        WSATableImpl sv = getTableStats(monDBConn, viewSchema.trim(), viewName.trim(), true);
        if (sv != null)
        {
          WSAIndexImpl index = en.getKey();
          index.setTable(sv);
          if (sv.isMissing())
          {
            index.setStatus(WSATableObjectStatus.MISSING);
          }
        }
      }
    }
  }

  /**
   * Each batched result set goes to the map index reader, which may load views through the
   * single-table path before the next result is fetched.
   */
  private static void getIndexStatsiticsInBatch(Connection monDBConn,
      PreparedStatement pstmtIndex, HashMap<String, WSATableImpl> hMap) throws SQLException
  {
    ((DB2PreparedStatement) pstmtIndex).executeDB2QueryBatch();
    ResultSet rs = null;
    while (pstmtIndex.getMoreResults())
    {
      // Get individual result for each query in
      // a batch
      rs = pstmtIndex.getResultSet();
      CatalogStatsUtility.processIndexResultSet(monDBConn, hMap, rs);
    }
  }

  /**
   * Maps COLORDER to a key order: null gives null, "A" or "a" gives ASCENDING, "D" or "d" gives
   * DESCENDING, and an all-blank value gives BLANK. Any other text gives OTHERS; for example "d "
   * trims to "d" and returns DESCENDING.
   */
  private static WSAKeyOrderType getOrderType(String type)
  {
    if (type == null)
    {
      return null;
    }
    String trimType = type.trim();
    if (trimType.equalsIgnoreCase("A"))
    {
      return WSAKeyOrderType.ASCENDING;
    }
    else if (trimType.equalsIgnoreCase("D"))
    {
      return WSAKeyOrderType.DESCENDING;
    }
    else if (trimType.isEmpty())
    {
      return WSAKeyOrderType.BLANK;
    }
    else
    {
      return WSAKeyOrderType.OTHERS;
    }
  }

  /**
   * The table must already be set on the index. For a column-organized table the result is always
   * false. Otherwise it is true only when both values are -1; for example CLUSTERFACTOR -1 with
   * CLUSTERRATIO 80 gives false.
   */
  private static boolean isMissingStatsBaseOnClusterFactorAndClusterRatio(WSAIndexImpl index)
  {
    boolean isMissing = false;

    boolean isColumnOrganized = index.getTable().isColumnOrganized();
    if (isColumnOrganized)
    {
      isMissing = false;
    }
    else
    {
      if ((index.getClusterFactor() == -1) && (index.getClusterRatio() == -1))
      {
        isMissing = true;
      }
    }
    return isMissing;
  }

}
