package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * An ITable is an @see IEntity that owns constraints, relationships,
 * triggers and tablespace associations.
 * 
 */
public interface ITable extends IEntity {
	/**
	 * An interface that encapsulates a table type enumeration.
	 */
	public interface TypeEnumeration {
		/**
		 * TABLE is 0, so a table type left at the int default of zero reads as an ordinary table
		 * rather than a query table or a nickname.
		 */
		int TABLE = 0;
		/**
		 * A materialized query table is the kind the AS definition properties in Shape describe:
		 * SQL statement, refresh policy, query optimization and maintained-by.
		 */
		int MATERIALIZED_QUERY_TABLE = 1;
		/**
		 * A nickname is the type the SERVER, REMOTE_SCHEMA and REMOTE_TABLE properties in Shape
		 * describe.
		 */
		int NICKNAME = 2;
		
		/**
		 * Holds the count of type values, so valid types run from 0 to ENUMERATION_LENGTH - 1,
		 * that is 0 to 2. A new type must take the next free number, 3, and this count must rise
		 * to 4 with it, or range checks against the count will reject it.
		 */
		int ENUMERATION_LENGTH = 3;
	}
	
	/**
	 * An interface encapsulating the audit type enumeration used
	 * in table creation/manipulation.
	 */
	public interface AuditEnumeration {
		/**
		 * Audit values are plain ints passed to setAudit and returned by getAudit. Renumbering
		 * them changes what any int already held by a caller means, so new values belong at the
		 * end.
		 */
		int ALL = 0;
		int CHANGE = 1;
		/**
		 * NONE is 2, not 0, so an int left at its default of zero reads as ALL, not as no
		 * auditing.
		 */
		int NONE = 2;
		
		/**
		 * Holds the count of audit values, giving a valid range of 0 to 2. Keep it one greater
		 * than the highest value when adding an audit kind.
		 */
		int ENUMERATION_LENGTH = 3;
	}
	
	/**
	 * An interface encapsulating the encoding type used in 
	 * table creation.
	 *
	 */
	public interface EncodingEnumeration {
		/**
		 * Encoding values are the ints passed to setEncoding and returned by getEncoding. Each
		 * number stands for one encoding, so the existing numbers must stay as they are.
		 */
		int EBCDIC = 0;
		int ASCII = 1;
		int UNICODE = 2;
		/**
		 * NONE is the last value, 3, so an int left at zero reads as EBCDIC rather than as no
		 * encoding.
		 */
		int NONE = 3;
		
		/**
		 * Holds the count of encoding values, giving a valid range of 0 to 3. A new encoding goes
		 * at 4 and this count becomes 5.
		 */
		int ENUMERATION_LENGTH = 4;
	}
	
	/**
	 * An interface encapsulating the refresh policy model.
	 * 
	 */
	public interface RefreshPolicyEnumeration {
		/**
		 * The constant name DEFERED is spelled as it stands here, and every reference to it must
		 * use that spelling. It is 0, so a refresh policy left at zero reads as deferred.
		 */
		int DEFERED = 0;
		/**
		 * These values are what setRefreshPolicy takes and getRefreshPolicy returns, and they
		 * apply to the AS definition summary path.
		 */
		int IMMEDIATE = 1;
		
		/**
		 * Holds the count of refresh policies, giving a valid range of 0 to 1.
		 */
		int ENUMERATION_LENGTH = 2;
	}
	
	/**
	 * An interface encapsulating the maintained by model.
	 *
	 */
	public interface MaintainedByEnumeration {
		/**
		 * SYSTEM is 0, so a maintained-by value left at zero reads as system-maintained.
		 * setMaintainedBy documents only SYSTEM and USER as its inputs.
		 */
		int SYSTEM = 0;
		int USER = 1;
		
		/**
		 * Holds the count of maintained-by values, giving a valid range of 0 to 1.
		 */
		int ENUMERATION_LENGTH = 2;
	}

	/**
	 * An interface that encapsulates properties common to shapes
	 * that program table creation/manipulation.
	 * 
	 */
	public interface Shape {

		/**
		 * A property of type byte and denoting the <b>target</b> database
		 * name of the table.
		 */
		String DATABASE_TYPE = "databaseName"; //$NON-NLS-1$

		/**
		 * A property of type String and denoting the schema to which the table belongs.
		 */
		String OWNER_NAME = "ownerName"; //$NON-NLS-1$

		/**
		 * A property of type String and denoting the name of the procedure to invoke
		 * when editing the table.
		 */
		String EDIT_PROCEDURE = "EditProc"; //$NON-NLS-1$

		/**
		 * A property denoting the name of the procedure to invoke for validating
		 * data in the table.
		 */
		String VALIDATION_PROCEDURE = "ValidProc"; //$NON-NLS-1$

