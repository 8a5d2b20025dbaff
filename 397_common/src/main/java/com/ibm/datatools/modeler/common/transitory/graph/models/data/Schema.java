/*
 * Models one schema within a database of the data model, holding its tables, views, stored
 * procedure packages and sequences in four name-keyed maps. Elements are added by handing each map
 * a factory that builds the element with this schema as its owner. Name generation, copying and
 * case-insensitive lookup are built on top of those maps. Renames flow upward: the schema asks the
 * owning database to rekey it, and table, view and package renames rekey the matching map here.
 * Searches by SQLObject run a find visitor from this schema, and accept walks every child map
 * before visiting the schema itself.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableBoolean;

import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Owner links run both ways: the schema keeps owningDatabase, which ownerChange replaces when the
 * schema moves, while each child built by the create methods receives this schema as its owner.
 */
class Schema extends AbstractDataModelElement implements ISchema {
	/**
	 * Keyed by table name; tableNameChange moves the key on a rename, otherwise getTable and
	 * containsTable would miss the table under its new name.
	 */
	private TableHashMap tables;
	/**
	 * Keyed by view name; getEntity falls back to this map when tables lacks the name.
	 */
	private ViewHashMap views;
	/**
	 * Keyed by package name and rekeyed by storedProcedurePackageNameChange.
	 */
	private StoredProcedurePackageHashMap storedProcedurePackages;
	/**
	 * Keyed by sequence name; this class has no rename hook for it.
	 */
	private SequenceHashMap sequences;

	/**
	 * The three name fields start empty rather than null and are only stored and returned here.
	 */
	private String modelName = "";
	private String projectName = "";
	private String packageName = "";
	/**
	 * Package-private and reassigned by ownerChange; relocation, constraint lookups, removal and
	 * name generation all read it, so it must point at the current owner.
	 */
	Database owningDatabase;

	Schema(String schemaName, SQLObject sqlObject, Database owningDatabase) {
		// The superclass receives the database's data model and the database itself as parent; the
		// constructor assigns owningDatabase only after the maps are created.
		super(schemaName, sqlObject, owningDatabase.getDataModel(), owningDatabase);
		tables = createTableHashMap();
		views = createViewHashMap();
		storedProcedurePackages = createStoredProcedurePackageHashMap();
		sequences = createSequenceHashMap();
		this.owningDatabase = owningDatabase;
	}//constructor

	boolean canChangeNameTo(String newName) {
		// The check asks the owning data model rather than owningDatabase whether the name is
		// taken.
		return (!getOwningDataModel().containsSchema(newName)); 
	}//canChangeNameTo
	
	void nameChange(String originalName, String newName) {
		// Delegates to the owning database so that it rekeys this schema under the new name.
		owningDatabase.schemaNameChange(originalName, newName);
	}//nameChange

	boolean containsNonIndexConstraint(final String nonIndexConstraintName) {
		// A MutableBoolean is used because the anonymous consumer can capture only final locals;
		// the flag is set when any existent table reports the name, and since enumeration does not
		// stop early every table is still visited.
		final MutableBoolean containsNonIndexConstraint = new MutableBoolean(false);
		enumerateTables(
			new ITableConsumer() {
				public void consumeTable(ITable table) {
					if(table.containsNonIndexConstraint(nonIndexConstraintName)) containsNonIndexConstraint.setAsTrue();
				}//consumeTable
			}//ITableConsumer
		);
		return containsNonIndexConstraint.isTrue();
	}//containsNonIndexConstraint

	/**
	 * Same scan as containsNonIndexConstraint, but asks each table its WithAllStates variant;
	 * which states count is left to the table.
	 */
	boolean containsNonIndexConstraintWithAllStates(final String nonIndexConstraintName) {
		final MutableBoolean containsNonIndexConstraint = new MutableBoolean(false);
		enumerateTables(
			new ITableConsumer() {
				public void consumeTable(ITable table) {
					if(table.containsNonIndexConstraintWithAllStates(nonIndexConstraintName)) containsNonIndexConstraint.setAsTrue();
				}//consumeTable
			}//ITableConsumer
		);
		return containsNonIndexConstraint.isTrue();
	}//containsNonIndexConstraintWithAllStates

