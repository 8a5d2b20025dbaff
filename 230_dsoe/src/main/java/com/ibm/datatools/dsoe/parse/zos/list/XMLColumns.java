/*
 * Collection of XML columns exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface XMLColumns {
  int size();

  XMLColumnIterator iterator();

}
