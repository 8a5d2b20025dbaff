package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.change.ChangeRiskType;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.DataLinkDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The Class LUWColumnChange.
 */
public class LUWColumnChange extends LUWChange {

    // ******************************************************** //
    // Members
    // ******************************************************** //

    // the before and after columns, cast to this type for convenience
    /** The before column. */
    protected final LUWColumn beforeColumn = (LUWColumn) getBeforeObject();
    
    /** The after column. */
    protected final LUWColumn afterColumn = (LUWColumn) getAfterObject();

    /** The type change. */
    protected final LUWDataTypeChange typeChange;

    // ******************************************************** //
    // Constructors
    // ******************************************************** //

    /**
     * Instantiates a new lUW column change.
     *
     * @param parentChange the parent change
     * @param beforeObject the before object
     * @param afterObject the after object
     */
    public LUWColumnChange(Change parentChange, SQLObject beforeObject, SQLObject afterObject) {
    	// The before and after column fields are initialised by field initialisers that run right
    	// after this super call, so they are usable from here on.
    	super(parentChange, beforeObject, afterObject);

    	// extract the before and after column types if they exist
    	DataType beforeType = beforeColumn != null ? beforeColumn.getDataType() : null;
    	DataType afterType = afterColumn != null ? afterColumn.getDataType() : null;
    	
    	// pick whichever object exists to determine the db version
    	SQLObject subject = beforeObject != null ? beforeObject : afterObject;
    	// The returned version is not used here; the version that picks the type change class is
    	// read below from the same object.
    	ModelUtility.getDatabaseVersionAsFloat(subject);
    	
    	// Without a parent the options stay as set by the superclass, and the type change receives
    	// those.
    	if (parentChange != null){
    		options = parentChange.getOptions();
    	}
    	
    	// create the type change according to version
    	if (subject != null && Services.isVersionGreaterThen(subject, 10, 5, 4))
    		typeChange = new LUWDataTypeChangeV105(beforeType, afterType, options);
    	else
    		typeChange = new LUWDataTypeChange(beforeType, afterType, options);

    	// analyze it and validate the change
    	typeChange.analyze(null);
    	// validate runs inside the constructor, so a risk is recorded before any change flags are
    	// computed.
    	validate();
    }

    /**
     * Validates the column and records a risk if it is invalid.
     *
     * @return true, if the column is valid
     */
    @Override
    public boolean validate() {
    	// Both checks run even after the first one fails, so the risk can carry both risk types at
    	// once.
    	boolean hasRisk = false;
    	ArrayList<ChangeRiskType> riskTypeList = new ArrayList<ChangeRiskType>();
    	
    	if (!validateColumn4V8()){
    		hasRisk = true;
    		riskTypeList.add(ChangeRiskType.ColumnInvalidDatatype_ERROR);
		}
		
		if(!validateModelReferences()){
			hasRisk = true;
    		riskTypeList.add(ChangeRiskType.Column_ModelReferences_Invalid_Error);
			
		}
		
		if(hasRisk){
			// The risk is attached to the after column, which is null for a dropped column; in
			// that case both checks pass and no risk is built.
			ChangeRisk risk = new ChangeRisk(afterColumn, riskTypeList.toArray(new ChangeRiskType[0]));
			setRisk(risk);
			return false;
		}
		return true;
    }

    /**
     * Validate column4 v8.
     *
     * @return true, if successful
     */
	private boolean validateColumn4V8() {
		// A dropped column has nothing left to validate.
		if (afterColumn == null)
			return true;
		
		if(validateColumnType4V8(afterColumn))
			return true;
		
		Table table = afterColumn.getTable();
		// An invalid data type is only reported when the column belongs to an LUWTable.
		if (!(table instanceof LUWTable))
			return true;
				
		return false;
	}
	
	/**
	 * Validate column type4 v8.
	 *
	 * @param col the col
	 * @return true, if successful
	 */
	private boolean validateColumnType4V8(Column col) {

		// exit now if we are not dealing with a data link type
		if (!(col.getDataType() instanceof DataLinkDataType))
			return true;

		// a data link column is only accepted on DB2 UDB V8.2
		Database db = col.getTable().getSchema().getDatabase();
		// Both vendor and version must match these exact strings; getVendor or getVersion
		// returning null would throw here.
		if (db.getVendor().equals("DB2 UDB") && db.getVersion().equals("V8.2"))
			return true;

		return false;
	}

