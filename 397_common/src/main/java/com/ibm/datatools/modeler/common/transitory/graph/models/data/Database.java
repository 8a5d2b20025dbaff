package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.data.definition.DatabaseDefinitionFactory;
import com.ibm.datatools.modeler.common.data.definition.IDatabaseDefinition;
import com.ibm.datatools.modeler.common.identifier.IIdentifierService;
import com.ibm.datatools.modeler.common.identifier.IdentifierDefinitionFactory;
import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles.BreadthFirstDataGraphVehicle;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IDataGraphVisitor;
import com.ibm.datatools.modeler.common.types.resolution.DataTypeResolverFactory;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Relational database model object. Represents a database in a data model creating parent tree to Schema.
 *
 */
public class Database extends PackageRootableObject implements IDatabase
{

	/**
	 * Constants
	 */
	private static final String UNSPECIFIED_NAME = "Unspecified Name"; //$NON-NLS-1$

	/**
	 * available are the database types available to set for this database
	 */
	private static final String[] availableDatabaseTypeNames = new String[28];

	/**
	 * Instance Fields
	 */
	/**
	 * owningDataModel is the Data Model that owns this Database
	 */
	DataModel owningDataModel;

	/** schemata is the {@link SchemaHashMap} that holds all Schema for this Database */
	private SchemaHashMap schemata = createSchemaHashMap();

	/** tableSpaces is the {@link TableSpaceHashMap} that holds all Table Spaces for this Database */
	private TableSpaceHashMap tableSpaces = createTableSpaceHashMap();

	/** databaseDefinition is the {@link IDatabaseDefinition} for this database */
	private IDatabaseDefinition databaseDefinition;

	/**
	 * databaseDataTypeResolver is the specific {@link IDatabaseDataTypeResolver} for this database
	 * that resolves data type definitions
	 */
	private IDatabaseDataTypeResolver databaseDataTypeResolver;

	/** databaseIdentifierDefinition is the {@link IIdentifierService} for this database */
	private IIdentifierService databaseIdentifierDefinition;

	/** Static Fields */
	private static IOrderedNamedDataCollectionShape databaseShape = OrderedNamedDataCollectionShapeFactory
			.createOrderedNamedDataCollectionShape(2);

	/**
	 * The slot given to each field here is the index used by the string and byte accessors below;
	 * both the static shape and every instance share it, so slots must stay distinct and below the
	 * declared size of two.
	 */
	static
	{
		// shape of the persisted data: database location and database type
		databaseShape.defineShape("databaseLocation", (byte) 0);
		databaseShape.defineShape("databaseType", (byte) 1);

			// Each index is a database type code, and the same codes drive
			// initializeDatabaseDataTypeResolver, getDBMS and getDBMSByType, so a type added here
			// needs a matching case in all three.
			availableDatabaseTypeNames[0] = "ANSI SQL 92";

			availableDatabaseTypeNames[1] = "IBM DB2 5.x";
			availableDatabaseTypeNames[2] = "IBM DB2 6.x";
			availableDatabaseTypeNames[3] = "IBM DB2 7.x";
			availableDatabaseTypeNames[4] = "IBM DB2 8.x";

			availableDatabaseTypeNames[5] = "IBM DB2 UDB zSeries 5.x";
			availableDatabaseTypeNames[6] = "IBM DB2 UDB zSeries 6.x";
			availableDatabaseTypeNames[7] = "IBM DB2 UDB zSeries 7.x";

			availableDatabaseTypeNames[8] = "IBM DB2 iSeries 5.x";
			// Several codes map to the same display name, so the name alone does not identify a
			// type code.
			availableDatabaseTypeNames[23] = "IBM DB2 iSeries 5.x";
			availableDatabaseTypeNames[24] = "IBM DB2 iSeries 5.x";
			availableDatabaseTypeNames[25] = "IBM DB2 iSeries 5.x";
			availableDatabaseTypeNames[26] = "IBM DB2 iSeries 5.x";
			availableDatabaseTypeNames[27] = "IBM DB2 iSeries 5.x";

			availableDatabaseTypeNames[9] = "Microsoft SQL Server 6.x";
			availableDatabaseTypeNames[10] = "Microsoft SQL Server 7.x";
			availableDatabaseTypeNames[11] = "Microsoft SQL Server 2000.x";
            availableDatabaseTypeNames[18] = "Microsoft SQL Server 2005.x";

			availableDatabaseTypeNames[12] = "Oracle 7.x";
			availableDatabaseTypeNames[13] = "Oracle 8.x";
			availableDatabaseTypeNames[14] = "Oracle 9.x";

			// Index 15 and index 17 are never assigned, so queryDatabaseTypeName returns null for
			// them.
			availableDatabaseTypeNames[16] = "Sybase Adaptive Server 12.x";
            availableDatabaseTypeNames[20] = "Sybase Adaptive Server 12.0";
            availableDatabaseTypeNames[21] = "Sybase Adaptive Server 12.5";
            availableDatabaseTypeNames[19] = "Sybase Adaptive Server 15.0";
	}