		/**
		 * A property that indicates the type of auditing performed on the table.
		 * 
		 * @see AuditEnumeration
		 */
		String AUDIT = "Audit"; //$NON-NLS-1$

		/**
		 * A property of type boolean that indicates whether additional information
		 * is captured when records are logged for LUW. 
		 */
		String DATA_CAPTURE = "DataCapture"; //$NON-NLS-1$

		/**
		 * A property that indicates the representation of 
		 * text within the table.
		 * 
		 * @see EncodingEnumeration
		 */
		String ENCODING = "Encoding"; //$NON-NLS-1$
		
		/**
		 * A property of type String that identifies the SQL Statement used in 
		 * AS definition summary path.
		 */
		String SQL_STATEMENT = "SQLStatement"; //$NON-NLS-1$
		
		/**
		 * A property that indicates the refresh policy of a AS definition summary.
		 * 
		 * @see RefreshPolicyEnumeration
		 */
		String REFRESH_POLICY = "RefreshPolicy"; //$NON-NLS-1$
		
		/**
		 * A property of type boolean that denoting whether this table should take part
		 * in query optimization in AS definition summary path.
		 */
		String ENABLE_QUERY_OPTIMIZATION = "EnableQueryOptimization"; //$NON-NLS-1$
		
		/**
		 * A property that indicates who maintains a AS definition summary.
		 * 
		 * @see MaintainedByEnumeration
		 */
		String MAINTAINED_BY = "MaintainedBy"; //$NON-NLS-1$
		
		/**
		 * A property that denotes the type of the table.
		 * 
		 * @see TypeEnumeration
		 */
		String TYPE = "Type"; //$NON-NLS-1$
		
		/**
		 * A property that specifies the name of the server
		 * of a nickname.
		 */
		String SERVER = "SERVER"; //$NON-NLS-1$
		
		/**
		 * A property that identifies the REMOTE SCHEMA. When final
		 * generation occurs, the property's value is used as part of fully-qualified
		 * name of a remote table.
		 */
		String REMOTE_SCHEMA = "RemoteSchema"; //$NON-NLS-1$
		 
		/**
		 * A property that specifies the name of the table in the remote data source.
		 */
		String REMOTE_TABLE = "RemoteTable"; //$NON-NLS-1$
	}
	
	/**
	 * Returns the database type enumeration identifier.
	 * 
	 * @return The value.
	 */
	byte getDatabaseType();
	/**
	 * Sets the DatabaseType property to the given value.
	 * 
	 * @param databaseType The new value.
	 */
	void setDatabaseType(byte databaseType);
	
	/**
	 * Returns the name of this table's owner.
	 * 
	 * @return The value.
	 */
	String getOwnerName();
	/**
	 * Sets the OwnerName property to the given value.
	 * 
	 * @param ownerName The new value.
	 */
	void setOwnerName(String ownerName);

	/**
	 * Adds a column with the state and properties
	 * of the given column.
	 * 
	 * @param column The column to model.
	 * 
	 * @return The newly created column.
	 */
	IColumn addColumnLike(IColumn column);
	/**
	 * Adds columns with the state and properties
	 * of the given columns.
	 * 
	 * @param columns The columns to model.
	 * 
	 * @return The newly created columns.
	 */
	IColumn[] addColumnsLike(IColumn[] columns);
	/**
	 * Adds a column modeled on the given column.
	 * 
	 * @param column The column to model.
	 * 
	 * @return The newly created column.
	 */
	IColumn addColumnLikeX(IColumn column);
	/**
	 * Adds columns modeled on the given columns.
	 * 
	 * @param columns The columns to model.
	 * 
	 * @return The newly created columns.
	 */
	IColumn[] addColumnsLikeX(IColumn[] columns);

	/**
	 * Adds a trigger name to this entity
	 * with no state.
	 * 
	 * @param name The name of the trigger.
	 * 
	 * @return The newly created trigger.
	 */
	ITrigger addTrigger(String name);
	/**
	 * Adds a trigger to this entity
	 * with the given name and state.
	 * 
	 * @param name The name of the trigger.
	 * @param state The state of the trigger.
	 * 
	 * @return The newly created trigger.
	 */
	ITrigger addTrigger(String name, SQLObject state);
	/**
	 * Adds a trigger with the state and
	 * properties of the given trigger.
	 * 
	 * @param trigger The trigger to model.
	 * 
	 * @return The newly created trigger.
	 */
	ITrigger addTriggerLike(ITrigger trigger);
	/**
	 * Adds a trigger without a name
	 * and with no state or properties.
	 * 
	 * @return The newly created trigger.
	 */
	ITrigger addTrigger();
	
