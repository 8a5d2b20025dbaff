package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ImageDescription;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;

/**
 * Opens the source of the selected routine in the SQL editor.
 */
public class OpenUDFWithSQLEditorAction extends AbstractAction {

	private static final String TEXT = ServerRoutinesMessages.datatools_server_routines_OpenUsingSQLEditorServerAction;

	/**
	 * Create the Action
	 */
	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getSQLEditorDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}
	
	/**
	 * The run method performs the function of obtaining a SQL editor and
	 * displaying the source of this routine using the SQL editor.
	 */
	public void run() {
		// Only the first selected element is used, and it is cast to Routine without a check, so
		// any other element type throws ClassCastException here.
		if (!event.getSelection().isEmpty()) {
			Iterator iter = ((IStructuredSelection) event.getSelection()).iterator();
			Object selectedObj = iter.next();		
			Routine routine = (Routine)selectedObj;
			
	    	ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
	    	// The editor shows only the body text of the routine source, not a full DDL statement;
	    	// the ".sql" suffix on the title lets the SQL editor descriptor be resolved from the
	    	// input name.
	    	String source = routine.getSource().getBody();
	    	String title = routine.getName() +".sql";
			
			openSQLEditor(source, title, conInfo);
		}
	}

	/**
	 * Function to open the SQL editor on the DDL of the routine specified
	 * 
	 * @param ddl
	 * @param title
	 * @param info
	 */
	private void openSQLEditor(String ddl, String title, ConnectionInfo info) {

		IEditorInput input = SQLXUtility.getEditorInput(ddl, title, info);
		IEditorDescriptor editorDescriptor = SQLXUtility.getEditorDescriptor(input.getName());
		try {
			ServerRoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.openEditor(input, editorDescriptor.getId());
		} catch (CoreException ex) {
			// A failure to open the editor is logged rather than shown, so the action then ends
			// silently.
			ServerRoutinesPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, ex.getMessage(), ex);
		}
	}
	
}
