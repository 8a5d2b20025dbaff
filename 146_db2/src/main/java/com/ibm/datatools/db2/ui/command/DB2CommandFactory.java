/*
 * Builds undoable model-edit commands that add or change DB2 schema objects: aliases, regular and
 * temporal tables, Hadoop columns, primary keys, row permissions, column masks, triggers and
 * created global temporary tables. Each factory method finds the DatabaseDefinition for the
 * target's database, uses its element factory to create the new element, picks a unique name
 * through the shared core CommandFactory, and configures the element before wrapping it in
 * AddCommand, SetCommand or a composite. Most methods only return the command for the caller to
 * run. History-table creation is different: it runs its add and link commands at once through the
 * plugin's command manager, even when it is reached while another command is still being built.
 */
package com.ibm.datatools.db2.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWHadoopTable;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.expressions.SearchConditionDefault;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DB2CommandFactory {
	/**
	 * Label of the SetCommand that links a temporal table to its history table; it is the only
	 * label here not supplied by the caller.
	 */
	private static final String ADD_HISTORY_TABLE = ResourceLoader.DATATOOLS_DB2_ACTIONS_ADD_HISTORY_TABLE;
	
	/**
	 * Shared instance used to reach these factory methods; the class has no fields other than
	 * constants, so instances do not carry state.
	 */
	public static final DB2CommandFactory INSTANCE = new DB2CommandFactory();
	/**
	 * Core factory used for unique-name generation and generic add/set commands; the methods also
	 * call CommandFactory.INSTANCE directly, which is this same object.
	 */
	public static final CommandFactory commandFactory = CommandFactory.INSTANCE;
	/**
	 * Kind text passed to createUniqueTableName for regular and temporary tables.
	 */
	private static final String TABLE = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_TABLE;
	/**
	 * Kind text passed to createUniqueColumnName for new Hadoop columns.
	 */
	private static final String COLUMN = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_COLUMN;

	/**
	 * Vendor string matched against Database.getVendor() to choose the LUW temporary table class.
	 */
	public static String DB2LUW = "DB2 UDB"; //$NON-NLS-1$
	/**
	 * Vendor string matched against Database.getVendor() to choose the zSeries global temporary
	 * table class.
	 */
	public static String DB2_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$
	/**
	 * creates a command to add an alias to a schema
	 * 
	 * @param label the command's label
	 * @param schema the schema that owns the return table
	 * @return the add command
	 */
	public IDataToolsCommand createAddAliasCommand( String label, Schema schema ) {
		
		// The definition is chosen by the schema's database, so the factory below creates
		// vendor-specific model classes.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( ModelHelper.getDatabase(schema) );
		DataModelElementFactory factory = def.getDataModelElementFactory();
		
		// aliases are kept in the schema's table list
		Table alias = (Table)factory.create( DB2ModelPackage.eINSTANCE.getDB2Alias());
		
		// generate a unique name
		String name = commandFactory.createUniqueName( 
				schema.getTables(), 
				ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_ALIAS );
		// The name is made unique against schema.getTables(), so an alias cannot take the name of
		// a table already in the schema.
		alias.setName( name );
		
		// create the composite command with the add command
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// The alias is added to the schema's Tables feature only when the command runs; until then
		// it is a detached object.
		cmd.compose( new AddCommand( label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), alias ));
		
		return cmd;
	}
	/**
	 * Returns a plain set command for the column's lobLogged flag; the boolean is boxed so the
	 * generic set command can store it.
	 */
	public IDataToolsCommand createSetLOBLoggedCommand( String label, LUWColumn column, boolean logged ) {
		
		IDataToolsCommand cmd = commandFactory.createSetCommand(label, column, 
				LUWPackage.eINSTANCE.getLUWColumn_LobLogged(), 
				Boolean.valueOf(logged));
		return cmd;
	}
	/**
	 * Sets the lobCompacted flag; the parameter named logged carries the compacted value.
	 */
	public IDataToolsCommand createSetLOBCompactCommand( String label, LUWColumn column, boolean logged ) {
		
		IDataToolsCommand cmd = commandFactory.createSetCommand(label, column, 
				LUWPackage.eINSTANCE.getLUWColumn_LobCompacted(), 
				Boolean.valueOf(logged));
		return cmd;
	}
	
	/**
	 * creates a command to add a table to a schema
	 * 
	 * @param label the command's label
	 * @param schema the schema that owns the return table
	 * @return the add command
	 */
	public IDataToolsCommand createAddTableCommand( String label, Schema schema, int createTableType) {
		
		// The definition comes from the schema's database, so table and column sizes follow that
		// vendor's limits.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( ModelHelper.getDatabase(schema) );
		DataModelElementFactory factory = def.getDataModelElementFactory();
		
		// The table is built through TemporalUtility so the temporal helpers below can add periods
		// and flagged columns to it.
		DB2Table table = TemporalUtility.createDB2Table(def, factory);
		// The name comes from the "table_key" preference, is made unique against the schema's
		// tables, and is capped at the definition's table identifier length.
		String name = CommandFactory.INSTANCE.createUniqueTableName( 
				schema.getTables(), 
				TABLE,
				PreferenceUtil.getString("table_key"),
				def.getTableMaximumIdentifierLength());
		table.setName( name );
		
		// 3: system temporal, 4: application temporal, 5: bi-temporal
		if(createTableType == 3){
			table.setName( name );
			// Besides adding columns and a period to the new table, this creates the history table
			// and runs its add and link commands right away, during this call and before the
			// returned command adds the base table to the schema.
			addSystemTemporalAttribute(label, schema, table, def, factory, false);
			// Every recognised table type uses row organization.
			table.setOrganizeBy(DB2TableOrganization.ROW_LITERAL);
		}
		else if(createTableType == 4){
			table.setName( name );
			// Application temporal only adds business-time columns and a BUSINESS_TIME period; no
			// history table is created.
			addApplicationTemporalAttribute(table, def, factory);
			table.setOrganizeBy(DB2TableOrganization.ROW_LITERAL);
		}
		else if(createTableType == 5){
			table.setName( name );
			// The system part runs first with isBiTemporal true, so the history table gets
			// business columns because of the flag, not because the base table already has them.
			addSystemTemporalAttribute(label, schema, table, def, factory, true);
			addApplicationTemporalAttribute(table, def, factory);
			table.setOrganizeBy(DB2TableOrganization.ROW_LITERAL);
		}else if(createTableType == 1 || createTableType == 2){
			table.setName( name );
			table.setOrganizeBy(DB2TableOrganization.ROW_LITERAL);
		}
		
		//set the create table type as EAnnotation to differentiate different create table type
		EAnnotation annotation = table.getEAnnotation("CreateTableType");
		if (annotation == null) {
			// no EAnnotation yet, create one
			annotation = table.addEAnnotation("CreateTableType");
		}
		table.addEAnnotationDetail(annotation,"CreateTableType", Integer.toString(createTableType));
		
		// Only the base table's addition to the schema is undoable through this command; the
		// temporal columns and periods were set directly on the detached table above.
		return new AddCommand( label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), table );
	}
	
	/**
	 * Adds the system-time columns and SYSTEM_TIME period directly to the detached table, then
	 * creates its history table. The row begin, row end and transaction start columns are created
	 * in that order. Each name is checked against the columns already added, so later names cannot
	 * collide with earlier ones.
	 */
	private void addSystemTemporalAttribute( String label, Schema schema, DB2Table table, DatabaseDefinition def, DataModelElementFactory factory, boolean isBiTemporal){
		
		// These are the table's live lists, so the adds below change the table at once rather than
		// through commands.
		EList columns = table.getColumns();
		EList periods = table.getPeriods();
		
		//1. add the row begin, row end and transaction start ID columns
		DB2Column rowBeginCol = TemporalUtility.createDB2Column(def, factory);
		// The identifier limit is read once from the first column and reused for all three system
		// columns.
		int max =  def.getMaximumIdentifierLength(rowBeginCol);
		// The base name comes from the "system_start_key" preference expanded for this table;
		// createUniqueColumnName changes it only if it clashes with an existing column.
		String name = CommandFactory.INSTANCE.createUniqueColumnName( 
				table.getColumns(), 
				TemporalUtility.COLUMN,
				PreferenceUtil.getExpandedString("system_start_key",table), 
				max);
		rowBeginCol.setName( name );
		PredefinedDataTypeDefinition typeDefinition = def.getPredefinedDataTypeDefinition( "TIMESTAMP" );
		PredefinedDataType  type = (PredefinedDataType )def.getPredefinedDataType( typeDefinition );
		// The precision is set by feature name through EMF reflection rather than a typed setter
		// on the data type.
		EStructuralFeature feature = type.eClass().getEStructuralFeature( "fractionalSecondsPrecision" );
		// System-time columns use precision 12, while business-time columns use 6.
		type.eSet( feature, new Integer( 12 ) );
		rowBeginCol.setContainedType( type );
		// Row begin and row end are never nullable, while the transaction start column is.
		rowBeginCol.setNullable(false);
		// The rowBegin flag marks this column as the period's generated start; rowEnd does the
		// same for the end column below.
		rowBeginCol.setRowBegin(true);
		columns.add(rowBeginCol);

		DB2Column rowEndCol = TemporalUtility.createDB2Column(def, factory);
		name = CommandFactory.INSTANCE.createUniqueColumnName( 
				table.getColumns(), 
				TemporalUtility.COLUMN, 
				PreferenceUtil.getExpandedString("system_end_key",table), 
				max);
		rowEndCol.setName( name );	
		typeDefinition = def.getPredefinedDataTypeDefinition( "TIMESTAMP" );			
		type = (PredefinedDataType)def.getPredefinedDataType( typeDefinition );
		feature = type.eClass().getEStructuralFeature( "fractionalSecondsPrecision" );
		type.eSet( feature, new Integer( 12 ) );
		rowEndCol.setContainedType( type );
		rowEndCol.setNullable(false);
		rowEndCol.setRowEnd(true);
		columns.add(rowEndCol);

		DB2Column transStartIDCol = TemporalUtility.createDB2Column(def, factory);
		name = CommandFactory.INSTANCE.createUniqueColumnName( 
				table.getColumns(), 
				TemporalUtility.COLUMN, 
				"TRANS_ID", 
				max);
		transStartIDCol.setName( name );	
		typeDefinition = def.getPredefinedDataTypeDefinition( "TIMESTAMP" );			
		type = (PredefinedDataType)def.getPredefinedDataType( typeDefinition );
		feature = type.eClass().getEStructuralFeature( "fractionalSecondsPrecision" );
		type.eSet( feature, new Integer( 12 ) );
		transStartIDCol.setContainedType( type );
		// Nullable, unlike the begin and end columns; the transStartID flag on the next line
		// identifies its role.
		transStartIDCol.setNullable(true);
		transStartIDCol.setTransStartID(true);
		columns.add(transStartIDCol);
		
		//2. add SYSTEM_TIME period
		DB2Period sysPeriod = (DB2Period) factory.create( DB2ModelPackage.eINSTANCE.getDB2Period());
		sysPeriod.setType(DB2PeriodType.SYSTEM_TIME_LITERAL);
		sysPeriod.setBeginColumn(rowBeginCol);
		sysPeriod.setEndColumn(rowEndCol);
      
		periods.add(sysPeriod);
		
		//3. add history table
		createDB2HistoryTable(label, schema, def, factory, table, isBiTemporal);
	}
	
	/**
	 * Adds two business-time TIMESTAMP columns with precision 6, neither nullable, plus a
	 * BUSINESS_TIME period between them, all directly to the table's live lists. Unlike the system
	 * columns, these get no begin or end role flags; the period alone ties them together.
	 */
	private void addApplicationTemporalAttribute( DB2Table table, DatabaseDefinition def, DataModelElementFactory factory){
		
		EList columns = table.getColumns();
		EList periods = table.getPeriods();
		
		//1. add the business begin and end columns
		DB2Column busBeginCol = TemporalUtility.createDB2Column(def, factory);
		// The limit is taken from the begin column and reused for the end column.
		int max =  def.getMaximumIdentifierLength(busBeginCol);
		// The base name comes from the "app_start_key" preference expanded for this table, made
		// unique against the current columns.
		String name = CommandFactory.INSTANCE.createUniqueColumnName( 
				table.getColumns(), 
				TemporalUtility.COLUMN, 
				PreferenceUtil.getExpandedString("app_start_key",table), 
				max);
		busBeginCol.setName( name );	
		PredefinedDataTypeDefinition typeDefinition = def.getPredefinedDataTypeDefinition( "TIMESTAMP" );			
		PredefinedDataType  type = (PredefinedDataType )def.getPredefinedDataType( typeDefinition );
		EStructuralFeature feature = type.eClass().getEStructuralFeature( "fractionalSecondsPrecision" );
		// Business-time columns use precision 6, compared with 12 for system time.
		type.eSet( feature, new Integer( 6 ) );
		busBeginCol.setContainedType( type );
		busBeginCol.setNullable(false);
		columns.add(busBeginCol);

		DB2Column busEndCol = TemporalUtility.createDB2Column(def, factory);
		name = CommandFactory.INSTANCE.createUniqueColumnName( 
				table.getColumns(), 
				TemporalUtility.COLUMN, 
				PreferenceUtil.getExpandedString("app_end_key",table), 
				max);
		busEndCol.setName( name );	
		typeDefinition = def.getPredefinedDataTypeDefinition( "TIMESTAMP" );			
		type = (PredefinedDataType)def.getPredefinedDataType( typeDefinition );
		feature = type.eClass().getEStructuralFeature( "fractionalSecondsPrecision" );
		type.eSet( feature, new Integer( 6 ) );
		busEndCol.setContainedType( type );
		busEndCol.setNullable(false);
		columns.add(busEndCol);
		
		
		//2. add Business_Time period
		DB2Period busPeriod = (DB2Period) factory.create( DB2ModelPackage.eINSTANCE.getDB2Period());
		// The period type marks this pair as application (business) time, as opposed to the
		// system-time pair.
		busPeriod.setType(DB2PeriodType.BUSINESS_TIME_LITERAL);
		busPeriod.setBeginColumn(busBeginCol);
		busPeriod.setEndColumn(busEndCol);
      
		periods.add(busPeriod);
	}
	/**
	 * creates a command to add a column to the provided table.
	 * 
	 * @param label the command's label
	 * @param table the table that owns the return column
	 * @return the add command
	 */
	public IDataToolsCommand createAddColumnCommand( String label, Table table ) {
		// The single inner command is wrapped in a transactional composite, so callers get the
		// same command type for both table kinds.
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand( label );
		// Hadoop tables need LUWHadoopColumn elements, so they use this class's builder with
		// nullable true; all other tables use the core column command.
		if(table instanceof LUWHadoopTable){
			cmd.add( createAddHadoopColumnCommand( label, table, true) );
		}else{
			cmd.add( CommandFactory.INSTANCE.createAddColumnCommand( label, table) );
		}
		return cmd;
	}
	
	/**
	 * Creates a detached Hadoop column named from the "column_key" preference, typed VARCHAR(5),
	 * and returns a command that appends it to the table's columns.
	 */
	public IDataToolsCommand createAddHadoopColumnCommand( String label, Table table, boolean nullable ) {
		
		// The definition is looked up through the table's schema, so the table must already belong
		// to a schema.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( ModelHelper.getDatabase( table.getSchema()) );
		DataModelElementFactory factory = def.getDataModelElementFactory();

		Column column = (Column) factory.create( LUWPackage.eINSTANCE.getLUWHadoopColumn() );
		
		int max =  def.getMaximumIdentifierLength(column);
		// The name is unique against the table's current columns and capped at the column
		// identifier limit.
		String name = CommandFactory.INSTANCE.createUniqueColumnName( 
				table.getColumns(), 
				COLUMN, PreferenceUtil.getString("column_key"), 
				max);
		column.setName( name );
		
		column.setNullable( nullable );
		// The type is fetched by its name and cast, so the definition must return a character
		// string type for VARCHAR.
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType( "VARCHAR" ); 
		// New Hadoop columns start with length 5.
		dataType.setLength(5);
		column.setContainedType(dataType);
		
		
		return new AddCommand( label, table, SQLTablesPackage.eINSTANCE.getTable_Columns(), column );

	}
	
	/**
	 * Shortcut that always creates a nullable column at the given position.
	 */
	public IDataToolsCommand createAddHadoopColumnCommand( String label, Table table, int pos ){
		return createAddHadoopColumnCommand( label, table, true, pos );
	}
	
	/**
	 * Same column setup as the appending overload, but the column is inserted at index pos of the
	 * table's columns.
	 */
	public IDataToolsCommand createAddHadoopColumnCommand( String label, Table table, boolean nullable, int pos ) {
		
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( ModelHelper.getDatabase( table.getSchema()) );
		DataModelElementFactory factory = def.getDataModelElementFactory();

		Column column = (Column) factory.create( LUWPackage.eINSTANCE.getLUWHadoopColumn() );
		
		int max =  def.getMaximumIdentifierLength(column);
		String name = CommandFactory.INSTANCE.createUniqueColumnName( 
				table.getColumns(), 
				COLUMN, PreferenceUtil.getString("column_key"), 
				max);
		column.setName( name );
		
		column.setNullable( nullable );
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType( "VARCHAR" ); 
		dataType.setLength(5);
		column.setContainedType(dataType);
		
		
		// Passing pos makes the AddCommand insert at that index instead of appending.
		return new AddCommand( label, table, SQLTablesPackage.eINSTANCE.getTable_Columns(), column, pos );

	}
	
	 // Create History Table with same schema/time stamp columns
    public void createDB2HistoryTable(String label, DB2Table temporalTable) {
		// The history table goes into the same schema as the temporal table.
		Schema schema = temporalTable.getSchema();
		
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( ModelHelper.getDatabase(schema) );
		DataModelElementFactory factory = def.getDataModelElementFactory();

        //bi-temporal when both a SYSTEM_TIME and a BUSINESS_TIME period exist
        boolean isBiTemporal = false;
        List periods = temporalTable.getPeriods();
        // Only a table with exactly two periods can count as bi-temporal; for example
        // [SYSTEM_TIME, BUSINESS_TIME] gives true, a single SYSTEM_TIME period gives false, and
        // two SYSTEM_TIME periods fail the business check and give false.
        if(periods.size() == 2){
        	DB2Period period1 = (DB2Period)periods.get(0);
        	DB2Period period2 = (DB2Period)periods.get(1);
        	boolean hasSystemPeriod = false;
        	boolean hasApplicationPeriod = false;
        	if(period1.getType().equals(DB2PeriodType.SYSTEM_TIME_LITERAL) 
        			|| period2.getType().equals(DB2PeriodType.SYSTEM_TIME_LITERAL)){
        		hasSystemPeriod = true;
        	}
        	if(period1.getType().equals(DB2PeriodType.BUSINESS_TIME_LITERAL) 
        			|| period2.getType().equals(DB2PeriodType.BUSINESS_TIME_LITERAL)){
        		hasApplicationPeriod = true;
        	}
        	if(hasSystemPeriod && hasApplicationPeriod){
        		isBiTemporal = true;
        	}
        }
		
		// The private overload does the actual build and immediately runs the add and link
		// commands.
		createDB2HistoryTable(label, schema, def, factory, temporalTable, isBiTemporal);
     }
    
    /**
     * Builds a row-organized history table whose columns repeat the temporal table's system-time
     * columns, and its business-time columns when isBiTemporal is set. It then runs two commands
     * at once: one adds the table to the schema, and one sets the temporal table's historyTable
     * reference. The add must run first so the reference points to a table already in the schema.
     */
    private void createDB2HistoryTable(String label, Schema schema, DatabaseDefinition def, DataModelElementFactory factory, DB2Table temporalTable, boolean isBiTemporal){
    	  DB2Table historyTable = TemporalUtility.createDB2Table(def, factory);
    	  // The name pattern comes from the "hist_table_key" preference expanded for the temporal
    	  // table.
    	  String historyTableNameConvention = PreferenceUtil.getExpandedString("hist_table_key", temporalTable);
 		  // Uniqueness is checked against every table in the schema, so a clash gives a varied
 		  // name rather than a duplicate.
 		  String historyTableName = CommandFactory.INSTANCE.createUniqueName(schema.getTables(), historyTableNameConvention);
 		  historyTable.setName(historyTableName);
 		  EList historyColumns = historyTable.getColumns();
 		  historyTable.setOrganizeBy(DB2TableOrganization.ROW_LITERAL);
 		  
 		  //Add system_start_key column
 		  DB2Column rowBeginMatchCol = TemporalUtility.createDB2Column(def, factory);
 		  	// The limit is read once from the first column and reused for every history column.
 		  	int max =  def.getMaximumIdentifierLength(rowBeginMatchCol);
 		  	String name = CommandFactory.INSTANCE.createUniqueColumnName( 
 		  			historyTable.getColumns(), 
 					TemporalUtility.COLUMN, 
 					PreferenceUtil.getExpandedString("system_start_key",temporalTable), 
 					max);
 		  rowBeginMatchCol.setName(name);
 		  PredefinedDataTypeDefinition typeDefinition = def.getPredefinedDataTypeDefinition( "TIMESTAMP" );
 		  PredefinedDataType  type = (PredefinedDataType )def.getPredefinedDataType( typeDefinition );
 		  EStructuralFeature feature = type.eClass().getEStructuralFeature( "fractionalSecondsPrecision" );
 		  // The same precision 12 as the base table's system-time columns keeps the two tables'
 		  // timestamps the same type.
 		  type.eSet( feature, new Integer( 12 ) );
 		  rowBeginMatchCol.setContainedType( type );
 		  // History columns copy the nullability of their base-table counterparts but get no
 		  // rowBegin, rowEnd or transStartID flags.
 		  rowBeginMatchCol.setNullable(false);
 		  historyColumns.add(rowBeginMatchCol);
 		  
 		  //Add system_end_key column
 		  DB2Column rowEndMatchCol = TemporalUtility.createDB2Column(def, factory);
 		  name = CommandFactory.INSTANCE.createUniqueColumnName( 
 	 			   historyTable.getColumns(), 
  	 			   TemporalUtility.COLUMN, 
  	 			   PreferenceUtil.getExpandedString("system_end_key",temporalTable), 
  	 			   max);
 		  rowEndMatchCol.setName(name);
 		  typeDefinition = def.getPredefinedDataTypeDefinition( "TIMESTAMP" );			
	  	  type = (PredefinedDataType)def.getPredefinedDataType( typeDefinition );
		  feature = type.eClass().getEStructuralFeature( "fractionalSecondsPrecision" );
		  type.eSet( feature, new Integer( 12 ) );
 		  rowEndMatchCol.setContainedType( type );
 		  rowEndMatchCol.setNullable(false);
 		  historyColumns.add(rowEndMatchCol);
 		  
 		  //Add TRANS_ID column
 		  DB2Column transStartIDMatchCol = TemporalUtility.createDB2Column(def, factory);
 		  name = CommandFactory.INSTANCE.createUniqueColumnName( 
 	 			   historyTable.getColumns(), 
  	 			   TemporalUtility.COLUMN, 
  	 			  "TRANS_ID", 
  	 			   max);
 		  transStartIDMatchCol.setName(name);
 		  typeDefinition = def.getPredefinedDataTypeDefinition( "TIMESTAMP" );			
	  	  type = (PredefinedDataType)def.getPredefinedDataType( typeDefinition );
	  	  feature = type.eClass().getEStructuralFeature( "fractionalSecondsPrecision" );
	  	  type.eSet( feature, new Integer( 12 ) );
 		  transStartIDMatchCol.setContainedType( type );
 		  transStartIDMatchCol.setNullable(true);
 		  historyColumns.add(transStartIDMatchCol);
 		  //If it is a bi-temporal table, the business start and end columns need to be added
 		  if(isBiTemporal){
 			  DB2Column busBeginMatchCol = TemporalUtility.createDB2Column(def, factory);
 			  	name = CommandFactory.INSTANCE.createUniqueColumnName( 
 							  historyTable.getColumns(), 
  	 			  			  TemporalUtility.COLUMN, 
  	 			  			  PreferenceUtil.getExpandedString("app_start_key", temporalTable), 
  	 			  			  max);
 		  		busBeginMatchCol.setName(name);	
 		  		typeDefinition = def.getPredefinedDataTypeDefinition( "TIMESTAMP" );			
 		  		type = (PredefinedDataType)def.getPredefinedDataType( typeDefinition );
 		  		feature = type.eClass().getEStructuralFeature( "fractionalSecondsPrecision" );
 		  		type.eSet( feature, new Integer( 6 ) );
 		  		busBeginMatchCol.setContainedType( type );
 		  		busBeginMatchCol.setNullable(false);
 		  		historyColumns.add(busBeginMatchCol);

 		  		DB2Column busEndMatchCol = TemporalUtility.createDB2Column(def, factory);
 		  		name = CommandFactory.INSTANCE.createUniqueColumnName( 
 							 historyTable.getColumns(), 
  	 			  			 TemporalUtility.COLUMN, 
  	 			  			 PreferenceUtil.getExpandedString("app_end_key", temporalTable), 
  	 			  			 max);
 		  		busEndMatchCol.setName(name);	
 		  		typeDefinition = def.getPredefinedDataTypeDefinition( "TIMESTAMP" );			
 		  		type = (PredefinedDataType)def.getPredefinedDataType( typeDefinition );
 		  		feature = type.eClass().getEStructuralFeature( "fractionalSecondsPrecision" );
 		  		type.eSet( feature, new Integer( 6 ) );
 		  		busEndMatchCol.setContainedType( type );
 		  		busEndMatchCol.setNullable(false);
 		  		historyColumns.add(busEndMatchCol);
 		  }

 		  // The add runs at once through the plugin's command manager, so the history table is in
 		  // the schema as soon as this method returns, whatever happens to any command the caller
 		  // is still building.
 		  IDataToolsCommand cmd = new AddCommand( label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), historyTable );
 		 DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
        
         // The link is set through the historyTable feature found by name on the temporal table's
         // EClass and runs as its own command, after the add.
         SetCommand command = new SetCommand( ADD_HISTORY_TABLE,
				 temporalTable,
				 temporalTable.eClass().getEStructuralFeature( "historyTable" ),
				 historyTable);
         
         DataToolsPlugin.getDefault().getCommandManager().execute( command );
    }
	/**
	 * adds a new column to the provided primary key constraint's member column collection and makes the column not nullable
	 *   
	 * @param label the command's label
	 * @param pkConstraint the primary key constraint to own the new member column
	 * @param col the column to add as a member to the primary key constraint.
	 * @return the command to perform this change
	 */
	public IDataToolsCommand createAddPrimaryKeyColumnCommand( String label, PrimaryKey pkConstraint, Column col, DB2Column historyColumn ) {
			
		// An empty composite is created first so a missing key can still return a command object.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// With no primary key the empty composite is returned, so running it changes nothing.
		if(pkConstraint == null){
			return cmd;
		}
		
		// add the column to the primary key
		cmd.compose( CommandFactory.INSTANCE.createAddCommand( label, 
				pkConstraint, 
				pkConstraint.eClass().getEStructuralFeature( "members" ), 
				col));
		
		// Primary key members must not be null, so the column's nullable flag is set to false in
		// the same composite.
		cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, 
						col, 
						col.eClass().getEStructuralFeature( "nullable" ), 
						new Boolean(false) ) );
		// When a matching history-table column is given it is also made not nullable; a null
		// history column skips this step.
		if(historyColumn != null){
			cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, 
					historyColumn, 
					historyColumn.eClass().getEStructuralFeature( "nullable" ), 
					new Boolean(false) ) );
		}
		return cmd;
	}

	/**
	 * creates a command to add a primary key constraint to the provided table.
	 * also sets the provided column as a member of the pk and marks the column as not nullable.
	 *   
	 * @param label the command's label
	 * @param table the table to own the new primary key constraint
	 * @param column the column to add as a member to the primary key constraint.
	 * @return the command to perform this change
	 */
    public IDataToolsCommand createAddPrimaryKeyConstraintCommand( String label, BaseTable table, Column column, DB2Column historyColumn ) {
        
    	// The definition comes from the table's schema's database and sets the constraint name
    	// length limit.
    	Schema schema = table.getSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( ModelHelper.getDatabase(schema) );
		DataModelElementFactory factory = def.getDataModelElementFactory();

        PrimaryKey constraint = (PrimaryKey) factory.create( SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
    
	    int max =  def.getMaximumIdentifierLength(constraint);
	    // The base name comes from the expanded primary-key preference for this table and is made
	    // unique against the table's existing constraints.
	    String name = CommandFactory.INSTANCE.createUniqueConstraintName(table.getConstraints(), 
			PreferenceUtil.getExpandedPKString(table), 
			max);
	    constraint.setName( name );
	    // The column is added to the detached constraint's members directly, so it is already a
	    // member when the command adds the constraint.
	    constraint.getMembers().add(column);
      
	    DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
	    // The constraint goes into the BaseTable constraints feature; the nullable change below
	    // follows in the same composite.
	    cmd.compose( new AddCommand( label, table, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), constraint ) );
	
	    cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, 
	    				column, 
	    				column.eClass().getEStructuralFeature( "nullable" ), 
	    				new Boolean(false) ) );
	    // A non-null history column is also made not nullable, keeping it aligned with the base
	    // table's key column.
	    if(historyColumn != null){
	    	cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, 
		    				historyColumn, 
		    				historyColumn.eClass().getEStructuralFeature( "nullable" ), 
		    				new Boolean(false) ) );
	    }
	    
	    return cmd;
    }
    
    /**
	 * creates a command to add a primary key constraint to the provided materialized query table.
	 * also sets the provided column as a member of the pk and marks the column as not nullable.
	 *   
	 * @param label the command's label
	 * @param table the table to own the new primary key constraint
	 * @param column the column to add as a member to the primary key constraint.
	 * @return the command to perform this change
     */
    public IDataToolsCommand createAddPrimaryKeyConstraintCommand( String label, LUWMaterializedQueryTable table, Column column ) {
        
    	Schema schema = table.getSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( ModelHelper.getDatabase(schema) );
		DataModelElementFactory factory = def.getDataModelElementFactory();

        // The setup matches the base-table overload, except that there is no history column.
        PrimaryKey constraint = (PrimaryKey) factory.create( SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
    
	    int max =  def.getMaximumIdentifierLength(constraint);
	    // The name is unique against the materialized query table's own constraints and capped at
	    // the identifier limit.
	    String name = CommandFactory.INSTANCE.createUniqueConstraintName(table.getConstraints(), 
			PreferenceUtil.getExpandedPKString(table), 
			max);
	    constraint.setName( name );
	    constraint.getMembers().add(column);
      
	    DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
	    // The constraint is added through the LUW materialized query table's constraints feature
	    // rather than the BaseTable one.
	    cmd.compose( new AddCommand( label, table, LUWPackage.eINSTANCE.getLUWMaterializedQueryTable_Constraints(), constraint ) );
	
	    // Primary key members must not be null, so the member column is made not nullable in the
	    // same composite.
	    cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, 
	    				column, 
	    				column.eClass().getEStructuralFeature( "nullable" ), 
	    				new Boolean(false) ) );
	    
	    return cmd;
    }
    
	    
	/**
	 * creates a command to add a DB2 Permission to the provided table or materialized query table
	 *   
	 * @param label the command's label
	 * @param table the table to own the new permission
	 * @return the command to perform this change
     */
    public IDataToolsCommand createAddDB2PermissionCommand( String label, Table table ) {
        
    	// The cast requires the table's schema to be a DB2Schema; any other schema type makes it
    	// throw ClassCastException.
    	DB2Schema schema = (DB2Schema)table.getSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( ModelHelper.getDatabase(schema) );
		DataModelElementFactory factory = def.getDataModelElementFactory();

		DB2Permission permission = (DB2Permission) factory.create( DB2ModelPackage.eINSTANCE.getDB2Permission());
		
		// The base name joins the table's name and the permission resource text through
		// concatenateStringsWithUnderScore.
		String baseName = DB2UIUtility.concatenateStringsWithUnderScore(table.getName(), ResourceLoader.DB2_UI_COMMAND_PERMISSION);
		// Uniqueness is checked against all permissions in the schema, not just this table's, and
		// the name is capped at the permission identifier limit.
		String name = CommandFactory.INSTANCE.createUniqueName( 
				schema.getPermissions(), 
	    		  baseName,
	    		  def.getMaximumIdentifierLength(permission));
		permission.setName( name );

		// set default value for SEARCH CONDITION
		QueryExpression queryExpression = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
		queryExpression.setSQL( ResourceLoader.FGAC_PERMISSION_CONDITION_COMMENTS );
		permission.setSearchCondition(queryExpression);

		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		// The permission is always added to the schema's permission list; the table-level add
		// below depends on the table type.
		cmd.compose( new AddCommand( label, schema, DB2ModelPackage.eINSTANCE.getDB2Schema_Permissions(), permission ) );
		
		// Only DB2Table and DB2MaterializedQueryTable are attached to the permission; any other
		// table type gets just the schema-level add.
		if (table instanceof DB2Table) {
			cmd.compose( new AddCommand( label, table, DB2ModelPackage.eINSTANCE.getDB2Table_Permissions(), permission ) );
			
		} else if (table instanceof DB2MaterializedQueryTable) {
			cmd.compose( new AddCommand( label, table, DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_Permissions(), permission ) );
			
		}
		
	    return cmd;
    }
    
    /**
	 * creates a command to add a DB2 MASK to the provided table or materialized query table
	 *   
	 * @param label the command's label
	 * @param table the table to own the new mask
	 * @return the command to perform this change
     */
    public IDataToolsCommand createAddDB2MaskCommand( String label, Table table ) {
        
    	// The cast requires a DB2Schema; any other schema type makes it throw ClassCastException.
    	DB2Schema schema = (DB2Schema)table.getSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( ModelHelper.getDatabase(schema) );
		DataModelElementFactory factory = def.getDataModelElementFactory();

		DB2Mask mask = (DB2Mask) factory.create( DB2ModelPackage.eINSTANCE.getDB2Mask());
		
		// The base name joins the table's name and the mask resource text, then is made unique
		// across all masks in the schema.
		String baseName = DB2UIUtility.concatenateStringsWithUnderScore(table.getName(), ResourceLoader.DB2_UI_COMMAND_MASK);
		String name = CommandFactory.INSTANCE.createUniqueName( 
				schema.getMasks(), 
	    		  baseName,
	    		  def.getMaximumIdentifierLength(mask));
		mask.setName( name );

		// set default value for CASE EXPRESSION
		QueryExpression queryExpression = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
		queryExpression.setSQL( ResourceLoader.FGAC_MASK_EXPRESSION_COMMENTS );

		mask.setCaseExpression(queryExpression);

		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		// The mask always joins the schema's mask list; attaching it to the table depends on the
		// table type below.
		cmd.compose( new AddCommand( label, schema, DB2ModelPackage.eINSTANCE.getDB2Schema_Masks(), mask ) );
		
		// Only DB2Table and DB2MaterializedQueryTable get the table-level add; other table types
		// keep the mask at schema level only.
		if (table instanceof DB2Table) {
			cmd.compose( new AddCommand( label, table, DB2ModelPackage.eINSTANCE.getDB2Table_Masks(), mask ) );
			
		} else if (table instanceof DB2MaterializedQueryTable) {
			cmd.compose( new AddCommand( label, table, DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_Masks(), mask ) );
			
		}
		
	    return cmd;
    }
    
    /**
     * creates a command to add a DB2 trigger to the provided table's schema and table
     * 
     * @param label the command's label
     * @param table the table to own the new trigger
     * @return the command to perform this change
     */
    public IDataToolsCommand createAddDB2TriggerCommand( String label, Table table ) {
		
    	Schema schema = table.getSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( ModelHelper.getDatabase(schema) );
		DataModelElementFactory factory = def.getDataModelElementFactory();

	    DB2Trigger trigger = (DB2Trigger) factory.create( DB2ModelPackage.eINSTANCE.getDB2Trigger() );
	    // New triggers start as INSERT triggers.
	    trigger.setInsertType(true);

		int max =  def.getMaximumIdentifierLength(trigger);
		// The name comes from the "trigger_key" preference expanded for the table and trigger, and
		// is made unique against all triggers in the schema.
		String name = commandFactory.createUniqueConstraintName(schema.getTriggers(), 
				PreferenceUtil.getExpandedString("trigger_key", table, trigger), 
				max);
		trigger.setName( name );
		// The transition row and table names start as empty strings rather than unset.
		trigger.setNewRow("");
		trigger.setNewTable("");
		trigger.setOldRow("");
		trigger.setOldTable("");

		// Triggers on views are INSTEAD OF triggers. Secured is copied from each dependency target
		// that is a DB2Table or DB2MaterializedQueryTable, so the last such target wins; for
		// example, a secured table followed by an unsecured one leaves secured false.
		if(table instanceof ViewTable){   
			trigger.setActionTime(ActionTimeType.INSTEADOF_LITERAL);
			ViewTable view = (ViewTable)table;
			List<Dependency> dependencies = view.getDependencies();
			for(Dependency dependency: dependencies){
				 if(dependency!= null && dependency.getTargetEnd() != null){
					 if(dependency.getTargetEnd() instanceof DB2Table){
							DB2Table superTable = (DB2Table)dependency.getTargetEnd();
							// A target counts as secured if either column or row access control is
							// active on it.
							boolean isSecured = superTable.isActivateColumnAccessControl() || superTable.isActivateRowAccessControl();
							trigger.setSecured(isSecured);
					 }else if(dependency.getTargetEnd() instanceof DB2MaterializedQueryTable){
							DB2MaterializedQueryTable superMQT = (DB2MaterializedQueryTable)dependency.getTargetEnd();
							boolean isSecured = superMQT.isActivateColumnAccessControl() || superMQT.isActivateRowAccessControl();
							trigger.setSecured(isSecured);
					 }
				 }
			}
		}

		// For a DB2Table the trigger takes its secured flag from the table's own access control
		// settings; a table that is neither a view nor a DB2Table keeps the model default.
		if(table instanceof DB2Table){
			 boolean isSecured = ((DB2Table)table).isActivateColumnAccessControl() || ((DB2Table)table).isActivateRowAccessControl();
			 trigger.setSecured(isSecured);
		}
			
		// The action statement starts with empty SQL so the trigger has a body to edit.
		SQLStatement statement = (SQLStatement)factory.create( SQLStatementsPackage.eINSTANCE.getSQLStatementDefault());
		((SQLStatementDefault) statement).setSQL("");
		
		// The WHEN condition also starts with empty SQL.
		SearchCondition sc = (SearchCondition)factory.create( SQLExpressionsPackage.eINSTANCE.getSearchConditionDefault());
		((SearchConditionDefault) sc).setSQL("");
		
        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
	    // The trigger is added to both the schema's and the table's trigger lists, then its action
	    // statement is added and its WHEN condition set, all in one composite.
	    cmd.compose( new AddCommand( label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Triggers(), trigger ) );
	    cmd.compose( new AddCommand( label, table, SQLTablesPackage.eINSTANCE.getTable_Triggers(), trigger ) );
	    cmd.compose( new AddCommand( label, trigger, SQLTablesPackage.eINSTANCE.getTrigger_ActionStatement(), statement ) );
	    cmd.compose( new SetCommand( label, trigger, SQLTablesPackage.eINSTANCE.getTrigger_When(), sc) );
	    
	    return cmd;
    }
    
	public IDataToolsCommand createAddCreatedGlobalTemporaryTableCommand( String label, Schema schema ) {
		
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( ModelHelper.getDatabase(schema) );
		DataModelElementFactory factory = def.getDataModelElementFactory();

		EClass tableClass = null;
		// The database is needed to read the vendor string, so a schema with no database is
		// rejected with IllegalArgumentException.
		Database db = SQLObjectUtilities.getDatabase(schema);
		if (db == null) {
			throw new IllegalArgumentException("Invalid null database");
		}			
		String vendor = db.getVendor();
		// The LUW vendor string gives LUWTemporaryTable; the zSeries string gives
		// ZSeriesGlobalTemporaryTable.
		if (DB2LUW.equals(vendor)){
			tableClass = LUWPackage.eINSTANCE.getLUWTemporaryTable();
		}
		else if (DB2_ZSeries.equals(vendor)){
			tableClass = ZSeriesPackage.eINSTANCE.getZSeriesGlobalTemporaryTable();
		}

		TemporaryTable table = (TemporaryTable) factory.create( tableClass );
		// Naming follows regular tables: the "table_key" preference, unique against the schema's
		// tables, capped at the table identifier length.
		String name = CommandFactory.INSTANCE.createUniqueTableName( 
				schema.getTables(), 
				TABLE, 
				PreferenceUtil.getString("table_key"),
				def.getTableMaximumIdentifierLength());
		table.setName( name );

		// The temporary table enters the schema's table list only when the returned command runs.
		return new AddCommand( label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), table );
	}
	
}
