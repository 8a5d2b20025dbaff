/*
 * Popup action that adds a new join index to the schema selected in the model explorer. run takes
 * the single selected Schema and has AddJoinIndexCommand build a composite command that adds a
 * new, uniquely named TeradataJoinIndex to the schema's tables feature. It executes that command,
 * reads the index back from the command's affected objects and passes it to the inherited
 * post-action step. Any exception along the way is logged, not rethrown.
 */
package com.ibm.datatools.teradata.ui.explorer.action.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.teradata.internal.ui.util.ResourceLoader;
import com.ibm.db.models.teradata.TeradataJoinIndex;
import com.ibm.db.models.teradata.TeradataModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.resource.ImageDescriptor;

public class AddJoinIndexAction extends AbstractAction {
    private static final String COMMAND = ResourceLoader.TERADATA_COMMAND_ADD_JOININDEX;

    private static final String TEXT = ResourceLoader.TERADATA_ACTIONS_ADD_JOININDEX;

    public void initialize(){

		// The table icon is passed for both image arguments, and TEXT for both text arguments.
		ImageDescriptor descriptor = ImageDescription.getTableDescriptor();

        initializeAction(descriptor, descriptor, TEXT, TEXT);

 	}

    public void run() 
    {
		try {
			Schema schema = (Schema) getUniqueSelection(Schema.class);

			IDataToolsCommand cmd = AddJoinIndexCommand(COMMAND, schema);
			
			execute(cmd);

			// The first affected object is cast to TeradataJoinIndex. If the list is empty or the
			// object is of another type, the call throws, the catch below logs it, and the post
			// action is skipped.
			TeradataJoinIndex joinIndex = (TeradataJoinIndex) cmd.getAffectedObjects().iterator().next(); 	

            super.executePostAction(joinIndex);

		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
    }

    private IDataToolsCommand AddJoinIndexCommand(String label, Schema schema)
    {
    	// The element factory comes from the database definition registered for the schema's
    	// database, so that definition's factory creates the join index.
    	DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		TeradataJoinIndex joinIndex = (TeradataJoinIndex) factory.create(TeradataModelPackage.eINSTANCE.getTeradataJoinIndex());

		// The name is made unique against the schema's existing tables, with JoinIndex as the
		// base, because the index goes into that same tables list.
		final String name = CommandFactory.INSTANCE.createUniqueName(schema.getTables(), "JoinIndex");

		joinIndex.setName(name); 

        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

        final EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSchema_Tables();
        cmd.compose(new AddCommand(COMMAND, schema, feature, joinIndex));

        return cmd; 	
    }
}
