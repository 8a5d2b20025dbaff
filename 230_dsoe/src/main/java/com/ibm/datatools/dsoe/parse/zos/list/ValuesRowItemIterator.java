/*
 * Sequential access to ValuesRowItem items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.ValuesRowItem;

public interface ValuesRowItemIterator {
  boolean hasNext();

  ValuesRowItem next();

}
