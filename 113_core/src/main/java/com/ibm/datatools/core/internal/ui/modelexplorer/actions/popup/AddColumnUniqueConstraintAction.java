/*
 * Popup action that adds a unique constraint on one selected column to that column's table. run
 * builds the command from the column and its table, executes it, and passes the resulting
 * constraint to the post action. selectionChanged offers the action only for a single selected
 * column of a persistent table that is not an LUW nickname.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWNickname;

import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Action class for adding Unique Constraint to a column.
 */
public class AddColumnUniqueConstraintAction extends AbstractAction {

	private static final String ADD_UNIQUE_CONSTRAINT = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_CHECK_CONSTRAINT;
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_UNIQUECONSTRAINT;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getUniqueConstraintDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {
			// A selection that is not one Column fails here, and the exception is only logged.
			Column column = (Column)getUniqueSelection(Column.class);
			final IDataToolsCommand cmd;
			// The command is assigned inside execute's argument, so cmd still holds it afterwards
			// for reading the affected objects.
			execute(
				cmd = commandFactory.createAddUniqueConstraintCommand(
					ADD_UNIQUE_CONSTRAINT,
					(BaseTable) column.getTable(),
					column));
			if (cmd.getAffectedObjects().size() > 0) {
				// The first affected object is cast to UniqueConstraint; any other type throws and
				// is only logged.
				UniqueConstraint cc =
					(UniqueConstraint) cmd
						.getAffectedObjects()
						.iterator()
						.next();
				super.executePostAction(cc);
			}

		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
            try {
                // The selection is read before the superclass sees the event; a non-structured
                // selection throws before the action is disabled and leaves its enabled state
                // unchanged.
                IStructuredSelection selection = (IStructuredSelection)event.getSelection();
                Object obj = selection.getFirstElement();
                super.selectionChanged(event);
                // Disabled by default, so an exception after this line leaves the action off.
                setEnabled(false);
                // A first element that is not a Column keeps the action disabled. For example,
                // selecting two columns gives size 2 and also keeps it disabled.
                if (obj instanceof Column) {
                    Column column = (Column) obj;
                    Table table = column.getTable();

                    // only enabled for a single column of a persistent table that is not a nickname
                    if (selection.size() == 1 && table instanceof PersistentTable && !(table instanceof LUWNickname)) {
                        setEnabled(true);
                    }
                }
            } catch (Exception ex) {
            }
        }
}