   /**
    * Validate model references.
    *
    * @return true, if successful
    */
	private boolean validateModelReferences() {
		// A dropped column has no model references to check.
		if (afterColumn == null)
			return true;
		// Returns the first object that makes the reference invalid, or null when the column type
		// is usable.
		Object invalidObject = validateColumnType(afterColumn);

		if (invalidObject == null)
			return true;

		Table table = afterColumn.getTable();
		// Unresolved references are reported only for base tables, not for views or other derived
		// tables.
		if (!(table instanceof BaseTable))
			return true;

		return false;
	}

	/**
	 * Validate column type.
	 *
	 * @param column the column
	 * @return the object
	 */
	private static Object validateColumnType(Column column) {
		// A column with no data type reports the column itself as the invalid object.
		if (column.getDataType() == null)
			return column;
		
		DataType type = column.getDataType();
		// A user defined type with no schema is reported as the type object.
		if (isUDTWithNullSchema(type))
			return type;
		return null;
	}

	/**
	 * Checks if is u dt with null schema.
	 *
	 * @param type the type
	 * @return true, if is u dt with null schema
	 */
	private static boolean isUDTWithNullSchema(DataType type) {
		if (type instanceof UserDefinedType && ((UserDefinedType) type).getSchema() == null)
			return true;
		return false;
	}

    @Override
    public void checkInvariants() {
    	super.checkInvariants();

    	// The returned parent is not used.
    	getParentChange();
    }

    // *********************************************** //
	// The following change flag setters exist to compute and store information
	// about a column's change, most prominently whether it needs a DROP or 
	// CREATE TABLE statement.
	// *********************************************** //
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.ddl.service.change.Change#mustNotChange()
     */
    @Override
    protected boolean mustNotChange() {
    	if (super.mustNotChange()) {
    		return true;
    	}

    	// The parent table change is tested, not the column's own table.
    	if (isPhantomDropTable( getParentChange())) {
    		return true;
    	}
    	
    	// Alter statements cannot be issued on columns of derived tables, so such columns are kept
    	// unchangeable.
    	if (isChildOfDerivedTable()) {
    		return true;
    	}
    	
		return false;
	}

