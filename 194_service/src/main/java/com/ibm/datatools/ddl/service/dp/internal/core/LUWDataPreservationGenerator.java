/*
 * Adds data-preservation steps to a DB2 LUW change plan. It scans the do and undo command lists
 * and groups their commands by affected base table into DataPreservationEntry objects. It then
 * puts export commands ahead of the DDL and merges load commands in after it.
 * generateExecuteCommands works on the do list against the target model, and
 * generateRollbackCommands works on the undo list against the source model. Both go through
 * applyDataPreservation, which builds the cached dpEntries on first use and keeps them until
 * clearEntries. The do scan fills the dropped, altered and needs-preservation key lists, and the
 * undo scan reads them, so do entries must always be built first.
 */
package com.ibm.datatools.ddl.service.dp.internal.core;

import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.changeplan.LUWDBCFGHelper;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.CommandList;
import com.ibm.datatools.ddl.service.command.CompositeChangeCommand;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWLoadChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLAlterCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLDropCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateForeignKeyCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRenameTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwTruncateTableCommand;
import com.ibm.datatools.ddl.service.dp.LuwExportCommandProvider;
import com.ibm.datatools.ddl.service.dp.LuwLoadCommandProvider;
import com.ibm.datatools.ddl.service.dp.internal.core.DataPreservationEntry.DPEntryType;
import com.ibm.datatools.ddl.service.model.LUWTableChangeTracker;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.cme.sql.util.SQLObjectPrioritizerImpl;
import com.ibm.dbtools.cme.util.resource.RelatedAdaptable;
import com.ibm.dbtools.sql.internal.pkey.SQLColumnPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Data preservation generator for db2 luw.
 */
public class LUWDataPreservationGenerator implements RelatedAdaptable {

	public static final String IXF_DATA_FILE_TYPE = "IXF";
	public static final String DEL_DATA_FILE_TYPE = "DEL";
	/**
	 * Cached entries for both passes; null or zero length counts as not built, so an empty result
	 * is rebuilt on every request.
	 */
	private DataPreservationEntry[] dpEntries;
	/**
	 * Scratch map from table key to entry, live only during initializeDataPreservationEntries: it
	 * is replaced at the start of that scan and set to null at its end, so the initialize* helpers
	 * that read it must only run inside that scan.
	 */
	Map<PKey, DataPreservationEntry> dpEntryMap;
	private Database targetModel;
	private Database sourceModel;
	private boolean isUndoEnabled;
	private boolean isDataPreservationEnabled;
	/**
	 * When true, getDataPreservationEntries returns entries even if the command list is empty.
	 */
	private boolean isDataMigration = false;
	private CommandList doCommands;
	private CommandList undoCommands;
	/**
	 * The three key lists are filled while the do list is scanned and read while the undo list is
	 * scanned; lookups are equality scans, so a key added twice gives the same answer.
	 */
	private List<SQLTablePKey> tablesDroppedInDO;
	private List<SQLTablePKey> tablesAlteredInDO;
	private List<SQLTablePKey> tablesRequiringDP;
	private RelatedAdaptable parentAdapter;
	private String dataFileFolder;
	/**
	 * One ColumnMappingList per table, shared by every do entry for that table, so mappings
	 * survive clearEntries and a rebuild.
	 */
	private Map<Table, ColumnMappingList> columnMaps = new HashMap();
	private List<UserChange> dataMigrationChanges;
	private LUWDBCFGHelper dbcfgHelper;

	/**
	 * Both command lists start empty and undo is off until the setters are called.
	 */
	public LUWDataPreservationGenerator(RelatedAdaptable adapter, Database source, Database target, LUWDBCFGHelper dbcfgHelper) {
		super();
		this.parentAdapter = adapter;
		this.sourceModel = source;
		this.targetModel = target;
		this.doCommands = new CommandList();
		this.undoCommands = new CommandList();
		this.tablesDroppedInDO = new ArrayList();
		this.tablesAlteredInDO = new ArrayList();
		this.tablesRequiringDP = new ArrayList();
		this.dbcfgHelper = dbcfgHelper;
	}

	/**
	 * With refresh true, a previously set data file folder is pushed again onto the rebuilt
	 * entries.
	 */
	public void generateExecuteCommands(boolean refresh) {
		applyDataPreservation(false, isUndoEnabled(), getTargetModel(), doCommands, refresh);
	}

	public void generateRollbackCommands() {
		applyDataPreservation(true, isUndoEnabled(), getSourceModel(), undoCommands, false);
	}

