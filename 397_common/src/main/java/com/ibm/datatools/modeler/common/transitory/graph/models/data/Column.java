/*
 * Models one column of a table, view or domain in an in-memory data model graph. Its own scalar
 * attributes (ordinal position, derivation, name-tracking flags, system name) live in a named data
 * collection laid out by a static shape, while data-type facts such as nullability, identity,
 * defaults and for-bit-data are delegated to a replaceable AbstractColumnDataType object. Key
 * constraints, view columns and view constraints involving the column are kept in per-column
 * lists; check constraints and triggers are found by enumerating the owning table. Changes to
 * type, for-bit-data, name or domain are pushed to related foreign-key columns through
 * migrateToRelatedColumns. Many operations cast the owning entity to Table, so they expect a table
 * owner.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.types.definition.GenericDataTypeFactory;
import com.ibm.datatools.modeler.common.types.definition.IGenericDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableBoolean;

import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class Column extends AbstractDataModelElement implements IColumn {

	private static final String EMPTY_DERIVATION_EXPRESSION = "";
	/**
	 * Display names indexed by the default value type byte; queryDefaultValueTypeName indexes this
	 * array directly, so only types 0 through 9 have a name.
	 */
	private static final String[] defaultValueTypeNames = new String[10];

	static {
		defaultValueTypeNames[0] = "CURRENT_DATE";
		defaultValueTypeNames[1] = "UID";
		defaultValueTypeNames[2] = "CURRENT_PATH";
		defaultValueTypeNames[3] = "CURRENT_TIMESTAMP";
		defaultValueTypeNames[4] = "CURRENT_TIME";
		defaultValueTypeNames[5] = "CURRENT_USER";
		defaultValueTypeNames[6] = "<expression>";
		// Slot 8 reuses the empty derivation expression constant, so that type's display name is
		// an empty string.
		defaultValueTypeNames[8] = EMPTY_DERIVATION_EXPRESSION;
		defaultValueTypeNames[7] = "<literal>";
		defaultValueTypeNames[9] =	"NULL";
	}

	/**
	 * Package-visible and set by the table and view constructors; getOwningEntityAsTable and
	 * getOwningEntityAsView cast it without checking.
	 */
	Entity owningEntity;
	protected IDomain dependingOnDomain;
	private ViewColumnList viewColumns;
	private ViewConstraintList viewConstraints;
	private KeyConstraintList keyConstraints;
	protected AbstractColumnDataType abstractColumnDataType;
	/**
	 * Kept in a plain field rather than the shaped data; setAsAccoiatedWithDomain snapshots
	 * nullability when this first turns true.
	 */
	private boolean isAsscoiatedWithDomain = false;
	private boolean isExplicitNullable = false;
	/**
	 * Nullability used while the column has a domain data type; setNullable and isNullable read
	 * and write this field instead of the type object in that case.
	 */
	private boolean isNullable = false;
	private boolean isObjectIdentity=false;//true if column is an object identity, otherwise false
	/**
	 * Created by setIdentity when the column becomes an identity column and set back to null when
	 * it stops being one.
	 */
	private IIdentitySpecifier identitySpecifier;

	/**
	 * Shared by every Column instance and handed to each superclass constructor; built once by the
	 * static block below.
	 */
	private static IOrderedNamedDataCollectionShape columnShape;
	static {
		// field kinds: 0 = string, 3 = integer, 5 = boolean
		columnShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(8);
		columnShape.defineShape("derivationExpression",			(byte) 0);
		columnShape.defineShape("isAssociatedWithDomain",		(byte) 5);
		columnShape.defineShape("isDerived",					(byte) 5);
		columnShape.defineShape("ordinalPosition",				(byte) 3);
		columnShape.defineShape("ExplicitNullable",				(byte) 5);
		columnShape.defineShape("NameUpdated",					(byte) 5);
	    columnShape.defineShape("oldName",				        (byte) 0);
	    columnShape.defineShape("systemName",				    (byte) 0);

		// Reassigns columnShape to its combination with the column data type shape; constructors
		// pass this combined shape on, so every defineShape call above must run first.
		columnShape = columnShape.getCombinedShape(AbstractColumnDataType.getColumnDataTypeShape());
	}

	private int getOrdinalPositionData() {
		return getIntegerData("ordinalPosition");
	}

	/**
	 * The update helpers always pass update state 1, while the set helpers let the caller choose;
	 * constructors pass 2 and the ordinal-position setters pass 0.
	 */
	private void updateOrdinalPositionData(int ordinalPosition) {
		setIntegerData("ordinalPosition", ordinalPosition, (byte) 1);
	}

	private void setOrdinalPositionData(int ordinalPosition, byte updateState) {
		setIntegerData("ordinalPosition", ordinalPosition, updateState);
	}

	private String getDerivationExpressionData() {
		return getStringData("derivationExpression");
	}

	private void updateDerivationExpressionData(String derivationExpression) {
		setStringData("derivationExpression", derivationExpression, (byte) 1);
	}

	private void setDerivationExpressionData(String derivationExpression, byte updateState) {
		setStringData("derivationExpression", derivationExpression, updateState);
	}

	private boolean getIsDerivedData() {
		return getBooleanData("isDerived");
	}

	private void updateIsDerivedData(boolean isDerived) {
		setBooleanData("isDerived", isDerived, (byte) 1);
	}

	private void setIsDerivedData(boolean isDerived, byte updateState) {
		setBooleanData("isDerived", isDerived, updateState);
	}

    /**
     * Stored in shape data separately from nullability, so marking a column explicitly nullable
     * does not change isNullable.
     */
    private boolean getIsExplicitNullable() {
        return getBooleanData("ExplicitNullable");
    }
    
    private void setIsExplicitNullable(boolean flag) {
        setBooleanData("ExplicitNullable", flag, (byte) 1);
    }
    
	/**
	 * owningEntity is assigned before createColumnDefaultDataType because getDataTypeResolver
	 * reaches the schema through it; reversing these steps would dereference a null owner.
	 */
	Column(String columnName, SQLObject sqlObject, Table owningTable, int ordinalPosition) {
		super(columnName, sqlObject, owningTable.getDataModel(), owningTable, columnShape);
		viewColumns = createViewColumnList();
		viewConstraints = createViewConstraintList();
		keyConstraints = createKeyConstraintList();
		this.owningEntity = owningTable;
		setOrdinalPositionData(ordinalPosition, (byte) 2);
		abstractColumnDataType = createColumnDefaultDataType();
		abstractColumnDataType.initializeNativeDataTypeAttributes();
	}
	
	/**
	 * Same sequence as the table constructor, after which every view column starts out derived
	 * with an empty derivation expression.
	 */
	Column(String columnName, SQLObject sqlObject, View owningView, int ordinalPosition) {
		super(columnName, sqlObject, owningView.getDataModel(), owningView, columnShape);
		viewColumns = createViewColumnList();
		viewConstraints = createViewConstraintList();
		keyConstraints = createKeyConstraintList();
		this.owningEntity = owningView;
		setOrdinalPositionData(ordinalPosition, (byte) 2);
		abstractColumnDataType = createColumnDefaultDataType();
		abstractColumnDataType.initializeNativeDataTypeAttributes();

		setAsDerived();
	}

	/**
	 * Builds only the constraint lists and the ordinal position; unlike the other two constructors
	 * it assigns no owning entity and no data type.
	 */
	Column(String columnName, SQLObject sqlObject, Domain owningDomain, int ordinalPosition) {
		super(columnName, sqlObject, owningDomain.getDataModel(), owningDomain, columnShape);
		viewColumns = createViewColumnList();
		viewConstraints = createViewConstraintList();
		keyConstraints = createKeyConstraintList();
		setOrdinalPositionData(ordinalPosition, (byte) 2);
	}

	@Override
	public void resetColumnDefaultDataType() {
		abstractColumnDataType = createColumnDefaultDataType();
		dependingOnDomain = null;
		setAsAccoiatedWithDomain(false);
		setAsNotDerived();
		migrateToRelatedColumns();
		modified();
	}

	@Override
	public String rename() {
		try {
			setName(getOwningEntityAsTable().createColumnName());
		} catch (ElementNamespaceConflictException ence) {
			//ignore
		}
		return getName();
	}

	@Override
	boolean canChangeNameTo(String newName) {
		// Refuses any name the owning entity already reports as a column name.
		return !owningEntity.containsColumn(newName);
	}

	@Override
	void nameChange(final String originalName, final String newName) {
		getOwningEntityAsTable().columnNameChange(originalName, newName);
	}

	/**
	 * After a rename, each check constraint that names this column receives the name change, every
	 * key constraint and table trigger is marked modified, and related foreign-key columns are
	 * given the new name through transferLikeState.
	 */
	@Override
	void postNameChange(final String originalName, final String newName) {
		// Update Dependent Constraints
		// Update Key Constraints
		// Update Dependent Triggers
		enumerateValueConstraints( new IValueConstraintConsumer() {
			@Override
			public void	consumeValueConstraint(IValueConstraint valueConstraint) {
				((CheckConstraint) getOwningEntityAsTable().getValueConstraint(valueConstraint)).columnNameChange(originalName, newName);
			}
		});

		enumerateKeyConstraints( new IKeyConstraintConsumer() {
			@Override
			public void	consumeKeyConstraint(IKeyConstraint keyConstraint) {
				keyConstraint.modified();
			}
		});

		// enumerateDependentTriggers visits every trigger of the owning table, not just those that
		// use this column.
		enumerateDependentTriggers( new ITriggerConsumer() {
			@Override
			public void	consumeTrigger(ITrigger trigger) {
				trigger.modified();
			}
		});

		migrateToRelatedColumns();
	}

	void addKeyConstraint(KeyConstraint keyConstraint) {
		keyConstraints.addElement(keyConstraint);
	}

	void removeKeyConstraint(KeyConstraint keyConstraint) {
		keyConstraints.removeElement(keyConstraint);
		// Removing a key constraint also drops the graph edge to it, which adding one does not
		// create here.
		removeGraphEdgeTo(keyConstraint);
	}
	void addViewColumn(ViewColumn viewColumn) {
		viewColumns.addElement(viewColumn);
	}

	void addViewConstraint(ViewConstraint viewConstraint) {
		viewConstraints.addElement(viewConstraint);
	}

	void removeViewConstraint(ViewConstraint viewConstraint) {
		viewConstraints.removeElement(viewConstraint);
	}

	@Override
	public final IEntity getOwningEntity() {
		return owningEntity;
	}

	@Override
	public void removeFromEntity() {
		// Removal goes through the owner by name, so it relies on the column's current name being
		// registered there.
		owningEntity.removeColumn(getName());
	}

	@Override
	public boolean isPartOfPrimaryKey() {
		return keyConstraints.containsPrimaryKeyConstraint();
	}

	@Override
	public boolean isNotPartOfPrimaryKey() {
		return !isPartOfPrimaryKey();
	}

	@Override
	public boolean isPartOfUniqueKey() {
		return keyConstraints.containsUniqueKeyConstraint();
	}

	@Override
	public boolean isNotPartOfUniqueKey() {
		return !isPartOfUniqueKey();
	}

	@Override
	public boolean isUniqueKey() {
		// Unlike isPartOfUniqueKey, this is true only when the column alone forms a unique key,
		// not when it is one member of a composite key.
		return keyConstraints.containsNonCompositeUniqueKeyConstraint();	
	}

	@Override
	public boolean isPartOfForeignKey() {
		return keyConstraints.containsForeignKeyConstraint();
	}

	public boolean isPartOfMultipleForeignKeys() {
		return keyConstraints.containsMultipleForeignKeyConstraints();
	}

	@Override
	public boolean isNotPartOfForeignKey() {
		return !isPartOfForeignKey();
	}

	@Override
	public boolean isNotPartOfMultipleForeignKeys() {
		return !isPartOfMultipleForeignKeys();
	}

	/**
	 * The column is marked modified first; an already defined base type is updated in place, while
	 * a domain type or undefined type is replaced by a new base type, which detaches the column
	 * from its domain. The isAsscoiatedWithDomain flag is left as it was.
	 */
	@Override
	public void setNativeDataType(INativeDataType nativeDataType) {
		modified();
		if(!isDomainDataType() && abstractColumnDataType.isDataTypeDefined()) {
			abstractColumnDataType.setNativeDataType(nativeDataType);
		} else {
			abstractColumnDataType = createColumnBaseDataType(nativeDataType, this);
		}
		dependingOnDomain = null;
		// Related columns receive the new type before native attributes are refreshed on this
		// column.
		migrateToRelatedColumns();
		abstractColumnDataType.updateNativeDataTypeAttributes();
	}

	@Override
	public void setOrdinalPositionToNextAvailable() {
		// Takes the next free position from the column list of whichever kind of owner this column
		// has.
		if (getOwningEntity().isView())
			setOrdinalPosition(getOwningEntityAsView().columns.queryNextAvailableOrdinalPosition());
		else
			setOrdinalPosition(getOwningEntityAsTable().columns.queryNextAvailableOrdinalPosition());
	}

	@Override
	public INativeDataType getNativeDataType() {
		return abstractColumnDataType.getNativeDataType();
	}

	@Override
	public String getDataTypeName() {
		return abstractColumnDataType.getDataTypeName();
	}

	@Override
	public String getDataType() {
		return abstractColumnDataType.getDataType();
	}

	@Override
	public int getDataTypeSize() {
		return abstractColumnDataType.getDataTypeSize();
	}

	@Override
	public int getDataTypePrecision() {
		return abstractColumnDataType.getDataTypePrecision();
	}

	@Override
	public int getDataTypeScale() {
		return abstractColumnDataType.getDataTypeScale();
	}

	@Override
	public boolean isDataTypeSizeDefined() {
		return abstractColumnDataType.isDataTypeSizeDefined();
	}

	@Override
	public boolean isDataTypeScaleDefined() {
		return abstractColumnDataType.isDataTypeScaleDefined();
	}

	@Override
	public boolean isDataTypePrecisionDefined() {
		return abstractColumnDataType.isDataTypePrecisionDefined();
	}

	@Override
	public boolean isDataTypeDefined() {
		return abstractColumnDataType.isDataTypeDefined();
	}

	/**
	 * For a domain-typed column the value is kept locally because the type object then comes from
	 * the domain via setDependingOnDomain.
	 */
	@Override
	public void setNullable(boolean isNullable) {
		if (isDomainDataType()) {
			this.isNullable = isNullable;
		}
		else {
			abstractColumnDataType.setNullable(isNullable);
		}
		modified();
	}

	@Override
    public void setAsNullable() {
        setNullable(true);
    }
    
    @Override
    public void setAsExplicitNullable() {
        setIsExplicitNullable(true);
    }
    
    @Override
    public void setAsNotExplicitNullable() {
        setIsExplicitNullable(false);
    }
    
	@Override
    public boolean isExplicitNullable() {
        return getIsExplicitNullable();
    }

	@Override
	public void setAsNotNullable() {
		setNullable(false);
	}

	@Override
	public boolean isNullable() {
		if (isDomainDataType()) {
			return this.isNullable;
		}
		else {
			return abstractColumnDataType.isNullable();
		}
	}

	@Override
	public boolean isNotNullable() {
		return !isNullable();
	}

	@Override
	public void setForBitData(boolean isForBitData) {
		// The type is updated and related columns migrated only when stateChanged reports a
		// difference; the column itself is not marked modified here.
		if(stateChanged(isForBitData(), isForBitData)) {
			abstractColumnDataType.setForBitDataWithoutStateChange(isForBitData);
			migrateToRelatedColumns();
		}
	}

	@Override
	public void	setAsForBitData() {
		setForBitData(true);
	}

	@Override
	public void	setAsNotForBitData() {
		setForBitData(false);
	}

	@Override
	public boolean isForBitData() {
		return abstractColumnDataType.isForBitData();
	}

	/**
	 * Default value changes go straight to the type object and are not migrated to related
	 * columns.
	 */
	@Override
	public void setDefaultValue(String defaultValue) {
		abstractColumnDataType.setDefaultValue(defaultValue);
	}

	@Override
	public String getDefaultValue() {
		return abstractColumnDataType.getDefaultValue();
	}

	@Override
	public void setDefaultValueType(byte defaultValueType) {
		abstractColumnDataType.setDefaultValueType(defaultValueType);
	}

	@Override
	public byte getDefaultValueType() {
		return abstractColumnDataType.getDefaultValueType();
	}

	@Override
	public boolean hasDefaultValue() {
		// 8 is the "no default value" type
		if(getDefaultValueType() != 8) return true;
		else return false;
	}

	@Override
	public boolean hasNoDefaultValue() {
		return !hasDefaultValue();
	}

	@Override
	public void setDerived(boolean isDerived) {
		// Passing false or true here always clears the derivation expression.
		setDerived(isDerived, EMPTY_DERIVATION_EXPRESSION);
	}

	@Override
	public boolean queryCanBeInKeyConstraint() {
		// Both checks fail for derived columns, so a derived column can never be in a key
		// constraint.
		if (queryCanBeInPrimaryKeyConstraint() && queryCanBeInUniqueKeyConstraint()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean queryCanBeInPrimaryKeyConstraint() {
		if (abstractColumnDataType.queryCanBeInPrimaryKeyConstraint() && isNotDerived()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean queryCanBeInUniqueKeyConstraint() {
		if (abstractColumnDataType.queryCanBeInUniqueKeyConstraint() && isNotDerived()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setDerived( boolean isDerived,	String derivationExpression) {
		// The expression is written before the flag, both with update state 1.
		updateDerivationExpressionData(derivationExpression);
		updateIsDerivedData(isDerived);
	}

	@Override
	public void	setAsDerived() {
		setAsDerived(EMPTY_DERIVATION_EXPRESSION);	
	}

	@Override
	public void	setAsDerived( String derivationExpression) {
		setDerived(true, derivationExpression);
	}

	@Override
	public void setAsNotDerived() {
		setDerived(false, EMPTY_DERIVATION_EXPRESSION);
	}

	@Override
	public boolean isDerived() {
		return getIsDerivedData();
	}

	@Override
	public boolean isNotDerived() {
		return !isDerived();
	}

	@Override
	public String getDerivationExpression() {
		return getDerivationExpressionData();
	}

	@Override
	public void	setIdentity(boolean isIdentity) throws IdentityColumnAlreadyExistsException {
		// Turning identity on throws before anything changes if any column of the owning table
		// already reports isIdentity; turning it off clears the specifier after updating the type.
		if(stateChanged(isIdentity(), isIdentity)) {
			if(!isIdentity) {
				abstractColumnDataType.setIdentityWithoutStateChange(isIdentity);
				resetIdentitySpecifier();
			} else {
				if(identityColumnAlreadyExists()) throw createIdentityColumnAlreadyExistsException();
				abstractColumnDataType.setIdentityWithoutStateChange(isIdentity);
				createIdentitySpecifier();
			}
		}
	}

	private IdentityColumnAlreadyExistsException createIdentityColumnAlreadyExistsException() {
		return new IdentityColumnAlreadyExistsException();
	}

	private boolean identityColumnAlreadyExists() {
		// MutableBoolean is used because the anonymous consumer can only capture a final local;
		// every column is visited with no early exit.
		final MutableBoolean identityColumnAlreadyExists = new MutableBoolean(false);
		getOwningEntityAsTable().enumerateColumns( new IColumnConsumer() {
			@Override
			public void consumeColumn(IColumn column) {
				if(column.isIdentity()) identityColumnAlreadyExists.setAsTrue();
			}
		});
		return identityColumnAlreadyExists.isTrue();
	}

	@Override
	public void	setAsIdentity() throws IdentityColumnAlreadyExistsException {
		setIdentity(true);
	}

	@Override
	public void	setAsNotIdentity() {
		try {
			// With false the throwing branch of setIdentity is never reached, so the catch cannot
			// run.
			setIdentity(false);
		} catch (IdentityColumnAlreadyExistsException ex) {
			// Ignore because cannot happen
		}
	}

	@Override
	public boolean isIdentity() {
		return abstractColumnDataType.isIdentity();
	}

	@Override
	public void setOrdinalPosition(int ordinalPosition) {
		// Setting the current position is a no-op; otherwise the owner, not this column, is marked
		// modified and the value is stored with update state 0.
		if (getOrdinalPosition() != ordinalPosition) {
			if (getOwningEntity().isView())
				getOwningEntityAsView().modified();
			else
				getOwningEntityAsTable().modified();

			setOrdinalPositionData(ordinalPosition, (byte) 0);
		}
	}

	@Override
	public int getOrdinalPosition() {
		return getOrdinalPositionData();
	}

	@Override
	public void setOrdinalPositionWithoutStateChange(int ordinalPosition) {
		// Writes the position without marking any owner modified.
		setOrdinalPositionData(ordinalPosition, (byte) 0);
	}

	@Override
	public void	swapOrdinalPositionWith(IColumn otherColumn) {
		int ordinalPosition = getOrdinalPosition();
		setOrdinalPosition(otherColumn.getOrdinalPosition());
		otherColumn.setOrdinalPosition(ordinalPosition);
	}

	@Override
	public boolean isBaseDataType() {
		return abstractColumnDataType.isBaseDataType();
	}

	@Override
	public boolean isDomainDataType() {
		return abstractColumnDataType.isDomainDataType();
	}

	@Override
	public String queryDefaultValueTypeName(byte defaultValueType) {
		// No bounds check: a byte outside 0 through 9, including a negative one, throws
		// ArrayIndexOutOfBoundsException.
		return defaultValueTypeNames[defaultValueType];
	}

	@Override
	public void enumerateKeyConstraints(IKeyConstraintConsumer keyConstraintConsumer) {
		keyConstraints.enumerate(keyConstraintConsumer);
	}

	@Override
	public void enumerateDependentTriggers(final ITriggerConsumer triggerConsumer) {
		// Every trigger of the owning table is forwarded to the caller's consumer without
		// filtering.
		getOwningEntityAsTable().enumerateTriggers( new ITriggerConsumer() {
			@Override
			public void consumeTrigger(ITrigger trigger) {
				triggerConsumer.consumeTrigger(trigger);
			}
		});
	}

	@Override
	public void	enumerateViewConstraints(IViewConstraintConsumer viewConstraintConsumer) {
		viewConstraints.enumerate(viewConstraintConsumer);
	}

	@Override
	public IUniqueKeyConstraint addAsUniqueKeyConstraint() {
		IUniqueKeyConstraint uniqueKeyConstraint = null;
		// Returns null when the column is already a single-column unique key; otherwise the column
		// is made not nullable before the table creates the constraint.
		if (isNotUniqueKey()) {
			setAsNotNullable();
			uniqueKeyConstraint = getOwningEntityAsTable().addUniqueKeyConstraint(this);
			modified();
		}
		return uniqueKeyConstraint;
	}

	@Override
	public boolean	isNotUniqueKey() {
		return !isUniqueKey();
	}

	@Override
	public void addToPrimaryKeyConstraint() {
		// A column already in the primary key is left alone; nullability is cleared before it is
		// added.
		if (isNotPartOfPrimaryKey()) {
			setAsNotNullable();
			getOwningEntityAsTable().addToPrimaryKeyConstraint(this);
		}
	}

	@Override
	public void addToPrimaryKeyConstraint(int ordinalPositionInKey) {
		if (isNotPartOfPrimaryKey()) {
			setAsNotNullable();
			getOwningEntityAsTable().addToPrimaryKeyConstraint(this, ordinalPositionInKey);
		}
	}

	@Override
	public void removeAsUniqueKeyConstraint() {
		if (isUniqueKey()) {
			getOwningEntityAsTable().removeUniqueKeyConstraint(this);
			// After removal the table is asked to migrate another unique constraint to child
			// tables.
			getOwningEntityAsTable().migrateOtherUniqueConstraintToChildTable();
		}
	}


	@Override
	public void addToUniqueKeyConstraint(IUniqueKeyConstraint uniqueKeyConstraint) {
		((Entity) owningEntity).owningSchema.getUniqueConstraint(uniqueKeyConstraint).addToKey(this);
	}

	@Override
	public void addToUniqueKeyConstraint(IUniqueKeyConstraint uniqueKeyConstraint, int ordinalPositionInKey) {
		((Entity) owningEntity).owningSchema.getUniqueConstraint(uniqueKeyConstraint).insertIntoKey(this, ordinalPositionInKey);
	}

	@Override
	public void removeFromUniqueKeyConstraint(IUniqueKeyConstraint uniqueKeyConstraint) {
		// The guard checks membership in any unique key, not in the given constraint.
		if(isPartOfUniqueKey()) {
			((Table) getOwningEntityAsTable()).owningSchema.getUniqueConstraint(uniqueKeyConstraint).removeFromKey(this);
		}
	}

	@Override
	public void removeFromPrimaryKeyConstraint() {
		// Membership is removed and the migration run before the column is marked modified.
		if(isPartOfPrimaryKey()) {
			getOwningEntityAsTable().removeFromPrimaryKeyConstraint(this);
			getOwningEntityAsTable().migrateOtherUniqueConstraintToChildTable();

			modified();
		}
	}



	@Override
	public void addToForeignKeyConstraint(IForeignKeyConstraint foreignKeyConstraint) {
		((Table) getOwningEntityAsTable()).owningSchema.getReferenceConstraint(foreignKeyConstraint).addToKey(this);
	}

	@Override
	public void addToForeignKeyConstraint(IForeignKeyConstraint foreignKeyConstraint, int ordinalPositionInKey) {
		((Table) getOwningEntityAsTable()).owningSchema.getReferenceConstraint(foreignKeyConstraint).insertIntoKey(this, ordinalPositionInKey);
	}

	@Override
	public void removeFromForeignKeyConstraint(IForeignKeyConstraint foreignKeyConstraint) {
		// As with unique keys, the guard checks any foreign key rather than the one passed.
		if(isPartOfForeignKey()) {
			((Table) getOwningEntityAsTable()).owningSchema.getReferenceConstraint(foreignKeyConstraint).removeFromKey(this);
		}
	}
	
	@Override
	public void removeFromIndexConstraint(IIndexConstraint indexConstraint) {
	    ((Table) getOwningEntityAsTable()).owningSchema.getIndexConstraint(indexConstraint).removeFromKey(this);
	    getOwningEntityAsTable().migrateOtherUniqueConstraintToChildTable();
	}
	
	@Override
	public void addToIndexConstraint(IIndexConstraint indexConstraint) {
		((Entity) owningEntity).owningSchema.getIndexConstraint(indexConstraint).addToKey(this);
	}

	@Override
	public void enumerateValueConstraints(final IValueConstraintConsumer valueConstraintConsumer) {
		getOwningEntityAsTable().enumerateValueConstraints( new IValueConstraintConsumer() {
			@Override
			public void consumeValueConstraint(final IValueConstraint valueConstraint) {
				((CheckConstraint) valueConstraint).enumerateColumnsInInvariantCondition( new IColumnConsumer() {
					@Override
					public void consumeColumn(IColumn column) {
						if(hasSameNameAs(column)) {
							valueConstraintConsumer.consumeValueConstraint(valueConstraint);
						}
					}
				});
			}
		});
	}

	@Override
	public IForeignKeyConstraint[] getForeignKeyConstraints() {
		// Filters the column's key constraints down to foreign keys and copies them into a new
		// array, which is empty when there are none.
		final Vector foreignKeyConstraintVector = new Vector();
		enumerateKeyConstraints( new IKeyConstraintConsumer() {
			@Override
			public void	consumeKeyConstraint(IKeyConstraint keyConstraint) {
				if(keyConstraint.isForeignKeyConstraint())
					foreignKeyConstraintVector.addElement((IForeignKeyConstraint) keyConstraint);
			}
		});
		IForeignKeyConstraint[] foreignKeyConstraints = new IForeignKeyConstraint[foreignKeyConstraintVector.size()];
		foreignKeyConstraintVector.copyInto(foreignKeyConstraints);
		return foreignKeyConstraints;
	}

	Table getOwningEntityAsTable() {
		return (Table) owningEntity;
	}

	View getOwningEntityAsView() {
		return (View) owningEntity;
	}

	private ColumnVoidDataType createColumnVoidDataType() {
		return new ColumnVoidDataType();
	}

	protected ColumnBaseDataType createColumnDefaultDataType() {
		// The default type is a generic 16-bit numeric type resolved against the owning database's
		// resolver, so the owner must already be set.
		IGenericDataType genericDataType = GenericDataTypeFactory.createGenericBitDefinedNumericDataType(16);
		return createColumnBaseDataType(genericDataType.resolve(getDataTypeResolver()), this);
	}

	protected IDataTypeResolver getDataTypeResolver() {
		// Walks owner, schema and database to reach the resolver; none of these links is
		// null-checked.
		return ((Entity) owningEntity).owningSchema.owningDatabase.getDatabaseDataTypeResolver();
	}
	
	private ColumnBaseDataType createColumnBaseDataType(INativeDataType nativeDataType, Column owningColumn) {
		return new ColumnBaseDataType(nativeDataType, owningColumn);
	}

	private ColumnDomainDataType createColumnDomainDataType(	INativeDataType nativeDataType, IDomain dependingOnDomain) {
		return new ColumnDomainDataType(nativeDataType, dependingOnDomain);
	}

	/**
	 * Removes the column from the update keylist of each owning-table trigger that lists it.
	 */
	private void removeFromTriggerUpdateKeylist(final IColumn column) {
		enumerateDependentTriggers(  new ITriggerConsumer() {
			@Override
			public void consumeTrigger(ITrigger trigger) {
				if(trigger.isUpdateColumn(column)) {
					trigger.removeFromUpdateKeylist(column);
				}
			}
		});
	}

	private ViewColumnList createViewColumnList() {
		return new ViewColumnList();
	}

	private KeyConstraintList createKeyConstraintList() {
		return new KeyConstraintList();
	}

	private ViewConstraintList createViewConstraintList() {
		return new ViewConstraintList();
	}

	private void migrateToRelatedColumns() {
		// Applies transferLikeState to each column that enumerateRelatedColumns yields.
		enumerateRelatedColumns(new IColumnConsumer() {
			@Override
			public void consumeColumn(IColumn column) {
				transferLikeState(column);
			}
		});
	}

	@Override
	public void transferLikeState(IColumn column) {
		// When the target is a Column, its setNativeDataType migrates in turn, so the change
		// cascades along chains of foreign keys.
		column.setNativeDataType(getNativeDataType());
		column.setForBitData(isForBitData());
		// The name is copied only if this column's name attribute has changed, and conflicts are
		// ignored so the target keeps its old name.
		if(hasDataAttributeChanged("dataModelElementName")) {
			try {
				column.setName(getName());
			}
			catch (ElementNamespaceConflictException e) {
				//ignore
			}
		}
		if (isDomainDataType()) {
			column.setDependingOnDomain(getDependingOnDomain());
		}
	}

	/**
	 * Only unique constraints are followed, so propagation runs from referenced to referencing
	 * columns. If this column sits at position 1 of a unique key, each relationship's foreign key
	 * with more than one column passes its column at position 1; shorter foreign keys are skipped.
	 */
	private void enumerateRelatedColumns(final IColumnConsumer columnConsumer) {
		enumerateKeyConstraints( new IKeyConstraintConsumer() {
			@Override
			public void	consumeKeyConstraint(IKeyConstraint keyConstraint) {
				if(keyConstraint.isUniqueConstraint()) {
					final KeyConstraint keyConstraintObject = getOwningEntityAsTable().getKeyConstraint(keyConstraint);
					final int ordinalPositionInKey = keyConstraintObject.getOrdinalPositionInKey(Column.this);
					((IUniqueConstraint) keyConstraint).enumerateRelationships(new IRelationshipConsumer() {
						@Override
						public void	consumeRelationship(IRelationship relationship) {
							if(relationship.getReferenceConstraint().getColumns().length > ordinalPositionInKey) {
								IColumn relatedColumn = relationship.getReferenceConstraint().getColumnFromKeyAt(ordinalPositionInKey);
								columnConsumer.consumeColumn(relatedColumn);
							}
						}
					});
				}
			}
		});
	}

	private void createIdentitySpecifier() {
		identitySpecifier = new IdentitySpecifier(this);
	}

    
	private void resetIdentitySpecifier() {
		identitySpecifier = null;
	}

	@Override
	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor) {
		// Visits this column without walking dependents.
		dataModelVisitor.visit(this);
	}

	@Override
	public void accept(final IDataModelDependentFirstVisitor dataModelVisitor) {
		// Dependents are visited before the column itself: view columns, then this column's key
		// constraints, then, for table owners, all of the table's key constraints; if
		// acceptVisitor returns false nothing is visited.
		if(acceptVisitor()) {
			viewColumns.enumerate( new IColumnConsumer() {
				@Override
				public void consumeColumn(IColumn column) {
					column.accept(dataModelVisitor);
				}
			});
			keyConstraints.enumerate( new IKeyConstraintConsumer() {
				@Override
				public void consumeKeyConstraint(IKeyConstraint keyConstraint) {
					keyConstraint.accept(dataModelVisitor);
				}
			});
			if(owningEntity.isTable()) {
				getOwningEntityAsTable().enumerateAllKeyConstraints( new IKeyConstraintConsumer() {
					@Override
					public void consumeKeyConstraint(IKeyConstraint keyConstraint) {
						keyConstraint.accept(dataModelVisitor);
					}
				});
			}
			dataModelVisitor.visit(this);
		}
	}

	@Override
	public void	removed() {
		// For table owners, primary and unique key membership and trigger update keylists are
		// cleared before the superclass removal; view-owned columns skip these steps.
		if(getOwningEntity().isTable()) {
			removeFromPrimaryKeyConstraint();
			removeAsUniqueKeyConstraint();
			removeFromTriggerUpdateKeylist(this);
		}
		super.removed();
	}

	@Override
	public void setAsAccoiatedWithDomain(boolean flag) {
	    // On a false to true change the current type's nullability is copied into the local field,
	    // so isNullable keeps its value after the type becomes a domain type.
	    if (!isAsscoiatedWithDomain && flag) {
            isNullable = abstractColumnDataType.isNullable();
        }
	    isAsscoiatedWithDomain = flag;
	}
	
	@Override
	public boolean isAccoiatedWithDomain() {
	    return isAsscoiatedWithDomain;
	}

	@Override
	public void setDependingOnDomain(IDomain domain) {
		dependingOnDomain = domain;
		// The flag is set before the type is replaced so the nullability snapshot reads the old
		// type; swapping these lines would copy the domain type's nullability instead.
		setAsAccoiatedWithDomain(true);
		abstractColumnDataType = domain.getColumnDomainDataType();
		modified();
		migrateToRelatedColumns();
	}

	@Override
	public IDomain getDependingOnDomain() {
		return dependingOnDomain;
	}

	@Override
	public boolean isUpdated() {
		// Reads the NameUpdated flag from shape data, stored with update state 1 by setUpdated.
		return getBooleanData("NameUpdated");
	}

	@Override
	public void setUpdated(boolean flag) {
		setBooleanData("NameUpdated", flag, (byte) 1);
	}
	
    @Override
    public String getOldName() {
        // The old name is only stored and returned here; nothing in this class sets it during a
        // rename.
        return getStringData("oldName");
    }
    
    @Override
    public void setOldName(String name) {
        setStringData("oldName", name, (byte) 1);
    }
    
    public void setAsObjectIdentity() {
        // There is no setter to clear this flag once set.
        this.isObjectIdentity=true;
    }
    
    public boolean isObjectIdentity() {
        return this.isObjectIdentity;
    }
    
    @Override
    public String getSystemName() {
        // Kept in shape data under systemName with update state 1, independently of the column
        // name.
        return getStringData("systemName");
    }
    
    @Override
    public void setSystemName(String systemName) {
        setStringData("systemName", systemName, (byte) 1);
    }

    @Override
	public IIdentitySpecifier getIdentitySpecifier() {
		// Null unless setIdentity has made the column an identity column.
		return identitySpecifier;
	}
}
