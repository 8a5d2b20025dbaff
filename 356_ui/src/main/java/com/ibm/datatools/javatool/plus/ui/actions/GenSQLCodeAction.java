/*
 * Opens a code-generation wizard for the SQL statement selected in the profile view.
 * selectionChanged keeps the selected node, or null when it has no usable text. run gathers the
 * node's project names and settles a default connection profile on the shared profileView.
 * generateFromSQL then checks the statement type, reconnects and hands off to execute, which opens
 * the wizard inside a workspace operation. The static profileView is set only by init, so the
 * static methods rely on init having run with a ProfileView. A runtime error whose message
 * contains DB2SQLERRCODE_TABLENOTFOUND lets the user pick another connection, and execute then
 * retries recursively.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLExpressionNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.NodeUtil;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcessedSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLRow;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.javatool.ui.wizards.GenSQLBeanWizard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Generates SQL code for the SQL statement selected in the profile view.
 *
 */
public class GenSQLCodeAction implements IViewActionDelegate {

    protected  IWorkbenchWindow window;
    /**
     * Static so the static generateFromSQL and execute can reach the view; it is shared by every
     * instance, and the last init with a ProfileView wins.
     */
    protected static ProfileView profileView;
    /**
     * Set by selectionChanged; when it is null, run does nothing.
     */
    protected Object selObject;
    private static String DB2SQLERRCODE_TABLENOTFOUND = "204"; //$NON-NLS-1$

    public void init(IViewPart view) {
        if (view instanceof ProfileView) {
        	profileView = (ProfileView)view;
        }
        window = view.getSite().getWorkbenchWindow();
    }

