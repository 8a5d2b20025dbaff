package com.ibm.datatools.project.integration.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
import com.ibm.datatools.metadata.ec.typemapping.DataTypeMapper;
import com.ibm.datatools.project.integration.ui.dialog.CreateNicknameDialog;
import com.ibm.datatools.project.integration.ui.icons.ImageDescription;
import com.ibm.datatools.project.integration.ui.l10n.IntegrationUIResources;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;
import com.ibm.db.models.db2.luw.util.DatabaseToRemoteServerHelper;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;

public class CreateNicknameAction extends AbstractAction {
	private static final String ANNOTATION_PROJECTFILENAMEKEY = "project_filename";
	private static final String ANNOTATIONDETAIL_FILENAMEKEY = "filename";
	private static final String REMOTE_SCHEMA = "REMOTE_SCHEMA";
	private static final String REMOTE_TABLE = "REMOTE_TABLE";
	private static final String SERVER = "SERVER";
	private static final String REMOTE_COLUMN_NAME = "REMOTE_COLUMN_NAME";
	private static final String REMOTE_COLUMN_LENGTH = "REMOTE_COLUMN_LENGTH";
	private static final String REMOTE_COLUMN_TYPE = "REMOTE_COLUMN_TYPE";
	private static final String REMOTE_COLUMN_SCALE = "REMOTE_COLUMN_SCALE";
	private static final String REMOTE_COLUMN_PRECISION = "REMOTE_COLUMN_PRECISION";

	private static final String COMMAND = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_COMMAND_ADD_NICKNAME;
	
	private static final String ERROR_TITLE = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_ERROR_TITLE;
	private static final String WARNING = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_WARNING;
	private static final String WRONG_OBJECT = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_WRONG_OBJECT;
	private static final String NO_REMOTE_SERVER = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_NO_REMOTE_SERVER;

	private static final String TEXT = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_ACTIONS_CREATENICKNAME;

	private static final boolean debug = false;

	private ISelection selection;