	/**
	 * Asks each table about a constraint of any kind, so the local keeps the non-index name but
	 * holds this broader result.
	 */
	boolean containsConstraint(final String constraintName) {
		final MutableBoolean containsNonIndexConstraint = new MutableBoolean(false);
		enumerateTables(
			new ITableConsumer() {
				public void consumeTable(ITable table) {
					if(table.containsConstraint(constraintName)) containsNonIndexConstraint.setAsTrue();
				}//consumeTable
			}//ITableConsumer
		);
		return containsNonIndexConstraint.isTrue();
	}//containsConstraint

	boolean containsConstraintWithAllStates(final String constraintName) {
		final MutableBoolean containsNonIndexConstraint = new MutableBoolean(false);
		enumerateTables(
			new ITableConsumer() {
				public void consumeTable(ITable table) {
					if(table.containsConstraintWithAllStates(constraintName)) containsNonIndexConstraint.setAsTrue();
				}//consumeTable
			}//ITableConsumer
		);
		return containsNonIndexConstraint.isTrue();
	}//containsConstraintWithAllStates

	/**
	 * True when at least one existent table holds an index constraint of the given name.
	 */
	boolean containsIndexConstraint(final String indexConstraintName) {
		final MutableBoolean containsIndexConstraint = new MutableBoolean(false);
		enumerateTables(
			new ITableConsumer() {
				public void consumeTable(ITable table) {
					if(table.containsIndexConstraint(indexConstraintName)) containsIndexConstraint.setAsTrue();
				}//consumeTable
			}//ITableConsumer
		);
		return containsIndexConstraint.isTrue();
	}//containsIndexConstraint

	void tableNameChange(String originalTableName, String newTableName) {
		// Moves the map entry from the old key to the new one; lookups here use the map key, not
		// the name stored on the table.
		tables.changeKey(originalTableName, newTableName);
	}//tableNameChange

	void storedProcedurePackageNameChange(String originalStoredProcedurePackageName, String newStoredProcedurePackageName) {
		// Same rekeying for the stored procedure package map.
		storedProcedurePackages.changeKey(originalStoredProcedurePackageName, newStoredProcedurePackageName);
	}//storedProcedurePackageNameChange

	void viewNameChange(String originalViewName, String newViewName) {
		// Same rekeying for the view map, which getEntity and getView read by key.
		views.changeKey(originalViewName, newViewName);
	}//viewNameChange

	void ownerChange(Database newOwningDatabase) {
		// Besides replacing the owner, the schema, its tables map and its packages map are marked
		// as modified; views and sequences are not marked here.
		this.owningDatabase = newOwningDatabase;
		modified();
		tables.modified();
		storedProcedurePackages.modified();
	}//ownerChange

	final Column getColumn(IColumn columnInterface) {
		// The entity is found by the column's owning entity name, so the column must belong to a
		// table or view of this schema.
		String inferredEntityName = columnInterface.getOwningEntity().getName();
		return getEntity(inferredEntityName).getColumn(columnInterface);
	}//getColumn

	final Entity getEntity(String entityName) {
		// A table shadows a view of the same name because tables is tested first; if neither map
		// holds the name, the result is whatever views.get gives for a missing key.
		return tables.containsKey(entityName) ? tables.get(entityName) : views.get(entityName);
	}//getEntity
	
	Entity getEntity(IEntity entityInterface) {
		// Same lookup as getEntity(String), keyed by the interface's name.
		String entityName = entityInterface.getName();
		return tables.containsKey(entityName) ? tables.get(entityName) : views.get(entityName);
	}//getEntity
	
	final UniqueConstraint getUniqueConstraint(IUniqueConstraint uniqueConstraintInterface) {
		// Constraint lookups are not resolved per schema; this and the next two go to the owning
		// database.
		return owningDatabase.getUniqueConstraint(uniqueConstraintInterface);
	}//getUniqueConstraint
	
	final ReferenceConstraint getReferenceConstraint(IReferenceConstraint referenceConstraintInterface) {
		return owningDatabase.getReferenceConstraint(referenceConstraintInterface);
	}//getReferenceConstraint

