/*
 * A Diagram for the query block overview that also wraps another Diagram, which getDiagram
 * returns.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface QueryBlockOverViewDiagram
  extends Diagram
{
  public abstract Diagram getDiagram();
}