	/**
	 * Constructor for Database creating the model object based on the specified database name, associated EMF
	 * object and owning {@link DataModel}.
	 *
	 * @param databaseName of this Database
	 * @param sqlObject EMF model object associated to this database
	 * @param owningDataModel Data Model that owns this database
	 */
	Database(String databaseName, SQLObject sqlObject, DataModel owningDataModel)
	{
		// The shape must be handed to the superclass before the persisted type is read on the next
		// line, since the type lookup goes through that shape.
		super(databaseName, sqlObject, owningDataModel, databaseShape);
		this.owningDataModel = owningDataModel;
		// The definition and resolver are derived from the persisted type here, so they are set
		// before any schema or table space name is generated from the identifier prefixes.
		initializeDatabaseTypeDependencies(getDatabaseTypeData());
	}

	private String getDatabaseLocationData()
	{
		return getStringData("databaseLocation");
	}

	private void updateDatabaseLocationData(String databaseLocation)
	{
		// Update state 1 is used for user edits, while setDatabaseType writes with state 0;
		// callers pick the state, and these helpers only forward it.
		setDatabaseLocationData(databaseLocation, (byte) 1);
	}

	private void setDatabaseLocationData(String databaseLocation, byte updateState)
	{
		setStringData("databaseLocation", databaseLocation, updateState);
	}

	private byte getDatabaseTypeData()
	{
		return getByteData("databaseType");
	}

	private void updateDatabaseTypeData(byte databaseType)
	{
		setDatabaseTypeData(databaseType, (byte) 1);
	}

	private void setDatabaseTypeData(byte databaseType, byte updateState)
	{
		setByteData("databaseType", databaseType, updateState);
	}

	void schemaNameChange(String originalName, String newName)
	{
		schemata.changeKey(originalName, newName);
	}

	/**
	 * A database name is checked against table space names of the whole data model as well, so the
	 * two kinds of name share one namespace.
	 */
	boolean canChangeNameTo(String newName)
	{
		// the name must not clash with a database or a table space of the data model
		if (owningDataModel.containsDatabase(newName) == false
				&& owningDataModel.containsTableSpace(newName) == false)
		{
			return true;
		}
		return false;
	}

	void nameChange(String originalName, String newName)
	{
		owningDataModel.databaseNameChange(originalName, newName);
	}

	// ==Helpers==

	Table getTable(ITable table)
	{
		return getSchema(table.getOwningSchema()).getTable(table);
	}

	View getView(IView view)
	{
		return getSchema(view.getOwningSchema()).getView(view);
	}

	/**
	 * Returns flag of whether the table is contained in this state graph model object.
	 *
	 * @param table Table model object to find
	 *
	 * @return flag of whether the table is contained in this state graph model object
	 */
	public boolean containsTable(ITable table)
	{
		// A table whose owning schema is null, or whose schema is not held by this database,
		// counts as absent rather than failing in the lookup.
		if(table.getOwningSchema() != null && containsSchema(table.getOwningSchema().getName()))
			if(getTable(table) != null)
				return true;
			else
				return false;
		else
			return false;
	}


	public void removeFromDataModel()
	{
		owningDataModel.removeDatabase(getName());
	}

	public ISchema addSchemaLike(ISchema schema)
	{
		// copy the data attributes of the schema into a new schema of this database
		// check unique-ness
		boolean nameInUse = containsSchema(schema.getName());
		// On a clash the copy gets a generated name; since copyDataAttributesFrom also brings over
		// the source name, the generated name is written back afterwards so the entry key and the
		// stored name agree.
		String newName = nameInUse ? createSchemaName() : schema.getName();

		ISchema newSchema = addSchema(newName);
		newSchema.copyDataAttributesFrom(schema);

		if (nameInUse)
		{
			schemata.get(newName).setNameDataAttributeOnly(newName);
		}

		return newSchema;
	}

