package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeFactory;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.change.ChangeRiskType;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableActivateColumnAccessControlCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableActivateRowAccessControlCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAddPartitionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDeactivateColumnAccessControlCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDeactivateRowAccessControlCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateMQTTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateMQTTableCommandV105;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropMQTTableCommand;
import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.MaintenanceType;
import com.ibm.db.models.db2.luw.PartitionMethod;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2MaskPKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2PermissionPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;

/**
 * Models the change to a LUW Materialized Query Table.
 */
@SuppressWarnings("restriction")
public class LUWMQTChange extends LUWChange {

	/* The LUW MQT model objects we are wrapping */
	private final LUWMaterializedQueryTable beforeMQT;
	private final LUWMaterializedQueryTable afterMQT;

	/**
	 * Constructor
	 * 
	 * @param oldMQT
	 * @param newMQT
	 */
	public LUWMQTChange(SQLObject oldMQT, SQLObject newMQT) {
		super(oldMQT, newMQT);
		this.beforeMQT = (LUWMaterializedQueryTable)getBeforeObject();
		this.afterMQT = (LUWMaterializedQueryTable)getAfterObject();

		// Validation runs at construction, so any risk is recorded on this change before analysis
		// begins.
		validate();
	}
    /**
     * 
     * This method validates the MQT. 
     * 
     *
     */
	public boolean validate() {
		// All failed checks are collected so a single ChangeRisk carries every error type at once.
		boolean hasRisk = false;
		ArrayList<ChangeRiskType> riskTypeList = new ArrayList<ChangeRiskType>();

		if (!validateColumns()) {
			hasRisk = true;
			riskTypeList.add(ChangeRiskType.MQTColumn_Null_Error);
		}
		if (afterMQT != null) {
			// Base tables are resolved by parsing the query text; null means there is no query or
			// it is empty, and then the organization, DPF and replication checks are skipped.
			List<LUWTable> tables = getBaseTables();			
			if (tables != null && tables.size()>0){
				if (!validateOrg(tables)) {
					hasRisk = true;				
					riskTypeList.add(ChangeRiskType.MQT_ORG_Error);
				}
				if (!validateShadowForDPF(tables)) {
					hasRisk = true;				
					riskTypeList.add(ChangeRiskType.MQT_SHADOW_IN_DPF_Error);
				}
				if (!validateReplication(tables)) {
					hasRisk = true;				
					riskTypeList.add(ChangeRiskType.MQT_REPLICATION_Error);
				}
			}
			if (!validateForMaintainedBySystem()) {
				hasRisk = true;				
				riskTypeList.add(ChangeRiskType.MQT_SYSTEM_Error);
			}			
		}

		if (hasRisk) {

			// The risk is attached to the after MQT, which is null only when column validation
			// cannot fail, so a risk always names a target object.
			ChangeRisk risk = new ChangeRisk(afterMQT,riskTypeList.toArray(new ChangeRiskType[0]));
			setRisk(risk);

			return false;
		}

		return true;
	}
    /**
     * 
     * This method validates the organizeby.
     * 
     * @return  boolean 
     *
     */
	private boolean validateOrg(List<LUWTable> tables) {		
		// Only MQTs maintained by user or system are checked here; replication-maintained MQTs are
		// checked by validateReplication instead.
		if (((MaintenanceType.USER_LITERAL == afterMQT.getMaintainedBy() || (MaintenanceType.SYSTEM_LITERAL == afterMQT.getMaintainedBy())))){
			// A column organized MQT passes only when every base table is column organized.
			if (isAllBaseTablesOrgByColumn(tables) && (DB2TableOrganization.COLUMN_LITERAL == afterMQT.getOrganizeBy())) 
				return true;
			// A non-column MQT passes only when every base table is row organized, so mixed base
			// tables always fail.
			if (isAllBaseTablesOrgByRow(tables) && (DB2TableOrganization.COLUMN_LITERAL != afterMQT.getOrganizeBy())) 
				return true;
			
			return false;
		}						
		return true;
	}
    /**
     * 
     * This method validates that a column organized MQT maintained by system
     * has a partition key with range partitioning (partition method value 1).
     * 
     */
	private boolean validateForMaintainedBySystem() {
		if (DB2TableOrganization.COLUMN_LITERAL == afterMQT.getOrganizeBy() && (MaintenanceType.SYSTEM_LITERAL == afterMQT.getMaintainedBy())) {
			LUWPartitionKey partKey = afterMQT.getPartitionKey();
			if (partKey == null)
				return false;
			PartitionMethod pm = partKey.getPartitionMethod();
			// Only a partition method whose value is 1 passes; a null method or any other value
			// fails the check.
			if ( pm!= null && pm.getValue() == 1)
				return true;
			else
				return false;
		}		
		return true;
	}
    /**
     * 
     * This method validates that an MQT maintained by replication is
     * organized by column and all of its base tables are organized by row.
     * 
     */
	private boolean validateReplication(List<LUWTable> tables) {	
			if (MaintenanceType.REPLICATION_LITERAL == afterMQT.getMaintainedBy()) {
				if (isAllBaseTablesOrgByRow(tables)  && (DB2TableOrganization.COLUMN_LITERAL == afterMQT.getOrganizeBy())) 
					return true;
				else 
					return false;
			}
			return true;
	}
    /**
     * 
     * This method validates that a column organized MQT over row organized
     * base tables is not defined in a partitioned database.
     * 
     */
	private boolean validateShadowForDPF(List<LUWTable> tables) {
		// This is the shadow table case: a column organized MQT over row organized base tables.
		if (isAllBaseTablesOrgByRow(tables) && (DB2TableOrganization.COLUMN_LITERAL == afterMQT.getOrganizeBy())) {
			// The cast assumes the containing database of the changed object is a DB2Database.
			DB2Database databse = (DB2Database) getDatabase();
			if (databse.isPartitioned())
				return false;
			else
				return true;
		}
		return true;
	}

