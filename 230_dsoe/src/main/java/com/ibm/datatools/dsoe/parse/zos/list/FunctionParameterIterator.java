/*
 * Sequential access to FunctionParameter items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.FunctionParameter;

public interface FunctionParameterIterator {
  boolean hasNext();

  FunctionParameter next();

}
