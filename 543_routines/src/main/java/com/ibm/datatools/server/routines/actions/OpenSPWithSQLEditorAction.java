/*
 * Opens the source text of an existing routine in the SQL editor from a Data Source Explorer
 * selection. initialize() sets the action's image and label from the SQL editor descriptor and
 * TEXT. run() takes the first selected element as a Routine, resolves its connection, and passes
 * the source body with a name-based .sql title to openSQLEditor. openSQLEditor builds the editor
 * input and opens it in the active workbench page.
 */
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
 * Opens the source of an existing routine in the SQL editor.
 * 
 */
public class OpenSPWithSQLEditorAction extends AbstractAction {

    /**
     * Action name
     */
    private static final String TEXT = ServerRoutinesMessages.datatools_server_routines_OpenUsingSQLEditorServerAction;
    
    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction#initialize()
     */
    public void initialize() {
    	ImageDescriptor descriptor = ImageDescription.getSQLEditorDescriptor();
        initializeAction(descriptor, descriptor , TEXT , TEXT );
    }
	
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IAction#run()
     */
	public void run()
	{  
        // An empty selection does nothing; otherwise only the first element is used, and it is
        // cast to Routine directly, so any other type throws ClassCastException.
        if ( !event.getSelection().isEmpty() )
        {
            Iterator iter = ((IStructuredSelection)event.getSelection()).iterator();
            Object selectedObj = iter.next();
            Routine routine = (Routine)selectedObj ;
			ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
			String source = routine.getSource().getBody();
			// A routine named MYPROC, for example, gets the editor title MYPROC.sql.
			String title = routine.getName() + ".sql" ; //$NON-NLS-1$
	        openSQLEditor(source, title, conInfo ); 			
			
        }

	}
       
    private void openSQLEditor(String ddl, String title, ConnectionInfo info)
    {
        IEditorInput input = SQLXUtility.getEditorInput(ddl, title, info);
        // The descriptor is looked up from the input object itself; a failure to open is logged at
        // error severity and not shown to the user.
        IEditorDescriptor editorDescriptor = SQLXUtility.getEditorDescriptor(input);
        try
        {
            ServerRoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow()
                    .getActivePage().openEditor(input, editorDescriptor.getId());
        }
        catch (CoreException ex)
        {
            ServerRoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
        }
    }   
	
}
