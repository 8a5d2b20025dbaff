/*
 * Popup action that creates a function through the function-table command in the selected schema
 * and forwards it to the post action. selectionChanged starts disabled. It enables the action for
 * vendors that DBVendorAndVersion.isCoreDBVeondor accepts, excluding Postgres, and for Informix it
 * depends on the Informix version check.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Action class for adding a Function Table for the schema.
 */
public class AddFunctionTableAction extends AbstractAction {

	private static final String ADD_FUNCTION = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_FUNCTION;
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_FUNCTIONTABLE;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getFuntionTableDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {
			Schema schema = (Schema)getUniqueSelection(Schema.class);
			final IDataToolsCommand cmd = commandFactory.createAddFunctionTableCommand(ADD_FUNCTION, schema);
			execute(cmd);
			if (cmd.getAffectedObjects().size() > 0) {
				// The first affected object is cast to Function; a different type throws and is
				// only logged.
				Function function = (Function)cmd.getAffectedObjects().iterator().next();
				super.executePostAction(function);
			}

		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		try {
			Object obj = ((IStructuredSelection) event.getSelection()).getFirstElement();
			super.selectionChanged(event);
			// Disabled by default, so a schema without a database, a rejected vendor or any
			// exception leaves the action off.
			setEnabled(false);
			if (obj instanceof Schema) {
				Schema schema = (Schema)obj;
				Database db = ModelHelper.getDatabase(schema);
                if (db != null) {
                    // For example, a Postgres database passes the first test only if
                    // isCoreDBVeondor accepts it, but it is then excluded by the second, so the
                    // action stays disabled.
                    if (DBVendorAndVersion.isCoreDBVeondor(db.getVendor()) && !DBVendorAndVersion.isDBVendorPostgres(db.getVendor())){
                        // An Informix vendor is enabled exactly when its version check passes;
                        // every other accepted vendor is enabled unconditionally.
                        if (DBVendorAndVersion.isDBVendorInformix(db.getVendor())) {
                            // check if the Informix version supports this
                            setEnabled(DBVendorAndVersion.verifyInformixDbVersion(db));

                        }
                        else {
                            setEnabled(true);
                        }
                    }
                }
            }
		} catch (Exception e) {
		}
	}
}
