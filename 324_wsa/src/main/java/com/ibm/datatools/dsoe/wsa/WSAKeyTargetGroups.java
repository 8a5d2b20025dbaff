package com.ibm.datatools.dsoe.wsa;

/**
 * Key target groups of one index. isProblematic is true when at least one group in the collection
 * has a statistics issue.
 */
public interface WSAKeyTargetGroups
{

  /**
   * Returns the number of key target groups in the collection.
   * 
   * @return the number of key target groups in the collection.
   */
  int size();

  /**
   * Returns an iterator over the key target groups.
   * 
   * @return the iterator of all key target groups.
   */
  WSAKeyTargetGroupIterator iterator();

  /**
   * Checks if the collection includes at least one problematic key target group.
   * 
   * @return true if the collection includes at least one problematic key target group, false
   *         otherwise.
   */
  boolean isProblematic();
}
