/*
 * Sequential access to FMColumn items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.FMColumn;

public interface FMColumnIterator {
  boolean hasNext();

  FMColumn next();

}
