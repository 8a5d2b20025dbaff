/*
 * Replaces the inherited run of AddSequenceAction so that the sequence command comes from the
 * Oracle command factory, built with the inherited COMMAND label and the selected schema. After
 * execution the first created sequence goes to the post action, and any exception is logged
 * instead of thrown.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddSequenceAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.oracle.ui.commands.OracleCommandFactory;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

/**
 * Handles the add Oracle sequence triggered from the context menu.
 * 
 */
public class AddOracleSequenceAction extends AddSequenceAction {

	public AddOracleSequenceAction() {
		super();
	}

	/**
	 * Override from AddSequenceAction
	 */
	public void run() {
		try {
			Schema schema = (Schema) getUniqueSelection(Schema.class);
			IDataToolsCommand cmd = OracleCommandFactory.INSTANCE.createAddSequenceCommand(COMMAND, schema);
			execute(cmd);
			// Skipped when the command reports no affected objects. A first object that is not a
			// Sequence fails the cast and is logged by the catch.
			if (cmd.getAffectedObjects().size() > 0) {
				Sequence sequence = (Sequence) cmd.getAffectedObjects().iterator().next();
				super.executePostAction(sequence);
			}
		}
		catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
}
