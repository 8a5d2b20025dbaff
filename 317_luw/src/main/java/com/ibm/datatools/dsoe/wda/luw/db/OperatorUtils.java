/*
 * Turns the current row of a JDBC result set into one recommendation object: an index, an MDC
 * table, a partitioned table, an MQT or a replicated table. Each object is filled column by column
 * and given the DDL and RUNSTATS text it should carry. Callers position the ResultSet, and no
 * method here calls next on it. Statement text comes from replacing _SCHEMA_, _NAME_ and similar
 * placeholders in the string constants, or from plain concatenation. The private helpers parse key
 * column strings, add a schema qualifier and tablespace to MQT creation text, and append a REFRESH
 * statement.
 */
package com.ibm.datatools.dsoe.wda.luw.db;

import com.ibm.datatools.dsoe.wda.common.WDAAction;
import com.ibm.datatools.dsoe.wda.common.WDAKey;
import com.ibm.datatools.dsoe.wda.common.WDAKeyOrder;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedMQT;
import com.ibm.datatools.dsoe.wda.luw.impl.WDAKeyImpl;
import com.ibm.datatools.dsoe.wda.luw.impl.WDARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wda.luw.impl.WDARecommendedMDCImpl;
import com.ibm.datatools.dsoe.wda.luw.impl.WDARecommendedMQTImpl;
import com.ibm.datatools.dsoe.wda.luw.impl.WDARecommendedTPImpl;
import com.ibm.datatools.dsoe.wda.util.WDAConst;
import com.ibm.datatools.dsoe.wda.util.WDATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class OperatorUtils
{
  /**
   * Used as the class name in every trace call below.
   */
  private static String className = OperatorUtils.class.getName();

  /**
   * Placeholders are swapped with String.replace, and _OBJECT_ takes the object kind, so one
   * template serves both DROP TABLE and DROP INDEX; double quotes keep the names as delimited
   * identifiers.
   */
  private static String DROP_OBJECT = "DROP   _OBJECT_   \"_SCHEMA_\".\"_NAME_\"";
  private static String RUNSTATS_STMT = "RUNSTATS ON TABLE \"_SCHEMA_\".\"_NAME_\" WITH DISTRIBUTION";
  private static String RUNSTATS_INDEX_STMT = "RUNSTATS ON TABLE \"_SCHEMA_\".\"_NAME_\" FOR SAMPLED DETAILED INDEX \"_IXCREATOR_\".\"_IXNAME_\"";
  /**
   * appendqualifier strips this prefix from creation text by its length alone, so that text must
   * begin with exactly these characters.
   */
  private static String CREATE_MQT_STMT = "CREATE SUMMARY TABLE ";
  private static String REFRESH_MQT_STMT = "REFRESH TABLE ";

  /**
   * Builds an MDC recommendation in which the schema also serves as creator and the table name as
   * both name and table name. An unused table gets DROP TABLE text and action DROP. Otherwise
   * CREATION_TEXT stays as DDL with action REBUILD.
   */
  static WDARecommendedMDCImpl generateRecommendedMDC(ResultSet rs) throws SQLException
  {
    String methodName = "generateRecommendedIndex";
    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "");
    }

    // trim makes a null in these columns throw NullPointerException, and it strips padding blanks
    // before the names go into quoted DDL.
    String tbschema = rs.getString("TABLE_SCHEMA").trim();
    String mdcName = rs.getString("TABLE_NAME").trim();

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "Generate IA recommendation for: " + mdcName);
    }

    WDARecommendedMDCImpl mdc = new WDARecommendedMDCImpl();

    mdc.setName(mdcName);
    mdc.setTableName(mdcName);
    mdc.setTableSchema(tbschema);
    mdc.setCreator(tbschema);
    mdc.setTablespace(rs.getString("TABLESPACE"));
    mdc.setSelection(rs.getString("SELECTION_FLAG"));
    mdc.setOrganizeBy(rs.getString("ORGANIZE_BY"));
    // A null in TABLE_EXISTS or USE_TABLE throws; any value other than Y, in either case, reads as
    // false.
    mdc.setTableExists(rs.getString("TABLE_EXISTS").equalsIgnoreCase("Y"));
    mdc.setTableUsed(rs.getString("USE_TABLE").equalsIgnoreCase("Y"));

    // ddl
    String ddl = rs.getString("CREATION_TEXT");
    // The branch below decides whether this creation text or a generated DROP statement is the
    // final DDL.
    mdc.setDDL(ddl);

    if (mdc.isTableUsed() == false)
    {
      // For schema S and name T this gives DROP   TABLE   "S"."T", with the spacing of the
      // template kept.
      String dropddl = DROP_OBJECT.replace("_SCHEMA_", mdc.getCreator()).replace("_NAME_", mdc.getName())
          .replace("_OBJECT_", "TABLE");
      mdc.setDDL(dropddl);
      mdc.setRecommendedAction(WDAAction.DROP);
    }
    else
    {
      mdc.setDDL(ddl);
      mdc.setRecommendedAction(WDAAction.REBUILD);
    }

    // runstats
    if (mdc.isTableUsed() == false || (mdc.isTableExists() == false))
    {
      String runstats = RUNSTATS_STMT.replace("_SCHEMA_", mdc.getCreator()).replace("_NAME_", mdc.getName());
      mdc.setRunstats(runstats);
    }

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceExit(className, methodName, "");
    }
    return mdc;
  }

  /**
   * Builds an index recommendation whose action is CREATE whatever the flags say. An index not in
   * use still gets DROP INDEX text as its DDL, while CREATION_TEXT is kept separately as creation
   * text. The COLNAMES string is split into keys and include keys by UNIQUE_COLCOUNT.
   */
  static WDARecommendedIndexImpl generateRecommendedIndex(ResultSet rs) throws SQLException
  {
    String methodName = "generateRecommendedIndex";
    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "");
    }

    String ixCreator = rs.getString("CREATOR").trim();
    String ixName = rs.getString("NAME").trim();

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "Generate IA recommendation for: " + ixName);
    }

    WDARecommendedIndexImpl ix = new WDARecommendedIndexImpl();

    ix.setName(ixName);
    ix.setCreator(ixCreator);
    ix.setTableName(rs.getString("TBNAME"));
    ix.setTableSchema(rs.getString("TBCREATOR"));
    ix.setColCount(rs.getInt("COLCOUNT"));
    ix.setIndexType(rs.getString("INDEXTYPE"));
    // EXISTS and USE_INDEX must not be null, since equalsIgnoreCase is called on them.
    ix.setIsExist(rs.getString("EXISTS").equalsIgnoreCase("Y"));
    ix.setIsInuse(rs.getString("USE_INDEX").equalsIgnoreCase("Y"));
    ix.setRecommendedAction(WDAAction.CREATE);

    // ddl
    String ddl = rs.getString("CREATION_TEXT");
    ix.setCreationText(ddl);

    if (ix.IsInuse() == false)
    {
      String dropddl = DROP_OBJECT.replace("_SCHEMA_", ix.getCreator()).replace("_NAME_", ix.getName())
          .replace("_OBJECT_", "INDEX");
      ix.setDDL(dropddl);
    }
    else
    {
      ix.setDDL(ddl);
    }

    // runstats
    if (ix.IsInuse() == false || (ix.isExist() == false))
    {
      // Fills the table schema and name plus the index creator and name, e.g. RUNSTATS ON TABLE
      // "S"."T" FOR SAMPLED DETAILED INDEX "C"."I"; the table columns are not trimmed.
      String runstats = RUNSTATS_INDEX_STMT.replace("_SCHEMA_", ix.getTableSchema())
          .replace("_NAME_", ix.getTableName()).replace("_IXCREATOR_", ix.getCreator()).replace("_IXNAME_", ix.getName());
      ix.setRunstats(runstats);
    }

    ix.setFirstKeyCard(rs.getLong("FIRSTKEYCARD"));
    ix.setFullKeyCard(rs.getLong("FULLKEYCARD"));

    // With no separator, COLNAMES must be a run of +/- prefixed column names; a null or empty
    // value leaves both key lists empty.
    List<WDAKey> keys = generateKeys(rs.getString("COLNAMES"), null);
    if (keys != null)
    {
      int colCount = rs.getInt("COLCOUNT");
      int uniqueColCount = rs.getInt("UNIQUE_COLCOUNT");
      // When the index is unique on fewer columns than it has, the first UNIQUE_COLCOUNT keys go
      // to keys and the rest to include keys. E.g. COLCOUNT 3, UNIQUE_COLCOUNT 2 and +A+B-C give
      // keys A, B and include key C. With UNIQUE_COLCOUNT 0, or equal to COLCOUNT, every key goes
      // to keys.
      if (uniqueColCount > 0 && colCount > uniqueColCount)
      {
        Iterator<WDAKey> keyIt = keys.iterator();
        int i = 0;
        while (i < uniqueColCount && keyIt.hasNext())
        {
          ix.getKeys().add(keyIt.next());
          i++;
        }

        while (keyIt.hasNext())
        {
          ix.getIncludeKeys().add(keyIt.next());
        }
      }
      else
      {
        ix.getKeys().addAll(keys);
      }
    }
    ix.setLeafPages(rs.getLong("NLEAF"));
    ix.setLevels(rs.getShort("NLEVELS"));
    // Any UNIQUERULE other than D, in either case, marks the index unique; a null throws.
    ix.setUnique(!rs.getString("UNIQUERULE").equalsIgnoreCase("D"));
    ix.setPctFree(rs.getInt("PCTFREE"));

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceExit(className, methodName, "");
    }
    return ix;
  }

  /**
   * Describes an MQT that already exists and is kept. Exists and use flags are set true and the
   * action is KEEP no matter what the row holds. The DDL is only a REFRESH TABLE statement,
   * RUNSTATS is always set, and schema and name are joined unquoted here, unlike the template
   * statements.
   */
  static WDARecommendedMQT generateExistingMQT(ResultSet rs) throws SQLException
  {
    String methodName = "generateRecommendedMQT";
    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "");
    }

    String schema = rs.getString("TABLE_SCHEMA").trim();
    String name = rs.getString("TABLE_NAME").trim();

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "Generate MQT recommendation for: " + name);
    }

    WDARecommendedMQTImpl mqt = new WDARecommendedMQTImpl();

    mqt.setName(name);
    mqt.setCreator(schema);
    mqt.setExist(true);
    mqt.setUseMQT(true);
    mqt.setRecommendedAction(WDAAction.KEEP);

    mqt.setTablespace(rs.getString("TABLESPACE"));
    mqt.setNumCols(rs.getInt("COLCOUNT"));
    // Row count and row size are read as int here, whereas generateRecommendedMQT reads them as
    // double.
    mqt.setNumRows(rs.getInt("CARD"));
    mqt.setRowSize(rs.getInt("AVGROWSIZE"));
    mqt.setRefreshType(rs.getString("REFRESH"));

    // ddl
    mqt.setDDL(REFRESH_MQT_STMT + schema + "." + name);

    // runstats
    mqt.setRunstats("RUNSTATS ON TABLE " + schema + "." + name + " WITH DISTRIBUTION");

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceExit(className, methodName, "");
    }
    return mqt;
  }

  /**
   * Describes an existing MQT that is not used: exists true, use false, action DROP, DDL an
   * unquoted DROP TABLE and no RUNSTATS. It reads TABSCHEMA, TABNAME and TBSPACE rather than the
   * TABLE_ column names used by the other MQT readers.
   */
  static WDARecommendedMQT generateUnusedMQT(ResultSet rs) throws SQLException
  {
    String methodName = "generateUnusedMQT";
    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "");
    }

    String schema = rs.getString("TABSCHEMA").trim();
    String name = rs.getString("TABNAME").trim();

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "Generate MQT recommendation for: " + name);
    }

    WDARecommendedMQTImpl mqt = new WDARecommendedMQTImpl();

    mqt.setName(name);
    mqt.setCreator(schema);
    mqt.setExist(true);
    mqt.setUseMQT(false);
    mqt.setRecommendedAction(WDAAction.DROP);
    mqt.setTablespace(rs.getString("TBSPACE"));
    mqt.setNumCols(rs.getInt("COLCOUNT"));
    mqt.setNumRows(rs.getInt("CARD"));
    mqt.setRowSize(rs.getInt("AVGROWSIZE"));
    mqt.setRefreshType(rs.getString("REFRESH"));

    // ddl
    mqt.setDDL("DROP TABLE " + schema + "." + name);

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceExit(className, methodName, "");
    }
    return mqt;
  }

  /**
   * Builds a new MQT recommendation with action CREATE. Its creation text is qualified with the
   * schema, given the tablespace and followed by a REFRESH statement, and that one string is both
   * creation text and DDL.
   */
  static WDARecommendedMQT generateRecommendedMQT(ResultSet rs) throws SQLException
  {
    String methodName = "generateRecommendedMQT";
    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "");
    }

    String schema = rs.getString("CREATOR").trim();
    String name = rs.getString("NAME").trim();

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "Generate MQT recommendation for: " + name);
    }

    WDARecommendedMQTImpl mqt = new WDARecommendedMQTImpl();

    mqt.setName(name);
    mqt.setCreator(schema);
    mqt.setNumRows(rs.getDouble("NUMROWS"));
    mqt.setNumCols(rs.getInt("NUMCOLS"));
    mqt.setRowSize(rs.getDouble("ROWSIZE"));
    mqt.setUseMQT(rs.getString("USE_MQT").equalsIgnoreCase("Y"));
    mqt.setMQTSrc(rs.getString("MQT_SOURCE"));
    mqt.setTablespace(rs.getString("TBSPACE"));
    mqt.setRefreshType(rs.getString("REFRESH_TYPE"));
    mqt.setExist(rs.getString("EXISTS").equalsIgnoreCase("Y"));
    // ddl
    String ddl = appendqualifier(rs.getString("CREATION_TEXT"), schema, mqt.getTablespace());
    ddl = appendRefreshStatement(ddl, schema, name);
    mqt.setCreationText(ddl);
    mqt.setDDL(ddl);
    mqt.setRecommendedAction(WDAAction.CREATE);

    // runstats
    if (mqt.isUseMQT() == false || (mqt.isExist() == false))
    {
      String runstats = RUNSTATS_STMT.replace("_SCHEMA_", mqt.getCreator()).replace("_NAME_", mqt.getName());
      mqt.setRunstats(runstats);
    }

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceExit(className, methodName, "");
    }
    return mqt;
  }

  /**
   * Builds a table partitioning recommendation whose action is REBUILD whatever the flags say. The
   * DDL is DROP TABLE text when USE_TABLE is not Y and CREATION_TEXT otherwise, and no RUNSTATS is
   * set.
   */
  static WDARecommendedTPImpl generateRecommendedTP(ResultSet rs) throws SQLException
  {
    String methodName = "generateRecommendedIndex";
    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "");
    }

    String tbschema = rs.getString("TABLE_SCHEMA").trim();
    String name = rs.getString("TABLE_NAME").trim();

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "Generate tp recommendation for: " + name);
    }

    WDARecommendedTPImpl tp = new WDARecommendedTPImpl();

    tp.setName(name);
    tp.setTableName(name);
    tp.setTableSchema(tbschema);
    tp.setCreator(tbschema);
    tp.setTableExist(rs.getString("TABLE_EXISTS").equalsIgnoreCase("Y"));
    tp.setTableUsed(rs.getString("USE_TABLE").equalsIgnoreCase("Y"));
    tp.setTablespace(rs.getString("TABLESPACE"));
    tp.setSelection(rs.getString("SELECTION_FLAG"));
    tp.setOrganizeBy(rs.getString("ORGANIZE_BY"));
    tp.setRecommendedAction(WDAAction.REBUILD);

    // ddl
    String ddl = rs.getString("CREATION_TEXT");
    tp.setDDL(ddl);

    if (tp.isTableUsed() == false)
    {
      String dropddl = DROP_OBJECT.replace("_SCHEMA_", tp.getCreator()).replace("_NAME_", tp.getName()).replace("_OBJECT_", "TABLE");
      tp.setDDL(dropddl);
    }
    else
    {
      tp.setDDL(ddl);
    }

    // COLNAMES is stored raw here, without the key parsing that indexes go through.
    tp.setKeyCols(rs.getString("COLNAMES"));
    tp.setReplicate(rs.getString("REPLICATE").equalsIgnoreCase("Y"));
    tp.setUseIt(rs.getString("USEIT").equalsIgnoreCase("Y"));
    tp.setCost(rs.getDouble("COST"));

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceExit(className, methodName, "");
    }
    return tp;
  }

  // form MQT type object
  static WDARecommendedMQTImpl generateReplicateInfo(ResultSet rs) throws SQLException
  {
    // Describes a replicated table as an MQT with the replicate flag set and action CREATE. Its
    // creation text gets a REFRESH statement appended but, unlike generateRecommendedMQT, no
    // schema qualifier or tablespace clause, and no RUNSTATS is set.
    String methodName = "generateReplicateInfo";
    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceEntry(className, methodName, "");
    }
    
    String schema = rs.getString("TABLE_SCHEMA").trim();
    String name = rs.getString("TABLE_NAME").trim();

    WDARecommendedMQTImpl mqt = new WDARecommendedMQTImpl();

    mqt.setName(name);
    mqt.setCreator(schema);

    // ddl

    String ddl = rs.getString("CREATION_TEXT");
    ddl = appendRefreshStatement(ddl, schema, name);
    mqt.setCreationText(ddl);
    mqt.setReplicate(true);

    // set the table space.
    mqt.setTablespace(rs.getString("TABLESPACE"));
    mqt.setUseMQT(rs.getString("USE_TABLE").equalsIgnoreCase("Y"));
    mqt.setExist(rs.getString("TABLE_EXISTS").equalsIgnoreCase("Y"));
    mqt.setDDL(ddl);
    mqt.setRecommendedAction(WDAAction.CREATE);

    if (WDATraceLogger.isTraceEnabled())
    {
      WDATraceLogger.traceExit(className, methodName, "");
    }
    return mqt;
  }

  /**
   * Split a key string into keys. E.g. when the column name string is like: +a+b+c, it will generate a List<WDAKey> of [+a, +b, +c
   * ].
   * 
   * @param keystr
   * @param separater
   * @return the keys, or null if keystr is null or empty
   */
  private static List<WDAKey> generateKeys(String keystr, String separater)
  {
    String methodName = "generateKeys";
    if (keystr == null || keystr.length() == 0)
    {
      if (WDATraceLogger.isTraceEnabled())
      {
        WDATraceLogger.traceInfo(className, methodName, "The column which stores the key information is null. ");
      }
      return null;
    }
    else
    {
      if (WDATraceLogger.isTraceEnabled())
      {
        WDATraceLogger.traceEntry(className, methodName, "Start to generate index keys for: " + keystr);
      }
      List<WDAKey> keys = new LinkedList<WDAKey>();
      // String.split treats the separator as a regular expression, and keys made this way get only
      // names, with no ordering or sequence.
      if (separater != null)
      {
        String[] cols = keystr.split(separater);
        for (String k : cols)
        {
          WDAKeyImpl key = new WDAKeyImpl();
          key.setName(k);
          keys.add(key);
        }
        return keys;
      }
      else
      {
        // Each key is a one-character sign followed by the name up to the next + or -. E.g. +A-B+C
        // yields A ascending with sequence 1, B descending with sequence 2 and C ascending with
        // sequence 3.
        int seq = 1;
        while (keystr.length() > 0)
        {
          WDAKeyImpl key = new WDAKeyImpl();
          // The first character is always consumed as the sign, so the string must start with + or
          // -; any character other than - reads as ascending.
          String ordering = keystr.substring(0, 1);
          if (ordering.endsWith("-"))
          {
            key.setOrdering(WDAKeyOrder.DESC);
          }
          else
          {
            key.setOrdering(WDAKeyOrder.ASC);
          }
          keystr = keystr.substring(1);
          // The nearest sign of either kind ends the current name, so a + or - inside a column
          // name splits it there.
          int nextAscKey = keystr.indexOf("+");
          int nextDescKey = keystr.indexOf("-");
          if (nextAscKey == -1 && nextDescKey == -1)
          {
            key.setName(keystr);
            key.setSequence(seq);
            keys.add(key);
            break;
          }
          else if (nextAscKey == -1)
          {
            String colName = keystr.substring(0, nextDescKey);
            keystr = keystr.substring(nextDescKey);
            key.setName(colName);
            key.setSequence(seq);
            keys.add(key);
          }
          else if (nextDescKey == -1)
          {
            String colName = keystr.substring(0, nextAscKey);
            keystr = keystr.substring(nextAscKey);
            key.setName(colName);
            key.setSequence(seq);
            keys.add(key);
          }
          else
          {
            int next = nextAscKey < nextDescKey ? nextAscKey : nextDescKey;
            String colName = keystr.substring(0, next);
            keystr = keystr.substring(next);
            key.setName(colName);
            key.setSequence(seq);
            keys.add(key);
          }
          seq++;
        }
        if (WDATraceLogger.isTraceEnabled())
        {
          WDATraceLogger.traceExit(className, methodName, "Finished to generate index keys. ");
        }
        return keys;
      }
    }
  }

  /**
   * Returns the DDL unchanged if its upper-cased form already holds one of the three COLLECT
   * clauses after some leading text; otherwise it appends COLLECT STATISTICS. A null ddl throws.
   */
  private static String appendCollectStats(String ddl)
  {
    String upperDDL = ddl.toUpperCase();
    if (upperDDL.indexOf(" COLLECT STATISTICS") > 0)
    {
      return ddl;
    }
    else if (upperDDL.indexOf(" COLLECT DETAILED STATISTICS") > 0)
    {
      return ddl;
    }
    else if (upperDDL.indexOf(" COLLECT SAMPLED DETAILED STATISTICS") > 0)
    {
      return ddl;
    }
    else
    {
      return ddl + " COLLECT STATISTICS";
    }
  }

  /**
   * Cuts off the first CREATE_MQT_STMT.length() characters and puts the prefix back, followed by a
   * space, the qualifier, a dot and the rest, plus an IN clause. E.g. CREATE SUMMARY TABLE M AS
   * (...) with S and TS1 becomes CREATE SUMMARY TABLE  S.M AS (...) IN TS1, with two spaces after
   * TABLE. Text shorter than the prefix throws StringIndexOutOfBoundsException.
   */
  private static String appendqualifier(String ddl, String qualifier, String ts)
  {
    if (ddl == null)
      return null;
    String newstr = ddl.substring(CREATE_MQT_STMT.length(), ddl.length());
    // A tablespace of DEFAULT or null omits the IN clause.
    String tsstr = (ts == null || ts.equalsIgnoreCase("DEFAULT")) ? "" : " IN " + ts;
    return CREATE_MQT_STMT + " " + qualifier + "." + newstr + tsstr;
  }

  /**
   * Unquoted schema.name, the same form generateExistingMQT builds inline.
   */
  private static String generateRefresh(String schema, String name)
  {
    return REFRESH_MQT_STMT + schema + "." + name;
  }

  /**
   * Ends the creation text with a semicolon and two WDAConst.LINE_SEP separators, then the REFRESH
   * TABLE statement, so one string carries two statements. E.g. schema S and name M end it with
   * REFRESH TABLE S.M. A null ddl stays null.
   */
  private static String appendRefreshStatement(String ddl, String schema, String name)
  {
    if (ddl == null)
      return null;
    return ddl + ";" + WDAConst.LINE_SEP + WDAConst.LINE_SEP + generateRefresh(schema, name);
  }
}
