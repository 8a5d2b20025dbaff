/*
 * Sequential access to Subquery items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.Subquery;

public interface SubqueryIterator {
  boolean hasNext();

  Subquery next();

}
