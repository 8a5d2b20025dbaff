/*
 * Sequential access to CommonTableExpr items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;

public interface CommonTableExprIterator {
  boolean hasNext();

  CommonTableExpr next();

}
