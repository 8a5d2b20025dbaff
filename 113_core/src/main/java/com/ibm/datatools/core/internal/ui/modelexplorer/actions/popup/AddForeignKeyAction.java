/*
 * Popup action that adds a foreign key from a selected child base table to a parent table chosen
 * through TableUtilities. The factory command is built from both tables and executed. The first
 * affected object is handed to the post action when it is a ForeignKey.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Action class for adding a foreign key to a base table
 */
public class AddForeignKeyAction extends AbstractAction {

	private static final String ADD_FOREIGN_KEY = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_FOREIGN_KEY;
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_FOREIGNKEY;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getForeignKeyDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {
			BaseTable childTable = (BaseTable)getUniqueSelection(BaseTable.class);
			BaseTable parentTable = TableUtilities.promptParentTable(childTable);
			// A null parent ends the run before any command is created or executed.
			if (parentTable == null) { return; }
			final IDataToolsCommand cmd;
			execute(
				cmd = commandFactory.createAddForeignKeyCommand(
					ADD_FOREIGN_KEY,
					childTable,
					parentTable));
			if (cmd.getAffectedObjects().size() > 0) {
				Object affected = cmd.getAffectedObjects().iterator().next();
				// The type test means a first affected object that is not a ForeignKey is skipped
				// silently, unlike the casting actions, where it would be logged as an exception.
				if (affected instanceof ForeignKey) {
					super.executePostAction((ForeignKey)affected);
				}
			}

		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
}
