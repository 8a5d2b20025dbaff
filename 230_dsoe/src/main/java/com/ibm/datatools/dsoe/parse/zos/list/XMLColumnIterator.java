/*
 * Sequential access to XMLColumn items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.XMLColumn;

public interface XMLColumnIterator {

  boolean hasNext();

  XMLColumn next();

}