	final IndexConstraint getIndexConstraint(IIndexConstraint indexConstraint) {
		return owningDatabase.getIndexConstraint(indexConstraint);
	}//getIndexConstraint

	public void removeFromDatabase() {
		// Removal goes through the database, keyed by the schema's current name.
		owningDatabase.removeSchema(getName());
	}//removeFromDatabase

	public void relocateTo(IDatabase database, IStatus status) {
		// The interface is mapped to the data model's Database object, and moveSchemaTo runs only
		// when that object differs from the current owner, so relocating to the current database
		// does nothing.
		Database databaseObject = owningDatabase.owningDataModel.getDatabase(database);
		if(databaseObject != owningDatabase) owningDatabase.moveSchemaTo(this, databaseObject);
	}//relocateTo

	public ITable addTable() {
		// Takes the first free generated name from createTableName.
		return addTable(createTableName());
	}//addTable

	public ITable addTableLike(ITable table) {
		// Example: copying a table named T into a schema that already has T gives the new table a
		// generated name such as the prefix plus 1, then copies attributes from the source.
		boolean nameInUse = containsTable(table.getName());
		String newTableName = nameInUse ? createTableName() : table.getName();
		ITable newTable = addTable(newTableName);
		newTable.copyDataAttributesFrom(table);
		// The generated name is written back after copyDataAttributesFrom, through the concrete
		// Table fetched from the map, so this step must stay after the copy.
		if(nameInUse) tables.get(newTableName).setNameDataAttributeOnly(newTableName);
		return newTable;
	}//addTableLike

	public ITable addTable(String tableName) {
		return addTable(tableName, null);
	}//addTable

	public ITable addTable(final String tableName, final SQLObject sqlObject) {
		// parentThis names the schema inside the anonymous factory, where this would mean the
		// factory.
		final Schema parentThis = this;
		// The factory captures the name and SQL object; the Table is built by createTable only
		// when createStateGraphVertex is called, and put returns the table the map holds.
		IStateGraphVertexFactory TableFactory = new IStateGraphVertexFactory() {
			public StateGraphVertex createStateGraphVertex() {
				return parentThis.createTable(tableName, sqlObject);
			}//createStateGraphVertex()
		};//TableFactory = new IStateGraphVertexFactory()
		return tables.put(tableName, TableFactory);
	}//addTable

	public ITable getTable(String tableName) {
		return tables.get(tableName);
	}//getTable

	public ITable[] getTableIgnoreCase(final String tableName) {
		// Every existent table whose name matches ignoring case is collected, so the array may
		// hold several tables differing only in case, or be empty when none match.
		final Vector tableVector = new Vector();
		tables.enumerateExistent(
			new ITableConsumer() {
				public void consumeTable(ITable table) {
					if(table.getName().equalsIgnoreCase(tableName)) tableVector.addElement(table);
				}//consumeTable
			}//ITableConsumer
		);
		ITable[] tablesFound = new ITable[tableVector.size()];
		tableVector.copyInto(tablesFound);
		return tablesFound;
	}//getTableIgnoreCase

	public ITable removeTable(String tableName) {
		// Removes by exact key only; the ignore-case lookups are not used here.
		return tables.remove(tableName);
	}//removeTable

	public boolean containsTable(String tableName) {
		return tables.containsKey(tableName);
	}//containsTable

	public boolean containsTableIgnoreCase(final String tableName) {
		// Case-insensitive counterpart of containsTable; it scans every existent table instead of
		// using the map key.
		final MutableBoolean status = new MutableBoolean(false);
		tables.enumerateExistent(
			new ITableConsumer() {
				public void consumeTable(ITable table) {
					if(table.getName().equalsIgnoreCase(tableName)) status.setAsTrue();
				}//consumeTable
			}//ITableConsumer
		);
		return status.isTrue();
	}//containsTableIgnoreCase

	public boolean containsTables() {
		return tables.isNotEmpty();
	}//containsTables

	public void enumerateTables(ITableConsumer tableConsumer) {
		// Only existent tables are passed to the consumer, whereas accept uses enumerate.
		tables.enumerateExistent(tableConsumer);
	}//enumerateTables