	/**
	 * Adds a constraint that does not
	 * specify the columns to be constrained.
	 * The check clause can be set for the
	 * check constraint using the check constraint
	 * interface.
	 * 
	 * @see com.ibm.datatools.modeler.common.transitory.graph.models.data.ICheckConstraint
	 * 
	 * @param name The name of the check constraint.
	 * @param state The state of the check constraint.
	 * 
	 * @return The newly created check constraint.
	 */
	ICheckConstraint addCheckConstraint(String name, SQLObject state);
	/**
	 * Adds a constraint that does not
	 * specify the columns to be constrained
	 * and with no state or properties.  The check
	 * clause can be set for the check constraint
	 * using the check constraint interface.
	 * 
	 * @see com.ibm.datatools.modeler.common.transitory.graph.models.data.ICheckConstraint
	 * 
	 * @param name The name of the check constraint.
	 * 
	 * @return The newly created check constraint.
	 */
	ICheckConstraint addCheckConstraint(String name);
	/**
	 * Adds a constraint that does not
	 * specify the columns to be constrained
	 * and with no name or state.  The check
	 * clause can be set for the check constraint
	 * using the check constraint interface.
	 * 
	 * @see com.ibm.datatools.modeler.common.transitory.graph.models.data.ICheckConstraint
	 * 
	 * @return The newly created check constraint.
	 */
	ICheckConstraint addCheckConstraint();
	/**
	 * Adds a constraint that has
	 * with the name and state of the given
	 * check constraint.
	 * 
	 * @param constraint The constraint to model.
	 * 
	 * @return The newly created check constraint.
	 */
	ICheckConstraint addCheckConstraintLike(ICheckConstraint constraint);

	/**
	 * Adds a primary key constraint with
	 * the given name and state for the
	 * given column list.
	 * 
	 * @param name The name of the constraint.
	 * @param state The state of the constraint.
	 * @param columns The columns to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IPrimaryKeyConstraint addPrimaryKeyConstraint(String name
												, SQLObject state
												, IColumn[] columns);
	
	/**
	 * Adds a primary key constraint with
	 * the given name for the given
	 * column list and no state.
	 * 
	 * @param name The name of the constraint.
	 * @param column The column to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IPrimaryKeyConstraint addPrimaryKeyConstraint(String name
												, IColumn column);
	
	/**
	 * Adds a primary key constraint with
	 * the given name for the given
	 * column list.
	 * 
	 * @param name The name of the constraint.
	 * @param columns The columns to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IPrimaryKeyConstraint addPrimaryKeyConstraint(String name
												, IColumn[] columns);
	
	/**
	 * Adds a primary key constraint with
	 * the given column list and no state.
	 * 
	 * @param column The column to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IPrimaryKeyConstraint addPrimaryKeyConstraint(IColumn column);


	/**
	 * Adds a primary key constraint with
	 * the given column list and no state.
	 * 
	 * @param columns The columns to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IPrimaryKeyConstraint addPrimaryKeyConstraint(IColumn[] columns);
	
	/**
	 * Adds a suggested unique constraint to this table.
	 * 
	 * @return The newly created constraint.
	 */
	IUniqueConstraint addSuggestedUniqueConstraint();

	/**
	 * Returns the suggested unique constraint for this table.
	 * 
	 * @return The suggested constraint.
	 */
	IUniqueConstraint getSuggestedUniqueConstraint();

	/**
	 * Adds a unique index constraint with
	 * the given name and state for the
	 * given column list.
	 * 
	 * @param name The name of the constraint.
	 * @param state The state of the constraint.
	 * @param columns The columns to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IIndexConstraint addIndexConstraint(String name
									  , SQLObject state
									  , IColumn[] columns);
	
	/**
	 * Adds a unique index constraint with
	 * the given name for the given
	 * column list and no state.
	 * 
	 * @param name The name of the constraint.
	 * @param column The column to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IIndexConstraint addIndexConstraint(String name
										 , IColumn column);
	
	/**
	 * Adds a unique index constraint with
	 * the given name for the given
	 * column list.
	 * 
	 * @param name The name of the constraint.
	 * @param columns The columns to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IIndexConstraint addIndexConstraint(String name
			                          , IColumn[] columns);

	/**
	 * Adds a unique index constraint with
	 * the given column list and no state.
	 * 
	 * @param column The column to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IIndexConstraint addIndexConstraint(IColumn column);

	/**
	 * Adds a unique index constraint with
	 * the given column list and no state.
	 * 
	 * @param columns The columns to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IIndexConstraint addIndexConstraint(IColumn[] columns);
	
	/**
	 * Creates a name for a unique key constraint.
	 * 
	 * @return The name.
	 */
	String createUniqueKeyConstraintName();

