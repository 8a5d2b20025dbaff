package com.ibm.datatools.ddl.service.dp.internal.core;

import com.ibm.datatools.ddl.service.changeplan.LUWDBCFGHelper;
import com.ibm.datatools.ddl.service.dp.LuwExportCommandProvider;
import com.ibm.datatools.ddl.service.dp.LuwLoadCommandProvider;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.dbtools.cme.util.resource.RelatedAdaptable;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;

import java.io.File;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The preservation of one table's data across a change: the table it is unloaded from (source)
 * and the table it is loaded into (target), the data file between them, the export and load
 * commands and the column mapping between the two tables. A DO entry keeps data across the
 * change, an UNDO entry across its undo, an ALTER entry reloads a table undo re-creates.
 */
public class DataPreservationEntry {

	public enum DPEntryType {
		DO, UNDO, ALTER
	}

	private static final String IDENTITY_OVERRIDE = "identityoverride"; //$NON-NLS-1$
	private static final String IDENTITY_MISSING = "identitymissing"; //$NON-NLS-1$
	private static final String GENERATED_OVERRIDE = "generatedoverride"; //$NON-NLS-1$
	private static final String GENERATED_MISSING = "generatedmissing"; //$NON-NLS-1$
	private static final String PERIOD_OVERRIDE = "periodoverride"; //$NON-NLS-1$
	private static final String PERIOD_IGNORE = "periodignore"; //$NON-NLS-1$
	private static final String TRANSACTIONID_OVERRIDE = "transactionidoverride"; //$NON-NLS-1$
	private static final String TRANSACTIONID_IGNORE = "transactionidignore"; //$NON-NLS-1$
	private static final String ROWCHANGETIMESTAMP_OVERRIDE = "rowchangetimestampoverride"; //$NON-NLS-1$
	private static final String ROWCHANGETIMESTAMP_MISSING = "rowchangetimestampmissing"; //$NON-NLS-1$

	private final RelatedAdaptable parentAdapter;
	private final DPEntryType type;
	private final ColumnMappingList columnMappings;
	private final Database sourceDB;
	private final Database targetDB;
	private final LUWDBCFGHelper dbcfgHelper;

	private SQLTablePKey sourceTablePKey;
	private SQLTablePKey targetTablePKey;
	private Database migrationModel;
	private boolean migrationEnabled;
	private boolean enabled;
	private boolean replaceDataDuringLoad;
	private String dataFileFolder;

	private boolean targetIdentity;
	private boolean targetGeneratedOverride;
	private boolean targetPeriodOverride;
	private boolean targetTransactionIDOverride;
	private boolean targetRowChangeTimestampOverride;

	private LuwExportCommandProvider exportProvider;
	private LuwLoadCommandProvider loadProvider;
	private DataPreservationColumnMappingUtility mappingUtility;

	public DataPreservationEntry(RelatedAdaptable parentAdapter, DPEntryType type, ColumnMappingList columnMappings,
			Database sourceDB, Database targetDB, LUWDBCFGHelper dbcfgHelper) {
		this.parentAdapter = parentAdapter;
		this.type = type;
		this.columnMappings = columnMappings != null ? columnMappings : new ColumnMappingList();
		this.sourceDB = sourceDB;
		this.targetDB = targetDB;
		this.dbcfgHelper = dbcfgHelper;
		this.dataFileFolder = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
	}

	/** A new entry of the given type on the same tables, mapping and data file folder. */
	public DataPreservationEntry(DataPreservationEntry other, DPEntryType type, LUWDBCFGHelper dbcfgHelper) {
		this(other.parentAdapter, type, other.columnMappings, other.sourceDB, other.targetDB, dbcfgHelper);
		this.sourceTablePKey = other.sourceTablePKey;
		this.targetTablePKey = other.targetTablePKey;
		this.migrationModel = other.migrationModel;
		this.migrationEnabled = other.migrationEnabled;
		this.enabled = other.enabled;
		this.replaceDataDuringLoad = other.replaceDataDuringLoad;
		this.dataFileFolder = other.dataFileFolder;
		checkColumnAttributes(true);
	}

	public DPEntryType getType() {
		return type;
	}

	public boolean isUndo() {
		return type != DPEntryType.DO;
	}

