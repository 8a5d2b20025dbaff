/*
 * Sequential access to FromItem items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.FromItem;

public interface FromItemIterator {
  boolean hasNext();

  FromItem next();

}