	/**
	 * Adds a unique index constraint with
	 * the given name and state for the
	 * given column list.
	 * 
	 * @param name The name of the constraint.
	 * @param state The state of the constraint.
	 * @param columns The columns to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IUniqueKeyConstraint addUniqueKeyConstraint(String name
                                              , SQLObject state
                                              , IColumn[] columns);
	
	/**
	 * Adds a unique key constraint with
	 * the given name for the given
	 * column list and no state.
	 * 
	 * @param name The name of the constraint.
	 * @param column The column to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IUniqueKeyConstraint addUniqueKeyConstraint(String name
                                              , IColumn column);
    
	/**
	 * Adds a unique key constraint with
	 * the given name for the given
	 * column list.
	 * 
	 * @param name The name of the constraint.
	 * @param columns The columns to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IUniqueKeyConstraint addUniqueKeyConstraint(String name
                                              , IColumn[] columns);
    
	/**
	 * Adds a unique key constraint with
	 * the given column list and no state.
	 * 
	 * @param column The column to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IUniqueKeyConstraint addUniqueKeyConstraint(IColumn column);
    
	/**
	 * Adds a unique key constraint with
	 * the given column list and no state.
	 * 
	 * @param columns The columns to be constrained.
	 * 
	 * @return The newly created constraint.
	 */
	IUniqueKeyConstraint addUniqueKeyConstraint(IColumn[] columns);

	/**
	 * Add a Reference constraint with
	 * the given name and state for the
	 * given target unique constraint and source columns.
	 * 
	 * @param name The name of the constraint; null implies that one will be assigned at the time of model generation.
	 * @param state The state of the constraint.
	 * @param referencedUnique The unique constraint referenced by the foreign key.
	 * @param columns The columns constrained by this foreign key.
	 * 
	 * @return The newly created constraint.
	 */
	IForeignKeyConstraint addForeignKeyConstraint(String name
                                                , SQLObject state
                                                , IUniqueConstraint referencedUnique
                                                , IColumn[] columns);
    
	/**
	 * Add a Reference constraint with
	 * the given name for the
	 * given target object and source columns.
	 * 
	 * @param name The name of the constraint; null implies that one will be assigned at the time of model generation.
	 * @param referencedUnique The unique constraint referenced by the foreign key.
	 * @param columns The columns constrained by this foreign key.
	 * 
	 * @return The newly created constraint.
	 */
	IForeignKeyConstraint addForeignKeyConstraint(String name
                                                , IUniqueConstraint referencedUnique
                                                , IColumn[] columns);
	
	/**
	 * Add a Reference constraint with
	 * the given name for the
	 * given target column and source column.
	 * 
	 * @param name The name of the constraint; null implies that one will be assigned at the time of model generation.
	 * @param referencedUnique The unique constraint referenced by the foreign key.
	 * @param column The column constrained by this foreign key.
	 * 
	 * @return The newly created constraint.
	 */
	IForeignKeyConstraint addForeignKeyConstraint(String name
                                                , IUniqueConstraint referencedUnique
                                                , IColumn column);
    
	/**
	 * Add a Reference constraint for the
	 * given target unique constraint and source columns.
	 * 
	 * @param referencedUnique The unique constraint referenced by the foreign key.
	 * @param columns The columns constrained by this foreign key.
	 * 
	 * @return The newly created constraint.
	 */
	IForeignKeyConstraint addForeignKeyConstraint(IUniqueConstraint referencedUnique
                                                , IColumn[] columns);

	/**
	 * Add a Reference constraint for the
	 * given target unique constraint and source column.
	 * 
	 * @param referencedUnique The unique constraint referenced by the foreign key.
	 * @param column The column constrained by this foreign key.
	 * 
	 * @return The newly created constraint.
	 */
	IForeignKeyConstraint addForeignKeyConstraint(IUniqueConstraint referencedUnique
                                                , IColumn column);

	/**
	 * Creates a name for an implicit relationship.
	 * 
	 * @return The name for the implicit relationship.
	 */
	String createImplicitRelationshipName();

	/**
	 * Creates a name for an index constraint.
	 * 
	 * @return The name for the index constraint.
	 */
	String createIndexConstraintName();

	/**
	 * Creates a name for a trigger.
	 * 
	 * @return The name for the trigger.
	 */
	String createTriggerName();

	/**
	 * Creates and adds an implicit relationship
	 * with the given name and target table.
	 * 
	 * @see IImplicitRelationship
	 * 
	 * @param name The name of the implicit relationship.
	 * @param targetTable The targeted table.
	 * 
	 * @return The newly created implicit relationship.
	 */
	IImplicitRelationship addImplicitRelationshipTo(String name 
												  , ITable targetTable);
	
