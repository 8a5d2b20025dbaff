/*
 * Sequential access to UpdateAssign items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.UpdateAssign;

public interface UpdateAssignIterator {
  boolean hasNext();

  UpdateAssign next();

}