	/**
	 * This method validates that the MQT includes at least one column
	 * 
	 * @return boolean
	 */
	private boolean validateColumns() {			
		// A dropped MQT has no target columns to check, so it counts as valid.
		if (afterMQT == null)
			return true;
		
		if (afterMQT.getColumns()== null) 
			return false;
		
		return !afterMQT.getColumns().isEmpty();
	}

	/**
	 * Returns the containing database of the MQT
	 * 
	 * @return Database
	 */
	private Database getDatabase() {
		// getObject is cast to Table, so this assumes the changed object is a table with a schema.
		return ((Table) getObject()).getSchema().getDatabase();
	}


	/**
	 * Return the source model
	 * 
	 * @return Database
	 */
	protected Database getSourceModel() {
		// The source model is null when the MQT is newly created.
		return ( beforeMQT!=null) ? beforeMQT.getSchema().getDatabase() : null;
	}

	/**
	 * Return the target model
	 * 
	 * @return Database
	 */
	protected Database getTargetModel() {
		// The target model is null when the MQT is dropped or has no schema.
		return ( afterMQT!=null && afterMQT.getSchema()!=null) ? afterMQT.getSchema().getDatabase() : null;
	}

	/**
	 * Analyze changes in the primary key, masks and permissions.
	 */
	protected void analyzeRelatedChanges() {
		analyzePrimaryKey();
		analyzeMasks();
		analyzePermissions();

	}

	/**
	 * Determines whether the change moves the MQT to a different schema.
	 * 
	 * @return boolean
	 */
	private boolean isSchemaChange() {
		if (beforeMQT!=null && afterMQT!=null && 
				!beforeMQT.getSchema().getName().equals(afterMQT.getSchema().getName())) {
			return true;
		} 

		return false;
	}

	/**
	 * Determines whether the change has changed storage relative properties,
	 * forcing a DROP/CREATE, such as:
	 * 
	 * - data partitioning rule - tablespaces to use - distribution
	 * specification
	 * 
	 * @return boolean
	 */
	private boolean isStorageRelativechanged() {

		// Any of partitioning, tablespace or distribution changes forces a drop/create.
		if (LUWTableChange.hasDataPartitioningChanged(beforeMQT, afterMQT)
				|| LUWTableChange.tablespaceChangeRequiresTableDropCreate(beforeMQT, afterMQT)
				|| LUWTableChange.isDistributionChanged(beforeMQT, afterMQT)) {

			return true;
		}

		return false;
	}

