/*
 * Declares a forward-only cursor: hasNext tests for more, next returns a statement.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface WIAStatementIterator
{

  public boolean hasNext();

  public WIAStatement next();
}
