/*
 * Collection of expressions exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface Expressions {
  int size();

  ExpressionIterator iterator();

}