	/**
	 * Returns whether the change requires a DROP/CREATE.
	 * 
	 * @return boolean
	 */
	@Override
	protected boolean mustDropCreate() {

		// A rename, a changed property, a schema change or a storage change
		// requires a drop/create
		if (isRename() || isAnyPropertyChanged()) {
			return true;
		} else if (isSchemaChange()) {
			return true;
		} else if (isStorageRelativechanged()) {
			return true;
		}

		return super.mustDropCreate();
	}

	/**
	 * Returns whether the change requires a DROP rather than a CREATE.
	 * 
	 * @return boolean
	 */
	@Override
	protected boolean mustDrop(Change causeChange) {

		// A change to the schema can cause an MQT change
		if (causeChange instanceof LUWSchemaChange) {
			// A schema change forces a drop of the MQT only when the schema itself is dropped and
			// not created again.
			return causeChange.isDropAndNotCreate();
		}

		return false;
	}

	/**
	 * Returns whether the change requires a DROP/CREATE because:
	 * 
	 * 1. the schema of the MQT is dropped and created 2. a base table changed
	 * in a way that would result in a drop or a change to an existing column
	 * used by the MQT 3. an alias used by the MQT is altered or dropped and
	 * created
	 * 
	 * All other table changes do not apply.
	 * 
	 * @return boolean
	 */
	@Override
	protected boolean mustDropCreate(Change causeChange) {

		if (causeChange instanceof LUWSchemaChange) {
			// A schema that is only altered does not affect the MQT; only a drop/create of the
			// schema does.
			if (causeChange.isDropCreate()) {
				// Schema DROP and CREATE - the MQT will be dropped and created
				addChangeRisk(causeChange, ChangeRiskType.SCHEMA_IMPACT_MQT_WARNING);
				return true;
			}
		}
		//Table change that results in MQT DROP CREATE
		else if (causeChange instanceof LUWTableChange && State.ALTER == causeChange.getState()) {
			// Only altered base tables are examined; created or dropped tables fall through to
			// false here.
			return isTableChangeRestrictedByMQT((LUWTableChange)causeChange);
		// Alias change that results in MQT DROP CREATE	
		} else if (causeChange instanceof LUWAliasChange
				&& (State.ALTER == causeChange.getState() || State.DROPCREATE == causeChange.getState())) {
			
			// Both an altered and a dropped-and-created alias force the MQT to be rebuilt.
			addChangeRisk(causeChange, ChangeRiskType.ALIAS_IMPACT_MQT_WARNING);
			return true;
		}
		
		return false;
	}

	/**
	 * Returns whether the change requires an ALTER.
	 * 
	 * @return boolean
	 */
	@Override
	protected boolean mustAlter() {

		// Only access control toggles and adding data partitions can be applied with ALTER; every
		// other difference is covered by mustDropCreate.
		if (isRowAccessControlChanged() || isColumnAccessControlChanged() || isOnlyAlterAddPartition()) {
			return true;
		}

		return false;
	}
	
	/**
     * 
     * This method validates the: alter may only add data partition(s) to a table. 
     * 
     */
	public boolean isOnlyAlterAddPartition() {
		if ((beforeMQT != null) && (afterMQT != null)) {
			// Both MQTs must exist; the partition comparison itself is delegated to
			// LUWTableChange.
			return LUWTableChange.isAlterSupportedAddPartition(beforeMQT.getDataPartitions(),afterMQT.getDataPartitions());
		} 
		
		return false;
	}

