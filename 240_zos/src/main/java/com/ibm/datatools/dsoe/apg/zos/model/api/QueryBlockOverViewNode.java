/*
 * A Node for the query block overview that also wraps another Node, which getNode returns.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface QueryBlockOverViewNode
  extends Node
{
  public abstract Node getNode();
}
