/*
 * Marks a column owned by a domain and returns that domain through getOwningDomain.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IDomainColumn extends IColumn {

  public static interface Shape extends IColumn.Shape {
    
  }
  
  public abstract IDomain getOwningDomain();
  
}
