/*
 * Converts a drop of zSeries DB2 catalog objects onto a Classic model into Classic DB2 tables with
 * their columns, primary key and indexes. execute walks the selection and, by source and target
 * type, calls tableToSchema, tableToDatabase or schemaToDatabase. The latter two find or create
 * the Classic schema by name and then call tableToSchema for each table-like object. tableToSchema
 * runs the table-and-columns command and then the primary key command on the UI thread, and
 * returns the index command for its caller to run. The fields schema, cacDatabase and cacDb2table
 * carry the current target from step to step, so each helper relies on the one before it having
 * set them. Columns of unsupported types go into the caller's vector and are noted in the table
 * description.
 */
package com.ibm.datatools.db2.cac.ui.explorer.dnd.transfer;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogAlias;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDistinctUserDefinedType;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogMaterializedQueryTable;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogView;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACDB2Table;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.DBMSType;
import com.ibm.db.models.db2.cac.IndexFileNameType;
import com.ibm.db.models.db2.cac.MappingUsageType;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Built once per drop with all of its inputs; execute does the work and postExecute does nothing.
 */
public class DB2ObjectToClassicObject implements ITransfer{

	/**
	 * Source objects that execute iterates; each one is handled on its own.
	 */
	private IStructuredSelection selection;
	/**
	 * Drop target; a transfer happens only when it is a CACSchema or a CACDatabase.
	 */
	private Object target;
	/**
	 * Plan name copied into every Classic table this instance creates.
	 */
	private String db2Plan;
	/**
	 * Subsystem id copied into every Classic table this instance creates.
	 */
	private String sSubsystemId;
	/**
	 * Caller's vector, held by reference. unsupportedDataTypes appends one three-element Vector
	 * per rejected column: table name, column name and full type text.
	 */
	private Vector vUnsupportedDataTypes;
	/**
	 * Static, so all instances share it. Each constructor call replaces it with the newest
	 * caller's vector, and getCACDB2Table appends every table it creates.
	 */
	private static Vector vTables;
	/**
	 * Type name that makes an INTEGER-typed column count as unsupported in processCacDb2Columns.
	 */
	private static final String ROWID       = "ROWID"; //$NON-NLS-1$
	
    /**
     * Schema that receives new tables and indexes. execute sets it for a schema target, and the
     * lookup loops in schemaToDatabase and tableToDatabase set it for a database target. It must
     * be set before getCACDB2Table runs.
     */
    CACSchema schema = null;
	/**
	 * Table created most recently by getCACDB2Table; the column, primary key, index and
	 * unsupported-type steps all work on it. It is not cleared between selected items, so execute
	 * selects whichever table was created last.
	 */
	CACDB2Table cacDb2table = null;
	/**
	 * Database whose definition supplies the element factory and predefined types, and whose
	 * schema list is searched by name.
	 */
	CACDatabase cacDatabase = null;
	
	/**
	 * Stores the given vectors by reference, so entries added during execute are visible to the
	 * caller afterwards.
	 */
	public DB2ObjectToClassicObject(IStructuredSelection selection, Object target, 
			String db2Plan,  String subsystemId,
			Vector unsupportedTypes,Vector tables) {
		this.selection = selection;
		this.target = target;
		this.db2Plan = db2Plan;
		this.sSubsystemId = subsystemId;
		this.vUnsupportedDataTypes = unsupportedTypes;
		this.vTables = tables;
	}
	/**
	 * Each selected object gets its own composite command, labelled with the object's name. A
	 * helper fills and partly runs that command. Whatever command the helper returns is then run
	 * synchronously on the display thread, and the newest table is selected in the explorer.
	 */
	public void execute(int operation, IProgressMonitor monitor) {
		Iterator iterator = selection.iterator();
		while (iterator.hasNext()) {
			// Stays empty for non-SQL objects; it is only used in the command label.
			String name = ""; //$NON-NLS-1$
			DataToolsCompositeTransactionalCommand cmd = null;
			Object source = iterator.next(); //this could be a selection of a zSeries table or a zSeries schema
			
			// Only SQL objects have a name; a non-SQL source or target fails the next test and is
			// skipped without notice.
			if (source instanceof SQLObject) {
				name = ((SQLObject) source).getName();
			}
			// Only SQL objects can be transferred
			if ((source instanceof SQLObject) && (target instanceof SQLObject)) {

				//Is source a ZSeriesTable and target a CACSchema
				if(((source instanceof ZSeriesCatalogTable)||(source instanceof ZSeriesCatalogView)
					||(source instanceof ZSeriesCatalogAlias) ||(source instanceof ZSeriesCatalogMaterializedQueryTable)) && 
						(target instanceof CACSchema)){
					// Table, view, alias or MQT dropped on a schema: the target itself is the
					// schema, and the database is taken from it.
					cmd = new DataToolsCompositeTransactionalCommand(NLS.bind(Messages.CREATE_TABLE_WITH_NAME,
							new Object[] { name }));
					// Must be set before tableToSchema, because getCACDB2Table adds the new table
					// to this schema and checks name uniqueness against it.
					schema = (CACSchema) target;
			        cacDatabase = (CACDatabase) schema.getDatabase();
			        cmd = tableToSchema(cmd,source,monitor);
				}
				
				//Is source a ZSeriesTable and target a CACDatabase
				else if(((source instanceof ZSeriesCatalogTable)||(source instanceof ZSeriesCatalogView)
						||(source instanceof ZSeriesCatalogAlias) ||(source instanceof ZSeriesCatalogMaterializedQueryTable)) && 
							(target instanceof CACDatabase)){
					// Table-like object dropped on a database: tableToDatabase picks the schema
					// from the source's own schema name.
					cmd = new DataToolsCompositeTransactionalCommand(NLS.bind(Messages.CREATE_TABLE_WITH_NAME,
							new Object[] { name }));
					cacDatabase = (CACDatabase) target;
					cmd = tableToDatabase(cmd,source,monitor);
				}
				
				//Is source a ZSeriesSchema and target a CACDatabase
				else if((source instanceof ZSeriesCatalogSchema)&&(target instanceof CACDatabase)){
					// Schema dropped on a database: every table-like object in it is transferred.
					cmd = new DataToolsCompositeTransactionalCommand(NLS.bind(Messages.CREATE_SCHEMA_WITH_NAME,
							new Object[] { name }));
					cacDatabase = (CACDatabase) target;
					cmd = schemaToDatabase(cmd,(ZSeriesCatalogSchema) source,monitor);
				}

		
				// At this point cmd is the command the helper returned. After tableToSchema that
				// is the index command, or null when the source has no indexes. The table and
				// primary key commands have already run inside tableToSchema.
				if(cmd != null){
					final DataToolsCompositeTransactionalCommand runCmd = cmd;
					// syncExec blocks until the command manager has run the command on the UI
					// thread, so the model holds the changes before the node is selected.
					Display.getDefault().syncExec(new Runnable() {

						@Override
						public void run() {
							// adds the command to the command stack
							DataToolsPlugin.getDefault().getCommandManager().execute(runCmd);
						}
					});
				}
				
				// Runs after the commands so that the table node exists in the explorer when it is
				// selected.
				if(cacDb2table != null){
					Display.getDefault().syncExec(new Runnable(){
		
						public void run() {
							selectTableNode(cacDb2table);
						
						}
					});
				}
			}
		}
	}
	/**
	 * Nothing is left to do after execute.
	 */
	public void postExecute() {
	}
	