	/**
	 * Creates and adds an implicit relationship
	 * with the given target table.
	 * 
	 * @see IImplicitRelationship
	 * 
	 * @param targetTable The targeted table.
	 * @return The newly created implicit relationship.
	 */
	IImplicitRelationship addImplicitRelationshipTo(ITable targetTable);

	/**
	 * Creates and adds an implicit relationship
	 * with the given state, name, and target table.
	 * 
	 * @see IImplicitRelationship
	 * 
	 * @param name The name of the implicit relationship.
	 * @param state The state of the implicit relationship.
	 * @param targetTable The targeted table.
	 * 
	 * @return The newly created implicit relationship.
	 */
	IImplicitRelationship addImplicitRelationshipTo(String name
												  , SQLObject state
												  , ITable targetTable);

	/**
	 * Creates and adds an implicit relationship
	 * with the given state and target table.
	 * 
	 * @see IImplicitRelationship
	 * 
	 * @param state The state of the implicit relationship.
	 * @param targetTable The targeted table.
	 * 
	 * @return The newly created implicit relationship.
	 */
	IImplicitRelationship addImplicitRelationshipTo(SQLObject state
												  , ITable targetTable);

	/**
	 * Gets the primary key for this table.
	 * 
	 * @return The primary key for this table.
	 */
	IPrimaryKeyConstraint getPrimaryKeyConstraint();

	/**
	 * Gets the check constraint with the given name
	 * for this table.
	 * 
	 * @return The check constraint.
	 */
	ICheckConstraint getCheckConstraint(String name);

	/**
	 * Gets the unique constraint with the given name
	 * for this table.
	 * 
	 * @return The unique constraint.
	 */
	IUniqueConstraint getUniqueConstraint(String name);

	/**
	 * Gets the unique constraint associated with
	 * the given key.
	 * 
	 * @param key The key associated with the unique constraint.
	 * 
	 * @return The unique constraint.
	 */
	IUniqueConstraint getUniqueConstraint(IColumn[] key);

	/**
	 * Gets the unique index constraint with the given name
	 * for this table.
	 * 
	 * @return The unique index constraint.
	 */
	IIndexConstraint getIndexConstraint(String name);

	/**
	 * Gets the index constraint associated with
	 * the given key.
	 * 
	 * @param key The key associated with the index constraint.
	 * 
	 * @return The index constraint.
	 */
	IIndexConstraint getIndexConstraint(IColumn[] key);
	
	/**
	 * Gets the unique key constraint with the given name
	 * for this table.
	 * 
	 * @return The unique key constraint.
	 */
	IUniqueKeyConstraint getUniqueKeyConstraint(String name);

	
	/**
	 * Gets the foreign key constraint with the given name
	 * for this table.
	 * 
	 * @return The foreign key constraint.
	 */
	IForeignKeyConstraint getForeignKeyConstraint(String name);

	/**
	 * Gets the reference with the given name
	 * for this table.
	 * 
	 * @return The reference constraint.
	 */
	IReferenceConstraint getReferenceConstraint(String name);

	/**
	 * Gets the value constraint with the given name
	 * for this table.
	 * 
	 * @return The value constraint.
	 */
	IValueConstraint getValueConstraint(String name);

	/**
	 * Gets the trigger with the given name
	 * for this table.
	 * 
	 * @return The trigger.
	 */
	ITrigger getTrigger(String name);

	/**
	 * Gets the implicit relationship with
	 * the given name for this table.
	 * 
	 * @return The implicit relationship.
	 */
	IImplicitRelationship getImplicitRelationship(String name);

	/**
	 * Indicates whether this table contains
	 * a primary key constraint.
	 */
	boolean containsPrimaryKeyConstraint();

	/**
	 * Indicates whether this table contains
	 * a check constraint with the given name.
	 * 
	 * @param name The name of the constraint.
	 * @return Whether the given table does contain the given check constraint.
	 */
	boolean containsCheckConstraint(String name);

	/**
	 * Indicates whether this table contains
	 * a unique constraint with the given name.
	 */
	boolean containsUniqueConstraint(String name);

	/**
	 * Indicates whether this table contains
	 * a unique constraint associated with
	 * the given key.
	 */
	boolean containsUniqueConstraint(IColumn[] columns);

	/**
	 * Indicates whether this table contains
	 * a unique index constraint with the given name.
	 */
	boolean containsIndexConstraint(String name);

	/**
	 * Indicates whether this table contains
	 * any unique constraint.
	 */
	boolean containsUniqueConstraint();

	/**
	 * Indicates whether this table contains
	 * a unique key constraint with the given name.
	 */
	boolean containsUniqueKeyConstraint(String name);

