package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.properties.DB2PropertyUtil;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.DB2UniqueConstraintExtension;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class TemporalUtility {
	public static String DB2_ZSeries = "DB2 UDB zSeries";//$NON-NLS-1$
	public static final String CREATE_UNIQUE_CONSTRAINT_EXTENSION = ResourceLoader.CREATE_UNIQUE_CONSTRAINT_EXTENSION;

	public static final String BUS_TIME_WITHOUT_OVERLAP = ResourceLoader.BUS_TIME_WITHOUT_OVERLAP;

	/**
	 * Tables match by name and schema name, both compared with case intact; the database is not
	 * compared. Both tables need a schema.
	 */
	public static boolean isSameTable(Table table1, Table table2) {
		if (table1.getName().equals(table2.getName()) && table1.getSchema().getName().equals(table2.getSchema().getName())) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Sets the business-time-without-overlap flag on the primary key and runs each step at once on
	 * the command manager. With no primary key nothing happens. A missing unique-constraint
	 * extension is created and attached first, because the flag lives on that extension.
	 */
	public static void setPrimaryKeyBusinessTimeWithoutOverlap(DB2Table table, boolean value) {
		PrimaryKey pk = table.getPrimaryKey();
		if (pk == null)
			return;
		Database database = table.getSchema().getDatabase();
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		DB2UniqueConstraintExtension ucExt = getDB2UniqueConstraintExtension(pk);
		ICommand cmd = null;
		if (ucExt == null) {
			EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();
			ucExt = (DB2UniqueConstraintExtension) factory.create(DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension());
			cmd = CommandFactory.INSTANCE.createAddCommand(CREATE_UNIQUE_CONSTRAINT_EXTENSION, pk, feature, ucExt);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension_BusPeriodWithoutOverlap();
		cmd = CommandFactory.INSTANCE.createSetCommand(BUS_TIME_WITHOUT_OVERLAP, ucExt, feature, new Boolean(value));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Same as above, but the steps are only composed into cmd, so the caller decides when to run
	 * them as a single unit.
	 */
	public static void setPrimaryKeyBusinessTimeWithoutOverlap(DB2Table table, boolean value, DataToolsCompositeCommand cmd) {
		PrimaryKey pk = table.getPrimaryKey();
		if (pk == null)
			return;
		Database database = table.getSchema().getDatabase();
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		DB2UniqueConstraintExtension ucExt = getDB2UniqueConstraintExtension(pk);
		if (ucExt == null) {
			EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();
			ucExt = (DB2UniqueConstraintExtension) factory.create(DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension());
			// The add must be composed before the set below; the set targets the newly created
			// extension.
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(ResourceLoader.CREATE_UNIQUE_CONSTRAINT_EXTENSION, pk, feature, ucExt));
		}
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension_BusPeriodWithoutOverlap();
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_TIME_WITHOUT_OVERLAP, ucExt, feature, new Boolean(value)));
	}

	/**
	 * Changes the index flag only when it differs and the index belongs to a DB2Table, so no empty
	 * command reaches the command manager.
	 */
	public static void setIndexBusinessTimeWithoutOverlap(DB2Index index, boolean value) {
		if (index.isBusPeriodWithoutOverlap() != value) {
			if (index.getTable() instanceof DB2Table) {
				EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Index_BusPeriodWithoutOverlap();
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(BUS_TIME_WITHOUT_OVERLAP, index, feature, new Boolean(value));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
	}

	public static void setIndexBusinessTimeWithoutOverlap(DB2Index index, boolean value, DataToolsCompositeCommand cmd) {
		if (index.isBusPeriodWithoutOverlap() != value) {
			if (index.getTable() instanceof DB2Table) {
				EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Index_BusPeriodWithoutOverlap();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(BUS_TIME_WITHOUT_OVERLAP, index, feature, new Boolean(value)));
			}
		}
	}

	/**
	 * Like the primary-key variant, but for any unique constraint. The constraint must have a base
	 * table whose schema leads to a database.
	 */
	public static void setUniqueConstraintBusinessTimeWithoutOverlap(UniqueConstraint uc, boolean value, DataToolsCompositeCommand cmd) {
		Table table = uc.getBaseTable();
		Database database = table.getSchema().getDatabase();
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		DB2UniqueConstraintExtension ucExt = getDB2UniqueConstraintExtension(uc);
		if (ucExt == null) {
			EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();
			ucExt = (DB2UniqueConstraintExtension) factory.create(DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension());
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(CREATE_UNIQUE_CONSTRAINT_EXTENSION, uc, feature, ucExt));
		}
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2UniqueConstraintExtension_BusPeriodWithoutOverlap();
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(BUS_TIME_WITHOUT_OVERLAP, ucExt, feature, new Boolean(value)));
	}

	/**
	 * Builds the GENERATED choices for a TIMESTAMP(12) column. For a column whose table is not a
	 * DB2Table, the list is empty.
	 */
	public static Vector getTimestamp12GenerateValues(DB2Column col) {
		Vector v = new Vector();
		Table t = col.getTable();
		if (t instanceof DB2Table) {
			DB2Table table = (DB2Table) t;
			if (col.isNullable()) {
				// A nullable TIMESTAMP(12) column can only be a transaction start ID; row begin
				// and row end need a NOT NULL column. Each choice is offered only if no other
				// column in the table holds that role yet, or if this column already holds it.
				if (getTransStartIDColumn(table) == null || col.isTransStartID())
					v.add("AS TRANSACTION START ID");
			}
			else {
				if (getRowBeginColumn(table) == null || col.isRowBegin())
					v.add("AS ROW BEGIN");
				if (getRowEndColumn(table) == null || col.isRowEnd())
					v.add("AS ROW END");
				if (getTransStartIDColumn(table) == null || col.isTransStartID())
					v.add("AS TRANSACTION START ID");
			}

		}
		return v;
	}

	/**
	 * An equal non-null value is skipped. A null value always issues a set command, even when the
	 * default is already null.
	 */
	public static void setColumnDefaultValue(Column col, String value) {

		// equals is called on the current default, so the comparison follows its case and spacing
		// exactly.
		if (value != null && col.getDefaultValue() != null && col.getDefaultValue().equals(value))
			return;

		EStructuralFeature feature = SQLTablesPackage.eINSTANCE.getColumn_DefaultValue();
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DEFAULTVALUE_CHANGE, col, feature, value);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Returns false when the generated setting of the column must stay fixed. This covers columns
	 * that already play a temporal role, a zSeries TIMESTAMP(12) column with no expression once
	 * all three system-time roles are taken, a column matched by a catalog column in a catalog
	 * history table, and, on LUW, a new column on a catalog table whose history table comes from
	 * the catalog.
	 */
	public static boolean queryIsGeneratedChangeable(DB2Column col) {
		Database db = col.getTable().getSchema().getDatabase();
		DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(db);

		if (col.isRowBegin() || col.isRowEnd() || col.isTransStartID() || isBusPeriodBeginColumn(col) || isBusPeriodEndColumn(col))
			return false;
		Table table = col.getTable();
		if (dbDef.getProduct().equalsIgnoreCase(PropertyUtility.DB2_ZSeries) && isDataTypeBeTIMESTAMP12(col) && table instanceof DB2Table && getRowBeginColumn((DB2Table) table) != null && getRowEndColumn((DB2Table) table) != null && getTransStartIDColumn((DB2Table) table) != null && col.getGenerateExpression() == null)
			return false;
		// A catalog history table is matched column by column; only a match that also comes from
		// the catalog locks this column.
		if (table instanceof DB2Table && ((DB2Table) table).getHistoryTable() != null && ((DB2Table) table).getHistoryTable() instanceof ICatalogObject) {
			DB2Column historyColumn = findMatchingHistoryColumn(((DB2Table) table).getHistoryTable(), col);
			if (historyColumn instanceof ICatalogObject) {
				return false;
			}
		}
		if (dbDef.getProduct().equalsIgnoreCase(PropertyUtility.DB2LUW) && table instanceof DB2Table && ((DB2Table) table).getHistoryTable() != null && table instanceof ICatalogObject && !(col instanceof ICatalogObject) && ((DB2Table) table).getHistoryTable() instanceof ICatalogObject) {
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns null when the name is allowed. A table that has a system or business period may not
	 * have a column named SYSTEM_TIME or BUSINESS_TIME (any case), because those names belong to
	 * the periods.
	 */
	public static String validateColumnName(DB2Column col, String newName) {

		Table table = col.getTable();
		String message = null;
		if (table instanceof DB2Table) {
			if (getSysPeriod((DB2Table) table) != null && newName.equalsIgnoreCase("SYSTEM_TIME"))
				message = MessageFormat.format(ResourceLoader.INVALID_COLUMN_NAME_REASON_PERIOD, newName, "SYSTEM_TIME");
			else if (getBusPeriod((DB2Table) table) != null && newName.equalsIgnoreCase("BUSINESS_TIME"))
				message = MessageFormat.format(ResourceLoader.INVALID_COLUMN_NAME_REASON_PERIOD, newName, "BUSINESS_TIME");
		}
		return message;
	}

	/**
	 * Case-insensitive. The column itself is left out, so renaming a column to its own name is not
	 * a duplicate. A null name is never a duplicate.
	 */
	public static boolean isDuplicateColumnName(Column col, String colName) {
		if (colName != null) {
			Table table = col.getTable();
			EList columns = table.getColumns();
			for (int i = 0; i < columns.size(); i++) {
				Column loopCol = (Column) columns.get(i);
				if (colName.equalsIgnoreCase(loopCol.getName()) && !loopCol.equals(col))
					return true;
			}
			return false;
		}
		return false;
	}

	public static boolean canColumnBeGeneratedTemporal(DB2Column col) {
		return true;
	}

	public static boolean isSystem_TimeColName(DB2Table table) {
		EList columns = table.getColumns();
		for (int i = 0; i < columns.size(); i++) {
			Column loopCol = (Column) columns.get(i);
			if ("SYSTEM_TIME".equalsIgnoreCase(loopCol.getName()))
				return true;
		}
		return false;
	}

	public static boolean isBusiness_TimeColName(DB2Table table) {
		EList columns = table.getColumns();
		for (int i = 0; i < columns.size(); i++) {
			Column loopCol = (Column) columns.get(i);
			if ("BUSINESS_TIME".equalsIgnoreCase(loopCol.getName()))
				return true;
		}
		return false;
	}

	/**
	 * Temporal period columns and generated or foreign-key columns keep their nullability; other
	 * cases are handed to DB2PropertyUtil.
	 */
	public static boolean queryIsNullableChangeable(Column col) {

		if (col.getGenerateExpression() != null || col.isPartOfForeignKey())
			return false;
		Database db = col.getTable().getSchema().getDatabase();
		DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(db);

		if (col instanceof DB2Column) {
			if (((DB2Column) col).isRowBegin() || ((DB2Column) col).isRowEnd() || isBusPeriodBeginColumn((DB2Column)col) || isBusPeriodEndColumn((DB2Column)col)) {
				return false;
			}
			// On zSeries, a transaction start ID column read from the catalog cannot change
			// nullability, while a new one can.
			if (((DB2Column) col).isTransStartID() && dbDef.getProduct().equalsIgnoreCase(TemporalUtility.DB2_ZSeries) && col instanceof ICatalogObject) {
				{
					return false;
				}

			}
			Table table = col.getTable();
			DB2Table historyTable = null;
			if (table instanceof DB2Table)
				historyTable = ((DB2Table) table).getHistoryTable();

			// On zSeries, a column whose match in a catalog history table comes from the catalog
			// is locked, so the two tables stay in step.
			if (historyTable != null && historyTable instanceof ICatalogObject && dbDef.getProduct().equalsIgnoreCase(TemporalUtility.DB2_ZSeries)) {
				DB2Column historyColumn = findMatchingHistoryColumn(historyTable, (DB2Column) col);
				if (historyColumn != null && historyColumn instanceof ICatalogObject) {
					{
						return false;
					}
				}
			}

		}
		return DB2PropertyUtil.queryIsNullableChangeable(col);
	}

	/**
	 * The smallest allowed length or precision. It is normally 1, but 0 for TIMESTAMP and
	 * TIMESTAMP WITH TIME ZONE on LUW, zSeries and iSeries columns. A positive scale raises the
	 * minimum to the scale; for example, a scale of 6 gives 6.
	 */
	public static int getMinColumnLengthAndPrecisionLimit(DB2Column col, PredefinedDataType pdt) {

		int minPrecision = 1;
		if (col instanceof LUWColumn || col instanceof ZSeriesColumn || col instanceof ISeriesColumn) {
			if (pdt.getName().equalsIgnoreCase("TIMESTAMP") || pdt.getName().equalsIgnoreCase("TIMESTAMP WITH TIME ZONE")) minPrecision = 0;
		}
		int scale = 0;
		if (PropertyUtil.isScaleSupported(col, pdt))
			scale = PropertyUtil.getScale(pdt);
		if (scale > 0)
			minPrecision = scale;
		return minPrecision;
	}

	/**
	 * Returns the first DB2UniqueConstraintExtension among the object's extensions, or null when
	 * obj is null or has none.
	 */
	public static DB2UniqueConstraintExtension getDB2UniqueConstraintExtension(SQLObject obj) {
		if (obj == null)
			return null;
		ObjectExtension oe;
		for (Iterator iter = obj.getExtensions().iterator(); iter.hasNext();) {
			oe = (ObjectExtension) iter.next();
			if (oe instanceof DB2UniqueConstraintExtension) {
				return (DB2UniqueConstraintExtension) oe;
			}
		}
		return null;
	}

	/**
	 * True when the column begins or ends any period, or is a transaction start ID.
	 */
	public static boolean isTemporalPeriodOrTransIdColumn(Column column) {
		if (column instanceof DB2Column) {
			DB2Column col = (DB2Column) column;
			if (col.getBeginPeriod() != null || col.getEndPeriod() != null || col.isTransStartID()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A column counts as a history column when its table is the history table of some temporal
	 * table.
	 */
	public static boolean isHistoryTableColumn(Column column) {
		if (column instanceof DB2Column) {
			DB2Column col = (DB2Column) column;
			if (col.getTable() instanceof DB2Table) {
				if (((DB2Table) col.getTable()).getTemporalTable() != null) {
					return true;
				}
			}
		}
		return false;
	}

	public static void addBusPeriod(DB2Table temporalTable, DataToolsCompositeCommand cmd) {
		Database db = SQLObjectUtilities.getDatabase(temporalTable);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);

		DataModelElementFactory factory = def.getDataModelElementFactory();

		DB2Column busPeriodBeginColumn = getBusPeriodBeginColumn(temporalTable);
		DB2Column busPeriodEndColumn = getBusPeriodEndColumn(temporalTable);
		DB2Period busPeriod = getBusPeriod(temporalTable);
		EList periods = temporalTable.getPeriods();
		boolean addBegin = false;
		boolean addEnd = false;
		// The end column is resolved before the begin column so that a new end column can copy the
		// DATE type of an existing begin column; the begin branch then sees either the existing or
		// the newly built end column and matches its type the same way.
		if (busPeriodEndColumn == null) {
			addEnd = true;
			boolean useDate = false;
			if (busPeriodBeginColumn != null) {
				DataType dt = busPeriodBeginColumn.getDataType();
				if (dt.getName().equalsIgnoreCase("DATE")) useDate = true;
			}
			String colName = PreferenceUtil.getExpandedString("app_end_key", temporalTable);
			busPeriodEndColumn = addBusPeriodColumn(temporalTable, colName, useDate, cmd, def, factory);
			addEnd = true;
		}
		if (busPeriodBeginColumn == null) {
			addBegin = true;
			boolean useDate = false;
			if (busPeriodEndColumn != null) {
				DataType dt = busPeriodEndColumn.getDataType();
				if (dt.getName().equalsIgnoreCase("DATE")) useDate = true;
			}
			String colName = PreferenceUtil.getExpandedString("app_start_key", temporalTable);
			busPeriodBeginColumn = addBusPeriodColumn(temporalTable, colName, useDate, cmd, def, factory);
		}

		// A new period is built and fully wired (type, begin column, end column) before the add
		// command puts it at the end of the table's period list. An existing period only gets the
		// columns that were created above rebound to it.
		if (busPeriod == null) {
			busPeriod = (DB2Period) factory.create(DB2ModelPackage.eINSTANCE.getDB2Period());
			busPeriod.setType(DB2PeriodType.BUSINESS_TIME_LITERAL);

			EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_BEGIN_CHANGE, busPeriod, feature, busPeriodBeginColumn));

			feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_END_CHANGE, busPeriod, feature, busPeriodEndColumn));

			feature = DB2ModelPackage.eINSTANCE.getDB2Table_Periods();
			cmd.compose(CommandFactory.INSTANCE.createAddCommand(ResourceLoader.BUS_PERIOD_CHANGE, temporalTable, feature, busPeriod, periods.size()));

		}
		else {

			if (addBegin) {
				EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_BeginColumn();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_CHANGE, busPeriod, feature, busPeriodBeginColumn));
			}
			if (addEnd) {
				EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Period_EndColumn();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BUS_PERIOD_CHANGE, busPeriod, feature, busPeriodEndColumn));
			}

		}

		// Adding a business period always queues a switch of the table to row organization, even
		// when the period and both columns already existed.
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_OrganizeBy();
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.db2.internal.ui.util.ResourceLoader.MODIFY_TABLE_STORAGE_TYPE, temporalTable, feature, DB2TableOrganization.ROW_LITERAL));

	}

	/**
	 * The without-overlap flags and the period itself are cleared before any column is removed, so
	 * the composite command never drops a column that a period still points at. Columns that come
	 * from the catalog are kept; only model-only columns are removed from both the temporal and
	 * the history table.
	 */
	public static void removeBusPeriod(DB2Table temporalTable, DataToolsCompositeCommand cmd) {
		DB2Column busPeriodBeginColumn = getBusPeriodBeginColumn(temporalTable);
		DB2Column busPeriodEndColumn = getBusPeriodEndColumn(temporalTable);
		// Must run while the columns are still attached, since both clears work from the current
		// table state.
		clearBusTimeWithoutOverlap(temporalTable, cmd);
		clearBusPeriod(temporalTable, cmd);
		DB2Table historyTable = temporalTable.getHistoryTable();
		if (!(busPeriodBeginColumn instanceof ICatalogObject)) {
			removeColumn(temporalTable, busPeriodBeginColumn, cmd);
			if (historyTable != null) {
				removeTemporalColumnFromHistoryTable(historyTable, busPeriodBeginColumn, cmd);
			}
		}
		if (!(busPeriodEndColumn instanceof ICatalogObject)) {
			removeColumn(temporalTable, busPeriodEndColumn, cmd);
			if (historyTable != null) {
				removeTemporalColumnFromHistoryTable(historyTable, busPeriodEndColumn, cmd);
			}
		}

	}
}
