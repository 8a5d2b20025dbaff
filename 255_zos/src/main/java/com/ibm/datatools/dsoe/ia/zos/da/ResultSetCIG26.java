/*
 * Presents, as a forward-only result set, one row for each column reference reachable from a
 * statement's column sequences. Each sequence leads to its IADBGbObDist record, and that record's
 * id selects the column references. initialize loads the sequences for one statement and positions
 * on the first sequence that has any references. Each next walks the current sequence's references
 * and, when they run out, moves on to the next sequence that has references; it then resolves the
 * table reference, table and column for the current reference. The getters read only these cached
 * objects, so a getter is valid only after next has returned true, and dispose releases the lists.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The Result Set implementation for the CIG26.
 */
public class ResultSetCIG26 extends IAResultSet
{
  /**
   * Class name passed to the trace logger on entry, exit and info calls.
   */
  private final static String className = ResultSetCIG26.class.getName();
  /**
   * Column sequences of the statement given to initialize, walked by colSeqLoc; colSeq holds the
   * element at that position.
   */
  private ArrayList colSeqs;
  private int colSeqLoc;
  private IADBColSeq colSeq;
  /**
   * Column references for the IADBGbObDist record of the current sequence; colRefLoc indexes the
   * current row in this list, and -1 means positioned before its first element.
   */
  private ArrayList colRefs;
  private int colRefLoc;
  private IADBColRef colRef;

  /**
   * Objects that next resolves for the current column reference; every getter reads from these, so
   * they are null or stale until next has returned true.
   */
  private IADBTabRef tabRef;
  private IADBTable table;
  private IADBColumn column;
  private IADBGbObDist gbObDist;

  /**
   * Instantiates a new result set cig26.
   */
  ResultSetCIG26()
  {
    super();
  }

