/*
 * Holds one extracted SQL statement with the line, column and absolute start and end offsets it
 * came from. It also keeps statement start and end lines and columns, which are set separately.
 * RoutineOutline.addSQLReplaceVar replaces the SQL text through setSQL after construction, while
 * the positions stay as given.
 */
package com.ibm.datatools.routines.core.outline;

public class SQLReference {
  private int start;
  private int end;
  private int line;
  private int column;
  private String sql;
  private String blockReference;
  /**
   * These statement-level positions are set only through the setters below and default to 0.
   */
  private int statementLineStart;
  private int statementColumnStart;
  private int statementLineEnd;
  private int statementColumnEnd;
  
  public int getStatementLineStart() {
    return statementLineStart;
  }

  public void setStatementLineStart(int statementLineStart) {
    this.statementLineStart = statementLineStart;
  }

  public int getStatementColumnStart() {
    return statementColumnStart;
  }

  public void setStatementColumnStart(int statementColumnStart) {
    this.statementColumnStart = statementColumnStart;
  }

  public int getStatementLineEnd() {
    return statementLineEnd;
  }

  public void setStatementLineEnd(int statementLineEnd) {
    this.statementLineEnd = statementLineEnd;
  }

  public int getStatementColumnEnd() {
    return statementColumnEnd;
  }

  public void setStatementColumnEnd(int statementColumnEnd) {
    this.statementColumnEnd = statementColumnEnd;
  }

  /**
   * Arguments come in the order sql, line, column, start, end; RoutineOutline passes -1 as the
   * column.
   */
  public SQLReference(String sql, int line, int column, int start, int end) {
    this.sql = sql;
    this.start = start;
    this.end = end;
    this.line = line;
    this.column = column;
  }
  public String getBlockReference() {
    return blockReference;
  }
  public String getSQL() {
    return sql;
  }
  public int getLine() {
    return line;
  }
  public int getColumn() {
    return column;
  }

  public int getStartOffset() {
    return start;
  }
  public int getEndOffset() {
    return end;
  }
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("sql: " + sql);
    buffer.append(System.getProperty("line.separator"));
    buffer.append("   line:" + line + "  col: " + column);
    buffer.append("   start:" + start + "  end: " + end);
    buffer.append(System.getProperty("line.separator"));
    if (blockReference != null)
      buffer.append("   block:" + blockReference);
    return buffer.toString();
  }
  public void setSQL(String sql) {
    this.sql = sql;
  }
  
}
