/*
 * Declares one visit overload per element interface, from the model itself down to sequences. Java
 * picks the overload from the argument's compile-time type, so an acceptor must pass itself under
 * its own element interface. An IDomainColumn reaches visit(IColumn), since IDomainColumn extends
 * IColumn and has no overload of its own.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IDataModelVisitor {
  
  /**
   * Lets the root take part in a traversal, since IDataModel is itself an
   * IDataModelVisitorAcceptor.
   */
  public abstract void visit(IDataModel anIDataModel);
  
  public abstract void visit(IDatabase anIDatabase);

  public abstract void visit(IDomainPackage anIDomainPackage);

  public abstract void visit(ISchema anISchema);

  public abstract void visit(IDomain anIDomain);

  public abstract void visit(ITable anITable);

  public abstract void visit(ITableSpace anITableSpace);

  public abstract void visit(IContainer anIContainer);

  public abstract void visit(ITableSpaceDependency anITableSpaceDependency);

  public abstract void visit(IView anIView);

  public abstract void visit(IViewConstraint anIViewContraint);

  public abstract void visit(IViewDependency anIViewDependency);

  public abstract void visit(ITrigger anITrigger);

  public abstract void visit(IColumn anIColumn);

  public abstract void visit(IUniqueConstraint anIUniqueConstraint);

  public abstract void visit(IReferenceConstraint anIReferenceConstraint);
  
  public abstract void visit(IRelationship anIRelationship);

  public abstract void visit(IValueConstraint anIValueConstraint);

  public abstract void visit(IIndexConstraint anIIndexConstraint);
  
  public abstract void visit(IStoredProcedurePackage anIStoredProcedurePackage);

  public abstract void visit(IStoredProcedure anIStoredProcedure);

  public abstract void visit(IStoredProcedureParameter anIStoredProcedureParameter);

  public abstract void visit(IPartitionKey anIPartitionKey);
  
  public abstract void visit(ISequence anISequence);
}