	/**
	 * Creates the Classic table with its columns, primary key and indexes in the current schema.
	 * Returns the command holding the index creation.
	 */
	private DataToolsCompositeTransactionalCommand tableToSchema(DataToolsCompositeTransactionalCommand cmd,
    		                                                    Object source,
                                                                IProgressMonitor monitor){
		
		// Precondition: schema and cacDatabase are set. The order of steps matters, because
		// primary key and index members are found by looking up the table's existing columns by
		// name.
		LogUtils.getInstance().writeTrace("Entering tableToSchema" , null);
		
		// Progress is reported in phases (table, columns, primary key, indexes), plus one unit per
		// column inside processCacDb2Columns.
		monitor.setTaskName(Messages.TransferFactory_0);
		monitor.beginTask(Messages.TransferFactory_1, 300);
		
		// The definition registered for the Classic database provides the element factory used
		// here, and the predefined types used by initCacDb2Columns.
		DatabaseDefinition cacDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().
				getDefinition(cacDatabase);
		DataModelElementFactory cacFactory = cacDefinition.getDataModelElementFactory();
		
		//Create a new Classic table object 
		cmd = getCACDB2Table(cmd,cacFactory,source,monitor);
		monitor.worked(100);
		
		//Create a new Classic column objects
		cmd = processCacDb2Columns( cmd,source, cacFactory,cacDefinition,monitor);
		monitor.worked(100);
		
		// The table and its columns are added by commands, so they appear in
		// cacDb2table.getColumns() only once this command has run. processPrimaryKey and
		// processIndexes need those columns, which is why the command runs here and not at the
		// end.
		if(cmd != null){
			final DataToolsCompositeTransactionalCommand runCmd = cmd;
			// Runs synchronously on the UI thread, so the next step sees the executed changes.
			Display.getDefault().syncExec(new Runnable() {

				@Override
				public void run() {
					// adds the command to the command stack
					DataToolsPlugin.getDefault().getCommandManager().execute(runCmd);
				}
			});
		}
		
		//processPrimaryKey
		cmd = processPrimaryKey(source,cacFactory,monitor);
		// cmd is now a separate primary key command, or null when the source is not a zSeries
		// table or has no unique constraints.
		monitor.worked(100);
		// The primary key is committed before indexes are built.
		if(cmd != null){
			final DataToolsCompositeTransactionalCommand runCmd = cmd;
			Display.getDefault().syncExec(new Runnable() {

				@Override
				public void run() {
					// adds the command to the command stack
					DataToolsPlugin.getDefault().getCommandManager().execute(runCmd);
				}
			});
		}
		//process Indexes
		cmd = processIndexes(source, cacDb2table,cacFactory,monitor);
		monitor.worked(100);
		// The index command is not run here. execute runs it, or schemaToDatabase passes it to the
		// next tableToSchema, where getCACDB2Table composes the next table's creation into it.
		return cmd;
	}
	/**
	 * Transfers all tables, views, aliases and MQTs of a zSeries schema into a Classic schema
	 * of the same (truncated) name, creating that schema if needed.
	 */
	private DataToolsCompositeTransactionalCommand schemaToDatabase(DataToolsCompositeTransactionalCommand cmd,
			                                                       ZSeriesCatalogSchema zSchema,final IProgressMonitor monitor) {
		// Precondition: cacDatabase is set. The Classic schema name is derived from the source
		// schema, and an existing schema with that name is reused.
		LogUtils.getInstance().writeTrace("Entering schemaToDatabase: " , null); //$NON-NLS-1$

		// Trimmed, then cut to at most 8 characters. For example, "PAYROLLDATA" becomes "PAYROLLD"
		// and "HR" stays "HR".
		String sSchema = zSchema.getName().trim();
		LogUtils.getInstance().writeTrace("Original Schema name: " + sSchema , null); //$NON-NLS-1$
		
		//Apply substring method if the extracted schema name length is greater than 8.
		if (sSchema.length() > 8) {
			sSchema = sSchema.substring(0, 8);
		}
		LogUtils.getInstance().writeTrace("Schema name after substring: " + sSchema , null); //$NON-NLS-1$
		
		// iterate through all the schemas in the Classic model, check if the source schema present or not , if present  use the existing schema.
		boolean isSchemaExist = false;
		// Linear search. The match is exact and case-sensitive against trimmed existing names.
		// When nothing matches, the field briefly holds the last schema in the list until the
		// branch below replaces it.
		Iterator schemaList = cacDatabase.getSchemas().iterator();
		while (schemaList.hasNext()) {
			schema = (CACSchema) schemaList.next();
			if (schema.getName().trim().equals(sSchema)) { 
				isSchemaExist = true;
				break;
			}
		}
		if (isSchemaExist) {
			LogUtils.getInstance().writeTrace("Schema Exists " , null); //$NON-NLS-1$
			
		} 
		// The new schema is created at once and the field points to it, so tables can be composed
		// against it before the add command has run.
		if (!isSchemaExist) {
			// Create the schema if it Does not exist.
			DatabaseDefinition cacDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().
					                                                     getDefinition(cacDatabase);
			DataModelElementFactory cacFactory = cacDefinition.getDataModelElementFactory();
			// Create a new schema
			
			schema =  (CACSchema) cacFactory.create(CACModelPackage.eINSTANCE.getCACSchema());
			schema.setName(sSchema);
			LogUtils.getInstance().writeTrace("Schema does not exist: " + sSchema , null); //$NON-NLS-1$
			// Composed into the command passed in. tableToSchema composes the first table into the
			// same command and runs it, so schema and table are created together. When the source
			// schema has no table-like objects, execute runs this command instead.
			cmd.compose(new AddCommand("",cacDatabase,
					              SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(),schema));
			
		}
		Object zObject = null;
		// Only tables, views, aliases and MQTs are transferred; other objects in the schema are
		// skipped.
		Iterator zTablesIter = zSchema.getTables().iterator();
		while (zTablesIter.hasNext()) {
			zObject = zTablesIter.next();
			if ((zObject instanceof ZSeriesCatalogTable) || (zObject instanceof ZSeriesCatalogView) ||
			   (zObject instanceof ZSeriesCatalogAlias) || (zObject instanceof ZSeriesCatalogMaterializedQueryTable)){
				// The command is threaded through each call. Each call returns its table's index
				// command, and the next table is composed into that command.
				cmd = tableToSchema(cmd, zObject, monitor);
			}
		}
		return cmd;
	}
	/**
	 * Transfers a single zSeries table-like object into the Classic schema named after its
	 * (truncated) source schema, creating that schema if needed.
	 */
	private DataToolsCompositeTransactionalCommand tableToDatabase(DataToolsCompositeTransactionalCommand cmd,
			                                                      Object zSource,
			                                                      final IProgressMonitor monitor){
		// Precondition: cacDatabase is set. The Classic schema is chosen from the source object's
		// own schema name, so the table lands next to others from the same source schema.
		LogUtils.getInstance().writeTrace("Entering tableToDatabase: " , null); //$NON-NLS-1$ 
          
		// Stays null when the source is none of the four kinds; execute only calls this method
		// with those kinds.
		String sSchema = null;
		if (zSource instanceof ZSeriesCatalogTable) {
			sSchema = ((ZSeriesCatalogTable) zSource).getSchema().getName().trim();
		} else if (zSource instanceof ZSeriesCatalogView) {
			sSchema = ((ZSeriesCatalogView) zSource).getSchema().getName().trim();
		} else if(zSource instanceof ZSeriesCatalogAlias){
			sSchema = ((ZSeriesCatalogAlias) zSource).getSchema().getName().trim();
		} else if (zSource instanceof ZSeriesCatalogMaterializedQueryTable){
			sSchema = ((ZSeriesCatalogMaterializedQueryTable) zSource).getSchema().getName().trim();
		} 
		LogUtils.getInstance().writeTrace("Schema name before truncation: " + sSchema , null); //$NON-NLS-1$
		
		//Apply substring method if the extracted schema name length is greater than 8.
		if (sSchema.length() > 8) {
			// The same 8-character rule as schemaToDatabase, so a table dropped alone lands in the
			// same Classic schema as it would when its whole schema is dropped.
			sSchema = sSchema.substring(0, 8);
		}
		LogUtils.getInstance().writeTrace("Schema name after truncation: " + sSchema , null); //$NON-NLS-1$
		
		// iterate through all the schemas in the Classic model, check if the source schema present or not , if present  use the existing schema.
		boolean isSchemaExist = false;
		// The same exact, case-sensitive search over trimmed names as in schemaToDatabase.
		Iterator schemaList = cacDatabase.getSchemas().iterator();
		while (schemaList.hasNext()) {
			schema = (CACSchema) schemaList.next();
			if (schema.getName().trim().equals(sSchema)) {
				isSchemaExist = true;
				break;
			}
		}
		if (isSchemaExist) {
			LogUtils.getInstance().writeTrace("Schema Exists " , null); //$NON-NLS-1$
		} 
		if (!isSchemaExist) {
			// Create the schema if it Does not exist.
			DatabaseDefinition cacDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().
					                                                     getDefinition(cacDatabase);
			DataModelElementFactory cacFactory = cacDefinition.getDataModelElementFactory();
			// Create a new schema
			
			schema =  (CACSchema) cacFactory.create(CACModelPackage.eINSTANCE.getCACSchema());
			schema.setName(sSchema);
			LogUtils.getInstance().writeTrace("Schema does not exist! " + sSchema , null); //$NON-NLS-1$
			// Composed into the same command as the table, so the schema and the table are created
			// in one step.
			cmd.compose(new AddCommand("",cacDatabase,
					              SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(),schema));
			
		}
		 cmd = tableToSchema(cmd, zSource , monitor);
		return cmd;
	}
	 