    /**
     * Returns true only after a default connection profile is in place on profileView. With
     * exactly one distinct connection, it uses the first project's profile if that project is
     * accessible and has one. With more than one, it asks the user. With zero, or a null or empty
     * collection, it returns false. Example: projects A and B sharing one connection give diffCons
     * 1, and A's profile becomes the default.
     */
    private boolean determineConnection(Collection<String> projectNames) {
    	boolean foundConnection = false;
        // Determine the number of different connections in the project names
    	if (projectNames != null && !projectNames.isEmpty()) {
            int diffCons = NodeUtil.getNumberOfDifferentConnections(projectNames);
            if (diffCons == 1){
                // Set default connection to this connection
                String projectName = projectNames.iterator().next();
                IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
    	        if (project.isAccessible()){
    				IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);
                    if (conProfile != null){
    					profileView.setDefaultConnectionProfile(conProfile);
    	                foundConnection = true;
                    }
    	        }
            }
            if (diffCons>1){
                // Offer the user to select a connection
    			foundConnection = AddConnectionAction.selectConnection("", //$NON-NLS-1$
    			        profileView);
            }
    	}
    	return foundConnection;
    }

    public void run(IAction action) {
    	// JSQLExpressionNode is an SQLBaseNode but is excluded explicitly.
    	if(selObject!= null && selObject instanceof SQLBaseNode && !(selObject instanceof JSQLExpressionNode)) {
    		// A ProcessedSQLNode contributes its processed SQL instead of the raw query text.
    		String strSQL = selObject instanceof ProcessedSQLNode ? ((ProcessedSQLNode)selObject).getProcessedSql() : ((SQLBaseNode)selObject).getQueryText();
    		if (strSQL != null && !strSQL.trim().equals("")) { //$NON-NLS-1$
	            Collection<String> projectNames = new ArrayList<String>();
	            // An SQLNode can carry several project names, while the other node types add one.
	            // If no branch matches, the list stays empty and determineConnection returns
	            // false.
	            if (selObject instanceof SQLNode){
	                SQLNode sqlNode = (SQLNode)selObject;
	                projectNames = sqlNode.getProjectNames();
	            } else if (selObject instanceof JSQLNode){
	                JSQLNode sqlNode = (JSQLNode)selObject;
	                projectNames.add(sqlNode.getProjectName());
	            } else if (selObject instanceof SQLRow){
	                projectNames.add(((SQLRow)selObject).getProjectName());
	            } else if (selObject instanceof ProcessedSQLNode){
	                projectNames.add(((ProcessedSQLNode)selObject).getProjectName());
	            }
	            if (determineConnection(projectNames)){
	            	ConnectionSettings conSettings = ((SQLBaseNode)selObject).getConnectionSettings();
	                // Uses the profile that determineConnection has just set as default, and
	                // profileView's project rather than a project taken from the node.
	                generateFromSQL(profileView.getDefaultConnectionProfile(), strSQL, conSettings, profileView.getProject()) ;
	            }
    		}
    	}
    }

    /**
     * Returns without any message when ModelHelper reports the statement type as unsupported
     * (null) or when reconnecting yields no ConnectionInfo.
     */
    public static void generateFromSQL(IConnectionProfile conProfile, String strSQL, ConnectionSettings conSettings, IProject project){
    	
    	String stmtType="" ; //$NON-NLS-1$
    	stmtType = ModelHelper.determineSupportedForGenerationStmtType(strSQL);

    	// Nothing to generate if the statement type is not supported
    	if(stmtType==null)
    	{
    		return ;
    	}

        ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, true, true);
        if (conInfo != null) {
        	execute(conInfo, strSQL, conSettings, project,stmtType);
        }
    }

	private static void execute(final ConnectionInfo conInfo, final String sqlStatement, final ConnectionSettings conSettings, final IProject project ,final String stmtType) {
		WorkspaceModifyOperation op = new WorkspaceModifyOperation(){
			@Override
			protected void execute(IProgressMonitor pm) throws CoreException {
		        GenSQLBeanWizard wizard = new GenSQLBeanWizard(sqlStatement, stmtType, conInfo, conSettings, project);
		        // Display.getCurrent() is non-null only on the UI thread, so execute has to run
		        // there for the shell lookup to work.
		        WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		        dialog.create();
		        dialog.open();
			}
		};
		try{
			// The wizard runs inside a WorkspaceModifyOperation with a no-op progress monitor, so
			// its workspace changes are batched.
			op.run(new NullProgressMonitor());
		} catch (Exception ex){
			// A table was not found: let the user select another connection and try again
			if ((ex instanceof RuntimeException) && ex.getMessage() != null && (ex.getMessage().indexOf(DB2SQLERRCODE_TABLENOTFOUND) >=0)) {
				boolean foundConnection = AddConnectionAction
				.selectConnection(
						PlusResourceLoader.Profiler_TableNotFound_SelectConnection,
						profileView);
				if (foundConnection) {
					ConnectionInfo tmpConInfo = Utils.reestablishConnection(
							profileView.getDefaultConnectionProfile(), true, true);
					if (tmpConInfo != null) {
						execute(tmpConInfo, sqlStatement, conSettings, project,stmtType);
					}
				}
			} else {
				// Every other failure, checked or unchecked, is only logged and the user sees no
				// dialog.
				PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..GenSQLCodeAction:generateFromSQL()..Exception..", ex); //$NON-NLS-1$
			}
		}
	}
    	
    /*
     * @see IActionDelegate#selectionChanged
     */
    public void selectionChanged(IAction action, ISelection selection)
    {
    	// Cleared first so that a selection of some other type leaves no stale node behind for
    	// run.
    	selObject = null;
        Object selectedObj = getSelection(selection);
        if (selectedObj instanceof SQLNode || selectedObj instanceof JSQLNode || selectedObj instanceof SQLRow) {
        	selObject = selectedObj;
        	SQLBaseNode node = (SQLBaseNode) selectedObj;
        	// Requires query text of type 'S'. Otherwise the action is disabled and the selection
        	// dropped.
        	if(node.getQueryText()== null || node.getQueryTextType()!='S') {
        		action.setEnabled(false);
        		selObject = null;
        	}
        }
        else if (selectedObj instanceof ProcessedSQLNode) {
        	selObject = selectedObj;
        	ProcessedSQLNode node = (ProcessedSQLNode) selectedObj;
        	// A processed node qualifies only when it has processed SQL. The text type is not
        	// checked here.
        	if(node.getProcessedSql()== null) {
        		action.setEnabled(false);
        		selObject = null;
        	}
        }
    }

    /**
     * Returns the first element of a structured selection, and null for a null, empty or
     * non-structured selection.
     */
    protected Object getSelection(ISelection selection) {
        if (selection == null)
            return null;
        Object result = null;
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection es = (IStructuredSelection)selection;
            Iterator<?> i = es.iterator();
            if (i.hasNext())
                result = i.next();
        }
        return result;
    }

}