	/**
	 * Processes changes to the primary key.
	 * 
	 */
	private void analyzePrimaryKey() {

		PrimaryKey beforePrimaryKey = (beforeMQT!=null) ? beforeMQT.getPrimaryKey() : null;
		PrimaryKey afterPrimaryKey = (afterMQT!=null) ? afterMQT.getPrimaryKey() : null;

		// No primary keys, so no analysis required.
		if (beforePrimaryKey == null && afterPrimaryKey == null) {
			return;
		}

		// A factory may be unavailable for the database, in which case primary key changes are not
		// analyzed.
		ChangeFactory changeFactory = ChangeFactory.getChangeFactory(getDatabase());

		if (changeFactory != null) {
			Change primaryKeyChange = changeFactory.newChange(beforePrimaryKey, afterPrimaryKey);
			primaryKeyChange.analyze(null);
		}

	}
	/**
	 * Analyze change in the MQT masks.
	 */
	private void analyzeMasks() {
		analyzeMasksCreateUsecase();
		analyzeMasksAlterUsecase();
	}
	
	/**
	 * Analyze change in the MQT masks.
	 */
	private void analyzeMasksCreateUsecase() {
		LUWChangeFactory factory = LUWChangeFactory.getChangeFactory((Database) getDatabase());
		
		// This handles only a newly created MQT; existing MQTs are handled by the alter use case.
		if (beforeMQT != null || afterMQT == null) {
			return;
		}
		
		List<DB2Mask> afterMasks = afterMQT.getMasks();
		for (DB2Mask newMask : afterMasks) {
			PKey maskPKey = DB2MaskPKey.factory(newMask);
			// A mask already present in the source model is skipped, so no duplicate create is
			// produced.
			DB2Mask mask = (DB2Mask)maskPKey.find(getSourceModel());
			//mask not in oldmodel
			if(mask == null ) {
				Change maskChange = factory.newChange(null, newMask);
				// Analysis runs only on changes not yet analyzed, so a mask reached through
				// several paths is analyzed once.
				if(maskChange.isUnchanged())
					maskChange.analyze(null);
			}									
		}
	}
	/**
	 * Analyze change in the MQT masks.
	 */
	private void analyzeMasksAlterUsecase() {

		LUWChangeFactory factory = LUWChangeFactory.getChangeFactory((Database) getDatabase());
				

		// Neither may be null
		if (beforeMQT == null || afterMQT == null) {
			return;
		}

		List<DB2Mask> beforeMasks = beforeMQT.getMasks();
		List<DB2Mask> afterMasks = afterMQT.getMasks();
		// Copies are taken so matched masks can be removed without altering the model lists while
		// iterating them.
		List<DB2Mask> dropMasks = new ArrayList<DB2Mask>(beforeMasks);
		List<DB2Mask> createMasks = new ArrayList<DB2Mask>(afterMasks);
		
		// Neither may be null
		if (beforeMasks == null || afterMasks == null) {
			return;
		}

		for (DB2Mask beforeMask : beforeMasks) {
			PKey beforeMaskPKey = DB2MaskPKey.factory(beforeMask);
			DB2Mask oldMask = (DB2Mask)beforeMaskPKey.find(getSourceModel());
			for (DB2Mask afterMask : afterMasks) {
				PKey afterMaskPKey = DB2MaskPKey.factory(afterMask);
				DB2Mask newMask = (DB2Mask)afterMaskPKey.find(getTargetModel());
				//mask not moved
				if (beforeMaskPKey.equals(afterMaskPKey) && (oldMask != null && newMask != null)) {
					Change maskChange = factory.newChange(oldMask, newMask);
					if(maskChange.isUnchanged())
						maskChange.analyze(null);
					dropMasks.remove(oldMask);
					createMasks.remove(newMask);
				} 
			}
		}
		//mask not in after list, drop action
		if(dropMasks!=null) {
			for (DB2Mask oldMask : dropMasks) {
				PKey maskPKey = DB2MaskPKey.factory(oldMask);
				DB2Mask mask1 = (DB2Mask)maskPKey.find(getSourceModel());
				DB2Mask mask2 = (DB2Mask)maskPKey.find(getTargetModel());
				if (mask1 != null ) {
					// A mask is dropped only when it no longer exists in the target, or exists
					// there without a subject MQT.
					if (mask2 == null || mask2.getSubjectMQT() == null ) {
						Change maskChange = factory.newChange(oldMask, null);
						if(maskChange.isUnchanged())
							maskChange.analyze(null);
						}
					}
				}	
		}
		//new mask, create action
		if(createMasks!=null) {
			for (DB2Mask newMask : createMasks) {
				PKey maskPKey = DB2MaskPKey.factory(newMask);
				DB2Mask mask1 = (DB2Mask)maskPKey.find(getSourceModel());
				DB2Mask mask2 = (DB2Mask)maskPKey.find(getTargetModel());
				//mask not in oldmodel, create mask
				if (mask1 == null && mask2 != null) {
					Change maskChange = factory.newChange(null, newMask);
					if(maskChange.isUnchanged())
						maskChange.analyze(null);
				}				
			}
		}
	}
	
