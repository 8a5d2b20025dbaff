/*
 * Sequential access to AdditionalClause items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.AdditionalClause;

public interface AdditionalClauseIterator {
  boolean hasNext();

  AdditionalClause next();

}
