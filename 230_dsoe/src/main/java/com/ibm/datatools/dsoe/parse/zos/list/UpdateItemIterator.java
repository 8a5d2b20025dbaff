/*
 * Sequential access to UpdateItem items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.UpdateItem;

public interface UpdateItemIterator {
  boolean hasNext();

  UpdateItem next();

}
