/*
 * Popup action that adds a check constraint to the single selected base table. run creates the
 * command through the factory, executes it, and passes the first created constraint to the
 * inherited post action. Any exception is logged. Enablement is left to the base class.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.resource.ImageDescriptor;

public class AddTableCheckConstraintAction extends AbstractAction {
	private static final String ADD_CHECK_CONSTRAINT = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_CHECK_CONSTRAINT;
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_TABLECHECKCONSTRAINT;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getTableCheckConstraintDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {
			BaseTable parentTable = (BaseTable)getUniqueSelection(BaseTable.class);
			IDataToolsCommand cmd;
			// The command is assigned inside the execute call so the same reference can then be
			// asked for its affected objects.
			execute(cmd = commandFactory.createAddCheckConstraintCommand(ADD_CHECK_CONSTRAINT, parentTable));
			// An empty result skips the post action; the constraint is not renamed or given
			// members here.
			if (cmd.getAffectedObjects().size()>0){
				CheckConstraint cc = (CheckConstraint)cmd.getAffectedObjects().iterator().next();				
				super.executePostAction(cc);			
			}
		}
		catch (Exception e){
			// Exceptions, including failed casts of the selection or the result, are logged rather
			// than shown.
			Logger.log(this,e, CoreUIDebugOptions.LOG_ME);
		}
	}
}
