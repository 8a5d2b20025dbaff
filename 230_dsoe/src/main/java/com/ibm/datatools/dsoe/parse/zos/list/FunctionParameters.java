/*
 * Collection of function parameters exposing size and an iterator.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

public interface FunctionParameters {
  int size();

  FunctionParameterIterator iterator();

}