	/**
	 * Builds entries only while the cache is empty; do entries come first because the undo scan
	 * depends on the key lists the do scan records; undo entries are added only when undo is
	 * enabled.
	 */
	public DataPreservationEntry[] initDataPreservationEntries() {
		if (this.isEmpty()) {
			List<DataPreservationEntry> entries = initializeDataPreservationEntries(getChangeCommands(), DPEntryType.DO);
			if (isUndoEnabled()) {
				List<DataPreservationEntry> undoDpEntries = initializeDataPreservationEntries(getUndoCommands(),
						DPEntryType.UNDO);
				entries.addAll(undoDpEntries);
			}
			dpEntries = entries.toArray(new DataPreservationEntry[entries.size()]);
			updateCustomColumnMapping();
		}
		return dpEntries;
	}

	/**
	 * Ignores the call when either output list is null; otherwise it clears both lists, rebuilds
	 * the cache from the migration changes regardless of what was cached, and only after producing
	 * the exports and loads runs problem checks and casting on the new entries.
	 */
	public void initUnloadAndExportCommandsForMigrateData(List<ChangeCommand> exportCommands,
			List<ChangeCommand> loadCommands) {
		if (exportCommands == null || loadCommands == null) {
			return;
		}
		exportCommands.clear();
		loadCommands.clear();
		List<DataPreservationEntry> entries = initializeDPEntriesForDataMigration();
		dpEntries = entries.toArray(new DataPreservationEntry[entries.size()]);
		if (this.dataFileFolder != null) {
			updateAllEntriesDataFileFolder(this.dataFileFolder);
		}
		exportCommands.addAll(Arrays.asList(getExportCommands(getTargetModel())));
		loadCommands.addAll(Arrays.asList(getLoadCommands(false, getTargetModel(), true)));
		updateEntries(dpEntries, false);
	}

	/**
	 * Loads come from enabled entries matching the pass, are ordered by table dependencies in db,
	 * and restart-identity commands are appended after sorting, so they follow every load.
	 */
	public ChangeCommand[] getLoadCommands(boolean isUndo, Database db, boolean removeCycles) {
		List<DataPreservationEntry> entries = getEnabledDataPreservationEntries();
		List<ChangeCommand> cmds = getLoadCommands(entries, isUndo);
		pkeySortCommands(cmds, db, removeCycles);
		addRestartIdentityCommands(cmds, entries, isUndo);
		return cmds.toArray(new ChangeCommand[cmds.size()]);
	}

	/**
	 * Exports are taken from enabled entries, one per data file, with composite commands expanded
	 * into their parts.
	 */
	public ChangeCommand[] getExportCommands(Database db) {
		List<DataPreservationEntry> entries = getEnabledDataPreservationEntries();
		List<ChangeCommand> cmds = getExportCommands(entries);
		return flattenCommands(cmds);
	}

	/**
	 * A null result makes applyDataPreservation do nothing when there are no commands and this is
	 * not a migration.
	 */
	private DataPreservationEntry[] getDataPreservationEntries(CommandList commands) {
		if (!isDataMigration() && commands.isEmpty()) {
			return null;
		}
		DataPreservationEntry[] entries = initDataPreservationEntries();
		return entries;
	}

	private List<DataPreservationEntry> getEnabledDataPreservationEntries() {
		List<DataPreservationEntry> list = new ArrayList();
		DataPreservationEntry[] entries = initDataPreservationEntries();
		for (DataPreservationEntry entry : entries) {
			if (entry.isEnabled()) {
				list.add(entry);
			}
		}
		return list;
	}

	/**
	 * Problem checks run only for do entries, automatic casting for do and alter entries, and
	 * custom column mapping is refreshed for every entry.
	 */
	private void updateEntries(DataPreservationEntry[] entries, boolean isUNDO) {
		for (DataPreservationEntry entry : entries) {
			if (entry.getType() == DPEntryType.DO) {
				entry.checkProblems(isUNDO);
			}
			if (entry.getType() == DPEntryType.DO || entry.getType() == DPEntryType.ALTER) {
				entry.applyAutomaticCasting();
			}
			entry.updateCustomColumnMapping();
		}
	}

	private void applyAutomaticCasting(DataPreservationEntry[] entries) {
		for (DataPreservationEntry entry : entries) {
			if (entry.getType() == DPEntryType.DO || entry.getType() == DPEntryType.ALTER) {
				entry.applyAutomaticCasting();
			}
			entry.updateCustomColumnMapping();
		}
	}

