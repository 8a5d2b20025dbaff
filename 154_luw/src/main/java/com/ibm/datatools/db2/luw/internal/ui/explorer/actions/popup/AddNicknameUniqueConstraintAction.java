/*
 * Narrows the inherited add-unique-constraint action for nicknames. After the superclass handles a
 * selection change, a selected LUWNickname that has a schema enables the action only when its
 * database version string is exactly V8.2, and disables it otherwise. Other base tables, and
 * nicknames without a schema, keep whatever enablement the superclass set. An exception, such as a
 * null database or version, is logged and skips the override.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddTableUniqueConstraintAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWNickname;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * @see AbstractAction
 */
public class AddNicknameUniqueConstraintAction extends AddTableUniqueConstraintAction {

	private static final String TEXT = ResourceLoader.DATATOOLS_DB2_LUW_UI_ACTIONS_N_UNIQUECONSTRAINT;

	/**
	 * @see AbstractAction#initialize()
	 */
	@Override public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getUniqueConstraintDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/**
	 * @see ISelectionChangedListener#selectionChanged(SelectionChangedEvent)
	 */
	@Override public void selectionChanged(SelectionChangedEvent event)
	{
	
		try {
			// Must run first, because the superclass sets the baseline enablement that the
			// nickname check below may override.
			super.selectionChanged(event);
		    
		    // Get the selection & Database
		    BaseTable table = (BaseTable)getUniqueSelection(BaseTable.class);
		    
		    // Only a LUWNickname is checked against the database version
			if (table instanceof LUWNickname) {
		    	// Ensure the node has a schema
		    	if (table.getSchema() != null) {
			    	
					Database db = table.getSchema().getDatabase();

					String dbVersion = db.getVersion();
					// compareTo returning 0 means an exact string match, so for example V8.2.1 or
					// v8.2 disables the action.
					if (dbVersion.compareTo("V8.2") == 0) {
						// If DB is V8.2 enable the action
						this.setEnabled(true);
					} else {
						// Otherwise disable the action
						this.setEnabled(false);
					}
		    	}
		    }		    	    	    	
		}
		catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}		
	}
	
}
