/*
 * A popup action that adds a buffer pool to the database returned by getUniqueSelection.
 * initialize sets the icon and the label text, and run does the work. run asks the LUW command
 * factory for an add-buffer-pool command with a localized label, executes it, and passes the new
 * buffer pool to the inherited executePostAction. Every exception thrown in run is caught and
 * logged.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.storage.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.db.models.db2.luw.LUWBufferPool;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.resource.ImageDescriptor;

public class AddBufferPoolAction extends AbstractAction {
	private static final String COMMAND = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.LUW.STORAGE.COMMAND.ADD_BUFFERPOOL"); //$NON-NLS-1$
	private static final LUWCommandFactory luwFactory = LUWCommandFactory.INSTANCE; 
	private static final String TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.LUW.STORAGE.UI.ACTIONS.BUFFERPOOL"); //$NON-NLS-1$
	
	public AddBufferPoolAction() {
		super();
	}

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getBufferPoolDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT); 
	}
	
	public void run() {
		try {
			Database db = (Database) getUniqueSelection(Database.class);
			IDataToolsCommand cmd = luwFactory.createAddBufferPoolCommmand(COMMAND, db);
			execute(cmd);
			// Only the first affected object is read and cast; an empty collection or an object of
			// another type makes this line throw, so executePostAction is skipped and the catch
			// below logs it.
			LUWBufferPool ts = (LUWBufferPool)cmd.getAffectedObjects().iterator().next();
			super.executePostAction (ts);			
		} catch (Exception e) {
			// Failures are logged, not rethrown, so the action ends without further effect.
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
}
