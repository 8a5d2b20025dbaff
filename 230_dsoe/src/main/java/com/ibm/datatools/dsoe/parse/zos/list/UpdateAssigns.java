/*
 * Collection of update assignments exposing its size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface UpdateAssigns {
  int size();

  UpdateAssignIterator iterator();

}
