/*
 * Holds four arrays of index IDs. Package-private setters fill them and public getters return
 * them. Each setter stores the reference it is given, and each getter returns the stored reference
 * without copying, so callers share the same array. dispose drops all four references.
 */
package com.ibm.datatools.dsoe.wia.vic;

public class VICResultImpl implements VICResult
{
  private int[] processedIndexIDs;
  private int[] missingFirstKeyCardIndexIDs;
  private int[] missingFullKeyCardIndexIDs;
  private int[] missingTableCardIndexIDs;

  public int[] getMissingFirstKeyCardIndexIDs()
  {
    return missingFirstKeyCardIndexIDs;
  }

  /**
   * Package-private, so only classes in this package can fill a result. The caller's array is kept
   * as passed.
   */
  void setMissingFirstKeyCardIndexIDs(int[] missingFirstKeyCardIndexIDs)
  {
    this.missingFirstKeyCardIndexIDs = missingFirstKeyCardIndexIDs;
  }

  public int[] getMissingFullKeyCardIndexIDs()
  {
    return missingFullKeyCardIndexIDs;
  }

  void setMissingFullKeyCardIndexIDs(int[] missingFullKeyCardIndexIDs)
  {
    this.missingFullKeyCardIndexIDs = missingFullKeyCardIndexIDs;
  }

  public int[] getMissingTableCardIndexIDs()
  {
    return missingTableCardIndexIDs;
  }

  void setMissingTableCardIndexIDs(int[] missingTableCardIndexIDs)
  {
    this.missingTableCardIndexIDs = missingTableCardIndexIDs;
  }

  public void dispose()
  {
    // After dispose every getter returns null until a setter is called again.
    this.processedIndexIDs = null;
    this.missingFirstKeyCardIndexIDs = null;
    this.missingFullKeyCardIndexIDs = null;
    this.missingTableCardIndexIDs = null;
  }

  public int[] getProcessedIndexIDs()
  {
    return processedIndexIDs;
  }

  void setProcessedIndexIDs(int[] processedIndexIDs)
  {
    this.processedIndexIDs = processedIndexIDs;
  }
}
