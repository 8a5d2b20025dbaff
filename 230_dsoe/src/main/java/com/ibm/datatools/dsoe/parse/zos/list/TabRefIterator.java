/*
 * Sequential access to TabRef items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.TabRef;

public interface TabRefIterator {

  boolean hasNext();

  TabRef next();

}