	public RelatedAdaptable getParentAdapter() {
		return parentAdapter;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public SQLTablePKey getSourceTablePKey() {
		return sourceTablePKey;
	}

	public void setSourceTablePKey(SQLTablePKey key) {
		sourceTablePKey = key;
		exportProvider = null;
		mappingUtility = null;
	}

	public SQLTablePKey getTargetTablePKey() {
		return targetTablePKey;
	}

	public void setTargetTablePKey(SQLTablePKey key) {
		targetTablePKey = key;
		loadProvider = null;
		mappingUtility = null;
	}

	public void setMigrationModel(Database model) {
		migrationModel = model;
		exportProvider = null;
		loadProvider = null;
		mappingUtility = null;
	}

	public boolean isMigrationEnabled() {
		return migrationEnabled;
	}

	public void setMigrationEnabled(boolean enabled) {
		migrationEnabled = enabled;
	}

	public void setReplaceDataDuringLoad(boolean replace) {
		replaceDataDuringLoad = replace;
		if (loadProvider != null) {
			loadProvider.setReplace(replace);
		}
	}

	/** The database the data is unloaded from: the migration model, or for an undo the target. */
	private Database getExportDatabase() {
		if (migrationModel != null) {
			return migrationModel;
		}
		return type == DPEntryType.DO ? sourceDB : targetDB;
	}

	private Database getImportDatabase() {
		return type == DPEntryType.DO ? targetDB : sourceDB;
	}

	/** The data file on the server: the folder, then SCHEMA_TABLE and the entry type. */
	public String getDataFilePath() {
		SQLTablePKey key = sourceTablePKey != null ? sourceTablePKey : targetTablePKey;
		if (key == null) {
			return null;
		}
		String name = (key.getSchemaName() + "_" + key.getName()).replaceAll("[^A-Za-z0-9_]", "_") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ (type == DPEntryType.DO ? "" : "_" + type.name().toLowerCase()) + ".ixf"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return dataFileFolder == null || dataFileFolder.length() == 0 ? name : new File(dataFileFolder, name).getPath();
	}

	public void updateDataFileFolder(String folder) {
		dataFileFolder = folder;
		if (exportProvider != null) {
			exportProvider.setDataFilePath(getDataFilePath());
		}
		if (loadProvider != null) {
			loadProvider.setDataFilePath(getDataFilePath());
		}
	}

	public LuwExportCommandProvider getDataExportProvider() {
		if (exportProvider == null) {
			exportProvider = new LuwExportCommandProvider(sourceTablePKey, getExportDatabase(), getDataFilePath());
		}
		return exportProvider;
	}

	public LuwLoadCommandProvider getDataLoadProvider() {
		if (loadProvider == null) {
			loadProvider = new LuwLoadCommandProvider(targetTablePKey, getImportDatabase(), getExportDatabase(), getDataFilePath());
			loadProvider.setReplace(replaceDataDuringLoad);
			applyOverrides();
		}
		return loadProvider;
	}

	/**
	 * Reads which kinds of generated columns the target table has, whose loaded values must
	 * override the generated ones (or, when the data holds none, be left to the database).
	 */
	public void checkColumnAttributes(boolean reset) {
		Table target = targetTablePKey == null ? null : (Table) targetTablePKey.find(getImportDatabase());
		if (reset) {
			targetIdentity = targetGeneratedOverride = targetPeriodOverride = false;
			targetTransactionIDOverride = targetRowChangeTimestampOverride = false;
		}
		if (target == null) {
			return;
		}
		for (Object o : target.getColumns()) {
			Column column = (Column) o;
			if (column.getIdentitySpecifier() != null) {
				targetIdentity = true;
			} else if (column.getGenerateExpression() != null) {
				targetGeneratedOverride = true;
			}
			if (column instanceof LUWColumn && ((LUWColumn) column).isRowChangeTimestamp()) {
				targetRowChangeTimestampOverride = true;
			}
			if (column instanceof DB2Column && ((DB2Column) column).getGenerationType() == com.ibm.db.models.db2.GenerateType.ALWAYS_LITERAL
					&& column.getIdentitySpecifier() == null && column.getGenerateExpression() == null) {
				targetTransactionIDOverride = true;
			}
		}
		if (target instanceof DB2Table) {
			for (Object o : ((DB2Table) target).getPeriods()) {
				if (((DB2Period) o).getType() == com.ibm.db.models.db2.DB2PeriodType.SYSTEM_TIME_LITERAL) {
					targetPeriodOverride = true;
				}
			}
		}
		if (loadProvider != null) {
			applyOverrides();
		}
	}

	private boolean identityMissing;
	private boolean generatedMissing;
	private boolean periodMissing;
	private boolean transactionIDMissing;
	private boolean rowChangeTimestampMissing;

	private void applyOverrides() {
		loadProvider.setModifier(IDENTITY_OVERRIDE, targetIdentity && !identityMissing);
		loadProvider.setModifier(IDENTITY_MISSING, targetIdentity && identityMissing);
		loadProvider.setModifier(GENERATED_OVERRIDE, targetGeneratedOverride && !generatedMissing);
		loadProvider.setModifier(GENERATED_MISSING, targetGeneratedOverride && generatedMissing);
		loadProvider.setModifier(PERIOD_OVERRIDE, targetPeriodOverride && !periodMissing);
		loadProvider.setModifier(PERIOD_IGNORE, targetPeriodOverride && periodMissing);
		loadProvider.setModifier(TRANSACTIONID_OVERRIDE, targetTransactionIDOverride && !transactionIDMissing);
		loadProvider.setModifier(TRANSACTIONID_IGNORE, targetTransactionIDOverride && transactionIDMissing);
		loadProvider.setModifier(ROWCHANGETIMESTAMP_OVERRIDE, targetRowChangeTimestampOverride && !rowChangeTimestampMissing);
		loadProvider.setModifier(ROWCHANGETIMESTAMP_MISSING, targetRowChangeTimestampOverride && rowChangeTimestampMissing);
	}

	public boolean isTargetIdentity() {
		return targetIdentity;
	}

	public boolean isTargetGeneratedOverride() {
		return targetGeneratedOverride;
	}

	public boolean isTargetPeriodOverride() {
		return targetPeriodOverride;
	}

	public boolean isTargetTransactionIDOverride() {
		return targetTransactionIDOverride;
	}

	public boolean isTargetRowChangeTimestampOverride() {
		return targetRowChangeTimestampOverride;
	}

	public void setExportColumnForIdentityColumnMissing(boolean found) {
		identityMissing = !found;
		getDataLoadProvider();
		applyOverrides();
	}

	public void setExportColumnForGeneratedColumnMissing(boolean found) {
		generatedMissing = !found;
		getDataLoadProvider();
		applyOverrides();
	}

	public void setExportColumnForPeriodColumnMissing(boolean found) {
		periodMissing = !found;
		getDataLoadProvider();
		applyOverrides();
	}

	public void setExportColumnForTransactionIDColumnMissing(boolean found) {
		transactionIDMissing = !found;
		getDataLoadProvider();
		applyOverrides();
	}

	public void setExportColumnForRowChangeTimestampColumnMissing(boolean found) {
		rowChangeTimestampMissing = !found;
		getDataLoadProvider();
		applyOverrides();
	}

	/** The column mapping the user set in the change plan (empty when none). */
	public ColumnMappingList getColumnMappingsForChangePlan() {
		return columnMappings;
	}

	private DataPreservationColumnMappingUtility getMappingUtility() {
		if (mappingUtility == null) {
			mappingUtility = new DataPreservationColumnMappingUtility(this, getExportDatabase(), getImportDatabase());
		}
		return mappingUtility;
	}

	/** True when the user changed the mapping or the default mapping does not fit the tables. */
	public boolean isCustomColumnMapping() {
		return columnMappings.isChangedByUser() || getMappingUtility().isCustomColumnMappingRequired();
	}

	/** Checks the mapping again and keeps its errors and warnings with the mapping list. */
	public void checkProblems(boolean isUndo) {
		DataPreservationColumnMappingUtility utility = getMappingUtility();
		utility.checkProblems();
		columnMappings.setErrors(utility.getErrors());
		columnMappings.setWarnings(utility.getWarnings());
	}

	/** Casts the exported columns to the types of the columns they are loaded into. */
	public void applyAutomaticCasting() {
		if (isCustomColumnMapping()) {
			getMappingUtility().autoCastExportQuery();
		}
	}

	/** Lays the export query and load columns out after the mapping as it now stands. */
	public void updateCustomColumnMapping() {
		DataPreservationColumnMappingUtility utility = getMappingUtility();
		if (columnMappings.isChangedByUser()) {
			utility.reset();
			utility.autoCastExportQuery();
		}
		columnMappings.setErrors(utility.getErrors());
		columnMappings.setWarnings(utility.getWarnings());
	}
}