	/**
	 * Analyze change in the MQT permissions.
	 */
	private void analyzePermissions() {
		analyzePermissionsCreateUsecase();
		analyzePermissionsAlterUsecase();
	}	

	/**
	 * Analyze change in the MQT permissions.
	 */
	private void analyzePermissionsCreateUsecase() {
		LUWChangeFactory factory = LUWChangeFactory.getChangeFactory((Database) getDatabase());
		
		if (beforeMQT != null || afterMQT == null) {
			return;
		}
		
		List<DB2Permission> afterPermissions = afterMQT.getPermissions();
		// Same rule as for masks: only permissions not found in the source model produce a create
		// change.
		for (DB2Permission newPermission : afterPermissions) {
			PKey permissionPKey = DB2PermissionPKey.factory(newPermission);
			DB2Permission permission = (DB2Permission)permissionPKey.find(getSourceModel());
			//Permission not in oldmodel
			if(permission == null ) {
				Change permissionChange = factory.newChange(null, newPermission);
				if(permissionChange.isUnchanged())
					permissionChange.analyze(null);
			}									
		}
	}

	/**
	 * Analyze change in the MQT permissions.
	 */
	private void analyzePermissionsAlterUsecase() {
		LUWChangeFactory factory = LUWChangeFactory.getChangeFactory((Database) getDatabase());

		// Neither may be null
		if (beforeMQT == null || afterMQT == null) {
			return;
		}

		List<DB2Permission> beforePermissions = beforeMQT.getPermissions();
		List<DB2Permission> afterPermissions = afterMQT.getPermissions();
		// Copies let matched permissions be removed without changing the model lists being
		// iterated.
		List<DB2Permission> dropPermissions = new ArrayList<DB2Permission>(beforePermissions);
		List<DB2Permission> createPermissions = new ArrayList<DB2Permission>(afterPermissions);
		
		// Neither may be null
		if (beforePermissions == null || afterPermissions == null) {
			return;
		}

		// Identify permissions to add and drop		
		for (DB2Permission beforePermission : beforePermissions) {
			PKey beforePermissionPKey = DB2PermissionPKey.factory(beforePermission);
			DB2Permission oldPermission = (DB2Permission)beforePermissionPKey.find(getSourceModel());
			for (DB2Permission afterPermission : afterPermissions) {
				PKey afterPermissionPKey= DB2PermissionPKey.factory(afterPermission);
				DB2Permission newPermission = (DB2Permission)afterPermissionPKey.find(getTargetModel());
				//Permission not moved
				if (beforePermissionPKey.equals(afterPermissionPKey) && (oldPermission != null && newPermission != null)) {
					Change permissionChange = factory.newChange(oldPermission, newPermission);
					if(permissionChange.isUnchanged())
						permissionChange.analyze(null);
					dropPermissions.remove(oldPermission);
					createPermissions.remove(newPermission);
				} 
			}
		}
		//Permission not in after list, drop action
		if(dropPermissions!=null) {
			for (DB2Permission oldPermission : dropPermissions) {
				PKey permissionPKey = DB2PermissionPKey.factory(oldPermission);
				DB2Permission permission1 = (DB2Permission)permissionPKey.find(getSourceModel());
				DB2Permission permission2 = (DB2Permission)permissionPKey.find(getTargetModel());
				if (permission1 != null ) {
					// A permission is dropped only when it is gone from the target or no longer
					// has a subject MQT.
					if (permission2 == null || permission2.getSubjectMQT() == null ) {
						Change permissionChange = factory.newChange(oldPermission, null);
						if(permissionChange.isUnchanged())
							permissionChange.analyze(null);
					}
				}
			}
		}
		//new permission, create action
		if(createPermissions!=null) {		
			for (DB2Permission newPermission : createPermissions) {
				PKey permissionPKey = DB2PermissionPKey.factory(newPermission);
				DB2Permission permission1 = (DB2Permission)permissionPKey.find(getSourceModel());
				DB2Permission permission2 = (DB2Permission)permissionPKey.find(getTargetModel());
				//Permission not in oldmodel, create permission
				if (permission1 == null && permission2 != null) {
					Change permissionChange = factory.newChange(null, newPermission);
					if(permissionChange.isUnchanged())
						permissionChange.analyze(null);
				}
			}
		}
	}
	/**
	 * Indicates whether row access control must be changed because its value has
	 * changed from activated to deactivated or vice versa.
	 * 
	 * @return boolean true if row access control must be changed.
	 */
	public boolean isRowAccessControlChanged() {
		// mayBeAlter guards both MQT references before their flags are read.
		if (mayBeAlter() && beforeMQT.isActivateRowAccessControl() != afterMQT.isActivateRowAccessControl()) 
			return true;
		else 
			return false;

	}