	/**
	 * Execute pass: exports are placed before all DDL so data is unloaded before tables change;
	 * then, for both passes, loads are merged around foreign key creations and the result replaces
	 * the contents of the same CommandList the caller holds.
	 */
	private void applyDataPreservation(boolean isUndoCommand, boolean isUndoEnabled, Database db, CommandList commands,
			boolean refresh) {
		DataPreservationEntry[] entries = getDataPreservationEntries(commands);
		if (entries == null) {
			return;
		}
		updateEntries(entries, isUndoCommand);
		if (refresh && dataFileFolder != null) {
			updateAllEntriesDataFileFolder(dataFileFolder);
		}
		if (!isUndoCommand) {
			CommandList unloadCommands = new CommandList();
			for (ChangeCommand cc : getExportCommands(db)) {
				unloadCommands.add(cc);
			}
			// Inserting at index zero keeps the exports ahead of every existing command.
			commands.addAll(0, unloadCommands.getCommands());
		}
		CommandList loadCommands = new CommandList();
		for (ChangeCommand cc : getLoadCommands(isUndoCommand, db, true)) {
			loadCommands.add(cc);
		}
		CommandList cmds = new CommandList();
		cmds.addAll(checkLuwCreateForeignKeyCommandsAndInsertDP(commands, loadCommands).getCommands());
		// The merged list already holds every original command, so the original is emptied and
		// refilled rather than replaced, keeping the caller's reference valid.
		commands.getCommands().clear();
		commands.addAll(cmds.getCommands());
		// When undo is off, entries are checked once more after commands are generated.
		if (!isUndoCommand && !isUndoEnabled) {
			updateEntries(entries, isUndoCommand);
		}
	}

	// Loads of a referenced table are placed before the foreign key that refers to it.
	private CommandList checkLuwCreateForeignKeyCommandsAndInsertDP(CommandList ddlCommands, CommandList loadCommands) {
		// Example: DDL [create T, create FK from C to P] with loads [load P, load C] gives [create
		// T, load P, create FK, load C]; load P moves ahead of the key with set integrity forced,
		// and loads not pulled forward go after all DDL.
		CommandList commands = new CommandList();
		CommandList loadCommandsCopy = new CommandList();
		for (ChangeCommand cc : ddlCommands.getCommands()) {
			if (cc instanceof LuwCreateForeignKeyCommand) {
				Table table = ((ForeignKey) ((SQLChangeCommand) cc).getChangeObject()).getReferencedTable();
				PKey tablePKey = DDLServicePlugin.getPKeyProvider().identify(table);
				// The copy is refilled for each foreign key so that removing from loadCommands
				// inside the inner loop does not disturb the iteration; a load already moved for
				// an earlier key is gone from loadCommands and is not added twice.
				loadCommandsCopy.getCommands().clear();
				loadCommandsCopy.addAll(loadCommands.getCommands());
				for (ChangeCommand lc : loadCommandsCopy.getCommands()) {
					if (tablePKey.equals(lc.pkey())) {
						((LUWLoadChangeCommand) lc).setForceSetIntegrity(true);
						commands.add(lc);
						loadCommands.remove(lc);
					}
				}
			}
			commands.add(cc);
		}
		if (!loadCommands.isEmpty()) {
			commands.addAll(loadCommands.getCommands());
		}
		return commands;
	}

	/**
	 * The first entry for each data file path wins, and entries with a null or empty path produce
	 * no export; two entries writing the same file yield one export command.
	 */
	private List<ChangeCommand> getExportCommands(List<DataPreservationEntry> list) {
		List<ChangeCommand> commands = new ArrayList();
		Set<String> uniqueDataFileNames = new HashSet();
		List<DataPreservationEntry> unique = new ArrayList();
		for (DataPreservationEntry entry : list) {
			String datafile = entry.getDataFilePath();
			if (datafile != null && datafile.length() > 0) {
				if (!uniqueDataFileNames.contains(datafile)) {
					uniqueDataFileNames.add(datafile);
					unique.add(entry);
				}
			}
		}
		for (DataPreservationEntry entry : unique) {
			LuwExportCommandProvider provider = entry.getDataExportProvider();
			ChangeCommand cmd = provider.getExportCommand();
			if (cmd != null) {
				commands.add(cmd);
			}
		}
		return commands;
	}

	/**
	 * Keeps only non-null load commands from entries that belong to the requested pass.
	 */
	private List<ChangeCommand> getLoadCommands(List<DataPreservationEntry> entries, boolean isUndo) {
		List<ChangeCommand> cmds = new ArrayList();
		for (DataPreservationEntry entry : entries) {
			LuwLoadCommandProvider provider = entry.getDataLoadProvider();
			ChangeCommand cmd = provider.getLoadCommand();
			if ((cmd != null) && isEntryAppropriate(isUndo, entry)) {
				cmds.add(cmd);
			}
		}
		return cmds;
	}

	/**
	 * Expands composites by one level only; a composite nested inside a composite stays whole.
	 */
	private ChangeCommand[] flattenCommands(List<ChangeCommand> cmds) {
		List<ChangeCommand> flatCmds = new ArrayList();
		for (ChangeCommand chgcmd : cmds) {
			if (chgcmd instanceof CompositeChangeCommand) {
				flatCmds.addAll(((CompositeChangeCommand) chgcmd).getChangeCommands());
			} else {
				flatCmds.add(chgcmd);
			}
		}
		return flatCmds.toArray(new ChangeCommand[flatCmds.size()]);
	}

