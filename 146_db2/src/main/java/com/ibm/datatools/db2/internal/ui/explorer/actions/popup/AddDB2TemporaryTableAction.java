/*
 * Popup action that creates a created global temporary table in the selected schema through the
 * DB2 command factory. It then passes the first affected object, cast to BaseTable, to the
 * inherited post action. It does not override selectionChanged, so enablement is left to the
 * superclass.
 */
package com.ibm.datatools.db2.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.datatools.db2.ui.icons.ImageDescription;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This action will add a Temporary Table to the selected Schema object.
 * 
 * 
 */
public class AddDB2TemporaryTableAction extends AbstractAction {

	private static final String ADD_GLOBAL_TEMPORARY_TABLE = ResourceLoader.DATATOOLS_DB2_ACTIONS_ADD_CREATED_GLOBAL_TEMPORARY_TABLE;

	private static final String TEXT = ResourceLoader.DATATOOLS_DB2_CREATED_GLOBAL_TEMPORARY_TABLE;

	/**
	 * Creates a created global temporary table in the selected schema and runs
	 * the post action on it.
	 */
	public void run() {
		try {
			Schema schema = (Schema) getUniqueSelection(Schema.class);
			IDataToolsCommand temporaryTableCommand = DB2CommandFactory.INSTANCE.createAddCreatedGlobalTemporaryTableCommand(
					ADD_GLOBAL_TEMPORARY_TABLE, schema);
			execute(temporaryTableCommand);
			// An empty affected-object collection skips the post action entirely.
			if (temporaryTableCommand.getAffectedObjects().size() > 0) {
				BaseTable table = (BaseTable) temporaryTableCommand.getAffectedObjects().iterator().next();
				super.executePostAction(table);
			}
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	/**
	 * The same temporary-table descriptor and text fill both the enabled and the disabled slots.
	 */
	protected void initialize() {
		ImageDescriptor descriptor = ImageDescription.getTemporaryTableDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}
}
