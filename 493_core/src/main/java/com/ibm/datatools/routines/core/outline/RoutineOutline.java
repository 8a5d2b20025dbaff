/*
 * Builds an outline of one SQL routine: its parameters, its code blocks ordered by start offset,
 * offset ranges to exclude, and the SQL statements found in it. Statements arrive through
 * addStatement or addSQLReplaceVar, which both run getReplacedSQL. That method cuts out an exclude
 * range and replaces every visible variable or parameter name with a "?" marker, wrapped in a CAST
 * when its type is known; it also turns loop-qualified columns into "?" and stores the result as
 * an SQLReference. setPlatform must be called before any statement is added, because the rewriting
 * goes through the updater it creates.
 */
package com.ibm.datatools.routines.core.outline;

import com.ibm.db.parsers.sql.idupdater.SQLIdUpdater;
import com.ibm.db.parsers.sql.idupdater.SQLIdUpdater.IDPair;
import com.ibm.db.parsers.sql.idupdater.SQLIdUpdater.IdInfo;
import com.ibm.db.parsers.sql.idupdater.SQLIdUpdater.IdType;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.StatementInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;

public class RoutineOutline {
  private List<SQLReference> sqls = new ArrayList<SQLReference>(); // Hold all the SQL elements in the routine
  private Hashtable<String,String> parameters = new Hashtable<String,String>(); // Hold the parameters for the routine
  /**
   * Used as an ordered list as much as a stack: addBlock keeps it sorted by start offset, while
   * push and beginBlock append at the end.
   */
  private Stack<Block> blocks = new Stack<Block>(); // The structure for holding the different blocks of code in the routine
  /**
   * Offset ranges registered by addIntoFrag; removeExclude cuts the first one that starts inside a
   * statement out of that statement's text.
   */
  private List<Exclude> excludes = new ArrayList<Exclude>();
  String name;
  /**
   * Stays null until the first addThrowable, so getThrowable returns null when nothing has failed.
   */
  List<Throwable> exceptions = null;
  /**
   * Created by setPlatform and null before then, so rewriting a statement earlier fails inside
   * getReplacedSQL.
   */
  private SQLIdUpdater updater = null;
  public RoutineOutline() {
  }
  public List<Throwable> getThrowable() {
    return exceptions;
  }
  public void addThrowable(Throwable t) {
    if (exceptions == null)
      exceptions = new ArrayList<Throwable>();
    exceptions.add(t);
  }
  public void setPlatform(DatabaseTypeAndVersion dbTypeVersion) {
    // Only the z/OS v10 type selects the z/OS updater; every other platform gets the LUW v10 one.
    if (dbTypeVersion.equals(RoutineExtractor.zos10DbType))
      updater = new SQLIdUpdater(RoutineSQLExtractorHelper.DB2Z10);
    else
      updater = new SQLIdUpdater("DB2/LUW v10");
  }  // setPlatform
  public void addParameter(String name, String type) {
    // A null type is stored as an empty string, because Hashtable rejects null values; makeCast
    // later turns it into a bare "?" marker.
    if (type != null)
      parameters.put(name, type);
    else
      parameters.put(name, "");
  }
  public void setName(String name) {
    this.name = name;
  }
  private void addSQLReference(SQLReference sql) {
    sqls.add(sql);
  }
  public List<SQLReference> getSQLs() {
    return sqls;
  }
  /**
   * The writer is closed even if write throws.
   */
  public void dump(File file) throws IOException {
    FileWriter writer = new FileWriter(file);
    try {
      writer.write(this.toString());
    }
    finally {
      writer.close();
    }
  }
  
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("Routine");
    if (name != null)
      buffer.append(" " + name);
    buffer.append(":");
    buffer.append(System.getProperty("line.separator"));
    if (parameters.size() != 0) {
      buffer.append("Parameters:");
      buffer.append(System.getProperty("line.separator"));
      // Hashtable enumeration order is unspecified, so parameters may print in any order.
      Enumeration<String> keyEnum = parameters.keys();
      while (keyEnum.hasMoreElements()) {
        String parameterName = keyEnum.nextElement();
        buffer.append("  " + parameterName);
        buffer.append(" " + parameters.get(parameterName));
        buffer.append(System.getProperty("line.separator"));
      }
    }
    else
      buffer.append(" No parameters");
    buffer.append(System.getProperty("line.separator"));
    buffer.append("Blocks:");
    buffer.append(System.getProperty("line.separator"));
    for (Block b : blocks) {
      buffer.append("          " + b.toString());
      buffer.append(System.getProperty("line.separator"));
    }
    int index = 1;
    for (SQLReference sqlReference: sqls) {
      buffer.append("sqlReference " + index++);
      buffer.append(System.getProperty("line.separator"));
      buffer.append(sqlReference.toString());
      buffer.append(System.getProperty("line.separator"));
      buffer.append(System.getProperty("line.separator"));
    }
    return buffer.toString();
  }
  public Hashtable<String, String> getParameters() {
    return parameters;
  }
  public void beginBlock(Block.BlockType blockType, int offset) {
    blocks.add(new Block(blockType, offset));
  }
  public Block getCurrentBlock() {
    // peek returns the last element of the list, which is the block with the latest start when
    // blocks come through addBlock, not necessarily the most recently added one.
    if (! blocks.empty())
      return blocks.peek();
    else
      return null;
  }
  public Block getBlockBefore(Block currentBlock) {
    // indexOf matches by equals; the first block (index 0) and a block not in the list (index -1)
    // both yield null.
    int index = blocks.indexOf(currentBlock);
    if (index > 0)
      return blocks.elementAt(index - 1);
    else
      return null;
  }
  /**
   * Returns the last block starting at or before offset. Example: with blocks starting at 10, 50
   * and 90, offset 60 gives the block at 50 and offset 5 gives null. Offset 95 gives the block at
   * 90, and so does -1, because -1 skips every comparison.
   */
  private Block getBlock(int offset) {
    if (blocks.size() == 0)
      return null;
    Block priorBlock = null;
    int size = blocks.size();
    for (int i=0; i<size; i++) {
      Block block = blocks.get(i);
      if (offset == -1)
        continue;
      if (block.getStartOffset() > offset)
        return priorBlock;
      priorBlock = block;
    }
    return blocks.get(size-1);
  }
  public Hashtable<String,String> getAllVariablesAndParameters(Block currentBlock) {
       return null;
    }
  public Hashtable<String,String> getAllVariablesAndParameters(int offset) {
    Hashtable<String,String> variables = new Hashtable<String,String>();
    variables.putAll(getParameters());
    int size = blocks.size();
    for (int i=0; i<size; i++) {
      Block block = blocks.get(i);
      // Stops at the first block starting after offset, which relies on start-offset order; -1
      // takes all blocks. Later blocks are merged after the parameters and after earlier blocks,
      // so an inner declaration overrides an outer one with the same name.
      if (offset != -1 && block.getStartOffset() > offset)
        break;
      Hashtable<String,String> newVariables = block.getVariables();
      if (newVariables != null)
        variables.putAll(newVariables);
    }
    return variables;
  }
  public void addStatement(StatementInfo statementInfo) {
    String sqltext = statementInfo.getText();
    String prefix = "";
    // A statement beginning with CAST gets a VALUES prefix so the rewritten text is a VALUES
    // statement. The prefix is added only after the exclude range is removed, so the offsets still
    // match the original text.
    if (sqltext.startsWith("CAST"))
      prefix = "VALUES ";
    try {
      // Empty text is skipped. Any failure, including a missing updater, is recorded through
      // addThrowable instead of propagating, and then no SQLReference is added.
      if (sqltext.length() != 0) {
        sqltext = getReplacedSQL(sqltext, statementInfo.getOffset(), statementInfo.getEndOffset(), prefix);  //Replaces Variables
        // StatementInfo supplies no column here, so -1 is stored.
        SQLReference sql = new SQLReference(sqltext, statementInfo.getLine(), -1, statementInfo.getOffset(), statementInfo.getEndOffset());
        addSQLReference(sql);
      }
    }
    catch (Throwable t) {
      addThrowable(t);
    }
  }
  public String getReplacedSQL(String sql, int startOffset, int endOffset) throws Throwable {
    return getReplacedSQL(sql, startOffset, endOffset, "");
  }
  private String getReplacedSQL(String sql, int startOffset, int endOffset, String prefix) throws Throwable {
    sql = prefix + removeExclude(sql, startOffset, endOffset);
    List<IDPair> pairs = new ArrayList<IDPair>();
    // Only names visible at the statement start are replaced. Example: parameter P of type INTEGER
    // gives a pair replacing P with "CAST ( ?  AS INTEGER)", and an untyped one gives P to "?".
    Hashtable<String,String> variables = getAllVariablesAndParameters(startOffset);
    Enumeration<String> enumeration = variables.keys();
    while (enumeration.hasMoreElements()) {
      String key = enumeration.nextElement();
      pairs.add(updater.new IDPair(key, makeCast(variables.get(key)), IdType.COLUMN));
    }
    //Block Name preprocessing
    String loopName=null;
    List<IdInfo> idinfos = null;
    Block block = getBlock(startOffset);
    if (block != null)
      loopName = block.getName();
    // When the enclosing block has a name, each column reference qualified by it, ignoring case,
    // such as L1.C inside block L1, becomes a pair replacing L1.C with "?".
    if (loopName != null) {
      idinfos = updater.locateID(sql, "*", IdType.COLUMN);
      for (IdInfo idInfo : idinfos) {
             	IdInfo qualifier=idInfo.getQualifier();   	
             	if (qualifier!=null && loopName.equalsIgnoreCase(qualifier.text))
             		pairs.add(updater.new IDPair(loopName+"."+idInfo.text,"?",IdType.COLUMN));
      } 
    }
    //End Block Name preprocessing
      try {
        // The terminator is dropped before replacement, so the stored statement ends without it.
        if (sql.endsWith(";"))  //Remove a trailing statement terminator
          sql = sql.substring(0, sql.length() - 1);
        String newSQL = updater.replaceMultIDs(sql, pairs);
        sql = newSQL;
      }
      catch (Throwable t) {
        throw t;
      }
    return sql;
  }
  private String removeExclude(String sql, int startOffset, int endOffset) {
    Exclude exclude = findExclude(startOffset, endOffset);
    if (exclude != null) {
      // Offsets are absolute, so they are shifted by startOffset to index into sql. Example:
      // startOffset 100 and an exclude from 110 to 120 keep sql[0,9) and resume at sql[21]. This
      // drops absolute offsets 109 through 120, from one character before startExclude through
      // endExclude.
      String s = sql.substring(0, exclude.startExclude-1-startOffset) +
                  sql.substring(exclude.endExclude+1-startOffset, sql.length());
      return s;
    }
    else
      return sql;
  }
  private Exclude findExclude(int startOffset, int endOffset) {
    // Returns the first exclude whose start lies strictly inside the statement, so at most one
    // range is removed per statement.
    for (Exclude exclude : excludes) {
      if (exclude.startExclude > startOffset && exclude.startExclude < endOffset)
        return exclude;
    }
    return null;
  }
  /**
   * Null or empty types yield a plain "?"; DECIMAL(5,2), for example, gives "CAST ( ?  AS
   * DECIMAL(5,2))".
   */
  protected String makeCast(String type) {
    if (type == null || type.length() <= 0)
      return "?";
    else
      return "CAST ( ?  AS " + type + ")";
  }
  private boolean matchOffset(Integer offset, int[] offsets) {
    for (int i : offsets) {
      if (i == offset)
        return true;
    }
    return false;
  }
  /**
   * Appends without sorting, unlike addBlock, so start-offset order holds only if callers push
   * blocks in that order.
   */
  public void push(Block block) {
    blocks.push(block);
  }
  /**
   * Inserts before the first block whose start is at or after this one, keeping blocks ordered by
   * start offset. If none qualifies, the block goes last.
   */
  public void addBlock(Block block) {
    int insertPoint = blocks.size();
    int startOffset = block.getStartOffset();
    for (int i=0; i<blocks.size(); i++) {
      Block b = blocks.get(i);
      if (b.getStartOffset() >= startOffset) {
        insertPoint = i;
        break;
      }
    }
    blocks.add(insertPoint, block);
  }
  /**
   * Unlike addStatement, failures propagate to the caller and the reference is then not added; on
   * success the reference's own SQL is overwritten with the rewritten text.
   */
  public void addSQLReplaceVar(SQLReference sqlRef) throws Throwable {
    String sql = getReplacedSQL(sqlRef.getSQL(), sqlRef.getStartOffset(), sqlRef.getEndOffset());
    sqlRef.setSQL(sql);
    addSQLReference(sqlRef);
  }

  /**
   * Registers a range whose text is cut out of a later statement that contains its start.
   */
  public void addIntoFrag(int startOffset, int endOffset) {
    Exclude exclude = new Exclude(startOffset, endOffset);
    excludes.add(exclude);
  }
  
  /**
   * Absolute start and end offsets of one range to exclude from statement text.
   */
  public static class Exclude {
    public int startExclude;
    public int endExclude;
    public Exclude(int startExclude, int endExclude) {
      this.startExclude = startExclude;
      this.endExclude = endExclude;
    }
  }

}
