/*
 * Keeps a data model as a graph: databases and domain packages sit in two maps keyed by name, and
 * one void database is held apart and made by every constructor. New databases and domain packages
 * are handed to their map as factories that build the vertex when the map calls them. Lookups that
 * start from an interface handle walk its owning chain (column to entity to schema to database)
 * and then resolve each level to this model's own objects. The focus queries read the focal vertex
 * or vertices inherited from the graph and cast them. Promote and demote turn relationships and
 * view dependencies between implicit and explicit forms by moving state and the SQL object across,
 * and the visitor entry points walk the void database, then the named databases, then the domain
 * packages, and finally the model itself.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.identifier.IdentifierDefinitionFactory;
import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphConfiguration;
import com.ibm.datatools.modeler.common.transitory.graph.definition.DataGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.state.IStatePool;
import com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles.BreadthFirstDataGraphVehicle;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IDataGraphVisitor;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableBoolean;

import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class DataModel extends DataGraph implements IDataModel
{
	/**
	 * Named databases only; the void database is never put here, so name lookups and name
	 * generation over this map do not see it.
	 */
	private DatabaseHashMap databases;
	private DomainPackageHashMap domainPackages;
	/**
	 * Set by initialize in both constructors; the enumerate, contains and accept methods still
	 * check it for null before use.
	 */
	private Database voidDatabase;
	
	/**
	 * Starts true and is only read and written through its getter and setter here.
	 */
	private boolean isRootSchemaModifiable = true;
	
	/**
	 * Both maps are made before initialize runs, so each new model holds empty maps and a freshly
	 * made void database.
	 */
	DataModel(IStatePool statePool)
	{
		super(statePool);
		databases = createDatabaseHashMap();
		domainPackages = createDomainPackageHashMap();
		initialize();
	}
	
	/**
	 * Same order as the other constructor; only the graph configuration passed to the superclass
	 * differs.
	 */
	DataModel(IStatePool statePool, IGraphConfiguration graphConfiguration)
	{
		super(statePool, graphConfiguration);
		databases = createDatabaseHashMap();
		domainPackages = createDomainPackageHashMap();
		initialize();
	}
	
	private void initialize()
	{
		addVoidDatabase();
	}
	
	/**
	 * Resolves the column's owning entity in this model first, then asks that entity for its own
	 * Column that matches the interface.
	 */
	Column getColumn(IColumn columnInterface)
	{
		return getColumnOwningEntity(columnInterface).getColumn(columnInterface);
	}
	
	Table getTable(ITable tableInterface)
	{
		// Goes from the table's schema to its database and asks the Database for the table
		// directly; a void owning database is sent to voidDatabase by getDatabase.
		return getDatabase(tableInterface.getOwningSchema().getOwningDatabase()).getTable(tableInterface);
	}
	
	/**
	 * Finds the owning table through the key column at position 0, so the key needs a column at
	 * that position; the cast throws ClassCastException if that column's owner is not a Table.
	 */
	UniqueConstraint getUniqueConstraint(IUniqueConstraint uniqueConstraintInterface)
	{
		return ((Table)getColumnOwningEntity(
		uniqueConstraintInterface.getColumnFromKeyAt(0))).getUniqueConstraint(uniqueConstraintInterface);
	}
	
	/**
	 * Same route as getUniqueConstraint: the first key column leads to the owning table, which
	 * must be a Table for the cast to succeed.
	 */
	IndexConstraint getIndexConstraint(IIndexConstraint indexConstraintInterface)
	{
		return ((Table)getColumnOwningEntity(
		indexConstraintInterface.getColumnFromKeyAt(0))).getIndexConstraint(indexConstraintInterface);
	}
	
	/**
	 * Reads the entity and schema from the column's interface chain, then resolves database,
	 * schema and entity in turn against this model's own objects.
	 */
	private Entity getColumnOwningEntity(IColumn column) {
		final IEntity owningEntity = column.getOwningEntity();
		final ISchema owningSchema = owningEntity.getOwningSchema();
		 
		return getDatabase(owningSchema.getOwningDatabase()).getSchema(owningSchema).getEntity(owningEntity);
	}     
	
	/**
	 * Void databases live outside the map, so they are routed to the field; others are found by
	 * their current name, which is why renames must go through databaseNameChange to keep the key
	 * in step.
	 */
	Database getDatabase(IDatabase database)
	{
		if(database.isVoid())
			return voidDatabase;
		else
			return (Database)(databases.get(database.getName()));
	}
	
	DomainPackage getDomainPackage(IDomainPackage domainPackage)
	{
		return (DomainPackage)(domainPackages.get(domainPackage.getName()));
	}
	
	public boolean isRootSchemaModifiable()
	{
		return isRootSchemaModifiable;
	}
	
	public void setRootSchemaModifiable(boolean isModifiable)
	{
		isRootSchemaModifiable = isModifiable;
	}

	/**
	 * Replaces any earlier void database with a new one; the old one is no longer reachable from
	 * this model.
	 */
	public void addVoidDatabase()
	{
		voidDatabase = createVoidDatabase();
	}

	/**
	 * Uses the first free generated name; see createDatabaseName.
	 */
	public IDatabase addDatabase()
	{
		return addDatabase(createDatabaseName());
	}

	public IDatabase addDatabase(String databaseName)
	{
		return addDatabase(databaseName, null);
	}
	
	/**
	 * The local factory captures the name and SQL object so the map can build the Database vertex
	 * through createDatabase; whatever the map's put returns is passed back as the IDatabase.
	 */
	public IDatabase addDatabase(final String databaseName, final SQLObject sqlObject)
	{
		class DatabaseFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				return createDatabase(databaseName, sqlObject);
			}
		}
		
		return databases.put(databaseName, new DatabaseFactory());
	}
	
	/**
	 * Moves the map entry to the new key so that name lookups keep finding the renamed database.
	 */
	void databaseNameChange(String originalDatabaseName, String newDatabaseName)
	{
		databases.changeKey(originalDatabaseName, newDatabaseName);
	}

	public void enumerateDatabases(IDatabaseConsumer databaseConsumer)
	{
		databases.enumerateExistent(databaseConsumer);
	}
	
	/**
	 * Asks for the unique focal origin vertices once for the length and again for each element,
	 * and casts each one to IDatabase.
	 */
	public IDatabase[] getDatabasesContainingFocalElements()
	{
		int databaseCount = getUniqueFocalOriginVertices().length;
		IDatabase[] databases = new IDatabase[databaseCount];
		
		for(int i=0; i<databaseCount; i++)
			databases[i] = (IDatabase)(getUniqueFocalOriginVertices()[i]);
		
		return databases;
	}

	void domainPackageNameChange(String originalDomainPackageName, String newDomainPackageName)
	{
		domainPackages.changeKey(originalDomainPackageName, newDomainPackageName);
	}


	public IDomainPackage addDomainPackage()
	{
		return addDomainPackage(createDomainPackageName());
	}

	public IDomainPackage addDomainPackage(String domainPackageName)
	{
		return addDomainPackage(domainPackageName, null);
	}

	/**
	 * Same factory pattern as addDatabase, building the vertex through createDomainPackage.
	 */
	public IDomainPackage addDomainPackage(final String domainPackageName, final SQLObject sqlObject)
	{
		class DomainPackageFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex() 
			{
				return createDomainPackage(domainPackageName, sqlObject);
			}
		}
		
		return domainPackages.put(domainPackageName, new DomainPackageFactory());
	}

	public void enumerateDomainPackages(IDomainPackageConsumer domainPackageConsumer)
	{
		domainPackages.enumerateExistent(domainPackageConsumer);
	}
	   
	/**
	 * Named databases are visited first and the void database last, so the consumer also gets the
	 * void database's schemata.
	 */
	public void enumerateSchemata(final ISchemaConsumer schemaConsumer)
	{
		enumerateDatabases(new IDatabaseConsumer()
		{
			public void consumeDatabase(IDatabase database)
			{
				database.enumerateSchemata(schemaConsumer);
			}
		});
		
		if(voidDatabase != null)
			voidDatabase.enumerateSchemata(schemaConsumer);
	}

	/**
	 * A MutableBoolean is used because the anonymous consumer cannot assign a local; every
	 * database is visited even after a match, and the void database is checked afterwards.
	 */
	public boolean containsSchema(final String schemaName)
	{
		final MutableBoolean booleanReturnValue = new MutableBoolean(false);
		databases.enumerate(new IDatabaseConsumer()
		{
			public void consumeDatabase(IDatabase database)
			{
				if(database.containsSchema(schemaName))
					booleanReturnValue.setAsTrue();
			}
		});
		
		if(voidDatabase != null)
			if(voidDatabase.containsSchema(schemaName))
				booleanReturnValue.setAsTrue();
		
		return booleanReturnValue.isTrue();
	}

	/**
	 * Same pattern as containsSchema: true when any named database or the void database holds the
	 * table space.
	 */
	public boolean containsTableSpace(final String tableSpaceName)
	{
		final MutableBoolean booleanReturnValue = new MutableBoolean(false);
		databases.enumerate(new IDatabaseConsumer()
		{
			public void consumeDatabase(IDatabase database)
			{
				if(database.containsTableSpace(tableSpaceName))
					booleanReturnValue.setAsTrue();
			}
		});
		
		if(voidDatabase != null)
			if(voidDatabase.containsTableSpace(tableSpaceName))
				booleanReturnValue.setAsTrue();
		
		return booleanReturnValue.isTrue();
	}

	/**
	 * A package counts only when its DBMS byte equals the argument and it contains the domain
	 * name; domain packages are the only place searched.
	 */
	public boolean containsDomain(final String domainName, final byte DBMS)
	{
		final MutableBoolean booleanReturnValue = new MutableBoolean(false);
		domainPackages.enumerate(new IDomainPackageConsumer()
		{
			public void consumeDomainPackage(IDomainPackage domainPackage)
			{
				if(domainPackage.getDBMS() == DBMS && domainPackage.containsDomain(domainName))
					booleanReturnValue.setAsTrue();
			}
		});
		
		return booleanReturnValue.isTrue();
	}

	/**
	 * Collects the matching domain from every package with the same DBMS byte and returns the
	 * first one collected, so the map's enumeration order decides between duplicates; null when
	 * there is no match.
	 */
	public IDomain getDomain(final String domainName, final byte DBMS)
	{
		final Vector domainVector = new Vector();
		domainPackages.enumerate(new IDomainPackageConsumer()
		{
			public void consumeDomainPackage(IDomainPackage domainPackage)
			{
				if(domainPackage.getDBMS() == DBMS && domainPackage.containsDomain(domainName))
					domainVector.addElement(domainPackage.getDomain(domainName));
			}
		});
		
		if(domainVector.size() == 0)
			return null;
		else
			return (IDomain)(domainVector.firstElement());
	}

	/**
	 * Searches only the named map; getDatabase() is the way to get the void database.
	 */
	public IDatabase getDatabase(String databaseName)
	{
		return (IDatabase)databases.get(databaseName);
	}

	public IDatabase getDatabase()
	{
		return voidDatabase;
	}

	public IDomainPackage getDomainPackage(String domainPackageName)
	{
		return (IDomainPackage)domainPackages.get(domainPackageName);
	}

	public IDatabase removeDatabase(String databaseName)
	{
		return (IDatabase)(databases.remove(databaseName));
	}

	public IDomainPackage removeDomainPackage(String domainPackageName)
	{
		return (IDomainPackage)(domainPackages.remove(domainPackageName));
	}

	public boolean containsDatabase(String databaseName)
	{
		return databases.containsKey(databaseName);
	}

	public boolean containsDomainPackage(String domainPackageName)
	{
		return domainPackages.containsKey(domainPackageName);
	}

	IDataModel getDataModelInterface()
	{
		return this;
	}
		
	/**
	 * instanceof is false for a null focal vertex, so this and the other HasFocus checks return
	 * false when nothing has focus.
	 */
	public boolean databaseHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IDatabase)
			return true;
		else
			return false;
	}

	/**
	 * The cast lets a null focal vertex through and throws ClassCastException if the focal vertex
	 * is of another type; the other single focal getters below behave the same.
	 */
	public IDatabase getFocalDatabase()
	{
		return (IDatabase)(getFocalGraphVertexObject());
	}
	
	/**
	 * The same byte argument is passed on every call, so the loop relies on
	 * getFocalGraphVertexObjects returning the same array each time.
	 */
	public IDatabase[] getFocalDatabases()
	{
		IDatabase[] databases = new IDatabase[getFocalGraphVertexObjects((byte)4).length];
		
		for(int i=0; i<databases.length; i++)
			databases[i] = (IDatabase)(getFocalGraphVertexObjects((byte)4)[i]);
			
		return databases;
	}

	public boolean domainPackageHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IDomainPackage)
			return true;
		else
			return false;
	}

	public IDomainPackage getFocalDomainPackage()
	{
		return (IDomainPackage)(getFocalGraphVertexObject());
	}

	public boolean schemaHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof ISchema)
			return true;
		else
			return false;
	}
	
	public ISchema getFocalSchema()
	{
		return (ISchema)(getFocalGraphVertexObject());
	}
	
	/**
	 * Same pattern as getFocalDatabases, with a different byte argument to select the vertices.
	 */
	public ISchema[] getFocalSchemas()
	{
		ISchema[] schemas = new ISchema[getFocalGraphVertexObjects((byte)8).length];
		
		for(int i=0; i<schemas.length; i++)
			schemas[i] = (ISchema)(getFocalGraphVertexObjects((byte)8)[i]);
			
		return schemas;
	}

	public boolean tableHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof ITable)
			return true;
		else
			return false;
	}

	public ITable getFocalTable()
	{
		return (ITable)(getFocalGraphVertexObject());
	}

	/**
	 * Filters by instanceof instead of a byte selector, so focal vertices that are not tables are
	 * skipped and the result may be shorter than the focal set.
	 */
	public ITable[] getFocalTables()
	{
		Vector tableVector = new Vector();
		IGraphVertex[] graphVertex = getFocalGraphVertexObjects();
		
		for(int i=0; i<graphVertex.length; i++)
			if(graphVertex[i] instanceof ITable)
				tableVector.addElement((ITable)(graphVertex[i]));
				
		ITable[] tables = new ITable[tableVector.size()];
		tableVector.copyInto(tables);
		return tables;
	}

	public boolean tableSpaceHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof ITableSpace)
			return true;
		else
			return false;
	}

	public ITableSpace getFocalTableSpace()
	{
		return (ITableSpace)(getFocalGraphVertexObject());
	}

	/**
	 * The array cast succeeds only when the returned array's runtime component type is ITableSpace
	 * or a subtype; the other whole-array casts below work the same way.
	 */
	public ITableSpace[] getFocalTableSpaces()
	{
		return (ITableSpace[])(getFocalGraphVertexObjects());
	}

	public boolean tableSpaceDependencyHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof ITableSpaceDependency)
			return true;
		else
			return false;
	}

	public ITableSpaceDependency getFocalTableSpaceDependency()
	{
		return (ITableSpaceDependency)(getFocalGraphVertexObject());
	}

	public boolean domainHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IDomain)
			return true;
		else
			return false;
	}

	public IDomain getFocalDomain()
	{
		return (IDomain)(getFocalGraphVertexObject());
	}

	public IDomain[] getFocalDomains()
	{
		return (IDomain[])(getFocalGraphVertexObjects());
	}

	public boolean indexConstraintHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IIndexConstraint)
			return true;
		else
			return false;
	}

	public IIndexConstraint getFocalIndexConstraint()
	{
		return (IIndexConstraint)(getFocalGraphVertexObject());
	}
	
	public boolean columnHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IColumn)
			return true;
		else
			return false;
	}

	public IColumn getFocalColumn()
	{
		return (IColumn)(getFocalGraphVertexObject());
	}

	public boolean relationshipHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IRelationship)
			return true;
		else
			return false;
	}

	public IRelationship getFocalRelationship()
	{
		return (IRelationship)(getFocalGraphVertexObject());
	}

	public boolean uniqueConstraintHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IUniqueConstraint)
			return true;
		else
			return false;
	}

	public IUniqueConstraint getFocalUniqueConstraint()
	{
		return (IUniqueConstraint)(getFocalGraphVertexObject());
	}

	public boolean referenceConstraintHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IReferenceConstraint)
			return true;
		else
			return false;
	}

	public IReferenceConstraint getFocalReferenceConstraint()
	{
		return (IReferenceConstraint)(getFocalGraphVertexObject());
	}

	public boolean valueConstraintHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IValueConstraint)
			return true;
		else
			return false;
	}

	public IValueConstraint getFocalValueConstraint()
	{
		return (IValueConstraint)(getFocalGraphVertexObject());
	}

	public boolean triggerHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof ITrigger)
			return true;
		else
			return false;
	}

	public ITrigger getFocalTrigger()
	{
		return (ITrigger)(getFocalGraphVertexObject());
	}
	
	public boolean implicitRelationshipHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IImplicitRelationship)
			return true;
		else
			return false;
	}

	public IImplicitRelationship getFocalImplicitRelationship()
	{
		return (IImplicitRelationship)(getFocalGraphVertexObject());
	}

	public boolean viewDependencyHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IViewDependency)
			return true;
		else
			return false;
	}

	public IViewDependency getFocalViewDependency()
	{
		return (IViewDependency)(getFocalGraphVertexObject());
	}

	public boolean implicitViewDependencyHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IImplicitViewDependency)
			return true;
		else
			return false;
	}

	public IImplicitViewDependency getFocalImplicitViewDependency()
	{
		return (IImplicitViewDependency)(getFocalGraphVertexObject());
	}
	
	public boolean storedProcedurePackageHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IStoredProcedurePackage)
			return true;
		else
			return false;
	}
	
	public IStoredProcedurePackage getFocalStoredProcedurePackage()
	{
		return (IStoredProcedurePackage)(getFocalGraphVertexObject());
	}

	public IStoredProcedurePackage[] getFocalStoredProcedurePackages()
	{
		return (IStoredProcedurePackage[])(getFocalGraphVertexObjects());
	}
	
	public boolean storedProcedureHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IStoredProcedure)
			return true;
		else
			return false;
	}
	
	public IStoredProcedure getFocalStoredProcedure()
	{
		return (IStoredProcedure)(getFocalGraphVertexObject());
	}

	public IStoredProcedure[] getFocalStoredProcedures()
	{
		return (IStoredProcedure[])(getFocalGraphVertexObjects());
	}

	
	public boolean viewHasFocus()
	{
		if(getFocalGraphVertexObject() instanceof IView)
			return true;
		else
			return false;
	}
	
	public IView getFocalView()
	{
		return (IView)(getFocalGraphVertexObject());
	}

	/**
	 * Same pattern as getFocalDatabases, with its own byte argument.
	 */
	public IView[] getFocalViews()
	{
		IView[] views = new IView[getFocalGraphVertexObjects((byte)12).length];
		
		for(int i=0; i<views.length; i++)
			views[i] = (IView)(getFocalGraphVertexObjects((byte)12)[i]);
			
		return views;
	}
	
	public IAbstractDataModelElement[] getFocalDataModelElements()
	{
		return (IAbstractDataModelElement[])getFocalGraphVertexObjects();
	}
	
	/**
	 * A referencing table that isInitiallyTable makes this return null with nothing changed;
	 * otherwise the referencing table gets new columns copied from the parent key's columns, and
	 * these become the foreign key.
	 */
	public IExplicitRelationship promoteRelationship(IImplicitRelationship implicitRelationship, IUniqueConstraint owningUniqueConstraintInterface)
	{
		ITable referenceConstraintOwningTable = implicitRelationship.getReferenceConstraintOwningTable();
		
		if(referenceConstraintOwningTable.isInitiallyTable())
			return null;
		
		IColumn[] createdForeignKeyConstraintColumns;
		
		// Index constraints are resolved through getIndexConstraint and all other unique
		// constraints through getUniqueConstraint; both reach the table through the key's first
		// column.
		if(owningUniqueConstraintInterface.isIndexConstraint())
			createdForeignKeyConstraintColumns = referenceConstraintOwningTable.addColumnsLikeX(getIndexConstraint((IIndexConstraint)owningUniqueConstraintInterface).getColumns());
		else
			createdForeignKeyConstraintColumns = referenceConstraintOwningTable.addColumnsLikeX(getUniqueConstraint(owningUniqueConstraintInterface).getColumns());
		
		// For an identifying relationship the new columns become the primary key, but only when
		// the table has none yet; an existing primary key is left as it is.
		if(implicitRelationship.isIdentifyingRelationship())
		{
			if (!referenceConstraintOwningTable.containsPrimaryKeyConstraint())
			{
				referenceConstraintOwningTable.addPrimaryKeyConstraint(createdForeignKeyConstraintColumns);
			}	
	    }
	    
	    IExplicitRelationship explicitRelationship = (IExplicitRelationship)referenceConstraintOwningTable
		.addForeignKeyConstraint(owningUniqueConstraintInterface, createdForeignKeyConstraintColumns).getRelationship();
	    
	    // State is copied to the explicit relationship before the implicit one is removed and
	    // reset, so the reset at the end does not wipe what was moved.
	    implicitRelationship.transferState(explicitRelationship);
	    implicitRelationship.getUniqueConstraintOwningTable().removeImplicitRelationship(implicitRelationship.getName());
	    explicitRelationship.setSQLObject(implicitRelationship.getSqlObject());
	    explicitRelationship.changed();
	    implicitRelationship.resetInitialState();
	    
	    return explicitRelationship;
	}

	/**
	 * Builds a new implicit relationship from the parent table to the referencing table and links
	 * it to the explicit one before copying the state and SQL object across.
	 */
	public IImplicitRelationship demoteRelationship(IExplicitRelationship explicitRelationship)
	{
		IImplicitRelationship implicitRelationship = explicitRelationship.getUniqueConstraintOwningTable().addImplicitRelationshipTo(explicitRelationship.getReferenceConstraintOwningTable());
		
		explicitRelationship.setAssociatedImplicitRelationship(implicitRelationship);
		// The reference constraint is read before the state transfer and its key is used after it.
		IReferenceConstraint referenceConstraint = explicitRelationship.getReferenceConstraint();
		
		explicitRelationship.transferState(implicitRelationship);
		implicitRelationship.setSQLObject(explicitRelationship.getSqlObject());

		// Key columns that are not part of a foreign key are removed from their entity; columns
		// still used by a foreign key stay.
		referenceConstraint.enumerateKey(new IColumnConsumer(){
			public void consumeColumn(IColumn column)
			{
				if(column.isNotPartOfForeignKey())
					column.removeFromEntity(); 
			}
		});

		return implicitRelationship;
	}
	   
	
	/**
	 * Each interface is cast to ViewConstraint, which throws ClassCastException for any other
	 * implementation; the explicit dependency takes the implicit one's name.
	 */
	public IExplicitViewDependency promoteViewDependency(IImplicitViewDependency implicitViewDependency, IViewConstraint[] viewConstraintsInterface)
	{
		Vector viewConstraintVector = new Vector();
		
		for(int i=0; i<viewConstraintsInterface.length; i++)
			viewConstraintVector.addElement((ViewConstraint)viewConstraintsInterface[i]);
			
		ViewConstraint[] viewConstraints = new ViewConstraint[viewConstraintVector.size()];
		viewConstraintVector.copyInto(viewConstraints);
		
		IExplicitViewDependency explicitViewDependency = new ExplicitViewDependency(implicitViewDependency.getName(), viewConstraints);
		
		// State moves before the implicit dependency is taken off its client, and the implicit one
		// is reset only after the SQL object and link are set.
		implicitViewDependency.transferState(explicitViewDependency);
		implicitViewDependency.getClient().removeImplicitViewDependency(implicitViewDependency.getName());
		
		explicitViewDependency.setSQLObject(implicitViewDependency.getSqlObject());
		// This link is what demoteViewDependency later hands back.
		explicitViewDependency.setAssociatedImplicitViewDependency(implicitViewDependency);
		explicitViewDependency.changed();
		implicitViewDependency.resetInitialState();
		
		return explicitViewDependency;
	}
	
	/**
	 * No new object is made: the implicit dependency linked during promotion gets the state and
	 * SQL object back.
	 */
	public IImplicitViewDependency demoteViewDependency(IExplicitViewDependency explicitViewDependency)
	{
		IImplicitViewDependency implicitViewDependency = explicitViewDependency.getAssociatedImplicitViewDependency();
		explicitViewDependency.transferState(implicitViewDependency);
		implicitViewDependency.setSQLObject(explicitViewDependency.getSqlObject());
		
		return implicitViewDependency;
	}

	   
	/**
	 * A null result from the find visitor becomes DataModelElementDoesNotExistException, so
	 * callers never get null back.
	 */
	public IAbstractDataModelElement find(SQLObject sqlObject) throws DataModelElementDoesNotExistException
	{
		return findDataModelElement(sqlObject);
	}
	
	private IAbstractDataModelElement findDataModelElement(SQLObject sqlObject) throws DataModelElementDoesNotExistException
	{
		return convertNullToDataModelElementDoesNotExistException(createDataModelElementFindVisitor(sqlObject).find(this));
	}
	
	private IAbstractDataModelElement convertNullToDataModelElementDoesNotExistException(IAbstractDataModelElement abstractDataModelElementInterface) throws DataModelElementDoesNotExistException
	{
		if(abstractDataModelElementInterface == null)
			throw createDataModelElementDoesNotExistException();
		else
			return abstractDataModelElementInterface;
	}
	
	private DataModelElementDoesNotExistException createDataModelElementDoesNotExistException()
	{
		return new DataModelElementDoesNotExistException();
	}

	private DataModelElementFindVisitor createDataModelElementFindVisitor(SQLObject sqlObject)
	{
		return new DataModelElementFindVisitor(sqlObject);
	}
	
	private Database createDatabase(String databaseName, SQLObject sqlObject)
	{
		return new Database(databaseName, sqlObject, this);
	}

	private DomainPackage createDomainPackage(String domainPackageName, SQLObject sqlObject)
	{
		return new DomainPackage(domainPackageName, sqlObject, this);
	}
	
	private Database createVoidDatabase()
	{
		return new DatabaseVoid(null, this);
	}

	/**
	 * Appends a counter from 1 to the database prefix until the name is not in the map; with P1
	 * and P2 taken under prefix P, the loop tries P1, P2, then returns P3.
	 */
	private String createDatabaseName()
	{
		String databaseName;
		
		for(int counter = 1; true; counter++)
			if(containsDatabase(databaseName = 
			IdentifierDefinitionFactory.createIdentifierDefinition().getDatabasePrefix() + counter))
				continue;
			else
				break;
		
		return databaseName;
	}
	
	/**
	 * Same search as createDatabaseName, over domain package names with the domain package prefix.
	 */
	private String createDomainPackageName()
	{
		String domainPackageName;
		
		for(int counter = 1; true; counter++)
			if(containsDomainPackage(domainPackageName = 
			IdentifierDefinitionFactory.createIdentifierDefinition().getDomainPackagePrefix() + counter))
				continue;
			else
				break;
		
		return domainPackageName;
	}
	
	private DatabaseHashMap createDatabaseHashMap()
	{
		return new DatabaseHashMap();
	}
	
	private DomainPackageHashMap createDomainPackageHashMap()
	{
		return new DomainPackageHashMap();
	}
	
	/**
	 * First runs the dependent-first walk into a collector, then the collector replays the
	 * collected elements to the guardian-first visitor, and visitation memory is cleared at the
	 * end.
	 */
	public void accept(IDataModelGuardianFirstVisitor dataModelVisitor)
	{
		IDataModelCollectingDependentFirstVisitorAndAcceptor dataModelCollectingDependentFirstVisitorAndAcceptor
		= new DataModelCollectingDependentFirstVisitorAndAcceptor();
		accept(dataModelCollectingDependentFirstVisitorAndAcceptor);
		dataModelCollectingDependentFirstVisitorAndAcceptor.accept(dataModelVisitor);
		clearVisitationMemory();
	}
	
	/**
	 * Visits only the model object and none of its databases or domain packages.
	 */
	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
	{
		dataModelVisitor.visit(this);
	}
	
	/**
	 * Dependents come first: the void database, then each named database, then each domain
	 * package, and the model itself last; visitation memory is then cleared so a later walk starts
	 * fresh.
	 */
	public void accept(IDataModelDependentFirstVisitor dataModelVisitor)
	{		                                       
		if(voidDatabase != null)
		{
			voidDatabase.accept(dataModelVisitor);
		}
		
		databases.enumerate(new IDatabaseConsumer()
		{
			public void consumeDatabase(IDatabase database) {	database.accept(dataModelVisitor); }
		});

		domainPackages.enumerate(new IDomainPackageConsumer()
		{
			public void consumeDomainPackage(IDomainPackage domainPackage) { domainPackage.accept(dataModelVisitor); }
		});

		dataModelVisitor.visit(this);

		clearVisitationMemory();
	}
	
	
	/**
	 * Traverses the graph breadth first and hands every focal element to the given consumer.
	 */
	public void enumerateFocalElements(final IDataModelVisitorAcceptorConsumer dataModelVisitorAcceptorConsumer)
	{
		// Every vertex the breadth-first walk reaches is checked with isFocalVertex, and only
		// focal ones are cast to IDataModelVisitorAcceptor and passed to the consumer.
		BreadthFirstDataGraphVehicle focalElementFindingVehicle = new BreadthFirstDataGraphVehicle(this, new IDataGraphVisitor(){
			public void visit(IDataGraphVertex dataGraphVertex) {	if(dataGraphVertex.isFocalVertex())dataModelVisitorAcceptorConsumer.consumeDataModelVisitorAcceptor((IDataModelVisitorAcceptor)dataGraphVertex); }
		});
		focalElementFindingVehicle.startTraversal();
	}
}
