/*
 * Models the change of one table from a source (before) model to a target (after) model and turns
 * it into an ordered list of DDL commands. Construction casts both objects to LUWTable, caches the
 * added and dropped periods and runs validate(). analyzeRelatedChanges then uses the change
 * factory to create child changes for the columns, primary key, history table, masks and
 * permissions. The must* predicates pick drop, create, drop-create or alter by comparing schema,
 * column order, distribution, data partitions, tablespaces, dimension indexes and table options.
 * getChangeCommands emits drop, create, rename, alter and comment commands in that order, and
 * ColumnChangeData folds the child column changes into flags that choose the alter-column
 * commands.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.AlterOptions;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeFactory;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.change.ChangeRiskType;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableActivateColumnAccessControlCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableActivateRowAccessControlCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAddColumnsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAddPartitionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAddPeriodsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAddVersioningCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnCompressionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnDataTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnDefaultValueCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnDropExpressionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnDropGenerationCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnGenerateExpressionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnGenerationTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnHiddenCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnIdentitySpecifierCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnInlineLengthCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnNullabilityCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDeactivateColumnAccessControlCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDeactivateRowAccessControlCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDisableDataCaptureCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDropColumnsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDropDistributionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDropPeriodsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDropRestrictOnDropCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDropVersioningCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableEnableDataCaptureCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableRenameColumnsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRenameTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwTruncateTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.util.LuwTableCommandUtil;
import com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider.LuwDataCaptureProvider;
import com.ibm.datatools.ddl.service.model.LUWTableChangeTracker;
import com.ibm.datatools.ddl.service.util.luw.LuwServices;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.DataPartitionMethod;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWPartitionElement;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.PartitionMethod;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2MaskPKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2PermissionPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/**
 * Most decision hooks are protected and can be overridden by subclasses, among them
 * doesRenameColumnRequireTableDropCreate, doesNewColumnRequireTableDropCreate and each
 * add*Commands step. Either table may be null: beforeTable is null for a create and afterTable is
 * null for a drop.
 */
public class LUWTableChange extends LUWChange
{
    // before and after tables of this change
    protected final LUWTable beforeTable, afterTable;
    /**
     * Lazily filled caches. A null value means "not computed yet". The constructors fill both
     * right away, so they reflect the two models as they were when this change was built; later
     * edits to the periods are not seen.
     */
    private List<DB2Period> addedPeriods = null;
    private List<DB2Period> droppedPeriods = null;
    //  True if the distribution key is the only changed table option
    private boolean isOnlyDistributionKeyChange = false;
    /**
     * Built by both constructors. Its flags are only meaningful after ColumnChangeData.analyze()
     * has run, so each method here that reads them calls analyze() first, except isImpactViews.
     */
    protected ColumnChangeData columnChanges;
    /**
     * Holds the mask changes created during analysis, so that updateMaskPermissionRisks can
     * validate them afterwards. Because it is a HashSet, a change equal to one already stored is
     * kept only once.
     */
    private HashSet<Change> maskChanges = new HashSet<Change>();
    /**
     * Holds the permission changes created during analysis, for the same risk pass as maskChanges.
     */
    private HashSet<Change> permissionChanges = new HashSet<Change>();
    
    /**
     * Inner, not static, class: analyze() reads the enclosing change's child changes, afterTable,
     * database and options. Each flag only ever moves from false to true. analyze() never resets
     * the flags, so repeated calls can only add findings and never clear one.
     */
    protected class ColumnChangeData  {
        // -- booleans tracking the type of column changes being made. Initialized to false
        private boolean isDroppedColumns = false;
        private boolean isRenamedColumns = false;
        private boolean isAddedColumns = false;
        private boolean isDefaultChanged = false;
        private boolean isNullabilityChanged = false;
        private boolean isCompressionChanged = false;
        private boolean isDataTypeChanged = false;
        private boolean isInlineLengthChanged = false;
        private boolean isIdentitySpecifierChanged = false;
        private boolean isDropExpression = false;
        private boolean isDropGeneration = false;
        private boolean isGenerateTypeChanged = false;
        private boolean isGenerateExpressionChanged = false;
        /**
         * Set only when a column is dropped. needsVersioningStatementsForAlter reads it to decide
         * whether versioning must be dropped and re-added around the alter.
         */
        private boolean needsVersioningStatements = false;
        private boolean isCommentChanged = false;
        private boolean isHiddenChanged = false;
        
        public boolean isCommentChanged()
        {
            return isCommentChanged;
        }

        public boolean needsVersioningStatements()
        {
            return needsVersioningStatements;
        }

        public boolean isDroppedColumns()
        {
            return isDroppedColumns;
        }

        public boolean isRenamedColumns()
        {
            return isRenamedColumns;
        }

        public boolean isAddedColumns()
        {
            return isAddedColumns;
        }
        
        public boolean isDefaultChanged()
        {
            return isDefaultChanged;
        }

        public boolean isNullabilityChanged()
        {
            return isNullabilityChanged;
        }

        public boolean isCompressionChanged()
        {
            return isCompressionChanged;
        }

        public boolean isDataTypeChanged()
        {
            return isDataTypeChanged;
        }

        public boolean isInlineLengthChanged()
        {
            return isInlineLengthChanged;
        }

        public boolean isIdentitySpecifierChanged()
        {
            return isIdentitySpecifierChanged;
        }

        public boolean isDropGeneration()
        {
            return isDropGeneration;
        }

        public boolean isDropExpression()
        {
            return isDropExpression;
        }

        public boolean isGenerateTypeChanged()
        {
            return isGenerateTypeChanged;
        }

        public boolean isGenerateExpressionChanged()
        {
            return isGenerateExpressionChanged;
        }

        /**
         * Covers only renames and drops. isImpactViews checks added columns and data type changes
         * separately.
         */
        public boolean isColumnDefinitionChangedStrictlyImpacted()
        {
            if (isRenamedColumns || isDroppedColumns())
                return true;
            
            return false;
        }

        public boolean isHiddenChanged()
        {
            return isHiddenChanged;
        }
        
        /*
         * this method needs to be called before the above method "isColumnDefinitionChangedStrictlyImpacted",
         * otherwise the value returned would be always false.
         */
        public void analyze()
        {
            // A non-null temporal table means this table acts as the history table of another
            // table. In that case, the rename, add and most alter flags are only raised when the
            // temporal table's own change needs versioning statements.
            LUWTable temporalTable = (LUWTable)afterTable.getTemporalTable();
            boolean isHistoryTable = (temporalTable != null);
            
            // look through the child change list, and if has dropped/rename possible on the columns, then set the flag as true
            for (Change change : getChildChanges()) {
                // Only LUWColumnChange children take part; child changes of any other kind are
                // ignored here.
                if (change instanceof LUWColumnChange) {
                    LUWColumnChange columnChange = (LUWColumnChange)change;
                    
                    // A dropped column raises both flags, whether or not this is a history table,
                    // so a drop always forces the versioning statements to be redone.
                    if (!isDroppedColumns && (columnChange.getState() == State.DROP)) {
                        isDroppedColumns = true;
                        needsVersioningStatements = true;
                    }
                    // For a history table, a rename counts only if the owning temporal table's
                    // change will redo versioning. If it does not, the rename is left out of the
                    // flags.
                    if (!isRenamedColumns && columnChange.isRename() && 
                            (!isHistoryTable || temporalTableNeedsVersioningStatementsForAlter(temporalTable))){
                        isRenamedColumns = true;
                    }
                    if (!isAddedColumns && (columnChange.getState() == State.CREATE) &&
                            (!isHistoryTable || temporalTableNeedsVersioningStatementsForAlter(temporalTable))) {
                        isAddedColumns = true;
                    }
                    // Dropped, created or drop-created columns skip the alter-specific checks
                    // below. Only columns in ALTER state can add alter-column flags.
                    if (columnChange.getState() != State.ALTER) {
                        // No further analysis is necessary as the above changes cause an table drop/create instead of an alter.
                        //  i.e. We only need to worry about the alter table DDL in the cases where column drop/create/rename are not required
                        continue;
                    }
                    // The default-value flag is checked before the history-table skip below. A
                    // default change is therefore recorded even for a history table whose temporal
                    // table needs no versioning statements.
                    if (!isDefaultChanged && columnChange.isDefaultValueChanged()) {
                        isDefaultChanged = true;
                    }
                    // For such a history table, every later flag stays false for this column.
                    if (isHistoryTable && !temporalTableNeedsVersioningStatementsForAlter(temporalTable)) {
                        // No further analysis is necessary as the above changes do not require the versioning statements.
                        continue;
                    }
                    
                    if (!isNullabilityChanged && columnChange.isNullabilityChanged()) {
                        isNullabilityChanged = true;
                    }
                    if (!isCompressionChanged && columnChange.isCompressionChanged()) {
                        isCompressionChanged = true;
                    }
                    // isDataTypeAlterChange rather than any type difference, so only type changes
                    // reported as alterable raise this flag.
                    if (!isDataTypeChanged && columnChange.isDataTypeAlterChange()) {
                        isDataTypeChanged = true;
                    }
                    // Only an increase of the inline length counts. A decrease leaves the flag
                    // false.
                    if (!isInlineLengthChanged && columnChange.isInlineLengthIncreased()) {
                        isInlineLengthChanged = true;
                    }
                    if (!isIdentitySpecifierChanged && columnChange.isIdentitySpecifierChanged()) {
                        isIdentitySpecifierChanged = true;
                    }
                    if (!isDropGeneration && columnChange.isGeneratedDropped()) {
                        isDropGeneration = true;
                    }
                    // Once isDropGeneration is true, a dropped expression is no longer recorded.
                    // An expression drop seen on an earlier column stays set, though, even if a
                    // later column then drops its generation.
                    if (!isDropGeneration && !isDropExpression && columnChange.isGeneratedExpressionDropped()) {
                        isDropExpression = true;
                    }
                    if (!isGenerateTypeChanged && columnChange.isGenerationTypeChanged()) {
                        isGenerateTypeChanged = true;
                    }
                    if (!isGenerateExpressionChanged && columnChange.isGeneratedExpressionChanged()) {
                        isGenerateExpressionChanged = true;
                    }
                    if (!isHiddenChanged && columnChange.isHiddenChanged()) {
                        isHiddenChanged = true;
                    }
                    if (!isCommentChanged && columnChange.isCommentChanged()) {
                        isCommentChanged = true;
                    }
                }
            }            
        }
        
