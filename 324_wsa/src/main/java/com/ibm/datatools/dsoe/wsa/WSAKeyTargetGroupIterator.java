package com.ibm.datatools.dsoe.wsa;

/**
 * Forward-only walk over key target groups; create a new iterator to walk them again.
 */
public interface WSAKeyTargetGroupIterator
{

  /**
   * Checks if there are more key target groups in the iterator.
   * 
   * @return true if there are more key target groups in the iterator, false otherwise.
   */
  boolean hasNext();

  /**
   * Returns the next key target group in the iterator.
   * 
   * @return the next key target group in the iterator.
   */
  WSAKeyTargetGroup next();
}