	public IStoredProcedurePackage addStoredProcedurePackage() {
		// Package names are generated like table names, using the package prefix.
		return addStoredProcedurePackage(createStoredProcedurePackageName());
	}//addStoredProcedurePackage()
	
	public IStoredProcedurePackage addStoredProcedurePackageLike(IStoredProcedurePackage storedProcedurePackage) {
		// Same copy-and-rename steps as addTableLike, applied to stored procedure packages, with
		// the write-back after the copy.
		boolean nameInUse = containsStoredProcedurePackage(storedProcedurePackage.getName());
		String newName = nameInUse ? createStoredProcedurePackageName() : storedProcedurePackage.getName();
		IStoredProcedurePackage newStoredProcedurePackage = addStoredProcedurePackage(newName);
		newStoredProcedurePackage.copyDataAttributesFrom(storedProcedurePackage);
		if(nameInUse) storedProcedurePackages.get(newName).setNameDataAttributeOnly(newName);
		return newStoredProcedurePackage;
	}//addStoredProcedurePackageLike

	public IStoredProcedurePackage addStoredProcedurePackage(String storedProcedurePackageName) {
		return addStoredProcedurePackage(storedProcedurePackageName, null);
	}//addStoredProcedurePackage

	public IStoredProcedurePackage addStoredProcedurePackage(final String storedProcedurePackageName, final SQLObject sqlObject) {
		final Schema parentThis = this;
		// As with tables, the package is built by createStoredProcedurePackage with this schema as
		// owner when the map calls the factory.
		IStateGraphVertexFactory StoredProcedurePackageFactory = new IStateGraphVertexFactory() {
			public StateGraphVertex createStateGraphVertex() {
				return parentThis.createStoredProcedurePackage(storedProcedurePackageName, sqlObject);
			}//createStateGraphVertex()
		};//StoredProcedurePackageFactory = new IStateGraphVertexFactory()
		return storedProcedurePackages.put(storedProcedurePackageName, StoredProcedurePackageFactory);
	}//addStoredProcedurePackage

	public IStoredProcedurePackage getStoredProcedurePackage(String storedProcedurePackageName) {
		return storedProcedurePackages.get(storedProcedurePackageName);
	}//getStoredProcedurePackage

	public IStoredProcedurePackage removeStoredProcedurePackage(String storedProcedurePackageName) {
		return storedProcedurePackages.remove(storedProcedurePackageName);
	}//removeStoredProcedurePackage

	public boolean containsStoredProcedurePackage(String storedProcedurePackageName) {
		return storedProcedurePackages.containsKey(storedProcedurePackageName);
	}//containsStoredProcedurePackage

	public boolean containsStoredProcedurePackages() {
		return storedProcedurePackages.isNotEmpty();
	}//containsStoredProcedurePackages

	public void enumerateStoredProcedurePackages(IStoredProcedurePackageConsumer storedProcedurePackageConsumer) {
		storedProcedurePackages.enumerateExistent(storedProcedurePackageConsumer);
	}//enumerateStoredProcedurePackages

	public IStoredProcedure addStoredProcedure() {
		// Each call creates a new package with a generated name and adds one procedure to it, so
		// procedures added this way never share a package.
		IStoredProcedurePackage storedProcedurepackage = addStoredProcedurePackage();
		IStoredProcedure storedProcedure = storedProcedurepackage.addStoredProcedure();
		return storedProcedure;
	}//addStoredProcedure

	/**
	 * Every database in the data model is offered, except the current owner.
	 */
	public void enumerateCandidateDatabasesToRelocateTo(final IDatabaseConsumer databaseConsumer) {
		// Databases are compared by reference with owningDatabase as each one is offered.
		owningDatabase.owningDataModel.enumerateDatabases(
			new IDatabaseConsumer() {
				public void consumeDatabase(IDatabase database) {
					if(database != owningDatabase) databaseConsumer.consumeDatabase(database);
				}
			}//IDatabaseConsumer 
		);
	}//enumerateCandidateDatabasesToRelocateTo

