/*
 * Sequential access to IncludeColumn items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.IncludeColumn;

public interface IncludeColumnIterator {
  boolean hasNext();

  IncludeColumn next();

}
