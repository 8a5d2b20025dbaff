/*
 * Record of one group-by/order-by distribution entry, tied to a session, statement, query block
 * and column sequence id, plus a type string.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

/*
 * Represents group by/order by distribution
 * 
 */
public class IADBGbObDist extends IADBElement
{
  /**
   * Static, so one counter is shared by every instance; reSetSequence sets it and getNextSequence
   * advances it.
   */
  private static int sequence = 0;
  private int id;
  private int session_id;
  private int col_seq_id;
  private int qblockno;
  private int stmt_id;
  private String type;

  void dispose()
  {
    this.id = 0;
    this.session_id = 0;
    this.col_seq_id = 0;
    this.qblockno = 0;
    this.stmt_id = 0;
    this.type = null;

    IADAFactory.drop(this);
  }

  public int getCol_seq_id()
  {
    return col_seq_id;
  }

  public void setCol_seq_id(int col_seq_id)
  {
    this.col_seq_id = col_seq_id;
  }

  public static void reSetSequence(int newSequence)
  {
    sequence = newSequence;
  }

  /**
   * Increments and returns the shared counter, wrapping to 1 at Integer.MAX_VALUE so it never goes
   * negative; after reSetSequence(0) calls return 1, 2, 3.
   */
  static int getNextSequence()
  {
    if (sequence < Integer.MAX_VALUE)
      sequence++;
    else
      sequence = 1;
    return sequence;
  }

  public int getId()
  {
    return id;
  }

  public void setId(int id)
  {
    this.id = id;
  }

  public int getQblockno()
  {
    return qblockno;
  }

  public void setQblockno(int qblockno)
  {
    this.qblockno = qblockno;
  }

  public int getSession_id()
  {
    return session_id;
  }

  public void setSession_id(int session_id)
  {
    this.session_id = session_id;
  }

  public int getStmt_id()
  {
    return stmt_id;
  }

  public void setStmt_id(int stmt_id)
  {
    this.stmt_id = stmt_id;
  }

  public String getType()
  {
    return type;
  }

  public void setType(String type)
  {
    this.type = type;
  }
}
