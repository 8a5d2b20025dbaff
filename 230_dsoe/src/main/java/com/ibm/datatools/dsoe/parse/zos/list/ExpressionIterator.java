/*
 * Sequential access to Expression items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.Expression;

public interface ExpressionIterator {
  boolean hasNext();

  Expression next();

}