	/**
	 * Selects the given node in the explorer and shows the properties view.
	 */
	private void selectTableNode(EObject node){
		try{
			if(node != null){
				if(IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node) != null)
				{
					//We have to select the table here
					IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node).
							selectNode(new StructuredSelection(node));
					//bring up the properties view
					WorkbenchPartActivator.showPropertySheet();
				}
			}
		}
		catch(Exception e){
			
		}
		
	}
	
	/**
	 * Creates the Classic DB2 table for the given zSeries object and adds it to the current schema.
	 */
	private DataToolsCompositeTransactionalCommand getCACDB2Table(DataToolsCompositeTransactionalCommand cmd,
			                                                      DataModelElementFactory cacFactory,
			                                                      Object zSource, final IProgressMonitor monitor){
		LogUtils.getInstance().writeTrace("Entering getCACDB2Table: " , null); //$NON-NLS-1$
		
		// Replaces the shared table field, so every later step in tableToSchema works on this new
		// table.
		cacDb2table = (CACDB2Table)cacFactory.create(CACModelPackage.eINSTANCE.getCACDB2Table());
		// DBMS type, plan and an empty file reference are the same for every source kind; the init
		// methods set the rest.
		cacDb2table.setDbmsType(DBMSType.DB2_LITERAL);
		cacDb2table.setDb2Plan(db2Plan);
		cacDb2table.setFileReference("");
				
		LogUtils.getInstance().writeTrace("DB2 Name:       " + cacDb2table.getName() , null); //$NON-NLS-1$
		LogUtils.getInstance().writeTrace("DB2 Plan:       " + cacDb2table.getDb2Plan() , null); //$NON-NLS-1$
		LogUtils.getInstance().writeTrace("DBMSType:       " + cacDb2table.getDbmsType() , null); //$NON-NLS-1$
		LogUtils.getInstance().writeTrace("File Reference: " + cacDb2table.getFileReference() , null); //$NON-NLS-1$
		
	    // One init method per source kind. Each sets a unique name, type letter, creator,
	    // subsystem, DB2 table name, mapping usage, description and label.
	    if (zSource instanceof ZSeriesCatalogTable) {
	    	LogUtils.getInstance().writeTrace("initTableFromTable " , null); //$NON-NLS-1$
	    	initTableFromTable((ZSeriesCatalogTable) zSource);
		} else if (zSource instanceof ZSeriesCatalogView){
	    	LogUtils.getInstance().writeTrace("initTableFromView " , null); //$NON-NLS-1$
	    	initTableFromView((ZSeriesCatalogView) zSource);
		} else if(zSource instanceof ZSeriesCatalogAlias){
	    	LogUtils.getInstance().writeTrace("initTableFromAlias " , null); //$NON-NLS-1$
	    	initTableFromAlias((ZSeriesCatalogAlias) zSource);
		}else if (zSource instanceof ZSeriesCatalogMaterializedQueryTable){
	    	LogUtils.getInstance().writeTrace("initTableFromMqt " , null); //$NON-NLS-1$
	    	initTableFromMqt((ZSeriesCatalogMaterializedQueryTable) zSource);
		} 
	    // Uses the unique name that the init method chose.
	    monitor.subTask(NLS.bind(Messages.TransferFactory_2, new Object[]{cacDb2table.getName()}));
	    // cmd is null when schemaToDatabase passes on the index command of a previous table that
	    // had no indexes.
	    if (cmd == null) {//a command need to be created
			cmd = new DataToolsCompositeTransactionalCommand(NLS.bind(Messages.CREATE_TABLE_WITH_NAME,
				new Object[] { cacDb2table.getName() }));
	    }
	    // The table joins the schema only when this command runs. getUniqueTableName therefore
	    // sees only tables whose commands have already run.
	    cmd.compose(new AddCommand("schema->table",
				schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(),
				cacDb2table));

	    // Appended to the static vector shared by all instances.
	    vTables.addElement(cacDb2table);

	    LogUtils.getInstance().writeTrace("Exiting getCACDB2Table: " , null); //$NON-NLS-1$
		return cmd;
	}
	/**
	 * Only a real table copies its data capture setting, which also decides the mapping usage.
	 */
	private void initTableFromTable(ZSeriesCatalogTable zTable) {

		 LogUtils.getInstance().writeTrace("Entering initTableFromTable" , null); //$NON-NLS-1$
		//Classic Table to be created
		 cacDb2table.setName(getUniqueTableName(schema,zTable.getName()));
		 // The Classic name may carry a "$n" suffix, but the DB2 table name set below always keeps
		 // the original source name.
		 cacDb2table.setDataCapture(zTable.getDataCapture());
		 cacDb2table.setDb2TableType("T");
		 // Creator is the source schema name untrimmed and uncut, unlike the Classic schema name.
		 cacDb2table.setDb2Creator(zTable.getSchema().getName());
		 cacDb2table.setDb2SubsystemId(sSubsystemId);
		 cacDb2table.setDb2TableName(zTable.getName());
		 // A CHANGES data capture gives a change-capture mapping; any other value gives an update
		 // mapping.
		 if(zTable.getDataCapture() == DataCaptureType.CHANGES_LITERAL)
			cacDb2table.setMappingUsage(MappingUsageType.CHANGE_CAPTURE_LITERAL);
		 else
			cacDb2table.setMappingUsage(MappingUsageType.UPDATE_LITERAL);
		 cacDb2table.setDescription(zTable.getDescription());
		 cacDb2table.setLabel(zTable.getLabel());
			
			LogUtils.getInstance().writeTrace("Name: " + cacDb2table.getName() , null); //$NON-NLS-1$
			LogUtils.getInstance().writeTrace("Data Capture: " +   cacDb2table.getDataCapture() , null); //$NON-NLS-1$
			LogUtils.getInstance().writeTrace("DB2 Table type: " + cacDb2table.getDb2TableType() , null); //$NON-NLS-1$
			LogUtils.getInstance().writeTrace("DB2 creator   : " +  cacDb2table.getDb2Creator() , null); //$NON-NLS-1$
			LogUtils.getInstance().writeTrace("DB2 SubsystemID   : " +  cacDb2table.getDb2SubsystemId() , null); //$NON-NLS-1$ 
			LogUtils.getInstance().writeTrace("DB2 Mapping Usage: " +  cacDb2table.getMappingUsage() , null); //$NON-NLS-1$
			LogUtils.getInstance().writeTrace("DB2 Description: " +  cacDb2table.getDescription() , null); //$NON-NLS-1$
			LogUtils.getInstance().writeTrace("DB2 Label: " +  cacDb2table.getLabel() , null); //$NON-NLS-1$

	}
	/**
	 * Views get no data capture and always an update mapping.
	 */
	private void initTableFromView(ZSeriesCatalogView zView) {

		LogUtils.getInstance().writeTrace("Entering initTableFromView" , null); //$NON-NLS-1$
		//Classic Table to be created
		 cacDb2table.setName(getUniqueTableName(schema,zView.getName()));
		 cacDb2table.setDataCapture(DataCaptureType.NONE_LITERAL);
		 // Type letter stored for views; tables use "T", aliases "A" and MQTs "M".
		 cacDb2table.setDb2TableType("V");
		 cacDb2table.setDb2Creator(zView.getSchema().getName());
		 cacDb2table.setDb2SubsystemId(sSubsystemId);
		 cacDb2table.setDb2TableName(zView.getName());
		 cacDb2table.setMappingUsage(MappingUsageType.UPDATE_LITERAL);
		 cacDb2table.setDescription(zView.getDescription());
		 cacDb2table.setLabel(zView.getLabel());
		 
		 LogUtils.getInstance().writeTrace("Name: " + cacDb2table.getName() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("Data Capture: " +   cacDb2table.getDataCapture() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 Table type: " + cacDb2table.getDb2TableType() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 creator   : " +  cacDb2table.getDb2Creator() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 SubsystemID   : " +  cacDb2table.getDb2SubsystemId() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 Mapping Usage: " +  cacDb2table.getMappingUsage() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 Description: " +  cacDb2table.getDescription() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 Label: " +  cacDb2table.getLabel() , null); //$NON-NLS-1$
			
	}
	/**
	 * Aliases get no data capture and always an update mapping.
	 */
	private void initTableFromAlias(ZSeriesCatalogAlias zAlias) {

		LogUtils.getInstance().writeTrace("Entering initTableFromAlias" , null); //$NON-NLS-1$
		
		//Classic Table to be created
		 cacDb2table.setName(getUniqueTableName(schema,zAlias.getName()));
		 cacDb2table.setDataCapture(DataCaptureType.NONE_LITERAL);
		 // Type letter stored for aliases.
		 cacDb2table.setDb2TableType("A");
		 cacDb2table.setDb2Creator(zAlias.getSchema().getName());
		 cacDb2table.setDb2SubsystemId(sSubsystemId);
		 cacDb2table.setDb2TableName(zAlias.getName());
		 cacDb2table.setMappingUsage(MappingUsageType.UPDATE_LITERAL);
		 cacDb2table.setDescription(zAlias.getDescription());
		 cacDb2table.setLabel(zAlias.getLabel());
		 
		 LogUtils.getInstance().writeTrace("Name: " + cacDb2table.getName() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("Data Capture: " +   cacDb2table.getDataCapture() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 Table type: " + cacDb2table.getDb2TableType() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 creator   : " +  cacDb2table.getDb2Creator() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 SubsystemID   : " +  cacDb2table.getDb2SubsystemId() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 Mapping Usage: " +  cacDb2table.getMappingUsage() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 Description: " +  cacDb2table.getDescription() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 Label: " +  cacDb2table.getLabel() , null); //$NON-NLS-1$
			
	}
	/**
	 * MQTs get no data capture and always an update mapping.
	 */
	private void initTableFromMqt(ZSeriesCatalogMaterializedQueryTable zMqt) {

		 LogUtils.getInstance().writeTrace("Entering initTableFromMqt" , null); //$NON-NLS-1$
		//Classic Table to be created
		 cacDb2table.setName(getUniqueTableName(schema,zMqt.getName()));
		 cacDb2table.setDataCapture(DataCaptureType.NONE_LITERAL);
		 // Type letter stored for MQTs.
		 cacDb2table.setDb2TableType("M");
		 cacDb2table.setDb2Creator(zMqt.getSchema().getName());
		 cacDb2table.setDb2SubsystemId(sSubsystemId);
		 cacDb2table.setDb2TableName(zMqt.getName());
		 cacDb2table.setMappingUsage(MappingUsageType.UPDATE_LITERAL);
		 cacDb2table.setDescription(zMqt.getDescription());
		 cacDb2table.setLabel(zMqt.getLabel());
		 
		 LogUtils.getInstance().writeTrace("Name: " + cacDb2table.getName() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("Data Capture: " +   cacDb2table.getDataCapture() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 Table type: " + cacDb2table.getDb2TableType() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 creator   : " +  cacDb2table.getDb2Creator() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 SubsystemID   : " +  cacDb2table.getDb2SubsystemId() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 Mapping Usage: " +  cacDb2table.getMappingUsage() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 Description: " +  cacDb2table.getDescription() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("DB2 Label: " +  cacDb2table.getLabel() , null); //$NON-NLS-1$
			
	}
	/**
	 * Returns the name itself when it is free, and otherwise tries "$1", "$2" and so on. For
	 * example, with "EMP" and "EMP$1" taken, "EMP$2" is returned.
	 */
	private static String getUniqueTableName(CACSchema schema, String name) {
		String s = name;
		int i = 0;

		while (!isUniqueTableName(s, schema)) {
			// The suffix is always added to the original name, not to the last candidate, so names
			// never become "EMP$1$2".
			s = name + "$" + new Integer(++i).toString(); //$NON-NLS-1$
		}
		LogUtils.getInstance().writeTrace("Tablename from getUniqueTablename: " + s , null); //$NON-NLS-1$
		
		return s;
	}
	/**
	 * Returns the index name, suffixed with "$n" if needed to make it unique in the schema.
	 */
	private static String getUniqueIndexName(Schema schema, String indexName){
		// Same scheme as getUniqueTableName. For example, with "IX1" already among the schema's
		// indices, "IX1$1" is returned.
		String sIndexName = indexName;
		int i = 0;

		// Only indexes already in the schema's indices list are counted, so indexes on every table
		// of the schema take part.
		while (!isUniqueIndexName(sIndexName, schema)) {
			sIndexName = indexName + "$" + new Integer(++i).toString(); //$NON-NLS-1$
		}
		LogUtils.getInstance().writeTrace("Indexname from getUniqueIndexname: " + sIndexName , null); //$NON-NLS-1$
		return sIndexName;
		
	}
	/**
	 * Compares exact, case-sensitive names against every table the schema holds now.
	 */
	private static boolean isUniqueTableName(String table, CACSchema schema) {
		Iterator tableList = schema.getTables().iterator();
		while (tableList.hasNext()) {
			if (((Table) tableList.next()).getName().equals(table)) {
				LogUtils.getInstance().writeTrace("Is Unique Table name returns false " , null); //$NON-NLS-1$
				return false;
			}
		}
		LogUtils.getInstance().writeTrace("Is Unique Table name returns true " , null); //$NON-NLS-1$
		return true;
	}
	/**
	 * Returns true if no index of the schema has the given name.
	 */
	private static boolean isUniqueIndexName(String index, Schema schema) {
		// Each schema index is cast to CACIndex and compared by exact, case-sensitive name.
		Iterator indexList = schema.getIndices().iterator();
		while (indexList.hasNext()) {
			if (((CACIndex) indexList.next()).getName().equals(index)) {
				LogUtils.getInstance().writeTrace("Is Unique Index name returns false " , null); //$NON-NLS-1$
				return false;
			}
		}
		LogUtils.getInstance().writeTrace("Is Unique Index name returns true " , null); //$NON-NLS-1$
		return true;
		
	}
	/**
	 * Creates the Classic columns for the supported column types of the zSeries object and
	 * records the unsupported ones.
	 */
	private DataToolsCompositeTransactionalCommand processCacDb2Columns(DataToolsCompositeTransactionalCommand cmd,
			                                                           Object zObject,
			                                                           DataModelElementFactory factory,
			                                                           DatabaseDefinition definition,
			                                                           IProgressMonitor monitor){
		LogUtils.getInstance().writeTrace("Entering processCacDb2Columns " , null); //$NON-NLS-1$
    		
		// iter stays null unless the object is one of the four table-like kinds; callers only pass
		// those kinds.
		Iterator iter = null;
		Object curElement = null;
		Object dataType = null;
		
		//Cast and get the columns in an iterator
		if(zObject instanceof ZSeriesCatalogTable){
			// Columns are handled in source order, so the Classic columns keep that order.
			iter = ((ZSeriesCatalogTable) zObject).getColumns().iterator();
		}else if(zObject instanceof ZSeriesCatalogView){
			iter = ((ZSeriesCatalogView) zObject).getColumns().iterator();
		}else if(zObject instanceof ZSeriesCatalogAlias){
			iter = ((ZSeriesCatalogAlias) zObject).getColumns().iterator();
		}else if(zObject instanceof ZSeriesCatalogMaterializedQueryTable){
			iter = ((ZSeriesCatalogMaterializedQueryTable) zObject).getColumns().iterator();
		}
		
	    //Create the columns on the target classic DB2 table
		while(iter.hasNext()){
			// Only DB2Column elements are handled; any other element is skipped.
			curElement = iter.next();
			if(curElement instanceof DB2Column){
				monitor.subTask(NLS.bind(Messages.TransferFactory_3, 
						new Object[]{((DB2Column)curElement).
						getTable().getName()+"."+((DB2Column)curElement).getName()}));
				monitor.worked(1);
				//Fetch the datatypes 
	            dataType = ((DB2Column) curElement).getContainedType();
	            // A contained type is checked first; only when it is absent is the referenced type
	            // examined.
	            LogUtils.getInstance().writeTrace("Column Name: " + ((DB2Column) curElement).getName()  , null); //$NON-NLS-1$
	            LogUtils.getInstance().writeTrace("Datatype: " + dataType  , null); //$NON-NLS-1$
	            LogUtils.getInstance().writeTrace("Primary Key: " + ((DB2Column) curElement).isPartOfPrimaryKey()  , null); //$NON-NLS-1$
	            LogUtils.getInstance().writeTrace("Unique Constraint: " + ((DB2Column) curElement).isPartOfUniqueConstraint()  , null); //$NON-NLS-1$
	            //Check if we have a contained datatype
	            if (dataType != null) {
	            	//Binary string types 6, 7 and 8 are not supported
					if (dataType instanceof BinaryStringDataType) {
						// A switch on the primitive type value. A value with no case here, or in
						// the switches below, neither creates a column nor lists it as
						// unsupported.
						int iDataType = ((BinaryStringDataType)dataType).getPrimitiveType().getValue();	
						switch (iDataType) {
							case 6:
							case 7:
							case 8:
							//Get the datatypes for the current column and add it to unsupported list
								cmd = unsupportedDataTypes(cmd, (DB2Column) curElement,
											((BinaryStringDataType)dataType).getPrimitiveType());
								break;
						}
						
					} else if(dataType instanceof CharacterStringDataType){
						//CHARACTER VARCHAR GRAPHIC VARGRAPHIC 
						int iDataType = ((CharacterStringDataType)dataType).getPrimitiveType().getValue();	
						// Values 0, 1, 3 and 4 become Classic columns of the matching type; value
						// 2 is listed as unsupported.
						switch (iDataType) {
							case 0: //CHAR
								cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,0);
								break;
							case 1: //VARCHAR
								cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,1);
								break;
							case 2://not supported
								//Get the datatypes for the current column and add it to unsupported list
								cmd = unsupportedDataTypes(cmd, (DB2Column) curElement,
										                   ((CharacterStringDataType)dataType).getPrimitiveType());
								break;
							case 3: //Graphic
								cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,3);
								break;
							case 4: //VARGRAPHIC
								cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,4);
								break;
						}
				    } else if(dataType instanceof IntegerDataType){
					//EXACT NUMERIC DATATYPES  SmallIntDataType(11) and IntDataType(12)
					int iDataType = ((IntegerDataType)dataType).getPrimitiveType().getValue();	
					// Values 11 and 12 are mapped; any other integer value is dropped without
					// being listed.
					switch (iDataType) {
						case 11: //SmallIntDataType
							cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,11);
							break;
						case 12: //IntDataType, ROWID is not supported
							// A value 12 type named exactly "ROWID" is listed as unsupported; any
							// other name becomes an INTEGER column.
							if(!((IntegerDataType) dataType).getName().equals(ROWID)){
							  cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,12);
							}else{
								  cmd = unsupportedDataTypes(cmd, (DB2Column) curElement,
						                    ((IntegerDataType)dataType).getPrimitiveType());
							}
							
							break;
						}
						
			        } else if(dataType instanceof FixedPrecisionDataType){
					  //DECIMAL
					  int iDataType = ((FixedPrecisionDataType)dataType).getPrimitiveType().getValue();	
					  // Only value 10 becomes a DECIMAL column.
					  switch (iDataType) {
					   	case 10:
					   		//Decimal Datatype (Fixed Decimal)
							cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,10);
							break;
					   }
	               } else if(dataType instanceof DateDataType) {
	            	// Only value 18 becomes a DATE column.
	            	int iDataType = ((DateDataType)dataType).getPrimitiveType().getValue();	
					switch (iDataType) {
						case 18:
						   //Date
						   cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,18);
						   break;
					}
				} else if(dataType instanceof TimeDataType){
					//Time 
					int iDataType = ((TimeDataType)dataType).getPrimitiveType().getValue();	
					// Value 19 becomes TIME and value 20 becomes TIMESTAMP.
					switch (iDataType) {
						case 19:
						   //Time
						   cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,19);
						   break;
						case 20:
						   //Timestamp
						   cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,20);
						   break;
					}
				
				} else if(dataType instanceof ApproximateNumericDataType){
					//Float
					int iDataType = ((ApproximateNumericDataType)dataType).getPrimitiveType().getValue();	
					// Values 14, 15 and 16 become FLOAT, REAL and DOUBLE.
					switch (iDataType) {
						case 14:
						   //FLoat
						   cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,14);
						   break;
						case 15:
						   //REAL
						   cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,15);
						   break;
						case 16:
						   //Double
						   cmd = initCacDb2Columns( cmd,(DB2Column) curElement,definition,factory,16);
						   break;
					}
				}
	           } else {//We do not have a contained type so lets add it to unsupported list
	                  //Check if we have a referenced datatype
	            	   dataType = ((DB2Column) curElement).getReferencedType();
	            	   // Only a distinct user-defined type is listed as unsupported; a column with
	            	   // any other referenced type, or with no type at all, gets no Classic
	            	   // column.
	            	   if (dataType != null) {
	            		   if(dataType instanceof ZSeriesCatalogDistinctUserDefinedType){
	            			   cmd = unsupportedDataTypes(cmd, (DB2Column) curElement,
	                                                      (ZSeriesCatalogDistinctUserDefinedType)dataType);
	            		   }
	            	   }
	           }
		}
	    }
		return cmd;
	}
	
	/**
	 * iDataType must be one of the values handled below, and it must match the class of the
	 * column's contained type, because the casts rely on processCacDb2Columns having chosen it.
	 * Any other value adds the column with no type.
	 */
	private DataToolsCompositeTransactionalCommand initCacDb2Columns(DataToolsCompositeTransactionalCommand cmd,
			                                                         DB2Column db2Column,
			                                                         DatabaseDefinition definition,
			                                                         DataModelElementFactory factory,
			                                                         int iDataType){
		
		LogUtils.getInstance().writeTrace("Entering initCacDb2Columns " , null); //$NON-NLS-1$
		 
		//created new Classic Column 
		CACColumn cacColumn = null;
		//Different Datatypes which we encounter 
		ApproximateNumericDataType dataTypeA = null; //#14,15,16
		CharacterStringDataType dataTypeC = null; //CHAR VARCHAR GRAPHIC VARGRAPHIC #0,1,3,4
		DateDataType dataTypeD = null; //DATE #18
		FixedPrecisionDataType dataTypeF = null; //DECIMAL #10
		IntegerDataType dataTypeI = null;//SMALLINT INTEGER #11,12
		TimeDataType dataTypeT = null;//TIME  TIMESTAMP #19 #20
	    
		// Name, description, nullability and default are copied as they are; the level is always
		// 0.
		cacColumn  = (CACColumn) factory.create(CACModelPackage.eINSTANCE.getCACColumn()); 
		//Set the common properties
		cacColumn.setName(db2Column.getName());
		cacColumn.setLevel(0);
		cacColumn.setDescription(db2Column.getDescription());
		cacColumn.setNullable(db2Column.isNullable());
		cacColumn.setDefaultValue(db2Column.getDefaultValue());
        //Fetch the datatypes
		//Create a new data type set the precision and other properties from the DB2 column and set it to CACColumn
		Object dataType = db2Column.getContainedType();
		// The Classic type is taken from the definition's predefined types. Length, precision and
		// scale come from the source type where the type has them.
		switch(iDataType){
			 case 0:
				//CHAR
				dataTypeC = (CharacterStringDataType) definition.getPredefinedDataType("CHAR");
				// Character and graphic types carry only the source length. For example, CHAR(10)
				// gives a Classic CHAR with length 10.
				dataTypeC.setLength(((CharacterStringDataType)dataType).getLength());
				cacColumn.setContainedType(dataTypeC);
				break;
			 case 1:
				//VARCHAR
				dataTypeC = (CharacterStringDataType) definition.getPredefinedDataType("VARCHAR");
				dataTypeC.setLength(((CharacterStringDataType)dataType).getLength());
				cacColumn.setContainedType(dataTypeC);
				break;
			 case 3:
			 	//GRAPHIC DataType
			    dataTypeC = (CharacterStringDataType) definition.getPredefinedDataType("GRAPHIC");
			    dataTypeC.setLength(((CharacterStringDataType)dataType).getLength());
				cacColumn.setContainedType(dataTypeC);
				break;
			 case 4:
			 	//VARGRAPHIC DataType
			    dataTypeC = (CharacterStringDataType) definition.getPredefinedDataType("VARGRAPHIC");
			    dataTypeC.setLength(((CharacterStringDataType)dataType).getLength());
				cacColumn.setContainedType(dataTypeC);
				break;
			 case 10:
			 	//DECIMAL: copy the precision and scale
			    dataTypeF = (FixedPrecisionDataType) definition.getPredefinedDataType("DECIMAL");
			    // Precision and scale are both copied. For example, DECIMAL(9,2) gives precision 9
			    // and scale 2.
			    dataTypeF.setPrecision(((FixedPrecisionDataType)dataType).getPrecision());
			    dataTypeF.setScale(((FixedPrecisionDataType)dataType).getScale());
			    cacColumn.setContainedType(dataTypeF);
			    break;
			 case 11:
				//SMALLINT datatype
			    dataTypeI = (IntegerDataType) definition.getPredefinedDataType("SMALLINT");
			    // SMALLINT and INTEGER also copy precision and scale from the source type.
			    dataTypeI.setPrecision(((IntegerDataType)dataType).getPrecision());
			    dataTypeI.setScale(((IntegerDataType)dataType).getScale());
				cacColumn.setContainedType(dataTypeI);
				break;
			 case 12:
				//INTEGER datatype
			    dataTypeI = (IntegerDataType) definition.getPredefinedDataType("INTEGER");
			    dataTypeI.setPrecision(((IntegerDataType)dataType).getPrecision());
			    dataTypeI.setScale(((IntegerDataType)dataType).getScale());
				cacColumn.setContainedType(dataTypeI);
				break;
			 case 14:
				//Float datatype
				dataTypeA = (ApproximateNumericDataType) definition.getPredefinedDataType("FLOAT");
				// FLOAT, REAL and DOUBLE copy only precision.
				dataTypeA.setPrecision(((ApproximateNumericDataType)dataType).getPrecision());
				cacColumn.setContainedType(dataTypeA);
				break;
			 case 15:
				//REAL datatype
				dataTypeA = (ApproximateNumericDataType) definition.getPredefinedDataType("REAL");
				dataTypeA.setPrecision(((ApproximateNumericDataType)dataType).getPrecision());
				cacColumn.setContainedType(dataTypeA);
				break;
			 case 16:
				//DOUBLE datatype
				dataTypeA = (ApproximateNumericDataType) definition.getPredefinedDataType("DOUBLE");
				dataTypeA.setPrecision(((ApproximateNumericDataType)dataType).getPrecision());
				cacColumn.setContainedType(dataTypeA);
				break;
				//Date
			 case 18:
			    // DATE, TIME and TIMESTAMP take the predefined type unchanged.
			    dataTypeD = (DateDataType) definition.getPredefinedDataType("DATE");
				cacColumn.setContainedType(dataTypeD);
				break;
				//Time
			 case 19:
			    dataTypeT = (TimeDataType) definition.getPredefinedDataType("TIME");
				cacColumn.setContainedType(dataTypeT);
				break;
				//Timestamp
			 case 20:
			    dataTypeT = (TimeDataType) definition.getPredefinedDataType("TIMESTAMP");
				cacColumn.setContainedType(dataTypeT);
			break;
		}
		 LogUtils.getInstance().writeTrace("column set name : " +   cacColumn.getName() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("column set level: " +  cacColumn.getLevel() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("column set description: " +   cacColumn.getDescription() , null); //$NON-NLS-1$
		 
		 if(db2Column.isNullable())
			 LogUtils.getInstance().writeTrace("column is nullable " , null); //$NON-NLS-1$
		 
		 LogUtils.getInstance().writeTrace("column set default value: "  + cacColumn.getDefaultValue() , null); //$NON-NLS-1$
		 LogUtils.getInstance().writeTrace("column classic datatype: " +  cacColumn.getClassicDatatype() , null); //$NON-NLS-1$
		  
		 
	    // The column is added to cacDb2table only when the command runs. tableToSchema runs it
	    // before the primary key and index steps look the columns up.
	    cmd.compose(new AddCommand("table->column", 
															 cacDb2table, 
															 SQLTablesPackage.eINSTANCE
																 .getTable_Columns(), 
															 cacColumn));
	     return cmd;
	}
	
	/**
	 * Creates the primary key of the Classic table from the primary key of a zSeries table.
	 */
	private DataToolsCompositeTransactionalCommand processPrimaryKey(Object zObject, DataModelElementFactory cacFactory,IProgressMonitor monitor){

		// Returns null unless the source is a ZSeriesCatalogTable with at least one unique
		// constraint. The returned command may hold nothing when none of the constraints is a
		// primary key.
		LogUtils.getInstance().writeTrace("Entering processPrimary Keys: " , null); //$NON-NLS-1$
		
		
		UniqueConstraint db2UniqueConstraint = null;
		CACColumn cacColumn = null;
		UniqueConstraint cacUniqueConstraint = null;
		Iterator it = null;
		
		String columnName = null;
		DataToolsCompositeTransactionalCommand cmd = null;
		
		
		//Cast and get the columns in an iterator
		try{
			// Views, aliases and MQTs never get a primary key from this method.
			if(zObject instanceof ZSeriesCatalogTable){
				it = ((ZSeriesCatalogTable) zObject).getUniqueConstraints().iterator();
				
				// Created as soon as any unique constraint exists, whether or not one of them is a
				// primary key.
				if (it.hasNext()) {//a command need to be created
					cmd = new DataToolsCompositeTransactionalCommand(NLS.bind(Messages.CREATE_INDEXES,
							new Object[] { cacDb2table.getName() }));
					LogUtils.getInstance().writeTrace("processPrimaryKey cmd for create indexes: " + cacDb2table.getName() , null); //$NON-NLS-1$
			    }
				while(it.hasNext()){
					db2UniqueConstraint = (UniqueConstraint)it.next();
					// Only primary keys are copied; other unique constraints are ignored.
					if(db2UniqueConstraint instanceof PrimaryKey){
					   //create a primary key here
					  cacUniqueConstraint =(UniqueConstraint) cacFactory.create(SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
					  // Every copied primary key gets the fixed name "PrimaryKey".
					  cacUniqueConstraint.setName("PrimaryKey");
					  //Add the Unique constraint to the table
					  cmd.compose(new AddCommand("table->uniqueconstraint",
							  cacDb2table, SQLTablesPackage.eINSTANCE
							  .getBaseTable_Constraints(), cacUniqueConstraint));
					  
					  LogUtils.getInstance().writeTrace("db2UniqueConstraint is a primary key" , null); //$NON-NLS-1$
			
					  for (Iterator itMembers = db2UniqueConstraint
						  .getMembers().iterator(); itMembers.hasNext();) {
					  // Members are matched to Classic columns by exact name. A member whose
					  // column was skipped as unsupported finds no match and is left out of the
					  // key.
					  columnName = ((Column) itMembers.next()).getName();
					  LogUtils.getInstance().writeTrace("PrimaryKey object created for column: " + columnName , null); //$NON-NLS-1$
			
			// Find the first column of the CACDB2Table with that name and add it to the primary key.
			
					  for (Iterator itColumns = cacDb2table.getColumns().iterator(); itColumns
							.hasNext();)
					       {
						  // The table columns exist here only because tableToSchema ran the column
						  // command before this method.
						  cacColumn = (CACColumn) itColumns.next();
						  if (cacColumn.getName().equals(columnName)) 
						  { monitor.subTask(NLS.bind(Messages.TransferFactory_4, 
								  new Object[]{cacColumn.getTable().getName()+"."+cacColumn.getName()}));
							cmd.compose(new AddCommand("", cacUniqueConstraint,
									SQLConstraintsPackage.eINSTANCE
											.getReferenceConstraint_Members(),
									cacColumn));

							LogUtils.getInstance().writeTrace("Importing primary key: " + cacColumn.getName() , null); //$NON-NLS-1$
							// Stops at the first column with that name, so each source member adds
							// at most one column.
							break;
							}
						}
					}
				}
			}
		}
			// Normal exit from the try; the command is returned for tableToSchema to run.
			return cmd;
	  } catch (Exception ex) {
		   // On any exception the error is logged and printed, and the partly built command is
		   // still returned and run by tableToSchema.
		   LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		   System.out.println("Exception in processPrimaryKey"  + ex.getMessage() );
		   }
		return cmd;
	}
	/**
	 * Creates the Classic indexes of the table from the indexes of the zSeries object and
	 * adds them to the table and to the schema.
	 */
	private DataToolsCompositeTransactionalCommand processIndexes(Object zObject, CACDB2Table cacDb2Table,
			                                                      DataModelElementFactory cacFactory,
			                                                      IProgressMonitor monitor){
		// Returns null for other object kinds and for objects without indexes. Each ZSeriesIndex
		// becomes a CACIndex with a unique name, copied flags and members matched by column name.
		LogUtils.getInstance().writeTrace("Entering process index: " , null); //$NON-NLS-1$
		CACIndex cacIndex = null;
		IndexMember cacIndexMember = null;
		IndexMember db2IndexMemeber = null;
		DataToolsCompositeTransactionalCommand cmd = null;
		String sIndexName = null;
		try{
			Iterator iterDb2Indexes = null;
			Iterator iterDb2IndexMembers = null;
			Iterator iterCacColumns = null;
			Object curElement = null;
			
			// The cacDb2Table parameter is the same object as the field when called from
			// tableToSchema; the command label uses the field, and the members use the parameter.
			if (zObject instanceof ZSeriesCatalogTable){
				iterDb2Indexes = ((ZSeriesCatalogTable) zObject).getIndex().iterator();
			} else if(zObject instanceof ZSeriesCatalogView){
				iterDb2Indexes = ((ZSeriesCatalogView) zObject).getIndex().iterator();
			} else if (zObject instanceof ZSeriesCatalogAlias){
				iterDb2Indexes = ((ZSeriesCatalogAlias) zObject).getIndex().iterator();
			} else if(zObject instanceof ZSeriesCatalogMaterializedQueryTable){
				iterDb2Indexes = ((ZSeriesCatalogMaterializedQueryTable) zObject).getIndex().iterator();
			}else{
				// Any other object kind yields no index command.
				return cmd;
			}
			
			// The command exists only when the source has at least one index, so every later
			// compose has a command to use.
			if (iterDb2Indexes.hasNext()) {//a command need to be created
				cmd = new DataToolsCompositeTransactionalCommand(NLS.bind(Messages.CREATE_INDEXES,
						new Object[] { cacDb2table.getName() }));
				LogUtils.getInstance().writeTrace("DB2 index name: " + cacDb2table.getName(), null); //$NON-NLS-1$
		    }
			
			while(iterDb2Indexes.hasNext()){
				curElement = iterDb2Indexes.next();
				// Elements that are not ZSeriesIndex are skipped and add nothing.
				if(curElement instanceof ZSeriesIndex){
					cacIndex = (CACIndex)cacFactory.create(CACModelPackage.eINSTANCE.getCACIndex());
					sIndexName = ((ZSeriesIndex)curElement).getName();
					// Uniqueness is checked across the whole schema's indices, because indexes are
					// added to the schema as well as to the table.
					sIndexName = getUniqueIndexName( schema,sIndexName);
					cacIndex.setName(sIndexName);
					// Type, uniqueness, clustering and system-generated flag are copied. The file
					// name type is always NONE and the file name is always empty.
					cacIndex.setIndexType(((ZSeriesIndex)curElement).getIndexType());
					cacIndex.setUnique(((ZSeriesIndex)curElement).isUnique());
					cacIndex.setClustered(((ZSeriesIndex)curElement).isClustered());
					cacIndex.setSystemGenerated(((ZSeriesIndex)curElement).isSystemGenerated());
					cacIndex.setFileNameType(IndexFileNameType.NONE_LITERAL);
					cacIndex.setFileName("");
					monitor.subTask(NLS.bind(Messages.TransferFactory_5, 
							new Object[]{cacDb2Table.getName()+"."+cacIndex.getName()}));
					LogUtils.getInstance().writeTrace("Properties of Current Element which is instance of zSeries Index: " , null); //$NON-NLS-1$
					LogUtils.getInstance().writeTrace("Name:      " + cacIndex.getName()  , null); //$NON-NLS-1$
					LogUtils.getInstance().writeTrace("IndexType: " + cacIndex.getIndexType()  , null); //$NON-NLS-1$
					if(cacIndex.isUnique()){
						LogUtils.getInstance().writeTrace("IsUnique: true" , null); //$NON-NLS-1$
					}else{
						LogUtils.getInstance().writeTrace("IsUnique: false", null); //$NON-NLS-1$
					}
					if(cacIndex.isClustered()){
						LogUtils.getInstance().writeTrace("IsClustered: true" , null); //$NON-NLS-1$
					}else{
						LogUtils.getInstance().writeTrace("IsClustered: false" , null); //$NON-NLS-1$
					}
					if(cacIndex.isSystemGenerated()){
						LogUtils.getInstance().writeTrace("isSystemGenerated: true" , null); //$NON-NLS-1$
					}else{
						LogUtils.getInstance().writeTrace("isSystemGenerated: false" , null); //$NON-NLS-1$
					}
					LogUtils.getInstance().writeTrace("FileNameType: " 	+ cacIndex.getFileNameType().toString()  , null); //$NON-NLS-1$
					LogUtils.getInstance().writeTrace("FileName: " 	+ cacIndex.getFileName()  , null); //$NON-NLS-1$
					
					// Members are processed in source order, so the Classic index keeps the column
					// order.
					iterDb2IndexMembers = ((ZSeriesIndex)curElement).getMembers().iterator();
					
//	               Iterate through the index members of the DB2 Index object to fetch the columns
					while(iterDb2IndexMembers.hasNext()){
						db2IndexMemeber = (IndexMember)iterDb2IndexMembers.next();
						// Each member is matched to a Classic column by exact name. A member whose
						// column was not created is dropped, so an index can end up with fewer
						// members, or none.
						String columnName = db2IndexMemeber.getColumn().getName();
					     // Find the first column of the CACDB2Table with that name and create an index member for it.
					  for (iterCacColumns = cacDb2Table.getColumns().iterator(); iterCacColumns.hasNext();){
							  // The columns are present because the column command already ran in
							  // tableToSchema.
							  CACColumn cacColumn = (CACColumn) iterCacColumns.next();
							  if (cacColumn.getName().equals(columnName)) {
								  LogUtils.getInstance().writeTrace("Corresponding column name: " + columnName , null); //$NON-NLS-1$
								  cacIndexMember = (IndexMember)cacFactory.create(SQLConstraintsPackage.eINSTANCE.getIndexMember());
								  cacIndexMember.setColumn(cacColumn);
								  // An increment value of 0 gives ascending; any other value gives
								  // descending.
								  if(db2IndexMemeber.getIncrementType().getValue() == 0){
									  cacIndexMember.setIncrementType(IncrementType.ASC_LITERAL);
					                } else {
									  cacIndexMember.setIncrementType(IncrementType.DESC_LITERAL);
				                    }
							    // Members are composed before the index is added to the table and
							    // the schema, so all of them run in one command.
							    cmd.compose(new AddCommand("", cacIndex, SQLConstraintsPackage.eINSTANCE
												.getIndex_Members(),cacIndexMember));
						
								LogUtils.getInstance().writeTrace("Index properties: ", null); //$NON-NLS-1$
								LogUtils.getInstance().writeTrace("Index Column:       " 	+ cacIndexMember.getColumn() , null); //$NON-NLS-1$
								LogUtils.getInstance().writeTrace("Index Member name:  " 	+ cacIndexMember.getName() , null); //$NON-NLS-1$
								LogUtils.getInstance().writeTrace("Index Description:  " 	+ cacIndexMember.getDescription() , null); //$NON-NLS-1$
								LogUtils.getInstance().writeTrace("Index Label:        " 	+ cacIndexMember.getLabel() , null); //$NON-NLS-1$
								LogUtils.getInstance().writeTrace("Index Privileges:   " 	+ cacIndexMember.getPrivileges() , null); //$NON-NLS-1$
								LogUtils.getInstance().writeTrace("Index Member increment type:  " 	+ cacIndexMember.getIncrementType() , null); //$NON-NLS-1$
								break;
						}
					}
				}
                // Added to both the table's index list and the schema's indices; the schema entry
                // is what getUniqueIndexName checks for later indexes.
                cmd.compose(new AddCommand("",cacDb2Table, SQLTablesPackage.eINSTANCE.getTable_Index(), cacIndex));
		        cmd.compose(new AddCommand("",schema, SQLSchemaPackage.eINSTANCE.getSchema_Indices(), cacIndex));
			}
			
		}
		} catch (Exception ex) {
				// On any exception the error is logged and printed, and the partly built command
				// is returned and run like a complete one.
				LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				System.out.println("Exception trace in processIndex: " + ex.getMessage());
		  }
		return cmd;
	}
	/**
	 * Records the column as unsupported in two places: a row in the caller's vector, and a note
	 * appended to the table description. objType decides whether the note shows the full primitive
	 * type text or the distinct type's name.
	 */
	private DataToolsCompositeTransactionalCommand unsupportedDataTypes(DataToolsCompositeTransactionalCommand cmd,
			                                                            DB2Column column, Object objType){
		
		//Adds the column name and datatype to unsupported list which will be shown to the user.
		Vector v = new Vector();
		// The row holds the Classic table name, which may carry a "$n" suffix, not the source
		// name.
		v.addElement(cacDb2table.getName());
		v.addElement(column.getName());
		v.addElement(PropertyUtil.getCompleteDataType(column));
		// One row is added per rejected column, so a table with two unsupported columns gives two
		// rows.
		vUnsupportedDataTypes.addElement(v);
				
		LogUtils.getInstance().writeTrace("Entering Unsupported Data type " , null); //$NON-NLS-1$
		LogUtils.getInstance().writeTrace("Column name " + column.getName() + "datatype: "
							+ PropertyUtil.getCompleteDataType(column) , null); //$NON-NLS-1$
		
	  //Add the description of unsupported datatype column to the table 
	  StringBuffer buf = new StringBuffer(cacDb2table.getDescription());
	  // A line break separates notes only when text is already present. For example, a description
	  // "Payroll" gains "\r\n" and then the new note.
	  if(buf.toString().length() > 0){
		buf.append("\r\n"); //$NON-NLS-1$ 
	  }
	  buf.append(Messages.DB2ObjectToClassicObject_0);
	  buf.append(column.getName());
	  buf.append(Messages.DB2ObjectToClassicObject_1);
	  // Any other objType adds no type text between the column name and the closing message.
	  if(objType instanceof PrimitiveType){ 
		 	buf.append(PropertyUtil.getCompleteDataType(column));
	  }else if(objType instanceof ZSeriesCatalogDistinctUserDefinedType){
		  	buf.append( Messages.DB2ObjectToClassicObject_2 + ((ZSeriesCatalogDistinctUserDefinedType)objType).getName());
	  }
	  buf.append(Messages.DB2ObjectToClassicObject_3);
	  // Set directly as well as by the command, so the next unsupported column in this table
	  // appends to the text built so far before the command has run.
	  cacDb2table.setDescription(buf.toString());
//	  use the setCommand to set the description
	  cmd.compose(new SetCommand("Set Description", cacDb2table, SQLSchemaPackage.eINSTANCE.getSQLObject_Description(),
			  buf.toString()));
	  // The SetCommand is composed after the table's add command, so it runs on the table once the
	  // table is in the schema.
	  return cmd;
	  }
	
}
