/*
 * Sequential access to InItem items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.InItem;

public interface InItemIterator {
  boolean hasNext();

  InItem next();

}