	/**
	 * Indicates whether this table contains
	 * a foreign key constraint with the given name.
	 */
	boolean containsForeignKeyConstraint(String name);

	/**
	 * Indicates whether this table contains
	 * a constraint with the given name.
	 */
	boolean containsConstraint(String name);

	/**
	 * Indicates whether this table contains
	 * a non-index constraint with the given name.
	 */
	boolean containsNonIndexConstraint(String name);
	
	/**
	 * Indicates whether this table contains
	 * a constraint with the given name and all statuses.
	 */
	boolean containsConstraintWithAllStates(String name);
	
	/**
	 * Indicates whether this table contains
	 * a non-index constraint with the given name and all statuses.
	 */
	boolean containsNonIndexConstraintWithAllStates(String name);

	/**
	 * Indicates whether this table contains
	 * a trigger with the given name.
	 */
	boolean containsTrigger(String name);

	/**
	 * Enumerates all the index constraints
	 * for this table using the given
	 * index constraint consumer.
	 * 
	 * @param consumer The consumer to accept
	 * index constraints.
	 */
	void enumerateIndexConstraints(IIndexConstraintConsumer consumer);
	
	/**
	 * Enumerates all the unique constraints
	 * for this table using the given
	 * unique constraint consumer.
	 * 
	 * @param consumer The consumer to accept
	 * unique constraints.
	 */
	void enumerateUniqueConstraints(IUniqueConstraintConsumer consumer);
	
	/**
	 * Enumerates all the keys
	 * for this table using the given
	 * IKeyConstraint consumer.
	 * 
	 * @param consumer The consumer to accept
	 * key constraints.
	 */
	void enumerateKeyConstraints(IKeyConstraintConsumer consumer);
	
	/**
	 * Enumerates all the references
	 * for this table using the given
	 * IReferenceConstraint consumer.
	 * 
	 * @param consumer The consumer to accept
	 * reference constraints.
	 */
	void enumerateReferenceConstraints(IReferenceConstraintConsumer consumer);
		
	/**
	 * Enumerates all the value contraints
	 * for this table using the given
	 * IValueConstraint consumer.
	 * 
	 * @param consumer The consumer to accept
	 * value constraints.
	 */
	void enumerateValueConstraints(IValueConstraintConsumer consumer);

	/**
	 * Enumerates all the triggers
	 * for this table using the given
	 * trigger consumer.
	 * 
	 * @param consumer The consumer to accept
	 * triggers.
	 */
	void enumerateTriggers(ITriggerConsumer consumer);

	/**
	 * Enumerates all the implicit relationships
	 * for this table using the given
	 * relationship consumer.
	 * 
	 * @param consumer The consumer to accept
	 * relationships.
	 */
	void enumerateImplicitRelationships(IRelationshipConsumer consumer);

	/**
	 * Enumerates all the relationships
	 * for this table using the given
	 * relationship consumer.
	 * 
	 * @param consumer The consumer to accept
	 * relationships.
	 */
	void enumerateRelationships(IRelationshipConsumer consumer);

    
	/**
	 * Migrates the other unique constraints of this table to its child table.
	 */
	void migrateOtherUniqueConstraintToChildTable();

	/**
	 * Removes a trigger with the given name from this table.
	 * 
	 * @return The removed trigger.
	 */
	ITrigger removeTrigger(String name);

	/**
	 * Removes a check constraint with the given name from this table.
	 * 
	 * @return The removed check constraint.
	 */
	ICheckConstraint removeCheckConstraint(String name);
	
	/**
	 * Removes a primary key constraint from this table.
	 * 
	 * @return The removed primary key constraint.
	 */
	IPrimaryKeyConstraint removePrimaryKeyConstraint();

	/**
	 * Removes a unique index constraint with the given name from this table.
	 * 
	 * @return The removed unique index constraint.
	 */
	IIndexConstraint removeIndexConstraint(String name);

	/**
	 * Removes a unique constraint with the given name from this table.
	 * 
	 * @return The removed unique constraint.
	 */
	IUniqueConstraint removeUniqueConstraint(String name);

	/**
	 * Removes a unique key constraint with the given name from this table.
	 * 
	 * @return The removed unique key constraint.
	 */
	IUniqueKeyConstraint removeUniqueKeyConstraint(String name);

	/**
	 * Removes a unique key constraint for the given columns from this table.
	 * 
	 * @return The removed unique key constraint.
	 */
	IUniqueKeyConstraint removeUniqueKeyConstraint(IColumn[] columns);

	/**
	 * Removes a unique key constraint for the given column from this table.
	 * 
	 * @return The removed unique key constraint.
	 */
	IUniqueKeyConstraint removeUniqueKeyConstraint(IColumn column);

