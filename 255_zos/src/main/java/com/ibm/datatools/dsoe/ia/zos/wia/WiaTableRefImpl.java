package com.ibm.datatools.dsoe.ia.zos.wia;

public class WiaTableRefImpl implements WiaTableRef
{
  private int id = -1;
  private int winnerIndexID = -1;
  private String accessType = null;
  private int matchCols = -1;

  /**
   * @return the accessType
   */
  public String getAccessType()
  {
    return accessType;
  }

  /**
   * @param accessType
   *          the accessType to set
   */
  public void setAccessType(String accessType)
  {
    this.accessType = accessType;
  }

  /**
   * @return the matchCols
   */
  public int getMatchCols()
  {
    return matchCols;
  }

  /**
   * @param matchCols
   *          the matchCols to set
   */
  public void setMatchCols(int matchCols)
  {
    this.matchCols = matchCols;
  }

  /**
   * @return the winnerIndexID
   */
  public int getWinnerIndexID()
  {
    return winnerIndexID;
  }

  /**
   * @param winnerIndexID
   *          the winnerIndexID to set
   */
  public void setWinnerIndexID(int winnerIndexID)
  {
    this.winnerIndexID = winnerIndexID;
  }

  /**
   * Dispose resources.
   * 
   */
  public void dispose()
  {
    // Resets every field to its initial -1 or null value before handing the object back to
    // WIAFactory, so a reused instance starts clean. The object must not be used after dispose.
    id = -1;
    accessType = null;
    matchCols = -1;
    winnerIndexID = -1;
    WIAFactory.drop(this);
  }

  /**
   * @return the ID of the table ref
   */
  public int getId()
  {
    return id;
  }

  /**
   * @param id
   *          id
   */
  void setId(int id)
  {
    this.id = id;
  }

  /**
   * generate debug msg.
   * 
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    // For debug output only; a null accessType prints as "null".
    return new StringBuilder("ID: ").append(id).append(", accessType:").append(accessType).append(", matchCols: ").append(matchCols).append(", winnerIndexID: ").append(winnerIndexID).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
  }
}
