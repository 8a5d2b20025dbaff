package com.ibm.datatools.dsoe.ia.zos.wia;

/**
 * Information of a table reference of a wia index evaluation.
 */
public interface WiaTableRef
{
  /**
   * @return the AccessType of the evaluation
   * 
   */
  public abstract String getAccessType();

  /**
   * @return the matchCols of the evaluation
   * 
   */
  public abstract int getMatchCols();

  /**
   * @return the winnerIndexID of the evaluation
   */
  public abstract int getWinnerIndexID();

  /**
   * @return the id of the table reference
   */
  public abstract int getId();

  /**
   * generate debug msg.
   * 
   * @see java.lang.Object#toString()
   */
  public abstract String toString();

  /**
   * Dispose resources.
   * 
   */
  public abstract void dispose();
}