	/**
	 * Removes a value constraint with the given name from this table.
	 * 
	 * @return The removed value constraint.
	 */
	IValueConstraint removeValueConstraint(String name);
	
	/**
	 * Removes a foreign key constraint with the given name from this table.
	 * 
	 * @return The removed foreign key constraint.
	 */
	IForeignKeyConstraint removeForeignKeyConstraint(String name);
	
	/**
	 * Removes a reference constraint with the given name from this table.
	 * 
	 * @return The removed reference constraint.
	 */
	IReferenceConstraint removeReferenceConstraint(String name);


	/**
	 * Removes an implicit relationship with the given name from this table.
	 * 
	 * @return The removed implicit relationship.
	 */
	IImplicitRelationship removeImplicitRelationship(String name);

	/**
	 * Removes all implcit relationships from this table.
	 */
	void removeAllImplicitRelationships();

	/**
	 * Changes the name of this table.
	 * 
	 * @return The new name.
	 */
	String rename();

    /**
     * Indicates whether the suggested unique constraint is available.
     * 
     * @return bool
     */
    boolean isSuggestedUniqueConstraintAvailable();
	
	/**
	 * Sets the associated tablespace.
	 * @param associatedTableSpace
	 */
	void setAssociatedTableSpace(ITableSpace associatedTableSpace);
	
	/**
	 * @return Returns the associatedTableSpace.
	 */
	ITableSpace getAssociatedTableSpace();
	
	/**
	 * Associates a TBSPACE to itself. 
	 */
	void initialAssociatedTableSpace();
	
    /**
    * Indicates whether this table is associated with a tablespace.
    * 
    * @return bool
    */
    boolean isAssociatedWithTableSpace();

    /**
    * Indicates whether this table is associated with the given tablespace having
    * the given state.
    * 
    * @param theSpace
    * @param state
    * @return bool
    */
    boolean isAssociatedWithTableSpace(ITableSpace theSpace, byte state);

	/**
     * Associate a tablespace with this table.
     * Set the state properly to distinguish all generation,
     * changed generation , and alter generation needs.
	 * 
	 * @param theSpace
	 * @param state
	 * @param isFinalDesired
	 */
	void setAssociatedTableSpace(ITableSpace theSpace
								, byte state
								, boolean isFinalDesired);
	
    /**
    * Returns tablespaces if this table is associated with tablespace
    * 
    * @param state
    * @return ITableSpace[]
    */
    ITableSpace[] getAllStatusTableSpaces(byte state);

    /**
    * Returns tablespaces in given state if this table is associated with tablespace
    * 
    * @param state
    * @return ITableSpace[]
    */
    ITableSpace[] getAssociatedTableSpaces(byte state);

    /**
    * Returns tablespace in given state if this table is associated with tablespace
    * 
    * @param state
    * @return ITableSpace
    */
    ITableSpace getAssociatedTableSpace(byte state);
	/**
     * Enumerates the owned unique constraints, and
     * produces unique constraint relationships for them.
     * 
     * @param consumer The consumer.
	 */
	void enumerateAllOwnedUniqueConstraintRelationships(IRelationshipConsumer consumer);
	
	/**
     * Marks this table to be transformed to EJB.
	 */
	void setAsToTransformToEJB();
	
	/**
     * Indicates whether this table will be transformed to EJB.
     * 
	 * @return Whether this table is marked for EJB.
	 */
	boolean isForEJB();

	/**
	 * Sets the Initially Table property.
	 * 
	 * @param initiallyTable The initiallyTable property of this Table.
	 */
	void setAsInitiallyTable(boolean initiallyTable);

	/**
	 * Indicates whether this table is a InitiallyTable table.
	 * 
	 * @return whether this table is a InitiallyTable table.
	 */
	boolean isInitiallyTable();

	/**
	 * Sets the Edit Procedure property.
	 * 
	 * @param editProc The name of EditProc.
	 */
	void setEditProc(String editProc);
	
	/**
	 * @return Returns editProc.
	 */
	String getEditProc();

	/**
	 * Sets the Valid Procedure property.
	 * 
	 * @param validProc The name of ValidProc.
	 */
	void setValidProc(String validProc);
	
	/**
	 * @return Returns validProc
	 */
	String getValidProc();
	
	/**
	 * Sets the Audit type.
	 * 
	 * @param audit An audit type enumerant.
	 * 
	 * @see AuditEnumeration 
	 */
	void setAudit(int audit);
	
	/**
	 * @return Returns audit.
	 */
	int getAudit();
	
	/**
	 * Sets the data capture property.
	 * 
	 * @param dataCapture Whether the "data capture" is yes.
	 */
	void setDataCapture(boolean dataCapture);
	