    /* (non-Javadoc)
     * @see com.ibm.datatools.ddl.service.change.Change#mustAlter()
     */
    @Override
    protected boolean mustAlter() {
    	if (super.mustAlter())
    		return true;
    	
    	// Any single attribute difference is enough to require an ALTER; the checks are
    	// independent and their order does not matter.
    	if (isRename()
    		|| isGeneratedExpressionChanged()
    		|| isGeneratedExpressionDropped()
    		|| isIdentitySpecifierChanged()
    		|| isNullabilityChanged()
    		|| isDefaultValueChanged()
    		|| isCompressionChanged()
    		|| isDataTypeAlterChange()
    		|| isHiddenChanged()
    		|| isInlineLengthIncreased()
    		|| isGenerationTypeChanged()
    		|| isCommentChanged())
    		return true;
    	return false;
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.ddl.service.change.Change#mustDropCreate()
     */
    @Override
    protected boolean mustDropCreate() {
    	if (super.mustDropCreate())
    		return true;
    	// Only a column present both before and after can need a drop and create.
    	if (!mayBeAlter())
    		return false;

    	if (typeChange.mustDropCreate())
    		return true;
    	
		// A timestamp precision change on a column that begins or ends a period cannot be done by
		// ALTER.
		if (typeChange.isTimestampType()
				&& typeChange.isTimestampPrecisionChanged()
				&& isColumnIncludedInPeriod(afterColumn)) {
			return true;
		}
    	
		// An inline length can grow by ALTER but shrinking it needs a drop and create.
		if (isInlineLengthReduced()) {
			return true;
		}
    	
		if (isColumnChangeMustDropCreate())
    		return true;
		
		return false;
    }

    /**
     * Checks if is column change must drop create.
     *
     * @return true, if is column change must drop create
     */
    protected boolean isColumnChangeMustDropCreate() {
		if (isLobCompactedChanged()
				|| isLobLoggedChanged()
				|| isHiddenChanged()
				|| isTypeChangedToOrFromUDT()
				|| doesIdentitySpecifierChangeRequireTableDropCreate()
				|| isRowTimestampChanged())
    		return true;
		return false;
    }

    /**
     * Checks if is column included in period.
     *
     * @param column the column
     * @return true, if is column included in period
     */
    private boolean isColumnIncludedInPeriod(LUWColumn column) {
    	// Assumes the after column's table is an LUWTable; any other table type throws
    	// ClassCastException.
    	List<DB2Period> periods = ((LUWTable)column.getTable()).getPeriods();
    	for (DB2Period period : periods) {
    		// Periods are matched by object identity, not by column name.
    		if (period.getBeginColumn() == column || period.getEndColumn() == column)
    			return true;
    	}
    	return false;
	}

	/* *** Other Flag Setting Logic *** */
    /* (non-Javadoc)
     * @see com.ibm.datatools.ddl.service.change.Change#setImplicitChangeFlags(com.ibm.datatools.ddl.service.change.Change)
     */
    @Override
    protected void setImplicitChangeFlags(Change causeChange) {
    	super.setImplicitChangeFlags(causeChange);

    	Change parentChange = getParentChange();
    	
    	// the column follows a drop (256) or create (512) of its parent
    	if (parentChange != null) {
        	// Both flags may be set when the parent is both dropped and recreated.
        	if(parentChange.needsDropStatement()){
        		setFlags(256);
        		}
        		
        		if(parentChange.needsCreateStatement()){
        		setFlags(512);
        		}
    	}
    }
	
	// *********************************************** //
	// '<X>Changed' flag determiniation methods
	// The following methods determine if a given attribute has changed,
	// and can be called in order to determine the changes that a column has.
	// *********************************************** //

	/**
	 * Checks if the LOB compacted setting changed.
	 *
	 * @return true, if it changed
	 */
	public boolean isLobCompactedChanged() {
		// mayBeAlter guards the dereference of both columns, which are null on add or drop.
		if (mayBeAlter() 
		&& (beforeColumn.isLobCompacted()
			!= afterColumn.isLobCompacted()))
		return true;
		
		return false;
    }

	/**
	 * Checks if the LOB logged setting changed.
	 *
	 * @return true, if it changed
	 */
	public boolean isLobLoggedChanged() {
		if (mayBeAlter() 
		&& (beforeColumn.isLobLogged()
			!= afterColumn.isLobLogged()))
		return true;
		
		return false;
    }

	/**
	 * Checks if the hidden setting changed.
	 *
	 * @return true, if it changed
	 */
	public boolean isHiddenChanged() {
		if (mayBeAlter() 
				&& (beforeColumn.isHidden()
					!= afterColumn.isHidden()))
			return true;
		
		return false;
	}

	/**
	 * Checks if is type changed to or from udt.
	 *
	 * @return true, if is type changed to or from udt
	 */
	protected boolean isTypeChangedToOrFromUDT() {
		return typeChange.isChangedToOrFromUDT();
	}

	/**
	 * Checks if the compression changed.
	 *
	 * @return true, if it changed
	 */
	public boolean isCompressionChanged() {
    	// Compression of an added or dropped column is not treated as a change.
    	if(beforeColumn == null || afterColumn == null)
    		return false;
    	
    	// A null compression and an empty one count as equal.
    	return !areStringsEqual_nullEqualsEmpty(beforeColumn.getCompression(), afterColumn.getCompression());
    }

	/**
	 * Checks if the default value changed.
	 *
	 * @return true, if it changed
	 */
	public boolean isDefaultValueChanged() {
    	if(beforeColumn == null || afterColumn == null)
    		return false;
    	// A null default and an empty default count as equal, so clearing an empty default is not
    	// a change.
    	return !areStringsEqual_nullEqualsEmpty(beforeColumn.getDefaultValue(), afterColumn.getDefaultValue());
    }

	/**
	 * Checks if the nullability changed.
	 *
	 * @return true, if it changed
	 */
	public boolean isNullabilityChanged() {
    	if(beforeColumn == null || afterColumn == null)
    		return false;
    	
    	if (beforeColumn.isNullable() != afterColumn.isNullable())
    		return true;
		
		return false;
	}

	/**
	 * Checks if the identity specifier changed.
	 *
	 * @return true, if it changed
	 */
	public boolean isIdentitySpecifierChanged() {
    	if(beforeColumn == null || afterColumn == null)
    		return false;
    	
		IdentitySpecifier beforeIdspec = beforeColumn.getIdentitySpecifier();
		IdentitySpecifier afterIdspec = afterColumn.getIdentitySpecifier();
		// Exactly one of the two specifiers being null means identity was added or removed.
		if ((beforeIdspec == null) != (afterIdspec == null))
			return true;
		if (beforeIdspec == null && afterIdspec == null)
			return false;

		return arePropertiesChanged(beforeIdspec, afterIdspec);
	}

	/**
	 * Checks if the identity change requires the table to be dropped and created.
	 *
	 * @return true, if successful
	 */
	protected boolean doesIdentitySpecifierChangeRequireTableDropCreate() {
		// Only the loss of a generation type without any identity specifier change forces a drop
		// and create; dereferences both columns, so callers must have both.
		if (isIdentitySpecifierChanged() || beforeColumn.getGenerationType() == null
				|| afterColumn.getGenerationType() != null) {
			return false;
		}
		
		// The column had a generation type before the change but not afterwards.
		return true;
	}

	/**
	 * Checks if the column is a row change timestamp.
	 *
	 * @return true, if it is
	 */
	public boolean isRowChangeTimestamp() {
		// Uses the after column, so it throws when the column was dropped.
		if (typeChange.isTimestampType()
		&& afterColumn.isRowChangeTimestamp())
			return true;
		return false;
	}

	/**
	 * Checks if the column is a system temporal column.
	 *
	 * @return true, if it is
	 */
	public boolean isSystemTemporalColumn() {
		if (afterColumn.isRowBegin()
		|| afterColumn.isRowEnd()
		|| afterColumn.isTransStartID())
			return true;
		return false;
	}

	/**
	 * Checks if is child of derived table.
	 *
	 * @return true, if is child of derived table
	 */
	private boolean isChildOfDerivedTable() {
		Table table = ((Column)getObject()).getTable();
		return table instanceof DerivedTable;
	}

	/**
	 * Checks if is phantom drop table.
	 *
	 * @param tableChange the table change
	 * @return true, if is phantom drop table
	 */
	private static boolean isPhantomDropTable(Change tableChange) {
		// The table counts as a phantom drop when its after state has no columns left.
		if (!(tableChange instanceof LUWTableChange))
			return false;
		
		LUWTable table = (LUWTable) tableChange.getAfterObject();
		// A null after table is a real drop, not a phantom one.
		if (table != null && table.getColumns().isEmpty())
			return true;
		
		return false;
	}

	/* *** General methods *** */

	/* (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.change.Change#getChangeCommands(com.ibm.datatools.ddl.service.change.ChangeMap)
	 */
	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		// Column DDL is produced through the parent table change, so this change contributes no
		// commands itself.
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		return commands;
	}