	/**
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getNicknameDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/**
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Assumes the event always carries a structured selection. The action is enabled only for
		// a non-nickname table whose database has a remote server.
		Object obj =  ((IStructuredSelection) event.getSelection()).getFirstElement();
		super.selectionChanged(event);
		selection = event.getSelection();
		if (obj instanceof LUWNickname) {
			setEnabled(false);
		} else if (obj instanceof Table) {
			
			Table table =(Table)obj;
			Schema schema = table.getSchema();			
			Database database = ModelHelper.getDatabase(schema);
			RelationalRemoteServer remoteServer= DatabaseToRemoteServerHelper.getRemoteServer(database);
			if(remoteServer == null) {
				setEnabled(false);
			} else
				setEnabled(true);
		 	
		} else {
			setEnabled(false);
		}
	}

	/**
	 * sets the SelectionController selection
	 */
	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}

	protected ISelection getSelection() {
		return selection;
	}
	
	public void run() {
		// Each selected object is handled on its own. An object that yields no command is skipped,
		// and a failure is logged per command, so the other selected objects still proceed.
		if(!(selection instanceof IStructuredSelection)) {
			return;
		}
		
		Iterator iterator = ((IStructuredSelection)getSelection()).iterator();
		while (iterator.hasNext()) {
			Object selectObject = iterator.next();

			Object result = createNickname(selectObject);

			Iterator commands = (result instanceof CompositeCommand) ? ((CompositeCommand) result).iterator() : Collections.singletonList(result).iterator();
			while (commands.hasNext()) {
			Object next = commands.next();
			if (next instanceof IDataToolsCommand) {
				IDataToolsCommand cmd = (IDataToolsCommand) next;
				try {
					execute(cmd);
					
					Iterator it = cmd.getAffectedObjects().iterator();
					while (it.hasNext()) {
						Object obj = it.next();

						if (obj instanceof LUWNickname) {
							LUWNickname nickname = (LUWNickname) obj;
	
							nickname.getColumns();
																							
							// Post-action handling runs only for nicknames among the affected
							// objects of the executed command.
							super.executePostAction(nickname);
						} else if (obj instanceof Schema) {
							
						}
					}
					
				} catch (Exception ex) {
					Logger.log(this, ex, CoreUIDebugOptions.LOG_ME);
					ex.printStackTrace();
				}
			}
			}
		}
	}
	
	/**
	 * This method creates a nickname
	 * 
	 * @param selectedObject the selected object
	 * @return the command, or null
	 */
	static public Object createNickname(Object selectedObject) {
		return createNickname(selectedObject, null);
	}
	
	/**
	 * This method creates a nickname
	 * 
	 * @param selectedObject the selected object
	 * @return the command, or null
	 */
	static public Object createNickname(Object selectedObject, String targetSchema) {
		// return a command or null
		// if a command is returned the caller is supposed to execute it
		Object result = null;
		// A null selection returns null with no message. Any object that is not a persistent table
		// shows an error and also returns null.
		if (selectedObject != null) {
			if (selectedObject instanceof PersistentTable) {
				// call the creation of the nickname
				result = createNickname((PersistentTable) selectedObject, targetSchema);
			} else {
				MessageDialog.openError(null, ERROR_TITLE, WRONG_OBJECT);
			}
		}
		return result;
	}


	/**
	 * This method creates a nickname
	 * 
	 * @param table the table to create nickname from
	 * @return the command, or null
	 */
	static public ICommand createNickname(PersistentTable table){
		return createNickname(table, null);
	}
	
	/**
	 * Determine if the federated object selected is actually managed by
	 * information integrator.
	 * If it's federated, but not managed by II
	 * then we will ignore it. Otherwise, we will return the path to the 
	 * project file for the information integrator object.
	 * 
	 * @param remoteFile - The string form of the path to the remoteFile in the workspace
	 * @return IIpath - The string form of the path to the project file for which the ii information resides.
	 * 
	 * This method assumes that if there is an IFile under the project for which the remote file may be local 
	 * (that is in the same project) OR in the case that the remoteFile is not in the current project,
	 * then the information integrator object must be remote (not in the current project) and an IFile must exist.
	 * An IFile, by definition, can not reside outside of the project.
	 * 
	 */
	static private String checkFederation(String remoteFile)
	{
		IFile rFile = null;
		Resource rResource = null;
		IFile parentFile = null;
		Resource iiResource = null;
		
		if(null != remoteFile)
		{
			rFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(remoteFile));
			if(null != rFile)
			{
				// In order for our call to getDatabase to work, the file must be opened in 
				// the global resouce set.
	        	rResource = EMFUtilities.getEMFResource(rFile);
	        	if (rResource == null) {
	        		IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile(rFile);
	     		}
	        	rResource = EMFUtilities.getEMFResource(rFile);
	        	// Assumes the resource's first root object is the Database. This needs the
	        	// resource to be loaded, which is why the file is opened in an editor when the
	        	// resource is not yet found.
	        	Database database = (Database) rResource.getContents().get(0);
	        		
	     		EAnnotation annotation = database.getEAnnotation(ANNOTATION_PROJECTFILENAMEKEY);
	     		if (annotation != null) {
	     			String IIpath = (String) annotation.getDetails().get(ANNOTATIONDETAIL_FILENAMEKEY);
	     			if(null != IIpath)
	     			{
		     				parentFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(IIpath));
		     				if(null != parentFile)
		     				{     			
			     				// Make sure the project file is loaded
			     				iiResource = EMFUtilities.getEMFResource(parentFile);
			     	        	if (iiResource == null) {
			     	        		IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile(parentFile);
			     	     		}
			     	        	// Check for a remote server
			     	  	      	RelationalRemoteServer ii_rrs = DatabaseToRemoteServerHelper
			     	        								.getRemoteServer(database);
			     	      	        	
			     	        	// The path counts only when the database has a remote server.
			     	        	// Otherwise null is returned, as it is for every other missing
			     	        	// piece.
			     	        	if (ii_rrs != null) 
			     	        	{
			     	        		// OK, this is an information integrator project so return the project file name
			     	        		return IIpath;
			     	        	}
		     				}   
	     			}
	     		}		
			}
		}
		return null;
	}

	/**
	 * This method creates a nickname
	 * 
	 * If no target schema is given, it will be asked from users
	 * 
	 * @param table the table to create nickname from
	 * @return the command to be executed
	 */
	static public ICommand createNickname(PersistentTable table, String targetSchemaName){
		
		ICommand cmd = null;
		
		// Create Nickname Property dialog would have values stored in these variables 
		String target_nn = null;
		String default_schema = null;

		String sourcePath;
		String schemaName;
		String tableName;
		EAnnotation annotation;
		
		// get all the references we need
		Schema schema = table.getSchema();
    	Database database = schema.getDatabase();
		RelationalRemoteServer remoteServer = DatabaseToRemoteServerHelper.getRemoteServer(database);
		if(remoteServer == null) {
	    	MessageDialog.openError(null, WARNING, NO_REMOTE_SERVER);
			return cmd;
		}
		
    	// Looks up the project-file annotation that checkFederation uses to find and load the
    	// related project file.
    	annotation = database.getEAnnotation(ANNOTATION_PROJECTFILENAMEKEY);
    	if (annotation != null) {
    		sourcePath = (String) annotation.getDetails().get(ANNOTATIONDETAIL_FILENAMEKEY);
    		checkFederation(sourcePath);
    	}

		// query for LUWServer
		LUWServer server = remoteServer.getLUWServer();
		if(server == null) {
	    	MessageDialog.openError(null, WARNING, NO_REMOTE_SERVER);
			return cmd;
		}
		
		// query for nickname name
		schemaName = schema.getName();
		if(default_schema == null)
			default_schema = schemaName;
		tableName = table.getName();
        
	    // The dialog opens only when no target schema is passed in. Cancelling it returns null,
	    // and no command is created.
	    if(targetSchemaName==null){   // pop up the create nickname property dialog for users to provide the values 
			// pop up a dialog for user to choose the target schema
				CreateNicknameDialog dialog = new CreateNicknameDialog(table);
				int result = dialog.open();
				if (result != Window.OK)
					return cmd;
				else {
					targetSchemaName = dialog.getSchemaNameInformation();
					target_nn = dialog.getNicknameInformation();
				}
	    }
		// if we pass in a null target schema use the REMOTE schema
		if(targetSchemaName == null) {
			targetSchemaName = default_schema;
		}
		
		// If we did not get a name from the dialog
		if(target_nn == null){
			// The default nickname name is the table name plus "_NN"; for example, EMP becomes
			// EMP_NN.
			target_nn = tableName + "_NN";
		}  

		cmd = createNickname(table, targetSchemaName, target_nn);
		
		return cmd;
	}
	
	/**
	 * Builds the schema through the database definition's factory, so it gets the vendor-specific
	 * model class. Name and database are set inside the command manager's runCommand rather than
	 * through a plain setter call.
	 */
	static public Schema createNewSchema(final String schemaName, final Database database){
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = def.getDataModelElementFactory();
		final Schema schema = (Schema) factory.create(SQLSchemaPackage.eINSTANCE.getSchema());
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
				
				public void run() {
					// these two statements actually initialize the schema
					schema.setName(schemaName);
					schema.setDatabase(database);
				}
				
		});
		
		return schema;
	}
	/**
	 * The label and schema name are not used. The command adds the given schema to the database's
	 * schemas feature when it executes.
	 */
	static public ICommand createAddSchemaCommand(String label, String schemaName, final Database database, Schema schema){
		return new AddCommand(label, database, SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(), schema);
	}
	
	/**
	 * This method passes in the newly defined schema name
	 * 
	 * @param table
	 * @param nicknameSchema
	 * @param nicknameName
	 * @return
	 */
	static public ICommand createNickname(PersistentTable table, String nicknameSchema, String nicknameName){
		
		CompositeCommand cmd =new CompositeCommand(COMMAND);
		
		// 1) need to know the target schema
		Schema localSchema = null;
		
		ICommand cmd2 = null; 
		try {
			// Walks from the table's database to its remote server, then to that server's LUW
			// database. Any null along the way throws, and the catch below reports it as a missing
			// remote server and returns the composite as built so far.
			LUWDatabase database = DatabaseToRemoteServerHelper.getRemoteServer(table.getSchema().getDatabase()).getLUWServer().getLUWDatabase();
			Iterator iterator = database.getSchemas().iterator();
			// The target schema is looked up in the LUW database behind the remote server, not in
			// the table's own database. Names are compared ignoring case, so "hr" matches an
			// existing "HR".
			while (iterator.hasNext()) {
				localSchema = (Schema) iterator.next();
				if (localSchema.getName().equalsIgnoreCase(nicknameSchema)) {
					// schema found
					break;
				} else
					localSchema = null;
			}

			// A schema is created only when no name matched. Its add command is composed before
			// the nickname command so that the schema is added to the database before the nickname
			// is placed in it.
			if (localSchema == null) {
				localSchema = createNewSchema(nicknameSchema,database);
				cmd2 = createAddSchemaCommand(COMMAND,nicknameSchema,database, localSchema);
				cmd.compose(cmd2);
			}

			//2) add nickname command
			cmd2 = createAddNicknameCommand(COMMAND, localSchema, table, nicknameName);
			cmd.compose(cmd2);
			
		} catch (Exception e) {
			MessageDialog.openError(null, WARNING, NO_REMOTE_SERVER);
			e.printStackTrace();
		}
		
		return cmd;
	}
	
	static public ICommand createAddNicknameCommand(String label, final Schema targetSchema, final PersistentTable table, final String name) {
		//1) get the data type mapper
		DataTypeMapper dataTypeMapper = EnterpriseCatalogPlugin.getDefault().getDataTypeMapper();
		Schema sourceSchema = null;
		
		//2) get source Database / Schema
		sourceSchema = table.getSchema();
		Database sourceDatabase = sourceSchema.getDatabase();
		
		////2.1) define the sourceDatabaseDef
		DatabaseDefinition sourceDatabaseDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(sourceDatabase);		
		
		// get the Server for the source database
		RelationalRemoteServer remoteServer = DatabaseToRemoteServerHelper.getRemoteServer(sourceDatabase);
		final LUWServer sourceServer = remoteServer.getLUWServer();
		
		//3) define the target database
		Database targetDatabase = targetSchema.getDatabase();
		
		// 3.1) define the targetDatabaseDef
		DatabaseDefinition targetDatabaseDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(targetDatabase);
		
		//4) get a DataModelElementFactory for the targetDatabaseDef
		DataModelElementFactory factory = targetDatabaseDef.getDataModelElementFactory();
		
		//5) create the LUW nickname
		final LUWNickname nickname = (LUWNickname) factory.create(LUWPackage.eINSTANCE.getLUWGenericNickname());

		// 5.1) create the execute runnable
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
				
				public void run() {
					// Server
					nickname.setServer(sourceServer);
					
					// Label
					nickname.setLabel(table.getLabel());
					
					//Schema
					nickname.setSchema(targetSchema);
					
					// Name
					nickname.setName(name);
					
				}
				
		});

		// The nickname's options record where the data really lives: the remote schema, the remote
		// table and the server name, taken from the source table.
		List nicknameOptions = nickname.getOptions();
		// Insert the remote server information in the options
		addOptions(nicknameOptions, REMOTE_SCHEMA, sourceSchema.getName());
		addOptions(nicknameOptions, REMOTE_TABLE, table.getName());
		addOptions(nicknameOptions, SERVER, sourceServer.getName());

		
		//6) create nickname columns for each column in the table
		Iterator it = table.getColumns().iterator();
		while (it.hasNext()) {
			Column column = (Column) it.next();
			// create nickname column
			Column newColumn = (Column) factory.create(LUWPackage.eINSTANCE.getLUWColumn());
			
			// initialize nickname column
			newColumn.setDefaultValue(column.getDefaultValue());
			newColumn.setDescription(column.getDescription());
			newColumn.setImplementationDependent(column.isImplementationDependent());
			newColumn.setLabel(column.getLabel());
			newColumn.setName(column.getName());
			newColumn.setNullable(column.isNullable());
			newColumn.setScopeChecked(column.isScopeChecked());
			
			
			try{
				//
				// save remote column information (convert to federated equivalent)
				//
				// add options to the option list
				PredefinedDataType sourceDataType = (PredefinedDataType)EcoreUtil.copy((PredefinedDataType)column.getContainedType());
				PredefinedDataTypeDefinition sourceTypeDefinition = sourceDatabaseDef
						.getPredefinedDataTypeDefinition(sourceDataType.getName());
				List options = ((LUWColumn) newColumn).getOptions();
				addOptions(options, REMOTE_COLUMN_NAME, column.getName());
				addOptions(options, REMOTE_COLUMN_TYPE, sourceDataType.getName());
				// Length, scale and precision are read reflectively by feature name. They are read
				// only when the source database definition says the type supports them. The
				// options are added in the order name, type, length, scale, precision.
				if (sourceTypeDefinition.isLengthSupported()) {
					EStructuralFeature feature = sourceDataType.eClass().getEStructuralFeature("length");
					Integer lenght = (Integer) sourceDataType.eGet(feature);
					addOptions(options, REMOTE_COLUMN_LENGTH, lenght.toString());
				}
				
				if (sourceTypeDefinition.isScaleSupported()) {
					EStructuralFeature feature = sourceDataType.eClass().getEStructuralFeature("scale");
					Integer lenght = (Integer) sourceDataType.eGet(feature);
					addOptions(options, REMOTE_COLUMN_SCALE, lenght.toString());
				}
				
				if (sourceTypeDefinition.isPrecisionSupported()) {
					EStructuralFeature feature = sourceDataType.eClass().getEStructuralFeature("precision");
					Integer lenght = (Integer) sourceDataType.eGet(feature);
					addOptions(options, REMOTE_COLUMN_PRECISION, lenght.toString());
				}
						
				// Maps the source vendor/version type to its federated equivalent. The nickname
				// column receives the mapped type, while the options keep the original remote type
				// name.
				PredefinedDataType mappedType = dataTypeMapper.getFederatedTypeEquivalentTo(
						sourceDatabase.getVendor(),
						sourceDatabase.getVersion(), sourceDataType);
                newColumn.setContainedType(mappedType);

			} catch (Exception e) {
				e.printStackTrace();
			}
			

			// set the nickname so the column will be added to the aggregate elements of the table
			newColumn.setTable(nickname);	
		}
		
		// 7)now create the table constraints
		Iterator constraintItor = table.getConstraints().iterator();
		while(constraintItor.hasNext()){
		
			TableConstraint tc = (TableConstraint) constraintItor.next();

			TableConstraint newTc = null;
			
			Object o;
			// create the appropriate new nickname constraint and add it to the nickname constraints
			if (tc instanceof PrimaryKey) {
				o = (PrimaryKey) factory.create(SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
			} else if (tc instanceof UniqueConstraint) {
				o = (UniqueConstraint) factory.create(SQLConstraintsPackage.eINSTANCE.getUniqueConstraint());
			} else if (tc instanceof CheckConstraint) {
				o = (CheckConstraint) factory.create(SQLConstraintsPackage.eINSTANCE.getCheckConstraint());
			} else
				continue;
				
			((TableConstraint)o).setName(tc.getName());
			((TableConstraint)o).setDescription(tc.getDescription());
			((TableConstraint)o).setDeferrable(tc.isDeferrable());
			((TableConstraint)o).setEnforced(tc.isEnforced());
			((TableConstraint)o).setInitiallyDeferred(tc.isInitiallyDeferred());
			((TableConstraint)o).setLabel(tc.getLabel());
			
			((TableConstraint)o).setBaseTable(nickname);

			// Primary keys and unique constraints are reference constraints. Their members are
			// re-pointed to the nickname columns that have the same name, compared
			// case-sensitively. A source member with no matching nickname column is left out.
			if(tc instanceof ReferenceConstraint){
				
				// add the appropriate members to the constraint
				Iterator pkItor = ((ReferenceConstraint)tc).getMembers().iterator();
				while(pkItor.hasNext()){

					Column pkCol = (Column) pkItor.next();
					
					// find the nickname column with the same name
					Iterator itColumns = nickname.getColumns().iterator();
					while(itColumns.hasNext()){
						LUWColumn col = (LUWColumn)itColumns.next();						
						if(pkCol.getName().equals(col.getName())){
							((ReferenceConstraint)o).getMembers().add(col);
							break;
						}
					}
				}
			} else if (tc instanceof CheckConstraint) {	
				
				// The search condition is copied because it is a contained object. Setting the
				// original on the new constraint would move it away from the source check
				// constraint.
				SearchCondition searchCondition = (SearchCondition) EcoreUtil.copy(((CheckConstraint) tc).getSearchCondition());
				((CheckConstraint) o).setSearchCondition(searchCondition);	
			} 
			
		}

		
		
		//8) create and return the nickname creation command
		return new AddCommand(label, targetSchema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), nickname);
		
	}
	
	/**
	 * Appends one name/value option each time it is called. It never checks for an existing option
	 * with the same name.
	 */
	static private void addOptions(List options, String name, String value) {
		LUWOption option = LUWFactory.eINSTANCE.createLUWOption();
		option.setName(name);
		option.setValue(value);
		options.add(option);
	}

}