	/**
	 * Indicates whether column access control must be changed because its value has
	 * changed from activated to deactivated or vice versa.
	 * 
	 * @return boolean true if column access control must be changed.
	 */
	public boolean isColumnAccessControlChanged() {
		if (mayBeAlter() && beforeMQT.isActivateColumnAccessControl() != afterMQT.isActivateColumnAccessControl()) 
			return true;
		else 
			return false;
	}
	/**
	 * Returns whether the MQT must be dropped and created because its base table
	 * changed in a way that would require a drop or a change to an existing column used by the MQT.
	 * 	
	 * @return boolean
	 */
	private boolean isTableChangeRestrictedByMQT(LUWTableChange causeChange) {
		
		//Base Table rename that results in MQT DROP CREATE
		if ( causeChange.isRename()) {
			// A base table rename invalidates the query text of the MQT, so the MQT must be
			// recreated.
			addChangeRisk(causeChange, ChangeRiskType.TABLE_IMPACT_MQT_WARNING);
			return true;
		}

		//Column change that results in MQT DROP CREATE
		Collection<Change> childChanges = causeChange.getChildChanges();
		for (Change childChange : childChanges) {
			if ((childChange instanceof LUWColumnChange) && (childChange.isChanged())) {
				if ( childChange.getState() == State.DROP ) {
					addChangeRisk(causeChange, ChangeRiskType.TABLE_IMPACT_MQT_WARNING);
					return true;
				} else if( childChange.getState() == State.CREATE){
					// New columns cannot be referenced by the existing MQT query, so they never
					// force a rebuild.
					continue;
				} else {
					LUWColumnChange columnChange = (LUWColumnChange)childChange;
					//Type change, Inline Length, nullability and Rename that results in MQT DROP CREATE.
					boolean isRestricted = columnChange.isNullabilityChanged()|| columnChange.isInlineLengthIncreased() || 
							columnChange.isInlineLengthReduced()|| columnChange.isDataTypeChanged() || columnChange.isRename();
					
					if ( isRestricted ) {
						addChangeRisk(causeChange, ChangeRiskType.TABLE_IMPACT_MQT_WARNING);
						return true;						
					}
				}
			}
		}
		
		return false;
	}

