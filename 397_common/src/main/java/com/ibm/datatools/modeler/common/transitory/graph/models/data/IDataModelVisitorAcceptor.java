/*
 * Lets an element receive a visitor. The visitor's static type picks the overload, so a plain
 * IDataModelVisitor matches neither accept method.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IDataModelVisitorAcceptor {
  
  public abstract void accept(IDataModelGuardianFirstVisitor anIDataModelVisitor);

  public abstract void acceptForSelfOnly(IDataModelGuardianFirstVisitor anIDataModelVisitor);
  
  /**
   * A visitor whose static type implements both marker interfaces makes accept ambiguous at
   * compile time unless it is cast to one of them.
   */
  public abstract void accept(IDataModelDependentFirstVisitor anIDataModelVisitor);
  
}