	/**
	 * Rollback loads accept undo and alter entries, and execute loads accept only do entries, so
	 * an alter entry is loaded back only during rollback.
	 */
	private boolean isEntryAppropriate(boolean un, DataPreservationEntry entry) {
		if (un) {
			if (entry.getType() == DPEntryType.UNDO || entry.getType() == DPEntryType.ALTER) {
				return true;
			}
		} else {
			if (entry.getType() == DPEntryType.DO) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Entries without a target table key get no restart-identity commands.
	 */
	private void addRestartIdentityCommands(List<ChangeCommand> cmds, List<DataPreservationEntry> entries,
			boolean isUndo) {
		for (DataPreservationEntry dpEntry : entries) {
			if (dpEntry.getTargetTablePKey() != null && isEntryAppropriate(isUndo, dpEntry)) {
				cmds.addAll(dpEntry.getDataLoadProvider().getRestartIdentityCommands());
			}
		}
	}

	/**
	 * Each command is ranked by the position of its key in the prioritizer's order for db; keys
	 * not in that order, including non-table keys, rank -1 and sort first. Collections.sort is
	 * stable, so commands with equal rank keep their order. Example: order [P, C] and commands
	 * [load C, load P] give ranks 1 and 0, so the result is [load P, load C].
	 */
	private void pkeySortCommands(List<ChangeCommand> cmds, Database db, boolean removeCycles) {
		List<SQLTablePKey> keys = new ArrayList();
		if (cmds.isEmpty()) {
			return;
		}
		for (ChangeCommand cmd : cmds) {
			PKey pkey = cmd.pkey();
			if ((pkey instanceof SQLTablePKey)) {
				keys.add((SQLTablePKey) pkey);
			}
		}
		final Object[] tablePkeys = SQLObjectPrioritizerImpl.INSTANCE.getOrderedPkeys(db, removeCycles, keys);
		final List<Object> pkeys = Arrays.asList(tablePkeys);
		Collections.sort(cmds, new Comparator<Object>() {

			public int compare(Object lhs, Object rhs) {
				return getIndex(lhs) - getIndex(rhs);
			}

			private int getIndex(Object elem) {
				return (elem instanceof ChangeCommand) ? pkeys.indexOf(((ChangeCommand) elem).pkey()) : -1;
			}
		});
	}

	/**
	 * If entries are not built yet, the folder is only remembered, and it is applied later on a
	 * refreshed execute pass or a migration.
	 */
	public void setDataFileFolder(String folder) {
		dataFileFolder = folder;
		updateAllEntriesDataFileFolder(folder);
	}

	private void updateAllEntriesDataFileFolder(String folder) {
		if (dpEntries == null) {
			return;
		}
		for (DataPreservationEntry dpEntry : dpEntries) {
			dpEntry.updateDataFileFolder(folder);
		}
	}

	public boolean isUndoEnabled() {
		return isUndoEnabled;
	}

	public void setUndoEnabled(boolean isEnabled) {
		isUndoEnabled = isEnabled;
	}

	public Database getSourceModel() {
		return sourceModel;
	}

	public Database getTargetModel() {
		return targetModel;
	}

	public void setSourceModel(Database source) {
		sourceModel = source;
	}

	public void setTargetModel(Database target) {
		targetModel = target;
	}

	public CommandList getChangeCommands() {
		return doCommands;
	}

	public void setChangeCommands(CommandList commandList) {
		doCommands = commandList;
	}

	public CommandList getUndoCommands() {
		return undoCommands;
	}

	public void setUndoCommands(CommandList undoCommands) {
		this.undoCommands = undoCommands;
	}

	public boolean isDataPreservationEnabled() {
		return isDataPreservationEnabled;
	}

	public void setDataPreservationEnabled(boolean isDataPreservationEnabled) {
		this.isDataPreservationEnabled = isDataPreservationEnabled;
	}

	public boolean isDataMigration() {
		return isDataMigration;
	}

	public void setDataMigration(boolean isDataMigration) {
		this.isDataMigration = isDataMigration;
	}

	/**
	 * Database and ConnectionInfo requests are answered with the context itself; any other type
	 * goes to the parent adapter, or null without one.
	 */
	public Object getRelatedAdapter(Object context, Class klass) {
		if ((Database.class.equals(klass)) || (ConnectionInfo.class.equals(klass))) {
			return context;
		}
		if (parentAdapter != null) {
			return parentAdapter.getRelatedAdapter(context, klass);
		}
		return null;
	}

	/**
	 * Looks in the target first, then the source, so a table that exists only before the change
	 * still counts; nicknames are excluded even though they are base tables.
	 */
	private boolean isBaseTable(SQLTablePKey tableKey) {
		EObject eObj = tableKey.find(targetModel);
		if (eObj == null) {
			eObj = tableKey.find(sourceModel);
		}
		if ((eObj instanceof BaseTable) && (!(eObj instanceof LUWNickname))) {
			return true;
		}
		return false;
	}

	private boolean isTableRecreatedInUndo(SQLTablePKey tableKey) {
		for (SQLTablePKey alterTableKey : tablesAlteredInDO) {
			if (alterTableKey.equals(tableKey)) {
				return true;
			}
		}
		return false;
	}

	private boolean isTableDroppedInDO(SQLTablePKey tableKey) {
		for (SQLTablePKey dropTableKey : tablesDroppedInDO) {
			if (dropTableKey.equals(tableKey)) {
				return true;
			}
		}
		return false;
	}

	private boolean isDataPreservationRequiredForTable(SQLTablePKey tableKey) {
		for (SQLTablePKey dpTableKey : tablesRequiringDP) {
			if (dpTableKey.equals(tableKey)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when entries are null or zero length.
	 */
	private boolean isEmpty() {
		if (dpEntries == null || dpEntries.length == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Source and target models are taken from the roots of the first change and replace the
	 * generator's models, so all migration changes are expected to come from the same two
	 * databases.
	 */
	private List<DataPreservationEntry> initializeDPEntriesForDataMigration() {
		List<DataPreservationEntry> entries = new ArrayList();
		if (dataMigrationChanges == null || dataMigrationChanges.isEmpty()) {
			return entries;
		}
		UserChange migrationChange = dataMigrationChanges.get(0);
		Database sourceDB = (Database) Services.containmentService
				.getRootElement(migrationChange.getBeforeObject());
		Database targetDB = (Database) Services.containmentService.getRootElement(
				migrationChange.getAfterObject());
		setSourceModel(sourceDB);
		setTargetModel(targetDB);

		for (UserChange change : dataMigrationChanges) {
			Table beforeTable = (Table) change.getBeforeObject();
			Table afterTable = (Table) change.getAfterObject();
			// A mapping list is created and stored only when the change has a before table.
			ColumnMappingList colMapsForTable = (ColumnMappingList) columnMaps.get(afterTable);
			if (colMapsForTable == null && beforeTable != null) {
				colMapsForTable = new ColumnMappingList();
				columnMaps.put(afterTable, colMapsForTable);
			}
			SQLTablePKey sourceTablePKey = SQLTablePKey.factory(beforeTable);
			SQLTablePKey targetTablePKey = SQLTablePKey.factory(afterTable);
			DataPreservationEntry dpEntry = new DataPreservationEntry(parentAdapter, DPEntryType.DO,
					colMapsForTable, getSourceModel(), getTargetModel(), dbcfgHelper);
			// Each migration entry is enabled and links the before table as source to the after
			// table as target.
			LUWTableChangeTracker.setTableCastStatus(afterTable, false);
			dpEntry.setEnabled(true);
			dpEntry.setTargetTablePKey(targetTablePKey);
			dpEntry.setSourceTablePKey(sourceTablePKey);
			dpEntry.setMigrationModel(sourceDB);
			dpEntry.setMigrationEnabled(true);
			if (beforeTable instanceof LUWTable) {
				dpEntry.checkColumnAttributes(true);
			}

			// Load with replace unless the target table has a system-time period.
			dpEntry.setReplaceDataDuringLoad(shouldUseReplaceDuringLoad(targetTablePKey));
			entries.add(dpEntry);
		}
		return entries;
	}

	/**
	 * Returns true, meaning replace, for keys that do not resolve to an LUWTable in the target;
	 * only a system-time period turns replace off.
	 */
	private boolean shouldUseReplaceDuringLoad(SQLTablePKey tableKey) {
		if (tableKey.find(targetModel) instanceof LUWTable) {
			LUWTable targetTable = (LUWTable) tableKey.find(targetModel);
			List<DB2Period> periods = targetTable.getPeriods();
			for (DB2Period period : periods) {
				if (period.getType() == DB2PeriodType.SYSTEM_TIME_LITERAL) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Column-level commands are lifted to their table when that table exists in the model for the
	 * pass (source for undo, target otherwise); each table-level command then creates or updates
	 * that table's entry in dpEntryMap.
	 */
	private List<DataPreservationEntry> initializeDataPreservationEntries(CommandList commandList,
			DPEntryType dptype) {
		if ((commandList == null) || (commandList.size() == 0)) {
			return new ArrayList();
		}
		dpEntryMap = new HashMap();
		for (ChangeCommand cmd : commandList.getCommands()) {
			PKey pkey = cmd.pkey();
			if ((pkey instanceof SQLColumnPKey)) {
				pkey = getTablePkey((SQLColumnPKey) pkey, dptype);
			}
			if ((pkey instanceof SQLTablePKey)) {
				addDataPreservationEntry(cmd, (SQLTablePKey) pkey, dptype);
			}
		}
		// Entry order follows the hash map, not the command order; load order is set later by
		// pkeySortCommands.
		List<DataPreservationEntry> entries = new ArrayList(dpEntryMap.values());
		dpEntryMap = null;
		// Drops non-undo entries that lack a load or an export command.
		removeEmptyCommandEntry(entries);
		return entries;
	}

	/**
	 * Returns null, so the command is skipped, when the model is unset, the parent is not a table
	 * key, or the table is absent from the model.
	 */
	private SQLTablePKey getTablePkey(SQLColumnPKey columnKey, DPEntryType dptype) {
		Database db = dptype == DPEntryType.UNDO ? sourceModel : targetModel;
		if (db == null) {
			return null;
		}
		PKey tableKey = ((SQLColumnPKey) columnKey).getParentPKey();
		return ((tableKey instanceof SQLTablePKey)) && (tableKey.find(db) != null)
				? (SQLTablePKey) tableKey : null;
	}

	/**
	 * A non-undo entry needs both a load and an export to be kept; undo entries are kept either
	 * way.
	 */
	private void removeEmptyCommandEntry(List<DataPreservationEntry> entries) {
		Iterator<DataPreservationEntry> iter = entries.iterator();
		while (iter.hasNext()) {
			DataPreservationEntry dpEntry = (DataPreservationEntry) iter.next();
			if ((dpEntry.getDataLoadProvider().getLoadCommand() == null) && (!dpEntry.isUndo())) {
				iter.remove();
			}
		}
		iter = entries.iterator();
		while (iter.hasNext()) {
			DataPreservationEntry dpEntry = (DataPreservationEntry) iter.next();
			if ((dpEntry.getDataExportProvider().getExportCommand() == null) && (!dpEntry.isUndo())) {
				iter.remove();
			}
		}
	}

	/**
	 * Only non-undo entries without a custom mapping are refreshed, so an entry that already holds
	 * a custom mapping keeps it.
	 */
	private void updateCustomColumnMapping() {
		for (DataPreservationEntry dpEntry : dpEntries) {
			if ((!dpEntry.isUndo()) && (!dpEntry.isCustomColumnMapping())) {
				dpEntry.updateCustomColumnMapping();
			}
		}
	}

	/**
	 * Rename commands create no entry, and command types not listed here are ignored.
	 */
	private void addDataPreservationEntry(ChangeCommand cmd, SQLTablePKey tableKey, DPEntryType dptype) {
		if (!isBaseTable(tableKey)) {
			return;
		}
		if ((cmd instanceof LuwCreateTableCommand)) {
			initializeCreateEntry((LuwCreateTableCommand) cmd, tableKey, dptype);
		} else if ((cmd instanceof LuwDropTableCommand)) {
			initializeDropEntry((LuwDropTableCommand) cmd, tableKey, dptype);
		} else if ((cmd instanceof LUWSQLAlterCommand)) {
			initializeAlterEntry((LUWSQLAlterCommand) cmd, tableKey, dptype);
		} else if ((cmd instanceof LuwRenameTableCommand)) {
		} else if ((cmd instanceof LuwTruncateTableCommand)) {
			initializeTruncateDataEntry((LuwTruncateTableCommand) cmd, tableKey, dptype);
		}
	}

	/**
	 * Finds an existing entry by table key, or by the after key when the change renames the table.
	 * Example: do list [drop T, create T] makes the drop's entry with source T, and the create
	 * then sets its target to T, giving one entry that exports the old T and loads the new one. In
	 * the undo pass, a table altered but not dropped in do becomes an alter entry.
	 */
	private void initializeCreateEntry(LuwCreateTableCommand command, SQLTablePKey tableKey,
			DPEntryType dptype) {
		PKey renameKey = null;
		DataPreservationEntry dpEntry = dpEntryMap.get(tableKey);
		if (dpEntry == null) {
			Change tbChange = command.getChange();
			if (!tbChange.pkey().equals(((Change) tbChange).getAfterPkey())) {
				renameKey = tbChange.getAfterPkey();
				dpEntry = dpEntryMap.get(renameKey);
			}
		}
		boolean replaceDuringLoad = false;
		if (dptype == DPEntryType.UNDO) {
			if (!tablesAlteredInDO.isEmpty()) {
				if ((isTableRecreatedInUndo(tableKey)) && (!isTableDroppedInDO(tableKey))) {
					dptype = DPEntryType.ALTER;
					replaceDuringLoad = shouldUseReplaceDuringLoadOnUndo(tableKey);
				}
			}
		}
		dpEntry = createEntryForLoad(dpEntry, tableKey, dptype, replaceDuringLoad);
		// A renamed table's entry is stored under the after key, so later commands for the new
		// name find it.
		dpEntryMap.put(renameKey != null ? renameKey : tableKey, dpEntry);
	}

	/**
	 * Acts only in the do pass. An existing entry that already has a source is replaced by a copy;
	 * otherwise a new enabled entry is made and the table is recorded as dropped. Either way, the
	 * source key is taken from the drop change.
	 */
	private void initializeDropEntry(LUWSQLDropCommand command, SQLTablePKey tableKey, DPEntryType dptype) {
		if (dptype != DPEntryType.DO) {
			return;
		}
		Change change = ((LuwDropTableCommand) command).getChange();
		SQLTablePKey tablePKey = (SQLTablePKey) change.pkey();
		DataPreservationEntry dpEntry = (DataPreservationEntry) dpEntryMap.get(tableKey);
		if (dpEntry != null) {
			if (dpEntry.getSourceTablePKey() != null) {
				dpEntry = new DataPreservationEntry(dpEntry, dptype, dbcfgHelper);
				dpEntryMap.put(tableKey, dpEntry);
			}
		} else {
			Table table = (Table) tableKey.find(targetModel);
			ColumnMappingList colMapsForTable = (ColumnMappingList) columnMaps.get(table);
			if (colMapsForTable == null) {
				colMapsForTable = new ColumnMappingList();
				columnMaps.put(table, colMapsForTable);
			}
			dpEntry = new DataPreservationEntry(parentAdapter, dptype, colMapsForTable, getSourceModel(),
					getTargetModel(), dbcfgHelper);
			LUWTableChangeTracker.setTableCastStatus(table, false);
			dpEntry.setEnabled(true);
			dpEntry.checkColumnAttributes(true);
			tablesDroppedInDO.add(tableKey);
			dpEntryMap.put(tableKey, dpEntry);
		}
		dpEntry.setSourceTablePKey(tablePKey);
	}

	/**
	 * Only do and undo are handled; an alter type does nothing here.
	 */
	private void initializeAlterEntry(LUWSQLAlterCommand command, SQLTablePKey tableKey,
			DPEntryType dptype) {
		switch (dptype) {
		case DO: {
			initializeEntryForAlterTable_DO(command, tableKey);
			break;
		}
		case UNDO: {
			initializeEntryForAlterTable_UNDO(command, tableKey);
			break;
		}
		}
	}

	/**
	 * A do alter only records keys: every altered table is noted, and tables whose alter drops a
	 * column also need preservation; the entry itself is built in the undo pass.
	 */
	private void initializeEntryForAlterTable_DO(LUWSQLAlterCommand cmd, SQLTablePKey tableKey) {
		tablesAlteredInDO.add(tableKey);
		if (((cmd instanceof LuwAlterTableCommand))
				&& (doesAlterTableHaveDropColumn((LuwAlterTableCommand) cmd))) {
			tablesRequiringDP.add(tableKey);
		}
	}

	/**
	 * Builds an undo load entry, with replace on, only for tables that lost a column or were
	 * dropped in do, and only when this undo alter has column changes other than drops.
	 */
	private void initializeEntryForAlterTable_UNDO(LUWSQLAlterCommand cmd, SQLTablePKey tableKey) {
		if ((!isDataPreservationRequiredForTable(tableKey)) && (!isTableDroppedInDO(tableKey))) {
			return;
		}
		if (((cmd instanceof LuwAlterTableCommand))
				&& (hasNonDropColumnChange((LuwAlterTableCommand) cmd))) {
			DataPreservationEntry dpEntry = (DataPreservationEntry) dpEntryMap.get(tableKey);
			dpEntry = createEntryForLoad(dpEntry, tableKey, DPEntryType.UNDO, true);
			dpEntryMap.put(tableKey, dpEntry);
		}
	}

	/**
	 * Does nothing unless undo is enabled. In the do pass, the table is marked altered and an
	 * alter entry is made; it is exported before the truncate in the execute pass but loaded only
	 * during rollback. On rename, the target is the before key, so data returns to the original
	 * name.
	 */
	private void initializeTruncateDataEntry(LuwTruncateTableCommand cmd, SQLTablePKey tableKey,
			DPEntryType dptype) {
		switch (dptype) {
		case DO: {
			if (!isUndoEnabled()) {
				break;
			}
			tablesAlteredInDO.add(tableKey);
			Table table = (Table) tableKey.find(targetModel);
			ColumnMappingList colMapsForTable = (ColumnMappingList) columnMaps.get(table);
			if (colMapsForTable == null) {
				colMapsForTable = new ColumnMappingList();
				columnMaps.put(table, colMapsForTable);
			}
			DataPreservationEntry dpEntry = new DataPreservationEntry(parentAdapter, DPEntryType.ALTER,
					colMapsForTable, getSourceModel(), getTargetModel(), dbcfgHelper);
			LUWTableChangeTracker.setTableCastStatus(table, false);
			dpEntry.setEnabled(true);
			dpEntry.checkColumnAttributes(true);
			SQLTablePKey beforeTablePKey = (SQLTablePKey) DDLServicePlugin.getPKeyProvider().identify(
					cmd.getChange().getBeforeObject());
			dpEntry.setSourceTablePKey(beforeTablePKey);
			if (cmd.getChange().isRename()) {

				dpEntry.setTargetTablePKey(beforeTablePKey);
			} else {

				dpEntry.setTargetTablePKey(tableKey);
			}
			dpEntryMap.put(tableKey, dpEntry);
			break;
		}
		case UNDO: {
			if (!isUndoEnabled()) {
				break;
			}
			// Merges into any entry made earlier in this undo scan and forces replace.
			DataPreservationEntry undoEntry = (DataPreservationEntry) dpEntryMap.get(tableKey);
			undoEntry = createEntryForLoad(undoEntry, tableKey, DPEntryType.UNDO, true);
			dpEntryMap.put(tableKey, undoEntry);
		}
		}
	}

	/**
	 * An existing entry only gains a target if it has none and has its column attributes
	 * rechecked, and replaceData is ignored for it. A new do entry shares the table's stored
	 * mapping list; other new entries get a fresh list.
	 */
	private DataPreservationEntry createEntryForLoad(DataPreservationEntry dpEntry,
			SQLTablePKey tableKey, DPEntryType dptype, boolean replaceData) {
		if (dpEntry != null) {
			if (dpEntry.getTargetTablePKey() == null) {
				dpEntry.setTargetTablePKey(tableKey);
			}
			dpEntry.checkColumnAttributes(false);
		} else {
			Table table = (Table) tableKey.find(targetModel);
			ColumnMappingList colMapsForTable = new ColumnMappingList();
			if (dptype == DPEntryType.DO) {
				colMapsForTable = (ColumnMappingList) columnMaps.get(table);
				if (colMapsForTable == null) {
					colMapsForTable = new ColumnMappingList();
					columnMaps.put(table, colMapsForTable);
				}
			}
			dpEntry = new DataPreservationEntry(parentAdapter, dptype, colMapsForTable, getSourceModel(),
					getTargetModel(), dbcfgHelper);
			dpEntry.setTargetTablePKey(tableKey);
			LUWTableChangeTracker.setTableCastStatus(table, false);
			// New undo and alter entries use the same table as source and target, are enabled, and
			// lose replace for system-time tables; new do entries are not enabled here.
			if (isEntryAppropriate(true, dpEntry)) {
				dpEntry.setSourceTablePKey(tableKey);
				dpEntry.setEnabled(true);
				dpEntry.checkColumnAttributes(true);
				if (!shouldUseReplaceDuringLoadOnUndo(tableKey)) {
					replaceData = false;
				}
			}
			dpEntry.setReplaceDataDuringLoad(replaceData);
		}
		return dpEntry;
	}

	/**
	 * Expects the key to resolve to an LUWTable in the source model; returns false as soon as a
	 * system-time period is found.
	 */
	private boolean shouldUseReplaceDuringLoadOnUndo(SQLTablePKey tableKey) {
		LUWTable targetTable = (LUWTable) tableKey.find(sourceModel);
		List<DB2Period> periods = targetTable.getPeriods();
		for (DB2Period period : periods) {
			if (period.getType() == DB2PeriodType.SYSTEM_TIME_LITERAL) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when any column child change needs a drop statement.
	 */
	private boolean doesAlterTableHaveDropColumn(LuwAlterTableCommand cmd) {
		for (Change change : ((LuwAlterTableCommand) cmd).getChange().getChildChanges()) {
			if (((change instanceof LUWColumnChange)) && (((LUWColumnChange) change).needsDropStatement())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when any column child change is neither a drop nor unchanged.
	 */
	private boolean hasNonDropColumnChange(LuwAlterTableCommand cmd) {
		Collection<Change> changes = ((LuwAlterTableCommand) cmd).getChange().getChildChanges();
		for (Change change : changes) {
			if (((change instanceof LUWColumnChange)) && (!((LUWColumnChange) change).needsDropStatement())
					&& (!((LUWColumnChange) change).isUnchanged())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The map is held by reference, so entries built later add their mapping lists to the caller's
	 * map.
	 */
	public void setColumnMappings(Map<Table, ColumnMappingList> columnMaps) {
		this.columnMaps = columnMaps;
	}

	public Map<Table, ColumnMappingList> getColumnMappings() {
		return columnMaps;
	}

	/**
	 * Read by initUnloadAndExportCommandsForMigrateData; a null or empty list yields no migration
	 * entries.
	 */
	public void setDataMigrationChanges(List<UserChange> changes) {
		dataMigrationChanges = changes;
	}

	/**
	 * Forces the next initDataPreservationEntries call to rebuild; the key lists and column
	 * mappings are kept.
	 */
	public void clearEntries() {
		dpEntries = null;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
