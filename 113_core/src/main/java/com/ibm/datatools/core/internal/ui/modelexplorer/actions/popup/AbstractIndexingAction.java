/*
 * Base for popup actions that add an index to the table of a selected reference constraint and
 * then mark that index unique or non-unique. Subclasses supply the command label through
 * getCommand and call createIndexConstraint with the uniqueness flag. The add-index command runs
 * first through execute. Setting the uniqueness flag and the post action then run as a separate
 * Runnable handed to the plugin's command manager. selectionChanged enables the action by default
 * and turns it off only when a table constraint's database definition reports no index support.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Abstract class for actions that create a unique or non-unique index
 * from a selected constraint.
 */
abstract class AbstractIndexingAction extends AbstractAction {
	public void createIndexConstraint(final boolean unique) {
		try {
			// If the selection is not a ReferenceConstraint, the cast throws and the exception is
			// only logged below.
			ReferenceConstraint constraint = (ReferenceConstraint)getUniqueSelection(ReferenceConstraint.class);
			final IDataToolsCommand cmd;
			// A constraint with no member columns uses the overload taking a boolean flag (passed
			// false); otherwise the index is built over the constraint's own member columns.
			if (constraint.getMembers().isEmpty()) {
				cmd = commandFactory.createAddIndexCommand(
					getCommand(),
					constraint.getBaseTable(),
					false);
			} else {
				cmd = commandFactory.createAddIndexCommand(
					getCommand(),
					constraint.getBaseTable(),
					constraint.getMembers());
			}
			execute(cmd);
			// The uniqueness change runs as its own command after the add-index command has
			// executed, so the created index already exists among the affected objects; the final
			// parameter is captured by the anonymous Runnable.
			DataToolsPlugin.getDefault().getCommandManager()
				.runCommand(new Runnable() {
					public void run() {
						// When the command reports no affected objects, no index is modified and
						// no post action runs; otherwise only the first object is used, cast to
						// Index.
						if (cmd.getAffectedObjects().size() > 0) {
							Index index =
								(Index) cmd.getAffectedObjects().iterator()
									.next();
							index.setUnique(unique);
							executePostAction(index);
						}
					}
				});

		} catch (Exception e) {
			// Every failure in the method, including a failed selection cast, ends here and is
			// only logged; nothing is rethrown to the caller.
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
	/**
	 * Label for the add-index command, passed as the first argument to both factory calls.
	 */
	protected abstract String getCommand();
	public void selectionChanged(SelectionChangedEvent event) {
		try {
			Object obj = ((IStructuredSelection) event.getSelection()).getFirstElement();
			super.selectionChanged(event);
			// Enabled before any check, so the action stays enabled when the first element is not
			// a TableConstraint, when the database or its definition is null, or when a later call
			// throws.
			setEnabled(true);
			// We can just pick the first element
			if (obj instanceof TableConstraint) {
				//check if the database version supports indexes
				TableConstraint constraint = (TableConstraint)obj;
				// A null base table or schema throws here; the empty catch then leaves the action
				// enabled.
				Database db = constraint.getBaseTable().getSchema().getDatabase();
				if (db != null) {
					final DatabaseDefinition dbDef 
					= DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
					if (dbDef != null) {
						setEnabled(ModelHelper.supportsIndex(dbDef));
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
