/*
 * Creates a new SQL script file in a workspace project and opens it in the editor the user picks.
 * init picks a default project from the workbench selection. addPages then passes that project and
 * the shared script utilities to the single info page. performFinish reads project, name,
 * statement type and editor ID back from that page. It saves the file (pre-filled with template
 * SQL for the statement builder), reconnects the builder's connection profile if one is found,
 * opens the editor and makes it the file's default editor.
 */
package com.ibm.datatools.sqlxeditor.extensions.wizards;

import com.ibm.datatools.sqlxeditor.extensions.Messages;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.sqlxeditor.extensions.ScriptInfoPage;
import com.ibm.datatools.sqlxeditor.util.ConnectionResult;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.actions.ActionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.input.ISQLBuilderEditorInput;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This is the wizard class for creating new Script of SQLX type. The SQLX type here could be any SQLX based
 * editors such as Statement Builder and SQL statement Editor. This wizard pops up dialog with default project
 * as the selected project in which given statement is to be created. User may override this project and choose
 * some other project as well. The other input field is the file name.
 */
public class NewSQLScriptWizard extends Wizard implements INewWizard {

	protected ScriptInfoPage fScriptInfoPage;
	/**
	 * Set by init from the selection and handed to the page as its initial project; null when the
	 * selection has no resources or spans more than one project.
	 */
	protected IProject fProject;
	private SQLScriptUtils fScriptUtils;
	
	/**
	 * Constructor 
	 */
	public NewSQLScriptWizard() {
	    	this.setWindowTitle(Messages.newSQLScript_wizard_title);
	    	// Must be set before addPages, because the page is given this same utilities object.
	    	this.setScriptUtils(SQLScriptUtils.getInstance());
	}

	protected SQLScriptUtils getScriptUtils() {
		return fScriptUtils;
	}
	
	protected void setScriptUtils(SQLScriptUtils scriptUtils) {
		fScriptUtils = scriptUtils;
	}
	
	/**
	 * #Wizard
	 */
	public void addPages() {
	    fScriptInfoPage = new ScriptInfoPage("ScriptInfoPage");
	    fScriptInfoPage.setScriptUtils(getScriptUtils());
	    // Only preselects a project if init ran first; otherwise fProject is still null here.
	    fScriptInfoPage.setProject(fProject);
	    addPage(fScriptInfoPage);
	}

	/**
	 * #Wizard
	 */
	public boolean canFinish() {
	    boolean result = false;
	    // Before addPages runs the page is null, so the wizard cannot finish.
	    if (fScriptInfoPage != null && fScriptInfoPage.isPageComplete()) {
		result = true;
	    }
	    return result;
	}

	/**
	 * #INewWizard
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection)	{
	    fProject = null;
	    Iterator<?> iter = selection.iterator();
	    while (iter.hasNext()) {
                Object obj = iter.next();
                // Selected objects that do not map to a resource give null and are skipped, so
                // they never clear the chosen project.
                IResource resource = getScriptUtils().getResource(obj);
                if (resource != null) {
        			if (fProject == null) {
                            fProject = resource.getProject();
        			}
        			else { 
                    	// Example: two files in project A followed by one in project B sets
                    	// fProject to A and then back to null, and the loop stops.
                    	if (!fProject.equals(resource.getProject())) {
                            fProject = null;
                            break;
                    	}
        			}
                }
	    }
	}

	/**
	 * #Wizard
	 */
	public boolean performFinish() {
	    boolean result = false;
		SQLScriptUtils scriptUtils = getScriptUtils();
	    IProject project = fScriptInfoPage.getProject();
	    String projectName = null;
	    if (project != null) {
	    	projectName = project.getName();
	    }
	    int statementType = fScriptInfoPage.getStatementType();
	    String scriptName = fScriptInfoPage.getScriptName();
	    String editorID = fScriptInfoPage.getEditorID();
	    // With no project nothing is saved and false is returned, which under JFace Wizard rules
	    // keeps the dialog open.
	    if (project != null) {
	    	String sql = "";
	    	// For the SQL Statement Builder, preset SQL of the specified statement type
	    	if (editorID.equals("com.ibm.datatools.sqlxeditor.extensions.sqlbuilder"))
	    		sql = ActionHelper.getTemplateSQLForStatementType(statementType);
	    	IFile fileResource = scriptUtils.saveTextAsSQLFileResource(sql, scriptName, projectName);
	    	IEditorInput editorInput = scriptUtils.getEditorInput(editorID, fileResource);
	    	// The builder input may carry a connection profile; its connection is re-established
	    	// only when the lookup status is OK and it yields connection info.
	    	if (editorID.equals("com.ibm.datatools.sqlxeditor.extensions.sqlbuilder") && editorInput instanceof ISQLBuilderEditorInput){
	        	ISQLBuilderEditorInput sqbEditorInput = (ISQLBuilderEditorInput) editorInput;
	        	ISQLEditorConnectionInfo sqeConnInfo = sqbEditorInput.getConnectionInfo();
	        	if(sqeConnInfo != null){
		        	IConnectionProfile connProfile = sqeConnInfo.getConnectionProfile();
		        	if(connProfile != null){
		                ConnectionResult connResult = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connProfile);
		        		if(connResult.connStatus.isOK()){
		                	ConnectionInfo connInfo = connResult.connInfo;
		                	if(connInfo != null) //we found a connInfo for the profile	
		                		SQLXDBUtils.reestablishConnection(connInfo);
		        		}
		        	}
	        	}	  
	    	}	    
		    // The file has already been saved at this point, so a null input still returns true,
		    // but no editor is opened and the default editor is not changed.
		    if (editorInput != null) {
		    	scriptUtils.openEditor(editorInput, editorID);
		        scriptUtils.setDefaultEditorForFileResource(editorID, fileResource);
		    }
	        result = true;
	    }
	    return result;
	}

}
