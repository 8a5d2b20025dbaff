/*
 * Adds a new iSeries global variable to the schema selected in the explorer, with a unique default
 * name and an INTEGER data type. run() creates the element through the element factory of the
 * schema's database definition. It then composes an AddCommand into a transactional composite
 * command and executes it. The added object is read back from the command's affected objects
 * before its type is set and the explorer is told about it through executePostAction. Any
 * exception is only logged.
 */
package com.ibm.datatools.db2.iseries.internal.ui.explorer.actions.popup.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.iseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.iSeries.ISeriesGlobalVariable;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;

public class DB2ISeriesGlobalVariableAction extends AbstractAction {

	private static final String COMMAND = ResourceLoader.DATATOOLS_DB2_ISERIES_UI_COMMAND_ADD_GLOBAL_VARIABLE; 

	private static final String TEXT = ResourceLoader.DATATOOLS_DB2_ISERIES_UI_ACTIONS_GLOBAL_VARIABLE; 

	protected void initialize() {
		ImageDescriptor descriptor = ImageDescription.getGlobalVariableDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {
			// The cast assumes the single selected schema is a DB2Schema; if it is not, the
			// exception lands in the catch below and is only logged.
			DB2Schema schema = (DB2Schema) getUniqueSelection(Schema.class);

			// get the element factory from the database definition registry
			DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
					ModelHelper.getDatabase(schema));
			DataModelElementFactory factory = def.getDataModelElementFactory();			
			ISeriesGlobalVariable globalVariable = (ISeriesGlobalVariable) factory.create(ISeriesPackage.eINSTANCE.getISeriesGlobalVariable());

			// set the name
			String name = CommandFactory.INSTANCE.createUniqueName(schema.getGlobalVariables(), TEXT);
			// The name starts from TEXT and is made unique against the schema's existing global
			// variables, so repeated runs on one schema do not produce clashing names.
			globalVariable.setName(name);

			// create and run the command
			IDataToolsCommand cmd = new DataToolsCompositeTransactionalCommand(COMMAND);
			// The variable is attached to the schema's globalVariables feature through the
			// composite command rather than by changing the schema directly.
			cmd.compose(new AddCommand(COMMAND, schema, DB2ModelPackage.eINSTANCE.getDB2Schema_GlobalVariables(), globalVariable));
			execute(cmd);
			// The type is set on the first affected object returned by the command, not on the
			// local globalVariable instance.
			ISeriesGlobalVariable gv2 = (ISeriesGlobalVariable) cmd.getAffectedObjects().iterator().next();
			
			//set the data type to integer
	        DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
	        // If the definition has no INTEGER type, or cannot produce one, the variable stays
	        // without a contained type and no error is raised.
	        PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("INTEGER");
	        if (typeDefinition != null) {
	        	PredefinedDataType type = databaseDefinition.getPredefinedDataType(typeDefinition);
				if (type != null) {
					gv2.setContainedType(type);
				}
	        }
	        
	        //Let the super implementation of Object Explorer know about the new node
			super.executePostAction(gv2);
		} catch (Exception e) {
			// A failure after execute leaves the variable added but possibly untyped, and the
			// explorer is not notified.
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
}