	/**
	 * Checks if the generated expression changed; a dropped expression does not count.
	 *
	 * @return true, if it changed
	 */
	public boolean isGeneratedExpressionChanged() {
		if (!mayBeAlter())
			return false;
	
		// identical references also cover the case when both expressions are null.
		ValueExpression beforeExpr = beforeColumn.getGenerateExpression();
		ValueExpression afterExpr  = afterColumn.getGenerateExpression();
		// A dropped expression is reported by isGeneratedExpressionDropped instead, so both
		// methods are never true together.
		if (beforeExpr == afterExpr || isGeneratedExpressionDropped())
			return false;
		
		if (afterExpr == null || beforeExpr == null)
			return true;
		
		String beforeSqlText = beforeExpr.getSQL();
		// Expressions are equal when their SQL text matches; a null before text always counts as
		// changed.
		if (beforeSqlText != null && beforeSqlText.equals(afterExpr.getSQL()))
			return false;
		return true;
	}

	/**
	 * Checks if the inline length increased.
	 *
	 * @return true, if it increased
	 */
	public boolean isInlineLengthIncreased() {
		// Inline length is compared only when both types belong to the same class and support an
		// inline length.
		if (!mayBeAlter() || typeChange.isTypeClassChanged() || !typeChange.hasInlineLength())
			return false;
		
		if (beforeColumn.getInlineLength() < afterColumn.getInlineLength())
			return true;
		return false;
    }
	
