/*
 * Popup action that creates an array user-defined type in the selected schema and passes the new
 * type to the post action. It is enabled only when the database definition for the schema's
 * database reports array data type support.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Action class for adding a Array User DataType for the schema.
 */
public class AddArrayUDTAction extends AbstractAction {

	private static final String ADD_AUDT = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_SUDT;
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_ARRAYUDT;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getArrayUDTDescriptor();
		// The same descriptor fills both image slots and the same text fills both text slots.
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {
			Schema schema = (Schema)getUniqueSelection(Schema.class);
			final IDataToolsCommand cmd = commandFactory.createAddArrayUDT(ADD_AUDT, schema);
			execute(cmd);
			// Only the first affected object is used; it is cast to ArrayDataType, and a cast
			// failure is only logged.
			if (cmd.getAffectedObjects().size() > 0) {
				ArrayDataType aUDT = (ArrayDataType)cmd.getAffectedObjects().iterator().next();
				super.executePostAction(aUDT);
			}

		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		try {
			super.selectionChanged(event);
			final Schema schema =
				(Schema)getUniqueSelection(Schema.class);
			// Disabled first, so a null schema or any exception in the lines below leaves the
			// action disabled.
			setEnabled(false);
			if (schema != null) {
				Database db = ModelHelper.getDatabase(schema);
				// A null definition throws here; the empty catch keeps the action disabled.
				boolean isSupported = plugin.getDatabaseDefinitionRegistry().getDefinition(db).supportsArrayDataType();
				setEnabled(isSupported);
			}
		} catch (Exception ex) {
		}
    }
}
