/*
 * Collection of common table expressions exposing size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface CommonTableExprs {
  int size();

  CommonTableExprIterator iterator();

}
