/*
 * Context-menu action that adds a materialized query table (MQT) to the selected schema.
 * initialize sets its image and label. selectionChanged enables it only when the selection is a
 * DB2 schema whose database definition supports MQTs. run branches on the database vendor: it
 * either builds a zSeries MQT itself or asks the LUW command factory for a command. It then
 * executes the add command and passes the created table to the inherited post-action step.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * This action provides function to add a MQT under a Schema.
 */
public class AddMQTAction extends AbstractAction {

	/**
	 * Vendor names that run compares, ignoring case, against the selected schema's database
	 * vendor; the iSeries name is checked only so that it can be skipped.
	 */
	private static final String DB2_UDB = "DB2 UDB"; //$NON-NLS-1$

	private static final String DB2_UDB_ZSERIES = "DB2 UDB zSeries"; //$NON-NLS-1$

	private static final String DB2_UDB_ISERIES = "DB2 UDB iSeries"; //$NON-NLS-1$

	private static final String COMMAND = ResourceLoader.DATATOOLS_DB2_LUW_UI_COMMAND_ADD_MQT;

	/**
	 * Shared factory used by the DB2 UDB branch, which builds the whole add-MQT command from the
	 * schema alone.
	 */
	private static final LUWCommandFactory luwFactory = LUWCommandFactory.INSTANCE;	
	private static final String TEXT = ResourceLoader.DATATOOLS_DB2_LUW_UI_ACTIONS_MQT;

	/**
	 * Default constructor.
	 */
	public AddMQTAction() {
		super();
	}

	/**
	 * Passes the MQT image descriptor for both image arguments and TEXT for both text arguments of
	 * initializeAction.
	 */
	public void initialize(){
		ImageDescriptor descriptor = ImageDescription.getMQTDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/*
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		try {
	        // get selected parent object
	        Schema schema = (Schema) getUniqueSelection(Schema.class); 
			// Any failure from here on, such as a null database or vendor, a failed cast or an
			// empty affected-object list, is caught and logged at the end of run rather than
			// thrown to the caller.
			String vendor = schema.getDatabase().getVendor();
			// iSeries databases, and any vendor other than the two handled below, fall through
			// without running a command.
			if (!vendor.equalsIgnoreCase(DB2_UDB_ISERIES)){
				if (vendor.equalsIgnoreCase(DB2_UDB_ZSERIES)) {
					// The MQT and its query expression are created through the factory of the
					// definition registered for this schema's database, so the new objects belong
					// to that database type.
					DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
					DataModelElementFactory factory = def.getDataModelElementFactory();
					ZSeriesMaterializedQueryTable mqt = (ZSeriesMaterializedQueryTable) factory.create(ZSeriesPackage.eINSTANCE.getZSeriesMaterializedQueryTable());
					// Asks the command factory for a name built from the MQT base text and checked
					// against the schema's existing tables.
					String name = CommandFactory.INSTANCE.createUniqueName(((Schema)schema).getTables(), ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_MQT);
					mqt.setName(name);
					QueryExpressionDefault exp = (QueryExpressionDefault) factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
					// The new MQT carries a query expression object from the start, but its SQL
					// text is blank.
					exp.setSQL("");
					mqt.setQueryExpression(exp);
					
	    	    	// The MQT is added through a command on the schema's tables feature so that
	    	    	// the inherited execute runs it; the created table is then read back from the
	    	    	// command's affected objects.
	    	    	IDataToolsCommand cmd = new AddCommand(COMMAND, schema,SQLSchemaPackage.eINSTANCE.getSchema_Tables(), mqt);
	    	    	execute(cmd);

					// Takes the first affected object as the new table; if it has another type,
					// the cast fails and the exception is logged.
					ZSeriesMaterializedQueryTable createdMQT = (ZSeriesMaterializedQueryTable) cmd.getAffectedObjects().iterator().next();
					super.executePostAction(createdMQT);
				} else if (vendor.equalsIgnoreCase(DB2_UDB)){
					// get schema MQT command
					IDataToolsCommand cmd = luwFactory.createAddMQTCommand(COMMAND, schema);
					// prepare and execute command
					execute(cmd);
					// only one table is expected back
					LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable) cmd.getAffectedObjects().iterator().next();
					super.executePostAction(mqt);
				}
			}
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// An exception thrown before setEnabled(false) keeps the previous enabled state, while one
		// thrown after it leaves the action disabled.
		try {
			// An empty selection yields null here, which fails the instanceof test below and
			// leaves the action disabled.
			Object obj = ((IStructuredSelection) event.getSelection()).getFirstElement();
			super.selectionChanged(event);
	        // Overrides whatever the superclass enabled, so the action stays disabled unless every
	        // check below passes; for example, a DB2 schema with no database stays disabled.
	        setEnabled(false);
	        if( obj instanceof DB2Schema) {
	        	DB2Schema db2Schema = (DB2Schema) obj;
	  	    	Database db = db2Schema.getDatabase();
	            if (db != null)  {
	            	DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition( db );
	            	if (dbDef != null)
	            	{
	            		// The final state follows whether the database definition reports MQT
	            		// support.
	            		setEnabled(dbDef.supportsMQT());
	            	}
	            }
	        }
		} catch (Exception e) {
			// do nothing
		}
	}
}