	/**
	 * Retrieves the list of change commands required to set the MQT to its
	 * target state.
	 * 
	 * @return List<ChangeCommand>
	 */
	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {

		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		// Drop required
		if (needsDropStatement()) {
			// Access control is deactivated before the DROP, so the drop order is deactivate row,
			// deactivate column, then drop.
			if (beforeMQT.isActivateRowAccessControl()) {
				commands.add(new LuwAlterTableDeactivateRowAccessControlCommand(this));
			}
			if (beforeMQT.isActivateColumnAccessControl()) {
				commands.add(new LuwAlterTableDeactivateColumnAccessControlCommand(this));
			}
			commands.add(new LuwDropMQTTableCommand(this));
		}
		if (needsCreateStatement()) {

			// Enable access control if activated for the table
			if (afterMQT.isActivateRowAccessControl()) {
				commands.add(new LuwAlterTableActivateRowAccessControlCommand(this));
			}
			if (afterMQT.isActivateColumnAccessControl()) {
				commands.add(new LuwAlterTableActivateColumnAccessControlCommand(this));
			}
			// Targets newer than version 10.5.3, as judged by Services, get the V105 create
			// command; all others get the older one.
			if (Services.isVersionGreaterThen(getTargetModel(), 10, 5, 3)) 
				commands.add(new LuwCreateMQTTableCommandV105(this));
			else
				commands.add(new LuwCreateMQTTableCommand(this));
		}

		// Alter required
		if (needsAlterStatement()) {
			// Disable access control if at least one of the affected properties was activated before
			if (beforeMQT.isActivateRowAccessControl() && isRowAccessControlChanged()) {				
				commands.add(new LuwAlterTableDeactivateRowAccessControlCommand(this));
			}
			if (beforeMQT.isActivateColumnAccessControl() && isColumnAccessControlChanged()) {				
				commands.add(new LuwAlterTableDeactivateColumnAccessControlCommand(this));
			}
			// Enable access control if activated for the table
			if (afterMQT.isActivateRowAccessControl() && isRowAccessControlChanged()) {				
				commands.add(new LuwAlterTableActivateRowAccessControlCommand(this));
			}
			if (afterMQT.isActivateColumnAccessControl() && isColumnAccessControlChanged()) {				
				commands.add(new LuwAlterTableActivateColumnAccessControlCommand(this));
			}
			
			//Adding partition is supported by Alter
			if (isOnlyAlterAddPartition()){
				commands.add(new LuwAlterTableAddPartitionCommand(this));
			}
		}

		// Comment required
		if (needsCommentStatement()) {
			// The comment command is added last, after any drop, create or alter.
			commands.add(new LuwCommentCommand(afterMQT));
		}

		return commands;
	}

	/**
	 * Returns whether any property other than the name and the access control
	 * settings, or the SQL of the query expression, has changed.
	 * 
	 * @return boolean true if such a property or the query has changed, otherwise false
	 */
	private boolean  isAnyPropertyChanged(){

		// Get the list of changed properties
		List<String> changedProperties = getNamesOfChangedProperties();
		// Renames and access control toggles are excluded because they are handled by isRename and
		// by ALTER commands; any other changed property forces a drop/create.
		changedProperties.remove("name");
		changedProperties.remove("activateRowAccessControl");
		changedProperties.remove("activateColumnAccessControl");	
		if (!changedProperties.isEmpty()) {
			return true;
		}
		
		QueryExpression beforeExpression = beforeMQT.getQueryExpression();
		QueryExpression afterExpression = afterMQT.getQueryExpression();

		String beforeSQL = beforeExpression == null ? null : beforeExpression.getSQL();
		String afterSQL = afterExpression == null ? null : afterExpression.getSQL();		
		// The query text is compared with null and empty treated as equal, so an absent and a
		// blank query do not count as a change.
		return !areStringsEqual_nullEqualsEmpty(beforeSQL, afterSQL);
	}
	
