/*
 * Models one relational table inside a schema of the transitory data model graph: it owns named
 * maps of unique, reference, value and index constraints, triggers and implicit relationships,
 * plus an optional partition key and a record of associated tablespaces. Scalar table properties
 * are stored by key in a shared static shape and read and written through the typed data accessors
 * of the superclass. New child objects are added by handing a small local factory to the matching
 * map, and the factory builds the vertex from the captured arguments through
 * createStateGraphVertex. Adding a primary key, a unique key or a unique index promotes every
 * implicit relationship of the table through the data model. The visitor entry point walks
 * dependents before the table itself.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;

import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * <P>A <b>Table</b> represents a <i>Table</i> in a relational database.
 * 
 */
class Table extends Entity implements ITable
{
	/**
	 * Holds both the primary key and the unique key constraints under their names, so one name
	 * lookup covers both kinds and the primary key is found through getPrimaryKeyConstraint rather
	 * than a separate field.
	 */
	private UniqueConstraintHashMap uniqueConstraints;
	private ReferenceConstraintHashMap referenceConstraints;
	private ValueConstraintHashMap valueConstraints;
	private IndexConstraintHashMap indexConstraints;
	/**
	 * Tentative relationships that wait for a key on this table; each one is handed to the data
	 * model for promotion whenever a primary key, unique key or unique index is added.
	 */
	private RelationshipHashMap implicitRelationships;

	/**
	 * Null until addPartitionKey is called; initialPartitionKey sets it back to null, and accept
	 * visits it only when present.
	 */
	private PartitionKey partitionKey;

	/**
	 * Plain fields, not entries in the data shape, so they are changed without any update state
	 * and are not read through the typed data accessors.
	 */
	private boolean forEJB = false;
	private boolean isInitiallyTable = false;
	/**
	 * Tracks regular, LOB and index tablespaces separately; initialAssociatedTableSpace replaces
	 * the whole object, dropping all three kinds at once.
	 */
	private AssociatedTablespace associatedTableSpace;

	/**
	 * Static, so every Table instance shares one shape definition; the key strings defined here
	 * must match exactly the strings used by the accessors further down, or those reads and writes
	 * address a key the shape does not define.
	 */
	private static final IOrderedNamedDataCollectionShape tableShape;

	static
	{
		// The capacity of 15 equals the number of keys defined below, so adding another table
		// property means raising this number as well as calling defineShape for the new key.
		tableShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(15);

		tableShape.defineShape("databaseName", (byte) 1);

		tableShape.defineShape("ownerName", (byte) 0);
		
		tableShape.defineShape("EditProc", (byte) 0);
		tableShape.defineShape("ValidProc", (byte) 0);		
		tableShape.defineShape("Audit", (byte) 3);		
		tableShape.defineShape("DataCapture", (byte) 5);
		tableShape.defineShape("Encoding", (byte) 3);		
		tableShape.defineShape("SQLStatement", (byte) 0);		
		tableShape.defineShape("RefreshPolicy", (byte) 3);		
		tableShape.defineShape("EnableQueryOptimization", (byte) 5);		
		tableShape.defineShape("MaintainedBy", (byte) 3);		
		tableShape.defineShape("Type", (byte) 3);		
		
		tableShape.defineShape("SERVER", (byte) 0);
		tableShape.defineShape("RemoteSchema", (byte) 0);		
		tableShape.defineShape("RemoteTable", (byte) 0);		
		
	}
	
	/**
	 * The columns and triggers fields are inherited rather than declared here, which is why the
	 * constructor fills triggers through this.triggers while the other maps are fields of this
	 * class.
	 */
	Table(String name, SQLObject sqlObject, Schema owningSchema)
	{
		super(name, sqlObject, owningSchema, tableShape);
		this.uniqueConstraints = createUniqueConstraintHashMap();
		this.referenceConstraints = createReferenceConstraintHashMap();
		this.valueConstraints = createValueConstraintHashMap();
		this.indexConstraints = createIndexConstraintHashMap();
		this.triggers = createTriggerHashMap();
		this.implicitRelationships = createRelationshipHashMap();
		// Audit and Encoding get their starting values here with update state 2, while the public
		// setAudit and setEncoding always write with update state 1; keep the two paths apart if
		// the defaults change.
		setAuditData(2, (byte) 2);	
	
		setEncodingData(3, (byte) 2);
		// Built last, after the superclass has set up the shape, so a new table starts with no
		// tablespace of any kind recorded.
		this.associatedTableSpace = createAssociatedTablespace();
	}

	/**
	 * The database type lives under the key "databaseName" in the shape; getDatabaseType and
	 * setDatabaseType both go through these private helpers, so renaming the key means changing it
	 * in one place only.
	 */
	private byte getDatabaseTypeData()
	{
		return getByteData("databaseName");
	}

	/**
	 * Writes the database type with update state 1, unlike the public setDatabaseType which writes
	 * with update state 0 and only when the value differs.
	 */
	private void updateDatabaseTypeData(byte databaseType)
	{
		setDatabaseTypeData(databaseType, (byte) 1);
	}

	/**
	 * The shared low-level writer; the callers decide which update state is recorded.
	 */
	private void setDatabaseTypeData(byte databaseType, byte updateState)
	{
		setByteData("databaseName", databaseType, updateState);
	}

	private String getOwnerNameData()
	{
		return getStringData("ownerName");
	}

	private void updateOwnerNameData(String ownerName)
	{
		setStringData("ownerName", ownerName, (byte) 1);
	}

	private void setOwnerNameData(String ownerName, byte updateState)
	{
		setStringData("ownerName", ownerName, updateState);
	}

	/**
	 * Used only by the constructor to seed the default; the public setAudit writes the same key
	 * directly.
	 */
	private void setAuditData(int audit, byte updateState)
	{
		setIntegerData("Audit", audit, updateState);
	}

	private void setEncodingData(int encoding, byte updateState)
	{
		setIntegerData("Encoding", encoding, updateState);
	}

	/**
	 * Checks the whole schema entity namespace, not only tables, so a name already used by any
	 * entity of the owning schema is refused.
	 */
	boolean canChangeNameTo(String newName)
	{
		return (owningSchema.containsEntity(newName)) ? false : true;
	}

	/**
	 * Lets the schema re-key its table map; the table itself keeps no index of its own name.
	 */
	void nameChange(String originalName, String newName)
	{
		owningSchema.tableNameChange(originalName, newName);
	}
	
	/**
	 * Keeps the column map keyed by the current name; without it a renamed column would be found
	 * only under its old key.
	 */
	void columnNameChange(String originalColumnName, String newColumnName)
	{
		columns.changeKey(originalColumnName, newColumnName);
	}
	

	/**
	 * Each of these re-keys one map only, so a caller must pick the method that matches the kind
	 * of object whose name changed.
	 */
	void uniqueConstraintNameChange(String originalName, String newName)
	{
		uniqueConstraints.changeKey(originalName, newName);
	}

	void referenceConstraintNameChange(String originalName, String newName)
	{
		referenceConstraints.changeKey(originalName, newName);
	}

	void valueConstraintNameChange(String originalName, String newName)
	{
		valueConstraints.changeKey(originalName, newName);
	}

	void indexConstraintNameChange(String originalName, String newName)
	{
		indexConstraints.changeKey(originalName, newName);
	}

	void implicitRelationshipNameChange(String orginalName, String newName)
	{
		implicitRelationships.changeKey(orginalName, newName);
	}	
	/**
	 * Resolves an interface handle to the internal instance of this table by name, so a handle
	 * whose name differs from any entry yields whatever the map returns for a missing key.
	 */
	UniqueConstraint getUniqueConstraint(IUniqueConstraint uniqueConstraintInterface)
	{
		return uniqueConstraints.get(uniqueConstraintInterface.getName());
	}

	ReferenceConstraint getReferenceConstraint(IReferenceConstraint referenceConstraintInterface)
	{
		return referenceConstraints.get(referenceConstraintInterface.getName());
	}

	IndexConstraint getIndexConstraint(IIndexConstraint indexConstraintInterface)
	{
		return indexConstraints.get(indexConstraintInterface.getName());
	}

	/**
	 * Generates a free column name from the database column prefix, so repeated calls add distinct
	 * columns.
	 */
	public IColumn addColumn()
	{
		return addColumn(createColumnName());
	}

	public IColumn addColumn(String columnName)
	{
		return addColumn(columnName, null);
	}
	
