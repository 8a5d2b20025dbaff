/*
 * Declares the root of a transitory data model graph. It is an IDataGraph, a visitor acceptor and
 * a focus provider, so one object holds the databases and domain packages, takes traversals and
 * reports focused elements. Top-level elements are created through add overloads that take
 * nothing, a name, or a name plus the SQLObject they mirror. They are looked up by name through
 * contains and get pairs, or by SQLObject through find. Enumerate methods hand each element to a
 * consumer callback instead of returning a collection.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraph;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IDataModel extends IDataGraph, IDataModelVisitorAcceptor,
    IDataModelFocusProvider {

  /**
   * Byte codes for each kind of graph vertex, numbered from 0 to 27 with no gaps, so a code can
   * index an array.
   */
  public static interface ElementTypeEnumeration {

    public static final byte DOMAIN_PACKAGE_GRAPH_VERTEX_CLASS = 0;

    public static final byte DOMAIN_GRAPH_VERTEX_CLASS = 1;
    public static final byte DOMAIN_COLUMN_GRAPH_VERTEX_CLASS = 2;
    public static final byte DOMAIN_VALUE_CONSTRAINT_GRAPH_VERTEX_CLASS = 3;
    public static final byte DATABASE_GRAPH_VERTEX_CLASS = 4;
    public static final byte TABLE_SAPCE_GRAPH_VERTEX_CLASS = 5;
    public static final byte CONTAINER_GRAPH_VERTEX_CLASS = 6;
    public static final byte TABLE_SPACE_DEPENDENCY_GRAPH_VERTEX_CLASS = 7;

    public static final byte SCHEMA_GRAPH_VERTEX_CLASS = 8;
    public static final byte STORED_PROCEDURE_PACKAGE_GRAPH_VERTEX_CLASS = 9;
    public static final byte STORED_PROCEDURE_GRAPH_VERTEX_CLASS = 10;
    public static final byte STORED_PROCEDURE_PARAMETER_GRAPH_VERTEX_CLASS = 11;
    public static final byte VIEW_GRAPH_VERTEX_CLASS = 12;
    public static final byte IMPLICIT_VIEW_DEPENDENCY_GRAPH_VERTEX_CLASS = 13;
    public static final byte VIEW_COLUMN_GRAPH_VERTEX_CLASS = 14;
    public static final byte VIEW_TRIGGER_GRAPH_VERTEX_CLASS = 15;
    public static final byte TABLE_GRAPH_VERTEX_CLASS = 16;
    public static final byte COLUMN_GRAPH_VERTEX_CLASS = 17;
    public static final byte TRIGGER_GRAPH_VERTEX_CLASS = 18;
    public static final byte VALUE_CONSTRAINT_GRAPH_VERTEX_CLASS = 19;
    public static final byte UNIQUE_CONSTRAINT_GRAPH_VERTEX_CLASS = 20;
    public static final byte REFERENCE_CONSTRAINT_GRAPH_VERTEX_CLASS = 21;
    public static final byte EXPLICIT_RELATIONSHIP_GRAPH_VERTEX_CLASS = 22;
    public static final byte INDEX_CONSTRAINT_GRAPH_VERTEX_CLASS = 23;
    public static final byte IMPLICIT_RELATIONSHIP_GRAPH_VERTEX_CLASS = 24;
    public static final byte EXPLICIT_VIEW_DEPENDENCY_GRAPH_VERTEX_CLASS = 25;
    public static final byte VIEW_CONSTRAINT_GRAPH_VERTEX_CLASS = 26;
    public static final byte SEQUENCE_GRAPH_VERTEX_CLASS = 27;
    /**
     * Equals the code count, 27 + 1 = 28. It is a literal, so raise it by hand whenever a code is
     * added after SEQUENCE_GRAPH_VERTEX_CLASS, or arrays sized by it will be one slot short.
     */
    public static final byte ENUMERATION_LENGTH = 28;
  }

  public abstract IDatabase addDatabase();

  public abstract IDatabase addDatabase(String aName);

  public abstract IDatabase addDatabase(String aName,
      SQLObject aSQLObject);

  /**
   * Returns nothing, unlike the add overloads above, so the created database, if any, is not
   * handed back to the caller.
   */
  public abstract void addVoidDatabase();

  public abstract IDomainPackage addDomainPackage();

  public abstract IDomainPackage addDomainPackage(String aPackageName);

  public abstract IDomainPackage addDomainPackage(String aDomainName,
      SQLObject aSQLObject);

  public abstract boolean containsDatabase(String aName);

  public abstract boolean containsDomainPackage(String aName);

  public abstract boolean containsSchema(String aSchemaName);

  public abstract boolean containsTableSpace(String aTableSpaceName);

  /**
   * The byte selects a domain type, so both a name and a type are passed, unlike
   * IDomainPackage.containsDomain, which takes only a name.
   */
  public abstract boolean containsDomain(String aDomainName, byte aDomainType);

  public abstract IDomain getDomain(String aName, byte aDomainType);

  public abstract void enumerateDatabases(IDatabaseConsumer mConsumer);

  public abstract IDatabase[] getDatabasesContainingFocalElements();

  public abstract void enumerateDomainPackages(IDomainPackageConsumer mConsumer);

  public abstract void enumerateSchemata(ISchemaConsumer mConsumer);

  /**
   * Maps a backing SQLObject to its graph element and signals absence by throwing the declared
   * exception rather than returning a value, so callers that only probe for membership must catch
   * DataModelElementDoesNotExistException.
   */
  public abstract IAbstractDataModelElement find(SQLObject aSQLObject)
      throws DataModelElementDoesNotExistException;

  /**
   * The no-argument form takes no name, so it cannot choose among several databases; use the named
   * overload or enumerateDatabases for that.
   */
  public abstract IDatabase getDatabase();

  public abstract IDatabase getDatabase(String aDatabaseName);

  public abstract IDomainPackage getDomainPackage(String aDomainPackageName);

  /**
   * Promotion needs a unique constraint as well as the implicit relationship; demoteRelationship
   * is the inverse and returns an implicit form for an explicit one.
   */
  public abstract IExplicitRelationship promoteRelationship(
      IImplicitRelationship aImplicitRelationship,
      IUniqueConstraint aUniqueConstraint);

  public abstract IImplicitRelationship demoteRelationship(
      IExplicitRelationship aExplicitRelationship);

  /**
   * The view variant takes an array of view constraints rather than a single one, and
   * demoteViewDependency gives back the implicit form.
   */
  public abstract IExplicitViewDependency promoteViewDependency(
      IImplicitViewDependency aImplicitViewDependency,
      IViewConstraint[] aViewConstraintArray);

  public abstract IImplicitViewDependency demoteViewDependency(
      IExplicitViewDependency aExplicitViewDependency);

  public abstract boolean isRootSchemaModifiable();

  public abstract void setRootSchemaModifiable(boolean aValue);

  /**
   * Feeds each focused element to the consumer typed as an IDataModelVisitorAcceptor, so the
   * consumer can run either kind of visitor on it.
   */
  public abstract void enumerateFocalElements(
      IDataModelVisitorAcceptorConsumer anIDataModelVisitorAcceptorConsumer);
}
