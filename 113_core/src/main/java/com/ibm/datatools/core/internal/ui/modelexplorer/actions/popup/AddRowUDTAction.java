/*
 * Popup action that creates a row data type under the single selected schema and hands the first
 * object the add command reports to the inherited post action. Enablement is recomputed on every
 * selection change from the database definition of the selected schema. On top of that check comes
 * a vendor override. Failures in run are logged. Failures in selectionChanged are swallowed and
 * leave the action disabled.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Action that adds a row UDT to a schema.
 *  The action stays disabled for Oracle databases.
 */
public class AddRowUDTAction extends AbstractAction {
	/**
	 * Command label passed to the command factory; it is a different resource from the menu text.
	 */
	private static final String ADD_RUDT = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_RUDT;
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_ROWUDT;
	
	public AddRowUDTAction() {
		super();
	}

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getRowUDTDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {

			// The cast assumes the unique-selection lookup yields a Schema or null; a selection of
			// another type fails the cast and ends up in the catch below.
			Schema schema = (Schema)getUniqueSelection(Schema.class);
			
			IDataToolsCommand cmd = commandFactory.createAddRowUDT(ADD_RUDT, schema);
			execute(cmd);
			// Only the first affected object is used, and the post action is skipped when the
			// command reports nothing created.
			if (cmd.getAffectedObjects().size()>0){
				RowDataType rUDT = (RowDataType)cmd.getAffectedObjects().iterator().next();				
				super.executePostAction(rUDT);
			}	
		}
		catch (Exception e){
			Logger.log(this,e, CoreUIDebugOptions.LOG_ME);
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		try {
			super.selectionChanged(event);
			Schema schema = (Schema)getUniqueSelection(Schema.class);
			
			// Disabling first means that a null schema, or any exception thrown further down and
			// swallowed by the empty catch, leaves the action disabled.
			setEnabled(false);
			if (schema != null){
				Database db = ModelHelper.getDatabase(schema);
				boolean isSupported = plugin.getDatabaseDefinitionRegistry().getDefinition(db).supportsRowDataType();

				// Row UDTs are not offered for Oracle
				if (db.getVendor().equals("Oracle")){
					// The override wins over whatever the definition reported.
					isSupported = false;
				}

				setEnabled(isSupported);
			}
		}
		catch (Exception e){}
	}
}