	/**
	 * The local factory captures the final name and SQL object so that the map can build the
	 * Column through createStateGraphVertex; createColumn then assigns the next free ordinal
	 * position.
	 */
	public IColumn addColumn(final String columnName, final SQLObject sqlObject)
	{
		class ColumnFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				return createColumn(columnName, sqlObject);
			}
		};

		// The map returns the vertex it now holds, which is cast to the public interface type.
		return (IColumn) columns.put(columnName, new ColumnFactory());
	}

	/**
	 * Adds a copy of a column, possibly from another table; when the source name is already used
	 * here the copy is named by createReferenceColumnName, otherwise it keeps the source name.
	 */
	public IColumn addColumnLike(IColumn referenceColumnInterface)
	{
		boolean nameInUse = containsColumn(referenceColumnInterface.getName());
		String newName = (nameInUse) ? createReferenceColumnName(referenceColumnInterface) : referenceColumnInterface.getName();
		IColumn newColumn = addColumn(newName);
		// The ordinal is recorded before the attributes are copied and put back afterwards, so the
		// new column keeps the position this table gave it rather than a value brought along by
		// the copy.
		int ordinal = newColumn.getOrdinalPosition();
		newColumn.setNativeDataType(referenceColumnInterface.getNativeDataType());
		// The native data type is set before the generic attribute copy.
		newColumn.copyDataAttributesFrom(referenceColumnInterface);
		// When the column was renamed, the generated name is written back as the name attribute
		// only, so the name taken from the source during the copy does not stay on the new column.
		if(nameInUse)
			columns.get(newName).setNameDataAttributeOnly(newName);
		newColumn.setOrdinalPosition(ordinal);
		return newColumn;
	}

	/**
	 * Copies each source column in array order, so a name generated for an earlier copy is already
	 * taken when the next one is named; the result array is parallel to the input.
	 */
	public IColumn[] addColumnsLike(IColumn[] referenceColumnInterfaces)
	{
		IColumn[] createdColumns = new IColumn[referenceColumnInterfaces.length];
		for (int i = 0; i < referenceColumnInterfaces.length; i++)
			createdColumns[i] = addColumnLike(referenceColumnInterfaces[i]);
		return createdColumns;
	}

	/**
	 * Unlike addColumnLike, this hands the state transfer to the source column through
	 * transferLikeState instead of copying attributes and restoring the name and ordinal here.
	 */
	public IColumn addColumnLikeX(IColumn referenceColumnInterface)
	{
		String columnName = referenceColumnInterface.getName();
		// createReferenceColumnName returns either the table-qualified name when it is free or a
		// generated free name, so this loop ends after at most one replacement.
		while (containsColumn(columnName))
			columnName = createReferenceColumnName(referenceColumnInterface);

		IColumn createdColumn = addColumn(columnName);
		// Runs after the column exists, so the source can write its state into a vertex that is
		// already in the map.
		referenceColumnInterface.transferLikeState(createdColumn);		
		return createdColumn;
	}

	public IColumn[] addColumnsLikeX(IColumn[] referenceColumnInterfaces)
	{
		IColumn[] createdColumns = new IColumn[referenceColumnInterfaces.length];
		for (int i = 0; i < referenceColumnInterfaces.length; i++)
			createdColumns[i] = addColumnLikeX(referenceColumnInterfaces[i]);
		return createdColumns;
	}

	/**
	 * Generates a name that is free among this table's implicit relationships only, not
	 * schema-wide.
	 */
	public IImplicitRelationship addImplicitRelationshipTo(ITable owningReferenceConstraintTable)
	{
		return addImplicitRelationshipTo(createImplicitRelationshipName(), owningReferenceConstraintTable);
	}

	public IImplicitRelationship addImplicitRelationshipTo(String implicitRelationshipName, ITable owningReferenceConstraintTable)
	{
		return addImplicitRelationshipTo(implicitRelationshipName, (SQLObject)null,owningReferenceConstraintTable);
	}
	
	public IImplicitRelationship addImplicitRelationshipTo(SQLObject sqlObject, ITable owningReferenceConstraintTable)
	{
		return addImplicitRelationshipTo(createImplicitRelationshipName(),sqlObject ,owningReferenceConstraintTable);
	}

	/**
	 * The argument is the table that owns the reference constraint; the factory resolves that
	 * interface to the internal Table through the owning database before building the
	 * relationship.
	 */
	public IImplicitRelationship addImplicitRelationshipTo(final String implicitRelationshipName, final SQLObject sqlObject, final ITable owningReferenceConstraintTable)
	{
		class ImplicitRelationshipFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				// The lookup happens when the vertex is built, so the other table must already be
				// known to the owning database at that point.
				return createImplicitRelationship(implicitRelationshipName,sqlObject, owningSchema.owningDatabase.getTable(owningReferenceConstraintTable));
			}
		};

		return (IImplicitRelationship) implicitRelationships.put(implicitRelationshipName, new ImplicitRelationshipFactory());
	}

	/**
	 * Reads from the same map that the promotion passes walk.
	 */
	public IImplicitRelationship getImplicitRelationship(String implicitRelationshipName)
	{
		return (IImplicitRelationship) implicitRelationships.get(implicitRelationshipName);
	}

	/**
	 * Each relationship removes itself through removeFromOwner, so the removal goes through the
	 * relationship's own path rather than a direct map clear.
	 */
	public void removeAllImplicitRelationships()
	{
		enumerateImplicitRelationships(new IRelationshipConsumer()
		{
			public void consumeRelationship(IRelationship implicitRelationship)
			{
				implicitRelationship.removeFromOwner();
			}
		});
	}

	/**
	 * Removes by name straight from the map, unlike removeAllImplicitRelationships which asks each
	 * relationship to remove itself.
	 */
	public IImplicitRelationship removeImplicitRelationship(String implicitRelationshipName)
	{
		return (IImplicitRelationship) implicitRelationships.remove(implicitRelationshipName);
	}

	/**
	 * The single-column and unnamed forms all feed the three-argument version, which is the only
	 * place where promotion of implicit relationships happens.
	 */
	public IPrimaryKeyConstraint addPrimaryKeyConstraint(IColumn owningColumnInterface)
	{
		return addPrimaryKeyConstraint(createPrimaryKeyConstraintName(), owningColumnInterface);
	}

	public IPrimaryKeyConstraint addPrimaryKeyConstraint(String primaryKeyConstraintName, IColumn owningColumnInterface)
	{
		return addPrimaryKeyConstraint(primaryKeyConstraintName, new IColumn[] { owningColumnInterface });
	}

	public IPrimaryKeyConstraint addPrimaryKeyConstraint(IColumn[] owningColumnInterfaces)
	{
		return addPrimaryKeyConstraint(createPrimaryKeyConstraintName(), owningColumnInterfaces);
	}

	public IPrimaryKeyConstraint addPrimaryKeyConstraint(String primaryKeyConstraintName, IColumn[] owningColumnInterfaces)
	{
		return addPrimaryKeyConstraint(primaryKeyConstraintName,null, owningColumnInterfaces);
	}

	/**
	 * After storing the primary key, every implicit relationship of this table is passed with it
	 * to the data model for promotion, so a relationship that was waiting for a key becomes
	 * attached to this one.
	 */
	public IPrimaryKeyConstraint addPrimaryKeyConstraint(final String primaryKeyConstraintName, final SQLObject sqlObject, final IColumn[] owningColumnInterfaces)
	{
		class PrimaryKeyConstraintFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				return createPrimaryKeyConstraint(primaryKeyConstraintName,sqlObject, getColumns(owningColumnInterfaces));
			}
		};

		// The vertex is taken from the map's put result before promotion starts, so the inner
		// consumer refers to the stored constraint.
		final IPrimaryKeyConstraint primaryKeyConstraint = (IPrimaryKeyConstraint) uniqueConstraints.put(primaryKeyConstraintName, new PrimaryKeyConstraintFactory());

		// Promote any tentative relationships attached to this native primary key.
		enumerateImplicitRelationships(new IRelationshipConsumer()
		{
			public void consumeRelationship(IRelationship implicitRelationship)
			{
				Table.this.getDataModel().promoteRelationship((IImplicitRelationship) implicitRelationship, primaryKeyConstraint);
			}
		});

		return primaryKeyConstraint;
	}

	/**
	 * Only inserts when a primary key already exists; unlike the single-argument form it never
	 * creates one, and it returns whatever the map reports as the primary key.
	 */
	PrimaryKeyConstraint addToPrimaryKeyConstraint(Column column, int ordinalPositionInKey)
	{
		PrimaryKeyConstraint primaryKeyConstraint;

		// The ordinal is the position within the key, separate from the column's ordinal position
		// in the table.
		if (containsPrimaryKeyConstraint())
		{
			primaryKeyConstraint = uniqueConstraints.getPrimaryKeyConstraint();

			// Migrate ordinal position information in the primary key.
			primaryKeyConstraint.insertIntoKey(column, ordinalPositionInKey);
		}

		return uniqueConstraints.getPrimaryKeyConstraint();
	}

	/**
	 * When no primary key exists, one is created with a generated name and this column as its only
	 * member, which also triggers promotion of implicit relationships; the map is asked again
	 * afterwards so the new key is returned.
	 */
	PrimaryKeyConstraint addToPrimaryKeyConstraint(Column column)
	{
		PrimaryKeyConstraint primaryKeyConstraint;

		if (containsPrimaryKeyConstraint())
		{
			primaryKeyConstraint = uniqueConstraints.getPrimaryKeyConstraint();

			primaryKeyConstraint.addToKey(column);
		}
		else
			addPrimaryKeyConstraint(column);

		return uniqueConstraints.getPrimaryKeyConstraint();
	}

	public IPrimaryKeyConstraint getPrimaryKeyConstraint()
	{
		return uniqueConstraints.getPrimaryKeyConstraint();
	}

	/**
	 * The guard skips columns that report they are not in the primary key, so the key's
	 * removeFromKey is reached only for member columns.
	 */
	void removeFromPrimaryKeyConstraint(Column column)
	{
		if (column.isPartOfPrimaryKey())
			uniqueConstraints.getPrimaryKeyConstraint().removeFromKey(column);
	}

	/**
	 * Throws the unchecked data-model exception when there is no primary key, so callers should
	 * check containsPrimaryKeyConstraint first if absence is expected.
	 */
	public IPrimaryKeyConstraint removePrimaryKeyConstraint()
	{
		IPrimaryKeyConstraint primaryKeyConstraint;

		if (uniqueConstraints.containsPrimaryKeyConstraint())
			primaryKeyConstraint = (IPrimaryKeyConstraint) uniqueConstraints.remove(uniqueConstraints.getPrimaryKeyConstraint().getName());
		else
			throw createDataModelUncheckedException();

		return primaryKeyConstraint;
	}

	public boolean containsPrimaryKeyConstraint()
	{
		return uniqueConstraints.containsPrimaryKeyConstraint();
	}

	public boolean containsUniqueConstraint(String uniqueConstraintName)
	{
		return uniqueConstraints.containsKey(uniqueConstraintName);
	}

	public boolean containsUniqueConstraint()
	{
		return uniqueConstraints.isNotEmpty();
	}

	/**
	 * True when at least one column reports it can be in a unique key; the scan visits all columns
	 * each time it is called.
	 */
	public boolean isSuggestedUniqueConstraintAvailable()
	{
		return findSuggestedColumnForUniqueKeyConstraint().isSuggestedColumnAvailable();
	}

	/**
	 * Uses the same scan as isSuggestedUniqueConstraintAvailable, so call that first; with no
	 * suitable column the column passed on is null.
	 */
	public IUniqueConstraint addSuggestedUniqueConstraint()
	{		
		return addUniqueKeyConstraint(findSuggestedColumnForUniqueKeyConstraint().getSuggestedColumn());
	}

	/**
	 * Runs the scan fresh on each call; the returned collector holds the outcome.
	 */
	private FindSuggestedColumnForUniqueKeyConstraint findSuggestedColumnForUniqueKeyConstraint()
	{
		FindSuggestedColumnForUniqueKeyConstraint findSuggestedColumnForUniqueKeyConstraint = new FindSuggestedColumnForUniqueKeyConstraint();
		enumerateColumns(findSuggestedColumnForUniqueKeyConstraint);		
		return findSuggestedColumnForUniqueKeyConstraint;
	}

	/**
	 * Collector passed to enumerateColumns; each qualifying column overwrites the previous one, so
	 * the last qualifying column in enumeration order is the suggestion. For columns A, B, C where
	 * A and C qualify, C is kept.
	 */
	private class FindSuggestedColumnForUniqueKeyConstraint implements IColumnConsumer
	{
		private IColumn suggestedColumn;

		public void consumeColumn(IColumn column)
		{
			// The test is delegated to the column itself, so this class holds no rule of its own
			// about which columns may join a unique key.
			if (column.queryCanBeInUniqueKeyConstraint())
				suggestedColumn = column;
		}

		private boolean isSuggestedColumnAvailable()
		{
			if (suggestedColumn != null)
				return true;
			else
				return false;
		}

		private IColumn getSuggestedColumn()
		{
			return suggestedColumn;
		}
	}

	/**
	 * Returns null when no unique key constraint exists; migrateOtherUniqueConstraintToChildTable
	 * relies on that null to fall through to the index case.
	 */
	public IUniqueConstraint getSuggestedUniqueConstraint()
	{
		return findSuggestedUniqueKeyConstraint().getSuggestedUniqueConstraint();
	}

	private FindSuggestedUniqueKeyConstraint findSuggestedUniqueKeyConstraint()
	{
		FindSuggestedUniqueKeyConstraint findSuggestedUniqueKeyConstraint = new FindSuggestedUniqueKeyConstraint();
		enumerateUniqueConstraints(findSuggestedUniqueKeyConstraint);		
		return findSuggestedUniqueKeyConstraint;
	}

	/**
	 * Same last-match rule as the column collector: of several unique key constraints, the last
	 * one enumerated is kept; a primary key is skipped because it is not a unique key constraint.
	 */
	private class FindSuggestedUniqueKeyConstraint implements IUniqueConstraintConsumer
	{
		private IUniqueConstraint suggestedUniqueConstraint;

		public void consumeUniqueConstraint(IUniqueConstraint uniqueConstraint)
		{
			// isUniqueKeyConstraint filters out primary keys held in the same map.
			if (uniqueConstraint.isUniqueKeyConstraint())
				suggestedUniqueConstraint= uniqueConstraint;
		}

		private boolean isSuggestedUniqueConstraintAvailable()
		{
			if (suggestedUniqueConstraint != null)
				return true;
			else
				return false;
		}

		private IUniqueConstraint getSuggestedUniqueConstraint()
		{
			return suggestedUniqueConstraint;
		}
	}

	
	/**
	 * Only migrateOtherUniqueConstraintToChildTable calls this, as its last fallback after the
	 * primary key and unique key cases.
	 */
	private IIndexConstraint getSuggestedUniqueIndexConstraint()
	{
		return findSuggestedUniqueIndexConstraint().getSuggestedUniqueIndexConstraint();
	}

	private FindSuggestedUniqueIndexConstraint findSuggestedUniqueIndexConstraint()
	{
		FindSuggestedUniqueIndexConstraint findSuggestedUniqueIndexConstraint = new FindSuggestedUniqueIndexConstraint();
		enumerateIndexConstraints(findSuggestedUniqueIndexConstraint);		
		return findSuggestedUniqueIndexConstraint;
	}

	private class FindSuggestedUniqueIndexConstraint implements IIndexConstraintConsumer
	{
		private IIndexConstraint suggestedUniqueIndexConstraint;

		public void consumeIndexConstraint(IIndexConstraint indexConstraint)
		{
			// Non-unique indexes are ignored; of several unique ones the last enumerated wins.
			if (indexConstraint.isIndexUnique())
				suggestedUniqueIndexConstraint= indexConstraint;
		}

		private boolean isSuggestedUniqueIndexConstraintAvailable()
		{
			if (suggestedUniqueIndexConstraint != null)
				return true;
			else
				return false;
		}

		private IIndexConstraint getSuggestedUniqueIndexConstraint()
		{
			return suggestedUniqueIndexConstraint;
		}
	}
	

	/**
	 * All unique key overloads end in the three-argument version, which stores the constraint and
	 * then promotes implicit relationships.
	 */
	public IUniqueKeyConstraint addUniqueKeyConstraint(IColumn owningColumnInterface)
	{
		return addUniqueKeyConstraint(createUniqueKeyConstraintName(), owningColumnInterface);
	}

	public IUniqueKeyConstraint addUniqueKeyConstraint(IColumn[] owningColumnInterface)
	{
		return addUniqueKeyConstraint(createUniqueKeyConstraintName(), owningColumnInterface);
	}

	public IUniqueKeyConstraint addUniqueKeyConstraint(String uniqueKeyConstraintName, IColumn owningColumnInterface)
	{
		return addUniqueKeyConstraint(uniqueKeyConstraintName, new IColumn[] { owningColumnInterface });
	}

	public IUniqueKeyConstraint addUniqueKeyConstraint(String uniqueKeyConstraintName, IColumn[] owningColumnInterfaces)
	{
		return addUniqueKeyConstraint(uniqueKeyConstraintName,null, owningColumnInterfaces);
	}

	/**
	 * Shares the unique constraint map with the primary key, so the name must not clash with the
	 * primary key name either.
	 */
	public IUniqueKeyConstraint addUniqueKeyConstraint(final String uniqueKeyConstraintName, final SQLObject sqlObject, final IColumn[] owningColumnInterfaces)
	{
		class UniqueKeyConstraintFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				return createUniqueKeyConstraint(uniqueKeyConstraintName,sqlObject, getColumns(owningColumnInterfaces));
			}
		};

		final IUniqueKeyConstraint uniqueKeyConstraint = (IUniqueKeyConstraint) uniqueConstraints.put(uniqueKeyConstraintName, new UniqueKeyConstraintFactory());

		// Promote any tentative relationships attached to this unique constraint.
		enumerateImplicitRelationships(new IRelationshipConsumer()
		{
			public void consumeRelationship(IRelationship implicitRelationship)
			{
				Table.this.getDataModel().promoteRelationship((IImplicitRelationship) implicitRelationship, uniqueKeyConstraint);
			}
		});

		return uniqueKeyConstraint;
	}

	/**
	 * The removed entry is cast to the unique key type, so this should be given the name of a
	 * unique key constraint and not of a primary key.
	 */
	public IUniqueKeyConstraint removeUniqueKeyConstraint(String uniqueKeyConstraintName)
	{
		IUniqueConstraint uniqueConstraint = uniqueConstraints.remove(uniqueKeyConstraintName);
		return (IUniqueKeyConstraint) uniqueConstraint;
	}

	public IUniqueKeyConstraint removeUniqueKeyConstraint(IColumn owningColumnInterface)
	{
		return removeUniqueKeyConstraint(new IColumn[] { owningColumnInterface });
	}

	/**
	 * Looks the constraint up by its exact column set and removes it through the constraint's own
	 * removeFromTable; when the match is not a unique key constraint nothing is removed and null
	 * is returned.
	 */
	public IUniqueKeyConstraint removeUniqueKeyConstraint(IColumn[] owningColumnInterfaces)
	{
		IUniqueConstraint uniqueConstraint = getUniqueKeyConstraint(owningColumnInterfaces);
		if (uniqueConstraint != null)
		{
			// Returns null without removing anything when the column set matches a constraint that
			// is not a unique key constraint.
			if (uniqueConstraint.isUniqueKeyConstraint())
			{
				uniqueConstraint.removeFromTable();
			}
			else
				uniqueConstraint = null;
		}
		return (IUniqueKeyConstraint) uniqueConstraint;
	}

	public boolean containsUniqueKeyConstraint(String uniqueKeyConstraintName)
	{
		return uniqueConstraints.containsKey(uniqueKeyConstraintName);
	}

	/**
	 * Every foreign key overload that names a target unique constraint ends in the four-argument
	 * version; the overloads without one build a placeholder target instead.
	 */
	public IForeignKeyConstraint addForeignKeyConstraint(IUniqueConstraint uniqueConstraintInterface, IColumn owningColumnInterface)
	{
		return addForeignKeyConstraint(createForeignKeyConstraintName(), uniqueConstraintInterface, new IColumn[] { owningColumnInterface });
	}

	public IForeignKeyConstraint addForeignKeyConstraint(String foreignKeyConstraintName, IUniqueConstraint uniqueConstraintInterface, IColumn owningColumnInterface)
	{
		return addForeignKeyConstraint(foreignKeyConstraintName, uniqueConstraintInterface, new IColumn[] { owningColumnInterface });
	}

	public IForeignKeyConstraint addForeignKeyConstraint(IUniqueConstraint uniqueConstraintInterface, IColumn[] owningColumnInterfaces)
	{
		return addForeignKeyConstraint(createForeignKeyConstraintName(), uniqueConstraintInterface, owningColumnInterfaces);
	}

	public IForeignKeyConstraint addForeignKeyConstraint(String foreignKeyConstraintName, IUniqueConstraint uniqueConstraintInterface, IColumn[] owningColumnInterfaces)
	{
		return addForeignKeyConstraint(foreignKeyConstraintName, null,uniqueConstraintInterface, owningColumnInterfaces);
	}
	
	

	/**
	 * The target may be a unique constraint or a unique index, and the factory resolves the
	 * interface to the internal instance through the data model, which can reach constraints of
	 * any table.
	 */
	public IForeignKeyConstraint addForeignKeyConstraint(final String foreignKeyConstraintName, final SQLObject sqlObject, final IUniqueConstraint uniqueConstraintInterface, final IColumn[] owningColumnInterfaces)
	{
		class ForeignKeyConstraintFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				UniqueConstraint uniqueConstraint;
				// Index constraints are held in their own map, so they need getIndexConstraint;
				// any other target goes through getUniqueConstraint.
				if (uniqueConstraintInterface.isIndexConstraint())
					uniqueConstraint = owningSchema.owningDatabase.owningDataModel.getIndexConstraint((IIndexConstraint) uniqueConstraintInterface);
				else
					uniqueConstraint = owningSchema.owningDatabase.owningDataModel.getUniqueConstraint(uniqueConstraintInterface);

				Column[] columns = getColumns(owningColumnInterfaces);



				return createForeignKeyConstraint(foreignKeyConstraintName,sqlObject, uniqueConstraint, columns);

			}
		};

		return (IForeignKeyConstraint) referenceConstraints.put(foreignKeyConstraintName, new ForeignKeyConstraintFactory());
	}

	public IForeignKeyConstraint addForeignKeyConstraint(String foreignKeyConstraintName, IColumn[] owningColumnInterfaces)
	{
		return addForeignKeyConstraint(foreignKeyConstraintName, (SQLObject)null, owningColumnInterfaces);
	}

	/**
	 * Creates a foreign key whose target is not known yet; the placeholder is built from the same
	 * columns that the foreign key owns.
	 */
	public IForeignKeyConstraint addForeignKeyConstraint(final String foreignKeyConstraintName, final SQLObject sqlObject, final IColumn[] owningColumnInterfaces)
	{
		class PlaceHolderForeignKeyConstraintFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				Column[] columns = getColumns(owningColumnInterfaces);
				// The placeholder stands where the referenced unique constraint would be and holds
				// the foreign key's own columns.
				PlaceHolder placeHolder = new PlaceHolder(columns);
				return createForeignKeyConstraint(foreignKeyConstraintName,sqlObject, placeHolder, columns);
			}
		};

		return (IForeignKeyConstraint) referenceConstraints.put(foreignKeyConstraintName, new PlaceHolderForeignKeyConstraintFactory());
	}

	public IForeignKeyConstraint getForeignKeyConstraint(String foreignKeyConstraintName)
	{
		return (IForeignKeyConstraint) referenceConstraints.get(foreignKeyConstraintName);
	}

	public IForeignKeyConstraint removeForeignKeyConstraint(String foreignKeyConstraintName)
	{
		return (IForeignKeyConstraint) referenceConstraints.remove(foreignKeyConstraintName);
	}

	public boolean containsForeignKeyConstraint(String foreignKeyConstraintName)
	{
		return referenceConstraints.containsKey(foreignKeyConstraintName);
	}

	/**
	 * Copies a check constraint, possibly from another table; if the name is taken here a
	 * generated schema-wide constraint name is used and written back after the attribute copy, as
	 * addColumnLike does for columns.
	 */
	public ICheckConstraint addCheckConstraintLike(ICheckConstraint checkConstraint)
	{
		boolean nameInUse = containsCheckConstraint(checkConstraint.getName());
		// Only this table is checked for the clash, while the generated fallback name is checked
		// across the whole schema.
		String newName = (nameInUse) ? createCheckConstraintName() : checkConstraint.getName();
		ICheckConstraint newCheckConstraint = addCheckConstraint(newName);
		newCheckConstraint.copyDataAttributesFrom(checkConstraint);
		// Written back after copyDataAttributesFrom so the copied name does not stay on the new
		// constraint.
		if(nameInUse)
			valueConstraints.get(newName).setNameDataAttributeOnly(newName);
		return newCheckConstraint;		
	}

	public ICheckConstraint addCheckConstraint()
	{
		return addCheckConstraint(createCheckConstraintName());
	}

	public ICheckConstraint addCheckConstraint(String checkConstraintName)
	{
		return addCheckConstraint(checkConstraintName,null);
	}
	
	/**
	 * Check constraints go into the value constraint map, which is the map read by
	 * getValueConstraint and walked first by accept.
	 */
	public ICheckConstraint addCheckConstraint(final String checkConstraintName, final SQLObject sqlObject)
	{
		class CheckConstraintFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				return createCheckConstraint(checkConstraintName,sqlObject);
			}
		};

		return (ICheckConstraint) valueConstraints.put(checkConstraintName, new CheckConstraintFactory());
	}

	public ICheckConstraint getCheckConstraint(String checkConstraintName)
	{
		return (ICheckConstraint) valueConstraints.get(checkConstraintName);
	}

	public ICheckConstraint removeCheckConstraint(String checkConstraintName)
	{
		return (ICheckConstraint) valueConstraints.remove(checkConstraintName);
	}

	public boolean containsCheckConstraint(String checkConstraintName)
	{
		return valueConstraints.containsKey(checkConstraintName);
	}

	/**
	 * Same copy pattern as addCheckConstraintLike, but the fallback name is only checked against
	 * this table's triggers.
	 */
	public ITrigger addTriggerLike(ITrigger trigger)
	{
		boolean nameInUse = containsTrigger(trigger.getName());
		String newName = (nameInUse) ? createTriggerName() : trigger.getName();
		ITrigger newTrigger = addTrigger(newName);
		newTrigger.copyDataAttributesFrom(trigger);
		if(nameInUse)
			triggers.get(newName).setNameDataAttributeOnly(newName);
		return newTrigger;		
	}

	public ITrigger addTrigger()
	{
		return addTrigger(createTriggerName());
	}

	public ITrigger addTrigger(String triggerName)
	{
		return addTrigger(triggerName,null);
	}	
	
	/**
	 * The trigger map is inherited, and the factory passes this table as the trigger's owner.
	 */
	public ITrigger addTrigger(final String triggerName,final SQLObject sqlObject)
	{
		class TriggerFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				return createTrigger(triggerName,sqlObject);
			}
		};

		return (ITrigger) triggers.put(triggerName, new TriggerFactory());
	}

	public ITrigger getTrigger(String triggerName)
	{
		return (ITrigger) triggers.get(triggerName);
	}

	public ITrigger removeTrigger(String triggerName)
	{
		return (ITrigger) triggers.remove(triggerName);
	}

	public boolean containsTrigger(String triggerName)
	{
		return triggers.containsKey(triggerName);
	}

	/**
	 * Returns primary and unique key constraints alike, as both live in the same map.
	 */
	public IUniqueConstraint getUniqueConstraint(String uniqueConstraintName)
	{
		return uniqueConstraints.get(uniqueConstraintName);
	}

	/**
	 * The find is done by the map and may match a constraint in the map that is not a unique key;
	 * the cast assumes a unique key result.
	 */
	public IUniqueKeyConstraint getUniqueKeyConstraint(String uniqueConstraintName)
	{
		return (IUniqueKeyConstraint) uniqueConstraints.findUniqueKeyConstraint(uniqueConstraintName);
	}

	/**
	 * Matches by the set of columns instead of by name, across primary and unique key constraints.
	 */
	public IUniqueConstraint getUniqueConstraint(IColumn[] owningColumnInterfaces)
	{
		return uniqueConstraints.find(owningColumnInterfaces);
	}

	/**
	 * Private helper for removeUniqueKeyConstraint, restricting the column lookup to unique key
	 * constraints.
	 */
	private IUniqueConstraint getUniqueKeyConstraint(IColumn[] owningColumnInterfaces)
	{		
		return uniqueConstraints.findUniqueKeyConstraint(owningColumnInterfaces);
	}

	/**
	 * Removes any unique-map entry of that name, primary key included, and returns it.
	 */
	public IUniqueConstraint removeUniqueConstraint(String uniqueConstraintName)
	{
		IUniqueConstraint uniqueConstraint = uniqueConstraints.remove(uniqueConstraintName);

		return uniqueConstraint;
	}

	/**
	 * Picks one key to promote all implicit relationships to, in order of preference: the primary
	 * key, else the last unique key constraint, else the last unique index; with none of these,
	 * nothing is promoted.
	 */
	public void migrateOtherUniqueConstraintToChildTable()
	{
		// getSuggestedUniqueConstraint below enumerates the unique constraints once for the test
		// and once more for the value.
		if (containsPrimaryKeyConstraint())
		{
			final IPrimaryKeyConstraint primaryKeyConstraint = getPrimaryKeyConstraint();
			enumerateImplicitRelationships(new IRelationshipConsumer()
			{
				public void consumeRelationship(IRelationship implicitRelationship)
				{
					Table.this.getDataModel().promoteRelationship((IImplicitRelationship) implicitRelationship, primaryKeyConstraint);
				}
			});
			
		}
		else if (getSuggestedUniqueConstraint() != null )
		{
			final IUniqueKeyConstraint uniqueKeyConstraint = (IUniqueKeyConstraint)getSuggestedUniqueConstraint();
			
			enumerateImplicitRelationships(new IRelationshipConsumer()
			{
				public void consumeRelationship(IRelationship implicitRelationship)
				{
					Table.this.getDataModel().promoteRelationship((IImplicitRelationship) implicitRelationship, uniqueKeyConstraint);
				}
			});
			
		}
		else if (getSuggestedUniqueIndexConstraint() != null)
		{
			final IIndexConstraint indexConstraint = (IIndexConstraint) getSuggestedUniqueIndexConstraint();
			
			enumerateImplicitRelationships(new IRelationshipConsumer()
			{
				public void consumeRelationship(IRelationship implicitRelationship)
				{
					Table.this.getDataModel().promoteRelationship((IImplicitRelationship) implicitRelationship, indexConstraint);
				}
			});
		}
		
		
	}

	/**
	 * Promotes every implicit relationship to the given index without checking that it is unique.
	 */
	public void migrateUniqueIndexToChildTable(final IIndexConstraint indexConstraint)
	{
			enumerateImplicitRelationships(new IRelationshipConsumer()
			{
				public void consumeRelationship(IRelationship implicitRelationship)
				{
					Table.this.getDataModel().promoteRelationship((IImplicitRelationship) implicitRelationship, indexConstraint);
				}
			});
	}
	/**
	 * Matches by exact column set, the same find used by getUniqueConstraint(IColumn[]).
	 */
	public boolean containsUniqueConstraint(IColumn[] owningColumnInterfaces)
	{
		if (uniqueConstraints.find(owningColumnInterfaces) != null)
			return true;
		else
			return false;
	}

	/**
	 * Uses enumerateExistent, whereas enumerateAllKeyConstraints and
	 * enumerateAllOwnedUniqueConstraintRelationships use the maps' plain enumerate.
	 */
	public void enumerateUniqueConstraints(IUniqueConstraintConsumer uniqueConstraintConsumer)
	{
		uniqueConstraints.enumerateExistent(uniqueConstraintConsumer);
	}

	public IReferenceConstraint getReferenceConstraint(String referenceConstraintName)
	{
		return (IReferenceConstraint) referenceConstraints.get(referenceConstraintName);
	}

	public IReferenceConstraint removeReferenceConstraint(String referenceConstraintName)
	{
		return referenceConstraints.remove(referenceConstraintName);
	}

	/**
	 * Walks foreign keys, including ones built with a placeholder target.
	 */
	public void enumerateReferenceConstraints(IReferenceConstraintConsumer referenceConstraintConsumer)
	{
		referenceConstraints.enumerateExistent(referenceConstraintConsumer);
	}

	public IIndexConstraint addIndexConstraint(IColumn owningColumnInterface)
	{
		return addIndexConstraint(createIndexConstraintName(), owningColumnInterface);
	}

	public IIndexConstraint addIndexConstraint(IColumn[] owningColumnInterface)
	{
		return addIndexConstraint(createIndexConstraintName(), owningColumnInterface);
	}

	public IIndexConstraint addIndexConstraint(String indexConstraintName, IColumn owningColumnInterface)
	{
		return addIndexConstraint(indexConstraintName, new IColumn[] { owningColumnInterface });
	}

	public IIndexConstraint addIndexConstraint(String indexConstraintName, IColumn[] owningColumnInterfaces)
	{
		return addIndexConstraint(indexConstraintName, null,owningColumnInterfaces);
	}

	/**
	 * Unlike the other add methods, promotion here depends on the new constraint: only a unique
	 * index promotes the implicit relationships.
	 */
	public IIndexConstraint addIndexConstraint(final String indexConstraintName, final SQLObject sqlObject,  final IColumn[] owningColumnInterfaces)
	{
		class IndexConstraintFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				return createIndexConstraint(indexConstraintName, sqlObject,getColumns(owningColumnInterfaces));
			}
		};

		final IIndexConstraint indexConstraint = indexConstraints.put(indexConstraintName, new IndexConstraintFactory());
		// A non-unique index cannot be the target of a relationship, so the relationships stay
		// tentative.
		if (indexConstraint.isIndexUnique())
			// Promote any tentative relationships attached to this index
			// constraint.
			enumerateImplicitRelationships(new IRelationshipConsumer()
			{
				public void consumeRelationship(IRelationship implicitRelationship)
				{
					Table.this.getDataModel().promoteRelationship((IImplicitRelationship) implicitRelationship, indexConstraint);
				}
			});

		return indexConstraint;
	}

	public IIndexConstraint getIndexConstraint(String indexConstraintName)
	{
		return indexConstraints.get(indexConstraintName);
	}

	public IIndexConstraint getIndexConstraint(IColumn[] owningColumnInterfaces)
	{
		return indexConstraints.find(owningColumnInterfaces);
	}

	public IIndexConstraint removeIndexConstraint(String indexConstraintName)
	{
		return indexConstraints.remove(indexConstraintName);
	}

	public boolean containsIndexConstraint(String indexConstraintName)
	{
		return indexConstraints.containsKey(indexConstraintName);
	}

	/**
	 * Covers unique, reference and value constraints but not indexes or triggers, so an index may
	 * share a name with a constraint reported absent here.
	 */
	public boolean containsNonIndexConstraint(String nonIndexConstraintName)
	{
		if (uniqueConstraints.containsKey(nonIndexConstraintName) || referenceConstraints.containsKey(nonIndexConstraintName) || valueConstraints.containsKey(nonIndexConstraintName))
			return true;
		else
			return false;
	}

	/**
	 * The WithAllStates form asks each map through containsKeyWithAllStates instead of
	 * containsKey.
	 */
	public boolean containsNonIndexConstraintWithAllStates(String nonIndexConstraintName)
	{
		if (uniqueConstraints.containsKeyWithAllStates(nonIndexConstraintName) || referenceConstraints.containsKeyWithAllStates(nonIndexConstraintName) || valueConstraints.containsKeyWithAllStates(nonIndexConstraintName))
			return true;
		else
			return false;
	}

	/**
	 * Adds the index map to the check; triggers are still not included.
	 */
	public boolean containsConstraint(String constraintName)
	{
		if (uniqueConstraints.containsKey(constraintName) || referenceConstraints.containsKey(constraintName) || valueConstraints.containsKey(constraintName) || indexConstraints.containsKey(constraintName))
			return true;
		else
			return false;
	}

	/**
	 * The schema-level check in the name generators is built from checks like this one, which is
	 * why generated constraint names avoid names in any map state.
	 */
	public boolean containsConstraintWithAllStates(String constraintName)
	{
		if (uniqueConstraints.containsKeyWithAllStates(constraintName) || referenceConstraints.containsKeyWithAllStates(constraintName) || valueConstraints.containsKeyWithAllStates(constraintName) || indexConstraints.containsKeyWithAllStates(constraintName))
			return true;
		else
			return false;
	}
	
	public boolean containsImplicitRelationship(String implicitRelationshipName)
	{
		return implicitRelationships.containsKey(implicitRelationshipName);
	}
	
	public void enumerateIndexConstraints(IIndexConstraintConsumer indexConstraintConsumer)
	{
		indexConstraints.enumerateExistent(indexConstraintConsumer);
	}

	/**
	 * Adapts unique indexes to a unique constraint consumer; this compiles because the index
	 * interface is a unique constraint interface.
	 */
	public void enumerateUniqueIndexConstraints(final IUniqueConstraintConsumer indexConstraintConsumer)
	{
		enumerateIndexConstraints(new IIndexConstraintConsumer()
		{
			public void consumeIndexConstraint(IIndexConstraint indexConstraint)
			{
				if (indexConstraint.isIndexUnique())
					indexConstraintConsumer.consumeUniqueConstraint(indexConstraint);
			}
		});
	}

	public void enumerateImplicitRelationships(IRelationshipConsumer relationshipConsumer)
	{
		implicitRelationships.enumerateExistent(relationshipConsumer);
	}
	
	/**
	 * A unique constraint or a unique index passes on all its relationships, a foreign key passes
	 * on its single relationship, and a non-unique index passes on none; implicit relationships
	 * are not included.
	 */
	public void enumerateRelationships(final IRelationshipConsumer relationshipConsumer)
	{
		enumerateKeyConstraints(new IKeyConstraintConsumer()
		{
			public void consumeKeyConstraint(IKeyConstraint keyConstraint)
			{
				// Unique constraints are tested first, so an object that answers true to more than
				// one test is handled by the first matching branch only.
				if (keyConstraint.isUniqueConstraint())
					((IUniqueConstraint) keyConstraint).enumerateRelationships(relationshipConsumer);
				
				else if (keyConstraint.isIndexConstraint() && ((IIndexConstraint)keyConstraint).isIndexUnique())
					((IUniqueConstraint) keyConstraint).enumerateRelationships(relationshipConsumer);
			
				else if (keyConstraint.isForeignKeyConstraint())
					relationshipConsumer.consumeRelationship(((IReferenceConstraint) keyConstraint).getRelationship());	
				
			}
		});
		
	}
	
	/**
	 * Uses the map's plain enumerate and each constraint's enumerateAllRelationships, the broader
	 * counterparts of the Existent forms.
	 */
	public void enumerateAllOwnedUniqueConstraintRelationships(final IRelationshipConsumer relationshipConsumer)
	{
		uniqueConstraints.enumerate(new IUniqueConstraintConsumer()
		{
			public void consumeUniqueConstraint(IUniqueConstraint uniqueConstraint)
			{
				uniqueConstraint.enumerateAllRelationships(relationshipConsumer);
			}
		});
	}

	/**
	 * Visits unique constraints, then reference constraints, then index constraints, always in
	 * that order.
	 */
	public void enumerateKeyConstraints(final IKeyConstraintConsumer keyConstraintConsumer)
	{
		enumerateUniqueConstraints(new IUniqueConstraintConsumer()
		{
			public void consumeUniqueConstraint(IUniqueConstraint uniqueConstraint)
			{
				keyConstraintConsumer.consumeKeyConstraint(uniqueConstraint);
			}
		});

		enumerateReferenceConstraints(new IReferenceConstraintConsumer()
		{
			public void consumeReferenceConstraint(IReferenceConstraint referenceConstraint)
			{
				keyConstraintConsumer.consumeKeyConstraint(referenceConstraint);
			}
		});

		enumerateIndexConstraints(new IIndexConstraintConsumer()
		{
			public void consumeIndexConstraint(IIndexConstraint indexConstraint)
			{
				keyConstraintConsumer.consumeKeyConstraint(indexConstraint);
			}
		});
	}

	/**
	 * Same order as enumerateKeyConstraints but through the maps' plain enumerate rather than
	 * enumerateExistent.
	 */
	public void enumerateAllKeyConstraints(final IKeyConstraintConsumer keyConstraintConsumer)
	{
		uniqueConstraints.enumerate(new IUniqueConstraintConsumer()
		{
			public void consumeUniqueConstraint(IUniqueConstraint uniqueConstraint)
			{
				keyConstraintConsumer.consumeKeyConstraint(uniqueConstraint);
			}
		});

		referenceConstraints.enumerate(new IReferenceConstraintConsumer()
		{
			public void consumeReferenceConstraint(IReferenceConstraint referenceConstraint)
			{
				keyConstraintConsumer.consumeKeyConstraint(referenceConstraint);
			}
		});

		indexConstraints.enumerate(new IIndexConstraintConsumer()
		{
			public void consumeIndexConstraint(IIndexConstraint indexConstraint)
			{
				keyConstraintConsumer.consumeKeyConstraint(indexConstraint);
			}
		});
	}

	public void enumerateTriggers(ITriggerConsumer triggerConsumer)
	{
		triggers.enumerateExistent(triggerConsumer);
	}

	/**
	 * Resolves an interface handle to the internal value constraint by name, as the other
	 * package-private getters do for their kinds.
	 */
	ValueConstraint getValueConstraint(IValueConstraint valueConstraintInterface)
	{
		return (ValueConstraint) valueConstraints.get(valueConstraintInterface.getName());
	}

	public IValueConstraint getValueConstraint(String valueConstraintName)
	{
		return (IValueConstraint) valueConstraints.get(valueConstraintName);
	}

	public IValueConstraint removeValueConstraint(String valueConstraintName)
	{
		return (IValueConstraint) valueConstraints.remove(valueConstraintName);
	}

	public void enumerateValueConstraints(IValueConstraintConsumer valueConstraintConsumer)
	{
		valueConstraints.enumerateExistent(valueConstraintConsumer);
	}

	/**
	 * Delegates to the schema by the current name, so the schema's map must still be keyed by that
	 * name.
	 */
	public void removeFromSchema()
	{
		owningSchema.removeTable(getName());
	}

	/**
	 * Constant answers that let callers tell a table from a view without a type check.
	 */
	public boolean isTable()
	{
		return true;
	}

	public boolean isView()
	{
		return false;
	}

	/**
	 * Tries prefix plus 1, 2, 3 and so on until the name is free among the constraints of the
	 * whole schema in all states; with prefix P and P1, P2 taken, P3 is returned.
	 */
	private String createPrimaryKeyConstraintName()
	{
		int counter = 1;
		String primaryKeyConstraintName;

		// The prefix is read from the database identifier definition on every pass of the loop.
		do
			primaryKeyConstraintName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getConstraintPrefix() + counter++;
		while (owningSchema.containsConstraintWithAllStates(primaryKeyConstraintName));
		return primaryKeyConstraintName;
	}

	/**
	 * Uses the same prefix and schema-wide check as the other constraint names, so all constraint
	 * kinds draw from one sequence and never get the same generated name.
	 */
	public String createUniqueKeyConstraintName()
	{
		int counter = 1;
		String uniqueKeyConstraintName;

		do
			uniqueKeyConstraintName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getConstraintPrefix() + counter++;
		while (owningSchema.containsConstraintWithAllStates(uniqueKeyConstraintName));
		return uniqueKeyConstraintName;
	}

	private String createForeignKeyConstraintName()
	{
		int counter = 1;
		String foreignKeyConstraintName;

		do
			foreignKeyConstraintName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getConstraintPrefix() + counter++;
		while (owningSchema.containsConstraintWithAllStates(foreignKeyConstraintName));
		return foreignKeyConstraintName;
	}

	private String createCheckConstraintName()
	{
		int counter = 1;
		String checkConstraintName;

		do
			checkConstraintName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getConstraintPrefix() + counter++;
		while (owningSchema.containsConstraintWithAllStates(checkConstraintName));
		return checkConstraintName;
	}

	public String createIndexConstraintName()
	{
		int counter = 1;
		String indexConstraintName;

		do
			indexConstraintName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getConstraintPrefix() + counter++;
		while (owningSchema.containsConstraintWithAllStates(indexConstraintName));
		return indexConstraintName;
	}

	/**
	 * Like the constraint names but with the column prefix and only this table's columns checked;
	 * with prefix C and C1 taken, C2 is returned.
	 */
	String createColumnName()
	{
		int counter = 1;
		String columnName;

		do
			columnName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getColumnPrefix() + counter++;

		while (containsColumn(columnName));

		return columnName;
	}

	/**
	 * Qualifies the name with the table that owns the source column: column ID of table ORDERS
	 * gives ORDERS_ID; if that is taken too, a generated column name is returned, so the result is
	 * always free here.
	 */
	String createReferenceColumnName(IColumn referenceColumnInterface)
	{
		String possibleColumnName = referenceColumnInterface.getOwningEntity().getName() + "_" + referenceColumnInterface.getName();
		boolean nameInUse = containsColumn(possibleColumnName);
		String newName = (nameInUse) ? createColumnName() : possibleColumnName;
		return newName;
	}

	/**
	 * Trigger names are checked only against this table's triggers, not the schema.
	 */
	public String createTriggerName()
	{
		int counter = 1;
		String triggerName;

		do
			triggerName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getTriggerPrefix() + counter++;
		while (containsTrigger(triggerName));
		return triggerName;
	}

	/**
	 * Uses the constraint prefix but checks only this table's implicit relationships, not
	 * schema-wide constraints.
	 */
	public String createImplicitRelationshipName()
	{
		int counter = 1;
		String implicitRelationshipName;

		do
			implicitRelationshipName = owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getConstraintPrefix() + counter++;
		while (containsImplicitRelationship(implicitRelationshipName));
		return implicitRelationshipName;
	}

	/**
	 * Asks the schema for a fresh table name; a namespace conflict is swallowed, so the caller
	 * always gets getName() back and must compare it to tell whether the name changed.
	 */
	public String rename()
	{
		try
		{
			setName(owningSchema.createTableName());
		}
		catch (ElementNamespaceConflictException epnce)
		{}

		return getName();
	}

	/**
	 * Marks the table modified before the column exists, and takes the next free ordinal from the
	 * column map at that moment.
	 */
	private Column createColumn(String columnName, SQLObject sqlObject)
	{
		// Only column creation calls modified here; the other create methods below do not.
		this.modified();
		return new Column(columnName, sqlObject, this, columns.queryNextAvailableOrdinalPosition());
	}

	
	/**
	 * This table is passed as one end and the table owning the reference constraint as the other.
	 */
	private ImplicitRelationship createImplicitRelationship(String relationshipName, SQLObject sqlObject, Table owningReferenceConstraintTable)
	{
		return new ImplicitRelationship(relationshipName,sqlObject, this, owningReferenceConstraintTable);
	}

	private PrimaryKeyConstraint createPrimaryKeyConstraint(String primaryKeyConstraintName, SQLObject sqlObject,Column[] owningColumns)
	{
		return new PrimaryKeyConstraint(primaryKeyConstraintName,sqlObject, owningColumns);
	}

	private UniqueKeyConstraint createUniqueKeyConstraint(String uniqueKeyConstraintName, SQLObject sqlObject, Column[] owningColumns)
	{
		return new UniqueKeyConstraint(uniqueKeyConstraintName,sqlObject, owningColumns);
	}

	/**
	 * Two overloads differ only in the target type: a resolved unique constraint or a placeholder.
	 */
	private ForeignKeyConstraint createForeignKeyConstraint(String foreignKeyConstraintName, SQLObject sqlObject, UniqueConstraint uniqueConstraint, Column[] owningColumns)
	{
		return new ForeignKeyConstraint(foreignKeyConstraintName,sqlObject, uniqueConstraint, owningColumns);
	}

	private ForeignKeyConstraint createForeignKeyConstraint(String foreignKeyConstraintName,SQLObject sqlObject, PlaceHolder placeHolder, Column[] owningColumns)
	{
		return new ForeignKeyConstraint(foreignKeyConstraintName, sqlObject,placeHolder, owningColumns);
	}

	private CheckConstraint createCheckConstraint(String checkConstraintName, SQLObject sqlObject)
	{
		return new CheckConstraint(checkConstraintName,sqlObject, this);
	}

	private IndexConstraint createIndexConstraint(String indexConstraintName,SQLObject sqlObject, Column[] owningColumns)
	{
		return new IndexConstraint(indexConstraintName, sqlObject, owningColumns);
	}

	private Trigger createTrigger(String triggerName, SQLObject sqlObject)
	{		
		return new Trigger(triggerName, sqlObject,this);
	}

	/**
	 * Each map gets its own fresh instance, so no two tables share a map.
	 */
	private UniqueConstraintHashMap createUniqueConstraintHashMap()
	{
		return new UniqueConstraintHashMap();
	}

	private ReferenceConstraintHashMap createReferenceConstraintHashMap()
	{
		return new ReferenceConstraintHashMap();
	}

	private ValueConstraintHashMap createValueConstraintHashMap()
	{
		return new ValueConstraintHashMap();
	}

	private IndexConstraintHashMap createIndexConstraintHashMap()
	{
		return new IndexConstraintHashMap();
	}

	private TriggerHashMap createTriggerHashMap()
	{
		return new TriggerHashMap();
	}

	private RelationshipHashMap createRelationshipHashMap()
	{
		return new RelationshipHashMap();
	}

	private AssociatedTablespace createAssociatedTablespace()
	{
		return new AssociatedTablespace();
	}

	/**
	 * Returns the inherited array itself, not a copy.
	 */
	public String[] queryAvailableConstraintTypeNames()
	{
		return availableConstraintTypeNames;
	}

	/**
	 * The byte is used directly as an array index, so a value outside the array, negative bytes
	 * included, throws ArrayIndexOutOfBoundsException.
	 */
	public String queryConstraintTypeName(byte constraintType)
	{
		return availableConstraintTypeNames[constraintType];
	}

	/**
	 * Dispatches on the kind reported by the constraint, testing unique, then reference, then
	 * index, and throws the unchecked data-model exception for any other kind.
	 */
	KeyConstraint getKeyConstraint(IKeyConstraint keyConstraint)
	{
		String keyConstraintName = keyConstraint.getName();
		if (keyConstraint.isUniqueConstraint())
			return uniqueConstraints.get(keyConstraintName);
		else if (keyConstraint.isReferenceConstraint())
			return referenceConstraints.get(keyConstraintName);
		else if (keyConstraint.isIndexConstraint())			
			return indexConstraints.get(keyConstraintName);			
		else
			throw createDataModelUncheckedException();
	}
	
	/**
	 * Marks the tablespace as associated for type 0, the regular kind.
	 */
	public void setAssociatedTableSpace(ITableSpace tableSpace)
	{
		setAssociatedTableSpace(tableSpace, (byte) 0, true);
	}
	
	public ITableSpace getAssociatedTableSpace()
	{
		return associatedTableSpace.getAssociatedTableSpace((byte) 0);
	}

	/**
	 * Discards every recorded tablespace of all three kinds and marks the table modified.
	 */
	public void initialAssociatedTableSpace()
	{
		associatedTableSpace = createAssociatedTablespace();
		modified();
	}

	public boolean isAssociatedWithTableSpace()
	{
		return associatedTableSpace.isAssociatedWithTableSpace((byte) 0);
	}
	
	/**
	 * Records the tablespace for the given kind and marks the table modified even when the type is
	 * not 0, 1 or 2 and nothing was recorded.
	 */
	public void setAssociatedTableSpace(ITableSpace tableSpace, byte type, boolean isAssociated)
	{
		associatedTableSpace.setAssociatedTableSpace(tableSpace, type, isAssociated);
		modified();
	}

	public boolean isAssociatedWithTableSpace(ITableSpace tableSpace,byte definedType)
	{
		return associatedTableSpace.isAssociatedWithTableSpace(tableSpace,definedType);
	}
	
	public ITableSpace[] getAllStatusTableSpaces(byte definedType)
	{
		return associatedTableSpace.getAllStatusTableSpaces(definedType);
	}
	
	public ITableSpace[] getAssociatedTableSpaces(byte definedType)
	{
		return associatedTableSpace.getAssociatedTableSpaces(definedType);
	}
	
	public ITableSpace getAssociatedTableSpace(byte definedType)
	{
		return associatedTableSpace.getAssociatedTableSpace(definedType);
	}
	
	/**
	 * Writes only when stateChanged reports a difference, and then with update state 0, unlike the
	 * private updateDatabaseTypeData which writes with update state 1.
	 */
	public void setDatabaseType(byte databaseType)
	{		
		if(stateChanged(getDatabaseType(),databaseType))
			setDatabaseTypeData(databaseType,(byte) 0);
	}

	public byte getDatabaseType()
	{
		return getDatabaseTypeData();
	}

	/**
	 * Follows the same compare-then-write pattern as setDatabaseType.
	 */
	public void setOwnerName(String ownerName)
	{
		if(stateChanged(getOwnerName(),ownerName))
			setOwnerNameData(ownerName,(byte) 0);
	}

	public String getOwnerName()
	{
		return getOwnerNameData();
	}
	
	/**
	 * There is no shown way to clear this flag once set.
	 */
	public void setAsToTransformToEJB()
	{
		forEJB = true;
	}
	
	public boolean isForEJB()
	{
		return forEJB;
	}
	
	public boolean isInitiallyTable()
	{	
		return isInitiallyTable;
	}

	public void setAsInitiallyTable(boolean isInitially)
	{
		isInitiallyTable = isInitially;
	}
	
	/**
	 * These setters always write with update state 1 and do not compare against the current value
	 * first.
	 */
	public void setEditProc(String editProc)
	{
		setStringData("EditProc", editProc, (byte) 1);	
	}
	
	public String getEditProc()
	{
		return getStringData("EditProc");	
	}
	
	public void setValidProc(String validProc)
	{
		setStringData("ValidProc", validProc, (byte) 1);			
	}
	
	public String getValidProc()
	{
		return getStringData("ValidProc");		
	}	
	
	public void setAudit(int audit)
	{
		setIntegerData("Audit", audit, (byte) 1);			
	}
	
	public int getAudit()
	{
		return getIntegerData("Audit");		
	}

	public void setDataCapture(boolean dataCapture)
	{
		setBooleanData("DataCapture", dataCapture, (byte) 1);			
	}

	public boolean getDataCapture()
	{
		return getBooleanData("DataCapture");		
	}
	
	public void setEncoding(int encoding)
	{
		setIntegerData("Encoding", encoding, (byte) 1);			
	}
	
	public int getEncoding()
	{
		return getIntegerData("Encoding");		
	}
	
	public void setSQLStatement(String statement)
	{
		 setStringData("SQLStatement", statement, (byte) 1);	
	}
	
	public String getSQLStatement()
	{
		return	getStringData("SQLStatement");
	}
	
	public void setRefreshPolicy(int policy)
	{
		setIntegerData("RefreshPolicy",policy,(byte) 1);
	}
	
	public int getRefreshPolicy()
	{
		return getIntegerData("RefreshPolicy");
	}

	public void enableQueryOptimization(boolean enable)
	{
		setBooleanData("EnableQueryOptimization", enable,(byte) 1);
	}
	
	public boolean isEnableQueryOptimization()
	{
		return getBooleanData("EnableQueryOptimization");
	}
	
	public void setMaintainedBy(int maintainedBy)
	{
		setIntegerData("MaintainedBy",maintainedBy,(byte) 1);		
	}

	public int getMaintainedBy()
	{
		return getIntegerData("MaintainedBy");		
	}

	public void setType(int tableType)
	{
		setIntegerData("Type",tableType,(byte) 1);		
	}

	public int getType()
	{
		return getIntegerData("Type");		
	}

	/**
	 * True exactly when addPartitionKey has been called since the last initialPartitionKey.
	 */
	public boolean containtsPartitionKey()
	{
		if(partitionKey != null)
			return true;
		return false;
	}
	
	/**
	 * Clears the key; nothing else in the table refers to it.
	 */
	public void initialPartitionKey()
	{
		partitionKey = null;
	}

	/**
	 * Converts the column handles to internal columns and hands them to the two-argument form.
	 */
	public IPartitionKey addPartitionKey(IColumn[] owningColumnInterfaces)
	{
		return addPartitionKey(null,getColumns(owningColumnInterfaces));
	}

	/**
	 * Replaces any earlier partition key outright.
	 */
	public IPartitionKey addPartitionKey(SQLObject sqlObject, IColumn[] owningColumnInterfaces)
	{
		partitionKey = new PartitionKey(sqlObject, getColumns(owningColumnInterfaces));
		return partitionKey;
	}
	
	public IPartitionKey getPartitionKey()
	{
		return partitionKey;
	}

	public void setServer(String serverName)
	{
		setStringData("SERVER",serverName,(byte) 1);		
	}
	
	public String getServer()
	{
		return (String)getStringData("SERVER");		
	}

	public void setRemoteSchema(String remoteSchemaName)
	{
		setStringData("RemoteSchema",remoteSchemaName,(byte) 1);		
	}
	
	public String getRemoteSchema()
	{
		return (String)getStringData("RemoteSchema");	
	}	
	
	public void setRemoteTable(String remoteTableName)
	{
		setStringData("RemoteTable",remoteTableName,(byte) 1);				
	}
	
	public String getRemoteTable()
	{
		return (String)getStringData("RemoteTable");	
	}	
	
	/**
	 * Visits only this table, without walking constraints, relationships or columns.
	 */
	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
	{
		dataModelVisitor.visit(this);
	}

	/**
	 * Runs only when acceptVisitor allows it; the order is value constraints, implicit
	 * relationships, the partition key if present, then the superclass walk, and only after all
	 * those the table itself.
	 */
	public void accept(IDataModelDependentFirstVisitor dataModelVisitor)
	{

		if (this.acceptVisitor())
		{
			// Uses the maps' plain enumerate, not enumerateExistent.
			valueConstraints.enumerate(new IValueConstraintConsumer()
			{
				public void consumeValueConstraint(IValueConstraint valueConstraint)
				{
					valueConstraint.accept(dataModelVisitor);
				}
			});
			implicitRelationships.enumerate(new IRelationshipConsumer()
			{
				public void consumeRelationship(IRelationship relationship)
				{
					relationship.accept(dataModelVisitor);
				}
			});
			if(partitionKey != null)
				partitionKey.accept(dataModelVisitor);
			// The superclass walk runs before this table is visited, so whatever it visits is also
			// seen before the table.
			super.accept(dataModelVisitor);
			dataModelVisitor.visit(this);
		}
	}

	//associated tablespace class; type 0 is regular, 1 is LOB, 2 is index
	private class AssociatedTablespace
	{
		/**
		 * Each kind pairs an insertion-ordered list of every tablespace ever given with a status
		 * map; entries are never removed from the lists, and only the status map records whether a
		 * tablespace is currently associated.
		 */
		private TableSpaceList regularTablespaceList = new TableSpaceList();
		private TableSpaceList indexTablespaceList = new TableSpaceList();
		private TableSpaceList LobTablespaceList = new TableSpaceList();			
		/**
		 * Each status map holds only tablespaces whose status is true, so absence means not
		 * associated.
		 */
		private TableSpaceStatusHashMap regularStatus = new TableSpaceStatusHashMap();
		private TableSpaceStatusHashMap indexStatus = new TableSpaceStatusHashMap();
		private TableSpaceStatusHashMap lobStatus = new TableSpaceStatusHashMap();
		
		AssociatedTablespace()
		{
			
		}
		/**
		 * A type other than 0, 1 or 2 matches no case and is ignored.
		 */
		public void setAssociatedTableSpace(ITableSpace tableSpace, byte type, boolean isAssociated)
		{
			switch(type)
			{
				case 0:
				{		
					// The contains check keeps each tablespace once in the list, while the status
					// is updated on every call.
					if(!regularTablespaceList.contains(tableSpace))
						regularTablespaceList.addElement(tableSpace);
					regularStatus.setStatus(tableSpace,isAssociated);
					break;
				}
				case 1:
				{
					if(!LobTablespaceList.contains(tableSpace))
						LobTablespaceList.addElement(tableSpace);
					lobStatus.setStatus(tableSpace,isAssociated);
					break;					
				}
				case 2:
				{			
					if(!indexTablespaceList.contains(tableSpace))
						indexTablespaceList.addElement(tableSpace);
					indexStatus.setStatus(tableSpace,isAssociated);
					break;
				}
			}
		}

		/**
		 * Returns the first currently associated tablespace in insertion order; for example, with
		 * list A, B, C where only B and C are associated, B is returned. Null when none is
		 * associated or the type is unknown.
		 */
		public ITableSpace getAssociatedTableSpace(byte definedType)
		{			
			int count;
			ITableSpace tablespace;

			switch(definedType)
			{
				case 0:
				{					
					for(count = 0; count < regularTablespaceList.size(); count++)
					{
						tablespace = (ITableSpace)regularTablespaceList.elementAt(count);
						if(regularStatus.getStatus(tablespace))
							 return tablespace;
					}					
					break;
				}
				case 1:
				{
					for(count = 0; count < LobTablespaceList.size(); count++)
					{
						tablespace = (ITableSpace)LobTablespaceList.elementAt(count);
						if(lobStatus.getStatus(tablespace))			
							 return tablespace;
					}					
					break;
				}
				case 2:
				{
					for(count = 0; count < indexTablespaceList.size(); count++)
					{
						tablespace = (ITableSpace)indexTablespaceList.elementAt(count);
						if(indexStatus.getStatus(tablespace))
							 return tablespace;
					}					
					break;
				}
				default:
				{
					break;
				}
			}
			return null;
		}

		/**
		 * True when any tablespace of the kind is currently associated; the lists are scanned from
		 * the end, which does not change the answer.
		 */
		public boolean isAssociatedWithTableSpace(byte definedType)
		{
			int count;
			ITableSpace tablespace;
			boolean isAssociate;

			switch(definedType)
			{
				case 0:
				{					
					isAssociate = false;
					// The loop starts at the list size and reads index count - 1, so it covers
					// every element down to index 0.
					for(count = 0, tablespace = null,	count = regularTablespaceList.size(); count > 0; count--)
					{
						tablespace = (ITableSpace)regularTablespaceList.elementAt(count - 1);
						if(regularStatus.getStatus(tablespace))
						{
							isAssociate = true;
							break;
						}
					}					
					break;
				}
				case 1:
				{
					isAssociate = false;
					for(count = 0, tablespace = null,	count = LobTablespaceList.size(); count > 0; count--)
					{
						tablespace = (ITableSpace)LobTablespaceList.elementAt(count - 1);
						if(lobStatus.getStatus(tablespace))
						{
							isAssociate = true;
							break;
						}
					}					
					break;
				}
				case 2:
				{
					isAssociate = false;
					for(count = 0, tablespace = null,	count = indexTablespaceList.size(); count > 0; count--)
					{
						tablespace = (ITableSpace)indexTablespaceList.elementAt(count - 1);
						if(indexStatus.getStatus(tablespace))
						{
							isAssociate = true;
							break;
						}						
					}					
					break;
				}
				default:
				{
					isAssociate =  false;
					break;
				}
			}

			return isAssociate;		
		}

		/**
		 * Collects all currently associated tablespaces of the kind in insertion order; an unknown
		 * type yields an empty array, not null.
		 */
		public ITableSpace[] getAssociatedTableSpaces(byte definedType)
		{
			int count;
			ITableSpace[] tableSpaces;
			Vector vTableSpaces = new Vector();
			ITableSpace tableSpace;

			switch(definedType)
			{
				case 0:
				{					
					for(count = 0; count < regularTablespaceList.size(); count++)
					{
						tableSpace = (ITableSpace)regularTablespaceList.elementAt(count);
						if(regularStatus.getStatus(tableSpace))
							vTableSpaces.addElement(tableSpace);
					}					
					break;					
				}
				case 1:
				{
					for(count = 0; count < LobTablespaceList.size(); count++)
					{	
						tableSpace = (ITableSpace)LobTablespaceList.elementAt(count);
						if(lobStatus.getStatus(tableSpace))
							vTableSpaces.addElement(tableSpace);
					}					
					break;
				}
				case 2:
				{
					for(count = 0; count < indexTablespaceList.size(); count++)
					{
						tableSpace  = (ITableSpace)indexTablespaceList.elementAt(count);
						if(indexStatus.getStatus(tableSpace))
							vTableSpaces.addElement(tableSpace);
					}			
					break;
				}
			}
			// Vector.copyInto fills an array sized to the number of matches, so the array has no
			// trailing nulls.
			tableSpaces = new ITableSpace[vTableSpaces.size()];			
			vTableSpaces.copyInto(tableSpaces);
			return tableSpaces;		
		}

		/**
		 * Returns every tablespace ever recorded for the kind, associated or not; an unknown type
		 * returns null.
		 */
		public ITableSpace[] getAllStatusTableSpaces(byte definedType)
		{

			switch(definedType)
			{
				case 0:
					return regularTablespaceList.elements();
				case 1:	
					return LobTablespaceList.elements();
				case 2:
					return indexTablespaceList.elements();
			}
			return null;			
		}

		/**
		 * Answers for a single tablespace from the status map only; a tablespace never given, or
		 * given with false, reports false.
		 */
		public boolean isAssociatedWithTableSpace(ITableSpace tableSpace, byte definedType)
		{
			switch(definedType)
			{
				case 0:
				{					
					return regularStatus.getStatus(tableSpace);
				}
				case 1:
				{
					return lobStatus.getStatus(tableSpace);
				}
				case 2:
				{
					return indexStatus.getStatus(tableSpace);	
				}
			}
			return false;
				
		}
		
		/**
		 * Wraps a Hashtable, so a null tablespace as key throws NullPointerException from the
		 * table.
		 */
		private  class TableSpaceStatusHashMap
		{
			private Hashtable statusMap = new Hashtable();

			TableSpaceStatusHashMap()
			{
				
			}

			/**
			 * Any old entry is removed first and a new one is stored only when true, so setting
			 * false leaves no entry behind.
			 */
			public void setStatus(ITableSpace tablespace, boolean isAssociated)
			{
				if(statusMap.containsKey(tablespace))
					statusMap.remove(tablespace);

				// Because false is never stored, getStatus and isAssociatedWithTableSpace of this
				// map give the same answer.
				if(isAssociated)
					statusMap.put(tablespace,new Boolean(isAssociated));
			}

			/**
			 * Returns the stored Boolean when present and false otherwise.
			 */
			public boolean getStatus(ITableSpace tableSpace)
			{
				if(statusMap.containsKey(tableSpace))
				{
					return ((Boolean)statusMap.get(tableSpace)).booleanValue();	
				}
				else
					return false;
			}

			public boolean isAssociatedWithTableSpace(ITableSpace tablespace)
			{
				return statusMap.containsKey(tablespace);
			}
		}
		
	}
	
	
}
