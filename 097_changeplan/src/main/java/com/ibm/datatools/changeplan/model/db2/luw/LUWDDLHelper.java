package com.ibm.datatools.changeplan.model.db2.luw;

import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWMaskChange;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.CommandList;
import com.ibm.datatools.ddl.service.command.IRemoteUserIdentifierCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateMQTTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropMQTTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropTableCommand;
import com.ibm.datatools.ddl.service.command.maintenance.db2.luw.LuwMaintenanceGenerator;
import com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider.LuwDataCaptureProvider;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwCommandOrder;
import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Builds the ordered DDL command list for a LUW change plan.
 */
public class LUWDDLHelper {
	
	/// data members ///
	/**
	 * parent change plan
	 */
	private LUWChangePlan changePlan = null;
	/**
	 * if table protected by LBAC or FGAC or RCAC
	 */
	private boolean isTableProtectedByLBACorFGACorRCAC = false;
	/**
	 * cache evaluated shared objects.
	 */
	private Map<SQLObject, Boolean> alreadyAnalysised = new HashMap<SQLObject, Boolean>();
	
	/// constructors ///
	/**
	 * construct a LUW DDL helper for a change plan.
	 * @param changePlan parent change plan
	 */
	public LUWDDLHelper(LUWChangePlan changePlan) {
		this.changePlan = changePlan;
	}
	
	/// public methods ///
	/**
	 * @param changesToGenerate
	 * @return command list
	 * This is the main entry point for generate command list
	 */
	public CommandList getChangePlanCommandList(List<UserChange> changesToGenerate) {
		
		// analyze all changes, may generate more changes, may generate warning for some change out of control
		analyzeUserChanges(changesToGenerate);
		
		// get all commands for changes	
		CommandList changes = convertToCommandList();
		
		// order the commands
		CommandList orderedCommands = orderCommands(changes);

		// Reset on every call so a previous plan's result cannot carry over; data preservation is
		// turned off when any created or dropped table in the ordered list is LBAC, column-access
		// or row-access protected.
		isTableProtectedByLBACorFGACorRCAC = false;
		if ( this.checkForLBACProtectedTables(orderedCommands) ||
			 this.checkForFGACProtectedTables(orderedCommands)) {
			isTableProtectedByLBACorFGACorRCAC = true;
			// Only ever switched off here, never back on, so a later unprotected plan still sees
			// the earlier false setting.
			changePlan.setDataPreservationEnabled(false);
		}

		return orderedCommands;
	}
    public boolean isTableProtectedByLBACorFGACorRCAC() {
    	return isTableProtectedByLBACorFGACorRCAC;
    }

	/**
	 * Get all the commands for the changes.
	 * @return all the commands for changes, without base model maintenance commands. 
	 */
	public CommandList convertToCommandList() {
		CommandList commands = new CommandList();
		
		// load previous table data capture status
		LuwDataCaptureProvider.loadTableDataCaptureStatus(this.changePlan.getChangeFactory());
		// now get all command list for all the changes.
		for(Change change : this.changePlan.getChangeFactory().getChanges()) {
			// A command can be produced by more than one change, so each one is added only once;
			// the first occurrence keeps its position.
			List<ChangeCommand> commandsForChange = change.getChangeCommands(this.changePlan.getChangeFactory().getChangeMap());
			if (commandsForChange != null && commandsForChange.size() > 0) {
				for(ChangeCommand newCommand : commandsForChange) {
					if (!commands.getCommands().contains(newCommand))
						commands.add(newCommand);
				}
			}
		}
		
		// set grant/revoke to do or undo
		authorizeRemoteIdentifierCommands(commands);
		
		return commands;
	}
	
    public CommandList applyMaintenanceCommands(CommandList commands) {
		return LuwMaintenanceGenerator.getMaintenanceCommands(
				commands, 
				((DB2ChangePlanOptions)this.changePlan.getOptions()).getMaintenanceOptionsAsInteger(this.changePlan.getDbcfgHelper()), 
				this.getConnectionInfo(),
				this.changePlan.getSourceDatabase(),
				this.changePlan.getTargetDatabase());
    }
    
    /**
     * convert connection profile to connection info for access db2 level
     * @return {@link ConnectionInfo}
     */
    private ConnectionInfo getConnectionInfo() {
        IConnectionProfile profile =  ProfileManager.getInstance().getProfileByInstanceID(this.changePlan.getSourceDatabaseIdentifier());
		return (profile != null) ? ObjectConverterServices.getConnectionInfo(profile) : null;
    }
    
