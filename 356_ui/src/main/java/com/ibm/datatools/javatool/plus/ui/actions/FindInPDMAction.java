/*
 * Shows the model location of a column selected in the profile view. Each selection change resets
 * the cached column and project names, then walks the tree paths. It takes the column from a
 * ColumnNode segment and the project names from an SQLNode or JSQLNode ancestor. The action is
 * enabled for a column only when it has privacy info. run resolves one connection profile from
 * those projects and sets it as the profile view's default. It then activates the project explorer
 * view and asks ModelUtility to select the column's schema, table and column for that profile.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.ColumnNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.server.pdm.extensions.util.ModelProvider;
import com.ibm.datatools.server.pdm.extensions.util.ModelUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class FindInPDMAction implements IViewActionDelegate {
	
	/**
	 * The field is static, so every instance shares the view last passed to init, and the
	 * connection helpers below write its default profile.
	 */
	protected static ProfileView profileView;
    protected IWorkbenchWindow window;
    
    protected ColumnNode columnObject;
    protected Collection<String> projectNames;
    
    public FindInPDMAction() {
        super();
    }

    public void init(IViewPart view) {
    	if(view instanceof ProfileView) {
	    	profileView = (ProfileView)view;
	    }
	    
	    window = view.getSite().getWorkbenchWindow();
    }

    public void run(IAction action) {
        if (columnObject !=null ) {
        	
        	try {
	        	String schemaName = columnObject.getColumnSchema();
	        	String tableName = columnObject.getColumnTable();
	        	String columnName = columnObject.getColumnName();
	        	
	        	// Nothing is shown unless a connection profile could be resolved. Model-open and
	        	// view-creation failures are only logged.
	        	if (getConnectionProfile()) {
	        		IWorkbenchWindow window = PlusUIPlugin.getActiveWorkbenchWindow();
	        		
	        		//first make sure Project Explorer is active
	        		IWorkbenchPage page = window.getActivePage();
	        		page.showView("com.ibm.datatools.project.ui.projectExplorer", null, IWorkbenchPage.VIEW_ACTIVATE);
	        		
	        		//now trigger event
	        		ModelUtility.getInstance().selectColumnInDPEModel(profileView.getDefaultConnectionProfile(), schemaName, tableName, columnName);
	        	}
        	} catch(ModelProvider.ModelOpenException e) {
        		PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..FindInPDMAction():run()..ModelOpenException", e);
        	} catch(PartInitException ex) {
        		PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..FindInPDMAction():run()..cannot open ViewPart..", ex);
        	}
        }
    }
    
    /**
     * Returns false when no project names were found. With one project, its profile becomes the
     * default. With several, determineConnectionFromProjects compares them; an empty collection
     * reaches that helper, which returns false.
     */
    private boolean getConnectionProfile() {
		boolean ableToGetConn = false;
		IConnectionProfile conProfile = null;
		
		if(projectNames != null) {
			if(projectNames.size() == 1) {
				String projectName = projectNames.iterator().next();
				
				IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
				conProfile = ProjectHelper.getConnectionProfile(project);
				profileView.setDefaultConnectionProfile(conProfile);
				ableToGetConn = true;
			}
			else {
				//if the projects use the same connection profile then get the connection without having the user select
				ableToGetConn = determineConnectionFromProjects(projectNames);
			}
		}
		
		return ableToGetConn;
	}
    
    /**
     * Compares each later project's profile name with the first one's, skipping empty project
     * names; a project without a profile counts as "". For example, if A and B both use DB1, B's
     * profile becomes the default and the result is true. If A uses DB1 and B uses DB2, the loop
     * stops at B, sets B's profile as default, and returns whatever the user's choice yields.
     */
    private boolean determineConnectionFromProjects(Collection<String> projectNames) {
		boolean ableToConnect = false;
				
		if(projectNames != null) {
			boolean onlyOneConnection = true;
			
			Iterator<String> itProjects = projectNames.iterator();
			
			String projectName;
			String proj1Name;
			String proj1ConnName = "";
			String tmpConnName;
			IConnectionProfile conProfile = null;
			
			if(itProjects.hasNext()) {
				proj1Name = itProjects.next();
				
				if(!proj1Name.equals("")) {
					IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(proj1Name);
					conProfile = ProjectHelper.getConnectionProfile(project);
				
					if(conProfile != null) {
						proj1ConnName = conProfile.getName();
					}					
				}
				
				while(itProjects.hasNext()) {
					projectName = itProjects.next();
					tmpConnName = "";
					
					if(projectName.equals("")) continue;
					
					IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
					conProfile = ProjectHelper.getConnectionProfile(project);
					if(conProfile != null) {
						tmpConnName = conProfile.getName();
					}
					
					if(!tmpConnName.equals(proj1ConnName)) {
						onlyOneConnection = false;
						break; //no more need to loop
					}
				}
				
				//if not related to same connection then allow the user to select
				if(!onlyOneConnection) {
					profileView.setDefaultConnectionProfile(conProfile);
					ableToConnect =  AddConnectionAction.selectConnection("", profileView);
					return ableToConnect;
				}
				else {
					profileView.setDefaultConnectionProfile(conProfile);
					ableToConnect = true;
					return ableToConnect;
				}
			}
			else {
				return false;
			}
		}
		
		// Reached only when projectNames is null.
		return ableToConnect;
	}

    public void selectionChanged(IAction action, ISelection selection) {
    	// Both fields are cleared first so run never acts on an earlier selection. When the new
    	// selection holds no column, the enabled state is left as it was.
    	columnObject = null;
    	projectNames = null;
    	
    	Object selectedObj = getSelection(selection);    	
    	
		if(selectedObj instanceof ColumnNode) {
			columnObject = (ColumnNode)selectedObj;
			
			if(columnObject.getPrivacyInfo() == null) {
				action.setEnabled(false);
			}
			else {
				action.setEnabled(true);
			}			
		}		
	}
    
    protected Object getSelection(ISelection selection) {
        if (selection == null) {
            return null;
        }

        Object result = null;

        if (selection instanceof ITreeSelection){
        	ITreeSelection treeSelection = (ITreeSelection)selection;
        	
        	TreePath [] treePaths = treeSelection.getPaths();
        	
        	// Segments are visited from root to leaf on every path, so with several selected paths
        	// the last column and the last SQL node's project names win.
        	for(TreePath treePath : treePaths) {
        		int segmentCount = treePath.getSegmentCount();
        		
        		for(int segIndex = 0; segIndex < segmentCount; segIndex++) {
        			Object segment = treePath.getSegment(segIndex);
        			
        			if(segment instanceof SQLNode) {
        				projectNames = ((SQLNode)segment).getProjectNames();
        			}
        			else if(segment instanceof JSQLNode) {
						// A JSQLNode has a single project, so its name is wrapped in a new list.
						projectNames = new ArrayList<String>();
						projectNames.add(((JSQLNode)segment).getProjectName());
					}
        			else if(segment instanceof ColumnNode) {
        				result = (ColumnNode)segment;
        			}
        		}
        	}
	
            return result;
        }

        return result;
    }
}
