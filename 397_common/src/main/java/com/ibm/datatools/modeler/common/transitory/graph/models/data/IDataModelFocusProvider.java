/*
 * Extends IGraphFocusProvider with typed queries over what is focused in a data model. Each of its
 * twenty element kinds has a getFocalX getter paired with an xHasFocus predicate, so callers can
 * test before they fetch. getFocalDataModelElements returns the focal elements through the common
 * element interface instead.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphFocusProvider;

public interface IDataModelFocusProvider extends IGraphFocusProvider {

  public abstract boolean databaseHasFocus();

  public abstract IColumn getFocalColumn();

  public abstract IDatabase getFocalDatabase();

  /**
   * Plural forms exist only for databases, schemas, stored procedure packages, stored procedures,
   * tables, table spaces, domains and views; the other kinds have just the single getter.
   */
  public abstract IDatabase[] getFocalDatabases();

  public abstract IViewDependency getFocalViewDependency();

  /**
   * Implicit relationships and implicit view dependencies have their own getters besides the
   * general getFocalRelationship and getFocalViewDependency.
   */
  public abstract IImplicitRelationship getFocalImplicitRelationship();

  public abstract IImplicitViewDependency getFocalImplicitViewDependency();

  public abstract IIndexConstraint getFocalIndexConstraint();

  public abstract IReferenceConstraint getFocalReferenceConstraint();

  public abstract IRelationship getFocalRelationship();

  public abstract ISchema getFocalSchema();

  public abstract ISchema[] getFocalSchemas();

  public abstract IDomainPackage getFocalDomainPackage();

  public abstract ITable getFocalTable();

  public abstract ITableSpace getFocalTableSpace();

  public abstract ITableSpaceDependency getFocalTableSpaceDependency();
  
  public abstract IStoredProcedurePackage getFocalStoredProcedurePackage();
  
  public abstract IStoredProcedurePackage[] getFocalStoredProcedurePackages();
  
  public abstract IStoredProcedure getFocalStoredProcedure();
  
  public abstract IStoredProcedure[] getFocalStoredProcedures();
  
  public abstract IDomain getFocalDomain();
  
  public abstract ITable[] getFocalTables();
  
  public abstract ITableSpace[] getFocalTableSpaces();
  
  public abstract IDomain[] getFocalDomains();
  
  public abstract ITrigger getFocalTrigger();
  
  public abstract IUniqueConstraint getFocalUniqueConstraint();
  
  public abstract IValueConstraint getFocalValueConstraint();
  
  public abstract IView[] getFocalViews();
  
  public abstract IView getFocalView();
  
  public abstract boolean columnHasFocus();

  public abstract boolean viewDependencyHasFocus();

  public abstract boolean indexConstraintHasFocus();

  public abstract boolean referenceConstraintHasFocus();

  public abstract boolean relationshipHasFocus();

  public abstract boolean implicitRelationshipHasFocus();

  public abstract boolean implicitViewDependencyHasFocus();

  public abstract boolean schemaHasFocus();

  public abstract boolean domainPackageHasFocus();

  public abstract boolean tableHasFocus();

  public abstract boolean tableSpaceHasFocus();

  public abstract boolean tableSpaceDependencyHasFocus();
  
  public abstract boolean storedProcedurePackageHasFocus();
  
  public abstract boolean domainHasFocus();
  
  public abstract boolean triggerHasFocus();

  public abstract boolean storedProcedureHasFocus();
  
  public abstract boolean uniqueConstraintHasFocus();
  
  public abstract boolean valueConstraintHasFocus();
  
  public abstract boolean viewHasFocus();

  /**
   * Returns focal elements typed only as IAbstractDataModelElement, so callers need instanceof
   * checks to tell the kinds apart.
   */
  public IAbstractDataModelElement[] getFocalDataModelElements();
}