	private SQLQueryParseResult parseSQL(String schemaName, Database db, String sql ) throws SQLParserException, SQLParserInternalException {
	
		// Unqualified table names in the query resolve against the MQT's own schema.
		TableReferenceResolver resolver = new TableReferenceResolver(db, schemaName );
		DataTypeResolver resolver1 = new DataTypeResolver();
		List postParseProcessors = new ArrayList();
		// Table references are resolved before data types, since type resolution relies on
		// resolved tables.
		postParseProcessors.add(0, resolver);
		postParseProcessors.add(1,resolver1);
		SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
		// The MQT's own schema is omitted from generated SQL, so references stay unqualified.
		sourceFormat.setOmitSchema(schemaName);
		SQLQueryParserManager parserManager = new SQLQueryParserManager(sourceFormat,postParseProcessors);

		return parserManager.parseQuery(sql);
	}
    /**
     * 
     * This method validates: 
     * For system managed maintenance MQT the following constraint has to be satisified with MQT's organizeby attribute:
     * all of the base tables are with organizeby column if subject table is column organized; 
     * 
     */
	private boolean isAllBaseTablesOrgByColumn(List<LUWTable> tables) {

		// An empty or null list passes, so the check holds vacuously with no base tables.
		if (tables != null && tables.size()>0)
		{			
			for (LUWTable t : tables ) {
				//column table definition
				if (!ModelUtility.isColumnTable(t))
					return false;				
			}
		}	
		return true;
	}
	
    /**
     * 
     * This method validates: 
     * For system managed maintenance MQT the following constraint has to be satisified with MQT's organizeby attribute:
     * all of the base tables are with organizeby row if subject table is column organized
     * 
     */
	private boolean isAllBaseTablesOrgByRow(List<LUWTable> tables) {

		// An empty or null list passes here as well, so with no base tables both organization
		// checks are true.
		if (tables != null && tables.size()>0)
		{
			
			for (LUWTable t : tables ) {
				//column table definition
				if (ModelUtility.isColumnTable(t))
					return false;				
			}
		}	
		return true;
	}
	private List<LUWTable> getBaseTables() {
		
		QueryExpression exp = afterMQT.getQueryExpression();
		if ( exp == null )
			return null;
		
		String sql = exp.getSQL();
		if ( sql == null || sql.length() == 0) {
			return null;
		}
		String schemaName = afterMQT.getSchema().getName();
		Database database= (Database)afterMQT.getSchema().getDatabase();
		List<LUWTable> tables = new ArrayList<LUWTable>();
		try{
			SQLQueryParseResult parseResult = parseSQL(schemaName,database,sql);
			List semanticErrors = parseResult.getErrorList();

			if( semanticErrors.size() > 0 ){			
				String errorMsg = "Error in retriving MQT base tables: ";	

				for (int i=0;i<semanticErrors.size();i++){
					SQLParseErrorInfo errorInfo = (SQLParseErrorInfo)semanticErrors.get(i);					
					if(i >0)
						errorMsg += "; ";
					errorMsg +=  errorInfo.getParserErrorMessage();
					DDLServicePlugin.log(errorMsg);
				}

				// Semantic errors yield an empty list rather than null, so validate still enters
				// its base-table checks; with no tables both isAllBaseTablesOrgBy methods return
				// true.
				return tables;
			}
			tables = getMQTBaseTablesFromQuery(parseResult);
		} catch (Exception ex){			
			DDLServicePlugin.log(ex);
		}
		return tables;

	}
	private List<LUWTable> getMQTBaseTablesFromQuery(SQLQueryParseResult parseResult) {
		QueryStatement qs = parseResult.getQueryStatement();
		List<LUWTable> baseTables = new ArrayList<LUWTable>();
		
		// Only SELECT statements yield base tables; any other statement yields an empty list.
		if (qs!= null && qs instanceof QuerySelectStatement){
			List<TableInDatabase> tables = StatementHelper.getTablesForStatement(qs);
			for ( TableInDatabase table : tables) {
				String schemaName = table.getDatabaseTable().getSchema().getName(); 
				String tableName = table.getDatabaseTable().getName();
				SQLTablePKey tbpkey = (SQLTablePKey) SQLTablePKey.factory(schemaName, tableName);
				// Base tables are looked up in the target model; a table missing there adds a null
				// entry to the list.
				LUWTable baseTable = (LUWTable)tbpkey.find(getTargetModel());
				baseTables.add(baseTable);

			}
		}	

		return baseTables;
	}
	
	public static String copyright() { 
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	}	

}
