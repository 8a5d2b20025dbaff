/*
 * Creates a new view under the selected schema: run executes the add-view command and passes the
 * created view to the post action. selectionChanged keeps the action enabled except for schemas
 * whose database matches one vendor and version-prefix pair.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * 
 * Add a view under a schema node
 *
 */
public class AddViewAction extends AbstractAction {

	private static final String ADD_VIEW = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_VIEW;

	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_VIEW;

	public void initialize() {
		/*
		 * set the action label, icon, tooltip, and callback function
		 */
		ImageDescriptor descriptor = ImageDescription.getViewDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);

	}

	/**
	 * When the command reports no affected objects, no view was created and the post action is
	 * skipped.
	 */
	public void run() {
        try {
			Schema schema = (Schema) getUniqueSelection(Schema.class);
            IDataToolsCommand cmd =
				commandFactory.createAddViewCommand(
						ADD_VIEW,
						schema);
			execute(cmd);
			if (cmd.getAffectedObjects().size() > 0) {
				org.eclipse.datatools.modelbase.sql.tables.ViewTable view =
					(org.eclipse.datatools.modelbase.sql.tables.ViewTable) cmd.getAffectedObjects().iterator().next();
				super.executePostAction(view);
			}
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
			}
    }
	
	/**
	 * Only the first selected element is checked. The action is enabled before the schema test, so
	 * a non-schema selection, or a schema whose database is null, stays enabled. Exceptions are
	 * swallowed and keep whatever state was set last.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
    	try {
    		Object obj = ((IStructuredSelection) event.getSelection()).getFirstElement();
    		super.selectionChanged(event);
    		setEnabled(true);
    		// disable the action when the selection is at the schema level
    		// and the DB version is Big SQL 2.x
            if(obj instanceof Schema) {
            	Schema schema = (Schema) obj;
            	Database db = ModelHelper.getDatabase(schema);
            	if(db != null) {
		        	String vendor  = db.getVendor();
		        	String version = db.getVersion();
		        	// The version test is a prefix match, so any version string beginning with 2,
		        	// such as 2.1 or 20, disables the action.
		        	if (vendor.equals("Big SQL") && version.startsWith("2")) { //$NON-NLS-1$ //$NON-NLS-2$
		        		setEnabled(false);
		        	}
            	}
            }
        }
        catch(Exception e) {
        	// ignore
        }
    }

}