	public CommandList orderCommands(CommandList originalList) {
		LuwCommandOrder orderer = new LuwCommandOrder(this.changePlan.getSourceDatabase(), this.changePlan.getTargetDatabase());
		return orderer.orderCommands(originalList);
	}
	
	/**
	 * analysis changes
	 * @param changesToGenerate
	 */
	public void analyzeUserChanges(List<UserChange> changesToGenerate) {

		if (this.changePlan.getChangeFactory() == null)
			return;

		// The cache must start empty, because the change factory is rebuilt from scratch below and
		// old objects would otherwise be skipped.
		alreadyAnalysised.clear();

		// setup all changes from scratch
		Map<String, Object> changeOptions = changePlan.prepareChangeOptions();
		// Migrate-data user changes never become factory changes, so they produce no commands
		// here.
		this.changePlan.getChangeFactory().clear();
		for(UserChange userchange : changesToGenerate) {
			// skip migrate data change from change factory
			if (!userchange.isMigrateData()) {
				this.changePlan.getChangeFactory().newChange(userchange, changeOptions);
			}
		}

		// first, gather all direct changes.
		int changecount = 0;
		// Analysis can add new changes to the factory; the loop repeats until a full pass adds
		// none. For example, 3 changes growing to 5 trigger a second pass, and 5 staying 5 stops
		// it.
		while (changePlan.getChangeFactory().getChanges().size() > changecount) {
			changecount = changePlan.getChangeFactory().getChanges().size();
			for (Change change : this.changePlan.getChangeFactory().getChanges()) {
				// only analyze top level changes. Other levels will be calculated by ITS parent.
				if (change.getParentChange() == null ) {
					analyzeChildChanges(change);
					SQLObject obj = change.getObject();
					// Each object is analyzed once per run even if several top level changes share
					// it; the cache marks it before analysis.
					if (alreadyAnalysised.get(obj) == null) {
						alreadyAnalysised.put(obj, true);
						analyzeChange(change, null);
					}
				}
			}
			/*
			 * Force-analyze pending changes after analyzing all the Changes in the ChangeFactory.
			 * This runs the impact analysis between the modified columns and the flagged objects
			 * that would be impacted by those modified columns.
			 */
			Collection<Change> changes = this.getChangesRequiringImpactAnalysis();
			// Impact analysis can flag further changes, so it repeats until no change still asks
			// for it; clearing the flag on each precipitating change is what lets this end.
			while (!changes.isEmpty()) {
				for (Change precipitatingChange : changes) {
					for (Change subjectChange : precipitatingChange.getImpactedObjects()) {
						// Impacted objects are analyzed again even when already cached, because
						// the precipitating change can alter their result.
						analyzeChange(subjectChange, precipitatingChange);
						SQLObject obj = subjectChange.getObject();
						alreadyAnalysised.put(obj, true);
					}
					
					precipitatingChange.clearIsImpactAnalysisRequired();
				}
				/* 
				 * Reinvoke code within loop. Some Changes should need Impact Analysis when impacted 
				 * by precipitating changes above.
				 */
				changes = this.getChangesRequiringImpactAnalysis();
			}
		}
	}

	/**
	 * Children are analyzed depth first, before the parent's own analysis, so a parent sees its
	 * children already analyzed.
	 */
	private void analyzeChildChanges(Change change) {

		// calculate all children changes
		for (Change childChange : change.getChildChanges()) {
			SQLObject obj = childChange.getObject();
			if (alreadyAnalysised.get(obj) == null) {
				alreadyAnalysised.put(obj, true);
				// recursive
				analyzeChildChanges(childChange);
				analyzeChange(childChange, null);
			}
		}
	}

	/**
	 * @return all changes required impact analysis
	 */
	private Collection<Change> getChangesRequiringImpactAnalysis() {
		List<Change> changes = new ArrayList<Change>();
		for (Change change : this.changePlan.getChangeFactory().getChanges()) {
			// skip changes that need no impact analysis and privilege changes
			if (change.isImpactAnalysisRequired() && !isPrivilegeChange(change)) {
					changes.add(change);
			}
		}
		return changes;
	}
	
	/**
	 * analyze one change
	 * @param subjectChange
	 * @param precipitatingChange
	 */
	private static void analyzeChange(Change subjectChange, Change precipitatingChange) {
		// There is no impact change during mask and column change. Directly return
		if ((subjectChange instanceof LUWMaskChange) && (precipitatingChange instanceof LUWColumnChange)) {
			return;
		}
		subjectChange.analyze(precipitatingChange);
	}

