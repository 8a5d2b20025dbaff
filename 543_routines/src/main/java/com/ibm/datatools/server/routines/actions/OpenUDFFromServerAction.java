/*
 * Lets a user-defined function from a Data Source Explorer selection be modified. run() takes the
 * first selected element as a Routine and resolves its connection. When the routine is a DB2
 * user-defined function, it constructs OpenUDFFromServerWizard with that function and connection.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.server.routines.util.ImageDescription;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.wizard.OpenUDFFromServerWizard;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Opens a function from server in order to modify the function.
 * 
 */

public class OpenUDFFromServerAction extends AbstractAction {


    /**
     * Action name
     */
    private static final String TEXT = ServerRoutinesMessages.datatools_server_routines_OpenUsingEditorServerAction;
    
    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction#initialize()
     */
    public void initialize() {
    	// The UDF descriptor is passed for both image arguments and TEXT for both text arguments.
    	ImageDescriptor descriptor = ImageDescription.getUDFDescriptor();
        initializeAction(descriptor, descriptor , TEXT , TEXT );
    }
	
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IAction#run()
     */
	public void run()
	{  
        if ( !event.getSelection().isEmpty() )
        {
            Iterator iter = ((IStructuredSelection)event.getSelection()).iterator();
            Object selectedObj = iter.next();
            Routine routine = (Routine)selectedObj ;
			ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
			// Routines of any other type do nothing; the wizard is only constructed, and no
			// reference to it is kept.
			if(routine instanceof DB2UserDefinedFunction)
				new OpenUDFFromServerWizard( (DB2UserDefinedFunction)routine, conInfo);
			
        }
	}
}
