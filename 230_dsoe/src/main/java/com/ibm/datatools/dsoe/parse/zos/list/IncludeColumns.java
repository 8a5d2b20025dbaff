/*
 * Collection of include columns exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface IncludeColumns {
  int size();

  IncludeColumnIterator iterator();

}
