/*
 * Declares a statement collection that reports its count and hands out an iterator.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface WIAStatements
{
  public int size();

  public WIAStatementIterator iterator();
}