	private boolean checkForLBACProtectedTables(CommandList commands) {
		boolean isPolicy = false;
		boolean isLabel = false;
		for(ChangeCommand cmd : commands.getCommands()) {
			if( cmd instanceof LuwCreateTableCommand || 
				cmd instanceof LuwDropTableCommand) {
				PKey pkey = cmd.pkey();
				if (pkey instanceof SQLTablePKey) {
					LUWTable table = null;
					// A dropped table may exist only in the source model, so the target is tried
					// first and the source second.
					table = (LUWTable) pkey.find(this.changePlan.getTargetDatabase());
					if (table == null) {
						table = (LUWTable) pkey.find(this.changePlan.getSourceDatabase());
					}
					if (table != null) {
						if (table.getSecurityPolicy() != null) {
							isPolicy = true;
						}
						List<LUWColumn> columns = table.getColumns();
						for (LUWColumn column : columns) {
							if (column.getSecurityLabel() != null) {
								isLabel = true;
								// One labeled column is enough; the loop still goes on to later
								// commands only to look for a policy.
								break;
							}
						}
					}
				}
			}
		}
		if (isPolicy || isLabel) {
			return true;
		}
		return false;
	}
	
	private boolean checkForFGACProtectedTables(CommandList commands) {
		LUWTable table;
		LUWMaterializedQueryTable mqt;
		for(ChangeCommand cmd : commands.getCommands()) {
			if( cmd instanceof LuwCreateTableCommand || 
				cmd instanceof LuwDropTableCommand ||
				cmd instanceof LuwCreateMQTTableCommand ||
				cmd instanceof LuwDropMQTTableCommand) {
				PKey pkey = cmd.pkey();
				if (pkey instanceof SQLTablePKey) {
					table = null;
					table = (LUWTable) pkey.find(this.changePlan.getTargetDatabase());
					if (table == null) {
						table = (LUWTable) pkey.find(this.changePlan.getSourceDatabase());
					}
					if (table != null && (table.isActivateColumnAccessControl() || table.isActivateRowAccessControl())) {
							return true;
					}
				} else {
					mqt = null; 
					if (pkey.find(this.changePlan.getTargetDatabase()) instanceof LUWMaterializedQueryTable) {
						mqt = (LUWMaterializedQueryTable) pkey.find(this.changePlan.getTargetDatabase());
					}
					if (mqt == null && pkey.find(this.changePlan.getSourceDatabase()) instanceof LUWMaterializedQueryTable) {
						mqt = (LUWMaterializedQueryTable) pkey.find(this.changePlan.getSourceDatabase());
					}
					if (mqt != null && (mqt.isActivateColumnAccessControl() || mqt.isActivateRowAccessControl())) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * This utility method is to check whether it is a privilege change.
	 * @param change
	 * @return true if the changed object is a privilege object
	 */
	private boolean isPrivilegeChange(Change change) {
		SQLObject editObject = null;
		if (change.getAfterObject() != null) {
			editObject = change.getAfterObject();
		} else {
			editObject = change.getBeforeObject();
		}
		
		return ModelUtility.isPrivilegeObject(editObject);
	}
	
	/**
	 * Set all grant/revoke commands to do or undo.
	 * @param list
	 */
	public void authorizeRemoteIdentifierCommands(CommandList list) {
		// On a null list the stored do or undo lists are left as they are; an empty list clears
		// them.
		if (list == null) return;
				
		// clear current remote user identifier commands
		if ( this.changePlan.isGeneratingUndoCommands() )
			this.changePlan.getUndoRemoteIdentifierCommands().clear();
		else
			this.changePlan.getDoRemoteIdentifierCommands().clear();

		List<ChangeCommand> commands = list.getCommands();
		if(commands == null || commands.size() == 0) return;
		
		for(ChangeCommand cc : commands) {
			if(cc instanceof IRemoteUserIdentifierCommand) {
				IRemoteUserIdentifierCommand ruic = (IRemoteUserIdentifierCommand)cc;
				// Every grant/revoke command takes the plan's current authorization state before
				// it is recorded.
				ruic.authorize(this.changePlan.isAuthorized());
				if (this.changePlan.isGeneratingUndoCommands())
					this.changePlan.getUndoRemoteIdentifierCommands().add(ruic);
				else
					this.changePlan.getDoRemoteIdentifierCommands().add(ruic);
			}
		}
	}
}
