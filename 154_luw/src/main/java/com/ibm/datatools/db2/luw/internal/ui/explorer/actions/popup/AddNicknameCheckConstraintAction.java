package com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddTableCheckConstraintAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWNickname;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/* (non-Javadoc)
 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddTableCheckConstraintAction
 */
public class AddNicknameCheckConstraintAction extends AddTableCheckConstraintAction {

	private static final String TEXT = ResourceLoader.DATATOOLS_DB2_LUW_UI_ACTIONS_N_CHECKCONSTRAINT;

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	@Override public void initialize() {
		// A check-constraint image is used for this check-constraint action.
		ImageDescriptor descriptor = ImageDescription.getTableCheckConstraintDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/**
	 * @see ISelectionChangedListener#selectionChanged(SelectionChangedEvent)
	 */
	@Override public void selectionChanged(SelectionChangedEvent event)
	{
		// The superclass sets the enabled state first; the block below only overrides it for
		// nicknames.
		try {
			// Get the selection most of the logic lives in the super class
			super.selectionChanged(event);
		    
			// Get the selection & Database
		    BaseTable parentTable = (BaseTable)getUniqueSelection(BaseTable.class);
		    
		    // Plain base tables keep whatever state the superclass chose.
		    if (parentTable instanceof LUWNickname) {
				
		    	// A nickname without a schema also keeps the superclass state.
		    	if (parentTable.getSchema() != null) {

		    		Database db = parentTable.getSchema().getDatabase();
    
		    		String dbVersion = db.getVersion();
		    		// Exact match only: "V8.2" enables the action and every other version string
		    		// disables it. A null database or version throws and is logged, leaving the
		    		// superclass state in place.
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