	/**
	 * This returns true as soon as the data model holds any database other than the owning
	 * one.
	 */
	public boolean hasCandidateDatabasesToRelocateTo() {
		final MutableBoolean hasCandidateDatabasesToRelocateTo = new MutableBoolean(false);
		enumerateCandidateDatabasesToRelocateTo(
			new IDatabaseConsumer() {
				public void consumeDatabase(IDatabase database) {
					// The database passed in is ignored; offering any database at all is enough to
					// set the flag.
					hasCandidateDatabasesToRelocateTo.setAsTrue();
				}
			}//IDatabaseConsumer 
		);
		return hasCandidateDatabasesToRelocateTo.isTrue();
	}//hasCandidateDatabasesToRelocateTo

	/**
	 * As with tables and packages, if the source name is already taken, a generated name is used
	 * and written back after copying.
	 */
	public IView addViewLike(IView view) {
		// Only the views map is checked, by exact name, so a table with the same name does not
		// count as in use.
		boolean nameInUse = containsView(view.getName());
		String newViewName = nameInUse ? createViewName() : view.getName();
		IView newView = addView(newViewName);
		newView.copyDataAttributesFrom(view);
		if(nameInUse) views.get(newViewName).setNameDataAttributeOnly(newViewName);
		return newView;
	}//addViewLike

	public IView addView() {
		return addView(createViewName());
	}//addView

	public IView addView(String viewName) {
		return addView(viewName, null);
	}//addView

	public IView addView(final String viewName, final SQLObject sqlObject) {
		final Schema parentThis = this;
		// The View is built by createView with this schema as owner when the map calls the
		// factory.
		IStateGraphVertexFactory ViewFactory = new IStateGraphVertexFactory() {
			public StateGraphVertex createStateGraphVertex() {
				return parentThis.createView(viewName, sqlObject);
			}//createStateGraphVertex()
		};//ViewFactory = new IStateGraphVertexFactory()
		return views.put(viewName, ViewFactory);
	}//addView

	public IView getView(String viewName) {
		return views.get(viewName);
	}//getView

	public IView[] getViewIgnoreCase(final String viewName) {
		// Collects every existent view matching ignoring case; the array may be empty or hold
		// several views.
		final Vector viewVector = new Vector();
		views.enumerateExistent(
			new IViewConsumer() {
				public void consumeView(IView view) {
					if(view.getName().equalsIgnoreCase(viewName)) viewVector.addElement(view);
				}//consumeView
			}//IViewConsumer
		);
		IView[] viewsFound = new IView[viewVector.size()];
		viewVector.copyInto(viewsFound);
		return viewsFound;
	}//getViewIgnoreCase

	public IView removeView(String viewName) {
		return views.remove(viewName);
	}//removeView

	public boolean containsView(String viewName) {
		return views.containsKey(viewName);
	}//containsView

	public boolean containsViewIgnoreCase(final String viewName) {
		// Scans every existent view rather than using the map key, so names differing only in case
		// still match.
		final MutableBoolean status = new MutableBoolean(false);
		views.enumerateExistent(
			new IViewConsumer() {
				public void consumeView(IView view) {
					if(view.getName().equalsIgnoreCase(viewName)) status.setAsTrue();
				}//consumeView
			}//IViewConsumer
		);
		return status.isTrue();
	}//containsViewIgnoreCase

	public boolean containsViews() {
		return views.isNotEmpty();
	}//containsViews

	public void enumerateViews(IViewConsumer viewConsumer) {
		views.enumerateExistent(viewConsumer);
	}//enumerateViews

	public boolean containsEntity(String entityName) {
		// Exact-name check across both maps; containsEntityIgnoreCase scans tables and then views
		// instead.
		return (tables.containsKey(entityName) || views.containsKey(entityName));
	}//containsEntity

	public boolean containsEntityIgnoreCase(String entityName) {
		return (containsTableIgnoreCase(entityName) || containsViewIgnoreCase(entityName));
	}//containsEntityIgnoreCase

	public boolean doesNotContainEntity(String entityName) {
		return !containsEntity(entityName);
	}//doesNotContainEntity
	
