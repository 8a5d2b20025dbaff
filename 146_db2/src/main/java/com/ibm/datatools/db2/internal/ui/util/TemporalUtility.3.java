package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import java.text.MessageFormat;
import java.util.ArrayList;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class TemporalUtility {
	public static String DB2LUW = "DB2 UDB";
	public static String DB2_ZSeries = "DB2 UDB zSeries";
	public static final String COLUMN = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_COLUMN;
	
	/**
	 * Replaces or adds the new history table as a property of the temporal table.
	 * Also adds a copy of every temporal table column to the history table.
	 * @param temporalTable DB2Table
	 * @param historyTable DB2Table
	 */
    public static void addNewHistoryTable(DB2Table temporalTable, DB2Table historyTable) {
    	Schema schema = temporalTable.getSchema();
    	Database db = SQLObjectUtilities.getDatabase(schema);
    	String vendor = db.getVendor();
    	
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();
		
		if (historyTable != null) { // A history table was selected
			EList historyColumns = historyTable.getColumns();
			// The count is fixed before any removal so the loop below runs once for every original
			// column.
			int size = historyColumns.size();

			for (int i=0; i < size; i++) { 
				// Each pass removes the current first column, so the list shrinks and index 0
				// always holds the next column. The count is taken beforehand at line 63, because
				// reading size() inside the loop would stop halfway through.
				DB2Column column = (DB2Column)historyColumns.get(0);    // Remove all columns from existing history table
				removeColumn(historyTable, column);
			}

		} 
		else { // create a new history table
			
			// First create the new history table
			if(DB2_ZSeries.equals(vendor)) {
				historyTable = (DB2Table)
					factory.create(ZSeriesPackage.eINSTANCE.getZSeriesTable());
			}
			else if(DB2LUW.equals(vendor)){
			
				historyTable = (DB2Table)
					factory.create(LUWPackage.eINSTANCE.getLUWTable());
			}
			else return;
			
			String historyTableNameConvention = PreferenceUtil.getExpandedString("hist_table_key", temporalTable);
			// The name comes from the "hist_table_key" preference, expanded for the temporal
			// table, and is made unique among the schema's existing tables.
			String historyTableName = CommandFactory.INSTANCE.createUniqueName(schema.getTables(), historyTableNameConvention);
			historyTable.setName(historyTableName);
			historyTable.setOrganizeBy(DB2TableOrganization.ROW_LITERAL);
			
			IDataToolsCommand cmd =
				new AddCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.CREATE_TABLE, 
						schema, 
						SQLSchemaPackage.eINSTANCE.getSchema_Tables(), historyTable);
			// The new table is added to the schema through the command manager, so the step can be
			// undone, and the table belongs to the schema before columns are added to it.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
			// If the old history table comes from the catalog, the columns of it that are
			//   not catalog objects are removed from the new history table.
			DB2Table oldHistoryTable = temporalTable.getHistoryTable();
			// Column pruning only happens when the current history table was loaded from the
			// catalog. The non-catalog columns are collected first and removed afterwards, so the
			// list being iterated is never changed during iteration.
			if (oldHistoryTable != null) {
				if (oldHistoryTable instanceof ICatalogObject){
				EList<DB2Column> oldHistoryColumns = oldHistoryTable.getColumns();
				
				ArrayList newColumns = new ArrayList();
				
				/* Collect the columns of the old history table that are not catalog objects,
				 * then remove each of them from the history table. */
				for (DB2Column oldHistoryColumn : oldHistoryColumns) {
					if (!(oldHistoryColumn instanceof ICatalogObject)) {
						newColumns.add(oldHistoryColumn);
					}
				}
				for (int i=0; i<newColumns.size(); i++){
					removeColumn(historyTable, (DB2Column)newColumns.get(i));
				}
				}
			}
		}
		
		// This is done before any column is copied, so the history table's encoding matches the
		// temporal table's before its columns are rebuilt. It only has an effect for DB2 z/OS.
		makeSameTableEncoding(temporalTable, historyTable); // Make the temporal table and history table encoded states the same.

		EList temporalColumns = temporalTable.getColumns();
		DB2Column temporalColumn = null;

		for (int i=0; i < temporalColumns.size(); i++) { 
			temporalColumn = (DB2Column)temporalColumns.get(i);
			
			// Now add a matching column to the history table for each column in the temporal table
			
			addTemporalColumnToHistoryTable(historyTable, temporalColumn, -1 /*append*/);
	
		}
		
		// Finally, change the history table property
		
		setHistoryTable(temporalTable, historyTable);
		
    }
    

	/**
	 * The history table property is set through an undoable command. A null history table is
	 * passed through as given.
	 */
	public static void setHistoryTable(DB2Table temporalTable, DB2Table historyTable) {
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_HistoryTable();
		
		IDataToolsCommand cmd = 
			CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.HISTORY_TABLE_CHANGE,
				temporalTable, feature, historyTable);
		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

	}

    /**
     * Add a column matching the temporal column to the history table
     * @param temporalColumn The temporal column
     */
    public static void addTemporalColumnToHistoryTable(DB2Table historyTable, DB2Column temporalColumn, int position) {
		DB2Column historyColumn;
		EList historyColumns = historyTable.getColumns();
    	IDataToolsCommand cmd;
    	
    	// A position of -1 means append after the history table's last column. Any other value
    	// inserts at that index.
    	if (position == -1) {
		    cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
		    		historyTable, historyColumns.size());
    	}
    	else {
		    cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
		    		historyTable, position);

    	}
	    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	    // The add-column command reports the new column as its first affected object, and that
	    // column is the one that receives the copied attributes.
	    historyColumn = (DB2Column)cmd.getAffectedObjects().iterator().next();

	    setHistoryColumnAttributes(temporalColumn, historyColumn);
    }
    
    /**
     * Removes the temporal column from its history table 
     * @param historyTable
     * @param temporalColumn
     */
    public static void removeTemporalColumnFromHistoryTable(DB2Table historyTable, DB2Column temporalColumn) {
    	// Columns are matched by name. When no history column has that name, nothing is removed.
    	DB2Column historyColumn = findMatchingHistoryColumn(historyTable, temporalColumn);
    	if (historyColumn != null) {
    		removeColumn(historyTable, historyColumn);
    	}
    }

    public static void removeTemporalColumnFromHistoryTable(DB2Table historyTable, DB2Column temporalColumn,
    							ICommand cmd) {
    	DB2Column historyColumn = findMatchingHistoryColumn(historyTable, temporalColumn);
    	if (historyColumn != null) {
    		// The delete is composed into the caller's command instead of being executed, so the
    		// caller decides when it runs and it undoes together with the rest.
    		cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVECOLUMN_CHANGE, historyColumn));
    	}
    }

    /**
     * Remove the given table from a schema
     * @param table The table to remove
     */
    public static void removeTable(DB2Table table) {
    	// A null table is ignored.
    	if (table == null) return;

        EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSchema_Tables();
        ICommand cmd = CommandFactory.INSTANCE.createRemoveCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.REMOVETABLE_CHANGE,
                                                       table.getSchema(), feature, table);
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }

	/**
	 * The generation type is set through an undoable command on the given column.
	 */
	public static void setColumnGenerateType(DB2Column column, GenerateType generateType) {
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Column_GenerationType();
		
		ICommand cmd = 
			CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.GENERATED_CHANGE,
				column, feature, generateType);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

	}

	 /**
	  * Copies length when both types take one. Otherwise it copies precision when the source takes
	  * one. The result is written to the target only if the value differs.
	  */
	 public static void makeSameColumnLengthAndPrecision(DB2Column source, DB2Column target) {
        int newValue = 0;  // Separate variable for oldValue to avoid puzzling through two parameters
        int oldValue = 0;  // at once in the if statements below
        
        DataType sourceDataType = source.getDataType();
        DataType targetDataType = target.getDataType();

        if (!(sourceDataType instanceof PredefinedDataType) || 
        	 !(sourceDataType instanceof PredefinedDataType)) return;

        // if length is supported for the source, copy that over
        if (PropertyUtil.isLengthSupported(source, (PredefinedDataType) sourceDataType) && 
        	PropertyUtil.isLengthSupported(target, (PredefinedDataType) targetDataType)) {
            newValue = PropertyUtil.getLength((PredefinedDataType)sourceDataType);
            oldValue = PropertyUtil.getLength((PredefinedDataType)targetDataType);
        }
        else if (PropertyUtil.isPrecisionSupported(source, (PredefinedDataType) sourceDataType)) {
            newValue = PropertyUtil.getPrecision((PredefinedDataType)sourceDataType);
            oldValue = PropertyUtil.getPrecision((PredefinedDataType)targetDataType);
        }

        // Equal values need no command. This includes both being 0 when neither length nor
        // precision applied.
        if (newValue == oldValue) return;  // Don't make command if target same as source
        
        // Otherwise, now senses destination type and sets precision or length appropriately

       	if (PropertyUtil.isLengthSupported(target, (PredefinedDataType)targetDataType) ||
       		PropertyUtil.isPrecisionSupported(target, (PredefinedDataType)targetDataType)) {

        	PropertyUtil.setPrecisionAndLength(target, (PredefinedDataType)targetDataType, newValue);
       	}

	}
	
    /**
     * Copies scale from source to target, using the trailing-precision setter, when the value
     * differs and the target supports scale.
     */
    public static void makeSameColumnScale(DB2Column source, DB2Column target) {
        int newValue = 0;  // Separate variable for oldValue to avoid puzzling through two parameters
        int oldValue = 0;  // at once in the if statements below
        
        DataType sourceDataType = source.getDataType();
        DataType targetDataType = target.getDataType();

        if (!(sourceDataType instanceof PredefinedDataType) || 
	       	 !(sourceDataType instanceof PredefinedDataType)) return;

        // if scale is supported for both source and target, copy that over
        if (PropertyUtil.isScaleSupported(source, (PredefinedDataType) sourceDataType) && 
            PropertyUtil.isScaleSupported(source, (PredefinedDataType) targetDataType)) {
            newValue = PropertyUtil.getScale((PredefinedDataType)sourceDataType);
            oldValue = PropertyUtil.getScale((PredefinedDataType)targetDataType);
        }

        // Equal values need no command, including the case where scale was not read and both stay
        // 0.
        if (newValue == oldValue) return;  //Don't make command if target same as source
        
        // Otherwise, now sets precision and scale if target supports scale)
        
        if (PropertyUtil.isScaleSupported(target, (PredefinedDataType) targetDataType)) {
        	PropertyUtil.setTrailingPrecisionAndScale(target, (PredefinedDataType)targetDataType, newValue);
        }
    }

	/**
	 * Make target column same nullability as source column
	 * @param source column
	 * @param target column
	 */
	public static void makeSameColumnNull(DB2Column source, DB2Column target) {
		// Nullability is only written when it differs, so no needless command is recorded.
		if (source.isNullable() == target.isNullable()) return; // same already
		PropertyUtil.setColumnNullable(target, source.isNullable());
	}

	/**
	 * Make target column same hidden attribute as source column (DB2 z/OS or DB2 LUW)
	 * @param source column
	 * @param target column
	 */
	public static void makeSameColumnHidden(DB2Column source, DB2Column target) {
    	Schema schema = source.getTable().getSchema();
    	Database db = SQLObjectUtilities.getDatabase(schema);
    	String vendor = db.getVendor();
    	ICommand cmd;
    	if(DB2_ZSeries.equals(vendor)) {

    		// if the hidden state is already consistent, just return
    		if (((ZSeriesColumn) source).isHidden() == ((ZSeriesColumn) target).isHidden()) return;
    	
    		// The set command takes the flag as an object value.
    		Boolean newValue = new Boolean(((ZSeriesColumn) source).isHidden());
    		EStructuralFeature feature = ZSeriesPackage.eINSTANCE.getZSeriesColumn_Hidden();
        
    		cmd = CommandFactory.INSTANCE.createSetCommand(
    				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.HIDDEN_CHANGE, target, feature, newValue);
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    	}
    	else if(DB2LUW.equals(vendor)) {
    		// if the hidden state is already consistent, just return
    		if (((LUWColumn) source).isHidden() == ((LUWColumn) target).isHidden()) return;
    	
    		Boolean newValue = new Boolean(((LUWColumn) source).isHidden());
    		EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWColumn_Hidden();
        
    		cmd = CommandFactory.INSTANCE.createSetCommand(
    				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.HIDDEN_CHANGE, target, feature, newValue);
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    	}
	}
	
	/**
	 * Make target column same field procedure as source column (DB2 z/OS only)
	 * @param source
	 * @param target
	 */
	public static void makeSameColumnFieldProc(DB2Column source, DB2Column target) {
    	Schema schema = source.getTable().getSchema();
    	Database db = SQLObjectUtilities.getDatabase(schema);
    	String vendor = db.getVendor();
    	if(!DB2_ZSeries.equals(vendor)) {
    		return; // no field procs for DB2 UDB
    	}
    	
    	String sourceFP = ((ZSeriesColumn) source).getFieldProcName();
    	String targetFP = ((ZSeriesColumn) target).getFieldProcName();

    	// nothing to do if both are null or both are equal
    	if ((sourceFP == null && targetFP == null) ||
    	    (sourceFP != null && targetFP != null && sourceFP.equals(targetFP))) {
    		return;
    	}

   		EStructuralFeature feature = ZSeriesPackage.eINSTANCE.getZSeriesColumn_FieldProcName();
       
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
    				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.FIELD_PROC_CHANGE, target, feature, sourceFP);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

   	public static void makeSameLengthQualifier(DB2Column source, DB2Column target) {

		String lengthQualifier;

		DataType sourceDataType = source.getDataType();
		DataType targetDataType = target.getDataType();
	
		// Only the target type is checked. The qualifier is read from the source type, and a null
		// qualifier leaves the target as it is.
		if (!(targetDataType instanceof PredefinedDataType)) return;

		lengthQualifier = PropertyUtil.getLengthQualifier((PredefinedDataType)sourceDataType);
		
		if (lengthQualifier != null) {
			setLengthSemantic((PredefinedDataType)targetDataType, lengthQualifier);
		}			

	}

   	/**
   	 * Only applies to DB2 z/OS. The source's encoding is copied onto the target table when the two
   	 * differ.
   	 */
   	public static void makeSameTableEncoding(DB2Table source, DB2Table target) {

    	Schema schema = source.getSchema();
    	Database db = SQLObjectUtilities.getDatabase(schema);
    	String vendor = db.getVendor();
    	if(!DB2_ZSeries.equals(vendor)) {
    		return; // only used for DB2 z/OS
    	}

    	// Encodings are compared by equals, and a command is only made when they differ.
    	if (((ZSeriesTable) source).getEncoding().equals(((ZSeriesTable) target).getEncoding())) {
    		return; // same already
    	}

   		CCSIDType newValue = ((ZSeriesTable) source).getEncoding();
   		EStructuralFeature feature = ZSeriesPackage.eINSTANCE.getZSeriesTable_Encoding();
       
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
    				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ENCODING_CHANGE, target, feature, newValue);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Copies the appropriate attributes of the temporal column to the newly
	 * added history column.
	 * @param temporalColumn
	 * @param historyColumn
	 */
	public static void setHistoryColumnAttributes(DB2Column temporalColumn, DB2Column historyColumn) {
	    
	    // Now do the job starting with the proper naming convention name of the column.
	    
	    makeSameObjectName(temporalColumn, historyColumn);  // history column name same as temporal
	    
	    // Copy over temporal datatype name to history table column and copy over length/scale/special attributes
	    
	    DataType temporalDataType = temporalColumn.getDataType();
	    // The type name is read before line 406 replaces the history column's data type.
	    String temporalDataTypeName = temporalDataType.getName();

	    makeSameColumnDatatype(temporalColumn, historyColumn);
	    
	    //If history column is of ROWID types, also set Generated value to ALWAYS
	    if(temporalDataTypeName.equalsIgnoreCase("ROWID"))
	    	setColumnGenerateType(historyColumn, GenerateType.ALWAYS_LITERAL);
	
	    // The data type is copied first at line 406 because length, precision, scale and the
	    // length qualifier are all read from and written to the history column's new data type.
	    makeSameColumnLengthAndPrecision(temporalColumn, historyColumn);
	    makeSameColumnScale(temporalColumn, historyColumn);
	    makeSameColumnNull(temporalColumn, historyColumn);
	    makeSameColumnHidden(temporalColumn, historyColumn);
	    makeSameColumnFieldProc(temporalColumn, historyColumn);
	    makeSameLengthQualifier(temporalColumn, historyColumn);

	}
	
	/**
	 * Finds the history column with the same name as a temporal column.
	 * @param historyTable
	 * @param temporalColumn
	 * @return the matching history column or null
	 */
	public static DB2Column findMatchingHistoryColumn(DB2Table historyTable, DB2Column temporalColumn) {

		EList columns = historyTable.getColumns();
		
		for (int i=0; i < columns.size(); i++) { 
			DB2Column historyColumn = (DB2Column)columns.get(i);
			// The match is by exact, case-sensitive name, and the first column with that name
			// wins.
			if (historyColumn.getName().equals(temporalColumn.getName())) {
				return historyColumn;
			}
		}
		return null;	
	}
	
	
	/**
	 * For each column in the temporal table, locate the history column with the same name
	 * and copy the attributes of the temporal column to it.
	 * @param historyTable
	 * @param temporalTable
	 */
	public static void makeSameColumnAttributes(DB2Table temporalTable, DB2Table historyTable) {
		
		DB2Column historyColumn = null;
		DB2Column temporalColumn = null;
		EList temporalColumns = temporalTable.getColumns();
		
		// Each temporal column is paired with the history column found by name.
		for (int i=0; i < temporalColumns.size(); i++) { 
			temporalColumn = (DB2Column)temporalColumns.get(i);
			historyColumn = findMatchingHistoryColumn(historyTable, temporalColumn);
		    setHistoryColumnAttributes(temporalColumn, historyColumn);
		}
	}

	/**
	 * Returns null if the table can be system temporal or returns the explanation
	 *  as to why it cannot be so
	 * @param table The table we are considering
	 * @return String or null
	 */
	public static String canTableBeSystemTemporal(DB2Table table) {

		EList columns = table.getColumns();
		DB2Column column = null;

		for (int i=0; i < columns.size(); i++) { 
			column = (DB2Column)columns.get(i);
			
			// On z/OS, a single column defined as a security label is enough to reject the table,
			// and the message names the table.
			if(table instanceof ZSeriesTable)
			{
				if (((ZSeriesColumn)column).isAsSecurityLabel()) {
					return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_SECURITY_LABEL, table.getName());
				}
			}
			else if(table instanceof LUWTable)
			{
				// no security label check for LUW tables
			}
		}

		if(table instanceof ZSeriesTable)
		{
			ZSeriesTableSpace tsp = ((ZSeriesTable)table).getTableSpace();
			// The "DSNDB06" database check only applies to tables loaded from the catalog that
			// have a table space.
			if (tsp != null && table instanceof ICatalogObject) {
				ZSeriesDatabaseInstance dbInst = tsp.getDatabaseInstance();
				
				if (dbInst.getName().equalsIgnoreCase("DSNDB06")) {
					return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_CATALOG_TABLE, table.getName());
				}
			}
		
			if (tsp != null) {
				// The count includes this table itself. Any other table, MQT or auxiliary table in
				// the same table space makes the total greater than 1 and rejects the table.
				int total = tsp.getTables().size() + tsp.getMQTs().size() + tsp.getAuxTables().size();
				
				if (total > 1) {
					return MessageFormat.format(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_BAD_REASON_MULTIPLE_TABLES, table.getName());
				}
			}
		}

		// A null result means no reason to refuse was found. It does not mean every requirement
		// was checked.
		return null; // no compelling reason to say no
	}
	
	/**
	 * Add the BEGIN timestamp column (if not already present)
	 * @param temporalTable
	 */
	public static void addRowBeginColumn(DB2Table temporalTable) {
		// The method is idempotent. If a row-begin column is already present, nothing is added or
		// changed.
		if (getRowBeginColumn(temporalTable) != null) {
			return;		// begin column already exists
		}

		EList temporalColumns = temporalTable.getColumns();		

		// The new column is appended after the table's existing columns.
		IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
				temporalTable, temporalColumns.size());		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		DB2Column rowBeginColumn = (DB2Column)cmd.getAffectedObjects().iterator().next();

		Database db = SQLObjectUtilities.getDatabase(rowBeginColumn);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);
		int max = def.getMaximumIdentifierLength(rowBeginColumn);

		// The name comes from the "system_start_key" preference. It is made unique among the
		// table's columns and kept within the database's maximum identifier length.
		String name = 
			CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, PreferenceUtil.getExpandedString("system_start_key", temporalTable), max);
		
		setSQLObjectName(rowBeginColumn, name);

		// Now set the datatype of the object to be TIMESTAMP

		DataType oldDataType = rowBeginColumn.getDataType();

		PropertyUtil.INSTANCE.setCompleteDataType(rowBeginColumn, "TIMESTAMP");
		   
	    // When the column's previous type was a character string, its character set is deleted
	    // after the type is replaced with TIMESTAMP.
	    if (oldDataType != null && 
	    	oldDataType instanceof PredefinedDataType &&
	    	oldDataType instanceof CharacterStringDataType) {    
	    		
	  		cmd = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DATATYPE_CHANGE, 
	    			(CharacterStringDataType)oldDataType);
	  		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	    }

	    // The value 12 is applied to the new TIMESTAMP type. The row-begin column is then made not
	    // nullable and flagged as row begin.
	    PropertyUtil.setPrecisionAndLength(rowBeginColumn, (PredefinedDataType)rowBeginColumn.getDataType(), 12);
	  		
		PropertyUtil.setColumnNullable(rowBeginColumn, false);
		setRowBegin(rowBeginColumn, true);

	}

	/**
	 * Add the END timestamp column (if not already present)
	 * @param temporalTable
	 */
	public static void addRowEndColumn(DB2Table temporalTable) {
		// The method is idempotent. If a row-end column is already present, nothing is added or
		// changed.
		if (getRowEndColumn(temporalTable) != null) {
			return;		// end column already exists
		}

		EList temporalColumns = temporalTable.getColumns();		

		IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddColumnCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ADDCOLUMN_CHANGE, 
				temporalTable, temporalColumns.size());		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		DB2Column rowEndColumn = (DB2Column)cmd.getAffectedObjects().iterator().next();

		Database db = SQLObjectUtilities.getDatabase(rowEndColumn);
		DatabaseDefinition def = AbstractGUIElement.getDBDefinition(db);
		int max = def.getMaximumIdentifierLength(rowEndColumn);

		// The name comes from the "system_end_key" preference. It is made unique and limited to
		// the maximum identifier length, as for the begin column.
		String name = 
			CommandFactory.INSTANCE.createUniqueColumnName(temporalTable.getColumns(), COLUMN, PreferenceUtil.getExpandedString("system_end_key", temporalTable), max);
		
		setSQLObjectName(rowEndColumn, name);

		// Now set the datatype of the object to be TIMESTAMP

		DataType oldDataType = rowEndColumn.getDataType();
		
		PropertyUtil.INSTANCE.setCompleteDataType(rowEndColumn, "TIMESTAMP");
		   
	    // The character set of the replaced character string type is deleted, as for the begin
	    // column.
	    if (oldDataType != null && 
		    	oldDataType instanceof PredefinedDataType &&
		    	oldDataType instanceof CharacterStringDataType) {    
		    		
		  		cmd = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DATATYPE_CHANGE, 
		    			(CharacterStringDataType)oldDataType);
		  		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		    }

	    // The same value, 12, is applied as for the begin column. The row-end column is then made
	    // not nullable and flagged as row end.
	    PropertyUtil.setPrecisionAndLength(rowEndColumn, (PredefinedDataType)rowEndColumn.getDataType(), 12);

		PropertyUtil.setColumnNullable(rowEndColumn, false);
		setRowEnd(rowEndColumn, true);
	}

}
