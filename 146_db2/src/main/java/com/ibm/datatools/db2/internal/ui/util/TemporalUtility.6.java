package com.ibm.datatools.db2.internal.ui.util;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.properties.DB2PropertyUtil;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.DB2UniqueConstraintExtension;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import java.util.List;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class TemporalUtility {

	public static String DB2_ZSeries = "DB2 UDB zSeries";
	public static final String COLUMN = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_COLUMN;

	// Clear all unique indexes and unique constraints with without overlaps
	// enabled
	public static void clearBusTimeWithoutOverlap(DB2Table table, DataToolsCompositeCommand cmd) {
		// The list is walked by index and entries are type-checked, because getUniqueConstraints
		// is used as a raw List.
		List ucList = table.getUniqueConstraints();
		for (int i = 0; i < ucList.size(); i++) {
			if (ucList.get(i) instanceof UniqueConstraint) {
				UniqueConstraint uc = (UniqueConstraint) ucList.get(i);
				DB2UniqueConstraintExtension ucExt = getDB2UniqueConstraintExtension(uc);
				// Only constraints whose DB2 extension has business period without overlaps are
				// switched off. Constraints without an extension are skipped.
				if (ucExt != null && ucExt.isBusPeriodWithoutOverlap()) {
					setUniqueConstraintBusinessTimeWithoutOverlap(uc, false, cmd);
				}
			}
		}
		EList<Index> indexes = table.getIndex();
		for (Index index : indexes) {
			// Only unique DB2 indexes can carry business period without overlaps, so other indexes
			// are left alone.
			if (index.isUnique() && index instanceof DB2Index && ((DB2Index) index).isBusPeriodWithoutOverlap()) {
				setIndexBusinessTimeWithoutOverlap((DB2Index) index, false, cmd);
			}
		}
	}

	// Enable system time (creating missing columns and associated history table
	// as needed).
	public void addCompleteSysPeriod(DB2Table temporalTable, DataToolsCompositeCommand cmd) {
		Database db = SQLObjectUtilities.getDatabase(temporalTable);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);
		Schema schema = temporalTable.getSchema();
		DataModelElementFactory factory = def.getDataModelElementFactory();
		DB2Period sysPeriod = getSysPeriod(temporalTable);
		EList periods = temporalTable.getPeriods();

		DB2Table historyTable = temporalTable.getHistoryTable();

		String colName = null;
		boolean addBegin = false;
		boolean addEnd = false;

		// If no history table and temporal table is not deleted
		if (historyTable == null && EMFUtilities.hasResourceInResourceSet(temporalTable)) {
			historyTable = createDB2Table(def, factory);
			// The history table name comes from the "hist_table_key" preference expanded for this
			// table. It is then made unique against the schema's existing tables, so an existing
			// name is never reused.
			String historyTableNameConvention = PreferenceUtil.getExpandedString("hist_table_key", temporalTable);
			String historyTableName = CommandFactory.INSTANCE.createUniqueName(schema.getTables(), historyTableNameConvention);
			historyTable.setName(historyTableName);
			// The history table is always row-organized, which matches the ROW storage type forced
			// onto the temporal table at the end of this method.
			historyTable.setOrganizeBy(DB2TableOrganization.ROW_LITERAL);
			// This casts the temporal table to ZSeriesTable whenever the factory produced a
			// zSeries history table, so both tables must come from the same database definition.
			if (historyTable instanceof ZSeriesTable) {
				((ZSeriesTable) historyTable).setEncoding(((ZSeriesTable) temporalTable).getEncoding());
			}
			// Add history table to schema
			cmd.compose(new AddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.CREATE_TABLE, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(),
					historyTable));
			// Create parallel set of columns from temporal to history
			EList temporalColumns = temporalTable.getColumns();
			DB2Column temporalColumn = null;
			EList historyColumns = historyTable.getColumns();
			// Each temporal column gets a history column with the same name, nullability, hidden
			// flag, field procedure (zSeries only) and a cloned data type. The history table
			// mirrors the temporal table column by column.
			for (int i = 0; i < temporalColumns.size(); i++) {
				temporalColumn = (DB2Column) temporalColumns.get(i);
				DB2Column historyColumn = createDB2Column(def, factory);
				historyColumns.add(historyColumn);
				historyColumn.setName(temporalColumn.getName());
				historyColumn.setNullable(temporalColumn.isNullable());
				if (historyColumn instanceof ZSeriesColumn) {
					((ZSeriesColumn) historyColumn).setHidden(((ZSeriesColumn) temporalColumn).isHidden());
				} else if (historyColumn instanceof LUWColumn) {
					((LUWColumn) historyColumn).setHidden(((LUWColumn) temporalColumn).isHidden());
				}
				if (historyColumn instanceof ZSeriesColumn) {
					((ZSeriesColumn) historyColumn).setFieldProcName(((ZSeriesColumn) temporalColumn).getFieldProcName());
				}
				DataType temporalDataType = temporalColumn.getDataType();
				if (historyColumn instanceof ZSeriesColumn) {
					cloneZSeriesColumnDataType((ZSeriesColumn) temporalColumn, (ZSeriesColumn) historyColumn, historyTable, temporalTable.getSchema(), def, factory);
				} else if (historyColumn instanceof LUWColumn) {
					cloneLUWColumnDataType((LUWColumn) temporalColumn, (LUWColumn) historyColumn, historyTable, temporalTable.getSchema(), def, factory);
				}
				// If ROWID, set history column to GENERATED = ALWAYS
				if (temporalDataType.getName().equalsIgnoreCase("ROWID")) {
					EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Column_GenerationType();
					cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.GENERATED_CHANGE, historyColumn, feature, GenerateType.ALWAYS_LITERAL));
				}

				// Add column to history table
				cmd.compose(new AddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, historyTable, SQLTablesPackage.eINSTANCE.getTable_Columns(), historyColumn,
						historyColumns.size()));
			}
			EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_HistoryTable();
			// Linking the history table to the temporal table is composed last, after all of its
			// columns are queued.
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.HISTORY_TABLE_CHANGE, temporalTable, feature, historyTable));
		}

		// Identify sysPeriod begin column and end column on temporal table
		DB2Column sysPeriodBeginCol = getRowBeginColumn(temporalTable);
		DB2Column sysPeriodEndCol = getRowEndColumn(temporalTable);

		// Add TRANS_ID column to temporal and history tables, if needed
		if (getTransStartIDColumn(temporalTable) == null) {
			colName = ("TRANS_ID");
			addSysTemporalColumn(temporalTable, historyTable, 3, colName, true, cmd, def, factory);
		}

		// Add END ROW column to temporal and history tables, if needed
		if (sysPeriodEndCol == null) {
			addEnd = true;
			colName = PreferenceUtil.getExpandedString("system_end_key", temporalTable);
			sysPeriodEndCol = addSysTemporalColumn(temporalTable, historyTable, 2, colName, false, cmd, def, factory);
		}

		// Add BEGIN ROW column to temporal and history tables, if needed
		if (sysPeriodBeginCol == null) {
			addBegin = true;
			colName = PreferenceUtil.getExpandedString("system_start_key", temporalTable);
			sysPeriodBeginCol = addSysTemporalColumn(temporalTable, historyTable, 1, colName, false, cmd, def, factory);
		}

		// Add sysPeriod to temporal table
		if (sysPeriod == null) {
			sysPeriod = (DB2Period) factory.create(DB2ModelPackage.eINSTANCE.getDB2Period());
			sysPeriod.setType(DB2PeriodType.SYSTEM_TIME_LITERAL);

			// Set begin and end columns
			EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_BEGIN_CHANGE, sysPeriod, feature, sysPeriodBeginCol));
			feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_END_CHANGE, sysPeriod, feature, sysPeriodEndCol));

			// add to temporal table
			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_CHANGE, temporalTable, feature, sysPeriod, periods.size()));

		} else {
			if (addBegin) {
				EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_CHANGE, sysPeriod, feature, sysPeriodBeginCol));
			}
			if (addEnd) {
				EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.SYS_PERIOD_CHANGE, sysPeriod, feature, sysPeriodEndCol));
			}
		}

		// Make sure storage type is set to row
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_OrganizeBy();
		// Storage type is forced to ROW on every call, even when nothing else changed.
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_TABLE_STORAGE_TYPE, temporalTable, feature, DB2TableOrganization.ROW_LITERAL));
	}

	// Disable system time: clear the system period, remove its non-catalog
	// columns and drop the history table
	public static void removeCompleteSysPeriod(DB2Table temporalTable, DataToolsCompositeCommand cmd) {
		DB2Column sysPeriodBeginColumn = getSysPeriodBeginColumn(temporalTable);
		DB2Column sysPeriodEndColumn = getSysPeriodEndColumn(temporalTable);
		DB2Column transStartIDColumn = getTransStartIDColumn(temporalTable);
		// The period columns are captured before the period is cleared, because clearing it may
		// stop the lookups from finding them.
		clearSysPeriod(temporalTable, cmd);
		DB2Table historyTable = temporalTable.getHistoryTable();
		// Columns that are catalog objects already exist in the database, so they are kept and
		// only the period is dropped from them.
		if (!(sysPeriodBeginColumn instanceof ICatalogObject)) {
			removeColumn(temporalTable, sysPeriodBeginColumn, cmd);
		}
		if (!(sysPeriodEndColumn instanceof ICatalogObject)) {
			removeColumn(temporalTable, sysPeriodEndColumn, cmd);
		}
		if (transStartIDColumn != null && !(transStartIDColumn instanceof ICatalogObject)) {
			removeColumn(temporalTable, transStartIDColumn, cmd);
		}
		// The history table is removed only if it is still in a resource set. Its temporal table's
		// historyTable reference is then set to null through the reflective feature.
		if (historyTable != null && EMFUtilities.hasResourceInResourceSet(historyTable)) {
			EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSchema_Tables();
			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVETABLE_CHANGE,
					historyTable.getSchema(), feature, historyTable));
			cmd.compose(new SetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.HISTORY_TABLE_CHANGE,
					historyTable.getTemporalTable(),
					historyTable.getTemporalTable().eClass().getEStructuralFeature("historyTable"), null));
		}
	}

	// Can the data type of this column be changed?
	public static boolean isColumnDataTypeChangeable(Column col) {
		// ROW * columns cannot be changed
		if (col instanceof DB2Column && (((DB2Column) col).isRowBegin() || ((DB2Column) col).isRowEnd() || ((DB2Column) col).isTransStartID())) {
			return false;
		}
		return true;
	}

	// Can the length of this column be changed?
	public static boolean isColumnLengthChangeable(Column col) {
		// ROW and BUSINESS_TIME TIMESTAMP columns cannot be changed
		if (col instanceof DB2Column) {
			// Row begin, row end and transaction start ID columns never allow length changes. This
			// check runs before the table lookup, so it applies even to a column without a table.
			if (((DB2Column) col).isRowBegin() || ((DB2Column) col).isRowEnd() || ((DB2Column) col).isTransStartID()) {
				return false;
			}
			Table table = col.getTable();
			if (table != null && table.getSchema() != null && table.getSchema().getDatabase() != null) {
				DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(table.getSchema().getDatabase());
				// Business period TIMESTAMP columns are fixed only on the zSeries product. The
				// product is compared with DB2_ZSeries ignoring case. The data type is cast to
				// PredefinedDataType here.
				if ((isBusPeriodBeginColumn((DB2Column) col) || isBusPeriodEndColumn((DB2Column) col)) && ((PredefinedDataType) col.getDataType()).getName().equalsIgnoreCase("TIMESTAMP")
						&& dbDef.getProduct().equalsIgnoreCase(DB2_ZSeries)) {
					return false;
				}
			}
		}
		return true;
	}

	// Can the default value of this column be changed?
	public static boolean isColumnDefaultValueChangeable(Column col) {
		// Cannot set default for system temporal period columns
		if (col instanceof DB2Column && col.getTable() instanceof DB2Table) {
			// System period begin and end columns never accept a default. Every other case falls
			// through to the general DB2 rule on the last line.
			if (isSysPeriodBeginColumn((DB2Column) col) || isSysPeriodEndColumn((DB2Column) col)) {
				return false;
			}
			// Cannot set default for TRANS_ID while the table has a history
			// table
			DB2Table temporalTable = (DB2Table) col.getTable();
			DB2Table historyTable = temporalTable.getHistoryTable();
			// TRANS_ID accepts a default only while the table has no history table.
			if (historyTable != null && ((DB2Column) col).isTransStartID()) {
				return false;
			}
		}
		return DB2PropertyUtil.queryIsDefaultValueChangeable(col);
	}

	// Can this column be in a primary key constraint?
	// Not allowed: Column is a bus period column and the table's primary key
	// has business time without overlaps
	public static boolean isColumnPrimaryKeyChangeable(Column col) {
		if (col instanceof DB2Column && col.getTable() instanceof DB2Table) {
			DB2Table table = (DB2Table) col.getTable();
			PrimaryKey pk = table.getPrimaryKey();
			DB2UniqueConstraintExtension ucExt = getDB2UniqueConstraintExtension(pk);
			// Business period columns are blocked from the primary key only when that key is
			// marked business time without overlaps.
			if (ucExt != null && ucExt.isBusPeriodWithoutOverlap()) {
				if (isBusPeriodBeginColumn((DB2Column) col) || isBusPeriodEndColumn((DB2Column) col)) {
					return false;
				}
			}
		}
		return DB2PropertyUtil.queryCanBeInPrimaryKeyConstraint(col);
	}

	private static DB2Column addBusPeriodColumn(DB2Table temporalTable, String colName, boolean useDate, DataToolsCompositeCommand cmd, DatabaseDefinition def, DataModelElementFactory factory) {
		EList temporalColumns = temporalTable.getColumns();

		DB2Column busPeriodCol = createDB2Column(def, factory);

		// set column
		int max = def.getMaximumIdentifierLength(busPeriodCol);
		// The requested name is made unique among the table's columns and kept within the
		// definition's maximum identifier length.
		colName = CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, colName, max);
		busPeriodCol.setName(colName);
		// Business period columns are always NOT NULL.
		busPeriodCol.setNullable(false);
		PredefinedDataTypeDefinition typeDefinition;
		if (useDate) {
			typeDefinition = def.getPredefinedDataTypeDefinition("DATE"); //$NON-NLS-1$
		} else {
			typeDefinition = def.getPredefinedDataTypeDefinition("TIMESTAMP"); //$NON-NLS-1$
		}
		PredefinedDataType type = def.getPredefinedDataType(typeDefinition);
		// TIMESTAMP business columns get 6 fractional-second digits. DATE columns get no
		// precision.
		if (!useDate) {
			EStructuralFeature feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision");
			type.eSet(feature,new Integer(6));
		}
		busPeriodCol.setContainedType(type);
			
		// add columns to temporal table
		cmd.compose(new AddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
				temporalTable, SQLTablesPackage.eINSTANCE.getTable_Columns(), busPeriodCol, 
				temporalColumns.size())); 
		return busPeriodCol;
	}

	// Add the temporal column and history column based on the type
	// (1 = row begin, 2 = row end, 3 = transaction start ID)
	private DB2Column addSysTemporalColumn(DB2Table temporalTable, DB2Table historyTable, int temporalColType, String colName, boolean isNullable, DataToolsCompositeCommand cmd, DatabaseDefinition def,
			DataModelElementFactory factory) {
		EList temporalColumns = temporalTable.getColumns();
		DB2Column sysTemporalCol = createDB2Column(def, factory);
		sysTemporalCol.setName(colName);
		PredefinedDataTypeDefinition typeDefinition = def.getPredefinedDataTypeDefinition("TIMESTAMP"); //$NON-NLS-1$
		PredefinedDataType type = def.getPredefinedDataType(typeDefinition);
		EStructuralFeature feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision");
		// System temporal columns use 12 fractional-second digits, for example TIMESTAMP(12),
		// unlike the 6 used for business period columns.
		type.eSet(feature,new Integer(12));
		sysTemporalCol.setContainedType(type);
		sysTemporalCol.setNullable(isNullable);
		String baseName = "";
		// temporalColType selects the flag and base name. Any value other than 1, 2 or 3 leaves
		// all flags unset and the base name empty.
		if (temporalColType == 1) {
			sysTemporalCol.setRowBegin(true);
			baseName = PreferenceUtil.getExpandedString("system_start_key", temporalTable);
		} else if (temporalColType == 2) {
			sysTemporalCol.setRowEnd(true);
			baseName = PreferenceUtil.getExpandedString("system_end_key", temporalTable);
		} else if (temporalColType == 3) {
			sysTemporalCol.setTransStartID(true);
			baseName = "TRANS_ID";
		}
		// add columns to temporal table
		cmd.compose(new AddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
				temporalTable, SQLTablesPackage.eINSTANCE.getTable_Columns(), sysTemporalCol, 
				temporalColumns.size())); 
		// set column name
		int max = def.getMaximumIdentifierLength(sysTemporalCol);
		// The final name is derived from baseName, not from the colName argument, so colName only
		// serves as the initial name set above.
		colName = CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, baseName, max); 
		setSQLObjectName(sysTemporalCol, colName);

		// Add the same column on the history table
		if (historyTable != null) {
			EList historyColumns = historyTable.getColumns();
			DB2Column sysTemporalMatchColumn = createDB2Column(def, factory);
			sysTemporalMatchColumn.setName(colName);
			sysTemporalMatchColumn.setNullable(isNullable);
			PredefinedDataTypeDefinition matchTypeDefinition = def.getPredefinedDataTypeDefinition("TIMESTAMP"); //$NON-NLS-1$
			PredefinedDataType matchType = def.getPredefinedDataType(matchTypeDefinition);
			feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision"); //$NON-NLS-1$
			matchType.eSet(feature,new Integer(12));
			sysTemporalMatchColumn.setContainedType(matchType);
			// add column to history table
			cmd.compose(new AddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
					historyTable, SQLTablesPackage.eINSTANCE.getTable_Columns(), sysTemporalMatchColumn, 
					historyColumns.size())); 
		}
		return sysTemporalCol;
	}
}
