package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.service.IDB2TableService;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import java.text.MessageFormat;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Utility class with static methods unique to temporal tables
 * 
*/

public class TemporalUtility {
	
	public static final String COLUMN = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_COLUMN;
	
	/**
	 * Adds a new column to a temporal table to record the transaction start ID
	 * @param temporalTable A system period or bitemporal table
	 */
	public static void addTransStartIDColumn(DB2Table temporalTable){
		// Idempotent: if the table already has a transaction start ID column, nothing is added and
		// no command runs.
		if(getTransStartIDColumn(temporalTable) != null){
			return;
		}
		EList temporalColumns = temporalTable.getColumns();
		// The new column is appended at the end of the column list; its index is the current
		// column count.
		IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE,temporalTable, temporalColumns.size());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// The add command reports the created column as its first affected object; everything
		// below configures that column.
		DB2Column transStartIDColumn = (DB2Column) cmd.getAffectedObjects().iterator().next();
		Database db = SQLObjectUtilities.getDatabase(transStartIDColumn);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);
		int max = def.getMaximumIdentifierLength(transStartIDColumn);
		// The name is built from TRANS_ID and made unique among the table's columns, cut to the
		// database's maximum identifier length.
		String name = CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, "TRANS_ID", max); //$NON-NLS-1$
		setSQLObjectName(transStartIDColumn, name);
		
		// Set data type
		DataType oldDataType = transStartIDColumn.getDataType();
		// The previous type is captured first so that, after it is replaced by TIMESTAMP, any
		// character set it carried can be deleted.
		PropertyUtil.INSTANCE.setCompleteDataType(transStartIDColumn, "TIMESTAMP"); //$NON-NLS-1$
		// If the old data type had a charset, remove it
		if (oldDataType != null) {
			if(oldDataType instanceof PredefinedDataType){
				if(oldDataType instanceof CharacterStringDataType){
			        IDataToolsCommand icmd = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DATATYPE_CHANGE, (CharacterStringDataType)oldDataType);
			        DataToolsPlugin.getDefault().getCommandManager().execute(icmd);
				}
			}
		}
	    // Transaction Timestamp is defined as TIMESTAMP(12)
		PropertyUtil.setPrecisionAndLength(transStartIDColumn, (PredefinedDataType) transStartIDColumn.getDataType(), 12);
	    // The transaction start ID column is nullable, unlike the business period columns, which
	    // are set NOT NULL.
	    PropertyUtil.setColumnNullable(transStartIDColumn, true);
	    
	    // Marking the column last means it is only flagged as the transaction start ID once its
	    // name and type are final.
	    setTransStartID(transStartIDColumn, true);
	}
	
	/**
	 * 	Adds the SYSTEM_TIME period to a temporal table, but does not add a transaction start ID column to the table
	 * @param temporalTable A system period or bitemporal table
	 */
	public static void addSysPeriod(DB2Table temporalTable){
		// Row begin and row end columns are created only when missing, so calling this on a table
		// that already has them reuses the existing columns.
		if(getRowBeginColumn(temporalTable) == null){
			addRowBeginColumn(temporalTable);
		}
		if(getRowEndColumn(temporalTable) == null){
			addRowEndColumn(temporalTable);
		}
		// The period is read back through the getters so it binds to the existing or the newly
		// added column alike.
		setSysPeriodBeginColumn(getRowBeginColumn(temporalTable));
		setSysPeriodEndColumn(getRowEndColumn(temporalTable));
		
		// A table with a SYSTEM_TIME period is forced to row organization; a set command runs only
		// when it is not already ROW.
		if (temporalTable.getOrganizeBy() != DB2TableOrganization.ROW_LITERAL){
			EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_OrganizeBy();
			IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_TABLE_STORAGE_TYPE, temporalTable, feature , DB2TableOrganization.ROW_LITERAL);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	
	/**
	 * Adds the column storing the business period begin
	 * @param temporalTable A business period or bitemporal table
	 */
	public static void addBusPeriodBeginColumn(DB2Table temporalTable){
		
		if (getBusPeriodBeginColumn(temporalTable) != null) return;
		
		// The new begin column takes the type of an existing end column: DATE when the end column
		// is DATE, otherwise TIMESTAMP(6). This assumes the end column has a data type.
		DB2Column busPeriodEndColumn = getBusPeriodEndColumn(temporalTable);
		boolean useDate = false;
		if (busPeriodEndColumn != null) {
			DataType dt = busPeriodEndColumn.getDataType();
			if (dt.getName().equalsIgnoreCase("DATE")) useDate = true; //$NON-NLS-1$
		}
        EList temporalColumns = temporalTable.getColumns();
		IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE,temporalTable, temporalColumns.size());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		DB2Column busPeriodBeginColumn = (DB2Column) cmd.getAffectedObjects().iterator().next();
		Database db = SQLObjectUtilities.getDatabase(busPeriodBeginColumn);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);
		int max = def.getMaximumIdentifierLength(busPeriodBeginColumn);
		// The base name comes from the app_start_key preference, expanded for this table, then
		// made unique and fitted to the identifier length limit.
		String name = CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, PreferenceUtil.getExpandedString("app_start_key",temporalTable), max); //$NON-NLS-1$
		setSQLObjectName(busPeriodBeginColumn, name);
		
		// Set data type
		DataType oldDataType = busPeriodBeginColumn.getDataType();
		if (useDate) {
			PropertyUtil.INSTANCE.setCompleteDataType(busPeriodBeginColumn,"DATE"); //$NON-NLS-1$
		}
		else {
			PropertyUtil.INSTANCE.setCompleteDataType(busPeriodBeginColumn,"TIMESTAMP"); //$NON-NLS-1$
			PropertyUtil.setPrecisionAndLength(busPeriodBeginColumn, (PredefinedDataType) busPeriodBeginColumn.getDataType(), 6);
		}
		// If the old data type had a charset, remove it
		if (oldDataType != null) {
			if(oldDataType instanceof PredefinedDataType){
				if(oldDataType instanceof CharacterStringDataType){
			        IDataToolsCommand icmd = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DATATYPE_CHANGE, (CharacterStringDataType)oldDataType);
			        DataToolsPlugin.getDefault().getCommandManager().execute(icmd);
				}
			}
		}
	    // Business period columns are NOT NULL.
	    PropertyUtil.setColumnNullable(busPeriodBeginColumn, false);
	    setBusPeriodBeginColumn(busPeriodBeginColumn);
	}

	/**
	 * Adds the column storing the business period end
	 * @param temporalTable A business period or bitemporal table
	 */
	public static void addBusPeriodEndColumn(DB2Table temporalTable){
		
		if (getBusPeriodEndColumn(temporalTable) != null) return;
		
		// Mirrors addBusPeriodBeginColumn: the end column follows the begin column's DATE or
		// TIMESTAMP(6) choice so both ends of the period share one type.
		DB2Column busPeriodBeginColumn = getBusPeriodBeginColumn(temporalTable);
		boolean useDate = false;
		if (busPeriodBeginColumn != null) {
			DataType dt = busPeriodBeginColumn.getDataType();
			if (dt.getName().equalsIgnoreCase("DATE")) useDate = true; //$NON-NLS-1$
		}
        EList temporalColumns = temporalTable.getColumns();
		IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE,temporalTable, temporalColumns.size());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		DB2Column busPeriodEndColumn = (DB2Column) cmd.getAffectedObjects().iterator().next();
		Database db = SQLObjectUtilities.getDatabase(busPeriodEndColumn);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);
		int max = def.getMaximumIdentifierLength(busPeriodEndColumn);
		// The base name comes from the app_end_key preference, expanded for this table.
		String name = CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, PreferenceUtil.getExpandedString("app_end_key",temporalTable), max); //$NON-NLS-1$
		setSQLObjectName(busPeriodEndColumn, name);
		
		// Set data type
		DataType oldDataType = busPeriodEndColumn.getDataType();
		if (useDate) {
			PropertyUtil.INSTANCE.setCompleteDataType(busPeriodEndColumn,"DATE"); //$NON-NLS-1$
		}
		else {
			PropertyUtil.INSTANCE.setCompleteDataType(busPeriodEndColumn,"TIMESTAMP"); //$NON-NLS-1$
			PropertyUtil.setPrecisionAndLength(busPeriodEndColumn, (PredefinedDataType) busPeriodEndColumn.getDataType(), 6);
		}
		// If the old data type had a charset, remove it
		if (oldDataType != null) {
			if(oldDataType instanceof PredefinedDataType){
				if(oldDataType instanceof CharacterStringDataType){
			        IDataToolsCommand icmd = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DATATYPE_CHANGE, (CharacterStringDataType)oldDataType);
			        DataToolsPlugin.getDefault().getCommandManager().execute(icmd);
				}
			}
		}
	    PropertyUtil.setColumnNullable(busPeriodEndColumn, false);
	    setBusPeriodEndColumn(busPeriodEndColumn);
	}

	/**
	 * Adds a SYSTEM_TIME period and creates a transaction start ID column on an existing table
	 * @param temporalTable A system period or bitemporal table
	 */
	public static void addSysTemporalAttributes(DB2Table temporalTable){
		// The period is added first; the transaction start ID column is then added only when
		// missing.
		addSysPeriod(temporalTable);
		if(getTransStartIDColumn(temporalTable) == null)
			addTransStartIDColumn(temporalTable);		
	}
	
	/**
	 * Removes a column from a table by executing a delete command.
	 * @param table The table that holds the column.
	 * @param column Column to be removed.
	 */
	public static void removeColumn(DB2Table table, DB2Column column){
		
		// The table parameter is not used; the delete command works on the column alone and runs
		// at once.
		ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVECOLUMN_CHANGE, column);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);				
	}
	
	/**
	 * Removes a column from a table by appending a delete command to a composite command
	 * @param table The table
	 * @param column The column to be removed
	 * @param transaction The composite command to append the delete command to.
	 */
	public static void removeColumn(DB2Table table, DB2Column column, DataToolsCompositeCommand transaction){
		// Nothing runs here; the delete only takes effect when the caller executes the composite
		// command.
		transaction.compose(CommandFactory.INSTANCE.createDeleteCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVECOLUMN_CHANGE, column));
	}
	
	/**
	 * Returns null if the historyTable can be used as the history table of the temporalTable; otherwise returns a reason why it cannot.
	 * @param temporalTable The temporal table
	 * @param historyTable The candidate history table
	 * @return null, or the reason why the table cannot be a history table
	 */
	public static String canTableBeHistoryTable(DB2Table temporalTable, DB2Table historyTable){
		// Checks run in a fixed order and the first failure wins, so the returned message names
		// only the first problem found.
		if (DB2UIUtility.isColumnStore(historyTable)) {
	        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_STORE_TABLE, historyTable.getName());			
		}
		if(historyTable.getTemporalTable() != null){
			DB2Table sourceHistoryTable = temporalTable.getHistoryTable();
			// The candidate may already be claimed by another temporal table only if it is this
			// table's own history table, matched by schema name and table name rather than by
			// object identity.
			if (sourceHistoryTable == null || !sourceHistoryTable.getSchema().getName().equals(historyTable.getSchema().getName()) || !sourceHistoryTable.getName().equals(historyTable.getName())){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_HISTORY_TABLE, historyTable.getName());
			}
		}
		if(historyTable.getHistoryTable() != null){
	        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_TEMPORAL_TABLE, historyTable.getName());
		}
		// On zSeries, a catalog table whose table space belongs to the DSNDB06 database instance
		// is rejected.
		if(historyTable instanceof ICatalogObject && historyTable instanceof ZSeriesTable){
			ZSeriesTableSpace tsp = ((ZSeriesTable)historyTable).getTableSpace();
			if(tsp != null){
				ZSeriesDatabaseInstance dbInst = tsp.getDatabaseInstance();
				if(dbInst.getName().equalsIgnoreCase("DSNDB06")){ //$NON-NLS-1$
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_CATALOG_TABLE, historyTable.getName());
				}
			}
		}
		if(historyTable instanceof ZSeriesTable){
			ZSeriesTableSpace tsp = ((ZSeriesTable)historyTable).getTableSpace();
			if (tsp != null){
				// The zSeries history table must be alone in its table space; tables, MQTs and
				// auxiliary tables all count. For example, 1 table plus 1 MQT gives 2 and is
				// rejected.
				int total = tsp.getTables().size() + tsp.getMQTs().size() + tsp.getAuxTables().size();
				if(total > 1){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MULTIPLE_TABLES, historyTable.getName());
				}
			}
		}
		if(historyTable instanceof IDB2TableService){
			if(((IDB2TableService)historyTable).isPartOfRI()){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_RI_CONSTRAINT, historyTable.getName());
			}
		}
		// A history table may carry no SYSTEM_TIME or business period of its own.
		if ((TemporalUtility.getSysPeriod(historyTable) != null) || (TemporalUtility.getBusPeriod(historyTable) != null)) {
	        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_PERIOD, historyTable.getName());
		}
		EList historyColumns = historyTable.getColumns();
		EList temporalColumns = temporalTable.getColumns();
		// Columns are compared by position below, so the counts must match first. For example, 5
		// history columns against 6 temporal columns is rejected here.
		if(historyColumns.size() != temporalColumns.size()){
	        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_UNEQUAL_COLUMNS, historyTable.getName());
		}
		// Iterate over columns
		for (int i = 0; i < historyColumns.size(); i++) {
			DB2Column historyColumn = (DB2Column) historyColumns.get(i);
			DB2Column temporalColumn = (DB2Column) temporalColumns.get(i);
			// Check for security label column
			if(historyColumn instanceof ZSeriesColumn){
				if(((ZSeriesColumn)historyColumn).isAsSecurityLabel()){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_SECURITY_LABEL, historyTable.getName());
				}
			}
			// Check for ROW BEGIN
			if (historyColumn.isRowBegin()) {		        
				return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_ROW_BEGIN_COLUMN, historyTable.getName(), historyColumn.getName());
			}
			// Check for ROW END
			if (historyColumn.isRowEnd()) {		        
				return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_ROW_END_COLUMN, historyTable.getName(), historyColumn.getName());
			}
			// Check for TRANSACTION START ID
			if (historyColumn.isTransStartID()) {		        
				return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_TRANSID_COLUMN, historyTable.getName(), historyColumn.getName());
			}
			// Check for ROW CHANGE TIMESTAMP
			if (historyColumn.isRowChangeTimestamp()) {		        
				return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_ROW_CHANGE_TIMESTAMP_COLUMN, historyTable.getName(), historyColumn.getName());
			}
			// Generated, identity and ROWID columns are refused outright on LUW. On zSeries only a
			// ROWID column is allowed, and only when it is not GENERATED BY DEFAULT.
			if (historyColumn.getGenerateExpression() != null || historyColumn.getIdentitySpecifier() != null || historyColumn.getDataType().getName().equalsIgnoreCase("ROWID")) { //$NON-NLS-1$
				if (historyTable instanceof LUWTable) {
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_GENERATED_COLUMN, historyTable.getName(), historyColumn.getName());
				}
				else if (historyTable instanceof ZSeriesTable) {
					DataType dataType = historyColumn.getDataType();
					if (!dataType.getName().equalsIgnoreCase("ROWID")) { //$NON-NLS-1$
				        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_GENERATED_COLUMN_NON_ROWID, historyTable.getName(), historyColumn.getName());
					}
					if (historyColumn.getGenerationType() == GenerateType.BY_DEFAULT_LITERAL){
				        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_GENERATED_COLUMN_ROWID_BY_DEFAULT, historyTable.getName());
					}					
				}
			}
			// Column names must match exactly and case-sensitively at the same position; data type
			// names are compared ignoring case.
			if(!historyColumn.getName().equals(temporalColumn.getName())){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_NAME_MISMATCH, historyTable.getName(), historyColumn.getName());
			}
			DataType historyDataType = historyColumn.getDataType();
			DataType temporalDataType = temporalColumn.getDataType();
			if(!historyDataType.getName().equalsIgnoreCase(temporalDataType.getName())){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_DATATYPE_MISMATCH, historyTable.getName(), historyColumn.getName());
			}
			// Length, precision and scale are compared only when the history column's type
			// supports them, and the temporal column's type is cast to PredefinedDataType on the
			// assumption that its type name matched.
			if (historyDataType instanceof PredefinedDataType && PropertyUtil.isLengthSupported(historyColumn, (PredefinedDataType) historyDataType)) {
				if (PropertyUtil.getLength((PredefinedDataType) historyDataType) != PropertyUtil.getLength((PredefinedDataType) temporalDataType)){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_LENGTH_MISMATCH, historyTable.getName(), historyColumn.getName());
				}
			}
			if (historyDataType instanceof PredefinedDataType && PropertyUtil.isPrecisionSupported(historyColumn,(PredefinedDataType) historyDataType)) {
				if (PropertyUtil.getPrecision((PredefinedDataType) historyDataType) != PropertyUtil.getPrecision((PredefinedDataType) temporalDataType)){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_PRECISION_MISMATCH, historyTable.getName(), historyColumn.getName());
				}							
			}
			// Scale is also compared for types that support trailing precision, because that value
			// is read through getScale.
			if (historyDataType instanceof PredefinedDataType && (PropertyUtil.isScaleSupported(historyColumn,(PredefinedDataType) historyDataType) || PropertyUtil.isTrailingPrecisionSupported(historyColumn,(PredefinedDataType) historyColumn.getDataType()))) {
				if (PropertyUtil.getScale((PredefinedDataType) historyDataType) != PropertyUtil.getScale((PredefinedDataType) temporalDataType)){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_COLUMN_SCALE_MISMATCH, historyTable.getName(), historyColumn.getName());
				}							
			}
			// The hidden flag must match. The temporal column is cast to the same platform column
			// type as the history column.
			if (historyColumn instanceof ZSeriesColumn){
				if(((ZSeriesColumn) historyColumn).isHidden() != ((ZSeriesColumn) temporalColumn).isHidden()){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MISMATCH_HIDDEN, historyTable.getName(), historyColumn.getName());
				}
			}
			if (historyColumn instanceof LUWColumn){
				if(((LUWColumn) historyColumn).isHidden() != ((LUWColumn) temporalColumn).isHidden()){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MISMATCH_HIDDEN, historyTable.getName(), historyColumn.getName());
				}
			}
			if (historyColumn.isNullable() != temporalColumn.isNullable()){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MISMATCH_NULL, historyTable.getName(), historyColumn.getName());
			}
			// The three field procedure checks reject a procedure on only one side, or two
			// different procedure names; when both are null the check passes.
			if(historyColumn instanceof ZSeriesColumn && ((ZSeriesColumn)historyColumn).getFieldProcName() == null && ((ZSeriesColumn)temporalColumn).getFieldProcName() != null){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MISMATCH_FIELD_PROC, historyTable.getName(), historyColumn.getName());
			}
			if(historyColumn instanceof ZSeriesColumn && ((ZSeriesColumn)historyColumn).getFieldProcName() != null && ((ZSeriesColumn)temporalColumn).getFieldProcName() == null){
		        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MISMATCH_FIELD_PROC, historyTable.getName(), historyColumn.getName());
			}
			if(historyColumn instanceof ZSeriesColumn && ((ZSeriesColumn)historyColumn).getFieldProcName() != null && ((ZSeriesColumn)temporalColumn).getFieldProcName() != null){
				if(!((ZSeriesColumn)historyColumn).getFieldProcName().equals(((ZSeriesColumn)temporalColumn).getFieldProcName())){
			        return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MISMATCH_FIELD_PROC, historyTable.getName(), historyColumn.getName());
				}
			}
		}
		// Null signals that every check passed and the table can serve as the history table.
		return null;
	}
}