  /**
   * Initialize.
   * 
   * @param sessionID
   *          the session id
   * @param stmtID
   *          the stmt id
   */
  void initialize(int sessionID, int stmtID)
  {
    final String methodName = "initialize";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");

    // Base initialization runs first, ahead of every lookup through db below.
    super.initialize(sessionID);
    colSeqs = db.getColSeqs().getByStmtID(stmtID);
    colSeqLoc = 0;
    // With no sequences the skip loop is bypassed and colSeqLoc stays 0, equal to the size, so
    // next reports no rows without touching colRefs.
    if (colSeqs.size() > 0)
    {
      // Marks that no sequence with references has been found yet; the loop stops as soon as one
      // sets this to 0.
      colRefLoc = -1;
      while ((colRefLoc < 0) && (colSeqLoc < colSeqs.size()))
      {
        colSeq = (IADBColSeq) colSeqs.get(colSeqLoc);
        gbObDist = db.getGbObDists().getByColSeqID(colSeq.getId());
        // The list held from the previous sequence is passed to JavaFactory.drop before the field
        // is reassigned.
        JavaFactory.drop(colRefs);
        colRefs = db.getColRefs().getByGbObDistID(gbObDist.getId());
        // A sequence whose IADBGbObDist has no column references yields no rows and is skipped; if
        // every sequence is empty, colSeqLoc ends equal to the size and the first next returns
        // false.
        if (colRefs.size() > 0)
          colRefLoc = 0;
        else
          colSeqLoc++;
      }
    }
    // Rewinds to before the first reference, so the first next increments colRefLoc to 0 and
    // returns that reference as row one.
    colRefLoc = -1;

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.dsoe.ia.zos.da.IAResultSet#dispose()
   */
  public void dispose()
  {
    // Lists are passed to JavaFactory.drop and all cursor state is cleared before the base class
    // disposes; next needs a fresh initialize afterwards because colSeqs is null.
    JavaFactory.drop(colSeqs);
    colSeqs = null;
    colSeqLoc = 0;
    colSeq = null;
    JavaFactory.drop(colRefs);
    colRefs = null;
    colRefLoc = 0;
    colRef = null;
    tabRef = null;
    table = null;
    column = null;
    gbObDist = null;
    super.dispose();
  }

  public boolean next() throws SQLException
  {
    final String methodName = "next";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceInfo(className, methodName, "next");

    // Once the sequences are exhausted, this guard returns false on every later call.
    if (colSeqLoc >= colSeqs.size())
      return false;
    
    // Advances within the current references. For example, with sequences A (2 refs), B (0) and C
    // (1), calls give A0 and A1; the overflow below then skips B and lands on C0, and the
    // following call fails because colSeqLoc reaches 3.
    colRefLoc++;
    
    if (colRefLoc >= colRefs.size())
    {
      // The current references are used up, so the same skip loop as in initialize looks for the
      // next sequence that has references.
      colSeqLoc++;
      colRefLoc = -1;
      while ((colRefLoc < 0) && (colSeqLoc < colSeqs.size()))
      {
        colSeq = (IADBColSeq) colSeqs.get(colSeqLoc);
        gbObDist = db.getGbObDists().getByColSeqID(colSeq.getId());
        JavaFactory.drop(colRefs);
        colRefs = db.getColRefs().getByGbObDistID(gbObDist.getId());
        if (colRefs.size() > 0)
          colRefLoc = 0;
        else
          colSeqLoc++;
      }
      // No later sequence had references, so the result set ends here.
      if (colSeqLoc >= colSeqs.size())
        return false;
    }
    // Resolves the table reference, its table and the referenced column by id, so the getters can
    // read them without further lookups.
    colRef = (IADBColRef) colRefs.get(colRefLoc);
    tabRef = db.getTabRefs().getByID(colRef.getTab_ref_id());
    table = db.getTables().getByID(tabRef.getTable_id());
    column = db.getColumns().getByID(colRef.getColumn_id());

    return true;
  }

  /**
   * Columns are taken from the joined objects of the current row. Names not matched here are
   * passed to the base class.
   */
  public String getString(String columnName) throws SQLException
  {
    // ID, QBLOCKNO, TABNO and TABLE_ID come from the table reference, with ID being the table
    // reference's id and not the column reference's. CREATOR, NAME and COLCOUNT come from the
    // table; COLUMN_ID and GBOBDIST_ID come from the column reference. COL_SEQ_ID and TYPE come
    // from the IADBGbObDist record, the KEY_ names from the sequence, and the rest from the
    // column.
    if ("ID".equals(columnName))
      return String.valueOf(tabRef.getId());
    else if ("QBLOCKNO".equals(columnName))
      return String.valueOf(tabRef.getQblockno());
    else if ("TABNO".equals(columnName))
      return String.valueOf(tabRef.getTabno());
    else if ("TABLE_ID".equals(columnName))
      return String.valueOf(tabRef.getTable_id());
    else if ("CREATOR".equals(columnName))
      return table.getCreator();
    else if ("NAME".equals(columnName))
      return table.getName();
    else if ("COLCOUNT".equals(columnName))
      return String.valueOf(table.getColcount());
    else if ("COLUMN_ID".equals(columnName))
      return String.valueOf(colRef.getColumn_id());
    else if ("GBOBDIST_ID".equals(columnName))
      return String.valueOf(colRef.getGbobdist_id());
    else if ("COL_SEQ_ID".equals(columnName))
    	return String.valueOf(gbObDist.getCol_seq_id());
    else if ("TYPE".equals(columnName))
      return gbObDist.getType();
    else if ("KEY_COLUMN_NOS".equals(columnName))
      return colSeq.getKey_column_nos();
    else if ("KEY_COL_ORDER".equals(columnName))
      return colSeq.getKey_col_order();
    else if ("COL_NO".equals(columnName))
      return String.valueOf(column.getCol_no());
    else if ("COL_NAME".equals(columnName))
      return column.getCol_name();    
    else if ("NULLABLE".equals(columnName))
      return String.valueOf(column.getNullable());
    else if ("IS_VARY_LENGTH".equals(columnName))
      return String.valueOf(column.getIs_vary_length());
    else if ("LENGTH".equals(columnName))
      return String.valueOf(column.getLength());
    else if ("CARD".equals(columnName))
      return String.valueOf(column.getCard());
    else if ("WEIGHT_EQUAL".equals(columnName))
      return String.valueOf(column.getWeight_equal());
    else if ("WEIGHT_RANGE".equals(columnName))
      return String.valueOf(column.getWeight_range());
    else if ("WEIGHT_IN".equals(columnName))
      return String.valueOf(column.getWeight_in());
    else if ("WEIGHT_GBOBDIS".equals(columnName))
      return String.valueOf(column.getWeight_gbobdis());
    else if ("WEIGHT_JOIN".equals(columnName))
      return String.valueOf(column.getWeight_join());
    else if ("BASIC_EQUAL_WRC".equals(columnName))
      return String.valueOf(column.getBasic_equal_wrc());
    else if ("BASIC_RANGE_WRC".equals(columnName))
      return String.valueOf(column.getBasic_range_wrc());
    else if ("BASIC_IN_WRC".equals(columnName))
      return String.valueOf(column.getBasic_in_wrc());
    else if ("BASIC_JOIN_WRC".equals(columnName))
      return String.valueOf(column.getBasic_join_wrc());
    else if ("BASIC_GBOBDIST_WRC".equals(columnName))
      return String.valueOf(column.getBasic_gbobdist_wrc());
    else
      return super.getString(columnName);
  }

  /**
   * Numeric columns come from the same objects as in getString; text columns, and NULLABLE and
   * IS_VARY_LENGTH, which have no branch here, go to the base class.
   */
  public int getInt(String columnName) throws SQLException
  {
    // Double-valued statistics such as CARD and the WEIGHT_ and BASIC_ values are narrowed by
    // Double.intValue, which truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
    if ("ID".equals(columnName))
      return tabRef.getId();
    else if ("QBLOCKNO".equals(columnName))
      return tabRef.getQblockno();
    else if ("TABNO".equals(columnName))
      return tabRef.getTabno();
    else if ("TABLE_ID".equals(columnName))
      return tabRef.getTable_id();
    else if ("CREATOR".equals(columnName))
      return super.getInt(columnName);
    else if ("NAME".equals(columnName))
      return super.getInt(columnName);
    else if ("COLCOUNT".equals(columnName))
      return table.getColcount();
    else if ("COLUMN_ID".equals(columnName))
      return colRef.getColumn_id();
    else if ("GBOBDIST_ID".equals(columnName))
      return colRef.getGbobdist_id();
    else if ("COL_SEQ_ID".equals(columnName))
    	return gbObDist.getCol_seq_id();
    else if ("TYPE".equals(columnName))
      return super.getInt(columnName);
    else if ("KEY_COLUMN_NOS".equals(columnName))
      return super.getInt(columnName);
    else if ("KEY_COL_ORDER".equals(columnName))
      return super.getInt(columnName);
    else if ("COL_NO".equals(columnName))
      return column.getCol_no();
    else if ("COL_NAME".equals(columnName))
      return super.getInt(columnName);
    else if ("LENGTH".equals(columnName))
      return column.getLength();
    else if ("CARD".equals(columnName))
      return new Double(column.getCard()).intValue();
    else if ("WEIGHT_EQUAL".equals(columnName))
      return new Double(column.getWeight_equal()).intValue();
    else if ("WEIGHT_RANGE".equals(columnName))
      return new Double(column.getWeight_range()).intValue();
    else if ("WEIGHT_IN".equals(columnName))
      return new Double(column.getWeight_in()).intValue();
    else if ("WEIGHT_GBOBDIS".equals(columnName))
      return new Double(column.getWeight_gbobdis()).intValue();
    else if ("WEIGHT_JOIN".equals(columnName))
      return new Double(column.getWeight_join()).intValue();
    else if ("BASIC_EQUAL_WRC".equals(columnName))
      return new Double(column.getBasic_equal_wrc()).intValue();
    else if ("BASIC_RANGE_WRC".equals(columnName))
      return new Double(column.getBasic_range_wrc()).intValue();
    else if ("BASIC_IN_WRC".equals(columnName))
      return new Double(column.getBasic_in_wrc()).intValue();
    else if ("BASIC_JOIN_WRC".equals(columnName))
      return new Double(column.getBasic_join_wrc()).intValue();
    else if ("BASIC_GBOBDIST_WRC".equals(columnName))
      return new Double(column.getBasic_gbobdist_wrc()).intValue();
    else
      return super.getInt(columnName);
  }

  /**
   * Each numeric column is returned at full precision, with int fields widened, so the statistics
   * keep their fractional parts here, unlike in getInt; text columns, NULLABLE and IS_VARY_LENGTH
   * go to the base class.
   */
  public double getDouble(String columnName) throws SQLException
  {
    if ("ID".equals(columnName))
      return tabRef.getId();
    else if ("QBLOCKNO".equals(columnName))
      return tabRef.getQblockno();
    else if ("TABNO".equals(columnName))
      return tabRef.getTabno();
    else if ("TABLE_ID".equals(columnName))
      return tabRef.getTable_id();
    else if ("CREATOR".equals(columnName))
      return super.getDouble(columnName);
    else if ("NAME".equals(columnName))
      return super.getDouble(columnName);
    else if ("COLCOUNT".equals(columnName))
      return table.getColcount();
    else if ("COLUMN_ID".equals(columnName))
      return colRef.getColumn_id();
    else if ("GBOBDIST_ID".equals(columnName))
      return colRef.getGbobdist_id();
    else if ("COL_SEQ_ID".equals(columnName))
    	return gbObDist.getCol_seq_id();
    else if ("TYPE".equals(columnName))
      return super.getDouble(columnName);
    else if ("KEY_COLUMN_NOS".equals(columnName))
      return super.getDouble(columnName);
    else if ("KEY_COL_ORDER".equals(columnName))
      return super.getDouble(columnName);
    else if ("COL_NO".equals(columnName))
      return column.getCol_no();
    else if ("COL_NAME".equals(columnName))
      return super.getDouble(columnName);
    else if ("LENGTH".equals(columnName))
      return column.getLength();
    else if ("CARD".equals(columnName))
      return column.getCard();
    else if ("WEIGHT_EQUAL".equals(columnName))
      return column.getWeight_equal();
    else if ("WEIGHT_RANGE".equals(columnName))
      return column.getWeight_range();
    else if ("WEIGHT_IN".equals(columnName))
      return column.getWeight_in();
    else if ("WEIGHT_GBOBDIS".equals(columnName))
      return column.getWeight_gbobdis();
    else if ("WEIGHT_JOIN".equals(columnName))
      return column.getWeight_join();
    else if ("BASIC_EQUAL_WRC".equals(columnName))
      return column.getBasic_equal_wrc();
    else if ("BASIC_RANGE_WRC".equals(columnName))
      return column.getBasic_range_wrc();
    else if ("BASIC_IN_WRC".equals(columnName))
      return column.getBasic_in_wrc();
    else if ("BASIC_JOIN_WRC".equals(columnName))
      return column.getBasic_join_wrc();
    else if ("BASIC_GBOBDIST_WRC".equals(columnName))
      return column.getBasic_gbobdist_wrc();
    else
      return super.getDouble(columnName);
  }
  

}