        /**
         * Finds the change already registered for the temporal table through the factory, using
         * this change's options. If none exists, the answer is false. A found change runs its own
         * ColumnChangeData.analyze() through needsVersioningStatementsForAlter.
         */
        private boolean temporalTableNeedsVersioningStatementsForAlter(LUWTable temporalTable) {
            if (temporalTable == null) {
                return false;
            }
            
            LUWChangeFactory factory = LUWChangeFactory.getChangeFactory(getDatabase());
            LUWTableChange temporalChange = (LUWTableChange)factory.getParentChange(temporalTable,options);
            if (temporalChange != null) { 
                return temporalChange.needsVersioningStatementsForAlter();
            }
            
            return false;
        }
    }
    
    /**
     * 
     * @return true, if any changes in the new table impacts the view
     */
    public boolean isImpactViews() {
        // if any columns are dropped, renamed, etc. Any population change?
        if (columnChanges.isAddedColumns)
            return true;
        
        // The flags are read as the last ColumnChangeData.analyze() left them. Nothing here runs
        // analyze(), so a call made before any analysis sees only false flags and depends on
        // isNameChanged.
        if (columnChanges.isColumnDefinitionChangedStrictlyImpacted())
            return true;
        
        if (columnChanges.isDataTypeChanged)
            return true;
        if(isNameChanged())
            return true;
        return false;
    }
    
	@Override
	public boolean validate() {
		boolean hasRisk = false;
		ArrayList<ChangeRiskType> riskTypeList = new ArrayList<ChangeRiskType>();
		
		if(arePeriodsChanged()){
			if(!validatePeriods()) {
				hasRisk = true;
				riskTypeList.add(ChangeRiskType.PeriodColumn_Null_Error);
			}
		}
		
		if(!validateColumns()){
			hasRisk = true;
			riskTypeList.add(ChangeRiskType.TableColumn_Null_Error);
		}
		
		if (hasRisk) {					
			// The risk is built on afterTable and lists the failed checks in order: the period
			// error first, then the column error.
			ChangeRisk risk = new ChangeRisk(this.afterTable, riskTypeList.toArray(new ChangeRiskType[0]));
			setRisk(risk);
			return false;
		}
	    return true;
	}
	
	/**
	 * A drop has no after table and passes. Otherwise only table kinds that need column validation
	 * must have at least one column.
	 */
	private boolean validateColumns() {
		if(afterTable==null){
			return true;
		}
		
		if(tableTypeNeedsColumnValidation(afterTable)){
			if(!hasColumns(afterTable)){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Routine result tables, aliases and nicknames are exempt from the column check. Every other
	 * Table subtype is checked.
	 */
	private boolean tableTypeNeedsColumnValidation(Table table){
		if (table instanceof RoutineResultTable
				|| table instanceof DB2Alias|| table instanceof LUWNickname) {
			return false;
		}
		return true;
	}
	
	private boolean hasColumns(Table table){
		if (table.getColumns().isEmpty()) {
			return false;
		}
		return true;
	}
	
	/**
	 * Checks every period of the after table, not only the added ones. The first period missing
	 * its begin or its end column makes the check fail. A missing table or a null period list
	 * passes.
	 */
	private boolean validatePeriods(){
		if(afterTable==null){
			return true;
		}
		List<DB2Period> afterPeriods = afterTable.getPeriods();
		if(afterPeriods==null){
			return true;
		}
		for(DB2Period afterPeriod:afterPeriods){
			if(afterPeriod.getBeginColumn()!=null&&afterPeriod.getEndColumn()!=null){
				continue;
			}
			return false;
		}
		return true;
	}
	
    /**
     * Resolves the database of the before table through its schema. PKey.find uses it to locate
     * objects in the source model. The result is null when there is no before table.
     */
    protected Database getSourceModel()
    {
        return (beforeTable != null)?beforeTable.getSchema().getDatabase():null;
    }
    
    /**
     * Target-model counterpart of getSourceModel. The result is null when there is no after table,
     * as for a drop.
     */
    protected Database getTargetModel()
    {
        return (afterTable != null)?afterTable.getSchema().getDatabase():null;
    }

    /**
     * Both objects are cast to LUWTable, so anything else fails with ClassCastException, while
     * null passes. This constructor does not assign options, so the field keeps whatever the
     * superclass set. The trailing validate() may record a risk before any analysis has run.
     */
    public LUWTableChange(final SQLObject beforeObject,
                          final SQLObject afterObject)
    {
        super(beforeObject, afterObject);
        // local before and after table references for simplicity
        beforeTable = (LUWTable) (getBeforeObject());
        afterTable = (LUWTable) (getAfterObject());
        addedPeriods = getAddedPeriods();
        droppedPeriods = getDroppedPeriods();
        columnChanges = new ColumnChangeData();
        validate();
    }

    /**
     * Same as the two-argument form, but it also assigns options. The options are passed on to
     * factory.newChange for child changes and later read for the ALTER_OPTION truncate choice.
     */
    public LUWTableChange(final SQLObject beforeObject,
            final SQLObject afterObject, Map<String, Object> options)
    {
        super(beforeObject, afterObject);
        // local before and after table references for simplicity
        beforeTable = (LUWTable) (getBeforeObject());
        afterTable = (LUWTable) (getAfterObject());
        addedPeriods = getAddedPeriods();
        droppedPeriods = getDroppedPeriods();
        columnChanges = new ColumnChangeData();
        // The options are assigned after the period caches are filled. The periods do not depend
        // on options, but validate() and any later analysis see the new options.
        this.options = options;
        validate(); 
    }
    
    /**
     * Returns the database of the table this change refers to.
     * @return Database
     */
    private Database getDatabase()
    {
        // Uses whichever table getObject() returns. This database is the key for obtaining the
        // change factory in the analysis methods.
        return ((Table)getObject()).getSchema().getDatabase();
    }
    
    /**
     * Changes the state, ignoring null or unchanged states, and flags
     * impact analysis when the new state can affect dependent objects.
     * @param newstate State
     */
    public void changeState(Change.State newstate)
    {
        // A null target state, or the state already held, is a silent no-op.
        if ((newstate == null) || (state == newstate))
            return;
        // An illegal transition is only logged, and the current state is kept.
        if (isInvalidStateTransition(newstate)) {
            DDLServicePlugin.log("WARNING Change: " +
                    "Illegal state change: " + state.toString() +
                    " to " + newstate.toString());
            return;
        }
        state = newstate;
        
        // Dependent objects need impact analysis for a drop or drop-create, or for an alter that
        // renames the table or changes columns. isColumnChangeRequiredImpact runs
        // ColumnChangeData.analyze() as a side effect.
        if ((state == State.DROPCREATE)
        	|| (state == State.DROP)
        	|| (state == State.ALTER && isNameChanged())
        	|| (state == State.ALTER && isColumnChangeRequiredImpact())) { // a parent state impacted
            setIsImpactAnalysisRequired();
        }
    }
     
    
    @Override
    protected void analyzeRelatedChanges()
    {
        // search for column changes info
        analyzeColumns();
        // Columns are analyzed first so their child changes exist before the other related objects
        // are analyzed.
        analyzePrimaryKey();
        analyzeHistoryTable();
        analyzeMasks();
        analyzePermissions();
        
        // Must come last: it reads maskChanges and permissionChanges, which analyzeMasks and
        // analyzePermissions have just filled.
        updateMaskPermissionRisks();
    }
    
    /**
     * Three passes over the change tracker: added columns, dropped columns, then all remaining
     * after columns. Each candidate change goes through analyzeColumnChange, so a change already
     * given a state is not analyzed again.
     */
    private void analyzeColumns()
    {
        // process changes for added columns
        final LUWChangeFactory factory = LUWChangeFactory.getChangeFactory(getDatabase());
        List<LUWTableChangeTracker.ColumnInfo> colinfos = LUWTableChangeTracker.getAddedColumns(afterTable);
        for (LUWTableChangeTracker.ColumnInfo colinfo : colinfos) {
            // The column must resolve in the target model. A tracked addition whose key no longer
            // resolves there is skipped.
            final Column column = (Column)colinfo.getAfterColumnKey().find(getTargetModel());
            if (column != null) {
                // if added column is added in the middle of table, then need to consider table dropCreate
                // by checking the before and after table column list
                final Column beforeColumn = (Column)colinfo.getAfterColumnKey().find(getSourceModel());
                // No column with this key exists in the source model, so it is a true addition and
                // is analyzed as a create.
                if(beforeColumn == null) { // column does not exist in the source model
                    analyzeColumnChange(factory.newChange(null,column,options));
                }
                else {
                    // The key also exists in the source model, so a create change is made only
                    // when the column's position moved. For example, a column at before index 1
                    // and after index 2 is created; at the same index nothing is done in this
                    // pass.
                    int beforeIndex = beforeTable.getColumns().indexOf(beforeColumn);
                    int afterIndex = afterTable.getColumns().indexOf(column);
                    if(beforeIndex != afterIndex)
                        analyzeColumnChange(factory.newChange(null,column,options));
                }
            }
        }
        
        
        // process changes for dropped columns
        colinfos = LUWTableChangeTracker.getDroppedColumns(afterTable);
        for (LUWTableChangeTracker.ColumnInfo colinfo : colinfos) {
            // A dropped column yields a drop change only if it exists in the source model and its
            // key no longer resolves in the target model.
            Column column = (Column)colinfo.getBeforeColumnKey().find(getSourceModel());
            if (column != null) {
                Column afterColumn = (Column)colinfo.getBeforeColumnKey().find(getTargetModel());                            
                if(afterColumn == null) {
                    analyzeColumnChange(factory.newChange(column,null,options));
                }
            }
        }
        
        //process remaining columns: child columns might have changed, renamed, etc.
        colinfos = LUWTableChangeTracker.getAfterColumns(afterTable); 
        // Columns tracked with both keys get a before/after change when at least one side
        // resolves. This covers renames and attribute changes.
        for (LUWTableChangeTracker.ColumnInfo colinfo : colinfos) {
            PKey beforeColumnKey = colinfo.getBeforeColumnKey();
            PKey afterColumnKey = colinfo.getAfterColumnKey();
            if (beforeColumnKey != null && afterColumnKey != null) {
                Column beforeColumn = (Column) beforeColumnKey.find(getSourceModel());
                Column afterColumn = (Column) afterColumnKey.find(getTargetModel());
                if (beforeColumn != null || afterColumn != null) {
                    analyzeColumnChange(factory.newChange(beforeColumn, afterColumn,options));
                }
            }
        }
    }
    
    /**
     * Analyzes the primary key change only when at least one side has a primary key. The change is
     * built without this change's options and is not stored in a field here.
     */
    private void analyzePrimaryKey()
    {
        PrimaryKey beforePrimaryKey = (beforeTable != null) ? beforeTable.getPrimaryKey() : null;
        PrimaryKey afterPrimaryKey = (afterTable != null) ? afterTable.getPrimaryKey() : null;
        if ((beforePrimaryKey == null) && (afterPrimaryKey == null)) {
            // neither source or target models have a PK
        	return;
        }
        
        ChangeFactory changeFactory = (ChangeFactory) ChangeFactory.getChangeFactory(getDatabase());
        if (changeFactory != null)
        {
            Change primaryKeyChange = changeFactory.newChange(beforePrimaryKey, afterPrimaryKey);
            // check for sub-changes
            primaryKeyChange.analyze(null);
        }
    }
    
    /**
     * Skipped for a drop or when the after table has no history table. Otherwise the history
     * table's change is analyzed along with this table.
     */
    protected void analyzeHistoryTable(){
    	if(afterTable == null)
    		return;
    	LUWTable afterHistoryTable = (LUWTable) afterTable.getHistoryTable();
    	if(afterHistoryTable == null)
    		return;
    	
    	// key of the history table in the source model
    	SQLTablePKey beforeTablePKey = LUWTableChangeTracker.getOriginalTableKey(afterHistoryTable);
		// Aligns the history table's organize-by setting with the base table. It compares by
		// reference and edits the target model through the command manager's runCommand.
		if(afterHistoryTable.getOrganizeBy() != afterTable.getOrganizeBy()) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					afterHistoryTable.setOrganizeBy(afterTable.getOrganizeBy());
				}});
		}
    	LUWTable beforeHistoryTable = null;
    	// The before history table is looked up only when this table is not being created. For a
    	// create it stays null.
    	if(beforeTablePKey != null && State.CREATE != getState()) 
    		beforeHistoryTable = (LUWTable)beforeTablePKey.find(getSourceModel());
    	
