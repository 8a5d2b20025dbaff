/*
 * Sequential access to ListItem items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.ListItem;

public interface ListItemIterator {
  boolean hasNext();

  ListItem next();

}
