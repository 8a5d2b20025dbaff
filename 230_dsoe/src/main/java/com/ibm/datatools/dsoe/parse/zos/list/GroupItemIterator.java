/*
 * Sequential access to GroupItem items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.GroupItem;

public interface GroupItemIterator {
  boolean hasNext();

  GroupItem next();

}
