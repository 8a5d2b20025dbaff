/*
 * Gathers the SQL statements behind the selected SQL outline nodes and asks the plug-in's explain
 * worker to fetch explain data for them. selectionChanged stores the selection in selectedObjects
 * and disables the action when any selected SQL node lacks query text or has a text type other
 * than 'S'; run then reads that stored array. Before calling the worker, run looks up the database
 * of every project the statements belong to and stops with an information dialog if any is AS/400
 * or Cloudscape. Worker messages are merged into one error dialog, and the profile viewers are
 * refreshed afterwards.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class GetExplainDataForSQLAction extends SQLOutlineAbstractAction {

	/**
	 * Filled by selectionChanged and read by run, so run expects a selection event to have set it
	 * first.
	 */
	Object[] selectedObjects;

	public GetExplainDataForSQLAction() {
		// Used by run when an unsupported project is found.
		this.notSupportedMsg = PlusResourceLoader.Profile_Explain_Action_Not_Supported;
	}

    public void run(IAction action) {
        // A set, so a project shared by several statements is checked only once.
        HashSet<IProject> projects = new HashSet<IProject>();
        Vector<SQLInfo> sqlInfos = new Vector<SQLInfo>();
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
    	for(Object obj: selectedObjects) 
    	{
    		if(obj instanceof SQLBaseNode) {
			    SQLInfo sqlInfo = ((SQLBaseNode) obj).getSQLInfo();
				sqlInfos.add(sqlInfo);
			    List<String> projectNames = sqlInfo.getProjectNames();
			    for (String projectName : projectNames) {
				    IProject project = root.getProject(projectName);
				    if (project != null) {
					    projects.add(project);
				    }
			    }
    		}    	
    	}

    	// Any single AS/400 or Cloudscape project blocks the whole batch, so the worker is never
    	// called for a mixed selection.
    	if	(unSupportedProjects(projects)) 
    	{    		
    		MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
    			      PlusResourceLoader.SQLOutlineAbstractAction_ActionNotSupportedTitle, notSupportedMsg);
     		return;   		
    	}
    	
    	try {
    		Vector<String> messages = new Vector<String>();
    		// The worker reports problems by adding strings to messages; an empty list after the
    		// call means nothing is shown.
    		PlusUIPlugin.getDefault().getExplainWorker().getExplainDataForSQL(sqlInfos.toArray(new SQLInfo[0]), messages);
    		if(messages.size() > 0)
    		{
    			/*
    			 *  remove duplicated messages.
    			 */
    			HashSet<String> uniqueMessages = new HashSet<String>(); 
    			// The set drops repeats but not in a fixed order, so the reported messages [A, B,
    			// A] become two lines, A and B, in either order.
    			uniqueMessages.addAll(messages);
    			StringBuffer buffer = new StringBuffer();
    			for(String message: uniqueMessages)
    			{
    				buffer.append(message);
    				buffer.append("\n"); //$NON-NLS-1$
    			}
    			Status status = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.plus.ui" ,0, buffer.toString(), null ); //$NON-NLS-1$
    			ErrorDialog.openError(Display.getCurrent().getActiveShell(),
    					PlusResourceLoader.Profile_Get_Explain_Data_Action_Error_Title, 
    					PlusResourceLoader.Profile_Get_Explain_Data_Action_Error_Msg, status );
    		}
    		// Refresh happens after a normal return from the worker, with or without messages, but
    		// not when an exception is caught.
    		profileView.refreshViewers();
    	}
    	catch(Exception e)
    	{
			Status status = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.plus.ui" ,0, e.getLocalizedMessage(), null ); //$NON-NLS-1$
			ErrorDialog.openError(Display.getCurrent().getActiveShell(),
					PlusResourceLoader.Profile_Get_Explain_Data_Action_Error_Title, 
					PlusResourceLoader.Profile_Get_Explain_Data_Action_Error_Msg, status );    		
    	}    	    	
    }

    public void selectionChanged(IAction action, ISelection selection) {

    	selectedObjects = getSelections(selection);
    	// An empty array lets run's loop finish without work when the selection was null.
    	if (selectedObjects == null)
    		selectedObjects = new Object[0];
        // Enabled by default, so an empty selection or one without SQL nodes leaves the action
        // enabled.
        action.setEnabled(true);
    	if(selectedObjects == null || selectedObjects.length <= 0)
    		return;
    	for(Object obj: selectedObjects) 
    	{
    		if(obj instanceof SQLBaseNode) {
    			SQLBaseNode node = (SQLBaseNode) obj;
    			if(node.getQueryText() == null || node.getQueryTextType() != 'S') {
    				action.setEnabled(false);
    				break;
    			}
    		}    	
    	}
    }

    /**
     * Returns null only for a null selection; a selection that is not structured yields an empty
     * array.
     */
    protected Object[] getSelections(ISelection selection) {
        if (selection == null) {
            return null;
        }
        Vector<Object> selObjects = new Vector<Object>();
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;
            for (Iterator<Object> e = structuredSelection.iterator(); e.hasNext();) {
                selObjects.add(e.next());
            }
        }
        return selObjects.toArray(new Object[0]);
    }    
    
	/**
	 * Returns true at the first project whose connection profile maps to AS/400 or Cloudscape; an
	 * empty set gives false.
	 */
	private boolean unSupportedProjects(HashSet<IProject> projects)
    {
    	for(IProject project: projects)
    	{
    		DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(
    				ProjectHelper.getConnectionProfile(project));
    		if(DB2Version.isDB2AS400(dbdef) || DB2Version.isDBCloudscape(dbdef)) {
    			return true;
    		}
    	}
    	return false;
    }
    
}