	/**
	 * Checks if the inline length was reduced.
	 *
	 * @return true, if it was reduced
	 */
	public boolean isInlineLengthReduced() {
		if (!mayBeAlter() || typeChange.isTypeClassChanged() || !typeChange.hasInlineLength())
			return false;
		
		if (beforeColumn.getInlineLength() > afterColumn.getInlineLength())
			return true;
		return false;
    }

	/**
	 * Checks if the generation type changed.
	 *
	 * @return true, if it changed
	 */
	public boolean isGenerationTypeChanged() {
		// Generation types are compared by reference, unlike strings elsewhere in this class.
		if (!(beforeColumn.getGenerationType() == afterColumn.getGenerationType()))
			return true;
		return false;
	}
	
	/*
	 * issue: can't drop/add columns or alter columns for derived tables
	 */
	public void visit(Column column, Object data) {

		// defensive check for null parameter
		Change colChange = (Change) data;
		if (colChange == null)
			return;

		// defensive check for null parent change
		Change tabChange = colChange.getParentChange();
		if (tabChange == null)
			return;

		resetAlterForDerivedTable(tabChange, colChange);
	}

	/**
	 * Reset alter for derived table.
	 *
	 * @param tabChange the tab change
	 * @param colChange the col change
	 */
	private static void resetAlterForDerivedTable(Change tabChange,
			Change colChange) {
		// A column alter cannot run against a derived table, so the change is forced to
		// UNCHANGEABLE instead.
		if (colChange.needsAlterStatement() && tabChange.getBeforeObject() instanceof DerivedTable) {
			colChange.changeState(Change.State.UNCHANGEABLE);
		}
	}

	/**
	 * Checks if is data type alter change.
	 *
	 * @return true, if is data type alter change
	 */
	public boolean isDataTypeAlterChange() {
		return typeChange.mustAlter();
    }
	
	/**
	 * Checks if is data type changed.
	 *
	 * @return true, if is data type changed
	 */
	public boolean isDataTypeChanged() {
		return typeChange.isChanged();
    }

	/**
	 * Checks if is comment changed.
	 *
	 * @return true, if is comment changed
	 */
	public boolean isCommentChanged() {
		// Descriptions are compared by their text.
		String beforeDescription = beforeColumn.getDescription();
		String afterDescription = afterColumn.getDescription();
		if (beforeDescription == null ? afterDescription != null : !beforeDescription.equals(afterDescription))
			return true;
		return false;
	}

	/**
	 * Checks if a generated system temporal column lost its expression.
	 *
	 * @return true, if it was dropped
	 */
	public boolean isGeneratedDropped() {
		// Only row begin, row end and transaction start id columns are considered here.
		if (beforeColumn.getGenerationType() != null &&
				beforeColumn.getGenerateExpression() != null &&
				afterColumn.getGenerateExpression() == null &&
				(beforeColumn.isRowBegin() || beforeColumn.isRowEnd() || beforeColumn.isTransStartID()))
				return true;
			return false;
	}
	
	/**
	 * Checks if the generated expression was dropped.
	 *
	 * @return true, if it was dropped
	 */
	public boolean isGeneratedExpressionDropped() {
		if (beforeColumn.getGenerateExpression() != null &&
				afterColumn.getGenerateExpression() == null)
				return true;
		return false;
	}

	/**
	 * Checks if the row change timestamp setting changed.
	 *
	 * @return true, if it changed
	 */
	public boolean isRowTimestampChanged() {
		// True when exactly one side is a row change timestamp.
		return beforeColumn.isRowChangeTimestamp() ^ afterColumn.isRowChangeTimestamp();
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM "
				+ "5724-X85 " //$NON-NLS-1$
				+ "\ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users "
				+ "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
				+ "Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
}