	public IDatabase getOwningDatabase() {
		return owningDatabase;
	}//getOwningDatabase

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}//setModelName

	public String getModelName() {
		return modelName;
	}//getModelName

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}//setProjectName

	public String getProjectName() {
		return projectName;
	}//getProjectName

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}//setPackageName

	public String getPackageName() {
		return packageName;
	}//getPackageName

	public IAbstractDataModelElement find(SQLObject sqlObject) throws DataModelElementDoesNotExistException {
		// Delegates to findDataModelElement, which throws rather than returning null when nothing
		// matches.
		return findDataModelElement(sqlObject);
	}//find

	public ISequence addSequence(String sequenceName) {
		// Sequences have no name generator or copy variant here, so the caller supplies the name.
		return addSequence(sequenceName, null);
	}//addSequence

	public ISequence addSequence(final String sequenceName, final SQLObject sqlObject) {
		final Schema parentThis = this;
		// The Sequence is built by createSequence with this schema as owner when the map calls the
		// factory.
		IStateGraphVertexFactory SequenceFactory = new IStateGraphVertexFactory() {
			public StateGraphVertex createStateGraphVertex() {
				return parentThis.createSequence(sequenceName, sqlObject);
			}//createStateGraphVertex()
		};//SequenceFactory = new IStateGraphVertexFactory()
		return sequences.put(sequenceName, SequenceFactory);
	}//addSequence

	public ISequence getSequence(String sequenceName) {
		return sequences.get(sequenceName);
	}//getSequence

	public ISequence removeSequence(String sequenceName) {
		return sequences.remove(sequenceName);
	}//removeSequence

	public void enumerateSequence(ISequenceConsumer sequenceConsumer) {
		// Passes only existent sequences to the consumer.
		sequences.enumerateExistent(sequenceConsumer);
	}//enumerateSequence

	private IAbstractDataModelElement findDataModelElement(SQLObject sqlObject) throws DataModelElementDoesNotExistException {
		DataModelElementFindVisitor dataModelElementFindVisitor = createDataModelElementFindVisitor(sqlObject);
		// The visitor starts at this schema; the owning data model's visitation memory is then
		// cleared before the result is checked, so clearing happens whether or not an element was
		// found.
		IAbstractDataModelElement foundAbstractDataModelElement = dataModelElementFindVisitor.find((IDataModelVisitorAcceptor) this);
		getOwningDataModel().clearVisitationMemory();
		return convertNullToDataModelElementDoesNotExistException(foundAbstractDataModelElement);
	}//findDataModelElement

	private IAbstractDataModelElement convertNullToDataModelElementDoesNotExistException(IAbstractDataModelElement abstractDataModelElementInterface) 
			throws DataModelElementDoesNotExistException {
		// A null result from the visitor becomes DataModelElementDoesNotExistException.
		if(abstractDataModelElementInterface == null) throw createDataModelElementDoesNotExistException();
		return abstractDataModelElementInterface;
	}//convertNullToDataModelElementDoesNotExistException

	private DataModelElementFindVisitor createDataModelElementFindVisitor(SQLObject sqlObject) {
		return new DataModelElementFindVisitor(sqlObject);
	}//createDataModelElementFindVisitor

	private DataModelElementDoesNotExistException createDataModelElementDoesNotExistException() {
		return new DataModelElementDoesNotExistException();
	}//createDataModelElementDoesNotExistException

	String createTableName() {
		// Tries the prefix plus 1, 2, 3 and so on until the name is absent from tables; with
		// prefix P and tables P1 and P2 present it returns P3, checking only the tables map with
		// exact case.
		int counter = 1;
		String tableName;
		do {
			// The prefix is reread from the database identifier definition on every pass.
			tableName = owningDatabase.getDatabaseIdentifierDefinition().getTablePrefix() + counter;
			counter++;
		}//do
		while(containsTable(tableName));
		return tableName;
	}//createTableName

	String createViewName() {
		// Same search with the view prefix, checking only the views map.
		int counter = 1;
		String viewName;
		do {
			viewName = owningDatabase.getDatabaseIdentifierDefinition().getViewPrefix() + counter;
			counter++;
		}//do
		while(containsView(viewName));
		return viewName;
	}//createViewName
	
	private Table createTable(String tableName, SQLObject sqlObject) {
		// Each create method passes this schema as owner and is reached only through the factories
		// given to the maps.
		return new Table(tableName, sqlObject, this);
	}//createTable

	private View createView(String viewName, SQLObject sqlObject) {
		return new View(viewName, sqlObject, this);
	}//createView

	String createStoredProcedurePackageName() {
		// Same search with the package prefix, checking only the packages map.
		int counter = 1;
		String storedProcedurePackageName;
		do {
			storedProcedurePackageName = owningDatabase.getDatabaseIdentifierDefinition().getStoredProcedurePackagePrefix() + counter;
			counter++;
		}//do
		while(containsStoredProcedurePackage(storedProcedurePackageName));
		return storedProcedurePackageName;
	}//createStoredProcedurePackageName

	private StoredProcedurePackage createStoredProcedurePackage(String storedProcedurePackageName, SQLObject sqlObject) {
		return new StoredProcedurePackage(storedProcedurePackageName, sqlObject, this);
	}//createStoredProcedurePackage

	private Sequence createSequence(String sequenceName, SQLObject sqlObject) {
		return new Sequence(sequenceName, sqlObject, this);
	}//createSequence

	private TableHashMap createTableHashMap() {
		return new TableHashMap();
	}//createTableHashMap

	Table getTable(ITable tableInterface) {
		// Looks up by the interface's name and returns the concrete Table kept in the map.
		return tables.get(tableInterface.getName());
	}//getTable

	View getView(IView viewInterface) {
		return views.get(viewInterface.getName());
	}//getView

	private ViewHashMap createViewHashMap() {
		return new ViewHashMap();
	}//createViewHashMap

	private StoredProcedurePackageHashMap createStoredProcedurePackageHashMap() {
		return new StoredProcedurePackageHashMap();
	}//createStoredProcedurePackageHashMap

	private SequenceHashMap createSequenceHashMap() {
		return new SequenceHashMap();
	}//createSequenceHashMap

	StoredProcedurePackage getStoredProcedurePackage(IStoredProcedurePackage storedProcedurePackageInterface) {
		return storedProcedurePackages.get(storedProcedurePackageInterface.getName());
	}//getStoredProcedurePackage

	public void removed() {
		// After the superclass handles the schema's own removal, every existent table drops its
		// implicit relationships.
		super.removed();
		enumerateTables(
			new ITableConsumer() {
				public void consumeTable(ITable table) {
					table.removeAllImplicitRelationships();
				}//consumeTable
			}//ITableConsumer
		);
	}//removed

	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor) {
		// Visits only this schema and none of its children.
		dataModelVisitor.visit(this);
	}//acceptForSelfOnly

	public void accept(final IDataModelDependentFirstVisitor dataModelVisitor) {
		// acceptVisitor gates the whole walk; when it is false neither the children nor the schema
		// are visited.
		if(acceptVisitor()) {
			// Children come first in a fixed order, tables, views, stored procedure packages, then
			// sequences, each through enumerate rather than enumerateExistent.
			tables.enumerate(
				new ITableConsumer() {
					public void consumeTable(ITable table) {
						table.accept(dataModelVisitor);
					}//consumeTable
				}//ITableConsumer
			);
			views.enumerate(
				new IViewConsumer() {
					public void consumeView(IView view) {
						view.accept(dataModelVisitor);
					}//consumeView
				}//IViewConsumer
			);
			storedProcedurePackages.enumerate(
				new IStoredProcedurePackageConsumer() {
					public void consumeStoredProcedurePackage(IStoredProcedurePackage storedProcedurePackage) {
						storedProcedurePackage.accept(dataModelVisitor);
					}//consumeStoredProcedurePackage
				}//IStoredProcedurePackageConsumer
			);
			sequences.enumerate(
					new ISequenceConsumer() {
						public void consumeSequence(ISequence sequence) {
							sequence.accept(dataModelVisitor);
						}//consumeSequence
					}//ISequenceConsumer
			);
			// The schema itself is visited last, after all its children.
			dataModelVisitor.visit(this);
		}//if
	}//accept
	
}//Schema