    	// an existing catalog history table that is only being attached is not analyzed
    	if(notAddingExistingHistoryTable(afterHistoryTable,beforeHistoryTable)) {
    		ChangeFactory changeFactory  = (ChangeFactory)ChangeFactory.getChangeFactory(getDatabase());
    		if (changeFactory != null) {
    			Change historyTableChange = changeFactory.newChange(beforeHistoryTable, afterHistoryTable);
    			historyTableChange.analyze(null);
    		}
    	}
    }
    
    /**
     * Returns false only when there is no before history table and the after one is a catalog
     * object; every other case is analyzed.
     */
    private boolean notAddingExistingHistoryTable(LUWTable afterHistoryTable, LUWTable beforeHistoryTable){
    	if(beforeHistoryTable==null&&(afterHistoryTable instanceof ICatalogObject)){
    		return false;
    	}
    	return true;
    }
    
    /**
     * Analyzes only while the change is still unchanged, so a change that already holds a state is
     * not analyzed a second time.
     */
    private static void analyzeColumnChange(Change columnChange)
    {
        if (columnChange.isUnchanged()) {
            columnChange.analyze(null);
        }
    }
    
    //  Masks
    private void analyzeMasks()
    {
    	// The create pass acts only when there is no before table, and the alter pass only when
    	// both tables exist. For a drop neither does any work.
    	analyzeMasksCreateUsecase();
    	analyzeMasksAlterUsecase();   	
    }
    
    private void updateMaskPermissionRisks() {
        // riskTypeList gathers the model-validation risk types of permission changes first, then
        // of mask changes. subObjMaps maps each position in that list to the object that raised
        // it.
        ArrayList<ChangeRiskType> riskTypeList = new ArrayList<ChangeRiskType>();
        Map<Integer,SQLObject> subObjMaps = new HashMap<Integer,SQLObject>();
        for (Change change : permissionChanges) {        	
        	getModelValidationRisks(change,riskTypeList,subObjMaps);
        }
        for (Change change : maskChanges) { 
        	getModelValidationRisks(change,riskTypeList,subObjMaps);
        }
		if(riskTypeList.size()>0) {
			 // If this change already has a risk, each earlier type is inserted at index 0, so the
			 // earlier types end up in reverse order ahead of the new ones. The map keys are then
			 // shifted by the count of earlier types: with two earlier types, a new entry at index
			 // 0 moves to index 2, matching its type's new position.
			 if(getRisk()!=null) {
				int earlierCount = 0;
				for(ChangeRiskType type:getRisk().getRiskTypes()){
					riskTypeList.add(0, type);
					earlierCount++;
			    }
				Map<Integer,SQLObject> shiftedMaps = new HashMap<Integer,SQLObject>();
				for(Map.Entry<Integer,SQLObject> entry:subObjMaps.entrySet()){
					shiftedMaps.put(entry.getKey()+earlierCount, entry.getValue());
				}
				getRisk().setRiskTypes(riskTypeList.toArray(new ChangeRiskType[0]));
				getRisk().setSubTypeMaps(shiftedMaps);
			}
			else {
				// With no earlier risk, a new ChangeRisk on afterTable carries the collected
				// types. The map is attached only when it has entries.
				ChangeRisk risk = new ChangeRisk(this.afterTable, riskTypeList.toArray(new ChangeRiskType[0]));
		    	if(subObjMaps.size()>0) {
		    		risk.setSubTypeMaps(subObjMaps);
		    	}
				setRisk(risk);
			}
		}

    }
    
    /**
     * Changes made by the user are skipped. For a change that fails validate(), only its
     * model-validation risk types are copied. Each copied type is mapped, at its index in the
     * list, to the risk's object: with one entry already present, the next one is mapped at key 1.
     */
    private void getModelValidationRisks(Change change, ArrayList<ChangeRiskType> riskTypeList,Map <Integer, SQLObject> subObjectMaps) {
    	if(change.isUserChange())
    		return;
    	if(!change.validate()) {
			for(ChangeRiskType type:change.getRisk().getRiskTypes()) {
				if(type.isModelValidation()) {
					riskTypeList.add(type);
					subObjectMaps.put(riskTypeList.size()-1,change.getRisk().getObject());	
				}
			}
    	} 
    }
    
    //  Create Masks
    private void analyzeMasksCreateUsecase(){
    	final LUWChangeFactory factory = LUWChangeFactory.getChangeFactory(getDatabase());
    	// For a newly created table, every mask of the after table whose key does not resolve in
    	// the source model gets a create change.
    	if (beforeTable == null && afterTable != null) {
            List<DB2Mask> afterMasks = afterTable.getMasks(); 
            for (DB2Mask newMask : afterMasks) {
				PKey maskPKey = DB2MaskPKey.factory(newMask);
				final DB2Mask mask = (DB2Mask) maskPKey.find(getSourceModel());
				if (mask == null) {
					Change maskChange = factory.newChange(null, newMask);
					maskChanges.add(maskChange);
					if(maskChange.isUnchanged()) {
						 maskChange.analyze(null);
					}
				}
			}
    	}
    }
    
    //  Alter Masks
    private void analyzeMasksAlterUsecase() {
    	final LUWChangeFactory factory = LUWChangeFactory.getChangeFactory(getDatabase());
    	if (beforeTable != null && afterTable != null) {
            List<DB2Mask> beforeMasks = beforeTable.getMasks(); 
            List<DB2Mask> afterMasks = afterTable.getMasks(); 
            // The working lists start as copies of all before and all after masks. Matched pairs
            // are removed from them, so what is left are drop and create candidates.
            List<DB2Mask> dropMasks = new ArrayList<DB2Mask>(beforeMasks);
            List<DB2Mask> createMasks = new ArrayList<DB2Mask>(afterMasks);
            if (beforeMasks != null && afterMasks != null) { 	
            	for (DB2Mask beforeMask : beforeMasks) { 
        			PKey beforeMaskPKey = DB2MaskPKey.factory(beforeMask);
                    final DB2Mask oldMask = (DB2Mask) beforeMaskPKey.find(getSourceModel());
                    for (DB2Mask afterMask : afterMasks) { 
            			PKey afterMaskPKey = DB2MaskPKey.factory(afterMask);
                        final DB2Mask newMask = (DB2Mask) afterMaskPKey.find(getTargetModel());
						// Pairs masks by equal keys when both sides resolve. Each before mask is
						// compared against every after mask.
						if (beforeMaskPKey.equals(afterMaskPKey) && oldMask != null && newMask != null) {
							 	Change maskChange = factory.newChange(oldMask, newMask);
	   							maskChanges.add(maskChange);
								if(maskChange.isUnchanged()) {
									 maskChange.analyze(null);
								}
	   							dropMasks.remove(oldMask);
	   							createMasks.remove(newMask);
						}
                    }                
                }
            	// A leftover before mask is dropped only if its key resolves in the source model
            	// and not in the target model.
            	if (dropMasks != null) {
            		for (DB2Mask oldMask : dropMasks) { 
            			PKey maskPKey = DB2MaskPKey.factory(oldMask);
                        final DB2Mask mask1 = (DB2Mask) maskPKey.find(getSourceModel());
                        final DB2Mask mask2 = (DB2Mask) maskPKey.find(getTargetModel());
                        if (mask1 != null && mask2 == null) {                        	
                        	Change maskChange = factory.newChange(oldMask, null);
	   						maskChanges.add(maskChange);	
							if(maskChange.isUnchanged()) {
								 maskChange.analyze(null);
							}
                        }
					}
            	}                
            	// A leftover after mask is created only if its key resolves in the target model
            	// and not in the source model.
            	if (createMasks != null) {
            		for (DB2Mask newMask : createMasks) { 
            			PKey maskPKey = DB2MaskPKey.factory(newMask);
                        final DB2Mask mask1 = (DB2Mask) maskPKey.find(getSourceModel());
                        final DB2Mask mask2 = (DB2Mask) maskPKey.find(getTargetModel());
                        if (mask1 == null && mask2 != null) {                        	
                        	Change maskChange = factory.newChange(null, newMask);
	   						maskChanges.add(maskChange);	
							if(maskChange.isUnchanged()) {
								 maskChange.analyze(null);
							}
                        }
					}
            	}                
           }
        }
    }
    //  Permissions
    private void analyzePermissions()
    {
    	analyzePermissionsCreateUsecase();
    	analyzePermissionsAlterUsecase();   	
    }
    //  Create Permissions
    private void analyzePermissionsCreateUsecase(){
    	final LUWChangeFactory factory = LUWChangeFactory.getChangeFactory(getDatabase());
    	// Mirrors the mask create pass. For a new table, each permission absent from the source
    	// model gets a create change.
    	if (beforeTable == null && afterTable != null) {
            List<DB2Permission> afterPermissions = afterTable.getPermissions(); 
            for (DB2Permission newPermission : afterPermissions) {
				PKey permissionPKey = DB2PermissionPKey.factory(newPermission);
				final DB2Permission permission = (DB2Permission) permissionPKey.find(getSourceModel());
				if (permission == null) {
					Change permissionChange = factory.newChange(null, newPermission);
					permissionChanges.add(permissionChange);
					if(permissionChange.isUnchanged()) {
						 permissionChange.analyze(null);
					}
				}
			}
    	}
    }
    
    //  Alter Permissions
    private void analyzePermissionsAlterUsecase() {
    	final LUWChangeFactory factory = LUWChangeFactory.getChangeFactory(getDatabase());
    	if (beforeTable != null && afterTable != null) {
            List<DB2Permission> beforePermissions = beforeTable.getPermissions(); 
            List<DB2Permission> afterPermissions = afterTable.getPermissions(); 
            // The working copies start with every before and after permission. Matched ones are
            // removed, and the rest become drop and create candidates.
            List<DB2Permission> dropPermissions = new ArrayList<DB2Permission> (beforePermissions);
            List<DB2Permission> createPermissions = new ArrayList<DB2Permission> (afterPermissions);
            if (beforePermissions != null && afterPermissions != null) { 	
            	for (DB2Permission beforePermission : beforePermissions) { 
        			PKey beforePermissionPKey = DB2PermissionPKey.factory(beforePermission);
                    final DB2Permission oldPermission = (DB2Permission) beforePermissionPKey.find(getSourceModel());
                    for (DB2Permission afterPermission : afterPermissions) { 
            			PKey afterPermissionPKey = DB2PermissionPKey.factory(afterPermission);
                        final DB2Permission newPermission = (DB2Permission) afterPermissionPKey.find(getTargetModel());
						// Pairs permissions by equal keys when both resolve, as the mask alter
						// pass does.
						if (beforePermissionPKey.equals(afterPermissionPKey) && oldPermission != null && newPermission != null) {
							Change permissionChange = factory.newChange(oldPermission, newPermission);
	   						permissionChanges.add(permissionChange);
							if(permissionChange.isUnchanged()) {
								 permissionChange.analyze(null);
							}
	   						dropPermissions.remove(oldPermission);
	   						createPermissions.remove(newPermission);
						}
                    }                
                }
            	if (dropPermissions != null) {
            		for (DB2Permission oldPermission : dropPermissions) { 
            			PKey permissionPKey = DB2PermissionPKey.factory(oldPermission);
                        final DB2Permission permission1 = (DB2Permission) permissionPKey.find(getSourceModel());
                        final DB2Permission permission2 = (DB2Permission) permissionPKey.find(getTargetModel());
                        // Drops a leftover before permission only when its key is present in the
                        // source model and absent from the target model.
                        if (permission1 != null && permission2 == null) {
                        	Change permissionChange = factory.newChange(oldPermission, null);
	   						permissionChanges.add(permissionChange);
	   						if(permissionChange.isUnchanged()) {
								 permissionChange.analyze(null);
							}
                        }
					}
            	}                
            	if (createPermissions != null) {
            		for (DB2Permission newPermission : createPermissions) { 
            			PKey permissionPKey = DB2PermissionPKey.factory(newPermission);
                        final DB2Permission permission1 = (DB2Permission) permissionPKey.find(getSourceModel());
                        final DB2Permission permission2 = (DB2Permission) permissionPKey.find(getTargetModel());
                        // Creates a leftover after permission only when its key is absent from the
                        // source model and present in the target model.
                        if (permission1 == null && permission2 != null) {
                        	Change permissionChange = factory.newChange(null, newPermission);
	   						permissionChanges.add(permissionChange);	
							if(permissionChange.isUnchanged()) {
								 permissionChange.analyze(null);
							}
                        }
					}
            	}                
           }
        }
    }
       
    protected boolean mustNotChange()
    {
        // Creating or dropping a table that has no columns produces no change at all.
        if ((beforeTable == null && isPhantomTable(afterTable)) ||
                (afterTable == null && isPhantomTable(beforeTable))) {
            return true;
        }
    
        return false;
    }

    /**
     * A null table is never treated as phantom. A table with an empty column list always is.
     */
    private static boolean isPhantomTable(Table table) 
    {
        if ((table != null) && table.getColumns().isEmpty()) {
            return true;
        }

        return false;
    }
    
    /**
     * An existing table whose after version has no columns is handled as a drop.
     */
    protected boolean mustDrop()
    {
        return isPhantomDrop();
    }
    
    /**
     * A table whose before version has no columns is handled as a create.
     */
    protected boolean mustCreate()
    {
        return isPhantomCreate();
    }

    protected boolean mustDropCreate()
    {
        // Only a change with both tables can be a drop-create. The checks below run in order and
        // the first match decides.
        if (afterTable == null || beforeTable == null) {
            return false;
        }

        // if table name schema is changed, regardless of what might follow, it's dropCreate
        if (LUWTableChangeTracker.isSchemaChanged(afterTable)){
            return true;
        }

        if (LUWTableChangeTracker.areColumnsReordered(afterTable)) {
        	return true;
        }

        // if all original columns are dropped, the table has to be recreated
        if (LUWTableChangeTracker.areAllOriginalColumnsDropped(afterTable)) {
        	return true;
        }
        
        // A distribution change forces drop-create only when some tablespace's partition group
        // spans more than one partition. In a single-partition group it is altered instead, see
        // needsDropDistributionCommand.
        if (isDistributionChanged() && !isSingleNodeDataPartitionGroup()) {
            return true;
        }
        
        // Any data partitioning change that cannot be done with an ALTER ... ADD PARTITION, or a
        // tablespace change of the kind tested below, also forces drop-create.
        if (super.mustDropCreate()
                || hasDataPartitioningChanged()
                || tablespaceChangeRequiresTableDropCreate()) {
            return true;
        }
        
        // changes to the multidimensional clustering require drop/create
        if(haveDimensionsChanged()) {	
        	return true;
        }
        
        return false;
    }
    
    
    /**
     * Compares the multidimensional clustering indexes position by position, so both lists are
     * assumed to be in matching order. A count difference is a change. Otherwise each pair gets a
     * standalone LUWIndexChange, not one from the factory, analyzed only to test isChanged().
     */
    private boolean haveDimensionsChanged(){
    	// checking whether the child mdc has any changes
    	List<Index> beforeMDIndexes = LuwServices.getMultidimensionalIndexes(beforeTable);
		List<Index> afterMDIndexes = LuwServices.getMultidimensionalIndexes(afterTable);
		if(beforeMDIndexes.size()!=afterMDIndexes.size())
			return true;
		for(int i=0;i<beforeMDIndexes.size();i++){
			Index beforeIndex = beforeMDIndexes.get(i);
			Index afterIndex= afterMDIndexes.get(i);
			LUWIndexChange indexChange = new LUWIndexChange(beforeIndex, afterIndex);
			indexChange.analyze(null);
			if(indexChange.isChanged()){
				return true;
			}
		}
    	return false;
    }
    
    protected boolean mustAlter()
    {
        // All four tests run before the check below. isTableOptionsChanged may set
        // isOnlyDistributionKeyChange, which is then cleared when children, periods or the history
        // table also changed. For example, a new distribution key plus an added column sets the
        // flag and then clears it.
        boolean areChildrenChanged = isChildrenChanged();
        boolean areTableOptionsChanged = isTableOptionsChanged();
        boolean arePeriodsChanged = arePeriodsChanged();
        boolean isHistoryTableChanged = isHistoryTableChanged();
       
        // Appended data partitions alone also cause an alter, because hasDataPartitioningChanged
        // reports them as no drop-create.
        if (areTableOptionsChanged || areChildrenChanged || arePeriodsChanged || isHistoryTableChanged || isOnlyAlterAddPartition()) {
        	// the distribution key is not the only change when these changes come along with it
        	if((areChildrenChanged || arePeriodsChanged 
        			|| isHistoryTableChanged) && isOnlyDistributionKeyChange){
        		isOnlyDistributionKeyChange = false;
		     }
        	 return true;
         }
         return false;
    }
    
    protected boolean isHistoryTableChanged() {
    	// Dereferences both tables, so it is only valid for a change that has a before and an
    	// after table.
    	LUWTable beforeHistoryTable = (LUWTable)beforeTable.getHistoryTable();
    	LUWTable afterHistoryTable = (LUWTable)afterTable.getHistoryTable();
    	
    	if ((beforeHistoryTable != null) && (afterHistoryTable == null) ||
    		(beforeHistoryTable == null) && (afterHistoryTable != null)) {
    		return true;
    	}
    	
        // With history tables on both sides, only their names are compared.
        if ((beforeHistoryTable != null) && (afterHistoryTable != null) &&
        		(!beforeHistoryTable.getName().equals(afterHistoryTable.getName()))) {
        	return true;
        }
    
    	return false ;   	
    }

    protected boolean arePeriodsChanged() {
    	// These locals shadow the fields but return the same cached lists.
    	List<DB2Period> addedPeriods = getAddedPeriods();
		List<DB2Period> droppedPeriods = getDroppedPeriods();
		if(addedPeriods.isEmpty()&&droppedPeriods.isEmpty()){
			return false;
		}
		return true;
	}

    public boolean isDistributionChanged() {
        return isDistributionChanged(beforeTable, afterTable);
    }
    
    /**
     * Identical key references, including both null, mean no change. A key present on one side
     * only, or a different partition method, means a change. For hash distribution the key column
     * names are also compared. Other methods are compared by method alone.
     */
    public static boolean isDistributionChanged(LUWStorageTable before, LUWStorageTable after) {
        LUWPartitionKey beforeKey = before.getPartitionKey();
        LUWPartitionKey afterKey = after.getPartitionKey();

        if (beforeKey == afterKey) {
            return false;
        }
        
        if (beforeKey == null || afterKey == null || hasPartitionMethodChanged(beforeKey, afterKey)) {
            return true;
        }
        
        if (isDistributeByHash(beforeKey)) {
            if (!areDistributionKeyColumnsMatched(beforeKey, afterKey)) {
                return true;
            }
        }
        
        return false;
    }

    private static boolean isDistributeByHash(LUWPartitionKey partitionKey) {
        if (partitionKey.getPartitionMethod() == PartitionMethod.HASHING_LITERAL) {
            return true;
        }
        return false;
    }
    
    /**
     * Equal counts, and every before name present among the after names, count as matched. Order
     * is ignored, so (A, B) against (B, A) is matched.
     */
    private static boolean areDistributionKeyColumnsMatched(LUWPartitionKey beforeKey, LUWPartitionKey afterKey) {
        EList<Column> beforeColumns = beforeKey.getColumns();
        EList<Column> afterColumns = afterKey.getColumns();

        if (beforeColumns.size() != afterColumns.size()) {
            return false;
        }

        List<String> beforeNames = new ArrayList<String>();
        List<String> afterNames = new ArrayList<String>();

        for (int i = 0; i < beforeColumns.size(); i++) {
            beforeNames.add(beforeColumns.get(i).getName());
            afterNames.add(afterColumns.get(i).getName());
        }

        for (String beforeName : beforeNames) {
            if (!afterNames.contains(beforeName)) {
                return false;
            }
        }

        return true;
    }

    private static boolean hasPartitionMethodChanged(LUWPartitionKey beforeKey, LUWPartitionKey afterKey) {
        if (beforeKey.getPartitionMethod() != afterKey.getPartitionMethod()) {
            return true;
        }
        return false;
    }
    
    //  True if any table options changed, otherwise false
    protected boolean isTableOptionsChanged()
    {
        // Side effect: a changed distribution sets isOnlyDistributionKeyChange, which is cleared
        // again at once if any other table option also changed.
        boolean isDistributionChanged = false;
        if(isDistributionChanged()){
        	isOnlyDistributionKeyChange = true;
        	isDistributionChanged = true;
        }
        // The short-circuit stops at the first changed option, so later checks may not run.
        boolean returnValue = isCompressionChanged() || 
                isValueCompressionChanged() ||
                isDataCaptureChanged() ||
                isRestrictOnDropChanged() ||
                isRowAccessControlChanged() ||
                isColumnAccessControlChanged() ||
                isVolatileChanged();
        if(returnValue&&isOnlyDistributionKeyChange){
        	isOnlyDistributionKeyChange = false;
        }
        // Returns true when a listed option or the distribution changed.
        if (!returnValue&&!isDistributionChanged) {
            return false;
        }
        return true;
    }
    

    //  True if any child change is changed
    private boolean isChildrenChanged()
    {
        // Uses isChanged() of each direct child change, whatever its kind.
        for (Change childChange : getChildChanges()) {        	
        	if (childChange.isChanged()) {        	
        		return true;
        	}
        }
        return false;
    }

    public boolean isRestrictOnDropChanged()
    {
        // Reported only when mayBeAlter() holds, which guards the before and after table
        // dereferences.
        if (mayBeAlter() &&
               (beforeTable.isRestrictOnDrop() != afterTable.isRestrictOnDrop())) {
            return true;
        }
        
        return false;
    }
    
    public boolean isRowAccessControlChanged()
    {
        if (mayBeAlter() &&
               (beforeTable.isActivateRowAccessControl() != afterTable.isActivateRowAccessControl())) {
            return true;
        }
        
        return false;
    }
    
    public boolean isColumnAccessControlChanged()
    {
        if (mayBeAlter() &&
               (beforeTable.isActivateColumnAccessControl() != afterTable.isActivateColumnAccessControl())) {
            return true;
        }
        
        return false;
    }
    
    public boolean isVolatileChanged() {
        // XOR of the two flags. Unlike the mayBeAlter-guarded checks, it needs both tables to be
        // non-null.
        return beforeTable.isVolatile() ^ afterTable.isVolatile();
    }
    
    public boolean isCompressionChanged()
    {
        return beforeTable.isRowCompression() ^ afterTable.isRowCompression();
    }
    
    public boolean isValueCompressionChanged()
    {
        return beforeTable.isValueCompression() ^ afterTable.isValueCompression();
    }
    
    public boolean isDataCaptureChanged()
    {
        // The before table's data capture value must be non-null, since equals is called on it.
        return ! beforeTable.getDataCapture().equals(afterTable.getDataCapture());
    }
    
    public boolean isDataCaptureEnabled()
    {
        // Looks up the value recorded for this table's key in the data capture provider's map. A
        // null or blank value gives false.
        String dataCaptureType = (String)LuwDataCaptureProvider.getTableDataCaptureMap().get(SQLTablePKey.factory((Table)getObject()));
        if (dataCaptureType != null && dataCaptureType.trim().length() > 0) {
            // "Y" returns true. "L" also returns true and first calls setFlags(2), so every call
            // has this side effect. Any other value gives false.
            if (dataCaptureType.equals("Y")) {
                return true;
            } else if (dataCaptureType.equals("L")) {
                setFlags(2);
                return true;
            }
        }
        return false;
    }
    
    public boolean isDisableDataCaptureNeeded()
    {
        // Runs the column analysis only when some child changed. A dropped column, a nullability
        // change or a data type change then calls for disabling data capture around the alter.
        if (isChildrenChanged()) {
        	columnChanges.analyze();
            if(columnChanges.isDroppedColumns()) {                
               return true;
            }
            if(columnChanges.isNullabilityChanged()) {        
               return true;
            }
            if(columnChanges.isDataTypeChanged()) {        
               return true;
            }
        }
        
        return false;
    }
    
    //  Returns true if the causeChange of the specified type
    //  must cause this (i.e. parent) object to be altered
    protected boolean mustAlter(final Change causeChange)
    {
        // Beyond the inherited rules, any changed column child forces an alter of this table.
        if (super.mustAlter(causeChange)) {
            return true;
        } else if (causeChange instanceof LUWColumnChange && causeChange.isChanged()) {
        	return true;
        }
        return false;
    }
    
    //  Returns true if the causeChange of the specified type
    //  must cause this (i.e. parent) object to be dropped
    protected boolean mustDrop(final Change causeChange)
    {
        // Dropping the table's schema or a tablespace also drops the table.
        if (super.mustDrop(causeChange)) {
            return true;
        } else if (causeChange.getObject() instanceof Schema) {
            if (causeChange.getState() == State.DROP) {
                return true;
            }
        } else if (causeChange.getObject() instanceof LUWTableSpace) {
            if (causeChange.getState() == State.DROP) {
                return true;
            }
        }
        
        return false;
    }

    //  Returns true if the causeChange of the specified type
    //  must cause this (i.e. parent) object to be dropCreated
    protected boolean mustDropCreate(final Change causeChange)
    {
        // A drop-create of a distinct or structured user-defined type drop-creates the table and
        // records a warning risk for that cause. These checks run before the inherited rule so the
        // warning is always added.
        if (((causeChange instanceof LUWDistinctUserDefinedTypeChange) ||
                (causeChange instanceof LUWStructuredUserDefinedTypeChange)) &&
                causeChange.isDropCreate()) {
        	addChangeRisk(causeChange, ChangeRiskType.UDT_IMPACT_TABLE_WARNING);
            return true;
        } else if (causeChange instanceof LUWSchemaChange && causeChange.isNameChanged()) {
            addChangeRisk(causeChange, ChangeRiskType.SCHEMA_IMPACT_TABLE_WARNING);
            return true;
        } else if (super.mustDropCreate(causeChange)) {
            return true;
        } else if (causeChange instanceof LUWColumnChange) {        	
            LUWColumnChange columnChange = (LUWColumnChange)causeChange;
            // A column drop-create, a column rename (always, unless a subclass overrides the
            // rename rule) or an added column that cannot simply be appended forces a table
            // drop-create.
            if (State.DROPCREATE == columnChange.getState()) {
                return true;
            } else if (columnChange.isRename()&& doesRenameColumnRequireTableDropCreate()) {
                return true;
            } else if (columnChange.needsCreateStatement()) {
            	//if added column has nullable with not null, then table do a dropCreate.  
            	if(doesNewColumnRequireTableDropCreate(columnChange)) {
            		return true;
            	}
            }
        } else if (causeChange.getObject() instanceof LUWTableSpace) {
            // A tablespace that is itself drop-created drop-creates the table.
            if(causeChange.isDropCreate()) {
            	return true;
            }
        }
        
        return false;
    }
    
    public boolean hasDataPartitioningChanged() {
        return hasDataPartitioningChanged(beforeTable, afterTable);
    }
    
    /**
     * Gaining or losing data partitions is a change. When both sides are partitioned, the key
     * comes first, then the partition list.
     */
    public static boolean hasDataPartitioningChanged(LUWStorageTable before, LUWStorageTable after) {
        if (tableHasDataPartitions(before) != tableHasDataPartitions(after)) {
        	return true;
        }
        if (tableHasDataPartitions(before) && tableHasDataPartitions(after)) {
            
            LUWDataPartitionKey beforeKey = before.getDataPartitionKey();
            LUWDataPartitionKey afterKey = after.getDataPartitionKey();
            
            if (hasDataPartitionKeyChanged(beforeKey, afterKey)) {
                return true;
            }
            
            EList<LUWDataPartition> beforePartitions = before.getDataPartitions();
            EList<LUWDataPartition> afterPartitions = after.getDataPartitions();
            
            // Fewer partitions force drop-create. More partitions are a change only when they
            // cannot be appended by alter. For example, [P1, P2] to [P1, P2, P3], with P1 and P2
            // unchanged and P3 not an EVERY partition, returns false here and is handled by
            // isOnlyAlterAddPartition.
            if (beforePartitions.size() != afterPartitions.size()) {
                // if partition range is decreased, alter drop/create table should be generated.
                if(isDropPartition(beforePartitions, afterPartitions)){
                	return true;
                }
                /*if partitions are added and all before partitions remain the same
                 * in the after table, then alter add is generated
                 */
                if (isAlterSupportedAddPartition(beforePartitions, afterPartitions)) { 
                	// alter add is generated in LUWTableChange.
                	return false;
                }
                return true;
            }
            
            // With equal counts, partitions are compared pairwise in order, so the same set in a
            // different order counts as changed.
            for (int i = 0; i < beforePartitions.size(); i++) {
                if (!arePartitionsEqual(beforePartitions.get(i), afterPartitions.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isDropPartition(
			EList<LUWDataPartition> beforePartitions,
			EList<LUWDataPartition> afterPartitions) {
    	// True only when the after table has strictly fewer partitions.
    	if(beforePartitions.size() > afterPartitions.size()){
    		return true;
    	}
		return false;
	}

	public boolean isOnlyAlterAddPartition(){
    	// Returns true whenever partitions are only appended and the existing ones are unchanged,
    	// whatever other changes the table has.
    	if(beforeTable != null && afterTable != null){ // only happen when the table is altered
	    	EList<LUWDataPartition> beforePartitions = beforeTable.getDataPartitions();
	        EList<LUWDataPartition> afterPartitions = afterTable.getDataPartitions();
	    	return isAlterSupportedAddPartition(beforePartitions, afterPartitions);
    	}
    	return false;
    }


	public static boolean isAlterSupportedAddPartition(
			EList<LUWDataPartition> beforePartitions,
			EList<LUWDataPartition> afterPartitions) {
		// Requires strictly more after partitions. The first N must equal the before partitions
		// pairwise, and none of the appended ones may be one that
		// LuwTableCommandUtil.isEveryPartition reports.
		if(beforePartitions.size()<afterPartitions.size()){
        	for(int i=0; i < beforePartitions.size(); i++){
        		// if any of before partition is changed, alter add is not supported.
        		if(!arePartitionsEqual(beforePartitions.get(i), afterPartitions.get(i))){
        			return false;
        		}
        	}
        	
        	for(int i=beforePartitions.size(); i < afterPartitions.size(); i++){
        		if (LuwTableCommandUtil.isEveryPartition(afterPartitions.get(i))) {
        			return false;
        		}
        	}
        	
        	return true;
        }
		
		return false;
	}

    private static boolean hasDataPartitionKeyChanged(LUWDataPartitionKey beforeKey,
                                               LUWDataPartitionKey afterKey) {
        // A key present on one side only is a change. With keys on both sides, the method is
        // compared first, then the expressions.
        if ((beforeKey != null) && (afterKey == null) ||
                (beforeKey == null && afterKey != null)) {
            return true;
        } else if ((beforeKey != null) && (afterKey != null)) {
            
            if (beforeKey.getPartitionMethod() != afterKey.getPartitionMethod()) {
                return true;
            }
            
            return havePartitionExpressionsChanged(beforeKey, afterKey);
        }
        
        return false;
    }
    
    private static boolean havePartitionExpressionsChanged(LUWDataPartitionKey beforeKey, LUWDataPartitionKey afterKey) {
        // Any method other than range is reported as changed even when both keys use it, so such
        // keys always lead to drop-create.
        if (beforeKey.getPartitionMethod() != DataPartitionMethod.RANGE_LITERAL) {            
            return true;
        }
        
        EList<LUWPartitionExpression> beforeExpressions = beforeKey.getPartitionExpressions();
        EList<LUWPartitionExpression> afterExpressions = afterKey.getPartitionExpressions();
        
        // For range keys, the expression count and each expression in order must match.
        if (beforeExpressions.size() != afterExpressions.size()) {
            return true;
        }
        
        for (int i = 0; i < beforeExpressions.size(); i++) {
            LUWPartitionExpression beforeExpression = beforeExpressions.get(i);
            LUWPartitionExpression afterExpression = afterExpressions.get(i);            
            if (!arePartitionExpressionsEqual(beforeExpression, afterExpression)) {                
                return true;
            }
        }
        
        return false;
    }
    
    private static boolean arePartitionExpressionsEqual(LUWPartitionExpression beforeExpression, LUWPartitionExpression afterExpression) {        
        // Compares only the expression's column name and its nulls-last setting.
        if (!beforeExpression.getColumn().getName().equals(afterExpression.getColumn().getName())) {
            return false;
        }
        if (beforeExpression.isNullsLast() != afterExpression.isNullsLast()) {
            return false;
        }
        return true;
    }
    
    private static boolean arePartitionsEqual(LUWDataPartition beforePartition, LUWDataPartition afterPartition) {
        // Partitions are equal only if name, LOB, regular and index tablespaces, bound inclusivity
        // and all elements in order match.
        if (hasPartitionNameChanged(beforePartition, afterPartition)) {
            return false;
        }
        if (!areTablespacesEqual(beforePartition.getLOBDataTableSpace(), afterPartition.getLOBDataTableSpace())) {
            return false;
        }
        if (!areTablespacesEqual(beforePartition.getRegularDataTableSpace(), afterPartition.getRegularDataTableSpace())) {
            return false;
        }
        if (!areTablespacesEqual(beforePartition.getIndexDataTableSpace(), afterPartition.getIndexDataTableSpace())) {
            return false;
        }
        if(hasExcusivityChanged(beforePartition,afterPartition)){
        	return false;
        }
        
        EList<LUWPartitionElement> beforeElements = beforePartition.getPartitionElements();
        EList<LUWPartitionElement> afterElements = afterPartition.getPartitionElements();
        
        if (beforeElements.size() != afterElements.size()) {
            return false;
        }
        
        for (int i = 0; i < beforeElements.size(); i++) {
            if (!arePartitionElementsEqual(beforeElements.get(i), afterElements.get(i))) {
                return false;
            }
        }
        
        return true;
    }
    
    private static boolean hasExcusivityChanged(LUWDataPartition beforePartition,
                                                LUWDataPartition afterPartition) {
        // A change in either the high or the low bound inclusivity counts.
        if(beforePartition.isHighInclusive()==afterPartition.isHighInclusive()&&beforePartition.isLowInclusive()==afterPartition.isLowInclusive()){
            return false;
        }
        return true;
    }

    private static boolean arePartitionElementsEqual(LUWPartitionElement beforeElement, LUWPartitionElement afterElement) {
        // Compares the starting and ending values with equals.
        if (beforeElement.getStarting().equals(afterElement.getStarting()) &&
                beforeElement.getEnding().equals(afterElement.getEnding())) {
            return true;
        }
        return false;
    }
    
    private static boolean areTablespacesEqual(LUWTableSpace beforeTablespace, LUWTableSpace afterTablespace) {
        // Two null tablespaces are equal. One null is not. Otherwise they are compared by name
        // only.
        if ((beforeTablespace != null) && (afterTablespace == null) ||
                (beforeTablespace == null && afterTablespace != null)) {
            return false;
        } else if ((beforeTablespace != null) && (afterTablespace != null) &&
                !(beforeTablespace.getName().equals(afterTablespace.getName()))) {
            return false;
        }
        return true;
    }
    
    private static boolean hasPartitionNameChanged(LUWDataPartition beforePartition, LUWDataPartition afterPartition) {
        if (!beforePartition.getName().equals(afterPartition.getName())) {
            return true;
        }
        return false;
    }
    
    private boolean isPhantomCreate()
    {	
        // Used by mustCreate: the before table has no columns, so the table is created rather than
        // altered.
        if (mayBeAlter() && isPhantomTable(beforeTable)) {
            return true;
        }
        
        return false;
    }

    private boolean isPhantomDrop()
    {
        // Used by mustDrop: the after table has no columns, so the table is dropped.
        if (mayBeAlter() && isPhantomTable(afterTable)) {
            return true;
        }

        return false;
    }
    
    public static boolean tableHasDataPartitions(LUWStorageTable table) {
        // A null or empty partition list both mean "not partitioned".
        if (table.getDataPartitions() != null && !table.getDataPartitions().isEmpty()) {
            return true;
        }
        
        return false;
    }
    
    private boolean tablespaceChangeRequiresTableDropCreate() {
        return tablespaceChangeRequiresTableDropCreate(beforeTable, afterTable);
    }

    public static boolean tablespaceChangeRequiresTableDropCreate(LUWStorageTable before, LUWStorageTable after) {
        if (before == null || after == null) {
            return false;
        }
        
        // The regular tablespace is compared only when both sides set one, so gaining or losing it
        // alone does not force drop-create.
        if ((before.getRegularDataTableSpace() != null) && (after.getRegularDataTableSpace() != null)) {
            if (isTablespaceChanged(before.getRegularDataTableSpace(), after.getRegularDataTableSpace())) {
                return true;
            }
        }
        
        // Index and LOB tablespaces force drop-create on any difference, including one side being
        // null.
        if (isTablespaceChanged(before.getIndexDataTableSpace(), after.getIndexDataTableSpace())) {
            return true;
        }
        if (isTablespaceChanged(before.getLOBDataTableSpace(), after.getLOBDataTableSpace())) {
            return true;
        }
        
        return false;
    }
    
    private static boolean isTablespaceChanged(LUWTableSpace ts1, LUWTableSpace ts2) {
        if (ts1 == null && ts2 == null) {
            return false;
        } else if (ts1 == null || ts2 == null) {
            return true;
        }
        // Both non-null: compared by name.
        return !ts1.getName().equals(ts2.getName());
    }
    
    protected boolean doesRenameColumnRequireTableDropCreate()
    {
        // Always true here, so a column rename always drop-creates the table and
        // getColumnChangeCommands never emits a rename-columns command unless a subclass overrides
        // this.
        return true;
    }
    
    /**
     * An added column drop-creates the table when it is not at the end, when it has an identity
     * specifier, or when it is NOT NULL without a default. Row change timestamp and system
     * temporal columns are exempt from the NOT NULL rule.
     */
    protected boolean doesNewColumnRequireTableDropCreate(LUWColumnChange columnChange)
    {
        if (!columnChange.needsCreateStatement()) {
            return false;
        }

        // If column is inserted in the middle of table, then table requires drop/create
        if (!isNewColumnAtEndOfTable(columnChange)) {
            return true;
        }
        
        // For added IDENTITY column, choose drop/create.
        LUWColumn column = (LUWColumn)columnChange.getAfterObject();
        if (column.getIdentitySpecifier() != null) {
            return true;
        }
        
        // if added column has nullable with not null, then table do a dropCreate.
        if (!column.isNullable() && (LuwServices.getDefaultColumnValue(column) == null)) {
            // Exception: Added ROW CHANGE TIMESTAMP and SYSTEM TEMPORAL columns do not require table drop/create
            if (columnChange.isRowChangeTimestamp() || columnChange.isSystemTemporalColumn()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Walks the after columns until it finds this column. Every column after it must also need a
     * create. For example, A, B, X, Y with X and Y new gives true, while A, X, B gives false. A
     * column that is not found gives true.
     */
    private static boolean isNewColumnAtEndOfTable(Change columnChange) {
        LUWTableChange tableChange = (LUWTableChange) columnChange.getParentChange();
        Table table = (Table) tableChange.getAfterObject();
        
        List<Column> columns = table.getColumns();
        
        boolean columnFound = false;
        for (Column column : columns) {
            if (!columnFound) {
                if (column == columnChange.getObject()) {
                    columnFound = true;
                }
                continue;
            }
            Change otherColumnChange = tableChange.getChildChange(column);
            if (otherColumnChange == null || !otherColumnChange.needsCreateStatement()) {
                return false;
            }
        }
        
        return true;
    }
    
    protected void addDropCommands(final ChangeMap changeMap, final List<ChangeCommand> commands)
    {
        if (needsDropStatement()) {
            // Before the drop, restrict-on-drop is removed, versioning is dropped and both access
            // controls are deactivated, each only when the before table has it.
            if (beforeTable.isRestrictOnDrop()) {
                commands.add(new LuwAlterTableDropRestrictOnDropCommand(this));
            }
            if (hasHistoryTable(beforeTable)) {
                commands.add(new LuwAlterTableDropVersioningCommand(this));
            }
            	
            if (beforeTable.isActivateRowAccessControl())
                commands.add(new LuwAlterTableDeactivateRowAccessControlCommand(this));
            
            if (beforeTable.isActivateColumnAccessControl())
                commands.add(new LuwAlterTableDeactivateColumnAccessControlCommand(this));

            // The drop itself comes last, after the detaching steps above.
            commands.add(new LuwDropTableCommand(this));
        }
    }
    
    protected void addCreateCommands(final ChangeMap changeMap, final List<ChangeCommand> commands)
    {
        if (needsCreateStatement()) {
            // After the create, versioning is added and access controls are activated as the after
            // table requires. Then every column with a description gets a comment.
            commands.add(new LuwCreateTableCommand(this));

            if (hasHistoryTable(afterTable)) {
                commands.add(new LuwAlterTableAddVersioningCommand(this));
            }

            if (afterTable.isActivateRowAccessControl()) {
                commands.add(new LuwAlterTableActivateRowAccessControlCommand(this));
            }
            
            if (afterTable.isActivateColumnAccessControl()) {
                commands.add(new LuwAlterTableActivateColumnAccessControlCommand(this));
            }

            addColumnCommentCommand(commands);
        } 
    }
    
    protected void addRenameCommands(final ChangeMap changeMap, final List<ChangeCommand> commands)
    {
        if (needsRenameStatement()) {
            // Access controls active on the before table are deactivated before the rename and
            // reactivated afterwards, as the after table specifies.
            if (beforeTable.isActivateRowAccessControl()) {
                commands.add(new LuwAlterTableDeactivateRowAccessControlCommand(this));
            }
            
            if (beforeTable.isActivateColumnAccessControl()) {
                commands.add(new LuwAlterTableDeactivateColumnAccessControlCommand(this));
            }
            
            commands.add(new LuwRenameTableCommand(this));

            if (afterTable.isActivateRowAccessControl()) {
                commands.add(new LuwAlterTableActivateRowAccessControlCommand(this));
            }
            if (afterTable.isActivateColumnAccessControl()) {
                commands.add(new LuwAlterTableActivateColumnAccessControlCommand(this));
            }
        }
    }
    
	protected void addAlterCommands(final ChangeMap changeMap, final List<ChangeCommand> commands)
    {
        // Alter table statements are generated only if the change is not just a rename.
        if (needsAlterStatement() && !isOnlyRename()) {
            // Data capture is disabled first when the catalog shows it enabled and column drops,
            // nullability or data type changes need it. It is re-enabled at the end of this
            // method.
            if (isDataCaptureEnabled() && isDisableDataCaptureNeeded()) {
                commands.add(new LuwAlterTableDisableDataCaptureCommand(this));
            }

            // In a single-partition group, a distribution change whose old key has columns first
            // drops the old distribution.
            if (needsDropDistributionCommand()) {
                commands.add(new LuwAlterTableDropDistributionCommand(this));
            }
            
            // Appended data partitions get their own add-partition command.
            if (isOnlyAlterAddPartition()) {
            	commands.add(new LuwAlterTableAddPartitionCommand(this));
            }

            // The drop-versioning step is issued only when versioning must be redone, and it comes
            // before the period and column commands.
            if (hasHistoryTable(beforeTable) &&
            		needsVersioningStatementsForAlter()) {
                commands.add(new LuwAlterTableDropVersioningCommand(this));
            }

            // Periods are added before they are dropped. Both lists are the caches filled at
            // construction.
            if (!getAddedPeriods().isEmpty()) {
            	commands.add(new LuwAlterTableAddPeriodsCommand(this));
            }
            if (!getDroppedPeriods().isEmpty()) {
            	commands.add(new LuwAlterTableDropPeriodsCommand(this));
            }
            // Skipped only for a hash distribution with no key columns when the change is
            // distribution-only or the group spans several partitions.
            if (shouldUseAlterTableCommand(afterTable.getPartitionKey())) {
                // Truncates first when the options ask for ALTER_TRUNCATE_TABLE_DATA, compared by
                // reference, and this is not an undo change.
                if (AlterOptions.ALTER_TRUNCATE_TABLE_DATA == options.get("ALTER_OPTION")
                        && !isUndoChange()) {
                    commands.add(new LuwTruncateTableCommand(this));
                }
                
                // Calling isTableOptionsChanged again re-runs its update of
                // isOnlyDistributionKeyChange.
                if (isTableOptionsChanged()) {
                    if (isDataCaptureEnabled() && isDisableDataCaptureNeeded() && isDataCaptureChanged()) {
                        // When data capture is being disabled here and the data capture option
                        // itself also changed, flag 1 is set before the alter table command is
                        // built.
                        setFlags(1);
                    }
                    commands.add(new LuwAlterTableCommand(this));
                } 
                if (isChildrenChanged()) {
                	// the alter table is followed by the individual column commands
                    commands.addAll(getColumnChangeCommands());
                }
            }
            // Versioning is added back after the column commands, under the same condition that
            // dropped it.
            if (hasHistoryTable(afterTable) &&
            		needsVersioningStatementsForAlter()) {
            	commands.add(new LuwAlterTableAddVersioningCommand(this));
            }
            
            // Access controls are touched only when their setting flips. Deactivations come before
            // activations.
            if (beforeTable.isActivateRowAccessControl() && isRowAccessControlChanged()) {
                commands.add(new LuwAlterTableDeactivateRowAccessControlCommand(this));
            }
            
            if (beforeTable.isActivateColumnAccessControl() && isColumnAccessControlChanged()) {
                commands.add(new LuwAlterTableDeactivateColumnAccessControlCommand(this));
            }
            
            if (afterTable.isActivateRowAccessControl() && isRowAccessControlChanged()) {
                commands.add(new LuwAlterTableActivateRowAccessControlCommand(this));
            }
            
            if (afterTable.isActivateColumnAccessControl() && isColumnAccessControlChanged()) {
                commands.add(new LuwAlterTableActivateColumnAccessControlCommand(this));
            }
            
            // Re-enables data capture only when it was disabled above and the table's own data
            // capture setting is unchanged.
            if (isDataCaptureEnabled() && !isDataCaptureChanged() && isDisableDataCaptureNeeded()) {
                commands.add(new LuwAlterTableEnableDataCaptureCommand(this));
            }
        }
    }
    
    protected void addCommentCommands(final ChangeMap changeMap, final List<ChangeCommand> commands)
    {
        if (needsCommentStatement()) {
            // The table comment is built from the after table.
            commands.add(new LuwCommentCommand(afterTable));
        }        
    }

     @Override
     public List<ChangeCommand> getChangeCommands(final ChangeMap changeMap)
     {
         final List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
         
         // Each add* step checks its own guard, so most changes contribute only some of these
         // groups. The fixed order is drop, create, rename, alter, comment.
         addDropCommands(changeMap, commands);
         addCreateCommands(changeMap, commands);
         addRenameCommands(changeMap, commands);
         addAlterCommands(changeMap, commands);
         addCommentCommands(changeMap, commands);
         return commands;
     }
 
    public boolean needsVersioningStatementsForAlter() {       
    	// Runs the column analysis first. Versioning is redone if a column was dropped, a period
    	// was added or dropped, or the history table changed.
    	columnChanges.analyze();
        if (!columnChanges.needsVersioningStatements() && (getAddedPeriods().isEmpty() ) && ( getDroppedPeriods().isEmpty()) && (!isHistoryTableChanged())) {
            return false;
        }
        return true;
    }
    
    protected static boolean hasHistoryTable(DB2Table table) {
    	// The table must not be null.
    	if (table.getHistoryTable() != null) {
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * True if the column changes require impact analysis of dependent objects.
     * @return 
     */
    private boolean isColumnChangeRequiredImpact()
    {
        // Only added, dropped or renamed columns and data type or inline length changes require
        // impact analysis. Default, nullability and other changes do not.
        if (isChildrenChanged()) {
        	columnChanges.analyze();
            if(columnChanges.isAddedColumns) {                
               return true;
            }
            if(columnChanges.isDroppedColumns) {        
                return true;
            }
            if(columnChanges.isRenamedColumns) {        
                return true;
            }
            if(columnChanges.isDataTypeChanged) {        
               return true;
            }
            if(columnChanges.isInlineLengthChanged) {        
               return true;
            }
        }
        
        return false;
    }

    protected List<ChangeCommand> getColumnChangeCommands()
    {
        final List<ChangeCommand> commands = new ArrayList<ChangeCommand>();		
		
	    // Column commands are produced only when some child changed. The order is drop, rename,
	    // add, then each attribute alter, then comments.
	    if (isChildrenChanged()) {	   
	        columnChanges.analyze();
	       
	        if(columnChanges.isDroppedColumns()) {                
	           commands.add(new LuwAlterTableDropColumnsCommand(this));
	        }
	        // renames are only altered when they don't require a table drop/create
	        if(!doesRenameColumnRequireTableDropCreate() && columnChanges.isRenamedColumns()) {        
	           commands.add(new LuwAlterTableRenameColumnsCommand(this));
	        }
	        if(columnChanges.isAddedColumns()) {                
		           commands.add(new LuwAlterTableAddColumnsCommand(this));
		    }
	        if(columnChanges.isDefaultChanged()) {        
	           commands.add(new LuwAlterTableAlterColumnDefaultValueCommand(this));
	        }
	        if(columnChanges.isNullabilityChanged()) {        
	           commands.add(new LuwAlterTableAlterColumnNullabilityCommand(this));
	        }
	        if(columnChanges.isCompressionChanged()) {        
	           commands.add(new LuwAlterTableAlterColumnCompressionCommand(this));
	        }
	        if(columnChanges.isDataTypeChanged()) {        
	           commands.add(new LuwAlterTableAlterColumnDataTypeCommand(this));
	        }
	        if(columnChanges.isInlineLengthChanged()) {        
	           commands.add(new LuwAlterTableAlterColumnInlineLengthCommand(this));
	        }
	        if(columnChanges.isIdentitySpecifierChanged()) {        
	           commands.add(new LuwAlterTableAlterColumnIdentitySpecifierCommand(this));
	        }
	        if(columnChanges.isDropGeneration()) {        
	           commands.add(new LuwAlterTableAlterColumnDropGenerationCommand(this));
	        }
	        if(columnChanges.isDropExpression()) {        
	           commands.add(new LuwAlterTableAlterColumnDropExpressionCommand(this));
	        }
	        if(columnChanges.isGenerateTypeChanged()) {        
	           // A generation type change gets its own command only when neither the identity
	           // specifier nor the generate expression also changed.
	           if (!columnChanges.isIdentitySpecifierChanged && 
	        	   !columnChanges.isGenerateExpressionChanged) {
	                 commands.add(new LuwAlterTableAlterColumnGenerationTypeCommand(this));
	           }
	        }
	        if(columnChanges.isGenerateExpressionChanged()) {        
	           commands.add(new LuwAlterTableAlterColumnGenerateExpressionCommand(this));
	        }	        
	        if (columnChanges.isHiddenChanged()) {
	            commands.add(new LuwAlterTableAlterColumnHiddenCommand(this));
	        }	        
	        if(columnChanges.isCommentChanged()) {
	        	// Emits comments for every described column, not only the changed ones.
	        	addColumnCommentCommand(commands);
	        }
		}
	    
	    return commands;
    }
    
    protected void addColumnCommentCommand(final List<ChangeCommand> commands)
    {
        // A column whose description is null or empty gets no comment command.
        EList<Column> columns = afterTable.getColumns();
        for (final Column column : columns) {
            String description = column.getDescription();
            if (description != null && !description.isEmpty()) {
                commands.add(new LuwCommentCommand(column));
            }
        }        
    }
    
    private boolean isSingleNodeDataPartitionGroup() {
        // Returns false as soon as one tablespace's partition group has more than one partition.
        // Null tablespaces are skipped, and an empty list gives true.
        List<LUWTableSpace> tableSpaces = afterTable.getTableSpaces();
        for (LUWTableSpace tableSpace : tableSpaces) {
            if (tableSpace == null) {
                continue;
            }
            LUWPartitionGroup group = tableSpace.getGroup();
            if (group != null && group.getPartitions() != null && group.getPartitions().size() > 1) {
                return false;
            }
        }
        return true;
    }
    
    private boolean shouldUseAlterTableCommand(LUWPartitionKey afterDistributionKey) {
        // Returns false only when the after key uses hash distribution with no columns and either
        // the change is distribution-only or the group spans several partitions.
        if ((!isOnlyDistributionKeyChange && isSingleNodeDataPartitionGroup())
                || afterDistributionKey == null
                || !isDistributeByHash(afterDistributionKey)
                || !afterDistributionKey.getColumns().isEmpty()) {
            return true;
        }
        // hash distribution without key columns is not handled by alter table
        return false;
    }
    
    private boolean needsDropDistributionCommand() {
        // Needs both tables. True for a changed distribution in a single-partition group whose old
        // key had at least one column.
        LUWPartitionKey beforeKey = beforeTable.getPartitionKey();
        if (isDistributionChanged() && isSingleNodeDataPartitionGroup() &&
                beforeKey != null) {
            if (beforeKey.getColumns().size() > 0) {
                return true;
            }
        }
        return false;
    }
    private boolean isOnlyRename(){
    	// A rename with no table option or child change is fully covered by the rename commands,
    	// so addAlterCommands does nothing for it.
    	if(isRename()&&!isTableOptionsChanged()&&!isChildrenChanged()){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Cached after the first call. With either table missing, an empty list is cached.
     */
    public List<DB2Period> getAddedPeriods(){
    	if(addedPeriods!=null){
    		return addedPeriods;
    	}
    	addedPeriods = new ArrayList<DB2Period>();
    	if(beforeTable==null||afterTable==null){
    		return addedPeriods;
    	}
    	List<DB2Period> beforePeriods = beforeTable.getPeriods();
    	List<DB2Period> afterPeriods = afterTable.getPeriods();
    	// An after period counts as existing when some before period has the same type and the
    	// same begin and end column names. For example, a period with begin column S in both
    	// models is kept, while S renamed to S2 makes it both added here and dropped in
    	// getDroppedPeriods.
    	for(DB2Period afterPeriod:afterPeriods){
    		boolean found = false;
    		for(DB2Period beforePeriod:beforePeriods){
    			if(beforePeriod.getType() == afterPeriod.getType()){
    				if(isPeriodBeginColumnNameChanged(afterPeriod, beforePeriod)){
    					continue;
    				}
    				if(isPeriodEndColumnNameChanged(afterPeriod, beforePeriod)){
    					continue;
    				}
    				found = true;
    			}
    		}
    		if(!found){
    			addedPeriods.add(afterPeriod);
    		}
    	}
    	return addedPeriods;
    }
    
    
    /**
     * Mirror of getAddedPeriods: before periods with no matching after period are dropped. The
     * result is cached, and an empty list is used when either table is missing.
     */
    public List<DB2Period> getDroppedPeriods(){
    	if(droppedPeriods!=null){
    		return droppedPeriods;
    	}
    	droppedPeriods = new ArrayList<DB2Period>();
    	if(beforeTable==null||afterTable==null){
    		return droppedPeriods;
    	}
    	List<DB2Period> beforePeriods = beforeTable.getPeriods();
    	List<DB2Period> afterPeriods = afterTable.getPeriods();
    	for(DB2Period beforePeriod:beforePeriods){
    		boolean found = false;
    		for(DB2Period afterPeriod:afterPeriods){
    			if(beforePeriod.getType() == afterPeriod.getType()){
    				if(isPeriodBeginColumnNameChanged(afterPeriod, beforePeriod)){
    					continue;
    				}
    				if(isPeriodEndColumnNameChanged(afterPeriod, beforePeriod)){
    					continue;
    				}
    				found = true;
    			}
    		}
    		if(!found){
    			droppedPeriods.add(beforePeriod);
    		}
    	}
    	return droppedPeriods;
    }


	/**
	 * Names are compared only when both begin columns exist. A missing column on either side
	 * counts as unchanged.
	 */
	private static boolean isPeriodBeginColumnNameChanged(DB2Period afterPeriod,
			DB2Period beforePeriod) {
		if(beforePeriod.getBeginColumn()!=null&&afterPeriod.getBeginColumn()!=null){
			return !beforePeriod.getBeginColumn().getName().equals(afterPeriod.getBeginColumn().getName());
		}
		return false;
	}


	/**
	 * Same rule for the end columns: a missing end column on either side is treated as unchanged.
	 */
	private static boolean isPeriodEndColumnNameChanged(DB2Period afterPeriod,
			DB2Period beforePeriod) {
		if(beforePeriod.getEndColumn()!=null&&afterPeriod.getEndColumn()!=null){
			return !beforePeriod.getEndColumn().getName().equals(afterPeriod.getEndColumn().getName());
		}
		return false;
	}
	
	/**
	 * Returns fixed notice text. No change analysis or command generation uses it.
	 */
	public static String copyright() { 
        return "Licensed Materials - Property of Example Corp 0000-X00 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