	/**
	 * Adds a schema to this state graph model object creating and returning a new schema model object with the generated
	 * name.
	 *
	 * @return newly created schema
	 */
	public ISchema addSchema()
	{
		return addSchema(createSchemaName());
	}

	/**
	 * Adds a schema to this state graph model object creating and returning a new schema model object with the specified
	 * schema name.
	 *
	 * @param schemaName name of the schema to look up
	 * @return newly created schema
	 */
	public ISchema addSchema(String schemaName)
	{
		return addSchema(schemaName, null);
	}

	/**
	 * Adds a schema to this state graph model object creating and returning a new schema model object with the specified
	 * schema name and associated EMF object.
	 *
	 * @param schemaName name of the schema to look up
	 * @param sqlObject associated EMF object
	 * @return newly created schema
	 */
	public ISchema addSchema(final String schemaName, final SQLObject sqlObject)
	{
		// The factory defers construction to the map, so a schema object is only built when the
		// map decides to create a new entry for the name.
		class SchemataFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				return createSchema(schemaName, sqlObject);
			}
		}

		return schemata.put(schemaName, new SchemataFactory());
	}

	/**
	 * Looks up a schema within this state graph model object.
	 *
	 * @param schemaName name of the schema to look up
	 * @return found schema
	 */
	public ISchema getSchema(String schemaName)
	{
		return schemata.get(schemaName);
	}

	/**
	 * Removes a schema within this state graph model object.
	 *
	 * @param schemaName name of the schema to remove
	 * @return removed schema
	 */
	public ISchema removeSchema(String schemaName)
	{
		return schemata.remove(schemaName);
	}

	/**
	 * Returns flag of whether the schema is contained in this state graph model object.
	 *
	 * @param schemaName Schema model object to find
	 * @return flag of whether the schema is contained in this state graph model object
	 */
	public boolean containsSchema(String schemaName)
	{
		return schemata.containsKey(schemaName);
	}

	/**
	 * Returns flag of whether there are schemata contained in this state graph model object.
	 *
	 * @return flag of whether there are schemata contained in this state graph model object
	 */
	public boolean containsSchemata()
	{
		return schemata.isNotEmpty();
	}

	/**
	 * Enumerates the state graph model objects hash map, passing each value into the specified consumer.
	 *
	 * @param schemaConsumer Caller imposed consumer to consume each enumerated object
	 */
	public void enumerateSchemata(ISchemaConsumer schemaConsumer)
	{
		schemata.enumerateExistent(schemaConsumer);
	}

	/**
	 * Enumerates the state graph model objects in this model object passing each found {@link IDataModelVisitorAcceptor} into
	 * the specified
	 * {@link IDataModelVisitorAcceptorConsumer}. Uses the {@link BreadthFirstDataGraphVehicle} to resolve vertices and a
	 * visitor (
	 * {@link IDataGraphVisitor})that will resolve the objects to be enumerated.
	 *
	 * @param dataModelVisitorAcceptorConsumer Caller imposed consumer to consume each enumerated object
	 */
	public void enumerateFocalElements(final IDataModelVisitorAcceptorConsumer dataModelVisitorAcceptorConsumer)
	{
		BreadthFirstDataGraphVehicle focalElementFindingVehicle = new BreadthFirstDataGraphVehicle(getOwningDataModel(),
				new IDataGraphVisitor()
				{
					public void visit(IDataGraphVertex dataGraphVertex)
					{
						if (dataGraphVertex.isFocalVertex())
							dataModelVisitorAcceptorConsumer
									.consumeDataModelVisitorAcceptor((IDataModelVisitorAcceptor) dataGraphVertex);
					}
				});
		focalElementFindingVehicle.startTraversal(this);
	}

	/**
	 * Moving a schema elsewhere first drops the reference here, then recurses on the destination,
	 * where the destination takes the reference and becomes the owner.
	 */
	void moveSchemaTo(Schema schema, Database destinationDatabase)
	{
		if (destinationDatabase == this)
		{
			schemata.putReference(destinationDatabase, schema);
			schema.ownerChange(this);
		} else
		{
			schemata.removeReference(this, schema);
			destinationDatabase.moveSchemaTo(schema, destinationDatabase);
		}
	}

	public ITableSpace addTableSpaceLike(ITableSpace tableSpace)
	{
		// copy the data attributes of the table space into a new table space of this database
		// check unique-ness
		boolean nameInUse = containsTableSpace(tableSpace.getName());
		// Same naming rule as addSchemaLike: a clashing name is replaced and rewritten after the
		// attribute copy overwrites it.
		String newName = nameInUse ? createTableSpaceName() : tableSpace.getName();

		ITableSpace newTableSpace = addTableSpace(newName);
		newTableSpace.copyDataAttributesFrom(tableSpace);

		if (nameInUse)
		{
			tableSpaces.get(newName).setNameDataAttributeOnly(newName);
		}

		return newTableSpace;
	}

	/**
	 * Adds a table space to this state graph model object creating and returning a new table space model object with the
	 * generated name.
	 *
	 * @return newly created table space, or null if the database does not support table spaces
	 */
	public ITableSpace addTableSpace()
	{
		// Only the generated-name overload checks for table space support; the named overloads add
		// a table space regardless.
		if (databaseDefinition.supportsTablespaces())
			return addTableSpace(createTableSpaceName());
		else
			return null;
	}

	/**
	 * Adds a table space to this state graph model object creating and returning a new table space model object with the
	 * specified table space name.
	 *
	 * @param tableSpaceName name of the table space to look up
	 * @return newly created table space
	 */
	public ITableSpace addTableSpace(String tableSpaceName)
	{
		return addTableSpace(tableSpaceName, null);
	}

	/**
	 * Adds a table space to this state graph model object creating and returning a new table space model object with the
	 * specified table space name and associated EMF object.
	 *
	 * @param tableSpaceName name of the table space to look up
	 * @param sqlObject associated EMF object
	 * @return newly created table space
	 */
	public ITableSpace addTableSpace(final String tableSpaceName, final SQLObject sqlObject)
	{
		class TableSpacesFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				return createTableSpace(tableSpaceName, sqlObject);
			}
		}

		return tableSpaces.put(tableSpaceName, new TableSpacesFactory());
	}

	/**
	 * Looks up a table space within this state graph model object.
	 *
	 * @param tableSpaceName name of the table space to look up
	 * @return found table space
	 */
	public ITableSpace getTableSpace(String tableSpaceName)
	{
		return tableSpaces.get(tableSpaceName);
	}

	/**
	 * Removes a table space within this state graph model object.
	 *
	 * @param tableSpaceName name of the table space to remove
	 * @return removed table space
	 */
	public ITableSpace removeTableSpace(String tableSpaceName)
	{
		return tableSpaces.remove(tableSpaceName);
	}

	/**
	 * Returns flag of whether the table space is contained in this state graph model object.
	 *
	 * @param tableSpaceName TableSpace model object to find
	 * @return flag of whether the table space is contained in this state graph model object
	 */
	public boolean containsTableSpace(String tableSpaceName)
	{
		return tableSpaces.containsKey(tableSpaceName);
	}

	/**
	 * Returns flag of whether there are table spaces contained in this state graph model object.
	 *
	 * @return flag of whether there are table spaces contained in this state graph model object
	 */
	public boolean containsTableSpaces()
	{
		return tableSpaces.isNotEmpty();
	}

	/**
	 * Enumerates the state graph model objects hash map, passing each value into the specified consumer.
	 *
	 * @param tableSpaceConsumer Caller imposed consumer to consume each enumerated object
	 */
	public void enumerateTableSpaces(ITableSpaceConsumer tableSpaceConsumer)
	{
		tableSpaces.enumerateExistent(tableSpaceConsumer);
	}

	/**
	 * Returns the database specific data type resolver associated to this database.
	 *
	 * @return the database specific data type resolver
	 */
	public final IDatabaseDataTypeResolver getDatabaseDataTypeResolver()
	{
		return databaseDataTypeResolver;
	}

	/**
	 * Returns the identifier definition associated to this database.
	 *
	 * @return the identifier definition
	 */
	public final IIdentifierService getDatabaseIdentifierDefinition()
	{
		return databaseIdentifierDefinition;
	}

	/**
	 * Returns the database definition associated to this database.
	 *
	 * @return the database definition associated to this database
	 */
	public final IDatabaseDefinition getDatabaseDefinition()
	{
		return databaseDefinition;
	}

	private void initializeDatabaseDefinition(byte databaseType)
	{
		databaseDefinition = DatabaseDefinitionFactory.getDatabaseDefinition(databaseType);
	}

	/**
	 * Type codes of one product family share a resolver; any code not listed, including 0, falls
	 * to resolver 8.
	 */
	private void initializeDatabaseDataTypeResolver(byte databaseType)
	{
		switch (databaseType)
		{
			case 1:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 5);
				break;
			}
			case 2:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 5);
				break;
			}
			case 3:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 5);
				break;
			}
			case 4:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 5);
				break;
			}
			case 5:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 6);
				break;
			}
			case 6:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 6);
				break;
			}
			case 7:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 6);
				break;
			}
			case 8:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 7);
				break;
			}
			case 23:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 7);
				break;
			}
			case 24:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 7);
				break;
			}
			case 25:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 7);
				break;
			}
			case 26:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 7);
				break;
			}
			case 27:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 7);
				break;
			}
			case 9:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 0);
				break;
			}
			case 10:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 2);
				break;
			}
			case 11:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 3);
				break;
			}
            case 18:
            {
                databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 3);
                break;
            }
            case 12:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 4);
				break;
			}
			case 13:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 4);
				break;
			}
			case 14:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 4);
				break;
			}
			case 16:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 10);
				break;
			}
            case 20:
            {
                databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 10);
                break;
            }
            case 21:
            {
                databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 10);
                break;
            }
            case 19:
            {
                databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 10);
                break;
            }
			default:
			{
				databaseDataTypeResolver = DataTypeResolverFactory.createDatabaseDataTypeResolver((byte) 8);
				break;
			}
		}
	}

	private void initializeIdentifierDefinition()
	{
		databaseIdentifierDefinition = IdentifierDefinitionFactory.createIdentifierDefinition();
	}

	/**
	 * The definition is set before the resolver and identifier definition, so both are always
	 * rebuilt together whenever the type changes.
	 */
	private void initializeDatabaseTypeDependencies(byte databaseType)
	{
		initializeDatabaseDefinition(databaseType);
		initializeDatabaseDataTypeResolver(databaseType);
		initializeIdentifierDefinition();
	}

	/*
	 * Get graph objects that represents the schema objects and look them up against the owning Schema
	 */

	final UniqueConstraint getUniqueConstraint(IUniqueConstraint uniqueConstraintInterface)
	{
		return getConstraintOwningTable(uniqueConstraintInterface).getUniqueConstraint(uniqueConstraintInterface);
	}

	final ReferenceConstraint getReferenceConstraint(IReferenceConstraint referenceConstraintInterface)
	{
		return getConstraintOwningTable(referenceConstraintInterface).getReferenceConstraint(referenceConstraintInterface);
	}

	final IndexConstraint getIndexConstraint(IIndexConstraint indexConstraintInterface)
	{
		return getConstraintOwningTable(indexConstraintInterface).getIndexConstraint(indexConstraintInterface);
	}

	private Table getConstraintOwningTable(IConstraint constraint)
	{
		ITable owningTable = constraint.getOwningTable();
		return getSchema(owningTable.getOwningSchema()).getTable(owningTable);
	}

	Schema getSchema(ISchema schemaInterface)
	{
		return schemata.get(schemaInterface.getName());
	}

	/**
	 * Uniqueness is checked against the whole data model, not just this database, so generated
	 * names never repeat across databases; with prefix S the first free name might be S1, then S2.
	 */
	private String createSchemaName()
	{

		// default name is the schema prefix followed by the first unused counter value
		int counter = 1;
		String schemaName;

		do
		{
			schemaName = new StringBuilder(String.valueOf(databaseIdentifierDefinition.getSchemaPrefix())).append(counter).toString();
			counter++;
		} while (getOwningDataModel().containsSchema(schemaName));
		return schemaName;
	}

	private Schema createSchema(String schemaName, SQLObject wrapped)
	{
		return new Schema(schemaName, wrapped, this);
	}

	/**
	 * Like createSchemaName, the counter starts at 1 and stops at the first name unused anywhere
	 * in the data model.
	 */
	String createTableSpaceName()
	{

		// default name is the table space prefix followed by the first unused counter value
		int counter = 1;
		String tableSpaceName;

		do
		{
			tableSpaceName = new StringBuilder(String.valueOf(databaseIdentifierDefinition.getTableSpacePrefix())).append(counter).toString();
			counter++;
		} while (getOwningDataModel().containsTableSpace(tableSpaceName));
		return tableSpaceName;
	}

	private TableSpace createTableSpace(String tableSpaceName, SQLObject wrapped)
	{
		return new TableSpace(tableSpaceName, wrapped, this);
	}

	// Hash Map creators

	private SchemaHashMap createSchemaHashMap()
	{
		return new SchemaHashMap();
	}

	private TableSpaceHashMap createTableSpaceHashMap()
	{
		return new TableSpaceHashMap();
	}

	// runtime updates

	public void setDatabaseType(byte databaseType) throws DatabaseAlreadyAssociatedWithSchemataException
	{
		// Dependencies are rebuilt only when the type actually changes, so setting the same type
		// again leaves the existing resolver in place.
		if (stateChanged(getDatabaseType(), databaseType))
		{
			if (containsSchemata())
				throw createDatabaseAlreadyAssociatedWithSchemataException();
			initializeDatabaseTypeDependencies(databaseType);
			setDatabaseTypeData(databaseType, (byte) 0);
		}
	}

	private DatabaseAlreadyAssociatedWithSchemataException createDatabaseAlreadyAssociatedWithSchemataException()
	{
		return new DatabaseAlreadyAssociatedWithSchemataException();
	}

	// Attribute selectors

	public byte getDatabaseType()
	{
		return getDatabaseTypeData();
	}

	/**
	 * Codes not listed, including 0 and the unassigned codes, return 0; this mapping must stay
	 * identical to getDBMSByType.
	 */
	public byte getDBMS()
	{
		switch (getDatabaseType())
		{
			case 1:
			case 2:
			case 3:
			case 4:
			{
				return 1;
			}
			case 5:
			case 6:
			case 7:
			{
				return 5;
			}

			case 8:
    			case 23:
    			case 24:
    			case 25:
    			case 26:
    			case 27:
			{
    				return 6;
			}
			case 9:
			case 10:
			case 11:
            case 18:
			{
				return 3;
			}

			case 12:
			case 13:
			case 14:
			{
				return 2;
			}
			case 16:
            case 20:
            case 21:
            case 19:
                {
				return 4;
			}
		}
		return 0;
	}

	public static final byte getDBMSByType(int databaseType)
	{
		switch (databaseType)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			{
				return 1;
			}
			case 5:
			case 6:
			case 7:
			{
				return 5;
			}
			case 8:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            {
                    return 6;
            }
			case 9:
			case 10:
			case 11:
            case 18:
			{
				return 3;
			}
			case 12:
			case 13:
			case 14:
			{
				return 2;
			}
			case 16:
            case 20:
            case 21:
            case 19:
			{
				return 4;
			}
		}
		return 0;
	}

	public void setDatabaseLocation(String databaseLocation)
	{
		updateDatabaseLocationData(databaseLocation);
	}

	public String getDatabaseLocation()
	{
		return getDatabaseLocationData();
	}

	public boolean isVoid()
	{
		return false;
	}

	public boolean isNotVoid()
	{
		return !isVoid();
	}

	/**
	 * The code is used directly as an array index, so a negative code or one of 28 or above
	 * throws, and unassigned codes return null.
	 */
	public String queryDatabaseTypeName(byte databaseType)
	{
		return availableDatabaseTypeNames[databaseType];
	}

	/**
	 * Type 0 is the only type for which check constraints are not parsed.
	 */
	boolean canParseCheckConstraints()
	{
		if (getDatabaseType() != 0)
			return true;
		else
			return false;
	}

	/**
	 * Low-level dispatch accepts a visitor ({@link IDataModelGuardianFirstVisitor}) for this graph model object only
	 * and visits itself. This method is useful for accessing the list of children, of which there are many, of this model
	 * object without traversing. Children visitations must be manually initiated.
	 *
	 * @param dataModelVisitor {@link IDataModelGuardianFirstVisitor} accepted by this model object
	 */
	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
	{
		dataModelVisitor.visit(this);
	}

	/**
	 * Accepts a {@link IDataModelDependentFirstVisitor} for this record and all children and their children. The acceptance
	 * moves to the children before accepting the visitor, hence Children-Parent order.
	 *
	 * @param dataModelVisitor {@link IDataModelDependentFirstVisitor} accepted by this model object
	 */
	public void accept(final IDataModelDependentFirstVisitor dataModelVisitor)
	{
		// Children are visited before the database itself, schemata before table spaces, so a
		// visitor sees dependents before their owner.
		if (acceptVisitor())
		{

			// move to all children first: schemata, then table spaces
			schemata.enumerate(new ISchemaConsumer()
			{
				public void consumeSchema(ISchema schema)
				{
					schema.accept(dataModelVisitor);
				}
			});

			tableSpaces.enumerate(new ITableSpaceConsumer()
			{
				public void consumeTableSpace(ITableSpace tableSpace)
				{
					tableSpace.accept(dataModelVisitor);
				}
			});
			dataModelVisitor.visit(this); // BOTTOM UP: Parent last [Children-Parent order]
		}
	}
}