	/**
	 * @return Returns dataCapture.
	 */
	boolean getDataCapture();
	
	/**
	 * Sets the Encoding Type.
	 * 
	 * @param encoding The encoding type enumerant.
	 * 
	 * @see EncodingEnumeration
	 */
	void setEncoding(int encoding);
	
	/**
	 * @return Returns encoding.
	 */
	int getEncoding();
	
	/**
	 * @param uniqueIndexConstraint Migrate constraint parameter.
	 */
	void migrateUniqueIndexToChildTable(IIndexConstraint uniqueIndexConstraint);

	/**
     * Enumerate the unique indices for this table.
     * 
	 * @param consumer A consumer.
	 */
	void enumerateUniqueIndexConstraints(IUniqueConstraintConsumer consumer);

	 /**
	  * Add a foreign Key Constraint with given name and parent table feature and initializes all the properties.
	  * @param uniqueKey The name to be given to the constraint
	  * @param referencedlike IColumn
	  * @return IForeignKeyConstraint
	  */
	 IForeignKeyConstraint addForeignKeyConstraint(String uniqueKey, IColumn[] referencedlike);
	 /**
	  * Add a foreignKey Constraint with given name and parent table feature and initializes all the properties.
	  * @param uniqueKey The name to be given to the constraint
	  * @param targetState SQLObject
	  * @param referencedlike IColumn
	  * @return IForeignKeyConstraint
	  */
	 IForeignKeyConstraint addForeignKeyConstraint(String uniqueKey, SQLObject targetState, IColumn[] referencedlike);
	 
	 /**
	  * Sets SQLStatement on ASDefinition
	  * @param sqlStatement
	  */
	 void setSQLStatement(String sqlStatement);
	 
	 /**
	  * Gets SQLStatement on ASDefinition
	  * @return String
	  */
	 String getSQLStatement();
	 
	 /**
	  * Sets Refresh policy Imediate/Defer
	  * @param refreshPolicy
	  */
	 void setRefreshPolicy(int refreshPolicy);
	 
	 /**
	  * Gets Refresh policy Imediate/Defer
	  * @return int
	  */
	 int getRefreshPolicy();
	 
	 /**
	  * Sets Enable query optimization (Yes/No)
	  * @param enableQueryOptimization
	  */
	 void enableQueryOptimization(boolean enableQueryOptimization);
	 
	 /**
	  * If enable query optimization (Yes/No)
	  * @return true if enable, false otherwise
	  */
	 boolean isEnableQueryOptimization();
	 
	 /**
	  * Sets who maintains this table. 
	  * @param maintainedBy MaintainedByEnumeration.USER or MaintainedByEnumeration.SYSTEM
	  */
	 void setMaintainedBy(int maintainedBy);
	 
	 /**
	  * Gets who maintains this table. 
	  * @return MaintainedByEnumeration.USER or MaintainedByEnumeration.SYSTEM
	  */
	 int getMaintainedBy();
	 
	 /**
	  * Sets TypeEnumeration
	  * @param type TypeEnumeration
	  */
	 void setType(int type);
	 
	 /**
	  * get TypeEnumeration
	  * @return TypeEnumeration
	  */
	 int getType();
	 
	 /**
	  * Indicates whether this table contains a PartitionKey.
	  */
	 boolean containtsPartitionKey();
	 
	 /**
	  * Initializes the PartitionKey.
	  */
	 void initialPartitionKey();
	 
	 /**
	  * Adds a PartitionKey with
	  * the given column list.
	  *
	  * @param columns The columns to be modeled.
	  * 
	  * @return The newly created PartitionKey.
	  */
	 IPartitionKey addPartitionKey(IColumn[] columns);

	 /**
	  * Adds a PartitionKey with
	  * the given state and column list.
	  * 
	  * @param targetState The SQLObject as target to be modeled.
	  * @param columns The columns to be modeled.
	  * 
	  * @return The newly created  PartitionKey.
	  */
	 IPartitionKey addPartitionKey(SQLObject targetState,IColumn[] columns);
	 
	 /**
	  * get PartitionKey
	  * @return PartitionKey
	  */
	 IPartitionKey getPartitionKey();
	 
	 /**
	  * set Server
	  */
	 void setServer(String server);
	 
	 /**
	  * get Server
	  */
	 String getServer();
	 
	 /**
	  * set RemoteSchema
	  */
	 void setRemoteSchema(String remoteSchema);
	 
	 /**
	  * get RemoteSchema
	  */
	 String getRemoteSchema();
	 
	 /**
	  * set RemoteTable
	  */
	 void setRemoteTable(String remoteTable);
	 
	 /**
	  * get RemoteTable
	  */
	 String getRemoteTable();
}
